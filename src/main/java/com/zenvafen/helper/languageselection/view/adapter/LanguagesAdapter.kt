/*
 * Merges two child adapters into one RecyclerView list: an optional header plus recent languages,
 * then a header plus all languages. Positions are translated both ways between the combined list
 * and each child, with recentSize as the offset. Header rows are created and bound here, while
 * item views are created and bound by the children. Children report changes through the
 * ListenerChildAdapter callbacks registered in init, tagged with a child id so their positions can
 * be shifted before the RecyclerView is notified. Search results hide the recent section by
 * clearing showRecents.
 */
package com.zenvafen.helper.languageselection.view.adapter

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sellevex.baseui.adapters.viewholder.MyViewHolder
import com.zenvafen.helper.BR
import com.zenvafen.helper.R
import com.zenvafen.helper.translate.ExtendedLocale
import java.util.LinkedList

class LanguagesAdapter(
        private val allLanguagesAdapter: AllLanguagesAdapter,
        private val recentLanguageAdapter: RecentLanguageAdapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListenerChildAdapter{

    /**
     * One instance of each header model is kept and rebound, so the recent header's cached text
     * survives rebinding.
     */
    val headerRecent = HeaderVM(true)
    val headerAllLanguages = HeaderVM(false)

    // All languages plus their header row
    private val allLanguagesSize: Int
        get() = allLanguagesAdapter.itemCount + 1

    // Recent languages plus their header row, or nothing when recents are hidden or empty
    private val recentSize: Int
        get() = if (showRecents && recentLanguageAdapter.itemCount > 0)
            /**
             * Example: with 3 recents, recentSize is 4, with the header at position 0 and the
             * recents at 1 to 3.
             */
            1 + recentLanguageAdapter.itemCount
        else 0

    /**
     * TYPE_UNDEFINED (-1) never matches a real adapter position, so the recent header is skipped
     * when it is hidden.
     */
    private val positionRecentHeader: Int
        get() = if (showRecents && recentSize > 0)
            0
        else TYPE_UNDEFINED

    /**
     * Follows the recent block directly: it is 4 with 3 recents and 0 when recents are hidden.
     */
    private val positionAllLanguagesHeader: Int
        get() = recentSize

    /**
     * Changing this shifts every combined position, so the list has to be notified afterwards.
     */
    var showRecents = true

    init {
        // The child id lets the notify callbacks below choose which offset to apply.
        allLanguagesAdapter.setNotifityListener(this, ALL_LANGUGES_CHILD)
        recentLanguageAdapter.setNotifityListener(this, RECENT_CHILD)
    }

    /**
     * Both strings are formatted with the all-languages item count; the first is used while the
     * child holds search results.
     */
    @get:StringRes
    val resourceAllLanguagesHeader: Int
        get() = if (allLanguagesAdapter.fromSearch)
            R.string.helper_lib_v2_number_of_languages
        else
            R.string.helper_lib_v2_all_number_of_languages

    fun initHeaderRecent(context: Context): HeaderVM {
        // Set only on the first bind, since this label does not depend on the list data.
        if (headerRecent.text == null) {
            headerRecent.text = context.getString(R.string.helper_lib_v2_recent_used)
        }
        return headerRecent
    }

    fun initHeaderAllLanguages(context: Context): HeaderVM {
        // Rebuilt on every bind because both the count and the chosen string change with search.
        headerAllLanguages.text = context.getString(resourceAllLanguagesHeader, allLanguagesAdapter.itemCount)
        return headerAllLanguages
    }

    private fun inflateView(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The headers are checked before the range test because position 0 is the recent
            // header and is also below recentSize.
            position == positionRecentHeader ->
                TYPE_HEADER
            position == positionAllLanguagesHeader ->
                TYPE_HEADER
            // Other positions below recentSize are recent items; the rest keep the all-languages
            // child's own view types, which must differ from 100 and 101 to reach that child in
            // onCreateViewHolder.
            position < recentSize ->
                TYPE_RECENT
            else -> allLanguagesAdapter.getItemViewType(getChildPosition(position, ALL_LANGUGES_CHILD))
        }
    }

    override fun getItemCount(): Int {
        // Example: 3 recents and 10 languages give 4 + 11 = 15 rows; the all-languages header is
        // always counted.
        return recentSize + allLanguagesSize
    }

    override fun notifyDataSetChanged(child: Int) {
        notifyDataSetChanged()
    }

    override fun notifyItemChanged(position: Int, child: Int) {
        // This goes through the one-argument overload above, so a single changed child item
        // refreshes the whole list.
        notifyDataSetChanged(getParentPosition(position, child))
    }

    override fun notifyItemInserted(position: Int, child: Int) {
        // The child position is shifted past the headers and the recent block before the insert is
        // reported.
        notifyItemInserted(getParentPosition(position, child))
    }

    override fun notifyItemRemoved(position: Int, child: Int) {
        notifyItemRemoved(getParentPosition(position, child))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Header rows bind their HeaderVM to the layout variable BR.vm.
            TYPE_HEADER ->
                MyViewHolder(inflateView(parent, R.layout.helper_lib_v2_header_list_languages), BR.vm)
            TYPE_RECENT ->
                recentLanguageAdapter.onCreateViewHolder(parent, RECENT_CHILD)
            else -> allLanguagesAdapter.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // Only header rows are built as MyViewHolder here, so the position alone tells which
            // header to bind.
            holder is MyViewHolder<*> -> when {
                position == positionRecentHeader ->
                    holder.bind(initHeaderRecent(holder.itemView.context), null, position)
                else ->
                    holder.bind(initHeaderAllLanguages(holder.itemView.context), null, position)
            }
            holder is RecentLanguageSelectionViewHolder ->
                recentLanguageAdapter.onBindViewHolder(holder, getChildPosition(position, RECENT_CHILD))
            else -> allLanguagesAdapter.onBindViewHolder(holder, getChildPosition(position, ALL_LANGUGES_CHILD))
        }
    }

    fun setLocales(cleanLocales: LinkedList<ExtendedLocale>, fromSearch: Boolean) {
        // Hiding recents also moves the all-languages header to position 0.
        showRecents = !fromSearch

        allLanguagesAdapter.setLocales(cleanLocales, fromSearch)
    }

    fun selectedLocale( extendedLocale: ExtendedLocale): Pair<Int?, Int?> {
        // The automatic entry has no list index, so -1 is used, and it maps to -1 again below.
        val selectedPositionAllLanguages = if (extendedLocale.isAuto) {
            allLanguagesAdapter.setSelectedAuto()
            -1
        } else {
            allLanguagesAdapter.setSelectedLocale(extendedLocale)
        }
        val selectedPositionRecentAll = recentLanguageAdapter.setSelectedLocale(extendedLocale)
        // First the recent row, then the all-languages row, both as combined positions, or -1
        // where the child returned a negative index.
        return Pair(getParentPosition(selectedPositionRecentAll, RECENT_CHILD),
                getParentPosition(selectedPositionAllLanguages, ALL_LANGUGES_CHILD))
    }

    /**
     * Example: with recentSize 4, combined position 7 maps to all-languages index 7 - 4 - 1 = 2,
     * and position 2 maps to recent index 1; the -1 skips the section's own header.
     */
    fun getChildPosition(position: Int, child: Int): Int {
        return if (child == RECENT_CHILD)
            position - 1
        else
            position - recentSize - 1
    }

    fun getParentPosition(position: Int, child: Int): Int {
        // A negative child index means nothing is selected and comes back as -1.
        if (position < 0) return TYPE_UNDEFINED
        return if (child == RECENT_CHILD)
            // The inverse of getChildPosition: all-languages index 2 with recentSize 4 becomes 7.
            position + 1
        else
            position + recentSize + 1
    }

    fun getIndexOfCurrentLocaleSelected(): Int {
        return getParentPosition(allLanguagesAdapter.getIndexOfCurrentLocaleSelected(), ALL_LANGUGES_CHILD)
    }

    companion object {

        private const val TYPE_RECENT = 100
        private const val TYPE_HEADER = 101
        /**
         * This value also serves as the invalid-position result.
         */
        private const val TYPE_UNDEFINED = -1

        /**
         * Any child id other than RECENT_CHILD is treated as the all-languages child by the
         * position helpers.
         */
        private const val RECENT_CHILD = 0
        private const val ALL_LANGUGES_CHILD = 1
    }


}
