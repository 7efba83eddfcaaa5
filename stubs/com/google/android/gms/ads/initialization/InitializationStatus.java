/*
 * Stand-in for Google Mobile Ads (play-services-ads), which is not served in a usable form: no ad
 * service is reached. Only the members that the app calls; see README.md.
 */
package com.google.android.gms.ads.initialization;

/** The state after initialization; it carries nothing here. */
public interface InitializationStatus {
}
