/*
 * Stores and fetches Users rows with ActiveAndroid, looking rows up by the CustId column. Values
 * are written exactly as received, and HelperImplementation encrypts them beforehand. A CustId
 * lookup therefore matches only when the caller passes the id in the same encrypted form it was
 * saved in. Reads return null when the query throws, and inserts and updates log and swallow their
 * errors.
 */
package com.cyberix.mconnect.database.dao;

import android.app.Activity;
import android.content.Context;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.database.model.Users;

import java.util.Date;
import java.util.List;

public class UsersDaoImplementation implements UserDao
{
   final String CUST_ID = "CustId";
   @Override
   public void initializeUser()
   {

   }
   public List<Users> getUsers(Activity activity)
   {
       List<Users> user = null;
       try
       {
          // Returns every user row, possibly as an empty list; the result is null only when the
          // query throws.
          user = new Select().all().from(Users.class).execute();
       }
       catch(Exception e)
       {
           CustomLogger.error(activity,"123 "+e.getMessage());
       }
       return user;
   }

   public List<Users> getUsers(Context context)
   {
       List<Users> user = null;
       try
       {
           user = new Select().all().from(Users.class).execute();
       }
       catch(Exception e)
       {
           CustomLogger.error("123 "+e.getMessage());
       }
       return user;
   }

   @Override
   public List<Users> getUsers(Context context, String custId)
   {
       List<Users> user = null;
       try
       {
           // Compares the stored CustId exactly against custId, so the argument must be in the
           // same form as the stored value.
           user = new Select().all().from(Users.class).where(" CustId= ?",custId).execute();
       }
       catch(Exception e)
       {
           CustomLogger.error("123 "+e.getMessage());
       }
       return user;
   }

   @Override
   public void delete()
   {
       new Delete().from(Users.class).execute();
   }

   public void saveUsers(Activity activity,
                          String custId,String custName,String pin,String pattern,Boolean pinExist , Boolean passwordExist,String date,String userPIN)
   {

       String currentString = new Date().toString();
       try {
           Users users = new Users(custId, custName, pin, pattern, currentString,pinExist,passwordExist,date,userPIN);
           users.save();
       }
       catch(Exception e)
       {
           CustomLogger.error(activity,"123 " + e.getMessage());
       }
   }

   public void updateDb(Activity activity,String custId, String custName, String custPin, String pattern, Boolean pinExist,
                        Boolean passwordExist,String date,String userPin)
   {
       try
       {
           Users users = null;
           // Loads the single row with this CustId. If no row exists, the first setter call below
           // throws, the catch logs it, and nothing is saved.
           users = new Select().from(Users.class).where("CustId = ?",custId).executeSingle();
           // Each field below is overwritten only when a non-empty value is given, so null or ""
           // leaves the stored value unchanged; for the Boolean fields, only null means keep.
           if(custId != null && !custId.equals(""))
           {
               users.setCustId(custId);
           }
           if(custName != null && !custName.equals(""))
           {
               users.setCustName(custName);
           }
           if(custPin != null && !custPin.equals(""))
           {
               users.setCustPin(custPin);
           }
           if(pattern != null && !pattern.equals(""))
           {
               users.setPattern(pattern);
           }
           if(pinExist != null)
           {
               users.setmPinExist(pinExist);
           }
           if(passwordExist != null)
           {
               users.setPasswordExist(passwordExist);
           }
           if(date != null && !date.equals(""))
           {
               users.setmDate(date);
           }
           if(userPin !=null && !userPin.equals(""))
           {
               users.setUserPIN(userPin);
           }
           CustomLogger.error(activity,"Update Db ");
           // The registration date is reset to the current time on every successful update,
           // whichever fields changed.
           users.setRegistrationDate(new Date().toString());
           users.save();
       }
       catch(Exception e)
       {
           CustomLogger.error(activity,"123 " + e.getMessage());
       }
   }

    public void updatePin(Activity activity,String custId,String userPIN)
    {
        // Unlike updateDb, there is no try block here, so a missing row or a query error reaches
        // the caller as an exception.
        Users users =  new Select().from(Users.class).where("CustId = ?",
                                     custId).executeSingle();
        // A null or empty PIN still saves the row, just without changing it.
        if(userPIN !=null && !userPIN.equals(""))
        {
            users.setUserPIN(userPIN);
        }
        users.save();
    }

}
