/*
 * Single-text view for flipper lists: the text constructor inflates the item layout into this
 * view, shows the text and keeps it for getTextContent.
 */
package com.vallalio.weather.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvora.qqtq.R;

public class FlipperTextView extends ConstraintLayout {

    private String text;

    public FlipperTextView(Context context, String textContent) {
        super(context);
        text = textContent;
        TextView textView = ViewGroup.inflate(context, R.layout.item_view_flipper, this).findViewById(R.id.show_content);
        textView.setText(textContent);
    }

    /**
     * The attribute constructors inflate nothing, so getTextContent returns null for views built
     * this way.
     */
    public FlipperTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlipperTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getTextContent(){
        return text;
    }
}
