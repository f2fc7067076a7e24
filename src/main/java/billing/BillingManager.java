/*
 * Connects the app to the Play Billing service and turns billing callbacks into premium and
 * loading state. initializeBillingClient, called from onCreate, builds billingClient and starts
 * InitBillingTask. onBillingSetupFinished either starts BillingReadyTask or records setupFailed.
 * queryProductDetailsAsync sends its product details replies to a ContentCommitListener bound to
 * this manager, and launchBillingFlow2 checks one chosen product, asks the client for a buy
 * intent, starts ProxyBillingActivity and logs an analytics event. onPurchasesUpdated hands
 * results to ProcessPurchasesTask, QueryPurchasesTask or a reconnect, and onDestroy ends the
 * connection. queryProductDetailsAsync, launchBillingFlow2 and onDestroy read billingClient
 * without a null check, so initializeBillingClient must run before any of them.
 */
package billing;

import V2.T_2;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.I_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.LifecycleOwner;

import config.AppConfig;

import app.analytics.AnalyticsLogger;

import callbacks.ContentCommitListener;

import common.InstanceHolder;

import B6.A_2;

import com.android.billingclient.api.*;
import com.google.android.gms.internal.ads.QG;
import com.google.android.gms.internal.ads.U7;
import com.google.android.gms.internal.play_billing.B0_2;
import com.google.android.gms.internal.play_billing.o_2;

import h.q_2;

import j1.k_2;
import j1.l_2;
import j1.m_2;
import j1.n_2;
import j1.p_2;

