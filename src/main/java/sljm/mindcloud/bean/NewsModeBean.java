/*
 * Holds one message-module entry: a drawable resource id, a title and a description text.
 */
package sljm.mindcloud.bean;

/**
 * 消息模块入口: 图标、标题、说明
 */
public class NewsModeBean {

    public int icon;
    public String title;
    public String content;

    public NewsModeBean(int icon, String title, String content) {
        this.icon = icon;
        this.title = title;
        this.content = content;
    }
}
