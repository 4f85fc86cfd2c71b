/*
 * Derives a key by hashing a salt joined with either a password or a block index, then re-hashing
 * the result a given number of times. Both derive methods copy their parameters from a source
 * deriver, fall back to defaults for unset ones, and store the outcome in derivedKey; isEmpty is
 * true until derivedKey is set. A static table translates between hash algorithm names and numeric
 * ids, and copy returns a shallow clone that shares the salt and key arrays.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteUtils;
import com.belvovio.signature.internal.pdf.CertificateSigner;
import com.belvovio.signature.internal.pdf.Digest;
import com.belvovio.signature.internal.pdf.HashIdTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.TextEncodings;

/**
 * Provides capabilities for cypher key deriving.
 */
final class AgileKeyDeriver implements Cloneable {
    private static HashIdTable hashAlgorithmIds;
    static {
        hashAlgorithmIds = new HashIdTable();
        hashAlgorithmIds.put("MD2", 1);
        hashAlgorithmIds.put("MD4", 2);
        hashAlgorithmIds.put("MD5", 3);
        hashAlgorithmIds.put("RIPEMD-128", 6);
        hashAlgorithmIds.put("RIPEMD-160", 7);
        hashAlgorithmIds.put("SHA-1", 4);
        hashAlgorithmIds.put("SHA-256", 12);
        hashAlgorithmIds.put("SHA-384", 13);
        hashAlgorithmIds.put("SHA-512", 14);
        hashAlgorithmIds.put("WHIRLPOOL", 15);
    }

    byte[] salt;

    /**
     * Hash algorithm.
     */
    int hashAlgorithm;

    byte[] derivedKey;

    /**
     * Spin count.
     */
    int spinCount;

    /**
     * Default salt (placeholder, 16 bytes).
     */
    private static byte[] defaultSalt = new byte[16];

    /**
     * Derive block key
     *
     * @param index Block index.
     * @param source The key deriver with parameters.
     */
    final void deriveBlockKey(int index, AgileKeyDeriver source) {
        // A non-positive algorithm or spin count and a null salt in the source are replaced by the
        // SHA-1 id, 50000 iterations and a fixed 16-byte salt.
        this.hashAlgorithm = source.hashAlgorithm > 0 ? source.hashAlgorithm : AgileKeyDeriver.getHashAlgorithmId("SHA-1");
        this.spinCount = source.spinCount > 0 ? source.spinCount : 50000;
        this.salt = source.salt != null ? source.salt : AgileKeyDeriver.defaultSalt;

        // Salt fills the front of a 32-byte buffer and the encoded index text starts at offset 16,
        // so a salt or index text longer than 16 bytes makes System.arraycopy throw.
        byte[] blockKey = new byte[32];
        System.arraycopy(salt, 0, blockKey, 0, salt.length);
        byte[] indexBytes = TextEncodings.getEncoding().getBytes(NumberFormatter.normalizeName(Adapters.hashName(index)));
        System.arraycopy(indexBytes, 0, blockKey, 16, indexBytes.length);
        this.derivedKey = AgileKeyDeriver.hashIterated(this.hashAlgorithm, blockKey, this.spinCount);
    }

    /**
     * Derive key from password.
     *
     * @param password Password.
     * @param source The key deriver with parameters.
     */
    final void deriveFromPassword(String password, AgileKeyDeriver source) {
        this.hashAlgorithm = source.hashAlgorithm > 0 ? source.hashAlgorithm : AgileKeyDeriver.getHashAlgorithmId("SHA-1");
        this.spinCount = source.spinCount > 0 ? source.spinCount : 50000;
        this.salt = source.salt != null ? source.salt : AgileKeyDeriver.defaultSalt;

        byte[] passwordBytes = TextEncodings.getEncoding().getBytes(password);
        // Buffer is the salt followed by the password bytes from offset 16; a 5-byte password
        // gives a 21-byte buffer with the password at offsets 16 to 20. The local name hides the
        // field until the final assignment.
        byte[] derivedKey = new byte[16 + passwordBytes.length];
        System.arraycopy(salt, 0, derivedKey, 0, salt.length);
        System.arraycopy(passwordBytes, 0, derivedKey, 16, passwordBytes.length);
        this.derivedKey = AgileKeyDeriver.hashIterated(this.hashAlgorithm, derivedKey, this.spinCount);
    }

    final boolean isEmpty() {
        return this.derivedKey == null;
    }

    final AgileKeyDeriver copy() {
        return memberwiseClone();
    }

    /**
     * Unknown names resolve to id 15 instead of failing.
     */
    static int getHashAlgorithmId(String name) {
        return hashAlgorithmIds.getIdOrDefault(name, 15);
    }

    /**
     * Reverse lookup in the same table; what an unmapped id gives depends on HashIdTable.
     */
    static String getHashAlgorithmName(int id) {
        return hashAlgorithmIds.getValue(id);
    }

    private static byte[] hashIterated(int algorithm, byte[] initialValue, int spinCount) {
        // Only the SHA-512 id selects digest kind 5; every other id uses kind 1.
        Digest hash = CertificateSigner.createDigest(algorithm == AgileKeyDeriver.getHashAlgorithmId("SHA-512")
                ? 5
                : 1);
        int hashLength = hash.getDigestSize();

        // The input is hashed once, then each of spinCount rounds hashes the previous digest
        // followed by the round counter written after it; with spinCount 0 the single initial hash
        // is returned.
        byte[] digest = Adapters.hashWith(hash, initialValue);
        byte[] dataToHash = new byte[4 + hashLength];
        for (int i = 0; i < spinCount; i++) {
            System.arraycopy(digest, 0, dataToHash, 0, digest.length);
            ByteUtils.writeInt(i, dataToHash, hashLength);
            digest = Adapters.hashWith(hash, dataToHash);
        }

        return digest;
    }

    /**
     * clone cannot fail because the class implements Cloneable, so the checked exception is turned
     * into an unchecked one.
     */
    private AgileKeyDeriver memberwiseClone() {
        try {
            return (AgileKeyDeriver)clone();
        } catch (CloneNotSupportedException ex) {
            // This should never happen
            throw new IllegalStateException(ex);
        }
    }
}
