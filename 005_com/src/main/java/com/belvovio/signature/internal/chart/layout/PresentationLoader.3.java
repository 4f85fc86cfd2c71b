/*
 * Reads a presentation package from a stream into a presentation model by running a fixed series
 * of steps in load. Each step reads one group of package parts, such as properties, authors,
 * media, theme, layouts, slides, VBA data and view settings. The steps share one ResourceCache,
 * created in load and passed to every serializer. Later steps read what is already in that cache:
 * for example, slide relationships are attached by part name through its text cache, and hyperlink
 * targets and media timing are resolved at the end. Any RuntimeException raised during loading is
 * rethrown as one of two document exceptions, depending on whether it came from package loading.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.EnumUtils;
import com.belvovio.signature.internal.dotnet.System.Int64Helper;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.odf.text.AudioNarrationNode;
import com.belvovio.signature.internal.odf.text.CommonTimeNodeData;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.ParallelTimeList;
import com.belvovio.signature.internal.odf.text.ShapeTargetElement;
import com.belvovio.signature.internal.odf.text.SlideViewType;
import com.belvovio.signature.internal.odf.text.TimeTargetElement;
import com.belvovio.signature.internal.odf.text.Timing;
import com.belvovio.signature.internal.odf.text.VideoMediaNode;
import com.belvovio.signature.internal.odf.text.ViewProperties;
import com.belvovio.signature.internal.opc.contenttypes.CommentAuthorsType;
import com.belvovio.signature.internal.opc.contenttypes.CustomXmlPropsType;
import com.belvovio.signature.internal.opc.contenttypes.CustomXmlType;
import com.belvovio.signature.internal.opc.contenttypes.DigitalSignatureOriginPart;
import com.belvovio.signature.internal.opc.contenttypes.MediaPartType;
import com.belvovio.signature.internal.opc.contenttypes.PackageLoadException;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.PresentationPackage;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.opc.contenttypes.RelatedPartBase;
import com.belvovio.signature.internal.opc.contenttypes.RelationshipsSchemaPart;
import com.belvovio.signature.internal.opc.contenttypes.SlideMasterPart;
import com.belvovio.signature.internal.opc.contenttypes.SlidePartBase;
import java.util.Iterator;

/**
 * Keeps the shared cache and the presentation part as fields, so the instance helpers that read
 * them only work after load has assigned both.
 */
class PresentationLoader
{
    /**
     * Assigned at the start of load and handed to every serializer and reader, so all parts of one
     * load are recorded in the same cache.
     */
    private ResourceCache resourceCache;
    /**
     * Assigned in load before loadAuthors runs; loadAuthors looks up the comment-author part
     * through it.
     */
    private PackagePart presentationPart;
    
    /**
     * The order of the calls below matters: loadAuthors needs presentationPart, which is set
     * first, and the final two steps use cache contents filled by the earlier ones. Only
     * RuntimeException is caught; it is wrapped so that callers see document exceptions rather
     * than package or parser ones.
     */
    public final void load(Presentation2 document, RandomAccessStream stream)
    {
        try
        {
            PresentationPackage pkg = new PresentationPackage(stream, false);
            resourceCache = new ResourceCache(document);
            // The same view-settings object is taken later through getAnimationStore by several
            // other steps, so values set here stay on the document.
            ViewSettings viewSettings = document.getAnimationStore();

            presentationPart = pkg.getPresentationPart();
            // The display mode is derived from the presentation part's content type string,
            // passing 0 as the second argument to getFormatIndex.
            viewSettings.setDisplayMode(
                PresentationContentTypes.getFormatIndex(presentationPart.getContentType().getValue(), 0));
            
            // remove sign origin part immediately
            removeSignatureOrigin(pkg, document.getLoadOptions());

            // Custom XML is read before any other content, right after the signature origin
            // relationship has been dropped.
            loadCustomXmlParts(pkg, document);

            loadPresentationParts(pkg, document);

            // Only the first comment-author part related to the presentation part is read; see
            // loadAuthors.
            this.loadAuthors(document);
            
            // The three media passes call the cache getters only for their effect on the cache;
            // their return values are discarded.
            addMediaRelations(pkg, document);
            
            addAudioParts(pkg, document);

            addVideoParts(pkg, document);
            
            loadTableStyles(pkg, document);
            
            loadTheme(pkg, document);
            
            // Groups layout parts under their master before the presentation itself is read.
            registerLayouts(pkg, resourceCache);
            
            // Reads the main presentation part through PresentationSerializer, using the same
            // shared cache.
            loadPresentation(pkg, document);
            
            loadVbaProject(pkg, document);
            
            loadVbaSignature(pkg, document);
            
            loadPresentationProperties(pkg, document);
            
            loadViewProperties(pkg, document);
            
            // Runs near the end because it looks up slides in the cache's text cache by part name;
            // parts not found there get no relationship items.
            loadPartEntries(pkg, document, resourceCache);
            
            // Resolves media timing, hyperlink targets and empty click actions over the shapes and
            // entries already in the cache.
            finalizeSlides(pkg, document, resourceCache);
        }
        catch (RuntimeException exception)
        {
            // Exceptions from package loading become DocumentRuntimeStateException; every other
            // runtime exception becomes DocumentRuntimeArgumentException. The original is kept as
            // the cause.
            if (TypeHelper.isInstanceOf(exception, PackageLoadException.class)) {
                throw new DocumentRuntimeStateException(exception.getMessage(), exception);
            } else {
                throw new DocumentRuntimeArgumentException(exception.getMessage(), exception);
            }
        }
    }
    
