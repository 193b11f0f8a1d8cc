/*
 * Static binding adapters that let layout XML set custom app: attributes. They cover visibility,
 * HTML in a WebView or TextView, images from Base64 text or a server path, and view tags. Each
 * method runs when its bound expression changes, receiving the target view and the new value.
 */
package pl.rentera.silesiamarathon;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class BindingHelper {

  private static final String BASE_URL = "https://www.race-site.example";

  @BindingAdapter("app:hideIf")
  public static void hideIf(View view, Boolean hidden) {
    view.setVisibility(hidden ? View.GONE : View.VISIBLE);
  }

  @BindingAdapter("app:data")
  public static void setData(WebView webView, String data) {
    if (data == null) {
      data = "";
    }

    // Null data becomes an empty body. The fragment is wrapped in a full document whose base tag
    // makes relative links and image paths resolve against BASE_URL.
    data = "<html><head><base href=\"" + BASE_URL + "\"></head><body>" + data + "</body></html>";
    webView.loadData(data, "text/html; charset=utf-8", "UTF-8");
  }

  @BindingAdapter("app:html")
  public static void setHtml(TextView textView, String html) {
    textView.setText(Html.fromHtml(html));
  }

  @BindingAdapter("app:imageBitmap")
  public static void setImageBitmap(ImageView imageView, String data) {
    // Null or empty data leaves the current image as it is. Otherwise the text is Base64-decoded
    // and the bytes are decoded into a bitmap.
    if (!TextUtils.isEmpty(data)) {
      byte[] decodedString = Base64.decode(data, Base64.DEFAULT);
      Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
      imageView.setImageBitmap(bitmap);
    }
  }

  @BindingAdapter("app:imageUrl")
  public static void setImageUrl(ImageView imageView, String url) {
    // url is a relative path joined with "/" to the API's base URL, and Glide loads the image into
    // the view.
    Glide.with(imageView.getContext()).load(App.getAppApi().getBaseUrl() + "/" + url).into(imageView);
  }

  @BindingAdapter("app:tag")
  public static void setTag(View view, Object tag) {
    view.setTag(tag);
  }
}
