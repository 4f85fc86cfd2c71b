/*
 * A growable array of chars in which count marks how many leading slots of the backing array are
 * in use, and every operation reads or writes only that prefix. Append and insert grow the
 * capacity through ensureCapacity and setCapacity when they need room, and removeRange shifts the
 * tail left and zeroes the vacated slots. Indexed get and set are bounds-checked against count,
 * and equals and hashCode look only at the used chars.
 */
package com.belvovio.signature.internal.pdf;

import java.util.Arrays;

/**
 * Represents the char list.
 */
public class CharList
{
    /**
     * Backing storage; the slots from count up to chars.length are spare capacity.
     */
    private char[] chars;
    private int count;
    /**
     * Shared zero-length array used by every empty list, so an unsized list allocates nothing
     * until its first append or insert.
     */
    private static char[] EMPTY = new char[0];

    public CharList()
    {
        chars = EMPTY;
    }

    public CharList(int init)
    {
        CmapUtils.checkNonNegative(init, "capacity");
        chars = new char[init];
    }

    /**
     * Appends the specified char into the list.
     *
     * @param value The specified char.
     */
    public final void append(char value)
    {
        ensureCapacity(count + 1);
        chars[count++] = value;
    }

    // provides index check
    private void checkIndex(int index)
    {
        CmapUtils.checkRange(index, 0, this.count - 1, "index");
    }

    /**
     * Ensures minimum size of chars.

     */
    private void ensureCapacity(int min)
    {
        if (chars.length < min)
        {
            // Growth starts at 4 for an empty array and otherwise doubles, falling back to min if
            // that is still too small. For example, appending a fifth char to a full array of 4
            // asks for min 5 and grows the array to 8.
            int temp = (chars.length == 0) ? 4 : chars.length << 1;
            if (temp < min)
            {
                temp = min;
            }
            this.setCapacity(temp);
        }
    }

    private void setCapacity(int value)
    {
        CharList charList = this;
        // Asking for the current length does nothing. A value smaller than count is rejected so
        // that no stored char is lost, and a value of 0 switches back to the shared EMPTY array.
        if (value != charList.chars.length)
        {
            CmapUtils.checkNonNegative(value, "value");
            if (value < charList.count)
            {
                throw new IllegalArgumentException("The specified capacity is less than the current size.\r\nParameter name: value");
            }
            else
            {
                if (value > 0)
                {
                    char[] tempChars = new char[value];
                    if (charList.count > 0)
                    {
                        System.arraycopy(charList.chars, 0, tempChars, 0, charList.count);
                    }

                    charList.chars = tempChars;
                }
                else
                {
                    charList.chars = EMPTY;
                }

            }

        }

    }

    /**
     * Inserts a char into the list at the specified index.
     *
     * @param index
     * @param value
     */
    public final void insert(int index, char value)
    {
        // The upper bound is count rather than count - 1, so inserting at count appends at the
        // end.
        CmapUtils.checkRange(index, 0, count, "index");
        ensureCapacity(count + 1);
        // Shifting the tail right by one opens the slot; when index equals count there is no tail
        // to move.
        if (index < count)
        {
            System.arraycopy(chars, index, chars, index + 1, count - index);
        }
        chars[index] = value;
        count++;
    }

    /**
     * Removes the chars in a range.
     *
     * @param idx Specifies start index of the chars range.
     * @param count Specifies count of the chars to be removed.
     */
    public final void removeRange(int idx, int count)
    {
        CharList charList = this;
        CmapUtils.checkNonNegative(idx, "index");
        CmapUtils.checkNonNegative(count, "count");
        // The count parameter shadows the field, which is why the list size is reached through
        // charList.count. Example: with 5 chars, removeRange(1, 2) sets the size to 3, copies the
        // chars at 3 and 4 down to 1 and 2, then zeroes slots 3 and 4.
        if (idx + count > charList.count)
        {
            throw new IllegalArgumentException("The given index or/and count specify an invalid offset length.");
        }
        if (count == 0)
        {
            return;
        }
        charList.count -= count;
        if (idx < charList.count)
        {
            System.arraycopy(charList.chars, idx + count, charList.chars, idx, charList.count - idx);
        }

        // Clearing the freed tail leaves every spare slot at '\0' after a removal.
        Arrays.fill(charList.chars, charList.count, charList.count + count, '\0');

    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; ++i)
        {
            // Chars are separated by single spaces, so a list holding a, b, c prints as "a b c".
            if (i != 0)
            {
                CmapUtils.append(sb, " ");
            }
            sb.append(chars[i]);
        }
        return sb.toString();
    }

    /**
     * Gets a char count
     * Chars in the list.
     */
    public final int getCount()
    {
        return count;
    }

    public final char get(int idx)
    {
        this.checkIndex(idx);
        return chars[idx];
    }

    public final void set(int idx, char value)
    {
        this.checkIndex(idx);
        chars[idx] = value;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (CmapUtils.referenceEquals(null, obj))
        {
            return false;
        }

        if (CmapUtils.referenceEquals((CharList) this, obj))
        {
            return true;
        }

        // This is an exact class comparison, so an instance of a subclass is never equal to a
        // CharList.
        if (obj.getClass() != CharList.class)
        {
            return false;
        }
        CharList _obj = (CharList) obj;

        if (CmapUtils.referenceEquals(null, _obj))
        {
            return false;
        }

        if (!CmapUtils.referenceEquals(this, _obj))
        {
            // Lists of different length differ; otherwise each used char is compared in order, and
            // spare capacity is ignored.
            if (!(this.count == _obj.count))
            {
                return false;
            }

            for (int i = 0; i < this.count; i++)
            {
                if (!(this.get(i) == _obj.get(i)))
                {
                    return false;
                }

            }

        }
        return true;
    }

    /**
     * Returns the hash code for this char list.
     */
    @Override
    public int hashCode()
    {
        int result = 1;
        for (int i = 0; i < count; i++)
        {
            // Polynomial hash over the used chars only, which matches equals; a list holding just
            // 'a' gives 31 * 1 + 97 = 128.
            result = 31 * result + chars[i];
        }
        return result;
    }
}
