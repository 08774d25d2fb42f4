/*
 * The "data" of update/getVersion: the newest version's code, name, size, change log, download
 * URL and whether the update is forced (0 = the user may skip it).
 */
package com.valrerel.haoniucookingoil.response;

/**
 * Description : 检查新版本
 */

public class CheckNewVersionResponse {

    public int versionCode;//版本号
    public String versionName;//版本名称
    public String size;//大小(M)
    public String versionContent;//更新内容
    public String url;//下载地址
    public int isForced;//是否强制更新
}
