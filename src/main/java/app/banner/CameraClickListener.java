/*
 * Handles every tap on the camera screen, with the action code given at construction choosing what
 * the tap does: 0 closes the screen, 1 toggles the flash, 2 opens the gallery or first asks for
 * image read permission, 3 shows the snap tips screen, and any other value takes a picture. All
 * branches work through the CameraActivity passed in, reading its binding, its takePictureLauncher
 * and its navigation methods. The capture path compares the stored free-use count with the
 * configured limit before calling the camera view's takePictureSnapshot. When free uses are spent,
 * it hands over to CameraRewardCallback through a dialog, or goes straight to the upgrade screen.
 */
package app.banner;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import solmenia.app.talrerix.R;
import solmenia.app.talrerix.databinding.CameraScreenBinding;
import solmenia.app.talrerix.ui.activity.CameraActivity;
import solmenia.app.talrerix.ui.activity.SnapTipsActivity;

import ads.BannerAdManager;
import app.analytics.AnalyticsLogger;
import config.AdManager;
import config.AppConfig;
import config.DialogActionListener;
import config.DismissListener;
import androidx.activity.result.ActivityResultLauncher;
import features.FeatureGate;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import app.permissions.PermissionUtils;
import prefs.AdRequestOptions;
import kotlin.jvm.internal.Intrinsics;

