/*
 * Holds one piece table entry: a character range, a decoded stream position and a property list,
 * read from an 8-byte record and written back in the same layout. Reading decodes the position
 * from the 32-bit value. It then resolves the 16-bit prm into either one inline property or an
 * index into the shared property list collection.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

final class PieceDescriptor implements NodeVisitor2
{
    private TextRange range_field;
    
    final TextRange getRange()
    {
        return range_field;
    }
    
    private DataRecord propertyList_field;
    
    final DataRecord getPropertyList()
    {
        return propertyList_field;
    }
    
    int cpStart;
    boolean isAnsi;
    /**
     * Byte size of one record (short flags, int position, short prm), which PieceTable uses to
     * read and write the piece list.
     */
    static int pieceSize = 8;
    private static int[] sprmMap_localized = new int[]{0, 0, 0, 0, 9730, 9219, 9220, 9221, 9222, 9223, 9224, 9225, 9738, 0, 9228, 0, 0, 0, 0, 0, 0, 0, 0, 0, 9238, 9239, 0, 0, 0, 9755, 0, 0, 0, 0, 0, 0, 0, 9251, 0, 0, 0, 0, 0, 0, 9258, 0, 0, 0, 0, 0, 9264, 9265, 0, 9267, 9268, 9269, 9270, 9271, 9272, 0, 0, 9275, 0, 0, 0, 2103, 2049, 2050, 0, 0, 0, 2054, 0, 0, 0, 2058, 0, 10764, 2136, 10329, 0, 0, 0, 10803, 0, 2101, 2102, 2103, 2104, 2105, 2106, 2107, 2108, 0, 10814, 0, 0, 0, 10818, 0, 10820, 0, 10822, 0, 10824, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 10835, 2132, 2133, 2134, 11776, 9792, 0, 0, 0, 0, 0, 0};
    
    PieceDescriptor(BinaryReader reader, int cpStart, int cpEnd, PropertyListCollection sprms, int baseOffset)  throws Exception 
    {
        this.range_field = new TextRange(cpStart, cpEnd);
        short flags = reader.readShort();
        int fcStart = reader.readInt();
        // A piece is ANSI when bit 30 (1073741824) is clear, unless the document flag from
        // baseOffset is set; with that flag the value is kept as stored.
        isAnsi = !BinaryDocument.isFlagSet(baseOffset) && (fcStart & 1073741824) == 0;
        if (isAnsi || BinaryDocument.isFlagSet(baseOffset))
        {
            this.cpStart = fcStart;
        }
        else 
        {
            // With bit 30 set the stored position is doubled.
            this.cpStart = (fcStart & 1073741823) / 2;
        }
        
        short prm = reader.readShort();
        // Bit 0 clear: a single property is stored inline in the descriptor.
        boolean sprmIsSgc = (prm & 1) == 0;
        if (sprmIsSgc)
        {
            // Bits 1 to 7 index the mapping table and the high byte is the operand. For prm 0x0A04
            // that is index 2 and operand 0x0A, stored as the mapped value's low byte, its high
            // byte, then the operand.
            int newSprm = sprmMap_localized[(prm & 254) >> 1];
            propertyList_field = new DataRecord(new byte[] {(byte) (newSprm & 255), (byte) (newSprm >> 8), (byte) (prm >> 8)});
        }
        else 
        {
            // Bit 0 set: the other bits shifted right select a stored record, so prm 7 selects
            // index 3.
            propertyList_field = sprms.getDataRecord((prm & 65534) >> 1);
        }
        
    }
    
    PieceDescriptor(int cpStart, int cpEnd, int fcStart, boolean isAnsi)
    {
        range_field = new TextRange(cpStart, cpEnd);
        this.cpStart = fcStart;
        this.isAnsi = isAnsi;
        propertyList_field = new DataRecord();
    }
    
    @Override
    public final void visit(BinaryWriter writer)  throws Exception  
    {
        writer.writeShort((short) 0);
        if (isAnsi)
        {
            writer.writeInt(this.cpStart);
        }
        else 
        {
            // Inverse of the read: position 512 is written as 1073741824 | 1024, which reads back
            // as 512. Both shorts are written as zero, so no property reference is saved.
            writer.writeInt(1073741824 | (this.cpStart << 1));
        }
        
        writer.writeShort((short) 0);
    }
}
