package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.binary.records.DocumentRecordContainer;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.PictureCollection;
import com.belvovio.signature.internal.binary.records.PowerPointDocument;
import com.belvovio.signature.internal.binary.records.Presentation;
import com.belvovio.signature.internal.binary.records.SlideDocument;

/**
 * Shared lookup tables for one PowerPoint document: image contexts, presets, and indexed entries
 * keyed by type byte. The getters return the live collections, not copies, so changes made through
 * them land here.
 */
class ShapeResources {
    private Presentation2 presentation;

    private PowerPointDocument document;

    private Dictionary<Integer, PresetTable> presets = new Dictionary<Integer, PresetTable>();
    private GenericList<ImageContext> contexts = new GenericList<ImageContext>();
    private GenericList<ImageContext> alternateContexts = new GenericList<ImageContext>();
    /**
     * Maps image data objects to {@link ImageContext} objects.
     */
    private Dictionary<ImageData, ImageContext> imageContextsByData = new Dictionary<ImageData, ImageContext>();
    private Dictionary<Byte, IndexedEntry> indexedEntries = new Dictionary<Byte, IndexedEntry>();
    private DocumentRecordContainer documentContainer;

    public ShapeResources(PowerPointDocument document, Presentation2 presentation) {
        this.document = document;
        this.presentation = presentation;
        documentContainer = new DocumentRecordContainer();
        documentContainer.setVersion((short) 0xff);
    }


    /**
     * Gets the image context.
     *
     * @param image The image
     * @return {@link ImageContext}
     */
    final ImageContext getImageContext(ImageEntry image) {
        // image must be an ImageData, or the cast throws. A context not yet in imageContextsByData
        // is created with 1 but is not added to the map here.
        if (image == null) {
            return null;
        }
        ImageData imageData = (ImageData) image;
        if (imageContextsByData.containsKey(imageData)) {
            return imageContextsByData.get_Item(imageData);
        }
        return new ImageContext(imageData, 1, this);
    }

    /**
     * Gets the image context.
     *
     * @param imageBlip The image blip
     * @param image     The image
     * @return {@link ImageContext}
     */
    final ImageContext getImageContext(FlaggedLongRecord imageBlip, ImageEntry image) {
        // If either argument is null, the result is null. A found context and a newly created one
        // (created with 0) both get writeIndex(imageBlip), so the blip is written on every call. A
        // new context is not added to the map here.
        if ((image == null) || (imageBlip == null)) {
            return null;
        }
        ImageContext context;
        ImageData imageData = (ImageData) image;
        if (imageContextsByData.containsKey(imageData)) {
            context = imageContextsByData.get_Item(imageData);
        } else {
            context = new ImageContext(imageData, 0, this);
        }
        context.writeIndex(imageBlip);

        return context;
    }


    /**
     * Gets the indexed entry.
     *
     * @param indexRecord The index record
     * @param type        The type
     * @return {@link IndexedEntry}
     */
    final IndexedEntry getIndexedEntry(FlaggedLongRecord indexRecord, byte type) {
        // There is one entry per type byte. A new entry is not stored here. Whether found or new,
        // the entry loads indexRecord on every call.
        if (indexRecord == null) {
            return null;
        }
        IndexedEntry entry;
        if (indexedEntries.containsKey(type)) {
            entry = indexedEntries.get_Item(type);
        } else {
            entry = new IndexedEntry(type, this);
        }
        entry.loadRecord(indexRecord);

        return entry;
    }


    /**
     * Gets the presentation2.
     *
     * @return {@link Presentation2}
     */
    final Presentation2 getPresentation() {
        return presentation;
    }

    /**
     * Gets the {@link PowerPointDocument}.
     *
     * @return {@link PowerPointDocument}
     */
    final PowerPointDocument getPowerPointDocument() {
        return document;
    }


    /**
     * Gets the presentation record.
     *
     * @return {@link Presentation}
     */
    final Presentation getPresentationRecord() {
        return document.getDocument();
    }

    /**
     * Gets the SummaryInformation byte array.
     *
     * @return {@link byte[]}
     */
    public final byte[] getSummaryInformation() {
        return document.getSummaryInformation();
    }

    final byte[] getDocumentSummaryInformation() {
        return document.getDocumentSummaryInformation();
    }

    /**
     * Gets the pictureCollection.
     *
     * @return {@link PictureCollection}
     */
    final PictureCollection getPictureCollection() {
        return document.getPictures();
    }

    /**
     * Gets the mainMaster.
     *
     * @return {@link SlideDocument}
     */
    final SlideDocument getMainMaster() {
        // Reaches the main master through the document's presentation record on each call.
        return getPresentationRecord().getMainMaster();
    }

    /**
     * Gets the table of presets.
     *
     * @return {@link Dictionary}
     */
    final Dictionary<Integer, PresetTable> getPresets() {
        return presets;
    }

    /**
     * @return the image contexts
     */
    final GenericList<ImageContext> getContexts() {
        return contexts;
    }


    /**
     * @return the alternate image contexts
     */
    final GenericList<ImageContext> getAlternateContexts() {
        return alternateContexts;
    }


    /**
     * Gets the image contexts by data.
     *
     * @return {@link Dictionary}
     */
    final Dictionary<ImageData, ImageContext> getImageContextsByData() {
        return imageContextsByData;
    }

    /**
     * Gets the indexed entries.
     *
     * @return {@link Dictionary}
     */
    final Dictionary<Byte, IndexedEntry> getIndexedEntries() {
        return indexedEntries;
    }

    /**
     * Gets the documentContainer.
     *
     * @return {@link DocumentRecordContainer}
     */
    final DocumentRecordContainer getDocumentContainer() {
        return documentContainer;
    }
}
