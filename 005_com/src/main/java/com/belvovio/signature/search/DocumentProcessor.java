/*
 * Detects a stream's format from a checksum, opens it with one of five loaders, and runs a
 * callback against the open document to describe it, render one page to bytes, or measure one
 * page. Each public single-document method computes the checksum, maps it through FormatIds and
 * FormatDetector to an integer type code, and switches to the matching private loader. It passes
 * an anonymous LoadCallback whose Object result the caller casts back. Codes 1 to 5 are handled;
 * any other code leaves the result at its default. The loaders add the stream's size in megabytes
 * to a running total in LoadOptions, and loadCells, loadDrawing, loadPdf and loadTiff dispose the
 * document in a finally block once the callback returns. The exportImages overloads take an
 * already open document instead, render the listed pages, and hand the images to
 * ImagePageExporter.
 */
package com.belvovio.signature.search;

import com.aspose.pdf.U;
import com.aspose.pdf.cG;
import com.aspose.pdf.ch;
import com.belvovio.signature.domain.DocumentDescription;
import com.belvovio.signature.domain.FileDescription;
import com.belvovio.signature.domain.PageDescription;
import com.belvovio.signature.domain.PathUtils;
import com.belvovio.signature.domain.PositionInCellsDocument;
import com.belvovio.signature.domain.drawing.ImagePageExporter;
import com.belvovio.signature.domain.drawing.ImageSignature;
import com.belvovio.signature.domain.drawing.StreamUtils;
import com.belvovio.signature.internal.components.common.formats.domain.FormatDetector;
import com.belvovio.signature.internal.components.common.formats.domain.FormatIds;
import com.belvovio.signature.internal.components.engines.cells.CellsLoadOptions;
import com.belvovio.signature.internal.biff.records.Host;
import com.belvovio.signature.internal.biff.records.LayoutOptions;
import com.belvovio.signature.internal.biff.records.RenderContext2;
import com.belvovio.signature.internal.biff.records.RenderSettings;
import com.belvovio.signature.internal.components.engines.cells.SheetRenderer;
import com.belvovio.signature.internal.components.engines.imaging.Image;
import com.belvovio.signature.internal.fileformats.tiff.TiffFrame;
import com.belvovio.signature.internal.fileformats.tiff.TiffImage;
import com.belvovio.signature.internal.components.engines.ms.lang.Assignment;
import com.belvovio.signature.internal.components.engines.ms.lang.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.AbstractBaseObject;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.c.a.ms.convert.DateTime;
import com.belvovio.signature.internal.components.engines.ms.system.Disposable;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.components.engines.ms.system.collections.generic.ArrayList2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Bitmap;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Color2;
import com.belvovio.signature.internal.components.engines.ms.system.drawing.RasterImage;
import com.belvovio.signature.internal.c.a.ms.a.drawing.RenderContext;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Size;
import com.belvovio.signature.internal.c.a.ms.a.drawing.SizeF;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.ImageFormat;
import com.belvovio.signature.internal.components.engines.ms.system.io.DataStream;
import com.belvovio.signature.internal.components.engines.ms.system.io.DisposableStream;
import com.belvovio.signature.internal.chart.layout.Presentation2;
import com.belvovio.signature.internal.chart.layout.Slide2;
import com.belvovio.signature.internal.components.engines.slides.SlidesLoadOptions;
import com.belvovio.signature.internal.fields.Document2;
import com.belvovio.signature.internal.fields.ImageSaveOptions;
import com.belvovio.signature.internal.fields.LoadOptions2;
import com.belvovio.signature.options.loadoptions.LoadOptions;
import com.belvovio.signature.options.saveoptions.ExportImageSaveOptions;

import java.awt.Dimension;
import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Every member is static and the class keeps no instance state, but each successful load calls the
 * static LoadOptions.addTotalMegabytes, so calls here add to that shared running total.
 */
public class DocumentProcessor {

    /**
     * Holds 26 lowercase extensions without leading dots, built once when the class is
     * initialised.
     */
    private static final Assignment supportedExtensions = new Assignment("pdf", "doc", "docx", "rtf", "docm", "dotm",
            "dotx", "odt", "ott",
            "xls", "csv", "xlsx", "xlsm", "xlsb", "ods", "ots",
            "ppt", "pps", "pptx", "ppsx", "odp", "otp", "potx", "potm", "pptm", "ppsm");

