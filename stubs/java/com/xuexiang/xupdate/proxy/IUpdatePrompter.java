/*
 * Stand-in for XUpdate's com.xuexiang.xupdate.proxy.IUpdatePrompter (the library is not served
 * here): shows the user a new version found by the check.
 */
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdatePrompter {
    void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateProxy, PromptEntity promptEntity);
}
