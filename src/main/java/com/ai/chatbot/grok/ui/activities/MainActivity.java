/*
 * The main screen: ChatFragment and ExploreFragment share one container and are switched by the
 * two bottom tabs with hide/show. The top bar opens the history, the options dialogue (model,
 * chat with context, reply language, premium) and a new chat, and shows the credits left today.
 */
package com.ai.chatbot.grok.ui.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.databinding.ActivityMainBinding;
import com.ai.chatbot.grok.databinding.CustomModelDialogueBinding;
import com.ai.chatbot.grok.ui.fragments.ChatFragment;
import com.ai.chatbot.grok.ui.fragments.ExploreFragment;
import com.ai.chatbot.grok.ui.fragments.LanguageBottomSheet;
import com.ai.chatbot.grok.utils.Constants;
import com.ai.chatbot.grok.utils.PrefManager;
import com.ai.chatbot.grok.utils.Utils;

/**
 * Both fragments stay in R.id.frame_layout for the activity's whole life and only their hidden
 * state changes, so each keeps its views and state across tab switches.
 */
public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;
    PrefManager prefManager;
    ChatFragment chatFragment;
    ExploreFragment exploreFragment;
    /**
     * Holds chatFragment or exploreFragment once init has run; showFragment compares taps against
     * it and setActiveTab colours the tabs from it.
     */
    Fragment activeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // With edge-to-edge enabled the layout draws under the status and navigation bars, so the
        // root is padded by their insets to keep content clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        prefManager = new PrefManager(this);
        init(savedInstanceState);
        setListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The premium screen or a new day may have changed what the top bar shows.
        updateText();
    }

    /**
     * The chat asks for media access through this activity, so the answer is handed on to it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        chatFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void init(Bundle savedInstanceState) {
        // On a first start both fragments are created. After recreation, such as a rotation, the
        // fragment manager has already restored them, and adding new ones would stack a second
        // pair in the container, so the restored ones are found by tag instead.
        if (savedInstanceState == null) {
            chatFragment = new ChatFragment();
            exploreFragment = new ExploreFragment();
            // Explore is added and hidden first and chat is added last, so the chat tab is what
            // shows on launch.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout, exploreFragment, "explore")
                    .hide(exploreFragment)
                    .add(R.id.frame_layout, chatFragment, "chat")
                    .commit();
            activeFragment = chatFragment;
        } else {
            chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag("chat");
            exploreFragment = (ExploreFragment) getSupportFragmentManager().findFragmentByTag("explore");
            // The restored hidden state decides the tab: if explore was left visible it stays
            // active, otherwise chat is.
            activeFragment = exploreFragment.isHidden() ? chatFragment : exploreFragment;
        }
        setActiveTab();
        binding.modelTxt.setText(prefManager.getModel());
    }

    public void setListeners() {
        binding.chatbotTab.setOnClickListener(v -> showFragment(chatFragment));
        binding.toolsTab.setOnClickListener(v -> showFragment(exploreFragment));
        binding.icHamber.setOnClickListener(v -> startActivity(new Intent(this, HistoryActivity.class)));
        binding.model.setOnClickListener(v -> showModelDialogue());
        binding.newChat.setOnClickListener(v -> {
            // A null conversation makes the chat start afresh; showFragment then brings the chat
            // tab forward if explore was showing.
            Constants.currentChat.setValue(null);
            showFragment(chatFragment);
        });
    }

    public void showFragment(Fragment fragment) {
        // A tap on the tab already showing commits no transaction and leaves the colours as they
        // are.
        if (fragment == activeFragment) {
            return;
        }
        // hide and show, unlike replace, keep the other fragment attached with its views, so
        // returning to it restores what it showed.
        getSupportFragmentManager().beginTransaction().hide(activeFragment).show(fragment).commit();
        activeFragment = fragment;
        setActiveTab();
    }

    public void setActiveTab() {
        int active = ContextCompat.getColor(this, R.color.black);
        int inactive = ContextCompat.getColor(this, R.color.grey_500);
        // With chat active, the chatbot icon and label turn black and the tools ones grey; with
        // explore active the two swap.
        boolean chat = activeFragment == chatFragment;
        binding.chatbotIcon.setColorFilter(chat ? active : inactive);
        binding.chatbotTv.setTextColor(chat ? active : inactive);
        binding.toolsIcon.setColorFilter(chat ? inactive : active);
        binding.toolsTv.setTextColor(chat ? inactive : active);
    }

    /**
     * Shows the answers left today; premium users have no limit, so they see no count.
     */
    public void updateText() {
        if (prefManager.getIsPremium()) {
            binding.creditLayout.setVisibility(View.GONE);
        } else {
            binding.creditLayout.setVisibility(View.VISIBLE);
            // The count is read under today's date key, so on a date other than the stored one it
            // shows the full DAILY_FREE_QUERIES of 5.
            binding.count.setText(String.valueOf(prefManager.getDayQueries(Utils.getDate())));
        }
    }

    public void showModelDialogue() {
        // A fresh dialogue is built on each tap, so it always reflects the current preferences.
        CustomModelDialogueBinding dialogueBinding = CustomModelDialogueBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogueBinding.getRoot()).create();
        // Colour 0 is fully transparent, so only the inflated layout's own background is seen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // Premium users see none of the four upgrade views; everyone else sees all four.
        int premiumVisibility = prefManager.getIsPremium() ? View.GONE : View.VISIBLE;
        dialogueBinding.premiumBg.setVisibility(premiumVisibility);
        dialogueBinding.superGrok.setVisibility(premiumVisibility);
        dialogueBinding.fkBlurView.setVisibility(premiumVisibility);
        dialogueBinding.upgrade.setVisibility(premiumVisibility);
        dialogueBinding.upgrade.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(this, PremiumActivity.class));
        });

        showModelChecks(dialogueBinding);
        // The rows match MODELS by index: the first row stores index 0, the second index 1.
        dialogueBinding.grok3.setOnClickListener(v -> selectModel(dialogueBinding, Constants.MODELS[0]));
        dialogueBinding.grok2.setOnClickListener(v -> selectModel(dialogueBinding, Constants.MODELS[1]));

        dialogueBinding.contextSwitch.setChecked(prefManager.getChatWithContext());
        // Each flip is saved at once; nothing more is written when the dialogue closes.
        dialogueBinding.contextSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> prefManager.setChatWithContext(isChecked));

        // The stored value is an index into Constants.languages, so for example a stored 2 shows
        // French.
        dialogueBinding.languageTxt.setText(Constants.languages.get(prefManager.getLanguage()));
        dialogueBinding.language.setOnClickListener(v -> showLanguageBottomSheet(dialogueBinding));
        dialog.show();
    }

    /**
     * Saves the choice, updates the top bar label and moves the check mark, leaving the dialogue
     * open.
     */
    public void selectModel(CustomModelDialogueBinding dialogueBinding, String model) {
        prefManager.setModel(model);
        binding.modelTxt.setText(model);
        showModelChecks(dialogueBinding);
    }

    public void showModelChecks(CustomModelDialogueBinding dialogueBinding) {
        String model = prefManager.getModel();
        // The check shows only on the row whose MODELS entry equals the stored string, so a stored
        // value matching neither leaves both rows unchecked.
        dialogueBinding.grok3Check.setVisibility(model.equals(Constants.MODELS[0]) ? View.VISIBLE : View.GONE);
        dialogueBinding.grok2Check.setVisibility(model.equals(Constants.MODELS[1]) ? View.VISIBLE : View.GONE);
    }

    /**
     * The sheet saves a tapped language at once; done closes it and the row shows the choice.
     */
    public void showLanguageBottomSheet(CustomModelDialogueBinding dialogueBinding) {
        LanguageBottomSheet languageBottomSheet = LanguageBottomSheet.newInstance();
        languageBottomSheet.setOnItemClickListener(new LanguageBottomSheet.onItemClick() {
            @Override
            public void didLanguageSelected() {
            }

            @Override
            public void onCancel() {
                languageBottomSheet.dismiss();
                // Re-reads the preference because the sheet stored whatever was tapped itself, so
                // the row shows the saved language rather than anything passed through this
                // listener.
                dialogueBinding.languageTxt.setText(Constants.languages.get(prefManager.getLanguage()));
            }
        });
        languageBottomSheet.show(getSupportFragmentManager(), LanguageBottomSheet.TAG);
    }
}
