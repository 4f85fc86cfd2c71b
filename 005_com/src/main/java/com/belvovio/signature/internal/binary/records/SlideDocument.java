/*
 * Root document record that finds its well-known children by record type, and for some also by
 * header instance, then caches each result in a field. The getOrCreate methods add a missing child
 * only when the document is writable, so on a read-only document they can return null. The
 * add*Entry methods append ShapeFlagsAtom entries to one of three DocumentRecordContainers:
 * instance 1 for masters and slides, 0 for notes and 2 for layouts. Each container is created on
 * first use, and findEntryByKey searches those same three containers.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.thirdparty.office.slides.collections.Generic.GenericList;

public class SlideDocument extends EscherContainer implements LongAccessor {
    /**
     * Once these cache fields are set, they are returned without searching the children again, so
     * changes made to the child list by other means are not seen through them.
     */
    private TextStyleAtom slideSettings;
    private SlideShowContainer mainMaster;
    private DrawingGroupContainer2 theme;
    private DocumentRecordContainer masterContainer;
    private NamedStringRecord layoutList;
    private NamedStringRecord masterList;
    private DocumentRecordContainer notesContainer;
    private ShapeFinder styleSheet;
    private TimingRootContainer documentInfo;
    /**
     * Starts at 255; nextSequence increments before returning, so the first key handed out is 256.
     */
    private long sequence = 255;
    /**
     * Value behind the LongAccessor methods; nothing in this class reads it from or writes it to
     * the stream.
     */
    private long offset;

    // Child record types, each followed by its instance (Integer.MAX_VALUE: any instance)
    private static final int[] recordTypes = new int[]{
        1001, Integer.MAX_VALUE,
        1033, Integer.MAX_VALUE,
        1010, Integer.MAX_VALUE,
        2020, Integer.MAX_VALUE,
        1035, Integer.MAX_VALUE,
        4080, 1,
        2000, Integer.MAX_VALUE,
        4057, 3,
        4057, 4,
        4080, 0,
        4080, 2,
        1025, Integer.MAX_VALUE,
        1040, Integer.MAX_VALUE,
        1026, Integer.MAX_VALUE,
        1030, Integer.MAX_VALUE,
        6000, Integer.MAX_VALUE
    };

    public SlideDocument() {
        super();
        getHeader().setRecordType(1000);
    }

    /**
     * Builds the default children of a new document: a TextStyleAtom with fixed sizes and flags, a
     * ControlContainer holding a DrawingFlagsAtom with value 1 under the main master, and a
     * StubRecord1002. getOrCreateMainMaster creates the master only when isWritable() is true, so
     * the document needs to be writable when no master exists yet.
     */
    final void initializeDefaults() {
        TextStyleAtom style = new TextStyleAtom();
        // The atom goes into the child list first; the setters below then configure that same
        // object.
        getChildren().addItem(style);
        style.setPosition(new Size(5760, 4320));
        style.setSize(new Size(4320, 5760));
        style.setExtent(new Size(5, 10));
        style.setValueA(0);
        style.setValueB(0);
        style.setFlags(1);
        style.setLevel(0);

        style.setFlag0(false);
        style.setFlag1(false);
        style.setFlag2(false);
        style.setFlag3(true);

        ControlContainer controlContainer = new ControlContainer();
        getOrCreateMainMaster().getChildren().addItem(controlContainer);
        DrawingFlagsAtom drawingFlags = new DrawingFlagsAtom();
        controlContainer.getChildren().addItem(drawingFlags);
        drawingFlags.setValue(1);

        StubRecord1002 stub = new StubRecord1002();
        getChildren().addItem(stub);
    }

    /**
     * Registers a master in the instance-1 container, creating the container if it is absent, and
     * links the two objects: the entry takes the master's value as its shape id, and the master
     * takes the entry's reserved value as its persist id. Master entries have the slide flag
     * false, which separates them from slide entries in the same container.
     */
    final ShapeFlagsAtom addMasterEntry(SlideContainer master, long key) {
        if (master == null) {
            throw new ArgumentNullException2("master");
        }

        DocumentRecordContainer container = getMasterContainer();
        if (container == null) {
            container = new DocumentRecordContainer();
            container.getHeader().setInstance((short) 1);
            // Storing the new container in the cache lets later calls and getMasterContainer reuse
            // it without searching.
            insertChild(container);
            masterContainer = container;
        }

        ShapeFlagsAtom entry = new ShapeFlagsAtom(null);
        container.getRecordList().addItem(entry);
        entry.setShapeId(master.getValue());
        entry.setSlideFlag(false);
        entry.setEntryKey(key);
        master.setPersistId(entry.getReserved());
        // Writable state is passed to the registered object only when this document is writable;
        // otherwise the master's flag is left as it was.
        if (isWritable()) {
            master.setWritable(true);
        }

        return entry;
    }

    /**
     * Same steps and same instance-1 container as addMasterEntry, except that the entry's slide
     * flag is true.
     */
    final ShapeFlagsAtom addSlideEntry(PowerPointDocumentInfo slide, long key) {
        if (slide == null) {
            throw new ArgumentNullException2("slide");
        }

        DocumentRecordContainer container = getMasterContainer();
        if (container == null) {
            container = new DocumentRecordContainer();
            container.getHeader().setInstance((short) 1);
            insertChild(container);
            masterContainer = container;
        }

        ShapeFlagsAtom entry = new ShapeFlagsAtom(null);
        container.getRecordList().addItem(entry);
        entry.setShapeId(slide.getValue());
        entry.setSlideFlag(true);
        entry.setEntryKey(key);
        slide.setPersistId(entry.getReserved());
        if (isWritable()) {
            slide.setWritable(true);
        }

        return entry;
    }

    /**
     * Registers notes in the container that getNotesContainer finds by instance 0, creating one if
     * absent without setting its instance. The entry's slide flag is true and its slide flags are
     * reset to 0.
     */
    final ShapeFlagsAtom addNotesEntry(PowerPointDocumentInfo slide, long key) {
        if (slide == null) {
            throw new ArgumentNullException2("slide");
        }

        DocumentRecordContainer container = getNotesContainer();
        if (container == null) {
            container = new DocumentRecordContainer();
            insertChild(container);
            notesContainer = container;
        }

        ShapeFlagsAtom entry = new ShapeFlagsAtom(null);
        container.getRecordList().addItem(entry);
        entry.setShapeId(slide.getValue());
        entry.setSlideFlag(true);
        entry.setSlideFlags(0);
        entry.setEntryKey(key);
        slide.setPersistId(entry.getReserved());
        if (isWritable()) {
            slide.setWritable(true);
        }

        return entry;
    }

    /**
     * Appends a layout entry to the instance-2 container, keyed by the next sequence number: 256
     * on the first call on a fresh document, then 257. The container is not cached, so
     * getHandoutContainer searches for it each time.
     */
    final ShapeFlagsAtom addLayoutEntry(PropertyTable layout) {
        DocumentRecordContainer container = getHandoutContainer();
        if (container == null) {
            container = new DocumentRecordContainer();
            container.getHeader().setInstance((short) 2);
            insertChild(container);
        }

        ShapeFlagsAtom entry = new ShapeFlagsAtom(null);
        container.getRecordList().addItem(entry);
        entry.setShapeId(layout.getValue());
        entry.setEntryKey(nextSequence());
        return entry;
    }

    /**
     * Pre-increment: each call returns one more than the previous call.
     */
    final long nextSequence() {
        sequence++;
        return sequence;
    }

    /**
     * Read-only lookup; if no child of this type exists it returns null and searches again on the
     * next call.
     */
    public final TextStyleAtom getSlideSettings() {
        if (slideSettings != null) {
            return slideSettings;
        }

        slideSettings = (TextStyleAtom) findChildByType(1001);
        return slideSettings;
    }

    public final ShapeFinder getStyleSheet() {
        if (styleSheet != null) {
            return styleSheet;
        }

        styleSheet = (ShapeFinder) findChildByType(1033);
        return styleSheet;
    }

    /**
     * Like getStyleSheet, but when none exists it inserts a new one whose first child is an
     * IntegerAtom. Unlike the other getOrCreate methods, it does not check isWritable().
     */
    public final ShapeFinder getOrCreateStyleSheet() {
        if (styleSheet != null) {
            return styleSheet;
        }

        styleSheet = (ShapeFinder) findChildByType(1033);
        if (styleSheet == null) {
            styleSheet = new ShapeFinder();
            styleSheet.getChildren().addItem(new IntegerAtom());
            insertChild(styleSheet);
        }

        return styleSheet;
    }

    /**
     * Returns the cached or found child; it creates one only when writable, so a read-only
     * document without one gets null.
     */
    public final SlideShowContainer getOrCreateMainMaster() {
        if (mainMaster != null) {
            return mainMaster;
        }

        mainMaster = (SlideShowContainer) findChildByType(1010);
        if (mainMaster == null && isWritable()) {
            mainMaster = new SlideShowContainer();
            insertChild(mainMaster);
        }

        return mainMaster;
    }

    public final FontTableRecord2 getFontTable() {
        return (FontTableRecord2) findChildByType(2020);
    }

    public final DrawingGroupContainer2 getOrCreateTheme() {
        if (theme != null) {
            return theme;
        }

        theme = (DrawingGroupContainer2) findChildByType(1035);
        // The new theme is marked writable before insertion.
        if (theme == null && isWritable()) {
            theme = new DrawingGroupContainer2();
            theme.setWritable(true);
            insertChild(theme);
        }

        return theme;
    }

    public final DocumentRecordContainer getMasterContainer() {
        if (masterContainer != null) {
            return masterContainer;
        }

        // Masters and slides share this container, which is selected by header instance 1 among
        // children of this type.
        masterContainer = (DocumentRecordContainer) findChildByTypeAndInstance(4080, (short) 1);
        return masterContainer;
    }

    public final TimingRootContainer getOrCreateDocumentInfo() {
        if (documentInfo != null) {
            return documentInfo;
        }

        documentInfo = (TimingRootContainer) findChildByType(2000);
        if (documentInfo == null && isWritable()) {
            documentInfo = new TimingRootContainer();
            documentInfo.setWritable(true);
            insertChild(documentInfo);
        }

        return documentInfo;
    }

    public final NamedStringRecord getOrCreateLayoutList() {
        if (layoutList != null) {
            return layoutList;
        }

        // The layout list and master list share one record type and differ only by instance, 3 and
        // 4.
        layoutList = (NamedStringRecord) findChildByTypeAndInstance(4057, (short) 3);
        if (layoutList == null && isWritable()) {
            layoutList = new NamedStringRecord();
            layoutList.getHeader().setInstance((short) 3);
            layoutList.setWritable(true);
            insertChild(layoutList);
        }

        return layoutList;
    }

    public final NamedStringRecord getOrCreateMasterList() {
        if (masterList != null) {
            return masterList;
        }

        masterList = (NamedStringRecord) findChildByTypeAndInstance(4057, (short) 4);
        if (masterList == null && isWritable()) {
            masterList = new NamedStringRecord();
            masterList.getHeader().setInstance((short) 4);
            masterList.setWritable(true);
            insertChild(masterList);
        }

        return masterList;
    }

    public final DocumentRecordContainer getNotesContainer() {
        if (notesContainer != null) {
            return notesContainer;
        }

        notesContainer = (DocumentRecordContainer) findChildByTypeAndInstance(4080, (short) 0);
        return notesContainer;
    }

    public final DocumentRecordContainer getHandoutContainer() {
        return (DocumentRecordContainer) findChildByTypeAndInstance(4080, (short) 2);
    }

    public final DocumentInfoAtom getColorMap() {
        return (DocumentInfoAtom) findChildByType(1026);
    }

    public final TextRecord getVbaProject() {
        return (TextRecord) findChildByType(1030);
    }

    public final PrintOptionsAtom getExternalLinks() {
        return (PrintOptionsAtom) findChildByType(6000);
    }

    public final PictureDataRecord getTagList() {
        return (PictureDataRecord) findChildByType(1064);
    }

    /**
     * Searches the three entry containers in a fixed order: masters (instance 1), then notes (0),
     * then layouts (2). Containers that do not exist are skipped. Returns the first non-null list
     * that getListByKey gives for the key, or null when none has it; if a key appears in more than
     * one container, the earlier one wins.
     */
    public final GenericList<RecordTree> findEntryByKey(long key) {
        for (int indx = 0; indx < 3; indx++) {
            DocumentRecordContainer container = null;
            switch (indx) {
                case 0:
                    container = getMasterContainer();
                    break;
                case 1:
                    container = getNotesContainer();
                    break;
                case 2:
                    container = getHandoutContainer();
                    break;
            }

            if (container != null) {
                GenericList entries = container.getRecordList().getListByKey(key);
                if (entries != null) {
                    return entries;
                }
            }
        }
        return null;
    }

    @Override
    public final long getValue() {
        return offset;
    }

    @Override
    public final void setValue(long value) {
        offset = value;
    }

    @Override
    protected int[] getChildTypes() {
        return recordTypes;

    }
}
