/*
 * Describes one numbered list by its id, the list style it draws from and a list of per-level
 * overrides. The style is resolved lazily from the document through styleListId, so a definition
 * built from only a document and an id gets its style on first use. Start numbers and level
 * formats are looked up first among the overrides and fall back to the style's levels. Equality
 * compares styles, their levels and the overrides, while ordering uses listId alone.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ComparisonContext;

/**
 * Represents a defined list formatting.
 */
public class ListDefinition implements Cloneable, Comparable {

    private DrawingDocument document;
    /**
     * Sole key for compareTo; copyWith and setListId replace it.
     */
    private int listId;
    /**
     * Index used to fetch the list style from the document's fields when listStyle is not set.
     */
    private int styleListId;
    /**
     * Cached style, null until getListStyle resolves it; copyWith resets it on the copy.
     */
    private ListStyle listStyle;
    /**
     * Per-level overrides searched by findOverride and getLevelFor.
     */
    private LevelList levels = new LevelList();

    ListDefinition(DrawingDocument doc, int id) {
        document = doc;
        listId = id;
    }

    /**
     * A null style throws NullPointerException at the first call on it, since the document and
     * styleListId are read from it.
     */
    ListDefinition(ListStyle style, int id) {
        listStyle = style;
        document = listStyle.getDocument();
        styleListId = listStyle.getListId();
        listId = id;
    }

    /**
     * memberwiseClone copies fields shallowly, so the clone would share the LevelList; a new list
     * is filled with each override copied for doc, and listStyle is cleared so the clone resolves
     * its style from doc through the copied styleListId.
     */
    final ListDefinition copyWith(DrawingDocument doc, int newListId) {
        ListDefinition clone = (ListDefinition) memberwiseClone();
        clone.document = doc;
        clone.listId = newListId;
        clone.listStyle = null;
        clone.levels = new LevelList();
        for (ListLevelInfo levelInfo : (Iterable<ListLevelInfo>) levels) {
            Adapters.add(clone.levels, levelInfo.copyFor(doc));
        }
        return clone;
    }

    @Override
    public boolean equals(Object arg) {
        if (Adapters.referenceEquals(null, arg))
            return false;
        if (Adapters.referenceEquals(this, arg))
            return true;
        // Exact class match, so an instance of a subclass never equals a ListDefinition.
        if (ListDefinition.class != arg.getClass())
            return false;
        ListDefinition other = (ListDefinition) arg;
        return isEquivalentTo(other, new ComparisonContext());
    }

    final boolean isEquivalentTo(ListDefinition list, ComparisonContext comparer) {
        if (list == null)
            return false;

        // Both sides resolve their styles lazily here, which may look them up in their documents.
        ListStyle a = getListStyle();
        ListStyle b = list.getListStyle();

        boolean stylesAreEqual;
        // Styles match only when level number, level count and both style kind flags agree, the
        // style entries agree, and each level agrees in order; the first difference ends the
        // check.
        if (b == null)
            stylesAreEqual = false;
        else if (a.getLevelNumber() != b.getLevelNumber())
            stylesAreEqual = false;
        else if (a.getLevels().getCount() != b.getLevels().getCount())
            stylesAreEqual = false;
        else if (a.isListStyleDefinition() != b.isListStyleDefinition())
            stylesAreEqual = false;
        else if (a.isListStyleReference() != b.isListStyleReference())
            stylesAreEqual = false;
        else {
            Style styleEntry;
            // When a has no style entry this step passes without consulting b's entry; otherwise
            // b's entry must be equivalent to a's.
            if ((styleEntry = a.findStyleEntry()) == null || styleEntry.isEquivalentTo(b.findStyleEntry(), comparer)) {
                stylesAreEqual = true;
                for (int i = 0; i < a.getLevels().getCount(); i++) {
                    if (!a.getLevels().getLevel(i).isEquivalentTo(b.getLevels().getLevel(i), comparer)) {
                        stylesAreEqual = false;
                        break;
                    }
                }
            } else
                stylesAreEqual = false;
        }

        if (stylesAreEqual == false)
            return false;

        // Matching styles are not enough: the override lists must match as well.
        if (!levels.isSameAs(list.levels, comparer))
            return false;

        return true;
    }

    final void setListId(int newId) {
        listId = newId;
    }

    final void setStyleListId(int newId) {
        styleListId = newId;
    }

