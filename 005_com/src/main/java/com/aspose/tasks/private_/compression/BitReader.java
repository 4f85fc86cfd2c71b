/*
 * Reads bit fields from a byte stream, taking bits from the least significant end of each byte
 * first and carrying the unused bits of a byte over to later calls. Byte-aligned reads through
 * read drop any partly used byte.
 */
package com.aspose.tasks.private_.compression;

import com.aspose.tasks.private_.exceptions.EndOfStreamException;
import com.aspose.tasks.private_.imaging2.SubStream;

public class BitReader
{
    private static final byte[] MASKS = {
        0x01, 0x03, 0x07, 0x0F, 0x1F, 0x3F, 0x7F, (byte)0xFF
    };

    private final SubStream stream;
    private int currentByte;
    /**
     * Counts the bits of currentByte already used. A value of -1 means no byte is loaded, and 8
     * means the next bit needs a new byte.
     */
    private int bitsRemaining;

    public BitReader( SubStream stream )
    {
        this.stream = stream;
        this.bitsRemaining = -1;
    }

    public int read( byte[] buffer, int offset, int count )
    {
        reset();
        return stream.read( buffer, offset, count );
    }

    public int readBits( int count )
    {
        int bits = 0;
        int shift = 0;

        while ( count > 0 )
        {
            if ( bitsRemaining < 0 || ( 8 <= bitsRemaining ) )
            {
                currentByte = stream.readByte();
                bitsRemaining = 0;
                if ( currentByte == -1 )
                    throw new EndOfStreamException();
            }

            // Takes either all remaining bits of the current byte or only the bits still needed.
            // For example, with 3 bits used, a request for 7 bits takes 5 here and 2 from the next
            // byte.
            int bitsToUse = (bitsRemaining + count - 8 > 0) ? (8 - bitsRemaining) : count;

            bits = bits | ( ( currentByte & ( MASKS[bitsToUse - 1] & 0xFF ) ) << shift );

            shift += bitsToUse;
            count -= bitsToUse;
            bitsRemaining += bitsToUse;

            if ( bitsRemaining < 8 )
            {
                currentByte = currentByte >> bitsToUse;
            }
        }
        return bits;
    }

    public void reset()
    {
        bitsRemaining = -1;
    }
}
