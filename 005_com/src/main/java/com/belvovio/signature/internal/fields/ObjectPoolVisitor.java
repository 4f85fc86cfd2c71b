/*
 * Shares property sets across a document and later undoes that sharing. startPooling walks the
 * document in mode 0, and each visit hook hands style, list-level, paragraph, row, cell and run
 * property sets to poolObject. The first set not found in the map becomes the pooled copy behind a
 * NodeHandle; later sets the map finds equal are cleared and pointed at that handle. stopPooling
 * walks again in mode 1, where restorePooled refills cleared sets from their handle and takes
 * pooled sets out of the map. The visitor lives on the document's objectPool field between the two
 * calls.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.HashMap;
import java.util.Iterator;

final class ObjectPoolVisitor extends NodeVisitor3
{
    // 0 while pooling, 1 while restoring
    private int mode;
    /**
     * These counters tally how each set was classified and are only ever incremented.
     */
    private int visitCount;
    private int emptyCount;
    private int newPoolCount;
    private int reuseCount;
    private int mixedCount;
    private int nonPoolableCount;
    private int releaseCount;
    private int restoreCount;
    /**
     * Keys are pooled PropertySet instances and values are their NodeHandle; lookups use the sets'
     * own equality, so a set must be looked up while it still holds its entries.
     */
    private HashMap pool;
    private int idCounter = 1;
    
    ObjectPoolVisitor() {
        super();
        this.pool = new HashMap();
    }
    
    /**
     * Pools every style's properties, plus paragraph properties for style type 1 and, after a cast
     * to SheetData, sheet properties for type 3, then the run attributes and tabs of each level of
     * each list style. Calls go through document.objectPool, so the mode of that pool decides
     * whether this hook pools or restores.
     */
    @Override
    public final int visitDocument(final Document2 document) {
        for (final Style style : document.getCompatibility()) {
            document.objectPool.poolObject(style.getProperties());
            if (style.getType() == 1) {
                document.objectPool.poolObject(style.getParagraphProperties());
            }
            if (style.getType() == 3) {
                document.objectPool.poolObject(((SheetData)style).getSheetProperties());
            }
        }
        final Iterator iterator = document.getLists().getStyles().iterator();
        while (iterator.hasNext()) {
            final ListStyle listStyle = (ListStyle)iterator.next();
            for (final ListLevel listLevel : listStyle.getLevels()) {
                document.objectPool.poolObject(listLevel.getRunAttrStore());
                document.objectPool.poolObject(listLevel.getTabs());
            }
        }
        return 0;
    }
    
    @Override
    public final int visitParagraph(final Paragraph2 paragraph) {
        // The paragraph, row, cell and run hooks all pass their sets to the owner container's
        // pool, which is how one walk serves both pooling and restoring.
        paragraph.getOwnerContainer().objectPool.poolObject(paragraph.getParaAttrs());
        paragraph.getOwnerContainer().objectPool.poolObject(paragraph.getRunAttrs());
        return 0;
    }
    
    @Override
    public final int visitTableRow(final TableRow tableRow) {
        tableRow.getOwnerContainer().objectPool.poolObject(tableRow.getRowAttributes());
        return 0;
    }
    
    @Override
    public final int visitCell(final TableCell2 tableCell) {
        tableCell.getOwnerContainer().objectPool.poolObject(tableCell.getCellAttrs());
        return 0;
    }
    
    @Override
    public final int visitTextRun(final TextRun8 textRun) {
        textRun.getOwnerContainer().objectPool.poolObject(textRun.getProperties());
        return 0;
    }
    
    /**
     * Reuses an existing visitor and its map, switches it to pooling mode, and walks the whole
     * document so every visit hook calls poolObject.
     */
    static void startPooling(final DrawingDocument drawingDocument) throws Exception {
        if (drawingDocument.objectPool == null) {
            drawingDocument.objectPool = new ObjectPoolVisitor();
        }
        drawingDocument.objectPool.mode = 0;
        drawingDocument.accept(drawingDocument.objectPool);
    }
    
    static void stopPooling(final DrawingDocument drawingDocument) throws Exception {
        // Without a prior startPooling there is nothing to undo.
        if (drawingDocument.objectPool == null) {
            return;
        }
        drawingDocument.objectPool.mode = 1;
        drawingDocument.accept(drawingDocument.objectPool);
        // Dropping the visitor means a later startPooling begins with an empty map.
        drawingDocument.objectPool = null;
    }
    
    /**
     * Undoes pooling for one set, choosing the branch by storage mode; sets in any other mode are
     * left untouched. Checked exceptions are wrapped in RuntimeException because none of the visit
     * hooks that reach here declare any.
     */
    final void restorePooled(final PropertySet set) {
        switch (set.getStorageMode()) {
            // Mode 2 is handled as a set that poolObject cleared: it gives up its share of the
            // handle, drops its owner and is refilled from the handle's pooled set.
            case 2: {
                try {
                    ++this.restoreCount;
                    final NodeHandle nodeHandle = set.getOwner();
                    final NodeHandle nodeHandle2 = nodeHandle;
                    // nodeIndex counts the cleared sets sharing this handle, so a pooled set with
                    // two sharers has 2 and each restore lowers it by one.
                    --nodeHandle.nodeIndex;
                    set.setOwner(null);
                    for (int i = 0; i < nodeHandle2.owner.getCount(); ++i) {
                        final int keyAt = nodeHandle2.owner.getKeyAt(i);
                        final Object valueAt = nodeHandle2.owner.getValueAt(i);
                        // Complex attributes not marked inherited are restored as their parent,
                        // detached first; inherited complex attributes are skipped, and plain
                        // values are copied as they are.
                        if (valueAt instanceof ComplexAttribute) {
                            final InheritableAttribute inheritableAttribute = (InheritableAttribute)valueAt;
                            if (!inheritableAttribute.isInheritedComplexAttr()) {
                                final InheritableAttribute parent = inheritableAttribute.getParent();
                                ((ComplexAttribute)parent).detach();
                                set.set(keyAt, parent);
                            }
                        }
                        else {
                            set.set(keyAt, valueAt);
                        }
                    }
                    break;
                }
                catch (Exception cause) {
                    throw new RuntimeException(cause);
                }
            }
            // Mode 1 is handled as the set the map keys on: it loses its handle and its map entry.
            case 1: {
                try {
                    ++this.releaseCount;
                    final NodeHandle nodeHandle3 = (NodeHandle)this.pool.get(set);
                    set.setOwner(null);
                    this.pool.remove(set);
                    // If cleared sets still share the handle, a deep copy takes over as the
                    // handle's pooled set and map key, so those sharers can still be restored
                    // after this set leaves.
                    if (nodeHandle3.nodeIndex != 0) {
                        final PropertySet deepCopy = set.deepCopy();
                        nodeHandle3.owner = deepCopy;
                        this.pool.put(deepCopy, nodeHandle3);
                        deepCopy.setOwner(nodeHandle3);
                    }
                    break;
                }
                catch (Exception cause2) {
                    throw new RuntimeException(cause2);
                }
            }
        }
    }
    
    /**
     * In pooling mode this decides whether a set can be shared, then either registers it or folds
     * it into an equal registered set; in restore mode it defers to restorePooled.
     */
    private void poolObject(final PropertySet set) {
        if (this.mode == 0) {
            ++this.visitCount;
            // Empty sets are skipped, as are sets whose storage mode is already nonzero.
            if (set.getCount() == 0) {
                ++this.emptyCount;
                return;
            }
            if (set.getStorageMode() != 0) {
                ++this.nonPoolableCount;
                return;
            }
            boolean b = false;
            // Any inheritable value that is not a ComplexAttribute, or is an inherited complex
            // attribute, keeps the whole set out of the pool; if every inheritable value is a
            // non-inherited complex attribute, the set is still pooled but also counted as mixed.
            for (int i = 0; i < set.getCount(); ++i) {
                final Object valueAt = set.getValueAt(i);
                if (valueAt instanceof InheritableAttribute) {
                    b = true;
                    if (!(valueAt instanceof ComplexAttribute) || ((InheritableAttribute)valueAt).isInheritedComplexAttr()) {
                        ++this.mixedCount;
                        return;
                    }
                }
            }
            if (b) {
                ++this.mixedCount;
            }
            // The lookup runs while the set still holds its entries; a hit means an equal set is
            // already pooled.
            NodeHandle nodeHandle = (NodeHandle)this.pool.get(set);
            // Complex attributes are attached to this set whether it becomes the pooled copy or is
            // cleared below.
            for (int j = 0; j < set.getCount(); ++j) {
                final ComplexAttribute complexAttribute = Adapters.tryCast(set.getValueAt(j), ComplexAttribute.class);
                if (complexAttribute != null) {
                    complexAttribute.attach(set);
                }
            }
            // A miss makes this set the pooled copy, which the new handle points to and the map
            // keys on.
            if (nodeHandle == null) {
                (nodeHandle = new NodeHandle(this)).owner = set;
                ++this.idCounter;
                this.pool.put(set, nodeHandle);
                ++this.newPoolCount;
                this.pool.size();
                StringHelper.format("Pool size: {0}", this.pool.size());
            }
            else {
                // A hit makes this set a sharer: the handle's count rises and its entries are
                // dropped, since the pooled copy holds equal ones.
                ++nodeHandle.nodeIndex;
                set.clear();
                ++this.reuseCount;
            }
            // Both paths link the set to its handle, which restorePooled later follows.
            set.setOwner(nodeHandle);
        }
        else {
            this.restorePooled(set);
        }
    }
}