    final LevelList getLevelList() {
        return levels;
    }

    public int getListId() {
        return listId;
    }

    public DrawingDocument getDocument() {
        return document;
    }

    /**
     * Goes through the style's definition; getStartAt instead uses this style's own levels when
     * the definition is a list-style definition.
     */
    public LevelCollection getLevelCollection() {
        return getListStyle().getDefinition().getLevels();
    }

    final ListStyle getListStyle() {
        // Resolved once; later calls reuse the cached style without another lookup.
        if (listStyle == null) {
            FieldResolver fieldResolver = document.getFields();
            listStyle = fieldResolver.getStyleAt(styleListId);
        }
        return listStyle;
    }

    public boolean isListStyleDefinition() {
        return getListStyle().isListStyleDefinition();
    }

    public boolean isListStyleReference() {
        return getListStyle().isListStyleReference();
    }

    public Style getStyle() {
        // Style index 12 yields null instead of a style entry.
        if (getListStyle().getStyleIndex() != 12)
            return getListStyle().findStyleEntry();
        return null;
    }

    final int getStyleListId() {
        return styleListId;
    }

    /**
     * Returns the first override whose level index matches and whose isLegal is set; null when
     * none does.
     */
    private ListLevelInfo findOverride(int levelIndex) {
        for (ListLevelInfo levelInfo : (Iterable<ListLevelInfo>) levels) {
            if (levelInfo.getLevelProps().getLevelIndex() == levelIndex && levelInfo.isLegal)
                return levelInfo;
        }
        return null;
    }

    final boolean hasOverride(int level) {
        if (findOverride(level) != null)
            return true;
        return false;
    }

    /**
     * Returns the start number of the given level.
     */
    final int getStartAt(int levelIndex) {
        // Example: an override for level 2 with noRestart false returns its own start field, and
        // with noRestart true its level properties' start; isLegal is already true here, since
        // findOverride only returns such overrides.
        ListLevelInfo levelInfo = findOverride(levelIndex);
        if (levelInfo != null) {
            if (levelInfo.isLegal && levelInfo.noRestart)
                return levelInfo.getLevelProps().getStartAt();
            else
                return levelInfo.start;
        } else {
            // With no override, this style's own levels are used when the definition is a
            // list-style definition, otherwise the definition's levels; getClampedLevel then
            // supplies the level for the index.
            ListStyle style = getListStyle().getDefinition();
            LevelCollection levels = style.isListStyleDefinition() ?
                    getListStyle().getLevels() : style.getLevels();
            ListLevel level = levels.getClampedLevel(levelIndex);
            return level.getStartAt();
        }
    }

    final ListLevel getLevelFor(int levelIndex) {
        ListLevelInfo levelInfo = null;
        // Unlike findOverride, this matches on noRestart rather than isLegal, so one override can
        // affect getStartAt but not getLevelFor, or the reverse.
        for (ListLevelInfo item : (Iterable<ListLevelInfo>) levels) {
            if (item.getLevelProps().getLevelIndex() == levelIndex && item.noRestart) {
                levelInfo = item;
                break;
            }
        }
        if (levelInfo != null)
            return levelInfo.getLevelProps();
        else
            return getLevelCollection().getClampedLevel(levelIndex);
    }

    /**
     * Compares the level collections reached through each style's definition: counts first, then
     * each pair with isSameDefinition, stopping at the first mismatch.
     */
    static boolean haveSameLevelFormats(ListDefinition listA, ListDefinition listB) {
        boolean isEqual = true;
        if (listA.getLevelCollection().getCount() != listB.getLevelCollection().getCount())
            return false;
        for (int i = 0; i < listA.getLevelCollection().getCount(); i++) {
            if (!ListLevel.isSameDefinition(listA.getLevelCollection().getLevel(i), listB.getLevelCollection().getLevel(i))) {
                isEqual = false;
                break;
            }
        }
        return isEqual;
    }

    @Override
    public int compareTo(Object obj) {
        // Orders by listId only; an argument that is not a ListDefinition throws
        // ClassCastException.
        return Adapters.compare(this.getListId(), ((ListDefinition) obj).getListId());
    }

    protected Object memberwiseClone() {
        try {
            // The class implements Cloneable, so this shallow copy does not throw; the catch only
            // satisfies the checked exception.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