    /**
     * Function resizeImage to convert and resize Image to Bitmap.
     *
     * @param srcImage the src image.
     * @param targetWidth  the target width.
     * @return RasterImage
     */
    private static RasterImage resizeImage(BufferedImage srcImage, final int targetWidth) {
        // Keeps the source aspect ratio as height = targetWidth / srcWidth * srcHeight, computed
        // in double before conversion. For example, a 1600 x 1200 source resized to width 800
        // gives 800 / 1600 * 1200 = 600. The cast to double avoids integer division, which would
        // give 0 for any target narrower than the source.
        final int targetHeight = TypeConverter.castToInt32((double) targetWidth / srcImage.getWidth() * srcImage.getHeight(), 14);
        // The destination bitmap is created at the computed size, so the scaled image drawn below
        // fills it exactly.
        Bitmap image = new Bitmap(targetWidth, targetHeight, 2498570);
        RenderContext context = RenderContext.create(image);
        try {
            context.setBrush(Color2.getKnownColor164());
            context.setInterpolationMode(7);
            // Draws the whole source scaled into the rectangle from (0, 0) to targetWidth x
            // targetHeight. A target wider than the source therefore upscales it.
            context.drawImageRect(Bitmap.fromNativeImage(srcImage), 0, 0, targetWidth, targetHeight);
        } finally {
            // The context is released even if drawing throws. The bitmap itself is returned
            // undisposed, so the caller owns it and must dispose it, as getPageImage does.
            if (context != null)
                context.dispose();
        }
        return image;
    }

