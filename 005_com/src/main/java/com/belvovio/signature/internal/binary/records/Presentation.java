/*
 * Holds a presentation's records as children, including slides, document info records, a persist
 * directory (type 6002) and UserEditAtom entries (type 4085). The add and insert methods give each
 * new record a fresh persist id from allocatePersistId before attaching it. The slide,
 * document-info and insert methods also register the record with the main master. getMainMaster
 * finds the main master by type 1000, caches it, and creates it when writable. The size, lookup
 * and id methods all scan the children in list order.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.chart.layout.DocumentException;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

/**
 PowerPoint Presentation document.
 */
public final class Presentation extends EscherContainer {
    /**
     * Persist ids start at 2, or above the largest id already held by a child, and only increase,
     * so ids never repeat within one instance; getMainMaster uses 1 for the main master.
     */
    private long nextPersistId = 2;

    /**
     * Takes the unsigned larger of the counter and the largest child id plus 1, returns it and
     * advances. With the counter at 2 and a child value of 7, it returns 8 and leaves 9.
     */
    private long allocatePersistId() {
        nextPersistId = MathUtils.maxUnsignedLong(nextPersistId, getMaxPersistId() + 1);
        return nextPersistId++;
    }

    private SlideDocument documentContainer = null;

    /**
     * Sums the body size plus the 8-byte header of each child before the first type-4085 child, or
     * of all children if there is none. It returns -1 when the list is empty or starts with 4085.
     * Sizes 10 and 20 followed by 4085 give 18 + 28 = 46.
     */
    public final int getDocumentContainerSize() {
        int length = -1;
        for (int i = 0; i < getChildren().size(); i++) {
            if ((((RecordBase) getChildren().get_Item(i)).getRecordType() & 0xFFFF) == 4085) {
                break;
            } else if (i == 0) {
                length = 0;
            }
            length += (((RecordBase) getChildren().get_Item(i)).getBodySize() + 8);
        }
        return length;
    }

    /**
     * This is the same scan as getDocumentContainerSize, but it stops at the first type-6002
     * child.
     */
    public final int getPersistDirectorySize() {
        int length = -1;
        for (int i = 0; i < getChildren().size(); i++) {
            if ((((RecordBase) getChildren().get_Item(i)).getRecordType() & 0xFFFF) == 6002 /* PersistDirectoryAtom */) {
                break;
            } else if (i == 0) {
                length = 0;
            }
            length += (((RecordBase) getChildren().get_Item(i)).getBodySize() + 8);
        }
        return length;
    }

    /**
     * Throws DocumentException through getPersistDirectory when no type-6002 child exists.
     */
    public final long getPersistOffset() {
        return getPersistDirectory().rebuildEntries(getChildren());
    }

    /**
     * Returns 0 when no child is a LongAccessor; values are compared unsigned, so a value with the
     * top bit set counts as the largest.
     */
    public final long getMaxPersistId() {
        long max = 0;
        for (int i = 0; i < getChildren().size(); i++) {
            if (TypeHelper.isInstance(getChildren().get_Item(i), LongAccessor.class)) {
                max = MathUtils.maxUnsignedLong(max, ((LongAccessor) getChildren().get_Item(i)).getValue());
            }
        }
        return max;
    }

    /**
     * Returns the first LongAccessor child whose value equals offset, or null.
     */
    public final RecordBase findRecordByOffset(long offset) {
        for (int i = 0; i < getChildren().size(); i++) {
            if (TypeHelper.isInstance(getChildren().get_Item(i), LongAccessor.class) && ((LongAccessor) getChildren().get_Item(i)).getValue() == offset) {
                return (RecordBase) getChildren().get_Item(i);
            }
        }
        return null;
    }

    /**
     Gets main master of presentation, creating it when missing and the presentation is writable.
     */
    public final SlideDocument getMainMaster() {
        // The cache is filled only on success; a read-only presentation without a type-1000 child
        // returns null and searches again on the next call.
        if (documentContainer != null) {
            return documentContainer;
        }
        documentContainer = (SlideDocument) findChildByType(1000);
        if (documentContainer == null && isWritable()) {
            documentContainer = new SlideDocument();
            documentContainer.setWritable(true);
            // Index 0 makes the new master the first child; its value is set to 1 after insertion.
            getChildren().insertItem(0, documentContainer);
            documentContainer.setValue(1);
            documentContainer.initializeDefaults();
        }
        return documentContainer;
    }

    public final GenericList<SlideContainer> getSlides() {
        GenericList<SlideContainer> slides = new GenericList<SlideContainer>();
        for (int i = 0; i < getChildren().size(); i++) {
            SlideContainer slide = TypeHelper.tryCast(getChildren().get_Item(i), SlideContainer.class);
            if (slide != null) {
                slides.addItem(slide);
            }
        }
        return slides;
    }

