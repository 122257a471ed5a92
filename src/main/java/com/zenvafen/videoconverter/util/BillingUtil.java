/*
 * Declares BillingUtil, a class with no fields or methods.
 */
package com.zenvafen.videoconverter.util;

public class BillingUtil {
}