    /**
     * Reads information about document
     *
     * @param originalFileStream the original file stream.
     * @param originalFile       the original file.
     * @param password           document password
     * @param guid               the Guid of document.
     */
    public static DocumentDescription describeDocument(DataStream originalFileStream,
                                                       FileDescription originalFile,
                                                       final String password,
                                                       final String guid) throws Exception {
        // Stays null when the type code is not 1 to 5; the method then returns null and none of
        // the metadata below is applied.
        DocumentDescription documentDescription = null;
        // The checksum, derived from the stream and the password, is the only input used for
        // format detection here, both for the type code and for the format string.
        long checksum = StreamUtils.calculateChecksum(originalFileStream, password);
        // FormatIds.identify turns the checksum into a format string, and FormatDetector maps that
        // string to the integer code the switch dispatches on.
        int documentType = new FormatDetector().detectType(FormatIds.identify(checksum));
        String fileFormat = FormatIds.identify(checksum);
        // The caller's extension wins when present. A null originalFile or an empty extension
        // falls back to the detected format string, in which case extension equals fileFormat.
        String extension = (originalFile != null && !Strings.isNullOrEmpty(originalFile.getExtension()))
                ? originalFile.getExtension()
                : FormatIds.identify(checksum);
        switch (documentType) {
            case 1:
                // Type 1 adds one page entry per page of the loaded Document2, sized from each
                // page's size in points.
                documentDescription = (DocumentDescription) loadSlides(originalFileStream, password, new LoadCallback<Document2>() {
                    @Override
                    public Object invoke(Document2 data) throws Exception {
                        // The description is created with the page count first, and the loop bound
                        // is read back from it, so addPage receives indices 0 through count - 1.
                        final DocumentDescription documentDescription = new DocumentDescription(guid, data.getPageCount());
                        for (int i = 0; i < documentDescription.getPageCount(); i++) {
                            Point2D.Float pageSize = data.getPage(i).getSizeInPoints();
                            SizeF size = new SizeF((float) pageSize.getX(), (float) pageSize.getY());
                            // Width and height go through castToInt32. The index i is zero-based
                            // here, while the other public methods take 1-based page numbers.
                            documentDescription.addPage(TypeConverter.castToInt32(size.getWidth(), 13), TypeConverter.castToInt32(size.getHeight(), 13), i);
                        }
                        // Dates are copied only when built-in properties exist; otherwise they
                        // stay unset and are filled from originalFile after the switch.
                        if (data.getBuiltInProperties() != null) {
                            documentDescription.setDateCreated(data.getBuiltInProperties().getCreatedTime());
                            documentDescription.setDateModified(data.getBuiltInProperties().getLastSavedTime());
                        }
                        return documentDescription;
                    }
                });
                break;
            case 2:
                documentDescription = (DocumentDescription) loadPdf(originalFileStream, password, new LoadCallback<U>() {
                    @Override
                    public Object invoke(U data) {
                        // The count comes from the page collection before the cap below can lower
                        // it to 4.
                        int pageCount = data.qp().size();
                        // if this product is not licensed and document pages count is greater than 4 pages
                        // show only first 4 pages
                        if (!U.isLicensed() && pageCount > 4) {
                            pageCount = 4;
                        }
                        final DocumentDescription documentDescription = new DocumentDescription(guid, pageCount);
                        for (int i = 0; i < documentDescription.getPageCount(); i++) {
                            // The lookup uses i + 1 while the stored index stays i, so the first
                            // page is looked up as 1 and recorded as 0.
                            ch objPage = data.qp().bu(i + 1);
                            // The int casts truncate the dimensions; for example, a width of 612.9
                            // is stored as 612.
                            documentDescription.addPage((int) objPage.rb().getWidth(), (int) objPage.rb().getHeight(), i);
                        }
                        // Dates are copied only when this object is non-null; otherwise the file
                        // timestamps are used later.
                        if (data.qt() != null) {
                            documentDescription.setDateCreated(data.qt().getCreationDate());
                            documentDescription.setDateModified(data.qt().tY());
                        }
                        return documentDescription;
                    }
                });
                break;
            case 3:
                // Type 3 gives every page the presentation's single slide size, converted to int
                // once outside the loop.
                documentDescription = (DocumentDescription) loadDrawing(originalFileStream, password, new LoadCallback<Presentation2>() {
                    @Override
                    public Object invoke(Presentation2 data) {
                        // The page count is the number of layout slides, and each one receives the
                        // same width and height.
                        final DocumentDescription documentDescription = new DocumentDescription(guid, data.getLayoutSlides().size());
                        final double pageWidth = data.getSlideSize().getSize().getWidth();
                        final double pageHeight = data.getSlideSize().getSize().getHeight();
                        final int pageWidthInt = TypeConverter.castToInt32((float) pageWidth, 13);
                        final int pageHeightInt = TypeConverter.castToInt32((float) pageHeight, 13);
                        for (int i = 0; i < documentDescription.getPageCount(); i++) {
                            documentDescription.addPage(pageWidthInt, pageHeightInt, i);
                        }
                        // Dates come from getImages() only when it is non-null.
                        if (data.getImages() != null) {
                            documentDescription.setDateCreated(data.getImages().getCreatedTime());
                            documentDescription.setDateModified(data.getImages().getLastSavedTime());
                        }
                        return documentDescription;
                    }
                });
                break;
            case 4:
                // Type 4 treats each sheet as one page. Because one page per sheet is on, the
                // first rendered page's size stands for the whole sheet.
                documentDescription = (DocumentDescription) loadCells(originalFileStream, password, new LoadCallback<RenderContext2>() {
                    @Override
                    public Object invoke(RenderContext2 data) throws Exception {
                        // The page count is the sheet count, but pageDescriptionArr only receives
                        // sheets that render to at least one page, so the final page list can be
                        // shorter than getPageCount().
                        final DocumentDescription documentDescription = new DocumentDescription(guid, data.getSheets().getCount());
                        ArrayList2<PageDescription> pageDescriptionArr = new ArrayList2<PageDescription>();
                        for (int i = 0; i < documentDescription.getPageCount(); i++) {
                            Host sheet = data.getSheets().getSheet(i);

                            RenderSettings settings = new RenderSettings();
                            settings.setLayout(LayoutOptions.defaultLayout());
                            // Forces each sheet onto one page, so page 0 below covers the sheet's
                            // full extent.
                            settings.setOnePagePerSheet(true);

                            SheetRenderer renderer = new SheetRenderer(sheet, settings);
                            if (renderer.getPageCount() > 0) {
                                float[] size = renderer.getPageSize(0);

                                // Float sizes are truncated to int, so 840.7 becomes 840.
                                int width = (int) size[0];
                                int height = (int) size[1];

                                PageDescription pd = new PageDescription();
                                pd.setWidth(width);
                                pd.setHeight(height);
                                pd.setPageNumber(i);

                                // Tracks the tallest sheet and its width. Heights 300, 500 and 400
                                // leave maxPageHeight at 500 with the second sheet's width. Ties
                                // keep the earlier sheet because the test is strictly greater, and
                                // the == 0 test makes the first rendered sheet always set it.
                                if (documentDescription.getMaxPageHeight() == 0 || height > documentDescription.getMaxPageHeight()) {
                                    documentDescription.setMaxPageHeight(height);
                                    documentDescription.setWidthForMaxHeight(width);
                                }

                                pageDescriptionArr.addItem(pd);
                            }
                        }

                        // The page list is replaced in one step instead of through addPage, so it
                        // holds only rendered sheets, and their page numbers can have gaps where
                        // sheets were skipped.
                        documentDescription.setPageList(ArrayConverter.toList(pageDescriptionArr.toArray(new PageDescription[0])));
                        if (data.getDocumentProperties() != null) {
                            // toDate is called on both timestamps whenever the properties object
                            // is non-null.
                            documentDescription.setDateCreated(data.getDocumentProperties().getCreated().toDate());
                            documentDescription.setDateModified(data.getDocumentProperties().getModified().toDate());
                        }
                        return documentDescription;
                    }
                });
                break;
            case 5:
                // Type 5 opens an image without any password. A TIFF yields one page per frame;
                // any other image yields one page at its own size.
                documentDescription = (DocumentDescription) loadTiff(originalFileStream, new LoadCallback<Image>() {
                    @Override
                    public Object invoke(Image data) {
                        // A null conversion result selects the single-page branch below.
                        TiffImage multipage = TypeConverter.as(data, TiffImage.class);
                        DocumentDescription documentDescription;
                        if (multipage != null) {
                            documentDescription = new DocumentDescription(guid, multipage.getFrames().length);
                            // A separate counter is kept because the for-each loop has no index;
                            // frame order gives page order starting at 0.
                            int i = 0;
                            for (TiffFrame tp : multipage.getFrames()) {
                                documentDescription.addPage(tp.getWidth(), tp.getHeight(), i);
                                i++;
                            }
                        } else {
                            documentDescription = new DocumentDescription(guid, 1);
                            documentDescription.addPage(data.getWidth(), data.getHeight(), 0);
                        }
                        return documentDescription;
                    }
                });
                break;
            default:
                break;
        }
        // Common metadata is applied only when one of the branches produced a description.
        if (documentDescription != null) {
            documentDescription.setPassword(password);
            documentDescription.setFileFormat(fileFormat);
            documentDescription.setExtension(extension);
            // The size is the stream length, not the megabyte figure the loader added to
            // LoadOptions.
            if (originalFileStream != null)
                documentDescription.setSize(originalFileStream.getLength());
            if (originalFile != null) {
                // DateTime.MIN_VALUE marks a date the document did not supply. Only then is the
                // file's raw timestamp used, so document metadata takes precedence over the file's
                // own times.
                if (DateTime.isEqual(documentDescription.getDateCreatedRaw(), DateTime.MIN_VALUE))
                    documentDescription.setDateCreatedRaw(originalFile.getCreatedRaw());
                if (DateTime.isEqual(documentDescription.getDateModifiedRaw(), DateTime.MIN_VALUE))
                    documentDescription.setDateModifiedRaw(originalFile.getLastModifiedRaw());
            }
        }
        return documentDescription;
    }

