/*
 * One catalogue category: its name and its tools. Parcelable, so a whole category can travel as an
 * Intent extra; the Parcel constructor reads in the order writeToParcel writes.
 */
package com.ai.chatbot.grok.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Category implements Parcelable {
    String category;
    List<SubCategory> subcategories;

    public Category(String category, List<SubCategory> subcategories) {
        this.category = category;
        this.subcategories = subcategories;
    }

    protected Category(Parcel in) {
        category = in.readString();
        subcategories = in.createTypedArrayList(SubCategory.CREATOR);
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeTypedList(subcategories);
    }

    public String getCategory() {
        return category;
    }

    public List<SubCategory> getSubcategories() {
        return subcategories;
    }
}