    /**
     * When the root relationships contain at least one digital-signature-origin relationship, the
     * load options are applied first, and then all relationships of that type are removed. With
     * none present, neither step happens.
     */
    private void removeSignatureOrigin(PresentationPackage pkg, LoadOptions2 loadOptions) 
    {
        Relationship[] rels = pkg.getRootRelationships().getByType(DigitalSignatureOriginPart.relationshipType);
        if (rels.length > 0)
        {
            ((LoadOptionsImpl)loadOptions).apply();
            pkg.getRootRelationships().removeByType(DigitalSignatureOriginPart.relationshipType);
        }
    }

    /**
     * Core and extended properties are read only when the master-slide collection's
     * getEncryptDocumentProperties flag is true. Custom properties are read in every case. The
     * resource cache is passed as the owning part.
     */
    final void loadPresentationParts(PresentationPackage pkg, Presentation presentation)
    {
        if (presentation.getMasterSlides().getEncryptDocumentProperties())
            readCoreAndExtendedProperties(pkg, presentation.getImages(), resourceCache);

        readCustomProperties(pkg, presentation.getImages(), resourceCache);
    }

    /**
     * Reads authors from the first related comment-author part only; when the presentation part
     * has none, nothing is read.
     */
    private void loadAuthors(Presentation presentation)
    {
        PackagePart[] authors = presentationPart.getRelatedPartsOfType(new CommentAuthorsType());
        if (authors.length > 0)
        {
            AuthorListSerializer serializer = new AuthorListSerializer(authors[0], resourceCache);
            serializer.readAuthors(presentation);
        }
    }
    
    /**
     * For every relationship part of the package, each related part of the media relationship type
     * is passed to the cache's getImage. A media part referenced from several parts is passed once
     * per reference.
     */
    private void addMediaRelations(PresentationPackage pkg, Presentation presentation)
    {
        PackagePart[] parts = pkg.getRelationshipParts();
        for (int i = 0, n = parts.length; i < n; ++i)
        {
            PackagePart part = parts[i];
            for (PackagePart mediaPart : part.getRelatedParts(MediaPartType.relationshipType))
            {
                resourceCache.getImage(mediaPart);
            }
        }
    }

    /**
     * Selects parts by content type prefix, so "audio/mpeg" is passed to getStream here, while
     * "video/mp4" is left for addVideoParts.
     */
    private void addAudioParts(PresentationPackage pkg, Presentation presentation)
    {
        PackagePart[] parts = pkg.getParts();
        for (PackagePart part : parts)
        {
            if (StringUtils.startsWith(part.getContentType().getValue(), "audio/"))
            {
                resourceCache.getStream(part);
            }
        }
    }

    /**
     * Same prefix test as addAudioParts, but for "video/" content types, which are passed to
     * getRenderedItem.
     */
    private void addVideoParts(PresentationPackage pkg, Presentation presentation)
    {
        PackagePart[] parts = pkg.getParts();
        for (PackagePart part : parts)
        {
            if (StringUtils.startsWith(part.getContentType().getValue(), "video/"))
            {
                resourceCache.getRenderedItem(part);
            }
        }
    }
    
    /**
     * Table styles are optional; when the package has no table-style part the method returns
     * without changes. They are read into the animation store's watermark object.
     */
    private void loadTableStyles(PresentationPackage pkg, Presentation presentation)
    {
        if (pkg.getTableStyles() == null)
        {
            return;
        }
        TableStyleListSection serializer = new TableStyleListSection(pkg.getTableStyles(), resourceCache);
        serializer.readTableStyles(((Presentation2)presentation).getAnimationStore().getWatermark());
    }
    
    /**
     * The theme part is read without a null check, unlike the optional parts loaded after it.
     */
    private void loadTheme(PresentationPackage pkg, Presentation presentation)
    {
        ThemeSerializer serializer = new ThemeSerializer(pkg.getThemePart(), resourceCache);
        serializer.readTheme(presentation);
    }
    