    /// <summary>
    /// Returns byte array of requested image.
    /// </summary>
    /// <param name="originalFileStream">File stream object.</param>
    /// <param name="password">Document password</param>
    /// <param name="width">Image's width.</param>
    /// <param name="quality">Image's quality.</param>
    /// <param name="pageNumber">Page number.</param>        
    public static byte[] getPageImage(DataStream originalFileStream, final String password,
                                      final Integer width,
                                      final Integer quality, final int pageNumber) throws Exception {
        // Null is returned when the type code is not 1 to 5, or when a branch finds the requested
        // page past the last page.
        byte[] retVal = null;
        long checksum = StreamUtils.calculateChecksum(originalFileStream, password);
        int documentType = new FormatDetector().detectType(FormatIds.identify(checksum));
        switch (documentType) {
            case 1:
                retVal = (byte[]) loadSlides(originalFileStream, password, new LoadCallback<Document2>() {
                    @Override
                    public Object invoke(Document2 data) throws Exception {
                        byte[] pageImage = null;

                        int pagesCount = data.getPageCount();
                        // pageNumber is 1-based: with 5 pages, 5 renders and 6 returns null.
                        if (pageNumber <= pagesCount) {
                            DisposableStream ms = new DisposableStream();
                            try {
                                // Only the page at index pageNumber - 1 is written, because the
                                // page count is 1. The constructor argument is passed through as
                                // given.
                                ImageSaveOptions options = new ImageSaveOptions(104);
                                options.setPageIndex(pageNumber - 1);
                                options.setPageCount(1);
                                // A null quality falls back to 90. In this branch any other value,
                                // including 0, is passed unchanged.
                                options.setJpegQuality((quality == null) ? 90 : quality);

                                // The image is written to an in-memory stream, and its bytes are
                                // copied out before the stream is disposed in finally.
                                data.save(ms.toOutputStream(), options);
                                pageImage = ms.toArray();
                            } finally {
                                if (ms != null)
                                    ms.dispose();
                            }
                        }
                        return pageImage;
                    }
                });
                break;
            case 2:
                retVal = (byte[]) loadPdf(originalFileStream, password, new LoadCallback<U>() {
                    @Override
                    public Object invoke(U data) {
                        byte[] pageImage = null;

                        // Create an instance of JPEG image device class
                        com.aspose.pdf.a.c jpgDevice = new com.aspose.pdf.a.c((quality == null || quality == 0) ? 90 : quality);
                        int pagesCount = data.qp().size();
                        // Unlike the other branches, pageNumber is passed to the page lookup
                        // unchanged rather than minus 1.
                        if (pageNumber <= pagesCount) {
                            DisposableStream ms = new DisposableStream();
                            try {
                                jpgDevice.a(data.qp().bu(pageNumber), ms.toOutputStream());
                                pageImage = ms.toArray();
                            } finally {
                                if (ms != null)
                                    ms.dispose();
                            }
                        }
                        return pageImage;
                    }
                });
                break;
            case 3:
                retVal = (byte[]) loadDrawing(originalFileStream, password, new LoadCallback<Presentation2>() {
                    @Override
                    public Object invoke(Presentation2 data) {
                        byte[] pageImage = null;
                        int pagesCount = data.getLayoutSlides().size();
                        if (pageNumber <= pagesCount) {
                            // Slides are indexed from 0, hence pageNumber - 1.
                            Slide2 curSlide = data.getLayoutSlides().getSlide(pageNumber - 1);
                            Dimension2D size = data.getSlideSize().getSize();
                            // The thumbnail is requested at the slide size truncated to int, then
                            // rescaled by resizeImage.
                            BufferedImage image = curSlide.getThumbnail(new Dimension((int) size.getWidth(), (int) size.getHeight()));
                            // The nested finally blocks release the stream, then the bitmap, then
                            // the thumbnail, in reverse order of creation, each even if an inner
                            // step throws.
                            try {
                                // A null width keeps the thumbnail's own width, giving a same-size
                                // copy; otherwise the height follows the aspect ratio.
                                RasterImage bmp = DocumentProcessor.resizeImage(image, (width == null) ? image.getWidth() : width);
                                try {
                                    DisposableStream ms = new DisposableStream();
                                    try {
                                        bmp.saveAs(ms, ImageFormat.jpeg());
                                        pageImage = ms.toArray();
                                    } finally {
                                        if (ms != null)
                                            ms.dispose();
                                    }
                                } finally {
                                    if (bmp != null)
                                        bmp.dispose();
                                }
                            } finally {
                                // The thumbnail is disposed only if the runtime object also
                                // implements Disposable.
                                if (image instanceof Disposable)
                                    ((Disposable) image).dispose();
                            }
                        }
                        return pageImage;
                    }
                });
                break;
            case 4:
                retVal = (byte[]) loadCells(originalFileStream, password, new LoadCallback<RenderContext2>() {
                    @Override
                    public Object invoke(RenderContext2 data) throws Exception {
                        byte[] pageImage = null;
                        int pagesCount = data.getSheets().getCount();
                        if (pageNumber <= pagesCount) {
                            Host sheet = data.getSheets().getSheet(pageNumber - 1);

                            RenderSettings settings = new RenderSettings();
                            settings.setLayout(LayoutOptions.defaultLayout());
                            // With one page per sheet, page 0 rendered below is the whole sheet.
                            settings.setOnePagePerSheet(true);

                            SheetRenderer renderer = new SheetRenderer(sheet, settings);

                            Bitmap bmp = null;
                            try {
                                DisposableStream ms = new DisposableStream();
                                // The sheet is rendered into ms in the renderer's own output
                                // format, then decoded into a Bitmap and re-encoded as JPEG.
                                renderer.toImage(0, ms.toOutputStream());
                                try {
                                    bmp = new Bitmap(ms);
                                    DisposableStream jpegStream = new DisposableStream();
                                    try {
                                        bmp.saveAs(jpegStream, ImageFormat.jpeg());
                                        pageImage = jpegStream.toArray();
                                    } finally {
                                        // The JPEG stream is disposed after its bytes are copied,
                                        // then ms, then the bitmap in the outer finally.
                                        jpegStream.dispose();
                                    }
                                } finally {
                                    ms.dispose();
                                }
                            } finally {
                                if (bmp != null)
                                    bmp.dispose();
                            }
                        }
                        return pageImage;
                    }
                });
                break;
            case 5:
                // TypeConverter.cast turns the Object callback result into a byte array.
                retVal = TypeConverter.cast(loadTiff(originalFileStream, new LoadCallback<Image>() {
                    @Override
                    public Object invoke(Image data) {
                        DataStream ms = ImageSignature.renderPage(data, pageNumber);

                        // Rewinding to 0 makes readAllBytes start from the first byte of the
                        // rendered page.
                        if (ms.getPosition() != 0)
                            ms.setPosition(0);
                        return StreamUtils.readAllBytes(ms);
                    }
                }), byte[].class);
                break;
            default:
                break;
        }
        return retVal;
    }

