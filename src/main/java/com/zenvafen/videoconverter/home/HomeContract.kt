/*
 * Groups the home screen's view and presenter interfaces; the presenter adds cancelConversion to
 * its legacy contract.
 */
package com.zenvafen.videoconverter.home

import com.zenvafen.musicconverter.conversion.MainBehaviourView
import com.zenvafen.videoconverter.BaseView

interface HomeContract {

    interface View: MainBehaviourView, HomeViewInterfaceLegacy, BaseView<Presenter>

    interface Presenter : HomePresenterInterfaceLegacy {
        fun cancelConversion()
    }
}
