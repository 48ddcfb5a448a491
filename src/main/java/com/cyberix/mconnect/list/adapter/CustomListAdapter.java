/*
 * Feeds a list of BaseListBean items to an Android list or spinner widget, one text row per item,
 * and shows place names through string resources. The constructor stores the list, logs a missing
 * identifier, list or click callback, and asks a ListFactory for a BaseList built from the same
 * arguments. For each row, getView inflates or reuses the spinner_data layout, reads the item at
 * that position as a BranchLocationSpnBean and passes its content through checkString. checkString
 * swaps a fixed set of state and city names for resource strings and returns any other name
 * unchanged. One Holder field is shared across getView calls, and the activity supplies the
 * inflater and the resources.
 */
package com.cyberix.mconnect.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.BranchLocationSpnBean;
import com.cyberix.mconnect.list.factory.ListFactory;
import com.cyberix.mconnect.list.views.BaseList;
import com.cyberix.mconnect.service.gson.State_location_map;

import java.util.ArrayList;

/**
 * Every element of the list handed to the constructor must be a BranchLocationSpnBean, because
 * getView casts each row's item to that type. BaseListBean alone is not enough.
 */
public class CustomListAdapter extends BaseAdapter {
    /**
     * Holds the holder of whichever row getView handled last. It is reassigned at the start of
     * each getView call, before it is read, so no row depends on the value left by an earlier row.
     */
    Holder holder;
    /**
     * Fetched again from the activity on every getView call rather than once in the constructor,
     * so it is only valid after the first row has been requested.
     */
    LayoutInflater inflater;
    /**
     * The single source of truth for getCount, getItem and the row text. The adapter keeps the
     * caller's list object, so changes the caller makes to it show up at the next layout pass.
     */
    ArrayList<BaseListBean> dataList;
    /**
     * Assigned the very same list object as dataList in the constructor, so for any position both
     * fields return the identical element.
     */
    ArrayList<BaseListBean> dataListCity;
    /**
     * Result of ListFactory.getList cast to BaseList. In this class it is only tested for null and
     * logged; the rows themselves are built from dataList.
     */
    BaseList baseList;
    private static final String TAG = CustomListAdapter.class.getSimpleName();
    /**
     * Needed for three things in this class: the layout inflater service, the string resources
     * used by checkString, and the logging calls.
     */
    Activity activity;
    State_location_map stateSelectedList;

    /**
     * Arguments are stored and checked in order, and then the factory is asked for the BaseList.
     * Bad arguments are reported through CustomLogger but never stop construction, so the adapter
     * is always created.
     */
    public CustomListAdapter(String listItdentifier, Activity activity, ArrayList<BaseListBean> dataList, ViewClickCallback viewClickCallback) {
        this.dataList = dataList;
        this.dataListCity = dataList;
        this.activity = activity;
        // A fresh factory is made for each adapter and is not kept after the constructor returns.
        ListFactory listFactory = new ListFactory();

        // Both null and the empty string count as a missing identifier. Only a log entry results,
        // and the value is still passed on to the factory unchanged.
        if (listItdentifier == null || listItdentifier.equals("")) {
            CustomLogger.error(activity, "listItdentifier ad null");
        }
        // An empty list is legal and gives getCount zero, so no rows are drawn. A null list is
        // only logged here, but getCount would then throw NullPointerException on its first call,
        // so callers must pass a non-null list.
        if (dataList == null || dataList.size() == 0) {
            CustomLogger.error(activity, "arrayList ad null");
        }
        if (viewClickCallback == null) {
            CustomLogger.error(activity, "Viewclick call bakc ad null");
        }
        // Whatever getList returns must be a BaseList or null. Null passes the cast, while an
        // object of any other type throws ClassCastException here and the constructor fails.
        baseList = (BaseList) listFactory.getList(listItdentifier, activity, dataList, viewClickCallback);

        // Both outcomes go through the error-level logger, so the "not null" message shows up
        // alongside real errors in the log.
        if (baseList == null) {
            CustomLogger.error(activity, "Base List ad null");
        } else {
            CustomLogger.error(activity, "Base List not null");
        }
    }

