/*
 * Three certificate classifications with no attached data; declaration order fixes their ordinals.
 */
package de.pelvodor.pronext.secureframework.client.model;

public enum CertificateTypeType {

    ADVANCED, QUALIFIED, UNTRUSTED

}
