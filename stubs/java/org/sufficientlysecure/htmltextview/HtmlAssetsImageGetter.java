/*
 * Stand-in for html-textview's HtmlAssetsImageGetter (org.sufficientlysecure:html-textview is not
 * served): loads the images of <img src="..."> from the app's assets.
 */
package org.sufficientlysecure.htmltextview;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class HtmlAssetsImageGetter implements Html.ImageGetter {

    private final TextView textView;

    public HtmlAssetsImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        try (InputStream in = textView.getContext().getAssets().open(source)) {
            Drawable drawable = Drawable.createFromStream(in, source);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        } catch (IOException e) {
            return null;
        }
    }
}
