// Replacement for the app's fork of the kennyc bottom-sheet library: a dialog at the bottom of the
// screen that lists a menu's items with their icons and titles, reports the tapped item and its
// closing, and, when setAd was called, shows an ad slot that the injected ads delegate fills.
package com.kennyc.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.MenuRes;
import androidx.annotation.StyleRes;

import com.kennyc.bottomsheet.ads.BottomSheetAdsDelegate;
import com.kennyc.bottomsheet.di.AppWithBottomSheet;
import com.kennyc.bottomsheet.menu.BottomSheetMenu;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;

import javax.inject.Inject;

public class BottomSheet extends Dialog {

    public static final int DISMISS_EVENT_MANUAL = 0;
    public static final int DISMISS_EVENT_ITEM_SELECTED = 1;

    @Inject
    BottomSheetAdsDelegate adsDelegate;

    private final Builder builder;
    private NativeAdMediationDelegate nativeAd;
    private int dismissEvent = DISMISS_EVENT_MANUAL;

    private BottomSheet(Builder builder) {
        super(builder.context, builder.style);
        this.builder = builder;
        setOnShowListener(dialog -> {
            // The listener's object is always null here, while the library passes the one given to
            // its builder's setObject.
            if (builder.listener != null) builder.listener.onSheetShown(this, null);
        });
        setOnDismissListener(dialog -> {
            if (nativeAd != null) nativeAd.onDestroy();
            if (builder.listener != null) builder.listener.onSheetDismissed(this, null, dismissEvent);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_sheet);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        if (builder.title != null) {
            TextView title = findViewById(R.id.bottom_sheet_title);
            title.setText(builder.title);
            title.setVisibility(View.VISIBLE);
        }

        ViewGroup items = findViewById(R.id.bottom_sheet_items);
        int iconSize = getContext().getResources().getDimensionPixelSize(R.dimen.bottom_sheet_icon_size);
        for (int i = 0; i < builder.menu.size(); i++) {
            MenuItem item = builder.menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.bottom_sheet_item, items, false);
            row.setText(item.getTitle());
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon.setBounds(0, 0, iconSize, iconSize);
                row.setCompoundDrawablesRelative(icon, null, null, null);
            }
            row.setOnClickListener(v -> {
                if (builder.listener != null) builder.listener.onSheetItemSelected(this, item, null);
                dismissEvent = DISMISS_EVENT_ITEM_SELECTED;
                dismiss();
            });
            items.addView(row);
        }

        if (builder.adId != null) {
            ViewGroup adLayout = findViewById(R.id.bottom_sheet_ad);
            adLayout.setVisibility(View.VISIBLE);
            ((AppWithBottomSheet) getContext().getApplicationContext()).getBottomSheetSubcomponent().inject(this);
            nativeAd = adsDelegate.getNativeAd(adLayout, builder.adId);
            nativeAd.onCreate(getContext());
            nativeAd.loadAd(null);
        }
    }

    public static class Builder {
        private final Context context;
        private final int style;
        private Menu menu;
        private String title;
        private String adId;
        private BottomSheetListener listener;

        public Builder(Context context) {
            this(context, R.style.BottomSheet);
        }

        public Builder(Context context, @StyleRes int style) {
            this.context = context;
            this.style = style;
            this.menu = new BottomSheetMenu(context);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSheet(@MenuRes int sheet) {
            new MenuInflater(context).inflate(sheet, menu);
            return this;
        }

        public Builder setMenu(Menu menu) {
            this.menu = menu;
            return this;
        }

        public Builder setListener(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        /** The ad unit of the sheet's ad slot; without it the sheet has no ad. */
        public Builder setAd(String adId) {
            this.adId = adId;
            return this;
        }

        public BottomSheet create() {
            return new BottomSheet(this);
        }

        public BottomSheet show() {
            BottomSheet sheet = create();
            sheet.show();
            return sheet;
        }
    }
}
