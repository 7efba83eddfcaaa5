/*
 * Stand-in for Google Mobile Ads (play-services-ads), which is not served in a usable form: no ad
 * service is reached. Only the members that the app calls; see README.md.
 */
package com.google.android.gms.ads;

/** An error that an ad callback receives. */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
