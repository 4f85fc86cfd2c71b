/*
 * Writes pages of a DjVu document to a stream, either as one raster image or as a multi-page TIFF,
 * GIF, PSD or PDF file. save copies the options, requires MultiPageOptions, selects pages by mode
 * and then dispatches to one writer. Each writer renders every page through a FrameSink into a
 * format-specific target and then calls disposeFrame for that page. save sets the fields image,
 * multipageOptions and outputStream, and every private helper reads them, so the helpers work only
 * inside a save call. Frame size is the options' layer rectangle when it is non-empty, and
 * otherwise each page's own bounds.
 */
package com.belvovio.signature.internal.imaging.multipage;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.Shape2;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageReadException;
import com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu.DjvuImage;
import com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu.DjvuPage;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.GifBlock;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.GifImage;
import com.belvovio.signature.internal.drawing.fileformats.gif.blocks.GifFrame;
import com.belvovio.signature.internal.fileformats.psd.PsdImage;
import com.belvovio.signature.internal.fileformats.psd.layers.PsdLayer;
import com.belvovio.signature.internal.fileformats.tiff.TiffFrame;
import com.belvovio.signature.internal.fileformats.tiff.TiffImage;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.GifOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.MultiPageOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PdfOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PsdOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.c.a.i.internal.bytes.VersionInfo;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.core.base.imaging.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.environment.ResourceKey;
import com.belvovio.signature.internal.core.base.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.base.imaging.internal.environment.TimeSource;
import com.belvovio.signature.internal.support.foundation.DocumentProperties;
import com.belvovio.signature.internal.drawing2.Element2;
import com.belvovio.signature.internal.drawing2.PointElement;
import com.belvovio.signature.internal.drawing2.RasterElement;
import com.belvovio.signature.internal.c.a.i.internal.imageexport.PdfOptionsMapper;
import com.belvovio.signature.internal.core.base.imaging.internal.paint.BezierPoint;
import com.belvovio.signature.internal.core.base.imaging.internal.paint.RenderContext;
import com.belvovio.signature.internal.pattern.PdfSaveOptions2;
import com.belvovio.signature.internal.core.base.imaging.internal.pdf.PdfWriter;
import com.belvovio.signature.internal.core.base.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.watermark.EvaluationWatermark;
import com.belvovio.signature.internal.streams.sources.StreamSource;
import com.belvovio.signature.internal.core.base.imaging.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.ByteStream;

import java.util.Iterator;

public class MultiPageSaver extends EvaluationWatermark {
    private DjvuImage document;
    private ImageOptionsBase image;
    private MultiPageOptions multipageOptions;
    private ByteStream outputStream;
    /**
     * Option types that take the multi-page path. The constructor fills this list and
     * getLayeringMode checks membership in it.
     */
    private ObjectList<ResourceKey> supportedFormats = new ObjectList<ResourceKey>();

    public MultiPageSaver(DjvuImage rasterImage) {
        supportedFormats.addItem(TypeHelper.toType(TiffOptions.class));
        supportedFormats.addItem(TypeHelper.toType(GifOptions.class));
        supportedFormats.addItem(TypeHelper.toType(PsdOptions.class));
        supportedFormats.addItem(TypeHelper.toType(PdfOptions.class));
        this.document = rasterImage;
    }

    public void save(ByteStream stream, ImageOptionsBase options) {
        this.image = options.copy();
        this.multipageOptions = TypeHelper.safeCast(options.getPaletteOptions(), MultiPageOptions.class);
        this.outputStream = stream;
        if (this.multipageOptions == null) {
            // Thrown when the palette options cast to MultiPageOptions yields null, before any
            // page is selected or written.
            throw new ImageReadException("Wrong MultipageOptions specified");
        }

        int layeringMode = this.getLayeringMode();
        DjvuPage[] sourcePages = this.getSourcePages();

        // Both branches use sourcePages[0] or pages[0], so the selection must contain at least one
        // page. Otherwise indexing throws.
        switch (layeringMode) {
            case 0:
                this.saveSingleFrame(sourcePages[0]);
                return;
            case 1: {
                ResourceKey imageOptionsType = ArrayHelper.getType(this.image);
                if (imageOptionsType.matchesType(TypeHelper.toType(TiffOptions.class))) {
                    this.saveAsTiff(sourcePages);
                } else if (imageOptionsType.matchesType(TypeHelper.toType(GifOptions.class))) {
                    this.saveAsGif(sourcePages);
                } else if (imageOptionsType.matchesType(TypeHelper.toType(PsdOptions.class))) {
                    this.saveAsPsd(sourcePages);
                } else {
                    // Any type that reaches this point and is not PDF stops the save with
                    // ImageReadException, and nothing is written.
                    if (!imageOptionsType.matchesType(TypeHelper.toType(PdfOptions.class))) {
                        throw new ImageReadException(StringHelper.format("Format do not support multilayering. Please use another file format(Pdf, Gif, Tiff)", new Object[0]));
                    }

                    this.saveAsPdf(sourcePages);
                }

            }
        }
    }

