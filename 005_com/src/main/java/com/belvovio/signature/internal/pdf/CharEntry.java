/*
 * A mutable record of one char and three int values named first, second and index. Each is read
 * and written through plain getters and setters, which store whatever they are given with no
 * checks.
 */
package com.belvovio.signature.internal.pdf;

public final class CharEntry
{
    private char character;
    private int first;
    private int second;
    private int index;

    public final char getChar()
    {
        return this.character;
    }

    public final void setChar(char value)
    {
        this.character = value;
    }

    public final int getFirst()
    {
        return this.first;
    }

    public final void setFirst(int value)
    {
        this.first = value;
    }

    public final int getSecond()
    {
        return this.second;
    }

    public final void setSecond(int value)
    {
        this.second = value;
    }

    public final int getIndex()
    {
        return this.index;
    }

    public final void setIndex(int value)
    {
        this.index = value;
    }
}
