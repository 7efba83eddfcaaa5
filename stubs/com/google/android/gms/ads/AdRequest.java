/*
 * Stand-in for Google Mobile Ads (play-services-ads), which is not served in a usable form: no ad
 * service is reached. Only the members that the app calls; see README.md.
 */
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing here. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
