/*
 * First screen shown at launch. onCreate starts a remote config fetch that is followed by
 * activation, and asks the Play review service for an in-app review. If the intro was already
 * shown or the user has premium, it starts MainActivity and finishes. Either way it then observes
 * CounterViewModel and wires the continue button. The view model is built through
 * ComponentContainer from three suppliers over this activity. The two async chains hand back Tasks
 * and report through listeners, so onCreate never waits on them.
 */
package solmenia.app.talrerix.ui.activity;

import app.banner.BannerAdActivity;
import app.banner.IntroIconIdsProvider;
import app.banner.LazyValueSupplier;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import api.ReviewErrorResult;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.K1_2;

import common.CommonUtils;

import config.AdManager;
import config.AppConfig;
import config.IntroHelper;
import config.RemoteConfigListener;

import configfetch.ConfigFetchTask;

import configstorage.FetchHandler;
import configstorage.FetchSettingsStore;

import solmenia.app.talrerix.databinding.GuideBinding;

import executor.InlineExecutor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;

import listeners.ClickListener;
import listeners.ContinuationTask;

import logging.PlayCoreLogger;

import app.callback.ActionHandler;
import app.callback.ObserverAdapter;

import prefs.AdRequestOptions;

import remoteconfig.ConfigActivator;
import remoteconfig.ConfigUpdateClient;

import review.ReviewResultCallback;
import review.ReviewService;

import reviewcallbacks.TaskRemovalListener;

import reviewerrors.ReviewErrorCodes;

import service.ServiceConnectionManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import util.AppUtils;

import app.plant.tasks.CounterViewModel;

