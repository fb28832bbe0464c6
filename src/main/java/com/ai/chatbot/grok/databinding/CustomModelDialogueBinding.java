/*
 * Collects the twenty-three named views of the custom_model_dialogue layout into final fields, so
 * dialog code can reach them without lookups by id. The fields come in sets by name: grok2 and
 * grok3 each have a container, check icon, title and text, while chatWithContext and language each
 * have a container, title and text. The rest are single views such as contextSwitch, the
 * FKBlurView and the upgrade Button. Instances come from the static inflate and bind methods; a
 * subclass passes the views to the protected constructor in the order of its parameters.
 */
package com.ai.chatbot.grok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.chatbot.grok.R;
import com.github.furkankaplan.fkblurview.FKBlurView;
import com.google.android.material.materialswitch.MaterialSwitch;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class CustomModelDialogueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowNext;

  @NonNull
  public final RelativeLayout chatWithContext;

  @NonNull
  public final TextView chatWithContextTitle;

  @NonNull
  public final TextView chatWithContextTxt;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final MaterialSwitch contextSwitch;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final FKBlurView fkBlurView;

  @NonNull
  public final RelativeLayout grok2;

  @NonNull
  public final ImageView grok2Check;

  @NonNull
  public final TextView grok2Title;

  @NonNull
  public final TextView grok2Txt;

  @NonNull
  public final RelativeLayout grok3;

  @NonNull
  public final ImageView grok3Check;

  @NonNull
  public final TextView grok3Title;

  @NonNull
  public final TextView grok3Txt;

  @NonNull
  public final RelativeLayout language;

  @NonNull
  public final TextView languageTitle;

  @NonNull
  public final TextView languageTxt;

  @NonNull
  public final RelativeLayout premiumBg;

  // A RelativeLayout that the layout names root. It is distinct from the _root view given to the
  // constructor, which getRoot() returns, and from the root parent parameter of the static inflate
  // methods.
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView superGrok;

  @NonNull
  public final Button upgrade;

  // Each parameter is assigned to the field with the same name; a subclass that swapped two views
  // of the same type, such as two TextViews, would still compile but would expose the wrong view
  // under each name.
  protected CustomModelDialogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowNext, RelativeLayout chatWithContext, TextView chatWithContextTitle,
      TextView chatWithContextTxt, LinearLayout clickLayout, MaterialSwitch contextSwitch,
      RelativeLayout dataLayout, FKBlurView fkBlurView, RelativeLayout grok2,
      ImageView grok2Check, TextView grok2Title, TextView grok2Txt, RelativeLayout grok3,
      ImageView grok3Check, TextView grok3Title, TextView grok3Txt, RelativeLayout language,
      TextView languageTitle, TextView languageTxt, RelativeLayout premiumBg, RelativeLayout root,
      TextView superGrok, Button upgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowNext = arrowNext;
    this.chatWithContext = chatWithContext;
    this.chatWithContextTitle = chatWithContextTitle;
    this.chatWithContextTxt = chatWithContextTxt;
    this.clickLayout = clickLayout;
    this.contextSwitch = contextSwitch;
    this.dataLayout = dataLayout;
    this.fkBlurView = fkBlurView;
    this.grok2 = grok2;
    this.grok2Check = grok2Check;
    this.grok2Title = grok2Title;
    this.grok2Txt = grok2Txt;
    this.grok3 = grok3;
    this.grok3Check = grok3Check;
    this.grok3Title = grok3Title;
    this.grok3Txt = grok3Txt;
    this.language = language;
    this.languageTitle = languageTitle;
    this.languageTxt = languageTxt;
    this.premiumBg = premiumBg;
    this.root = root;
    this.superGrok = superGrok;
    this.upgrade = upgrade;
  }

  @NonNull
  public static CustomModelDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomModelDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches inflateInternal with R.layout.custom_model_dialogue; a null root
    // together with attachToRoot true returns the view unattached.
    return ViewDataBinding.<CustomModelDialogueBinding>inflateInternal(inflater, R.layout.custom_model_dialogue, root, attachToRoot, component);
  }

  @NonNull
  public static CustomModelDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomModelDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomModelDialogueBinding>inflateInternal(inflater, R.layout.custom_model_dialogue, null, false, component);
  }

  public static CustomModelDialogueBinding bind(@NonNull View view) {
    // For a view tree already inflated from custom_model_dialogue, wraps it using the default
    // component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomModelDialogueBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomModelDialogueBinding)bind(component, view, R.layout.custom_model_dialogue);
  }
}
