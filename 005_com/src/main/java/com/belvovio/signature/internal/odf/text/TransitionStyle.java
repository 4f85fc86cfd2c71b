/*
 * Converts transition style keywords to int codes and back through a single StringIndexTable. The
 * names cover directional fades, moves, uncovers, wavylines, rolls and stretches, plus stripes,
 * checkerboards, interlocking, spiral and standalone effects such as "none", "dissolve", "random"
 * and "melt". parse returns the table index for a known keyword and 0 for anything else, and
 * format turns a code back into its keyword through nameAt.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class TransitionStyle {

    /**
     * The position of each name fixes its code, so new names belong at the end; inserting one
     * would shift the code of every later name and change what stored codes format to.
     */
    private static final StringIndexTable values = new StringIndexTable(1,
            new String[] { "none", "fade-from-left", "fade-from-top",
                    "fade-from-right", "fade-from-bottom",
                    "fade-from-upperleft", "fade-from-upperright",
                    "fade-from-lowerleft", "fade-from-lowerright",
                    "move-from-left", "move-from-top", "move-from-right",
                    "move-from-bottom", "move-from-upperleft",
                    "move-from-upperright", "move-from-lowerleft",
                    "move-from-lowerright", "uncover-to-left",
                    "uncover-to-top", "uncover-to-right", "uncover-to-bottom",
                    "uncover-to-upperleft", "uncover-to-upperright",
                    "uncover-to-lowerleft", "uncover-to-lowerright",
                    "fade-to-center", "fade-from-center",
                    "vertical-stripes", "horizontal-stripes", "clockwise",
                    "counterclockwise", "open-vertical", "open-horizontal",
                    "close-vertical", "close-horizontal",
                    "wavyline-from-left", "wavyline-from-top",
                    "wavyline-from-right", "wavyline-from-bottom",
                    "spiralin-left", "spiralin-right", "spiralout-left",
                    "spiralout-right", "roll-from-top", "roll-from-left",
                    "roll-from-right", "roll-from-bottom",
                    "stretch-from-left", "stretch-from-top",
                    "stretch-from-right", "stretch-from-bottom",
                    "vertical-lines", "horizontal-lines", "dissolve",
                    "random", "vertical-checkerboard",
                    "horizontal-checkerboard", "interlocking-horizontal-left",
                    "interlocking-horizontal-right",
                    "interlocking-vertical-top", "interlocking-vertical-bottom",
                    "fly-away", "open", "close", "melt" });

    /**
     * For example "melt" is found and resolved through indexOf, while a misspelt "dissolv" is not
     * contained and yields 0.
     */
    public static int parse(String value) {
        return values.containsName(value) ? values.indexOf(value) : 0;
    }

    /**
     * nameAt resolves a stored code back to the keyword at that position.
     */
    public static String format(int value) {
        return values.nameAt(value);
    }
}