    // 1 when the target format can hold several pages or layers, 0 otherwise
    private int getLayeringMode() {
        return this.supportedFormats.indexOf(ArrayHelper.getType(this.image)) > -1 ? 1 : 0;
    }

    /**
     * Mode 3 returns every page of the document. Modes 0 and 2 pick pages by the zero-based
     * indices in getPages(), in the given order, so {2, 0} yields the third page and then the
     * first. Any other mode gives an empty array, and an index out of range throws.
     */
    private DjvuPage[] getSourcePages() {
        if (this.multipageOptions.getMode() == 3) {
            return this.document.getPages();
        }
        ObjectList<DjvuPage> sourcePages = new ObjectList<DjvuPage>();
        if (this.multipageOptions.getMode() == 0 || this.multipageOptions.getMode() == 2) {
            for (int i = 0; i < this.multipageOptions.getPages().length; ++i) {
                sourcePages.addItem(this.document.getPages()[this.multipageOptions.getPages()[i]]);
            }
        }

        return sourcePages.toArray(new DjvuPage[0]);
    }

    /**
     * The output stream becomes the target image's source before the image is created. The page's
     * raw chunk data is attached before rendering. close runs in finally even if rendering or
     * saving fails, but disposeFrame runs only after a successful save.
     */
    private void saveSingleFrame(DjvuPage page) {
        Rectangle2 frameSize = this.getFrameSize(page).copy();
        this.image.setSource(new StreamSource(this.outputStream));

        RasterImage3 image = (RasterImage3) RasterImage.create(this.image, frameSize.getWidth(), frameSize.getHeight());
        try {
            image.setRawDataSource(page.getFileChunks().getRawData());
            page.render(frameSize, new FrameSink(image));
            image.saveToSource(outputStream, this.image, Rectangle2.getEmpty());
            this.disposeFrame(page);
        } finally {
            image.close();
        }
    }

    /**
     * Each writer calls this after a page has been rendered and handed to its output, so a page is
     * released only once it is no longer needed.
     */
    private void disposeFrame(DjvuPage frame) {
        DjvuPage.notifyDisposed(frame);
    }

