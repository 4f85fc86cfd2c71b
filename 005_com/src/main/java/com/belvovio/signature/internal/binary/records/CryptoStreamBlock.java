/*
 * Derives fixed-size byte slices for numbered blocks from a document marker and a document name.
 * The constructor transforms the marker followed by the name's little-endian UTF-16 bytes once and
 * keeps the result as the hash. encryptBlock appends a 32-bit block number to that hash,
 * transforms it again and truncates the result to the block size. getStreamSlice wraps that slice
 * in a CryptoTransformer, and dispose drops the transformer.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.crypto.transform.DefaultCryptoTransform;
import com.belvovio.signature.internal.crypto.transform.ICryptoTransform;
import com.belvovio.signature.internal.dotnet.System.BitConverter;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.SystemArray;
import com.belvovio.signature.internal.encoding.Encoding;

public class CryptoStreamBlock implements Disposable
{
	private ICryptoTransform transformer = new DefaultCryptoTransform();
    private final byte[] hash;
    private final long blockSize;
	private final long headerSize;
    private final byte[] nameBytes;

    public CryptoStreamBlock(String docName, byte[] documentMarker, long headerSize)
    {
        this.nameBytes = Encoding.getLittleEndianUnicode().getBytes(docName);
        byte[] buffer = new byte[documentMarker.length + nameBytes.length];
        // Copy given data and name to buffer
        SystemArray.copy(SystemArray.wrap(documentMarker), SystemArray.wrap(buffer), documentMarker.length);
        SystemArray.copy(SystemArray.wrap(nameBytes), 0, SystemArray.wrap(buffer), documentMarker.length, nameBytes.length);
        this.hash = transformer.transform(buffer);
        // The block size is the header size divided by 8, with the header size taken as an
        // unsigned 32-bit value; for example, 128 gives 16 bytes.
        long bufferSize = ((headerSize & 0xFFFFFFFFL) / 8L);
        // Perform uint size calculation
        bufferSize = (bufferSize & 0xFFFFFFFFL);
        // A header size of 40 would give 5 bytes, but the block is widened to 16; encryptBlock
        // then zeroes every byte after the fifth.
        if ((headerSize & 0xFFFFFFFFL) == 40)
            bufferSize = 16;

		this.blockSize = bufferSize;
		// Assign header value
        this.headerSize = headerSize;
	}

    public final CryptoTransformer getStreamSlice(long it)
    {
        byte[] bufferSlice = encryptBlock(it);
        return new CryptoTransformer(bufferSlice);
	}

    /**
     * Transforms the stored hash together with the given block number and
     * truncates the result to the block size.
     */
	public final byte[] encryptBlock(long it)
    {
        byte[] uintBytes = BitConverter.getBytesUInt32(it);
        byte[] buffer = new byte[hash.length + uintBytes.length];
        // insert iteration block identifier into hash buffer
        SystemArray.copy(SystemArray.wrap(hash), SystemArray.wrap(buffer), hash.length);
        SystemArray.copy(SystemArray.wrap(uintBytes), 0, SystemArray.wrap(buffer), hash.length, uintBytes.length);
        // The transform output must be at least blockSize bytes long, because the copy below takes
        // that many bytes from it.
        byte[] hashBuffer = this.transformer.transform(buffer);
        // define array of calculated size with encrypted data
        byte[] encrypedSlice = new byte[(int)((long)blockSize & 0xFFFFFFFFL)];
        SystemArray.copy(SystemArray.wrap(hashBuffer), SystemArray.wrap(encrypedSlice), blockSize);
        if ((headerSize & 0xFFFFFFFFL) == 40)
        {
            // In the 40 case only the first 5 bytes (40 / 8) of the 16-byte slice keep transformed
            // data.
            for (int i = 5; i < (encrypedSlice.length); i++)
                encrypedSlice[i] = 0;
        }
        return encrypedSlice;
	}
	
    @Override
    public final void dispose()
    {
		// After this call encryptBlock and getStreamSlice cannot run, since both use the
		// transformer.
		this.transformer = null;
    }
}
