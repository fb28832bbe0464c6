/*
 * Bottom sheet with three attachment choices, photos, camera and document, each passing its tap to
 * a listener the host sets through setOnItemClickListener. The sheet only reports the choice. It
 * never dismisses itself or acts on the choice, and when no listener is set every tap does
 * nothing.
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
import com.ai.chatbot.grok.databinding.CustomAttachmentLayoutBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ImageBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = "AdvanceSettingBottomShe";
    private onItemClick onItemClick;
    Context context;

    CustomAttachmentLayoutBinding binding;


    /**
     * Callbacks for the three buttons. The photos button maps to onGallery.
     */
    public interface onItemClick {
        void onCamera();

        void onGallery();

        void onDocument();
    }


    public static ImageBottomSheet newInstance() {
        return new ImageBottomSheet();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds the dialog with the TransparentBottomSheetDialog theme instead of the default
        // sheet style.
        return new BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_attachment_layout, container, false);

        binding.photos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the sheet be shown before a listener is set, or without one.
                if (onItemClick!=null){
                    onItemClick.onGallery();
                }

            }
        });

        binding.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick!=null){
                    onItemClick.onCamera();
                }
            }
        });

        binding.document.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick!=null){
                    onItemClick.onDocument();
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
     * Replaces any earlier listener. It must be set before the user taps, or the choices are not
     * reported.
     */
    public void setOnItemClickListener(onItemClick onItemClickListener) {
        this.onItemClick = onItemClickListener;
    }

}
