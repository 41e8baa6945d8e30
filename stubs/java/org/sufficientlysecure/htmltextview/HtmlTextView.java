/*
 * Stand-in for html-textview's HtmlTextView (org.sufficientlysecure:html-textview is not served):
 * a TextView that shows HTML through Html.fromHtml, with links that can be clicked.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No tag handler is passed here, so tags Html.fromHtml does not know, such as ol lists or
     * tables, are dropped; html-textview renders them with its own handler.
     */
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        setText(Html.fromHtml(html, imageGetter, null));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
