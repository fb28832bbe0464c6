/*
 * Resolves a layout resource id plus its inflated root view into a binding object, and answers the
 * reverse lookups the binding library asks for. getDataBinder narrows the resource id to a small
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the
 * single tag string that layout expects before constructing the binding. getLayoutId runs the
 * other way, from tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString names a
 * BR id through InnerBrLookup. All tables are static, filled once by static initializers and only
 * read afterwards, and collectDependencies supplies one further mapper.
 */
package com.ai.chatbot.grok;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.chatbot.grok.databinding.ActivityExploreToolBindingImpl;
import com.ai.chatbot.grok.databinding.ActivityHistoryBindingImpl;
import com.ai.chatbot.grok.databinding.ActivityMainBindingImpl;
import com.ai.chatbot.grok.databinding.ActivityPremiumBindingImpl;
import com.ai.chatbot.grok.databinding.ActivitySeeAllCategoriesBindingImpl;
import com.ai.chatbot.grok.databinding.ActivitySettingsBindingImpl;
import com.ai.chatbot.grok.databinding.ActivitySplashBindingImpl;
import com.ai.chatbot.grok.databinding.CustomAttachmentLayoutBindingImpl;
import com.ai.chatbot.grok.databinding.CustomCategoryItemBindingImpl;
import com.ai.chatbot.grok.databinding.CustomCategoryTextItemBindingImpl;
import com.ai.chatbot.grok.databinding.CustomChatbotMessageItemBindingImpl;
import com.ai.chatbot.grok.databinding.CustomHistoryItemBindingImpl;
import com.ai.chatbot.grok.databinding.CustomLanguageBottomSheetBindingImpl;
import com.ai.chatbot.grok.databinding.CustomLanguageItemBindingImpl;
import com.ai.chatbot.grok.databinding.CustomModelDialogueBindingImpl;
import com.ai.chatbot.grok.databinding.CustomMyMessageItemBindingImpl;
import com.ai.chatbot.grok.databinding.CustomOptionLayoutBindingImpl;
import com.ai.chatbot.grok.databinding.CustomRenameDialogueBindingImpl;
import com.ai.chatbot.grok.databinding.CustomToolAllItemBindingImpl;
import com.ai.chatbot.grok.databinding.CustomToolItemBindingImpl;
import com.ai.chatbot.grok.databinding.FragmentChatBindingImpl;
import com.ai.chatbot.grok.databinding.FragmentExploreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout must appear in three places that stay in step: a local constant with its
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. A layout missing from one of them either gets null from getDataBinder or 0
 * from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 22 without gaps, and 0 is never used because SparseIntArray.get
   * returns 0 for a missing key, so every constant must stay positive and distinct.
   */
  private static final int LAYOUT_ACTIVITYEXPLORETOOL = 1;

  private static final int LAYOUT_ACTIVITYHISTORY = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPREMIUM = 4;

  private static final int LAYOUT_ACTIVITYSEEALLCATEGORIES = 5;

  private static final int LAYOUT_ACTIVITYSETTINGS = 6;

  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_CUSTOMATTACHMENTLAYOUT = 8;

  private static final int LAYOUT_CUSTOMCATEGORYITEM = 9;

  private static final int LAYOUT_CUSTOMCATEGORYTEXTITEM = 10;

  private static final int LAYOUT_CUSTOMCHATBOTMESSAGEITEM = 11;

  private static final int LAYOUT_CUSTOMHISTORYITEM = 12;

  private static final int LAYOUT_CUSTOMLANGUAGEBOTTOMSHEET = 13;

  private static final int LAYOUT_CUSTOMLANGUAGEITEM = 14;

  private static final int LAYOUT_CUSTOMMODELDIALOGUE = 15;

  private static final int LAYOUT_CUSTOMMYMESSAGEITEM = 16;

  private static final int LAYOUT_CUSTOMOPTIONLAYOUT = 17;

  private static final int LAYOUT_CUSTOMRENAMEDIALOGUE = 18;

  private static final int LAYOUT_CUSTOMTOOLALLITEM = 19;

  private static final int LAYOUT_CUSTOMTOOLITEM = 20;

  private static final int LAYOUT_FRAGMENTCHAT = 21;

  private static final int LAYOUT_FRAGMENTEXPLORE = 22;

  /**
   * Maps R.layout ids, whose values come from the resource build, to the compact constants above.
   * The initial capacity of 22 equals the number of entries the static block puts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each put pairs one layout resource with its constant. If the same resource id were put
    // twice, only the last constant written would be kept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.activity_explore_tool, LAYOUT_ACTIVITYEXPLORETOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.activity_see_all_categories, LAYOUT_ACTIVITYSEEALLCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.custom_attachment_layout, LAYOUT_CUSTOMATTACHMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.custom_category_item, LAYOUT_CUSTOMCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.custom_category_text_item, LAYOUT_CUSTOMCATEGORYTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.custom_chatbot_message_item, LAYOUT_CUSTOMCHATBOTMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.custom_history_item, LAYOUT_CUSTOMHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.custom_language_bottom_sheet, LAYOUT_CUSTOMLANGUAGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.custom_language_item, LAYOUT_CUSTOMLANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.custom_model_dialogue, LAYOUT_CUSTOMMODELDIALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.custom_my_message_item, LAYOUT_CUSTOMMYMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.custom_option_layout, LAYOUT_CUSTOMOPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.custom_rename_dialogue, LAYOUT_CUSTOMRENAMEDIALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.custom_tool_all_item, LAYOUT_CUSTOMTOOLALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.custom_tool_item, LAYOUT_CUSTOMTOOLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ai.chatbot.grok.R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
  }

  /**
   * Returns null when layoutId is not one of the 22 known layouts. It throws when the root view's
   * tag is missing or does not name the expected layout variant. Otherwise it returns a new
   * binding built from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId comes back as 0, which skips the whole block and ends at the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read and checked before the switch. A view with no tag therefore fails with
      // RuntimeException even for a known layout, before any per-layout comparison runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a layoutId equal to R.layout.fragment_chat gives 21. Case LAYOUT_FRAGMENTCHAT
      // compares the tag with "layout/fragment_chat_0" and, on a match, returns a
      // FragmentChatBindingImpl. Any other tag, such as one naming a different layout, throws
      // IllegalArgumentException quoting the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEXPLORETOOL: {
          // equals is called on the literal, so a tag of any type is accepted as input, and only
          // the exact string matches.
          if ("layout/activity_explore_tool_0".equals(tag)) {
            return new ActivityExploreToolBindingImpl(component, view);
          }
          // Each case ends in either a return or a throw, so no case falls through to the next.
          throw new IllegalArgumentException("The tag for activity_explore_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUM: {
          if ("layout/activity_premium_0".equals(tag)) {
            return new ActivityPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEEALLCATEGORIES: {
          if ("layout/activity_see_all_categories_0".equals(tag)) {
            return new ActivitySeeAllCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_see_all_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMATTACHMENTLAYOUT: {
          if ("layout/custom_attachment_layout_0".equals(tag)) {
            return new CustomAttachmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_attachment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCATEGORYITEM: {
          if ("layout/custom_category_item_0".equals(tag)) {
            return new CustomCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCATEGORYTEXTITEM: {
          if ("layout/custom_category_text_item_0".equals(tag)) {
            return new CustomCategoryTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_category_text_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCHATBOTMESSAGEITEM: {
          if ("layout/custom_chatbot_message_item_0".equals(tag)) {
            return new CustomChatbotMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_chatbot_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMHISTORYITEM: {
          if ("layout/custom_history_item_0".equals(tag)) {
            return new CustomHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMLANGUAGEBOTTOMSHEET: {
          if ("layout/custom_language_bottom_sheet_0".equals(tag)) {
            return new CustomLanguageBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_language_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMLANGUAGEITEM: {
          if ("layout/custom_language_item_0".equals(tag)) {
            return new CustomLanguageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_language_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMMODELDIALOGUE: {
          if ("layout/custom_model_dialogue_0".equals(tag)) {
            return new CustomModelDialogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_model_dialogue is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMMYMESSAGEITEM: {
          if ("layout/custom_my_message_item_0".equals(tag)) {
            return new CustomMyMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_my_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMOPTIONLAYOUT: {
          if ("layout/custom_option_layout_0".equals(tag)) {
            return new CustomOptionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_option_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMRENAMEDIALOGUE: {
          if ("layout/custom_rename_dialogue_0".equals(tag)) {
            return new CustomRenameDialogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_rename_dialogue is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTOOLALLITEM: {
          if ("layout/custom_tool_all_item_0".equals(tag)) {
            return new CustomToolAllItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tool_all_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTOOLITEM: {
          if ("layout/custom_tool_item_0".equals(tag)) {
            return new CustomToolItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tool_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORE: {
          if ("layout/fragment_explore_0".equals(tag)) {
            return new FragmentExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
        }
      }
    }
    // Only an id with no entry in INTERNAL_LAYOUT_ID_LOOKUP reaches this line. Every known id
    // lands on a case that returns or throws.
    return null;
  }

  /**
   * In this multi-view variant, a null or empty array returns null before any lookup. For a known
   * layoutId only views[0] is inspected, and its tag must be non-null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layoutId whose first view carries a tag still ends at
      // the null return below. No layout gets a binding through this method.
      switch(localizedLayoutId) {
      }
    }
    // Reached for unknown ids and, because the switch above is empty, for every known id whose
    // first view is tagged.
    return null;
  }

  /**
   * Does the inverse of the tag checks above: a tag such as "layout/activity_main_0" becomes
   * R.layout.activity_main. It uses 0 as the not-found value.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that holder class is not
    // loaded by such a call.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is turned into 0 here instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks up a BR id by its integer value: 1 gives "responseCompleted" and 0 gives "_all". Any
    // other id gets null, which SparseArray.get returns for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on every call, sized for its single entry: the base adapters mapper from
    // androidx.databinding.library.baseAdapters.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder's table is built by its static initializer the first time sKeys is read, which is
   * the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Keys must equal the BR constants: 0 for _all and 1 for responseCompleted. A BR id added
     * without a matching put here makes convertBrIdToString return null for it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "responseCompleted");
    }
  }

  /**
   * Loaded on the first getLayoutId call with a non-null tag. Each key is the same tag string that
   * the matching getDataBinder case compares against, so the two must match character for
   * character.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the same 22 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead of by
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Every tag here ends in _0, the only variant any layout has in this mapper. A tag with
      // another suffix is absent from the map, so getLayoutId returns 0 for it.
      sKeys.put("layout/activity_explore_tool_0", com.ai.chatbot.grok.R.layout.activity_explore_tool);
      sKeys.put("layout/activity_history_0", com.ai.chatbot.grok.R.layout.activity_history);
      sKeys.put("layout/activity_main_0", com.ai.chatbot.grok.R.layout.activity_main);
      sKeys.put("layout/activity_premium_0", com.ai.chatbot.grok.R.layout.activity_premium);
      sKeys.put("layout/activity_see_all_categories_0", com.ai.chatbot.grok.R.layout.activity_see_all_categories);
      sKeys.put("layout/activity_settings_0", com.ai.chatbot.grok.R.layout.activity_settings);
      sKeys.put("layout/activity_splash_0", com.ai.chatbot.grok.R.layout.activity_splash);
      sKeys.put("layout/custom_attachment_layout_0", com.ai.chatbot.grok.R.layout.custom_attachment_layout);
      sKeys.put("layout/custom_category_item_0", com.ai.chatbot.grok.R.layout.custom_category_item);
      sKeys.put("layout/custom_category_text_item_0", com.ai.chatbot.grok.R.layout.custom_category_text_item);
      sKeys.put("layout/custom_chatbot_message_item_0", com.ai.chatbot.grok.R.layout.custom_chatbot_message_item);
      sKeys.put("layout/custom_history_item_0", com.ai.chatbot.grok.R.layout.custom_history_item);
      sKeys.put("layout/custom_language_bottom_sheet_0", com.ai.chatbot.grok.R.layout.custom_language_bottom_sheet);
      sKeys.put("layout/custom_language_item_0", com.ai.chatbot.grok.R.layout.custom_language_item);
      sKeys.put("layout/custom_model_dialogue_0", com.ai.chatbot.grok.R.layout.custom_model_dialogue);
      sKeys.put("layout/custom_my_message_item_0", com.ai.chatbot.grok.R.layout.custom_my_message_item);
      sKeys.put("layout/custom_option_layout_0", com.ai.chatbot.grok.R.layout.custom_option_layout);
      sKeys.put("layout/custom_rename_dialogue_0", com.ai.chatbot.grok.R.layout.custom_rename_dialogue);
      sKeys.put("layout/custom_tool_all_item_0", com.ai.chatbot.grok.R.layout.custom_tool_all_item);
      sKeys.put("layout/custom_tool_item_0", com.ai.chatbot.grok.R.layout.custom_tool_item);
      sKeys.put("layout/fragment_chat_0", com.ai.chatbot.grok.R.layout.fragment_chat);
      sKeys.put("layout/fragment_explore_0", com.ai.chatbot.grok.R.layout.fragment_explore);
    }
  }
}