    @Override
    public int getCount() {
        // Row count is read live from the list on every call, so adding to or removing from the
        // caller's list takes effect at the next layout pass (e.g. three elements give three
        // rows).
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw element without the BranchLocationSpnBean cast that getView applies. A
        // position outside 0 to size-1 throws IndexOutOfBoundsException from the list.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so position 4 yields id 4. An id therefore names a slot in
        // the list, not a particular bean, and moves to another bean when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Re-fetched each time because the field is not set anywhere else. The activity must still
        // be alive when rows are drawn.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only logs; the row is still built from dataList whether or not the factory produced a
        // list.
        if (baseList == null) {
            CustomLogger.error(activity, "Base List null");
        }
        // A null convertView means the widget has no row to recycle, so a new one is inflated and
        // given a holder. Otherwise the holder stored earlier in the recycled view's tag is
        // reused, which saves another findViewById.
        if (convertView == null) {
            CustomLogger.error(activity, "Base ads List null");
            // If inflation or the lookup throws, the message is logged and the method carries on.
            // In that case holder is a fresh Holder whose tv is still null, and convertView may
            // still be null.
            try {
                holder = new Holder();
                // Passing the parent with attachToRoot false lets the inflated row take its layout
                // parameters from the parent without being added to it. The widget adds the
                // returned view itself.
                convertView = inflater.inflate(R.layout.spinner_data, parent, false);
                holder.tv = (TextView) convertView.findViewById(R.id.txtRowDatas);
                // Storing the holder in the tag is what lets the else branch recover the TextView
                // from a recycled view.
                convertView.setTag(holder);
            } catch (Exception e) {
                // getMessage can be null for some exceptions, and that null is what gets passed to
                // the logger.
                CustomLogger.error(activity, e.getMessage());
                CustomLogger.error(activity, "Basasde List null");
            }
        } else {
            // Assumes every recycled view came from this adapter's own inflation, so its tag is a
            // Holder. A view without a tag yields null, which the check below skips.
            holder = (Holder) convertView.getTag();
        }
        // Cast outside any try, so an element of another BaseListBean subtype throws
        // ClassCastException straight out of getView.
        BranchLocationSpnBean bean = (BranchLocationSpnBean) dataList.get(position);
        BranchLocationSpnBean beancity = (BranchLocationSpnBean) dataListCity.get(position);

        // holder is null only when a recycled view carried no tag. In that case the row is
        // returned without its text being set.
        if (holder != null) {
            try {
                // Any exception here is caught below, including the NullPointerException that
                // checkString's switch raises when getContent returns null. In that case a
                // recycled row keeps the text of whatever item it showed before. Example: content
                // "Pune" is shown as the string resource for Pune; content "Foo" is shown as
                // "Foo".
                holder.tv.setText(checkString(bean.getContent()));

            } catch (Exception e) {
                // The failure goes to the standard error stack trace rather than CustomLogger, so
                // it does not appear under the adapter's logging.
                e.printStackTrace();
            }

        }


        // Normally the inflated or recycled row. If inflation threw above, it is still null and
        // null is what the widget receives.
        return convertView;
    }

    /**
     * Caches the row's TextView so that recycled rows can skip another findViewById. As a
     * non-static inner class, each instance also holds a reference to its adapter.
     */
    public class Holder {
        public TextView textView;
        /**
         * Filled from txtRowDatas when the row is inflated, and the only holder field that getView
         * writes text to.
         */
        public TextView tv;
    }

