/*
 * Reads a binary presentation held in a compound file into the Presentation2 host. load checks the
 * root storage entries. A file with both encryption entries is handed to the host's master-slides
 * object, a file with a "Current User" entry goes down the binary path, and anything else is
 * rejected. The binary path builds a PowerPointDocument and a PresentationContext2 parse state,
 * then runs a fixed chain of private loaders; each reads records from that shared state and writes
 * into the host. Static helpers open the compound file from a stream and probe it for encryption,
 * isRmDocument and storage flags without a full load.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.cfb.CompoundFile;
import com.belvovio.signature.internal.c.a.s.i.cfb.CompoundFileOpenException;
import com.belvovio.signature.internal.font2.ByteArrayFontSource;
import com.belvovio.signature.internal.font2.FontDefinition;
import com.belvovio.signature.internal.font2.FontException2;
import com.belvovio.signature.internal.font2.FontProgram;
import com.belvovio.signature.internal.font2.TtfFont;
import com.belvovio.signature.internal.odf.text.HeaderFooterElement;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.opc.contenttypes.OpcPackage2;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.OlePropertyValue;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.OleStreamHeader;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.RecordEntry;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.RecordList;
import com.belvovio.signature.internal.c.a.s.i.records.ActionRecord;
import com.belvovio.signature.internal.binary.records.BinaryDataRecord;
import com.belvovio.signature.internal.binary.records.BinaryRecordBase;
import com.belvovio.signature.internal.binary.records.BitmapBlipRecord;
import com.belvovio.signature.internal.binary.records.CStringRecord;
import com.belvovio.signature.internal.binary.records.ContainerRecord;
import com.belvovio.signature.internal.binary.records.DggContainer;
import com.belvovio.signature.internal.c.a.s.i.records.DocumentRecordSet;
import com.belvovio.signature.internal.binary.records.DocumentRecords;
import com.belvovio.signature.internal.binary.records.DrawingContainer;
import com.belvovio.signature.internal.binary.records.ExtraData;
import com.belvovio.signature.internal.c.a.s.i.records.ExtraDataContainer;
import com.belvovio.signature.internal.c.a.s.i.records.FirstActionRecord;
import com.belvovio.signature.internal.c.a.s.i.records.FontCacheRecord;
import com.belvovio.signature.internal.c.a.s.i.records.FontDataRecord;
import com.belvovio.signature.internal.c.a.s.i.records.GeneralRecord;
import com.belvovio.signature.internal.c.a.s.i.records.HeaderFooterAtom;
import com.belvovio.signature.internal.c.a.s.i.records.LastActionRecord;
import com.belvovio.signature.internal.binary.records.NameRecord;
import com.belvovio.signature.internal.binary.records.NamedStringRecord;
import com.belvovio.signature.internal.binary.records.NumericRecord;
import com.belvovio.signature.internal.binary.records.OptionsContainer;
import com.belvovio.signature.internal.binary.records.ParagraphNode;
import com.belvovio.signature.internal.binary.records.PictureBlipRecord;
import com.belvovio.signature.internal.binary.records.PictureDataRecord;
import com.belvovio.signature.internal.binary.records.PowerPointDocument;
import com.belvovio.signature.internal.binary.records.PowerPointDocumentInfo;
import com.belvovio.signature.internal.c.a.s.i.records.Presentation;
import com.belvovio.signature.internal.c.a.s.i.records.PresentationContainer;
import com.belvovio.signature.internal.c.a.s.i.records.PresentationSlideList;
import com.belvovio.signature.internal.binary.records.ProgTags;
import com.belvovio.signature.internal.binary.records.ShapeContainerRecord;
import com.belvovio.signature.internal.binary.records.ShapeFinder;
import com.belvovio.signature.internal.binary.records.ShapeFlagsAtom;
import com.belvovio.signature.internal.binary.records.ShapeOptionsContainer;
import com.belvovio.signature.internal.c.a.s.i.records.TextDefaults;
import com.belvovio.signature.internal.binary.records.TextMasterStyleAtom;
import com.belvovio.signature.internal.binary.records.TextStyleAtom;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.vba.VbaProject;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.c.a.s.ms.System.DateTime;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.Int64Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.Nullable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

import java.util.Iterator;

/**
 * Each instance is bound to one host. parseState is assigned only inside load, so every private
 * loader below may run only after load has created it.
 */
class PresentationLoader {
    /**
     * The presentation being filled. It is fixed at construction and is never null once the
     * constructor has returned.
     */
    private final Presentation2 documentHost;
    /**
     * Parse context for the binary path. It stays null before load and on the encrypted branch, so
     * none of the private loaders can work without it.
     */
    private PresentationContext2 parseState;

    /**
     * A null host raises ArgumentNullException2, so no instance with a null host can be used.
     */
    public PresentationLoader(Presentation2 p) {
        documentHost = p;
        if (documentHost == null) {
            throw new ArgumentNullException2();
        }
    }

    /**
     * Dispatches on the compound file's root entries. The encrypted branch needs both entries; a
     * file with only one of them falls through to the "Current User" test and, failing that, to
     * DocumentFormatException.
     */
    public final void load(CompoundFile cf) {
        if (cf.getRootEntries().hasEntry("EncryptedPackage") && cf.getRootEntries().hasEntry("EncryptionInfo")) {
            ((PresentationEncryption)documentHost.getMasterSlides()).load(cf);
        }
        else if (cf.getRootEntries().hasEntry("Current User")) {
            // The host's load options are passed in so that the document parser receives the same
            // options the rest of the load uses.
            PowerPointDocument ppt97 = new PowerPointDocument(cf, documentHost.getLoadOptions());
            //initialize context
            parseState = new PresentationContext2(ppt97, documentHost);

            // Source format 0 is recorded only on this binary branch; the encrypted branch leaves
            // the field as it was.
            documentHost.sourceFormat = 0;

            // Properties are loaded before the encryption check, so summary metadata reaches the
            // host even when the document body is not parsed.
            loadDocumentProperties();
            
            // An encrypted binary document stops here. The host keeps its document properties, but
            // no settings, fonts, themes, slides or links are loaded.
            if (ppt97.isEncrypted())
                return;

            // The sequence below is fixed. Later steps read state that earlier steps leave in
            // parseState and on the host, so reordering calls can leave that state unset.
            processPresentation();

            loadVbaProject();

            // Slides from the main master's shape entries are built here, before the action, notes
            // and handout loaders build their own Slide objects from other containers.
            loadSlideShapes();

            loadFirstAction();

            loadLastAction();

            loadSlideNotes();

            loadSlideBackgrounds();

            //load the header footer settings
            loadHeaderFooterSettings();

            // Links are resolved only after every slide loader has run, because hyperlink targets
            // are looked up by index among the host's layout slides.
            linkSlideObjects();

            loadPostProcessing();

            // Raw settings records are copied into the object store last, after every loader that
            // reads them has finished.
            transferSettings();
        } else
            throw new DocumentFormatException("Unknown file format.");
    }

    /**
     * Rewinds the stream to its start and then opens it as a compound file. Returns true only when
     * both the EncryptedPackage and EncryptionInfo entries exist. Any RuntimeException raised on
     * the way is rethrown as DocumentOperationException with the same message.
     */
    public static boolean isEncryptedFile(RandomAccessStream inputStream) {
        try {
            inputStream.seek(0L, 0);
            CompoundFile cf = openCompoundFile(inputStream);
            if (!cf.getRootEntries().hasEntry("EncryptedPackage") || !cf.getRootEntries().hasEntry("EncryptionInfo")) {
                return false;
            }
            return true;
        }
        catch (RuntimeException ioex) {
            throw new DocumentOperationException(ioex.getMessage(), ioex);
        }
    }

