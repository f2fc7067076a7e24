/*
 * Handles taps on the main activity's navigation drawer, and updates ads and the privacy item once
 * consent is known. Each drawer tap first schedules MainActivityUpdater mode 2 to close the drawer
 * 250 ms later on the main thread. It then runs the action for the tapped item: privacy form,
 * store rating page, purchase restore, share sheet, upgrade screen, feedback email, or
 * NavController navigation for any other item. refreshConsentMenu reads the activity's consent
 * manager to decide whether ads start and whether the privacy item shows. Paths that need the
 * consent or billing manager throw if the activity has not set it.
 */
package app.banner;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.UserMessagingPlatform;

import solmenia.app.talrerix.R;
import solmenia.app.talrerix.ui.activity.MainActivity;
import solmenia.app.talrerix.ui.activity.UpgradePremiumActivity;

import ads.GoogleMobileAdsConsentManager;
import app.analytics.AnalyticsLogger;
import features.FeatureGate;
import billing.BillingManager;
import helper.NavigationHelper;
import kotlin.text.StringsKt;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class MainMenuItemListener implements NavigationView.OnNavigationItemSelectedListener, GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {

    public final MainActivity activity;

    public MainMenuItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        int classInit = MainActivity.ZERO_VALUE;
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");

        // The handler is bound to the main looper, so the delayed drawer close runs on the UI
        // thread whichever thread delivers the tap.
        Handler handler = new Handler(Looper.getMainLooper());
        MainActivityUpdater task = new MainActivityUpdater(activity, 2);
        handler.postDelayed(task, 250L);

        switch (menuItem.getItemId()) {
            case R.id.nav_privacy: {
                // The consent manager is only checked for being set; the form itself is shown
                // through UserMessagingPlatform directly.
                if (activity.googleMobileAdsConsentManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                    throw null;
                }

                // The lambda below ignores the FormError it receives and passes null on, so any
                // error from showing the form is not reported anywhere.
                ConsentFormNoOpListener dismissListener = new ConsentFormNoOpListener();
                // The SDK shows the form, or tells the dismiss listener why it cannot.
                UserMessagingPlatform.showPrivacyOptionsForm(activity, error -> dismissListener.onConsentFormDismissed(null));

                // The event is logged as soon as the form is requested, not when it closes.
                AnalyticsLogger.logEvent("zz_tap_privacy_settings_ads");
                break;
            }

            case R.id.nav_rate: {
                // If the package lookup throws, the name stays empty and the store link below is
                // still opened with an empty id.
                PackageManager packageManager = activity.getPackageManager();
                String packageName = "";

                try {
                    PackageInfo packageInfo;
                    // API 33 and later take the PackageInfoFlags overload; older versions use the
                    // int-flag overload.
                    if (Build.VERSION.SDK_INT >= 33) {
                        packageInfo = packageManager.getPackageInfo(activity.getPackageName(), PackageManager.PackageInfoFlags.of(0));
                    } else {
                        packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
                    }

                    packageName = packageInfo.packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The market: scheme is tried first. If startActivity throws, the web store URL is
                // opened instead. An exception from that second call is not caught.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(
                            Uri.parse(
                                    "market://details?id=" + packageName
                            )
                    );
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(
                            Uri.parse(
                                    "https://play.google.com/store/apps/details?id=" + packageName
                            )
                    );
                    activity.startActivity(intent);
                }
                break;
            }

            case R.id.nav_restore: {
                BillingManager billingManager = activity.billingClientLifecycle;
                if (billingManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
                    throw null;
                }

                // An unset billing manager throws before the query of existing purchases starts.
                billingManager.queryExistingPurchases(true);
                break;
            }

            case R.id.nav_share: {
                PackageManager packageManager = activity.getPackageManager();
                String packageName = "";

                PackageInfo packageInfo;
                try {
                    if (Build.VERSION.SDK_INT >= 33) {
                        packageInfo = packageManager.getPackageInfo(activity.getPackageName(), PackageManager.PackageInfoFlags.of(0));
                    } else {
                        packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
                    }

                    packageName = packageInfo.packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
                // %1$s takes the app name string and %2$s takes the value FeatureGate.concat
                // builds from the store URL prefix and the package name. Arrays.copyOf with the
                // array's own length passes both arguments through unchanged.
                shareIntent.putExtra(
                        "android.intent.extra.TEXT",
                        String.format(
                                "The best %1$s app!\n\nDownload at: %2$s",
                                Arrays.copyOf(
                                        new Object[]{
                                                activity.getResources().getString(R.string.app_name),
                                                FeatureGate.concat(
                                                        "https://play.google.com/store/apps/details?id=",
                                                        packageName
                                                )
                                        },
                                        2
                                )
                        )
                );
                shareIntent.setType("text/plain");
                // A chooser is always shown, so the user picks the target app even if a default
                // exists. This startActivity is not wrapped in a try.
                activity.startActivity(Intent.createChooser(shareIntent, "Share to..."));
                break;
            }

            case R.id.nav_upgrade_premium: {
                Intent upgradeIntent = new Intent(activity, UpgradePremiumActivity.class);
                // Both view model flags are set before the screen starts. MainActivityUpdater mode
                // 1 likewise sets isChecked before opening the camera.
                activity.getViewModel().isDismissed = false;
                activity.getViewModel().isChecked = true;
                activity.startActivity(upgradeIntent);
                // The slide-up animation pair replaces the default transition for this launch
                // only.
                activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                break;
            }

            case R.id.nav_feedback: {
                Intent mailIntent = new Intent("android.intent.action.SENDTO");
                // A mailto: URI with no address limits handlers to mail apps. The recipient comes
                // from the EXTRA_EMAIL array instead.
                mailIntent.setData(Uri.parse("mailto:"));
                mailIntent.putExtra(
                        "android.intent.extra.EMAIL",
                        new String[]{activity.getResources().getString(R.string.SUPPORT_EMAIL)}
                );
                mailIntent.putExtra(
                        "android.intent.extra.SUBJECT",
                        activity.getResources().getString(R.string.FEEDBACK_SUBJECT)
                );
                Locale locale;
                String country;
                // On API 24 and later, the country comes from the first configured locale, or is
                // the fixed "England" when the list is empty. Earlier versions use the
                // configuration's single locale.
                if (Build.VERSION.SDK_INT >= 24) {
                    if (activity.getResources().getConfiguration().getLocales().isEmpty()) {
                        country = "England";
                    } else {
                        locale = activity.getResources().getConfiguration().getLocales().get(0);
                        country = locale.getDisplayCountry();
                    }
                } else {
                    locale = activity.getResources().getConfiguration().locale;
                    country = locale.getDisplayCountry();
                }

                Resources resources = activity.getResources();
                String manufacturer = Build.MANUFACTURER;
                Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
                String model = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue(model, "MODEL");
                Locale defaultLocale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(defaultLocale, "getDefault(...)");
                // Both names are lowercased with the default locale before the prefix test, so
                // case does not matter. Example: manufacturer "acme" with model "Acme X1" gives
                // "Acme X1", and with model "Z5" gives "Acme Z5".
                String lowerModel = model.toLowerCase(defaultLocale);
                Intrinsics.checkNotNullExpressionValue(lowerModel, "toLowerCase(...)");
                defaultLocale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(defaultLocale, "getDefault(...)");
                String lowerManufacturer = manufacturer.toLowerCase(defaultLocale);
                Intrinsics.checkNotNullExpressionValue(lowerManufacturer, "toLowerCase(...)");
                String deviceName;
                if (lowerModel.startsWith(lowerManufacturer)) {
                    deviceName = StringsKt.capitalize(model);
                } else {
                    deviceName = StringsKt.capitalize(manufacturer) + " " + model;
                }
                // FEEDBACK_MESSAGE is filled with the device name, the Android release, the
                // country and the fixed version string written here.
                mailIntent.putExtra(
                        "android.intent.extra.TEXT",
                        resources.getString(
                                R.string.FEEDBACK_MESSAGE,
                                deviceName,
                                Build.VERSION.RELEASE,
                                country,
                                "1.1.4"
                        )
                );
                // Only ActivityNotFoundException is caught; it shows a short toast instead of the
                // chooser.
                try {
                    activity.startActivity(Intent.createChooser(mailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "There is no email client installed.", 0).show();
                }
                break;
            }

            // Items not matched above go to NavigationUI, which navigates to the nav graph
            // destination with the item's id. Its boolean result is ignored.
            default:
                // The drawer's destinations
                NavigationUI.onNavDestinationSelected(menuItem, NavigationHelper.findNavController(activity));
                break;
        }

        // Returning true marks the tapped item as selected in the drawer, in every case.
        return true;
    }

    /**
     * Starts ads when the consent information allows requests, and logs which case applied. It
     * also shows the privacy item only when privacy options are required.
     */
    public void refreshConsentMenu() {
        int classInit = MainActivity.ZERO_VALUE;
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Throws if the consent manager has not been assigned to the activity yet.
        GoogleMobileAdsConsentManager consentManager = activity.googleMobileAdsConsentManager;
        if (consentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }

        String event;
        // Ads are initialised only when requests are allowed. The analytics event is logged either way.
        if (consentManager.consentInformation.canRequestAds()) {
            // initializeAds runs before the event is logged, so an exception from it skips both
            // the logging and the privacy item update.
            activity.initializeAds();
            event = "zz_can_request_ads";
        } else {
            event = "zz_cannot_request_ads";
        }

        AnalyticsLogger.logEvent(event);
        MenuItem privacyItem = activity.binding.navView.getMenu().findItem(R.id.nav_privacy);
        if (privacyItem != null) {
            GoogleMobileAdsConsentManager manager = activity.googleMobileAdsConsentManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                throw null;
            }

            // REQUIRED shows the item, while NOT_REQUIRED and UNKNOWN both hide it.
            privacyItem.setVisible(manager.consentInformation.getPrivacyOptionsRequirementStatus() == com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED);
        }
    }
}
