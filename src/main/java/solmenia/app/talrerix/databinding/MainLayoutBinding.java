/*
 * Exposes the main layout's drawer, navigation view, ad container and an included IdentifyBinding
 * as public final fields. It provides static inflate and bind factories tied to
 * R.layout.main_layout. Each convenience overload supplies a null binding component and forwards
 * to a deprecated overload. That overload calls inflateInternal or ViewDataBinding.bind and casts
 * the result to this type.
 */
package solmenia.app.talrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import solmenia.app.talrerix.R;

public abstract class MainLayoutBinding extends ViewDataBinding {

    @NonNull
    public final IdentifyBinding appBarMain;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final LinearLayout layoutAds;

    @NonNull
    public final com.google.android.material.navigation.NavigationView navView;

    /**
     * NavigationDrawerBinding passes 1 here, the slot it uses to observe appBarMain.
     */
    public MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IdentifyBinding appBarMain, DrawerLayout drawerLayout, LinearLayout layoutAds,
        NavigationView navView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.layoutAds = layoutAds;
        this.navView = navView;
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Ends in inflateInternal with no parent and attachToRoot false.
        return inflate(inflater, null);
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // A null root leaves the view detached whatever attachToRoot says.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MainLayoutBinding)inflateInternal(inflater, R.layout.main_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MainLayoutBinding)inflateInternal(inflater, R.layout.main_layout, null, false, bindingComponent);
    }

    @Deprecated
    public static MainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view against R.layout.main_layout; the component may be
        // null.
        return (MainLayoutBinding)bind(component, view, R.layout.main_layout);
    }

    public static MainLayoutBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
}
