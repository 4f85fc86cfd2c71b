/*
 * Reads a held value as one of several types, from boolean through float plus BigDecimal2 and a
 * ticks count, with each getter taking a Transformer argument.
 */
package com.belvovio.signature.internal.arrays;

public interface ValueAccessor {

    boolean getBoolean(Transformer transformer);

    byte getByte(Transformer transformer);

    char getChar(Transformer transformer);

    BigDecimal2 getReference(Transformer transformer);

    double getDouble(Transformer transformer);

    short getShort(Transformer transformer);

    int getInt(Transformer transformer);

    long getLong(Transformer transformer);

    float getFloat(Transformer transformer);

    long getTicks(Transformer transformer);
}
