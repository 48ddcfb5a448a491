package com.cyberix.mconnect.list.bean;

public class FormsAndDocumentsBean implements BaseListBean {
    String docId;
    String path;
    // The document title, shown as the row heading.
    String requestId;

    public FormsAndDocumentsBean(String docId, String path, String requestId) {
        this.docId = docId;
        this.path = path;
        this.requestId = requestId;
    }

    public String getDocId() {
        return docId;
    }

    public String getPath() {
        return path;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public Object getBean() {
        return this;
    }
}
