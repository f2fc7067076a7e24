/*
 * Provides static factories that inflate the content_main layout or wrap an already inflated view,
 * returning its binding. The overloads without a component pass null to the deprecated overloads.
 * Those hand R.layout.content_main to ViewDataBinding's inflateInternal or bind, so every path
 * gets the concrete subclass from the library's mapper.
 */
package solmenia.app.talrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import solmenia.app.talrerix.R;

public abstract class ContentMainBinding extends ViewDataBinding {
    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Passes a null root, so the overload below inflates with no parent and attachToRoot
        // false.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ContentMainBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, null, false, component);
    }

    public static ContentMainBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Nullable
    @Deprecated
    public static ContentMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the mapper returning a ContentMainBinding subclass for this layout
        // id; the result may be null, as the annotation allows.
        return (ContentMainBinding) bind(component, view, R.layout.content_main);
    }

    /**
     * Subclasses pass how many observable fields they track; SingleConstraintLayoutBinding passes
     * 0.
     */
    public ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
