/*
 * Declares a smaller user contract: save a user, initialise, and list users.
 */
package com.cyberix.mconnect.database.helper;

import android.app.Activity;

import com.cyberix.mconnect.database.model.Users;

import java.util.List;

public interface Helper1
{
     void saveUser();
     void initializeUser();
     List<Users> getUser(Activity activity);
}
