/*
 * Shows an about screen as a vertical list of cards, each a title over rows of icon, text and
 * sub-text. onCreateView inflates the content layout, gives the RecyclerView a LinearLayoutManager
 * and the inner adapter, then calls createCardList, which asks the subclass for a fresh
 * MaterialAboutList and tells the adapter. The adapter reads the fragment's list field on every
 * count and bind, so swapping that field and notifying is all a refresh needs. A subclass can call
 * createCardList again once its data changes to rebuild every card.
 */
package com.zenvafen.helper.materialabout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.zenvafen.helper.R;
import com.zenvafen.helper.materialabout.items.MaterialAboutActionItem;
import com.zenvafen.helper.materialabout.model.MaterialAboutCard;
import com.zenvafen.helper.materialabout.model.MaterialAboutList;

/**
 * Mosby fragment that shows the cards of getMaterialAboutList(Context) in a RecyclerView
 * (mal_recyclerview). The presenter exists from onCreate on, so the list may read it.
 */
public abstract class MaterialAboutFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {

    /**
     * Starts as an empty list, so the adapter reports zero cards if asked before createCardList
     * replaces it.
     */
    private MaterialAboutList list = new MaterialAboutList();
    /**
     * Null until onCreateView runs; createCardList checks it and otherwise only swaps the list.
     */
    private CardAdapter adapter;

    protected abstract MaterialAboutList getMaterialAboutList(Context context);

    public MaterialAboutList getMaterialAboutList() {
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mal_material_about_content, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.mal_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CardAdapter();
        recyclerView.setAdapter(adapter);
        createCardList();
        return view;
    }

    /**
     * Builds the list again from getMaterialAboutList(Context) and shows it.
     */
    protected void createCardList() {
        // requireContext throws IllegalStateException when the fragment is not attached, so a
        // rebuild must happen while attached.
        list = getMaterialAboutList(requireContext());
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private class CardAdapter extends RecyclerView.Adapter<CardHolder> {

        @NonNull
        @Override
        public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CardHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mal_material_about_card, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CardHolder holder, int position) {
            // The position indexes the current list directly, so cards appear in the order they
            // were added.
            holder.bind(list.getCards().get(position));
        }

        @Override
        public int getItemCount() {
            return list.getCards().size();
        }
    }

    private static class CardHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final LinearLayout items;

        CardHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.mal_card_title);
            items = itemView.findViewById(R.id.mal_card_items);
        }

        void bind(MaterialAboutCard card) {
            Context context = itemView.getContext();
            title.setText(card.getTitle(context));
            if (card.getTitleColor() != 0) title.setTextColor(card.getTitleColor());
            // Holders are recycled across cards, so old rows are cleared before this card's rows
            // are added.
            items.removeAllViews();
            for (MaterialAboutActionItem item : card.getItems()) {
                View row = LayoutInflater.from(context).inflate(R.layout.mal_material_about_action_item, items, false);
                ((ImageView) row.findViewById(R.id.mal_item_image)).setImageResource(item.getIcon());
                ((TextView) row.findViewById(R.id.mal_item_text)).setText(item.getText(context));
                TextView subText = row.findViewById(R.id.mal_item_subtext);
                subText.setText(item.getSubText(context));
                // A null sub-text hides the line with GONE, so it takes no space in the row.
                subText.setVisibility(item.getSubText(context) == null ? View.GONE : View.VISIBLE);
                // Each row is freshly inflated, so one without an action never keeps a listener
                // from an earlier bind.
                if (item.getOnClickAction() != null) row.setOnClickListener(v -> item.getOnClickAction().onClick());
                items.addView(row);
            }
        }
    }
}
