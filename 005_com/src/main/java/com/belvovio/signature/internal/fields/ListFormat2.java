/*
 * Reads and changes which list and level a paragraph belongs to. The list ID is stored in
 * paragraph attribute 1120 and the level in 1110, and lists are resolved through the document's
 * ListCollection. The level object for the direct values and the one for the effective values are
 * cached separately, and every setter clears the cache it affects. Effective values are read with
 * getParaAttr(…, 1) when the paragraph is a GlyphRange; otherwise the direct values are used.
 * Assigning a list also rebases a direct attribute 1160 by the new level's indents.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

public class ListFormat2 {
    private ListCollection listCollection;
    private Node2 parentNode;
    private ParagraphElement paragraphProps;
    private ListItemFormat cachedListLevel;
    private ListItemFormat cachedEffectiveListLevel;

    ListFormat2(ParagraphElement para, Node2 parent, ListCollection lists) {
        paragraphProps = para;
        parentNode = parent;
        listCollection = lists;
    }

    /// <summary>
    /// Removes the paragraph from its list.
    /// </summary>
    public void removeNumbers() {
        setList(null);
        cachedListLevel = null;
    }

    /// <summary>
    /// Gets or sets the list level number of the paragraph.
    /// </summary>
    public int getListLevelNumber() {
        // If fetchParaAttr returns null, unboxing throws NullPointerException.
        return (Integer) paragraphProps.fetchParaAttr(1110);
    }

    public void setListLevelNumber(int value) {
        paragraphProps.setParaAttr(1110, value);
        cachedListLevel = null;
        cachedEffectiveListLevel = null;
    }

    final int getEffectiveLevelNumber() {
        GlyphRange para = Adapters.safeCast(paragraphProps, GlyphRange.class);
        if (para != null) {
            return (Integer) para.getParaAttr(1110, 1);
        }
        return getListLevelNumber();
    }

    /// <summary>
    /// Gets or sets the list currently used by the paragraph.
    /// </summary>
    public ListDocument getList() {
        int listId = getListId();
        // 0 means the paragraph is in no list. Any other ID goes through the clamped lookup, so it
        // always yields some list.
        return listId != 0 ? listCollection.getListByIndexClamped(listId) : null;
    }

    /**
     * Passing null clears both the list ID and the level. A real list must belong to the same
     * document and must not be a list-style definition. The level number is kept.
     */
    public void setList(ListDocument value) {
        if (value == null) {
            setListId(0);
            setListLevelNumber(0);
        } else {
            if (value.getDocument() != listCollection.getDocument()) {
                throw new IllegalArgumentException("The list belongs to a different document.");
            }

            if (value.isListStyleDefinition()) {
                throw new IllegalArgumentException("The list is a definition of a list style.");
            }

            setListId(value.getListId());
        }

        cachedListLevel = null;
    }

    final ListDocument getEffectiveList() {
        GlyphRange para = Adapters.safeCast(paragraphProps, GlyphRange.class);
        int listId = para != null ? ((Integer) para.getParaAttr(1120, 1)).intValue() : getListId();
        return listId != 0 ? listCollection.getListByIndexClamped(listId) : null;
    }

    /// <summary>
    /// Gets the list level applied to this paragraph, or null if the paragraph is not in a list.
    /// </summary>
    public ListItemFormat getListLevel() {
        try {
            if (cachedListLevel == null) {
                ListDocument list = getList();
                ListItemFormat tempVar = list != null ? list.getListLevel(getListLevelNumber()) : null;
                // The cache holds a new ListItemFormat built from the list's level and parentNode,
                // not the list's own level object.
                cachedListLevel = tempVar != null ? new ListItemFormat(tempVar, parentNode) : null;
            }

            return cachedListLevel;
        } catch (Exception e) {
            // Any failure while resolving is rethrown as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    final ListItemFormat getEffectiveListLevel() {
        if (cachedEffectiveListLevel == null) {
            ListDocument list = getEffectiveList();
            ListItemFormat tempVar = list != null ? list.getListLevel(getEffectiveLevelNumber()) : null;
            cachedEffectiveListLevel = tempVar != null ? new ListItemFormat(tempVar, parentNode) : null;
        }

        return cachedEffectiveListLevel;
    }

    final int getListId() {
        return (Integer) paragraphProps.fetchParaAttr(1120);
    }

    private void setListId(int value) {
        paragraphProps.setParaAttr(1120, value);
        // The caches are cleared before getListLevel is called below, so the lookup uses the new
        // ID.
        cachedListLevel = null;
        cachedEffectiveListLevel = null;

        // A direct value of 0 is removed. Any other value is shifted by the level's left and
        // first-line indents: 200 with 720 and -360 gives 560.
        if (value != 0 && paragraphProps.getDirectParaAttr(1160) != null && getListLevel() != null) {
            int indentValue = ((Integer) paragraphProps.getDirectParaAttr(1160)).intValue();
            if (indentValue == 0) {
                paragraphProps.removeParaAttr(1160);
                return;
            }

            indentValue += getListLevel().getTabs().getLeftIndent() + getListLevel().getTabs().getFirstLineIndent();
            paragraphProps.setParaAttr(1160, indentValue);
        }
    }

}
