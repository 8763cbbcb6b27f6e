/*
 * Shows short toasts through one static Toast, cancelling the previous toast so that messages
 * replace each other instead of queuing. setContext must run before showToast, because makeText
 * uses the stored context.
 */
package com.bravador.videodub.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast提示工具类。
 * 统一管理全局Toast消息的显示，防止多次弹出重复提示。
 */
public class ToastUtils {

    // 应用的全局Context
    private static Context context;

    // 当前展示的Toast对象
    private static Toast toast;

    /**
     * 设置全局Context。
     *
     * @param context 应用上下文
     */
    public static void setContext(Context context) {
        // The static field holds this context for the life of the process.
        ToastUtils.context = context;
    }

    /**
     * 显示Toast提示信息。
     * 如果当前有正在显示的Toast则先取消，再显示新的内容。
     *
     * @param content 要显示的提示内容
     */
    public static void showToast(String content) {
        // 若存在旧Toast，则取消
        if (toast != null) {
            // Cancelling hides the current toast at once, so only the newest message is visible.
            toast.cancel();
        }
        // 创建新Toast并显示
        toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        toast.show();
    }
}
