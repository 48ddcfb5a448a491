/*
 * Declares the user-table operations: listing all users or those with a given customer id,
 * inserting a row, updating an existing row field by field, changing only the user PIN, and wiping
 * the table.
 */
package com.cyberix.mconnect.database.dao;

import android.app.Activity;
import android.content.Context;

import com.cyberix.mconnect.database.model.Users;

import java.util.List;

public interface UserDao
{
     void initializeUser();
     List<Users> getUsers(Activity activity);

     List<Users> getUsers(Context context);
     List<Users> getUsers(Context context,String custId);
     void saveUsers(Activity activity, String custId, String custName,
                           String custPin, String pattern , Boolean pinExist, Boolean passwordExist,String date,String userPin);

     void updateDb(Activity activity,String custId, String custName, String custPin,
                   String pattern, Boolean pinExist, Boolean passwordExist,String date,String userPin);

     void updatePin(Activity activity,String custId,String userPIN);
     void delete();
}
