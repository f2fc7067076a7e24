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

import contract.ActivityResultRequest;

import diskcache.CacheStrategies;

import solmenia.app.talrerix.databinding.ImageViewerBinding;
import solmenia.app.talrerix.model.SimilarImage;

import kotlinsupport.Intrinsics;
import kotlinsupport.KClassHolder;

import listeners.ScrollListener;

import loadexecutors.CallbackExecutors;

import requests.LoadTarget;

import result.PermissionLauncher;

import app.plant.tasks.FavoritesViewModel;

import viewmodels.ComponentContainer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Full-screen pager over the similar images, with close, save and share buttons.
 */
public final class SlideshowImageActivity extends BannerAdActivity {
   public static final int STABILITY;
   public ImageViewerBinding binding;
   public final ComponentContainer viewModel;
   public final PermissionLauncher permissionLauncher;

   static {
      STABILITY = 0;
   }

   public SlideshowImageActivity() {
      LazyValueSupplier factorySupplier = new LazyValueSupplier(this, 15);
      this.viewModel = new ComponentContainer(KClassHolder.getKClass(FavoritesViewModel.class), new LazyValueSupplier(this, 16), factorySupplier, new LazyValueSupplier(this, 17));
      ActivityResultRequest contract = new ActivityResultRequest(2);
      this.permissionLauncher = this.p(new ScrollListener(this, 10), contract);
   }

   // Loads the original of the current image as a bitmap, for sharing or saving
   public final void loadCurrentImage(boolean share) {
      ArrayList images = (ArrayList)this.getViewModel().similarImages.d();
      if (images == null) {
         return;
      }
      Integer index = (Integer)this.getViewModel().currentImageIndex.d();
      if (index != null) {
         int position = index;
         if (position < images.size() && ((SimilarImage)images.get(position)).getOriginal() != null) {
            RequestManager requestManager = Glide.b(this).d(this);
            Context context = requestManager.z;
            Glide glide = requestManager.y;
            // Loads the original as a Bitmap at high priority with the default disk-cache
            // strategy. The listener receives the share flag.
            RequestBuilder request = ((RequestBuilder)((RequestBuilder)new RequestBuilder(glide, requestManager, Bitmap.class, context).a(RequestManager.I)
                  .w(((SimilarImage)images.get(position)).getOriginal()).d(CacheStrategies.DEFAULT)).i(Priority.HIGH))
                  .q(new SlideshowImageLoadListener(share, this));
            LoadTarget target = new LoadTarget();
            request.u(target, target, request, CallbackExecutors.DEFAULT);
         }
      }
   }

   public final FavoritesViewModel getViewModel() {
      return (FavoritesViewModel)this.viewModel.getValue();
   }

   // Saves the bitmap as a JPEG into the shared Pictures collection
   public final void saveToGallery(Bitmap bitmap) {
      ContentResolver contentResolver = this.getContentResolver();
      Intrinsics.checkNotNullExpressionValue("getContentResolver(...)", contentResolver);
      Intrinsics.checkNotNullParameter("bitmap", bitmap);
      ContentValues contentValues = new ContentValues();
      contentValues.put("mime_type", "image/jpeg");
      contentValues.put("date_added", System.currentTimeMillis());
      contentValues.put("datetaken", System.currentTimeMillis());
      int sdkInt = Build.VERSION.SDK_INT;
      // From API 29, the image goes to Pictures through relative_path on the primary external
      // volume. Older versions insert into EXTERNAL_CONTENT_URI.
      if (sdkInt >= 29) {
         contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
      }

      try {
         Uri uri = contentResolver.insert(sdkInt >= 29
               ? MediaStore.Images.Media.getContentUri("external_primary")
               : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
         if (uri == null) {
            // Raised here so the catch below handles a failed insert the same way as a failed
            // write.
            throw new IOException("Failed to create new MediaStore record.");
         }

         OutputStream stream = contentResolver.openOutputStream(uri);
         if (stream != null) {
            try {
               // Quality 100. If compression throws, the stream is handled and the error rethrown
               // into the outer catch.
               bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            } catch (Throwable e) {
               com.bumptech.glide.d_2.i(stream, e);
               throw e;
            }
         }

         // Reached with a null stream too, when openOutputStream returned none.
         com.bumptech.glide.d_2.i(stream, null);
         if (sdkInt >= 29) {
            contentValues.clear();
            // Mark the record as no longer pending so other apps can see it.
            contentValues.put("is_pending", 0);
            contentResolver.update(uri, contentValues, null, null);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Runs whether or not the save succeeded, since failures above are only printed. Duration 0
      // is Toast.LENGTH_SHORT.
      Toast.makeText(this.getApplicationContext(), this.getResources().getString(2131886407), 0).show();
      AnalyticsLogger.logEvent("zz_saved_into_gallery");
      BannerAdManager adsManager = BannerAdManager.instance;
      if (adsManager != null) {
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
      if (this.getIntent() != null) {
         Serializable serializableExtra = this.getIntent().getSerializableExtra("similarImages");
         ArrayList images;
         if (serializableExtra instanceof ArrayList) {
            images = (ArrayList)serializableExtra;
         } else {
            images = null;
         }

         // The start index defaults to 0 when the extra is absent.
         int current = this.getIntent().getIntExtra("indexStartImages", 0);
         if (images != null) {
            this.getViewModel().mutableSimilarImages.k(images);
            FavoritesViewModel slideshowViewModel = this.getViewModel();
            Integer startIndex = current;
            slideshowViewModel.mutableCurrentImageIndex.k(startIndex);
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
            // Keeps three pages on each side of the current one attached.
            this.binding.viewPager.setOffscreenPageLimit(3);
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ViewPager2 viewPager = this.binding.viewPager;
            SlideshowPageChangeListener pageChangeListener = new SlideshowPageChangeListener(this, images);
            // Registers the page change callback on the pager
            ((ArrayList)viewPager.A.b).add(pageChangeListener);
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            // The pager takes the 0-based index, and the counter below shows it 1-based. For
            // example, index 2 of 5 images shows "3/5".
            this.binding.viewPager.setCurrentItem(current);
            if (this.binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            TextView textviewPage = this.binding.textviewPage;
            current++;
            textviewPage.setText(current + "/" + images.size());
         }
      }

      // The buttons are wired even when no images were passed.
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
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
