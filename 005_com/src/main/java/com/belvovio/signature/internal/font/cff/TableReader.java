/*
 * Wraps a BinaryReader with small helpers for unsigned bytes and packed offsets, and shares that
 * reader's position with TableEntry, which readTable builds from the current position.
 */
package com.belvovio.signature.internal.font.cff;

import com.belvovio.signature.internal.support.BinaryReader;

public class TableReader
{
    private final BinaryReader reader;

    public TableReader( BinaryReader reader )
    {
        this.reader = reader;
    }

    public final short readUnsignedByte() {
        return (short)( reader.readByte() & 0xFF );
    }

    public final int readInt()
    {
        return reader.readUInt32();
    }

    public final short readMaxGlyphs() {
        // Same as readUnsignedByte: one byte widened to the range 0 to 255.
        return (short)( reader.readByte() & 0xFF );
    }

    public final int[] readIntArray(short entrySize, int count )
    {
        int[] result = new int[ count ];
        byte[] bytes = reader.readBytes( entrySize * count );
        for ( int i = 0; i < count; i++ )
        {
            for ( int j = 0; j < entrySize; j++ )
            {
                // Bytes are assembled big-endian: entry size 2 with bytes 01 02 gives 0x01, then
                // 0x100 after the shift, then 0x102; the last byte is not shifted.
                result[ i ] |= bytes[ i * entrySize + j ] & 0xFF;
                if ( ( entrySize - j - 1 ) > 0 )
                {
                    result[ i ] <<= 8;
                }
            }
        }
        return result;
    }

    public final BinaryReader getReader() {
        return reader;
    }

    public final TableEntry readTable() {
        return new TableEntry( this );
    }
}