    /**
     * Builds a two-level map in the cache's nested cache: master relationship name, then layout
     * part name, then layout part. Layouts with no master relationship are skipped, and only the
     * first master relationship of each layout is used.
     */
    static void registerLayouts(PresentationPackage pkg, ResourceCache cache)
    {
        PackagePart[] parts = pkg.getSlideLayouts();
        for (PackagePart part : parts) {
            Relationship[] rels = part.getRelationships().getByType(SlideMasterPart.relationshipType);
            if (null != rels && rels.length > 0) {
                OrderedDictionary masters = cache.getNestedCache();
                // The inner dictionary for a master is created the first time one of its layouts
                // is seen; later layouts of the same master are added to it.
                if (!masters.containsKey(rels[0].getName())) {
                    cache.getNestedCache().addItem(rels[0].getName(), new OrderedDictionary());
                }
                ((OrderedDictionary)masters.get_Item(rels[0].getName())).addItem(part.getName(), part);
            }
        }
    }
    
    /**
     * Reads the presentation part obtained from the package again, not the presentationPart field,
     * although both come from getPresentationPart.
     */
    private void loadPresentation(PresentationPackage pkg, Presentation presentation)
    {
        PresentationSerializer serializer = new PresentationSerializer(pkg.getPresentationPart(), resourceCache);
        serializer.readPresentation(presentation);
    }
    
    /**
     * When a VBA project part exists, its content is given to ImageDataHandler and stored as the
     * thumbnail. The exporter is set from a copy of the presentation options cast to VbaProject.
     * Without the part nothing changes.
     */
    private void loadVbaProject(PresentationPackage pkg, Presentation presentation)
    {
        if (pkg.getVbaProjectPart() == null) return;
        
        new ImageDataHandler().setImageData(pkg.getVbaProjectPart().getContent(), presentation);
        ((Presentation2)presentation).getAnimationStore().setThumbnail(pkg.getVbaProjectPart().getContent());
        ((Presentation2)presentation).getAnimationStore().setExporter(((VbaProject)presentation.getPresentationOptions()).copy());
        // The part is flagged as processed once all three values have been taken from it.
        pkg.getVbaProjectPart().setProcessed(true);
    }
    
    /**
     * Stores the raw content of the VBA signature part, when present, and flags that part as
     * processed.
     */
    private void loadVbaSignature(PresentationPackage pkg, Presentation presentation)
    {
        if (pkg.getVbaProjectSignaturePart() == null) return;
        
        ((Presentation2)presentation).getAnimationStore().setImageData(pkg.getVbaProjectSignaturePart().getContent());
        pkg.getVbaProjectSignaturePart().setProcessed(true);
    }
    
    /**
     * Stores the raw presentation-properties content as source bytes, when that part exists, and
     * flags it as processed.
     */
    private void loadPresentationProperties(PresentationPackage pkg, Presentation presentation)
    {
        if (pkg.getPresentationProperties() == null) return;
        
        ((Presentation2)presentation).getAnimationStore().setSourceBytes(pkg.getPresentationProperties().getContent());
        pkg.getPresentationProperties().setProcessed(true);
    }
    
    /**
     * Parses the view-properties part, then copies the parsed values into the presentation's view
     * options. When the part is missing, or the parsed state or its view properties are null, the
     * options are left unchanged.
     */
    private void loadViewProperties(PresentationPackage pkg, Presentation presentation)
    {
        if (pkg.getViewProperties() == null) return;
        
        ViewPropertiesSerializer serializer = new ViewPropertiesSerializer(pkg.getViewProperties(), resourceCache);
        serializer.readViewProperties(presentation);
        
        // The serializer above places its result in the renderer state, which is read back here.
        ViewPropertiesState state = ((Presentation2)presentation).getAnimationStore().getRenderer();
        if (state != null && state.getViewProps() != null)
        {
            ViewProperties viewProps = state.getViewProps();
            ViewOptions options = presentation.getMediaSettings();
            int lastView = viewProps.getLastView();

            // Accepted values are 0 to 8, each copied unchanged; for example, a last view of 4
            // sets option 4. Any other value stops the load with an exception.
            switch (lastView)
            {
                case 0:
                    options.setLastView(0);
                    break;
                case 1:
                    options.setLastView(1);
                    break;
                case 2:
                    options.setLastView(2);
                    break;
                case 3:
                    options.setLastView(3);
                    break;
                case 4:
                    options.setLastView(4);
                    break;
                case 5:
                    options.setLastView(5);
                    break;
                case 6:
                    options.setLastView(6);
                    break;
                case 7:
                    options.setLastView(7);
                    break;
                case 8:
                    options.setLastView(8);
                    break;
                default:
                    // The message names the value through SlideViewType formatting; this exception
                    // is thrown inside load's try block, so load's handler catches it as a
                    // RuntimeException and wraps it again.
                    throw new DocumentRuntimeArgumentException(StringUtils.concatAll(
                        "Unknown view type: ", EnumUtils.formatEnum(SlideViewType.class, lastView)));
            }
            // The boolean is stored as a byte: 1 when comments are shown, 0 otherwise.
            options.setShowComments(viewProps.isShowComments() ? (byte)0x01 : (byte)0x00);
            
            // Each of the three view sections is optional and is applied only when present, so a
            // missing section leaves its options as they were.
            if (viewProps.getNormalViewPr() != null)
            {
                PictureModelMapper.readFromModel(((ViewOptionsImpl)options).getTags(), viewProps.getNormalViewPr());
            }
            
            if (viewProps.getSlideViewPr() != null)
            {
                // The slide view's scale goes into the options returned by getLastViewedSlide, and
                // the notes view's scale into those returned by getSlideViewOptions.
                ScaleSettingsHelper.readScale(
                    options.getLastViewedSlide(), viewProps.getSlideViewPr().getViewSettings().getScale());
            }
            
            if (viewProps.getNotesViewPr() != null)
            {
                ScaleSettingsHelper.readScale(
                    options.getSlideViewOptions(), viewProps.getNotesViewPr().getViewSettings().getScale());
            }
        }
    }
    
