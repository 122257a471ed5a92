/*
 * Builds a card through its Builder from a title (a string or a resource id, a non-zero id taking
 * precedence), a title color where 0 keeps the layout's own color, and rows kept in the order
 * addItem was called.
 */
package com.zenvafen.helper.materialabout.model;

import android.content.Context;

import com.zenvafen.helper.materialabout.items.MaterialAboutActionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of rows.
 */
public class MaterialAboutCard {

    private final String title;
    private final int titleRes;
    private final int titleColor;
    private final List<MaterialAboutActionItem> items;

    private MaterialAboutCard(Builder builder) {
        title = builder.title;
        titleRes = builder.titleRes;
        titleColor = builder.titleColor;
        // The card keeps the builder's list itself rather than a copy, so items added to that
        // builder after build also show up in the card.
        items = builder.items;
    }

    public CharSequence getTitle(Context context) {
        return titleRes != 0 ? context.getText(titleRes) : title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public List<MaterialAboutActionItem> getItems() {
        // Returns the live list that the fragment iterates when binding.
        return items;
    }

    public static class Builder {
        private String title;
        private int titleRes;
        private int titleColor;
        private final List<MaterialAboutActionItem> items = new ArrayList<>();

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder titleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder addItem(MaterialAboutActionItem item) {
            items.add(item);
            return this;
        }

        public MaterialAboutCard build() {
            return new MaterialAboutCard(this);
        }
    }
}
