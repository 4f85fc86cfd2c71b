/*
 * Two methods, listed per key in KeyCapabilities and chosen per DisplayMessage.
 */
package de.pelvodor.pronext.secureframework.client.model;

public enum DisplaySignMethod {

    SIGNATURE, VISUALIZATION_ACKNOWLEDGEMENT

}
