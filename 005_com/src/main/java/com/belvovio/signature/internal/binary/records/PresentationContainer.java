/*
 * Container of type 0xF144 whose getters find single children by record type, plus one by type and
 * instance, and cast each to a fixed class. Two scans walk all children and collect those of a
 * given class, for external objects and for nested PresentationContainer children. getChildTypes
 * hands the inherited code a table of record types, each paired with a second value.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.vendor.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.vendor.office.presentation.impl.helpers.TypeHelper;

/// <summary>
/// This container record specifies a presentation.
/// </summary>
public class PresentationContainer extends TimingContainer {
    /**
     * Includes this container's own type 0xF144, consistent with getChildren5 collecting nested
     * PresentationContainer children.
     */
    private static final int[] childTypes =
            new int[]
                    {
                            0xF127, Integer.MAX_VALUE, 0xF13D, Integer.MAX_VALUE, 0xF12B, Integer.MAX_VALUE, 0xF12C,
                            Integer.MAX_VALUE, 0xF12D, Integer.MAX_VALUE, 0xF12E, Integer.MAX_VALUE, 0xF12F,
                            Integer.MAX_VALUE, 0xF130, Integer.MAX_VALUE, 0xF131, Integer.MAX_VALUE, 0xF132,
                            Integer.MAX_VALUE, 0xF13C, Integer.MAX_VALUE, 0xF140, Integer.MAX_VALUE, 0xF141,
                            Integer.MAX_VALUE, 0xF125, Integer.MAX_VALUE, 0xF129, Integer.MAX_VALUE, 0xF145, 1,
                            0xF144, 1
                    };


    public PresentationContainer() {
        getHeader().setType(0xF144);
    }

    public final ShapeProperties getTextRecord() {
        // Each single-child getter returns null for a missing child and throws ClassCastException
        // when the child of that type is another class.
        return (ShapeProperties) findChildByType(0xF12B);
    }

    public final ShapeContainer2 getStyle() {
        return (ShapeContainer2) findChildByType(0xF12D);
    }

    public final RootContainer getDefaultTextStyle() {
        return (RootContainer) findChildByType(0xF12E);
    }

    public final FillContainer getRuler() {
        return (FillContainer) findChildByType(0xF12F);
    }

    public final ShapeContainer getMasterTextStyle() {
        return (ShapeContainer) findChildByType(0xF130);
    }

    public final ShapeAnchorRecord getPictureContainer() {
        return (ShapeAnchorRecord) findChildByType(0xF140);
    }

    public final DrawingGroupContainer3 getDocumentAtom() {
        // Matches only when both the type 0xF125 and instance 5 agree; a 0xF125 child with another
        // instance is skipped.
        return (DrawingGroupContainer3) findChildByTypeAndInstance(0xF125, (short) 5);
    }

    /// External objects among the children; null when there are none.
    public final RecordFilterAtom[] getExternalObjects() {
        GenericList<RecordFilterAtom> list = new GenericList<RecordFilterAtom>();

        for (int i = 0; i < getChildren().size(); i++) {
            RecordFilterAtom obj =
                    TypeHelper.<RecordFilterAtom>tryCast(getChildren().get_Item(i), RecordFilterAtom.class);

            if (obj != null) {
                list.addItem(obj);
            }
        }

        // Returns null rather than an empty array when none is found, while getChildren5 returns
        // an empty array, so callers must handle the two differently.
        return list.size() > 0 ? list.toArray(new RecordFilterAtom[0]) : null;
    }

    /// Gets nested presentation containers.
    public final PresentationContainer[] getChildren5() {
        GenericList<PresentationContainer> list = new GenericList<PresentationContainer>();

        for (int i = 0; i < getChildren().size(); i++) {
            PresentationContainer obj =
                    TypeHelper.<PresentationContainer>tryCast(getChildren().get_Item(i), PresentationContainer.class);
            if (obj != null) {
                list.addItem(obj);
            }
        }

        return list.toArray(new PresentationContainer[0]);
    }

    @Override
    protected int[] getChildTypes() {
        return childTypes;
    }

}
