/*
 * Camera screen that either takes a photo or takes an image from the gallery, then copies the
 * image into "temp.jpg" in the app files directory and hands that path to IdentifyActivity along
 * with the plant-or-diagnose mode flag. The constructor registers three result launchers, and each
 * is paired with a CameraResultCallback tagged 0, 1 or 2. The mode flag comes from saved state
 * first, then from the "isPlantIdentify" intent extra (default true), and it is written back in
 * onSaveInstanceState. The camera view is opened in onResume and closed in onPause, so it is held
 * only while the screen is in the foreground.
 */
package solmenia.app.talrerix.ui.activity;

import adapter.TypeSelectAdapter;

import app.banner.BannerAdActivity;
import app.banner.CameraActivityHolder;
import app.banner.CameraClickListener;
import app.banner.CameraModeScrollListener;
import app.banner.CameraResultCallback;

import app.callback.ActionHandler;

import common.DelayedRunnable;

import app.analytics.AnalyticsLogger;

import app.io.FileCopier;

import itemdecoration.SpacingItemDecoration;

import androidx.activity.result.ActivityResultLauncher;
import result.PhotoPickerRequest;

import contract.ActivityResultRequest;
import contract.VisualMediaType;

import kotlin.collections.CollectionsKt;

import com.otaliastudios.cameraview.controls.Flash;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import solmenia.app.talrerix.databinding.CameraScreenBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class CameraActivity extends BannerAdActivity {

    public static final int initialFlag = 0;
    public CameraScreenBinding binding;
    public TypeSelectAdapter typeSelectAdapter;

    // A flag to decide the app's initial mode for the CameraActivity.
                                      public boolean isPlantIdentify = true;
    /**
     * True on a fresh start. After recreation it is read from saved state, where
     * onSaveInstanceState always stores false.
     */
    public boolean isFirstOpen = true;

    /**
     * All three launchers are final and are assigned in the constructor, because the Activity
     * Result API requires registration before the activity reaches STARTED.
     */
    public final ActivityResultLauncher takePictureLauncher;
    public final ActivityResultLauncher galleryLauncher;
    public final ActivityResultLauncher photoPickerLauncher;


                                      public CameraActivity() {
                                          // The request argument (1, 3 or 0) and the callback tag
                                          // (0, 1 or 2) are what tell the three launchers apart;
                                          // the callback holds this activity.
                                          takePictureLauncher = registerForActivityResult(new ActivityResultRequest(1), new CameraResultCallback(this, 0));
                                          galleryLauncher = registerForActivityResult(new ActivityResultRequest(3), new CameraResultCallback(this, 1));
                                          photoPickerLauncher = registerForActivityResult(new ActivityResultRequest(0), new CameraResultCallback(this, 2));
                                      }

    //=====Photo capture & gallery handlers====
    public final void copyUriToTempFile(Uri uri) {
        // The input stream is closed however the copy ends.
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            // openInputStream can return null, and in that case nothing is written and the
            // identify screen is not opened.
            if (inputStream == null) return;
            // The file name is fixed, so each pick replaces the previous image; the old file is
            // deleted before the new one is written.
            File file = new File(getFilesDir(), "temp.jpg");

            if (file.exists()) file.delete();
            FileOutputStream outStream = new FileOutputStream(file);

            try {
                // The image is copied in 1024-byte chunks until read stops returning a positive
                // count. For example, 2500 bytes are written as 1024, 1024 and 452, and the next
                // read returns -1.
                byte[] temp = new byte[1024];
                int len;
                while ((len = inputStream.read(temp)) > 0) {
                    outStream.write(temp, 0, len);
                }
            } catch (Throwable e) {
                // Close the output stream, keeping the original failure as the cause.
                kotlin.io.CloseableKt.closeFinally(outStream, e);
                // The rethrown error reaches the outer catch, which only prints it, so
                // openIdentify is skipped on a failed copy.
                throw e;
            }
            // The output stream is closed before FileCopier.flush runs on the file and before the
            // path is handed on.
            kotlin.io.CloseableKt.closeFinally(outStream, null);
            FileCopier.flush(file);
            inputStream.close();
            // This runs only after the whole image has been written and the stream closed.
            openIdentify(file);
        } catch (Exception e) {
            // Any failure here, including a URI that cannot be opened, is only printed, and the
            // user stays on the camera screen.
            e.printStackTrace();
        }
    }



    public final void openGallery(){
        // On API 31 and above, the photo picker launcher is used with an image-only media type.
        // Older versions use an ACTION_PICK intent on external images.
        if (Build.VERSION.SDK_INT >= 31) {
            PhotoPickerRequest apply = new PhotoPickerRequest();
            apply.mediaType = VisualMediaType.imageOnly;
            photoPickerLauncher.launch(apply);
        } else {
            try {
                Intent outState = new Intent(Intent.ACTION_PICK);
                outState.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // If no app can handle the pick intent, launch throws, and the catch below
                // swallows it.
                galleryLauncher.launch(outState);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The event is logged in both branches, even when launching the picker failed.
        AnalyticsLogger.logEvent("zz_select_photo_from_gallery");
    }

    //==== open result activity ====
    public final void openIdentify(File file) {
        // IdentifyActivity reads the "isPlantIdentify" and "filePath" extras set here. finish()
        // removes the camera from the back stack, so Back does not return to it.
        Intent intent = new Intent(this, IdentifyActivity.class);
        intent.putExtra("isPlantIdentify", this.isPlantIdentify);
        intent.putExtra("filePath", file.getAbsolutePath());
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraScreenBinding inflate = CameraScreenBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        // The repeated null checks on binding and the adapter are Kotlin lateinit guards; each one
        // throws if the field is unset.
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        setContentView(inflate.getRoot());
        CameraScreenBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The banner container is set here, before onResume calls loadBannerAd.
        setBannerContainer(binding2.layoutAds);
        // Saved state takes precedence, so a rotation keeps the mode the user picked. Without
        // saved state, the intent extra is used, defaulting to plant identification.
        if (savedInstanceState != null) {
            this.isFirstOpen = savedInstanceState.getBoolean("isFirstOpen");
            boolean z = savedInstanceState.getBoolean("isPlantIdentify");
            this.isPlantIdentify = z;
        } else if (getIntent() != null) {
            boolean booleanExtra = getIntent().getBooleanExtra("isPlantIdentify", true);
            this.isPlantIdentify = booleanExtra;
        }
        checkCameraPermission();

        CameraScreenBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Flash is reset to off on every creation; the flash button listener (tag 1) handles any
        // change.
        binding.cameraView.setFlash(Flash.OFF);

        CameraScreenBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The CameraActivityHolder receives the camera view's events, the picture taken among them.
        binding3.cameraView.addCameraListener(new CameraActivityHolder(this));

        // The mode list holds two entries in this order, "Identify" then "Diagnose", and taps go
        // to an ActionHandler tagged 1.
        this.typeSelectAdapter = new TypeSelectAdapter(CollectionsKt.arrayListOf(new String[]{"Identify", "Diagnose"}), new ActionHandler(this, 1));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        CameraScreenBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding4.recyclerviewType;
        TypeSelectAdapter typeSelectAdapter = this.typeSelectAdapter;
        if (typeSelectAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("typeIdentifyAdapter");
            throw null;
        }
        recyclerView.setAdapter(typeSelectAdapter);
        CameraScreenBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding5.recyclerviewType.setLayoutManager(linearLayoutManager);
        CameraScreenBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding6.recyclerviewType.addItemDecoration(new SpacingItemDecoration());
        CameraScreenBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The scroll listener receives the same layout manager that is installed on the list, plus
        // this activity.
        binding7.recyclerviewType.addOnScrollListener(new CameraModeScrollListener(linearLayoutManager, this));
        if (!this.isPlantIdentify) {
            // Only when starting in the non-plant mode, a runnable tagged 7 is posted to the main
            // thread to run after 50 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, 7), 50L);
        }
        CameraScreenBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each of the five buttons gets a CameraClickListener with its own tag, from 0 (close)
        // through 4 (capture).
        binding8.btnClose.setOnClickListener(new CameraClickListener(this, 0));
        CameraScreenBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding9.btnFlash.setOnClickListener(new CameraClickListener(this, 1));
        CameraScreenBinding binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding10.btnGallery.setOnClickListener(new CameraClickListener(this, 2));
        CameraScreenBinding binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding11.btnSnapTips.setOnClickListener(new CameraClickListener(this, 3));
        CameraScreenBinding binding12 = this.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding12.btnCapture.setOnClickListener(new CameraClickListener(this, 4));
    }

    @Override
    public final void onPause() {
        super.onPause();
        CameraScreenBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Pairs with open() in onResume.
        binding.cameraView.close();
    }

    @Override
    public final void onResume() {
        super.onResume();
        CameraScreenBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.cameraView.open();
        // The banner is requested again on every resume.
        loadBannerAd();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // False is always stored, so a recreated screen treats itself as not the first open.
        outState.putBoolean("isFirstOpen", false);
        outState.putBoolean("isPlantIdentify", this.isPlantIdentify);
    }
}
