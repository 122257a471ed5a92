/*
 * Adapts View.OnClickListener to a shared Listener and tags each click with a fixed source id, so
 * one Listener can serve many views and tell them apart by that id.
 */
package com.zenvafen.premium.offiwiz.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;

    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view0) {
        this.mListener._internalCallbackOnClick(mSourceId, view0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
