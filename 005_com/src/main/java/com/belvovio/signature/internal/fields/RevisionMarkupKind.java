/*
 * Pairs a kind, which RevisionStyler uses as a colour-cache index, with a style that chooses the
 * formatting it applies. The five shared pairs set below are the defaults for insert, delete,
 * move, format and other revisions.
 */
package com.belvovio.signature.internal.fields;

// 
//  A colour index paired with a markup style.
// 
final class RevisionMarkupKind
{
    public static RevisionMarkupKind markupInsert;
    public static RevisionMarkupKind markupDelete;
    public static RevisionMarkupKind markupMove;
    public static RevisionMarkupKind markupFormat;
    public static RevisionMarkupKind markupNone;
    static {
        RevisionMarkupKind.markupInsert = new RevisionMarkupKind(18, 4);
        RevisionMarkupKind.markupDelete = new RevisionMarkupKind(18, 6);
        RevisionMarkupKind.markupMove = new RevisionMarkupKind(18, 7);
        RevisionMarkupKind.markupFormat = new RevisionMarkupKind(18, 5);
        // Style 0 makes applyMarkup skip this slot, and kind 17 maps to a null colour there.
        RevisionMarkupKind.markupNone = new RevisionMarkupKind(17, 0);
    }
    
    private int kind;
    private int style;

    public RevisionMarkupKind(final int kind, final int style) {
        this.kind = kind;
        this.style = style;
    }

    public final int getKind() {
        return this.kind;
    }

    public final int getStyle() {
        return this.style;
    }
}
