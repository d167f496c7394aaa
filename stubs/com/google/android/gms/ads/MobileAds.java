// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the calls the app
// makes, with no ad network behind them.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context) {
        initialize(context, null);
    }

    /** There is nothing to start, so the listener hears at once that start-up is complete. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // Runs before initialize returns, unlike the real SDK, which calls back later.
            listener.onInitializationComplete(new InitializationStatus() {
            });
        }
    }
}
