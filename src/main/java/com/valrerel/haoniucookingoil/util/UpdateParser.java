/*
 * Turns the update/getVersion reply into the XUpdate library's UpdateEntity. It compares the
 * server's versionCode with the installed app's versionCode to decide whether an update exists.
 */
package com.valrerel.haoniucookingoil.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * 版本更新解析：读取 update/getVersion 的返回
 * {"code":200,"data":{versionCode, versionName, size, versionContent, url, isForced}}
 */
public class UpdateParser implements IUpdateParser {

    private Context context;

    public UpdateParser(Context context) {
        this.context = context;
    }

    /**
     * 服务器版本号大于当前版本号时才有更新；code不是200时返回null(解析失败)
     */
    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        JSONObject result = JSON.parseObject(json);
        if (result == null || result.getIntValue("code") != 200) {
            return null;
        }
        JSONObject data = result.getJSONObject("data");
        int versionCode = data.getIntValue("versionCode");
        // PackageInfo.versionCode is the installed build's integer code. For example, server 12
        // against installed 11 sets hasUpdate to true, while equal codes give false.
        int currentVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;

        UpdateEntity updateEntity = new UpdateEntity();
        updateEntity.setHasUpdate(versionCode > currentVersionCode);
        // isForced 0 means the update may be put off.
        updateEntity.setForce(data.getIntValue("isForced") != 0);
        updateEntity.setVersionCode(versionCode);
        updateEntity.setVersionName(data.getString("versionName"));
        updateEntity.setUpdateContent(data.getString("versionContent"));
        updateEntity.setDownloadUrl(data.getString("url"));
        // size comes in M; UpdateEntity keeps KB.
        updateEntity.setSize((long) (data.getDoubleValue("size") * 1024));
        return updateEntity;
    }
}
