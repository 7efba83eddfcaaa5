/*
 * Stand-in for Google Mobile Ads (play-services-ads), which is not served in a usable form: no ad
 * service is reached. Only the members that the app calls; see README.md.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** The banner: a plain grey strip with the word "Anuncio". */
public class AdView extends TextView {
    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Anuncio");
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    /** Nothing is fetched: the strip stays as it is. */
    public void loadAd(AdRequest request) {
    }
}
