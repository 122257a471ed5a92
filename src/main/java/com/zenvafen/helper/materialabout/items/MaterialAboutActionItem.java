/*
 * Holds one about-screen row, built through its Builder, with the text and sub-text each given as
 * a literal string or a string resource id. The getters resolve against a Context, and a non-zero
 * id wins over the string, so 0 means no resource. Only the sub-text can change after build.
 */
package com.zenvafen.helper.materialabout.items;

import android.content.Context;

/**
 * One row of a card: icon, text and sub-text (each given as a string or a string resource), and
 * the action run when the row is tapped.
 */
public class MaterialAboutActionItem {

    public interface OnClickAction {
        void onClick();
    }

    private final String text;
    private final int textRes;
    private String subText;
    private int subTextRes;
    private final int icon;
    /**
     * When null, the fragment sets no click listener and the row does nothing on tap.
     */
    private final OnClickAction onClickAction;

    private MaterialAboutActionItem(Builder builder) {
        text = builder.text;
        textRes = builder.textRes;
        subText = builder.subText;
        subTextRes = builder.subTextRes;
        icon = builder.icon;
        onClickAction = builder.onClickAction;
    }

    public void setSubText(String subText) {
        this.subText = subText;
        // Zeroing the id lets the new string show; otherwise a resource given at build time would
        // keep winning over it.
        this.subTextRes = 0;
    }

    public CharSequence getText(Context context) {
        // When built with both a string and a resource id, the resource's text is returned and the
        // string is ignored.
        return textRes != 0 ? context.getText(textRes) : text;
    }

    public CharSequence getSubText(Context context) {
        return subTextRes != 0 ? context.getText(subTextRes) : subText;
    }

    public int getIcon() {
        return icon;
    }

    public OnClickAction getOnClickAction() {
        return onClickAction;
    }

    public static class Builder {
        private String text;
        private int textRes;
        private String subText;
        private int subTextRes;
        private int icon;
        private OnClickAction onClickAction;

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder text(int textRes) {
            this.textRes = textRes;
            return this;
        }

        public Builder subText(String subText) {
            this.subText = subText;
            return this;
        }

        public Builder subText(int subTextRes) {
            this.subTextRes = subTextRes;
            return this;
        }

        public Builder icon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setOnClickAction(OnClickAction onClickAction) {
            this.onClickAction = onClickAction;
            return this;
        }

        public MaterialAboutActionItem build() {
            return new MaterialAboutActionItem(this);
        }
    }
}
