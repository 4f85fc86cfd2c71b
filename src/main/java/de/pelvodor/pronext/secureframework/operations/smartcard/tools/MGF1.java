/*
 * Implements the MGF1 mask generation function: it hashes the seed followed by a 4-byte big-endian
 * counter, joins the digests and cuts the result to the requested length.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.tools;

import java.nio.ByteBuffer;

import org.bouncycastle.crypto.Digest;

public class MGF1 {

    public static byte[] derive(byte[] mgfSeed, int maskLen, Digest digest){
        if (maskLen > Math.pow(2, 32) *  digest.getDigestSize()){
            throw new IllegalArgumentException("mask too long");
        }

        // Has room for one extra digest because the last block is written whole before truncation.
        // For example, maskLen 30 with SHA-1 runs 2 rounds, writes 40 bytes and returns 30.
        ByteBuffer T = ByteBuffer.allocate(maskLen + digest.getDigestSize());
        ByteBuffer C = ByteBuffer.allocate(4 + mgfSeed.length);
        for (int counter = 0; counter < Math.ceil((double) maskLen / digest.getDigestSize()); counter++) {
            C.put(mgfSeed).putInt(counter);
            T.put(hash(C.array(), digest));
            // Rewinding lets the next round overwrite seed and counter in place.
            C.rewind();
        }
        T.limit(maskLen).rewind();
        byte[] result = new byte[T.remaining()];
        T.get(result);
        return result;
    }

    private static byte[] hash(byte[] data, Digest digest) {
        // Reset is needed because the caller's digest object is reused for every block.
        digest.reset();
        byte[] hash = new byte[digest.getDigestSize()];
        digest.update(data, 0, data.length);
        digest.doFinal(hash, 0);
        return hash;
    }
}
