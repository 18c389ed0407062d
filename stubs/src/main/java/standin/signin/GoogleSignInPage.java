// Stand-in for Google's sign-in page (Play services' SignInHubActivity, on a phone Google's own app
// talking to Google's servers). The app starts it for a result; this answers that request as the page
// does for a chosen account: a result Intent carrying the signed-in account and its id token, which
// the backend stand-in's Google token grant accepts.
package standin.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a successful sign-in result that expires an hour from now; unlike Google's page, it
 * reuses the id token as the account's id.
 */
public final class GoogleSignInPage {

    public static final int RESULT_CODE = Activity.RESULT_OK;

    private GoogleSignInPage() {
    }

    /** The page's answer when the user picks this account. */
    public static Intent signedIn(String idToken, String email) {
        try {
            // The account as Play services stores it (GoogleSignInAccount's own JSON form).
            JSONObject account = new JSONObject()
                    .put("id", idToken)
                    .put("tokenId", idToken)
                    .put("email", email)
                    .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                    .put("obfuscatedIdentifier", idToken)
                    .put("grantedScopes", new JSONArray().put("email"));
            Intent answer = new Intent();
            answer.putExtra("googleSignInAccount", GoogleSignInAccount.zab(account.toString()));
            answer.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
            return answer;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
