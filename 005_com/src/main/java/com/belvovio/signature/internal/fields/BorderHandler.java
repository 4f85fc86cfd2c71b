/*
 * Applies border control words to every border attribute the document currently holds as its
 * elements. applyWord handles width, colour, spacing, frame, shadow and art words from a fixed
 * name table. applyLookup handles \brdrnone and the named line styles known to RtfStyleTables.
 * RtfHandler2.process tries applyWord first and then applyLookup, and both return false without
 * changing anything when the document holds no elements.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import java.util.ArrayList;

final class BorderHandler extends RtfHandler2
{
    /**
     * The position of a name in this table selects the case in applyWord, so reordering the names
     * changes which setter runs.
     */
    private static final ElementNameTable knownAttributeNames = new ElementNameTable("\\brdrw", "\\brdrcf", "\\brsp", "\\brdrframe", "\\brdrsh", "\\brdrart");

    BorderHandler(DocumentState document)
    {
        super(document);
    }

    @Override
    protected final boolean applyWord(RtfToken token) throws Exception
    {
        // Each element of this list is cast to BorderAttribute in the loop below, and a known word
        // is applied to every one of them.
        ArrayList list = this.getDocument().getElements();
        Iterable iterable = list;
        if (list.size() == 0)
        {
            return false;
        }

        String name = token.getName();
        for (BorderAttribute border : (Iterable<BorderAttribute>)iterable)
        {
            // The index is looked up for each element, so an unknown name reaches default on the
            // first element and returns false before any border is changed.
            switch (knownAttributeNames.indexOf(name))
            {
                case 0: 
                {
                    // Nil borders keep their width, so \brdrnone followed by \brdrw leaves the
                    // width untouched. Without the extended style the number is divided by 20, so
                    // \brdrw15 gives 0.75 before clamping.
                    if (!border.isNil())
                    {
                        int number = token.getNumber();
                        double width;
                        if (border.isExtendedStyle())
                        {
                            width = RtfConstants.toEighths(number);
                        }
                        else
                        {
                            int i = number;
                            width = number / 20.0;
                        }
                        double d = width;
                        border.setLineWidthClamped(d);
                    }
                    break;
                }
                case 1: 
                {
                    border.setColorValue(this.getDocument().getTableState().getColor(token.getNumber()));
                    break;
                }
                case 2: 
                {
                    int number;
                    // Spacing uses the same division by 20, so \brsp40 gives 2.0 before clamping.
                    border.setDistanceClamped((number = token.getNumber()) / 20.0);
                    break;
                }
                case 3: 
                {
                    border.setArtFlag(true);
                    break;
                }
                case 4: 
                {
                    border.setShadow(true);
                    break;
                }
                case 5: 
                {
                    border.setLineStyleValue(RtfConstants.addOffset(token.getNumber()));
                    break;
                }
                default: 
                {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected final boolean applyLookup(RtfToken token) throws Exception
    {
        if (this.getDocument().getElements().size() == 0)
        {
            return false;
        }

        String name = token.getName();
        boolean applied = false;
        for (BorderAttribute border : (ArrayList<BorderAttribute>)this.getDocument().getElements())
        {
            // \brdrnone marks every border nil and counts as applied. Any other name goes to the
            // style table, where Integer.MIN_VALUE means the name is not a style.
            if ("\\brdrnone".equals(name))
            {
                border.setNil(true);
                applied = true;
                continue;
            }
            int i;
            if ((i = RtfStyleTables.borderStyleCode(name)) != Integer.MIN_VALUE)
            {
                // Style code 2 is stored as 1, so both words produce the same line style.
                if (i == 2)
                {
                    i = 1;
                }
                border.setLineStyleValue(i);
                applied = true;
            }
        }
        return applied;
    }
}
