/*
 * Reads three Base64-encoded binary values from an element reader into byte arrays, alongside
 * whatever the inherited parseAttribute step recognizes. The constructor does all parsing in one
 * pass, and the getters then expose the decoded arrays, which stay null for any value that never
 * appeared.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Base64;
import com.belvovio.signature.internal.pdf.ElementNameTable;

/**
 * Represents agile encryption info reader.
 */
final class AgileEncryptionInfoReader extends EncryptionParameters {
    private byte[] encryptedVerifierHashInput;
    private byte[] encryptedVerifierHashValue;
    private byte[] encryptedKeyValue;
    /**
     * The position of each name here is the case number the constructor switches on, so reordering
     * entries changes which field a decoded value lands in.
     */
    private static final ElementNameTable tagNames = new ElementNameTable(
            "encryptedVerifierHashInput",
            "encryptedVerifierHashValue",
            "encryptedKeyValue");

    AgileEncryptionInfoReader(WmlElementReader stream) {
        String value;
        // Each step first offers the current item to parseAttribute, and only items it does not
        // consume are matched by local name; any name outside the table throws, so a reader
        // carrying an unexpected element cannot be constructed.
        while (stream.moveNext()) {
            if (this.parseAttribute(stream)) {
                continue;
            }
            switch (tagNames.indexOf(stream.getLocalName())) {
                case 0:
                    value = stream.getValue();
                    this.encryptedVerifierHashInput = Base64.decode(value);
                    break;
                case 1:
                    value = stream.getValue();
                    this.encryptedVerifierHashValue = Base64.decode(value);
                    break;
                case 2:
                    value = stream.getValue();
                    this.encryptedKeyValue = Base64.decode(value);
                    break;
                default:
                    throw new IllegalStateException("Unknown tag name: " + stream.getLocalName());
            }
        }
    }

    /**
     * Gets encrypted verifier hash input key data.
     *
     */
    final byte[] getEncryptedVerifierHashInput() {
        return this.encryptedVerifierHashInput;
    }

    /**
     * Gets encrypted verifier hash value key data.
     *
     */
    final byte[] getEncryptedVerifierHashValue() {
        return this.encryptedVerifierHashValue;
    }

    /**
     * Gets encrypted key value data.
     *
     */
    final byte[] getEncryptedKeyValue() {
        return this.encryptedKeyValue;
    }
}
