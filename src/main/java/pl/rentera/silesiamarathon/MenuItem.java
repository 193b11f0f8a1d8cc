/*
 * Entries of the app's menu, each pairing a string resource for its label with a drawable resource
 * for its icon.
 */
package pl.rentera.silesiamarathon;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public enum MenuItem {

  CALC(R.string.calc, R.drawable.ic_calc),

  /**
   * A resource id is never 0, so an icon id of 0 marks that DESKTOP has no icon drawable.
   */
  DESKTOP(R.string.desktop, 0),

  INFORMATOR(R.string.informator, R.drawable.ic_informator),

  JOURNAL(R.string.journal, R.drawable.ic_journal),

  NEWS(R.string.news, R.drawable.ic_news),

  PLACES(R.string.interesting_places, R.drawable.ic_places),

  PROFILE(R.string.profile, R.drawable.ic_user),

  RADIO(R.string.radio, R.drawable.ic_radio),

  ROUTE(R.string.route, R.drawable.ic_route),

  ROUTE_TRACKING(R.string.route_tracking, R.drawable.ic_route_tracking),

  SCORES(R.string.scores, R.drawable.ic_scores),

  SPONSORS(R.string.sponsors, R.drawable.ic_sponsors),

  WEATHER(R.string.weather, R.drawable.ic_weather);

  private int iconResId;

  private int labelResId;

  /**
   * The label comes first and the icon second, the reverse of the field declaration order.
   */
  MenuItem(@StringRes int labelResId, @DrawableRes int iconResId) {
    this.labelResId = labelResId;
    this.iconResId = iconResId;
  }

  public int getIconResId() {
    return iconResId;
  }

  public int getLabelResId() {
    return labelResId;
  }
}
