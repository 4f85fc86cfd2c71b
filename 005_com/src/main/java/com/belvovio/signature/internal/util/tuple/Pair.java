/*
 * Holds two mutable values with a hash code fixed at construction as the XOR of both values' hash
 * codes. equals compares the stored hashes first and then both values with equals. So after
 * setFirst or setSecond, two pairs holding equal values can still compare unequal.
 */
package com.belvovio.signature.internal.util.tuple;

/**
 * Simple pair class. The hash code is taken from the values given to the constructor.
 */
public class Pair<T1, T2>
{
    private final int hash;
    private T1 first;
    private T2 second;

    public T1 getFirst()
    {
        return first;
    }

    public void setFirst(T1 first)
    {
        this.first = first;
    }

    public T2 getSecond()
    {
        return second;
    }

    public void setSecond(T2 second)
    {
        this.second = second;
    }

    public Pair(T1 first, T2 second)
    {
        setFirst(first);
        setSecond(second);
        // Both values must be non-null here, since hashCode is called on each of them.
        this.hash = first.hashCode() ^ second.hashCode();
    }

    @Override
    public int hashCode() { return hash; }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        if (this.hash != pair.hash) {
            return false;
        }
        return this.getFirst().equals(pair.getFirst()) &&
                this.getSecond().equals(pair.getSecond());
    }
}
