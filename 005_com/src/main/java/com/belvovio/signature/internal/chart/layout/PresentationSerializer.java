/*
 * Reads the presentation part of a package into a Presentation and writes one back out, using a
 * PresentationData object that holds the parsed or to-be-written XML. On read, masters are loaded
 * first, then their layouts, then slides with their notes, and last the custom shows, because each
 * step looks up earlier results by part name in the cache manager's text cache. On write, each
 * object is turned back into a relationship id by mapping it to its package part in the store and
 * then finding the relationship to that part. Reading runs between startReading and markComplete,
 * and writing runs between startWriting and finishWriting.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.odf.text.CustomShow;
import com.belvovio.signature.internal.odf.text.CustomShowList;
import com.belvovio.signature.internal.odf.text.HandoutMasterIdEntry;
import com.belvovio.signature.internal.odf.text.NotesMasterIdListEntry;
import com.belvovio.signature.internal.chart.layout.core.odf.PresentationData;
import com.belvovio.signature.internal.odf.text.SlideIdEntry;
import com.belvovio.signature.internal.odf.text.SlideIdList;
import com.belvovio.signature.internal.odf.text.SlideMasterIdEntry;
import com.belvovio.signature.internal.odf.text.SlideMasterIdList;
import com.belvovio.signature.internal.odf.text.SlideRelationshipEntry;
import com.belvovio.signature.internal.chart.layout.core.opc.NotesSlidePart;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.opc.contenttypes.RelationshipCollection;
import com.belvovio.signature.internal.opc.contenttypes.SlideLayoutPart;
import com.belvovio.signature.internal.chart.layout.core.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;

import java.util.Iterator;

/**
 * Relies on its base class for the XML reader and writer, for the cache manager used when reading,
 * and for the store and context used when writing.
 */
