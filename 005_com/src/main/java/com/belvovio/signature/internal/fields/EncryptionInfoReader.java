/*
 * Copies the reader's whole stream into memory, then walks an XML description of the key
 * encryption. Attributes of the key data element fill the inherited parameter fields, the
 * integrity element supplies two Base64 HMAC values, and the encrypted key element is handed to
 * its own reader. Element names are matched by their position in a name table, so each case label
 * is an index into it. All parsing happens in the constructor; the getters return what was found,
 * or null for parts absent from the XML.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Base64;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ElementNameTable;

final class EncryptionInfoReader extends EncryptionParameters {
    private byte[] encryptedHmacKey;
    private byte[] encryptedHmacValue;
    private AgileEncryptionInfoReader keyEncryptorInfo;
    /**
     * Order matters: indexes 0-4 drive the constructor's switch and 5-6 drive parseKeyValues, so
     * inserting or reordering names changes which branch runs.
     */
    private static final ElementNameTable elementNames =
            new ElementNameTable("keyData", "dataIntegrity",
                    "keyEncryptors", "keyEncryptor", "encryptedKey",
                    "encryptedHmacKey", "encryptedHmacValue");

    EncryptionInfoReader(BinaryReader reader) throws Exception {
        ByteSource stream = new ByteSource();
        Adapters.copy(reader.getStream(), stream);
        WmlElementReader xmlReader = new WmlElementReader(stream);
        String schemaName = xmlReader.getLocalName();
        while (xmlReader.moveToNextSibling(schemaName)) {
            // Any name outside indexes 0-4, including the two HMAC names at this level, falls to
            // the default and aborts parsing.
            switch (elementNames.indexOf(xmlReader.getLocalName())) {
                case 0:
                    // Every attribute of keyData must be one that parseAttribute knows; the first
                    // unknown one throws.
                    while (xmlReader.moveNext()) {
                        if (!this.parseAttribute(xmlReader)) {
                            throw new IllegalStateException("Unknown tag name.");
                        }
                    }
                    break;
                case 1:
                    this.parseKeyValues(xmlReader);
                    break;
                case 2:
                // These wrapper names are accepted and add no state of their own.
                case 3:
                    break;
                case 4:
                    // If several encryptedKey elements appear, only the reader for the last one is
                    // kept.
                    this.keyEncryptorInfo = new AgileEncryptionInfoReader(xmlReader);
                    break;
                default:
                    throw new IllegalStateException("Unknown tag name.");
            }
        }
    }

    /**
     * Only encryptedHmacKey and encryptedHmacValue are allowed here; each is Base64-decoded into
     * its field, and any other name throws.
     */
    private void parseKeyValues(WmlElementReader xmlReader) {
        while (xmlReader.moveNext()) {
            switch (elementNames.indexOf(xmlReader.getLocalName())) {
                case 5:
                    this.encryptedHmacKey = Base64.decode(xmlReader.getValue());
                    break;
                case 6:
                    this.encryptedHmacValue = Base64.decode(xmlReader.getValue());
                    break;
                default:
                    throw new IllegalStateException("Unknown tag name.");
            }
        }
    }

    final byte[] getEncryptedHmacKey() {
        return this.encryptedHmacKey;
    }

    final byte[] getEncryptedHmacValue() {
        return this.encryptedHmacValue;
    }

    final AgileEncryptionInfoReader getKeyEncryptorInfo() {
        return this.keyEncryptorInfo;
    }

}
