/*
 * Keeps layout results for shapes in a map that is shared through the constructor and keyed by
 * shape. One method restores a cached entry into a shape wrapper, one stores an entry, and one
 * evicts the whole top-level tree that contains a shape.
 */
package com.belvovio.signature.internal.fields;

import java.util.HashMap;

abstract class ElementCacheBase {
    protected ErrorHandler owner;
    private HashMap cache;

    protected ElementCacheBase(ErrorHandler owner, HashMap cache) {
        this.owner = owner;
        this.cache = cache;

    }

    @SuppressWarnings("unchecked")
    protected final com.belvovio.signature.internal.pdf.ClipGroup restoreFromCache(ShapeWrapper2 aClass,
                                                                                    boolean updateOffset) {

        // On a hit, the wrapper gets the cached bounds, optionally an offset equal to their size,
        // and the layout info, and the caller receives a copy of the cached clip group. On a miss
        // the method returns null and leaves the wrapper unchanged.
        ResourceState fieldInfo = null;
        com.belvovio.signature.internal.pdf.ClipGroup result = null;if ((fieldInfo = (ResourceState) (cache.get(aClass.getShape()))) != null) {
            aClass.setBounds(fieldInfo.getState());
            if (updateOffset) {
                aClass.setOffset(fieldInfo.getState().getSize());
            }
            aClass.setLayoutInfo(fieldInfo.getContent());
            result = fieldInfo.getOwner().copy();
            if (aClass.getLayoutInfo() != null) {
                aClass.getShape().getOwnerContainer();
            }

        }

        return result;
    }

    @SuppressWarnings("unchecked")
    protected final void storeInCache(ShapeBase aBase, ResourceState fieldInfo) {
        cache.put(aBase, fieldInfo);
    }

    /**
     * Climbs to the top-level ancestor first, so evicting any shape drops the entries for every
     * shape in the tree that contains it.
     */
    protected final void removeSubtreeFromCache(ShapeBase aBase) {
        while (!aBase.isTopLevel()) {
            aBase = (ShapeBase) aBase.getParentNode();
        }

        removeFromCache(aBase);
    }


    private void removeFromCache(ShapeBase aBase) {
        if (aBase.isGroup()) {
            // Recurses through group children; children that are not ShapeBase are skipped.
            for (int childIndex = 0; childIndex < aBase.getChildren().getCount(); childIndex++) {
                Node4 child;
                if ((child = aBase.getChildren().getNode(childIndex)) instanceof ShapeBase) {
                    removeFromCache((ShapeBase) child);
                }
            }
        }

        cache.remove(aBase);
    }
}