import viewmodels.ComponentContainer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class IntroActivity extends BannerAdActivity {
   public static final int STABILITY;
   /**
    * Set in onCreate. Each read below goes through a Kotlin lateinit-style guard: a null binding
    * throws UninitializedPropertyAccessException naming "binding", and the throw null after it is
    * never reached.
    */
   public GuideBinding binding;
   public final ComponentContainer viewModel;
   public final Lazy reviewManagerLazy;
   public final Lazy introIconIds;

   static {
      STABILITY = 0;
   }

   public IntroActivity() {
      LazyValueSupplier factorySupplier = new LazyValueSupplier(this, 6);
      // The view model is obtained only through getValue later in onCreate, after super.onCreate
      // has run; the constructor just supplies the class and the three suppliers.
      this.viewModel = new ComponentContainer(Reflection.getOrCreateKotlinClass(CounterViewModel.class), new LazyValueSupplier(this, 7), factorySupplier, new LazyValueSupplier(this, 8));
      this.reviewManagerLazy = LazyKt.lazy(new IntroHelper(this, 2));
      this.introIconIds = LazyKt.lazy(new IntroIconIdsProvider());
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      GuideBinding inflated = GuideBinding.inflate(this.getLayoutInflater());
      this.binding = inflated;
      if (inflated == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // Setting the lifecycle owner lets LiveData bound in the layout update while this activity
      // is active.
      inflated.setLifecycleOwner(this);
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      this.setContentView(this.binding.getRoot());

      // Fetch the remote config, then activate it
      AppConfig appConfig = AppConfig.getInstance();
      Intrinsics.checkNotNull(appConfig);
      // setupRemoteConfig has to run before getRemoteConfig, whose result is checked for null on
      // the next line.
      appConfig.setupRemoteConfig();
      ConfigUpdateClient remoteConfig = appConfig.getRemoteConfig();
      Intrinsics.checkNotNull(remoteConfig);
      FetchHandler fetchHandler = remoteConfig.fetchHandler;
      FetchSettingsStore settingsStore = fetchHandler.settingsStore;
      long defaultInterval = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
      // The stored interval under this key is used when present; otherwise the handler's default
      // minimum applies.
      long minimumFetchInterval = settingsStore.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
      Map customHeaders = fetchHandler.customHttpHeaders;
      // The headers are copied into a new map, so adding the fetch-type header leaves the
      // handler's own customHttpHeaders unchanged.
      HashMap headers = new HashMap<>(customHeaders);
      headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
      // The chain starts from the cached-configs task. ConfigFetchTask runs on the handler's
      // executor with the interval and headers, and a further step then runs inline. Activation
      // runs on the remote config executor only if the fetch succeeded. RemoteConfigListener fires
      // on success or failure.
      Task cachedConfigs = fetchHandler.fetchedConfigsCache.get();
      ConfigFetchTask fetchTask = new ConfigFetchTask(fetchHandler, minimumFetchInterval, headers);
      Task fetchResult = cachedConfigs.continueWithTask(fetchHandler.executor, fetchTask).onSuccessTask(InlineExecutor.INSTANCE, new ContinuationTask(24));
      ConfigActivator activator = new ConfigActivator(remoteConfig);
      fetchResult.onSuccessTask(remoteConfig.executor, activator).addOnCompleteListener(new RemoteConfigListener(appConfig, 0));

      // Request an in-app review from the Play Store
      Context applicationContext = this.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
      Context appContext = applicationContext.getApplicationContext();
      // Uses the application context's own application context when that is non-null, otherwise
      // the one already obtained.
      Context context = appContext != null ? appContext : applicationContext;
      ReviewService createdService = new ReviewService(context);
      // The new service is wrapped in K1_2 and stored in CommonUtils.reviewManagerHolder, and the
      // service used below is read back from that holder's z field.
      ReviewService reviewService = (ReviewService) (CommonUtils.reviewManagerHolder = new K1_2(createdService)).z;
      PlayCoreLogger logger = ReviewService.LOGGER;
      logger.log("requestInAppReview (%s)", reviewService.packageName);
      Task reviewTask;
      // Without a service manager no connection can be made. This branch logs why and produces an
      // already-failed Task instead of throwing.
      if (reviewService.serviceManager == null) {
         Object[] args = new Object[0];
         // Level 6 is Log.ERROR. The message is formatted only when that level is loggable for the
         // "PlayCore" tag.
         if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore",
                  PlayCoreLogger.format(logger.tag, "Play Store app is either not installed or not the official version", args));
         }
         Locale locale = Locale.getDefault();
         Integer errorCode = -1;
         HashMap codeNames = ReviewErrorCodes.names;
         Integer lookupCode = -1;
         // Built for code -1. If ReviewErrorCodes.names has no entry for -1, the suffix is empty
         // and the result is "Review Error(-1): ". Otherwise the suffix joins the code's name with
         // a documentation reference and its anchor from ReviewErrorCodes.anchors.
         String message = String.format(locale, "Review Error(%d): %s", errorCode,
               !codeNames.containsKey(lookupCode) ? ""
               : AppUtils.concat((String) codeNames.get(lookupCode),
               " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
               (String) ReviewErrorCodes.anchors.get(lookupCode), ")"));
         Status status = new Status(-1, message, null);
         // The failure carries a Status with code -1 inside ReviewErrorResult, and the same
         // listeners attached below receive it.
         reviewTask = CommonUtils.forException(new ReviewErrorResult(status));
      } else {
         TaskCompletionSource completionSource = new TaskCompletionSource();
         ServiceConnectionManager serviceManager = reviewService.serviceManager;
         ReviewResultCallback requestCallback = new ReviewResultCallback(reviewService, completionSource, completionSource, 0);
         // The completion source enters pendingTasks and gets its TaskRemovalListener inside one
         // locked block, so the listener is attached by the time the lock is released.
         synchronized (serviceManager.lock) {
            serviceManager.pendingTasks.add(completionSource);
            completionSource.getTask().addOnCompleteListener(new TaskRemovalListener(serviceManager, 6, completionSource));
         }
         synchronized (serviceManager.lock) {
            // Every request increments connectionCount. A previous value above zero only logs a
            // debug line (level 3 is Log.DEBUG); the connect callback is posted in both cases.
            if (serviceManager.connectionCount.getAndIncrement() > 0) {
               PlayCoreLogger serviceLogger = serviceManager.logger;
               Object[] args = new Object[0];
               if (Log.isLoggable("PlayCore", 3)) {
                  Log.d("PlayCore", PlayCoreLogger.format(serviceLogger.tag, "Already connected to the service.", args));
               }
            }
         }
         ReviewResultCallback connectCallback = new ReviewResultCallback(serviceManager, completionSource, requestCallback, 1);
         // Posting to the manager's handler runs the connect step, and then the wrapped request
         // callback, on that handler's thread rather than in onCreate. The returned task belongs
         // to the completion source both callbacks were given.
         serviceManager.getHandler().post(connectCallback);
         reviewTask = completionSource.getTask();
      }
      // Both branches end here with reviewTask. The completion listener uses the default executor,
      // and the failure listener is pinned to the main thread.
      reviewTask.addOnCompleteListener(new ContinuationTask(17));
      ContinuationTask failureListener = new ContinuationTask(18);
      reviewTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);

      // Skip the intro once it has been shown, or for premium users
      if (AdRequestOptions.instance == null) {
         AdRequestOptions.instance = new AdRequestOptions(13);
      }
      AdRequestOptions preferences = AdRequestOptions.instance;
      Intrinsics.checkNotNull(preferences);
      Object hasShownIntro = preferences.get("has_shown_intro_key", boolean.class);
      Intrinsics.checkNotNull(hasShownIntro);
      // finish() does not end onCreate. The observer and button below are still wired when
      // forwarding to MainActivity.
      if ((Boolean) hasShownIntro || AppUtils.hasPremium(AdManager.Companion)) {
         this.startActivity(new Intent(this, MainActivity.class));
         this.finish();
      }

      MutableLiveData cookieAction = ((CounterViewModel) this.viewModel.getValue()).countLiveData;
      ActionHandler actionHandler = new ActionHandler(this, 3);
      // Observing with this activity as lifecycle owner means ActionHandler gets values only while
      // the activity is started, and the observer is dropped when it is destroyed.
      cookieAction.observe(this, new ObserverAdapter(2, actionHandler));
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      this.binding.btnContinue.setOnClickListener(new ClickListener(this, 3));
   }
}
