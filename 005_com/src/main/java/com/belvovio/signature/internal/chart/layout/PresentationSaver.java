/*
 * Turns an in-memory presentation model into a binary compound-file document written to a stream.
 * save puts the theme on the shared SlideRenderContext, then writeAllParts runs a fixed sequence
 * of steps that fill the records of the context's PowerPointDocument: master and text styles,
 * slide wrappers and their links, header/footer data, slide titles, picture records, the two
 * property-set summary streams, the font list and encryption data. The records are then written
 * into a CompoundFileDocument, which is encrypted when the master slides report encryption and
 * finally copied to the output stream. The steps share state only through the context (its font
 * cache, shape, pending and deferred wrapper lists, and the encryption container), so their order
 * matters: fonts are listed only after earlier steps have cached them, and the encryption
 * container is placed among records appended earlier.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.api.slides.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericCollection;
import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericSource;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.core.api.slides.impl.cfb.CompoundFileDocument;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.OleStreamHeader;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.PropertySet;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.Variant;
import com.belvovio.signature.internal.binary.records.BinaryDataRecord;
import com.belvovio.signature.internal.binary.records.BitmapBlipRecord;
import com.belvovio.signature.internal.binary.records.BoundingBox;
import com.belvovio.signature.internal.binary.records.CStringRecord;
import com.belvovio.signature.internal.binary.records.CurrentUserAtom2;
import com.belvovio.signature.internal.binary.records.DggContainer;
import com.belvovio.signature.internal.binary.records.DocumentContainerRecord;
import com.belvovio.signature.internal.binary.records.DrawingContainer;
import com.belvovio.signature.internal.binary.records.EntryIndexRecord;
import com.belvovio.signature.internal.binary.records.ExternalStorageAtom;
import com.belvovio.signature.internal.binary.records.ExtraData;
import com.belvovio.signature.internal.core.api.slides.impl.records.ExtraDataRecord;
import com.belvovio.signature.internal.core.api.slides.impl.records.HeaderFooterFlags;
import com.belvovio.signature.internal.binary.records.ItemContainer;
import com.belvovio.signature.internal.binary.records.MasterSlideContainer;
import com.belvovio.signature.internal.binary.records.MasterStyleLevel;
import com.belvovio.signature.internal.core.api.slides.impl.records.MasterTextRecord;
import com.belvovio.signature.internal.binary.records.NameRecord;
import com.belvovio.signature.internal.binary.records.NamedStringRecord;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.OptionsContainer;
import com.belvovio.signature.internal.binary.records.ParagraphNode;
import com.belvovio.signature.internal.binary.records.PictureBlipRecord;
import com.belvovio.signature.internal.binary.records.PowerPointDocument;
import com.belvovio.signature.internal.binary.records.PowerPointDocumentInfo;
import com.belvovio.signature.internal.binary.records.PptEncryption;
import com.belvovio.signature.internal.core.api.slides.impl.records.Presentation;
import com.belvovio.signature.internal.binary.records.PropertyTable;
import com.belvovio.signature.internal.core.api.slides.impl.records.ScaleSettingsRecord;
import com.belvovio.signature.internal.binary.records.ShapeContainerRecord;
import com.belvovio.signature.internal.binary.records.ShapeFlagsAtom;
import com.belvovio.signature.internal.binary.records.ShapeOptionsContainer;
import com.belvovio.signature.internal.core.api.slides.impl.records.SlideContainer;
import com.belvovio.signature.internal.binary.records.SlideDocument;
import com.belvovio.signature.internal.binary.records.SlideShowContainer;
import com.belvovio.signature.internal.binary.records.SpellInfo;
import com.belvovio.signature.internal.binary.records.TextMasterStyleAtom;
import com.belvovio.signature.internal.binary.records.TextStringContainer;
import com.belvovio.signature.internal.binary.records.TextStyleAtom;
import com.belvovio.signature.internal.binary.records.TimingRootContainer;
import com.belvovio.signature.internal.binary.records.UserEditAtom;
import com.belvovio.signature.internal.binary.records.ViewContainer;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.ms.System.BitConverter;
import com.belvovio.signature.internal.core.api.slides.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.core.api.slides.ms.System.DateTime;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Int64Helper;
import com.belvovio.signature.internal.core.api.slides.ms.System.Nullable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;

import java.util.Iterator;

class PresentationSaver {
    /**
     * Holds both the source presentation and the PowerPointDocument being built; every writing
     * step reads from and writes to the document through it.
     */
    private final SlideRenderContext context;
    private boolean saving;

    /**
     * Starts from an empty PowerPointDocument; no record is built until save runs.
     */
    public PresentationSaver(Presentation2 presentation) {
        this.saving = false;
        this.context = new SlideRenderContext(new PowerPointDocument(), presentation);
    }

    /**
     * Builds every record, serializes it into a compound file, optionally encrypts that file, then
     * writes it to the stream; the theme is placed on the context before any record is built.
     */
    public final void save(RandomAccessStream stream, Theme theme) {
        this.saving = true;
        this.context.setTheme(theme);
        this.writeAllParts();
        CompoundFileDocument document = new CompoundFileDocument();
        // The record tree is serialized into the compound document first, because the encryption
        // step below works on that document rather than on the records.
        this.context.getPowerPointDocument().write(document);
        // Encryption uses the text container that writeEncryptionInfo put on the context and the
        // persist directory, so it can only run after writeAllParts has finished.
        if (this.context.getPresentation().getMasterSlides().isEncrypted()) {
            PptEncryption.encrypt(document, this.context.getTextBody(), this.context.getPowerPointDocument().getDocument().getPersistDirectory(), this.context.getPresentation().getMasterSlides().getEncryptionPassword());
        }

        // The stream receives the document only after any encryption, so the bytes written are the
        // final ones.
        document.writeTo(stream);
    }

    /**
     * Builds the two summary property-set streams, copies the document properties into them and
     * stores the resulting bytes on the PowerPointDocument, leaving each slot untouched when its
     * stream yields no bytes.
     */
    private void writeSummaryStreams() {
        DocumentProperties2 props = this.context.getPresentation().getImages();
        ((DocumentProperties) props).copyLastSavedTimeTo(DateTime.now().toDate());
        PresentationProperties summary = new PresentationProperties(this.createDocumentSummaryStream(), this.createSummaryInformationStream());
        byte[] summaryBytes = null;
        byte[] docSummaryBytes = null;
        ((DocumentProperties) props).copyLastSavedTimeTo(DateTime.now().toDate());
        // One-element arrays serve as output parameters so fillSummaryInformation can hand back
        // both byte arrays at once.
        byte[][] summaryHolder = new byte[][]{summaryBytes};
        byte[][] docSummaryHolder = new byte[][]{docSummaryBytes};
        fillSummaryInformation(props, summary, summaryHolder, docSummaryHolder);
        summaryBytes = summaryHolder[0];
        docSummaryBytes = docSummaryHolder[0];
        // A null result means the stream was absent, and setSummaryInformation is then skipped
        // rather than called with null.
        if (summaryBytes != null) {
            this.context.getPowerPointDocument().setSummaryInformation(summaryBytes);
        }

        if (docSummaryBytes != null) {
            this.context.getPowerPointDocument().setDocumentSummaryInformation(docSummaryBytes);
        }
    }

    /**
     * Copies each standard document property and then the custom properties into the summary
     * wrapper, then serializes whichever of its two streams exist into the output slots.
     */
    static void fillSummaryInformation(DocumentProperties2 props, PresentationProperties summary, byte[][] summaryRef, byte[][] docSummaryRef) {
        // Both outputs are cleared first, so a caller sees null for any stream the summary does
        // not carry.
        summaryRef[0] = null;
        docSummaryRef[0] = null;
        summary.setAuthor(props.getAuthor());
        summary.setManager(props.getPresentationFormat());
        summary.setCategory(props.getCategory());
        summary.setComments(props.getComments());
        summary.setNotes(props.getCompany());
        summary.setCreateTime(((DocumentProperties) props).getCreatedTime().toDate());
        summary.setKeywords(props.getKeywords());
        summary.setLastPrinted(((DocumentProperties) props).getLastPrintedTime().toDate());
        summary.setLastAuthor(props.getLastSavedBy());
        summary.setLastSaveTime(((DocumentProperties) props).getLastSavedTime().toDate());
        summary.setCompany(props.getManager());
        summary.setApplicationName(props.getNameOfApplication());
        summary.setCodePage(props.getRevisionNumber());
        summary.setSubject(props.getSubject());
        summary.setTemplate(props.getApplicationTemplate());
        summary.setTitle(props.getTitle());
        summary.setEditTime(((DocumentProperties) props).getTotalEditingTime().toBag());
        summary.setHyperlinkBase(props.getHyperlinkBase());
        // Custom properties are added after all standard fields, into the same summary object.
        writeCustomProperties(props, summary);
        // Each stream is serialized separately, so one may be present while the other stays null.
        if (summary.getSummaryStream() != null) {
            summaryRef[0] = summary.getSummaryStream().toBytes();
        }

        if (summary.getDocumentSummaryStream() != null) {
            docSummaryRef[0] = summary.getDocumentSummaryStream().toBytes();
        }

    }

    /**
     * Walks the custom properties by index and writes each through the setter matching its runtime
     * type, tested in the order Boolean, Integer, DateTime, String, Float, Double.
     */
    static void writeCustomProperties(DocumentProperties2 props, PresentationProperties summary) {
        for (int i = 0; i < props.getCountOfCustomProperties(); ++i) {
            String customPropertyName = props.getCustomPropertyName(i);
            // The value is looked up by the property's name, not by its index, so two properties
            // sharing a name both return the same value.
            Object value = ((DocumentProperties) props).getCustomPropertyValue(customPropertyName);
            if (TypeHelper.isOfType(value, Boolean.class)) {
                summary.setBool(customPropertyName, (Boolean) TypeHelper.castTo(value, Boolean.TYPE));
            } else if (TypeHelper.isOfType(value, Integer.class)) {
                summary.setInt(customPropertyName, (Integer) TypeHelper.castTo(value, Integer.TYPE));
            } else if (TypeHelper.isOfType(value, DateTime.class)) {
                // DateTime values are converted to a date before they are stored.
                summary.setTime(customPropertyName, ((DateTime) TypeHelper.castTo(value, DateTime.class)).toDate());
            } else if (TypeHelper.isOfType(value, String.class)) {
                // Strings are stored as they are, without a castTo conversion.
                summary.setString(customPropertyName, (String) value);
            } else if (TypeHelper.isOfType(value, Float.class)) {
                summary.setFloat(customPropertyName, (Float) TypeHelper.castTo(value, Float.TYPE));
            } else if (TypeHelper.isOfType(value, Double.class)) {
                // A value that matches none of the six type checks falls through every branch and
                // is not written.
                summary.setDouble(customPropertyName, (Double) TypeHelper.castTo(value, Double.TYPE));
            }
        }

    }

    /**
     * Builds an in-memory property-set stream holding one section: header fields, the header
     * format id, a section count of 1, the section's format id, the offset of the section, then
     * the section bytes, and parses it back into an OleStreamHeader.
     */
    private OleStreamHeader createDocumentSummaryStream() {
        MemoryStream stream = new MemoryStream();
        BinaryWriter writer = new BinaryWriter(stream);
        // Property set stream header followed by a single section
        writer.writeUInt16(65534);
        writer.writeUInt16(0);
        writer.writeUInt32(131334L);
        writer.writeBytes(ClassIdentifier.headerFormatId.toBytes());
        // Section count: exactly one section follows.
        writer.writeUInt32(1L);
        writer.writeBytes((new ClassIdentifier("{d5cdd502-2e9c-101b-9397-08002b2cf9ae}")).toBytes());
        // The section starts right after this 4-byte offset field, hence position plus 4; with two
        // 2-byte fields, one 4-byte field, a 16-byte id, the 4-byte count and another 16-byte id
        // already written, the position is 44 and the stored offset is 48. The mask keeps the
        // value in unsigned 32-bit range.
        writer.writeUInt32(stream.getPosition() + 4L & 4294967295L);
        PropertySet properties = new PropertySet();
        // Keys 0 and 2 are dropped from the fresh property set so they are not written into this
        // section.
        properties.getProperties().removeItemByKey(0L);
        properties.getProperties().removeItemByKey(2L);
        properties.getProperties().set_Item(1L, new Variant((short) 1251));
        properties.getProperties().set_Item(3L, new Variant("On-screen Show (4:3)", false));
        // All properties here are fixed values except id 4, which takes the document's next
        // persist id at the moment the stream is built.
        properties.getProperties().set_Item(4L, new Variant(this.context.getPowerPointDocument().getDocument().nextPersistId()));
        properties.getProperties().set_Item(6L, new Variant(0));
        properties.getProperties().set_Item(7L, new Variant(1));
        properties.getProperties().set_Item(8L, new Variant(0));
        properties.getProperties().set_Item(9L, new Variant(0));
        properties.getProperties().set_Item(10L, new Variant(0));
        properties.getProperties().set_Item(11L, new Variant(false));
        properties.getProperties().set_Item(15L, new Variant("Example Company", false));
        properties.getProperties().set_Item(16L, new Variant(false));
        properties.getProperties().set_Item(19L, new Variant(false));
        properties.getProperties().set_Item(22L, new Variant(false));
        properties.getProperties().set_Item(23L, new Variant(727464));
        // Property 24 is set only when hasNotesMaster is true and at least one picture source
        // exists; having both sources is rejected with InvalidOperationException2 instead of
        // choosing one.
        if (this.hasNotesMaster() && (this.context.getPresentation().getAnimationStore().getImageData() != null || this.context.getPresentation().getObjectStore().getActiveImage() != null)) {
            if (this.context.getPresentation().getAnimationStore().getImageData() != null && this.context.getPresentation().getObjectStore().getActiveImage() != null) {
                throw new InvalidOperationException2();
            }

            if (this.context.getPresentation().getAnimationStore().getImageData() != null) {
                // Raw image data is wrapped by createPictureStream and stored with an explicit
                // variant type code; otherwise the active image is stored directly.
                properties.getProperties().set_Item(24L, new Variant(65, this.createPictureStream()));
            } else if (this.context.getPresentation().getObjectStore().getActiveImage() != null) {
                properties.getProperties().set_Item(24L, new Variant(this.context.getPresentation().getObjectStore().getActiveImage()));
            }
        }

        // The section bytes go right after the offset field, matching the offset written above.
        writer.writeBytes(properties.toBytes());
        // The stream is rewound so OleStreamHeader parses it from the first byte.
        stream.setPosition(0L);
        OleStreamHeader header = new OleStreamHeader(stream);
        // The writer is closed only after the header has been read from the stream.
        writer.close();
        return header;
    }

    /**
     * Wraps the stored image data in three 32-bit integers (data length plus 8, data length, then
     * 8) followed by the data itself; a 100-byte image gives 108, 100 and 8, then the 100 bytes,
     * 112 bytes in all.
     */
    private byte[] createPictureStream() {
        MemoryStream stream = new MemoryStream();

        try {
            BinaryWriter writer = new BinaryWriter(stream);

            try {
                // The image data is fetched again for each use, so it must return the same content
                // each time.
                int clipLength = this.context.getPresentation().getAnimationStore().getImageData().length + 8;
                int imageLength = this.context.getPresentation().getAnimationStore().getImageData().length;
                int dummy = 8;
                writer.writeBytes(BitConverter.getBytesInt32(clipLength));
                writer.writeBytes(BitConverter.getBytesInt32(imageLength));
                writer.writeBytes(BitConverter.getBytesInt32(dummy));
                writer.writeBytes(this.context.getPresentation().getAnimationStore().getImageData());
            } finally {
                if (writer != null) {
                    writer.dispose();
                }

            }

            // The bytes are taken after the writer is disposed but before the stream is, so
            // everything the writer wrote is in the array.
            return stream.toArray();
        } finally {
            if (stream != null) {
                stream.dispose();
            }

        }
    }

    /**
     * Builds the second property-set stream with the same layout as createDocumentSummaryStream
     * but a different section format id and fixed values; the three time properties take the
     * current UTC time, so each call produces different bytes.
     */
    private OleStreamHeader createSummaryInformationStream() {
        MemoryStream stream = new MemoryStream();
        BinaryWriter writer = new BinaryWriter(stream);
        // Property set stream header followed by a single section
        writer.writeUInt16(65534);
        writer.writeUInt16(0);
        writer.writeUInt32(131334L);
        writer.writeBytes(ClassIdentifier.headerFormatId.toBytes());
        writer.writeUInt32(1L);
        writer.writeBytes((new ClassIdentifier("{f29f85e0-4ff9-1068-ab91-08002b27b3d9}")).toBytes());
        // Same offset rule as in createDocumentSummaryStream: position after the 44 header bytes
        // plus the 4-byte field itself.
        writer.writeUInt32(stream.getPosition() + 4L & 4294967295L);
        PropertySet properties = new PropertySet();
        // Only key 0 is removed here; key 2 is overwritten below instead.
        properties.getProperties().removeItemByKey(0L);
        properties.getProperties().set_Item(1L, new Variant((short) 1251));
        properties.getProperties().set_Item(2L, new Variant("Slide 1", false));
        properties.getProperties().set_Item(4L, new Variant("Aspose.Slides", false));
        properties.getProperties().set_Item(8L, new Variant("Aspose.Slides", false));
        properties.getProperties().set_Item(9L, new Variant("1", false));
        properties.getProperties().set_Item(10L, new Variant(DateTime.utcNow().toDate()));
        properties.getProperties().set_Item(12L, new Variant(DateTime.utcNow().toDate()));
        properties.getProperties().set_Item(13L, new Variant(DateTime.utcNow().toDate()));
        properties.getProperties().set_Item(15L, new Variant(0));
        properties.getProperties().set_Item(18L, new Variant("Aspose.Slides Library", false));
        writer.writeBytes(properties.toBytes());
        // Rewound so the header is parsed from the start before the writer closes.
        stream.setPosition(0L);
        OleStreamHeader header = new OleStreamHeader(stream);
        writer.close();
        return header;
    }

    /**
     * Runs the writing steps in a fixed order; later steps depend on earlier ones, for example the
     * font list is built from fonts cached by the master and slide steps, and the encryption
     * container is placed among the document children appended by writeSlideMaster.
     */
    private void writeAllParts() {
        // Runs first so the font cache mappings are cleared before any later step caches a font.
        this.writeDefaultStyles();
        this.writeMasters();
        this.writeSlideList();
        this.writeRelationships();
        this.writeNotesSettings();
        this.writeSections();
        this.writeHeaderFooterSettings();
        this.writeHeaderFooterText();
        this.writeSlideTitles();
        this.writeSlideIdList();
        this.writeSlideMaster();
        // The summary streams are built after writeSlideMaster, so the next persist id stored in
        // them reflects the records added up to that point.
        this.writeSummaryStreams();
        this.writeFontList();
        this.writeSlideContents();
        // Runs last so the encryption container's persist id follows every persist id assigned
        // before it.
        this.writeEncryptionInfo();
    }

    /**
     * Clears the mappings of the font cache tied to this context, so the font list written later
     * reflects only what this save caches.
     */
    private void writeDefaultStyles() {
        CacheResolver.cacheOf(this.context).clearMappings();
    }

    /**
     * For an encrypted presentation, builds the encryption container from the password, gives it
     * the next persist id and inserts it among the document's children; otherwise zeroes the
     * end-document value.
     */
    private void writeEncryptionInfo() {
        Presentation document = this.context.getPowerPointDocument().getDocument();
        if (this.context.getPresentation().getMasterSlides().isEncrypted()) {
            // An encrypted presentation without a password cannot be written, so
            // OperationException is thrown before any record is changed.
            if (this.context.getPresentation().getMasterSlides().getEncryptionPassword() == null) {
                throw new OperationException(StringUtils.concatAll("Presentation is encrypted but LoadOptions.Password is null. ", "Load presentation with right password or remove presentation encryption."));
            }

            this.context.setTextBody(new TextStringContainer(this.context.getPresentation().getMasterSlides().getEncryptionPassword()));
            this.context.getTextBody().getText().encryption.header.setEncrypted(false);
            // The new persist id is the last one plus one in unsigned 32-bit arithmetic; a last id
            // of 41 gives 42, and 4294967295 wraps to 0.
            this.context.getTextBody().setValue((document.getLastPersistId() & 4294967295L) + 1L & 4294967295L);
            // The end-document value points at the same persist id, linking it to the encryption
            // container.
            document.getEndDocument().setValue(this.context.getTextBody().getValue());
            int size = document.getChildren().size();
            // Inserted two places before the end of the child list, ahead of the last two
            // children; writeSlideMaster earlier appends the entry index and user edit records to
            // this list.
            document.getChildren().insertItem(size - 2, this.context.getTextBody());
        } else {
            // Without encryption the end-document value is 0.
            this.context.getPowerPointDocument().getDocument().getEndDocument().setValue(0L);
        }

    }

    /**
     * Slide content currently consists only of validating each slide's text style lists.
     */
    private void writeSlideContents() {
        this.writeSlideSettingsForSlides();
    }

    /**
     * Passes every text master style atom of every slide in the document to
     * ParagraphConverter.ensureListValid.
     */
    private void writeSlideSettingsForSlides() {
        Iterator iterator = this.context.getPowerPointDocument().getDocument().getSlides().iterator();

        try {
            while (iterator.hasNext()) {
                TextMasterStyleAtom[] styles = ((SlideContainer) iterator.next()).getOleObjects();
                for (TextMasterStyleAtom style : styles) {
                    ParagraphConverter.ensureListValid(style);
                }
            }
        } finally {
            // Iterators are disposed only when they implement Disposable; the same pattern guards
            // every loop in this class.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }

        }

    }

    /**
     * Ensures a fallback font is cached, appends the entry index and user edit records to the
     * document, fills the user edit fields and installs the current-user atom.
     */
    private void writeSlideMaster() {
        ShapeContainerRecord fontCollection = this.context.getPowerPointDocument().getDocument().getMainMaster().getOrCreateMainMaster().getPersistDirectory();
        // When the main master has no font collection or an empty one, Arial is cached with the
        // same first argument writeTextFontSettings uses for Latin fonts, so the font list is
        // never empty.
        if (fontCollection == null || fontCollection.getChildren().size() < 1) {
            CacheResolver.cacheOf(this.context).cacheFont(0, new FontDescriptor("Arial"));
        }

        // These two records are appended now; writeEncryptionInfo later inserts before the last
        // two children of this list.
        EntryIndexRecord entryIndex = new EntryIndexRecord();
        this.context.getPowerPointDocument().getDocument().getChildren().addItem(entryIndex);
        UserEditAtom userEdit = new UserEditAtom();
        this.context.getPowerPointDocument().getDocument().getChildren().addItem(userEdit);
        userEdit.setMaxPersistId(1L);
        userEdit.setLastSlideOffset(0L);
        userEdit.setLastViewedSlide(0L);
        // The last view type comes from the presentation's view settings through AlignmentMapper.
        userEdit.setLastViewType(AlignmentMapper.toViewType(this.context.getPresentation().getMediaSettings().getLastView()));
        // The last viewed slide stays 0 unless layout slides exist and the notes master has
        // document ids, in which case the first id's reserved field is used; an empty id list
        // would fail at get_Item(0).
        if (this.context.getPresentation().getLayoutSlides().size() > 0) {
            GenericList documentIds = this.context.getPowerPointDocument().getDocument().getMainMaster().getNotesContainer().getNotesMaster().getDocumentIds();
            if (documentIds != null) {
                userEdit.setLastViewedSlide(((ShapeFlagsAtom) documentIds.get_Item(0)).getReserved());
            }
        }

        this.context.getPowerPointDocument().getDocument().getPersistOffset();
        // The end-document offset starts at 0.
        this.context.getPowerPointDocument().getDocument().getEndDocument().setOffset(0L);
        CurrentUserAtom2 currentUser = new CurrentUserAtom2();
        currentUser.setUserName("Aspose.Slides");
        this.context.getPowerPointDocument().getCurrentUser().setUserAtom(currentUser);
    }

    /**
     * Fills the main master: slide settings, a master text record from the default run, default
     * paragraph node, language data, the nine text master style slots, the drawing's property
     * table and bounding box, a default timing root, and finally the view and scale settings.
     */
    private void writeMasters() {
        Presentation2 presentation = this.context.getPresentation();
        SlideDocument slideDocument = this.context.getPowerPointDocument().getDocument().getMainMaster();
        this.writeSlideSettings(slideDocument.getSlideSettings(), presentation);
        SlideShowContainer mainMaster = slideDocument.getOrCreateMainMaster();
        MasterTextRecord masterText = new MasterTextRecord();
        mainMaster.getChildren().addItem(masterText);
        // Font properties of the presentation's default run are copied into the master text
        // record, which can cache fonts in the context.
        ParagraphConverter.extractFontProperties(presentation.getVbaProject().getDocumentSettings().getDefaultRun(), masterText.getParagraphProps(), this.context);
        masterText.getParagraphProps().setAlignment((byte) 0);
        // An empty Nullable clears the line spacing instead of setting it.
        masterText.getParagraphProps().setLineSpacing(new Nullable<Integer>());
        ParagraphNode paragraphNode = new ParagraphNode();
        mainMaster.getChildren().addItem(paragraphNode);
        paragraphNode.resetDefaults();
        ExtraDataRecord extraDataRecord = new ExtraDataRecord();
        mainMaster.getChildren().addItem(extraDataRecord);
        writeLanguageSettings(presentation.getVbaProject().getDocumentSettings(), extraDataRecord.getExtraData());
        TextMasterStyleAtom[] masterStyles = new TextMasterStyleAtom[9];
        // The array is put on the context before it is filled, so readers of the context see the
        // same array and its later contents.
        this.context.setEffects(masterStyles);

        // Slots 0 to 8 get preset styles except slot 3, which stays null.
        for (int i = 0; i < 9; ++i) {
            if (i != 3) {
                masterStyles[i] = new TextMasterStyleAtom();
                masterStyles[i].applyPreset(i, true);
            }
        }

        TextMasterStyleAtom masterStyle = ParagraphConverter.buildMasterTextStyle(presentation.getVbaProject(), this.context);
        // When no master text style can be built, preset slot 4 is used; otherwise the built style
        // replaces slot 4, so slot 4 and the record added below are always the same object.
        if (masterStyle == null) {
            masterStyle = masterStyles[4];
        } else {
            masterStyles[4] = masterStyle;
        }

        mainMaster.getChildren().addItem(masterStyle);
        // Instance 4 matches the array slot the style occupies.
        masterStyle.getHeader().setInstance((short) 4);
        // Caches the default theme fonts on level 0 of the style and stores their indices there.
        writeTextFontSettings(masterStyle, this.context.getPresentation().getRevisionInfo(), this.context);
        DrawingContainer drawing = slideDocument.getOrCreateTheme().getDrawingContainer();
        OfficeArtPropertyTable propertyTable = new OfficeArtPropertyTable();
        propertyTable.applyPreset(0, 0);
        drawing.getChildren().addItem(propertyTable);
        BoundingBox boundingBox = new BoundingBox(134217732L, 134217729L, 134217730L, 268435703L);
        boundingBox.getHeader().setInstance((short) 4);
        drawing.getChildren().addItem(boundingBox);
        TimingRootContainer timingRoot = new TimingRootContainer();
        timingRoot.addDefaultChildren();
        // The timing root gets fixed header values: version 15, instance 0.
        timingRoot.getHeader().setVersion((byte) 15);
        timingRoot.getHeader().setInstance((short) 0);
        slideDocument.addTimingRoot(timingRoot);
        // View and scale settings are written last, once the document info exists.
        this.writeThemeFonts();
    }

    /**
     * Copies the view tags into the view container, then fills the first scale record from the
     * last viewed slide settings and the second from the slide view options.
     */
    private void writeThemeFonts() {
        ViewOptions viewOptions = this.context.getPresentation().getMediaSettings();
        TimingRootContainer documentInfo = this.context.getPowerPointDocument().getDocument().getMainMaster().getOrCreateDocumentInfo();
        ViewContainer viewContainer = documentInfo.getViewContainer();
        ScalePropertyMapper.writeProperties(((ViewProperties) viewOptions).getTags(), viewContainer.getViewProperties());
        ScaleSettingsRecord firstScale = documentInfo.getFirstEffectNode();
        ScaleSettingsConverter.readScaleSettings(viewOptions.getLastViewedSlide(), firstScale.getScaleSettings());
        ScaleSettingsRecord secondScale = documentInfo.getSecondEffectNode();
        ScaleSettingsConverter.readScaleSettings(viewOptions.getSlideViewOptions(), secondScale.getScaleSettings());
    }

    /**
     * Copies slide size, document info and view flags from the presentation into the slide
     * settings atom.
     */
    private void writeSlideSettings(TextStyleAtom slideSettings, Presentation2 presentation) {
        AlignmentMapper.applySlideSize((SlideSize) presentation.getSlideSize(), slideSettings);
        AlignmentMapper.applyDocumentInfo((DocumentSettings) presentation.getDocumentProperties(), slideSettings);
        slideSettings.setFlag3(presentation.getObjectStore().getAnimationStore());
        ViewSettings viewSettings = presentation.getAnimationStore();
        slideSettings.setFlag2(viewSettings.isShowToolbar());
        // Only the low 16 bits of the first slide number are kept; 65537 becomes 1.
        slideSettings.setFlags(presentation.getFirstSlideNumber() & 0xffff);
        // Flag1 holds the inverse of auto-scroll.
        slideSettings.setFlag1(!viewSettings.isAutoScroll());
    }

    /**
     * Sets the master header/footer flags from the context, stores the footer and header text when
     * their flags call for it, then removes slide-level header/footer records equal to the
     * master's.
     */
    private void writeHeaderFooterSettings() {
        NamedStringRecord headersFooters = this.context.getPowerPointDocument().getDocument().getMainMaster().getNamedStrings();
        HeaderFooterFlags flags = headersFooters.getExtendedProps();
        flags.setDeleted(this.context.hasFooterVisible());
        // Footer text is stored only when the flag set from hasFooterVisible is on.
        if (flags.isDeleted()) {
            headersFooters.setThirdString(this.context.getFooterText());
        }

        flags.setHidden(this.context.hasDateTimeVisible());
        // Header text needs two flags: the one from hasDateTimeVisible, then the one from
        // hasHeaderFooter.
        if (flags.isHidden()) {
            flags.setFlipped(this.context.hasHeaderFooter());
            if (flags.isFlipped()) {
                headersFooters.setFirstString(this.context.getHeaderText());
            }
        }

        flags.setLocked(this.context.hasSlideNumber());
        Iterator iterator = this.context.getPowerPointDocument().getDocument().getDocumentRecords().iterator();

        try {
            while (iterator.hasNext()) {
                PowerPointDocumentInfo slideInfo = (PowerPointDocumentInfo) iterator.next();
                // Records whose info record type is 2 are skipped and keep their own header/footer
                // data.
                if (slideInfo.getInfoRecord().getRecordType() != 2) {
                    NamedStringRecord slideHeadersFooters = slideInfo.getNamedStrings();
                    // A slide record equal to the master's is removed from that slide's children,
                    // so the slide falls back to the master's data.
                    if (slideHeadersFooters.equals(headersFooters)) {
                        slideInfo.getChildren().removeItem(slideHeadersFooters);
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }

        }

    }

    /**
     * When a master section with header/footer settings exists, copies its four flags into the
     * master's string record and takes the texts of the section's placeholder shapes for the flags
     * that are on.
     */
    private void writeHeaderFooterText() {
        Section masterSection = (Section) this.context.getPresentation().getSections().getMasterSection();
        if (masterSection != null) {
            NamedStringRecord masterStrings = this.context.getPowerPointDocument().getDocument().getMainMaster().getOrCreateMasterList();
            HeaderFooterFlags flags = masterStrings.getExtendedProps();
            if (masterSection.getHeaderFooter().getSettings() != null) {
                flags.setHidden(masterSection.getHeaderFooter().getSettings().isHidden());
                flags.setBackground(masterSection.getHeaderFooter().getSettings().isBackground());
                flags.setDeleted(masterSection.getHeaderFooter().getSettings().isDeleted());
                flags.setLocked(masterSection.getHeaderFooter().getSettings().isLocked());
                AutofitShape firstTextShape = (AutofitShape) TypeHelper.castOrNull(masterSection.getChildByType((byte) 4), AutofitShape.class);
                // The first string is taken from child type 4 only when the hidden flag is set and
                // the first run of its first paragraph has no hyperlink; that text needs at least
                // one paragraph with one run, and taking it also sets the flipped flag.
                if (flags.isHidden() && firstTextShape != null && firstTextShape.getTextFrame().getParagraphs().getItem(0).getRuns().getItem(0).getHyperlink() == null) {
                    flags.setFlipped(true);
                    masterStrings.setFirstString(firstTextShape.getTextFrame().getText());
                }

                // The second string comes from child type 7 when the locked flag is on; a child
                // that is not an AutofitShape is treated as absent.
                AutofitShape secondTextShape = (AutofitShape) TypeHelper.castOrNull(masterSection.getChildByType((byte) 7), AutofitShape.class);
                if (flags.isLocked() && secondTextShape != null) {
                    masterStrings.setSecondString(secondTextShape.getTextFrame().getText());
                }

                // The third string comes from child type 6 when the deleted flag is on.
                AutofitShape thirdTextShape = (AutofitShape) TypeHelper.castOrNull(masterSection.getChildByType((byte) 6), AutofitShape.class);
                if (flags.isDeleted() && thirdTextShape != null) {
                    masterStrings.setThirdString(thirdTextShape.getTextFrame().getText());
                }
            }
        }

    }

    /**
     * Creates a new font collection under the main master and adds one entry per cached font, in
     * cache order, with embedded data when the renderer holds that font; renderer fonts not yet
     * listed are added afterwards.
     */
    final void writeFontList() {
        ShapeContainerRecord fontCollection = new ShapeContainerRecord();
        this.context.getPowerPointDocument().getDocument().getMainMaster().getOrCreateMainMaster().addChild(fontCollection);
        RenderedFontSource fontSource = this.context.getPresentation().getRenderer();
        GenericSource fontNames = CacheResolver.cacheOf(this.context).getFontNames();
        GenericList<String> embeddedNames = new GenericList<>();
        Iterator iterator = fontNames.itemIterator();

        try {
            while (iterator.hasNext()) {
                FontSettings2 font = (FontSettings2) iterator.next();
                EmbeddedFont embeddedFont = fontSource.findFont(font.getFontName());
                if (embeddedFont != null) {
                    // Finding at least one embedded font sets flag0 on the slide settings.
                    this.context.getPowerPointDocument().getDocument().getMainMaster().getSlideSettings().setFlag0(true);
                    // Embedded fonts pass their name, charset, flags and embeddable state to
                    // addFontEntry in that parameter order, then their data records follow
                    // directly after the entry.
                    this.addFontEntry(embeddedFont.getFontName(), embeddedFont.getCharset(), (byte) embeddedFont.getFlags(), embeddedFont.getEmbeddable(), fontCollection);
                    this.addEmbeddedFontData(embeddedFont, fontCollection);
                    // Names are remembered so writeRemainingFonts does not add the same embedded
                    // font twice.
                    embeddedNames.addItem(embeddedFont.getFontName());
                } else {
                    // A cached font with no embedded match must be a FontDescriptor; it is listed
                    // without data and marked not embedded.
                    FontDescriptor descriptor = (FontDescriptor) font;
                    this.addFontEntry(descriptor.getFontName(), descriptor.getFontFamily(), descriptor.getCharset(), false, fontCollection);
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }

        }

        this.writeRemainingFonts(embeddedNames, fontCollection);
    }

    /**
     * Adds each renderer font whose name was not already listed by writeFontList, each with its
     * embedded data; if the cache holds Arial and X and the renderer embeds X and Y, only Y is
     * added here.
     */
    private void writeRemainingFonts(GenericList<String> embeddedNames, ShapeContainerRecord fontCollection) {
        RenderedFontSource fontSource = this.context.getPresentation().getRenderer();
        if (fontSource.hasFonts()) {
            Iterator iterator = fontSource.getFontCollection().getEntries().entryIterator();

            try {
                while (iterator.hasNext()) {
                    DictionaryEntry entry = (DictionaryEntry) iterator.next();
                    EmbeddedFont value = (EmbeddedFont) entry.getValue();
                    // Matching is by exact font name from the list built in writeFontList.
                    if (!embeddedNames.containsItem(value.getFontName())) {
                        this.addFontEntry(value.getFontName(), value.getCharset(), (byte) value.getFlags(), value.getEmbeddable(), fontCollection);
                        this.addEmbeddedFontData((EmbeddedFont) entry.getValue(), fontCollection);
                    }

                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }

            }

        }
    }

    /**
     * Appends one named font entry whose instance is one above the collection's current maximum
     * child id; with a maximum of 2 the new entry gets 3.
     */
    final void addFontEntry(String name, byte family, byte charset, boolean embedded, ShapeContainerRecord fontCollection) {
        NameRecord fontEntry = new NameRecord();
        fontEntry.getHeader().setInstance((short) (fontCollection.getMaxChildId() + 1));
        fontCollection.getChildren().addItem(fontEntry);
        fontEntry.setName(name);
        fontEntry.setMajorVersion(family);
        // Minor version is 1 for embedded fonts and 0 otherwise; revision is fixed at 4.
        fontEntry.setMinorVersion(embedded ? (byte) 1 : (byte) 0);
        fontEntry.setRevision((byte) 4);
        fontEntry.setFlags(charset);
    }

    /**
     * Appends one binary data record per entry of the font's data after its font entry; a font
     * without TrueType data is rejected with InvalidOperationException2.
     */
    final void addEmbeddedFontData(EmbeddedFont font, ShapeContainerRecord fontCollection) {
        if (font.getTrueTypeData().size() == 0) {
            throw new InvalidOperationException2("EmbeddedFont.Styles length must be greater than zero");
        } else {
            GenericCollection fontData = font.getEotData();
            // Embeddable fonts are re-encoded through the codec taken from the presentation; other
            // fonts use their stored EOT data.
            if (font.getEmbeddable()) {
                FontCodec codec = (FontCodec) this.context.getPresentation().getHandoutMaster();
                fontData = codec.encodeFontData(font);
            }

            Iterator iterator = fontData.itemIterator();

            try {
                while (iterator.hasNext()) {
                    DictionaryEntry entry = (DictionaryEntry) iterator.next();
                    BinaryDataRecord dataRecord = new BinaryDataRecord();
                    // Each entry value must be a byte array; it becomes the record's payload with
                    // instance 0.
                    dataRecord.setData((byte[]) entry.getValue());
                    dataRecord.getHeader().setInstance((short) 0);
                    fontCollection.getChildren().addItem(dataRecord);
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }

            }

        }
    }

    /**
     * Expands the layouts of each collection in the presentation's tags through a wrapper, then
     * creates a wrapper for each layout slide in order.
     */
    private void writeSlideList() {
        for (int i = 0; i < this.context.getPresentation().getTags().size(); ++i) {
            LayoutCollection layout = (LayoutCollection) this.context.getPresentation().getTags().getItem(i);
            LayoutMasterSync.expandLayouts(new SlideWrapper(layout, this.context));
        }

        for (int i = 0; i < this.context.getPresentation().getLayoutSlides().size(); ++i) {
            // The wrapper is not kept in a local; any effect comes from constructing it with the
            // context.
            new SlideWrapper((PresentationSlide) this.context.getPresentation().getLayoutSlides().getItem(i), this.context);
        }

    }

    /**
     * Runs the slide wrapper passes in order: master population for each wrapper in the shape
     * list, wrappers for the master section and the OLE object when present, tree processing over
     * the shape list again, pending wrappers, master and notes formatting, then text formatting of
     * deferred wrappers.
     */
    private void writeRelationships() {
        SlideWrapper masterWrapper = null;
        SlideWrapper oleWrapper = null;
        Iterator iterator = this.context.getShapeList().iterator();

        try {
            while (iterator.hasNext()) {
                SlideWrapper slide = (SlideWrapper) iterator.next();
                MasterSlideHelper.populateMasterSlide(slide);
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }

        }

        if (this.context.getPresentation().getSections().getMasterSection() != null) {
            masterWrapper = new SlideWrapper((Section) this.context.getPresentation().getSections().getMasterSection(), this.context);
            PropertyTable masterRecord = (PropertyTable) masterWrapper.getSlide();
        }

        OleObjectHolder oleHolder = this.context.getPresentation().getCommentAuthors().getOleObject();
        if (oleHolder != null) {
            oleWrapper = new SlideWrapper((OleObject) oleHolder, this.context);
            DocumentContainerRecord oleRecord = (DocumentContainerRecord) oleWrapper.getSlide();
        }

        // The shape list is iterated a second time, after the master section and OLE wrappers have
        // been constructed.
        Iterator treeIterator = this.context.getShapeList().iterator();

        try {
            while (treeIterator.hasNext()) {
                SlideWrapper slide = (SlideWrapper) treeIterator.next();
                LayoutMasterSync.processTree(slide);
            }
        } finally {
            if (TypeHelper.isInstanceOf(treeIterator, Disposable.class)) {
                ((Disposable) treeIterator).dispose();
            }

        }

        Iterator pendingIterator = this.context.getPendingList().iterator();

        try {
            while (pendingIterator.hasNext()) {
                SlideWrapper pending = (SlideWrapper) pendingIterator.next();
                // Pending wrappers are handled only after every tree has been processed.
                PendingSlideProcessor.processPending(pending);
            }
        } finally {
            if (TypeHelper.isInstanceOf(pendingIterator, Disposable.class)) {
                ((Disposable) pendingIterator).dispose();
            }

        }

        // Both wrappers stay null when their source is absent and are passed as they are.
        MasterNotesFormatCopier.applyMasterNotesFormat(masterWrapper);
        NotesSlideFormatter.applyNotes(oleWrapper);
        Iterator deferredIterator = this.context.getDeferredList().iterator();

        try {
            while (deferredIterator.hasNext()) {
                SlideWrapper slide = (SlideWrapper) deferredIterator.next();
                SlideFormatCopier.applyTextFormat(slide);
            }
        } finally {
            if (TypeHelper.isInstanceOf(deferredIterator, Disposable.class)) {
                ((Disposable) deferredIterator).dispose();
            }

        }

    }

    /**
     * When slide show settings exist, builds bitmap blip records laid out one after another, adds
     * picture records for each picture context, and attaches the blip records to the drawing's
     * shape group if the pictures container has children.
     */
    private void writeSlideIdList() {
        if (this.context.getPresentation().getSlideShowSettings().size() > 0) {
            long offset = 0L;
            GenericList<BitmapBlipRecord> blipRecords = new GenericList<>();
            Iterator iterator = this.context.getDocumentRecords().iterator();

            try {
                while (iterator.hasNext()) {
                    ImageContext imageContext = (ImageContext) iterator.next();
                    BitmapBlipRecord blipRecord = imageContext.createRecord(offset);
                    // Each record starts at the running offset, which then grows by its
                    // uncompressed size in unsigned 32-bit arithmetic; sizes 1000 and 250 give
                    // offsets 0 and 1000, leaving 1250.
                    offset = (offset & 4294967295L) + (blipRecord.getUncompressedSize() & 4294967295L) & 4294967295L;
                    blipRecords.addItem(blipRecord);
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }

            }

            if (this.context.getPictureContexts().size() > 0) {
                ShapeOptionsContainer shapeOptions = this.context.getPowerPointDocument().getDocument().getMainMaster().getOrCreateDocumentInfo().getMasterContainer().getBlipStore().getShapeOptions();
                Iterator pictureIterator = this.context.getPictureContexts().iterator();

                try {
                    while (pictureIterator.hasNext()) {
                        ImageContext imageContext = (ImageContext) pictureIterator.next();
                        PictureBlipRecord pictureRecord = new PictureBlipRecord();
                        imageContext.writeRecordTo(pictureRecord);
                        shapeOptions.getChildren().addItem(pictureRecord);
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(pictureIterator, Disposable.class)) {
                        ((Disposable) pictureIterator).dispose();
                    }

                }
            }

            // The blip records are built in any case but attached only when the pictures container
            // is not empty.
            if (this.context.getPowerPointDocument().getPictures().getChildren().size() > 0) {
                DggContainer shapeGroup = this.context.getPowerPointDocument().getDocument().getMainMaster().getOrCreateTheme().getDrawingContainer().getShapeGroup();

                for (int i = 0; i < blipRecords.size(); ++i) {
                    ((GenericList) shapeGroup.getChildren()).addItem(blipRecords.get_Item(i));
                }

                // The shape group's instance is set to its child count after the records are
                // added.
                shapeGroup.getHeader().setInstance((short) shapeGroup.getChildren().size());
            }
        }

    }

    /**
     * When presentation options exist, stores either the thumbnail (if hasNotesMaster) or the
     * active style's bytes, or null, in an external storage atom and links it from the text build
     * item by its record id.
     */
    private void writeNotesSettings() {
        if (this.context.getPresentation().getPresentationOptions() != null) {
            ItemContainer textBuild = this.context.getPowerPointDocument().getDocument().getMainMaster().getOrCreateDocumentInfo().getTextBuildAtom();
            ExternalStorageAtom storageAtom = new ExternalStorageAtom();
            if (this.hasNotesMaster()) {
                storageAtom.setData(this.context.getPresentation().getAnimationStore().getThumbnail());
            } else {
                storageAtom.setData((byte[]) (this.context.getPresentation().getActiveStyle() == null ? null : this.context.getPresentation().getActiveStyle().toBytes()));
            }

            // addNamedRecord's return value becomes the item's value, and the item is then
            // enabled.
            textBuild.getItem().setValue(this.context.getPowerPointDocument().getDocument().addNamedRecord(storageAtom));
            textBuild.getItem().setEnabled(true);
        }

    }

    /**
     * True only when the exporter exists and is equal to the presentation options taken as a
     * VbaProject.
     */
    private boolean hasNotesMaster() {
        if (this.context.getPresentation().getAnimationStore().getExporter() == null) {
            return false;
        } else if (!this.context.getPresentation().getAnimationStore().getExporter().isEqualTo((VbaProject) this.context.getPresentation().getPresentationOptions())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Applies the shape configuration from the view properties to the master container when
     * present, and when a signature is cached registers a listener that appends each cached string
     * record to the slide masters container.
     */
    private void writeSections() {
        if (this.context.getPresentation().getViewProperties() != null) {
            TimingRootContainer documentInfo = this.context.getPowerPointDocument().getDocument().getMainMaster().getOrCreateDocumentInfo();
            ShapeConfigWriter.applyShapeConfigIfPresent(this.context.getPresentation().getViewProperties(), documentInfo.getMasterContainer());
        }

        if (this.context.getPresentation().getObjectStore().getCachedSignatureHolder().hasCachedSignature()) {
            TimingRootContainer documentInfo = this.context.getPowerPointDocument().getDocument().getMainMaster().getOrCreateDocumentInfo();
            // A one-element array lets the anonymous listener reach the container; the container
            // is looked up once, when the listener is registered.
            final MasterSlideContainer[] masters = new MasterSlideContainer[]{documentInfo.getMasterContainer().getSlideMasters()};
            this.context.getPresentation().getObjectStore().getCachedSignatureHolder().notifyCached(new CachedSignatureHolder.CachedValueListener() {
                @Override
                public void onCached(CStringRecord record) {
                    // Records are appended whenever the holder calls back, in callback order.
                    masters[0].getChildren().addItem(record);
                }
            });
        }

    }

    /**
     * Adds two string records to each options container in the style map: a plain title at
     * instance 0 and an "id,number,title" entry at instance 3, where the number comes from the
     * master slide id.
     */
    private void writeSlideTitles() {
        Iterator iterator = this.context.getStyleMap().entryIterator();

        try {
            while (iterator.hasNext()) {
                DictionaryEntry entry = (DictionaryEntry) iterator.next();
                // The map value locates the slide wrapper in the shape map, and the wrapper's
                // master slide supplies the id.
                long id = ((SlideWrapper) this.context.getShapeMap().get_Item((ArrayUtil) entry.getValue())).getMasterSlide().getId();
                // Slide ids start at 256, so the slide number is the id offset plus one
                ((OptionsContainer) entry.getKey()).getChildren().addItem(new CStringRecord(StringUtils.concatAll("Slide ", Int64Helper.longToString(((id & 4294967295L) - 256L & 4294967295L) + 1L)), (short) 0));
                ((OptionsContainer) entry.getKey()).getChildren().addItem(new CStringRecord(StringUtils.concatAll(Int64Helper.longToString(id), ",", Int64Helper.longToString(((id & 4294967295L) - 256L & 4294967295L) + 1L), ",Slide ", Int64Helper.longToString(((id & 4294967295L) - 256L & 4294967295L) + 1L)), (short) 3));
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }

        }

    }

    /**
     * Sets fixed spell info and the language ids from the default run's language tags, falling
     * back to fixed ids when a tag is null or empty.
     */
    private void writeLanguageSettings(DocumentSettings2 documentSettings, ExtraData extraData) {
        extraData.setSpellInfo(new SpellInfo(false, true, false));
        BookmarkField defaultRun = ((Presentation2) ((ParagraphFormat6) documentSettings).getPresentation()).getVbaProject().getDocumentSettings().getDefaultRun();
        if (!StringUtils.isNullOrEmpty(defaultRun.getLanguageId())) {
            extraData.setLanguageId(ParagraphConverter.lcidFromLanguageTag(defaultRun.getLanguageId()).copy());
        } else {
            // With no language tag a fixed language id is used; an empty alternative tag gives 0.
            extraData.setLanguageId(new Nullable<>(Integer.valueOf(1049)));
        }

        if (!StringUtils.isNullOrEmpty(defaultRun.getAlternativeLanguageId())) {
            extraData.setAltLanguageId(ParagraphConverter.lcidFromLanguageTag(defaultRun.getAlternativeLanguageId()).copy());
        } else {
            extraData.setAltLanguageId(new Nullable<Integer>(Integer.valueOf(0)));
        }

    }

    /**
     * For level 0 of the master style, caches the theme's default Latin and East Asian fonts and
     * stores the returned cache indices, each only when the level's font reference is not empty
     * and the font exists with a non-empty name.
     */
    private static void writeTextFontSettings(TextMasterStyleAtom masterStyle, TextFontSource fontSource, SlideRenderContext context) {
        FontCache2 fontCache = CacheResolver.cacheOf(context);
        if (!((MasterStyleLevel) masterStyle.getLevels().get_Item(0)).getParagraphProps().getLatinFontRef().isEmpty() && fontSource.getFontSettings().getDefaultFont().getLatinFont() != null && !StringUtils.isNullOrEmpty(fontSource.getFontSettings().getDefaultFont().getLatinFont().getFontName())) {
            ((MasterStyleLevel) masterStyle.getLevels().get_Item(0)).getParagraphProps().setLatinFont(new Nullable<Integer>(Integer.valueOf(fontCache.cacheFont(0, fontSource.getFontSettings().getDefaultFont().getLatinFont()))));
        }

        // The East Asian font is cached with first argument 1 and its index is stored through
        // setComplexFont.
        if (!((MasterStyleLevel) masterStyle.getLevels().get_Item(0)).getParagraphProps().getEastAsianFontRef().isEmpty() && fontSource.getFontSettings().getDefaultFont().getEastAsianFont() != null && !StringUtils.isNullOrEmpty(fontSource.getFontSettings().getDefaultFont().getEastAsianFont().getFontName())) {
            ((MasterStyleLevel) masterStyle.getLevels().get_Item(0)).getParagraphProps().setComplexFont(new Nullable<>(Integer.valueOf(fontCache.cacheFont(1, fontSource.getFontSettings().getDefaultFont().getEastAsianFont()))));
        }

    }
}
