/*
 * Holds the document's list of piece descriptors, either loaded from the stream or synthesized,
 * and writes that list back. Loading reads type-tagged blocks: property records first, then the
 * piece list. SegmentReader hands each segment of the piece list back through writeRange, which
 * builds one descriptor. Lookups work by index or by the character position that a piece covers.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import java.util.ArrayList;

final class PieceTable implements ByteRangeWriter
{
    private int baseOffset;
    private ArrayList pieces_field = new java.util.ArrayList();
    private PropertyListCollection sprms_field = new PropertyListCollection();
    private BinaryReader stream_field;
    private static boolean verbose_localized = false;
    
    PieceTable()
    {
    }
    
    PieceTable(BinaryDocument doc, BinaryReader stream, boolean readProperties)  throws Exception 
    {
        baseOffset = doc.baseOffset;
        if (doc.fib.pieceTableRef.size > 0)
        {
            stream_field = stream;
            stream.getStream().seek(doc.fib.pieceTableRef.offset, 0);
            while (true)
            {
                // Property records must come before the piece list, because each descriptor
                // resolves its prm against sprms_field while it is constructed.
                switch (stream.readByte() & 255)
                {
                    case 1: 
                        short length = stream.readShort();
                        if (readProperties)
                        {
                            com.belvovio.signature.internal.pdf.Adapters.add(sprms_field, new DataRecord(stream, length));
                        }
                        else 
                        {
                            // The property record is skipped by moving the stream position past
                            // its length.
                            stream.getStream().setPosition(stream.getStream().getPosition() + length);
                        }
                        
                        break;
                    case 2: 
                        int plclength = stream.readInt();
                        SegmentReader.readSegmentsChecked(stream, plclength, PieceDescriptor.pieceSize, this, "PlcfPcd");
                        // The piece list ends the table, and returning here also skips the
                        // synthesized pieces below.
                        return;
                    default: 
                        throw new IllegalStateException("Unknown format of the piece table.");
                
                }
            }
        
        }
        
        // With no stored table, one piece covers the main text and, unless skipped, a second
        // follows for text boxes. For example, mainTextEnd 100, textBoxLength 20 and
        // mainTextCpStart 2048 give [0,100) at 2048 and [100,120) at 2148.
        com.belvovio.signature.internal.pdf.Adapters.add(pieces_field, new PieceDescriptor(0, doc.mainTextEnd, doc.mainTextCpStart, false));
        if (!doc.skipTextBoxes && doc.textBoxLength > 0)
        {
            com.belvovio.signature.internal.pdf.Adapters.add(pieces_field, new PieceDescriptor(doc.mainTextEnd, doc.mainTextEnd + doc.textBoxLength, doc.mainTextCpStart + doc.mainTextEnd, false));
        }
        
    }
    
    final void save(BinaryWriter writer)  throws Exception  
    {
        int sprmCount = sprms_field.size();
        PlcfBase plc = new PlcfBase(PieceDescriptor.pieceSize);
        for (Object item : pieces_field)
        {
            PieceDescriptor pcd = (PieceDescriptor)item;
            plc.add(pcd.getRange().getStart(), pcd.getRange().getEnd(), pcd);
        }
        
        // Only the type-2 piece list block is written, preceded by its byte size; the property
        // records are not saved.
        writer.writeByte((byte) 2);
        writer.writeInt32(plc.getSize());
        plc.writePlcf(writer);
    }
    
    final int indexOfPiece(int cpStart)
    {
        // Linear scan that returns the first piece whose range contains cpStart, or -1 when none
        // does.
        for (int i = 0; i < pieces_field.size(); i++)
        {
            PieceDescriptor piece = getPiece(i);
            if (piece.getRange().contains(cpStart))
            {
                return i;
            }
            
        }
        
        return -1;
    }
    
    @Override
    public final void writeRange(BinaryReader reader, int start, int end)  throws Exception  
    {
        // Invoked for each segment of the piece list; it reads one descriptor record from reader
        // for the range start to end.
        PieceDescriptor piece = new PieceDescriptor(reader, start, end, sprms_field, baseOffset);
        com.belvovio.signature.internal.pdf.Adapters.add(pieces_field, piece);
    }
    
    final int addPiece(PieceDescriptor pcd)
    {
        return com.belvovio.signature.internal.pdf.Adapters.add(pieces_field, pcd);
    }
    
    final PieceDescriptor getPiece(int index)
    {
        return ((PieceDescriptor) pieces_field.get(index));
    }
    
    final int getCount()
    {
        return pieces_field.size();
    }
}
