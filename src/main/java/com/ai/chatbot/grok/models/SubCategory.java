/*
 * Describes one tool: an icon name, the texts shown on its screen, a prompt prefix and a system
 * instruction. It is Parcelable, so a whole tool can be passed between screens as an Intent extra.
 * The Parcel constructor reads the seven strings in exactly the order writeToParcel writes them,
 * and these two methods must change together.
 */
package com.ai.chatbot.grok.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SubCategory implements Parcelable {
    String toolIcon;
    String toolTitle;
    String toolSubtitle;
    String placeholderQuestion;
    String actionButtonText;
    String toolPrompt;
    String systemInstruction;
    /**
     * Leaves every field null until the setters fill them in.
     */
    public SubCategory(){}
    public SubCategory(String toolIcon, String toolTitle, String toolSubtitle,
                       String placeholderQuestion, String actionButtonText,
                       String toolPrompt, String systemInstruction) {
        this.toolIcon = toolIcon;
        this.toolTitle = toolTitle;
        this.toolSubtitle = toolSubtitle;
        this.placeholderQuestion = placeholderQuestion;
        this.actionButtonText = actionButtonText;
        this.toolPrompt = toolPrompt;
        this.systemInstruction = systemInstruction;
    }

    /**
     * The read order must match writeToParcel. Every field is a String, so swapping two reads
     * raises no error and quietly puts, for example, the title into the subtitle.
     */
    protected SubCategory(Parcel in) {
        toolIcon = in.readString();
        toolTitle = in.readString();
        toolSubtitle = in.readString();
        placeholderQuestion = in.readString();
        actionButtonText = in.readString();
        toolPrompt = in.readString();
        systemInstruction = in.readString();
    }

    /**
     * Android finds this factory by its public static name CREATOR when it rebuilds a SubCategory
     * from a Parcel.
     */
    public static final Creator<SubCategory> CREATOR = new Creator<SubCategory>() {
        @Override
        public SubCategory createFromParcel(Parcel in) {
            return new SubCategory(in);
        }

        @Override
        public SubCategory[] newArray(int size) {
            return new SubCategory[size];
        }
    };

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * writeString also writes null fields, and readString returns them as null, so unset fields
     * survive the round trip.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toolIcon);
        dest.writeString(toolTitle);
        dest.writeString(toolSubtitle);
        dest.writeString(placeholderQuestion);
        dest.writeString(actionButtonText);
        dest.writeString(toolPrompt);
        dest.writeString(systemInstruction);
    }

    /**
     * Only a name; ExploreToolActivity appends it and ".png" to a fixed base path to load the
     * icon.
     */
    public String getToolIcon() {
        return toolIcon;
    }

    public void setToolIcon(String toolIcon) {
        this.toolIcon = toolIcon;
    }

    public String getToolTitle() {
        return toolTitle;
    }

    public void setToolTitle(String toolTitle) {
        this.toolTitle = toolTitle;
    }

    public String getToolSubtitle() {
        return toolSubtitle;
    }

    public void setToolSubtitle(String toolSubtitle) {
        this.toolSubtitle = toolSubtitle;
    }

    public String getPlaceholderQuestion() {
        return placeholderQuestion;
    }

    public void setPlaceholderQuestion(String placeholderQuestion) {
        this.placeholderQuestion = placeholderQuestion;
    }

    public String getActionButtonText() {
        return actionButtonText;
    }

    public void setActionButtonText(String actionButtonText) {
        this.actionButtonText = actionButtonText;
    }

    /**
     * ExploreToolActivity puts this text, then a space, in front of the user's input in the user
     * message.
     */
    public String getToolPrompt() {
        return toolPrompt;
    }

    public void setToolPrompt(String toolPrompt) {
        this.toolPrompt = toolPrompt;
    }

    /**
     * Sent as the "system" message that opens every request made with this tool.
     */
    public String getSystemInstruction() {
        return systemInstruction;
    }

    public void setSystemInstruction(String systemInstruction) {
        this.systemInstruction = systemInstruction;
    }
}
