/*
 * Keeps a document's lists, list styles and picture-bullet shapes in insertion order, and finds
 * lists by ID through a map from list ID to one-based position in the lists array. Lists enter
 * either directly (registerList, addNewList) or by copying from another collection. When copying,
 * copyListInternal records source-to-target IDs in a ConversionState, so later requests for the
 * same source list, style or picture bullet reuse the earlier result. removeList and renumberLists
 * rebuild the position map so it matches the array again. The class also maps paragraph formats to
 * list levels and adjusts tab stops and indents for list overrides.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.DefaultComparer;
import com.belvovio.signature.internal.pdf.IntToIntMap;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.ArrayList;
import java.util.Iterator;

public class ListCollection implements Cloneable, Iterable<ListDocument> {
    private ArrayList lists = new ArrayList();
    private ArrayList listStyles = new ArrayList();
    private ArrayList pictureBullets = new ArrayList();
    /**
     * Highest list ID handed out so far; 0 means it has not been computed yet, so the next
     * nextListId call first scans the lists for it.
     */
    private int maxListId;
    /**
     * Highest style ID handed out so far; 0 makes the next nextStyleId call first scan the styles
     * for it.
     */
    private int maxStyleId;
    // Maps a list ID to the one-based position of the list in lists.
    private IntToIntMap listIdIndex = new IntToIntMap();
    private DrawingDocument document;
    private Object tag;

    ListCollection(DrawingDocument document) {
        this.document = document;
    }

    @Override
    public Iterator iterator() {
        return lists.iterator();
    }

    public ListDocument getList(int index) {
        return ShapeUtils.getList(this, index);
    }

    /// <summary>
    /// Adds a copy of the given list to this collection and returns the copy.
    /// </summary>
    /// <param name="srcList">A source list. This argument must not be null.</param>
    public ListDocument addList(ListDocument srcList) {
        return addListCopy(srcList, true);
    }

    /**
     * There are three paths. For another document with conversion, the list is copied through
     * copyListInternal with a fresh ConversionState in which only the source style is pre-mapped.
     * For another document without conversion, an equivalent list already here is returned as it
     * is. Otherwise the list and its style entry are copied under new IDs and linked to each
     * other. Only the copy paths reach the style-index assignment at the end; the early return
     * skips it.
     */
    final ListDocument addListCopy(ListDocument srcList, boolean useConversion) {
        if (srcList == null) {
            throw new NullPointerException("srcList");
        }

        boolean sameDocument = getDocument() == srcList.getDocument();
        ListDocument list = null;
        if (!sameDocument && useConversion) {
            ConversionState cstate = new ConversionState(srcList.getDocument(), getDocument(), 0);
            cstate.mapStyleListId(srcList.getStyleListId());
            // copyListInternal returns 0 when the source ID is unknown, and
            // getListByIndexClamped(0) then falls back to the first list here.
            list = getListByIndexClamped(copyListInternal(cstate, srcList.getListId(), false));
        } else {
            if (!sameDocument) {
                ListDocument existing = findEquivalentList(srcList);
                if (existing != null) {
                    return existing;
                }
            }

            list = srcList.copyForDocument(document, nextListId());
            registerList(list);

            ListStyle styleCopy = srcList.getStyleEntry().copyWithDocument(getDocument(), nextStyleId());
            registerListStyle(styleCopy);
            list.setStyleListId(styleCopy.getListId());
        }
        list.getStyleEntry().setStyleIndex(4095);
        return list;
    }

    /// <summary>
    /// Returns a list by its list ID, or null if no list has that ID.
    /// </summary>
    public ListDocument getListByListId(int listId) {
        int tempVar = this.listIdIndex.get(listId);
        // The map stores one-based positions: a list ID mapped to 3 gives index 2, and an unmapped
        // ID gives -1, which returns null.
        int index = IntToIntMap.isMissing(tempVar) ? -1 : tempVar - 1;
        if (index < 0 || index >= getCount()) {
            return null;
        }

        return getListAt(index);
    }

    /// <summary>
    /// Returns a list by its list ID, falling back to a clamped position. Always returns a list.
    /// </summary>
    final ListDocument getListByIndexClamped(int listId) {
        // An empty collection first gets a list built from template 2, so the method always has
        // something to return.
        if (getCount() == 0) {
            addNewList(2);
        }

        // An unmapped ID is treated as a one-based position and then clamped. With 3 lists, ID 10
        // gives index 9, which is clamped to 2; ID 0 gives -1, which is clamped to 0.
        int index = IntToIntMap.isMissing(this.listIdIndex.get(listId)) ? listId - 1 :
                this.listIdIndex.get(listId) - 1;
        if (index < 0) {
            index = 0;
        } else if (index >= getCount()) {
            index = getCount() - 1;
        }

        return getListAt(index);
    }

    final ListDocument getResolvedList(int listId) {
        ListDocument list = getListByIndexClamped(listId);
        // A list that only references a list style is swapped for the list that its style defines.
        if (list.isListStyleReference()) {
            list = list.getStyle().getList();
        }

        return list;
    }

    /**
     * The style is created and registered first, under the next style ID, so the new list can
     * point at it before the list itself is registered.
     */
    final ListDocument addNewList(int listTemplate) {
        ListStyle style = createListStyle(listTemplate, nextStyleId());
        ListDocument list = new ListDocument(document, nextListId());
        list.setStyleListId(style.getListId());

        registerList(list);
        return list;
    }

    private ListStyle createListStyle(int listTemplate, int listId) {
        ListStyle style = new ListStyle(document, listId, listTemplate, listId);
        registerListStyle(style);
        return style;
    }

    final void registerList(ListDocument list) {
        if (list != null) {
            list.getDocument();
            getDocument();
        }

        // A list whose ID is already mapped is ignored, so for any ID the first registered list
        // wins.
        if (listIdIndex.containsKey(list.getListId())) {
            return;
        }

        Adapters.addItem(lists, list);
        // The size after the append is the new list's one-based position.
        listIdIndex.add(list.getListId(), lists.size());
    }

    final void registerListStyle(ListStyle style) {
        if (style != null) {
            getDocument();
        }
        // Styles are not checked for duplicate IDs; lookups by ID scan the styles in order and
        // take the first match.
        Adapters.addItem(listStyles, style);
    }

    final ListStyle getListStyle(int index) {
        return (ListStyle) listStyles.get(index);
    }

    final ListStyle findListStyleById(int styleId) {
        int index = indexOfListStyle(styleId);
        if (index != -1) {
            return (ListStyle) listStyles.get(index);
        } else {
            return null;
        }
    }

    /**
     * An unknown ID falls back to the first existing style. A style is created under the requested
     * ID, from template 2, only when there are no styles at all.
     */
    final ListStyle getOrCreateListStyle(int styleId) {
        int index = indexOfListStyle(styleId);
        if (index >= 0) {
            return getListStyle(index);
        }

        if (listStyles.size() > 0) {
            return getListStyle(0);
        }

        return createListStyle(2, styleId);
    }

    final int indexOfListStyle(int listId) {
        for (int i = 0; i < listStyles.size(); i++) {
            ListStyle style = getListStyle(i);
            if (style.getListId() == listId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The clone starts as a shallow copy, so the ID counters and the tag carry over. The document,
     * the position map and all three arrays are then replaced, so the clone shares no container
     * with this collection. Lists and styles keep their IDs. coll.document is set first because
     * registerList and addPictureBullet's ownership check read it.
     */
    final ListCollection deepClone(DrawingDocument sourceDocument, CloneOptions options) {
        ListCollection coll = (ListCollection) memberwiseClone();
        coll.document = sourceDocument;
        coll.listIdIndex = new IntToIntMap();
        coll.lists = new ArrayList();
        for (ListDocument list : (ArrayList<ListDocument>) lists) {
            ListDocument clone = list.copyForDocument(sourceDocument, list.getListId());
            coll.registerList(clone);
        }
        coll.listStyles = new ArrayList();
        for (ListStyle style : (ArrayList<ListStyle>) listStyles) {
            ListStyle clone = style.copyWithDocument(sourceDocument, style.getListId());
            coll.registerListStyle(clone);
        }
        coll.pictureBullets = new ArrayList();
        for (ShapeDefinition shape : (ArrayList<ShapeDefinition>) pictureBullets) {
            // Picture bullets are deep-cloned with the given options and attached to the new
            // document before being added.
            ShapeDefinition shapeCopy = (ShapeDefinition) shape.cloneNode(true, options);
            shapeCopy.setParentContainer(sourceDocument);
            coll.addPictureBullet(shapeCopy);
        }

        return coll;
    }

    final int copyListForContext(ConversionState cstate, int listId) {
        return copyListInternal(cstate, listId, true);
    }

    /**
     * Draws IDs from IdGenerator until it gets one that is nonzero and not used by any style here.
     */
    final int nextFreeListId() {
        int curId;
        do {
            curId = IdGenerator.nextId();
        } while (curId == 0 || findListStyleById(curId) != null);

        return curId;
    }

    /**
     * Returns the target list ID for a source list ID, or 0 when the source list does not exist.
     * An ID that is already mapped is returned at once. A list is copied at most once per
     * ConversionState; its style and its picture bullets are likewise mapped so that they are
     * reused.
     */
    private int copyListInternal(ConversionState cstate, int listId, boolean allowStyles) {
        int targetListId = cstate.getListIdMap().get(listId);
        if (!IntToIntMap.isMissing(targetListId)) {
            return targetListId;
        }

        ListDocument srcList = cstate.getSourceLists().getListByListId(listId);
        if (srcList == null) {
            return 0;
        }

        ListDocument targetList = null;
        ListStyle targetStyle = null;

        // When the source style is mapped in cstate, an equivalent list already here is reused,
        // unless that list's own style ID is itself a key of the style map.
        if (cstate.hasStyleMapping(srcList.getStyleListId())) {
            targetList = findEquivalentList(srcList);
            if (targetList != null && !cstate.getStyleIdMap().containsKey(targetList.getStyleListId())) {
                cstate.getListIdMap().add(listId, targetList.getListId());
                return targetList.getListId();
            }
        }

        targetList = srcList.copyForDocument(document, nextListId());
        registerList(targetList);
        // The list mapping is recorded as soon as the copy is registered, before any of the style
        // handling below.
        cstate.getListIdMap().add(listId, targetList.getListId());

        // A source style that was already mapped is linked without copying it again, and the
        // levels are left as the list copy brought them.
        int targetStyleId = cstate.getStyleIdMap().get(srcList.getStyleListId());
        if (!IntToIntMap.isMissing(targetStyleId)) {
            targetList.setStyleListId(targetStyleId);
            return targetList.getListId();
        }

        targetStyle = findListStyleById(srcList.getStyleListId());
        if (targetStyle != null && cstate.hasStyleMapping(srcList.getStyleListId())) {
            targetList.setStyleListId(targetStyle.getListId());
            return targetList.getListId();
        }

        ListStyle srcStyle = srcList.getStyleEntry();
        // A source style whose ID is free here keeps that ID, for example 5 stays 5. If a style 5
        // already exists, the copy gets a new ID from nextFreeListId.
        int styleId = targetStyle == null ? srcStyle.getListId() : nextFreeListId();
        targetStyle = srcStyle.copyWithDocument(document, styleId);
        registerListStyle(targetStyle);

        targetList.setStyleListId(targetStyle.getListId());
        cstate.getStyleIdMap().add(srcList.getStyleListId(), targetList.getStyleListId());
        if (allowStyles && srcList.getStyle() != null) {
            ElementAttributes style = cstate.getStyleMapper().importStyle(cstate, srcList.getStyle());
            // For a list-style definition whose paragraph style was not yet mapped by style ID,
            // the list takes its style ID from the imported style's list, the style map is updated
            // to match, and level copying is skipped.
            if (srcStyle.isListStyleDefinition() &&
                IntToIntMap.isMissing(cstate.getStyleRefMap().get(srcList.getStyle().getStyleId()))) {
                targetList.setStyleListId(style.getList().getStyleListId());
                cstate.getStyleIdMap().set(srcList.getStyleListId(), targetList.getStyleListId());
                return targetList.getListId();
            }

            targetStyle.setStyleIndex(style.getStyleId());
        }

        ListLevelCollection sourceLevels = srcStyle.getLevels();
        ListLevelCollection targetLevels = targetStyle.getLevels();
        for (int i = 0; i < sourceLevels.getCount(); i++) {
            ListItemFormat sourceLevel = sourceLevels.getLevel(i);
            ListItemFormat targetLevel = targetLevels.getLevel(i);

            if (sourceLevel.getStyle() != null) {
                ElementAttributes style = sourceLevel.getStyle();
                // Only level styles of type 1 are imported; any other type leaves the target level
                // with a null style.
                if (style.getType() == 1) {
                    style = cstate.getDocument().getLists().importStyle(cstate, sourceLevel.getStyle());
                } else {
                    style = null;
                }

                targetLevel.setStyle(style);
            }

            if (sourceLevel.hasDefinition()) {
                // Each source picture bullet is imported once per ConversionState; later levels
                // with the same definition index reuse the mapped index.
                int definitionIndex = cstate.getNumberingIdMap().get(sourceLevel.getDefinitionIndex());
                if (!IntToIntMap.isMissing(definitionIndex)) {
                    targetLevel.setDefinitionIndex(definitionIndex);
                    continue;
                }

                ShapeDefinition shape = sourceLevel.getListDefinition();
                ShapeDefinition newShape = (ShapeDefinition) cstate.getDocument().importNode(shape, true);
                // The imported shape goes into the target collection of cstate, and the value
                // addPictureBullet returns becomes the level's definition index.
                targetLevel.setDefinitionIndex(cstate.getTargetLists().addPictureBullet(newShape));
                cstate.getNumberingIdMap().add(sourceLevel.getDefinitionIndex(), targetLevel.getDefinitionIndex());
            }
        }

        return targetList.getListId();
    }

    /**
     * With styles 3 and 8 and a counter still at 0, the first call scans, returns 9, and the next
     * call returns 10. An empty collection starts at 1.
     */
    final int nextStyleId() {
        if (maxStyleId == 0) {
            for (ListStyle style : (ArrayList<ListStyle>) listStyles) {
                maxStyleId = Math.max(maxStyleId, style.getListId());
            }
        }
        return ++maxStyleId;
    }

    final int nextListId() {
        if (maxListId == 0) {
            for (ListDocument list : (ArrayList<ListDocument>) lists) {
                maxListId = Math.max(maxListId, list.getListId());
            }
        }
        return ++maxListId;
    }

    /**
     * A list counts as equivalent when it shares the style list ID and its level list is equal
     * under DefaultComparer; the first such list is returned.
     */
    private ListDocument findEquivalentList(ListDocument srcList) {
        for (ListDocument list : (ArrayList<ListDocument>) lists) {
            if (list.getStyleListId() == srcList.getStyleListId()) {
                LevelList levels1 = list.getLevelList();
                LevelList levels2 = srcList.getLevelList();
                if (levels1.isEqual(levels2, new DefaultComparer())) {
                    return list;
                }
            }
        }

        return null;
    }

    /// <summary> 
    /// Gets the number of elements contained in the ListCollection.
    /// </summary> 
    public int getCount() {
        return lists.size();
    }

    /// <summary> 
    /// Gets the list at the specified position.
    /// </summary>
    public ListDocument getListAt(int listIndex) {
        return (ListDocument) lists.get(listIndex);
    }

    /// <summary>
    /// Returns the first list that uses the specified list style name.
    /// </summary>
    /// <param name="name">A list style name.</param>
    /// <returns>A list, or null if the list is not found</returns>
    final ListDocument getListByStyleName(String name) {
        // A null or blank name returns null without scanning the styles.
        if (!StringHelper2.hasText(name)) {
            return null;
        }

        // Names are matched ignoring case, and only the first matching style is checked. If no
        // list uses that style, an IllegalStateException is thrown instead of trying later styles.
        for (ListStyle style : (ArrayList<ListStyle>) listStyles) {
            if (StringHelper2.equalsIgnoreCase(style.getName(), name)) {
                for (ListDocument list : (ArrayList<ListDocument>) lists) {
                    if (list.getStyleListId() == style.getListId()) {
                        return list;
                    }
                }

                throw new IllegalStateException("ListCollection has invalid state.");
            }
        }

        return null;
    }

    /// <summary>
    /// Returns the parent document.
    /// </summary>
    public DrawingDocument getDocument() {
        return document;
    }

    final int getListStyleCount() {
        return listStyles.size();
    }

    final int getPictureBulletCount() {
        return pictureBullets.size();
    }

    final Object getTag() {
        return tag;
    }

    final void setTag(Object value) {
        tag = value;
    }

    final IntToIntMap getListIdIndex() {
        return listIdIndex;
    }

    final ArrayList getListStyles() {
        return this.listStyles;
    }

    /**
     * The shape must be non-null, must have no parent node and must be owned by this collection's
     * document. It is marked as referenced before it is appended.
     */
    final int addPictureBullet(ShapeDefinition shape) {
        if (shape == null) {
            throw new NullPointerException("shape");
        }

        if (shape.getParentNode() != null) {
            throw new IllegalArgumentException("The picture bullet shape must have no parent node.");
        }

        if (shape.getOwnerContainer() != document) {
            throw new IllegalArgumentException("The picture bullet shape must belong to this document.");
        }

        shape.setReferenced(true);
        return Adapters.addItem(pictureBullets, shape);
    }

    final ShapeDefinition getPictureBullet(int index) {
        return (ShapeDefinition) pictureBullets.get(index);
    }

    final void setPictureBullet(int index, ShapeDefinition shape) {
        // An index equal to the size appends. A larger index reaches ArrayList.set, which throws
        // IndexOutOfBoundsException.
        if (pictureBullets.size() == index) {
            Adapters.addItem(pictureBullets, shape);
            return;
        }
        pictureBullets.set(index, shape);
    }

    /**
     * When spec resolves to a list level, the parent's tab differences are applied to that level's
     * tabs. Otherwise, when spec has a list override, the parent's indents are zeroed and its tab
     * stops are rewritten.
     */
    final void applyListOverride(ParagraphFormat spec, ParagraphFormat parentSpec) {
        ListItemFormat listFormat = getListFormatOf(spec, 0);
        if (listFormat != null) {
            // overrideSpec is the same object as parentSpec, so a tab added below lands in
            // parentSpec before applyDifference reads it.
            ParagraphFormat overrideSpec = parentSpec;
            if (parentSpec.contains(1140)) {
                TabStops tabStopsToExclude = new TabStops();
                for (int i = 0; i < overrideSpec.getTabStops().getCount(); i++) {
                    if (overrideSpec.getTabStops().getTabStop(i).getAlignment() == 7) {
                        tabStopsToExclude.addTabStop(overrideSpec.getTabStops().getTabStop(i).copy());
                    }
                }

                // At most one alignment-7 stop is added: at the first alignment-6 stop whose twips
                // position has no alignment-7 stop yet.
                for (int i = 0; i < overrideSpec.getTabStops().getCount(); i++) {
                    if (overrideSpec.getTabStops().getTabStop(i).getAlignment() == 6 &&
                        tabStopsToExclude.getTabStopByKey(overrideSpec.getTabStops().getTabStop(i).getPositionTwips()) ==
                        null) {
                        overrideSpec.getTabStops().addTabStop(
                                new TabStop2(overrideSpec.getTabStops().getTabStop(i).getPosition(), 7,
                                    0));
                        break;
                    }
                }
            }

            listFormat.getTabs().applyDifference(parentSpec);
            return;
        }

        if (spec.hasListOverride()) {
            parentSpec.setLeftIndentValue(0);
            parentSpec.setFirstLineIndentValue(0);
            if (parentSpec.contains(1140)) {
                for (int i = 0; i < parentSpec.getTabStops().getCount(); i++) {
                    TabStop2 tab = parentSpec.getTabStops().getTabStop(i);
                    if (tab.getAlignment() == 6) {
                        tab.setAlignment(7);
                    }
                }

                parentSpec.getTabStops().removeRedundantClearTabs();
            }
        }
    }

    final ListItemFormat getListFormatOf(ParagraphFormat format) {
        return getListFormatOf(format, 0);
    }

    /**
     * The value of attribute 1120 is taken as the list ID, and 0 or null means the paragraph is in
     * no list. The level comes from attribute 1110 and defaults to 0. The list is resolved through
     * style references.
     */
    final ListItemFormat getListFormatOf(ParagraphFormat spec, int entryIndex) {
        Object value = spec.getItem(1120, entryIndex);
        if (value == null) {
            return null;
        }

        if (((Integer) value).intValue() == 0) {
            return null;
        }

        ListDocument list = getResolvedList((Integer) value);
        value = spec.getItem(1110, entryIndex);
        int level = value != null ? ((Integer) value).intValue() : 0;
        return list.getListLevel(level);
    }

    /**
     * The old list's style entry is dropped from the document's own collection. Its ID is then
     * pointed at the inheriting list's position. That position is read after removeList has
     * shifted the map, so it matches the shortened array.
     */
    final void replaceList(ListDocument inheritFromList, ListDocument oldList) {
        if (inheritFromList.getListId() == oldList.getListId()) {
            return;
        }

        ListCollection fields = getDocument().getFields();
        fields.listStyles.remove(oldList.getStyleEntry());
        removeList(oldList.getListId());
        listIdIndex.set(oldList.getListId(), listIdIndex.get(inheritFromList.getListId()));
    }

    /**
     * The map is rebuilt with every position after the removed one shifted down by one. For
     * example, {A:1, B:2, C:3} minus B becomes {A:1, C:2}, and lists loses index 1. An unmapped ID
     * throws before anything changes.
     */
    final void removeList(int listId) {
        IntToIntMap index = new IntToIntMap(this.listIdIndex.getCount() - 1);
        int removedPosition = this.listIdIndex.get(listId);
        if (IntToIntMap.isMissing(removedPosition)) {
            throw new IllegalArgumentException("Parameter name: listId");
        }

        this.listIdIndex.remove(listId);

        IntToIntMap.Cursor iter = this.listIdIndex.getEntries();
        while (iter.moveNext()) {
            int listId2 = iter.getKey();
            int index2 = iter.getValue();
            if (index2 < removedPosition) {
                index.set(listId2, index2);
            } else if (index2 > removedPosition) {
                index.set(listId2, index2 - 1);
            }
        }

        this.lists.remove(removedPosition - 1);
        this.listIdIndex = index;
    }

    /**
     * Returns the mapped one-based position for the key, or the argument itself when the key is
     * unmapped.
     */
    final int getListIdOrIndex(int index) {
        int tempVar = this.listIdIndex.get(index);
        return IntToIntMap.isMissing(tempVar) ? index : tempVar;
    }

    /**
     * Each list's definition index is set to its one-based position, and the map is rebuilt with
     * positions 1..n as keys in place of the lists' own IDs.
     */
    final void renumberLists() {
        for (int i = 0; i < lists.size(); i++) {
            getListAt(i).setDefinitionIndex(i + 1);
        }

        this.listIdIndex.clear();

        for (int i = 0; i < lists.size(); i++) {
            listIdIndex.add(i + 1, i + 1);
        }
    }

    /**
     * Object.clone gives a shallow copy; the checked exception is rethrown unchecked.
     */
    protected Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
