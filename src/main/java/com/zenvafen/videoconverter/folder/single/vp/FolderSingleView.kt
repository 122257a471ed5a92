/*
 * Combines FolderSingleViewLegacy and MainBehaviourView into one view type, adding nothing.
 */
package com.zenvafen.videoconverter.folder.single.vp

import com.zenvafen.musicconverter.conversion.MainBehaviourView

interface FolderSingleView: FolderSingleViewLegacy, MainBehaviourView {

}
