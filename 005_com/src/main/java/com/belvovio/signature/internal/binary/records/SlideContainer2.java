/*
 * Container record that exposes known children through lazy getters and a long recordId through
 * LongAccessor. Each getter searches the children by a key built with TypeHelper.makeKey and
 * caches what it finds. Only the document-atom and colour-scheme getters create a missing child,
 * and only on a writable container; the other getters return null. setTextAtom changes, removes or
 * inserts the CStringRecord with a given instance.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.office.slides.binary.util.TypeHelper;

public class SlideContainer2 extends EvalContext implements LongAccessor {
    private long recordId;
    private FlagsRecord2 documentAtom;

    /// <summary>
    /// DrawingContainer
    /// </summary>
    private DrawingContainer3 environment;
    private ColorPalette colorScheme;
    private DocumentSlideContainer masterDrawing;
    private ExObjList exObjList;


    public SlideContainer2() {
        environment = null;
        colorScheme = null;
        masterDrawing = null;
        exObjList = null;
    }

    /**
     * Linear scan in child order that returns the first CStringRecord whose header instance equals
     * hash, or null.
     */
    protected CStringRecord findAtomByInstance2(final short hash) {
        // Находит первую дочернюю запись CStringRecord с заданным instance
        for (int i = 0; i < getChildren().size(); i++) {
            if (TypeHelper.isInstance(getChildren().get_Item(i), CStringRecord.class) && ((RecordBase) getChildren().get_Item(i)).getHeader().getInstance() == hash) {
                return (CStringRecord) getChildren().get_Item(i);
            }
        }
        return null;
    }

    /**
     * An existing record gets the new text, or is removed from the children when value is null.
     * With no record, a non-null value creates one, and insertChild places it.
     */
    protected void setTextAtom(final short instance, String value) {
        CStringRecord sr = findAtomByInstance2(instance);
        if (sr != null) {
            // найден соответствующий StringRecord и он не null
            if (value == null || value.length() < 0) {
                getChildren().removeItem(sr);
            } else {
                sr.setText(value);
            }
        } else {
            // не найден соответствующий StringRecord или он - null
            if (value != null) {
                insertChild(new CStringRecord(value, instance));
            }
        }
    }

    /**
     * A cached atom is returned whatever useSecond is, so the flag matters only on the first call
     * that finds or creates one: false looks up key (1007, 0x9) as GradientFillAtom, true looks up
     * key (1009, 0x9) as NumericRecord.
     */
    protected FlagsRecord2 getDocumentAtom(boolean useSecond) {
        if (documentAtom != null) {
            return documentAtom;
        }
        if (!useSecond) {
            documentAtom = TypeHelper.cast(findChildByType(TypeHelper.makeKey(1007, 0x9)), GradientFillAtom.class);
        } else {
            documentAtom = TypeHelper.cast(findChildByType(TypeHelper.makeKey(1009, 0x9)), NumericRecord.class);
        }
        if ((documentAtom == null) && (isWritable())) {
            if (!useSecond) {
                documentAtom = new GradientFillAtom();
            } else {
                documentAtom = new NumericRecord();
            }
            // A created atom goes straight to index 0 instead of through insertChild, so it
            // becomes the first child.
            getChildren().insertItem(0, documentAtom);
        }

        return documentAtom;
    }

    /**
     * Cached once found, while a null result is searched again on every call; nothing is created
     * here.
     */
    public DrawingContainer3 getEnvironment() {
        if (environment != null) {
            return environment;
        }
        environment = (DrawingContainer3) findChildByType(TypeHelper.makeKey(1036, 0x9));

        return environment;
    }

    public ColorPalette getColorScheme() {
        if (colorScheme != null) {
            return colorScheme;
        }
        // Matches only the child whose instance is 1; on a writable container a new ColorPalette
        // is placed by insertChild and cached.
        colorScheme = (ColorPalette) findChildByTypeAndInstance(TypeHelper.makeKey(2032, 0x9), (short) 1);
        if (colorScheme == null && isWritable()) {
            colorScheme = new ColorPalette();
            insertChild(colorScheme);
        }
        return colorScheme;
    }

    public DocumentSlideContainer getMasterDrawing() {
        if (masterDrawing != null) {
            return masterDrawing;
        }
        masterDrawing = TypeHelper.cast(findChildByType(TypeHelper.makeKey(5000, 0x9)), DocumentSlideContainer.class);
        return masterDrawing;
    }

    /**
     * Not cached, so the children are searched on every call.
     */
    public Record1038 getDocumentInfo() {
        return (Record1038) findChildByType(TypeHelper.makeKey(1038, 0x9));
    }


    public ExObjList getExObjList() {
        if (exObjList != null) {
            return exObjList;
        }
        exObjList = (ExObjList) findChildByType(TypeHelper.makeKey(1039, 0x9));

        return exObjList;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Реализация интерфейса LongAccessor

    /// <summary>
    /// Возвращает или устанавливает значение recordId
    /// </summary>
    @Override
    public long getValue() {
        return recordId;
    }

    @Override
    public void setValue(long value) {
        recordId = value;
    }
}
