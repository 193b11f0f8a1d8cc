/*
 * Gives each data-binding property name a fixed integer id, which bindings and observable objects
 * use to say which variable is being set or which property has changed.
 */
package pl.rentera.jandroid;

public class BR {
  /**
   * Id 0 stands for every property at once: a change notice with it makes a binding re-evaluate
   * all of its bound expressions, so no named property may use 0.
   */
  public static final int _all = 0;

  /**
   * Named ids run from 1 to 24 in alphabetical order of the names, so each id is unique.
   */
  public static final int achievement = 1;

  public static final int content = 2;

  public static final int counterText = 3;

  public static final int currentRadioType = 4;

  public static final int hasActiveRuns = 5;

  public static final int hasPastRuns = 6;

  public static final int isLast = 7;

  public static final int isLoading = 8;

  public static final int isRunning = 9;

  public static final int isSelected = 10;

  public static final int isSharingLocation = 11;

  public static final int item = 12;

  public static final int label = 13;

  public static final int position = 14;

  public static final int run = 15;

  public static final int score = 16;

  public static final int startDate = 17;

  public static final int title = 18;

  public static final int todayIcon = 19;

  public static final int todayTemperature = 20;

  public static final int tomorrowIcon = 21;

  public static final int tomorrowTemperature = 22;

  public static final int user = 23;

  public static final int value = 24;
}