class PresentationSerializer extends ResourceCacheItemBase
{
    /**
     * Scans the reader for a presentation element and fills the presentation from it; if no such
     * element is found, none of the loading steps run and only markComplete is called.
     */
    final void readPresentation(final Presentation presentation) {
        this.startReading();
        while (this.getXmlReader().hasNext()) {
            // Only a node of type 1 whose local name is presentation is processed; every other
            // node is passed over.
            if (this.getXmlReader().getNodeType() != 1 || !"presentation".equals(this.getXmlReader().getLocalName())) {
                continue;
            }
            // Relationships of the presentation part; every master, notes master, handout master
            // and slide is reached by looking up its relationship id here and taking the target
            // part.
            final RelationshipCollection relatedPart = this.getCacheManager().getRelatedPart();
            // Parses the presentation element at the current reader position into a data object
            // that the rest of the loop reads from.
            final PresentationData presentationData = new PresentationData(this.getXmlReader());
            final ViewSettings viewProperties = ((Presentation2)presentation).getViewProperties();
            // Copies view and access settings first; see readDocumentProperties.
            readDocumentProperties(presentation, presentationData);
            // Applies the font table to the presentation's renderer before any master or slide is
            // read.
            PptFontWriter.applyFonts(((Presentation2)presentation).getRenderer(), presentationData.getFontTable(), this.getCacheManager());
            presentation.setFirstSlideNumber(presentationData.getFirstSlideNumber());
            // Masters are read before the layout loop below, which only loads a layout whose
            // master is already in the text cache.
            if (presentationData.getSlideMasterIds() != null) {
                final SlideMasterIdEntry[] slideMasterIdArray = presentationData.getSlideMasterIds().getSlideMasterIdArray();
                for (int length = slideMasterIdArray.length, i = 0; i < length; ++i) {
                    final SlideMasterIdEntry slideMasterIdEntry = slideMasterIdArray[i];
                    final PackagePart targetPart = relatedPart.findById(slideMasterIdEntry.getRelId()).getTargetPart();
                    final SlideMasterWriter slideMasterWriter = new SlideMasterWriter(targetPart, this.getCacheManager());
                    // For each master entry, a new slide is added to the presentation's tags
                    // collection (a SlideList) and then filled by the master writer.
                    final Slide addSlide = ((SlideList)presentation.getTags()).addSlide();
                    slideMasterWriter.readSlideMaster(addSlide);
                    ((SlideImpl)addSlide).getSlideInfo().setId(slideMasterIdEntry.getId());
                    // Each master id is passed to setNextOffset on the view settings; the layouts
                    // read below take their ids from getNextOffset.
                    viewProperties.setNextOffset(slideMasterIdEntry.getId());
                    // Caching the master under its part name is what lets the layout loop find it,
                    // because that loop uses each nested-cache key as a text-cache key for the
                    // master.
                    this.getCacheManager().getTextCache().addItem(targetPart.getPartName(), addSlide);
                    ((SlideImpl)addSlide).getSlideInfo().setExtLst(slideMasterIdEntry.getExtLst());
                }
                // Load the layout parts of each master that are not cached yet.
                final Iterator iterator = this.getCacheManager().getNestedCache().getKeys().getEnumerator();
                try {
                    while (iterator.hasNext()) {
                        final String s = (String)iterator.next();
                        final OrderedDictionary[] array = { null };
                        // The lookup writes into a one-element array; the element stays null when
                        // key s has no dictionary, and the key is then skipped.
                        this.getCacheManager().getNestedCache().tryGetValue(s, array);
                        final OrderedDictionary orderedDictionary = array[0];
                        if (orderedDictionary == null) {
                            continue;
                        }
                        final Iterator iterator2 = orderedDictionary.getValues().getEnumerator();
                        try {
                            while (iterator2.hasNext()) {
                                final PackagePart packagePart = (PackagePart)iterator2.next();
                                // A layout is skipped when its part is already cached, so a layout
                                // listed under two keys is read once, or when key s has no master
                                // in the text cache.
                                if (this.getCacheManager().getTextCache().containsKey(packagePart.getPartName()) || !this.getCacheManager().getTextCache().containsKey(s)) {
                                    continue;
                                }
                                final SlideLayoutWriter slideLayoutWriter = new SlideLayoutWriter(packagePart, this.getCacheManager());
                                // The master that owns this group of layouts, cached by the master
                                // loop earlier in this call.
                                final Slide masterSlide = (Slide)this.getCacheManager().getTextCache().get_Item(s);
                                final LayoutSlide[] layoutSlides = { null };
                                // readSlideLayout returns the new layout through the one-element
                                // array.
                                slideLayoutWriter.readSlideLayout(masterSlide, layoutSlides);
                                final LayoutSlide layoutSlide = layoutSlides[0];
                                ((LayoutSlideImpl)layoutSlide).getLayoutProps().setId(((Presentation2)masterSlide.getPresentation()).getViewProperties().getNextOffset());
                                // Caches the layout under its part name so that slides can find
                                // their layout by relationship target URI.
                                this.getCacheManager().getTextCache().addItem(packagePart.getPartName(), layoutSlide);
                            }
                        }
                        finally {
                            // Iterators are disposed only when they implement Disposable, both on
                            // normal exit and when an exception leaves the loop.
                            if (TypeHelper.isOfType(iterator2, Disposable.class)) {
                                ((Disposable)iterator2).dispose();
                            }
                        }
                    }
                }
                finally {
                    if (TypeHelper.isOfType(iterator, Disposable.class)) {
                        ((Disposable)iterator).dispose();
                    }
                }
            }
            // The notes master is optional and has at most one entry; it is read into the object
            // returned by getSections().getNotesMaster() and cached under its part name.
            if (presentationData.getNotesMasterIdList() != null) {
                final NotesMasterIdListEntry notesMasterId = presentationData.getNotesMasterIdList().getNotesMasterId();
                final PackagePart targetPart2 = relatedPart.findById(notesMasterId.getRelationshipId()).getTargetPart();
                final NotesMasterSerializer notesMasterSerializer = new NotesMasterSerializer(targetPart2, this.getCacheManager());
                final NotesMaster notesMasterRef = ((Presentation2)presentation).getSections().getNotesMaster();
                notesMasterSerializer.readNotesMaster(notesMasterRef);
                this.getCacheManager().getTextCache().addItem(targetPart2.getPartName(), notesMasterRef);
                ((NotesMasterImpl)notesMasterRef).getNotesMasterInfo().setExtLst(notesMasterId.getExtensionList());
            }
            // Follows the same steps as the notes master, reading into the object returned by
            // getCommentAuthors().getHandoutMaster().
            if (presentationData.getHandoutMasterIdList() != null) {
                final HandoutMasterIdEntry handoutMasterId = presentationData.getHandoutMasterIdList().getHandoutMasterId();
                final PackagePart targetPart3 = relatedPart.findById(handoutMasterId.getRelationshipId()).getTargetPart();
                final HandoutMasterSerializer handoutMasterSerializer = new HandoutMasterSerializer(targetPart3, this.getCacheManager());
                final HandoutMaster handoutMasterRef = ((Presentation2)presentation).getCommentAuthors().getHandoutMaster();
                handoutMasterSerializer.readHandoutMaster(handoutMasterRef);
                this.getCacheManager().getTextCache().addItem(targetPart3.getPartName(), handoutMasterRef);
                ((HandoutMasterImpl)handoutMasterRef).getHandoutMasterInfo().setExtLst(handoutMasterId.getExtensionList());
            }
            // Slides are read only after all masters and layouts are cached, because each slide is
            // linked to its layout through the text cache.
            if (presentationData.getSlideIdList() != null) {
                for (final SlideIdEntry slideIdEntry : presentationData.getSlideIdList().getSlideIdArray()) {
                    final PackagePart presentationPart2 = relatedPart.findById(slideIdEntry.getRelationId()).getTargetPart();
                    final SlideSerializer slideSerializer = new SlideSerializer(presentationPart2, this.getCacheManager());
                    // Only the first slide-layout relationship of the slide part is used, so the
                    // slide part is expected to have at least one.
                    final Relationship[] relationshipsFor = presentationPart2.getRelationships().getRelationshipsFor(SlideLayoutPart.relationshipType);
                    // Looks the layout up by the relationship's target URI, relying on it matching
                    // the part name the layout was cached under.
                    final LayoutSlide layoutSlide = (LayoutSlide)this.getCacheManager().getTextCache().get_Item(relationshipsFor[0].getTargetUri());
                    relationshipsFor[0].resolve();
                    final PresentationSlide emptySlide = ((SlideCollection2)presentation.getLayoutSlides()).createEmptySlide();
                    // The layout is attached before the slide content is read and before the slide
                    // is added to the collection.
                    emptySlide.attachLayout(layoutSlide);
                    slideSerializer.readSlides(emptySlide);
                    ((SlideCollection2)presentation.getLayoutSlides()).addSlide(emptySlide);
                    final Relationship[] relationshipsFor2 = presentationPart2.getRelationships().getRelationshipsFor(NotesSlidePart.relationshipType);
                    // A notes slide is read only when the slide part has a notes-slide
                    // relationship; the first one is used, and the result is cached under the
                    // notes part name.
                    if (relationshipsFor2 != null && relationshipsFor2.length > 0) {
                        final PackagePart targetPart4 = relationshipsFor2[0].getTargetPart();
                        final NotesSlideSerializer notesSlideSerializer = new NotesSlideSerializer(targetPart4, this.getCacheManager());
                        final ShapeFill2 textBody = emptySlide.getSlideShowTransition().getFill();
                        notesSlideSerializer.readNotesSlide(textBody);
                        this.getCacheManager().getTextCache().addItem(targetPart4.getPartName(), textBody);
                    }
                    // Stores the slide id from the presentation entry on the slide's shape tree,
                    // and passes it to setNextIndex on the view settings.
                    emptySlide.getShapeTree().setId(slideIdEntry.getSlideId());
                    viewProperties.setNextIndex(slideIdEntry.getSlideId());
                    // Caching the slide under its part name lets readSectionList map custom-show
                    // entries back to slides.
                    this.getCacheManager().getTextCache().addItem(presentationPart2.getPartName(), emptySlide);
                    emptySlide.getShapeTree().setExtLst(slideIdEntry.getExtLst());
                }
            }
            // Custom shows are read after the slide loop because their entries resolve slides
            // through the text cache.
            this.readSectionList(presentation, presentationData);
            SectionListSerializer.readSectionList(presentation, presentationData, this.getCacheManager());
            // The remaining presentation-level data (slide size, position, tags, styles and view
            // options) is applied last.
            ShapeSizeCopier.applySize(presentation.getSlideSize(), presentationData.getSizeInfo());
            PositionHelper.setPosition(presentation.getDocumentProperties(), presentationData.getPosition());
            TagsSerializationHelper.applyTagsAndNames(presentation.getTagCollection(), presentationData.getTagsData(), this.getCacheManager());
            StyleApplier3.applyStyleAttributes(presentation.getVbaProject(), presentationData.getStyles(), this.getCacheManager());
            viewProperties.getOptions().apply(presentationData.getOptions());
        }
        // Called once after the reader is exhausted, whether or not a presentation element was
        // found.
        this.markComplete();
    }
    
