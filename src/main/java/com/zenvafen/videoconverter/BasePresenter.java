/*
 * Minimal presenter contract with a single start step.
 */
package com.zenvafen.videoconverter;

public interface BasePresenter {

    void start();

}
