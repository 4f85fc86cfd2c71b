/*
 * Holds a verifier block: flags, a 16-byte guid, 16 bytes of data, a 32-bit length and a tail. The
 * second constructor builds a new block from a header and a provider. read parses a block from a
 * stream, and write emits the fields in the order read expects.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.binary.crypto.Hasher;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.binary.io.Stream;
import com.belvovio.signature.internal.binary.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.binary.util.StreamHelper;

public class VerifierData
{
    public long flags;
    public byte[] guid;
    public byte[] data;
    public long length;
    public byte[] tail;

    public VerifierData()
    {
    }

    public VerifierData(String header, long provider) {
        this.flags = 0x10;
        this.guid = ClassIdentifier.newId().toByteArray();

        // The transformer for slice 0 is taken before the CryptoStreamBlock is disposed, and that
        // same transformer is then used for both data and tail.
        CryptoTransformer ce = null;
        final CryptoStreamBlock prov = new CryptoStreamBlock(header, guid, provider);
        try {
            ce = prov.getStreamSlice(0L);
        }
        finally {
            if (prov != null) prov.dispose();
        }

        // A second new identifier is transformed into data; its hash, transformed the same way,
        // becomes the tail.
        byte[] encData = ClassIdentifier.newId().toByteArray();
        this.data = ce.transform(encData);
        this.length = 0x14;


        final Hasher md5 = new Hasher();
        try
        {
            encData = md5.computeHash(encData);
            this.tail = ce.transform(encData);
        }
        finally
        {
            if (md5 != null)
                md5.dispose();
        }
    }

    int getTotalSize()
    {
        // 0x28 is the 40 bytes of fixed fields (4 + 16 + 16 + 4); with a length of 0x14 the total
        // is 60.
        return 0x28 + (int)(this.length & 0xFFFFffffL);
    }

    public void write(BinaryWriter writer)
    {
        writer.writeInt32((int)(this.flags & 0xFFFFffffL));
        writer.write(this.guid);
        writer.write(this.data);
        writer.writeInt32((int)(this.length & 0xFFFFffffL));
        writer.write(this.tail);
    }

    /**
     * The caller supplies tailSize because the length field that is read is not used to size the
     * tail.
     */
    static VerifierData read(Stream reader, int tailSize)
    {
        final VerifierData data = new VerifierData();
        data.flags = StreamHelper.readUInt32(reader);
        data.guid = StreamHelper.readBytes(reader, 0x10);
        data.data = StreamHelper.readBytes(reader, 0x10);
        data.length = StreamHelper.readUInt32(reader);
        data.tail = StreamHelper.readBytes(reader, tailSize);
        return data;
    }
}
