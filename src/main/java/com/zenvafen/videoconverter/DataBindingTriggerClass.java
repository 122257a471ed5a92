/*
 * Empty class with no members or behaviour; warnings about it being unused are suppressed.
 */
package com.zenvafen.videoconverter;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
