/*
 * Read-only holder for the passwords, permission flags and mode that StandardEncryption reads when
 * it builds its dictionary and keys.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfcrypto;

/**
 * Encapsulates encryption options.
 */
public class EncryptionOptions
{
    /**
     * Gets an owner password.
     */
    private String ownerPassword;

    /**
     * Gets a user password.
     */
    private String userPassword;

    /**
     * Gets access permissions.
     */
    private int permissions;

    /**
     * Gets encryption mode.
     */
    private int encryptionMode;

    /**
     * Creates an instance of EncryptionOptions.
     *
     * @param ownerPassword  An owner password
     * @param userPassword   A user password
     * @param permissions    Access permissions
     * @param encryptionMode Specifies an encryption mode
     */
    public EncryptionOptions(String ownerPassword, String userPassword, int permissions, int encryptionMode)
    {
        // encryptionMode must be 0 (40-bit keys, revision 2) or 1 (128-bit keys, revision 3),
        // because StandardEncryption rejects any other value. A null or empty owner password
        // becomes an empty array, and a null or empty user password is replaced by the document
        // ID.
        this.ownerPassword = ownerPassword;
        this.userPassword = userPassword;
        this.permissions = permissions;
        this.encryptionMode = encryptionMode;
    }

    public final String getOwnerPassword()
    {
        return ownerPassword;
    }

    public final String getUserPassword()
    {
        return userPassword;
    }

    public final int getPermissions()
    {
        return permissions;
    }

    public final int getEncryptionMode()
    {
        return encryptionMode;
    }
}