    /// <summary>
    /// Returns the page size of PageNumber page 
    /// </summary>
    /// <param name="originalFileStream">File stream object.</param>
    /// <param name="password">Document password</param>
    /// <param name="pageNumber">Page number.</param>
    /// <param name="startXPercent">Start point X coordinate percent</param>
    /// <param name="startYPercent">Start point Y coordinate percent</param>
    /// <param name="position">Returns the position in cells.</param>
    public static Size getPageSizeInCells(DataStream originalFileStream, final String password,
                                          final int pageNumber,
                                          final double startXPercent,
                                          final double startYPercent,
                                          final PositionInCellsDocument position) throws Exception {
        // The 0 x 0 default is returned when the type code is not 1 to 5.
        Size pageSize = new Size(0, 0);
        long checksum = StreamUtils.calculateChecksum(originalFileStream, password);
        int documentType = new FormatDetector().detectType(FormatIds.identify(checksum));
        switch (documentType) {
            case 1:
                pageSize = (Size) loadSlides(originalFileStream, password, new LoadCallback<Document2>() {
                    @Override
                    public Object invoke(Document2 data) throws Exception {
                        // clone gives a separate Point2D.Float, so the result is built from a copy
                        // of the page's size object.
                        Point2D.Float pageInchSize = (Point2D.Float) data.getPage(pageNumber - 1).getSizeInPoints().clone();
                        SizeF slideSize = new SizeF((float) pageInchSize.getX(), (float) pageInchSize.getY());
                        return new Size(
                                TypeConverter.castToInt32(Float.valueOf(slideSize.getWidth()), 13),
                                TypeConverter.castToInt32(Float.valueOf(slideSize.getHeight()), 13));
                    }
                });
                break;
            case 2:
                pageSize = (Size) loadPdf(originalFileStream, password, new LoadCallback<U>() {
                    @Override
                    public Object invoke(U data) {
                        // The page lookup takes pageNumber unchanged, and both dimensions are
                        // truncated to int.
                        cG rect = data.qp().bu(pageNumber).rb();
                        return new Size((int) rect.getWidth(), (int) rect.getHeight());
                    }
                });
                break;
            case 3:
                pageSize = (Size) loadDrawing(originalFileStream, password, new LoadCallback<Presentation2>() {
                    @Override
                    public Object invoke(Presentation2 data) {
                        // All slides share one size, so pageNumber plays no part in this branch.
                        Dimension2D pageInchSize = data.getSlideSize().getSize();
                        SizeF slideSize = new SizeF((float) pageInchSize.getWidth(), (float) pageInchSize.getHeight());
                        return new Size(
                                TypeConverter.castToInt32(Float.valueOf(slideSize.getWidth()), 13),
                                TypeConverter.castToInt32(Float.valueOf(slideSize.getHeight()), 13));
                    }
                });
                break;
            case 4:
                pageSize = (Size) loadCells(originalFileStream, password, new LoadCallback<RenderContext2>() {
                    @Override
                    public Object invoke(RenderContext2 data) throws Exception {
                        // The sheet index is pageNumber - 1. The position argument is written only
                        // in this branch.
                        Host sheet = data.getSheets().getSheet(pageNumber - 1);

                        RenderSettings settings = new RenderSettings();
                        settings.setLayout(LayoutOptions.defaultLayout());
                        settings.setOnePagePerSheet(true);

                        // The finder is put into the settings before the renderer is built from
                        // them, so rendering uses it.
                        NearestCellFinder cellFinder = new NearestCellFinder();
                        settings.setCellFinder(cellFinder);

                        SheetRenderer renderer = new SheetRenderer(sheet, settings);

                        // Stays at its default when the sheet renders no pages, and position is
                        // then left unchanged.
                        Size result = new Size();
                        if (renderer.getPageCount() > 0) {
                            float[] size = renderer.getPageSize(0);

                            result = new Size((int) size[0], (int) size[1]);

                            // The origin is the start point scaled to the page size. A 600 x 800
                            // sheet with startXPercent 0.25 and startYPercent 0.5 gives origin
                            // (150, 400), so the percents are fractions of 1.
                            cellFinder.setOrigin(TypeConverter.castToInt32(size[0] * startXPercent, 14),
                                    TypeConverter.castToInt32(size[1] * startYPercent, 14));

                            // rendering the page lets the cell finder locate the cell at the origin
                            DisposableStream ms = new DisposableStream();
                            try {
                                // The rendered bytes are discarded; the stream exists only because
                                // toImage needs an output target.
                                renderer.toImage(0, ms.toOutputStream());
                            } finally {
                                if (ms != null)
                                    ms.dispose();
                            }

                            // Column and row are copied into the caller's position object, so
                            // position must be non-null whenever this branch renders a page.
                            position.setColumnNumber(cellFinder.getColumn());
                            position.setRowNumber(cellFinder.getRow());
                        }
                        return result;
                    }
                });
                break;
            case 5:
                // unboxing converts the Object callback result to Size.
                pageSize = TypeConverter.unboxing(loadTiff(originalFileStream, new LoadCallback<Image>() {
                    @Override
                    public Object invoke(Image data) {
                        // Page selection and sizing are left to ImageSignature, with pageNumber
                        // passed unchanged.
                        Size s = ImageSignature.getPageSize(data, pageNumber);
                        return s;
                    }
                }), Size.class);
                break;
            default:
                break;
        }
        return pageSize;
    }

