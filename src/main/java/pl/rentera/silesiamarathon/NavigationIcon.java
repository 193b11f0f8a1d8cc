/*
 * Navigation button icons, each holding the drawable resource it shows: an arrow or a menu.
 */
package pl.rentera.silesiamarathon;

public enum NavigationIcon {

  ARROW(R.drawable.ic_arrow),

  MENU(R.drawable.ic_menu);

  private int drawableResId;

  private NavigationIcon(int drawableResId) {
    this.drawableResId = drawableResId;
  }

  public int getDrawableResId() {
    return drawableResId;
  }
}
