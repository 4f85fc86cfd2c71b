/*
 * Parses a VDMX table whose group entries are bit-packed deltas, expands them into absolute
 * records and serializes the result again as plain big-endian bytes. parse reads the header, ratio
 * records and offsets with a byte reader, decodes each group's entries with a separate bit reader
 * starting where that group's header ends, and hands the arrays to serialize. The two readers pass
 * their position back and forth: after each group the byte reader jumps to where the bit reader
 * stopped, so groups must be read strictly in order.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.dotnet.System.SystemArray;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.runtime.ArrayEnumeratorBase;
import com.belvovio.signature.internal.runtime.ObjectFactory;
import com.belvovio.signature.internal.runtime.TypeHelper;

class VdmxTable
{
    /**
     * Four-byte ratio record, compared and copied by value.
     */
    private static class VdmxRatio extends ArrayEnumeratorBase
    {
        public byte charSet;
        public byte xRatio;
        public byte yStartRatio;
        public byte yEndRatio;

        public VdmxRatio ()
        {
        }

        /**
         * Field-by-field copy; copy and both clone spellings build on it.
         */
        public void copyTo ( VdmxRatio target )
        {
            target.charSet = charSet;
            target.xRatio = xRatio;
            target.yStartRatio = yStartRatio;
            target.yEndRatio = yEndRatio;
        }

        public VdmxRatio copy ()
        {
            VdmxRatio cln = new VdmxRatio ();
            copyTo ( cln );
            return cln;
        }

        @Override
        public Object clone ()
        {
            return copy ();
        }

        private boolean sameValues ( VdmxRatio other )
        {
            return other.charSet == charSet && other.xRatio == xRatio
                    && other.yStartRatio == yStartRatio
                    && other.yEndRatio == yEndRatio;
        }

        @Override
        public boolean equals ( Object obj )
        {
            // null never equals; another object must be a VdmxRatio with all four bytes equal.
            if ( ObjectHelper.referenceEquals ( null, obj ) )
            {
                return false;
            }
            if ( ObjectHelper.referenceEquals ( this, obj ) )
            {
                return true;
            }

            VdmxRatio other = ( obj instanceof VdmxRatio ? (VdmxRatio ) obj :
                    ( VdmxRatio ) null );
            if ( !( other instanceof VdmxRatio ) )
            {
                return false;
            }

            return sameValues ( other );
        }

        @Override
        public Object Clone ()
        {
            return copy ();
        }

        
    }

    /**
     * Expanded per-height record holding a pixel height and two limits.
     */
    private static class VdmxEntry extends ArrayEnumeratorBase
    {
        public int pixelHeight;
        public short yMax;
        public short yMin;

        public VdmxEntry ()
        {
        }

        public void copyTo ( VdmxEntry target )
        {
            target.pixelHeight = pixelHeight;
            target.yMax = yMax;
            target.yMin = yMin;
        }

        public VdmxEntry copy ()
        {
            VdmxEntry cln = new VdmxEntry ();
            copyTo ( cln );
            return cln;
        }

        @Override
        public Object clone ()
        {
            return copy ();
        }

        private boolean sameValues ( VdmxEntry other )
        {
            return other.pixelHeight == pixelHeight && other.yMax == yMax
                    && other.yMin == yMin;
        }

        @Override
        public boolean equals ( Object obj )
        {
            if ( ObjectHelper.referenceEquals ( null, obj ) )
            {
                return false;
            }
            if ( ObjectHelper.referenceEquals ( this, obj ) )
            {
                return true;
            }

            VdmxEntry other = ( obj instanceof VdmxEntry ? (VdmxEntry ) obj :
                    ( VdmxEntry ) null );
            if ( !( other instanceof VdmxEntry ) )
            {
                return false;
            }

            return sameValues ( other );
        }

        @Override
        public Object Clone ()
        {
            return copy ();
        }
    }

    /**
     * Group header plus its expanded entries; yMax and yMin hold the first and the last entry's
     * pixel height, narrowed to bytes.
     */
    private static class VdmxGroup
    {
        public int entryCount;
        public byte yMax;
        public byte yMin;
        public VdmxEntry[] entries;
    }

    static
    {
        // Registers a factory for each nested record type with TypeHelper, keyed by its class;
        // this runs at class initialisation, before parse can be called.
        TypeHelper.register(VdmxRatio.class, new ObjectFactory()
        {
            public VdmxRatio newRatio() {
                return new VdmxRatio();
            }

            @Override
            public Object create() {
                return newRatio();
            }
            
        });

        TypeHelper.register(VdmxEntry.class, new ObjectFactory()
        {
            public VdmxEntry newEntry() {
                return new VdmxEntry();
            }

            @Override
            public Object create() {
                return newEntry();
            }
        });
    }

    public static byte[] parse ( byte[] data )
    {
        BigEndianReader reader = new BigEndianReader ( data );
        // Header: version, then group count, then ratio count, each read as unsigned 16-bit.
        int version = reader.readUInt16 ();
        int numRecs = reader.readUInt16 ();
        int numRatios = reader.readUInt16 ();

        VdmxRatio[] ratios = (VdmxRatio[])SystemArray.unwrap(SystemArray.newArray(TypeHelper.classOf(VdmxRatio.class), TypeHelper.convert(Integer.valueOf(numRatios), 8)));
        for ( int i = 0; i < TypeHelper.convert ( numRatios, 8 ); i++ )
        {
            ratios[ i ] = new VdmxRatio ();
            ratios[ i ].charSet = reader.readByte ();
            ratios[ i ].xRatio = reader.readByte ();
            ratios[ i ].yStartRatio = reader.readByte ();
            ratios[ i ].yEndRatio = reader.readByte ();
        }

        // One offset per ratio, kept as read and written back unchanged by serialize.
        int[]  ratioRecOffsets = new int[ TypeHelper.convert ( numRatios, 8 ) ];
        for ( int i = 0; i < TypeHelper.convert ( numRatios, 8 ); i++ )
        {
            ratioRecOffsets[ i ] = reader.readUInt16 ();
        }

        VdmxGroup[] groups = new VdmxGroup[ TypeHelper.convert ( numRecs, 8 ) ];
        // Bit reader over the same bytes; it is moved to the byte reader's position at the start
        // of each group.
        PropertyHost eaNumberReader = new PropertyHost ( data, true );
        for ( int i = 0; i < TypeHelper.convert ( numRecs, 8 ); i++ )
        {
            VdmxGroup r = new VdmxGroup ();
            r.entryCount = reader.readUInt16 ();
            groups[ i ] = r;
            // startSize and endSize are per-group scale factors for the computed yMax and yMin;
            // they are not stored themselves.
            short startSize = reader.readInt16 ();
            short endSize = reader.readInt16 ();
            eaNumberReader.setPosition ( reader.getPosition () );
            r.entries = (VdmxEntry[])SystemArray.unwrap(SystemArray.newArray(TypeHelper.classOf(VdmxEntry.class), r.entryCount));

            // Heights restart at 8 for each group, and each delta is relative to one past the
            // previous height: deltas 0, 0, 2 yield heights 8, 9, 12.
            int height = 8;

            for ( int j = 0; j < TypeHelper.convert ( r.entryCount, 8 ); j++ )
            {
                // Three signed runs per entry in fixed order: height delta, ascent correction,
                // descent correction.
                byte yPelHeightDelta = readSignedRun ( eaNumberReader );
                byte yAscentMaxDelta = readSignedRun ( eaNumberReader );
                byte yDescentMinDelta = readSignedRun ( eaNumberReader );

                int currentHeight = height + yPelHeightDelta;
                // Scales the height by startSize/2048 plus a half before toFixed: height 10 with
                // startSize 1638 gives (16380 + 1024) / 2048, about 8.5; yMin does the same with
                // endSize and is negated.
                int yMax = TypeHelper.toFixed ( ( ( double )currentHeight
                        * startSize + 1024.0 ) / 2048.0, 14 );
                int yMin = TypeHelper.toFixed (
                            -( ( double )currentHeight * endSize + 1024.0 )
                                    / 2048.0, 14 );

                VdmxEntry entry = new VdmxEntry ();
                r.entries[ j ] = entry;
                r.entries[ j ].pixelHeight = TypeHelper.convert ( currentHeight, 9 );
                // The ascent and descent corrections are added to the computed values and the sums
                // narrowed to short.
                r.entries[ j ].yMax = ( short )( yMax + yAscentMaxDelta );
                r.entries[ j ].yMin = ( short )( yMin + yDescentMinDelta );
                // Only the first entry sets the group's yMax; yMin is overwritten on every pass,
                // so it ends as the last entry's height.
                if (j == 0)
                {
                    r.yMax = (byte )currentHeight;
                }

                r.yMin = ( byte )currentHeight;
                height = currentHeight + 1;
            }
            // Resumes byte reading at the bit reader's position, so the next group header is read
            // right after this group's packed entries.
            reader.setPosition ( eaNumberReader.getPosition () );

        }

        // Any bytes left unread reject the whole table.
        if ( reader.getPosition () != data.length )
        {
            throw new InvalidOperationException2 ( "Incorrect length of 'VDMX' table" );
        }

        return serialize ( version, ratios, ratioRecOffsets, groups );
    }

    private static byte[] serialize ( int version, VdmxRatio[] ratios, int[] ratioRecOffsets, VdmxGroup[] groups )
    {
        // The version is checked only here, after the whole table has been parsed; anything but 0
        // or 1 throws.
        if ( TypeHelper.convert ( Integer.valueOf ( version ), 8 ) != 0
                && TypeHelper.convert ( Integer.valueOf ( version ), 8 ) != 1 )
        {
            throw new ArgumentException2 ( "Version of 'VDMX' table is incorrect" );
        }

        // Exact output size: 6 header bytes, 4 per ratio, 2 per offset, 4 per group header and 6
        // per entry; one ratio, one offset and one group of three entries give 6 + 4 + 2 + 4 + 18
        // = 34 bytes.
        int size = 6 + 4 * ratios.length + 2 * ratioRecOffsets.length
                + 4 * groups.length;
        for ( int i = 0; i < groups.length; i++ )
        {
            size += 6 * groups[ i ].entries.length;
        }

        byte[] result = new byte[ size ];
        BigEndianWriter writer = new BigEndianWriter ( result );
        writer.writeUShort ( version );

        // Counts come from the array lengths, not from the header values read in parse.
        writer.writeUShort ( TypeHelper.convert ( groups.length, 9 ) );
        writer.writeUShort ( TypeHelper.convert ( ratios.length, 9 ) );

        for ( int i = 0; i < ratios.length; i++ )
        {
            // A copy is read rather than the stored record; the written bytes are the same either
            // way.
            VdmxRatio r = ratios[ i ].copy ();
            writer.writeByte ( r.charSet );
            writer.writeByte ( r.xRatio );
            writer.writeByte ( r.yStartRatio );
            writer.writeByte ( r.yEndRatio );
        }
        for ( int i = 0; i < ratioRecOffsets.length; i++ )
        {
            writer.writeUShort ( ratioRecOffsets[ i ] );
        }

        for ( int i = 0; i < groups.length; i++ )
        {
            VdmxGroup g = groups[ i ];
            // entryCount is written as read; it equals entries.length, since that array was sized
            // from it.
            writer.writeUShort ( g.entryCount );
            writer.writeByte ( g.yMax );
            writer.writeByte ( g.yMin );
            for ( int j = 0; j < g.entries.length; j++ )
            {
                VdmxEntry e = g.entries[j].copy();
                writer.writeUShort ( e.pixelHeight );
                writer.writeShort ( e.yMax );
                writer.writeShort ( e.yMin );
            }
        }
        return result;
    }

    // Counts leading one bits; a following zero bit makes the value negative.
    private static byte readSignedRun ( PropertyHost eaNumberReader )
    {
        byte result = 0;
        // Each 1 bit adds one and the first 0 bit ends the run and is consumed: bits 1 1 0 0 give
        // -2, bits 1 1 0 1 give 2, and a lone 0 gives 0.
        while ( eaNumberReader.readBit () )
        {
            result++;
        }
        // A sign bit is read only after a non-empty run, so a zero value always takes exactly one
        // bit.
        if ( result != 0 && !eaNumberReader.readBit () )
        {
            result *= -1;
        }

        return result;
    }

}
