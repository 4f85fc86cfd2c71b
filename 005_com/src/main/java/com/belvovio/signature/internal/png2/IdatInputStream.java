/*
 * Presents the data of a run of consecutive PNG IDAT chunks as one InputStream, starting at the
 * first chunk's data. Reads stop at each chunk boundary. readNextChunk then consumes the 4-byte
 * CRC, checks it against the running CRC32 of type plus data, and reads the next length and type,
 * skipping empty IDAT chunks. The first non-IDAT type sets atEnd, after which read returns -1.
 * That chunk's length and type stay available through the getters. position tracks the source
 * offset.
 */
package com.belvovio.signature.internal.png2;

import com.belvovio.signature.internal.c.a.s.i.ij.PngConstants;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

class IdatInputStream extends InputStream
{
    private final InputStream source;
    /**
     * One entry per IDAT chunk seen, holding its data length and the offset of its length field,
     * which is position minus 8.
     */
    List<ChunkEntry> chunks = new ArrayList<ChunkEntry>();
    private final CRC32 crc;
    private boolean checkCrc = true;
    private int chunkLength;
    private byte[] chunkType = new byte[4];
    /**
     * Data bytes still unread in the current chunk; reaching zero triggers the move to the next
     * chunk.
     */
    private int remaining = 0;
    private boolean atEnd = false;
    private long position;

    IdatInputStream(InputStream source, int length, long position)
    {
        super();
        if (length < 0)
        {
            throw new PngStateException("invalid idat chunk length: " + length);
        }
        this.position = position;
        this.source = source;
        this.chunkLength = length;
        this.remaining = length;
        // The CRC covers the type as well as the data. These type bytes are not read from the
        // source here, so the CRC is seeded with the IDAT type directly.
        System.arraycopy(PngConstants.idatChunkType, 0, this.chunkType, 0, 4);
        crc = new CRC32();
        crc.update(this.chunkType, 0, 4);
        chunks.add(new ChunkEntry(this.chunkLength, position - 8));

        // An empty first chunk has no data, so go straight to its CRC and the next header.
        if (this.chunkLength == 0)
        {
            readNextChunk();
        }
    }

    @Override
    public void close() throws IOException
    {
        super.close();
    }

    private void readNextChunk()
    {
        do
        {
            int calculatedCrc;
            int chunkCrc = ChunkReader.readInt(this.source);
            this.position += 4;

            if (this.checkCrc)
            {
                // CRC32 returns an unsigned 32-bit value in a long. The cast keeps the low 32 bits
                // to match the signed int read from the stream, so 0xFFFFFFFF becomes -1.
                calculatedCrc = (int) (this.crc.getValue());

                // Zero-length chunks skip the comparison.
                if ((this.chunkLength > 0 && chunkCrc != calculatedCrc))
                {
                    throw new CrcMismatchException("error reading idat; offset: " + this.position);
                }
                else
                {
                    this.crc.reset();
                }
            }

            this.chunkLength = ChunkReader.readInt(this.source);
            if (this.chunkLength < 0)
            {
                throw new PngStateException("invalid chunk length: " + this.chunkLength + "; offset: " + this.position);
            }
            this.remaining = this.chunkLength;

            ChunkReader.readBytes(source, chunkType, 0, 4);
            // Eight bytes: the length field plus the type field.
            this.position += 8;
            this.atEnd = !Arrays.equals(this.chunkType, PngConstants.idatChunkType);

            if (!this.atEnd)
            {
                this.chunks.add(new ChunkEntry(this.chunkLength, this.position - 8));

                if (this.checkCrc)
                {
                    this.crc.update(this.chunkType, 0, 4);
                }
            }
        }
        while (this.chunkLength == 0 && !this.atEnd);
    }

    /**
     * Reads and discards the rest of the current chunk's data, still folding it into the CRC, then
     * moves to the next chunk so its CRC is checked. Does nothing once atEnd is set.
     */
    void finishChunk()
    {
        if (!this.atEnd)
        {
            // The scratch buffer is capped at 8192 bytes however large the remainder is.
            byte[] toCompute = new byte[Math.min(this.remaining, 8192)];

            while (this.remaining > 0)
            {
                int n = Math.min(this.remaining, toCompute.length);
                ChunkReader.readBytes(this.source, toCompute, 0, n);

                if (this.checkCrc)
                {
                    this.crc.update(toCompute, 0, n);
                }

                this.remaining -= n;
            }

            readNextChunk();
        }
    }

    @Override
    public int read(byte[] bytesInput, int offset, int len) throws IOException
    {
        if (this.atEnd)
        {
            return -1;
        }
        else if (this.remaining == 0)
        {
            throw new PngStateException("this should not happen");
        }

        // Never read past the current chunk, so the next chunk's CRC and header are not mixed into
        // the data.
        int readLen = len >= remaining ? this.remaining : len;
        // A short read is allowed; only the bytes actually returned count toward the CRC, position
        // and remaining.
        int size = this.source.read(bytesInput, offset, readLen);

        if (size > 0)
        {
            if (this.checkCrc)
            {
                this.crc.update(bytesInput, offset, size);
            }

            this.position += size;
            this.remaining -= size;
        }

        // Advance eagerly, so atEnd is already set by the time the last IDAT data byte is
        // returned.
        if (this.remaining == 0)
        {
            readNextChunk();
        }

        return size;
    }

    @Override
    public int read(byte[] bytesInput) throws IOException
    {
        return this.read(bytesInput, 0, bytesInput.length);
    }

    @Override
    public int read() throws IOException
    {
        byte[] singleByte = new byte[1];
        // The mask makes byte 0xFF return 255 rather than -1, which would read as end of stream.
        return this.read(singleByte, 0, 1) < 0 ? -1 : singleByte[0] & 0xFF;
    }

    int getChunkLength()
    {
        return this.chunkLength;
    }

    byte[] getChunkType()
    {
        return this.chunkType;
    }

    long getPosition()
    {
        return this.position;
    }

    boolean isAtEnd()
    {
        return this.atEnd;
    }

    /**
     * Stops both CRC accumulation and checking for the rest of the stream.
     */
    void disableCrc()
    {
        this.checkCrc = false;
    }

    static class ChunkEntry
    {
        public final int length;
        public final long offset;

        private ChunkEntry(int len, long pos)
        {
            this.length = len;
            this.offset = pos;
        }
    }
}
