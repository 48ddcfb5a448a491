/*
 * Base callback for file downloads: subclasses implement Success and fail. getGenericClass finds
 * the concrete type argument T from the subclass declaration by reflection and caches it after the
 * first successful lookup.
 */
package com.cyberix.mconnect.service;

import java.io.File;
import java.lang.reflect.ParameterizedType;

public abstract class FileDownloadImplementor<T> {

    Class<T> clazz;

    public Class<T> getClazz() {
        return clazz;
    }

    public abstract void Success(T data, String filePath, int eTag, File tempFile);

    public abstract void fail(String error, int status);
    private Class inferedClass;

    public Class getGenericClass() {
        if (inferedClass == null) {
            // Works only when the runtime class directly extends this class with a concrete
            // argument, such as new FileDownloadImplementor<Foo>() {}; otherwise the cast to
            // ParameterizedType fails.
            ParameterizedType superclass = (ParameterizedType) getClass().getGenericSuperclass();
            String className = superclass.getActualTypeArguments()[0].toString();
            try {
                // For a plain class argument, toString gives for example "class com.example.Foo",
                // so element 1 of the split on spaces is the name passed to Class.forName.
                className = className.split(" ")[1];
                inferedClass = Class.forName(className);
            } catch (ClassNotFoundException e) {
                // If the class cannot be loaded, the error is only printed, inferedClass stays
                // null and the next call tries the lookup again.
                e.printStackTrace();
            }
        }
        return inferedClass;
    }


}
