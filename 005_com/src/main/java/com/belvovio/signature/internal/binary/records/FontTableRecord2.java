/*
 * Container of type 2020 and instance 5 holding an IntegerRecord and any number of SoundContainer
 * children. The no-argument constructor seeds the IntegerRecord, while the int constructor leaves
 * the child list empty. findEntryByIndex looks a sound up by the index stored in its text and
 * passes it through markStatic, while getEntries lists only sounds whose isStatic is false.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.shared.impl.types.TypeHelper;

public class FontTableRecord2 extends EscherContainer {

    public FontTableRecord2() {
        getHeader().setType(2020);
        getHeader().setInstance((short) 5);
        getChildren().addItem(new IntegerRecord());
    }

    public FontTableRecord2(int dummy) {
        getHeader().setType(2020);
        getHeader().setInstance((short) 5);
    }

    public final IntegerRecord getIntegerRecord() {
        return (IntegerRecord) findChildByType(2021);
    }

    /**
     * Linear scan in child order; the first SoundContainer whose getSoundIndex equals index wins,
     * and null is returned when none matches.
     */
    public final SoundContainer findEntryByIndex(int index) {
        for (int i = 0; i < getChildren().size(); i++) {
            if (TypeHelper.isInstanceOf(getChildren().get_Item(i), SoundContainer.class)) {
                if (((SoundContainer) ((getChildren().get_Item(i) instanceof SoundContainer)
                        ? getChildren().get_Item(i)
                        : null)).getSoundIndex() == index) {
                    return (SoundContainer) ((SoundContainer) ((getChildren().get_Item(i) instanceof SoundContainer)
                            ? getChildren().get_Item(i)
                            : null)).markStatic();
                }
            }
        }
        return null;
    }

    public final SoundContainer[] getEntries() {
        GenericList<SoundContainer> _lst = new GenericList<SoundContainer>();
        for (int i = 0; i < getChildren().size(); i++) {
            SoundContainer entry = TypeHelper.castTo(getChildren().get_Item(i), SoundContainer.class);
            if (entry != null) {
                if (!entry.isStatic()) {
                    _lst.addItem(entry);
                }
            }
        }
        // Returns null, not an empty array, when no entry qualifies.
        return _lst.size() == 0 ? null : _lst.toArray(new SoundContainer[0]);
    }

    /**
     * Entries 2021 and 2022 match the header types set by IntegerRecord and SoundContainer.
     */
    private static final int[] childTypes = new int[]{2021, Integer.MAX_VALUE, 2022, Integer.MAX_VALUE};

    @Override
    protected int[] getChildTypes() {
        return childTypes;
    }
}
