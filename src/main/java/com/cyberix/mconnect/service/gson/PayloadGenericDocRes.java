/*
 * Wraps an array of GenericDocs as a document-list reply with plain accessors.
 */
package com.cyberix.mconnect.service.gson;

public class PayloadGenericDocRes implements BaseGsonBean {
    private GenericDocs[] docs;

    public GenericDocs[] getDocs ()
    {
        return docs;
    }

    public void setDocs (GenericDocs[] docs)
    {
        this.docs = docs;
    }

    @Override
    public String toString()
    {
        // Joining the array directly prints Java's default array text of type and identity hash,
        // not the individual documents.
        return "ClassPojo [docs = "+docs+"]";
    }

    @Override
    public Object getBean() {
        return this;
    }
}
