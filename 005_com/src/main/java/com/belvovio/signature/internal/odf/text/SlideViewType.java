/*
 * Registers nine named integer constants with the Enum registry when the class loads: NotDefined
 * at 0 and the slide view kinds at 1 through 8.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.ms.System.Enum;

public final class SlideViewType extends Enum
{
    static {
        Enum.register(new Enum.PlainEnumInfo(SlideViewType.class, Integer.class) {
            {
                this.addConstant("NotDefined", 0L);
                this.addConstant("vtSldView", 1L);
                this.addConstant("vtSldMasterView", 2L);
                this.addConstant("vtNotesView", 3L);
                this.addConstant("vtHandoutView", 4L);
                this.addConstant("vtNotesMasterView", 5L);
                this.addConstant("vtOutlineView", 6L);
                this.addConstant("vtSldSorterView", 7L);
                this.addConstant("vtSldThumbnailView", 8L);
            }
        });
    }
    
    /**
     * Private, so no instance is ever made; the constants exist only as registered name and value
     * pairs.
     */
    private SlideViewType() {
    }
}