    /**
     * Rewinds the stream, opens it and returns the result of PowerPointDocument.isRmDocument. A
     * RuntimeException from either step is rethrown as DocumentRuntimeArgumentException with the
     * original as its cause.
     */
    public static boolean isPasswordProtected(RandomAccessStream inputStream) {
        try {
            inputStream.seek(0L, 0);
            CompoundFile cf = openCompoundFile(inputStream);
            return PowerPointDocument.isRmDocument(cf);
        }
        catch (RuntimeException cex) {
            throw new DocumentRuntimeArgumentException(cex.getMessage(), cex);
        }
    }

    /**
     * The three boolean arrays act as out parameters, and PowerPointDocument.scanStorages receives
     * them for the results. Callers read element 0 after the call. RuntimeExceptions are rethrown
     * as DocumentOperationException.
     */
    public static void readFileFlags(RandomAccessStream inputStream, boolean[] hasFlags, boolean[] hasMacro, boolean[] isOle) {
        try {
            inputStream.seek(0L, 0);
            CompoundFile cf = openCompoundFile(inputStream);

            PowerPointDocument.scanStorages(cf, hasFlags, hasMacro, isOle);
        } catch (RuntimeException cex) {
            throw new DocumentOperationException(cex.getMessage(), cex);
        }
    }

    /**
     * Maps two kinds of failure. CompoundFileOpenException becomes DocumentFormatException with
     * its message kept. Any other RuntimeException becomes DocumentOperationException with a fixed
     * message and the original as cause.
     */
    public static CompoundFile openCompoundFile(RandomAccessStream inputStream) {
        CompoundFile ole2File;
        try {
            ole2File = new CompoundFile(inputStream);
        } catch (CompoundFileOpenException cfoex) {
            throw new DocumentFormatException(cfoex.getMessage(), cfoex);
        } catch (RuntimeException cex) {
            //MSCDFileSystem is not available
            throw new DocumentOperationException("Can't read MSCDFileSystem.", cex);
        }
        return ole2File;
    }

    /**
     * Returns the raw bytes of property id 24 from the first section. Returns null when the
     * section, its property map or that key is absent. The stored value is cast to
     * OlePropertyValue, so a value of any other type raises ClassCastException.
     */
    private byte[] extractPropertyData(OleStreamHeader summary) {
        // An empty property map falls through to null without the key lookup.
        if ((summary.getFirstSection() != null) && (summary.getFirstSection().getProperties() != null) && (summary.getFirstSection().getProperties().size() != 0)) {
            if (summary.getFirstSection().getProperties().containsKey(24L)) {
                return ((OlePropertyValue)summary.getFirstSection().getProperties().get_Item(24L)).getBytes();
            }
        }
        return null;
    }

    /**
     * Both property streams are optional, and each one present is parsed from an in-memory copy.
     * When neither exists, PresentationProperties is built from two nulls and still copied to the
     * host.
     */
    private void loadDocumentProperties() {
        //load main document properties
        OleStreamHeader summary = null;
        if (parseState.getSummaryStream() != null) {
            RandomAccessStream stream = new MemoryStream(parseState.getSummaryStream());
            // The stream is closed as soon as the header is built, so from then on the parsed
            // header is used only through its own state.
            summary = new OleStreamHeader(stream);
            stream.close();
        }

        OleStreamHeader docsummary = null;
        if (parseState.getDocumentSummaryStream() != null) {
            RandomAccessStream stream = new MemoryStream(parseState.getDocumentSummaryStream());
            docsummary = new OleStreamHeader(stream);
            
            //extract document binary property
            documentHost.getObjectStore().setDocumentBinary(extractPropertyData(docsummary));            
            stream.close();
        }

        // The argument order is document summary first and summary second.
        PresentationProperties pp = new PresentationProperties(docsummary, summary);
        // The parsed properties are kept on parseState as well as copied into the host's
        // DocumentProperties below.
        parseState.setProperties(pp);
        //now copy values over
        applyDocumentProperties((DocumentProperties)documentHost.getDocumentProperties(), pp);
    }

