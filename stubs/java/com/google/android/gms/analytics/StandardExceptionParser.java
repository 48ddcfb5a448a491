// Stand-in for Google Analytics (play-services-analytics-impl is not served here): describes an
// exception as "Name (@Class:method:line) {thread}" from its top stack frame.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.Collection;

public class StandardExceptionParser {

    public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
    }

    public String getDescription(String threadName, Throwable t) {
        StackTraceElement[] trace = t.getStackTrace();
        String where = "";
        if (trace.length > 0) {
            String cls = trace[0].getClassName();
            where = " (@" + cls.substring(cls.lastIndexOf('.') + 1) + ":" + trace[0].getMethodName() + ":"
                    + trace[0].getLineNumber() + ")";
        }
        return t.getClass().getSimpleName() + where + " {" + threadName + "}";
    }
}
