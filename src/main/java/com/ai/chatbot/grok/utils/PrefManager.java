/*
 * The app's stored settings: the premium flag and plan, the answers left for a day, the reply
 * language, the model and the context switch, and the plan prices.
 */
package com.ai.chatbot.grok.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    private final SharedPreferences preferences;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public boolean getIsPremium() {
        return preferences.getBoolean("is_premium", false);
    }

    public void setIsPremium(boolean isPremium) {
        preferences.edit().putBoolean("is_premium", isPremium).apply();
    }

    /**
     * The answers left on the given date; a date other than the stored one starts with the daily
     * allowance.
     */
    public int getDayQueries(String date) {
        if (!date.equals(preferences.getString("query_date", ""))) {
            return Constants.DAILY_FREE_QUERIES;
        }
        return preferences.getInt("day_queries", Constants.DAILY_FREE_QUERIES);
    }

    public void setDayQueries(String date, int queries) {
        preferences.edit().putString("query_date", date).putInt("day_queries", queries).apply();
    }

    /**
     * An index into Constants.languages.
     */
    public int getLanguage() {
        return preferences.getInt("language", 0);
    }

    public void setLanguage(int language) {
        preferences.edit().putInt("language", language).apply();
    }

    public String getModel() {
        return preferences.getString("model", Constants.MODELS[0]);
    }

    public void setModel(String model) {
        preferences.edit().putString("model", model).apply();
    }

    public boolean getChatWithContext() {
        return preferences.getBoolean("chat_with_context", true);
    }

    public void setChatWithContext(boolean chatWithContext) {
        preferences.edit().putBoolean("chat_with_context", chatWithContext).apply();
    }

    public String getPlan() {
        return preferences.getString("plan", "");
    }

    public void setPlan(String plan) {
        preferences.edit().putString("plan", plan).apply();
    }

    public void setRestore(boolean restore) {
        preferences.edit().putBoolean("restore", restore).apply();
    }

    /**
     * Prices as shown, e.g. "$2.99"; empty while none is stored.
     */
    public String getWeeklyPrice() {
        return preferences.getString("weekly_price", "");
    }

    public String getMonthlyPrice() {
        return preferences.getString("monthly_price", "");
    }

    public String getYearlyPrice() {
        return preferences.getString("yearly_price", "");
    }

    /**
     * The same prices as plain numbers, e.g. "2.99", for working out discounts.
     */
    public String getWeeklyPriceAmount() {
        return preferences.getString("weekly_price2", "");
    }

    public String getMonthlyPriceAmount() {
        return preferences.getString("monthly_price2", "");
    }

    public String getYearlyPriceAmount() {
        return preferences.getString("yearly_price2", "");
    }
}
