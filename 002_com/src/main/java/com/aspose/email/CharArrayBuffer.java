/*
 * Grows a char array on demand and fills it from readers, single chars, strings or other arrays,
 * with length marking how many leading chars are in use. Every append path asks ensureCapacity for
 * room before each chunk and passes the caller's maxCount as the limit, stopping when it gets zero
 * back. Copies and clones share one backing array, so they act as views of the same buffer.
 */
package com.aspose.email;

import com.aspose.email.internal.b.ArrayCopy;
import com.aspose.email.internal.b.MathUtil;
import com.aspose.email.internal.b.ObjectHelper;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.Struct;

import java.util.Arrays;

class CharArrayBuffer extends Struct
{
    private char[] chars;
    private int length;
    
    public CharArrayBuffer()
    {
    }
    
    public final char[] getChars()
    {
        return chars;
    }
    
    public final int getLength()
    {
        return length;
    }
    
    public final void setLength(int value)
    {
        length = value;
    }
    
    /**
     * Reports 64 before anything has been appended, which is the size ensureCapacity allocates
     * first.
     */
    public final int getCapacity()
    {
        return chars != null ? chars.length : 64;
    }
    
    public final CharSegment asSlice()
    {
        return new CharSegment(chars, 0, length);
    }
    
    public final CharSegment slice(int offset, int length)
    {
        return new CharSegment(chars, offset, length);
    }
    
    public final char charAt(int index)
    {
        return chars[index];
    }
    
    public final void setCharAt(int index, char value)
    {
        chars[index] = value;
    }
    
    /**
     * Resets only the length; the array and its contents stay allocated for reuse.
     */
    public final void clear()
    {
        length = 0;
    }
    
    /**
     * Reads in chunks until the reader returns zero or length reaches maxCount, and returns true
     * if at least one char arrived; the two overloads below run the same loop for other reader
     * types.
     */
    public final boolean readFrom(SegmentTextReader reader, int maxCount)
    {
        int total = 0;
        int remaining, n;
        while ((remaining = ensureCapacity(maxCount)) != 0 && (n = reader.createCharReader().read(chars, length, remaining)) != 0)
        {
            length += n;
            total += n;
        }
        return total != 0;
    }
    
    public final boolean readFrom(CharSource reader, int maxCount)
    {
        int total = 0;
        int remaining, n;
        while ((remaining = ensureCapacity(maxCount)) != 0 && (n = reader.getReader().read(chars, length, remaining)) != 0)
        {
            length += n;
            total += n;
        }
        return total != 0;
    }
    
    public final boolean readFrom(TextReader reader, int maxCount)
    {
        int total = 0;
        int remaining, n;
        while ((remaining = ensureCapacity(maxCount)) != 0 && (n = reader.getReader().read(chars, length, remaining)) != 0)
        {
            length += n;
            total += n;
        }
        return total != 0;
    }
    
    /**
     * Returns 1 if the char was stored and 0 once length has reached maxCount.
     */
    public final int appendChar(char c, int maxCount)
    {
        if (ensureCapacity(maxCount) == 0) return 0;
        chars[length++] = c;
        return 1;
    }
    
    /**
     * Copies the string in pieces sized by the free room, so a long string may cause several
     * doublings; with 54 of 64 slots used and maxCount 64, a 40-char string gives up 10 chars and
     * the method returns 10.
     */
    public final int appendString(String text, int maxCount)
    {
        int totalCopied = 0;
        int copied;
        while ((copied = MathUtil.min(ensureCapacity(maxCount), text.length() - totalCopied)) != 0)
        {
            StringHelper.copyTo(text, totalCopied, chars, length, copied);
            length += copied;
            totalCopied += copied;
        }
        return totalCopied;
    }
    
    public final int appendChars(char[] array, int start, int remaining, int maxCount)
    {
        int totalCopied = 0;
        int copied;
        while ((copied = MathUtil.min(ensureCapacity(maxCount), remaining)) != 0)
        {
            // offsets and counts are in bytes, two per char
            ArrayCopy.blockCopy(Array.boxing(array), (int) (start * 2), Array.boxing(chars), (int) (length * 2), (int) (copied * 2));
            length += copied;
            start += copied;
            remaining -= copied;
            totalCopied += copied;
        }
        return totalCopied;
    }
    
    public final String getString(int start, int length)
    {
        return StringHelper.newString(chars, start, length);
    }
    
    /**
     * Hands over the array reference itself, so later writes through either buffer show up in both
     * while each keeps its own length.
     */
    public void copyTo(CharArrayBuffer obj)
    {
        obj.chars = chars;
        obj.length = length;
    }
    
    public CharArrayBuffer copy()
    {
        CharArrayBuffer obj = new CharArrayBuffer();
        copyTo(obj);
        return obj;
    }
    
    // Returns how many chars may still be written, growing the array when full
    private int ensureCapacity(int minValue)
    {
        // The limit is checked only here, before a chunk, and the room returned can exceed
        // maxCount minus length; with length 60, maxCount 62 and 64 slots it returns 4, so one
        // append can leave length at 64.
        if (length >= minValue)
        {
            return 0;
        }
        
        if (chars == null)
        {
            chars = new char[64];
        }
        else if (chars.length == length)
        {
            // Doubling gives 64, 128, 256 slots and so on; only the used prefix is moved, sized as
            // length times two bytes.
            char[] newChars = new char[chars.length * 2];
            ArrayCopy.blockCopy(Array.boxing(chars), 0, Array.boxing(newChars), 0, (int) (length * 2));
            chars = newChars;
        }
        return chars.length - length;
    }
    
    @Override
    public Object clone()
    {
        return copy();
    }
    
    private boolean valuesEqual(CharArrayBuffer obj)
    {
        return (ObjectHelper.areEqual(obj.chars, chars)) && (obj.length == length);
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = (prime * result) + Arrays.hashCode(chars);
        result = (prime * result) + (length);
        
        return result;
    }
    
    @Override
    public boolean equals(Object paramObject)
    {
        assert (paramObject != null);
        if (ObjectHelper.referenceEquals(null, paramObject))
        {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, paramObject))
        {
            return true;
        }
        if (paramObject instanceof CharArrayBuffer)
        {
            return valuesEqual((CharArrayBuffer) paramObject);
        }
        else
        {
            return false;
        }
    }
    
    @Override
    public Object Clone()
    {
        return copy();
    }
    
    @Override
    public void CloneTo(Object target)
    {
        copyTo((CharArrayBuffer) target);
    }
    
}
