/*
 * Turns a run's revision marks into visible formatting. applyMarkup walks five revision types in a
 * fixed order (insert, delete, move, format, other) and finds the author of each mark present.
 * Each author first seen gets a colour from an eight-entry palette, and the colour plus a
 * style-specific change is written onto one copy of the run properties. Colours come from a static
 * cache keyed by small indices, which the static block fills before building the palette;
 * colorForIndex adds explicit colours to that cache. The author-to-colour map belongs to each
 * instance, so an author keeps one colour across calls on the same styler.
 */
package com.belvovio.signature.internal.fields;

import java.util.HashMap;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.shared.ColorAdjuster;
import com.belvovio.signature.internal.pdf.GlyphList;

// 
//  Applies per-author revision colours and markup styles to run properties.
// 
final class RevisionStyler
{
    private boolean showInsertions;
    private boolean showDeletions;
    private boolean showMoves;
    private boolean showFormats;
    /**
     * Maps each author name to the Brush2 given on first sight; its size decides which palette
     * slot the next new author gets.
     */
    private HashMap authorColors = new HashMap();
    /**
     * Indexed as in applyMarkup's switch: 0 insert, 1 delete, 2 move, 3 format, 4 other.
     * markupNone has style 0, so the fifth slot does nothing until setMarkupKinds replaces it.
     */
    private RevisionMarkupKind[] markupKinds = { RevisionMarkupKind.markupInsert, RevisionMarkupKind.markupDelete, RevisionMarkupKind.markupMove, RevisionMarkupKind.markupFormat, RevisionMarkupKind.markupNone };
    private static Brush2[] authorPalette;
    private int paletteSize = 5;
    /**
     * These instance fields read the static cache, which the static block has filled before any
     * instance is built.
     */
    private Brush2 insertColor = colorForIndex(11);
    private float shadeRatio = 0.576f;
    /**
     * Starts as a shade of colour index 11, the same colour the insert and delete fields start
     * with; setDeleteColor recomputes it.
     */
    private Brush2 moveColor = shadeOf(colorForIndex(11));
    private Brush2 deleteColor = colorForIndex(11);
    private static GlyphList colorCache;

    final boolean isShowInsertions() {
        return this.showInsertions;
    }

    final void setShowInsertions(boolean value) {
        this.showInsertions = value;
    }

    final boolean isShowDeletions() {
        return this.showDeletions;
    }

    final void setShowDeletions(boolean value) {
        this.showDeletions = value;
    }

    final boolean isShowMoves() {
        return this.showMoves;
    }

    final void setShowMoves(boolean value) {
        this.showMoves = value;
    }

    final boolean isShowFormats() {
        return this.showFormats;
    }

    final void setShowFormats(boolean value) {
        this.showFormats = value;
    }

    final RunProperties2 applyMarkup(final RunProperties2 input) {
        // A run without revisions is returned as the same object, with no copy made.
        if (!input.hasRevisions()) {
            return input;
        }
        RunProperties2 _rp = input;
        for (int i = 0; i <= 4; ++i) {
            // The style picks the formatting applied below; a style of 0 skips this revision type
            // entirely.
            final int kind = this.markupKinds[i].getStyle();
            if (kind != 0) {
                String author = null;
                // author stays null when the run lacks this type of revision, and nothing is then
                // applied for it.
                switch (i) {
                    case 0: {
                        if (input.isInserted()) {
                            author = input.getInsertRevision().getAuthor();
                            break;
                        }
                        break;
                    }
                    case 1: {
                        if (input.isDeleted()) {
                            author = input.getDeleteRevision().getAuthor();
                            break;
                        }
                        break;
                    }
                    case 2: {
                        if (input.isMoved()) {
                            author = input.getMoveRevision().getAuthor();
                            break;
                        }
                        break;
                    }
                    case 3: {
                        if (input.isFormatChanged()) {
                            author = input.getFormatRevision().getAuthor();
                            break;
                        }
                        break;
                    }
                    case 4: {
                        if (input.isOtherRevision()) {
                            author = input.getOtherRevision().getAuthor();
                            break;
                        }
                        break;
                    }
                }
                if (author != null) {
                    Brush2 color = (Brush2) this.authorColors.get(author);
                    // A known author is reused unless stored as BY_AUTHOR, in which case a fresh
                    // palette colour replaces the stored one.
                    final boolean containsAuthor = this.authorColors.containsKey(author) && !Brush2.areEqual(color, Brush2.BY_AUTHOR);
                    if (!containsAuthor) {
                        // The slot is the map size modulo 8: the first author gets slot 0 (colour
                        // index 11), the second slot 1 (index 2), and the ninth wraps back to slot
                        // 0.
                        final int index = this.authorColors.size() % 8;
                        color = RevisionStyler.authorPalette[index];
                        this.authorColors.put(author, color);
                    }
                    if (color != null) {
                        // The kind is a cache index: 18 yields BY_AUTHOR, swapped for the author's
                        // colour below, and 17 yields null, which skips this type.
                        final Brush2 col = colorForIndex(this.markupKinds[i].getKind());
                        if (col != null) {
                            Brush2 lcol = col;
                            if (Brush2.areEqual(lcol, Brush2.BY_AUTHOR)) {
                                lcol = color;
                            }
                            // Copy before the first change so the input stays untouched
                            if (Adapters.referenceEquals(_rp, input)) {
                                // Later revision types then write to this same copy, so at most
                                // one clone is made per call.
                                _rp = (RunProperties2) input.deepClone();
                            }
                            // Types are applied in index order on one copy, so later ones win. A
                            // run both inserted and format-changed ends with the format author's
                            // colour, and with underline 3 from style 5 replacing underline 1 from
                            // style 4.
                            _rp.setColor(lcol);
                            // Each case ends with continue to go to the next revision type; a
                            // style with no case here changes only the colour.
                            switch (kind) {
                                case 4: {
                                    _rp.setUnderline(1);
                                    _rp.setUnderlineColor(lcol);
                                    continue;
                                }
                                case 5: {
                                    _rp.setUnderline(3);
                                    _rp.setUnderlineColor(lcol);
                                    continue;
                                }
                                case 2: {
                                    _rp.setAttribute(60, Operand.TRUE);
                                    _rp.setBold(Operand.TRUE);
                                    continue;
                                }
                                case 3: {
                                    _rp.setAttribute(70, Operand.TRUE);
                                    _rp.setItalic(Operand.TRUE);
                                    continue;
                                }
                                case 6: {
                                    _rp.setStrikeThrough(Operand.FALSE);
                                    _rp.setAttribute(80, Operand.TRUE);
                                    continue;
                                }
                                case 7: {
                                    _rp.setAttribute(80, Operand.FALSE);
                                    _rp.setStrikeThrough(Operand.TRUE);
                                    continue;
                                }
                                case 8: {
                                    _rp.setHidden(Operand.TRUE);
                                    continue;
                                }
                            }
                        }
                    }
                }
            }
        }
        return _rp;
    }

