/*
 * Hosts the fragment-based startup flow. It opens on a splash fragment, routes keyboard changes
 * and back presses to the visible or topmost fragment, and handles the results of the login and
 * logout flows started through AuthManager. A successful token exchange, a failed login and a
 * logout all end the same way: the activity finishes and starts again with its own intent, so the
 * new instance is built from the updated session.
 */
package com.privalio.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.privalio.base.BackHandler;
import com.privalio.base.BaseActivity;
import com.privalio.base.EnvironmentConfig;
import com.privalio.component.login.fragment.PasswordResetFragment;
import com.privalio.core.AppReducer;
import com.privalio.actions.ActivityEvent;
import com.privalio.repository.AuthManager;
import com.privalio.features.FeatureManager;
import com.privalio.bike.register.view.BackPressView;
import com.privalio.component.splash.SplashFragment;
import com.stella.stella.R;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.ClientSecretBasic;
import net.openid.appauth.NoClientAuthentication;
import net.openid.appauth.TokenResponse;

public final class MainActivity extends BaseActivity {

    @Override
    protected void onKeyboardHidden() {
        // After the base handling, a visible PasswordResetFragment switches to its compact layout
        // and nothing else happens; otherwise a visible fragment that implements BackPressView
        // gets an onBackPressed call.
        super.onKeyboardHidden();
        Fragment fragment = visibleFragment();
        if (fragment instanceof PasswordResetFragment) {
            ((PasswordResetFragment) fragment).applyCompactLayout();
            return;
        }
        Fragment fragment2 = visibleFragment();
        if (fragment2 != null && (fragment2 instanceof BackPressView)) {
            ((BackPressView) fragment2).onBackPressed();
        }
    }

    @Override
    protected void onKeyboardShown(int keyboardHeight) {
        // Mirrors onKeyboardHidden: a PasswordResetFragment gets its full layout, and only when
        // that fragment is not showing does a BackPressView fragment receive onBackPressed.
        super.onKeyboardShown(keyboardHeight);
        Fragment fragment = visibleFragment();
        if (fragment instanceof PasswordResetFragment) {
            ((PasswordResetFragment) fragment).applyFullLayout();
            return;
        }
        Fragment fragment2 = visibleFragment();
        if (fragment2 != null && (fragment2 instanceof BackPressView)) {
            ((BackPressView) fragment2).onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent skips both the login and logout handling, but the base implementation
        // is still called at the end.
        if (data != null) {
            if (requestCode == AuthManager.Companion.getLoginRequestCode()) {
                AuthorizationResponse resp = AuthorizationResponse.fromIntent(data);
                AuthorizationException ex = AuthorizationException.fromIntent(data);
                // resp and ex are checked independently, so both branches run if the intent
                // carries both.
                if (resp != null) {
                    FeatureManager featureManager = FeatureManager.Companion.getInstance();
                    // A missing FeatureManager or configuration leaves apiKey null, which takes
                    // the same path as an empty key below.
                    EnvironmentConfig configuration = featureManager == null ? null : featureManager.getConfiguration();
                    String apiKey = configuration == null ? null : configuration.getApiKey();
                    // without a key the client does no client authentication
                    ClientAuthentication clientAuthentication = (apiKey == null || Intrinsics.areEqual(apiKey, "")) ? NoClientAuthentication.INSTANCE : new ClientSecretBasic(apiKey);
                    new AuthManager().handleAuthResponse(this, resp, clientAuthentication, new TokenCallback());
                }
                if (ex != null) {
                    timber.log.Timber.e("token fetch failed " + ex);
                    AppReducer.getStore().dispatch(new ActivityEvent(this));
                    finish();
                    startActivity(getIntent());
                }
            }
            if (requestCode == AuthManager.Companion.getLogoutRequestCode()) {
                new AuthManager().clearSession();
                finish();
                startActivity(getIntent());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Only the last fragment in the manager's list is consulted. A BackHandler takes over the
        // press completely; with no fragments at all the press is ignored and the base handling
        // never runs.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
        if (!fragments.isEmpty()) {
            Fragment fragment = fragments.get(fragments.size() - 1);
            if (fragment instanceof BackHandler) {
                ((BackHandler) fragment).handleBackPressed();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout listener and status subscription are set up before the splash fragment is
        // added. The transaction is committed allowing state loss, so it does not throw if state
        // has already been saved.
        setContentView(R.layout.activity_main);
        attachLayoutListener();
        subscribeToStatus();
        SplashFragment splashFragment = SplashFragment.Companion.newInstance(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.mainContainer, splashFragment)
                .addToBackStack("com.privalio.component.loading.LoaderFragment").commitAllowingStateLoss();
    }

    /** Restarts this activity once the token has been fetched. */
    private final class TokenCallback extends Lambda implements Function1 {
        TokenCallback() {
            // Arity 1 tells the Kotlin Lambda base class this is a one-argument function, matching
            // its use as the token callback passed to AuthManager.
            super(1);
        }

        public final void onToken(TokenResponse token) {
            Intrinsics.checkNotNullParameter(token, "token");
            timber.log.Timber.d("token received");
            finish();
            startActivity(getIntent());
        }

        @Override
        public Object invoke(Object p0) {
            // An argument that is not a TokenResponse throws ClassCastException.
            onToken((TokenResponse) p0);
            return kotlin.Unit.INSTANCE;
        }
    }
}
