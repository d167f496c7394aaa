// Stand-in for the Google Mobile Ads SDK's banner view (see MobileAds): a loaded request shows a
// plain grey banner and is logged under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "Banner ad loaded for test devices " + request.testDevices);
        setBackgroundColor(Color.LTGRAY);
    }
}
