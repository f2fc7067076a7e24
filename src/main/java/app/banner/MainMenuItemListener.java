package app.banner;

import R2.P_2;
import R2.U_2;
import R2.W_2;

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

import solmenia.app.talrerix.R;
import solmenia.app.talrerix.ui.activity.MainActivity;
import solmenia.app.talrerix.ui.activity.UpgradePremiumActivity;

import ads.GoogleMobileAdsConsentManager;
import app.analytics.AnalyticsLogger;
import features.FeatureGate;
import app.packages.PackageFlags;
import app.prefs.AdRequestOptions;
import app.support.LocaleCompat;
import app.text.Tasks;
import app.util.HashCombiner;
import billing.BillingManager;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Executor;

/**
 * Handles drawer item selection for MainActivity. Every item runs its action, and the drawer
 * closes shortly afterwards.
 */
public final class MainMenuItemListener implements r3.c_2, GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {

    public final MainActivity activity;

    public MainMenuItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(MenuItem menuItem) {
        int classInit = MainActivity.ZERO_VALUE;
        MainActivity activity = this.activity;
        s6.i.f("this$0", activity);
        s6.i.f("menuItem", menuItem);

        // The drawer close is posted 250 ms ahead, before the action runs. It still happens when
        // the action starts another activity.
        Handler handler = new Handler(Looper.getMainLooper());
        MainActivityUpdater task = new MainActivityUpdater(activity, 2);
        handler.postDelayed(task, 250L);

        switch (menuItem.getItemId()) {
            case R.id.nav_privacy: {
                // If the consent manager has not been set up, selecting privacy throws here.
                if (activity.googleMobileAdsConsentManager == null) {
                    s6.i.j("googleMobileAdsConsentManager");
                    throw null;
                }

                ConsentFormNoOpListener dismissListener = new ConsentFormNoOpListener();
                R2.n_2 formHost = (R2.n_2) ((P_2) R2.c_2.c(activity).C).a_4();
                formHost.getClass();

                R2.C_2.a();
                U_2 consentInformation = (U_2) ((P_2) R2.c_2.c(activity).E).a_4();

                // Leaving this block with break showForm skips the warning below. The analytics
                // event after the block is still logged.
                showForm:
                {
                    // Every outcome that cannot show the form posts a callback to the dismiss
                    // listener instead.
                    if (consentInformation == null) {
                        R2.C_2.a.post(new R2.m_2(dismissListener, 0));
                    } else if (consentInformation.c.c.get() != null || consentInformation.b() == 2) {
                        if (consentInformation.b() == 2) {
                            R2.C_2.a.post(new R2.m_2(dismissListener, 2));
                        } else {
                            R2.k_2 consentForm = (R2.k_2) formHost.d.get();
                            if (consentForm == null) {
                                R2.C_2.a.post(new R2.m_2(dismissListener, 3));
                            } else {
                                // After the form is shown, a follow-up task is queued on the form
                                // host's executor.
                                consentForm.a(activity, dismissListener);
                                A3.H_2 reloadTask = new A3.H_2(formHost, 14);
                                formHost.b.execute(reloadTask);
                            }
                        }
                    } else {
                        // The listener is notified first, and only then is a refresh attempted.
                        R2.C_2.a.post(new R2.m_2(dismissListener, 1));
                        if (consentInformation.d()) {
                            boolean retryInProgress;
                            // The in-progress flag is read while holding the e lock.
                            synchronized (consentInformation.e) {
                                retryInProgress = consentInformation.g;
                            }
                            // A refresh is queued only when d() is true and none is already
                            // running. Otherwise the warning below is logged.
                            if (!retryInProgress) {
                                consentInformation.c(true);
                                w3.e_2 requestParameters = consentInformation.h;
                                AdRequestOptions successListener = new AdRequestOptions(consentInformation);
                                f1.e_2 failureListener = new f1.e_2(consentInformation, 15);
                                R2.c_2 dependencies = consentInformation.b;
                                dependencies.getClass();

                                W_2 updateTask = new W_2(dependencies, activity, requestParameters,
                                        successListener, failureListener, 0);
                                ((Executor) dependencies.A).execute(updateTask);
                                break showForm;
                            }
                        }

                        Log.w(
                                "UserMessagingPlatform",
                                "Retry request is not executed. consentInfoUpdateHasBeenCalled="
                                        + consentInformation.d()
                                        + ", retryRequestIsInProgress="
                                        + consentInformation.e()
                        );
                    }
                }

                // Logged for every privacy tap, whatever the outcome.
                AnalyticsLogger.logEvent("zz_tap_privacy_settings_ads");
                break;
            }

            case R.id.nav_rate: {
                PackageManager packageManager = activity.getPackageManager();
                String packageName = "";

                try {
                    PackageInfo packageInfo;
                    // On API 33 and later the flags-object overload of getPackageInfo is used,
                    // because the int-flag overload is deprecated there.
                    if (Build.VERSION.SDK_INT >= 33) {
                        packageInfo = packageManager.getPackageInfo(activity.getPackageName(), PackageFlags.defaultFlags());
                    } else {
                        packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
                    }

                    // If the lookup fails, the store links below are built without a package name.
                    packageName = packageInfo.packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The market: link is tried first. If no app handles it, startActivity throws and
                // the https store page opens instead. A failure on that second attempt is not
                // caught.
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
                    s6.i.j("billingClientLifecycle");
                    throw null;
                }

                billingManager.queryExistingPurchases(true);
                break;
            }

            case R.id.nav_share: {
                PackageManager packageManager = activity.getPackageManager();
                String packageName = "";

                PackageInfo packageInfo;
                try {
                    if (Build.VERSION.SDK_INT >= 33) {
                        packageInfo = packageManager.getPackageInfo(activity.getPackageName(), PackageFlags.defaultFlags());
                    } else {
                        packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
                    }

                    packageName = packageInfo.packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND");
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
                activity.startActivity(Intent.createChooser(shareIntent, "Share to..."));
                break;
            }

            case R.id.nav_upgrade_premium: {
                Intent upgradeIntent = new Intent(activity, UpgradePremiumActivity.class);
                activity.getViewModel().upgradeFlag = false;
                activity.getViewModel().apiFlag = true;
                activity.startActivity(upgradeIntent);
                activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                break;
            }

            case R.id.nav_feedback: {
                // SENDTO with a bare mailto: URI limits the chooser to email apps. The recipient
                // and subject come from string resources.
                Intent mailIntent = new Intent("android.intent.action.SENDTO");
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
                // API 24 and later read the first entry of the locale list, and an empty list
                // falls back to a fixed country name. Older versions use the single locale field.
                if (Build.VERSION.SDK_INT >= 24) {
                    if (activity.getResources().getConfiguration().getLocales().isEmpty()) {
                        country = "England";
                    } else {
                        locale = LocaleCompat.firstLocale(activity.getResources().getConfiguration().getLocales());
                        country = locale.getDisplayCountry();
                    }
                } else {
                    locale = activity.getResources().getConfiguration().locale;
                    country = locale.getDisplayCountry();
                }

                Resources resources = activity.getResources();
                String manufacturer = Build.MANUFACTURER;
                s6.i.e("MANUFACTURER", manufacturer);
                String model = Build.MODEL;
                s6.i.e("MODEL", model);
                Locale defaultLocale = Locale.getDefault();
                s6.i.e("getDefault(...)", defaultLocale);
                // Both strings are lowercased in the default locale, so the prefix test ignores
                // case.
                String lowerModel = model.toLowerCase(defaultLocale);
                s6.i.e("toLowerCase(...)", lowerModel);
                defaultLocale = Locale.getDefault();
                s6.i.e("getDefault(...)", defaultLocale);
                String lowerManufacturer = manufacturer.toLowerCase(defaultLocale);
                s6.i.e("toLowerCase(...)", lowerManufacturer);
                String deviceName;
                // When the model already begins with the manufacturer, the model alone is used.
                // Otherwise the manufacturer, a space and the model are joined. For example,
                // manufacturer "Google" with model "Pixel 7" gives the joined form.
                if (lowerModel.startsWith(lowerManufacturer)) {
                    deviceName = Tasks.capitalize(model);
                } else {
                    deviceName = HashCombiner.join(
                            Tasks.capitalize(manufacturer), " ", model
                    );
                }
                // The message is filled with the device name, the OS release, the country and the
                // app's version string.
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
                // Only this action guards against a missing handler. In that case it shows a short
                // toast, since 0 is Toast.LENGTH_SHORT.
                try {
                    activity.startActivity(Intent.createChooser(mailIntent, "Send mail..."));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "There is no email client installed.", 0).show();
                }
                break;
            }

            default:
                break;
        }

        // Reports every item as handled, including unknown IDs.
        return true;
    }