    /**
     * Opens a spreadsheet, with CellsLoadOptions only when a password is given, runs the callback,
     * and disposes the document in finally even if the callback throws.
     */
    private static Object loadCells(DataStream originalFileStream, String password, LoadCallback<RenderContext2> callback) throws Exception {
        RenderContext2 cellDocument = null;
        try {
            // The size is read before opening, but the total is increased only after the
            // constructor succeeds, so a stream that fails to open adds nothing.
            final double megabytesToAdd = PathUtils.getSizeInMegabytes(originalFileStream);
            if (Strings.isNullOrEmpty(password)) {
                cellDocument = new RenderContext2(originalFileStream.toInputStream());
            } else {
                CellsLoadOptions loadOptions = new CellsLoadOptions();
                loadOptions.setPassword(password);

                cellDocument = new RenderContext2(originalFileStream.toInputStream(), loadOptions);
            }
            LoadOptions.addTotalMegabytes(megabytesToAdd);
            // The callback runs while the document is open. Its result must not depend on the
            // document afterwards, since the finally block disposes it.
            return callback.invoke(cellDocument);
        } finally {
            if (cellDocument != null)
                cellDocument.dispose();
        }
    }

    /**
     * A null or empty password opens the stream directly; otherwise the password goes through
     * LoadOptions2.
     */
    private static Object loadSlides(DataStream originalFileStream, String password, LoadCallback<Document2> callback) throws Exception {
        final double megabytesToAdd = PathUtils.getSizeInMegabytes(originalFileStream);
        Document2 slideDocument;
        if (Strings.isNullOrEmpty(password)) {
            slideDocument = new Document2(originalFileStream.toInputStream());
        } else {
            LoadOptions2 loadOptions = new LoadOptions2();
            loadOptions.setPassword(password);

            slideDocument = new Document2(originalFileStream.toInputStream(), loadOptions);
        }
        // As in the other loaders, the megabytes are counted only after the document has been
        // constructed.
        LoadOptions.addTotalMegabytes(megabytesToAdd);
        return callback.invoke(slideDocument);
    }

