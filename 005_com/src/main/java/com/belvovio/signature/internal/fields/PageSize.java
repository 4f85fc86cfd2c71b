/*
 * Holds a parsed CSS page size in one of four forms: auto, explicit width and height lengths, a
 * named size with an optional orientation, or an orientation alone. Static factories build each
 * form from tokens that are already classified, store the source tokens in the base declaration
 * and set only the fields that form uses; the keyword factories return null when a word is not in
 * the table. appendTo writes the form back as CSS text, while getWidth and getHeight turn any form
 * into concrete lengths, falling back to fixed per-size numbers or the shared defaults.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.refs.IntHolder;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

final class PageSize extends CssDeclaration {
    private boolean auto;
    private CssLength width;
    private CssLength height;
    /**
     * 0 means no named size; 1 to 8 select a size in the order A5, A4, A3, b5, b4, letter, legal,
     * ledger, and appendTo, getWidth and getHeight all index by that order.
     */
    private int sizeIndex;
    /**
     * 0 means none, 1 landscape and 2 portrait, as set by parseSingleKeyword and read back by
     * orientationName.
     */
    private int orientation;

    /**
     * Shared fallback lengths for the auto form, set in the static block to 210 and 297 with unit
     * code 3.
     */
    private static CssLength defaultWidth;
    private static CssLength defaultHeight;

    private PageSize(CssValueList values) {
        super(values);
        this.auto = false;
        this.sizeIndex = 0;
        this.orientation = 0;
    }

    /**
     * Both lengths are kept as given; appendTo later writes the height only when it differs from
     * the width, so an equal pair prints as one value.
     */
    static PageSize ofDimensions(CssLength width, CssLength height) {
        PageSize page = new PageSize(new CssValueList(width, height));
        page.width = width;
        page.height = height;
        return page;
    }

    /**
     * The same length object fills both sides, so appendTo writes it once.
     */
    static PageSize ofSquare(CssLength value) {
        PageSize page = new PageSize(new CssValueList(value, value));
        page.width = value;
        page.height = value;
        return page;
    }

    /**
     * A single word is tried first as a named size and then as an orientation, with lookup done on
     * the lower-cased word: "A4" gives sizeIndex 2, "Landscape" gives orientation 1, and any other
     * word yields null.
     */
    static PageSize ofKeyword(Identifier keyword) {
        IntHolder size = new IntHolder(0);
        boolean isSize = parseNamedSize(keyword, size);
        int sizeValue = size.get();
        PageSize page;

        if (isSize) {
            page = new PageSize(new CssValueList(keyword));
            page.sizeIndex = sizeValue;
            page.orientation = 0;
        }
        else {
            IntHolder orientation = new IntHolder(0);
            boolean isOrientation = parseSingleKeyword(keyword, orientation);
            int orientationValue = orientation.get();
            if (isOrientation) {
                page = new PageSize(new CssValueList(keyword));
                page.sizeIndex = 0;
                page.orientation = orientationValue;
            }
            else {
                page = null;
            }
        }

        return page;
    }

    /**
     * Only the order size then orientation is accepted: "letter portrait" gives sizeIndex 6 and
     * orientation 2, while "portrait letter" fails the first test and returns null. Because &&
     * short-circuits, the orientation holder stays 0 when the size test fails.
     */
    static PageSize ofKeywords(Identifier word1, Identifier word2) {
        IntHolder size = new IntHolder(0);
        IntHolder orientation = new IntHolder(0);
        boolean matched = parseNamedSize(word1, size) && parseSingleKeyword(word2, orientation);
        int sizeValue = size.get();
        int orientationValue = orientation.get();
        PageSize page;

        if (matched) {
            page = new PageSize(new CssValueList(word1, word2));
            page.sizeIndex = sizeValue;
            page.orientation = orientationValue;
        }
        else {
            page = null;
        }

        return page;
    }

    /**
     * Only this factory sets auto; getWidth and getHeight then fall through to the shared defaults
     * because no width or height is stored.
     */
    static PageSize auto() {
        PageSize page = new PageSize(new CssValueList(CssKeyword.auto));
        page.auto = true;
        return page;
    }

    @Override
    final void appendTo(StringBuilder builder) {
        if (auto) {
            Adapters.append(builder, "auto");
        }
        else if (sizeIndex != 0) {
            Adapters.append(builder, sizeIndex == 0 ? ""
                    : sizeIndex == 1 ? "A5"
                            : sizeIndex == 2 ? "A4"
                                    : sizeIndex == 3 ? "A3"
                                            : sizeIndex == 4 ? "b5"
                                                    : sizeIndex == 5 ? "b4"
                                                            : sizeIndex == 6 ? "letter"
                                                                    : sizeIndex == 7 ? "legal"
                                                                            : sizeIndex == 8 ? "ledger" : "");
            if (orientation != 0) {
                Adapters.append(builder, " ");
                Adapters.append(builder, orientationName());
            }
        }
        else if (orientation != 0) {
            Adapters.append(builder, orientationName());
        }
        else {
            // In the lengths form, a square size or an equal pair writes one value; otherwise it
            // writes "width height".
            if (width != null) {
                width.appendTo(builder);
                if (height != null && !height.isSameAs(width)) {
                    Adapters.append(builder, " ");
                    height.appendTo(builder);
                }
            }
        }
    }

    /**
     * Looks the lower-cased word up in the shared table; positions 0 and 1 map to orientation
     * codes 1 and 2. The holder is written on every path, with 0 on a miss.
     */
    private static boolean parseSingleKeyword(Identifier word, IntHolder orientation) {
        switch (orientationKeywords.indexOf(StringHelper.toLowerCase(word.getValue()))) {
            case 0:
                orientation.set(1);
                return true;
            case 1:
                orientation.set(2);
                return true;
            default:
                orientation.set(0);
                return false;
        }
    }

    /**
     * Uses the same table; positions 2 to 9 map to size codes 1 to 8 (position minus one), so "a5"
     * at position 2 gives 1 and "ledger" at 9 gives 8. Orientation words fall to the default
     * branch and report no match.
     */
    private static boolean parseNamedSize(Identifier word, IntHolder sizeIndex) {
        switch (orientationKeywords.indexOf(StringHelper.toLowerCase(word.getValue()))) {
            case 2:
                sizeIndex.set(1);
                return true;
            case 3:
                sizeIndex.set(2);
                return true;
            case 4:
                sizeIndex.set(3);
                return true;
            case 5:
                sizeIndex.set(4);
                return true;
            case 6:
                sizeIndex.set(5);
                return true;
            case 7:
                sizeIndex.set(6);
                return true;
            case 8:
                sizeIndex.set(7);
                return true;
            case 9:
                sizeIndex.set(8);
                return true;
            default:
                sizeIndex.set(0);
                return false;
        }
    }

    /**
     * Inverse of the orientation codes for output; 0 or an unknown code gives an empty string.
     */
    private String orientationName() {
        return orientation == 0 ? ""
                : orientation == 1 ? "landscape"
                        : orientation == 2 ? "portrait" : "";
    }

    final int getOrientation() {
        return orientation;
    }

    /**
     * An explicit width wins, then the auto default, then a per-size number in unit code 3.
     * Orientation is not applied here; it is exposed separately by getOrientation. For example,
     * sizeIndex 6 gives 216, and an orientation-only value (sizeIndex 0) falls back to 210.
     */
    final CssLength getWidth() {
        return width != null ? width
                : auto ? defaultWidth
                        : CssValueParser.dimensionValue(sizeIndex == 0 ? 210
                                : sizeIndex == 1 ? 148
                                        : sizeIndex == 2 ? 210
                                                : sizeIndex == 3 ? 297
                                                        : sizeIndex == 4 ? 176
                                                                : sizeIndex == 5 ? 250
                                                                        : sizeIndex == 6 ? 216
                                                                                : sizeIndex == 7 ? 216
                                                                                        : sizeIndex == 8 ? 279 : 210, 3);
    }

    /**
     * Mirrors getWidth with the matching heights: sizeIndex 3 gives 420 and sizeIndex 0 gives 297,
     * so an orientation-only value resolves to the same numbers as the auto defaults.
     */
    final CssLength getHeight() {
        return height != null ? height
                : auto ? defaultHeight
                        : CssValueParser.dimensionValue(sizeIndex == 0 ? 297
                                : sizeIndex == 1 ? 210
                                        : sizeIndex == 2 ? 297
                                                : sizeIndex == 3 ? 420
                                                        : sizeIndex == 4 ? 250
                                                                : sizeIndex == 5 ? 353
                                                                        : sizeIndex == 6 ? 279
                                                                                : sizeIndex == 7 ? 356
                                                                                        : sizeIndex == 8 ? 432 : 297, 3);
    }

    /**
     * One lookup table serves both parsers. Orientation words sit at positions 0 to 1 and size
     * names at 2 to 9, so reordering the entries changes every mapping in the parse methods.
     */
    private static final ElementNameTable orientationKeywords;

    static {
        defaultWidth = CssValueParser.dimensionValue(210.0, 3);
        defaultHeight = CssValueParser.dimensionValue(297.0, 3);
        orientationKeywords = new ElementNameTable(
                "landscape",
                "portrait",
                "a5",
                "a4",
                "a3",
                "b5",
                "b4",
                "letter",
                "legal",
                "ledger");
    }
}
