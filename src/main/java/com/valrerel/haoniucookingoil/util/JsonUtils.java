package com.valrerel.haoniucookingoil.util;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.haoniucookingoil.model.ResultDto;

/**
 * 同JsonUtil
 */
public class JsonUtils {

    public static JSONObject parse(ResultDto resultDto, String tag) {
        return JsonUtil.parse(resultDto, tag);
    }

    public static JSONObject getJsonObject(ResultDto resultDto, String tag) {
        return JsonUtil.parse(resultDto, tag);
    }

    public static JSONObject logJson(ResultDto resultDto, String tag) {
        return JsonUtil.parse(resultDto, tag);
    }
}
