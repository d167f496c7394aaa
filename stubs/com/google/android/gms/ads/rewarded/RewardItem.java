// Stand-in for the Google Mobile Ads SDK's reward (see MobileAds); the app reads nothing from it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
