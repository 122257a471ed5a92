/*
 * Presenter that forwards each click directly to the matching view method, with no state or checks
 * of its own. start does nothing.
 */
package com.zenvafen.videoconverter.moreconversion;

public class MoreConversionPresenter implements MoreConversionContract.Presenter {

    /**
     * Fixed at construction and used by every handler. If a null view is passed in, each handler
     * throws NullPointerException when it is called.
     */
    private MoreConversionContract.View view;

    public MoreConversionPresenter(MoreConversionContract.View view) {

        this.view = view;
    }

    @Override
    public void onClickedClose() {
        view.close();
    }

    @Override
    public void onClickedPdfConverter() {
        view.launchPdfConverter();
    }

    @Override
    public void onClickedMusicConverter() {
        view.launchMusicConverter();
    }

    @Override
    public void onClickedImageConverter() {
        view.launchImageConverter();
    }

    @Override
    public void onClickedFileConverter() {
        view.launchFileConverter();
    }

    @Override
    public void start() {

    }
}