    /**
     * Same open, count, invoke and dispose sequence as loadCells, using SlidesLoadOptions for a
     * password and disposing the presentation in finally.
     */
    private static Object loadDrawing(DataStream originalFileStream, String password, LoadCallback<Presentation2> callback) throws Exception {
        Presentation2 slidesDocument = null;
        try {
            final double megabytesToAdd = PathUtils.getSizeInMegabytes(originalFileStream);
            if (Strings.isNullOrEmpty(password)) {
                slidesDocument = new Presentation2(originalFileStream.toInputStream());
            } else {
                SlidesLoadOptions loadOptions = new SlidesLoadOptions();
                loadOptions.setPassword(password);

                slidesDocument = new Presentation2(originalFileStream.toInputStream(), loadOptions);
            }
            LoadOptions.addTotalMegabytes(megabytesToAdd);
            return callback.invoke(slidesDocument);
        } finally {
            if (slidesDocument != null)
                slidesDocument.dispose();
        }
    }

    /**
     * Same sequence for the type 2 document, where a non-empty password goes straight to the
     * constructor instead of through an options object.
     */
    private static Object loadPdf(DataStream originalFileStream, String password, LoadCallback<U> callback) throws Exception {
        U pdfDocument = null;
        try {
            final double megabytesToAdd = PathUtils.getSizeInMegabytes(originalFileStream);
            if (Strings.isNullOrEmpty(password)) {
                pdfDocument = new U(originalFileStream.toInputStream());
            } else {
                pdfDocument = new U(originalFileStream.toInputStream(), password);
            }
            LoadOptions.addTotalMegabytes(megabytesToAdd);
            return callback.invoke(pdfDocument);
        } finally {
            if (pdfDocument != null)
                pdfDocument.dispose();
        }
    }

    /**
     * Takes no password: the stream is opened with Image.open, and every caller passes the stream
     * alone.
     */
    private static Object loadTiff(DataStream originalFileStream, LoadCallback<Image> callback) throws Exception {
        Image tiffDocument = null;
        try {
            final double megabytesToAdd = PathUtils.getSizeInMegabytes(originalFileStream);
            tiffDocument = Image.open(originalFileStream.toInputStream());
            LoadOptions.addTotalMegabytes(megabytesToAdd);
            return callback.invoke(tiffDocument);
        } finally {
            if (tiffDocument != null)
                tiffDocument.dispose();
        }
    }

    /**
     * Renders the listed sheets of an open workbook to images and combines them as PNG through
     * ImagePageExporter. Null or an empty list returns null. The caller keeps ownership of
     * cellsDocument, which is not disposed here.
     */
    public static byte[] exportImages(RenderContext2 cellsDocument, ExportImageSaveOptions saveOptions, ArrayList2<Integer> pageNumbers) throws Exception {
        byte[] documentImageBytes = null;
        if (pageNumbers != null && pageNumbers.size() > 0) {
            LayoutOptions layoutOptions = LayoutOptions.imageLayout();
            ImageFormat format = ImageFormat.png();
            ArrayList2<BufferedImage> documentImages = new ArrayList2<BufferedImage>();
            RenderSettings settings = new RenderSettings();
            settings.setLayout(layoutOptions);
            // One page per sheet is off here, so a sheet can split into several pages, unlike the
            // single-page methods above.
            settings.setOnePagePerSheet(false);
            settings.setAllColumnsInOnePagePerSheet(false);

            // Entries are 1-based sheet numbers, and every page of each sheet is appended in list
            // order, so [2, 1] yields sheet 2's pages before sheet 1's.
            for (int i = 0; i < pageNumbers.size(); i++) {
                int pageNumber = pageNumbers.get_Item(i);
                Host sheet = cellsDocument.getSheets().getSheet(pageNumber - 1);
                SheetRenderer renderer = new SheetRenderer(sheet, settings);
                for (int j = 0; j < renderer.getPageCount(); j++) {
                    ByteArrayOutputStream pageStream = new ByteArrayOutputStream();
                    renderer.toImage(j, pageStream);
                    byte[] pageBytes = pageStream.toByteArray();
                    InputStream inputStream = new ByteArrayInputStream(pageBytes);
                    // ImageIO.read returns null when no reader recognises the bytes, and that null
                    // is still added to the list.
                    BufferedImage pageImage = ImageIO.read(inputStream);
                    inputStream.close();
                    pageStream.close();
                    pageStream.close();
                    documentImages.add(pageImage);
                }
            }
            documentImageBytes = ImagePageExporter.export(documentImages, format, saveOptions);
        }
        return documentImageBytes;
    }

