/*
 * Keeps the ordered levels of one list, each created with its own index: list type 0 has one
 * level, types 1 and 2 have nine, and any other type throws. resize trims or extends to the count
 * for a new type, keeping the existing levels, and cloneForDocument builds a new backing list of
 * deep-copied levels for another document. getClampedLevel maps indices above the last level to
 * that last level.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;
import java.util.Iterator;

public class ListLevelCollection implements Cloneable, Iterable<ListLevel>
{
    private ArrayList levels;

    ListLevelCollection()
    {
        this.levels = new ArrayList();
    }

    /**
     * Levels are created with indices 0 to count-1 so each stores its own position.
     */
    ListLevelCollection(DrawingDocument document, int type)
    {
        int count = getLevelCountForType(type);
        this.levels = new ArrayList(count);
        for (int i = 0; i < count; i++)
        {
            Adapters.addToList(this.levels, new ListLevel(document, i));
        }
    }

    final void add(ListLevel level)
    {
        Adapters.addToList(this.levels, level);
    }

    /**
     * Extra levels are removed from the end and new ones are appended using the current size as
     * their index, so existing levels keep their settings; going from type 0 to type 1 keeps level
     * 0 and adds levels 1 to 8.
     */
    final void resize(int type, DrawingDocument document)
    {
        int count = getLevelCountForType(type);

        while (this.levels.size() > count)
            this.levels.remove(this.levels.size() - 1);

        while (this.levels.size() < count)
        {
            add(new ListLevel(document, this.levels.size()));
        }
    }

    private static int getLevelCountForType(int type)
    {
        switch (type)
        {
            case 0:
            {
                return 1;
            }
            // Falls through to case 2, so types 1 and 2 both give 9.
            case 1:
            {
            }
            case 2:
            {
                return 9;
            }
        }
        throw new IllegalStateException("Unknown list type.");
    }

    @Override
    public Iterator iterator()
    {
        return levels.iterator();
    }

    final ListLevel getClampedLevel(int levelIndex)
    {
        return getLevel(clampIndex(levelIndex));
    }

    final int clampIndex(int levelIndex)
    {
        // Clamps only from above: index 12 with nine levels gives 8, while negative indices pass
        // through unchanged.
        return Math.min(levelIndex, getCount() - 1);
    }

    final ListLevelCollection cloneForDocument(DrawingDocument newDocument)
    {
        ListLevelCollection copy = (ListLevelCollection)memberwiseClone();
        // The shallow clone shares the original list, so a new list is assigned before the levels
        // are copied into it.
        copy.levels = new ArrayList(levels.size());
        for (ListLevel item : (ArrayList<ListLevel>)this.levels)
        {
            Adapters.addToList(copy.levels,
                                item.cloneForDocument(newDocument));
        }
        return copy;
    }

    public ListLevel getLevel(int index)
    {
        return (ListLevel)levels.get(index);
    }

    public void setLevel(int index, ListLevel value)
    {
        levels.set(index, value);
    }

    public int getCount()
    {
        return levels.size();
    }

    protected Object memberwiseClone()
    {
        try
        {
            return clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
