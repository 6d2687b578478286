// Stand-in for Play services' signed-in account.
package com.google.android.gms.auth.api.signin;

/**
 * This class is empty here, while Play services' account carries its id, email and granted scopes.
 */
public class GoogleSignInAccount {
}