    // Maps a known state or city name to its localized string resource; unknown names are returned unchanged.
    private String checkString(String name) {


        // Switch on a String compares with equals, so matching is exact and case-sensitive, and a
        // null name throws NullPointerException before any case is tested. Java forbids duplicate
        // case labels, so each spelling appears once and its position in the switch does not
        // change the result. Example: "Pune" reaches the Pune case, while "pune" or "Pune " match
        // nothing and come back as typed.
        switch (name) {
            // The cases are not grouped strictly by region. Several Maharashtra cities sit here at
            // the top, ahead of the Maharashtra heading further down.
            case "Satara":
                return activity.getResources().getString(R.string.satara);
            case "Kolhapur":
                return activity.getResources().getString(R.string.kolhapur);
            case "Aurangabad":
                return activity.getResources().getString(R.string.Aurangabad);
            case "Rajarampuri":
                return activity.getResources().getString(R.string.rajaram);
            case "Sangli":
                return activity.getResources().getString(R.string.sang);
            case "Udaipur":
                return activity.getResources().getString(R.string.Udaipur);
            case "Andhra Pradesh":
                return activity.getResources().getString(R.string.andhra);
            // The same name with one trailing space maps to the same resource as the line above,
            // so "Andhra Pradesh " with that space also shows translated. Other trailing-space
            // variants have no such case.
            case "Andhra Pradesh ":
                return activity.getResources().getString(R.string.andhra);
            case "Vadodara":
                return activity.getResources().getString(R.string.vadodra);
            // Three spellings share one resource, so "Vishakhapatanam", "Visakhapatanam" and
            // "Vishakhapatnam" all display the same text.
            case "Vishakhapatanam":
                return activity.getResources().getString(R.string.Vishakhapatnam);
            case "Visakhapatanam":
                return activity.getResources().getString(R.string.Vishakhapatnam);
            case "Vishakhapatnam":
                return activity.getResources().getString(R.string.Vishakhapatnam);
            // Both spellings, "Vijaywada" and "Vijayawada", resolve to the same resource.
            case "Vijaywada":
                return activity.getResources().getString(R.string.vijaywada);
            case "Vijayawada":
                return activity.getResources().getString(R.string.vijaywada);
            case "Bhopal":
                return activity.getResources().getString(R.string.Bhopal);
            case "Gwalior":
                return activity.getResources().getString(R.string.Gwalior);
            case "Indore":
                return activity.getResources().getString(R.string.indore);
            case "Kishangarh":
                return activity.getResources().getString(R.string.kishan);
            case "Eluru":
                return activity.getResources().getString(R.string.eluru);
            case "Karnool":
                return activity.getResources().getString(R.string.karnool);
            case "Khammam":
                return activity.getResources().getString(R.string.khamam);
            case "Machilipatnam":
                return activity.getResources().getString(R.string.machlipatnam);
            case "Nellore":
                return activity.getResources().getString(R.string.Nellore);
            case "Ongole":
                return activity.getResources().getString(R.string.ongole);
            case "Tenali":
                return activity.getResources().getString(R.string.tenali);
            case "Tirupati":
                return activity.getResources().getString(R.string.tiru);
            case "Vizianagaram":
                return activity.getResources().getString(R.string.vizi);
            case "Anakapalli":
                return activity.getResources().getString(R.string.Anakapalli);
            case "Anantapur":
                return activity.getResources().getString(R.string.anantpur);
            case "Chittoor":
                return activity.getResources().getString(R.string.chittoor);
            case "Guntur":
                return activity.getResources().getString(R.string.guntur);
            case "Kakinada":
                return activity.getResources().getString(R.string.kakinada);
            case "Palakollu":
                return activity.getResources().getString(R.string.palakollu);
            case "Pithapuram":
                return activity.getResources().getString(R.string.pitha);
            case "Rajahmundry":
                return activity.getResources().getString(R.string.Rajahmundry);
            case "Srikakulam":
                return activity.getResources().getString(R.string.sri);
            // Where a state and its capital are both listed, each has its own case and resource,
            // so "Assam" and "Guwahati" display different strings.
            case "Assam":
                return activity.getResources().getString(R.string.assam);
            case "Guwahati":
                return activity.getResources().getString(R.string.guha);
            case "Bihar":
                return activity.getResources().getString(R.string.bihar);
            case "Patna":
                return activity.getResources().getString(R.string.patna);
            case "Chandigarh":
                return activity.getResources().getString(R.string.chandigarh);
            // This is the state itself; its cities Korba, Bilaspur, Durg and Raipur appear much
            // later under their own heading, and Rajnandgaon and Raigarh just below.
            case "Chhattisgarh":
                return activity.getResources().getString(R.string.chatt);
            case "Rajnandgaon":
                return activity.getResources().getString(R.string.raj);
            case "Raigarh":
                return activity.getResources().getString(R.string.rai);
            case "Rajkot":
                return activity.getResources().getString(R.string.rajk);
            case "Surat":
                return activity.getResources().getString(R.string.sur);
            case "Surendranagar":
                return activity.getResources().getString(R.string.suren);
            // "Delhi" and "New Delhi" are separate labels with separate resources, so they can
            // display different text.
            case "Delhi":
                return activity.getResources().getString(R.string.delhi);
            case "New Delhi":
                return activity.getResources().getString(R.string.ndelhi);
            // The state name alone; its cities Panjim and Madgaon are matched further down.
            case "Goa":
                return activity.getResources().getString(R.string.goa);
            // The state only. Its cities appear both here (Rajkot, Surat, Surendranagar) and later
            // under the Gujarat heading.
            case "Gujarat":
                return activity.getResources().getString(R.string.gujurat);
            case "Amravati":
                return activity.getResources().getString(R.string.Amravati);
            // The state only. Its cities are listed later under the Haryana heading.
            case "Haryana":
                return activity.getResources().getString(R.string.har);
            case "Jamshedpur":
                return activity.getResources().getString(R.string.jamshed);
            case "Bokaro":
                return activity.getResources().getString(R.string.bokaro);
            case "Jharkhand":
                return activity.getResources().getString(R.string.jhar);
            case "Ranchi":
                return activity.getResources().getString(R.string.ranchi);
            case "Karnataka":
                return activity.getResources().getString(R.string.kar);
            case "Mangalore":
                return activity.getResources().getString(R.string.mang);
            case "Hubli":
                return activity.getResources().getString(R.string.hubli);
            case "Ranebennur":
                return activity.getResources().getString(R.string.rane);
            case "Gulbarga":
                return activity.getResources().getString(R.string.gulba);
            case "Shimoga":
                return activity.getResources().getString(R.string.shim);
            case "Bagalkot":
                return activity.getResources().getString(R.string.bagalkot);
            case "Bangalore":
                return activity.getResources().getString(R.string.bang);
            case "Belgaum":
                return activity.getResources().getString(R.string.bel);
            case "Bidar":
                return activity.getResources().getString(R.string.bidar);
            case "Bijapur":
                return activity.getResources().getString(R.string.bijapur);
            case "Chickmagalur":
                return activity.getResources().getString(R.string.chick);
            case "Davangere":
                return activity.getResources().getString(R.string.davan);
            case "Hospet":
                return activity.getResources().getString(R.string.hospet);
            case "Hosur":
                return activity.getResources().getString(R.string.hosur);
            case "Mysore":
                return activity.getResources().getString(R.string.mysore);
            case "Raichur":
                return activity.getResources().getString(R.string.Raichur);
            case "Sindhanoor":
                return activity.getResources().getString(R.string.sindh);
            case "Udipi":
                return activity.getResources().getString(R.string.udipi);
            case "Kerala":
                return activity.getResources().getString(R.string.Kerala);
            case "Cochin":
                return activity.getResources().getString(R.string.coch);
            case "Thrissur":
                return activity.getResources().getString(R.string.thir);
            case "Trivandrum":
                return activity.getResources().getString(R.string.trivandrum);

            //MP
            case "Madhya Pradesh":
                return activity.getResources().getString(R.string.madhya);
            case "Chhindwara":
                return activity.getResources().getString(R.string.chin);
            case "Dewas":
                return activity.getResources().getString(R.string.dewas);
            case "Hoshangabad":
                return activity.getResources().getString(R.string.hosh);
            case "Itarsi":
                return activity.getResources().getString(R.string.itarsi);
            case "Jabalpur":
                return activity.getResources().getString(R.string.jabalpur);
            case "Katni":
                return activity.getResources().getString(R.string.katni);
            case "Khandwa":
                return activity.getResources().getString(R.string.khandwa);
            case "Mandsaur":
                return activity.getResources().getString(R.string.mand);
            case "Neemuch":
                return activity.getResources().getString(R.string.neem);
            case "Ratlam":
                return activity.getResources().getString(R.string.ratlam);
            case "Rewa":
                return activity.getResources().getString(R.string.rewa);
            case "Sagar":
                return activity.getResources().getString(R.string.sagar);
            case "Satna":
                return activity.getResources().getString(R.string.satna);
            case "Seoni":
                return activity.getResources().getString(R.string.seon);
            case "Singroli":
                return activity.getResources().getString(R.string.singrlo);
            case "Ujjain":
                return activity.getResources().getString(R.string.ujjain);
            case "Vidisha":
                return activity.getResources().getString(R.string.vidhi);


            //Maharastra
            case "Maharashtra":
                // The state heading for Maharashtra. Several of its cities, such as Satara,
                // Kolhapur and Amravati, are matched elsewhere in the switch.
                return activity.getResources().getString(R.string.maharashtra);
            case "Ahmednagar":
                return activity.getResources().getString(R.string.ahmed);
            case "Nandurbar":
                return activity.getResources().getString(R.string.nandurbar);
            case "Chandrapur":
                return activity.getResources().getString(R.string.chandra);
            case "Jalna":
                return activity.getResources().getString(R.string.jalna);
            case "Latur":
                return activity.getResources().getString(R.string.latur);
            case "Mumbai":
                return activity.getResources().getString(R.string.mumbai);
            case "Nagpur":
                return activity.getResources().getString(R.string.Nagpur);
            case "Nanded":
                return activity.getResources().getString(R.string.nanded);
            case "Jalgaon":
                return activity.getResources().getString(R.string.jalgaon);
            case "Nasik":
                return activity.getResources().getString(R.string.Nasik);
            case "Pune":
                return activity.getResources().getString(R.string.Pune);
            case "Ratnagiri":
                return activity.getResources().getString(R.string.ratan);
            case "Sholapur":
                return activity.getResources().getString(R.string.Sholapur);
            case "Thane":
                return activity.getResources().getString(R.string.Thane);

            //orissa
            case "Orissa":
                return activity.getResources().getString(R.string.Orissa);
            case "Bhubaneswar":
                return activity.getResources().getString(R.string.buh);
            case "Cuttack":
                return activity.getResources().getString(R.string.cut);
            case "Rourkela":
                return activity.getResources().getString(R.string.rour);

            //Punjab
            case "Punjab":
                return activity.getResources().getString(R.string.punjab);
            // Matching uses the exact text the list supplies, so this entry only applies to
            // content spelled "Abhor".
            case "Abhor":
                return activity.getResources().getString(R.string.abhor);
            case "Amritsar":
                return activity.getResources().getString(R.string.amrit);
            case "Bathinda":
                return activity.getResources().getString(R.string.bath);
            case "Bhiwani":
                return activity.getResources().getString(R.string.bhi);
            case "Dharmshala":
                return activity.getResources().getString(R.string.dharam);
            case "Faridkot":
                return activity.getResources().getString(R.string.farid);
            case "Gurdaspur":
                return activity.getResources().getString(R.string.gurd);
            case "Hoshiarpur":
                return activity.getResources().getString(R.string.hoshi);
            case "Jalandhar":
                return activity.getResources().getString(R.string.jalandar);
            case "Khanna":
                return activity.getResources().getString(R.string.kana);
            case "Ludhiana":
                return activity.getResources().getString(R.string.ludhiana);
            case "Pathankot":
                return activity.getResources().getString(R.string.Pathan);
            case "Patiala":
                return activity.getResources().getString(R.string.patiala);
            case "Roper":
                return activity.getResources().getString(R.string.roper);


            //Rajasthan
            case "Rajasthan":
                return activity.getResources().getString(R.string.rajas);
            case "Ajmer":
                return activity.getResources().getString(R.string.Ajmer);
            case "Alwar":
                return activity.getResources().getString(R.string.alwar);
            case "Balotra":
                return activity.getResources().getString(R.string.balora);
            case "Banswara":
                return activity.getResources().getString(R.string.banswara);
            case "Bikaner":
                return activity.getResources().getString(R.string.Bikaner);
            case "Hanumangarh":
                return activity.getResources().getString(R.string.hanuman);
            case "Jaipur":
                return activity.getResources().getString(R.string.jaipur);
            case "Jodhpur":
                return activity.getResources().getString(R.string.jodhpur);
            case "Pali":
                return activity.getResources().getString(R.string.pali);
            case "Sikar":
                return activity.getResources().getString(R.string.sikar);
            case "Sriganganagar":
                return activity.getResources().getString(R.string.srina);

            //Tamil nadu
            case "Tamil nadu":
                // Two capitalisations, "Tamil nadu" and "Tamil Nadu", resolve to one resource. Any
                // other casing falls through and is shown as typed.
                return activity.getResources().getString(R.string.tamilnadu);
            case "Tamil Nadu":
                return activity.getResources().getString(R.string.tamilnadu);
            case "Chennai":
                return activity.getResources().getString(R.string.chennai);
            case "Madipakkam":
                return activity.getResources().getString(R.string.madi);
            case "Nagercoil":
                return activity.getResources().getString(R.string.nagaer);
            case "Coimbatore":
                return activity.getResources().getString(R.string.Coimbatore);
            case "Sivakasi":
                return activity.getResources().getString(R.string.siva);
            case "Vellore":
                return activity.getResources().getString(R.string.vellore);
            case "Erode":
                return activity.getResources().getString(R.string.Erode);
            case "Madurai":
                return activity.getResources().getString(R.string.madurai);
            case "Tirunelveli":
                return activity.getResources().getString(R.string.tir);
            case "Trichy":
                return activity.getResources().getString(R.string.Trichy);
            case "Dindigul":
                return activity.getResources().getString(R.string.Dindipul);
            case "Kallakurichi":
                return activity.getResources().getString(R.string.kalka);
            case "Kancheepuram":
                return activity.getResources().getString(R.string.kanche);
            case "Karaikudi":
                return activity.getResources().getString(R.string.kara);
            case "Karur":
                return activity.getResources().getString(R.string.karu);
            case "Kumbakonam":
                return activity.getResources().getString(R.string.kumba);
            case "Panruti":
                return activity.getResources().getString(R.string.panruti);
            case "Pondicherry":
                return activity.getResources().getString(R.string.pondicherry);
            case "Salem":
                return activity.getResources().getString(R.string.salem);
            case "Thanjavur":
                return activity.getResources().getString(R.string.thanjavur);
            case "Tuticorin":
                return activity.getResources().getString(R.string.tuti);

            //Telangana
            case "Telangana":
                return activity.getResources().getString(R.string.telangana);
            case "Warangal":
                return activity.getResources().getString(R.string.warangal);
            // A lower-case variant added alongside "Warangal" above. Most other names have no
            // lower-case case and would be returned unchanged.
            case "warangal":
                return activity.getResources().getString(R.string.warangal);
            case "Hyderabad":
                return activity.getResources().getString(R.string.Hyderabad);
            case "Karimnagar":
                return activity.getResources().getString(R.string.karimnagar);
            case "Kodad":
                return activity.getResources().getString(R.string.kodad);
            case "Kottagudem":
                return activity.getResources().getString(R.string.kottam);
            case "Mahabubnagar":
                return activity.getResources().getString(R.string.maha);
            case "Nizamabad":
                return activity.getResources().getString(R.string.nizam);
            // Content must contain the space exactly as written here; "Ramagundam" without it
            // matches nothing and is shown raw.
            case "Rama gundam":
                return activity.getResources().getString(R.string.rama);


            //Uttar Pradesh
            case "Uttar Pradesh":
                return activity.getResources().getString(R.string.uttar);
            case "Agra":
                return activity.getResources().getString(R.string.agra);
            case "Aligarh":
                return activity.getResources().getString(R.string.aligarh);
            case "Bareilly":
                return activity.getResources().getString(R.string.barely);
            case "Deoria":
                return activity.getResources().getString(R.string.deoria);
            case "Gorakhpur":
                return activity.getResources().getString(R.string.gorakhpur);
            case "Jhansi":
                return activity.getResources().getString(R.string.jhansi);
            case "Kanpur":
                return activity.getResources().getString(R.string.kanpur);
            case "Mathura":
                return activity.getResources().getString(R.string.mathura);
            case "Meerut":
                return activity.getResources().getString(R.string.meerut);
            case "Moradabad":
                return activity.getResources().getString(R.string.mora);
            case "Rookree":
                return activity.getResources().getString(R.string.rookree);
            case "Saharanpur":
                return activity.getResources().getString(R.string.sahar);
            case "Varanasi":
                return activity.getResources().getString(R.string.varanasi);

            //Uttaranchal
            case "Uttaranchal":
                return activity.getResources().getString(R.string.uttran);
            // As above, the space and the lower-case "d" must match exactly for the resource to be
            // used.
            case "Dehra dun":
                return activity.getResources().getString(R.string.dehra);
            case "Haldwani":
                return activity.getResources().getString(R.string.haldwa);
            case "Haridwar":
                return activity.getResources().getString(R.string.hari);
            case "Rishikesh":
                return activity.getResources().getString(R.string.rishi);
            case "Rudrapur":
                return activity.getResources().getString(R.string.rudra);

            //West Bengal
            case "West Bengal":
                return activity.getResources().getString(R.string.west);
            case "Kolkata":
                return activity.getResources().getString(R.string.Kolkata);
            case "Durgapur":
                return activity.getResources().getString(R.string.Durgapur);
            case "Siliguri":
                return activity.getResources().getString(R.string.silli);
//goa
            case "Panjim":
                // Two cases share this line: "Panjim" returns the first resource, and "Madgaon" on
                // the next line returns its own.
                return activity.getResources().getString(R.string.pan); case "Madgaon":
                return activity.getResources().getString(R.string.mad);

            //Gujarat
            case "Anand":
                return activity.getResources().getString(R.string.anand);
            case "Ahmedabad":
                return activity.getResources().getString(R.string.Ahmedabad);
            case "Dahod":
                return activity.getResources().getString(R.string.Dahod);
            case "Bharuch":
                return activity.getResources().getString(R.string.baha);
            case "Bhavnagar":
                return activity.getResources().getString(R.string.bahv);
            case "Jamnagar":
                return activity.getResources().getString(R.string.jam);
            case "Valsad":
                return activity.getResources().getString(R.string.valsad);
            case "Vapi":
                return activity.getResources().getString(R.string.vapi);
            case "Ankleshwar":
                return activity.getResources().getString(R.string.ankle);
            case "Gandhidham":
                return activity.getResources().getString(R.string.gandhi);
            case "Morbi":
                return activity.getResources().getString(R.string.mor);
            case "Navsari":
                return activity.getResources().getString(R.string.nav);

            //Haryana
            case "Ambala":
                return activity.getResources().getString(R.string.ambala);
            case "Bahadurgarh":
                return activity.getResources().getString(R.string.bahad);
            case "Faridabad":
                return activity.getResources().getString(R.string.fari);
            case "Gurgaon":
                return activity.getResources().getString(R.string.gurgaon);
            case "Hisar":
                return activity.getResources().getString(R.string.hisar);
            case "Karnal":
                return activity.getResources().getString(R.string.karnal);
            case "Kurukshetra":
                return activity.getResources().getString(R.string.kuru);
            case "Panipat":
                return activity.getResources().getString(R.string.panipat);
            case "Rewari":
                return activity.getResources().getString(R.string.rewari);
            case "Rohtak":
                return activity.getResources().getString(R.string.rohatak);
            case "Sirsa":
                return activity.getResources().getString(R.string.sirsa);
            case "Sonipat":
                return activity.getResources().getString(R.string.soni);

            //Himachal Pradesh
            case "Himachal Pradesh":
                return activity.getResources().getString(R.string.hima);
            case "Baddi":
                return activity.getResources().getString(R.string.baddi);
            case "Mandi":
                return activity.getResources().getString(R.string.mandi);
            case "Shimla":
                return activity.getResources().getString(R.string.shimla);
            case "Solan":
                return activity.getResources().getString(R.string.solan);

            //Chhattisgarh
            case "Korba":
                // Cities of the state matched near the top as "Chhattisgarh".
                return activity.getResources().getString(R.string.korba);
            case "Bilaspur":
                return activity.getResources().getString(R.string.bilas);
            case "Durg":
                return activity.getResources().getString(R.string.durg);
            case "Raipur":
                return activity.getResources().getString(R.string.raipur);


            // These three and the two below carry no region heading; like every case they match on
            // exact text alone.
            case "Bhilwara":
                return activity.getResources().getString(R.string.bhilwada);
            case "Karaikal":
                return activity.getResources().getString(R.string.karaikal);
            case "Pudukottai":
                return activity.getResources().getString(R.string.pudukottai);


            // Both resolve to their own resources; neither has a second spelling.
            case "Junagadh":
                return activity.getResources().getString(R.string.junagadh);
            case "Nadiad":
                return activity.getResources().getString(R.string.nadiad);


        }
        // Reached for every name that no case matched, including case or spacing variants of
        // listed names, so the row shows the raw content text. Example: "Kolkata " with a trailing
        // space is returned unchanged.
        return name;
    }


}
