/*
 * Writes a presentation as an OPC zip package: writePresentation creates the main presentation
 * part for the requested format and then adds every other part, each one linked by a relationship
 * from the package root, from the presentation part or from a slide, master or notes part. All the
 * writers share one SerializationContext2, whose maps carry data between steps. getImageNames maps
 * slides, masters and layouts to part names, and getImageRefs maps themes and color schemes to
 * their written parts. Order matters: slide names are reserved first, then masters, layouts and
 * the notes master are written before the slides that link to them, and the zip reaches the stream
 * only after the whole package has been saved.
 */
package com.belvovio.signature.internal.chart.layout.slides;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.codec.StrokeDefaults;
import com.belvovio.signature.internal.chart.layout.slides.impl.helpers.ConversionHelper;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.chart.layout.slides.impl.io.Stream;
import com.belvovio.signature.internal.chart.layout.slides.impl.odf.ViewProperties;
import com.belvovio.signature.internal.opc.contenttypes.CommentAuthorsType;
import com.belvovio.signature.internal.chart.layout.slides.impl.opc.ContentPart;
import com.belvovio.signature.internal.opc.contenttypes.CorePropertiesPart;
import com.belvovio.signature.internal.opc.contenttypes.CustomPropertiesType;
import com.belvovio.signature.internal.opc.contenttypes.CustomXmlPropsType;
import com.belvovio.signature.internal.opc.contenttypes.CustomXmlType;
import com.belvovio.signature.internal.opc.contenttypes.DocumentLoader;
import com.belvovio.signature.internal.opc.contenttypes.ExtendedPropertiesContentType;
import com.belvovio.signature.internal.opc.contenttypes.HandoutMasterPart;
import com.belvovio.signature.internal.opc.contenttypes.JpegImageType;
import com.belvovio.signature.internal.opc.contenttypes.MacroEnabledMainPart;
import com.belvovio.signature.internal.opc.contenttypes.MacroEnabledSlideshowPart;
import com.belvovio.signature.internal.opc.contenttypes.MacroEnabledTemplatePart;
import com.belvovio.signature.internal.opc.contenttypes.MainPresentationPart;
import com.belvovio.signature.internal.opc.contenttypes.NotesMasterPart;
import com.belvovio.signature.internal.chart.layout.slides.impl.opc.NotesSlidePart;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.PresentationCommentsPart;
import com.belvovio.signature.internal.opc.contenttypes.PresentationPackage;
import com.belvovio.signature.internal.opc.contenttypes.PresentationPart2;
import com.belvovio.signature.internal.opc.contenttypes.PresentationPropertiesPart;
import com.belvovio.signature.internal.opc.contenttypes.PresentationTemplatePart;
import com.belvovio.signature.internal.opc.contenttypes.PresentationViewPropsPart;
import com.belvovio.signature.internal.opc.contenttypes.SlideLayoutPart;
import com.belvovio.signature.internal.opc.contenttypes.SlideMasterPart;
import com.belvovio.signature.internal.opc.contenttypes.SlidePart2;
import com.belvovio.signature.internal.opc.contenttypes.TableStylesPart;
import com.belvovio.signature.internal.opc.contenttypes.ThemeOverrideType;
import com.belvovio.signature.internal.opc.contenttypes.ThemeType;
import com.belvovio.signature.internal.opc.contenttypes.VbaProjectPart;
import com.belvovio.signature.internal.chart.layout.slides.impl.text.TextEncoder;
import com.belvovio.signature.internal.chart.layout.slides.impl.zip.ZipWriter;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.DateTime;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.StringUtils;

import java.util.Iterator;

/**
 * Single-use writer; the context field is created inside writePresentation and read by the
 * instance helpers, so those helpers work only during that call.
 */
class PptxSerializer {
    private SerializationContext2 context;
    /**
     * Set at the start of the first writePresentation call and never cleared, so any later call on
     * the same instance throws, even if the first call failed.
     */
    private boolean written = false;

