/*
 * Tracks the running counters of one list's levels as paragraphs move through it. Each level has a
 * counter and an offset, and the number read back is the counter minus the offset. init sets each
 * counter one below its start value, so the first advance shows the start. advance raises the
 * target level, fills in skipped levels, resets deeper levels that restart after a shallower one,
 * and records visited levels in restartBits.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.runtime.ListIdSet;
import com.belvovio.signature.internal.pdf.ObjectCollection;

final class NumberingState
{
    private int currentLevel;
    private int lastLevel;
    private int localeId;
    /**
     * One slot per defined level. Levels are resolved through the source's level table before they
     * are used as indexes.
     */
    private int[] counters;
    /**
     * Subtracted from the matching counter on every read.
     */
    private int[] offsets;
    private ObjectCollection seenListIds = new ListIdSet();
    private ListDocument source;
    private ListStyle listSettings;
    /**
     * Bit n means level n was reached, and each advance clears every bit above the new level.
     */
    private int restartBits;

    NumberingState(ListDocument source)
    {
        this.listSettings = source.getListStyle();
        this.source = source;
        this.init();
    }

    /**
     * Leaves listSettings null and restartBits zero, and keeps the given counters array itself.
     * Offsets start at zero.
     */
    NumberingState(ListDocument source, int currentLevel, int[] counters)
    {
        this.source = source;
        this.currentLevel = currentLevel;
        this.counters = counters;
        this.offsets = new int[this.source.getLevels().getCount()];
    }

    /**
     * Both arrays are duplicated so the copy can advance without touching this state. seenListIds
     * starts empty, and listSettings, lastLevel and localeId are not carried over.
     */
    private NumberingState(NumberingState source)
    {
        this.source = source.source;
        this.currentLevel = source.currentLevel;
        this.counters = new int[source.counters.length];
        System.arraycopy(source.counters, 0, this.counters, 0, source.counters.length);
        this.offsets = new int[source.offsets.length];
        System.arraycopy(source.offsets, 0, this.offsets, 0, source.offsets.length);
        this.restartBits = source.restartBits;
    }

    final NumberingState copy()
    {
        return new NumberingState(this);
    }

    final void init()
    {
        // A value of -1 means no level has been visited yet.
        this.currentLevel = -1;
        this.counters = new int[this.source.getLevels().getCount()];
        this.offsets = new int[this.source.getLevels().getCount()];
        this.restartBits = 0;

        for (int i = 0; i < this.counters.length; i++)
        {
            // Example: a level that starts at 1 gets counter 0, so its first increment reads as 1.
            this.counters[i] = this.source.getStartAt(i) - 1;
        }
    }

    final void advanceTo(ListDocument forDocument, int level)
    {
        this.advance(forDocument, level, true);
    }

    final void advance(ListDocument forDocument, int level, boolean advancing)
    {
        forDocument.getListStyle();

        // The source switches to the list being advanced, so later reads resolve levels and start
        // values through that list.
        this.source = forDocument;
        final int defLevel = this.source.getLevels().resolveLevel(level);

        // A start override applies once per list id. The first time that list reaches an
        // overriding level, its counter is set one below the override's start.
        if (!this.seenListIds.contains(forDocument.getListId()) && forDocument.hasStartOverride(defLevel))
        {
            this.seenListIds.add(forDocument.getListId());
            this.counters[defLevel] = forDocument.getStartAt(defLevel) - 1;
        }

        this.counters[defLevel]++;
        // Levels skipped between the previous level and the target are raised too, when their
        // restart level is not -1 or when no bit is set yet. Example: moving from level 0 to level
        // 2 also raises level 1 under that rule.
        for (int i = this.currentLevel + 1; i < defLevel; i++)
        {
            if (this.getRestartLevel(i) != -1 || this.restartBits == 0)
            {
                this.counters[i]++;
            }
        }

        if (defLevel < this.currentLevel)
        {
            for (int i = defLevel + 1; i < this.counters.length; i++)
            {
                // On moving to a shallower level, each deeper level whose restart-after level is
                // at least the new level goes back one below its start. Example: going back to
                // level 0 restarts levels with restart-after 0 or more, and never those with -1.
                if (this.getRestartLevel(i) >= defLevel)
                {
                    this.counters[i] = forDocument.getStartAt(i) - 1;
                }
            }
        }

        this.currentLevel = defLevel;
        if (advancing)
        {
            // lastLevel follows only advancing moves, so advance with false changes the current
            // level without updating it.
            this.lastLevel = defLevel;
        }
        // Marks the new level, then clears every higher bit. Example: level 2 masks with (1<<3)-1
        // = 7, keeping bits 0 to 2.
        this.restartBits = Adapters.setBit(this.restartBits, (1 << defLevel), true);
        this.restartBits &= (1 << defLevel + 1) - 1;
    }

    final int getNumber()
    {
        return this.getCounterAt(this.currentLevel);
    }

    final void setCounter(int value)
    {
        // Overrides the counter of the current level, resolved through the level table.
        this.counters[this.source.getLevels().resolveLevel(this.currentLevel)] = value;
    }

    final int getCounterAt(int level)
    {
        final int defLevel = this.source.getLevels().resolveLevel(level);

        return this.counters[defLevel] - this.offsets[defLevel];
    }

    final ListItemFormat getListLevel()
    {
        return this.getLevelAt(this.currentLevel);
    }

    final ListItemFormat getLevelAt(int level)
    {
        return this.source.getListLevel(level);
    }

    private int getRestartLevel(int level)
    {
        return this.source.getLevels().getLevel(level).getRestartAfterLevel();
    }

    final int getCurrentLevel()
    {
        return this.currentLevel;
    }

    final int getLastLevel()
    {
        return this.lastLevel;
    }

    final int getLocaleId()
    {
        return this.localeId;
    }

    final void setLocaleId(int value)
    {
        this.localeId = value;
    }

    final ListStyle getListSettings()
    {
        return this.listSettings;
    }

    final int getRestartBits()
    {
        return this.restartBits;
    }
}
