/*
 * Immutable pairing of a piece descriptor with an integer offset, both fixed at construction and
 * read through getters.
 */
package com.belvovio.signature.internal.fields;

final class PieceOffset
{
    private PieceDescriptor piece_field;
    
    final PieceDescriptor getPiece()
    {
        return piece_field;
    }
    
    private int offset_field;
    
    final int getOffset()
    {
        return offset_field;
    }
    
    PieceOffset(PieceDescriptor piece, int offset)
    {
        this.piece_field = piece;
        this.offset_field = offset;
    }
}
