/*
 * Tracks counters for the line being laid out within one block: word, character and space counts,
 * the line index, a length limit, start and end offsets and a tab stop, plus a list of
 * FontInstance items. reset sets these counters to zero and swaps in a new item list. It keeps the
 * block index and capacity that the constructor set, because neither is touched there.
 */
package com.belvovio.signature.internal.c.a.i.internal.layout;

import com.belvovio.signature.internal.bundled.graphics.core.system.collections.Generic.ObjectList;

class LineState
{
    private int blockIndex;
    private int spaceCount;
    private int lineIndex;
    private int wordCount;
    private int charCount;
    private int lengthLimit;
    private int startOffset;
    private int endOffset;
    private int tabStop;
    private int capacity;
    /**
     * Created in the constructor and replaced on each reset, so it is not null after construction
     * unless a caller passes null.
     */
    private ObjectList<com.belvovio.signature.internal.c.a.i.internal.layout.FontInstance> items;

    ObjectList<com.belvovio.signature.internal.c.a.i.internal.layout.FontInstance> getItems()
    {
        return items;
    }
    private void setItems(ObjectList<com.belvovio.signature.internal.c.a.i.internal.layout.FontInstance> value)
    {
        items = value;
    }

    private void setBlockIndex(int value)
    {
        blockIndex = value;
    }


    int getSpaceCount()
    {
        return spaceCount;
    }
    void setSpaceCount(int value)
    {
        spaceCount = value;
    }

    int getLineIndex()
    {
        return lineIndex;
    }
    void setLineIndex(int value)
    {
        lineIndex = value;
    }

    int getWordCount()
    {
        return wordCount;
    }
    void setWordCount(int value)
    {
        wordCount = value;
    }

    int getCharCount()
    {
        return charCount;
    }
    void setCharCount(int value)
    {
        charCount = value;
    }

    int getLengthLimit()
    {
        return lengthLimit;
    }
    void setLengthLimit(int value)
    {
        lengthLimit = value;
    }

    int getStartOffset()
    {
        return startOffset;
    }
    void setStartOffset(int value)
    {
        startOffset = value;
    }

    int getEndOffset()
    {
        return endOffset;
    }
    void setEndOffset(int value)
    {
        endOffset = value;
    }

    int getTabStop()
    {
        return tabStop;
    }
    void setTabStop(int value)
    {
        tabStop = value;
    }

    int getCapacity()
    {
        return capacity;
    }
    private void setCapacity(int value)
    {
        capacity = value;
    }

    LineState(int blockIndex, int capacity)
    {
        setBlockIndex(blockIndex);
        setCapacity(capacity);
        setItems(new ObjectList<FontInstance>());
    }

    void reset()
    {
        setTabStop(0);
        setWordCount(0);
        setLineIndex(0);
        setLengthLimit(0);
        setStartOffset(0);
        setCharCount(0);
        setSpaceCount(0);
        setEndOffset(0);
        // A new list replaces the old one rather than the old one being cleared. A list that a
        // caller got from getItems before the reset is left untouched and is no longer tied to
        // this state.
        setItems(new ObjectList<FontInstance>());
    }
}
