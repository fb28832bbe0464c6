/*
 * Declares the typed binding for the explore fragment layout. It exposes a banner ad area
 * (container, layout, AdView, close button and loading text) and two RecyclerViews, category and
 * recycler. An instance comes either from inflating R.layout.fragment_explore or from binding an
 * existing view of that layout. The public overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which call inflateInternal or bind and cast the
 * result.
 */
package com.ai.chatbot.grok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.chatbot.grok.R;
import com.google.android.gms.ads.AdView;

public abstract class FragmentExploreBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout adContainer;
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final AdView adView;
    /**
     * This list and recycler are separate RecyclerView instances, so each needs its own adapter
     * and layout manager.
     */
    @NonNull
    public final RecyclerView category;
    @NonNull
    public final ImageView closeAd;
    @NonNull
    public final TextView loadingAd;
    @NonNull
    public final RecyclerView recycler;

    /**
     * Seven views are taken in alphabetical field order. A subclass must match this order and pass
     * the count of fields it observes.
     */
    protected FragmentExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RelativeLayout adContainer, LinearLayout adLayout, AdView adView, RecyclerView category,
                                     ImageView closeAd, TextView loadingAd, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.adView = adView;
        this.category = category;
        this.closeAd = closeAd;
        this.loadingAd = loadingAd;
        this.recycler = recycler;
    }

    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // For a fragment, passing the container with attachToRoot false lets the fragment system
        // add the view later while still using the container's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic result of inflateInternal is cast directly to FragmentExploreBinding, based
        // on the layout ID.
        return (FragmentExploreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_explore, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root's XML layout parameters are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        return (FragmentExploreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_explore, null, false, component);
    }

    @NonNull
    public static FragmentExploreBinding bind(@NonNull View view) {
        // If the view already carries a binding, it is returned. Otherwise the view must be a
        // fragment_explore root for a new binding to be built.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentExploreBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentExploreBinding)bind(component, view, R.layout.fragment_explore);
    }
}
