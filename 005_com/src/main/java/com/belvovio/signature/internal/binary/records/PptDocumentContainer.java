/*
 * Looks up named child storages by the strings "___PPT9", "___PPT10" and "___PPT11" through
 * findNamedShow, and casts each storage's slide info to the type that name is expected to hold.
 * Each getter returns null when no storage carries its name. A wrong cast throws
 * ClassCastException. getOrCreateMainDocument builds the "___PPT9" storage when it is missing.
 */
package com.belvovio.signature.internal.binary.records;

public class PptDocumentContainer extends ProgTags {
    public CachedRecordContainer getMainDocument() {
        ProgBinaryTag namedDocument = findNamedShow("___PPT9");
        return namedDocument == null ? null : (CachedRecordContainer) namedDocument.getSlideInfo();
    }

    public PptDocumentInfo getCurrentUser() {
        ProgBinaryTag namedUser = findNamedShow("___PPT10");
        return namedUser == null ? null : (PptDocumentInfo) namedUser.getSlideInfo();
    }

    public PptSummaryContainer getSummaryInfo() {
        ProgBinaryTag namedSummary = findNamedShow("___PPT11");
        return namedSummary == null ? null : (PptSummaryContainer) namedSummary.getSlideInfo();
    }

    public CachedRecordContainer getOrCreateMainDocument() {
        ProgBinaryTag namedStorage = findNamedShow("___PPT9");
        if (namedStorage == null) {
            // The new storage gets its name record first and the document container second, each
            // parented to it before being added, and then the storage joins this container. The
            // container created here is returned directly rather than through getSlideInfo.
            ProgBinaryTag mainStorage = new NamedPptStorage();
            CStringRecord nameRecord = new CStringRecord("___PPT9", (short) 0);
            nameRecord.setParent(mainStorage);
            mainStorage.getChildren().addItem(nameRecord);
            CachedRecordContainer documentRecord = new CachedRecordContainer();
            documentRecord.setParent(mainStorage);
            mainStorage.getChildren().addItem(documentRecord);
            mainStorage.setParent(this);
            getChildren().addItem(mainStorage);
            return documentRecord;
        }
        return (CachedRecordContainer) namedStorage.getSlideInfo();
    }
}
