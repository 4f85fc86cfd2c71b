/*
 * Owns a set of arrays that the constructor sizes up front and dispose releases; only treeArray
 * and tableSize start empty, as null and 0. After dispose, every array getter returns null, so the
 * object must not be used again. A second dispose call does nothing further because of the null
 * checks.
 */
package com.belvovio.signature.internal.c.a.i.internal.inflate;

import com.belvovio.signature.internal.environment.Disposable;

import java.util.Arrays;

public class HuffmanTables implements Disposable
{
    private short[][][] slotTable;
    private short[] lengthTable;

    private byte[][] codeTable;

    private byte[] dataA;
    private byte[] dataB;
    private Log[] treeArray;

    private int tableSize;

    /**
     * Sizes: slotTable is 6 by 4 by 16 shorts, lengthTable 16 shorts, codeTable 6 by 4 bytes,
     * dataA 9 bytes and dataB 672 bytes.
     */
    HuffmanTables()
    {
        setDataA(new byte[9]);

        setSlotTable(new short[6][][]);

        for (int i = 0; i < getSlotTable().length; i++)
        {
            getSlotTable()[i] = new short[4][];

            for (int j = 0; j < getSlotTable()[i].length; j++)
                getSlotTable()[i][j] = new short[16];
        }

        setLengthTable(new short[16]);
        setCodeTable(new byte[6][4]);

        setDataB(new byte[672]);
    }

    short[][][] getSlotTable()
    {
        return slotTable;
    }

    void setSlotTable(short[][][] slotTable)
    {
        this.slotTable = slotTable;
    }

    short[] getLengthTable()
    {
        return lengthTable;
    }

    void setLengthTable(short[] lengthTable)
    {
        this.lengthTable = lengthTable;
    }

    byte[][] getCodeTable()
    {
        return codeTable;
    }

    void setCodeTable(byte[][] codeTable)
    {
        this.codeTable = codeTable;
    }

    public byte[] getDataA()
    {
        return dataA;
    }

    void setDataA(byte[] dataA)
    {
        this.dataA = dataA;
    }

    byte[] getDataB()
    {
        return dataB;
    }

    void setDataB(byte[] dataB)
    {
        this.dataB = dataB;
    }

    Log[] getTreeArray()
    {
        return treeArray;
    }

    void setTreeArray(Log[] treeArray)
    {
        this.treeArray = treeArray;
    }

    int getTableSize()
    {
        return tableSize;
    }

    void setTableSize(int tableSize)
    {
        this.tableSize = tableSize;
    }

    @Override
    public void dispose()
    {
        if (this.slotTable != null)
        {
            // Clears each first-level row, dropping its references to the 16-short arrays, before
            // dropping the outer array.
            for (int i = 0; i < this.slotTable.length; i++)
            {
                if (this.slotTable[i] != null)
                    Arrays.fill(this.slotTable[i], null);
            }
            Arrays.fill(this.slotTable, null);
            this.slotTable = null;
        }
        this.lengthTable = null;
        this.dataB = null;
        this.dataA = null;
        if (this.codeTable != null)
        {
            Arrays.fill(this.codeTable, null);
            this.codeTable = null;
        }
        this.treeArray = null;
    }
}
