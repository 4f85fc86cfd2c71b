/*
 * A portion covers length characters of its parent paragraph's text starting at startIndex, and
 * holds a style that is built on demand. getType returns 0 here, and spacing, indent, alignment
 * and format reference lookups walk backward through the parent's list to the nearest type 1
 * element, a ShapeDefinition, falling back to the paragraph or a default. getStyle builds a
 * default style on first read from a stored font index, the paragraph's shape or the document
 * format, and getWritableStyle swaps in a writable CmapEntrySet when needed. copyFormatFrom shares
 * the style object, while copyStyleFrom makes a new one.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.core.biff.records.platform.runtime.switches.FillFormat;

public class TextPortion {
    /**
     * Offset into the parent's text; TextParagraph shifts and resizes it directly when splitting
     * or inserting.
     */
    int startIndex;
    int length;
    FontInfo style;
    /**
     * Document font index used to seed a new style when it is above 0.
     */
    int styleIndex;
    Workbook document;
    TextParagraph parent;
    /**
     * Context handed to styles this portion creates; taken from the parent's source or from the
     * constructor.
     */
    Object data;
    private int spacing = 9;
    /**
     * Alignment that resolveAlignment returns when there is no parent.
     */
    int defaultValue = 7;
    /**
     * Matched against a theme font scheme name in applyDefaultStyle, where indexes 0 and 1 give
     * scheme indexes 1 and 2.
     */
    private static final FillFormat themeFontResolver = new FillFormat("major", "minor");

    public int getType() {
        return 0;
    }

    public TextPortion(int startIndex, int length, Workbook document) {
        this.startIndex = startIndex;
        this.length = length;
        this.document = document;
    }

    TextPortion(int startIndex, int length, Workbook document, TextParagraph parent) {
        this(startIndex, length, document);
        this.startIndex = startIndex;
        this.length = length;
        this.document = document;
        this.parent = parent;
        // The parent must be non-null here, since its source is read.
        this.data = this.parent.source;
    }

    TextPortion(int startIndex, int length, Workbook document, CompatibilitySettings data) {
        this(startIndex, length, document);
        this.startIndex = startIndex;
        this.length = length;
        this.document = document;
        this.data = data;
    }

    TextPortion(int startIndex, int length, Workbook document, GroupContainer data) {
        this(startIndex, length, document);
        this.startIndex = startIndex;
        this.length = length;
        this.document = document;
        this.data = data;
    }

    // Nearest paragraph element that precedes this portion in the parent.
    ShapeDefinition findFormatOwner() {
        // A type 1 element is its own owner. Otherwise the backward scan first meets this portion,
        // then returns the next type 1 element before it; the result is null without a parent,
        // when this is not in the list, or when nothing precedes it.
        if (getType() == 1) {
            return (ShapeDefinition) this;
        }
        if (this.parent != null) {
            boolean found = false;
            for (int count = this.parent.getCount() - 1; count >= 0; count--) {
                if (this.parent.getElementAt(count) == this) {
                    found = true;
                } else if (found && this.parent.getElementAt(count).getType() == 1) {
                    return (ShapeDefinition) this.parent.getElementAt(count);
                }
            }
            return null;
        }
        return null;
    }

    int resolveAlignment() throws Exception {
        // Uses the owner's alignment only when it has attribute 4096; otherwise the paragraph
        // properties decide, and loading them may throw.
        if (this.parent != null) {
            ShapeDefinition findFormatOwner = findFormatOwner();
            return findFormatOwner != null && findFormatOwner.hasAttribute(4096) ? findFormatOwner.getAlignmentType() : this.parent.getParagraphProps().getAlignmentType();
        }
        return this.defaultValue;
    }

    public int getStartIndex() {
        return this.startIndex;
    }

    public int getLength() {
        return this.length;
    }

    public FontInfo getStyle() {
        // Built once; the third argument is true when a context is present, and defaults are
        // applied right after.
        if (this.style == null) {
            this.style = new FontInfo(this.document, this.data, this.data != null);
            applyDefaultStyle();
        }
        return this.style;
    }

    /**
     * Does not build a style: returns the style's index when one exists, else styleIndex.
     */
    int getStyleId() {
        return this.style != null ? this.style.getIndex() : this.styleIndex;
    }

    FontInfo peekStyle() {
        return this.style;
    }

    void setStyle(FontInfo font) {
        this.style = font;
    }

    private void applyDefaultStyle() {
        // A stored font index wins: the style copies that document font and marks its color
        // inherited, skipping all shape defaults.
        if (this.styleIndex > 0) {
            FontInfo byIndex = this.document.getFontByIndex(this.styleIndex);
            this.style.assign(byIndex, null);
            this.style.getColorInfo().setInherited(true);
            return;
        }
        // With no shape as the paragraph's source, the new style keeps its constructor defaults.
        if (this.parent == null || this.parent.source == null) {
            return;
        }
        if (!(this.parent.source instanceof Shape2)) {
            return;
        }
        Shape2 shape2 = (Shape2) this.parent.source;
        if (shape2 == null || !(shape2 instanceof AnchorShape)) {
            // For shapes other than AnchorShape in the modern format, the owner paragraph
            // element's style is copied whole if writable, or only its color otherwise, before
            // theme fonts and size 11 are set; older formats keep the font name and use size 10.
            if (this.document.getDocument().isModernFormat()) {
                ShapeDefinition findFormatOwner = findFormatOwner();
                FontFlags fontFlags = new FontFlags();
                if (findFormatOwner != null && findFormatOwner != this && findFormatOwner.style != null) {
                    FontInfo fontInfo = findFormatOwner.style;
                    if (fontInfo.isWritable()) {
                        // getStyle returns the field after this method, so the writable
                        // replacement is what callers receive.
                        if (!this.style.isWritable()) {
                            this.style = new CmapEntrySet(this.document, this.data);
                        }
                        this.style.assign(fontInfo, null);
                    } else if (fontInfo.hasProperty(16)) {
                        this.style.setColor(fontInfo.getColorInfo());
                    }
                    // Remembers whether the owner supplied a color, so the theme reference color
                    // below does not override it.
                    fontFlags.setFontColor(fontInfo.hasProperty(16));
                }
                ThemeFontRef fontRef = shape2.textFormat == null ? null : shape2.textFormat.fontRef;
                if (fontRef != null) {
                    RenderContext2 document = shape2.getWorkbook().getDocument();
                    int schemeIndex = 0;
                    // Scheme index is 1 for "major", 2 for "minor" and 0 for no scheme or any
                    // other name.
                    if (fontRef.scheme != null) {
                        switch (themeFontResolver.indexOf(fontRef.scheme)) {
                            case 0:
                                schemeIndex = 1;
                                break;
                            case 1:
                                schemeIndex = 2;
                                break;
                        }
                    }
                    boolean isMajor = "major".equals(fontRef.scheme);
                    document.getFontSettings().themeFonts.select(document.getRegionalSettings().getRegion(), isMajor);
                    this.style.setTypeface("Calibri", fontRef.scheme != null, schemeIndex);
                    if (!fontFlags.getFontColor() && fontRef.color != null) {
                        this.style.setColor(fontRef.color);
                    }
                } else {
                    this.style.setTypeface("Calibri", false, 0);
                }
                this.style.setSizeInPoints(11.0d);
                this.style.resetChanges();
            } else {
                this.style.setTypeface(this.style.getName(), false, 0);
                this.style.setSizeInPoints(10.0d);
            }
        } else {
            // AnchorShape text defaults to bold Tahoma at size 8, raised to 9 in the modern
            // format.
            this.style.setTypeface("Tahoma", true, 0);
            this.style.setSize(8);
            this.style.setBold(true);
            if (this.document.getDocument().isModernFormat()) {
                this.style.setSize(9);
            }
        }
    }

    public CmapEntrySet getWritableStyle() {
        // Unlike getStyle, a new writable style gets no shape defaults, only the stored font when
        // styleIndex is above 0. An existing read-only style is replaced by a writable copy, so
        // holders of the old object no longer share it with this portion.
        if (this.style == null) {
            this.style = new CmapEntrySet(this.document, this.data);
            if (this.styleIndex > 0) {
                this.style.assign(this.document.getFontByIndex(this.styleIndex), null);
            }
        } else if (!this.style.isWritable()) {
            FontInfo font = this.style;
            this.style = new CmapEntrySet(this.document, this.data);
            this.style.assign(font, null);
        }
        return (CmapEntrySet) this.style;
    }

    SpacingValue getSpaceAfter() {
        // Each spacing getter returns null unless the nearest preceding paragraph element has its
        // matching attribute bit set: 2 here, 4 for space before, 1 for line spacing.
        ShapeDefinition findFormatElement = findFormatElement(false);
        if (findFormatElement == null || !findFormatElement.hasAttribute(2)) {
            return null;
        }
        SpacingValue result = new SpacingValue();
        result.value = findFormatElement.spaceAfter;
        result.sizeType = findFormatElement.getSpaceAfterSizeType();
        return result;
    }

    SpacingValue getSpaceBefore() {
        ShapeDefinition findFormatElement = findFormatElement(false);
        if (findFormatElement == null || !findFormatElement.hasAttribute(4)) {
            return null;
        }
        SpacingValue result = new SpacingValue();
        result.value = findFormatElement.spaceBefore;
        result.sizeType = findFormatElement.getSpaceBeforeSizeType();
        return result;
    }

    SpacingValue getLineSpace() {
        ShapeDefinition findFormatElement = findFormatElement(false);
        if (findFormatElement == null || !findFormatElement.hasAttribute(1)) {
            return null;
        }
        SpacingValue result = new SpacingValue();
        result.value = findFormatElement.lineSpacing;
        result.sizeType = findFormatElement.getLineSpaceSizeType();
        return result;
    }

    int getIndentValue() {
        ShapeDefinition findFormatElement = findFormatElement(false);
        // 0 when no paragraph element precedes this portion.
        if (findFormatElement != null) {
            return findFormatElement.getIndentOffset();
        }
        return 0;
    }

    int getIndentSize() {
        ShapeDefinition findFormatElement = findFormatElement(false);
        // 0 when no paragraph element precedes this portion.
        if (findFormatElement != null) {
            return findFormatElement.getIndentWidth();
        }
        return 0;
    }

    ShapeDefinition findFormatElement(boolean adjacentOnly) {
        // A type 1 element answers for itself.
        if (getType() == 1) {
            return (ShapeDefinition) this;
        }
        int findFormatElementIndex = findFormatElementIndex(adjacentOnly);
        if (findFormatElementIndex != -1) {
            return (ShapeDefinition) this.parent.getElementAt(findFormatElementIndex);
        }
        return null;
    }

    // With adjacentOnly, the paragraph element counts only if it directly precedes this portion.
    int findFormatElementIndex(boolean adjacentOnly) {
        // A type 1 element returns its own index; if it is not in the list it falls through to the
        // scan below, which finds no match and returns -1.
        if (getType() == 1) {
            for (int count = this.parent.getCount() - 1; count >= 0; count--) {
                if (this.parent.getElementAt(count) == this) {
                    return count;
                }
            }
        }
        if (this.parent != null) {
            boolean found = false;
            for (int count2 = this.parent.getCount() - 1; count2 >= 0; count2--) {
                if (this.parent.getElementAt(count2) == this) {
                    found = true;
                } else if (found && this.parent.getElementAt(count2).getType() == 1) {
                    if (!adjacentOnly) {
                        return count2;
                    }
                    // adjacentOnly rejects the nearest paragraph element unless the next element
                    // is this portion.
                    if (this.parent.getElementAt(count2 + 1) == this) {
                        return count2;
                    }
                    return -1;
                }
            }
            return -1;
        }
        return -1;
    }

    FormatReference getFormatRef() {
        // Only a paragraph element directly before this portion supplies the format reference.
        ShapeDefinition findFormatElement = findFormatElement(true);
        if (findFormatElement != null) {
            return findFormatElement.formatRef;
        }
        return null;
    }

    /**
     * Shares the style object rather than copying it, so a change through either portion shows in
     * both.
     */
    void copyFormatFrom(TextPortion textPortion) {
        this.style = textPortion.style;
        this.styleIndex = textPortion.styleIndex;
        this.defaultValue = textPortion.defaultValue;
        this.spacing = textPortion.spacing;
    }

    /**
     * Makes a fresh style with the same writability, assigned through iCopyContext; a null source
     * style stays null so this portion builds a default later. styleIndex is not copied.
     */
    void copyStyleFrom(TextPortion textPortion, CopyContext iCopyContext) {
        if (textPortion.style != null) {
            if (textPortion.style.isWritable()) {
                this.style = new CmapEntrySet(this.document, this.data);
                this.style.assign(textPortion.getStyle(), iCopyContext);
            } else {
                this.style = new FontInfo(this.document, this.data, this.data != null);
                this.style.assign(textPortion.getStyle(), iCopyContext);
            }
        } else {
            this.style = null;
        }
        this.spacing = textPortion.spacing;
        this.defaultValue = textPortion.defaultValue;
    }
}
