/*
 * Holds the computed label of one list paragraph: a primary and an alternate slot of label strings
 * and numbering state, plus a character format created when first requested. As a Node2, its run
 * attributes live on the paragraph's list level. The setters write into that level's run-attribute
 * store and throw when the paragraph is in no list. Inherited lookups try, in order, the
 * paragraph's direct value, the default paragraph style's font, the base style's font and the
 * document's first style. getMergedRunAttrs starts from the paragraph's computed run attributes,
 * drops some of them and merges in the level's attributes.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringArrayUtils;

/// <summary>
/// Represents the label of a paragraph in a list.
/// </summary>
public class ListLabel implements Node2 {
    private GlyphRange paragraph;
    private ListFormat2 listFormat;
    private String[] labelStrings;
    private String[] labelStringsAlt;
    private NumberingState labelNumber;
    private CharacterFormat label;
    private NumberingState labelNumberAlt;

    ListLabel(GlyphRange paragraph) {
        this.paragraph = paragraph;
        this.listFormat = paragraph.getNumbering();
    }

    /**
     * Index 0 fills the primary slot; any other index fills the alternate slot.
     */
    final void setLabel(String[] label, NumberingState number, int index) {
        if (index == 0) {
            this.labelStrings = label;
            this.labelNumber = number;
        } else {
            this.labelStringsAlt = label;
            this.labelNumberAlt = number;
        }
    }

    final NumberingState getLabelNumberObject() {
        return labelNumber;
    }

    final NumberingState getLabelNumberAltObject() {
        return labelNumberAlt;
    }

    /// <summary>
    /// Gets the character formatting of the list label.
    /// </summary>
    public CharacterFormat getFont() {
        if (label == null) {
            // The format is created with this label as its owner.
            label = new CharacterFormat(this, paragraph.getDocument());
        }
        return label;
    }

    final boolean hasLabelStrings() {
        return StringArrayUtils.hasItems(labelStrings);
    }

    final boolean hasLabelStringsAlt() {
        return StringArrayUtils.hasItems(labelStringsAlt);
    }

    final String[] getLabelStrings() {
        return labelStrings;
    }

    final String[] getLabelStringsCopy() {
        return labelStrings;
    }

    final String[] getLabelStringsAlt() {
        return labelStringsAlt;
    }

    /// <summary>
    /// Concatenated string of the label.
    /// </summary>
    public String getLabelString() {
        return StringArrayUtils.join(labelStrings);
    }

    /// <summary>
    /// Returns the list number of the label, or 0 if there is none.
    /// </summary>
    public int getLabelValue() {
        return labelNumber == null ? 0 : labelNumber.getNumber();
    }

    final int getRightTabPosition() {
        return labelNumberAlt == null ? 0 : labelNumberAlt.getNumber();
    }

    final String getLabelStringValue() {
        return StringArrayUtils.join(this.labelStrings);
    }

    final String getLabelStringAltValue() {
        return StringArrayUtils.join(this.labelStringsAlt);
    }

    /// <summary>
    /// Returns the trailing character type of the label's list level, or 2 if there is no label number.
    /// </summary>
    final int getTrailingCharacter() {
        return labelNumber == null ? 2 : labelNumber.getListLevel().getTrailingCharacter();
    }

    /**
     * Like getTrailingCharacter, but for the alternate numbering state, also defaulting to 2.
     */
    final int getRightTrailingCharacter() {
        return labelNumberAlt == null ? 2 : labelNumberAlt.getListLevel().getTrailingCharacter();
    }

    final ListItemFormat getListLevel() {
        return listFormat.getListLevel();
    }

    @Override
    @Deprecated
    public Object getDirectRunAttr(int attrId) {
        ListItemFormat level = listFormat.getListLevel();
        if (level != null) {
            return level.getRunAttrStore().get(attrId);
        }

        return null;
    }

    @Override
    @Deprecated
    public Object fetchInheritedRunAttr(int attrId) {
        // Attributes 140, 80 and 300 never take the paragraph's direct value. 60 and 70 skip it
        // when the level's number style is 23. A direct Operand is resolved against the default
        // paragraph style's font.
        if (attrId != 140 && attrId != 80 && attrId != 300) {
            boolean ignoreSection = false;
            if (attrId == 60 || attrId == 70) {
                ListItemFormat level = listFormat.getListLevel();
                ignoreSection = level != null && level.getNumberStyle() == 23;
            }

            if (!ignoreSection) {
                Object directValue = paragraph.getDirectRunAttr(attrId);
                if (directValue != null) {
                    return directValue instanceof Operand ? ((Operand) directValue).resolveInherited(
                            paragraph.getDefaultParaStyle().getFont(), attrId) : directValue;
                }
            }
        }

        // Whenever the default style has a font, its value is returned for any attribute but 140,
        // even if that value is null. The later fallbacks are reached only when there is no such
        // font or the attribute is 140.
        if (paragraph.getDefaultParaStyle().getFont() != null && attrId != 140) {
            return paragraph.getDefaultParaStyle().getFont().getRunAttr(attrId);
        }

        ElementAttributes baseStyle = paragraph.getDocument().getLists().findByName(
                paragraph.getDefaultParaStyle().getBaseStyleName());
        if (baseStyle != null && baseStyle.getFont() != null) {
            return baseStyle.getFont().getRunAttr(attrId);
        }

        return paragraph.getDocument().getLists().getStyleAt(0).getFont().getRunAttr(attrId);
    }

    /// <summary>
    /// Gets a property collection of run format attributes effective for the list label.
    /// </summary>
    final RunProperties2 getMergedRunAttrs(boolean applyDirect, int inheritanceFlags) {
        // 140, 130 and 370 are always removed; 80 and 300 only when applyDirect is false. Bit 8 of
        // inheritanceFlags selects which list level getListInfo returns.
        RunProperties2 runAttrs = paragraph.computeRunAttrs(inheritanceFlags);
        runAttrs.remove(140);
        runAttrs.remove(130);
        runAttrs.remove(370);
        if (!applyDirect) {
            runAttrs.remove(80);
            runAttrs.remove(300);
        }

        ListItemFormat listLevel = paragraph.getListInfo((inheritanceFlags & 8) != 0);
        if (listLevel != null) {
            if (listLevel.getNumberStyle() == 23) {
                runAttrs.remove(70);
                runAttrs.remove(60);
            }

            // When the level has attribute 50, the style returned by getByStyleId(0, false) copies
            // into runAttrs through copyTo with 190.
            if (listLevel.getRunAttrStore().contains(50)) {
                ElementAttributes style = paragraph.getDocument().getLists().getByStyleId(0, false);
                if (style != null) {
                    style.getRunAttrStore().copyTo(runAttrs, 190);
                }
            }

            if (applyDirect) {
                // The level's own attributes are merged last, and only when applyDirect is true.
                listLevel.getRunAttrStore().mergeAllInto(runAttrs);
            }
        }

        return runAttrs;
    }

    @Override
    @Deprecated
    public void setRunAttr(int attrId, Object value) {
        // The value is written into the store of the level that listFormat.getListLevel() returns.
        ListItemFormat level = listFormat.getListLevel();
        if (level != null) {
            level.getRunAttrStore().setValue(attrId, value);
        } else {
            throwDirectAttrError();
        }
    }

    @Override
    @Deprecated
    public void removeRunAttr(int attrId) {
        ListItemFormat level = listFormat.getListLevel();
        if (level != null) {
            level.getRunAttrStore().remove(attrId);
        } else {
            throwDirectAttrError();
        }
    }

    @Override
    @Deprecated
    public void clearRunAttrs() {
        ListItemFormat level = listFormat.getListLevel();
        if (level != null) {
            level.getRunAttrStore().clearRunAttrs();
        } else {
            throwDirectAttrError();
        }
    }

    /**
     * Shared failure of the three setters when the paragraph has no list level.
     */
    private static void throwDirectAttrError() {
        throw new IllegalStateException(
                "Cannot change direct attributes on a list label. Paragraph doesn\'t belong to a list.");
    }

}