    /**
     * Visits every custom XML relationship of the presentation part. A target part with
     * relationships has its schemas taken from the cache, and those schemas are filled from its
     * first custom-XML-properties part. A target without relationships is only marked processed.
     */
    private void loadCustomXmlParts(PresentationPackage pkg, Presentation presentation)
    {
        PackagePart xmlPart;
        NamespaceSchemas schemas;
        Relationship[] relationships = pkg.getPresentationPart().getRelationships().getByType(CustomXmlType.relationshipType);
        for (Relationship rel : relationships)
        {
            xmlPart = rel.getTargetPart();
            // In this branch the custom XML part itself is not marked processed; only its
            // properties part is.
            if (xmlPart.getRelationships() != null)
            {
                schemas = resourceCache.getPageSource(xmlPart);
                Relationship[] innerRelationships = xmlPart.getRelationships().getByType(CustomXmlPropsType.relationshipType);
                // Only the first properties relationship is read; a part with relationships but
                // none of this type reads nothing.
                if (innerRelationships.length > 0)
                {
                    PackagePart xmlPropsPart = innerRelationships[0].getTargetPart();
                    DatastoreItemSerializer serializer = new DatastoreItemSerializer(xmlPropsPart, resourceCache);
                    serializer.readDatastore(schemas);
                    xmlPropsPart.setProcessed(true);
                }
            }
            else
            {
                xmlPart.setProcessed(true);
            }
        }
    }
    
    /**
     * Works in three phases. First, each plain part is stored in the page cache. Next,
     * presentation relationships are added to the page list, but only in load state 0. Last, the
     * relationships of each slide-like part found in the text cache are added to that slide's
     * shape children.
     */
    static void loadPartEntries(PresentationPackage pkg, Presentation presentation, ResourceCache cache)
    {
        ViewSettings viewSettings = ((Presentation2)presentation).getAnimationStore();
        for (PackagePart part : pkg.getParts()) {
            // Slide-type parts, ignored parts and relationship parts are excluded. A part with no
            // relationship type is stored with an empty relationship type string.
            if (!TypeHelper.isInstanceOf(part.getContentType(), SlidePartBase.class) && !part.isIgnored() && !TypeHelper.isInstanceOf(part.getContentType(), RelationshipsSchemaPart.class)) {
                viewSettings.getPageCache().addEntry(part.getName(), part.getData(),
                    part.getContentType().getValue(), part.getContentType().getRelationshipType() != null ? part.getContentType().getRelationshipType().getValue() : "",
                    part.getRelationships());
                part.setProcessed(true);
            }
        }
        
        // Load states 1 to 3 add nothing here, and any value outside 0 to 3 throws.
        switch (cache.getLoadState())
        {
            case 0:
                Relationship[] presentationRelationships = pkg.getPresentationPart().getRelationships().getItems();
                for (Relationship rel : presentationRelationships)
                {
                    PresentationLoader.addPartEntry(viewSettings, viewSettings.getPageList(), rel);
                }
                break;
            case 1:
            case 2:
            case 3:
                break;
            default:
                throw new ArgumentOutOfRangeException2();
        }
        
        // Parts are gathered in a fixed order: handout masters, layouts, masters, notes slides,
        // notes masters, then slides. Each slide's children list receives its relationships in
        // that part's relationship order.
        GenericList<PackagePart> parts = new GenericList<PackagePart>();
        PackagePart[] handoutMasters = pkg.getHandoutMasters();
        for (PackagePart part : handoutMasters)
        {
            parts.addItem(part);
        }
        PackagePart[] slideLayouts = pkg.getSlideLayouts();
        for (PackagePart part : slideLayouts)
        {
            parts.addItem(part);
        }
        PackagePart[] slideMasters = pkg.getSlideMasters();
        for (PackagePart part : slideMasters)
        {
            parts.addItem(part);
        }
        PackagePart[] notesSlides = pkg.getNotesSlides();
        for (PackagePart part : notesSlides)
        {
            parts.addItem(part);
        }
        PackagePart[] notesMasters = pkg.getNotesMasters();
        for (PackagePart part : notesMasters)
        {
            parts.addItem(part);
        }
        PackagePart[] slides = pkg.getSlides();
        for (PackagePart part : slides)
        {
            parts.addItem(part);
        }
        Iterator partIterator = parts.getIterator();
        try
        {
            while (partIterator.hasNext())
            {
                PackagePart part = (PackagePart) partIterator.next();
                // Parts whose name has no text-cache entry are skipped, so their relationships are
                // not added anywhere.
                if (cache.getTextCache().containsKey(part.getName()))
                {
                    SlideShapeBase shapes = ((ISlide)cache.getTextCache().get_Item(part.getName())).getShape();
                    Relationship[] relationships = part.getRelationships().getItems();
                    for (Relationship rel : relationships)
                    {
                        PresentationLoader.addPartEntry(viewSettings, shapes.getChildren(), rel);
                    }
                }
            }
        }
        finally
        {
            // The iterator is disposed when it supports Disposable, even if the loop throws. The
            // other loops in this class follow the same pattern.
            if (TypeHelper.isCastable(partIterator, Disposable.class))
            {
                ((Disposable) partIterator).dispose();
            }
        }
    }
    
