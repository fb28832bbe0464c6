/*
 * Shows a list of SubCategory items in a RecyclerView using one of two row layouts, picked once in
 * the constructor. Each row shows a title, a subtitle and an icon loaded by Glide. The same layout
 * value drives onCreateViewHolder and onBindViewHolder, so the holder type created always matches
 * the cast made at bind time. A single optional OnItemClickListener, set through
 * setOnItemClickListener, receives the tapped item.
 */
package com.ai.chatbot.grok.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.databinding.CustomToolAllItemBinding;
import com.ai.chatbot.grok.databinding.CustomToolItemBinding;
import com.ai.chatbot.grok.models.SubCategory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<SubCategory> subCategories;
    /**
     * 0 selects the custom_tool_item row and any other value selects custom_tool_all_item; no
     * setter exists, so the choice is fixed for the adapter's lifetime.
     */
    private int layout;
    public SubCategoryAdapter(Context context, List<SubCategory> data,  int layout) {
        this.context = context;
        // The list is kept by reference, not copied, so getItemCount and binding see later changes
        // the caller makes to that same list.
        this.subCategories = data;
        this.layout = layout;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       if(layout == 0){
           return new MyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_tool_item, parent, false));
       } else {
           return new AllItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_tool_all_item, parent, false));
       }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubCategory subCategory = subCategories.get(position);
         // This cast holds only because onCreateViewHolder used the same test; for example, layout
         // 1 created an AllItemViewHolder, so layout 1 also takes the else branch here.
         if(layout == 0){
             ((MyViewHolder)holder).bind(subCategory);
         } else {
             ((AllItemViewHolder) holder).bind(subCategory);
         }
         // A new listener is attached on every bind, so a recycled row reports the item it shows
         // now, not the one it showed before.
         holder.itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // The field is read at tap time, so a listener set after rows are bound still
                 // receives clicks; with none set, taps do nothing.
                 if (onItemClickListener != null) {
                     onItemClickListener.onClick(subCategory);
                 }
             }
         });
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        CustomToolItemBinding binding;
        public MyViewHolder(CustomToolItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SubCategory subCategory){
             binding.name.setText(subCategory.getToolTitle());
             binding.description.setText(subCategory.getToolSubtitle());
             // The icon address is the tool's icon name plus a .png suffix under a fixed
             // light-mode folder, so an icon name "chat" gives a path ending in
             // LightMode/chat.png.
             String image = "https://cdn.example/GrokTools/LightMode/" + subCategory.getToolIcon() + ".png";
             // DiskCacheStrategy.ALL keeps both the downloaded image and its resized form on disk,
             // so scrolling back to a row reuses the cached copy.
             Glide.with(context).load(image).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.icon);
        }

    }
    public class AllItemViewHolder extends RecyclerView.ViewHolder{
        CustomToolAllItemBinding binding;
        public AllItemViewHolder(CustomToolAllItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SubCategory subCategory){
            binding.name.setText(subCategory.getToolTitle());
            binding.description.setText(subCategory.getToolSubtitle());
            // Same address rule and caching as MyViewHolder; only the bound layout differs.
            String image = "https://cdn.example/GrokTools/LightMode/" + subCategory.getToolIcon() + ".png";
            Glide.with(context).load(image).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.icon);
        }

    }
    public interface OnItemClickListener {
        void onClick(SubCategory subCategory);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