    /**
     * Copies view-related settings from the parsed data into the presentation's ViewSettings, the
     * inverse of writeDocumentProperties.
     */
    private static void readDocumentProperties(final Presentation presentation, final PresentationData presentationData) {
        final ViewSettings viewProperties = ((Presentation2)presentation).getViewProperties();
        viewProperties.setPrintSettings(presentationData.getPrintSettings());
        viewProperties.setClientSettings(presentationData.getClientSettings());
        viewProperties.setServerSettings(presentationData.getServerSettings());
        viewProperties.setPreviewSettings(presentationData.getPreviewSettings());
        // Zoom is stored as a percentage and kept as a factor: 150 becomes 1.5.
        viewProperties.setZoom(presentationData.getZoomPercent() / 100.0f);
        viewProperties.setAutoScroll(presentationData.getAutoScroll());
        viewProperties.setShowToolbar(presentationData.getShowToolbar());
        viewProperties.setAllowCopy(presentationData.getAllowCopy());
        viewProperties.setAllowPrint(presentationData.getAllowPrint());
        viewProperties.setAllowSave(presentationData.getAllowSave());
        viewProperties.setAllowSelect(presentationData.getAllowSelect());
        viewProperties.setEnableDownload(presentationData.getEnableDownload());
        // Start page is narrowed to int; writeDocumentProperties masks it back with 0xFFFFFFFFL,
        // so a stored 4294967295 reads as -1 and is written again as 4294967295.
        viewProperties.setStartPage((int)presentationData.getStartPage());
    }
    
