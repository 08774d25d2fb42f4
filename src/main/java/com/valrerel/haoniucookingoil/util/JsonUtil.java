package com.valrerel.haoniucookingoil.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.valrerel.haoniucookingoil.model.ResultDto;

/**
 * 接口返回结果转JSON工具类：把Retrofit解析出的ResultDto转成JSONObject，并以tag打印日志
 */
public class JsonUtil {

    /**
     * ResultDto 转 JSONObject
     *
     * @param resultDto 接口返回结果
     * @param tag       日志标识，一般为接口名
     * @return 整个返回结果(code, message, data)；resultDto为null时返回null
     */
    public static JSONObject parse(ResultDto resultDto, String tag) {
        // Gson wrote the ResultDto, so Gson writes it back out; fastjson then reads the text.
        String json = new Gson().toJson(resultDto);
        LogUtils.log(tag, json);
        return JSON.parseObject(json);
    }
}
