package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Provides properties and methods related to a document encryption password and settings.
/// </summary>
public abstract interface EncryptionSettings {
    /**
     * Getter only; nothing in this interface sets this flag.
     */
    boolean getEncryptDocumentProperties();

    /// <summary>
    /// Gets a value indicating whether has password encryption for the document.
    /// </summary>
    boolean isEncrypted();

    /**
     * Read-only flag, with no matching setter in this interface.
     */
    boolean isOnlyDocumentPropertiesLoaded();

    /// <summary>
    /// Gets a password for password encryption for the document.
    /// </summary>
    String getEncryptionPassword();

    /// <summary>
    /// Encrypt document with password.
    /// </summary>
    /// <param name="password">Password for encryption.</param>
    void encrypt(String password);

    /// <summary>
    /// Removes password encryption from the document.
    /// </summary>
    void removeEncryption();
}