    /**
     * Turns the parsed custom show list into an ItemRegistry holding one LabelEntry per show, each
     * with the slides the show lists in order, and stores it as the printer of the view settings;
     * nothing is set when there is no custom show list.
     */
    private void readSectionList(final Presentation presentation, final PresentationData presentationData) {
        if (presentationData.getCustomShowList() == null) {
            return;
        }
        final ItemRegistry printer = new ItemRegistry();
        for (final CustomShow customShow : presentationData.getCustomShowList().getCustShows()) {
            final LabelEntry labelEntry = new LabelEntry(customShow.getId(), customShow.getName());
            final SlideRelationshipEntry[] sldEntries = customShow.getSldList().getSldEntries();
            for (int length2 = sldEntries.length, j = 0; j < length2; ++j) {
                // Each slide entry's relationship id is resolved against the presentation part's
                // relationships, and the target URI is then used as the text-cache key, so the
                // slides must already be cached.
                final Relationship relationship = this.getCacheManager().getRelatedPart().findById(sldEntries[j].getRelId());
                final ISlide slide = (ISlide)this.getCacheManager().getTextCache().get_Item(relationship.getTargetUri());
                labelEntry.getItems().addItem(slide);
            }
            printer.getItems().addItem(labelEntry);
        }
        ((Presentation2)presentation).getViewProperties().setPrinter(printer);
    }
    
