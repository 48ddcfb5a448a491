/*
 * Holds the two data-access objects, one for user rows and one for cached service responses. Both
 * are created once in the constructor, so every caller of this instance shares the same pair.
 */
package com.cyberix.mconnect.database.dao;

import com.cyberix.mconnect.Utility.CustomLogger;

public class BaseDao
{
    private  UsersDaoImplementation userDaoImpl;
    private CacheDaoImplementation cacheDaoImplementation;

    public BaseDao()
    {
        userDaoImpl = new UsersDaoImplementation();
        cacheDaoImplementation = new CacheDaoImplementation();
    }
    public UsersDaoImplementation getUserDaoImpl()
    {
        try
        {
           return userDaoImpl;
        }
        catch(Exception e)
        {
            CustomLogger.error("null user dao " + e.getMessage());
            return null;
        }
    }

    public CacheDaoImplementation getCacheDaoImplementation()
    {
        return cacheDaoImplementation;
    }
}
