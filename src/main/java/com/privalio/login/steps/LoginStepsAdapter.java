/*
 * Supplies the three login walkthrough pages to a ViewPager2. All three LoginStepFragment
 * instances are built once in the constructor from string resources and drawable names.
 * createFragment hands back the prebuilt instance for a position rather than a new one.
 */
package com.privalio.login.steps;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.privalio.login.step.LoginStepFragment;
import com.stella.stella.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoginStepsAdapter extends FragmentStateAdapter {

    public static final Companion Companion = new Companion();
    /**
     * The array has a fixed size of 3, so getItemCount always returns 3.
     */
    private final LoginStepFragment[] steps = new LoginStepFragment[3];

    public LoginStepsAdapter(Fragment fm, Context context) {
        super(fm);
        steps[0] = LoginStepFragment.Companion.newInstance(context.getString(R.string.login_step_1_title), context.getString(R.string.login_step_1_desc), "ic_login_step_1");
        steps[1] = LoginStepFragment.Companion.newInstance(context.getString(R.string.login_step_2_title), context.getString(R.string.login_step_2_desc), "ic_login_step_2");
        steps[2] = LoginStepFragment.Companion.newInstance(context.getString(R.string.login_step_3_title), context.getString(R.string.login_step_3_desc), "ic_login_step_3");
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions outside 0 to 2 throw ArrayIndexOutOfBoundsException, and checkNotNull throws
        // if a slot was never filled.
        LoginStepFragment step = steps[position];
        Intrinsics.checkNotNull(step);
        return step;
    }

    @Override
    public int getItemCount() {
        return steps.length;
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