    /**
     * Builds a fresh PresentationData from the presentation and writes it as the presentation
     * element; every referenced master, slide and show slide must already map to a package part in
     * the store's image-parts map, with a relationship from this part.
     */
    final void writePresentation(final Presentation presentation) {
        this.startWriting();
        final PresentationData presentationData = new PresentationData();
        final ViewSettings viewProperties = ((Presentation2)presentation).getViewProperties();
        TagsSerializationHelper.applyTagsAndNames(presentation.getTagCollection(), presentationData.getViewTags(), this.getStore());
        presentationData.setFirstSlideNumber(presentation.getFirstSlideNumber());
        // Master id entries are written only when there is at least one master; each entry gets
        // the master's id, the relationship id of its part and its extension list.
        if (presentation.getTags().size() > 0) {
            final SlideMasterIdList slideMasterIdList = presentationData.getMasterIdListHolder().getSlideMasterIdList();
            final Iterator iterator = presentation.getTags().getEnumerator();
            try {
                while (iterator.hasNext()) {
                    final Slide slide = (Slide)iterator.next();
                    final SlideMasterIdEntry slideMasterIdEntry = slideMasterIdList.getAddItemDelegate().createSlideMasterId();
                    slideMasterIdEntry.setId(((SlideImpl)slide).getSlideInfo().getId());
                    // The relationship id is found in two steps: from object to package part
                    // through the store's image-parts map, then from package part to relationship
                    // through findByTargetPart.
                    slideMasterIdEntry.setRelId(this.getContext2().getRelationships().findByTargetPart((PackagePart)this.getStore().getImageParts().get_Item(slide)).getId());
                    slideMasterIdEntry.getExtLstHolder().set(((SlideImpl)slide).getSlideInfo().getExtLst());
                }
            }
            finally {
                if (TypeHelper.isOfType(iterator, Disposable.class)) {
                    ((Disposable)iterator).dispose();
                }
            }
        }
        // Notes and handout master entries are written only when the presentation references one.
        if (presentation.getSections().getNotesMasterRef() != null) {
            final NotesMasterIdListEntry notesMaster = presentationData.getNotesMasterHolder().getNotesMasterList().getNotesMasterIdList().createNotesMasterId();
            notesMaster.setRelationshipId(this.getContext2().getRelationships().findByTargetPart((PackagePart)this.getStore().getImageParts().get_Item(presentation.getSections().getNotesMasterRef())).getId());
            notesMaster.getExtLstHolder().set(((NotesMasterImpl)presentation.getSections().getNotesMasterRef()).getNotesMasterInfo().getExtLst());
        }
        if (presentation.getCommentAuthors().getHandoutMasterRef() != null) {
            final HandoutMasterIdEntry handoutMaster = presentationData.getHandoutMasterHolder().getHandoutMasterList().getHandoutMasterIdList().createHandoutMasterId();
            handoutMaster.setRelationId(this.getContext2().getRelationships().findByTargetPart((PackagePart)this.getStore().getImageParts().get_Item(presentation.getCommentAuthors().getHandoutMasterRef())).getId());
            handoutMaster.getExtLstHolder().set(((HandoutMasterImpl)presentation.getCommentAuthors().getHandoutMasterRef()).getHandoutMasterInfo().getExtLst());
        }
        // The slide id list and the custom shows are written only when there is at least one
        // slide, so custom shows are not written for a presentation without slides.
        if (presentation.getLayoutSlides().size() > 0) {
            final SlideIdList slideIdList = presentationData.getSlideIdHolder().createSlideIdList();
            final Iterator iterator2 = presentation.getLayoutSlides().getEnumerator();
            try {
                while (iterator2.hasNext()) {
                    final PresentationSlide presentationSlide = (PresentationSlide)iterator2.next();
                    final SlideIdEntry slideIdEntry = slideIdList.getSlideIdAdder().createSlideId();
                    slideIdEntry.setId(presentationSlide.getShapeTree().getId());
                    slideIdEntry.setRelId(this.getContext2().getRelationships().findByTargetPart((PackagePart)this.getStore().getImageParts().get_Item(presentationSlide)).getId());
                    slideIdEntry.getExtLstHolder().set(presentationSlide.getShapeTree().getExtLst());
                }
            }
            finally {
                if (TypeHelper.isOfType(iterator2, Disposable.class)) {
                    ((Disposable)iterator2).dispose();
                }
            }
            this.writeSectionList(presentation, presentationData);
        }
        // Adds embedded-font data when the renderer has fonts; see writeHiddenSlides.
        this.writeHiddenSlides(presentation, presentationData);
        ShapeSizeCopier.captureSize(presentation.getSlideSize(), presentationData.getSizeData());
        PositionHelper.readPosition(presentation.getDocumentProperties(), presentationData.getPosition());
        StyleApplier3.applyStyleAttributes(presentation.getVbaProject(), presentationData.getStyleData(), this.getStore());
        viewProperties.getOptions().apply(presentationData.getOptionsData());
        SectionListSerializer.writeSectionList((Presentation2)presentation);
        // View and access settings are copied into the data object; see writeDocumentProperties.
        writeDocumentProperties(presentation, presentationData);
        // A fixed XML comment is written ahead of the root element.
        this.getXmlWriter().writeComment("Generated by Aspose.Slides for Java 18.2");
        // Serializes the whole data object as the presentation element.
        presentationData.writeXml(null, this.getXmlWriter(), "presentation");
        this.finishWriting();
    }
    
