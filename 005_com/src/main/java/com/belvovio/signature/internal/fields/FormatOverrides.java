package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.GlyphList;

import java.util.ArrayList;
import java.util.List;

/**
 * Styles by run index: index 0 is the default value, and higher indexes come from an overrides
 * list created lazily.
 */
final class FormatOverrides {
    static FormatOverrides EMPTY = new FormatOverrides(
            CssStyleDeclaration.EMPTY, new ArrayList());
    //Empty format overrides
    
    private CssStyleDeclaration defaultValue;
    //The default value for this format run.
    
    private List items;
    //Returns a list of items that are overriden.
    
    private GlyphList overrides;
    //Returns a list of overriden format runs.
    
    FormatOverrides(CssStyleDeclaration defaultValue, List items) {
        this.defaultValue = defaultValue;
        this.items = items;
    }
    
    /**
     The default value for this format run.
     */
    final CssStyleDeclaration getDefaultValue() {
        return defaultValue;
    }
    
    /**
     A list of items that are overriden.
     */
    final List getItems() {
        return items;
    }
    
    /**
     The overriden format runs.
    */
    final CssStyleDeclaration getAt(int index) {
        CssStyleDeclaration result;
        //If we override in the default value, return that.
        if (index == 0) result = this.defaultValue;
            //Otherwise check our overrides.
        else {
            // For indexes above 0, a missing list or a missing entry yields
            // CssStyleDeclaration.EMPTY, never null.
            if (this.overrides == null || (result =
                    ((CssStyleDeclaration) (this.overrides.get(index)))) ==
                    null)
            //If we don't find it, return empty.
            {
                result = CssStyleDeclaration.EMPTY;
            }
        }
        return result;
    }
    
    /**
     Insert an override if it is absent.
    */
    final void setIfAbsent(int index, CssStyleDeclaration value) {
        //If we have no overrides list, make one.
        if (this.overrides == null) {
            // Created on the first write, so reads before any write see no overrides.
            this.overrides = new GlyphList();
        }
        //If we don't have an override here, set it.
        CssStyleDeclaration existing;
        // The first value stored for an index wins; later calls for the same index leave it
        // unchanged.
        if ((existing = ((CssStyleDeclaration) (this.overrides.get(index)))) == null)
            this.overrides.set(index, value);
    }
}
