/*
 * Reads, rebuilds and writes one manifest encryption-data element. The checksum type and checksum
 * bytes come from the element's attributes. The algorithm, key-derivation and start-key-generation
 * parts are parsed and written by their own descriptors. CHECKSUM_NAMES is one lookup table shared
 * by every method: positions 0 to 5 are checksum type spellings and 6 to 10 are attribute and
 * child names. computeChecksum needs checksumType set first, by readEncryptionData or init, and
 * must run before writeEncryptionData for a new descriptor to carry a checksum.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Base64;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.XmlReader;

/**
 * Encryption data descriptor, an abstraction representing &lt;manifest:encryption-data&gt; element.
 *
 */
final class EncryptionData {

    private EncryptionAlgorithm algorithm;
    private KeyDerivation keyDerivation;
    private StartKeyGeneration startKeyGeneration;
    private String checksumType;
    private byte[] checksum;

    /**
     * All three sub-descriptors exist from construction, so read, init and write can call them
     * without null checks.
     */
    EncryptionData() {
        algorithm = new EncryptionAlgorithm();
        keyDerivation = new KeyDerivation();
        startKeyGeneration = new StartKeyGeneration();
    }

    /**
     * The switches below use these positions as indexes, so inserting or reordering names changes
     * how attributes, children and checksum types are recognised.
     */
    private static final ElementNameTable CHECKSUM_NAMES = new ElementNameTable(
            "SHA1", "SHA1/1K", "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0#sha1-1k",
            "SHA256", "SHA256/1K", "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0#sha256-1k",
            "checksum-type", "checksum",
            "algorithm", "key-derivation", "start-key-generation");

    /**
     * Read encryption data.
     *
     */
    void readEncryptionData(XmlReader reader) {

        // Attributes are consumed before any child element, and attribute names other than
        // checksum-type and checksum are ignored.
        while (reader.moveToNextAttribute()) {
            switch (CHECKSUM_NAMES.indexOf(reader.getLocalName())) {
                case 6:  //checksum-type
                    checksumType = reader.getValue();
                    break;
                case 7:  //checksum
                    // The checksum is kept as decoded bytes and re-encoded to Base64 when written.
                    checksum = Base64.decode(reader.getValue());
                    break;
            }
        }
        // Each child of encryption-data is dispatched by its table position 8, 9 or 10, and any
        // other child name is skipped.
        while (reader.readChildElement("encryption-data")) {
            switch (CHECKSUM_NAMES.indexOf(reader.getLocalName())) {
                case 8:
                    algorithm.parse(reader);
                    break;
                case 9:
                    keyDerivation.readFrom(reader);
                    break;
                case 10:
                    startKeyGeneration.parseAttributes(reader);
                    break;
            }
        }
    }

    void writeEncryptionData(OoxmlWriter writer) {

        // Attributes must follow startElement and come before the child elements that the three
        // descriptors write.
        writer.startElement("manifest:encryption-data");
        writer.writeOptionalAttribute("manifest:checksum-type", checksumType);
        writer.writeAttribute("manifest:checksum", Adapters.toBase64String(checksum));
        algorithm.write(writer);
        keyDerivation.writeTo(writer);
        startKeyGeneration.writeXml(writer);
        writer.endElement("manifest:encryption-data");
    }

    /**
     * Initialize constants based on highest cryptographic mode.
     */
    void init() {
        // This URN is table position 5 and ends in "1k", so computeChecksum then uses hash type 3
        // over at most the first 1024 bytes.
        checksumType = "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0#sha256-1k";
        algorithm.init();
        keyDerivation.init();
        startKeyGeneration.init();
    }

    /**
     * Compute digest and store it as checksum.
     */
    void computeChecksum(byte[] data) {
        //Choose checksum algorithm
        int hashType;
        // Positions 0-2, the SHA1 spellings, select hash type 1, and positions 3-5 select hash
        // type 3.
        switch (CHECKSUM_NAMES.indexOf(checksumType)) {
            case 0:
            case 1:
            case 2:
                // For either hash type, names ending in "1K" or "1k" limit the digest to min(1024,
                // data.length) bytes. SHA1/1K over 4000 bytes digests 1024 of them and over 500
                // bytes digests all 500, while plain SHA1 digests everything.
                hashType = 1;
                break;
            case 3:
            case 4:
            case 5:
                hashType = 3;
                break;
            default:
                // A type read from a file that matches none of the six spellings stops checksum
                // computation here.
                throw new IllegalStateException(StringHelper.format("Unexpected checksum type: {0}", checksumType));
        }

        //Compute digest on data
        checksum = Adapters.computeHash(hashType, data, 0,
                checksumType.endsWith("1K") || checksumType.endsWith("1k")
                        ? Math.min(1024, data.length)
                        : data.length);
    }

    EncryptionAlgorithm getAlgorithm() {
        return algorithm;
    }

    KeyDerivation getKeyDerivation() {
        return keyDerivation;
    }

    StartKeyGeneration getStartKeyGeneration() {
        return startKeyGeneration;
    }
}