    /**
     * Builds the whole package in memory, saves it through a ZipWriter and copies the zip to the
     * stream; presentationType picks the main part's content type (see createPresentationPart) and
     * also decides whether a VBA project is written.
     */
    public final void writePresentation(Presentation presentation, Stream stream, int presentationType, ExportOptions export) {
        if (written)
            throw new BaseException("PptxSerializator instance can call WritePresentationToZipFile() method only once.");
        // The flag is set before any work is done, so a call that throws, for example on an
        // unknown presentationType, still uses up this instance.
        written = true;

        ZipWriter zipWriter = new ZipWriter();
        try {
            PresentationPackage presentationPackage = new PresentationPackage();
            try {
                // The context has to exist before any helper runs, because all of them read
                // this.context or receive it as an argument.
                this.context = new SerializationContext2(presentationPackage, presentation, export);
                // The main part is added and linked from the root first; later helpers reach it
                // through getPresentationPart() to add their relationships.
                PackagePart presentationPart = presentationPackage.addPart("/ppt/presentation.xml", null, createPresentationPart(presentationType));
                presentationPackage.getRootRelationships().add(presentationPart);

                // Runs before any new part is written, so entries from the page cache are
                // reconciled against the presentation part first.
                syncPackageItems(presentation, presentationPart);

                // package parts
                writeCustomXml(presentationPackage, presentation, this.context);
                // Core, app and thumbnail parts are linked from the package root; comment authors
                // are linked from the presentation part.
                writeCoreProperties(presentationPackage, presentation);
                writeAppProperties(presentationPackage, presentation);
                writeThumbnail(presentationPackage, presentation);
                writeCommentAuthors(presentationPackage, presentation);
                // slide part names are reserved before masters and slides are written
                Iterator slideNameIterator = presentation.getLayoutSlides().getEnumerator();
                try {
                    while (slideNameIterator.hasNext()) {
                        Slide slide = (Slide) slideNameIterator.next();
                        // Each slide gets its name from context.nextReturnId(), in collection
                        // order; writeSlide later reads this map back with get_Item(slide), so a
                        // slide missing from this loop would have no name when its part is added.
                        context.getImageNames().addItem(slide, StringUtils.concatAll("/ppt/slides/slide", Int32Helper.intToString(context.nextReturnId()), ".xml"));
                    }
                } finally {
                    if (ConversionHelper.isInstanceOf(slideNameIterator, Disposable.class)) {
                        ((Disposable) slideNameIterator).dispose();
                    }
                }
                // Each entry of getTags() is treated as a master and written with its layouts,
                // which fills getImageNames and the theme map before any slide is written.
                Iterator masterIterator = presentation.getTags().getEnumerator();
                try {
                    while (masterIterator.hasNext()) {
                        writeMasterSlide(presentationPackage, (MasterSlide) masterIterator.next(), true, context);
                    }
                } finally {
                    if (ConversionHelper.isInstanceOf(masterIterator, Disposable.class)) {
                        ((Disposable) masterIterator).dispose();
                    }
                }
                // The notes master must be written before the slides, because writeNotesSlide
                // links each notes slide to presentationPackage.getNotesMasters()[0].
                writeNotesMaster(presentationPackage, presentation, context);
                writeHandoutMaster(presentationPackage, presentation, context);
                // Second pass over the same collection as the name-reservation loop, now writing
                // each slide under its reserved name.
                Iterator slideIterator = presentation.getLayoutSlides().getEnumerator();
                try {
                    while (slideIterator.hasNext()) {
                        writeSlide(presentationPackage, (Slide) slideIterator.next(), context);
                    }
                } finally {
                    if (ConversionHelper.isInstanceOf(slideIterator, Disposable.class)) {
                        ((Disposable) slideIterator).dispose();
                    }
                }

                // The presentation XML is written only after masters and slides exist, so their
                // parts and names are already in the package and the context.
                new PresentationSerializer(presentationPart, this.context).writePresentation(presentation);
                writePresProps(presentationPackage, presentation);
                writeViewProps(presentationPackage, presentation);
                writeCustomProperties(presentationPackage, presentation);
                writeVbaProject(presentationPackage, presentation, presentationType);
                // The presentation-level theme goes through the same deduplicating writeTheme as
                // the master themes; the next line then looks its part up in getImageRefs to link
                // it from the presentation part.
                writeTheme(presentationPackage, presentation.getRevisionInfo(), this.context);
                presentationPackage.getPresentationPart().getRelationships().add((PackagePart) this.context.getImageRefs().get_Item(presentation.getRevisionInfo()));
                writeTableStyles(presentationPackage, presentation);
                // The package is saved into the zip writer and only then copied to the caller's
                // stream, so an exception in any earlier step leaves the stream untouched.
                presentationPackage.save(zipWriter);
                zipWriter.writeTo(stream);
            } finally {
                // The package is disposed before the zip writer, on success and on failure alike.
                if (presentationPackage != null) {
                    presentationPackage.dispose();
                }
            }
        } finally {
            if (zipWriter != null) {
                zipWriter.dispose();
            }
        }
    }

