/*
 * Contract for views that receive their presenter of type T through setPresenter.
 */
package com.zenvafen.videoconverter;

public interface  BaseView<T>{

    void setPresenter(T presenter);

}
