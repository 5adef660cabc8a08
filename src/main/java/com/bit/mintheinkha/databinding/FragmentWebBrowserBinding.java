/*
 * Exposes typed references to the web browser layout's WebView, its progress bar, and an info
 * panel with an image and an error text. It also provides the static inflate and bind entry points
 * that create them through ViewDataBinding with R.layout.fragment_web_browser. The non-deprecated
 * overloads delegate to the deprecated ones with a null component, and each entry point casts the
 * library's result to this type.
 */
package com.bit.mintheinkha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bit.mintheinkha.R;

@SuppressWarnings("unchecked")
public abstract class FragmentWebBrowserBinding extends ViewDataBinding {
    public final WebView interWeb;
    public final ImageView ivInfo;
    public final ProgressBar loadingProgress;
    public final LinearLayout lyInfo;
    public final TextView tvErrorMessage;

    /**
     * Takes five views in alphabetical field order, and the constructor only stores them.
     */
    public FragmentWebBrowserBinding(DataBindingComponent _bindingComponent, View _root,
            WebView interWeb, ImageView ivInfo, ProgressBar loadingProgress, LinearLayout lyInfo,
            TextView tvErrorMessage) {
        // Zero observable fields to track.
        super(_bindingComponent, _root, 0);
        this.interWeb = interWeb;
        this.ivInfo = ivInfo;
        this.loadingProgress = loadingProgress;
        this.lyInfo = lyInfo;
        this.tvErrorMessage = tvErrorMessage;
    }

    @Deprecated
    public static FragmentWebBrowserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // attachToRoot decides whether the inflated view is added to root or is only given its
        // layout parameters.
        return (FragmentWebBrowserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_browser,
                root, attachToRoot, component);
    }

    public static FragmentWebBrowserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentWebBrowserBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached, with no parent layout parameters.
        return (FragmentWebBrowserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_browser,
                null, false, component);
    }

    public static FragmentWebBrowserBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentWebBrowserBinding bind(View view, Object component) {
        // Attaches to an existing tree that was inflated from this layout.
        return (FragmentWebBrowserBinding) ViewDataBinding.bind(component, view, R.layout.fragment_web_browser);
    }

    public static FragmentWebBrowserBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
}
