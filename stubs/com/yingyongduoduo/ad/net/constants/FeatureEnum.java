// Stand-in for the billing SDK's paid features.
package com.yingyongduoduo.ad.net.constants;

public enum FeatureEnum {
    VIDEO_AUDIO_MIX
}
