/*
 * Keys for compliance-check results, grouped by level. CAdESBasic produces only the first five.
 * Declaration order also sets the iteration order of the EnumMap that CAdESBasic returns.
 */
package de.pelvodor.pronext.secureframework.operations.digest.signature.ades.profiles;

public enum ValidationError {

    // CMS level errors
    INCORRECT_CONTENT_TYPE,
    MISSING_SIGNING_TIME,
    MISSING_SIGNING_CERTIFICATE,
    MISSING_SIGNING_CERTIFICATE_REF,
    MISSING_CONTENT_TYPE_ATTRIBUTE,
    SIGNATURE_MISMATCH,

    // Certificate path validation errors
    SIGNING_CERTIFICATE_NOT_TRUSTED,
    SIGNING_CERTIFICATE_EXPIRED,
    SIGNING_CERTIFICATE_REVOKED,

    // CAdES level errors
    SIGNATURE_POLICY_HASH_MISMATCH,
    CA_CERTIFICATE_REVOKED,
    SIGNATURE_CERTIFICATE_HASH_MISMATCH;

}
