// Stand-in for Google sign-in's Auth (a sign-in service, not rebuilt): the sign-in screen's result
// intent signs the player in when it carries an account name.
package com.google.android.gms.auth.api;

import android.accounts.AccountManager;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

public class Auth {
    public static final SignInApi GoogleSignInApi = new SignInApi();

    public static class SignInApi {
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            if (name == null) return new GoogleSignInResult(null, Status.RESULT_CANCELED);
            GoogleSignIn.lastSignedInAccount = new GoogleSignInAccount(name);
            return new GoogleSignInResult(GoogleSignIn.lastSignedInAccount, Status.RESULT_SUCCESS);
        }
    }
}
