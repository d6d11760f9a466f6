/*
 * Publishes one static ScopeList, built at class load together with further scope objects for
 * profile and email.
 */
package app.auth;

import com.google.android.gms.common.api.Scope;

import y3.ScopeList;

public abstract class AuthScopes {
   public static final ScopeList defaultScopes = new ScopeList(2);

   static {
      new ScopeList(3);
      new Scope(1, "profile");
      new Scope(1, "email");
   }
}