    private void saveAsTiff(DjvuPage[] pages) {
        // The image size comes from the layer rectangle when it is set, and otherwise from the
        // first page.
        int imageWidth = Rectangle2.areNotEqual(this.multipageOptions.getLayers(), Rectangle2.getEmpty()) ? this.multipageOptions.getLayers().getWidth() : pages[0].getWidth();
        int imageHeight = Rectangle2.areNotEqual(this.multipageOptions.getLayers(), Rectangle2.getEmpty()) ? this.multipageOptions.getLayers().getHeight() : pages[0].getHeight();
        image.setSource(new StreamSource(outputStream));
        ObjectList<TiffOptions> tiffOptionsArray = new ObjectList<TiffOptions>();
        try {
            TiffImage tiffImage = (TiffImage) RasterImage.create(image, imageWidth, imageHeight);
            try {
                int i = 0;
                for (DjvuPage frame : pages) {
                    Rectangle2 size = this.getFrameSize(frame);
                    TiffFrame tiffFrame = tiffImage.getActiveFrame();
                    // The first page renders into the frame the image already owns. Each later
                    // page gets a new TiffFrame built from its own TiffOptions copy, and that copy
                    // is tracked for disposal.
                    if (i > 0) {
                        TiffOptions options = new TiffOptions((TiffOptions) this.image);
                        tiffOptionsArray.addItem(options);
                        tiffFrame = new TiffFrame(options, size.getWidth(), size.getHeight());
                    }
                    FrameSink sink = new FrameSink(tiffFrame);
                    frame.render(tiffFrame.getBounds(), sink);
                    // Only the newly created frames are added, because the active frame is already
                    // part of the image.
                    if (i > 0) {
                        tiffImage.addFrame(tiffFrame);
                    }
                    this.disposeFrame(frame);
                    ++i;
                }
                tiffImage.save();
            } finally {
                tiffImage.close();
            }
        } finally {
            // The per-frame option copies are disposed after the image is closed, even when
            // rendering or saving threw. The enumerator is disposed too if it is Disposable.
            Iterator<TiffOptions> tiffOptionsEnumerator = tiffOptionsArray.getEnumerator();
            try {
                while (tiffOptionsEnumerator.hasNext()) {
                    TiffOptions op = tiffOptionsEnumerator.next();
                    op.dispose();
                }

            } finally {
                if (TypeHelper.isInstance(tiffOptionsEnumerator, Disposable.class)) {
                    Disposable d = (Disposable) (tiffOptionsEnumerator);
                    d.dispose();
                }
            }
            this.image.setResources((Shape2) null);
        }
    }

    private void saveAsGif(DjvuPage[] pages) {
        int imageWidth = Rectangle2.areNotEqual(this.multipageOptions.getLayers(), Rectangle2.getEmpty()) ? this.multipageOptions.getLayers().getWidth() : pages[0].getWidth();
        int imageHeight = Rectangle2.areNotEqual(this.multipageOptions.getLayers(), Rectangle2.getEmpty()) ? this.multipageOptions.getLayers().getHeight() : pages[0].getHeight();
        this.image.setSource(new StreamSource(this.outputStream));

        GifImage gifImage = (GifImage) RasterImage.create((ImageOptionsBase) image, imageWidth, imageHeight);
        try {
            for (DjvuPage frame : pages) {
                Rectangle2 size = this.getFrameSize(frame).copy();
                // GIF dimensions are 16-bit fields, so width and height are masked to their low 16
                // bits. For example, 70000 & 0xFFFF = 4464.
                GifFrame gifFrame = new GifFrame(size.getWidth() & '\uffff', size.getHeight() & '\uffff');
                try {
                    gifFrame.setGifFrameBitsPerPixel((byte) 8);
                    FrameSink sink = new FrameSink( gifFrame);
                    frame.render(size, sink);
                    gifImage.addBlock(gifFrame);
                } catch (RuntimeException exception) {
                    // A frame that failed to render or to be added is disposed here, because it is
                    // not yet owned by the image. The exception is then rethrown.
                    gifFrame.dispose();
                    throw exception;
                }
                this.disposeFrame(frame);
            }
            // the image is created with an initial block that is not one of the pages
            GifBlock gifBlock = gifImage.getBlocks()[0];
            try {
                gifImage.removeBlock(gifBlock);
            } finally {
                // The removed initial block is disposed even if removeBlock throws.
                TypeHelper.safeCast(gifBlock, Disposable.class).dispose();
            }
            gifImage.save();
        } finally {
            if (gifImage != null) {
                gifImage.close();
            }
        }
    }

