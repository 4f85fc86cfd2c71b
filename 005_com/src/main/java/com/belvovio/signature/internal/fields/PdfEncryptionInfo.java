/*
 * Converts stored encryption settings (owner and user passwords, permission flags and an algorithm
 * number) into an EncryptionInfo. Only algorithm numbers 0 and 1 are accepted, and each passes
 * through unchanged.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EncryptionInfo;

public class PdfEncryptionInfo {
    /**
     * Encryption algorithm.
     */
    private int algorithm;

    /**
     * Document permissions.
     */
    private int permissions;

    /**
     * Owner password.
     */
    private String ownerPassword;

    /**
     * User password.
     */
    private String userPassword;

    final EncryptionInfo toEncryptionInfo()
    {
        String ownerPassword = this.ownerPassword;
        String userPassword = this.userPassword;
        int permissions = this.permissions;

        int algorithm;
        switch (this.algorithm)
        {
            case 0:
                algorithm = 0;
                break;
            case 1:
                algorithm = 1;
                break;
            default:
                // Any other algorithm number makes the conversion fail with IllegalStateException,
                // so no EncryptionInfo is built.
                throw new IllegalStateException("Unknown PDF encryption algorithm.");
        }

        return new EncryptionInfo(ownerPassword, userPassword, permissions, algorithm);
    }
}
