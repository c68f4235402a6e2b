/*
 * Callback invoked by TikFbInter once an interstitial closes or never appears.
 */
package com.telvolin.increasetiktokfollower.Facebook;

public interface AdsListner {
    void FBAdclose();
}
