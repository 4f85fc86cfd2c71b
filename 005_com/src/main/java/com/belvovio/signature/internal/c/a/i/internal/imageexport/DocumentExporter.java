/*
 * Writes an image as PDF by picking a route from the image's runtime type. SVG images are rendered
 * to a vector page and written here with PdfDocumentWriter. DjVu images go to MultiPageSaver, EMF
 * metafiles go to FloatHelper, and PSD, PNG, JPEG and BMP images go to PdfExporter. The checks run
 * in that order and the first match wins, and any other type raises InvalidValueException. Only an
 * empty bounds rectangle is accepted, so every route exports the whole image.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.imaging.fileformats.bmp.BmpImage;
import com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu.DjvuImage;
import com.belvovio.signature.internal.thirdparty.imaging.core.fileformats.emf.EmfMetafile;
import com.belvovio.signature.internal.core.imaging.drawing.fileformats.jpeg.JpegImage;
import com.belvovio.signature.internal.thirdparty.imaging.core.fileformats.png.PngImage;
import com.belvovio.signature.internal.fileformats.psd.PsdImage;
import com.belvovio.signature.internal.core.api.imaging.fileformats.svg.SvgImage;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PdfOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.ScaleOptions;
import com.belvovio.signature.internal.thirdparty.imaging.core.internal.Exceptions.ArgumentException;
import com.belvovio.signature.internal.thirdparty.imaging.core.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.VersionInfo;
import com.belvovio.signature.internal.drawing2.Element2;
import com.belvovio.signature.internal.drawing2.PointElement;
import com.belvovio.signature.internal.thirdparty.imaging.core.internal.environment.DateTime;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.imaging.multipage.MultiPageSaver;
import com.belvovio.signature.internal.thirdparty.imaging.core.internal.pdfwriter.PdfDocumentWriter;
import com.belvovio.signature.internal.pattern.PdfSaveOptions2;
import com.belvovio.signature.internal.thirdparty.imaging.core.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

public class DocumentExporter extends AbstractImageExporter {
    @Override
    public void writeImage(RasterImage image, ByteStream stream, ImageOptionsBase options, Rectangle2 bounds) {
        // A non-empty rectangle is rejected before any type check, so partial export is never
        // attempted; callers pass an empty rectangle to mean the whole image.
        if (!bounds.isEmpty()) {
            throw new ArgumentException("boundsRectangle", "Support only image bounds rectangle.");
        }

        if (TypeHelper.isInstanceOf(image, SvgImage.class)) {
            SvgImage svgImage = (SvgImage) image;
            // The SVG route assumes the options are a PdfOptions; any other options type fails
            // here with ClassCastException.
            PdfOptions pdfOptions = (PdfOptions) options;

            // The compression options must be ScaleOptions, which are passed to the renderer for
            // page 0; any other type, including null, ends in InvalidValueException.
            ScaleOptions opt = TypeHelper.asType(pdfOptions.getCompressionOptions(), ScaleOptions.class);
            if (opt == null) {
                throw new InvalidValueException(StringHelper.concat(new String[]{"Expected ", TypeHelper.typeOf(ScaleOptions.class).getName(), " type."}));
            }

            PointElement pageDoc = new VectorPageRenderer(svgImage, 0).renderPage(opt);
            // When the renderer returns no page, the method returns without writing anything to
            // the stream and without raising an error.
            if (pageDoc != null) {
                PdfSaveOptions2 saveOptions = PdfOptionsMapper.toPdfOptions(pdfOptions);
                PdfDocumentWriter pdfWriter = new PdfDocumentWriter(stream, saveOptions);
                pdfWriter.setRoot((Element2) pageDoc);
                // The properties are filled after the root is set and before save. The four
                // PdfInfo values are copied in exactly the pairing shown, which is the same
                // pairing PdfExporter.writePdf uses, for example getAuthor goes to setCompany.
                pdfWriter.getDocument().getInfo().setManager("Example Software Co.");
                pdfWriter.getDocument().getInfo().copyModifiedTimeTo(DateTime.now());
                pdfWriter.getDocument().getInfo().setTitle(StringHelper.concat(new String[]{"Aspose.Imaging for Java", " ", VersionInfo.VERSION}));
                pdfWriter.getDocument().getInfo().setCompany(pdfOptions.getPdfInfo().getAuthor());
                pdfWriter.getDocument().getInfo().setCategory(pdfOptions.getPdfInfo().getKeywords());
                pdfWriter.getDocument().getInfo().setAuthor(pdfOptions.getPdfInfo().getSubject());
                pdfWriter.getDocument().getInfo().setSubject(pdfOptions.getPdfInfo().getTitle());
                pdfWriter.save();
            }
        } else if (TypeHelper.isInstanceOf(image, DjvuImage.class)) {
            DjvuImage djvuImage = (DjvuImage) image;
            MultiPageSaver saver = new MultiPageSaver(djvuImage);
            saver.save(stream, options);
        } else if (TypeHelper.isInstanceOf(image, EmfMetafile.class)) {
            EmfMetafile emfMetafile = (EmfMetafile) image;
            FloatHelper helper = new FloatHelper(emfMetafile);
            helper.save(stream, options);
        } else if (isSupportedRaster(image)) {
            // PSD, PNG, JPEG and BMP images are handed to a new PdfExporter instance along with
            // the same stream and options.
            new PdfExporter().exportTo(image, stream, options);
        } else {
            throw new InvalidValueException("Export of this type not supported.");
        }
    }

    /**
     * True only for the four types listed; any other raster image falls through to the
     * unsupported-type exception.
     */
    private static boolean isSupportedRaster(RasterImage image) {
        return image instanceof PsdImage || image instanceof PngImage
                || image instanceof JpegImage || image instanceof BmpImage;
    }
}
