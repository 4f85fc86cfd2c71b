package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.engine.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.engine.slides.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.core.engine.slides.imaging.caching.GlyphWidthCache;
import com.belvovio.signature.internal.core.engine.slides.imaging.codec.EncoderParameter;
import com.belvovio.signature.internal.core.engine.slides.imaging.codec.EncoderParameterId;
import com.belvovio.signature.internal.core.engine.slides.imaging.codec.EncoderParameters;
import com.belvovio.signature.internal.core.engine.slides.imaging.codec.ImageCodecInfo;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.c.a.s.i.curves.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.curves.PointShape;
import com.belvovio.signature.internal.c.a.s.i.common.FontInfo;
import com.belvovio.signature.internal.c.a.s.i.common.UnitConverter;
import com.belvovio.signature.internal.core.engine.slides.imaging.drawing.Image;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.io.file.StreamWriter;
import com.belvovio.signature.internal.pdf.writer.PageContentProcessor;
import com.belvovio.signature.internal.pdf.writer.PdfSaveOptions2;
import com.belvovio.signature.internal.c.a.s.i.keys.HashKey;
import com.belvovio.signature.internal.c.a.s.i.keys.SourceKey;
import com.belvovio.signature.internal.core.engine.slides.imaging.runtime.TypeHelper;
import com.belvovio.signature.internal.core.engine.slides.imaging.text.Utf8Encoding;
import com.belvovio.signature.internal.c.a.s.i.pdfwriter.PdfDocumentWriter;
import com.belvovio.signature.internal.c.a.s.i.imagecache.ToggleState;
import com.belvovio.signature.internal.c.a.s.i.imagecache.XamlDrawingVisitor;
import com.belvovio.signature.internal.core.engine.slides.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Convert;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Int32Helper;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Predicate;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
 * Renders the slides of a presentation through the export writers of each output format.
 */
class SlideExporter {

    // ==================== PDF ====================

    static void saveAllSlidesWithOptions(Presentation2 presentation, RandomAccessStream destination, PdfOptions options) {
        // Slide numbers are 1-based, so three layout slides give {1, 2, 3}; with no slides the
        // array is empty, no slide is rendered, and the delegate still runs its finishing and
        // cleanup steps.
        int[] nums = new int[presentation.getLayoutSlides().size()];
        for (int i = 0; i < nums.length; i++)
            nums[i] = i + 1;
        saveSlidesWithOptions(presentation, destination, nums, options);
    }

