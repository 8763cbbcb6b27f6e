package com.bravador.videodub.util;

import java.util.List;

/**
 * 字符串工具类。
 * 主要用于字符串的拼接、分割和判空操作。
 */
public class StringUtils {

    /**
     * 将字符串列表用指定分隔符拼接为一个字符串。
     *
     * @param array 字符串列表
     * @param sep   分隔符
     * @return 拼接后的字符串
     */
    public static String join(List<String> array, String sep) {
        // Builds "a<sep>b<sep>" and then cuts the final sep. For example, ["x","y"] with "<#>"
        // gives "x<#>y". Empty or null input gives "".
        String texts = "";

        if (array != null && array.size() > 0) {
            for (int i = 0; i < array.size(); i++) {
                texts += array.get(i) + sep;
            }
        }

        // 列表为空时直接返回空串
        if (texts.isEmpty()) {
            return texts;
        }

        return texts.substring(0, texts.length() - sep.length());
    }

    /**
     * 按指定分隔符分割字符串。
     *
     * @param text 要分割的字符串
     * @param sep  分隔符
     * @return 分割后的字符串数组
     */
    public static String[] split(String text, String sep) {
        // sep is a regular expression, not a literal, and trailing empty strings are dropped.
        // Throws on a null text.
        return text.split(sep);
    }

    /**
     * 判断字符串是否为空或长度为0。
     *
     * @param string 字符串
     * @return true为空，false不为空
     */
    public static boolean isEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