    /**
     * Each listed page number is passed unchanged to the page lookup, rendered into memory by a
     * new instance created per page, decoded with ImageIO, and appended in list order. Null or an
     * empty list returns null.
     */
    public static byte[] exportImages(U pdfDocument, ExportImageSaveOptions saveOptions, ArrayList2<Integer> pageNumbers) throws Exception {
        byte[] documentImageBytes = null;
        if (pageNumbers != null &&
                pageNumbers.size() > 0) {
            ImageFormat format = ImageFormat.png();
            ArrayList2<BufferedImage> documentImages = new ArrayList2<BufferedImage>();
            for (int i = 0; i < pageNumbers.size(); i++) {
                int current = pageNumbers.get_Item(i);
                ch page = pdfDocument.qp().bu(current);
                com.aspose.pdf.a.e imageDevice = new com.aspose.pdf.a.e(new com.aspose.pdf.a.f(100));
                DisposableStream ms = new DisposableStream();
                try {
                    final OutputStream stream = ms.toOutputStream();
                    imageDevice.a(page, stream);
                    // The cast requires toOutputStream to return a ByteArrayOutputStream; any
                    // other stream type throws ClassCastException.
                    final ByteArrayOutputStream myStream = (ByteArrayOutputStream) stream;
                    byte[] pageBytes = myStream.toByteArray();
                    InputStream inputStream = new ByteArrayInputStream(pageBytes);
                    // Images are decoded and added before the streams are closed, so each page's
                    // bytes are still held in memory when ImageIO reads them.
                    documentImages.addItem(ImageIO.read(inputStream));
                    stream.close();
                    myStream.close();
                    inputStream.close();
                } finally {
                    if (ms != null)
                        ms.dispose();
                }
            }
            documentImageBytes = ImagePageExporter.export(documentImages, format, saveOptions);
        }
        return documentImageBytes;
    }

    /**
     * Each 1-based slide number maps to index current - 1, and that slide's thumbnail at the full
     * slide size is appended. Null or an empty list returns null, and no checked exception is
     * declared.
     */
    public static byte[] exportImages(Presentation2 slidesDocument, ExportImageSaveOptions saveOptions, ArrayList2<Integer> pageNumbers) {
        byte[] documentImageBytes = null;
        if (pageNumbers != null &&
                pageNumbers.size() > 0) {
            ImageFormat format = ImageFormat.png();
            ArrayList2<BufferedImage> documentImages = new ArrayList2<BufferedImage>();
            for (int i = 0; i < pageNumbers.size(); i++) {
                int current = pageNumbers.get_Item(i);
                Slide2 slide = slidesDocument.getLayoutSlides().getSlide(current - 1);
                // The slide size is re-read on every pass, so all thumbnails share the
                // presentation's single size.
                SizeF slideSize = new SizeF((float) slidesDocument.getSlideSize().getSize().getWidth(), (float) slidesDocument.getSlideSize().getSize().getHeight());
                documentImages.add(slide.getThumbnail(slideSize.getWidth(), slideSize.getHeight()));
            }
            documentImageBytes = ImagePageExporter.export(documentImages, format, saveOptions);
        }
        return documentImageBytes;
    }

    /**
     * Also requires a non-null saveOptions; otherwise null is returned without rendering. Each
     * listed 1-based page is saved alone, using page index current - 1 and page count 1, and then
     * decoded with ImageIO.
     */
    public static byte[] exportImages(Document2 slideDocument, ExportImageSaveOptions saveOptions, ArrayList2<Integer> pageNumbers) throws Exception {
        byte[] documentImageBytes = null;
        if (pageNumbers != null &&
                pageNumbers.size() > 0 &&
                saveOptions != null) {
            ImageFormat format = ImageFormat.png();
            // The same code goes to every page's ImageSaveOptions.
            int type = 101;
            ArrayList2<BufferedImage> documentImages = new ArrayList2<BufferedImage>();
            for (int i = 0; i < pageNumbers.size(); i++) {
                int current = pageNumbers.get_Item(i);
                DisposableStream ms = new DisposableStream();
                try {
                    ImageSaveOptions options = new ImageSaveOptions(type);
                    options.setPageIndex(current - 1);
                    options.setPageCount(1);

                    final OutputStream stream = ms.toOutputStream();
                    slideDocument.save(stream, options);

                    // As in the other overload, the cast requires toOutputStream to return a
                    // ByteArrayOutputStream.
                    final ByteArrayOutputStream myStream = (ByteArrayOutputStream) stream;
                    byte[] pageBytes = myStream.toByteArray();
                    InputStream inputStream = new ByteArrayInputStream(pageBytes);
                    documentImages.addItem(ImageIO.read(inputStream));

                    stream.close();
                    myStream.close();
                    inputStream.close();
                } finally {
                    if (ms != null)
                        ms.dispose();
                }
            }
            // Pages are combined in list order, with PNG passed as the format alongside the
            // caller's options.
            documentImageBytes = ImagePageExporter.export(documentImages, format, saveOptions);
        }
        return documentImageBytes;
    }

    /**
     * Lets each loader run caller code while the document is open. invoke returns Object, which
     * each caller casts to its own result type, and it may throw any exception to propagate out of
     * the loader.
     */
    private static abstract class LoadCallback<T> extends AbstractBaseObject {

        public abstract Object invoke(T data) throws Exception;
    }
}