    /**
     * Always appends one ItemRecord built from the relationship's id, path, name and kind. When
     * the page cache has an entry for the relationship's name and that entry's path is null or
     * empty, the path is first copied from the relationship.
     */
    private static void addPartEntry(ViewSettings viewSettings, GenericList<ItemRecord> items, Relationship rel)
    {
        PartEntry entry = viewSettings.getPageCache().findItem(rel.getName());
        if (entry != null) {
            if (StringUtils.isNullOrEmpty(entry.getPath())) {
                entry.setPath(rel.getPath());
            }
            items.addItem(new ItemRecord(rel.getId(), rel.getPath(), rel.getName(), rel.getKind()));
        } else {
            items.addItem(new ItemRecord(rel.getId(), rel.getPath(), rel.getName(), rel.getKind()));
        }
    }

    /**
     * Runs three passes over cache contents. The first loads timing for audio and video shapes and
     * refreshes background shapes. The second points every hyperlink in the named page cache at
     * its target slide. The third removes click hyperlinks of action type 8 whose action is null.
     */
    static void finalizeSlides(PresentationPackage pkg, Presentation presentation, ResourceCache cache)
    {
        Iterator shapeIterator = cache.getItemList().getIterator();
        try
        {
            while (shapeIterator.hasNext())
            {
                Shape3 shape = (Shape3) shapeIterator.next();
                // The checks run in this order, so a shape that is both audio and video is handled
                // only as audio.
                if (TypeHelper.isInstanceOf(shape, AudioMediaOptions.class))
                {
                    loadAudioTiming((AudioMediaOptions)shape);
                }
                else if (TypeHelper.isInstanceOf(shape, VideoOptions.class))
                {
                    loadVideoTiming((VideoOptions)shape);
                }
                else if (TypeHelper.isInstanceOf(shape, BackgroundFormat.class))
                {
                    ((AutofitShape)shape).refreshStateKey();
                }
            }
        }
        finally
        {
            if (TypeHelper.isCastable(shapeIterator, Disposable.class))
            {
                ((Disposable) shapeIterator).dispose();
            }
        }
        
        Iterator entryIterator = cache.getNamedPageCache().getIterator();
        try
        {
            while (entryIterator.hasNext())
            {
                DictionaryEntry entry = (DictionaryEntry) entryIterator.next();
                String key = (String)entry.getKey();
                Slide2 slide;
                // The load state decides how the key becomes a slide: states 0 and 3 look it up in
                // the text cache, and states 1 and 2 go through GeometryMapper. Any other state
                // throws.
                switch (cache.getLoadState())
                {
                    case 0:
                    case 3:
                        // With no text-cache entry for the key, every hyperlink in the entry's
                        // list gets a null target slide.
                        slide = null;
                        if (cache.getTextCache().containsKey(key))
                        {
                            slide = (Slide2)cache.getTextCache().get_Item(key);
                        }
                        break;
                    case 1:
                    case 2:
                        slide = GeometryMapper.mapGeometry(key, cache);
                        break;
                    default:
                        throw new ArgumentOutOfRangeException2();
                }
                // Each entry's value is a list of hyperlinks that all share the slide resolved
                // above.
                Iterator targetIterator = ((GenericList<HyperlinkAction>)entry.getValue()).getIterator();
                try
                {
                    while (targetIterator.hasNext())
                    {
                        HyperlinkAction hyperlink = (HyperlinkAction) targetIterator.next();
                        ((HyperlinkActionState)hyperlink).getState().setTargetSlide(slide);
                    }
                }
                finally
                {
                    if (TypeHelper.isCastable(targetIterator, Disposable.class))
                    {
                        ((Disposable) targetIterator).dispose();
                    }
                }
            }
        }
        finally
        {
            if (TypeHelper.isCastable(entryIterator, Disposable.class))
            {
                ((Disposable) entryIterator).dispose();
            }
        }
        
        Iterator hyperlinkIterator = presentation.getAnimationSettings().getShapeHyperlinks().getFontEnumerator();
        try
        {
            while (hyperlinkIterator.hasNext())
            {
                ShapeHyperlinks hyperlinks = (ShapeHyperlinks) hyperlinkIterator.next();
                HyperlinkAction hyperlink = hyperlinks.getClickHyperlink();
                // Only the click hyperlink is tested, and only the combination of action type 8
                // with a null action causes removal.
                if (hyperlink.getActionType() == 8 && hyperlink.getAction() == null)
                {
                    hyperlinks.getHyperlinks().removeHyperlinkClick();
                }
            }
        }
        finally
        {
            if (TypeHelper.isCastable(hyperlinkIterator, Disposable.class))
            {
                ((Disposable) hyperlinkIterator).dispose();
            }
        }
    }
    
