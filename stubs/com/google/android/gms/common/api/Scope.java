// Stand-in for Play services' OAuth Scope (compile-only).
package com.google.android.gms.common.api;

public final class Scope {
    /**
     * Both arguments are dropped here; Play services' Scope keeps the URI.
     */
    public Scope(int version, String uri) {
    }
}
