/*
 * Contract for parcelable entries that expose title, subtitle, image and content strings.
 */
package pl.rentera.silesiamarathon.model;

import android.os.Parcelable;

public interface ListItem extends Parcelable {
    String getTitle();
    String getSubtitle();
    String getImage();
    String getContent();
}