    /**
     * Names default to each page's page number, or are taken from the supplied layer names by page
     * position. Supplied names therefore need at least pages.length entries. Pages are rendered
     * from last to first and stored in reverse, so with pages [A, B, C] the result is layers = [C,
     * B, A]. The PSD canvas takes its size from layers[0], which is the last selected page.
     */
    private void saveAsPsd(DjvuPage[] pages) {
        ObjectList<String> names = new ObjectList<String>();
        if ((this.multipageOptions.getOutputLayersNames() == null) || (this.multipageOptions.getOutputLayersNames().length <= 0)) {
            for (int i = 0; i < pages.length; ++i) {
                names.addItem(NumberFormatter.format(pages[i].getPageNumber()));
            }
        } else {
            names = new ObjectList<String>(ArrayFactory.asList(this.multipageOptions.getOutputLayersNames()));
        }

        PsdLayer[] layers = new PsdLayer[pages.length];
        boolean isCreated = false;

        try {
            image.setSource(new StreamSource(this.outputStream));
            for (int i = pages.length - 1; i >= 0; --i) {
                Rectangle2 frameSize = this.getFrameSize(pages[i]).copy();
                PsdLayer layer = new PsdLayer();

                // layerPending stays true until the layer is stored in the array, so a layer that
                // fails partway is disposed here and is not left half-built.
                boolean layerPending = false;
                try {
                    layerPending = true;
                    layer.setTop(0);
                    layer.setLeft(0);
                    layer.setBottom(frameSize.getHeight());
                    layer.setRight(frameSize.getWidth());
                    FrameSink sink = new FrameSink(layer);
                    pages[i].render(frameSize, sink);
                    layer.setClipping((byte) 0);
                    String name = names.get_Item(i);
                    layer.setNameRaw(name);
                    layer.setOpacity((byte) 255);
                    layer.copyDataToAuxiliary();
                    layers[layers.length - 1 - i] = layer;
                    layerPending = false;
                } finally {
                    if (layerPending) {
                        layer.dispose();
                    }
                }
                this.disposeFrame(pages[i]);
            }
            PsdImage psdImage = (PsdImage) RasterImage.create(this.image, layers[0].getBounds().getWidth(),
                    layers[0].getBounds().getHeight());
            try {
                psdImage.setImageResources(layers);
                psdImage.save();
            } finally {
                psdImage.close();
            }
            isCreated = true;
        } finally {
            // On any failure, every stored layer that is not yet disposed is disposed. After a
            // successful save, the layers are left to the saved image.
            if (!isCreated) {
                for (PsdLayer t : layers) {
                    if ((t != null) && (!t.getDisposed())) {
                        t.dispose();
                    }
                }
            }
        }
    }

    private Rectangle2 getFrameSize(DjvuPage frame) {
        // When the layer rectangle is set, every page gets that same rectangle object. Callers
        // that call copy() then work on their own instance.
        return Rectangle2.areNotEqual(this.multipageOptions.getLayers(), Rectangle2.getEmpty()) ? this.multipageOptions.getLayers() : frame.getBounds();
    }

    /**
     * Each page becomes one PDF page built by renderFrame. Document info is filled from the
     * options' PdfInfo and the current time only after all pages are added, just before the writer
     * saves.
     */
    private void saveAsPdf(DjvuPage[] pages) {
        PdfOptions pdfOptions = (PdfOptions) this.image;
        PdfSaveOptions2 saveops = PdfOptionsMapper.toPdfOptions(pdfOptions);
        PdfWriter pdfhelper = new PdfWriter(this.outputStream, saveops);
        for (DjvuPage frame : pages) {
            PointElement pointElement = this.renderFrame(frame, this.getFrameSize(frame));
            pdfhelper.addPage((Element2) pointElement);
            this.disposeFrame(frame);
        }

        DocumentProperties t = pdfhelper.getDocument().getInfo();
        t.setManager("Example Corp");
        t.copyModifiedTimeTo(TimeSource.now());
        t.setTitle(StringHelper.concat(new String[]{"Aspose.Imaging for Java", " ", VersionInfo.version}));
        t.setCompany(pdfOptions.getPdfInfo().getAuthor());
        t.setCategory(pdfOptions.getPdfInfo().getKeywords());
        t.setAuthor(pdfOptions.getPdfInfo().getSubject());
        t.setSubject(pdfOptions.getPdfInfo().getTitle());
        pdfhelper.save();
    }

    /**
     * The raster container and the page element take the page's own width and height, while
     * rendering covers frameSize. When a layer rectangle is set, the two sizes can differ.
     */
    private PointElement renderFrame(DjvuPage frame, Rectangle2 frameSize) {
        RasterElement rasterElement = new RasterElement(BezierPoint.DEFAULT.getValue(), new RenderContext(frame.getWidth(), frame.getHeight()));
        FrameSink sink = new FrameSink(rasterElement);
        frame.render(frameSize, sink);

        PointElement pointElement = new PointElement(frame.getWidth(), frame.getHeight());
        pointElement.addElement(rasterElement);
        return pointElement;
    }
}
