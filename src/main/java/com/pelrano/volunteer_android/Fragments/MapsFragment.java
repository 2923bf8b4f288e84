/*
 * Lets the user pick a point on a Google map and passes its latitude and longitude to the hosting
 * SocialNeedsActivity. onViewCreated asks the child SupportMapFragment for the map. When the map
 * arrives, the callback hides the loader, stores the map and runs init(). init() places the first
 * marker, wires the pick button and map taps, and asks for location permission. The tap listener
 * replaces mMarker and the button reads it, so the button sends the newest marker's point.
 */
package com.pelrano.volunteer_android.Fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelrano.volunteer_android.Activities.SocialNeedsActivity;
import com.pelrano.volunteer_android.R;

public class MapsFragment extends Fragment{
    /**
     * Root of the inflated layout, set in onCreateView. The map callback and init() find the
     * loader and button through it.
     */
    View view;
    GoogleMap mGoogleMap;
    Marker mMarker;

    private OnMapReadyCallback callback = new OnMapReadyCallback() {

        /**
         * Manipulates the map once available.
         * This callback is triggered when the map is ready to be used.
         * If Google Play services is not installed on the device, the user will be prompted to install
         * it inside the SupportMapFragment. This method will only be triggered once the user has
         * installed Google Play services and returned to the app.
         */
        @Override
        public void onMapReady(GoogleMap googleMap) {
            // The loader stays up until the map exists. mGoogleMap is stored before init() because
            // init() uses it at once.
            view.findViewById(R.id.full_screen_loader).setVisibility(View.GONE);
            mGoogleMap = googleMap;
            init();
        }
    };

    public void init(){
        // The button becomes visible only here, so no pick can be made before the first marker
        // exists.
        Button btnGetLocation = view.findViewById(R.id.btn_get_location);
        btnGetLocation.setVisibility(View.VISIBLE);
        btnGetLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the marker that is current at click time. The cast fails if the host
                // activity is not a SocialNeedsActivity.
                LatLng location = mMarker.getPosition();
                ((SocialNeedsActivity) requireActivity()).getSelectedLocation(location.latitude, location.longitude);

            }
        });
        LatLng riyadh = new LatLng(24.7136, 46.6753);
        // The starting marker uses the fixed coordinates in riyadh. The camera moves to it at zoom
        // 14 over 2000 ms, with no completion callback.
        mMarker = mGoogleMap.addMarker(new MarkerOptions().position(riyadh));
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mMarker.getPosition(), 14), 2000, null);

        mGoogleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // clear() removes every marker first, so the map holds one marker at a time and
                // mMarker is the one the button reads.
                mGoogleMap.clear();
                mMarker = mGoogleMap.addMarker(new MarkerOptions().position(latLng));
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mMarker.getPosition(), 14), 2000, null);
            }
        });

        // A request is made only when neither fine nor coarse location is granted, and it asks for
        // fine location alone. Nothing in init() waits for the answer.
        if (ActivityCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this.getContext(), Manifest.permission
                .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this.getActivity(), REQUIRED_SDK_PERMISSIONS,
                    REQUEST_CODE_ASK_PERMISSIONS);
        }
    }

    // Id to identify a location permission request
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;
    @SuppressLint("InlinedApi")
    private static final String[] REQUIRED_SDK_PERMISSIONS = new String[] { Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Other request codes are ignored. Results are checked from last to first, and the first
        // denial shows a toast naming that permission and finishes the host activity. If every
        // entry is granted, or the arrays are empty, init() runs.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            for (int index = permissions.length - 1; index >= 0; --index) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getContext(),
                            "Required permission '" + permissions[index]
                                    + "' not granted, exiting", Toast.LENGTH_LONG).show();
                    getActivity().finish();
                    return;
                }
            }
            init();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_maps, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager()
                        .findFragmentById(R.id.map);

        if (mapFragment != null) {
            mapFragment.getMapAsync(callback);
        }
    }
}
