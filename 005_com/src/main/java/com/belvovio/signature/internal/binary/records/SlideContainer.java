/*
 * Slide container of type 0x3F8 built on PersistentSlideBase. It resolves shapes by id through the
 * master drawing's picture entry and keeps the slide name in the CString child with instance 2. It
 * also collects typed children by class and builds a cached map of image data records keyed by
 * each record's version.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.vendor.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.vendor.office.presentation.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.vendor.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.vendor.office.presentation.impl.helpers.TypeHelper;

import java.util.Iterator;

/// <summary>
/// A container for slide records.
/// </summary>
public class SlideContainer extends PersistentSlideBase {
    /**
     * Among the pairs, type 0xFBA appears with the values 3 and 2, the latter matching the
     * instance getName and setName use.
     */
    private static final int[] childTypes =
            new int[]{
                    0x3EF, Integer.MAX_VALUE, 0x7F0, 6, 0xFA3, Integer.MAX_VALUE, 0x423, Integer.MAX_VALUE, 0x3f9, 0,
                    0xFD9, Integer.MAX_VALUE, 0x423, Integer.MAX_VALUE, 0x40C, Integer.MAX_VALUE, 0x7F0, 1, 0xFBA, 3,
                    0x1388, Integer.MAX_VALUE, 0x40E, Integer.MAX_VALUE, 0x40F, Integer.MAX_VALUE, 0x41E,
                    Integer.MAX_VALUE, 0x41D, Integer.MAX_VALUE, 0x41C, Integer.MAX_VALUE, 0x2B0D, Integer.MAX_VALUE,
                    0x2B0B, Integer.MAX_VALUE, 0xFBA, 2
            };

    /**
     * Stays null until getShapeIndex finds an ImageDataRecord, and nothing here rebuilds it, so
     * children added after the first build are not in it.
     */
    private OrderedDictionary<Integer, ImageDataRecord> shapeIndex = null;

    public SlideContainer() {
        getHeader().setType(0x3F8);
    }

    /**
     * Returns the first child of the picture entry whose record type's low 16 bits are 0xFAD and
     * whose instance equals id. It returns null when the master drawing, the picture entry or a
     * match is missing.
     */
    public final StyleLevelList getShapeById(int id) {
        DocumentSlideContainer masterDrawing = getMasterDrawing();

        if (masterDrawing != null) {
            Record4013 pic = masterDrawing.getPictureEntry();

            if (pic != null) {
                // find shape by id
                Iterator iterator = pic.getChildren().iterator();
                try {
                    while (iterator.hasNext()) {
                        RecordBase item = (RecordBase) iterator.next();
                        // Masking with 0xFFFF compares only the low 16 bits, so a type carrying
                        // extra high bits still matches 0xFAD.
                        if ((item.getRecordType() & 0xFFFF) == 0xFAD && item.getHeader().getInstance() == id) {
                            return (StyleLevelList) item;
                        }
                    }
                } finally {
                    // Disposes the iterator when it implements Disposable, including after the
                    // early return of a match.
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
        }

        return null;
    }

    @Override
    protected int[] getChildTypes() {
        return childTypes;
    }

    public final String getName() {
        CStringRecord cstring = findAtomByInstance2((short) 2);
        // A missing name reads as the empty string, not null.
        return cstring != null ? cstring.getText() : "";
    }

    public final void setName(String value) {
        // Writes through setTextAtom with instance 2, the same instance getName looks up.
        setTextAtom((short) 2, value);
    }

    /// Gets text boxes in the container.
    public final ColorPalette[] getTextBoxes() {
        GenericList<ColorPalette> list = new GenericList<ColorPalette>();

        for (int i = 0; i < getChildren().size(); i++) {
            ColorPalette drawing = TypeHelper.<ColorPalette>tryCast(getChildren().get_Item(i), ColorPalette.class);
            // Only ColorPalette children with header instance 6 are collected.
            if (drawing != null && drawing.getHeader().getInstance() == 6) {
                list.addItem(drawing);
            }
        }

        return list.toArray(new ColorPalette[0]);
    }

    public final TextMasterStyleAtom[] getOleObjects() {
        GenericList<TextMasterStyleAtom> list = new GenericList<TextMasterStyleAtom>();

        for (int i = 0; i < getChildren().size(); i++) {
            // Children of other classes give null from tryCast and are left out; the result is
            // never null.
            TextMasterStyleAtom obj = TypeHelper.<TextMasterStyleAtom>tryCast(getChildren().get_Item(i), TextMasterStyleAtom.class);
            if (obj != null)
                list.addItem(obj);
        }

        return list.toArray(new TextMasterStyleAtom[0]);
    }

    public final ShapeData getSlideInfo() {
        return (ShapeData) findChildByType(0x423);
    }

    public final OrderedDictionary<Integer, ImageDataRecord> getShapeIndex() {
        // With no ImageDataRecord child the map stays null, so every call scans the children again
        // and returns null.
        if (shapeIndex == null) {
            for (int i = 0; i < getChildren().size(); i++) {
                ImageDataRecord imdata =
                        TypeHelper.<ImageDataRecord>tryCast(getChildren().get_Item(i), ImageDataRecord.class);

                if (imdata != null) {
                    if (shapeIndex == null) {
                        shapeIndex = new OrderedDictionary<Integer, ImageDataRecord>();
                    }

                    // add shapeIndex image key value
                    shapeIndex.addItem(Integer.valueOf(imdata.getVersion()), imdata);
                }
            }
        }
        return shapeIndex;
    }
}
