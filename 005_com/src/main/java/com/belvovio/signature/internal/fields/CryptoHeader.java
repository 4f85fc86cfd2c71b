/*
 * Reads a fixed-layout verifier block: a salt length that must be 16, the salt, a 16-byte
 * encrypted verifier, a hash size, then an encrypted hash whose length comes from the hash flag.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

final class CryptoHeader {
    int saltSize;
    byte[] salt;
    byte[] encryptedVerifier;
    int verifierHashSize;
    byte[] encryptedVerifierHash;

    CryptoHeader() {
    }

    CryptoHeader(BinaryReader reader, boolean isSha256) throws Exception {
        this.saltSize = reader.readInt();
        // Any other salt length throws before the salt or anything after it is read.
        if (this.saltSize != 16) {
            throw new IllegalStateException("Unexpected salt size.");
        } else {
            this.salt = reader.readBytes(this.saltSize);
            this.encryptedVerifier = reader.readBytes(16);
            this.verifierHashSize = reader.readInt();
            // The length comes from the flag, not from verifierHashSize: 32 bytes when true, 20
            // otherwise.
            this.encryptedVerifierHash = reader.readBytes(isSha256 ? 32 : 20);
        }
    }

}
