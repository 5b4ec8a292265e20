/*
 * Holds one activity record as six plain strings, set together through the constructor and then
 * read or replaced one at a time through the getters and setters; no field is parsed, checked or
 * defaulted.
 */
package com.zalrobex.junlebao.bean.gjw;

public class ActivityInfo {
    /**
     * Date and status stay raw strings, so any formatting or comparison is up to the caller.
     */
    private String activityid, activitylink, activityname, introduction, date, status;

    /**
     * Arguments are assigned in declaration order; because all six share the String type, callers
     * must pass id, link, name, introduction, date and status in exactly that sequence.
     */
    public ActivityInfo(String activityid, String activitylink, String activityname, String introduction, String date, String status) {
        this.activityid = activityid;
        this.activitylink = activitylink;
        this.activityname = activityname;
        this.introduction = introduction;
        this.date = date;
        this.status = status;
    }

    public String getActivityid() {
        return activityid;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    public String getActivitylink() {
        return activitylink;
    }

    public void setActivitylink(String activitylink) {
        this.activitylink = activitylink;
    }

    public String getActivityname() {
        return activityname;
    }

    public void setActivityname(String activityname) {
        this.activityname = activityname;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
