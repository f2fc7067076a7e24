package solmenia.app.talrerix;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import solmenia.app.talrerix.databinding.GuideBinding;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void inflatesGuide() {
        PlantIdApplication app = (PlantIdApplication) RuntimeEnvironment.getApplication();
        GuideBinding binding = GuideBinding.inflate(LayoutInflater.from(app));
        assertEquals("Continue", binding.btnContinue.getText().toString());
        assertEquals(app, PlantIdApplication.getInstance());
    }
}
