/*
 * Full-screen pager over a list of SimilarImage received in the intent. onCreate puts the list and
 * start index into FavoritesViewModel, sets up a ViewPager2 with a page listener and a
 * "current/total" counter, and wires close, save and share buttons. Saving and sharing start in
 * loadCurrentImage, which reads the list and index back from the view model, loads the current
 * image's original with Glide and hands the bitmap to SlideshowImageLoadListener. saveToGallery
 * writes a bitmap into MediaStore, shows a toast with the outcome and, on success, logs an event
 * and shows an interstitial. The permission launcher is registered in the constructor, because
 * registerForActivityResult must be called before the activity starts.
 */
package solmenia.app.talrerix.ui.activity;

import app.banner.BannerAdActivity;
import app.banner.LazyValueSupplier;
import app.banner.SlideshowButtonListener;
import app.banner.SlideshowImageLoadListener;
import app.banner.SlideshowPageChangeListener;

import adapters.ImageListAdapter;

import ads.BannerAdManager;

import app.analytics.AnalyticsLogger;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import callbacks.InterstitialCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import solmenia.app.talrerix.R;
import solmenia.app.talrerix.databinding.ImageViewerBinding;
import solmenia.app.talrerix.model.SimilarImage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import listeners.ScrollListener;

import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.target.Target;

import app.plant.tasks.FavoritesViewModel;

