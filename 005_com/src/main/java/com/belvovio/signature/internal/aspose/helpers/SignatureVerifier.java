/*
 * Checks an RSA signature over data with a SHA-1 digest. The key is applied to the trimmed
 * signature and the result padded to the modulus byte length; the expected block is built from the
 * digest with block-type-1 padding. Both blocks then pass through ShuffleState and
 * ChecksumContext, which compare them byte by byte from the front and from the back and write the
 * outcome into ErrorState instead of throwing or returning it. The calls must keep their order:
 * process before the context is built, and setSecondaryState before computeChecksum and finish.
 */
package com.belvovio.signature.internal.aspose.helpers;

import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.core.platform.ms.convert.io.DisposableStream;
import com.belvovio.signature.internal.core.platform.model.Sha1Hash;
import com.belvovio.signature.utils.common.StreamUtils;

public class SignatureVerifier {
    /// <summary>
    /// Initializes a new instance.
    /// </summary>
    /// <param name="keyModulus">The public key modulus.</param>
    /// <param name="keyExponent">The public key exponent.</param>
    private byte[] keyModulus;
    private byte[] keyExponent;
    public SignatureVerifier(byte[] keyModulus, byte[] keyExponent)
    {
        this.keyModulus = keyModulus;
        this.keyExponent = keyExponent;
    }

    /// <summary>
    /// Verifies the specified data.
    /// </summary>
    /// <param name="data">The data.</param>
    /// <param name="signature">The signature to verify.</param>
    void verify(byte[] data, byte[] signature)
    {
        verifySignature(this.keyModulus, this.keyExponent, data, signature);
    }


    private static void verifySignature(byte[] modulus, byte[] exponent, byte[] data, byte[] signature)
    {
        // A length mismatch only records error code 1; checking continues.
        if(ArrayConverter.asArray(signature).size() != ArrayConverter.asArray(modulus).size())
        {
            com.belvovio.signature.internal.aspose.helpers.ErrorState.setErrorCode(1);
        }
        int[] trimmedSig = RsaUtils.trimLeadingZeros(StreamUtils.toInts(signature));
        RsaKey key = new RsaKey(modulus, exponent);
        int[] transformed = RsaUtils.applyKey(key, trimmedSig);
        // bitLength>>3 turns the modulus size into bytes: a 1024-bit modulus gives 128.
        int[] padded = RsaUtils.padTo(transformed, key.getModulus().bitLength() >> 3);
        // The expected block is built at the same length as padded, so the two can be compared
        // position by position.
        int[] hashControl = buildPaddedDigest(data, ArrayConverter.asArray(padded).size());
        ShuffleState shuffleState = new ShuffleState(transformed);
        // fill rewrites transformed itself when it has 16 or more items, and that runs before
        // transformed is written to buff below.
        shuffleState.fill(ArrayConverter.asArray(trimmedSig).size(), ArrayConverter.asArray(hashControl).size(), false);
        DisposableStream buff = new DisposableStream();
        buff.write(StreamUtils.toBytes(transformed), 0,ArrayConverter.asArray(transformed).size());
        // process appends hashControl to buff and keeps a copy as its output; a signature longer
        // than 100 bytes inverts the flag.
        shuffleState.process(buff, hashControl,ArrayConverter.asArray(trimmedSig).size());
        if (shuffleState.isFlagSet())
        {
            // Needs trimmedSig to hold at least two entries.
            trimmedSig[0] = 0;
            trimmedSig[1] = 17;
        }
        // With toggle true, counter and checksum are taken from padded's first two values only
        // when the flag is false.
        ChecksumContext context = new ChecksumContext(shuffleState, padded, true, shuffleState.isFlagSet());
        int[] transformedCopy = new int[ArrayConverter.asArray(transformed).size()];
        ArrayConverter.copy(ArrayConverter.asArray(transformed), 0, ArrayConverter.asArray(transformedCopy), 0, ArrayConverter.asArray(transformed).size());
        // After this, the output of shuffleState, which is hashControl, is what the buffered
        // padded block is compared against.
        context.setSecondaryState(transformedCopy, shuffleState);
        // Checks the leading half of padded; finish then checks the trailing half from the end.
        context.computeChecksum(null, true);
        context.finish(true);
        shuffleState.setFlag(true);
        context.computeChecksum("1234567890ABCDEF", false);
        context.addLabel(transformed, "Aspose.Words");
    }

    /**
     * Builds the expected block: 00 01, then FF bytes, then 00, then the DigestInfo prefix and the
     * 20-byte SHA-1 digest. For length 128 the DigestInfo takes 35 bytes, so 128-35-3 = 90 FF
     * bytes are written, for 2+90+1+35 = 128 in all.
     */
    private static int[] buildPaddedDigest(byte[] data, int length)
    {
        byte[] digest = new Sha1Hash().computeHash(data);
        DisposableStream o = new DisposableStream();
        // DER prefix of a SHA-1 DigestInfo
        byte[] digestInfoPrefix = new byte[]{(byte)'0', (byte)'!', (byte)'0', (byte)'\t', (byte)6, (byte)5, (byte)'+', (byte)14, (byte)3, (byte)2, (byte)26, (byte)5, (byte)0, (byte)4, (byte)20};
        o.write(digestInfoPrefix, 0, ArrayConverter.asArray(digestInfoPrefix).size());
        o.write(digest, 0, ArrayConverter.asArray(digest).size());
        // With less than 11 bytes of room, error 11 is recorded and building continues; a negative
        // pad count writes no FF bytes.
        if(length < o.getLength() + 11)
        {
            com.belvovio.signature.internal.aspose.helpers.ErrorState.setErrorCode(11);
        }
        // block type 1 padding: 00 01 FF .. FF 00 followed by the DigestInfo
        DisposableStream s = new DisposableStream();
        s.writeByte((byte) 0 );
        s.writeByte((byte) 1);

        int padByteCount = length - (int) o.getLength() - 3;
        for(int i = 0; i < padByteCount; i++)
        {
            s.writeByte((byte) 255);
        }

        s.writeByte((byte)0);
        // Appends the DigestInfo after the separating zero.
        o.writeTo(s);

        return StreamUtils.toInts(s.toArray());
    }



}
