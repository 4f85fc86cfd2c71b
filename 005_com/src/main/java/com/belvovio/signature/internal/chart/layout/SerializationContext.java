/*
 * Holds the state shared while one package part is read or written: the owning resource cache, the
 * current part, ordered caches that map string keys to Fill entries and long keys to ArrowStyle
 * entries, and side lists that collect rejected duplicates. Both tryAdd methods check one shared
 * skipping flag, and while it is set they record nothing and report success. getRootPart chooses
 * how to reach the part's relationships from the resource cache's load state.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.RelationshipCollection;
import com.belvovio.signature.internal.odf.text.NonVisualConnectorProps;
import com.belvovio.signature.internal.chart.layout.ms.System.StringComparerBase;

class SerializationContext {

    public SerializationContext(ResourceCache resourceCache, PackagePart packagePart) {
        this.packageContext = resourceCache;
        this.partFile = packagePart;
        this.stringCache = new OrderedDictionary<String, Fill>(StringComparerBase.getDefault());
        this.duplicateStrings = new GenericList<>();
        this.shapeStyles = new Dictionary2<>();
        this.shapeCache = new OrderedDictionary<>();
        this.duplicateShapes = new GenericList<>();
    }

    public final ResourceCache getContext() {
        return this.packageContext;
    }

    public final PackagePart getPart() {
        return this.partFile;
    }

    /**
     * Load states 0 to 2 dereference partFile directly, so the part must be non-null there. State
     * 3 returns null when there is no part. Any other state throws ArgumentOutOfRangeException2.
     */
    public final RelationshipCollection getRootPart() {
        switch (this.packageContext.getLoadState()) {
            case 0:
            case 1:
            case 2:
                return this.partFile.getRelationships();
            case 3:
                if (this.partFile == null) {
                    return null;
                }
                return this.partFile.getRelationships();
            default:
                throw new ArgumentOutOfRangeException2();
        }
    }
    private ResourceCache packageContext;
    private PackagePart partFile;
    private final OrderedDictionary<String, Fill> stringCache;

    public final OrderedDictionary<String, Fill> getStringCache() {
        return this.stringCache;
    }
    private final GenericList<Fill> duplicateStrings;

    public final GenericList<Fill> getDuplicateStrings() {
        return this.duplicateStrings;
    }

    /**
     * Returns false and appends fill to the duplicate list when the key is already cached or
     * equals "0". Otherwise it caches the pair and returns true. For example, adding "a" twice
     * gives true and then false, with the second fill in the duplicate list. While skipping, it
     * returns true and touches neither collection.
     */
    public final boolean tryAddString(String key, Fill fill) {
        if (!isSkipping()) {
            if (getStringCache().containsKey(key) || "0".equals(key)) {
                getDuplicateStrings().addItem(fill);
                return false;
            }
            getStringCache().addItem(key, fill);
        }
        return true;
    }
    private final Dictionary2<ConnectorSettings, NonVisualConnectorProps> shapeStyles;
    private final OrderedDictionary<Long, ArrowStyle> shapeCache;

    public final OrderedDictionary<Long, ArrowStyle> getShapeCache() {
        return this.shapeCache;
    }
    private final GenericList<ArrowStyle> duplicateShapes;

    public final GenericList<ArrowStyle> getDuplicateShapes() {
        return this.duplicateShapes;
    }

    /**
     * An existing key always returns false. keepDuplicate only decides whether the rejected style
     * is kept in the duplicate list.
     */
    public final boolean tryAddShape(long key, ArrowStyle arrowStyle, boolean keepDuplicate) {
        if (!isSkipping()) {
            if (getShapeCache().containsKey(Long.valueOf(key))) {
                if (keepDuplicate) {
                    getDuplicateShapes().addItem(arrowStyle);
                    return false;
                }
                return false;
            }
            getShapeCache().addItem(Long.valueOf(key), arrowStyle);
        }
        return true;
    }

    /**
     * Keeps rejected duplicates by default.
     */
    public final boolean tryAddShape(long key, ArrowStyle arrowStyle) {
        return tryAddShape(key, arrowStyle, true);
    }
    /**
     * Starts false, so additions are recorded until setSkipping(true) is called.
     */
    private boolean skipping;

    public final Dictionary2<ConnectorSettings, NonVisualConnectorProps> getShapeStyles() {
        return this.shapeStyles;
    }

    public final boolean isSkipping() {
        return this.skipping;
    }

    public final void setSkipping(boolean skipping) {
        this.skipping = skipping;
    }

    /**
     * A null argument is ignored, so the current part is kept.
     */
    final void setPart(PackagePart packagePart) {
        if (packagePart != null) {
            this.partFile = packagePart;
        }
    }
}
