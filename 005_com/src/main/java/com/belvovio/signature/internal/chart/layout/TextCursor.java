/*
 * Tracks a position in a LineBuffer's runs as a run index plus an offset within that run, and
 * scans words out of that text for line layout. The positioned constructor and each move call
 * normalize, which carries offsets across run boundaries so that one position has one
 * representation. Cursors are mutable: comparing normalizes both operands, and getText and
 * scanWord advance the cursor they are given. The static comparison helpers pass a copy of their
 * second argument, so only the first is touched. Bidi flags and levels come from the container's
 * bidiLevels array, indexed by the run's start plus the offset.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.lang.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.i.lang.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.CharTable;
import com.belvovio.signature.internal.c.a.s.ms.System.CharClass;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class TextCursor extends ArrayEnumeratorBase implements Comparable
{
    /**
     * Supplies both the runs, through its LineBuffer, and the per-character flags; cursors with
     * different sources cannot be compared.
     */
    private BidiLevels source;


    public int runIndex;

    /**
     * After normalization this stays below the run's length, with two exceptions. On the last run
     * it may equal that length, which marks the end of the text. On the first run it is -1 after a
     * move before the start.
     */
    public int charOffset;


    /**
     * Leaves source null; copy() then fills the fields through copyTo.
     */
    public TextCursor()
    {
    }

    public TextCursor(BidiLevels source, int runIndex, int charOffset)
    {
        this.source = source;
        this.runIndex = runIndex;
        this.charOffset = charOffset;
        // Empty runs are skipped forward, stopping at the last run, so a cursor built at offset 0
        // lands on the first run that has text.
        while (this.runIndex < getTextModel().getRuns().size() - 1 && getRun().getText().length() == 0)
        {
            this.runIndex++;
        }

        normalize();
    }


    public final LineBuffer getTextModel()
    {
        return source.getLineBuffer();
    }


    public final BidiLevels getContainer()
    {
        return source;
    }


    public final PortionState getRun()
    {
        return source.getLineBuffer() == null ? null : (PortionState) source.getLineBuffer().getRuns().get_Item(runIndex);
    }


    public final char getChar()
    {
        if (charOffset >= 0 && getRun() != null && charOffset < getRun().getText().length())
        {
            return getRun().getText().charAt(charOffset);
        }

        return (char)0;
    }


    public final boolean isAtStart()
    {
        return runIndex == 0 && charOffset == 0;
    }


    public final int getPosition()
    {
        return source.runStarts[runIndex] + charOffset;
    }

    public final byte getFlags()
    {
        // An index past the end of bidiLevels, such as the end-of-text position, reads as 0.
        int index = source.runStarts[runIndex] + charOffset;
        if (index < source.bidiLevels.length)
        {
            return source.bidiLevels[index];
        }

        return 0;
    }

    public final boolean hasFlag1()
    {
        return (((getFlags() & 0xFF)) & 1) != 0;
    }

    public final boolean hasFlag2()
    {
        return (((getFlags() & 0xFF)) & 2) != 0;
    }


    public final byte getLevel()
    {
        // Bits 4 and 5 of the flag byte hold the level, so the result ranges from 0 to 3; for
        // example, 0x31 gives 3.
        return (byte)(((getFlags() & 0xFF) >> 4) & 3);
    }


    public final byte getCharType()
    {
        return CharTable.lookupCharType(getChar());
    }


    public final boolean isSpace()
    {
        return getChar() == ' ';
    }


    public final boolean isDash()
    {
        char ch = getChar();
        return ch == 0x2013 || ch == 0x2014 || ch == '-';
    }

