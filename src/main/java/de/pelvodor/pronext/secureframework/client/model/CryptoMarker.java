/*
 * Mutable bean describing cryptographic key parameters: scope, key reference, size, application
 * id, encryption and hash algorithms, and signature generation info. Only scope has a starting
 * value; every other field stays null until set, and no setter validates its argument.
 */
package de.pelvodor.pronext.secureframework.client.model;

public class CryptoMarker {
    /**
     * Defaults to LOCAL, but setScope(null) overwrites that default, so getScope() can still
     * return null.
     */
    private DidScope scope = DidScope.LOCAL;
    private String keyRef;
    /**
     * Held as text rather than a number, so no numeric range is enforced here.
     */
    private String keySize;
    private String applicationId;

    private Algorithm encryptionAlgorithm;
    private Algorithm hashAlgorithm;

    private String signatureGenerationInfo;

    public String getKeyRef() {
        return keyRef;
    }

    /**
     * Despite the different parameter name, this simply replaces keyRef.
     */
    public void setKeyRef(String keyReference) {
        this.keyRef = keyReference;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getKeySize() {
        return keySize;
    }

    public void setKeySize(String keySize) {
        this.keySize = keySize;
    }

    public DidScope getScope() {
        return scope;
    }

    public void setScope(DidScope scope) {
        this.scope = scope;
    }

    public Algorithm getEncryptionAlgorithm() {
        return encryptionAlgorithm;
    }

    public void setEncryptionAlgorithm(Algorithm encryptionAlgorithm) {
        this.encryptionAlgorithm = encryptionAlgorithm;
    }

    public Algorithm getHashAlgorithm() {
        return hashAlgorithm;
    }

    public void setHashAlgorithm(Algorithm hashAlgorithm) {
        this.hashAlgorithm = hashAlgorithm;
    }

    public String getSignatureGenerationInfo() {
        return signatureGenerationInfo;
    }

    public void setSignatureGenerationInfo(String signatureGenerationInfo) {
        this.signatureGenerationInfo = signatureGenerationInfo;
    }

    @Override
    public String toString() {
        // Concatenates every field and prints null for unset ones; for example, a fresh instance
        // shows scope=LOCAL and keyRef=null.
        return "CryptoMarker [scope=" + scope + ", keyRef=" + keyRef + ", keySize=" + keySize + ", applicationId=" + applicationId + ", encryptionAlgorithm=" + encryptionAlgorithm + ", hashAlgorithm="
                + hashAlgorithm + ", signatureGenerationInfo=" + signatureGenerationInfo + "]";
    }

}
