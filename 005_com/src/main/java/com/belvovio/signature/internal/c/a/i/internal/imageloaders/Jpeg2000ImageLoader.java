/*
 * Decodes a JPEG 2000 stream in two passes over the same base stream. The first pass detects the
 * codec format and reads the codestream header through a LimitedStream into CodingParams, then
 * builds a Jpeg2000RasterImage. The second pass runs only when the codec format is 1: it seeks
 * back and walks the boxes to collect XMP metadata and an ICC profile. Both results feed
 * Jpeg2000Image.create, and the raster and the Jpeg2000Image are linked to each other before the
 * latter is returned.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.jpeg2000.Jpeg2000Image;
import com.belvovio.signature.internal.imageloadoptions.DecodingLoadOptions;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.core.common.imaging.internal.boxes.ColorSpecBox;
import com.belvovio.signature.internal.core.common.imaging.internal.boxes.Jp2Box;
import com.belvovio.signature.internal.core.common.imaging.internal.boxes.XmpBox;
import com.belvovio.signature.internal.core.common.imaging.internal.boxreaders.BoxReader;
import com.belvovio.signature.internal.core.common.imaging.internal.boxreaders.BoxReaderRegistry;
import com.belvovio.signature.internal.imaging.engine.core.internal.codecerrors.DecodingException;
import com.belvovio.signature.internal.imaging.engine.core.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.jpeg2000.CodingParams;
import com.belvovio.signature.internal.imaging.engine.core.internal.jpeg2000core.LimitedStream;
import com.belvovio.signature.internal.jpeg2000.decoder.Jp2FileReader;
import com.belvovio.signature.internal.jpeg2000.decoder.Jpeg2000RasterImage;
import com.belvovio.signature.internal.imaging.engine.core.internal.xmpparsing.XmpDocumentParser;
import com.belvovio.signature.internal.imaging.engine.core.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.xmp.XmpMetadata;

public class Jpeg2000ImageLoader implements ImageLoader {
    @Override
    public RasterImage load(OffsetStream stream, RenderState loadOptions) {
        return decode(stream, loadOptions);
    }

    private RasterImage decode(OffsetStream stream, RenderState loadOptions) {
        final CodingParams codingParams = new CodingParams();
        boolean errorOccurred = false;
        // Seeks with arguments (0, 0) here and again before the box walk, so both passes start
        // from the same point whatever position the caller left.
        stream.seek(0, 0);
        int[] boxedCodecFormat = new int[]{0};
        // codecFormat is read back from the one-element array; the value 1 enables the box walk
        // below, and any other value skips it.
        Jp2FileReader.detectHeader(stream.getBaseStream(), true, boxedCodecFormat);
        int codecFormat = boxedCodecFormat[0];
        final ByteStream byteStream = stream.getBaseStream();
        // The header is read through a LimitedStream built with a limit argument of 1024 * 1024 =
        // 1,048,576; the same LimitedStream object is then handed to the raster image.
        final LimitedStream limitedStream = new LimitedStream(byteStream, 1024 * 1024L);
        final Jp2FileReader reader = new Jp2FileReader(byteStream);
        // readHeader returns its parameters through this array, so params[0] can be a different
        // object from codingParams after the call; codingParamsNew reads it back.
        final CodingParams[] params = new CodingParams[]{codingParams};
        if (!reader.getDecoder().readHeader(limitedStream, reader.getDecoder().getHeaderInfo(), params)) {
            errorOccurred = true;
        }
        final CodingParams codingParamsNew = params[0];
        // A failed header read throws DecodingException before any image object is built.
        if (errorOccurred) {
            throw new DecodingException("ERROR : failed to read the header");
        }
        Jpeg2000RasterImage image = new Jpeg2000RasterImage(codingParamsNew, limitedStream, reader);
        stream.seek(0, 0);
        final ByteStream byteStreamNew = stream.getBaseStream();
        final ObjectList<Jp2Box> boxes = new ObjectList<>();
        XmpMetadata xmpMetadata = null;
        // For any codec format other than 1, no boxes are read and xmpMetadata stays null.
        if (codecFormat == 1) {
            while (byteStreamNew.getPosition() < byteStreamNew.getLength()) {
                final BoxReader boxReader = BoxReaderRegistry.findReader(byteStreamNew);
                if (boxReader != null) {
                    Jp2Box box = boxReader.read(byteStreamNew);
                    boxes.addItem(box);
                    if (TypeHelper.isInstanceOf(box, XmpBox.class)) {
                        final String xml = ((XmpBox) box).getXmp().toXml();
                        // Each XMP box replaces the previous result, so when there are several XMP
                        // boxes the last one wins.
                        xmpMetadata = new XmpDocumentParser(xml).parse();
                    }
                    if (TypeHelper.isInstanceOf(box, ColorSpecBox.class)) {
                        ByteStream colorSpaceStream = ((ColorSpecBox) box).getColorSpaceStream();
                        // Only the first colour-spec box that has a colour-space stream sets the
                        // ICC profile, and only if the codestream header left none; after that the
                        // profile is non-null and later boxes are ignored.
                        if (codingParamsNew.getIccProfile() == null && colorSpaceStream != null) {
                            // The whole colour-space stream is copied into an array of its length,
                            // and the ICC size is set from that array's length.
                            final byte[] buffer = ArrayAllocator.allocateBytes(colorSpaceStream.getLength());
                            colorSpaceStream.read(buffer, 0, buffer.length);
                            codingParamsNew.setIccProfile(buffer);
                            codingParamsNew.setIccSize(TypeHelper.boxAs(Integer.valueOf(buffer.length), 9));
                        }
                    }
                }
            }
        }
        final Jpeg2000Image image2000 = Jpeg2000Image.create(
                codingParamsNew,
                reader.getDecoder().getHeaderInfo().getImageHeader(),
                xmpMetadata,
                codecFormat,
                reader.getDecoder(),
                image);
        // Links the raster back to its wrapper; load returns the wrapper, not the raster.
        image.setJp2Image(image2000);
        if (loadOptions != null) {
            if (loadOptions.getTag() != null) {
                image2000.setTag(loadOptions.getTag());
            }
            // Only DecodingLoadOptions are passed on to the raster; other RenderState types
            // contribute just their tag.
            if (TypeHelper.isInstanceOf(loadOptions, DecodingLoadOptions.class)) {
                final DecodingLoadOptions decodingLoadOptions = (DecodingLoadOptions) loadOptions;
                image.setLoadOptions(decodingLoadOptions);
            }
        }

        return image2000;
    }
}
