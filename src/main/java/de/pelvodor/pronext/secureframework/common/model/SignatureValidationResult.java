/*
 * Holds validity flags and a digest for one checked signature.
 */
package de.pelvodor.pronext.secureframework.common.model;

import lombok.Data;

@Data
public class SignatureValidationResult {
    private boolean formatValid;
    private boolean signatureValid;
    private byte[] digestValue;
}
