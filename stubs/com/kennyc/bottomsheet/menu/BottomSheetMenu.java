// Replacement for the bottom-sheet library's menu: a Menu that a screen fills in code.
package com.kennyc.bottomsheet.menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class BottomSheetMenu extends MenuBuilder {

    public BottomSheetMenu(Context context) {
        super(context);
    }
}
