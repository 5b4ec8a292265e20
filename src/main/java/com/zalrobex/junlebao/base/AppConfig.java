/*
 * Holds app-wide static settings: the app name, a request timeout in milliseconds (30 * 1000 =
 * 30000), a unit label, two shared string lists and a debug flag.
 */
package com.zalrobex.junlebao.base;

import java.util.ArrayList;
import java.util.List;

/**
 * @文件描述 App全局参数配置
 **/
public class AppConfig {

    //应用程序的名称
    public static String appName = "JunLebao";

    //超时时间（毫秒）
    public static int timeout = 30 * 1000;

    //计量单位
    public static String unit = "个";

    public static List<String> pendingItems = new ArrayList<>();
    public static List<String> selectedItems = new ArrayList<>();

    //是否为调试模式
    public static final Boolean debugMode = true;

}
