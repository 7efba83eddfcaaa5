/*
 * Stand-in for Google Mobile Ads (play-services-ads), which is not served in a usable form: no ad
 * service is reached. Only the members that the app calls; see README.md.
 */
package com.google.android.gms.ads;

/** The error of a failed load; this stand-in's loads do not fail. */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