    /**
     * Maps presentationType 0 to 5 onto a content part class; the odd values 1, 3 and 5 are the
     * macro-enabled variants, which matches the test in writeVbaProject, and any other value
     * throws a BaseException with no message.
     */
    private ContentPart createPresentationPart(int presentationType) {
        ContentPart result;
        switch (presentationType) {
            case 0:
                result = new MainPresentationPart();
                break;
            case 1:
                result = new MacroEnabledMainPart();
                break;
            case 2:
                result = new PresentationPart2();
                break;
            case 3:
                result = new MacroEnabledSlideshowPart();
                break;
            case 4:
                result = new PresentationTemplatePart();
                break;
            case 5:
                result = new MacroEnabledTemplatePart();
                break;
            default:
                throw new BaseException();
        }
        return result;
    }

    /**
     * Reconciles the animation store's page cache and page list with the new presentation part,
     * then calls ensureObject on every cached PartEntry using the serializer held by the context.
     */
    private void syncPackageItems(Presentation presentation, PackagePart packagePart) {
        // The cast means this method, like writePresProps, writeViewProps and writeTableStyles,
        // accepts only presentations that are also Presentation2.
        ViewSettings animationStore = ((Presentation2) presentation).getAnimationStore();
        ItemSynchronizer.syncItems(packagePart, animationStore.getPageCache(), animationStore.getPageList());

        Iterator iterator = animationStore.getPageCache().getEnumerator();
        try {
            while (iterator.hasNext()) {
                PartEntry part = (PartEntry) iterator.next();
                ItemSynchronizer.ensureObject(this.context.getSerializer(), part);
            }
        } finally {
            if (ConversionHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * The last-saved time is refreshed with the current UTC time before the core properties are
     * serialized, so the written core.xml shows this save; the call changes the presentation's
     * properties object, not just the output.
     */
    private void writeCoreProperties(PresentationPackage presentationPackage, Presentation presentation) {
        ((DocumentProperties) presentation.getImages()).copyLastSavedTimeTo(DateTime.getNow().toUtc());
        PackagePart packagePart = presentationPackage.addPart("/docProps/core.xml", null, new CorePropertiesPart());
        new CorePropertiesSerializer(packagePart, this.context).write(presentation.getImages());
        presentationPackage.getRootRelationships().add(packagePart);
    }

    /**
     * Extended properties are written from both the properties object and the presentation itself,
     * at the fixed name /docProps/app.xml.
     */
    private void writeAppProperties(PresentationPackage presentationPackage, Presentation presentation) {
        PackagePart packagePart = presentationPackage.addPart("/docProps/app.xml", null, new ExtendedPropertiesContentType());
        new ExtendedPropertiesWriter(packagePart, this.context).writeProperties(presentation.getImages(), presentation);
        presentationPackage.getRootRelationships().add(packagePart);
    }

    /**
     * If the animation store holds source bytes they are stored unchanged as presProps.xml;
     * otherwise a minimal presentationPr element with an empty extLst is encoded and used.
     */
    private void writePresProps(PresentationPackage presentationPackage, Presentation presentation) {
        PackagePart packagePart;
        if (((Presentation2) presentation).getAnimationStore().getSourceBytes() == null)
            packagePart = presentationPackage.addPart("/ppt/presProps.xml", null, new PresentationPropertiesPart(), TextEncoder.getInstance().encode("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\r\n<p:presentationPr xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"><p:extLst/></p:presentationPr>"));
        else
            packagePart = presentationPackage.addPart("/ppt/presProps.xml", null, new PresentationPropertiesPart(), ((Presentation2) presentation).getAnimationStore().getSourceBytes());

        presentationPackage.getPresentationPart().getRelationships().add(packagePart);
    }

    /**
     * custom.xml is added only when at least one custom property exists; with a count of zero
     * neither the part nor its root relationship is created.
     */
    private void writeCustomProperties(PresentationPackage presentationPackage, Presentation presentation) {
        if (presentation.getImages().getCountOfCustomProperties() > 0) {
            PackagePart packagePart = presentationPackage.addPart("/docProps/custom.xml", null, new CustomPropertiesType());
            presentationPackage.getRootRelationships().add(packagePart);
            new CustomPropertiesSerializer(packagePart, this.context).writeCustomProperties(presentation.getImages());
        }
    }

    /**
     * Fills a ViewProperties object from the presentation's view options and writes viewProps.xml,
     * creating a renderer state with empty view properties when the store has none.
     */
    private void writeViewProps(PresentationPackage presentationPackage, Presentation presentation) {
        ViewSettings animationStore = ((Presentation2) presentation).getAnimationStore();
        if (animationStore.getRenderer() == null) {
            animationStore.setRenderer(new ViewPropertiesState());
            animationStore.getRenderer().setViewProps(new ViewProperties());
        }

        ViewProperties viewProperties = animationStore.getRenderer().getViewProps();
        ViewOptions tags = presentation.getMediaSettings();
        // A last view of 0 leaves the stored value unchanged; values 1 to 8 are copied through the
        // switch as they are, and any other value becomes 1, so for example 12 is stored as 1.
        if (tags.getLastView() != 0) {
            int slideShowOptions;
            switch (tags.getLastView()) {
                case 0:
                    slideShowOptions = 0;
                    break;
                case 1:
                    slideShowOptions = 1;
                    break;
                case 2:
                    slideShowOptions = 2;
                    break;
                case 3:
                    slideShowOptions = 3;
                    break;
                case 4:
                    slideShowOptions = 4;
                    break;
                case 5:
                    slideShowOptions = 5;
                    break;
                case 6:
                    slideShowOptions = 6;
                    break;
                case 7:
                    slideShowOptions = 7;
                    break;
                case 8:
                    slideShowOptions = 8;
                    break;
                default:
                    slideShowOptions = 1;
                    break;
            }
            viewProperties.setLastView(slideShowOptions);
        }
        // Only 1 and 0 change the flag; any other value keeps what the view properties already
        // had.
        if (tags.getShowComments() == 1)
            viewProperties.setShowComments(true);
        else if (tags.getShowComments() == 0)
            viewProperties.setShowComments(false);
        // Missing normal, slide and notes view elements are added here, so the calls below can
        // read getSlideViewPr() and getNotesViewPr() without hitting null.
        if (viewProperties.getNormalViewPr() == null)
            viewProperties.getNormalViewPrAdder().add();
        if (viewProperties.getSlideViewPr() == null)
            viewProperties.getSlideViewPrAdder().add();
        if (viewProperties.getNotesViewPr() == null)
            viewProperties.getNotesViewPrAdder().add();

        PictureModelMapper.writeToModel(((ViewOptionsImpl) tags).getTags(), viewProperties.getNormalViewPr());

        // Notes print options feed the slide view scale and the show type feeds the notes view
        // scale, as the getters are named here.
        ScaleSettingsHelper.writeScale(tags.getNotesPrintOptions(), viewProperties.getSlideViewPr().getCommonViewProps().getScaleSettings());
        ScaleSettingsHelper.writeScale(tags.getShowType(), viewProperties.getNotesViewPr().getCommonViewProps().getScaleSettings());

        PackagePart packagePart;
        // Holds the fallback path that stores a fixed viewPr document instead of serializing the
        // view properties.
        if (animationStore.getRenderer() == null) {
            packagePart = presentationPackage.addPart("/ppt/viewProps.xml", null, new PresentationViewPropsPart(), TextEncoder.getInstance().encode("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\r\n<p:viewPr xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"><p:normalViewPr><p:restoredLeft sz=\"15620\"/><p:restoredTop sz=\"94660\"/></p:normalViewPr><p:slideViewPr><p:cSldViewPr><p:cViewPr varScale=\"1\"><p:scale><a:sx n=\"101\" d=\"100\"/><a:sy n=\"101\" d=\"100\"/></p:scale><p:origin x=\"-558\" y=\"-90\"/></p:cViewPr><p:guideLst><p:guide orient=\"horz\" pos=\"2160\"/><p:guide pos=\"2880\"/></p:guideLst></p:cSldViewPr></p:slideViewPr><p:notesTextViewPr><p:cViewPr><p:scale><a:sx n=\"1\" d=\"1\"/><a:sy n=\"1\" d=\"1\"/></p:scale><p:origin x=\"0\" y=\"0\"/></p:cViewPr></p:notesTextViewPr><p:gridSpacing cx=\"73736200\" cy=\"73736200\"/></p:viewPr>"));
        } else {
            packagePart = presentationPackage.addPart("/ppt/viewProps.xml", null, new PresentationViewPropsPart());
            new ViewPropertiesSerializer(packagePart, this.context).writeViewProperties(presentation);
        }
        presentationPackage.getPresentationPart().getRelationships().add(packagePart);
    }

    /**
     * The thumbnail keeps the slide's aspect ratio with its longer side at 256 pixels; for a 720
     * by 540 size the width is larger, so the height is ceil(256 * 540 / 720) = 192, giving 256 by
     * 192, while a 540 by 720 size gives 192 by 256.
     */
    private void writeThumbnail(PresentationPackage presentationPackage, Presentation presentation) {
        // With equal sides the width is not greater, so the second branch runs and yields ceil(256
        // * 1) = 256 for both sides.
        SizeF sizeF = ((SlideSize) presentation.getSlideSize()).getSizeValue().copy();
        // the longer side of the thumbnail is 256 pixels
        Size size = (sizeF.getWidth() > sizeF.getHeight() ? new Size(256, ConversionHelper.toInt32(Double.valueOf(MathUtils.ceiling(256.0f * sizeF.getHeight() / sizeF.getWidth())), 14))
                : new Size(ConversionHelper.toInt32(Double.valueOf(MathUtils.ceiling(256.0f * sizeF.getWidth() / sizeF.getHeight())), 14), 256)).copy();

        RasterBitmap rasterBitmap;
        // The first entry of getLayoutSlides is rendered at the computed size; an empty collection
        // instead gives a blank 96 DPI bitmap outlined with the fallback stroke, so a thumbnail
        // part is written in both cases.
        if (presentation.getLayoutSlides().size() > 0)
            rasterBitmap = ((PresentationSlide) presentation.getLayoutSlides().get(0)).renderToBitmap(size.copy());
        else {
            rasterBitmap = new RasterBitmap(size.getWidth(), size.getHeight());
            rasterBitmap.setResolution(96.0F, 96.0F);
            GraphicsRenderer.create(rasterBitmap).drawRectangle(StrokeDefaults.getFallbackStroke(), 0, 0, size.getWidth(), size.getHeight());
        }
        // The bitmap is encoded as JPEG into memory, and those bytes become the content of
        // /docProps/thumbnail.jpeg.
        MemoryStream memoryStream = new MemoryStream();
        rasterBitmap.save(memoryStream, ImageFormat.jpeg());
        PackagePart packagePart = presentationPackage.addPart("/docProps/thumbnail.jpeg", null, new JpegImageType(), memoryStream.toArray());
        presentationPackage.getRootRelationships().add(packagePart);
    }

    /**
     * For each SchemaDocument in the property cache, writes an item part holding its XML data and
     * an itemProps part, links the item to its props part and the presentation part to the item,
     * and stores the resulting relationship in getFontParts keyed by the document.
     */
    private void writeCustomXml(PresentationPackage presentationPackage, Presentation presentation, final SerializationContext2 context) {
        Iterator iterator = ((Presentation2) presentation).getPropertyCache().getEnumerator();
        try {
            while (iterator.hasNext()) {
                SchemaDocument schemaDocument = (SchemaDocument) iterator.next();
                // Numbered names use a {0} placeholder plus a FormatInfo; the id joins the
                // context's identity hash with a fixed text, and getVersion takes the next value
                // from the context, here nextSwitchId().
                PackagePart packagePart = presentationPackage.addPart("/customXml/item{0}.xml", new DocumentLoader.FormatInfo() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(context) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextCustomXmlFileNumber()";
                    }

                    @Override
                    public int getVersion() {
                        return context.nextSwitchId();
                    }
                }, new CustomXmlType(), schemaDocument.getXmlData());
                // The props parts draw their numbers from nextThrowsId(), a counter separate from
                // the one used for the item parts.
                PackagePart itemPropsPart = presentationPackage.addPart("/customXml/itemProps{0}.xml", new DocumentLoader.FormatInfo() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(context) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextCustomXmlPropsFileNumber()";
                    }

                    @Override
                    public int getVersion() {
                        return context.nextThrowsId();
                    }
                }, new CustomXmlPropsType());

                // The datastore content is written before the item-to-props relationship is added.
                new DatastoreItemSerializer(itemPropsPart, context).writeDatastore(schemaDocument);
                packagePart.getRelationships().add(itemPropsPart);
                context.getFontParts().addItem(schemaDocument, presentationPackage.getPresentationPart().getRelationships().add(packagePart));
            }
        } finally {
            if (ConversionHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Writes one master under the next slideMaster number, optionally with all its layouts, then
     * writes its theme and links to it. The context state decides the presentation link: 0 adds
     * it, 1 and 2 skip it, and any other state throws. Static, so callers outside
     * writePresentation can use it too.
     */
    static PackagePart writeMasterSlide(PresentationPackage presentationPackage, MasterSlide masterSlide, boolean writeLayouts, final SerializationContext2 context) {
        PackagePart packagePart = presentationPackage.addPart("/ppt/slideMasters/slideMaster{0}.xml", new DocumentLoader.FormatInfo() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(context) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextMasterSlideFileNumber()";
            }

            @Override
            public int getVersion() {
                return context.nextNativeId();
            }
        }, new SlideMasterPart());

        // The writer is created before the layouts, but its writeSlideMaster call comes after
        // them, once every layout has added its relationship to this master part.
        SlideMasterWriter slideMasterWriter = new SlideMasterWriter(packagePart, context, masterSlide);

        switch (context.getState()) {
            case 0:
                presentationPackage.getPresentationPart().getRelationships().add(packagePart);
                break;
            case 1:
            case 2:
                break;
            default:
                throw new BaseException();
        }
        // The master's part name is recorded before its layouts are written.
        context.getImageNames().addItem(masterSlide, packagePart.getPartName());
        if (writeLayouts) {
            Iterator iterator = masterSlide.getLayouts().getEnumerator();
            try {
                while (iterator.hasNext()) {
                    // Each layout is linked both ways with this master part inside
                    // writeSlideLayout.
                    writeSlideLayout(presentationPackage, (SmartArtNode) iterator.next(), packagePart, context);
                }
            } finally {
                if (ConversionHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        // Runs after the layout loop, so with writeLayouts set the master XML is written while its
        // layout relationships already exist.
        slideMasterWriter.writeSlideMaster(masterSlide, writeLayouts);
        // writeTheme skips a theme that is already in getImageRefs, so a theme shared by several
        // masters is written once and every master links to that same part.
        Theme theme = ((ThemeCarrier) masterSlide.getThemeHolder()).getTheme();
        writeTheme(presentationPackage, theme, context);
        packagePart.getRelationships().add((PackagePart) context.getImageRefs().get_Item(theme));
        return packagePart;
    }

    /**
     * Writes a layout under the next slideLayout number using nextWhileId(), records its part
     * name, links it with its master when one is given and applies any theme override to its
     * relationships. Returns the new layout part.
     */
    static PackagePart writeSlideLayout(PresentationPackage presentationPackage, SmartArtNode layoutSlide, PackagePart masterSlidePart, final SerializationContext2 context) {
        PackagePart packagePart = presentationPackage.addPart("/ppt/slideLayouts/slideLayout{0}.xml", new DocumentLoader.FormatInfo() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(context) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextLayoutFileNumber()";
            }

            @Override
            public int getVersion() {
                return context.nextWhileId();
            }
        }, new SlideLayoutPart());

        new SlideLayoutWriter(packagePart, context, layoutSlide).writeSlideLayout(layoutSlide);
        context.getImageNames().addItem(layoutSlide, packagePart.getPartName());
        // With a null master part the layout gets no relationship to or from a master.
        if (masterSlidePart != null) {
            packagePart.getRelationships().add(masterSlidePart);
            masterSlidePart.getRelationships().add(packagePart);
        }
        ThemeHelper.applyThemeOverride(layoutSlide.getThemeOverride(), packagePart.getRelationships(), context);
        return packagePart;
    }

    /**
     * Writes the notes master, if there is one, at the fixed name notesMaster1.xml, so the package
     * holds at most one; returns null when the presentation has none. The presentation link
     * follows the same state rule as writeMasterSlide, and the theme is written and linked
     * afterwards.
     */
    static PackagePart writeNotesMaster(PresentationPackage presentationPackage, Presentation presentation, SerializationContext2 context) {
        NotesMaster notesMaster = presentation.getSections().getNotesMaster();
        if (notesMaster != null) {
            PackagePart packagePart = presentationPackage.addPart("/ppt/notesMasters/notesMaster1.xml", null, new NotesMasterPart());
            new NotesMasterSerializer(packagePart, context, notesMaster).writeNotesMaster(notesMaster);
            switch (context.getState()) {
                case 0:
                    presentationPackage.getPresentationPart().getRelationships().add(packagePart);
                    break;
                case 1:
                case 2:
                    break;
                default:
                    throw new BaseException();
            }
            Theme theme = ((ThemeCarrier) notesMaster.getThemeHolder()).getTheme();
            writeTheme(presentationPackage, theme, context);
            packagePart.getRelationships().add((PackagePart) context.getImageRefs().get_Item(theme));
            return packagePart;
        }
        return null;
    }

    /**
     * The comment authors part is written only when getCharts() is non-empty; otherwise neither
     * the part nor its relationship exists.
     */
    private void writeCommentAuthors(PresentationPackage presentationPackage, Presentation presentation) {
        if (presentation.getCharts().size() > 0) {
            PackagePart packagePart = presentationPackage.addPart("/ppt/commentAuthors.xml", null, new CommentAuthorsType());
            new AuthorListSerializer(packagePart, this.context).writeAuthors(presentation);
            presentationPackage.getPresentationPart().getRelationships().add(packagePart);
        }
    }

    /**
     * Adds a slide under the name reserved in writePresentation; get_Item(slide) must find an
     * entry. State 0 links the layout, the presentation part and any theme override; notes follow
     * in every state, comments in states 0 and 1 only, and any other state throws.
     */
    static PackagePart writeSlide(PresentationPackage presentationPackage, Slide slide, SerializationContext2 context) {
        PackagePart slidePart = presentationPackage.addPart((String) context.getImageNames().get_Item(slide), null, new SlidePart2());
        SlideSerializer slideSerializer = new SlideSerializer(slidePart, context, slide);

        switch (context.getState()) {
            case 0:
                // The layout part comes from context.getImageParts(), which must already hold the
                // slide's layout, so layouts have to be written before slides.
                slidePart.getRelationships().add((PackagePart) context.getImageParts().get_Item(slide.getLayout()));
                presentationPackage.getPresentationPart().getRelationships().add(slidePart);
                ThemeHelper.applyThemeOverride(slide.getThemeOverride(), slidePart.getRelationships(), context);
                break;
            case 1:
            case 2:
                break;
            default:
                throw new BaseException();
        }
        writeNotesSlide(presentationPackage, slide, slidePart, context);

        switch (context.getState()) {
            case 0:
            case 1:
                writeComments(presentationPackage, slide, slidePart, context);
                break;
            case 2:
                break;
            default:
                throw new BaseException();
        }

        // The slide XML is serialized last, after its notes and comments relationships have been
        // added to slidePart.
        slideSerializer.writeSlide(slide);

        return slidePart;
    }

    /**
     * When the slide has a notes slide, writes it under the next notesSlide number using
     * nextPublicId(), links it and the slide to each other, and in state 0 also links the notes
     * master and any theme override before serializing.
     */
    private static void writeNotesSlide(PresentationPackage presentationPackage, Slide slide, PackagePart slidePart, final SerializationContext2 context) {
        if (slide.getNotes().getNotesSlide() != null) {
            ShapeFill2 notesSlide = slide.getNotes().getNotesSlide();
            PackagePart packagePart = presentationPackage.addPart("/ppt/notesSlides/notesSlide{0}.xml", new DocumentLoader.FormatInfo() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(context) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextNotesFileNumber()";
                }

                @Override
                public int getVersion() {
                    return context.nextPublicId();
                }
            }, new NotesSlidePart());

            NotesSlideSerializer notesSlidePartSerializer = new NotesSlideSerializer(packagePart, context, notesSlide);
            packagePart.getRelationships().add(slidePart);
            slidePart.getRelationships().add(packagePart);

            switch (context.getState()) {
                case 0:
                    if (notesSlide.getPresentation().getSections().getNotesMaster() != null) {
                        // Takes the first notes master in the package, which exists only if
                        // writeNotesMaster ran before this slide.
                        PackagePart notesMasterPart = presentationPackage.getNotesMasters()[0];
                        packagePart.getRelationships().add(notesMasterPart);
                    }
                    ThemeHelper.applyThemeOverride(notesSlide.getThemeOverride(), packagePart.getRelationships(), context);
                    break;
                case 1:
                case 2:
                    break;
                default:
                    throw new BaseException();
            }
            notesSlidePartSerializer.writeNotesSlide(notesSlide);
        }
    }

    /**
     * Writes the slide's comments, as returned by getComments(null), to the next comment part
     * number using nextStaticId() and links that part from the slide; an empty array writes
     * nothing.
     */
    private static void writeComments(PresentationPackage presentationPackage, Slide slide, PackagePart slidePart, final SerializationContext2 context) {
        CommentInfo[] comments = slide.getComments(null);
        if (comments.length > 0) {
            PackagePart packagePart = presentationPackage.addPart("/ppt/comments/comment{0}.xml", new DocumentLoader.FormatInfo() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(context) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextCommentFileNumber()";
                }

                @Override
                public int getVersion() {
                    return context.nextStaticId();
                }
            }, new PresentationCommentsPart());
            new CommentListSerializer(packagePart, context).writeComments(comments);
            slidePart.getRelationships().add(packagePart);
        }
    }

    /**
     * Writes the handout master, if any, at the fixed name handoutMaster1.xml. Unlike the notes
     * master, its presentation link is added in every context state; its theme is then written if
     * new and linked.
     */
    private static void writeHandoutMaster(PresentationPackage presentationPackage, Presentation presentation, SerializationContext2 context) {
        HandoutMaster handoutMaster = presentation.getCommentAuthors().getHandoutMaster();
        if (handoutMaster != null) {
            PackagePart packagePart = presentationPackage.addPart("/ppt/handoutMasters/handoutMaster1.xml", null, new HandoutMasterPart());
            new HandoutMasterSerializer(packagePart, context, handoutMaster).write(handoutMaster);
            presentationPackage.getPresentationPart().getRelationships().add(packagePart);
            Theme theme = ((ThemeCarrier) handoutMaster.getThemeHolder()).getTheme();
            writeTheme(presentationPackage, theme, context);
            packagePart.getRelationships().add((PackagePart) context.getImageRefs().get_Item(theme));
        }
    }

    /**
     * Writes each distinct theme once, under the next theme number using nextDoubleId(), and
     * records its part in getImageRefs keyed by the theme; a null theme or one already in the map
     * writes nothing.
     */
    private static void writeTheme(PresentationPackage presentationPackage, Theme theme, final SerializationContext2 context) {
        if (theme != null && !context.getImageRefs().containsKey(theme)) {
            PackagePart packagePart = presentationPackage.addPart("/ppt/theme/theme{0}.xml", new DocumentLoader.FormatInfo() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(context) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextThemeFileNumber()";
                }

                @Override
                public int getVersion() {
                    return context.nextDoubleId();
                }
            }, new ThemeType());

            new ThemeSerializer(packagePart, context).writeTheme(theme);
            context.getImageRefs().addItem(theme, packagePart);
        }
    }

    /**
     * Same deduplication as writeTheme, but keyed by the color scheme and numbered through
     * nextImportId(); the part is added to context.getSerializer() instead of a package passed in
     * by the caller.
     */
    static void writeThemeOverride(ColorScheme3 colorScheme, final SerializationContext2 context) {
        if (colorScheme != null && !context.getImageRefs().containsKey(colorScheme)) {
            PackagePart packagePart = context.getSerializer().addPart("/ppt/theme/themeOverride{0}.xml", new DocumentLoader.FormatInfo() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(context) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextThemeOverrideFileNumber()";
                }

                @Override
                public int getVersion() {
                    return context.nextImportId();
                }
            }, new ThemeOverrideType());

            new ThemeOverrideSerializer(packagePart, context).writeOverride(colorScheme);
            context.getImageRefs().addItem(colorScheme, packagePart);
        }
    }

    /**
     * Writes vbaProject.bin and links it from the presentation part only for the macro-enabled
     * types.
     */
    private void writeVbaProject(PresentationPackage presentationPackage, Presentation presentation, int presentationType) {
        // only the macro-enabled formats carry the VBA project
        int value = (presentationType == 1 || presentationType == 3 || presentationType == 5) ? 1 : 0;
        // No part is written when getPresentationOptions() returns null, even for a macro-enabled
        // type.
        if (presentation.getPresentationOptions() != null && value != 0) {
            PackagePart packagePart = presentationPackage.addPart("/ppt/vbaProject.bin", null, new VbaProjectPart());
            new ImageDataHandler().copyImageData(packagePart, presentation);
            presentationPackage.getPresentationPart().getRelationships().add(packagePart);
        }
    }

    /**
     * Always written, so every package gets a tableStyles.xml part linked from the presentation
     * part, with content taken from the animation store's getWatermark().
     */
    private void writeTableStyles(PresentationPackage presentationPackage, Presentation presentation) {
        PackagePart packagePart = presentationPackage.addPart("/ppt/tableStyles.xml", null, new TableStylesPart());
        new TableStyleListSection(packagePart, this.context).writeTableStyles(((Presentation2) presentation).getAnimationStore().getWatermark());
        presentationPackage.getPresentationPart().getRelationships().add(packagePart);
    }
}
