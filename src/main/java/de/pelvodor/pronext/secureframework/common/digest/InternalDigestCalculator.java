/*
 * Computes a digest over the whole contents of an InputStream by copying it into a StreamDigest
 * taken from the injected DigestFactory. I/O failures are turned into unchecked exceptions.
 */
package de.pelvodor.pronext.secureframework.common.digest;

import java.io.IOException;
import java.io.InputStream;

/**
 * Wrapper class to produces digests from streams.
 */
public class InternalDigestCalculator
{
    private final DigestFactory digestFactory;

    /**
     * Creates an instance of the calculator.
     * 
     * @param digestFactory digest factory instanz to produze digest concrete implementations.
     */
    public InternalDigestCalculator(DigestFactory digestFactory)
    {
        this.digestFactory = digestFactory;
    }

    /**
     * Creates a SHA-512 digest from an input stream.
     * 
     * @param content content for the digest.
     * @return digest value as byte array.
     */
    public byte[] createInternalSHA512Digest(InputStream content)
    {
        try
        {
            // transferTo reads the stream to its end but leaves it open, so closing content stays
            // with the caller. doFinal runs before try-with-resources closes the stream digest.
            try (StreamDigest streamDigest = digestFactory.createSha512StreamDigest())
            {
                content.transferTo(streamDigest);
                return streamDigest.doFinal();
            }
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
