/*
 * Declares storage for cached service responses keyed by a service id: reading, writing, and
 * removing rows per id or for the whole table. Most operations come in both an Activity and a
 * plain Context overload.
 */
package com.cyberix.mconnect.database.dao;

import android.app.Activity;
import android.content.Context;

import com.cyberix.mconnect.database.model.Cache;

import java.util.List;

public interface CacheDao
{

    List<Cache>  getServiceRes(Activity activity,String serviceID);
    List<Cache>  getServiceRes(Context activity,String serviceID);
    void  saveServiceRes(Activity activity,String id, String json);
    void   setServiceRes(Activity activity,String id, String json);
    void   setServiceRes(Context activity,String id, String json);
    void   clearServiceCache(Context activity,String serviceId);
    void   clearServiceCache(Activity activity,String serviceId);
    void   clearCache(Activity activity);
    void delete();
}
