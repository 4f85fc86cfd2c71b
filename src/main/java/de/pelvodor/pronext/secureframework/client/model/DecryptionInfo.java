/*
 * KeyObjectHolder subtype that adds an encrypted symmetric key string, stored as given with no
 * decoding or checks.
 */
package de.pelvodor.pronext.secureframework.client.model;

public class DecryptionInfo extends KeyObjectHolder {

    private String encryptedSymmetricKey;

    public String getEncryptedSymmetricKey() {
        return encryptedSymmetricKey;
    }

    public void setEncryptedSymmetricKey(String encryptedSymmetricKey) {
        this.encryptedSymmetricKey = encryptedSymmetricKey;
    }

    /**
     * Delegates entirely to KeyObjectHolder.
     */
    @Override
    public String toString() {
        return super.toString();
    }

}
