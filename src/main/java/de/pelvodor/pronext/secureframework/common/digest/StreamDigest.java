/*
 * Adapts a Bouncy Castle Digest to an OutputStream, so any code that writes bytes feeds the hash
 * directly. doFinal then returns the value over everything written so far.
 */
package de.pelvodor.pronext.secureframework.common.digest;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.crypto.Digest;

/**
 * Digest as OutputStream to calculate the digest while writing to the stream.
 */
public class StreamDigest extends OutputStream
{
    private final Digest digest;

    /**
     * Creates a digest wrapped as stream.
     * 
     * @param digest digest concrete implementation.
     */
    public StreamDigest(Digest digest)
    {
        this.digest = digest;
    }

    @Override
    public void write(int b) throws IOException
    {
        // Only the low eight bits are hashed, as the OutputStream contract requires. Array writes
        // fall back to OutputStream's per-byte loop through this method.
        digest.update((byte) b);
    }

    /**
     * Calculates the digest result for the so far collected data.
     * 
     * @return result of the digest calculation.
     */
    public byte[] doFinal()
    {
        // Bouncy Castle's doFinal resets the digest after producing the value, so later writes
        // start a new calculation.
        byte[] digestValue = new byte[digest.getDigestSize()];
        digest.doFinal(digestValue, 0);
        return digestValue;
    }

    /**
     * Returns the concrete implementation of the wrapper digest.
     * 
     * @return digest concrete implementation.
     */
    public Digest getDigest()
    {
        return digest;
    }
}
