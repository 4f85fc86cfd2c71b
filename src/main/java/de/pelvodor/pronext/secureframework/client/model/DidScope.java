/*
 * Two scopes; CryptoMarker sets its scope to LOCAL by default.
 */
package de.pelvodor.pronext.secureframework.client.model;

public enum DidScope {

    LOCAL, GLOBAL

}
