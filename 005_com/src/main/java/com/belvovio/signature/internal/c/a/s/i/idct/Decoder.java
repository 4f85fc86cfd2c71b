package com.belvovio.signature.internal.c.a.s.i.idct;

/**
 * Defines an interface for transforming frequency coefficients to spatial data.
 */
public interface Decoder {

    /**
     * Decodes a block.
     *
     * @param block          The block to decode.
     * @param destinationRow The component id selecting the coefficient table.
     * @return The decoded values.
     */
    byte[] decode(short[] block, int destinationRow);

}
