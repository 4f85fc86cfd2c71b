/*
 * Holds decoder state as plain fields: three block flags, two byte windows, and an int bit buffer
 * with its bit count. It has no behaviour beyond getting and setting them.
 */
package com.belvovio.signature.internal.c.a.i.internal.inflate;

public class GraphicsCanvas
{
    /**
     * finalBlock, storedBlock and the windows have package-private accessors, while lastBlock and
     * the bit fields are public.
     */
    private boolean finalBlock;
    private boolean storedBlock;

    private boolean lastBlock;
    /**
     * The constructor allocates both windows with 4 bytes, and a setter can replace them with
     * arrays of any length.
     */
    private byte[] windowA;
    private byte[] windowB;

    /**
     * Both start at 0 and change only through their setters.
     */
    private int bitCount;
    private int bitBuffer;

    public GraphicsCanvas()
    {
        setWindowA(new byte[4]);
        setWindowB(new byte[4]);
    }

    boolean isFinalBlock()
    {
        return finalBlock;
    }

    void setFinalBlock(boolean finalBlock)
    {
        this.finalBlock = finalBlock;
    }

    boolean isStoredBlock()
    {
        return storedBlock;
    }

    void setStoredBlock(boolean storedBlock)
    {
        this.storedBlock = storedBlock;
    }

    public boolean isLastBlock()
    {
        return lastBlock;
    }

    public void setLastBlock(boolean lastBlock)
    {
        this.lastBlock = lastBlock;
    }

    byte[] getWindowA()
    {
        return windowA;
    }

    void setWindowA(byte[] windowA)
    {
        this.windowA = windowA;
    }

    byte[] getWindowB()
    {
        return windowB;
    }

    void setWindowB(byte[] windowB)
    {
        this.windowB = windowB;
    }

    public int getBitCount()
    {
        return bitCount;
    }

    public void setBitCount(int bitCount)
    {
        this.bitCount = bitCount;
    }

    public int getBitBuffer()
    {
        return bitBuffer;
    }

    public void setBitBuffer(int bitBuffer)
    {
        this.bitBuffer = bitBuffer;
    }
}