    /**
     * The inverse of readDocumentProperties: copies ViewSettings back into the data object.
     */
    private static void writeDocumentProperties(final Presentation presentation, final PresentationData presentationData) {
        final ViewSettings viewProperties = ((Presentation2)presentation).getViewProperties();
        presentationData.getServerHolder().apply(viewProperties.getServerSettings());
        presentationData.getClientHolder().apply(viewProperties.getClientSettings());
        presentationData.getPrintHolder().apply(viewProperties.getPrintSettings());
        presentationData.getPreviewHolder().set(viewProperties.getPreviewSettings());
        // Converts the zoom factor back to percent: 1.5 becomes 150.
        presentationData.setZoomPercent(viewProperties.getZoom() * 100.0f);
        presentationData.setAutoScroll(viewProperties.isAutoScroll());
        presentationData.setShowToolbar(viewProperties.isShowToolbar());
        presentationData.setAllowCopy(viewProperties.isAllowCopy());
        presentationData.setAllowPrint(viewProperties.isAllowPrint());
        presentationData.setAllowSave(viewProperties.isAllowSave());
        presentationData.setAllowSelect(viewProperties.isAllowSelect());
        presentationData.setEnableDownload(viewProperties.isEnableDownload());
        // Masking gives the unsigned value of the int: -1 is written as 4294967295, and
        // non-negative pages are unchanged.
        presentationData.setStartPage(viewProperties.getStartPage() & 0xFFFFFFFFL);
    }
    
    /**
     * Writes each LabelEntry of the printer registry in the view settings as a custom show with
     * its id and name, plus one slide entry per slide holding that slide's relationship id;
     * nothing is written when the printer is null.
     */
    private void writeSectionList(final Presentation presentation, final PresentationData presentationData) {
        final ViewSettings viewProperties = ((Presentation2)presentation).getViewProperties();
        if (viewProperties.getPrinter() == null) {
            return;
        }
        final CustomShowList customShowList = presentationData.getCustomShowHolder().createCustomShowList();
        final Iterator iterator = viewProperties.getPrinter().getItems().getItemIterator();
        try {
            while (iterator.hasNext()) {
                final LabelEntry labelEntry = (LabelEntry)iterator.next();
                final CustomShow customShow = customShowList.getCustShowAdder().createCustomShow();
                customShow.setId(labelEntry.getId());
                customShow.setName(labelEntry.getName());
                final Iterator iterator2 = labelEntry.getItems().getItemIterator();
                try {
                    while (iterator2.hasNext()) {
                        final ISlide slide = (ISlide)iterator2.next();
                        // Uses the same object-to-part-to-relationship lookup as for masters and
                        // slides.
                        final Relationship relationship = this.getContext2().getRelationships().findByTargetPart((PackagePart)this.getStore().getImageParts().get_Item(slide));
                        customShow.getSldList().addSldEntry().createSldEntry().setRelId(relationship.getId());
                    }
                }
                finally {
                    if (TypeHelper.isOfType(iterator2, Disposable.class)) {
                        ((Disposable)iterator2).dispose();
                    }
                }
            }
        }
        finally {
            if (TypeHelper.isOfType(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
    }
    
    /**
     * Sets the embed flag and collects font data only when the renderer reports fonts and its font
     * collection is non-empty; otherwise the data object is left as created.
     */
    private void writeHiddenSlides(final Presentation presentation, final PresentationData presentationData) {
        final FontResolver renderer = ((Presentation2)presentation).getRenderer();
        if (!renderer.hasFonts()) {
            return;
        }
        if (renderer.getFontCollection().getFonts().size() == 0) {
            return;
        }
        presentationData.setEmbedFonts(true);
        // The fonts are passed wrapped in a Dictionary2, together with the store.
        PptFontWriter.collectFontData(new Dictionary2<String, EmbeddedFont>(renderer.getFontCollection().getFonts()), presentationData.getEmbeddedFonts(), this.getStore());
    }
    
    /**
     * Constructor taking a resource cache; the one below takes an export context, and both pass
     * their arguments straight to the base class.
     */
    public PresentationSerializer(final PackagePart packagePart, final ResourceCache resourceCache) {
        super(packagePart, resourceCache);
    }
    
    public PresentationSerializer(final PackagePart packagePart, final PresentationExportContext presentationExportContext) {
        super(packagePart, presentationExportContext);
    }
}
