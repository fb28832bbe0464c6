/*
 * Bottom sheet that lists Constants.languages and saves the tapped index through PrefManager at
 * once, before the user presses done. The done button reports back only through the listener's
 * onCancel. didLanguageSelected is never called here, so the host must read the choice from
 * PrefManager.
 */
package com.ai.chatbot.grok.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.adapters.LanguageAdapter;
import com.ai.chatbot.grok.databinding.CustomLanguageBottomSheetBinding;
import com.ai.chatbot.grok.utils.Constants;
import com.ai.chatbot.grok.utils.PrefManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class LanguageBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = "AdvanceSettingBottomShe";
    private onItemClick onItemClick;
    Context context;

    CustomLanguageBottomSheetBinding binding;
    PrefManager prefManager;


    public interface onItemClick {
        void didLanguageSelected();

        void onCancel();
    }


    public static LanguageBottomSheet newInstance() {
        return new LanguageBottomSheet();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_language_bottom_sheet, container, false);

        // Uses the context saved in onAttach, which the fragment lifecycle runs before
        // onCreateView.
        prefManager = new PrefManager(context);

        LanguageAdapter adapter = new LanguageAdapter(context, Constants.languages);
        adapter.setOnLanguageClickListener(new LanguageAdapter.OnLanguageClickListener() {
            @Override
            public void onLanguageSelected(int position) {
                // The position is an index into Constants.languages and is saved immediately. Each
                // later tap overwrites it.
                prefManager.setLanguage(position);

            }
        });
        binding.recycler.setAdapter(adapter);

        // When no listener is set, done does nothing and this code leaves the sheet open.
        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onCancel();
                }
            }
        });


        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Replaces any earlier listener.
     */
    public void setOnItemClickListener(onItemClick onItemClickListener) {
        this.onItemClick = onItemClickListener;
    }

}