    /**
     * Core and extended properties are each optional, and both are written into the same
     * properties object, core first.
     */
    static void readCoreAndExtendedProperties(PresentationPackage pkg, DocumentProperties2 properties, RelatedPartBase owner)
    {
        if (pkg.getCoreProperties() != null)
        {
            new CorePropertiesSerializer(pkg.getCoreProperties(), owner).readProperties(properties);
        }

        if (pkg.getExtendedProperties() != null)
        {
            new ExtendedPropertiesWriter(pkg.getExtendedProperties(), owner).readProperties(properties);
        }
    }

    /**
     * Reads custom properties into the given object only when the package has a custom-properties
     * part.
     */
    static void readCustomProperties(PresentationPackage pkg, DocumentProperties2 properties, RelatedPartBase owner)
    {
        if (pkg.getCustomProperties() != null)
        {
            new CustomPropertiesSerializer(pkg.getCustomProperties(), owner).readCustomProperties(properties);
        }
    }

    /**
     * Finds the animation nodes that target this video shape and copies their media settings onto
     * it, then chooses the frame mode from the effect providers. When the slide shape has no
     * timing, the method returns before the mode is touched.
     */
    private static void loadVideoTiming(VideoOptions video)
    {
        ShapeState5 shapeState = ((VideoFrame)video).getFrameData();
        Timing timing = ((ISlide)video.getFillFormat()).getShape().getFill();
        if (timing == null)
        {
            return;
        }
        VideoMediaNode videoNode = null;
        // Collects every node in the main sequence whose target shape id equals this video's id;
        // see collectTargets.
        NamedChoice[] targetNodes = collectTargets(timing.getMainSequence(), video);
        // The value -1 remains when neither provider rule below applies, and also when no target
        // nodes were found, because mode selection happens inside the loop.
        shapeState.setMode(-1);
        for (NamedChoice node : targetNodes)
        {
            if (TypeHelper.isInstanceOf(node.asElement(), VideoMediaNode.class))
            {
                videoNode = (VideoMediaNode) node.asElement();
                // stay hidden at showing
                video.setHideAtShowing(!videoNode.getMediaNode().isVisible());
                // play full video (repeat cycle until media playback is finished)
                video.setPlayLoopMode(TimeNodeHelper.parseTimeValue(videoNode.getMediaNode().getTimingData().getRepeatCount()) == Float.POSITIVE_INFINITY);
                // enable/disable full screen mode
                video.setFullScreenMode(videoNode.isFullScreen());
                // rewind video
                video.setRewindVideo(videoNode.getMediaNode().getTimingData().getFill() == 0);
                // set sound volume
                if (videoNode.getMediaNode().isMuted())
                {
                    video.setVolume(0);
                }
                else 
                {
                    // Converts a percentage to an index; for example, a volume of 65 gives index
                    // 2.
                    video.setVolume(getVolumeIndex(videoNode.getMediaNode().getVolume()));
                }
            }
            // The provider list is rebuilt for every target node, so each node's pass recomputes
            // the same counts from the shape's current effect format.
            GenericList<ShapeProvider> providers = new GenericList<ShapeProvider>();
            Iterator fillEnumerator = video.getFillFormat().getEffectFormat().getFillFormat().getFontEnumerator();
            try
            {
                while (fillEnumerator.hasNext())
                {
                    ShapeProvider[] temp = ((EffectSource)fillEnumerator.next()).getProviders(video);
                    for (ShapeProvider provider : temp)
                    {
                        providers.addItem(provider);
                    }
                }
            }
            finally
            {
                if (TypeHelper.isCastable(fillEnumerator, Disposable.class))
                {
                    ((Disposable) fillEnumerator).dispose();
                }
            }
            // Mode 0 or 2 requires exactly one line provider and no fill providers.
            // Otherwise, exactly one fill provider gives mode 1.
            if (video.getFillFormat().getEffectFormat().getLineFormat().getProviders(video).length == 1 &&
                providers.size() == 0)
            {
                // The flags are masked to an unsigned long before comparing, so only a flag value
                // of exactly 999 gives mode 2; any other value, including a negative int, gives
                // mode 0.
                if (videoNode != null)
                {
                    shapeState.setMode((videoNode.getMediaNode().getMediaFlags() & 0xffffffffL) == 999L ? 2 : 0);
                }
                else
                {
                    shapeState.setMode(0);
                }
            }
            else if (providers.size() == 1)
            {
                shapeState.setMode(1);
            }
            // videoNode is kept across iterations, so volume is set to -1 only on passes before
            // the first video node has been seen.
            if (videoNode == null)
            {
                video.setVolume(-1);
            }
        }
    }