    /**
     * Copies each PresentationProperties field into the host's DocumentProperties and then adds
     * the typed custom properties. Timestamps are converted with toJavaDate, and edit time is
     * passed as its total time. Two strings first go through ArrayHelper.removeWhitespace.
     */
    static void applyDocumentProperties(DocumentProperties dp, PresentationProperties pp) {
        dp.setAuthor(pp.getAuthor());
        dp.setCategory(pp.getCategory());
        dp.setPresentationFormat(pp.getManager());
        dp.setComments(ArrayHelper.removeWhitespace(pp.getComments()));
        dp.setCompany(ArrayHelper.removeWhitespace(pp.getNotes()));
        dp.copyCreatedTimeTo((pp.getCreateTime()).toJavaDate());
        dp.setKeywords(pp.getKeywords());
        dp.copyPrintedTimeTo((pp.getLastPrinted()).toJavaDate());
        dp.setLastSavedBy(pp.getLastAuthor());
        dp.copyLastSavedTimeTo((pp.getLastSaveTime()).toJavaDate());
        dp.setManager(pp.getCompany());
        dp.setNameOfApplication(pp.getApplicationName());
        dp.setRevisionNumber(pp.getCodePage());
        dp.setSubject(pp.getSubject());
        dp.setApplicationTemplate(pp.getTemplate());
        dp.setTitle(pp.getTitle());
        dp.copyPropertyBagTo((pp.getEditTime()).getTotalTime());
        dp.setHyperlinkBase(pp.getHyperlinkBase());

        //the properties in the custom stream
        for (int i = 0; i < pp.getHyperlinkCount(); i++) {
            String name = pp.getCustomPropertyName(i);
            // Each custom property tries the types in a fixed order: bool, int, date, string,
            // float, double. The first successful read wins, so a value readable as several types
            // is stored as the earliest one. A name that matches none is skipped. Single-element
            // arrays serve as out parameters.
            boolean[] boolValue = {false};
            if (pp.tryGetBool(name, boolValue)) {
                dp.setCustomPropertyValue(name, boolValue[0]);
            } else {
                int[] intValue = {0};
                if (pp.tryGetInt(name, intValue)) {
                    dp.setCustomPropertyValue(name, intValue[0]);
                } else {
                    // dateHolder starts with a fresh DateTime, and whatever it holds after
                    // tryGetTime is copied back into dateValue. The copy happens whether or not
                    // the read succeeded, but only success sets the property.
                    DateTime dateValue = new DateTime();
                    DateTime[] dateHolder = {dateValue};
                    boolean dateSuccess = pp.tryGetTime(name, dateHolder);
                    dateHolder[0].copyTo(dateValue);
                    if (dateSuccess) {
                        dp.setCustomDateTimePropertyValue(name, dateValue.toJavaDate());
                    } else {
                        String[] stringValue = {null};
                        if (pp.tryGetString(name, stringValue)) {
                            dp.setCustomPropertyValue(name, stringValue[0]);
                        } else {
                            float[] floatValue = {0.0F};
                            if (pp.tryGetFloat(name, floatValue)) {
                                dp.setCustomPropertyValue(name, floatValue[0]);
                            } else {
                                double[] doubleValue = {0.0};
                                if (pp.tryGetDouble(name, doubleValue)) {
                                    dp.setCustomPropertyValue(name, doubleValue[0]);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the presentation-level loaders in a fixed order and then applies shape configuration
     * from the document records to the view properties.
     */
    private void processPresentation() {
        if (documentHost == null) {
            throw new ArgumentNullException2();
        }
        // When the parsed presentation is null while the host reports only-document-properties
        // mode, this throws a BaseException that explains the load option involved.
        if ((parseState.getPresentation() == null) && documentHost.getMasterSlides().isOnlyDocumentPropertiesLoaded()) {
            throw new BaseException(StringUtils.concatAll("Presentation.IsOnlyDocumentPropertiesLoaded is true ",
                    "that mean only document properties of this presentation are loaded. ",
                "Check Presentation.LoadOptions.OnlyLoadDocumentProperties property value."));
        }
        // Settings and view options come first. Fonts are registered before themes, whose text
        // styles follow, and drawing data such as table styles is read last.
        loadPresentationSettings();
        loadViewSettings();
        loadSlideMetadata();
        loadSlideSections();
        loadEmbeddedFonts();
        loadThemes();
        loadDrawingData();
        ShapeExtensionHelper.applyShapeConfig(documentHost.getViewProperties(), parseState.getPresentation().getDocumentSlides().getDocumentRecords());
    }

    /**
     * Fills the host's ViewOptions. The last view comes from the persist offset of the end
     * document, tags from the animation target, and scale settings from the two effect nodes. Each
     * optional node is applied only when present.
     */
    private void loadViewSettings() {
        ViewOptions opt = documentHost.getMediaSettings();
        Presentation pst = parseState.getPresentation().getDocumentSlides();

        opt.setLastView(AlignmentMapper.toLastView(parseState.getDocumentStream().getEndDocument().getPersistOffset()));
        if (pst.getAnimationTarget() != null) {
            // The ViewOptions instance is cast to PresentationProperties2 to reach its tags.
            ScalePropertyMapper.readProperties(pst.getAnimationTarget().getTagProperties(), ((PresentationProperties2)opt).getTags());
        }
        if (pst.getFirstEffectNode() != null) {
            ScaleSettingsConverter.readScaleSettings(pst.getFirstEffectNode().getScaleSettings(), opt.getLastViewedSlide());
        }
        if (pst.getSecondEffectNode() != null) {
            ScaleSettingsConverter.readScaleSettings(pst.getSecondEffectNode().getScaleSettings(), opt.getSlideViewOptions());
        } else {
            // With no second effect node, slide view scaling defaults to variable.
            opt.getSlideViewOptions().setVariableScale(true);
        }
    }

    /**
     * Spreads the presentation settings atom over slide size, page settings, the animation store
     * and the object store. The atom is dereferenced without a null check.
     */
    private void loadPresentationSettings() {
        TextStyleAtom tsa = parseState.getPresentation().getPresentationSettings();
        AlignmentMapper.applyStyle(tsa, (SlideSize)documentHost.getSlideSize());
        AlignmentMapper.applyPageStyle(tsa, (PageSettings)documentHost.getPageSettings());
        documentHost.getAnimationStore().setAnimationFlag(tsa.getAnimationFlag());
        // Only the low 16 bits of the flags give the first slide number. For example, flags
        // 0x00030001 give 0x00030001 & 0xffff = 1.
        documentHost.setFirstSlideNumber(tsa.getFlags() & 0xffff);
        // The custom-show setting is the inverse of flag 1, so a set flag turns it off.
        documentHost.getAnimationStore().setCustomShow(!tsa.isFlag1());
        documentHost.getObjectStore().setSlideShow(tsa.isFlag3());
    }

    /**
     * Pairs each bitmap blip in the drawing group with the picture record found at the blip's
     * offset and collects their class ids, in blip order, into parseState. Exceptions are ignored
     * per entry, so a bad blip drops only that entry. A failure outside the loop leaves the class
     * ids unset.
     */
    private void loadSlideMetadata() {
        try {
            // When the picture stream has no records, setClassIds is never called.
            if (parseState.getPictures().hasRecords()) {
                GenericList<ClassIdentifier> guid = new GenericList<>();
                DrawingContainer dc = parseState.getPresentation().getDrawingGroup().getDrawingContainer();

                if ((dc != null) && (dc.getShapeGroup() != null)) {
                    DggContainer dgg = dc.getShapeGroup();
                    short nImages = dgg.getShapeCount();

                    if (dgg.getChildren().size() != nImages) {
                    }
                    for (int i = 0; i < dgg.getChildren().size(); i++) {
                        // castTo returns null for children that are not BitmapBlipRecord, as the
                        // null check below shows, so those children are skipped.
                        BitmapBlipRecord bbr = TypeHelper.castTo(dgg.getChildren().get_Item(i), BitmapBlipRecord.class);
                        try {
                            if (bbr != null) {
                                long imageId = bbr.getOffset();
                                bbr.getDataLength();
                                // The offset is masked to its low 32 bits before the lookup. For
                                // example, an offset of -1 becomes 4294967295.
                                BinaryDataRecord iobg = TypeHelper.castTo(parseState.getPictures().getRecordByOffset((imageId & 0xffffffffL)), BinaryDataRecord.class);

                                if (iobg != null) {
                                    // Links the picture record back to its blip by storing the
                                    // blip's offset as the record's owner index.
                                    iobg.ownerIndex = bbr.getOffset();

                                    // A class id is added only when a picture record was found.
                                    // The list position therefore counts matched blips, not child
                                    // indexes, and the last element always belongs to the current
                                    // blip.
                                    guid.addItem(new ClassIdentifier(bbr.getUid()));

                                    //fix up the uncompressed size of the blip data
                                    bbr.setUncompressedSize(iobg.getBodySize() + 8 & 0xffffffffL);

                                    new ImageContext(iobg, 0, parseState).applyRecord(bbr);

                                    // The class-id check applies only to records that are not
                                    // PictureDataRecord. Any RuntimeException the assertion raises
                                    // is caught below and ignored.
                                    if (!TypeHelper.isOf(iobg, PictureDataRecord.class)) {
                                        ArrayHelper.assertTrue(ClassIdentifier.matches(guid.get_Item(guid.size() - 1), iobg.getBlob()), StringUtils.concatAll("Guid: ", guid.get_Item(guid.size() - 1).toString(), " != Guid: ", iobg.getBlob().toString()));
                                    }
                                }
                            }
                        } catch (RuntimeException ae) {
                            ArrayHelper.ignoreException(ae);
                        }
                    }
                    parseState.setClassIds(guid.toArray(new ClassIdentifier[0]));
                }
            }
        } catch (RuntimeException e) {
            ArrayHelper.ignoreException(e);
        }
    }

    /**
     * For each picture blip in the main record's shape options, an ImageContext is constructed in
     * mode 1 and then dropped. A null record list, main record or options container ends the
     * method without error.
     */
    private void loadSlideSections() {
        DocumentRecords slideRecords = parseState.getPresentation().getDocumentSlides().getDocumentRecords();
        if (slideRecords != null) {
            ContainerRecord dgc = slideRecords.getMainRecord();
            if (dgc != null) {
                ShapeOptionsContainer sp = dgc.getMainRecord();
                if (sp != null) {
                    for (PictureBlipRecord psb : sp.getShapes()) {
                        // The blip is cast to BinaryDataRecord, so a blip of another type raises
                        // ClassCastException.
                        new ImageContext((BinaryDataRecord)psb.getBlip(), 1, parseState);
                    }
                }
            }
        }
    }

    /**
     * Walks the font records in order. Each NameRecord is cached under its trimmed name with a
     * running index. Each FontDataRecord holds embedded font bytes and is registered with the most
     * recent NameRecord before it. The renderer's glyph index is rebuilt once at the end if any
     * embedded font was added.
     */
    private void loadEmbeddedFonts() {
        ShapeContainerRecord dgc = parseState.getPresentation().getTextInfo().getFontRecords();
        DefaultFormat fc = FontCacheLoader.create(parseState);

        parseState.getDocumentHost().getLoadOptions();
        //if font data was added to the cache clear the old glyph index and rebuild the new one
        boolean clearGlyphIndex = false;

        //extract font names
        NameRecord fk = null;

        // index counts only NameRecords. For example, children Name, Data, Name get indexes 0 and
        // 1.
        int index = 0;
        for (int i = 0; i < dgc.getChildren().size(); i++) {
            if (TypeHelper.isOf(dgc.getChildren().get_Item(i), NameRecord.class)) {
                fk = (NameRecord)dgc.getChildren().get_Item(i);
                FontDescriptor fd = new FontDescriptor(fk);
                fd.setFontName(StringUtils.trim(fd.getFontName()));

                fc.cacheFont(DefaultFormat.buildKey(fd.getFontName()), fd, true, new Nullable<Integer>(Integer.valueOf(index++)));
            } else if (TypeHelper.isOf(dgc.getChildren().get_Item(i), FontDataRecord.class)) {
                FontDataRecord fontObj = (FontDataRecord)dgc.getChildren().get_Item(i);
                // loadFontFile is evaluated before the ||, so it runs for every data record even
                // after the flag is already true. The || then keeps the flag set.
                clearGlyphIndex = loadFontFile(parseState.getDocumentHost().getRenderer().getFontCache(), fontObj, fk) || clearGlyphIndex;
            }
        }

        //rebuild glyph index for all fonts if one or more font data was added
        if (clearGlyphIndex) {
            // The index is rebuilt once for all fonts, not after each added font.
            parseState.getDocumentHost().getRenderer().getFontCache().rebuildGlyphIndex();
        }
    }

    /**
     * Parses the font bytes and adds them to the cache only when the result is a TtfFont. The name
     * comes from the NameRecord unless that name is null or empty, in which case the font's full
     * name is used. Returns true when a font was added. Returns false when parsing failed or
     * produced another font type.
     */
    private boolean loadFontFile(FontCache cache, FontDataRecord object, NameRecord key) {
        byte[] data = object.getData();

        TtfFont font = TypeHelper.castTo(loadFontData(data), TtfFont.class);
        if (font != null) {
            // Only the low byte of the record flags is passed. Any nonzero high nibble becomes a
            // true flag, and the charset is reduced by getFontFlags.
            cache.addFontFromBytes(StringUtils.isNullOrEmpty(key.getName()) ? font.getFullName() :
                    key.getName(), key.getMajorVersion(), font.getFontData().getPanose().getFamily(), (key.getFlags() & 0xff),
                getFontFlags(font.getCharset()), object.getData(),
                (key.getFlagsHighNibble() & 0xff) != 0, parseState.getDocumentHost().getLoadOptions());
            return true;
        }

        return false;
    }

    /**
     * A FontException2 becomes a warning, sent only when load options exist, and a null result.
     * Other exceptions propagate to the caller.
     */
    private FontProgram loadFontData(byte[] data) {
        LoadOptions options = parseState.getDocumentHost().getLoadOptions();
        // The definition is built with id 0, the name "fntdata" and a byte-array source over the
        // embedded data.
        FontDefinition d = new FontDefinition(0, "fntdata", new ByteArrayFontSource(data));
        FontProgram fp;
        try {
            fp = FontProgram.createFromDefinition(d);
        } catch (FontException2 fex) {
            if (options != null) {
                options.warn(StringUtils.format("Font could not be loaded: {0}", fex.getMessage()), 1);
            }
            return null;
        }
        return fp;
    }

    /**
     * Arithmetic right shift by one. For example, charset 6 gives 3 and charset 1 gives 0.
     */
    private int getFontFlags(int charset) {
        return (charset >> 1);
    }

    /**
     * Builds a ChildItem for each index from 0 to 8 except 3, eight in all. Only index 4 uses the
     * document's master styles, falling back to a default atom when they are missing. The others
     * always get a default TextMasterStyleAtom(i) and are not kept. Index 4 gets the host's text
     * level styles as helper, then is propagated, given level-0 paragraph and font defaults, and
     * activated.
     */
    private void loadThemes() {
        ChildItem cli = null;
        for (int i = 0; i < 9; i++) {
            if (i != 3) {
                TextMasterStyleAtom tmsa = null;
                if (i == 4) {
                    tmsa = parseState.getPresentation().getTextInfo().getMasterStyles();
                }
                if (tmsa == null) {
                    tmsa = new TextMasterStyleAtom(i);
                }

                ChildItem li = new ChildItem(tmsa, parseState);

                if (i == 4) {
                    cli = li;
                    cli.setHelper((TextLevelStyles)documentHost.getVbaProject());
                }
            }
        }
        // Missing default text styles or paragraph styles are replaced with fresh instances reset
        // to their defaults.
        TextDefaults tdm = parseState.getPresentation().getTextInfo().getDefaultTextStyles();
        if (tdm == null) {
            tdm = new TextDefaults();
            tdm.resetDefaults();
        }
        ParagraphNode pnm = parseState.getPresentation().getTextInfo().getParagraphStyles();
        if (pnm == null) {
            pnm = new ParagraphNode();
            pnm.resetDefaults();
        }
        // cli is non-null here because the loop always reaches index 4. The order matters:
        // propagate, then apply level 0, then activate.
        cli.propagate();
        ParagraphFormatApplier.applyLevel(0, pnm.getParagraphFormat(), null, tdm.getFontDefaults(), cli);

        cli.activate();

        //language settings
        ExtraDataContainer st = parseState.getPresentation().getTextInfo().getExtraDataContainer();
        // Language ids are applied to the default run properties only when the extra data
        // container exists, and each id only when its property has a value.
        if (st != null) {
            ExtraData ed = st.getExtraData();
            BookmarkField rp = documentHost.getVbaProject().getDefaultTextStyles().getDefaultRunProperties();

            if (ed.getLanguageIdProperty().hasValue()) {
                rp.setLanguageId(ParagraphConverter.languageTagFromLcid((Integer)ed.getLanguageIdProperty().getValue()));
            }
            // The alternative language is skipped when its low 16 bits are zero. For example,
            // 0x00010000 & 0xffff is 0.
            if (ed.getAlternativeLanguageIdProperty().hasValue() && ((((Integer)ed.getAlternativeLanguageIdProperty().getValue()).intValue() & 0xffff) != 0)) {
                rp.setAlternativeLanguageId(ParagraphConverter.languageTagFromLcid((Integer)ed.getAlternativeLanguageIdProperty().getValue()));
            }
        }
    }

    /**
     * Parses the ProgTags binary data as an OPC package, registers the root part's relationships
     * on parseState and reads table styles into the animation store. A missing ProgTags record or
     * root part leaves everything unchanged.
     */
    private void loadDrawingData() {
        // Read the package embedded into the document as ProgTags
        ProgTags progTags = parseState.getPresentation().getProgTags();
        if (progTags == null)
            return;

        OpcPackage2 package1 = new OpcPackage2(new MemoryStream(progTags.getBinaryData()));
        if (package1.getRootPart() == null)
            return;

        PackagePart documentPart = package1.getRootPart();
        // Relationships are registered before the PartReader is built so that it reads with the
        // complete set.
        parseState.getRelationships().addRelationships(documentPart.getRelationships());
        PartReader r = new PartReader(documentPart, parseState.getRelationships());
        r.readTableStyles(documentHost.getAnimationStore().getTableStyles());
    }

    /**
     * Runs two passes. The first copies page texts from the header record list into the shape
     * finder's options containers. The second points each collected slide hyperlink at the layout
     * slide whose index is its map key.
     */
    private void linkSlideObjects() {
        ShapeFinder shapeFinder = parseState.getPresentation().getShapeFinder();
        RecordList pageList = parseState.getHeaderRecords().getRecordList();
        if ((shapeFinder != null) && (pageList != null)) {
            // i counts only OptionsContainer children, pairing the nth container with the nth page
            // entry.
            int i = 0;
            for (int j = 0; j < shapeFinder.getChildren().size(); j++) {
                OptionsContainer wl = TypeHelper.castTo(shapeFinder.getChildren().get_Item(j), OptionsContainer.class);
                if (wl != null) {
                    // A container with three children and a CStringRecord third has that text
                    // overwritten. One with two children gets a new CStringRecord with value 3.
                    // Any other container is left alone but still uses up a page. For example,
                    // with containers of 3, 4 and 2 children and two pages, the first gets page 0
                    // and the second uses page 1 unchanged; the third finds no page left.
                    if ((wl.getChildren().size() == 3) && TypeHelper.isOf(wl.getChildren().get_Item(2), CStringRecord.class) && pageList.getPages().size() > i) {
                        ((CStringRecord)wl.getChildren().get_Item(2)).setText(((RecordEntry)pageList.getPages().get_Item(i)).getText());
                    } else if ((wl.getChildren().size() == 2) && (pageList.getPages().size() > i)) {
                        wl.getChildren().addItem(new CStringRecord(((RecordEntry)pageList.getPages().get_Item(i)).getText(), (short)3));
                    }
                    i++;
                }
            }
        }
        // Each entry maps a slide index to a list of hyperlink sources.
        Iterator iterator = parseState.getRelationships().getSlideHyperlinks().iterator();
        try {
            while (iterator.hasNext()) {
                DictionaryEntry kvp = (DictionaryEntry)iterator.next();
                // Keys at or beyond the layout slide count are skipped, and their hyperlinks keep
                // their current target.
                if (((Integer)kvp.getKey()).intValue() < parseState.getDocumentHost().getLayoutSlides().size()) {
                    SlideLayout sl = parseState.getDocumentHost().getLayoutSlides().getSlideAt((Integer)kvp.getKey());

                    Iterator links = ((GenericList)kvp.getValue()).iterator();
                    try {
                        while (links.hasNext()) {
                            ((Hyperlink)(HyperlinkSource)links.next()).getState().setTarget(sl);
                        }
                    } finally {
                        // Iterators are disposed only when they implement Disposable. The same
                        // try/finally pattern guards each iteration in this class.
                        if (TypeHelper.isDisposableOf(links, Disposable.class)) {
                            ((Disposable)links).dispose();
                        }
                    }
                }
            }
        } finally {
            if (TypeHelper.isDisposableOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
    }

    /**
     * When a FirstActionRecord sits at the configured offset, a ShapeFlagsAtom with that id and
     * flag bits 1 is written into the record index. It is wrapped in a Slide, and master notes are
     * copied for it. The cast comes before the null test, so a record of another type there raises
     * ClassCastException.
     */
    private void loadFirstAction() {
        long sid = parseState.getPresentation().getPresentationSettings().getFirstActionId();
        if ((FirstActionRecord)parseState.getDocumentStream().findRecordByOffset(sid) == null) {
            return;
        }
        ShapeFlagsAtom rspn = new ShapeFlagsAtom(null);
        rspn.setShapeId(sid);
        rspn.setFlagBits(1L);
        rspn.write(parseState.getRecordIndex());

        Slide slide = new Slide(rspn, parseState);
        ShapeRecordCopier.copyMasterNotes(slide);
    }

    /**
     * Mirrors loadFirstAction for the LastActionRecord, using flag bits 2 and ActionLinkApplier in
     * place of the master-notes copy.
     */
    private void loadLastAction() {
        long sid = parseState.getPresentation().getPresentationSettings().getLastActionId();
        if ((LastActionRecord)parseState.getDocumentStream().findRecordByOffset(sid) == null) {
            return;
        }
        ShapeFlagsAtom rspn = new ShapeFlagsAtom(null);
        rspn.setShapeId(sid);
        rspn.setFlagBits(2L);
        rspn.write(parseState.getRecordIndex());

        Slide slide = new Slide(rspn, parseState);
        ActionLinkApplier.apply(slide);
    }

    /**
     * Makes sure each master entry's map has a slide under key -1. When the key is missing, the
     * first slide of the map's master list is registered under it. The -1 slide then receives the
     * whole map through setSlideMasters.
     */
    private void normalizeHyperlinkMaps() {
        Iterator iterator = parseState.getSlideMasters().getMasterList().iterator();
        try {
            while (iterator.hasNext()) {
                PresentationContext2.ContextEntry kvp = (PresentationContext2.ContextEntry)iterator.next();
                Slide sl;
                if (kvp.getMap().containsKey(-1)) {
                    sl = (Slide)kvp.getMap().get_Item(-1);
                } else {
                    sl = (Slide)kvp.getMap().getMasterList().get_Item(0);
                    kvp.getMap().addItem(Integer.valueOf(-1), sl);
                }
                sl.setSlideMasters(kvp.getMap());
            }
        } finally {
            if (TypeHelper.isDisposableOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
    }

    /**
     * Builds one Slide per shape entry of the main master, normalizes the master maps and resolves
     * each slide's relations. Slides are then sorted by type: 0 and 1 as main, 3 as notes, all
     * others dropped. The first main slide is stored on parseState. Main slides get master
     * initialization and notes slides get title layout before the masters are synced.
     */
    private void loadSlideShapes() {
        GenericList zOrder = parseState.getPresentation().getMainMaster().getShapeEntries().getChildren();
        GenericList slideList = new GenericList<>();
        Iterator iterator = zOrder.iterator();
        try {
            while (iterator.hasNext()) {
                ShapeFlagsAtom entry = (ShapeFlagsAtom)iterator.next();
                slideList.addItem(new Slide(entry, parseState));
            }
        } finally {
            if (TypeHelper.isDisposableOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }

        // This runs between construction and resolveRelations, so every map already has its -1
        // entry when relations are resolved.
        normalizeHyperlinkMaps();

        GenericList mainSlides = new GenericList<>();
        GenericList notesSlides = new GenericList<>();

        Iterator slideIterator = slideList.iterator();
        try {
            while (slideIterator.hasNext()) {
                Slide slide = (Slide)slideIterator.next();
                slide.resolveRelations();
                switch (slide.getSlideType()) {
                    case 0:
                    case 1:
                        mainSlides.addItem(slide);
                        continue;
                    case 3:
                        notesSlides.addItem(slide);
                        continue;
                    default:
                        continue;
                }
            }
        } finally {
            if (TypeHelper.isDisposableOf(slideIterator, Disposable.class)) {
                ((Disposable)slideIterator).dispose();
            }
        }

        // get_Item(0) needs at least one main slide.
        parseState.setFirstSlide((Slide)mainSlides.get_Item(0));

        Iterator mainIterator = mainSlides.iterator();
        try {
            while (mainIterator.hasNext()) {
                MasterSlideHelper.initMasterSlide((Slide)mainIterator.next());
            }
        } finally {
            if (TypeHelper.isDisposableOf(mainIterator, Disposable.class)) {
                ((Disposable)mainIterator).dispose();
            }
        }
        Iterator notesIterator = notesSlides.iterator();
        try {
            while (notesIterator.hasNext()) {
                LayoutMasterSync.applyTitleLayout((Slide)notesIterator.next());
            }
        } finally {
            if (TypeHelper.isDisposableOf(notesIterator, Disposable.class)) {
                ((Disposable)notesIterator).dispose();
            }
        }
        // Masters are synced only after both per-type passes have finished.
        LayoutMasterSync.syncMasters(parseState);

        if (documentHost.getImages().size() > 0) {
            // When the host has images, the theme behind the first one becomes the host's slide
            // theme. Its source must be a ThemeReference for the cast to succeed.
            SlideTheme st = ((ThemeReference)documentHost.getImages().getItem(0).getSource()).getTheme();
            documentHost.setSlideTheme(st);
        }
    }

    /**
     * Passes each notes-container entry, wrapped in a Slide, to NotesShapeLoader and then clears
     * the animation store. With no notes container the method returns before the clear, so the
     * store keeps its contents.
     */
    private void loadSlideNotes() {
        if (parseState.getPresentation().getNotesContainer() == null) {
            return;
        }
        Iterator iterator = parseState.getPresentation().getNotesContainer().getShapeEntries().getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                ShapeFlagsAtom entry = (ShapeFlagsAtom)iterator.next();
                NotesShapeLoader.load(new Slide(entry, parseState));
            }
        } finally {
            if (TypeHelper.isDisposableOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        documentHost.getAnimationStore().clear();
    }

    /**
     * Copies the slide format for each handout entry. Entries whose record value is zero are
     * skipped. An ArgumentOutOfRangeException2 skips only its entry; any other RuntimeException is
     * rethrown and stops the loop.
     */
    private void loadSlideBackgrounds() {
        if (parseState.getPresentation().getHandoutContainer() == null) {
            return;
        }
        GenericList entries = parseState.getPresentation().getHandoutContainer().getShapeEntries().getChildren();
        if (entries == null) {
            return;
        }
        Iterator slideEnum = entries.iterator();
        try {
            while (slideEnum.hasNext()) {
                ShapeFlagsAtom entry = (ShapeFlagsAtom)slideEnum.next();
                try {
                    Slide slide = new Slide(entry, parseState);
                    // The value is masked to unsigned 32 bits, so only zero is below 1. A stored
                    // -1 becomes 4294967295 and is processed.
                    if ((((NumericRecord)slide.getRecord()).getValue() & 0xffffffffL) < 1L) {
                        continue;
                    }
                    SlideFormatCopier.copySlideFormat(slide);
                } catch (RuntimeException aore) {
                    if (!TypeHelper.isOf(aore, ArgumentOutOfRangeException2.class)) {
                        throw aore;
                    }
                }
            }
        } finally {
            if (TypeHelper.isDisposableOf(slideEnum, Disposable.class)) {
                ((Disposable)slideEnum).dispose();
            }
        }
    }

    /**
     * Copies the header/footer atom flags into the fill properties of the context's owner slide.
     * Nothing happens when there is no owner slide.
     */
    private void applyHeaderFooterValues(PresentationContext2 context, NamedStringRecord record) {
        Slide sl = context.getOwnerSlide();
        if (sl != null) {
            HeaderFooterAtom sp = record.getShapeOptions();
            FillProperties fp = ((LayoutCollection)sl.getContent()).getShapeProperties().getFillProperties();
            fp.setShapeDeleted(sp.isDeleted());
            // Hidden is set only when the hidden flag is on and either the flipped flag is off or
            // the first string is non-empty. For example, hidden, flipped and an empty first
            // string give false.
            fp.setShapeHidden(sp.isHidden() && (!sp.isFlipped() || !StringUtils.isNullOrEmpty(record.getFirstString())));
            fp.setLocked(sp.isLocked());
            fp.setBackground(sp.getShowSldNum());
        }
    }

    /**
     * Works in three stages. First the master header/footer is applied to the manager. Next the
     * per-slide settings are applied for type 4 slides, falling back to the master flags. Last the
     * layout header/footer goes into the notes master placeholders.
     */
    private void loadHeaderFooterSettings() {        
        HeaderFooterSettingsApplier pp = (HeaderFooterSettingsApplier)documentHost.getHeaderFooterManager();

        NamedStringRecord mhf = parseState.getPresentation().getMasterHeaderFooter();
        if (mhf != null) {
            HeaderFooterAtom sp = mhf.getShapeOptions();
            applyHeaderFooterValues(parseState, mhf);
            // Element 4 gets the first string only when both the hidden and flipped flags are set.
            // Element 6 gets the third string whenever the deleted flag is set.
            if (sp.isHidden() && sp.isFlipped()) {
                pp.applyTo((byte)4, mhf.getFirstString(), true);
            }
            if (sp.isDeleted()) {
                pp.applyTo((byte)6, mhf.getThirdString(), false);
            }
        }

        Iterator iterator = parseState.getSlideTree().getValues().iterator();
        try {
            while (iterator.hasNext()) {
                Slide se = (Slide)iterator.next();
                // Only slides of type 4 are processed; every other type is skipped.
                if (se.getSlideType() != 4) {
                    continue;
                }
                ParagraphSlideHolder pm = (ParagraphSlideHolder)se.getContent();
                NamedStringRecord sf = ((PowerPointDocumentInfo)se.getDocument()).getSlideHeaderFooter();
                // A slide's own header/footer record takes precedence, and continue skips the
                // master fallback below.
                if (sf != null) {
                    HeaderFooterAtom sp = sf.getShapeOptions();
                    FieldLayout pl = pm.getPlaceholders();
                    // Each visibility mirrors its flag, and the matching text is set only when the
                    // flag is on.
                    pl.setDateTimeVisibility(sp.isHidden());
                    if (sp.isHidden()) {
                        if (sp.isFlipped()) {
                            pl.setDateTimeText(sf.getFirstString());
                        } else {
                            TextPortionHolder shape = TypeHelper.castTo(pm.getSlideElement((byte)4), TextPortionHolder.class);
                            if (shape != null) {
                                //try to get the slide date field from the shape
                                TextPortion n = (TextPortion)shape.getSlideIdentifier(DateTime.getLastSaved().getTime()).getParagraphs().getItem(0).getRuns().getItem(0);
                                // The field is added to the first run of the first paragraph. It
                                // is built from the atom's shape id and the run's language
                                // converted to an LCID.
                                n.addField(AlignmentMapper.createField(sp.getShapeId(), ParagraphConverter.lcidFromLanguageTag(n.getRunProperties().getLanguageId()).copy()));
                            }
                        }
                    }
                    pl.setSlideNumberVisibility(sp.isLocked());
                    if (sp.isLocked()) {
                        // Slide numbers are one-based, so index 0 displays "1".
                        pl.setSlideNumberText(Int32Helper.toString(se.getSlideIndex() + 1));
                    }

                    pl.setFooterVisibility(sp.isDeleted());
                    if (sp.isDeleted()) {
                        pl.setFooterText(sf.getThirdString());
                    }
                    continue;
                }
                // The master fallback only turns default placeholder visibility on. It never sets
                // texts and never turns anything off.
                if (mhf != null) {
                    HeaderFooterAtom sp = mhf.getShapeOptions();
                    if (sp.isHidden()) {
                        pm.getDefaultPlaceholders().setDateTimeVisibility(true);
                    }
                    if (sp.isLocked()) {
                        pm.getDefaultPlaceholders().setSlideNumberVisibility(true);
                    }
                    if (sp.isDeleted()) {
                        pm.getDefaultPlaceholders().setFooterVisibility(true);
                    }
                }
            }
        } finally {
            if (TypeHelper.isDisposableOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }

        // mhf is reused here for the layout header/footer, which targets the notes master
        // placeholders.
        mhf = parseState.getPresentation().getLayoutHeaderFooter();
        if (mhf != null) {
            HeaderFooterAtom sp = mhf.getShapeOptions();
            PresentationPlaceholders pm = (PresentationPlaceholders)documentHost.getMasterNotes().getPlaceholders();
            if (pm != null) {
                // hfv starts from its defaults. Each flag that is off clears the matching show
                // flag, and the element is installed only when at least one flag is on.
                HeaderFooterElement hfv = new HeaderFooterElement();

                if (sp.getShowSldNum()) {
                    pp.applyVisibility((byte)7, true, true);
                    pp.applyText((byte)7, mhf.getSecondString(), false);
                } else {
                    hfv.setShowHdr(false);
                }

                if (sp.isHidden()) {
                    pp.applyVisibility((byte)4, true, true);
                    if (sp.isFlipped()) {
                        pp.applyText((byte)4, mhf.getFirstString(), true);
                    }
                } else {
                    hfv.setShowDt(false);
                }

                if (sp.isDeleted()) {
                    pp.applyVisibility((byte)6, true, true);
                    pp.applyText((byte)6, mhf.getThirdString(), false);
                } else {
                    hfv.setShowFtr(false);
                }

                // When the locked flag is off, element 5 is made visible only if no layout slide's
                // transition has a sound. When it is on, element 5 is always made visible.
                if (!sp.isLocked()) {
                    boolean slideTransition = false;
                    // The scan stops at the first layout slide whose transition has a sound.
                    for (int i = 0; i < documentHost.getLayoutSlides().size(); i++) {
                        if (documentHost.getLayoutSlides().getSlideAt(i).getTransition().getSound() != null) {
                            slideTransition = true;
                            break;
                        }
                    }
                    if (!slideTransition) {
                        pp.applyVisibility((byte)5, true, true);
                    }
                }
                else {
                    pp.applyVisibility((byte)5, true, true);
                }

                //there is something to display at all
                if (sp.getShowSldNum() || sp.isHidden() || sp.isDeleted() || sp.isLocked()) {
                    pm.getHeaderFooter().setHeaderFooter(hfv);
                }
            }
        }
    }

    /**
     * When document slides have a default group, finds the record at its default slide id, opens
     * that record's data as a compound file and installs a VbaProject and holder on the host. The
     * raw bytes and a copy of the settings go to the animation store. A missing record leaves the
     * host unchanged. The stream is disposed even when opening fails.
     */
    private void loadVbaProject() {
        Presentation2 target;
        if (parseState.getPresentation().getDocumentSlides().getDefaultGroup() != null) {

            target = parseState.getDocumentHost();

            long offset = parseState.getPresentation().getDocumentSlides().getDefaultGroup().getDefaultSlideId().getValue();
            BinaryRecordBase data = TypeHelper.castTo(parseState.getDocumentStream().findRecordByOffset(offset), BinaryRecordBase.class);
            if (data == null) {
                return;
            }

            MemoryStream st = new MemoryStream(data.getData());
            try {
                CompoundFile cf52 = openCompoundFile(st);

                target.setVbaProject(new VbaProject(cf52));
                target.setVbaProjectHolder(new VbaProjectHolder(target.getVbaProjectOptions()));

                target.getAnimationStore().setEmbeddedName(data.getData());
                // The host's properties are cast to VbaProjectHolder so that their settings copy
                // can be stored.
                target.getAnimationStore().setSettings(((VbaProjectHolder)target.getProperties()).getCopy());
            } finally {
                st.dispose();
            }
        }
    }

    /**
     * Copies the presentation settings and then a series of records into the object store. Text
     * info and the drawing container are used without null checks. Document slides, document
     * records and each sub-record group are checked before use.
     */
    private void transferSettings() {
        ScaleStore store = documentHost.getObjectStore();
        DocumentRecordSet srs = parseState.getDocumentStream().getPresentation();

        store.setDocumentWidth(srs.getPresentationSettings().getDocumentSize().getDocumentWidth());
        store.setSourceFormat(srs.getPresentationSettings().getSourceFormat());
        store.setSourceName(srs.getPresentationSettings().getAnimationFlag());
        store.setSlideShow(srs.getPresentationSettings().isFlag3());

        store.storeRecord(srs.getTextInfo().getTextOptions());
        store.storeRecord(srs.getTextInfo().getRulerOptions());
        if (srs.getMediaList() != null) {
            store.storeRecord(srs.getMediaList().getEntries());
        }

        store.storeRecord(srs.getDrawingGroup().getDrawingContainer().getDefaultOptions());
        store.storeRecord(srs.getDrawingGroup().getDrawingContainer().getSplitMenuColors());
        store.storeRecord(srs.getDrawingGroup().getDrawingContainer().getRecentColors());
        store.storeRecord(srs.getDrawingGroup().getDrawingContainer().getDrawingRules());

        if (srs.getDocumentSlides() != null) {
            store.storeRecord(srs.getDocumentSlides().getAnimationTarget());
            store.storeRecord(srs.getDocumentSlides().getSlideViewInfo());
            store.storeRecord(srs.getDocumentSlides().getNotesViewInfo());
            store.storeRecord(srs.getDocumentSlides().getFirstEffectNode());
            store.storeSecondaryRecord(srs.getDocumentSlides().getSecondEffectNode());
            store.storeRecord(srs.getDocumentSlides().getOutlineViewInfo());
        }
        if (srs.getDocumentSlides() != null && srs.getDocumentSlides().getDocumentRecords() != null) {
            DocumentRecords records = srs.getDocumentSlides().getDocumentRecords();
            if (records.getMainRecord() != null) {
                store.storeRecord(records.getMainRecord().getShapeDefaults());
                store.storeRecord(records.getMainRecord().getGroupDefaults());
                store.storeRecord(records.getMainRecord().getLineDefaults());
                store.storeRecord(records.getMainRecord().getFillDefaults());
                store.storeRecord(records.getMainRecord().getTextDefaults());
                store.storeRecord(records.getMainRecord().getShadowDefaults());
                store.storeRecord(records.getMainRecord().getGeometryDefaults());
                store.storeRecord(records.getMainRecord().getConnectorDefaults());
            }
            if (records.getSettingsRecord() != null) {
                store.getSettingsStore().setSource(records.getSettingsRecord());
                store.storeRecord(records.getSettingsRecord().getPrintOptions());
                store.storeRecord(records.getSettingsRecord().getSlideShowOptions());
                store.storeRecord(records.getSettingsRecord().getSpellingInfo());
                store.storeRecord(records.getSettingsRecord().getGridSpacing());
                store.storeRecord(records.getSettingsRecord().getGuideList());
                store.storeRecord(records.getSettingsRecord().getSnapOptions());
                store.storeSecondaryRecord(records.getSettingsRecord().getTemplateName());
                store.storeRecord(records.getSettingsRecord().getZoomInfo());
                store.storeRecord(records.getSettingsRecord().getOriginInfo());
                store.storeRecord(records.getSettingsRecord().getScaleInfo());
                store.storeRecord(records.getSettingsRecord().getViewFlags());
                store.storeRecord(records.getSettingsRecord().getRulerInfo());
                store.storeRecord(records.getSettingsRecord().getLayoutInfo());
            }
            if (records.getListRecord() != null) {
                store.storeRecord(records.getListRecord().getHeaderInfo());
                store.storeRecord(records.getListRecord().getFooterInfo());
            }
            if (records.getStyleRecord() != null) {
                store.storeRecord(records.getStyleRecord().getProgramTags());
            }
        }

        store.storeRecord(srs.getLayoutHeaderFooter());
        store.storeRecord(srs.getSlideListContainer());
        store.storeRecord(srs.getNotesListContainer());
        store.storeRecord(srs.getEndRecord());
    }

    /**
     * Unreferenced slide ids are cleared first, the style helper is installed next, and hyperlinks
     * are resolved last.
     */
    private void loadPostProcessing() {
        cleanupUnusedSlides();

        documentHost.getAnimationStore().setStyleHelper(new ArrayStyleHelper(documentHost));

        resolveSlideLinks();
    }

    /**
     * Collects the layout slide ids of each FontCacheRecord child that holds a record of type
     * 1036, using an ordered dictionary with null values as a set. The slide index count becomes
     * the number of distinct ids, and any nonzero action slide id missing from the set is set to
     * zero. A RuntimeException abandons the pass, keeping any changes already made.
     */
    private void cleanupUnusedSlides() {
        try {
            OrderedDictionary slideReference = new OrderedDictionary<>();
            PresentationContainer document = parseState.getDocumentStream();

            for (int i = 0; i < document.getChildren().size(); i++) {
                FontCacheRecord cc = TypeHelper.castTo(document.getChildren().get_Item(i), FontCacheRecord.class);
                if (cc != null) {
                    GeneralRecord shapeContainer = TypeHelper.castTo(cc.getChildByType(1036), GeneralRecord.class);
                    if (shapeContainer != null) {
                        // Only the low 16 bits are kept, and repeated ids overwrite one entry. For
                        // example, 0x00010005 is stored as 5.
                        slideReference.set_Item((long)(shapeContainer.getPresentation().getLayoutId().getSlideId() & 0xffff), null);
                    }
                }
            }

            //reset references to slides that are not contained
            PresentationSlideList psl = parseState.getPresentation().getDrawingGroup().getDrawingContainer().getSlideIndexes();
            // The count is the number of distinct referenced ids, masked to unsigned 32 bits.
            psl.setCount(slideReference.size() & 0xffffffffL);
            for (int i = 0; i < psl.getSlideIds().size(); i++) {
                ActionRecord action = TypeHelper.castTo(psl.getSlideIds().get_Item(i), ActionRecord.class);
                if ((action != null) && ((action.getSlideId() & 0xffffffffL) != 0L)) {
                    if ((slideReference.containsKey(action.getSlideId()))) {
                        continue; //this one is contained, fine
                    }
                    action.setSlideId(0L); //the slide has been destroyed
                }
            }
        } catch (RuntimeException e) {
            ArrayHelper.ignoreException(e);
        }
    }

    /**
     * Resolves each hyperlink address that begins with digits. An all-digit address is a slide id.
     * Digits followed by '.' give a one-based slide number. Digits followed by another character
     * are tried as an id, then as a slide number taken from the digits after that character. A
     * resolved link loses its address; the target is set in every case, null included.
     */
    private void resolveSlideLinks() {
        for (int i = 0; i < parseState.getHyperlinks().size(); i++) {
            Hyperlink hl = (Hyperlink)parseState.getHyperlinks().get_Item(i);
            if (hl.getAddress() != null) {
                //skip the leading digits
                int idx = 0;
                // idx stops at the first non-digit. For example, "12,7,Slide" gives idx 2.
                while (idx < hl.getAddress().length() && (hl.getAddress().charAt(idx) >= '0') && (hl.getAddress().charAt(idx) <= '9')) {
                    idx++;
                }
                ArrayUtil item;
                String obj = hl.getAddress();
                if (idx < obj.length()) {
                    String val = StringUtils.substring(obj, 0, idx);
                    if (hl.getAddress().charAt(idx) == '.') {
                        // An empty prefix, as in ".5", or a number above the layout slide count
                        // gives no target. For example, "3.x" selects the slide at index 2.
                        if (val.length() == 0 || Int32Helper.parseInt(val) > documentHost.getLayoutSlides().size()) {
                            item = null;
                        } else {
                            item = (NormalSlide)documentHost.getLayoutSlides().getSlideAt(Int32Helper.parseInt(val) - 1);
                        }
                    } else {
                        // When the prefix cannot be parsed as a long, no target is set.
                        boolean idStatus = Int64Helper.tryParseLong(val, new long[]{0L});

                        if (!idStatus) {
                            item = null;
                        } else {
                            item = parseState.findSlide(Int64Helper.parseLong(val));

                            if (item == null) {
                                //search for a digit
                                int idx2 = idx + 1;
                                while ((idx2 < hl.getAddress().length()) && (hl.getAddress().charAt(idx2) >= '0') && (hl.getAddress().charAt(idx2) <= '9')) {
                                    idx2++;
                                }
                                String idb = hl.getAddress();
                                // The fallback needs at least one digit after the separator and
                                // another character after those digits. The third substring
                                // argument is that digit count. For example, "256,3,Slide" yields
                                // "3", and the slide at index 2 is taken if at least three layout
                                // slides exist.
                                if ((idx2 < idb.length()) && ((idx2 - (idx + 1)) > 0)) {
                                    String slideNumber = StringUtils.substring(idb, idx + 1, (idx2 - (idx + 1)));
                                    int nSlide = (Int32Helper.parseInt(slideNumber));

                                    if (documentHost.getLayoutSlides().size() >= nSlide) {
                                        item = (NormalSlide)documentHost.getLayoutSlides().getSlideAt(nSlide - 1);
                                    }
                                }
                            }
                        }
                    }
                } else //the address consists of digits only
                {
                    // With no non-digit character, the whole address is parsed as a slide id.
                    item = parseState.findSlide(Int64Helper.parseLong(obj));
                }
                // Only resolved links lose their address, so unresolved links keep their text.
                if (item != null) {
                    hl.setAddress(null);
                }
                // The target is assigned even when item is null, replacing any earlier target.
                hl.getState().setTarget((SlideLayout)item);
            }
        }
    }
}
