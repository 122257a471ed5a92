/*
 * Declares an empty public class with no fields or methods.
 */
package com.zenvafen.videoconverter.viewmodels;

public class Empty {
}