    /**
     * Maps index 3, 2 and 1 to 0.8, 0.5 and 0.2; every other index gives 0. The result is a
     * fraction, whereas getVolumeIndex takes a 0–100 value.
     */
    static float getVolumeLevel(int volume)
    {
        if (volume == 3)
        {
            return 0.8f;
        }
        else if (volume == 2)
        {
            return 0.5f;
        }
        else if (volume == 1)
        {
            return 0.2f;
        }
        else
        {
            return 0;
        }
    }

    /**
     * Thresholds are inclusive: 80 gives 3, 79.9 gives 2, 20 gives 1, and anything below 20,
     * including negative values, gives 0.
     */
    static int getVolumeIndex(float volume)
    {
        if (volume >= 80)
        {
            return 3;
        }
        else if (volume >= 50)
        {
            return 2;
        }
        else if (volume >= 20)
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }

    /**
     * Like loadVideoTiming, but a missing timing is replaced by a new empty Timing on the slide
     * shape, so the method always continues. Provider counting and mode selection run once, after
     * all target nodes.
     */
    private static void loadAudioTiming(AudioMediaOptions audio)
    {
        SlideShapeBase shape = ((ISlide)audio.getFillFormat()).getShape();
        if (shape.getFill() == null)
        {
            shape.setFill(new Timing());
        }
        NamedChoice[] targetNodes = collectTargets(shape.getFill().getMainSequence(), audio);
        // If several narration nodes target this shape, each overwrites the settings, so the last
        // one in sequence order wins.
        AudioNarrationNode audioNode = null;
        for (NamedChoice node : targetNodes)
        {
            if (TypeHelper.isInstanceOf(node.asElement(), AudioNarrationNode.class))
            {
                audioNode = (AudioNarrationNode) node.asElement();
                // stay hidden at showing
                audio.setHideAtShowing(!audioNode.getMediaNode().isVisible());
                // play full audio (repeat cycle until media playback is finished)
                audio.setPlayLoopMode(TimeNodeHelper.parseTimeValue(audioNode.getMediaNode().getTimingData().getRepeatCount()) == Float.POSITIVE_INFINITY);
                // set sound volume
                if (audioNode.getMediaNode().isMuted())
                {
                    // Unlike getVolumeIndex, a volume below 20 that is not muted leaves the
                    // current volume unchanged rather than setting 0.
                    audio.setVolume(0);
                } else if (audioNode.getMediaNode().getVolume() >= 80)
                {
                    audio.setVolume(3);
                } else if (audioNode.getMediaNode().getVolume() >= 50)
                {
                    audio.setVolume(2);
                } else if (audioNode.getMediaNode().getVolume() >= 20)
                {
                    audio.setVolume(1);
                }
            }
        }
        // Fill providers from every effect source are merged into one list; only its size is used
        // below.
        GenericList<ShapeProvider> providers = new GenericList<ShapeProvider>();
        Iterator fillEnumerator = audio.getFillFormat().getEffectFormat().getFillFormat().getFontEnumerator();
        try
        {
            while (fillEnumerator.hasNext())
            {
                ShapeProvider[] temp = ((EffectSource)fillEnumerator.next()).getProviders(audio);
                for (ShapeProvider provider : temp)
                {
                    providers.addItem(provider);
                }
            }
        }
        finally
        {
            if (TypeHelper.isCastable(fillEnumerator, Disposable.class))
            {
                ((Disposable) fillEnumerator).dispose();
            }
        }
        // The -1 stays when there is more than one line provider, or when line and fill provider
        // counts fit neither rule.
        ShapeProvider[] lineProviders = audio.getFillFormat().getEffectFormat().getLineFormat().getProviders(audio);
        audio.setPlayMode(-1);
        // Same flag test as for video: masked flags equal to 999 give play mode 2, otherwise 0.
        // Without a narration node the mode is 0.
        if (lineProviders.length == 1 && providers.size() == 0)
        {
            if (audioNode != null)
            {
                TypeHelper.castTo(audio, AudioShape.class).playMode = (audioNode.getMediaNode().getMediaFlags() & 0xffffffffL)
                        == 999L ? 2 : 0;
            }
            else
            {
                TypeHelper.castTo(audio, AudioShape.class).playMode = 0;
            }
        }
        // A single fill provider gives play mode 1; this cannot overlap the rule above, which
        // requires zero fill providers.
        if (providers.size() == 1)
        {
            TypeHelper.castTo(audio, AudioShape.class).playMode = 1;
        }
        // The narration flag of the last matching node is passed to the owner's setVolume.
        if (audioNode != null)
        {
            TypeHelper.castTo(audio, AudioShape.class).getAudioOwner().setVolume(audioNode.isNarration());
        }
        if (audioNode == null)
        {
            audio.setVolume(-1);
        }
    }

