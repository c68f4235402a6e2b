// Stand-in for the Facebook Audience Network SDK's RewardedVideoAd: the app only uses its class name.
package com.facebook.ads;

public class RewardedVideoAd implements Ad {
}
