/*
 * Reads, writes and deletes Cache rows through ActiveAndroid query builders, matching rows on the
 * ServiceId column. Reads return null rather than an empty list when nothing matches or the query
 * fails, and callers use that null to decide whether a response is already cached. Writes stamp
 * each row with the current Date.toString() text. Failures in reads, writes and per-id deletes are
 * logged and swallowed, while the whole-table delete lets exceptions reach the caller. The
 * Activity and Context overloads run the same queries and differ only in which CustomLogger
 * overload they log through.
 */
package com.cyberix.mconnect.database.dao;

import android.app.Activity;
import android.content.Context;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.database.model.Cache;

import java.util.Date;
import java.util.List;

public class CacheDaoImplementation implements CacheDao
{
    /**
     * Holds the column name used in every where-clause, not a service id; in getServiceRes the
     * parameter of the same name shadows it, hence this.serviceID there.
     */
    String serviceID;
    public CacheDaoImplementation()
    {
        serviceID = "ServiceId";
    }
    @Override
    public List<Cache> getServiceRes(Activity activity,String serviceID) {
        List<Cache> res = null;
        try
        {
            res = new Select().all()
                                    .from(Cache.class)
                                    .where(this.serviceID + " = ?" , serviceID)
                                    .execute();
            // An empty result is turned into null, so callers need only a null check to detect a
            // cache miss.
            if(res == null || res.size() == 0)
            {
                CustomLogger.error(activity,"resCache ID no value");
                return null;
            }
        }
        catch(Exception e)
        {
            CustomLogger.error(activity,e.getMessage());
            return null;
        }
        return res;
    }

    @Override
    public List<Cache> getServiceRes(Context activity, String serviceID)
    {
        List<Cache> res = null;
        try
        {
            res = new Select().all()
                    .from(Cache.class)
                    .where(this.serviceID + " = ?" , serviceID)
                    .execute();
            if(res == null || res.size() == 0)
            {
                CustomLogger.error("resCache ID no value");
                return null;
            }
        }
        catch(Exception e)
        {
            CustomLogger.error(e.getMessage());
            return null;
        }
        return res;
    }

    @Override
    public void saveServiceRes(Activity activity,String id, String json)
    {
    }

    @Override
    public void setServiceRes(Activity activity,String id, String json)
    {
        try
        {
            String currentString = new Date().toString();
            // Each call inserts a new row and never replaces one, so HelperImplementation clears
            // the id first to keep a single row per service.
            new Cache(id , json,currentString).save();
        }
        catch(Exception e)
        {
            CustomLogger.error(activity, "123 " + e.getMessage());
        }
    }

    @Override
    public void setServiceRes(Context activity, String id, String json)
    {
        try
        {
            String currentString = new Date().toString();
            new Cache(id , json,currentString).save();
            CustomLogger.error("Save service res ");
        }
        catch(Exception e)
        {
            CustomLogger.error("123 " + e.getMessage());
        }
    }

    @Override
    public void clearCache(Activity activity) {

    }

    @Override
    public void clearServiceCache(Activity activity, String serviceId)
    {

        try
        {
            // Here serviceID is the column-name field and serviceId is the argument; an id with no
            // rows simply deletes nothing.
            new Delete().from(Cache.class)
                    .where( serviceID + " = ?", serviceId)
                    .execute();
            CustomLogger.error(activity,"Database clear Cache  Succesfully");
        }
        catch(Exception e)
        {
            CustomLogger.error(activity,"Database clear Cache  " + e.getMessage());
        }
    }

    @Override
    public void clearServiceCache(Context activity, String serviceId)
    {
        try
        {
            new Delete().from(Cache.class)
                    .where( serviceID + " = ?", serviceId)
                    .execute();
            CustomLogger.error("Database clear Cache  Succesfully");

        }
        catch(Exception e)
        {
            CustomLogger.error("Database clear Cache  " + e.getMessage());
        }
    }

    @Override
    public void delete()
    {
        // Empties the whole Cache table with no try block, so any failure propagates to the
        // caller.
        new Delete().from(Cache.class).execute();
    }


}
