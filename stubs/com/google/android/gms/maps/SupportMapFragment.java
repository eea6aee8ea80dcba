// Stand-in for the Google Maps SDK's map fragment: an empty view that hands its map (GoogleMap)
// to the ready callback. Nothing is drawn.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    public GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    // The map is ready at once: the callback gets it before this returns.
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null)
            map = new GoogleMap(requireContext());
        callback.onMapReady(map);
    }

    @Override
    public void onDestroy() {
        // Stops the location updates of the my-location layer.
        if (map != null)
            map.setMyLocationEnabled(false);
        super.onDestroy();
    }
}
