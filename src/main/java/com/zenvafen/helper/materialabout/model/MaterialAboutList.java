/*
 * Keeps cards in insertion order; addCard returns this for chaining, and getCards returns the live
 * list that the fragment's adapter counts and indexes.
 */
package com.zenvafen.helper.materialabout.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of a MaterialAboutFragment, in the order they are shown.
 */
public class MaterialAboutList {

    private final List<MaterialAboutCard> cards = new ArrayList<>();

    public MaterialAboutList addCard(MaterialAboutCard card) {
        cards.add(card);
        return this;
    }

    public List<MaterialAboutCard> getCards() {
        return cards;
    }
}
