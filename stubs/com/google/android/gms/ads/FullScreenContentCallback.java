/*
 * Stand-in for Google Mobile Ads (play-services-ads), which is not served in a usable form: no ad
 * service is reached. Only the members that the app calls; see README.md.
 */
package com.google.android.gms.ads;

/** What a full-screen ad reports while it is shown. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
