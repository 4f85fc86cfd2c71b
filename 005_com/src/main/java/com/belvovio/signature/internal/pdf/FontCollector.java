/*
 * Gathers font descriptions from an array of prioritized sources as a unit of work: doWork stores
 * the collected array, and getResults reads it back. Each source's entries are handed in order to
 * one Assignment, which adds descriptions to a shared list. The list is then turned into a
 * FontInfo3 array. Any exception during collection yields an empty array.
 */
package com.belvovio.signature.internal.pdf;

import java.util.ArrayList;
import java.util.Iterator;

final class FontCollector extends IndexTitleTemplate {
    private PrioritizedItem[] sources;
    /**
     * Holds the shared empty array until doWork runs, so getResults never returns null before
     * then.
     */
    private FontInfo3[] results = emptyResults;
    private static FontInfo3[] emptyResults = new FontInfo3[0];
    
    FontCollector(PrioritizedItem[] sources) {
        this.sources = sources;
    }
    
    static FontInfo3[] collectFonts(PrioritizedItem[] sources) {
        try {
            ArrayList result = new ArrayList();
            FontEntry append;
            Assignment assigner = new Assignment();
            int length = sources.length;
            for (int i = 0; i < length; i++) {
                PrioritizedItem source = sources[i];
                Iterator iterator = source.getEntries().iterator
                        ();
                while (iterator.hasNext()) {
                    append = (FontEntry) iterator.next();
                    // The same assigner and result list are used for every source, so later
                    // sources add to what earlier ones produced.
                    assigner.addFonts(result, append, source);
                }
            }
            
            return (FontInfo3[]) CmapUtils.toArray(result,
                                                                FontInfo3.class);
        } catch (Exception ignored) {
            return emptyResults;
        }
        
    }
    
    @Override
    protected final void doWork() {
        results = collectFonts(sources);
    }
    
    final FontInfo3[] getResults() {
        return results;
    }
}