    public final GenericList<PowerPointDocumentInfo> getDocumentRecords() {
        GenericList<PowerPointDocumentInfo> documents = new GenericList<PowerPointDocumentInfo>();
        for (int i = 0; i < getChildren().size(); i++) {
            PowerPointDocumentInfo document = TypeHelper.tryCast(getChildren().get_Item(i), PowerPointDocumentInfo.class);
            if (document != null) {
                documents.addItem(document);
            }
        }
        return documents;
    }

    private static final int[] recordTypeFilter = new int[]
            {
                    1000,
                    0x7FFFFFFF,
                    1016,
                    0x7FFFFFFF,
                    1006,
                    0x7FFFFFFF,
                    1008,
                    0x7FFFFFFF,
                    4113,
                    0,
                    6002 /* PersistDirectoryAtom */,
                    1,
                    4085,
                    2
            };


    /**
     Gets the persist directory entry atom. Used to navigate persist objects.

     @return The persist directory entry atom.
     */
    public final EntryIndexRecord getPersistDirectory() {
        // Repeated matches overwrite persist, so the last type-6002 child wins; count only serves
        // the zero check.
        EntryIndexRecord persist = null;
        int count = 0;
        for (int i = 0; i < getChildren().size(); i++) {
            if ((((RecordBase) getChildren().get_Item(i)).getRecordType() & 0xFFFF) == 6002 /* PersistDirectoryAtom */) {
                persist = (EntryIndexRecord) getChildren().get_Item(i);
                count++;
            }
        }

        if (count == 0) {
            throw new DocumentException("Can't open presentation. PersistDirectoryAtom record not found.");
        }
        return persist;
    }

    /**
     Gets the end document entry of presentation.

     @return The UserEditAtom instance that represents end document entry.
     */
    public final UserEditAtom getEndDocument() {
        // Scans backward, so the last type-4085 child is returned, or null if there is none.
        for (int i = getChildren().size() - 1; i >= 0; i--) {
            if ((((RecordBase) getChildren().get_Item(i)).getRecordType() & 0xFFFF) == 4085) {
                return (UserEditAtom) getChildren().get_Item(i);
            }
        }
        return null;
    }

    public final long addPersistRecord(PropertyTable record) {
        // The id is set before appending, so the record joins the children already carrying it.
        record.setPersistId(allocatePersistId());
        getChildren().addItem(record);
        return record.getPersistId();
    }

    public final long addExternalRecord(DocumentContainerRecord record) {
        record.setPersistId(allocatePersistId());
        getChildren().addItem(record);
        return record.getPersistId();
    }

    /**
     Adds slide record.

     @return A directory entry of master slide.
     */
    public final ShapeFlagsAtom addSlideRecord(SlideContainer slide, long timelinePersistId) {
        // Needs getMainMaster to be non-null, which holds when a type-1000 child exists or the
        // presentation is writable; otherwise the slide is appended and the call then throws.
        slide.setPersistId(allocatePersistId());
        getChildren().addItem(slide);
        return getMainMaster().addMasterEntry(slide, timelinePersistId);
    }

    /**
     Adds document info record.

     @return A directory entry of main slide of presentation.
     */
    public final ShapeFlagsAtom addDocumentRecord(PowerPointDocumentInfo documentInfo, long timelinePersistId) {
        documentInfo.setPersistId(allocatePersistId());
        getChildren().addItem(documentInfo);
        return getMainMaster().addSlideEntry(documentInfo, timelinePersistId);
    }

    /**
     Inserts document info record.

     @return A directory entry of document info.
     */
    public final ShapeFlagsAtom insertDocumentRecord(PowerPointDocumentInfo documentInfo, long timelinePersistId) {
        // Like addDocumentRecord, but it registers through addNotesEntry instead of addSlideEntry.
        documentInfo.setPersistId(allocatePersistId());
        getChildren().addItem(documentInfo);
        return getMainMaster().addNotesEntry(documentInfo, timelinePersistId);
    }

    public final ShapeFlagsAtom insertPersistRecord(PropertyTable record) {
        record.setPersistId(allocatePersistId());
        getChildren().addItem(record);
        return getMainMaster().addLayoutEntry(record);
    }

    public final long addNamedRecord(ExternalStorageAtom record) {
        // The id goes into the record's value, not a persist id, and placement is left to
        // insertChild rather than appending.
        record.setValue(allocatePersistId());
        insertChild(record);
        return record.getValue();
    }

    @Override
    protected int[] getChildTypes() {
        // Returns the shared static array itself, not a copy.
        return recordTypeFilter;
    }
}
