/*
 * Asks for the fine and coarse location permissions through the Activity Result API, from a
 * fragment that has no view. register adds one instance per activity, found by tag. onStart
 * launches the request once, and the empty result callback means a grant or refusal is not acted
 * on here.
 */
package com.privalio.component.location.fragment;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * View-less fragment that asks for the location permission the location tab needs. register adds
 * it to an activity once; it then asks at its first start, unless fine or coarse location is
 * already granted.
 */
public final class LocationFragment extends Fragment {
    private static final String TAG = "com.privalio.component.location.fragment.LocationFragment";

    /**
     * registerForActivityResult must be called before the fragment is created; initializing it as
     * a field meets that rule.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> { });

    /**
     * Set at the first start, so a refused request is not repeated while this fragment lives.
     */
    private boolean asked;

    @Override
    public void onStart() {
        super.onStart();
        if (asked) {
            return;
        }
        // Set before the permission check, so a start where the permission is already granted also
        // counts as asked.
        asked = true;
        // Either grant is enough: the request is skipped when fine or coarse location is held.
        // Otherwise both are asked for together.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        }
    }

    /**
     * A second call for the same activity keeps the fragment already added.
     */
    public static void register(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // The fixed TAG lets this lookup find a fragment the manager restored after recreation, so
        // it is not added a second time then.
        if (manager.findFragmentByTag(TAG) == null) {
            manager.beginTransaction().add(new LocationFragment(), TAG).commit();
        }
    }
}