public final class CameraClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick. Values other than 0 to 3 all fall into the picture-taking
     * branch, so a new button needs its own case above default or it will take pictures.
     */
    public final int action;
    /**
     * The screen whose binding, permission launcher and navigation methods every branch uses.
     */
    public final CameraActivity activity;

    public CameraClickListener(CameraActivity cameraActivity, int action) {
        this.action = action;
        this.activity = cameraActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CameraActivity cameraActivity = this.activity;
        switch (this.action) {
            case 0:
                int closeFlag = CameraActivity.initialFlag;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                // Only finishes the activity. No result is set, so a caller waiting for one gets
                // the default cancelled result.
                cameraActivity.finish();
                return;
            case 1:
                int flashFlag = CameraActivity.initialFlag;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                Facing backFacing = Facing.BACK;
                // The binding is read afresh before each use, and an unset binding throws. This
                // listener must therefore not fire before the activity has inflated its binding.
                CameraScreenBinding cameraScreenBinding = cameraActivity.binding;
                if (cameraScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Flash can only be toggled on the back camera
                if (cameraScreenBinding.cameraView.getFacing() == backFacing) {
                    CameraScreenBinding flashBinding = cameraActivity.binding;
                    if (flashBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (flashBinding.cameraView.getFlash() == Flash.ON) {
                        CameraScreenBinding offBinding = cameraActivity.binding;
                        if (offBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        offBinding.cameraView.setFlash(Flash.OFF);
                        CameraScreenBinding offIconBinding = cameraActivity.binding;
                        if (offIconBinding != null) {
                            offIconBinding.btnFlash.setImageResource(2131623946);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        CameraScreenBinding onBinding = cameraActivity.binding;
                        if (onBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        onBinding.cameraView.setFlash(Flash.ON);
                        CameraScreenBinding onIconBinding = cameraActivity.binding;
                        if (onIconBinding != null) {
                            onIconBinding.btnFlash.setImageResource(2131623947);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                // Logged on every tap, including on the front camera where the tap changes
                // nothing.
                AnalyticsLogger.logEvent("zz_tap_switch_flash");
                return;
            case 2:
                int galleryFlag = CameraActivity.initialFlag;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                // On API 34 and up, either partial (user-selected) or full image access is enough.
                // On 33 only READ_MEDIA_IMAGES counts, and older versions need
                // READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= 34) {
                    ActivityResultLauncher permissionLauncher = cameraActivity.takePictureLauncher;
                    if (PermissionUtils.isGranted(cameraActivity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") || PermissionUtils.isGranted(cameraActivity, "android.permission.READ_MEDIA_IMAGES")) {
                        cameraActivity.openGallery();
                    } else {
                        // Both permissions go in one request so the system can offer full or
                        // partial photo access. The launcher's result callback decides what
                        // happens with the answer.
                        permissionLauncher.launch(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"});
                    }
                } else if (Build.VERSION.SDK_INT >= 33) {
                    ActivityResultLauncher permissionLauncher = cameraActivity.takePictureLauncher;
                    if (PermissionUtils.isGranted(cameraActivity, "android.permission.READ_MEDIA_IMAGES")) {
                        cameraActivity.openGallery();
                    } else {
                        permissionLauncher.launch(new String[]{"android.permission.READ_MEDIA_IMAGES"});
                    }
                } else {
                    ActivityResultLauncher permissionLauncher = cameraActivity.takePictureLauncher;
                    if (PermissionUtils.isGranted(cameraActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                        cameraActivity.openGallery();
                    } else {
                        permissionLauncher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                    }
                }
                // Logged whether the gallery opened or only the permission request was shown.
                AnalyticsLogger.logEvent("zz_tap_gallery");
                return;
            case 3:
                int tipsFlag = CameraActivity.initialFlag;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                cameraActivity.startActivity(new Intent(cameraActivity, SnapTipsActivity.class));
                // Must follow startActivity so that the tips screen slides in from the bottom
                // while this screen stays still.
                cameraActivity.overridePendingTransition(R.anim.appear_from_bottom, R.anim.no_anim);
                return;
            default:
                int captureFlag = CameraActivity.initialFlag;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                // The tap is ignored unless the camera permission is granted (else it is requested)
                // and no picture is being taken.
                if (cameraActivity.checkCameraPermission()) {
                    CameraScreenBinding captureBinding = cameraActivity.binding;
                    if (captureBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (!captureBinding.cameraView.isTakingPicture()) {
                        AnalyticsLogger.logEvent(cameraActivity.isPlantIdentify ? "zz_take_picture_identify" : "zz_take_picture_diagnose");
                        // Creates the shared options store on first use, so the read below never
                        // sees null.
                        if (AdRequestOptions.instance == null) {
                            AdRequestOptions.instance = new AdRequestOptions(13);
                        }
                        AdRequestOptions adRequestOptions = AdRequestOptions.instance;
                        Intrinsics.checkNotNull(adRequestOptions);
                        // The count is read as an Integer. This branch only compares it and never
                        // changes it.
                        Object freeUseCount = adRequestOptions.get("count_use_free", Integer.TYPE);
                        Intrinsics.checkNotNull(freeUseCount);
                        int intValue = ((Number) freeUseCount).intValue();
                        AppConfig appConfig = AppConfig.Companion.getInstance();
                        Intrinsics.checkNotNull(appConfig);
                        // Free uses are exhausted: offer a rewarded ad or the upgrade screen
                        if (intValue >= appConfig.freeUseLimit && !FeatureGate.isEnabled(AdManager.premiumFlag)) {
                            BannerAdManager bannerAdManager = BannerAdManager.instance;
                            // The choice dialog appears only when the ad manager exists and
                            // already holds a loaded rewarded ad. In every other case the user is
                            // sent to the upgrade screen.
                            if (!(bannerAdManager == null || bannerAdManager.rewardedAd == null)) {
                                // Action 0 shows the rewarded ad and action 1 opens the upgrade
                                // screen. They are wired to the positive and negative buttons
                                // below.
                                CameraRewardCallback rewardCallback = new CameraRewardCallback(cameraActivity, 0);
                                CameraRewardCallback cancelCallback = new CameraRewardCallback(cameraActivity, 1);
                                AlertDialog.Builder builder = new AlertDialog.Builder(cameraActivity);
                                builder.setTitle(null);
                                builder.setMessage(cameraActivity.getResources().getString(2131886427));
                                // Not cancelable, so the dialog closes only through one of its
                                // three buttons.
                                builder.setCancelable(false);
                                builder.setPositiveButton(cameraActivity.getResources().getString(2131886435), new DialogActionListener(rewardCallback, 2));
                                builder.setNegativeButton(cameraActivity.getResources().getString(2131886426), new DialogActionListener(cancelCallback, 3));
                                // The neutral button only dismisses the dialog, leaving the user
                                // on the camera with no picture taken.
                                builder.setNeutralButton(cameraActivity.getString(2131886158), new DismissListener());
                                builder.create().show();
                                return;
                            }
                            cameraActivity.openUpgradePremium();
                            return;
                        }
                        CameraScreenBinding snapshotBinding = cameraActivity.binding;
                        if (snapshotBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Returns at once. The captured picture is delivered later to the camera
                        // view's listeners and is not returned here.
                        snapshotBinding.cameraView.takePictureSnapshot();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
