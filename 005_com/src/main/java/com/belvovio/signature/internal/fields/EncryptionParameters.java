/*
 * Stores cipher, hash and key-derivation settings taken from XML attributes. A subclass passes
 * each attribute to parseAttribute while reading; it matches the local name against a fixed table
 * and stores the typed value, which the getters then expose. Settings never seen keep Java
 * defaults: zero for the numbers, null for the strings and the salt.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Base64;
import com.belvovio.signature.internal.pdf.ElementNameTable;

abstract class EncryptionParameters {
    private int blockSize;
    private int keyBits;
    private int hashSize;
    private int spinCount;
    private String cipherAlgorithm;
    private String cipherChaining;
    private String hashAlgorithm;
    private byte[] saltValue;
    /**
     * The switch in parseAttribute uses positions in this table, so the order must stay in step
     * with its case labels.
     */
    private static final ElementNameTable knownAttributeNames =
            new ElementNameTable("saltSize", "blockSize", "keyBits",
                    "hashSize", "cipherAlgorithm", "cipherChaining",
                    "hashAlgorithm", "saltValue", "spinCount");

    /**
     * Returns false for an unknown name without reading its value, leaving the caller to decide
     * whether that is an error; EncryptionInfoReader throws on it.
     */
    protected final boolean parseAttribute(WmlElementReader reader) {
        switch (knownAttributeNames.indexOf(reader.getLocalName())) {
            case 0:
                // saltSize is read but not kept
                reader.getIntValue();
                return true;
            case 1:
                this.blockSize = reader.getIntValue();
                return true;
            case 2:
                this.keyBits = reader.getIntValue();
                return true;
            case 3:
                this.hashSize = reader.getIntValue();
                return true;
            case 4:
                this.cipherAlgorithm = reader.getValue();
                return true;
            case 5:
                this.cipherChaining = reader.getValue();
                return true;
            case 6:
                this.hashAlgorithm = reader.getValue();
                return true;
            case 7:
                // The salt arrives Base64-encoded and is stored as decoded bytes; its length is
                // not compared with saltSize.
                this.saltValue = Base64.decode(reader.getValue());
                return true;
            case 8:
                // Integer attributes such as this one go through getIntValue, while the three
                // algorithm names are kept as raw strings.
                this.spinCount = reader.getIntValue();
                return true;
            default:
                return false;
        }
    }

    final int getBlockSize() {
        return this.blockSize;
    }

    final int getKeyBits() {
        return this.keyBits;
    }

    final int getHashSize() {
        return this.hashSize;
    }

    final int getSpinCount() {
        return this.spinCount;
    }

    final String getCipherAlgorithm() {
        return this.cipherAlgorithm;
    }

    final String getCipherChaining() {
        return this.cipherChaining;
    }

    final String getHashAlgorithm() {
        return this.hashAlgorithm;
    }

    final byte[] getSaltValue() {
        return this.saltValue;
    }

}
