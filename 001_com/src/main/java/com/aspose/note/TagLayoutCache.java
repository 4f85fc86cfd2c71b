/*
 * Collects note-tag icon groups per row id and later turns them into positioned icons. addTags
 * stores each group's icons, y and size, and lowers the row's shared left edge to x minus the
 * group's width. extractTags lays out every group of a row from that edge and then drops the row,
 * so each row is extracted once. extractAll does this for every stored row.
 */
package com.aspose.note;

import com.aspose.note.internal.core.FloatMath;
import com.aspose.note.internal.drawing.PointF;
import com.aspose.note.system.collections.Generic.Dictionary;
import com.aspose.note.system.collections.Generic.IGenericList;
import com.aspose.note.system.collections.Generic.List;

class TagLayoutCache {
    /**
     * Groups per row are kept in insertion order.
     */
    private final Dictionary<Integer, List<IndexedValues>> tagGroups;
    /**
     * Holds, per row, the minimum of x minus group width over all added groups.
     */
    private final Dictionary<Integer, Float> rowOffsets;

    /**
     * Gap added after each icon, both in measuring and in placement.
     */
    private final static float tagSpacing = 0.6f;

    public TagLayoutCache() {
        this.rowOffsets = new Dictionary<Integer, Float>();
        this.tagGroups = new Dictionary<Integer, List<IndexedValues>>();
    }

    public static float measureWidth(IGenericList<NoteTagCore> tags, int tagSize) {
        float tagWidth = getTagSize(tagSize);
        // Three tags at size 12 measure 3 × (19 + 0.6) = 58.8.
        return (tags.size() * (tagWidth + tagSpacing));
    }

    public void addTags(IGenericList<NoteTagCore> tags, int tagSize, PointF bounds, int rowId) {
        storeTags(tags, tagSize, bounds.copy(), rowId);

        float width = measureWidth(tags, tagSize);
        if (!rowOffsets.containsKey(rowId)) {
            rowOffsets.set_Item(rowId, bounds.getX() - width);
        } else {
            // x = 100 with width 58.8 gives 41.2. A later group at x = 50 with width 11.6 gives
            // 38.4, which replaces it.
            rowOffsets.set_Item(rowId, FloatMath.min(rowOffsets.get_Item(rowId), bounds.getX() - width));
        }
    }

    public IGenericList<PositionInfo> extractAll() {
        IGenericList<PositionInfo> allTags = new List<PositionInfo>();
        // The keys are copied first, because extractTags removes entries from tagGroups during the
        // loop.
        for (int rowId : new List<Integer>(tagGroups.getKeys())) {
            IGenericList<PositionInfo> rowTags = extractTags(rowId);
            allTags.addRange(rowTags);
        }
        return allTags;
    }

    public IGenericList<PositionInfo> extractTags(int rowId) {
        IGenericList<PositionInfo> objects = new List<PositionInfo>();

        List<IndexedValues>[] groupsRef = new List[] { null };
        // The found list is returned through the one-element array.
        boolean found = tagGroups.tryGetValue(rowId, groupsRef);
        IGenericList<IndexedValues> groups = groupsRef[0];
        if (found) {
            float rowOffset = rowOffsets.get_Item(rowId);

            for (IndexedValues item : groups) {
                float tagSize = getTagSize(item.getTagSize());
                float end = rowOffset;
                // Centres the icon on the stored y: y = 100 with size 19 gives 90.5.
                float y = item.getY() - tagSize / 2.0f;
                // tags are laid out from the row offset to the right, in reverse order
                for (int i = item.getIcons().length - 1; i >= 0; i--) {
                    PositionInfo tagPosition = new PositionInfo(item.getIcons()[i], tagSize, new PointF(end, y));
                    objects.addItem(tagPosition);
                    end += tagSize + tagSpacing;
                }
            }
        }
        // Both maps drop the row even when it was not found.
        tagGroups.removeItemByKey(rowId);
        rowOffsets.removeItemByKey(rowId);

        return objects;
    }

    private static float getTagSize(int tagSize) {
        // Size buckets: at most 10 gives 11, 11–18 gives 19, 19–24 gives 25, anything larger gives
        // 29.
        return tagSize <= 10 ? 11.0f : tagSize <= 18 ? 19.0f : tagSize <= 24 ? 25.0f : 29.0f;
    }

    private void storeTags(IGenericList<NoteTagCore> tags, int tagSize, PointF position, int rowId) {
        if (!tagGroups.containsKey(rowId)) {
            tagGroups.addItem(rowId, new List<IndexedValues>());
        }
        int[] objects = new int[tags.size()];
        for (int i = 0; i < tags.size(); i++) {
            objects[i] = tags.get_Item(i).getIcon();
        }
        tagGroups.get_Item(rowId).addItem(new IndexedValues(objects, position.getY(), tagSize));
    }

}
