/*
 * Holds one spinner choice for a branch location: an id, the display text and the parsed location
 * record it came from, and getBean hands back the bean itself.
 */
package com.cyberix.mconnect.list.bean;

import com.cyberix.mconnect.service.gson.BaseGsonBean;

public class BranchLocationSpnBean implements BaseListBean {
    String id;
    String content;
    BaseGsonBean baseLocationData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public BranchLocationSpnBean(String id, String content, BaseGsonBean baseLocationData) {
        this.id = id;
        this.content = content;
        this.baseLocationData = baseLocationData;
    }

    /**
     * The class argument only fixes T for the compiler, and the cast is unchecked, so asking for
     * the wrong subtype fails with ClassCastException where the result is assigned.
     */
    public <T extends BaseGsonBean> T getBaseLocationData(Class<T> c) {
        return (T) baseLocationData;
    }

    public void setBaseLocationData(BaseGsonBean baseLocationData) {
        this.baseLocationData = baseLocationData;
    }

    @Override
    public String toString() {
        return "BranchLocationSpnBean{" +
                "id='" + id + '\'' +
                ", content='" + content + '\'' +
                ", baseLocationData=" + baseLocationData +
                '}';
    }

    @Override
    public Object getBean() {
        return this;
    }
}
