/*
 * Lists the signature formats, from inline PDF to XML signatures.
 */
package de.pelvodor.pronext.secureframework.common.model;

public enum SignatureType {

    PDF_INLINE,
    PKCS7_EMBEDDED,
    PKCS7_DETACHED,
    XML

}
