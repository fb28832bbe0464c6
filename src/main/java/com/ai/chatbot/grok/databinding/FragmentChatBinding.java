/*
 * Declares the typed binding for the chat fragment layout. It exposes the views for the banner ad
 * area (container, layout, AdView, close button and loading text), the chat RecyclerView, the
 * logo, and the input row with its EditText and its attach, mic, send and stop images, plus a
 * Lottie processing animation. An instance comes either from inflating R.layout.fragment_chat or
 * from binding an existing view of it. The overloads without a component forward to the deprecated
 * ones with DataBindingUtil's default component.
 */
package com.ai.chatbot.grok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;

public abstract class FragmentChatBinding extends ViewDataBinding {
    /**
     * The ad views adContainer, adLayout, adView, closeAd and loadingAd are all set at
     * construction and stay final, so code that shows or hides them changes their state, never the
     * references.
     */
    @NonNull
    public final RelativeLayout adContainer;
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final AdView adView;
    @NonNull
    public final ImageView attach;
    @NonNull
    public final RecyclerView chatRecycler;
    @NonNull
    public final ImageView closeAd;
    @NonNull
    public final RelativeLayout etLayout;
    @NonNull
    public final TextView loadingAd;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final ImageView mic;
    /**
     * This is the Lottie view for the processing state. It is a distinct field from send and stop,
     * so callers switch between them by visibility.
     */
    @NonNull
    public final LottieAnimationView processingAnimation;
    @NonNull
    public final EditText searchEt;
    @NonNull
    public final ImageView send;
    @NonNull
    public final ImageView stop;

    /**
     * There are fourteen views, taken in alphabetical field order, and a subclass must pass them
     * in exactly this order.
     */
    protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RelativeLayout adContainer, LinearLayout adLayout, AdView adView, ImageView attach,
                                  RecyclerView chatRecycler, ImageView closeAd, RelativeLayout etLayout, TextView loadingAd,
                                  ImageView logo, ImageView mic, LottieAnimationView processingAnimation, EditText searchEt,
                                  ImageView send, ImageView stop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adLayout = adLayout;
        this.adView = adView;
        this.attach = attach;
        this.chatRecycler = chatRecycler;
        this.closeAd = closeAd;
        this.etLayout = etLayout;
        this.loadingAd = loadingAd;
        this.logo = logo;
        this.mic = mic;
        this.processingAnimation = processingAnimation;
        this.searchEt = searchEt;
        this.send = send;
        this.stop = stop;
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // A fragment normally passes its container with attachToRoot false, so the fragment system
        // adds the view while the layout parameters still come from the container.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This uses a plain cast on inflateInternal's generic result instead of a type witness.
        // The outcome is the same FragmentChatBinding.
        return (FragmentChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root RelativeLayout's XML layout parameters are not
        // applied at this point.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        return (FragmentChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
    }

    @NonNull
    public static FragmentChatBinding bind(@NonNull View view) {
        // This reuses any binding already stored on the view, so binding the same fragment root
        // twice returns the same object.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_chat layout, or the layout lookup behind this
        // cast does not yield a FragmentChatBinding.
        return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
    }
}
