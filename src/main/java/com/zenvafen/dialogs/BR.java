/*
 * Integer ids for the data-binding properties of this module's layouts. _all (0) signals that
 * every property changed, and the rest number the properties from 1 to 11.
 */
package com.zenvafen.dialogs;

public class BR {
  public static final int _all = 0;

  public static final int countDown = 1;

  public static final int detail1 = 2;

  public static final int detail2 = 3;

  public static final int detail3 = 4;

  public static final int detail4 = 5;

  public static final int detail5 = 6;

  public static final int option = 7;

  public static final int optionMonth = 8;

  public static final int optionWeek = 9;

  public static final int optionYear = 10;

  public static final int vm = 11;
}
