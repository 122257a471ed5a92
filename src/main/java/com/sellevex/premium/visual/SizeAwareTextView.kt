/*
 * Text views that report a text-size change found after layout; a Binder groups them so that every
 * member shrinks to the smallest size in the group.
 */
package com.sellevex.premium.visual

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that tells when its text size changes, so that a [Binder] can keep a group of them
 * at one size.
 */
class SizeAwareTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var onTextSizeChanged: (() -> Unit)? = null
    private var lastTextSize = textSize

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Compared after every layout, so a change made by a setter or by auto-sizing fires the
        // callback once.
        if (textSize != lastTextSize) {
            lastTextSize = textSize
            onTextSizeChanged?.invoke()
        }
    }

    /**
     * Keeps the views added at the smallest text size among them.
     */
    class Binder {
        private val views = mutableListOf<SizeAwareTextView>()

        fun add(view: SizeAwareTextView?): Binder {
            view?.let { views.add(it) }
            return this
        }

        fun bind() {
            // A view follows only the last Binder bound to it, since this overwrites its callback.
            views.forEach { it.onTextSizeChanged = ::match }
            match()
        }

        private fun match() {
            val smallest = views.minOfOrNull { it.textSize } ?: return
            // Sizes only move down: with 40, 32 and 36 px, the first and third become 32, and each
            // resize triggers match again, which then finds nothing to change. Pixels keep the
            // exact value that textSize returns.
            views.filter { it.textSize != smallest }
                .forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallest) }
        }
    }
}
