// Stand-in for Facebook's login screen (the Facebook app or its web dialog, which the library's
// FacebookActivity opens and which talk to Facebook's servers). The app's Facebook login starts
// FacebookActivity for a result; this answers that request as the screen does when the user lets
// the app in: a result carrying an access token, which the backend stand-in's Facebook token grant
// accepts.
package standin.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;

/**
 * Answers the login request with a token result for the request's application id and permissions;
 * unlike Facebook, the token string also serves as the user id.
 */
public final class FacebookLoginPage {

    public static final int RESULT_CODE = Activity.RESULT_OK;

    private FacebookLoginPage() {
    }

    /** The screen's answer to this login request when the user lets the app in. */
    public static Intent loggedIn(Intent request, String token) {
        Bundle extras = request.getBundleExtra(LoginFragment.REQUEST_KEY);
        LoginClient.Request login = extras.getParcelable(LoginFragment.EXTRA_REQUEST);
        AccessToken accessToken = new AccessToken(token, login.getApplicationId(), token, login.getPermissions(),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        Intent answer = new Intent();
        answer.putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(login, accessToken));
        return answer;
    }
}