    final void setMarkupKinds(final RevisionMarkupKind[] newKinds) {
        // Copies exactly the first five entries into this styler's own array; a shorter or null
        // array throws, extra entries are ignored, and the shared static pairs stay as they are.
        for (int i = 0; i < 5; ++i) {
            this.markupKinds[i] = newKinds[i];
        }
    }

    final Brush2 getInsertColor() {
        return this.insertColor;
    }

    final void setInsertColor(final Brush2 value) {
        this.insertColor = value;
    }

    final Brush2 getMoveColor() {
        return this.moveColor;
    }

    final Brush2 getDeleteColor() {
        return this.deleteColor;
    }

    final void setDeleteColor(final Brush2 value) {
        this.deleteColor = value;
        // Keeps the move colour a shade of the delete colour; setInsertColor has no such link.
        this.moveColor = shadeOf(this.deleteColor);
    }

    public final float getShadeRatio() {
        return this.shadeRatio;
    }

    public final void setShadeRatio(final float value) {
        this.shadeRatio = value;
    }

    final int getPaletteSize() {
        return this.paletteSize;
    }

    // Values with alpha bits set are explicit colours and are cached under their own value
    static Brush2 colorForIndex(final int colorValue) {
        // After sign extension the long mask keeps bits 24 to 31, so every negative int, like
        // those in the static block, takes this branch and replaces any entry under that key.
        if ((colorValue & 0xFF000000L) != 0x0L) {
            RevisionStyler.colorCache.set(colorValue, new Brush2(colorValue));
        }
        // For 0 to 18 this returns the brush set in the static block, with 17 giving null and 18
        // giving BY_AUTHOR.
        return (Brush2) RevisionStyler.colorCache.get(colorValue);
    }

    static Brush2 paletteColor(final int index) {
        // Wraps by the palette length, so index 10 gives slot 2, colour index 14; the index must
        // not be negative, since Java's % would then give a negative slot.
        return RevisionStyler.authorPalette[index % RevisionStyler.authorPalette.length];
    }

    private static Brush2 shadeOf(final Brush2 baseColor) {
        final ColorAdjuster c = new ColorAdjuster(baseColor);
        // Scales luminance by 0.92 through ColorAdjuster; setDeleteColor and the moveColor
        // initialiser both pass their colour through here.
        c.scaleLuminance(0.9200000166893005);
        return c.toColor();
    }

    static {
        (RevisionStyler.colorCache = new GlyphList()).set(0, Brush2.EMPTY);
        // Every index read by the markup kinds, the palette and the colour fields is set in this
        // block before the palette is built at its end.
        RevisionStyler.colorCache.set(1, new Brush2(-16777216));
        RevisionStyler.colorCache.set(2, new Brush2(-13723693));
        RevisionStyler.colorCache.set(3, new Brush2(-8084645));
        RevisionStyler.colorCache.set(4, new Brush2(-13144426));
        RevisionStyler.colorCache.set(5, new Brush2(-7858140));
        RevisionStyler.colorCache.set(6, new Brush2(-2057685));
        RevisionStyler.colorCache.set(7, new Brush2(-6249559));
        RevisionStyler.colorCache.set(8, new Brush2(-11512226));
        RevisionStyler.colorCache.set(9, new Brush2(-13868492));
        RevisionStyler.colorCache.set(10, new Brush2(-3263601));
        RevisionStyler.colorCache.set(11, new Brush2(-4913106));
        RevisionStyler.colorCache.set(12, new Brush2(-14967637));
        RevisionStyler.colorCache.set(13, new Brush2(-12668990));
        RevisionStyler.colorCache.set(14, new Brush2(-10276233));
        RevisionStyler.colorCache.set(15, new Brush2(-1));
        RevisionStyler.colorCache.set(16, new Brush2(-339342));
        RevisionStyler.colorCache.set(18, Brush2.BY_AUTHOR);
        // Mapping 17 to null lets a kind of 17 yield no colour, so applyMarkup applies nothing for
        // that slot.
        RevisionStyler.colorCache.set(17, null);
        // Built last because each colorForIndex call here reads a cache entry set above.
        RevisionStyler.authorPalette = new Brush2[] { colorForIndex(11), colorForIndex(2), colorForIndex(14), colorForIndex(16), colorForIndex(10), colorForIndex(13), colorForIndex(6), colorForIndex(9) };
    }
}