    /**
     * Starts ads when the consent information allows requests, and logs which case applied. It
     * also shows the privacy item only when privacy options are required.
     */
    public void refreshConsentMenu() {
        int classInit = MainActivity.ZERO_VALUE;
        MainActivity activity = this.activity;
        s6.i.f("this$0", activity);

        GoogleMobileAdsConsentManager consentManager = activity.googleMobileAdsConsentManager;
        if (consentManager == null) {
            s6.i.j("googleMobileAdsConsentManager");
            throw null;
        }

        String event;
        // Ads are initialised only when requests are allowed. The analytics event is logged either way.
        if (consentManager.consentInformation.canRequestAds()) {
            activity.initializeAds();
            event = "zz_can_request_ads";
        } else {
            event = "zz_cannot_request_ads";
        }

        AnalyticsLogger.logEvent(event);
        MenuItem privacyItem = activity.fourthMenuItem;
        if (privacyItem != null) {
            // The manager is read and null-checked again before it is used for visibility.
            GoogleMobileAdsConsentManager manager = activity.googleMobileAdsConsentManager;
            if (manager == null) {
                s6.i.j("googleMobileAdsConsentManager");
                throw null;
            }

            privacyItem.setVisible(manager.consentInformation.getPrivacyOptionsRequirementStatus() == com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED);
        }
    }
}
