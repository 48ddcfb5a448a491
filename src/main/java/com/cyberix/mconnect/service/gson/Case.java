/*
 * Holds one case record's fields as plain strings and returns itself through getBean. Each field
 * has a getter and setter with no checks, so dates, status and ids stay in the text form they were
 * given, and unset ones read as null. toString prints all eighteen fields.
 */
package com.cyberix.mconnect.service.gson;

/**
 * Implements the raw BaseGsonBean type, so getBean's return type erases to Object.
 */
public class Case implements BaseGsonBean {
    private String category;
    /**
     * category_id sits beside the category text, but nothing ties the two together: setting one
     * leaves the other unchanged.
     */
    private String category_id;
    /**
     * current_date is stored separately from date_raised and date_closed, and this class never
     * compares them.
     */
    private String current_date;
    private String external_SLA;
    private String origin_id;
    private String origin_name;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Dates are plain text, so compareTo orders them correctly only when the format is fixed-width
     * with the largest unit first.
     */
    public String getDate_raised() {
        return date_raised;
    }

    public void setDate_raised(String date_raised) {
        this.date_raised = date_raised;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSub_category1() {
        return sub_category1;
    }

    public void setSub_category1(String sub_category1) {
        this.sub_category1 = sub_category1;
    }

    public String getSr_no() {
        return sr_no;
    }

    public void setSr_no(String sr_no) {
        this.sr_no = sr_no;
    }

    public String getLan() {
        return lan;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    /**
     * Returns null when no closing date was set, so callers must allow for that before formatting
     * or comparing it.
     */
    public String getDate_closed() {
        return date_closed;
    }

    public void setDate_closed(String date_closed) {
        this.date_closed = date_closed;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSub_category() {
        return sub_category;
    }

    public void setSub_category(String sub_category) {
        this.sub_category = sub_category;
    }

    /**
     * Fields from here down are declared after several accessors that use them; Java permits this,
     * and the order has no effect on behaviour.
     */
    private String date_raised;
    private String status;
    /**
     * sub_category1 and sub_category_id1 form a second pair beside sub_category and
     * sub_category_id. Each of the four is set on its own.
     */
    private String sub_category1;
    private String sr_no;
    private String lan;
    private String date_closed;
    private String type;
    private String sub_category;
    private String sub_category_id;
    private String sub_category_id1;
    private String subject;
    /**
     * Free text. toString wraps it in single quotes without escaping, so any quote inside it
     * appears as is.
     */
    private String comments;

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getCurrent_date() {
        return current_date;
    }

    public void setCurrent_date(String current_date) {
        this.current_date = current_date;
    }

    public String getExternal_SLA() {
        return external_SLA;
    }

    public void setExternal_SLA(String external_SLA) {
        this.external_SLA = external_SLA;
    }

    public String getOrigin_id() {
        return origin_id;
    }

    public void setOrigin_id(String origin_id) {
        this.origin_id = origin_id;
    }

    public String getOrigin_name() {
        return origin_name;
    }

    public void setOrigin_name(String origin_name) {
        this.origin_name = origin_name;
    }

    public String getSub_category_id() {
        return sub_category_id;
    }

    public void setSub_category_id(String sub_category_id) {
        this.sub_category_id = sub_category_id;
    }

    public String getSub_category_id1() {
        return sub_category_id1;
    }

    public void setSub_category_id1(String sub_category_id1) {
        this.sub_category_id1 = sub_category_id1;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    @Override
    public String toString() {
        // Concatenates every field as name='value'. A null field prints as 'null', the same as the
        // text "null", so the output cannot tell the two apart.
        return "Case{" +
                "category='" + category + '\'' +
                ", category_id='" + category_id + '\'' +
                ", current_date='" + current_date + '\'' +
                ", external_SLA='" + external_SLA + '\'' +
                ", origin_id='" + origin_id + '\'' +
                ", origin_name='" + origin_name + '\'' +
                ", date_raised='" + date_raised + '\'' +
                ", status='" + status + '\'' +
                ", sub_category1='" + sub_category1 + '\'' +
                ", sr_no='" + sr_no + '\'' +
                ", lan='" + lan + '\'' +
                ", date_closed='" + date_closed + '\'' +
                ", type='" + type + '\'' +
                ", sub_category='" + sub_category + '\'' +
                ", sub_category_id='" + sub_category_id + '\'' +
                ", sub_category_id1='" + sub_category_id1 + '\'' +
                ", subject='" + subject + '\'' +
                ", comments='" + comments + '\'' +
                '}';
    }

    @Override
    public Object getBean() {
        // Returns this very instance.
        return this;
    }
}
