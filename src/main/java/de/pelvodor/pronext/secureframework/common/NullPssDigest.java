package de.pelvodor.pronext.secureframework.common;

import java.io.ByteArrayOutputStream;

import org.bouncycastle.crypto.Digest;

/**
 * Content digest for PSS encoding of a digest computed beforehand: the first doFinal hands the
 * collected bytes (the digest value) on unchanged, the next one hashes them with the real digest,
 * and so on in turn.
 */
public class NullPssDigest implements Digest {

    private final ByteArrayOutputStream collected = new ByteArrayOutputStream();
    private final Digest baseDigest;
    private boolean passThrough = true;

    public NullPssDigest(Digest baseDigest) {
        this.baseDigest = baseDigest;
    }

    @Override
    public String getAlgorithmName() {
        return "NULL";
    }

    @Override
    public int getDigestSize() {
        return baseDigest.getDigestSize();
    }

    @Override
    public void update(byte in) {
        collected.write(in);
    }

    @Override
    public void update(byte[] in, int inOff, int len) {
        collected.write(in, inOff, len);
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        byte[] data = collected.toByteArray();
        int size = data.length;
        if (passThrough) {
            System.arraycopy(data, 0, out, outOff, data.length);
        } else {
            baseDigest.update(data, 0, data.length);
            size = baseDigest.doFinal(out, outOff);
        }
        reset();
        passThrough = !passThrough;
        return size;
    }

    @Override
    public void reset() {
        collected.reset();
        baseDigest.reset();
    }
}
