// Stand-in for Play services' GoogleSignInAccount (Google Play services, not in any registry): the
// signed-in account's fields as the app's parcel creator reads them.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.List;

public final class GoogleSignInAccount {
  public final String id, idToken, displayName, email, familyName, givenName, serverAuthCode, obfuscatedIdentifier;
  public final Uri photoUri;
  public final long expiration;
  public final List<Scope> scopes;

  public GoogleSignInAccount(String id, String idToken, String displayName, String email, Uri photoUri, String familyName,
      long expiration, String givenName, List<Scope> scopes, String serverAuthCode, String obfuscatedIdentifier) {
    this.id = id;
    this.idToken = idToken;
    this.displayName = displayName;
    this.email = email;
    this.photoUri = photoUri;
    this.familyName = familyName;
    this.expiration = expiration;
    this.givenName = givenName;
    this.scopes = scopes;
    this.serverAuthCode = serverAuthCode;
    this.obfuscatedIdentifier = obfuscatedIdentifier;
  }
}
