// Stand-in for the SDK's constants: the sentence separators (regexes) the text dubbing replaces
// with "，".
package com.yingyongduoduo.ad.net.constants;

public class Constant {
    public static final String[] splitFlag = {",", "。", "\\.", "；", ";", "！", "!", "\n"};
}
