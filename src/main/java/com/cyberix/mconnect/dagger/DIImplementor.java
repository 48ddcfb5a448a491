package com.cyberix.mconnect.dagger;

import android.content.Context;

import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

/**
 * Gives access to the shared application objects.
 */
public interface DIImplementor {

    /*
  * Used to Get {@ServiceRequest} instance which is used by application.
  * @return {@ServiceRequest}
   */
    ServiceRequest getServiceRequest();

    /*
     * Used to Get {@HelperImplementation} instance which is used by application for
     * database communication.
     * @return {@HelperImplementation}
     */
    HelperImplementation getDbHelper();

    /*
     * Used to Get {@ServiceDetail} instance which is used by application.
     * @return {@ServiceDetail}
     */
    ServiceDetail getServiceDetail();

    /*
     * It provides context reference
     * @return {@Context}
     */
    Context getApplicationClassContext();

    /*
    * Used to Get {@BaseDao} instance which is used by application.
    * @return {@BaseDao}
    */
    BaseDao getBaseDao();

    /*
   * Used to Get {@NavDrawer} instance which is used by application for NavDrawer management
   * @return {@navDrawer}
   */
    NavDrawer getNavDrawer();

    /*
     * Used to Get typeface instance which is used by application for screen design
     * to provide custom type style to the text being shown.
     * @return {@UbuntuTypeFace}
     */
    UbuntuTypeFace getUbuntuTypeFace();
}