//
// RUNS AND CHARACTERS
//

    private int getNextRunIndex()
    {
        return (getTextModel() != null) && (runIndex < getTextModel().getRuns().size() - 1) ? runIndex + 1 : runIndex;
    }

    private int getPrevRunIndex()
    {
        return (runIndex > 0) ? runIndex - 1 : 0;
    }

    /**
     * With runs of lengths 3 and 4: (run 1, -2) becomes (run 0, 1), (run 0, 5) becomes (run 1, 2),
     * and (run 1, 9) is clamped to (run 1, 4).
     */
    private void normalize()
    {
        while (charOffset < 0)
        {
            // getPrevRunIndex equals runIndex only at run 0, where there is no earlier run to
            // borrow characters from.
            if (getPrevRunIndex() >= runIndex)
            {
                charOffset = -1;
                break;
            }

            runIndex--;
            charOffset += getRun().getText().length();
        }

        while (getNextRunIndex() > runIndex)
        {
            if (charOffset < getRun().getText().length())
            {
                break;
            }

            charOffset -= getRun().getText().length();
            runIndex++;
        }

        if (getNextRunIndex() <= runIndex && charOffset >= getRun().getText().length())
        {
            runIndex = getTextModel().getRuns().size() - 1;
            charOffset = (int)(getRun().getText().length());
        }
    }

    public static TextCursor advance(TextCursor cursor, int count)
    {
        TextCursor retval = new TextCursor(cursor.source, cursor.runIndex, cursor.charOffset + count);
        retval.normalize();
        return retval;
    }

    public static TextCursor retreat(TextCursor cursor, int count)
    {
        TextCursor retval = new TextCursor(cursor.source, cursor.runIndex, cursor.charOffset - count);
        retval.normalize();
        return retval;
    }

    public final int comparePosition(TextCursor other)
    {
        if (source != other.source)
        {
            throw new BaseException("iterators mismatch");
        }

        // Both cursors are normalized in place before their fields are compared, so the argument
        // can be changed by this call.
        normalize();
        other.normalize();
        if (runIndex == other.runIndex)
        {
            if (charOffset == other.charOffset)
            {
                return 0;
            }

            return (charOffset < other.charOffset ? -1 : 1);
        }

        return (runIndex < other.runIndex ? -1 : 1);
    }

    public final boolean isSamePosition(TextCursor other)
    {
        if (source != other.source)
        {
            throw new BaseException("iterators mismatch");
        }

        normalize();
        other.normalize();
        return (runIndex == other.runIndex) && (charOffset == other.charOffset);
    }

    public boolean equals(Object o1)
    {
        if (TypeHelper.isInstanceOf(o1, TextCursor.class))
        {
            return isSamePosition(TypeHelper.cast(o1, TextCursor.class).copy());
        }

        return false;
    }

    public static int distance(TextCursor start, TextCursor end)
    {
        int order = start.comparePosition(end.copy());
        if (order < 0)
        {
            TextCursor tmp = start.copy();
            end.copyTo(start);
            tmp.copyTo(end);
        }

        // Example with runs of lengths 3 and 4: from the later (run 1, 2) back to (run 0, 1) gives
        // 2 - 1 plus the 3 characters of run 0, which is 4.
        int retval = start.charOffset - end.charOffset;
        for (int run = end.runIndex; run < start.runIndex; run++)
        {
            retval += ((PortionState) end.getTextModel().getRuns().get_Item(run)).getText().length();
        }

        if (order < 0)
        {
            retval = -retval;
        }

        return retval;
    }

    public final void forwardBy(int count)
    {
        charOffset += count;
        normalize();
    }

    public final void backBy(int count)
    {
        charOffset -= count;
        normalize();
    }

    public final void next()
    {
        forwardBy(1);
    }

    public final void previous()
    {
        backBy(1);
    }

    public int hashCode()
    {
        return source.getLineBuffer().hashCode() + (runIndex << 16) + (runIndex >> 16) + charOffset;
    }

    public static boolean isSame(TextCursor a, TextCursor b)
    {
        return a.isSamePosition(b.copy());
    }

    public static boolean isNotSame(TextCursor a, TextCursor b)
    {
        return !a.isSamePosition(b.copy());
    }

    public static boolean isBefore(TextCursor a, TextCursor b)
    {
        return a.comparePosition(b.copy()) < 0;
    }

    public static boolean isAfter(TextCursor a, TextCursor b)
    {
        return a.comparePosition(b.copy()) > 0;
    }

    public static boolean isNotAfter(TextCursor a, TextCursor b)
    {
        return a.comparePosition(b.copy()) <= 0;
    }

    public static boolean isNotBefore(TextCursor a, TextCursor b)
    {
        return a.comparePosition(b.copy()) >= 0;
    }

    // Static Functionality

    static TextCursor startOf(BidiLevels container)
    {
        return new TextCursor(container, 0, 0);
    }

    static TextCursor endOf(BidiLevels container)
    {
        LineBuffer runs = container.getLineBuffer();
        // With no runs there is no last run to index, so the end equals the start.
        if (runs.getRuns().size() < 1)
        {
            return startOf(container);
        }

        return new TextCursor(container, runs.getRuns().size() - 1,
                ((PortionState) runs.getRuns().get_Item(runs.getRuns().size() - 1)).getText().length());
    }

    final TextCursor getEnd()
    {
        // Without a LineBuffer this returns the cursor itself, not a copy.
        return getTextModel() == null ? this : endOf(source);
    }

    final TextCursor getRunEnd()
    {
        // On any run but the last, normalization turns (run, length) into offset 0 of the next
        // non-empty run.
        return new TextCursor(source, runIndex,
                getRun().getText().length());
    }

    public static String getText(TextCursor start, TextCursor end)
    {
        if (isSame(start, end))
        {
            return "";
        }

        // start is advanced in place until it reaches end, so the caller's cursor is left at end.
        char[] text = new char[distance(end, start)];
        for (int i = 0; isNotSame(start, end); i++)
        {
            start.getChar();
            text[i] = start.getChar();
            start.next();
        }

        return StringUtils.fromCharArray(text);
    }

    /**
     * cursors[0] serves as an in-out reference: on return it sits just past the scanned word,
     * while end is only read.
     */
    public static LinePortionText scanWord(TextCursor[] cursors, TextCursor end, CharProperties props)
    {
        if (isSame(cursors[0], end))
        {
            return new LinePortionText("", props);
        }

        TextCursor start = cursors[0].copy();
        TextCursor pos = cursors[0].copy();
        // At least one character is taken, and the loop then continues while isWordContinue
        // accepts the next position.
        do
        {
            pos.next();
        } while (isWordContinue(pos.copy(), end.copy(), props));

        TextCursor lastPos = retreat(pos, 1).copy();
        // if end of word is right-to-left, scan to end of set
        if ((((lastPos.getLevel() & 0xFF)) & 0xFF) != 0 && (((lastPos.getLevel() & 0xFF)) & 1) != 0)
        {
            do
            {
                lastPos.next();
            } while ((((lastPos.getLevel() & 0xFF)) & 1) != 0);

            advance(lastPos, 1).copyTo(pos);
        }

        // The array is sized for the whole span, and i counts the characters actually copied,
        // which can be fewer.
        char[] result = new char[distance(pos, cursors[0])];
        int i = 0;
        while (isNotSame(cursors[0], pos))
        {
            char ch = cursors[0].getChar();
            if (CharTable.isBreakChar(ch))
            {
                cursors[0].next();
                if (isSame(cursors[0], pos))
                {
                    break;
                }
            }
            result[i++] = ch;
            cursors[0].next();
        }

        String catText = new String(result, 0, i);
        // The display form is built from the same characters together with the bidi levels,
        // starting at the word's absolute position.
        String displayText = CharTable.buildText(result, i, start.getContainer().bidiLevels, start.getPosition());
        return new LinePortionText(catText, displayText, props);
    }

    public static LinePortionText readWord(TextCursor start, TextCursor end, CharProperties props)
    {
        // scanWord moves the array element, so the new position is copied back into the caller's
        // start.
        TextCursor[] startRef = new TextCursor[] { start };
        LinePortionText result = scanWord(startRef, end.copy(), props);
        startRef[0].copyTo(start);
        return result;
    }


    private static boolean isWordContinue(TextCursor cursor, TextCursor end, CharProperties props)
    {
        boolean typeMatches = hasMatchingType(cursor.copy(), props);
        boolean inBounds = isNotSame(cursor, end);
        // This test applies only to all-caps text, where the candidate's unassigned status must
        // match that of the first character.
        boolean capsMatches = !props.isAllCapsText() || (props.isWhitespaceChar() == CharClass.isUnassigned(cursor.getChar()));
        boolean directionMatches = cursor.hasFlag1() == props.hasSpecialFlagSet();
        // When wrapping is allowed, this test always fails, so scanWord stops after its first
        // character, before any level extension.
        boolean stopper = props.isWrapAllowed();

        return typeMatches && inBounds && capsMatches && directionMatches && !stopper;
    }


    private static boolean hasMatchingType(TextCursor cursor, CharProperties props)
    {
        return cursor.getCharType() == props.getCharType();
    }

    public void copyTo(TextCursor target)
    {
        target.source = source;
        target.runIndex = runIndex;
        target.charOffset = charOffset;
    }

    public TextCursor copy()
    {
        TextCursor o = new TextCursor();
        this.copyTo(o);
        return o;
    }

    public Object clone()
    {
        return copy();
    }

    public Object Clone()
    {
        return copy();
    }

    public int compareTo(Object o1)
    {
        return this.comparePosition((TextCursor) o1);
    }
}
