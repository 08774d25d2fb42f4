/*
 * Stand-in for XUpdate's com.xuexiang.xupdate.entity.PromptEntity (the library is not served
 * here): the prompt's look; the app sets none of it, so it carries nothing.
 */
package com.xuexiang.xupdate.entity;

public class PromptEntity {
}
