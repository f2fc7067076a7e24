package solmenia.app.talrerix.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import solmenia.app.talrerix.R;

/**
 * Tips for taking a photo that identifies well; opened from the camera screen, closed by its
 * button or Back.
 */
public final class SnapTipsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.snap_tips);
        findViewById(R.id.btn_close_tips).setOnClickListener(view -> finish());
    }
}
