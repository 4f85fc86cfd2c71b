/*
 * A MessageDigest whose hash is computed by the Secure Framework. Updates only append bytes to an
 * in-memory buffer, and digest sends the whole buffer, with the algorithm OID, to the client's
 * generateHash.
 */
package de.pelvodor.pronext.secureframework.client;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.client.exception.InvalidHashAlgorithmException;
import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkRuntimeException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

public class SecureFrameworkDigest extends MessageDigest {

    private final String algorithmOid;
    private final SecureFrameworkClient client;

    /**
     * Holds every byte fed in since the last reset, so memory use grows with the size of the
     * input.
     */
    private ByteArrayOutputStream state = new ByteArrayOutputStream();

    public SecureFrameworkDigest(final String algorithm, final String algorithmOid,
                                 final SecureFrameworkClient client) {
        super(algorithm);
        this.algorithmOid = algorithmOid;
        this.client = client;
    }

    @Override
    protected void engineUpdate(final byte input) {
        this.state.write(input);
    }

    @Override
    protected void engineUpdate(final byte[] input, final int offset, final int len) {
        this.state.write(input, offset, len);
    }

    @Override
    protected byte[] engineDigest()
    {
        byte[] dataToDigest = this.state.toByteArray();
        // The reset happens before the remote call, so the digest is ready for reuse even if the
        // call throws.
        engineReset();
        try {
            return this.client.generateHash(algorithmOid, new ByteArrayInputStream(dataToDigest));
        } catch (IllegalParameterException | InvalidHashAlgorithmException e) {
            // engineDigest cannot declare checked exceptions, so they are wrapped in an unchecked
            // one.
            throw new SecureFrameworkRuntimeException(e);
        }
    }

    @Override
    protected void engineReset() {
        this.state = new ByteArrayOutputStream();
    }
}
