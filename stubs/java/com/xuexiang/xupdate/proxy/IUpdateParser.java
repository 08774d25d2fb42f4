/*
 * Stand-in for XUpdate's com.xuexiang.xupdate.proxy.IUpdateParser (the library is not served
 * here): turns the version check's reply text into an UpdateEntity (null: nothing to tell).
 */
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParser {
    UpdateEntity parseJson(String json) throws Exception;
}
