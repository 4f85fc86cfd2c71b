/*
 * Mutable record of what loading found: the format, whether the document is encrypted, the
 * encryption details and the decryptor, a depth counter and a lenient flag. Only the format and
 * encryption flag are readable from outside the package, and loading code fills the record through
 * package-private setters.
 */
package com.belvovio.signature.internal.fields;

public class LoadInfo {
    /**
     * Stays 0xff until setLoadFormat records a detected format.
     */
    private int loadFormat = 0xff;
    private boolean encrypted;
    private boolean lenient;
    private com.belvovio.signature.internal.common.EncryptionInfo encryption;
    private int depth = 0;
    private com.belvovio.signature.internal.common.DecryptionHandler decryptor;

    LoadInfo() {
    }

    public int getLoadFormat() {
        return loadFormat;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    final com.belvovio.signature.internal.common.EncryptionInfo getEncryption() {
        return encryption;
    }

    final int getDepth() {
        return depth;
    }

    final void setDepth(int value) {
        depth = value;
    }

    final void setLoadFormat(int newLoadFormat) {
        loadFormat = newLoadFormat;
    }

    final void setEncrypted(boolean value) {
        this.encrypted = value;
    }

    final void setLenient(boolean value) {
        lenient = value;
    }

    final void setEncryption(com.belvovio.signature.internal.common.EncryptionInfo value) {
        encryption = value;
    }

    final com.belvovio.signature.internal.common.DecryptionHandler getDecryptor() {
        return decryptor;
    }

    final void setDecryptor(com.belvovio.signature.internal.common.DecryptionHandler value) {
        this.decryptor = value;
    }

}
