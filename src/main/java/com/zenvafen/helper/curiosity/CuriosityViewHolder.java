/*
 * Binds one fact card in a RecyclerView list. The constructor attaches the annotated views through
 * ButterKnife and keeps the share listener. The adapter then calls bind for each item shown, which
 * sets the click handlers and puts the fact text, wrapped in curly quotes and all italic, into the
 * text view.
 */
package com.zenvafen.helper.curiosity;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class CuriosityViewHolder extends RecyclerView.ViewHolder {

    /**
     * Read by the share click lambda through this.listener, because the lambda's own parameter has
     * the same name.
     */
    private ShareCuriosityListener listener;

    @BindView(R2.id.text_view_fact)
    TextView textViewFact;
    @BindView(R2.id.image_button_share)
    FrameLayout imageButtonShare;
    @BindView(R2.id.card_view_background)
    CardView cardViewBackground;

    public interface ShareCuriosityListener {
        void onShareCuriosity(Curiosity curiosity);
    }

    public CuriosityViewHolder(@NonNull View itemView,
                               ShareCuriosityListener listener) {
        super(itemView);
        // ButterKnife.bind fills the three annotated view fields, so it must run before bind(),
        // which dereferences them.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void bind(Context context, Curiosity curiosity) {

        // The empty handler makes the card clickable, so taps on its background are taken by the
        // card and trigger nothing.
        cardViewBackground.setOnClickListener((listener) -> {
            //Block click
        });

        // Inside the lambda, listener is the clicked View, so this.listener is needed to reach the
        // callback; curiosity is captured on each bind, so a recycled holder shares the item it
        // currently shows.
        imageButtonShare.setOnClickListener((listener) -> this.listener.onShareCuriosity(curiosity));

        // Each piece gets its own italic span, and TextUtils.concat keeps those spans. For a fact
        // "Cats sleep", the result is “Cats sleep”, 12 characters, all italic.
        SpannableString quotes = new SpannableString("\u201c");
        quotes.setSpan(new StyleSpan(Typeface.ITALIC),
                0,
                1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // getFactResId must be a string resource id; an empty string gives a span from 0 to 0.
        String factText = context.getString(curiosity.getFactResId());
        SpannableString fact = new SpannableString(factText);
        fact.setSpan(new StyleSpan(Typeface.ITALIC),
                0,
                factText.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableString quotes2 = new SpannableString("\u201d");
        quotes2.setSpan(new StyleSpan(Typeface.ITALIC),
                0,
                1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        CharSequence finalText = TextUtils.concat(quotes, fact, quotes2);

        textViewFact.setText(finalText);

    }
}