    /**
     * Slides are emitted in the order of slideNumbers, so {3, 1} puts slide 3 first, and a number
     * listed twice is rendered twice.
     */
    static void saveSlidesWithOptions(Presentation2 presentation, RandomAccessStream target, int[] slideNumbers, PdfOptions options) {
        // A non-seekable target is swapped for an in-memory stream that is copied into the target
        // only after finish and flush succeed, so if rendering throws, nothing reaches the target.
        RandomAccessStream output = target.canSeek() ? target : new MemoryStream();

        // One cache, built with 30 as its size argument, is shared by the save options and every
        // slide canvas; the streams its SourceKey values hold are disposed in the finally block
        // below.
        GlyphWidthCache cache = new GlyphWidthCache<>(HashKey.class, SourceKey.class, 30);
        {
            // The presentation's slide width and height are converted with 72.0 as the second
            // argument, and every page group gets this same size.
            SizeF slideSize = new SizeF((float) UnitConverter.convertToPoints(presentation.getSlideSize().getSize().getWidth(), 72.0),
                    (float) UnitConverter.convertToPoints(presentation.getSlideSize().getSize().getHeight(), 72.0));
            RenderOptions renderOpts = new RenderOptions();

            // The cache is attached to the save options before the content processor is built from
            // them, so the processor and the slide canvases work with the same cache.
            PdfSaveOptions2 saveOptions = options.createSaveOptions();
            saveOptions.setAttributes(cache);
            PageContentProcessor contentProcessor = new PageContentProcessor(output, saveOptions);

            // These render settings are copied from the PDF options once and reused unchanged for
            // every slide.
            renderOpts.grayscale = true;
            renderOpts.useDefaults = true;
            renderOpts.background = options.getPageSettings();
            renderOpts.quality = options.getJpegQuality();
            renderOpts.dpi = options.getSufficientResolution();
            renderOpts.embedFonts = options.getDrawSlidesFrame();

            // Built once before the loop so each slide canvas receives the same map from slide
            // number to position among the exported slides.
            OrderedDictionary visibleIndexMap = collectVisibleSlides(presentation, slideNumbers, options.getShowHiddenSlides());

            try {
                for (int slideNum : slideNumbers) {
                    // Numbers outside 1..slideCount are skipped silently instead of throwing, so
                    // {0, 2, 99} on a three-slide deck renders only slide 2.
                    if (slideNum < 1 || slideNum > presentation.getLayoutSlides().size())
                        continue;

                    // The cast requires every layout slide to be a PresentationSlide; any other
                    // type throws ClassCastException here.
                    PresentationSlide slide = (PresentationSlide) presentation.getLayoutSlides().getItem(slideNum - 1);
                    if (slide == null)
                        continue;
                    // A hidden slide is kept only when the options ask for hidden slides, matching
                    // the filter used to build visibleIndexMap.
                    if (slide.getHidden() && !options.getShowHiddenSlides())
                        continue;

                    // Each slide is wrapped in a fresh group of the page size, so the processor
                    // receives one page element per slide.
                    PointShape group = new PointShape(slideSize.getWidth(), slideSize.getHeight());
                    // The canvas gets the shared cache and visibleIndexMap, letting content on the
                    // slide resolve its position among the exported slides.
                    ProxyRenderer proxy = slide.createSizedCanvas(options.getSaveMetafilesAsPng(), cache, renderOpts, visibleIndexMap);
                    group.addChild(proxy.getRoot());
                    contentProcessor.accept((GraphicsElement) group);
                }

                // The creator and name fields are both set to this fixed string built from three
                // parts joined with spaces.
                String slidesName = StringUtils.concatAll("Aspose.Slides for Java", " ", "18.2");
                // Document info is taken from the content processor's owner and filled after all
                // pages are accepted but before finish() is called.
                FontInfo info = contentProcessor.getOwner().getDocumentInfo();
                // The returned object is cast to DocumentProperties below to read the created,
                // printed and last-saved times; any other implementation throws
                // ClassCastException.
                CmapEntrySet documentProps = presentation.getImages();
                {
                    info.setCreator(slidesName);
                    info.setSubject(documentProps.getAuthor());
                    info.setLanguage(documentProps.getCategory());
                    info.copySecondaryTo(((DocumentProperties) documentProps).getCreatedTimeValue().getDateTime());
                    info.setCreationDate(documentProps.getComments());
                    info.setName(slidesName);
                    info.setProducer(documentProps.getKeywords());
                    info.setModDate(documentProps.getLastSavedBy());
                    info.copyPrimaryTo(((DocumentProperties) documentProps).getPrintedTimeValue().getDateTime());
                    info.copyTertiaryTo(((DocumentProperties) documentProps).getLastSavedTimeValue().getDateTime());
                    // The revision number is converted to text because the setter takes a string.
                    info.setTrapped(Int32Helper.intToString(documentProps.getRevisionNumber()));
                    info.setKeywords(documentProps.getSubject());
                    info.setAlternateName(documentProps.getTitle());
                }

                // Order matters: the processor finishes, the output is flushed, and only then is a
                // buffered copy written to the real target.
                contentProcessor.finish();
                output.flush();
                if (output != target) {
                    ((MemoryStream) output).writeTo(target);
                }
            } finally {
                // Runs whether the export succeeds or throws, disposing the stream held by each
                // cached SourceKey and then the iterator itself when it is Disposable.
                Iterator iterator = cache.getEntries().getValueSet().getIterator();
                try {
                    while (iterator.hasNext()) {
                        SourceKey k = (SourceKey) iterator.next();
                        k.getStream().dispose();
                    }
                } finally {
                    if (TypeHelper.isInstance(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
        }
    }

    /**
     * All work, including the notes and hidden-slide flags, is done by NotesExporter.
     */
    static void saveSlidesWithOptionsWithFlags(Presentation2 presentation, RandomAccessStream destination, PdfOptions options,
                                               boolean includeNotes, boolean skipHidden) {
        NotesExporter.save(presentation, destination, options, includeNotes, skipHidden);
    }

    // ==================== XPS ====================

    static void saveAllSlidesPdf(Presentation2 presentation, RandomAccessStream stream, XpsOptions options) {
        // Builds the 1-based numbers of all slides, as the PDF entry point does, and hands them to
        // the XPS variant.
        int[] nums = new int[presentation.getLayoutSlides().size()];
        for (int i = 0; i < nums.length; i++)
            nums[i] = i + 1;
        saveSlidesPdf(presentation, stream, nums, options);
    }

    /**
     * Same loop as the PDF path, but written through a PdfDocumentWriter whose constructor takes
     * the document info, so that info has to be filled before any page is written.
     */
    static void saveSlidesPdf(Presentation2 presentation, RandomAccessStream destination, int[] slideNumbers, XpsOptions options) {
        // A non-seekable destination is buffered in memory and copied over only after
        // writeDocument and flush succeed.
        RandomAccessStream output = destination.canSeek() ? destination : new MemoryStream();

        // Shared by every slide canvas and drained in the finally block; built with 30 as its size
        // argument, as in the PDF path.
        GlyphWidthCache cache = new GlyphWidthCache<>(HashKey.class, SourceKey.class, 30);
        {
            String info = StringUtils.concatAll("Aspose.Slides for Java", " ", "18.2");
            // A fresh info object is filled here and passed into the writer's constructor, unlike
            // the PDF path which edits the info owned by its processor.
            FontInfo documentInfo = new FontInfo();
            CmapEntrySet documentProps = presentation.getImages();
            {
                documentInfo.setCreator(info);
                documentInfo.setSubject(documentProps.getAuthor());
                documentInfo.setLanguage(documentProps.getCategory());
                documentInfo.copySecondaryTo(((DocumentProperties) documentProps).getCreatedTimeValue().getDateTime());
                documentInfo.setCreationDate(documentProps.getComments());
                documentInfo.setName(info);
                documentInfo.setProducer(documentProps.getKeywords());
                documentInfo.setModDate(documentProps.getLastSavedBy());
                documentInfo.copyPrimaryTo(((DocumentProperties) documentProps).getPrintedTimeValue().getDateTime());
                documentInfo.copyTertiaryTo(((DocumentProperties) documentProps).getLastSavedTimeValue().getDateTime());
                documentInfo.setTrapped(Int32Helper.intToString(documentProps.getRevisionNumber()));
                documentInfo.setKeywords(documentProps.getSubject());
                documentInfo.setAlternateName(documentProps.getTitle());
            }

            // The writer takes the output, the filled document info and the XPS writer options at
            // construction time.
            PdfDocumentWriter writer = new PdfDocumentWriter(output, documentInfo, options.getWriterOptions());
            RenderOptions renderOpts = new RenderOptions();
            renderOpts.useDefaults = true;
            renderOpts.background = options.getPageSettings();
            // Rendering resolution is fixed at 96 rather than taken from the options.
            renderOpts.dpi = 96.0f;

            OrderedDictionary visibleIndexMap = collectVisibleSlides(presentation, slideNumbers, options.getShowHiddenSlides());

            try {
                for (int slideNum : slideNumbers) {
                    if (slideNum < 1 || slideNum > presentation.getLayoutSlides().size())
                        continue;

                    PresentationSlide slide = (PresentationSlide) presentation.getLayoutSlides().getItem(slideNum - 1);
                    if (slide == null)
                        continue;
                    if (slide.getHidden() && !options.getShowHiddenSlides())
                        continue;

                    // The page group uses the unconverted size value from SlideSize, whereas the
                    // PDF path converts the size first.
                    PointShape group = new PointShape(((SlideSize) presentation.getSlideSize()).getSizeValue().getWidth(),
                            ((SlideSize) presentation.getSlideSize()).getSizeValue().getHeight());
                    // The first canvas argument is always true here instead of coming from the
                    // options.
                    ProxyRenderer proxy = slide.createSizedCanvas(true, cache, renderOpts, visibleIndexMap);
                    group.addChild(proxy.getRoot());
                    writer.accept((GraphicsElement) group);
                }

                // writeDocument must run after every page is accepted and before the flush and any
                // copy out of the memory buffer.
                writer.writeDocument();
                output.flush();

                if (output != destination) {
                    ((MemoryStream) output).writeTo(destination);
                }
            } finally {
                // Drains the cache on both success and failure, disposing each SourceKey stream
                // and then the iterator when it is Disposable.
                Iterator iterator = cache.getEntries().getValueSet().getIterator();
                try {
                    while (iterator.hasNext()) {
                        SourceKey k = (SourceKey) iterator.next();
                        k.getStream().dispose();
                    }
                } finally {
                    if (TypeHelper.isInstance(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
        }
    }

    static void saveSlidesPdfWithFlags(Presentation2 presentation, RandomAccessStream destination, XpsOptions options,
                                       boolean includeNotes, boolean skipHidden) {
        // Delegates entirely to NotesExporter with the XPS options and both flags.
        NotesExporter.save(presentation, destination, options, includeNotes, skipHidden);
    }

    // ==================== Slide Show ====================

    static void saveAllSlidesImages(Presentation2 presentation, RandomAccessStream destination, SlideShowOptions options) {
        // Expands to the 1-based numbers of all slides, as the other entry points do, and calls
        // the slide show variant.
        int[] nums = new int[presentation.getLayoutSlides().size()];
        for (int i = 0; i < nums.length; i++)
            nums[i] = i + 1;
        saveSlidesImages(presentation, destination, nums, options);
    }

    /**
     * Feeds each kept slide to a XamlDrawingVisitor and writes the visitor's collected output to
     * the destination at the end, with no seekability check and no intermediate buffer.
     */
    static void saveSlidesImages(Presentation2 presentation, RandomAccessStream destination, int[] slideNumbers, SlideShowOptions options) {
        SizeF slideSize = new SizeF((float) UnitConverter.convertToPoints(presentation.getSlideSize().getSize().getWidth(), 72.0),
                (float) UnitConverter.convertToPoints(presentation.getSlideSize().getSize().getHeight(), 72.0));
        // Document info and toggle state are created empty here and given only to the visitor.
        FontInfo documentInfo = new FontInfo();

        ToggleState state = new ToggleState();
        XamlDrawingVisitor visitor = new XamlDrawingVisitor(documentInfo, state);
        // This cache is built with 4 as its size argument instead of 30, and is still drained in
        // the finally block.
        GlyphWidthCache cache = new GlyphWidthCache<>(HashKey.class, SourceKey.class, 4);
        RenderOptions renderOpts = new RenderOptions();
        {
            renderOpts.useDefaults = true;
            renderOpts.background = options.getPageSettings();
            renderOpts.embedFonts = options.getDrawSlidesFrame();

            OrderedDictionary visibleIndexMap = collectVisibleSlides(presentation, slideNumbers, options.getShowHiddenSlides());

            try {
                for (int slideNum : slideNumbers) {
                    if (slideNum < 1 || slideNum > presentation.getLayoutSlides().size())
                        continue;

                    PresentationSlide slide = (PresentationSlide) presentation.getLayoutSlides().getItem(slideNum - 1);
                    if (slide == null)
                        continue;
                    if (slide.getHidden() && !options.getShowHiddenSlides())
                        continue;

                    // Group size uses the converted slide size, as in the PDF path.
                    PointShape group = new PointShape(slideSize.getWidth(), slideSize.getHeight());
                    ProxyRenderer proxyRenderer = slide.createSizedCanvas(options.getSaveMetafilesAsPng(), cache, renderOpts, visibleIndexMap);
                    // The renderer is disposed right after its slide is visited, even if visiting
                    // throws, so renderers do not pile up across slides.
                    try {
                        group.addChild(proxyRenderer.getRoot());
                        visitor.accept((GraphicsElement) group);
                    } finally {
                        if (proxyRenderer != null) proxyRenderer.dispose();
                    }
                }

                // The visitor must be finished before its output is copied, and the destination is
                // flushed after the copy.
                visitor.finish();
                visitor.getOutput().writeTo(destination);
                destination.flush();
            } finally {
                // Cleanup on success or failure: dispose every cached SourceKey stream, then the
                // iterator when it is Disposable.
                Iterator iterator = cache.getEntries().getValueSet().getIterator();
                try {
                    while (iterator.hasNext()) {
                        SourceKey k = (SourceKey) iterator.next();
                        k.getStream().dispose();
                    }
                } finally {
                    if (TypeHelper.isInstance(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
        }
    }

    // ==================== TIFF ====================

    static void saveAllSlidesTiff(Presentation2 presentation, RandomAccessStream destination, ImageExportOptions options) {
        int[] nums = new int[presentation.getLayoutSlides().size()];
        for (int i = 0; i < nums.length; i++)
            nums[i] = i + 1;
        saveSlidesTiff(presentation, destination, nums, options);
    }

    /**
     * The options' compression type is mapped to its encoder value before being passed to
     * NotesExporter.
     */
    static void saveSlidesTiffWithFlags(Presentation2 presentation, RandomAccessStream destination, ImageExportOptions options,
                                       boolean includeNotes, boolean skipHidden) {
        long compressionValue = getTiffCompression(options.getCompressionType());
        NotesExporter.save(presentation, destination, options, compressionValue, includeNotes, skipHidden);
    }

    /**
     * Renders each kept slide to a bitmap and builds one multi-page TIFF: the first bitmap is
     * saved to the destination as the container and later bitmaps are appended to it as frames.
     */
    static void saveSlidesTiff(Presentation2 presentation, RandomAccessStream destination, int[] slideNumbers, ImageExportOptions options) {
        ImageCodecInfo encoder = null;
        // No break, so if several encoders match, the last one wins; the label is lowercased
        // before the comparison.
        for (ImageCodecInfo codec : ImageCodecInfo.getImageEncoders()) {
            if (StringUtils.equalsNullSafe(StringUtils.toLower(codec.getLabel()), "image/tiff"))
                encoder = codec;
        }
        EncoderParameterId encoderParam = EncoderParameterId.PRESET_ID_7;

        // Thrown before any slide is rendered, so nothing is written to the destination.
        if (encoder == null)
            throw new DocumentException("Multi-page TIFF encoder not found.");

        EncoderParameters encoderParameters;
        // Slot 0 is left empty on purpose and filled per frame below; a nonzero compression type
        // adds the compression value in slot 1 and pixel format in slot 2, while type 0 leaves out
        // compression and puts pixel format in slot 1.
        if (options.getCompressionType() != 0) {
            encoderParameters = new EncoderParameters(3);
            encoderParameters.getSlots()[1] = new EncoderParameter(EncoderParameterId.PRESET_ID_3, getTiffCompression(options.getCompressionType()));
            encoderParameters.getSlots()[2] = new EncoderParameter(EncoderParameterId.PRESET_ID_2, (long) options.getPixelFormat());
        } else {
            encoderParameters = new EncoderParameters(2);
            encoderParameters.getSlots()[1] = new EncoderParameter(EncoderParameterId.PRESET_ID_2, (long) options.getPixelFormat());
        }

        RasterBitmap bitmapToSave = null;
        for (int i = 0; i < slideNumbers.length; i++) {
            // Converts to a zero-based index; the check below skips anything outside
            // 0..slideCount-1.
            int slideIndex = slideNumbers[i] - 1;
            if (slideIndex < 0 || slideIndex > presentation.getLayoutSlides().size() - 1)
                continue;

            PresentationSlide slide = (PresentationSlide) presentation.getLayoutSlides().getItem(slideIndex);
            if (slide == null)
                continue;
            if (slide.getHidden() && !options.getShowHiddenSlides())
                continue;

            // Size in points, copied before use in the width and height math.
            SizeF slideSizePoints = ((SlideSize) presentation.getSlideSize()).getSizeValue().copy();
            // An explicit width from the format settings wins; in auto mode the width converted at
            // 96 is scaled by DpiX/96, so a converted width of 960 with DpiX 192 gives 960 * 2.0 =
            // 1920. DpiX is masked to an unsigned 32-bit value, so -1 would read as 4294967295.
            int desiredX = !options.getFormatSettings().isAuto() ? options.getFormatSettings().getWidth()
                    : TypeHelper.toInt(Double.valueOf(UnitConverter.convertDpi(slideSizePoints.getWidth(), 96.0) * (((long) options.getDpiX() & 0xFFFFFFFFL) / 96.0f)), 14);
            // Height follows the same rule with the format height or DpiY.
            int desiredY = !options.getFormatSettings().isAuto() ? options.getFormatSettings().getHeight()
                    : TypeHelper.toInt(Double.valueOf(UnitConverter.convertDpi(slideSizePoints.getHeight(), 96.0) * (((long) options.getDpiY() & 0xFFFFFFFFL) / 96.0f)), 14);

            RasterBitmap bitmap = slide.renderToBitmap(new Size(desiredX, desiredY).copy());
            // The bitmap's resolution is set to the requested DPI pair, masked to unsigned the
            // same way as in the size math.
            bitmap.setDpi(((long) options.getDpiX() & 0xFFFFFFFFL), ((long) options.getDpiY() & 0xFFFFFFFFL));
            if (bitmap != null) {
                // The first rendered bitmap becomes the container, saved with the value 18 in slot
                // 0; every later bitmap is appended to it with 23, so slot 0 is rewritten before
                // each call.
                if (bitmapToSave == null) {
                    bitmapToSave = bitmap;
                    encoderParameters.getSlots()[0] = new EncoderParameter(encoderParam, 18L);
                    bitmapToSave.saveTo(destination, encoder, encoderParameters);
                } else {
                    encoderParameters.getSlots()[0] = new EncoderParameter(encoderParam, 23L);
                    bitmapToSave.appendFrame(bitmap, encoderParameters);
                }
            }
        }

        // The closing value 20 is set either way, but the final save runs only if at least one
        // slide was rendered; with none, the destination gets no TIFF data and no error is raised.
        encoderParameters.getSlots()[0] = new EncoderParameter(encoderParam, 20L);
        if (bitmapToSave != null) {
            bitmapToSave.save(encoderParameters);
        }
    }

    // ==================== HTML ====================

    static void saveAllSlidesHtml(Presentation2 presentation, RandomAccessStream destination, HtmlExportOptions options, boolean includeNotes) {
        int[] nums = new int[presentation.getLayoutSlides().size()];
        for (int i = 0; i < nums.length; i++)
            nums[i] = i + 1;
        saveSlidesHtml(presentation, destination, nums, options, includeNotes);
    }

    /**
     * Picture level 1 makes each slide a raster image, either embedded as base64 or stored
     * externally; otherwise each slide is rendered to SVG inline or to an external SVG file.
     * collectSlideData must run before the write loop because it fills the per-slide URLs, ids and
     * renderers that the loop reads.
     */
    static void saveSlidesHtml(Presentation2 presentation, RandomAccessStream destination, int[] slideNumbers, HtmlExportOptions options, boolean includeNotes) {
        // Null options are replaced by defaults, so options is never null below.
        if (options == null)
            options = new HtmlExportOptions();
        ExternalStorage storage = options.getResourceSource();
        {
            RenderOptions renderOptions = new RenderOptions();
            {
                // Fixed 96 DPI, with page width and the crop-deletion flag taken from the HTML
                // options.
                renderOptions.dpi = 96.0f;
                renderOptions.pageWidth = options.getCropOptions().getWidth();
                renderOptions.visible = options.getDeletePicturesCroppedAreas();

                ObjectIndexRegistry objectIndexRegistry = new ObjectIndexRegistry();
                HtmlPageRenderer layoutRenderer = new HtmlPageRenderer(objectIndexRegistry);
                ExportOptions layoutOptions = null;
                SvgSlideRenderer[] layoutRenderers = null;
                // Indexed by zero-based slide index and sized to the whole presentation, so
                // entries for skipped slides stay null.
                String[] slideNames = new String[presentation.getLayoutSlides().size()];
                String[] slideUrls = new String[presentation.getLayoutSlides().size()];
                int[] imageIds = null;
                // This cache is created without a size argument, unlike the other exporters.
                GlyphWidthCache cache = new GlyphWidthCache<>(HashKey.class, SourceKey.class);
                // All HTML text goes through this UTF-8 writer, which the buffer writer and image
                // tags share.
                StreamWriter streamWriter = new StreamWriter(destination, new Utf8Encoding(true));
                new XmlWriter(streamWriter);
                GenericList<Integer> activeSlides = new GenericList<>();

                ListLevels picOptions = options.getPictureOptionsOrDefault();
                int type = picOptions.getLevel();
                String mimeType = "image/svg+xml";
                String ext = "svg";
                ImageCodecInfo format = null;
                EncoderParameters parameters = null;
                // Slide size is used only when the notes position is 0 and notes are not included;
                // otherwise the notes page size is used, and the same test decides below what gets
                // rendered.
                SizeF size = (options.getPageSettings2().getNotesPosition() == 0 && !includeNotes)
                        ? ((SlideSize) presentation.getSlideSize()).getSizeValue().copy()
                        : ((NotesSize) presentation.getDocumentProperties()).getSizeValue();

                HtmlBufferWriter writer;

                // Raster branch: the buffer writer gets the size with mode 3, and image ids are
                // filled later by collectSlideData.
                if (type == 1) {
                    writer = new HtmlBufferWriter(streamWriter, size.copy(), 3);
                    // indexed by zero-based slide index
                    imageIds = new int[presentation.getLayoutSlides().size()];

                    // JPEG gets a single parameter carrying the options' JPEG quality masked to
                    // 0..255; PNG and TIFF get no encoder parameters.
                    if (ClassIdentifier.isSameId(picOptions.getFormat().getFormatId(), ImageFormat.jpeg().getFormatId())) {
                        mimeType = "image/jpeg";
                        ext = "jpg";

                        parameters = new EncoderParameters(1);
                        {
                            parameters.getSlots()[0] = new EncoderParameter(EncoderParameterId.PRESET_ID_5, options.getJpegQuality() & 0xFF);
                        }
                    } else if (ClassIdentifier.isSameId(picOptions.getFormat().getFormatId(), ImageFormat.png().getFormatId())) {
                        mimeType = "image/png";
                        ext = "png";
                    } else if (ClassIdentifier.isSameId(picOptions.getFormat().getFormatId(), ImageFormat.tiff().getFormatId())) {
                        mimeType = "image/tiff";
                        ext = "tif";
                    } else {
                        // Any other picture format stops the export before anything is written to
                        // the stream.
                        throw new ArgumentException2("Unsupported image format");
                    }

                    // Exact, case-sensitive label match; the first match wins, and format stays
                    // null when no encoder matches.
                    for (ImageCodecInfo info : ImageCodecInfo.getImageEncoders()) {
                        if (StringUtils.equalsNullSafe(info.getLabel(), mimeType)) {
                            format = info;
                            break;
                        }
                    }
                } else {
                    // SVG branch: the size is divided by 72, so 720 x 540 becomes 10 x 7.5, and
                    // the writer mode is 0.
                    writer = new HtmlBufferWriter(streamWriter, new SizeF(size.getWidth() / 72f, size.getHeight() / 72f).copy(), 0);
                    renderOptions.transparent = true;
                    layoutRenderers = new SvgSlideRenderer[presentation.getLayoutSlides().size()];
                    // Layout options come from deepCopy() of the picture options' owner when one
                    // exists, otherwise from a new ExportOptions, and then receive the resource
                    // source and crop flag.
                    layoutOptions = (ExportOptions) ((options.getPictureOptionsValue() != null && ((ListLevels) options.getPictureOptionsValue()).getOwner() != null)
                            ? ((ListLevels) options.getPictureOptionsValue()).getOwner().deepCopy()
                            : null);
                    if (layoutOptions == null) {
                        layoutOptions = new ExportOptions();
                    }
                    layoutOptions.setUserFontSource(storage);
                    layoutOptions.setDeletePicturesCroppedAreas(options.getDeletePicturesCroppedAreas());
                }

                int iAux;
                HtmlWriterFactory htmlWriter = options.getHtmlWriter();
                try {
                    // Resources are assigned only when the HTML writer exposes a
                    // FontEmbedController; otherwise the helper returns null and the renderer
                    // keeps its own.
                    if (filterExcludedItems(presentation, htmlWriter) != null) {
                        layoutRenderer.setResources(filterExcludedItems(presentation, htmlWriter));
                    }

                    // Fills slideNames, slideUrls, imageIds or layoutRenderers and the ordered
                    // list of slide indexes to write.
                    collectSlideData(presentation, slideNumbers, slideNames, slideUrls, imageIds, layoutRenderers, activeSlides, mimeType, layoutRenderer, objectIndexRegistry, storage, ext, type, layoutOptions, options);
                    htmlWriter.writeBegin(writer, presentation);

                    // Each slide is told its neighbours, -1 at the ends: for active slides [0, 2,
                    // 5], the middle step gets (0, 2, 5).
                    for (int i = 0; i < activeSlides.size(); i++) {
                        iAux = activeSlides.get_Item(i);
                        writer.setSlideIndexes(i > 0 ? activeSlides.get_Item(i - 1) : -1, iAux, (i + 1) < activeSlides.size() ? activeSlides.get_Item(i + 1) : -1);
                        htmlWriter.writeSlideOpen(writer, presentation.getLayoutSlides().getItem(iAux));
                        writer.flush();

                        // A null URL means the slide is written inline; a URL means its content is
                        // stored externally and only referenced here.
                        if (slideUrls[iAux] == null) {
                            if (type == 0) {
                                SvgSlideRenderer svgSlideRenderer = layoutRenderers[iAux];
                                // Marks the renderer to draw a border before inline rendering into
                                // the shared buffer writer.
                                svgSlideRenderer.hasSlideBorder = true;
                                renderOptions.effects = new DrawingSession(svgSlideRenderer, writer, htmlWriter.getWriter(), layoutOptions.getShapeLayout());
                                if (options.getPageSettings2().getNotesPosition() == 0 && !includeNotes) {
                                    ((PresentationSlide) presentation.getLayoutSlides().getItem(iAux)).renderToSvg(svgSlideRenderer, cache, renderOptions);
                                } else {
                                    // The transition context is created on first use, before it is
                                    // cast to SlideContext3 for notes-page rendering.
                                    if (presentation.getLayoutSlides().getItem(iAux).getSlideShowTransition().getContext() == null) {
                                        presentation.getLayoutSlides().getItem(iAux).getSlideShowTransition().createContext();
                                    }

                                    ((SlideContext3) presentation.getLayoutSlides().getItem(iAux).getSlideShowTransition().getContext()).renderToSvg(svgSlideRenderer, cache, renderOptions);
                                }

                                // Writes the SVG into the buffer writer only when the renderer
                                // holds an open shape.
                                if (svgSlideRenderer.isShapeOpen()) {
                                    svgSlideRenderer.writeToStream(writer.getBufferWriter(), false);
                                }
                            } else {
                                // Inline raster slides become base64 data URIs; the thumbnail is
                                // rendered with the picture spacing passed for both dimensions.
                                writeImageTag(streamWriter, ((PresentationSlide) presentation.getLayoutSlides().getItem(iAux)).renderThumbnailImage(picOptions.getSpacing(), picOptions.getSpacing()), format, parameters);
                            }
                        } else {
                            // External slides are rendered into a temporary buffer, saved to
                            // storage under their id, and referenced by URL; the buffer is
                            // disposed even if saving fails.
                            MemoryStream memoryStream = new MemoryStream();
                            try {
                                if (type == 0) {
                                    // This branch chooses the notes context only from the notes
                                    // position and does not consult includeNotes.
                                    if (options.getPageSettings2().getNotesPosition() != 0) {
                                        if (presentation.getLayoutSlides().getItem(iAux).getSlideShowTransition().getContext() == null) {
                                            presentation.getLayoutSlides().getItem(iAux).getSlideShowTransition().createContext();
                                        }

                                        ((SlideContext3) presentation.getLayoutSlides().getItem(iAux).getSlideShowTransition().getContext()).renderToSvg(layoutRenderers[iAux], cache, renderOptions);
                                    } else {
                                        ((PresentationSlide) presentation.getLayoutSlides().getItem(iAux)).renderToSvg(layoutRenderers[iAux], cache, renderOptions);
                                    }

                                    layoutRenderers[iAux].writeTo(memoryStream, true);
                                    // lineCount carries the storage id that collectSlideData
                                    // assigned to this external slide.
                                    storage.saveExternal(layoutRenderers[iAux].lineCount, memoryStream.toArray());
                                    streamWriter.writeHtml(StringUtils.format("<object data=\"{0}\" type=\"image/svg+xml\" class=\"slideImage\"></object>", slideUrls[iAux]));
                                } else {
                                    ((PresentationSlide) presentation.getLayoutSlides().getItem(iAux)).renderThumbnailImage(picOptions.getSpacing(), picOptions.getSpacing()).saveTo(memoryStream, format, parameters);
                                    // The id stored for raster slides is looked up by zero-based
                                    // slide index.
                                    storage.saveExternal(imageIds[iAux], memoryStream.toArray());
                                    streamWriter.writeHtml(StringUtils.format("<img src=\"{0}\" class=\"slideImage\">", slideUrls[iAux]));
                                }
                            } finally {
                                if (memoryStream != null) {
                                    memoryStream.dispose();
                                }
                            }
                        }

                        // Each slide is closed and flushed before the next one opens, keeping the
                        // buffer writer and the stream writer in order.
                        htmlWriter.writeSlideClose(writer, presentation.getLayoutSlides().getItem(iAux));
                        writer.flush();
                    }

                    // The closing HTML is written last, then both writers are flushed.
                    htmlWriter.writeEnd(writer, presentation);
                    writer.flush();
                    streamWriter.flush();
                } finally {
                    // Cache cleanup runs even if writing fails, disposing every cached SourceKey
                    // stream and then the iterator when it is Disposable.
                    Iterator iterator = cache.getEntries().getValueSet().getIterator();
                    try {
                        while (iterator.hasNext()) {
                            SourceKey k = (SourceKey) iterator.next();
                            k.getStream().dispose();
                        }
                    } finally {
                        if (TypeHelper.isInstance(iterator, Disposable.class)) {
                            ((Disposable) iterator).dispose();
                        }
                    }
                }
            }
        }
    }

    static void saveSlidesHtmlWithFlags(Presentation2 presentation, RandomAccessStream destination, HtmlExportOptions options,
                                        boolean includeNotes, boolean skipHidden) {
        NotesExporter.save(presentation, destination, options, includeNotes, skipHidden);
    }

    // ==================== Helper Methods ====================

    static void writeImageTag(StreamWriter compositor, Image saver, ImageCodecInfo imageCodecInfo, EncoderParameters encParams) {
        // Encodes the image into memory and writes it as a base64 data URI inside an img tag; the
        // buffer is disposed afterward even on failure.
        MemoryStream ms = new MemoryStream();

        try {
            saver.saveTo(ms, imageCodecInfo, encParams);
            // Only the first getLength() bytes are encoded, because the backing buffer can be
            // larger than the data written.
            compositor.writeHtml(StringUtils.format("<img src=\"data:;base64,{0}\" class=\"slideImage\">", Convert.toBase64StringRange(ms.getBuffer(), 0, (int) ms.getLength())));
        } finally {
            if (ms != null) ms.dispose();
        }
    }

    /**
     * Makes one pass over slideNumbers and fills the caller's per-slide arrays, indexed by
     * zero-based slide index, plus activeSlides in output order. A slide is dropped when its
     * storage lookup yields flag 2.
     */
    private static void collectSlideData(Presentation2 presentation, int[] slideNumbers, String[] slideNames, String[] slideUrls,
                                         int[] imageIds, SvgSlideRenderer[] layoutRenderers, GenericList<Integer> activeSlides,
                                         String mimeType, HtmlPageRenderer layoutRenderer,
                                         ObjectIndexRegistry objectIndexRegistry, ExternalStorage storage,
                                         String ext, int type, ExportOptions layoutOptions,
                                         HtmlExportOptions options) {
        for (int i = 0; i < slideNumbers.length; i++) {
            if (slideNumbers[i] < 1 || slideNumbers[i] > presentation.getLayoutSlides().size())
                continue;

            PresentationSlide slide = (PresentationSlide) presentation.getLayoutSlides().getItem(slideNumbers[i] - 1);
            if (slide == null)
                continue;
            if (slide.getHidden() && !options.getShowHiddenSlides())
                continue;

            layoutRenderer.setPageNumber(slide.getSlideNumber());
            {
                // The first AutofitShape whose placeholder type is 0 or 2 supplies the slide name
                // from its plain text; later shapes are ignored.
                Iterator iterator = slide.getFillFormat2().getPointsIterator();
                try {
                    while (iterator.hasNext()) {
                        BaseShape ishape = (BaseShape) iterator.next();
                        if (TypeHelper.isInstanceOf(ishape, AutofitShape.class) && (ishape).getPlaceholder() != null && ((((AutofitShape) ishape).getPlaceholder().getType() == 0)
                                || ((AutofitShape) ishape).getPlaceholder().getType() == 2)) {
                            slideNames[slideNumbers[i] - 1] = ((TextBody) ((AutofitShape) ishape).getTextFrame()).getPlainText();
                            break;
                        }
                    }
                } finally {
                    if (TypeHelper.isInstance(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }

                // The one-element array acts as an out parameter, so the registry can report a
                // flag along with the returned index.
                int flags = 0;
                int[] flagsHolder = new int[]{flags};
                int imageId = objectIndexRegistry.getOrAddObjectIndex(storage, slide, null,
                        "slide", mimeType, ext, flagsHolder);
                flags = flagsHolder[0];

                // Flag 0 marks the slide as stored externally; if storage returns no URL for it,
                // the flag becomes 2 and the slide is left out.
                boolean isExternal = (flags == 0);

                if (isExternal) {
                    slideUrls[slideNumbers[i] - 1] = storage.getUrl(imageId, 0);
                    if (slideUrls[slideNumbers[i] - 1] == null) {
                        flags = 2;
                    }
                }

                // Only slides not flagged 2 are added to activeSlides, so they alone are written
                // by the HTML loop.
                if (flags != 2) {
                    activeSlides.addItem(slideNumbers[i] - 1);

                    if (type == 0) {
                        HtmlPageRenderer localRenderer;

                        // External slides get their own renderer seeded with the shared resources;
                        // inline slides share the page renderer.
                        if (isExternal) {
                            localRenderer = new HtmlPageRenderer(objectIndexRegistry);
                            localRenderer.addResources(layoutRenderer.getResources());
                        } else {
                            localRenderer = layoutRenderer;
                        }

                        // A nonzero notes position sizes the SVG to the notes page, otherwise to
                        // the slide, using 72 for all three DPI arguments.
                        if (options.getPageSettings2().getNotesPosition() != 0) {
                            layoutRenderers[slideNumbers[i] - 1] = new SvgSlideRenderer(TypeHelper.toInt(((NotesSize) presentation.getDocumentProperties()).getSizeValue().getWidth(), 13),
                                    TypeHelper.toInt(((NotesSize) presentation.getDocumentProperties()).getSizeValue().getHeight(), 13),
                                    72.0f, 72.0f, 72.0f, layoutOptions, localRenderer);
                        } else {
                            layoutRenderers[slideNumbers[i] - 1] = new SvgSlideRenderer(TypeHelper.toInt(((SlideSize) presentation.getSlideSize()).getSizeValue().getWidth(), 13),
                                    TypeHelper.toInt(((SlideSize) presentation.getSlideSize()).getSizeValue().getHeight(), 13),
                                    72.0f, 72.0f, 72.0f, layoutOptions, localRenderer);
                        }

                        // Inline slides get 0 here; the write loop reads the value only on the
                        // external path.
                        layoutRenderers[slideNumbers[i] - 1].lineCount = isExternal ? imageId : 0;
                        layoutRenderers[slideNumbers[i] - 1].transparentBackground = true;
                    } else {
                        imageIds[slideNumbers[i] - 1] = imageId;
                    }
                }
            }
        }
    }

    /**
     * Returns null when the HTML writer is not a FontEmbedController; otherwise it returns the
     * presentation's links whose display names do not appear among the embedded font names.
     */
    private static LinkEntry[] filterExcludedItems(Presentation2 presentation, HtmlWriterFactory htmlWriter) {
        LinkCollector collector = new LinkCollector(presentation);
        LinkEntry[] usedLinks;
        try {
            usedLinks = collector.getLinks();
        } finally {
            // The collector is disposed even if getLinks throws.
            if (collector != null) collector.dispose();
        }
        FontEmbedController controller = (FontEmbedController) TypeHelper.castTo(htmlWriter.getWriter(), FontEmbedController.class);

        if (controller != null) {
            String[] names = controller.getFontWriter().getNames();
            GenericList<LinkEntry> filteredLinks = new GenericList<>(usedLinks.length - names.length);

            for (final LinkEntry link : usedLinks) {
                // findIndex returns -1 when no font name equals the link's display name, compared
                // with null-tolerant equality.
                int index = ArrayHelper.findIndex(names, new Predicate() {
                    public boolean matches(String name) {
                        return StringUtils.equalsNullSafe(name, link.getDisplayName());
                    }

                    @Override
                    public boolean invoke(Object obj) {
                        return matches((String) obj);
                    }
                });

                if (index == -1) {
                    filteredLinks.addItem(link);
                }
            }
            return ((LinkEntry[]) (filteredLinks.toArray(new LinkEntry[0])));
        } else {
            return null;
        }
    }

    /**
     * Maps 1 to 6, 2 to 3, 3 to 4 and 5 to 5; 0, 4 and any other value fall back to 2.
     */
    private static long getTiffCompression(int compressionType) {
        long compressionValue = 2;
        switch (compressionType) {
            case 1:
                compressionValue = 6;
                break;
            case 2:
                compressionValue = 3;
                break;
            case 3:
                compressionValue = 4;
                break;
            case 5:
                compressionValue = 5L;
                break;
        }

        return compressionValue;
    }

    /**
     * Maps the number of every layout slide to its zero-based position among the valid, shown
     * entries of slideNumbers, or -1. For {3, 1, 3} on four slides with slide 2 hidden, the result
     * is 1→1, 2→-1, 3→0, 4→-1.
     */
    private static OrderedDictionary<Integer, Integer> collectVisibleSlides(Presentation2 presentation,
            int[] slideNumbers, boolean showHiddenSlides) {
        GenericList<Integer> visibleNumbers = new GenericList<>();
        for (int i = 0; i < slideNumbers.length; i++) {
            if (slideNumbers[i] < 1 || slideNumbers[i] > presentation.getLayoutSlides().size())
                continue;
            if (presentation.getLayoutSlides().getItem(slideNumbers[i] - 1) == null)
                continue;
            // Out-of-range and null entries are dropped first, and hidden slides are kept only
            // when showHiddenSlides is true.
            if (!presentation.getLayoutSlides().getItem(slideNumbers[i] - 1).getHidden() || showHiddenSlides) {
                visibleNumbers.addItem(slideNumbers[i]);
            }
        }

        OrderedDictionary<Integer, Integer> result = new OrderedDictionary<>();
        // Every layout slide gets an entry, including slides that are not exported, keyed by its
        // own slide number.
        Iterator iterator = presentation.getLayoutSlides().getPointsIterator();
        try {
            while (iterator.hasNext()) {
                Slide2 s = (Slide2) iterator.next();
                int renumbered = -1;
                for (int i = 0; i < visibleNumbers.size(); i++) {
                    // The Integer is unboxed for the comparison, and the first match wins, so a
                    // repeated number maps to its earliest position.
                    if (visibleNumbers.get_Item(i) == s.getSlideNumber()) {
                        renumbered = i;
                        break;
                    }
                }
                result.addItem(s.getSlideNumber(), renumbered);
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return result;
    }
}