import j2.C0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BillingManager implements androidx.lifecycle.DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Volatile, so a value written to this slot by one thread is visible to reads on other
     * threads.
     */
    public static volatile BillingManager instance;
    public static final InstanceHolder Companion = new InstanceHolder(17);
    /**
     * Filled by the static block with the single id "onetime". launchBillingFlow2 matches the same
     * literal when it picks an analytics event name.
     */
    public static final List oneTimeProductIds;
    /**
     * Eight ids: four monthly variants, then four yearly trial variants. launchBillingFlow2's
     * event switch groups the ids the same way.
     */
    public static final List subscriptionProductIds;
    public final Application application;
    public final I_2 premium;
    public final I_2 loading;
    /**
     * Replaced with a new instance on every initializeBillingClient call and never set back to
     * null here, so after onDestroy it still points at the closed client.
     */
    public j1.a_2 billingClient;
    /**
     * Cleared at the start of initializeBillingClient and set only when onBillingSetupFinished
     * gets a nonzero response code.
     */
    public boolean setupFailed;
    public long lastUpdateTime;
    /**
     * Insertion-ordered map keyed by string, created empty by the constructor.
     */
    public final LinkedHashMap<String, j1.h_2> pendingPurchases;
    /**
     * Same object as premium, not a copy, so an update made through premium is seen through this
     * field.
     */
    public final I_2 publicPremium;
    public final I_2 publicLoading;

    static {
        // One-element list, so oneTimeProductIds.size() is 1.
        oneTimeProductIds = kotlin.collections.CollectionsKt.listOf("onetime");
        // The array order is kept by listOf, so index 0 is "sub.monthly" and index 7 is
        // "sub.yearly.trial3".
        String[] strArr = new String[8];
        strArr[0] = "sub.monthly";
        strArr[1] = "sub.monthly1";
        strArr[2] = "sub.monthly2";
        strArr[3] = "sub.monthly3";
        strArr[4] = "sub.yearly.trial";
        strArr[5] = "sub.yearly.trial1";
        strArr[6] = "sub.yearly.trial2";
        strArr[7] = "sub.yearly.trial3";
        subscriptionProductIds = kotlin.collections.CollectionsKt.listOf(strArr);
    }

    /**
     * premium starts from AppConfig's current value and loading starts false. billingClient stays
     * null until initializeBillingClient runs.
     */
    private BillingManager(Application application) {
        this.application = application;
        AppConfig adManager = AppConfig.getInstance();
        Boolean isPremium = adManager.isPremium();
        premium = new I_2(isPremium);
        loading = new I_2(Boolean.FALSE);
        pendingPurchases = new LinkedHashMap();
        // Both public fields alias the private ones, so readers and writers share the same two
        // objects.
        publicPremium = premium;
        publicLoading = loading;
    }

    /**
     * Public entry point that forwards to the private constructor; the marker argument is ignored.
     */
    public BillingManager(Application application, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(application);
    }

    /**
     * Builds one k_2 per id, all with the same type, checks the batch and hands it to
     * billingClient. Every path ends with exactly one reply to the listener. Passing "subs" with
     * subscriptionProductIds gives eight entries of one type, so the batch passes its checks.
     */
    public static final void queryProductDetailsAsync(BillingManager billingManager, String type, List list) {
        // getClass() makes a null billingManager fail here with a NullPointerException, before any
        // list work starts.
        billingManager.getClass();
        ArrayList productList = new ArrayList<>();
        for (String productId : (List<String>) list) {
            U7 productBuilder = new U7();
            productBuilder.b = productId;
            productBuilder.c = type;
            // No serialized doc id is ever set, so the type "first_party" is rejected for every
            // id.
            if ("first_party".equals(type)) {
                throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
            }
            // b and c were just assigned from the loop values, so these checks trip only for a
            // null id in the list or a null type.
            if (productBuilder.b == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            if (productBuilder.c == null) {
                throw new IllegalArgumentException("Product type must be provided.");
            }
            productList.add(new k_2(productBuilder));
        }
        q_2 builder = new q_2();
        // An empty id list throws here, before billingClient is touched.
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // Collects each product's b value except "play_pass_subs". More than one distinct value
        // rejects the whole batch.
        HashSet productTypes = new HashSet<>();
        for (k_2 product : (ArrayList<k_2>) productList) {
            if (!"play_pass_subs".equals(product.b)) {
                productTypes.add(product.b);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        builder.z = com.google.android.gms.internal.play_billing.e_2.B(productList);
        j1.a_2 client = billingManager.billingClient;
        j1.b_2 params = new j1.b_2(builder);
        // The argument 2 and this manager go to ContentCommitListener, which receives the reply on
        // both the success and the failure paths.
        ContentCommitListener listener = new ContentCommitListener(billingManager, 2);
        BillingResult result;
        ArrayList emptyList;
        // When client.a() is false, the reply is sent at once with p_2.j and an empty list. An
        // event built with 2 and 7 is first passed to client.g.
        if (!client.a()) {
            result = p_2.j;
            client.g(n_2.a(2, 7, result));
            emptyList = new ArrayList<>();
        } else if (!client.p) {
            o_2.e("BillingClient", "Querying product details is not supported.");
            result = p_2.o;
            client.g(n_2.a(20, 7, result));
            emptyList = new ArrayList<>();
        } else {
            // The listener is notified by the scheduled task unless scheduling fails
            if (client.f(new R2.i(client, params, listener, 2), 30000L, new i4.q_2(1, client, listener, false),
                    client.c()) != null) {
                return;
            }
            // A null Future from client.f means the task was not scheduled. The result then comes
            // from client.e() and is logged with 25 before the empty reply.
            result = client.e();
            client.g(n_2.a(25, 7, result));
            emptyList = new ArrayList<>();
        }
        // All three failure paths share this call, so the listener never receives both a failure
        // reply and a scheduled reply.
        listener.onProductDetailsResponse(result, emptyList);
    }

    /**
     * Left empty, like the other lifecycle hooks except onCreate and onDestroy.
     */
    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    /**
     * Calls b(this) only when client.a() is false, and returns true only if that call completed.
     * Any exception, including one from a null billingClient, is printed and yields false.
     * Example: a client whose a() is true returns false and makes no call.
     */
    public final boolean startConnection() {
        boolean started = false;
        try {
            j1.a_2 client = this.billingClient;
            if (!client.a()) {
                j1.a_2 sameClient = this.billingClient;
                // The manager itself is passed, so the client can call back the listener methods
                // implemented in this class.
                sameClient.b(this);
                started = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return started;
    }

    /**
     * Every call discards the previous client reference and starts setup again with setupFailed
     * cleared. Any throwable is rethrown unchanged through sneakyThrow.
     */
    public final void initializeBillingClient() {
        try {
            this.setupFailed = false;
            Context applicationContext = this.application.getApplicationContext();
            // Pending purchases are enabled for one-time products. The params are built before the
            // context check, so a null context still throws after this line.
            PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
            if (applicationContext == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            // This manager is handed to the new client as its third argument, binding the listener
            // methods here to that client.
            this.billingClient = new j1.a_2(pendingPurchasesParams, applicationContext, this);
            // Starts InitBillingTask with this manager through A_2.k, passing 3 as the last
            // argument. The call returns without waiting for setup.
            A_2.k(A_2.a(k1.a_2.v(A_2.b(), B6.I_2.b)), null, new InitBillingTask(this, null), 3);
        } catch (Throwable t) {
            // The throw keyword satisfies the compiler only; sneakyThrow itself throws the
            // original throwable unchanged.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // Every onCreate callback builds a new client and starts setup again.
        initializeBillingClient();
    }

    /**
     * Turns one product into a single j1.d_2, checks it, fills C0_2 launch params, then runs the
     * launch and logs an analytics event from the outcome. A subscription with no usable offer
     * returns silently and logs nothing. Argument errors are thrown to the caller.
     */
    public final void launchBillingFlow2(Activity activity, j1.h_2 productDetails) {
        List paramsList;
        // Subscriptions always use the first offer. A null offer list, a null first offer or a
        // null token returns early; an empty list makes get(0) throw.
        if ("subs".equals(productDetails.d)) {
            List offers = productDetails.h;
            if (offers == null) {
                return;
            }
            ProductDetails.SubscriptionOfferDetails subscriptionOffer = (ProductDetails.SubscriptionOfferDetails) offers.get(0);
            if (subscriptionOffer == null) {
                return;
            }
            String offerToken = subscriptionOffer.getOfferToken();
            if (offerToken == null) {
                return;
            }
            QG paramsBuilder = new QG();
            paramsBuilder.y = productDetails;
            // A token from productDetails.a() is stored first. On this path the first offer's
            // token overwrites it, so with tokens "A" and "B" z ends as "B".
            if (productDetails.a() != null) {
                productDetails.a().getClass();
                String tempObfuscatedAccountId = productDetails.a().getOfferToken();
                if (tempObfuscatedAccountId != null) {
                    paramsBuilder.z = tempObfuscatedAccountId;
                }
            }
            // A null token has already returned, so only an empty string reaches this throw.
            if (TextUtils.isEmpty(offerToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            paramsBuilder.z = offerToken;
            if ((j1.h_2) paramsBuilder.y == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            paramsList = kotlin.collections.CollectionsKt.listOf(new j1.d_2(paramsBuilder));
        } else {
            // One-time path: z is set only when productDetails.a() supplies a token.
            QG paramsBuilder = new QG();
            paramsBuilder.y = productDetails;
            if (productDetails.a() != null) {
                productDetails.a().getClass();
                String tempObfuscatedAccountId = productDetails.a().getOfferToken();
                if (tempObfuscatedAccountId != null) {
                    paramsBuilder.z = tempObfuscatedAccountId;
                }
            }
            j1.h_2 details = (j1.h_2) paramsBuilder.y;
            if (details == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            // A product that carries an offer list but got no token from a() is rejected here.
            if (details.h != null && (String) paramsBuilder.z == null) {
                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }
            paramsList = kotlin.collections.CollectionsKt.listOf(new j1.d_2(paramsBuilder));
        }
        // paramsList always has one entry here, so the same-type and same-package loops compare
        // that entry with itself.
        ArrayList paramsArray = new ArrayList<>(paramsList);
        boolean hasProducts = !paramsArray.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        j1.d_2 firstParams = (j1.d_2) paramsArray.get(0);
        for (int i = 0; i < paramsArray.size(); i++) {
            j1.d_2 params = (j1.d_2) paramsArray.get(i);
            if (params == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i != 0) {
                j1.h_2 details = params.a;
                if (!details.d.equals(firstParams.a.d) && !details.d.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
        }
        String packageName = firstParams.a.b.optString("packageName");
        for (j1.d_2 params : (ArrayList<j1.d_2>) paramsArray) {
            if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                    && !packageName.equals(params.a.b.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }
        C0_2 flowParams = new C0_2();
        // true whenever the product's packageName is non-empty. The extra-params check in the
        // launch then needs client.k.
        flowParams.a = hasProducts && !((j1.d_2) paramsArray.get(0)).a.b.optString("packageName").isEmpty();
        flowParams.c = null;
        flowParams.d = null;
        int hasOldSkuInfo = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldSkuInfo != 0 && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // No old purchase token, a mode of 0 and no external transaction id, so none of the
        // matching bundle keys is added later.
        G0.i updateParams = new G0.i(7);
        updateParams.c = null;
        updateParams.b = 0;
        updateParams.d = null;
        flowParams.f = updateParams;
        // e is left empty, so skuDetailsList is empty during the launch and the product-params
        // branch fills the bundle.
        flowParams.e = new ArrayList<>();
        flowParams.b = false;
        flowParams.g = com.google.android.gms.internal.play_billing.e_2.B(paramsArray);
        j1.a_2 client = this.billingClient;
        BillingResult result;
        // Launches the purchase flow; every exit leaves the outcome in result
        launchDone: {
            // With no client.d or no listener in client.d.A, the result is p_2.q, logged with 12,
            // and client.d is not called.
            if (client.d != null && (PurchasesUpdatedListener) client.d.A != null) {
                failureLogged: {
                    B0_2 failureEvent;
                    buildFailure: {
                        // A client whose a() is false fails at once with p_2.j and an event built
                        // from 2 and 2.
                        if (!client.a()) {
                            result = p_2.j;
                            failureEvent = n_2.a(2, 2, result);
                        } else {
                            ArrayList skuDetailsList = new ArrayList<>();
                            skuDetailsList.addAll((ArrayList) flowParams.e);
                            com.google.android.gms.internal.play_billing.e_2 productParamsList =
                                    (com.google.android.gms.internal.play_billing.e_2) flowParams.g;
                            Iterator skuIterator = skuDetailsList.iterator();
                            h0_2.u(skuIterator.hasNext() ? skuIterator.next() : null);
                            com.google.android.gms.internal.play_billing.c_2 paramsIterator =
                                    (com.google.android.gms.internal.play_billing.c_2) productParamsList.iterator();
                            // Never null here, because flowParams.g holds exactly the one checked
                            // j1.d_2.
                            j1.d_2 firstProductParams = (j1.d_2) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                            j1.h_2 details = firstProductParams.a;
                            String productId = details.c;
                            String productType = details.d;
                            // Subscriptions need client.i; without it the "doesn't support
                            // subscriptions" branch sets p_2.l with reason 9.
                            if (!productType.equals("subs") || client.i) {
                                G0.i currentUpdateParams;
                                j1.a_2 activeClient;
                                int reason;
                                // Any extra field needs client.k. Example: a product JSON with a
                                // packageName sets flowParams.a, so without client.k the result is
                                // p_2.f with reason 18.
                                if (((String) flowParams.c != null || (String) flowParams.d != null
                                        || (String) (currentUpdateParams = (G0.i) flowParams.f).d != null
                                        || currentUpdateParams.b != 0 || flowParams.a || flowParams.b)
                                        && !client.k) {
                                    activeClient = client;
                                    o_2.e("BillingClient",
                                            "Current client doesn't support extra params for buy intent.");
                                    result = p_2.f;
                                    reason = 18;
                                } else {
                                    launchFailed: {
                                        int unsupportedReason;
                                        // skuDetailsList is empty in this method, so the
                                        // multi-item check never fails.
                                        if (skuDetailsList.size() > 1 && !client.o) {
                                            o_2.e("BillingClient",
                                                    "Current client doesn't support multi-item purchases.");
                                            result = p_2.m;
                                            unsupportedReason = 19;
                                        } else {
                                            // The product list always holds one entry here, so
                                            // this branch is taken only when client.p is true;
                                            // otherwise the result is p_2.o with reason 20.
                                            if (productParamsList.isEmpty() || client.p) {
                                                Future future;
                                                int responseReason;
                                                // client.k selects the full bundle task, which uses
                                                // response reason 78. Otherwise an R2.i task with
                                                // just the id and type is used, with reason 80.
                                                if (client.k) {
                                                    boolean pendingPurchasesEnabled = client.l;
                                                    client.t.getClass();
                                                    client.t.getClass();
                                                    boolean alternativeBillingEnabled = client.u;
                                                    String libraryVersion = client.b;
                                                    // Each optional key is put only when its value is
                                                    // set, so a plain product sends the library version
                                                    // plus any flags the client has enabled.
                                                    Bundle bundle = new Bundle();
                                                    String skuId = productId;
                                                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                                                    int prorationMode = ((G0.i) flowParams.f).b;
                                                    if (prorationMode != 0) {
                                                        bundle.putInt("prorationMode", prorationMode);
                                                    }
                                                    if (!TextUtils.isEmpty((String) flowParams.c)) {
                                                        bundle.putString("accountId", (String) flowParams.c);
                                                    }
                                                    if (!TextUtils.isEmpty((String) flowParams.d)) {
                                                        bundle.putString("obfuscatedProfileId", (String) flowParams.d);
                                                    }
                                                    if (flowParams.b) {
                                                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        bundle.putStringArrayList("skusToReplace",
                                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                                    }
                                                    if (!TextUtils.isEmpty((String) ((G0.i) flowParams.f).c)) {
                                                        bundle.putString("oldSkuPurchaseToken",
                                                                (String) ((G0.i) flowParams.f).c);
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        bundle.putString("oldSkuPurchaseId", null);
                                                    }
                                                    if (!TextUtils.isEmpty((String) ((G0.i) flowParams.f).d)) {
                                                        bundle.putString("originalExternalTransactionId",
                                                                (String) ((G0.i) flowParams.f).d);
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        bundle.putString("paymentsPurchaseParams", null);
                                                    }
                                                    if (pendingPurchasesEnabled) {
                                                        bundle.putBoolean("enablePendingPurchases", true);
                                                    }
                                                    if (alternativeBillingEnabled) {
                                                        bundle.putBoolean("enableAlternativeBilling", true);
                                                    }
                                                    boolean noSkuDetails = skuDetailsList.isEmpty();
                                                    String skuType = productType;
                                                    C0_2 launchParams;
                                                    j1.d_2 primaryParams;
                                                    if (!noSkuDetails) {
                                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                        new ArrayList<>();
                                                        new ArrayList<>();
                                                        new ArrayList<>();
                                                        new ArrayList<>();
                                                        Iterator skuDetailsIterator = skuDetailsList.iterator();
                                                        if (skuDetailsIterator.hasNext()) {
                                                            h0_2.u(skuDetailsIterator.next());
                                                            throw null;
                                                        }
                                                        if (!skuDetailsTokens.isEmpty()) {
                                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                        }
                                                        if (skuDetailsList.size() > 1) {
                                                            ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                            if (1 < skuDetailsList.size()) {
                                                                h0_2.u(skuDetailsList.get(1));
                                                                throw null;
                                                            }
                                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                        }
                                                        launchParams = flowParams;
                                                        primaryParams = firstProductParams;
                                                    } else {
                                                        ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                                        launchParams = flowParams;
                                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                                        int index = 0;
                                                        while (index < productParamsList.size()) {
                                                            j1.d_2 itemParams = (j1.d_2) productParamsList.get(index);
                                                            j1.h_2 itemDetails = itemParams.a;
                                                            j1.d_2 previousParams = firstProductParams;
                                                            if (!itemDetails.f.isEmpty()) {
                                                                skuDetailsTokens.add(itemDetails.f);
                                                            }
                                                            offerIdTokens.add(itemParams.b);
                                                            if (!TextUtils.isEmpty(itemDetails.g)) {
                                                                serializedDocIds.add(itemDetails.g);
                                                            }
                                                            if (index > 0) {
                                                                additionalSkus.add(((j1.d_2) productParamsList.get(index)).a.c);
                                                                additionalSkuTypes.add(((j1.d_2) productParamsList.get(index)).a.d);
                                                            }
                                                            index++;
                                                            firstProductParams = previousParams;
                                                        }
                                                        primaryParams = firstProductParams;
                                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                        if (!skuDetailsTokens.isEmpty()) {
                                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                        }
                                                        if (!serializedDocIds.isEmpty()) {
                                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST",
                                                                    serializedDocIds);
                                                        }
                                                        if (!additionalSkus.isEmpty()) {
                                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                        }
                                                    }
                                                    j1.d_2 packageParams;
                                                    // The product-params branch always puts
                                                    // SKU_OFFER_ID_TOKEN_LIST, so client.m is needed.
                                                    // Without it the result is p_2.n with reason 21,
                                                    // logged here, and the shared logging is skipped.
                                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST")) {
                                                        if (!client.m) {
                                                            result = p_2.n;
                                                            client.g(n_2.a(21, 2, result));
                                                            break failureLogged;
                                                        }
                                                        packageParams = primaryParams;
                                                    } else {
                                                        packageParams = primaryParams;
                                                    }
                                                    int hasPackageName;
                                                    // hasPackageName records whether skuPackageName was
                                                    // sent; it feeds the apiVersion choice below.
                                                    if (!TextUtils.isEmpty(packageParams.a.b.optString("packageName"))) {
                                                        bundle.putString("skuPackageName",
                                                                packageParams.a.b.optString("packageName"));
                                                        hasPackageName = 1;
                                                    } else {
                                                        hasPackageName = 0;
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        bundle.putString("accountName", null);
                                                    }
                                                    // PROXY_PACKAGE is read from the calling activity's
                                                    // intent. Its versionName is sent, or "package not
                                                    // found" when the package manager cannot resolve it.
                                                    Intent intent = activity.getIntent();
                                                    if (intent == null) {
                                                        o_2.e("BillingClient", "Activity's intent is null.");
                                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                        String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                                        bundle.putString("proxyPackage", proxyPackage);
                                                        try {
                                                            bundle.putString("proxyPackageVersion",
                                                                    client.e.getPackageManager()
                                                                    .getPackageInfo(proxyPackage, 0).versionName);
                                                        } catch (PackageManager.NameNotFoundException e) {
                                                            bundle.putString("proxyPackageVersion", "package not found");
                                                        }
                                                    }
                                                    // The client.p check earlier has already passed and
                                                    // the list is non-empty, so 17 is chosen here.
                                                    // Otherwise n with a package name would give 15,
                                                    // then l would give 9, and 6 is the last choice.
                                                    int apiVersion = client.p && !productParamsList.isEmpty() ? 17
                                                            : client.n && hasPackageName != 0 ? 15 : client.l ? 9 : 6;
                                                    l_2 launchTask = new l_2(client, apiVersion, skuId, skuType, launchParams, bundle);
                                                    Handler handler = client.c;
                                                    activeClient = client;
                                                    // The task is scheduled with a 5000 ms timeout. A
                                                    // null Future is handled below as p_2.j with reason
                                                    // 25.
                                                    future = client.f(launchTask, 5000L, null, handler);
                                                    responseReason = 78;
                                                } else {
                                                    activeClient = client;
                                                    future = activeClient.f(new R2.i(activeClient, productId, productType, 4), 5000L, null, activeClient.c);
                                                    responseReason = 80;
                                                }
                                                try {
                                                    if (future == null) {
                                                        result = p_2.j;
                                                        activeClient.g(n_2.a(25, 2, result));
                                                        activeClient.d(result);
                                                        break launchDone;
                                                    }
                                                    // Blocks the calling thread for up to 5000 ms
                                                    // waiting for the buy-intent bundle.
                                                    Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                    int responseCode = o_2.a("BillingClient", buyIntentBundle);
                                                    String debugMessage = o_2.c("BillingClient", buyIntentBundle);
                                                    // A nonzero code becomes an error result from that
                                                    // code and the debug message. It is logged with 23
                                                    // when a bundle came back, otherwise with the path's
                                                    // reason of 78 or 80.
                                                    if (responseCode != 0) {
                                                        o_2.e("BillingClient",
                                                                "Unable to buy item, Error response code: " + responseCode);
                                                        BillingResult errorResult = p_2.a(responseCode, debugMessage);
                                                        activeClient.g(n_2.a(buyIntentBundle != null ? 23 : responseReason, 2, errorResult));
                                                        activeClient.d(errorResult);
                                                        result = errorResult;
                                                        break launchDone;
                                                    }
                                                    // The bundle's BUY_INTENT PendingIntent is forwarded
                                                    // to ProxyBillingActivity, started from the caller's
                                                    // activity. result then becomes p_2.i and both the
                                                    // logging and client.d are skipped.
                                                    Intent proxyIntent = new Intent(activity, ProxyBillingActivity.class);
                                                    proxyIntent.putExtra("BUY_INTENT",
                                                            (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                                    activity.startActivity(proxyIntent);
                                                } catch (TimeoutException | CancellationException e) {
                                                    o_2.f("BillingClient",
                                                            "Time out while launching billing flow. Try to reconnect",
                                                            e);
                                                    result = p_2.k;
                                                    reason = 4;
                                                    break launchFailed;
                                                } catch (Exception e) {
                                                    o_2.f("BillingClient",
                                                            "Exception while launching billing flow. Try to reconnect",
                                                            e);
                                                    result = p_2.j;
                                                    reason = 5;
                                                    break launchFailed;
                                                }
                                                result = p_2.i;
                                                break launchDone;
                                            }
                                            o_2.e("BillingClient",
                                                    "Current client doesn't support purchases with ProductDetails.");
                                            result = p_2.o;
                                            unsupportedReason = 20;
                                        }
                                        // The unsupported-feature cases keep their own reason (19
                                        // or 20) and are logged once the buildFailure block exits.
                                        failureEvent = n_2.a(unsupportedReason, 2, result);
                                        break buildFailure;
                                    }
                                }
                                // Reached by the extra-params, timeout and exception failures.
                                // Each is logged with its reason and passed to client.d.
                                activeClient.g(n_2.a(reason, 2, result));
                                activeClient.d(result);
                                break launchDone;
                            }
                            o_2.e("BillingClient", "Current client doesn't support subscriptions.");
                            result = p_2.l;
                            failureEvent = n_2.a(9, 2, result);
                        }
                    }
                    // Shared logging for the failures that built failureEvent: the not-ready
                    // client, the unsupported subscription and the unsupported features.
                    client.g(failureEvent);
                }
                client.d(result);
            } else {
                // Also reached when client.d is null, in which case client.d.A is never read.
                result = p_2.q;
                client.g(n_2.a(12, 2, result));
            }
        }
        String eventName;
        // Response code 0 logs one of three event names chosen by product id, and an id outside
        // the switch returns without logging. Any other code logs the failure event. Example: a
        // successful launch of "sub.yearly.trial2" logs "zz_launch_billing_yearly_trial".
        if (result.getResponseCode() == 0) {
            switch (productDetails.c) {
                case "sub.monthly":
                case "sub.monthly1":
                case "sub.monthly2":
                case "sub.monthly3":
                    eventName = "zz_launch_billing_monthly";
                    break;
                case "onetime":
                    eventName = "zz_launch_billing_onetime";
                    break;
                case "sub.yearly.trial":
                case "sub.yearly.trial1":
                case "sub.yearly.trial2":
                case "sub.yearly.trial3":
                    eventName = "zz_launch_billing_yearly_trial";
                    break;
                default:
                    return;
            }
        } else {
            eventName = "zz_launch_billing_failed";
        }
        AnalyticsLogger.logEvent(eventName);
    }

    /**
     * A zero code starts BillingReadyTask. Any other code only sets setupFailed, which stays true
     * until initializeBillingClient runs again.
     */
    public final void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            A_2.k(A_2.a(k1.a_2.v(A_2.b(), B6.I_2.b)), null, new BillingReadyTask(this, null), 3);
        } else {
            this.setupFailed = true;
        }
    }

    /**
     * -1 triggers a reconnect through startConnection. 0 with a list processes the purchases, and
     * 0 with a null list is ignored. 7 re-queries existing purchases. Every other code, including
     * 1 and 5, does nothing.
     */
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode != -1) {
            if (responseCode != 0) {
                // The first two tests cannot change the outcome, so the whole condition is true
                // only for 7.
                if (responseCode != 1 && responseCode != 5 && responseCode == 7) {
                    queryExistingPurchases(false);
                }
            } else if (list != null) {
                // toSet drops entries that are equal to one another before ProcessPurchasesTask
                // receives them, with false as its flag.
                Set purchases = kotlin.collections.CollectionsKt.toSet(list);
                A_2.k(A_2.a(k1.a_2.v(A_2.b(), B6.I_2.b)), null, new ProcessPurchasesTask(purchases, this, false, null), 3);
            }
        } else {
            startConnection();
        }
    }

    /**
     * Starts QueryPurchasesTask with the given flag. onPurchasesUpdated passes false here.
     */
    public final void queryExistingPurchases(boolean z) {
        A_2.k(A_2.a(k1.a_2.v(A_2.b(), B6.I_2.b)), null, new QueryPurchasesTask(this, z, null), 3);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    /**
     * Does nothing unless client.a() is true. Teardown unregisters two receivers, marks the
     * connection object, unbinds, and stops the executor. billingClient keeps pointing at the
     * closed client, and a later onCreate replaces it.
     */
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        j1.a_2 client = this.billingClient;
        if (client.a()) {
            j1.a_2 activeClient = this.billingClient;
            // The event built by n_2.b(12) is passed to h before any teardown step, so it is
            // recorded even if a later step throws.
            activeClient.h(n_2.b(12));
            try {
                E2.q_2 receiverManager = activeClient.d;
                if (receiverManager != null) {
                    T_2 receiver = (T_2) receiverManager.C;
                    Context context = (Context) receiverManager.z;
                    // Both T_2 receivers are detached using the context stored in the same object.
                    receiver.c(context);
                    ((T_2) receiverManager.D).c(context);
                }
                m_2 connection = activeClient.h;
                if (connection != null) {
                    // A and z are changed while holding connection.y, so code that locks the same
                    // object sees both changes together.
                    synchronized (connection.y) {
                        connection.A = null;
                        connection.z = true;
                    }
                }
                // Unbinds only when both h and g are set, then clears h. g is cleared in either
                // case.
                if (activeClient.h != null && activeClient.g != null) {
                    o_2.d("BillingClient", "Unbinding from service.");
                    activeClient.e.unbindService(activeClient.h);
                    activeClient.h = null;
                }
                activeClient.g = null;
                ExecutorService executorService = activeClient.v;
                if (executorService != null) {
                    // shutdownNow drops tasks that have not started and interrupts running ones.
                    // The field is then cleared so the executor is not reused.
                    executorService.shutdownNow();
                    activeClient.v = null;
                }
            } catch (Exception e) {
                o_2.f("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                // Runs in finally, so the state value 3 is stored even when teardown throws and
                // the exception is only logged.
                activeClient.a = 3;
            }
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and has no runtime effect, so a checked exception passes out
        // undeclared. The RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
