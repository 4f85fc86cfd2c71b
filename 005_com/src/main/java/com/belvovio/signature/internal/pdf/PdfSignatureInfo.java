package com.belvovio.signature.internal.pdf;

/**
 * PDF signature information.
 */
public final class PdfSignatureInfo {
    /**
     * Gets signature key store.
     */
    private SignatureKeyStore keyStore;

    /**
     * Gets the signature reason.
     */
    private String reason;

    /**
     * Gets the signature location.
     */
    private String location;

    /**
     * Gets signature digest.
     */
    private DigestType digestType = DigestType.DEFAULT;

    /**
     * Represents a hash algorithm identifier.
     */
    private int hashAlgorithm;

    /**
     * Gets the signer server options.
     */
    private SignerCredentials serverOptions;

    /**
     * Initializes a new instance of the {@link PdfSignatureInfo} class.
     * It apply a signature with hash type and certificate options to a document.
     *
     * @param keyStore      Key storage.
     * @param reason        The reason of signing.
     * @param location      The location.
     * @param digestType    The digest type.
     * @param hashAlgorithm The encrypt hash algorithm.
     * @param credentials   The signer server credentials.
     */
    public PdfSignatureInfo(SignatureKeyStore keyStore,
                            String reason,
                            String location,
                            DigestType digestType,
                            int hashAlgorithm,
                            SignerCredentials credentials) {
        // Values are stored without checks. A null digestType replaces the DEFAULT initializer.
        // With a null key store the writer adds no signature field.
        this.keyStore = keyStore;
        // The reason and location are copied into the signature dictionary of the first page.
        this.reason = reason;
        this.location = location;
        this.digestType = digestType;
        // In this package the hash algorithm and credentials are passed unchanged to
        // Adapters.applySignature when the document ends.
        this.hashAlgorithm = hashAlgorithm;
        this.serverOptions = credentials;
    }

    /**
     * Gets signature key store.
     *
     * @return Signature key store.
     */
    public final SignatureKeyStore getKeyStore() {
        // The key store also supplies the signer name and signing time written into the signature
        // dictionary.
        return this.keyStore;
    }

    /**
     * Gets the signature reason.
     *
     * @return Reason string.
     */
    public final String getReason() {
        return this.reason;
    }

    /**
     * Gets the signature location.
     *
     * @return Location string.
     */
    public final String getLocation() {
        return this.location;
    }

    /**
     * Gets signature digest.
     *
     * @return Signature digest.
     */
    public final DigestType getDigestType() {
        return this.digestType;
    }

    /**
     * Gets a hash algorithm type.
     *
     * @return The hash algorithm.
     */
    public final int getHashAlgorithm() {
        return this.hashAlgorithm;
    }

    /**
     * Gets the server options.
     *
     * @return The server options.
     */
    public final SignerCredentials getServerOptions() {
        return this.serverOptions;
    }
}
