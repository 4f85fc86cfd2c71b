/*
 * Mutable pair of an encrypted document string and a KeyObject. Both start null, and the setters
 * do no validation.
 */
package de.pelvodor.pronext.secureframework.client.model;

public class DecryptionParameter {

    private String encryptedDocument;
    private KeyObject keyObject;

    public String getEncryptedDocument() {
        return encryptedDocument;
    }

    public void setEncryptedDocument(String encryptedDocument) {
        this.encryptedDocument = encryptedDocument;
    }

    public KeyObject getKeyObject() {
        return keyObject;
    }

    public void setKeyObject(KeyObject keyObject) {
        this.keyObject = keyObject;
    }

}
