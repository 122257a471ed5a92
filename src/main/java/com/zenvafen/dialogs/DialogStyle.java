/*
 * Gives each dialog style a fixed int code for passing through Bundles and turns a code back into
 * a style; getDialogStyle scans values() in declaration order, so code 3 returns TRANSLATE_VOICE.
 */
package com.zenvafen.dialogs;

/**
 * The look of the maker's dialogs and panels, one per product family. Passed in Bundles as its int
 * value.
 */
public enum DialogStyle {
    UNDEFINED(0),
    OFFIWIZ(2),
    TRANSLATE_VOICE(3);

    private final int value;

    DialogStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** An unknown value gives UNDEFINED. */
    public static DialogStyle getDialogStyle(int value) {
        for (DialogStyle style : values()) {
            if (style.value == value) {
                return style;
            }
        }
        return UNDEFINED;
    }
}
