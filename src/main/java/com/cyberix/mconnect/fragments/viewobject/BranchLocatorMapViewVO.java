/*
 * Places a city's branches as markers on a Google Map held in the host fragment's child map
 * fragment, and opens directions from the device's location to a marker whose info window is
 * tapped. The constructor stores the city and state, and initilizeMap finds the SupportMapFragment
 * and requests the map asynchronously. onMapReady stores the GoogleMap, wires the marker click
 * listener, the info window adapter and the info window click listener, then draws markers through
 * updateMapLocation when a city with branches is set. updateMapLocation serializes each branch to
 * JSON in its marker snippet, which MapInfoAdapter parses back to show the address. resume stores
 * new values and requests the map again, leading back to onMapReady.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.CustomToast;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.dialog.BranchLocatorDialog;
import com.cyberix.mconnect.fragments.BaseFragment;
import com.cyberix.mconnect.gps.GPSTracker;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

public class BranchLocatorMapViewVO extends FragViewObjectImplementer implements
        OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnInfoWindowClickListener {
    /**
     * The host fragment; its child fragment manager holds the map fragment with id
     * fragBranchLocator.
     */
    BaseFragment branchLocatorMapView;
    /**
     * Stays null until onMapReady runs, and updateMapLocation draws on it.
     */
    GoogleMap googleMap;
    /**
     * The marker whose info window onMarkerClick last opened, or null; it lets a second tap on the
     * same marker close the window.
     */
    Marker lastOpened = null;
    private ProCity city;
    private String state;
    /**
     * Cached by initilizeMap so the lookup and getMapAsync happen once there; updateMap looks the
     * fragment up again on every call.
     */
    private SupportMapFragment mapFragment;

    public BranchLocatorMapViewVO(Activity activity, View view, ProCity city,
                                  String state, BaseFragment branchLocatorMapView) {
        super(activity);
        this.branchLocatorMapView = branchLocatorMapView;
        ButterKnife.bind(this, view);
        // The pair is stored only when both values are non-null; otherwise city and state stay
        // null and no markers are drawn.
        if (city != null && state != null) {
            try {
                setMapLocation(city, state);
            } catch (Exception e) {
                e.getMessage();
                e.printStackTrace();

            }
        }
        // googleMap has not been set yet, so this mainly starts the async map request, and the
        // markers normally come from onMapReady.
        initilizeMap();
    }

    public BaseFragment getBranchLocatorMapView() {
        return branchLocatorMapView;
    }

    public ProCity getCity() {
        return city;
    }

    public void setMapLocation(ProCity city, String state) {
        setCity(city);
        setState(state);
    }

    /**
     * Uses the city argument rather than the stored field, and uses state only as the start of the
     * geocoding query. Each branch's coordinates come from getAddressLong as "lat,long" text.
     */
    public void updateMapLocation(ProCity city, String state) {

        if (city == null)
            return;
        // The array keeps getBranch order, so markerOptions[i] always belongs to branch i.
        Branch[] branchList = city.getBranch().toArray(new Branch[0]);

        if (branchList == null || branchList.length == 0)
            return;

        // A slot stays null for a branch that is geocoded, fails to parse or matches no icon rule;
        // null slots are skipped when markers are added.
        MarkerOptions[] markerOptions = new MarkerOptions[branchList.length];

        String cityName = state;
        for (int i = 0; i < branchList.length; i++) {
            try {
                Branch branch = branchList[i];
                String addressLat = branch.getAddressLat();
                // Example: "12.97,77.59" splits into "12.97" and "77.59". The literal text "null"
                // in either part sends the branch to geocoding. Text without a comma makes
                // lat_lang[1] throw, which the catch below logs before the loop moves on to the
                // next branch.
                String[] lat_lang = branch.getAddressLong().split(",");
                if (lat_lang[0].equals("null")
                        || lat_lang[1].equals("null")) {

                    // No coordinates: geocode the state and the saved city and center the map there
                    Activity mContext = getActivity();
                    Geocoder geocoderAddress = new Geocoder(mContext);
                    // The query is the state, a comma, then the "city" value saved in shared
                    // preferences. Only the first match is used, and no match skips the branch.
                    String cityNamenew = cityName + ","
                            + Utils.getDataFromSharedPrefs(getActivity(), "city");
                    List<Address> addresses = geocoderAddress
                            .getFromLocationName(cityNamenew, 1);
                    if (addresses.size() <= 0) {
                        continue;
                    }
                    double latitude = addresses.get(0).getLatitude();
                    double longitude = addresses.get(0).getLongitude();
                    // Markers are added only after the loop, so this clear removes markers from an
                    // earlier call. The camera then centres on the geocoded point at zoom 10.
                    googleMap.clear();
                    try {
                        googleMap.animateCamera(CameraUpdateFactory
                                .newLatLngZoom(new LatLng(latitude, longitude),
                                        10f));
                    } catch (Exception e) {
                    }
                } else {
                    // Pick the marker icon from the saved company, else from the branch's company
                    String jsonData = GsonObject.toJson(branch);

                    String companyName = Utils
                            .getDataFromSharedPrefs(
                                    getActivity(),
                                    getActivity().getResources().getString(
                                            R.string.company));
                    // Every icon branch below builds the same marker apart from the drawable: the
                    // parsed pair as position, the city name as title and the branch JSON as
                    // snippet.
                    if (companyName.equals(getActivity().getString(
                            R.string.Fullerton))) {
                        markerOptions[i] = new MarkerOptions()
                                .position(
                                        new LatLng(Double
                                                .parseDouble(lat_lang[0]), Double
                                                .parseDouble(lat_lang[1])))
                                .title(city.getCityName()).snippet(jsonData)
                                .icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.fullerton));

                    } else if (companyName.equals(getActivity().getString(
                            R.string.GrihaShakti))) {
                        markerOptions[i] = new MarkerOptions()
                                .position(
                                        new LatLng(Double
                                                .parseDouble(lat_lang[0]), Double
                                                .parseDouble(lat_lang[1])))
                                .title(city.getCityName()).snippet(jsonData)
                                .icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.hfc_pin));
                    } else {
                        // This path runs when the saved company matches neither resource string.
                        // The branch's getAddressLat text then picks the icon, and any other text
                        // leaves the slot null.
                        if (addressLat.equals("Cyberix")) {
                            markerOptions[i] = new MarkerOptions()
                                    .position(
                                            new LatLng(Double
                                                    .parseDouble(lat_lang[0]), Double
                                                    .parseDouble(lat_lang[1])))
                                    .title(city.getCityName()).snippet(jsonData)
                                    .icon(BitmapDescriptorFactory
                                            .fromResource(R.drawable.fullerton));
                        }
                        if (addressLat.equals("Grihashakti")) {
                            markerOptions[i] = new MarkerOptions()
                                    .position(
                                            new LatLng(Double
                                                    .parseDouble(lat_lang[0]), Double
                                                    .parseDouble(lat_lang[1])))
                                    .title(city.getCityName()).snippet(jsonData)
                                    .icon(BitmapDescriptorFactory
                                            .fromResource(R.drawable.hfc_pin));
                        }
                    }


                }

            } catch (Exception e) {//catch any kind of exception occured during latitude and longitude lookups
                CustomLogger.error(getActivity(), e.getMessage());
            }

        }

        // Clearing before adding means each call replaces the whole marker set instead of adding
        // to it.
        googleMap.clear();

        for (int i = 0; i < markerOptions.length; i++) {
            if (markerOptions[i] != null) {
                googleMap.addMarker(markerOptions[i]);
            }
        }
        try {
            // markerOptions.length is the branch count, not the number of markers placed. Example:
            // three branches give a bounds box around three points, with the padding set below.
            // With a single branch, the camera instead centres on that branch at zoom 10.
            if (markerOptions.length > 1) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (MarkerOptions m : markerOptions) {
                    builder.include(m.getPosition());
                }
                LatLngBounds bounds = builder.build();
                int padding = 20; // offset from edges of the map in pixels
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(
                        bounds, padding);
                googleMap.animateCamera(cu);
            } else {
                // With one branch the index is 0, and its "lat,long" text is parsed again; a
                // "null" part throws, the catch logs it, and the camera stays where it was.
                String[] latLng = branchList[branchList.length - 1]
                        .getAddressLong().split(",");
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(Double.parseDouble(latLng[0]), Double
                                .parseDouble(latLng[1])), 10f));
            }
        } catch (Exception e) {
            CustomLogger.error(getActivity(), "MAp Error " + e.getMessage());
        }

    }

    /**
     * Looks up the map child fragment only while mapFragment is null. A missing fragment shows the
     * R.string.sorry toast and leaves mapFragment null, so the next call tries again.
     */
    public void initilizeMap() {
        try {
            if (mapFragment == null) {

                mapFragment = ((SupportMapFragment) getBranchLocatorMapView()
                        .getChildFragmentManager().findFragmentById(R.id.fragBranchLocator));
                if (mapFragment == null) {
                    CustomToast.message(getActivity(), getActivity()
                            .getResources().getString(R.string.sorry));
                } else {
                    mapFragment.getMapAsync(this);
                }
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }

        // Logs each child fragment's simple class name at error level; nothing else is done with
        // the list.
        List<Fragment> list = getBranchLocatorMapView()
                .getChildFragmentManager().getFragments();
        try {
            for (int i = 0; i < list.size(); i++) {

                CustomLogger.error(getActivity(),
                        " listFrag " + list.get(i).getClass().getSimpleName());
            }

            // Markers are drawn here only when the map is ready and a city with at least one branch is set.
            if (googleMap != null && getCity() != null && getCity().getBranch().size() != 0) {
                updateMapLocation(getCity(), getState());
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }

    }

    /**
     * The binder's unbind runs here; the map and its listeners are not touched.
     */
    public void unbindView() {
        ButterKnife.unbind(this);
    }

    Activity getActivity() {
        return activity;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return serviceCall;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return ubuntuTypeFace;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return navDrawer;
    }

    /**
     * This getter and the next two return null. getApplicationClassContext's null reaches
     * overrideFonts in MapInfoAdapter.
     */
    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return null;
    }

    /**
     * The listeners and the adapter are set before any markers are drawn, so the first markers
     * already use them. Every getMapAsync(this) call, from initilizeMap or updateMap, lands here
     * again and redraws the markers.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setOnMarkerClickListener(this);
        this.googleMap.setInfoWindowAdapter(new MapInfoAdapter());
        this.googleMap.setOnInfoWindowClickListener(this);
        if (getCity() != null && getCity().getBranch().size() != 0) {
            updateMapLocation(getCity(), getState());
        }
    }

    public void setCity(ProCity city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Every path returns true, which consumes the tap, so the map's default centring and window
     * opening do not run and this method handles the window itself. Example: tapping A opens it,
     * tapping A again hides it and clears lastOpened, and tapping B while A is open hides A and
     * opens B.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        try {
            if (lastOpened != null) {
                lastOpened.hideInfoWindow();
                if (lastOpened.equals(marker)) {
                    lastOpened = null;
                    return true;
                }
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();

        }

        marker.showInfoWindow();
        lastOpened = marker;
        return true;
    }

    /**
     * activity must be a BaseActivity or the cast throws. Once the device location arrives, an
     * ACTION_VIEW intent opens a Google Maps URL from that position (saddr) to the marker (daddr).
     */
    @Override
    public void onInfoWindowClick(final Marker marker) {

        ((BaseActivity) activity).getLocation(new BranchLocatorDialog.LocationCallback() {
            @Override
            public void location(GPSTracker gps) {

                try {
                    double sourceLat = gps.getLatitude();
                    double sourceLong = gps.getLongitude();
                    LatLng tagetLatLng = marker.getPosition();
                    // Example: a device at 19.0,72.8 and a marker at 18.5,73.8 give
                    // "saddr=19.0,72.8&daddr=18.5,73.8".
                    String sourceAddress = sourceLat + "," + sourceLong;
                    String targetAddress = tagetLatLng.latitude + ","
                            + tagetLatLng.longitude;

                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?" + "saddr="
                                    + sourceAddress + "&daddr=" + targetAddress));
                    getActivity().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }

    /**
     * Unlike the constructor, this stores the values even when they are null; updateMap then draws
     * nothing for a null city.
     */
    public void resume(ProCity city, String state) {
        setMapLocation(city, state);
        updateMap();
    }

    /**
     * Fetches the map fragment again and calls getMapAsync, which leads to onMapReady and another
     * draw. When a city with branches is set, it also calls updateMapLocation directly, so the
     * same markers can be drawn twice.
     */
    private void updateMap() {
        mapFragment = ((SupportMapFragment) getBranchLocatorMapView()
                .getChildFragmentManager().findFragmentById(R.id.fragBranchLocator));
        mapFragment.getMapAsync(this);
        if (getCity() != null && getCity().getBranch().size() != 0) {


            updateMapLocation(getCity(), getState());
        }
    }

    /**
     * One inflated row view is reused for every marker. getInfoWindow returns null, so the map
     * wraps getInfoContents in its default frame.
     */
    class MapInfoAdapter implements GoogleMap.InfoWindowAdapter {
        private final View mapInfoView;

        MapInfoAdapter() {
            mapInfoView = getActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.row_branch_locator1,
                            null);

        }

        @Override
        public View getInfoContents(Marker marker) {

            getUbuntuTypeFace().overrideFonts(
                    getApplicationClassContext(), mapInfoView,
                    "");
            TextView txtAddress = (TextView) mapInfoView
                    .findViewById(R.id.txtAddress);
            // The snippet is the branch JSON written in updateMapLocation, and parsing it back
            // recovers the address and pin.
            String json = marker.getSnippet();
            View txtBottomBorder = mapInfoView
                    .findViewById(R.id.txtBottomBorder);


            txtBottomBorder.setVisibility(View.INVISIBLE);

            Branch branch = GsonObject.getGsonObject(
                    getActivity(), json, Branch.class);

            RelativeLayout rlTop = (RelativeLayout) mapInfoView.findViewById(R.id.rlTop);

            try {

                txtAddress.setText(branch.getAddress());
                // The pin is appended after " - " only when it is non-empty; for example, address
                // "MG Road" with pin "560001" shows "MG Road - 560001". A null pin throws and is
                // logged, and only the address is shown.
                if (!branch.getAddressPin().equals("")) {
                    txtAddress.append(" - " + branch.getAddressPin());
                }
            } catch (Exception e) {
                CustomLogger.error(getActivity(), e.getMessage());
            }

            return mapInfoView;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }

    }

}
