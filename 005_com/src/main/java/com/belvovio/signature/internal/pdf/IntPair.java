/*
 * Holds two ints, either set directly or read from a BinaryReader as two consecutive 32-bit
 * values, first then second.
 */
package com.belvovio.signature.internal.pdf;

/**
 * Represents a pair of 32-bit signed integers.
 *
 */
final class IntPair
{
    int first;

    int second;

    IntPair(int startIndex, int glyphCount)
    {
        this.first = startIndex;
        this.second = glyphCount;
    }

    IntPair(BinaryReader reader) throws Exception
    {
        this.first = reader.readInt32();
        this.second = reader.readInt32();
    }
};
