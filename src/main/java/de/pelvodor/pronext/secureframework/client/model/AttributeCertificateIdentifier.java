/*
 * Holder for a single string constant. Lombok makes its only constructor private, so the class
 * cannot be instantiated.
 */
package de.pelvodor.pronext.secureframework.client.model;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class AttributeCertificateIdentifier {
    public final static String ATTRIBUTE_CERTIFICATE_OID = "oid:2.5.4.58:";
}
