/*
 * Pairs the view and presenter interfaces for the more-conversions screen. The view exposes close
 * plus one launch action per converter, and the presenter has a matching click handler for each of
 * these.
 */
package com.zenvafen.videoconverter.moreconversion;

import com.zenvafen.videoconverter.BasePresenter;
import com.zenvafen.videoconverter.BaseView;

public interface MoreConversionContract {

    interface View extends BaseView<Presenter>{
        void close();
        void launchPdfConverter();
        void launchMusicConverter();
        void launchImageConverter();
        void launchFileConverter();
    }

    interface Presenter extends BasePresenter{
        void onClickedClose();
        void onClickedPdfConverter();
        void onClickedMusicConverter();
        void onClickedImageConverter();
        void onClickedFileConverter();
    }
}
