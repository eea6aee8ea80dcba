// Stand-in for the Google Maps SDK's map fragment: an empty view that hands its map (unnamed.kn2)
// to the ready callback. Nothing is drawn.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import unnamed.kn2;
import unnamed.nn2;

public class SupportMapFragment extends Fragment {

    public kn2 map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    // The map is ready at once: the callback gets it before this returns.
    public void a(nn2 callback) {
        if (map == null)
            map = new kn2(requireContext());
        callback.a(map);
    }

    @Override
    public void onDestroy() {
        // Stops the location updates of the my-location layer.
        if (map != null)
            map.a(false);
        super.onDestroy();
    }
}
