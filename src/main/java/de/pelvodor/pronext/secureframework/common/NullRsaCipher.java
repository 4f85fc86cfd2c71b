/*
 * An AsymmetricBlockCipher that does no cryptography: init ignores its arguments, both block sizes
 * report zero, and processBlock returns a copy of its input.
 */
package de.pelvodor.pronext.secureframework.common;

import java.util.Arrays;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;

public class NullRsaCipher implements AsymmetricBlockCipher {

    @Override
    public void init(boolean forEncryption, CipherParameters param) {
    }

    @Override
    public int getInputBlockSize() {
        return 0;
    }

    @Override
    public int getOutputBlockSize() {
        return 0;
    }

    @Override
    public byte[] processBlock(byte[] in, int inOff, int len) throws InvalidCipherTextException {
        // Copies all of in, ignoring inOff and len, so a slice request still returns the whole
        // array.
        return Arrays.copyOf(in, in.length);
    }

}
