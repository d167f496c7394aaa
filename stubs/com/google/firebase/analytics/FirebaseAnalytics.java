// Stand-in for Firebase Analytics, which no registry here serves: events are not sent anywhere but
// logged under the tag "FA", each with its parameters and the default ones.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final Bundle defaultParameters = new Bundle();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setDefaultEventParameters(Bundle parameters) {
        defaultParameters.clear();
        if (parameters != null) {
            defaultParameters.putAll(parameters);
        }
    }

    public void logEvent(String name, Bundle parameters) {
        Bundle event = new Bundle(defaultParameters);
        if (parameters != null) {
            event.putAll(parameters);
        }
        StringBuilder text = new StringBuilder(name);
        for (String key : event.keySet()) {
            text.append(' ').append(key).append('=').append(event.get(key));
        }
        Log.i("FA", "Logging event: " + text);
    }
}
