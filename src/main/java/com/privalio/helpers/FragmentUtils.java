/*
 * Puts a fragment into a container under a tag, first removing any fragment that already holds
 * that tag; both steps are skipped when the manager is null.
 */
package com.privalio.helpers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentUtils {
    /**
     * Removes any fragment already registered under the tag, then puts the given fragment into the container.
     */
    public static final void replaceFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, String tag) {
        if (fragmentManager != null) {
            Fragment existingFragment = fragmentManager.findFragmentByTag(tag);
            if (existingFragment != null) {
                // commitNow runs the removal at once, so the tag is free before the replace below
                // is queued.
                fragmentManager.beginTransaction().remove(existingFragment).commitNow();
            }
        }
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                FragmentTransaction replaced = transaction.replace(containerId, fragment, tag);
                if (replaced != null) {
                    // Allowing state loss keeps the commit from throwing when the host has already
                    // saved its state.
                    replaced.commitAllowingStateLoss();
                }
            }
        }
    }
}
