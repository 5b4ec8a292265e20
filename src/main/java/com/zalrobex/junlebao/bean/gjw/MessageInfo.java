/*
 * Holds one message as three strings (title, content and date) and is Serializable. Every field is
 * a String, so the whole object serializes with no further requirements.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.io.Serializable;

/**
 * 我的消息：一条消息
 */
public class MessageInfo implements Serializable {
    private String title;
    private String content;
    private String date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
