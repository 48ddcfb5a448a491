/*
 * Abstract base for the database facade. It receives a ServiceRequest and a BaseDao by injection
 * and declares the user and cache operations that HelperImplementation provides. Injection happens
 * in onCreate, so the injected fields stay null until onCreate has run with a context whose
 * application object is ApplicationClass.
 */
package com.cyberix.mconnect.database.helper;

import android.app.Activity;
import android.content.Context;

import com.cyberix.mconnect.dagger.DIImplementor;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.model.Users;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceRequest;

import java.util.List;

import javax.inject.Inject;

public abstract class Helper implements DIImplementor
{
   @Inject
   ServiceRequest serviceRequest;
   @Inject
   BaseDao baseDao;
   Context context;
   void onCreate(Context  context)
   {
       // Only the first call stores the context and injects; later calls are ignored. Every public
       // method can therefore call this freely, and the fields are injected only once.
       if(this.context == null)
       {
           this.context = context;
           ((ApplicationClass) context.getApplicationContext()).getComponent().inject(this);
       }
   }

   /* Users Db */
   abstract void   initializeUser();
   abstract List<Users> getUser(Activity activity);
   abstract List<Users> getUser(Context context );
   /**
    * The custPin argument carries the mpin and the pattern together; the implementation splits it
    * at '|'.
    */
   abstract  void saveUser(Activity activity,
                         String custId, String custName, String custPin, Boolean pinExist
            , Boolean passwordExist,String date,String userPIN);
   abstract void updateUser(Activity activity, String custId, String custName, String custPin,
                          Boolean pinExist, Boolean passwordExist,String date,String userPIN);
   abstract void updateUserAuthValueDetail(Activity activity,String custId, String custPin,
                                              Boolean pinExist, Boolean passwordExist,String date,String userPIN);
   public abstract boolean checkUserCredential(Activity activity, String mPin);
   abstract void updatePIN(Activity activity, String custId, String userPIN);
   public abstract <T> T getCacheServiceResponse(Activity activity, String id, Class responseClass);
   public abstract String getCacheServiceResponse(Context activity, String id);
   public abstract String getCacheServiceDate(Context activity, String id);
   public abstract void setCacheServiceResponse(Activity activity, String id,String json);
   public abstract void setCacheServiceResponse(Context activity, String id,String json);
   abstract void updatePin(Activity activity, String custId, String userPIN);
}
