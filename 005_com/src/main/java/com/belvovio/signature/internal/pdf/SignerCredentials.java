package com.belvovio.signature.internal.pdf;

/**
 * Represents signer credentials for a signing server in pdf.
 */
public final class SignerCredentials {

    /**
     * Represents a server url.
     */
    private String serverUrl;

    /**
     * Represents a user name.
     */
    private String userName;

    /**
     * Represents a user password.
     */
    private String password;

    /**
     * Represents a user certificate.
     */
    private Gb18030Lookup certificate;

    /**
     * Initializes a new instance of the {@link  SignerCredentials} class.
     *
     * @param serverUrl  The server url.
     * @param userName   The user name.
     * @param password   The password.
     * @param certificate The certificate.
     */
    public SignerCredentials(String serverUrl, String userName, String password, Gb18030Lookup certificate)
            {
        // Values are stored as passed, without checks; any of them may be null. The password is
        // held as a String for the life of the object.
        this.serverUrl = serverUrl;
        this.userName = userName;
        this.password = password;
        this.certificate = certificate;
    }

    /**
     * Gets a server url.
     *
     * @return The server url.
     */
    public final String getServerUrl() {
        return this.serverUrl;
    }

    /**
     * Gets a user name.
     *
     * @return The user name.
     */
    public final String getUserName() {
        return this.userName;
    }

    /**
     * Gets a user password.
     *
     * @return The password.
     */
    public final String getPassword() {
        // Returns the stored password itself.
        return this.password;
    }

    /**
     * Gets a user certificate.
     *
     * @return The certificate.
     */
    public final Gb18030Lookup getCertificate() {
        return this.certificate;
    }
}
