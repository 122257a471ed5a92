/*
 * Chains panels inside one host. The first panel from the arguments fills a container with a
 * generated id, and a fragment-result listener swaps in the insistence panel stored for each
 * reported action. Each insistence shows only once, because its key is removed from the arguments.
 * An answer with nothing left finishes the host activity.
 */
package com.sellevex.premium22.panels.insistence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium22.panels.base.PanelCreatorProvider

/**
 * Shows a panel and, when the panel reports that it was cancelled or closed, the insistence panel
 * configured for that answer (or leaves when there is none). Panels report with a fragment result
 * under [REQUEST_KEY] holding [K_ACTION] = [ACTION_CANCEL] or [ACTION_CLOSE].
 */
class InsistencePremiumPanelFragment : Fragment() {

    /**
     * Child fragment transactions need a container id, and a generated one is unique in the view
     * hierarchy.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val reason = args.getString(K_REASON).orEmpty()
        // On recreation the child fragment manager restores the current panel.
        if (savedInstanceState == null) {
            show(view.id, PanelCreator.Parameters(args.getString(K_PANEL_ID).orEmpty(), reason, args.getBundle(K_DATA)))
        }
        // Child panels report on their parent fragment manager, which is this
        // childFragmentManager; since the listener is tied to viewLifecycleOwner, it is removed
        // along with the view.
        childFragmentManager.setFragmentResultListener(REQUEST_KEY, viewLifecycleOwner) { _, result ->
            val action = result.getString(K_ACTION)
            // Keys are the action followed by a suffix: cancel gives cancelpanel_id, and a missing
            // action gives nullpanel_id, which is never stored, so the activity finishes.
            val panelId = args.getString(action + K_PANEL_ID)
            if (panelId == null) {
                requireActivity().finish()
            } else {
                // The arguments are saved with the fragment, so once the key is removed, a second
                // cancel finishes the activity even after recreation.
                args.remove(action + K_PANEL_ID)
                show(view.id, PanelCreator.Parameters(panelId, reason, args.getBundle(action + K_DATA)))
            }
        }
    }

    private fun show(containerId: Int, parameters: PanelCreator.Parameters) {
        // The cast needs the application to implement PanelCreatorProvider, as the launcher also
        // requires.
        val creator = (requireActivity().application as PanelCreatorProvider).panelCreator
        childFragmentManager.beginTransaction()
            .replace(containerId, creator.createFragmentChecked(parameters))
            .commit()
    }

    companion object {
        const val REQUEST_KEY = "premium_panel_result"
        const val K_ACTION = "action"
        const val ACTION_CANCEL = "cancel"
        const val ACTION_CLOSE = "close"

        private const val K_PANEL_ID = "panel_id"
        private const val K_REASON = "reason"
        private const val K_DATA = "data"

        fun newInstance(config: InsistenceFragmentConfig): Fragment = InsistencePremiumPanelFragment().apply {
            arguments = bundleOf(
                K_PANEL_ID to config.panelParameters.panelId,
                K_REASON to config.panelParameters.reason,
                K_DATA to config.panelParameters.data,
                ACTION_CANCEL + K_PANEL_ID to config.insistenceCancel?.panelId,
                ACTION_CANCEL + K_DATA to config.insistenceCancel?.extraData,
                ACTION_CLOSE + K_PANEL_ID to config.insistenceClose?.panelId,
                ACTION_CLOSE + K_DATA to config.insistenceClose?.extraData,
            )
        }
    }
}
