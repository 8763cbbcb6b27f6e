// Stand-in for the ad SDK's shared ad state.
package com.yingyongduoduo.ad;

public class AdState {
    public static boolean hasGivenGoodReview;
}
