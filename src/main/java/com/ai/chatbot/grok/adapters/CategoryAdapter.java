/*
 * Shows one row per category, with its name, a nested horizontal list of that category's
 * subcategories and a "see all" button. Taps on a subcategory and on "see all" both go to the
 * single OnItemClickListener set through setOnItemClickListener. If no listener is set, those taps
 * do nothing. Each bind builds a new SubCategoryAdapter, so a recycled row only ever shows the
 * current category's items.
 */
package com.ai.chatbot.grok.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.chatbot.grok.R;
import com.ai.chatbot.grok.databinding.CustomCategoryItemBinding;
import com.ai.chatbot.grok.models.Category;
import com.ai.chatbot.grok.models.SubCategory;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    private Context context;
    private List<Category> categories;
    private OnItemClickListener onItemClickListener;

    public CategoryAdapter(Context context, List<Category> data) {
        this.context = context;
        this.categories = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CustomCategoryItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.custom_category_item, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.bind(category);
    }


    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CustomCategoryItemBinding binding;
        public MyViewHolder(CustomCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The layout manager is set once, when the holder is created, because the holder is
            // reused across many categories. Only the inner adapter is swapped on each bind.
            binding.recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }

        public void bind(final Category category) {

            binding.name.setText(category.getCategory());

            // A fresh inner adapter is built on every bind, so a recycled row never keeps the
            // items of the category it showed before.
            SubCategoryAdapter adapter = new SubCategoryAdapter(context, category.getSubcategories(), 0);
            binding.recycler.setAdapter(adapter);

            adapter.setOnItemClickListener(new SubCategoryAdapter.OnItemClickListener() {
                @Override
                public void onClick(SubCategory subCategory) {
                    // The listener field is read when the tap happens, not at bind time, so a
                    // listener set after the rows were bound still receives the taps.
                    if (onItemClickListener != null) {
                        onItemClickListener.onToolClick(subCategory);
                    }
                }
            });

            binding.seeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onSeeAllClick(category);
                    }
                }
            });

            // "See all" is shown only when there are three or more subcategories. With 2 it is
            // GONE. Both branches set the visibility, because a recycled row would otherwise keep
            // the state from its previous category.
            if (category.getSubcategories().size() > 2){
                binding.seeAll.setVisibility(View.VISIBLE);
            } else {
                binding.seeAll.setVisibility(View.GONE);
            }

        }

    }

    public interface OnItemClickListener {
        void onToolClick(SubCategory subCategory);
        void onSeeAllClick(Category category);
    }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