import viewmodels.ComponentContainer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public final class SlideshowImageActivity extends BannerAdActivity {
   public static final int defaultFlag;
   public ImageViewerBinding binding;
   public final ComponentContainer viewModel;
   /**
    * ScrollListener, built with this activity, receives the permission result.
    */
   public final ActivityResultLauncher<String> permissionLauncher;

   static {
      defaultFlag = 0;
   }

   public SlideshowImageActivity() {
      LazyValueSupplier factorySupplier = new LazyValueSupplier(this, 15);
      this.viewModel = new ComponentContainer(Reflection.getOrCreateKotlinClass(FavoritesViewModel.class), new LazyValueSupplier(this, 16), factorySupplier, new LazyValueSupplier(this, 17));
      ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
      this.permissionLauncher = this.registerForActivityResult(contract, new ScrollListener(this, 10));
   }

   // Loads the original of the current image as a bitmap, for sharing or saving
   public final void loadCurrentImage(boolean share) {
      // Does nothing when the list or index is unset, when the index is past the end, or when the
      // image has no original URL. Example: with 5 images, an index of 5 fails the size check and
      // nothing is loaded.
      ArrayList images = (ArrayList)this.getViewModel().favoritesLiveData.getValue();
      if (images == null) {
         return;
      }
      Integer index = (Integer)this.getViewModel().countLiveData.getValue();
      if (index != null) {
         int position = index;
         if (position < images.size() && ((SimilarImage)images.get(position)).getOriginal() != null) {
            RequestManager requestManager = Glide.with(this);
            // Glide loads the original URL as a Bitmap with automatic disk caching and high
            // priority. The share flag passed to the listener decides what is done with the
            // result.
            RequestBuilder request = ((RequestBuilder)((RequestBuilder)requestManager.asBitmap()
                  .load(((SimilarImage)images.get(position)).getOriginal()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).priority(Priority.HIGH))
                  .listener(new SlideshowImageLoadListener(share, this));
            // The listener is called on the main thread, where the save shows its toast.
            RequestFutureTarget target = new RequestFutureTarget(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            // into starts the request without blocking. The future is never waited on here, so the
            // listener is the only consumer of the bitmap.
            request.into(target);
         }
      }
   }

   public final FavoritesViewModel getViewModel() {
      return (FavoritesViewModel)this.viewModel.getValue();
   }

   // Saves the bitmap as a JPEG into the shared Pictures collection
   public final void saveToGallery(Bitmap bitmap) {
      ContentResolver contentResolver = this.getContentResolver();
      Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
      Intrinsics.checkNotNullParameter(bitmap, "bitmap");
      ContentValues contentValues = new ContentValues();
      // These columns are the MediaStore keys for MIME type, date added and date taken.
      contentValues.put("mime_type", "image/jpeg");
      contentValues.put("date_added", System.currentTimeMillis());
      contentValues.put("datetaken", System.currentTimeMillis());
      int sdkInt = Build.VERSION.SDK_INT;
      // The relative_path column exists only from API 29, so older versions omit it and use the
      // default location.
      if (sdkInt >= 29) {
         contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
      }

      try {
         // API 29 and later insert into the "external_primary" volume; older versions use
         // EXTERNAL_CONTENT_URI. A null row becomes an IOException, which ends in the error toast.
         Uri uri = contentResolver.insert(sdkInt >= 29
               ? MediaStore.Images.Media.getContentUri("external_primary")
               : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
         if (uri == null) {
            throw new IOException("Failed to create new MediaStore record.");
         }

         OutputStream stream = contentResolver.openOutputStream(uri);
         // When no stream is available nothing is written and control goes straight to the close
         // call.
         if (stream != null) {
            try {
               // Quality 100. If compression fails or throws, the stream is handled and the error
               // rethrown into the outer catch.
               if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                  throw new IOException("Failed to write the image.");
               }
            } catch (Throwable e) {
               kotlin.io.CloseableKt.closeFinally(stream, e);
               throw e;
            }
         }

         // On the success path this closes the stream; Kotlin's closeFinally on a null stream does
         // nothing.
         kotlin.io.CloseableKt.closeFinally(stream, null);
         if (sdkInt >= 29) {
            contentValues.clear();
            // From API 29, setting is_pending to 0 publishes the row so other apps can see the
            // image.
            contentValues.put("is_pending", 0);
            contentResolver.update(uri, contentValues, null, null);
         }
      } catch (Exception e) {
         e.printStackTrace();
         // A failed save says so and stops here. Duration 0 is Toast.LENGTH_SHORT.
         Toast.makeText(this.getApplicationContext(), this.getResources().getString(R.string.err_general), 0).show();
         return;
      }

      // Reached only when the save succeeded. Duration 0 is Toast.LENGTH_SHORT.
      Toast.makeText(this.getApplicationContext(), this.getResources().getString(2131886407), 0).show();
      AnalyticsLogger.logEvent("zz_saved_into_gallery");
      BannerAdManager adsManager = BannerAdManager.instance;
      if (adsManager != null) {
         // The interstitial is shown only when BannerAdManager has an instance, with
         // InterstitialCallback built from this activity.
         adsManager.showInterstitial(this, new InterstitialCallback(this, 18));
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ImageViewerBinding inflated = ImageViewerBinding.inflate(this.getLayoutInflater());
      this.binding = inflated;
      if (inflated == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      this.setContentView(inflated.getRoot());
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      this.binding.setLifecycleOwner(this);
      // With no intent or no list the pager stays empty, but the three buttons are still wired
      // below.
      if (this.getIntent() != null) {
         Serializable serializableExtra = this.getIntent().getSerializableExtra("similarImages");
         ArrayList images;
         if (serializableExtra instanceof ArrayList) {
            images = (ArrayList)serializableExtra;
         } else {
            images = null;
         }

         // The start index defaults to 0 and is not checked against the list size.
         int current = this.getIntent().getIntExtra("indexStartImages", 0);
         if (images != null) {
            this.getViewModel().mutableFavorites.setValue(images);
            FavoritesViewModel slideshowViewModel = this.getViewModel();
            Integer startIndex = current;
            // The index goes into the view model before any page change, so loadCurrentImage has a
            // position even if the user never swipes.
            slideshowViewModel.mutableCount.setValue(startIndex);
            ImageListAdapter adapter = new ImageListAdapter(images);
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            this.binding.viewPager.setAdapter(adapter);
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // Three pages on each side of the current one are kept attached.
            this.binding.viewPager.setOffscreenPageLimit(3);
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ViewPager2 viewPager = this.binding.viewPager;
            SlideshowPageChangeListener pageChangeListener = new SlideshowPageChangeListener(this, images);
            // The callback is registered before setCurrentItem, so a jump to a nonzero start index
            // is reported to it.
            viewPager.registerOnPageChangeCallback(pageChangeListener);
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            this.binding.viewPager.setCurrentItem(current);
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            TextView textviewPage = this.binding.textviewPage;
            // The counter is 1-based: start index 2 with 5 images shows "3/5".
            current++;
            textviewPage.setText(current + "/" + images.size());
         }
      }

      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // The three buttons share SlideshowButtonListener: 0 for close, 1 for save, 2 for share.
      this.binding.btnClose.setOnClickListener(new SlideshowButtonListener(this, 0));
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      this.binding.btnSave.setOnClickListener(new SlideshowButtonListener(this, 1));
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      this.binding.btnShare.setOnClickListener(new SlideshowButtonListener(this, 2));
   }
}
