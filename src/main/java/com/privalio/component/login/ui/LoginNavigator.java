/*
 * Swaps the email or the social login fragment into the login_with container of a given
 * FragmentManager. Each is added to the back stack, so pressing back pops it. Both use
 * commitAllowingStateLoss, so a call made after state is saved still commits, but the change can
 * be lost when state is restored. showDefault lets a caller leave out the auth mode.
 */
package com.privalio.component.login.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privalio.component.login.fragment.LoginWithEmailFragment;
import com.privalio.component.login.fragment.LoginWithFragment;
import com.privalio.component.login.mode.AuthMode;
import com.stella.stella.R;

public final class LoginNavigator {
    /**
     * The one shared instance; the constructor is private.
     */
    public static final LoginNavigator instance = new LoginNavigator();

    private LoginNavigator() {
    }

    // Uses AuthMode.Login when bit 2 of the mask marks the login type as omitted
    public static void showDefault(LoginNavigator navigator, FragmentManager fragmentManager, boolean isFullUi, AuthMode authMode, int mask, Object unused) {
        // Example: a mask of 4 or 6 replaces authMode with Login; a mask of 0 or 2 keeps the value
        // passed in.
        if ((mask & 4) != 0) {
            authMode = AuthMode.Login;
        }
        navigator.showLoginWithEmail(fragmentManager, isFullUi, authMode);
    }

    public final void showLoginWithEmail(FragmentManager childFragmentManager, boolean isFullUi, AuthMode loginType) {
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // Full UI slides the form up on enter and down on pop, with no animation on the other
        // fragment; otherwise it slides horizontally in both directions.
        if (isFullUi) {
            transaction.setCustomAnimations(R.anim.slide_up, 0, 0, R.anim.slide_down);
        } else {
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        }
        // The auth mode is passed as its toString text, and the back stack entry is named after
        // the email fragment's class.
        transaction.replace(R.id.login_with, LoginWithEmailFragment.companion.newInstance(loginType.toString(), isFullUi)).addToBackStack("com.privalio.component.login.fragment.LoginWithEmailFragment").commitAllowingStateLoss();
    }

    public final void showLoginWithSocial(FragmentManager childFragmentManager) {
        LoginWithFragment loginWithSocialFragment = LoginWithFragment.companion.newInstance();
        // Uses the same vertical animations as the full-UI email screen.
        FragmentTransaction transaction = childFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_up, 0, 0, R.anim.slide_down);
        // The back stack entry is named by the fragment's login tag, so it can be popped by that
        // name.
        transaction.replace(R.id.login_with, loginWithSocialFragment).addToBackStack(LoginWithFragment.companion.getLoginTag()).commitAllowingStateLoss();
    }
}
