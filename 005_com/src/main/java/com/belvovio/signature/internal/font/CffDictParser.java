/*
 * Decodes a CFF DICT byte array into a map from operator code to the numbers that came before that
 * operator. parseDict calls readEntry until every byte is used. readEntry reads through readByte,
 * which advances the shared offset. It either appends a decoded number to the pending operands
 * list or, on an operator byte, stores that list under the operator and starts a new one. Real
 * numbers go through readReal, which reads from the same offset.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.fontrender.FormatHelper;
import com.belvovio.signature.internal.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

public class CffDictParser
{
    private final byte[] data;
    
    /**
     * Position of the next byte; only readByte moves it.
     */
    private int offset;
    private final Dictionary2<Integer, GenericList<Double>> operators;
    /**
     * Replaced rather than cleared after each operator, so the list already stored stays intact.
     */
    private GenericList<Double> operands;
    
    public CffDictParser(byte[] data)
    {
        operands = new GenericList<Double>();
        this.data = data;
        operators = new Dictionary2<Integer, GenericList<Double>>();
    }
    
    /**
     * A second call finds the offset at the end and returns the same map unchanged. Operands after
     * the last operator are never stored.
     */
    public final Dictionary2<Integer, GenericList<Double>> parseDict()
    {
        while (offset < data.length)
        {
            readEntry();
        }
        return operators;
    }
    
    private void readEntry()
    {
        // Later bytes are read only once the shorter encodings are ruled out. An unknown lead byte
        // such as 31 therefore consumes five bytes before the exception.
        byte[] bytes = new byte[5];
        bytes[0] = readByte();
        if ((bytes[0] & 0xff) >= 0 && (bytes[0] & 0xff) <= 21 && (bytes[0] & 0xff) != 12)
        {
            operators.addItem(bytes[0] & 0xff, operands);
            operands = new GenericList<Double>();
            return;
        }
        if ((bytes[0] & 0xff) == 12)
        {
            // Byte 12 escapes a two-byte operator, stored as 1200 plus the next byte, so 12 then 7
            // becomes key 1207.
            operators.addItem(1200 + (readByte() & 0xff), operands);
            operands = new GenericList<Double>();
            return;
        }
        if ((bytes[0] & 0xff) == 30)
        {
            operands.addItem(readReal());
            return;
        }
        if ((bytes[0] & 0xff) >= 32 && (bytes[0] & 0xff) <= 246)
        {
            // One-byte integers: 32 gives -107, 139 gives 0 and 246 gives 107.
            operands.addItem(((bytes[0] & 0xff) - 139) * 1.0);
            return;
        }
        bytes[1] = readByte();
        if ((bytes[0] & 0xff) >= 247 && (bytes[0] & 0xff) <= 250)
        {
            // Example: 247,0 gives 108, and 250,255 gives 3*256+255+108 = 1131.
            operands.addItem(((bytes[0] & 0xff) - 247) * 256 + (bytes[1] & 0xff) + 108 * 1.0);
            return;
        }
        if ((bytes[0] & 0xff) >= 251 && (bytes[0] & 0xff) <= 254)
        {
            // Mirror of the positive case: 251,0 gives -108 and 254,255 gives -1131.
            operands.addItem(-1 * ((bytes[0] & 0xff) - 251) * 256 - (bytes[1] & 0xff) - 108 * 1.0);
            return;
        }
        bytes[2] = readByte();
        if ((bytes[0] & 0xff) == 28)
        {
            // The short cast keeps the sign, so 28,0xFF,0xFF yields -1.
            operands.addItem((short)((bytes[1] & 0xff) << 8 | bytes[2] & 0xff) * 1.0);
            return;
        }
        bytes[3] = readByte();
        bytes[4] = readByte();
        if ((bytes[0] & 0xff) == 29)
        {
            operands.addItem(((bytes[1] & 0xff) << 24 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 8 | bytes[4] & 0xff) * 1.0);
            return;
        }
        throw new ArgumentException2("DICT operand does not fall in either of acceptable values.");
    }
    
    // Real operands are packed as nibbles and terminated by a 0xf nibble
    private double readReal()
    {
        // Each byte holds two nibbles, high nibble first. The stop flag is tested only after both
        // nibbles of a byte are handled. For example, 0xE2 0xA2 0x5F builds "-2.25".
        boolean done = false;
        ManagedStringBuilder sb = new ManagedStringBuilder();
        while (!done)
        {
            int packed = readByte() & 0xff;
            int[] nibbles = { (packed & 240) >> 4, packed & 15 };
            for (int index = 0; index < 2; index++)
            {
                if (nibbles[index] >= 0 && nibbles[index] <= 9)
                {
                    sb.appendString(FormatHelper.formatInt(nibbles[index]));
                    continue;
                }
                switch (nibbles[index])
                {
                    default: 
                        break;
                    case 10: 
                        sb.appendString(".");
                        break;
                    case 11: 
                        sb.appendString("E");
                        break;
                    case 12: 
                        sb.appendString("E-");
                        break;
                    case 13: 
                        throw new ArgumentException2("Reserved nibble value.");
                    case 14: 
                        sb.appendString("-");
                        break;
                    case 15: 
                        done = true;
                        break;
                }
            }
        }
        return FormatHelper.parseDoubleOrZero(sb.toString());
    }
    
    private byte readByte()
    {
        return data[offset++];
    }
}
