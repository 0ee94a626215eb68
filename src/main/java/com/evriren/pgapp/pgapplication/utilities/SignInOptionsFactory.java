/*
 * Builds Google sign-in options for the default sign-in scope, also requesting the user's email
 * and an ID token for the client ID passed in.
 */
package com.evriren.pgapp.pgapplication.utilities;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import javax.inject.Inject;

/**
 * Factory class that creates the required SignInOptions object.
 */
public class SignInOptionsFactory {

  @Inject
  public SignInOptionsFactory() {
  }

  public GoogleSignInOptions buildSignInOptions(String apiTokenKeyFromConfig) {
    return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(apiTokenKeyFromConfig)
        .requestEmail()
        .build();
  }

}
