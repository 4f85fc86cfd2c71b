/*
 * Registers the view kinds as named constants in the Enum registry, backed by Integer values.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.dotnet.System.Enum;

public final class ViewType extends Enum
{
    
    static
    {
        // The nine names map to the values 0 through 8 in order, with NotDefined as 0.
        Enum.register(new Enum.PlainEnumInfo(ViewType.class, Integer.class)
        {
            
            {
                addConstant("NotDefined", 0L);
                addConstant("SlideView", 1L);
                addConstant("SlideMasterView", 2L);
                addConstant("NotesView", 3L);
                addConstant("HandoutView", 4L);
                addConstant("NotesMasterView", 5L);
                addConstant("OutlineView", 6L);
                addConstant("SlideSorterView", 7L);
                addConstant("SlideThumbnailView", 8L);
            }
        });
    }
    
    /**
     * The constructor is private, so the type is used only through its registered constants and is
     * never instantiated.
     */
    private ViewType()
    {
    }
}