    /**
     * Walks the time-node tree depth first and returns matching nodes in visit order: each node
     * before its children, and child lists before sub-lists. A null sequence gives an empty array.
     */
    static NamedChoice[] collectTargets(ParallelTimeList par, Shape3 shape)
    {
        GenericList<NamedChoice> targetNodes = new GenericList<NamedChoice>();
        collectTargetsInto(targetNodes, par, shape);
        return (NamedChoice[]) targetNodes.toArray(new NamedChoice[0]);
    }

    /**
     * Appends to the shared list; a null list ends that branch of the recursion.
     */
    private static void collectTargetsInto(GenericList<NamedChoice> targetNodes, ParallelTimeList par, Shape3 shape)
    {
        if (par == null)
        {
            return;
        }

        // Three node kinds carry targets: plain time targets, audio narration nodes and video
        // media nodes. Other kinds are only descended into.
        for (int index = 0; index < par.getChildren().length; index++)
        {
            NamedChoice node = par.getChildren()[index];
            if (TypeHelper.isInstanceOf(node.asElement(), TimeTargetElement.class))
            {
                TimeTargetElement targetElement = (TimeTargetElement)node.asElement();
                addMatchingTarget(targetNodes, targetElement.getTarget(), node, shape);
            }
            else if (TypeHelper.isInstanceOf(node.asElement(), AudioNarrationNode.class))
            {
                AudioNarrationNode audioNode = (AudioNarrationNode)node.asElement();
                addMatchingTarget(targetNodes, audioNode.getMediaNode().getTimeTarget().getTarget(), node, shape);
            }
            else if (TypeHelper.isInstanceOf(node.asElement(), VideoMediaNode.class))
            {
                VideoMediaNode videoNode = (VideoMediaNode)node.asElement();
                addMatchingTarget(targetNodes, videoNode.getMediaNode().getTimeTarget().getTarget(), node, shape);
            }
            // Descent happens for every time-node type, whether or not the node itself matched, so
            // targets nested inside non-matching containers are still found.
            if (TimeNodeHelper.isTimeNodeType(node.getName()))
            {
                CommonTimeNodeData timeNode = TimeNodeHelper.getCommonTimeNode(node);
                if (timeNode != null)
                {
                    if (timeNode.getChildTnLst() != null)
                    {
                        collectTargetsInto(targetNodes, timeNode.getChildTnLst(), shape);
                    }
                    if (timeNode.getSubTnLst() != null)
                    {
                        collectTargetsInto(targetNodes, timeNode.getSubTnLst(), shape);
                    }
                }
            }
        }
    }

    /**
     * Adds the node only when its target is a shape target ("spTgt") whose id matches the shape's
     * id.
     */
    private static void addMatchingTarget(GenericList<NamedChoice> targetNodes, NamedChoice target, NamedChoice node, Shape3 shape)
    {
        // Targets of any other kind, and null targets, are skipped.
        if (target == null || !"spTgt".equals(target.getName()))
        {
            return;
        }

        // Shapes that do not cast to ShapeBase have no id to compare, so they match nothing.
        ShapeBase shapeBase = TypeHelper.castTo(shape, ShapeBase.class);
        if (shapeBase == null)
        {
            return;
        }

        // The ids are compared as strings, after converting the shape's numeric id with
        // Int64Helper; the comparison also handles a null target id.
        String shapeTargetId = ((ShapeTargetElement)target.asElement()).getShapeId();
        String expectedShapeId = Int64Helper.longToString(shapeBase.getShapeId());
        if (StringUtils.equalsNullSafe(shapeTargetId, expectedShapeId))
        {
            targetNodes.addItem(node);
        }
    }
}
