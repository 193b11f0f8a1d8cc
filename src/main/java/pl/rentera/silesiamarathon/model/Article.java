/*
 * Carries one article's id, texts and image reference between screens as a Parcelable, and serves
 * them through the ListItem getters. The parcel constructor and writeToParcel must keep the same
 * field order.
 */
package pl.rentera.silesiamarathon.model;

import android.os.Parcel;

/**
 * A news article or guide page; its content is an HTML fragment.
 */
public class Article implements ListItem {

    public int id;

    public String title;

    public String subtitle;

    public String image;

    public String content;

    /**
     * Place declares its own CREATOR, so a place comes back from a parcel as a Place rather than
     * as an Article.
     */
    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    public Article() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: id, title, subtitle, image,
     * content. Place restores the same fields through super.
     */
    protected Article(Parcel in) {
        id = in.readInt();
        title = in.readString();
        subtitle = in.readString();
        image = in.readString();
        content = in.readString();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(image);
        dest.writeString(content);
    }
}
