/*
 * Writes one SegmentBuffer into a FontStreamWriter at a given offset: first a count, then, for a
 * non-empty buffer only, its flag byte, its runs and its raw bytes.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.runtime.TypeHelper;

class GlyphDataWriter
{
    private FontStreamWriter writer;

    public GlyphDataWriter ( FontStreamWriter writer )
    {
        this.writer = writer;
    }
    final void writeCharData ( SegmentBuffer data, long offset )
    {
        // Seeking first makes every following write land at offset rather than wherever the writer
        // last stopped.
        writer.seekTo ( offset );
        writer.writeUInt16 ( TypeHelper.convert ( data.getCount (), 9 ) );

        // An empty buffer produces only the count field; flag, runs and bytes are all skipped.
        if ( data.getCount () > 0 )
        {
            writer.writeRawByte ( data.getFlag () );
            for ( int i = 0; i <= data.getCount (); i++ )
            {
                writer.writeNumber ( TypeHelper.toFixed ( data.getFlag (), 6 ), data.getRuns ()[ i ] );
            }
            for ( int i = 0; i < data.getBytes ().length; i++ )
            {
                writer.writeByte ( data.getBytes ()[ i ] );
            }
        }
    }
}
