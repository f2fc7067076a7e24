/*
 * Declares the typed holder for one layout, exposing five views and a bindable MainViewModel field
 * that a concrete subclass assigns through setViewModel. All the static inflate and bind helpers
 * route to ViewDataBinding's inflateInternal or bind with the same layout resource id. The
 * overloads without a component argument forward null for it.
 */
package solmenia.app.talrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;
import app.plant.tasks.MainViewModel;

public abstract class IdentifyingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnRetake;

  @NonNull
  public final GifImageView gifIdentifying;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutAds;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The views are assigned once to final fields. _localFieldCount is passed straight to
   * ViewDataBinding, which sizes its observer slots from it.
   */
  public IdentifyingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, AppCompatButton btnRetake, GifImageView gifIdentifying,
      ImageView imageView, LinearLayout layoutAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnRetake = btnRetake;
    this.gifIdentifying = gifIdentifying;
    this.imageView = imageView;
    this.layoutAds = layoutAds;
  }

  /**
   * Left to the concrete subclass, which stores the model and schedules the rebind.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IdentifyingBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static IdentifyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to any
    // view group.
    return (IdentifyingBinding) ViewDataBinding.inflateInternal(inflater, 2131427358, null, false, component);
  }

  @NonNull
  public static IdentifyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static IdentifyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root.
    return (IdentifyingBinding) ViewDataBinding.inflateInternal(inflater, 2131427358, root, attachToRoot, component);
  }

  @NonNull
  public static IdentifyingBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static IdentifyingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated rather than inflating a new one, using the same layout
    // id as the inflate helpers.
    return (IdentifyingBinding) ViewDataBinding.bind(component, view, 2131427358);
  }
}
