/*
 * Keeps one NumberingState per list, keyed by the list's key, so numbering continues across all
 * paragraphs of the same list within one tracker.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.GlyphList;

final class NumberingCache
{
    private GlyphList stateByList;

    NumberingCache()
    {
        this.stateByList = new GlyphList();
    }

    final NumberingState getOrCreate(ListDocument forList)
    {
        NumberingState state;

        // The state is created the first time its key is seen and reused after that, so lists with
        // the same key share counters.
        if ((state = (NumberingState) this.stateByList.get(forList.getKey())) == null)
        {
            state = new NumberingState(forList);
            this.stateByList.set(forList.getKey(), state);
        }
        return state;
    }

    final void restart()
    {
        for (NumberingState state : (Iterable<NumberingState>) this.stateByList.getValues())
        {
            // Only lists set to restart at each section are reset; all other lists keep counting
            // across sections.
            if (state.getListSettings().isRestartAtEachSection())
            {
                state.init();
            }
        }
    }
}
