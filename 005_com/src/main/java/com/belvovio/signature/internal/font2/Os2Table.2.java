/*
 * Parses an OS/2 table's bytes field by field in big-endian order into typed fields, and lets a
 * caller change the typo descender, writing the new value back into the table bytes through the
 * TableWriter base. The fields are read in one fixed sequence, and the version decides how many
 * trailing fields follow: version 0 stops after usWinDescent, version 1 adds the two code page
 * ranges, and version 2 or higher also reads sxHeight through usMaxContext. The constructor
 * rejects any data whose length differs from what that sequence consumed.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.runtime.TypeHelper;

class Os2Table extends TableWriter
{
    /**
     * Read first; this value alone decides which optional trailing fields are present.
     */
    private int version;
    private short xAvgCharWidth;
    private int usWeightClass;
    private int usWidthClass;
    private int fsType;
    private short ySubscriptXSize;
    private short ySubscriptYSize;
    private short ySubscriptXOffset;
    private short ySubscriptYOffset;
    private short ySuperscriptXSize;
    private short ySuperscriptYSize;
    private short ySuperscriptXOffset;
    private short ySuperscriptYOffset;
    private short yStrikeoutSize;
    private short yStrikeoutPosition;
    private short sFamilyClass;
    /**
     * Always ten bytes, read one at a time.
     */
    private byte[] panose;
    private long ulUnicodeRange1;
    private long ulUnicodeRange2;
    private long ulUnicodeRange3;
    private long ulUnicodeRange4;
    /**
     * Four raw bytes, kept undecoded.
     */
    private byte[] achVendId;
    private int fsSelection;
    private int usFirstCharIndex;
    private int usLastCharIndex;
    private short sTypoAscender;
    private short sTypoDescender;
    private short sTypoLineGap;
    private int usWinAscent;
    private int usWinDescent;
    private long ulCodePageRange1;
    private long ulCodePageRange2;
    private short sxHeight;
    private short sCapHeight;
    private int usDefaultChar;
    private int usBreakChar;
    private int usMaxContext;

    public final int getVersion ()
    {
        return version;
    }

    public final short getTypoDescender ()
    {
        return sTypoDescender;
    }

    public final void setTypoDescender ( short value )
    {
        {
            // The table bytes are updated first through writeShortField at offset 70, then the
            // cached field below, so getTypoDescender and the written data agree afterwards.
            writeShortField( 70, value );
        }
        sTypoDescender = value;
    }

    public Os2Table ( byte[] data )
    {
        // The base receives the table tag and the same byte array that is parsed below.
        super("OS/2", data );

        // Each read advances this reader, so the order of the blocks below must match the field
        // order in the data exactly.
        BigEndianReader arg2 = new BigEndianReader ( data );
        {
            version = arg2.readUInt16 ();
        }
        {
            // Signed fields are read with readInt16 into shorts, unsigned ones with readUInt16
            // into ints.
            xAvgCharWidth = arg2.readInt16 ();
        }
        {
            usWeightClass = arg2.readUInt16 ();
        }
        {
            usWidthClass = arg2.readUInt16 ();
        }
        {
            fsType = arg2.readUInt16 ();
        }
        {
            ySubscriptXSize = arg2.readInt16 ();
        }
        {
            ySubscriptYSize = arg2.readInt16 ();
        }
        {
            ySubscriptXOffset = arg2.readInt16 ();
        }
        {
            ySubscriptYOffset = arg2.readInt16 ();
        }
        {
            ySuperscriptXSize = arg2.readInt16 ();
        }
        {
            ySuperscriptYSize = arg2.readInt16 ();
        }
        {
            ySuperscriptXOffset = arg2.readInt16 ();
        }
        {
            ySuperscriptYOffset = arg2.readInt16 ();
        }
        {
            yStrikeoutSize = arg2.readInt16 ();
        }
        {
            yStrikeoutPosition = arg2.readInt16 ();
        }
        {
            sFamilyClass = arg2.readInt16 ();
        }
        {
            panose = new byte[ 10 ];
            for ( int i = 0; i < panose.length; i++ )
            {
                panose[ i ] = arg2.readByte();
            }
        }
        {
            ulUnicodeRange1 = arg2.readInt64 ();
        }
        {
            ulUnicodeRange2 = arg2.readInt64 ();
        }
        {
            ulUnicodeRange3 = arg2.readInt64 ();
        }
        {
            ulUnicodeRange4 = arg2.readInt64 ();
        }
        {
            achVendId = new byte[ 4 ];
            for ( int i = 0; i < achVendId.length; i++ )
            {
                achVendId[i] = arg2.readByte();
            }
        }
        {
            fsSelection = arg2.readUInt16 ();
        }
        {
            usFirstCharIndex = arg2.readUInt16 ();
        }
        {
            usLastCharIndex = arg2.readUInt16 ();
        }
        {
            sTypoAscender = arg2.readInt16 ();
        }
        {
            sTypoDescender = arg2.readInt16 ();
        }
        {
            sTypoLineGap = arg2.readInt16 ();
        }
        {
            usWinAscent = arg2.readUInt16 ();
        }
        {
            usWinDescent = arg2.readUInt16 ();
        }
        // Version 0 ends here; version 1 reads only the two code page ranges, version 2 or higher
        // reads them plus the five fields below.
        if ( TypeHelper.convert ( getVersion (), 8 ) > 0 )
        {
            {
                ulCodePageRange1 = arg2.readInt64 ();
            }
            {
                ulCodePageRange2 = arg2.readInt64 ();
            }
            if ( TypeHelper.convert ( getVersion (), 8 ) > 1 )
            {
                {
                    sxHeight = arg2.readInt16 ();
                }
                {
                    sCapHeight = arg2.readInt16 ();
                }
                {
                    usDefaultChar = arg2.readUInt16 ();
                }
                {
                    usBreakChar = arg2.readUInt16 ();
                }
                {
                    usMaxContext = arg2.readUInt16 ();
                }
            }
        }

        // The reader must end exactly at the last byte; for example a version 0 table followed by
        // version 1 fields is rejected, because those bytes stay unread.
        if ( arg2.getPosition () != data.length )
        {
            throw new InvalidOperationException2 ( "Incorrect length of 'OS/2' table" );
        }
    }
}
