/*
 * Answers two yes/no questions from ConnectivityManager.getActiveNetworkInfo: whether any network
 * is up, and whether the active one is Wi-Fi. isNetworkAvailable tries the Wi-Fi check first and
 * falls back to a general check of the same active network. Both swallow every exception and
 * answer false, so a failed query looks the same as being offline.
 */
package com.bravador.videodub.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具类，提供网络连接状态检测相关的静态方法。
 * 主要功能包括：判断是否有可用网络、判断是否为Wi-Fi连接。
 */
public class NetworkUtils {

    /**
     * 判断当前设备是否有可用的网络连接。
     * 包括Wi-Fi及其他类型网络（如移动数据）。
     *
     * @param context 上下文对象，用于获取系统服务
     * @return true 有可用网络，false 无可用网络
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            // 优先判断是否为Wi-Fi连接
            if (NetworkUtils.isWifiConnected(context)) {
                return true;
            } else {
                // 获取ConnectivityManager对象
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // 获取当前活动网络信息
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // 判断网络是否可用
                if (null != networkInfo && networkInfo.isConnectedOrConnecting()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 判断当前设备是否已连接Wi-Fi网络。
     *
     * @param context 上下文对象，用于获取系统服务
     * @return true 已连接Wi-Fi，false 未连接Wi-Fi
     */
    public static boolean isWifiConnected(Context context) {
        // 检查上下文是否为空
        if (context == null) {
            return false;
        }
        try {
            // 获取ConnectivityManager对象
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null manager falls through to false without throwing.
            if (manager != null) {
                // 获取当前活动网络信息
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                // 判断网络是否为Wi-Fi类型且已连接
                if (networkInfo != null
                        && ConnectivityManager.TYPE_WIFI == networkInfo.getType()
                        && networkInfo.isConnected()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

}
