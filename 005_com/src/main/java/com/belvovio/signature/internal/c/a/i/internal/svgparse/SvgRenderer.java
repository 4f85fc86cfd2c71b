/*
 * Turns a tree of drawing elements into one SVG document string. `render` builds a fresh renderer,
 * and `renderDocument` writes the header, then walks each `SvgNode` child of the root through
 * `groupElement`. `groupElement` recurses into nested groups and sends paths, polylines, text and
 * images to the matching writer method. While the body is built, clip paths, gradients and
 * patterns are added to the shared `defs` string, and fonts go into a `FontRegistry`; both are
 * written ahead of the body. The clip counter and `defs` are per-instance state and are reset
 * after each document. An optional `YAxisFlipper` pass rewrites transforms and positions in place
 * before any markup is written.
 */
package com.belvovio.signature.internal.c.a.i.internal.svgparse;

import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.drawing2.CurveShape;
import com.belvovio.signature.internal.c.a.i.internal.drawing2.ElementVisitor;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.drawing2.PixelUtils;
import com.belvovio.signature.internal.drawing2.PointElement;
import com.belvovio.signature.internal.c.a.i.internal.drawing2.PolylineShape;
import com.belvovio.signature.internal.drawing2.RasterElement;
import com.belvovio.signature.internal.drawing2.SvgNode;
import com.belvovio.signature.internal.c.a.i.internal.drawing2.TextElement;
import com.belvovio.signature.internal.c.a.i.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.c.a.i.internal.text.CharBuffer2;
import com.belvovio.signature.internal.c.a.i.internal.formats.ImageFormats;
import com.belvovio.signature.internal.c.a.i.internal.imaging.BezierPoint;
import com.belvovio.signature.internal.c.a.i.internal.imaging.ImageRect;
import com.belvovio.signature.internal.c.a.i.internal.imaging.ImageSizeFactory;
import com.belvovio.signature.internal.c.a.i.internal.imaging.ImageSource;
import com.belvovio.signature.internal.c.a.i.internal.imaging.RasterBitmap;
import com.belvovio.signature.internal.c.a.i.internal.globalization.BigDecimal2;
import com.belvovio.signature.internal.c.a.i.internal.paths.PathUtil;
import com.belvovio.signature.internal.c.a.i.internal.helpers.KeywordIndex;
import com.belvovio.signature.internal.c.a.i.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.helpers.ValueHolder;
import com.belvovio.signature.internal.c.a.i.internal.svgwriter.ElementBuilder;
import com.belvovio.signature.internal.c.a.i.internal.svgwriter.FontRegistry;
import com.belvovio.signature.internal.c.a.i.internal.svgwriter.TagBuilder;
import com.belvovio.signature.internal.c.a.i.internal.io.FontHandler;
import com.belvovio.signature.internal.c.a.i.internal.formatting.HexFormatter;
import com.belvovio.signature.internal.c.a.i.internal.paint.LinearGradientPaint;
import com.belvovio.signature.internal.c.a.i.internal.paint.PatternPaint;
import com.belvovio.signature.internal.c.a.i.internal.paint.RgbColor;
import com.belvovio.signature.internal.c.a.i.internal.paint.SolidPaint;
import com.belvovio.signature.internal.c.a.i.internal.paint.TransformMatrix;
import com.belvovio.signature.internal.environment.BooleanUtil;
import com.belvovio.signature.internal.environment.FloatFormatter;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.c.a.i.internal.environment.StringHelper;
import com.belvovio.signature.internal.imagesize.CropMargins;
import com.belvovio.signature.internal.imagesize.ImageFrame;
import com.belvovio.signature.internal.imagesize.ImageSizeDetector;
import com.belvovio.signature.internal.runtime.system.Threading.ThreadContext;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

/**
 * Renders a graphics element tree as SVG markup.
 */
public class SvgRenderer {
    /**
     * Lookup used to turn a font file extension into an index: "ttf" is 0 and "woff" is 1, and
     * `textElement` maps these to a CSS font format name.
     */
    private static final KeywordIndex fontFormats = new KeywordIndex("ttf", "woff");
    /**
     * Number-format setting passed to every `FloatFormatter.format` call, so coordinates are
     * written with a fixed format whatever the thread's culture is.
     */
    private static BigDecimal2 invariantCulture = new BigDecimal2("en-US");
    /**
     * Per-thread document counter that starts at 0. Each `renderDocument` call adds one before
     * writing the root id, so successive documents on one thread get ids body_1, body_2 and so on
     * until `resetIdCounter` is called.
     */
    private static volatile ThreadLocal<Integer> idCounter = new ThreadLocal<Integer>() {
        protected Integer defaultValue() {
            return 0;
        }

        @Override
        protected Integer initialValue() {
            return defaultValue();
        }
    };
    /**
     * Optional sink for output and side files. When null, images are inlined as base64 and the SVG
     * string is returned as is; when set, it decides image file names and receives font handlers.
     */
    private DataReader resourceHandler = null;
    /**
     * When true, the root gets `preserveAspectRatio` and a `viewBox` of 0 0 width height;
     * otherwise it gets fixed width and height attributes.
     */
    private boolean meetAspect = false;
    /**
     * Source of the number in generated image names. It is pre-incremented, so the first name is
     * svg_img plus the value 1 plus .png. It is not reset in `renderDocument`, but `render` always
     * uses a new instance, so numbering restarts for each document.
     */
    private int imageCounter = 0;
    /**
     * Last clip-path id handed out. `groupElement` and `shapeElement` both increment it, so ids
     * stay distinct across the whole document. It is reset to 0 after each document.
     */
    private int clipCounter = 0;
    /**
     * Accumulated markup for the `<defs>` block (clip paths, gradients, patterns). Its current
     * length is also used to derive gradient and pattern ids.
     */
    private String defs = StringHelper.EMPTY;

    /**
     * Entry point. It creates a new renderer per call so the counters and `defs` start empty. When
     * a handler is given, the finished markup is encoded as ASCII bytes and passed to `readString`
     * with the tag "svg`", and whatever that returns becomes the result in place of the plain
     * string.
     */
    public static String render(PointElement svgRoot, boolean flipY, DataReader resourceHandler, boolean useFalseText) {
        SvgRenderer renderer = new SvgRenderer();
        renderer.resourceHandler = resourceHandler;
        String retVal = renderer.renderDocument(svgRoot, flipY, useFalseText);
        if (resourceHandler != null) {
            return resourceHandler.readString(AsciiEncoding.getInstance().getBytes(retVal), "svg");
        }
        return retVal;
    }

    /**
     * Sets only the calling thread's counter back to 0, so the next document rendered on that
     * thread gets id body_1 again.
     */
    public static void resetIdCounter() {
        idCounter.set(0);
    }

    /**
     * Builds four spaces per level, for example level 2 gives eight spaces. Level 0 or a negative
     * level gives the empty string.
     */
    private static String indent(int level) {
        String retVal = StringHelper.EMPTY;
        for (int i = 0; i < level; i++) {
            retVal = StringHelper.concat(retVal, "    ");
        }
        return retVal;
    }

    /**
     * Crops a bitmap to a rectangle. It makes a new bitmap of the rectangle's size and draws the
     * source shifted by minus x and minus y. For example, an extent at (10, 20) of size 50 by 40
     * yields a 50 by 40 bitmap whose origin shows source pixel (10, 20). The caller owns and must
     * dispose the result.
     */
    static RasterBitmap applyMatrix(RasterBitmap bitmap, ImageRect realExtent) {
        RasterBitmap dst = new RasterBitmap(BooleanUtil.toDouble(realExtent.getWidth()), BooleanUtil.toDouble(realExtent.getHeight()));
        ImageSizeFactory.forBitmap(dst).drawImage(bitmap, -realExtent.getX(), -realExtent.getY());
        return dst;
    }

    /**
     * Writes a standalone path element for a curve that is a direct child of a group, with a fixed
     * black stroke of width 1 and no fill attribute. `idx` is the child's position in the group
     * and is passed on to `pathCommands`.
     */
    private static String buildPath(int idx, PointElement svgRoot, CurveShape path, int indentLevel) {
        CharBuffer2 svgBuilder = new CharBuffer2(StringHelper.format("\n{0}<path d=\"", indent(indentLevel)));
        svgBuilder.append(StringHelper.concatAll(new String[]{pathCommands(idx, svgRoot, path), "\""}));
        svgBuilder.append(" stroke=\"black\" stroke-width=\"1\"");
        svgBuilder.append(" />\n");
        return svgBuilder.toString();
    }

    /**
     * Returns the coordinate unchanged. Callers route y values through it, so a change of document
     * units would apply to text and polyline y values in one place.
     */
    private static float toDocumentUnit(PointElement gdiDispatchRoot, float rf) {
        return rf;
    }

    /**
     * Produces the path data for one curve from its glyph's four points. The last argument is
     * false only when `idx` is 0, which is the same position where `polylineCommands` emits a
     * move.
     */
    private static String pathCommands(int idx, PointElement gdiDispatchRoot, CurveShape path) {
        ElementBuilder builder = new ElementBuilder();
        builder.appendPath(path.getGlyph().getTransform().getPoint(), path.getGlyph().getB().getPoint(),
                path.getGlyph().getC().getPoint(), path.getGlyph().getD().getPoint(), idx != 0);
        return builder.build();

    }

    private static String polylinePoints(PointElement svgRoot, PolylineShape poly) {
        CharBuffer2 svgBuilder = new CharBuffer2(StringHelper.EMPTY);
        for (int i = 0; i < poly.getPoints().size(); i++) {
            BezierPoint pt = poly.getPoints().get_Item(i).getPoint();
            svgBuilder.append(StringHelper.format("{0},{1},", FloatFormatter.format(pt.getX(), invariantCulture), FloatFormatter.format(toDocumentUnit(svgRoot, pt.getY()), invariantCulture)));
        }
        return svgBuilder.toString();
    }

    /**
     * Wraps the point list in a polyline element with the same fixed black stroke as `buildPath`.
     * Indentation comes from `indent`, and the leading and trailing newlines keep each shape on
     * its own line.
     */
    private static String polylineElement(PointElement svgRoot, PolylineShape poly, int indentLevel) {
        String retVal = StringHelper.format("\n{0}<polyline points=\"{1}", indent(indentLevel), polylinePoints(svgRoot, poly));
        retVal = StringHelper.concat(retVal, "\"");
        retVal = StringHelper.concat(retVal, " stroke=\"black\" stroke-width=\"1\"");
        retVal = StringHelper.concat(retVal, " />\n");
        return retVal;
    }

    /**
     * Writes # followed by the hex forms of red, green and blue in that order. Alpha is not
     * included; callers that need transparency derive an opacity attribute separately.
     */
    private static String colorToHex(RgbColor clr) {
        String retVal = "#";
        retVal = StringHelper.concat(retVal, HexFormatter.toHex(clr.getRed()));
        retVal = StringHelper.concat(retVal, HexFormatter.toHex(clr.getGreen()));
        retVal = StringHelper.concat(retVal, HexFormatter.toHex(clr.getBlue()));
        return retVal;
    }

    /**
     * Writes one text element: an optional transform, x and y, then font family, italic and bold,
     * size and alignment through the builder chain. When a handler is present, it also makes sure
     * the font family is registered once per document, either as an embedded data URI or as a
     * linked URI, depending on the handler's source type.
     */
    private static String textElement(PointElement gdiDispatchRoot, TextElement text, int indentLevel, DataReader resources, FontRegistry fonts) {
        ElementBuilder retVal = new ElementBuilder();
        retVal.beginTag().setIndent(indentLevel).startElement();
        if (text.getTransform() != null) {
            retVal.appendTransform(text.getTransform());
        }
        retVal.attribute("x", text.getPosition().getX()).attribute("y", toDocumentUnit(gdiDispatchRoot, text.getPosition().getY()));
        TagBuilder style = retVal.beginAttributes();
        style.setText(text.getText());
        style.setFontFamily(text.getFont().getFamily());
        // The registry is created per document in `renderDocument`, so each family is embedded or
        // linked at most once per document even if many text elements use it.
        if (resources != null && !fonts.isRegistered(text.getFont().getFamily())) {

            // The handler is filled with the font's path and stream before `setHandler`. Its
            // source type, data and URI are read only after that call.
            FontHandler fontResource = new FontHandler();
            fontResource.setPath(text.getFont().getFontSource().getPath());
            fontResource.setStream(text.getFont().getFontSource().getFontResource().getStream());
            resources.setHandler(fontResource);

            // 2: font data is embedded as a data URI
            if (fontResource.getSourceType() == 2) {
                String format = PathUtil.getExtension(text.getFont().getFontSource().getPath());
                String formatString;
                // Any extension other than the two listed falls into the default and is labelled
                // truetype, the same as ttf.
                switch (fontFormats.indexOf(format)) {
                    case 0: //ttf
                        formatString = "truetype";
                        break;
                    case 1: //woff
                        formatString = "woff";
                        break;
                    default:
                        formatString = "truetype";
                        break;
                }

                // Builds a data URI from the format name plus the base64 form of the handler's
                // data. The registry stores it against the family name.
                StringBuilder action = new StringBuilder();
                action.append("data:application/" + formatString + ";charset=utf-8;base64,");
                action.append(fonts.encodeBase64(fontResource.getData()));
                fonts.register(text.getFont().getFamily(), action.toString());

            // 1: font is linked by its URI
            } else if (fontResource.getSourceType() == 1) {
                // A URI that is null, empty or only whitespace after trimming stops the render
                // with `InvalidValueException` instead of registering an unusable link.
                if (StringHelper.isNullOrEmpty(StringHelper.trim(fontResource.getUri()))) {
                    throw new InvalidValueException("FontFileUri is not valid argument");
                }
                // The font data is copied into the handler's stream. The finally block disposes
                // the stream only when the handler owns it, and does so even if the copy throws.
                if (fontResource.getStream() != null) {
                    try {
                        copyStream(fontResource.getData(), fontResource.getStream());
                    } finally {
                        if (fontResource.isOwnsStream()) {
                            fontResource.getStream().dispose();
                        }
                    }
                }
                fonts.register(text.getFont().getFamily(), fontResource.getUri());
            }
        }
        // Italic and bold are set independently, so a bold italic font gets both.
        if (text.getFont().isItalic()) {
            style.setStyleItalic("italic");
        }
        if (text.getFont().isBold()) {
            style.setStyleBold("bold");
        }
        // The builder calls must stay in this order: style is opened, font size is added, the
        // opening tag is closed, alignment is written with the text, and the element is closed at
        // the same indent it was opened with.
        style.openStyle().attribute("font-size", text.getFont().getSize()).closeTagOpen().beginTag().endTag(text.getAlignment()).beginTag().setIndent(indentLevel).closeElement();
        return retVal.build();
    }

    /**
     * Turns a polyline into path commands. Only the first point of the first child (`idx` 0, `i`
     * 0) becomes a move; every other point, including the first point of later children, becomes a
     * line. Later segments therefore continue the current subpath instead of starting a new one.
     */
    private static String polylineCommands(int idx, PointElement gdiDispatchRoot, PolylineShape poly) {
        ElementBuilder builder = new ElementBuilder();
        for (int i = 0; i < poly.getPoints().size(); i++) {
            BezierPoint pt = poly.getPoints().get_Item(i).getPoint();
            if ((idx == 0) && (i == 0)) {
                builder.moveTo(pt.getPoint());
            } else {
                builder.lineTo(pt.getPoint());
            }
        }
        return builder.build();
    }

    /**
     * Copies `src` to `dst` through a 32768-byte buffer until `read` returns 0 or less, then
     * flushes `dst`. Neither stream is closed here.
     */
    private static void copyStream(ByteStream src, ByteStream dst) {
        int read;
        final int bufferSize = 0x8000;
        byte[] buffer = new byte[bufferSize];
        // Each pass writes exactly the number of bytes just read, so a short final read of, say,
        // 100 bytes writes 100, not the whole buffer.
        while ((read = src.read(buffer, 0, buffer.length)) > 0) {
            dst.write(buffer, 0, read);
        }
        dst.flush();
    }

    /**
     * Builds the complete document. The body is rendered into its own string first because
     * rendering it fills `defs` and the font registry, and those must appear before the body in
     * the output. The finally block restores the thread culture and clears per-document state even
     * if rendering throws.
     */
    private String renderDocument(PointElement svgRoot, boolean flipY, boolean useFalseText)  
    {
        BigDecimal2 prev=null;
        try 
        {
            // The thread's previous culture is saved and en-US is set for the whole render, so any
            // formatting that reads the thread culture writes decimals the same way. The culture
            // is put back in the finally block only if one was read.
            prev=ThreadContext.getCurrent().getCulture();
            ThreadContext.getCurrent().setCulture(new BigDecimal2("en-US"));

            // Flipping changes the element tree in place before any size is read or markup is
            // written, so the caller's tree stays flipped after this returns.
            if (flipY)
                svgRoot.accept(new YAxisFlipper());

            float width = svgRoot.getRoundedX();
            float height = svgRoot.getRoundedY();

            // Small pages are enlarged: a width under 300 becomes 600 and a height under 300
            // becomes 300. For example, a 250 by 250 root is written as 600 by 300. Sizes of 300
            // or more are used as they are.
            if (width < 300){

                width = 600;
            }
            if (height < 300){

                height = 300;
            }
            CharBuffer2 buf = new CharBuffer2();
            buf.append("<?xml version=\"1.0\" standalone=\"no\"?>\n");
            buf.append("<!DOCTYPE svg PUBLIC \"-//W3C//DTD SVG 1.0//EN\" \"http://www.w3.org/TR/2001/REC-SVG-20010904/DTD/svg10.dtd\">\n");
            buf.append("<svg xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" id=\"body_");
            // Increment and read happen on the same thread-local value, so two threads rendering
            // at once never affect each other's ids.
            idCounter.set(idCounter.get() + 1);
            buf.appendInt(idCounter.get()).append("\"");
            // Only one sizing form is written: a `viewBox` with meet when `meetAspect` is set,
            // otherwise explicit width and height.
            if (meetAspect)
                buf.appendFormat(" preserveAspectRatio=\"xMinYMin meet\" viewBox=\"0 0 {0} {1}\"", TypeHelper.format(width), TypeHelper.format(height));
            else {
                buf.appendFormat(" width=\"{0}\"", TypeHelper.format(width));
                buf.appendFormat(" height=\"{0}\"", TypeHelper.format(height));
            }

            buf.append(">\n");
            String svg = StringHelper.EMPTY;

            int indentLevel = 0;
            FontRegistry fonts = new FontRegistry();
            // Only SvgNode children of the root are rendered. Each one is appended to svg, so the
            // body holds the markup of every SvgNode child in order, while every child also adds
            // its clip paths, paints and fonts to defs and the font registry.
            for (int i = 0; i < svgRoot.getChildCount(); i++) {
                if (svgRoot.getChild(i) instanceof SvgNode) {
                    svg = StringHelper.concat(svg, groupElement(svgRoot, (SvgNode) svgRoot.getChild(i), indentLevel, useFalseText, fonts));
                }
            }

            // Font CSS is emitted in a style block only when at least one font was registered
            // while the body was built.
            String fontApos = fonts.getCss();
            if (!StringHelper.isNullOrEmpty(fontApos)) {
                buf.appendLine("<style>");
                buf.append(fontApos);
                buf.appendLine("</style>");
            }
            // Defs are written only if some shape or group added a clip path, gradient or pattern.
            // They are placed before the body so the url references in it point to earlier
            // elements.
            if (!StringHelper.isNullOrEmpty(defs)) {
                buf.append("\n<defs>\n");
                buf.append(defs);
                buf.append("</defs>\n");
            }
            // The body string was finished before the style and defs were written, so every
            // reference it holds already has its definition in the output.
            buf.append(svg);
            buf.append("\n</svg>");

            return buf.toString();
        }
        finally {
            // Clearing `defs` and setting `clipCounter` to 0 lets a later document on this
            // instance start with empty definitions and clip ids from 1. `imageCounter` is left as
            // it is.
            defs = StringHelper.EMPTY;
            clipCounter = 0;
            if (prev != null)
                ThreadContext.getCurrent().setCulture(prev);
        }
    }    
    
    /**
     * Writes one image element with a PNG payload. The bytes are loaded as an image source,
     * optionally cropped to the element's effect margins, and re-encoded as PNG when needed. They
     * are then either inlined as base64 or replaced by a file name chosen by the resource handler.
     */
    private String imageElement(RasterElement image, int indentLevel) {

        ImageSource src = ImageSource.load(new MemoryStream(image.getPixels()));
        RasterBitmap bitmap = null;
        try 
        {
            // Raw and memory-format sources are copied into a new bitmap at their own size. Any
            // other source is used directly as the bitmap, so the finally block then disposes the
            // loaded source itself.
            if (ImageFormats.getRawFormat().equals(src.getFormat()) || ImageFormats.getMemoryFormat().equals(src.getFormat())) {
                bitmap = new RasterBitmap(src, src.getWidth(), src.getHeight());
            } else {
                bitmap = (RasterBitmap) src;
            }
            CharBuffer2 svgBuilder = new CharBuffer2(StringHelper.format("\n{0}<image ", indent(indentLevel)));

            float width = image.getSize().getWidth();
            float height = image.getSize().getHeight();
            byte[] pixels;

            // The position comes from the transform's x and y. Width and height are taken later
            // from the element's declared size, not from the decoded bitmap.
            svgBuilder.append(StringHelper.format(" x=\"{0}\" y=\"{1}\"", FloatFormatter.format(image.getTransform().getX(), invariantCulture), FloatFormatter.format(image.getTransform().getY(), invariantCulture)));

            // A null effect, or one whose `isZero` is true, skips cropping.
            if (image.getEffect() != null && !image.getEffect().isZero()) {
                CropMargins realExtent = image.getEffect(); // absolute co-ordinates in source image
                ValueHolder<Integer> frameDimension = new ValueHolder<Integer>(2);
                ImageRect boundingBox = src.readFrame(frameDimension);
                frameDimension.value.intValue();
                image.getExtent();
                // The margins are applied to the frame rectangle read from the source, and that
                // rectangle is updated in place. `applyMatrix` then cuts that region out.
                realExtent.applyToRectF(boundingBox).setBounds(boundingBox);

                // The cropped bitmap is saved as PNG and disposed in its own finally block,
                // separately from `bitmap`, which the outer finally block disposes.
                RasterBitmap result = applyMatrix(bitmap, boundingBox);
                try {
                    MemoryStream dst = new MemoryStream();
                    result.save(dst, ImageFormats.getPngFormat());
                    pixels = dst.toArray();
                } finally {
                    if (result != null) {
                        result.dispose();
                    }
                }


            } else {
                // Bytes that are already PNG are used unchanged, which avoids a decode and
                // re-encode. Other formats are saved again as PNG.
                if (ImageFormats.getPngFormat().equals(src.getFormat())) {
                    pixels = image.getPixels();
                } else {
                    MemoryStream dst = new MemoryStream();
                    bitmap.save(dst, ImageFormats.getPngFormat());
                    pixels = dst.toArray();
                }
            }

            boolean writeFile = true;

            // With a handler, the `writeFile` flag is passed as a one-element array so that
            // `readChunk` can change it. A true value after the call means the data is inlined;
            // false means the returned file name is used as the link.
            if (resourceHandler != null) {

                boolean[] writeFileRef0 = new boolean[]{writeFile};
                // The suggested name always ends in .png because the payload was converted to PNG
                // above. For example, the third image of a document gets the counter value 3.
                String imageFileName = resourceHandler.readChunk(pixels, 1,
                        StringHelper.concatAll(new String[]{"svg_img",
                                NumberFormatter.format(++imageCounter),
                                ".png"}), writeFileRef0);
                writeFile = writeFileRef0[0];

                if (writeFile) {

                    svgBuilder.append(" xlink:href=\"data:image/")
                            .append("png")
                            .append(";base64,")
                            .append(StringHelper.concatAll(new String[]{BooleanUtil.toBase64(pixels), "\""}));


                } else {

                    svgBuilder.append(" xlink:href=").append("\"").append(imageFileName).append("\"");

                }

            } else {
                svgBuilder.append(" xlink:href=\"data:image/")
                        .append("png")
                        .append(";base64,")
                        .append(StringHelper.concatAll(new String[]{BooleanUtil.toBase64(pixels), "\""}));
            }

            // Width and height are written after the href, formatted with the fixed number format,
            // and the element is closed as an empty tag.
            svgBuilder.append(StringHelper.format(" width=\"{0}\" height=\"{1}\"", FloatFormatter.format(width, invariantCulture), FloatFormatter.format(height, invariantCulture)));
            svgBuilder.append("/>");
            return svgBuilder.toString();
        } finally {
            // Runs whether or not building the markup failed. When the bitmap is the loaded source
            // itself, this disposes the source as well.
            if (bitmap != null) {
                bitmap.dispose();
            }
        }
    }

    /**
     * Writes a group element and, recursively, its children. A group clip path is added to `defs`
     * under a new numeric id and referenced from the group tag. Each child is then sent to the
     * writer for its type at one deeper indent.
     */
    private String groupElement(PointElement svgRoot, SvgNode group, int indentLevel, boolean useFalseText, FontRegistry fonts) {
        // The counter is incremented before the clip path's content is rendered, so this group's
        // id is taken before any ids used by shapes inside the clip path.
        if (group.getClipPath() != null) {
            ++clipCounter;
            defs = StringHelper.concat(defs, StringHelper.format("{0}<clipPath  id=\"{1}\">\n", indent(indentLevel + 1), TypeHelper.format(clipCounter)));
            defs = StringHelper.concat(defs, shapeElement(svgRoot, group.getClipPath(), false, indentLevel + 2, true));
            defs = StringHelper.concat(defs, StringHelper.format("{0}</clipPath>\n", indent(indentLevel + 1)));
        }
        ElementBuilder retVal = new ElementBuilder();
        retVal.beginTag().setIndent(indentLevel).startGroup();
        if (group.getTransform() != null) {
            retVal.appendTransform(group.getTransform());
        }
        if (group.getClipPath() != null) {
            // The id written here is read after the clip content has been rendered into `defs`, so
            // it is the counter's value at this point.
            retVal.appendRaw(StringHelper.format(" clip-path=\"url(#{0})\" ", clipCounter));
        }
        retVal.closeTagOpen();
        // Each child type check is a separate if, and the child index `i` is passed to
        // `buildPath`, so a curve at position 0 is the one rendered with the flag that
        // `pathCommands` gives the first child.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (TypeHelper.isInstanceOf(group.getChild(i), CurveShape.class)) {
                retVal.appendRaw(SvgRenderer.buildPath(i, svgRoot, (CurveShape) group.getChild(i), indentLevel + 1));
            }

            if (TypeHelper.isInstanceOf(group.getChild(i), EmfRecord.class)) {
                retVal.appendRaw(shapeElement(svgRoot, (EmfRecord) group.getChild(i), true, indentLevel + 1, false));
            }

            if (TypeHelper.isInstanceOf(group.getChild(i), PolylineShape.class)) {
                retVal.appendRaw(SvgRenderer.polylineElement(svgRoot, (PolylineShape) group.getChild(i), indentLevel + 1));
            }

            if (TypeHelper.isInstanceOf(group.getChild(i), TextElement.class)) {

                TextElement textElement = (TextElement) group.getChild(i);
                // With `useFalseText`, each nested record of the outline built from the text is
                // positioned and written as a path, so the output needs no font. Otherwise a text
                // element is written and the font may be registered.
                if (useFalseText) {
                    // Text is drawn as glyph outlines instead of <text> elements
                    EmfRecord emfRecord = EmfRecord.fromText(textElement.getAlignment(), textElement.getFont(), textElement.getFill(), textElement.getStroke());
                    for (int ii = 0; (ii < emfRecord.getChildCount()); ii++) {
                        if (TypeHelper.isInstanceOf(emfRecord.getChild(ii), EmfRecord.class)) {
                            EmfRecord glyphRecord = (EmfRecord) emfRecord.getChild(ii);
                            // Each glyph is moved by the text position, with y raised by the font
                            // ascent minus the glyph's own vertical offset. For example, a
                            // position of (10, 50) with ascent 8 and offset 3 translates by (10,
                            // 55). The glyph's transform is changed in place.
                            glyphRecord.getTransform().translate(textElement.getPosition().getX(),
                                    textElement.getPosition().getY() + textElement.getFont().getAscent() - glyphRecord.getTransform().getF(), 1);
                            String str = shapeElement(svgRoot, glyphRecord, true, indentLevel + 1, false);
                            retVal.appendRaw(str);
                        }
                    }


                } else {
                    retVal.appendRaw(SvgRenderer.textElement(svgRoot, textElement, indentLevel + 1, resourceHandler, fonts));
                }
            }
            // Nested groups recurse with one more indent level and share the same font registry,
            // so a font used deep in the tree is still registered once.
            if (TypeHelper.isInstanceOf(group.getChild(i), SvgNode.class)) {
                retVal.appendRaw(groupElement(svgRoot, (SvgNode) group.getChild(i), indentLevel + 1, useFalseText, fonts));
            }
            if (TypeHelper.isInstanceOf(group.getChild(i), RasterElement.class)) {
                retVal.appendRaw(imageElement((RasterElement) group.getChild(i), indentLevel + 1));
            }
        }


        retVal.beginTag().setIndent(indentLevel).closeElement();
        return retVal.build();
    }


    /**
     * Writes one path element for a record. It adds an optional evenodd clip rule when `clipFill`
     * is set, an optional matrix transform, and an optional clip path added to `defs`. The path
     * data comes from the record's children. When `renderStyle` is set, stroke, fill and opacity
     * attributes follow. Clip path content is rendered with `renderStyle` false and `clipFill`
     * true, so it carries geometry only.
     */
    private String shapeElement(PointElement svgRoot, EmfRecord emfFragment, boolean renderStyle, int indentLevel, boolean clipFill) {

        CharBuffer2 svgBuilder = new CharBuffer2(StringHelper.EMPTY);
        svgBuilder.append(StringHelper.format("\n{0}<path", indent(indentLevel)));

        // Set only when this path is the content of a clip path.
        if (clipFill) {
            svgBuilder.append(" clip-rule=\"evenodd\"");
        }

        // The six values are written in matrix order a b c d e f, which SVG reads as x' = a·x +
        // c·y + e and y' = b·x + d·y + f.
        if (emfFragment.getTransform() != null) {
            svgBuilder.append(StringHelper.format(
                    " transform=\"matrix({0} {1} {2} {3} {4} {5})\" ",
                    FloatFormatter.format(emfFragment.getTransform().getA(), invariantCulture), //m11
                    FloatFormatter.format(emfFragment.getTransform().getB(), invariantCulture), //m12
                    FloatFormatter.format(emfFragment.getTransform().getC(), invariantCulture), //m21
                    FloatFormatter.format(emfFragment.getTransform().getD(), invariantCulture), //m22
                    FloatFormatter.format(emfFragment.getTransform().getE(), invariantCulture), //dx
                    FloatFormatter.format(emfFragment.getTransform().getF(), invariantCulture))); //dy
        }

        // The id is referenced on this path before the clip content is rendered, so the path
        // always points to the id just assigned, even if the clip content takes further ids.
        if (emfFragment.getClipPath() != null) {
            ++clipCounter;
            svgBuilder.append(StringHelper.format(" clip-path=\"url(#{0})\" ", TypeHelper.format(clipCounter)));
            defs = StringHelper.concat(defs, StringHelper.format("{0}<clipPath  id=\"{1}\">\n", indent(indentLevel + 1), TypeHelper.format(clipCounter)));
            defs = StringHelper.concat(defs, shapeElement(svgRoot, emfFragment.getClipPath(), false, indentLevel + 2, true));
            defs = StringHelper.concat(defs, StringHelper.format("{0}</clipPath>\n", indent(indentLevel + 1)));
        }
        svgBuilder.append(" d=\"");
        // All commands go into one d attribute. Figure children contribute their own curves and
        // polylines; other curve or polyline children are converted directly using their index in
        // the record.
        for (int idx = 0; idx < emfFragment.getChildCount(); idx++) {
            if (TypeHelper.isInstanceOf(emfFragment.getChild(idx), PixelUtils.class)) {
                PixelUtils figure = (PixelUtils) emfFragment.getChild(idx);
                PixelUtils previousFigure = null;
                if (idx > 0) {
                    previousFigure = (PixelUtils) emfFragment.getChild(idx - 1);
                }
                boolean proceed = true;

                int curveSplitterIdx = 0;

                if (previousFigure != null) {
                    if (previousFigure.isClosed())
                    {
                        proceed = true;
                    }
                }

                // Inside a figure, the index `i` restarts at 0, so the first polyline or curve of
                // each figure gets the first-child handling and each figure starts its own
                // subpath.
                int count = figure.getChildCount();
                for (int i = 0; (i < count); i++) {
                    if (TypeHelper.isInstanceOf(figure.getChild(i), CurveShape.class))
                        svgBuilder.append(pathCommands(i, svgRoot, (CurveShape) figure.getChild(i)));
                    if (TypeHelper.isInstanceOf(figure.getChild(i), PolylineShape.class))
                        svgBuilder.append(polylineCommands(i, svgRoot, (PolylineShape) figure.getChild(i)));
                }
                // A closed figure ends with z, which joins its last point back to its start.
                if (figure.isClosed()) {
                    svgBuilder.append("z");
                }
            } else {
                // Loose curves and polylines use the record-level index, so only the record's
                // first child is treated as the first.
                if (TypeHelper.isInstanceOf(emfFragment.getChild(idx), CurveShape.class)) {
                    svgBuilder.append(pathCommands(idx, svgRoot, (CurveShape) emfFragment.getChild(idx)));
                }
                if (TypeHelper.isInstanceOf(emfFragment.getChild(idx), PolylineShape.class)) {
                    svgBuilder.append(polylineCommands(idx, svgRoot, (PolylineShape) emfFragment.getChild(idx)));
                }
            }

        }
        svgBuilder.append("\"");
        // When `renderStyle` is false, no stroke, fill or opacity attributes are written.
        if (renderStyle) {
            float strokeOpacity = 1;
            float fillOpacity = 1;
            // The stroke is written only when the stroke, its paint and its colour are all
            // present. Otherwise stroke is set to none. The paint is treated as a solid colour.
            if (emfFragment.getStroke() != null && (emfFragment.getStroke().getPaint() != null) &&
                    ((SolidPaint) (SolidPaint) emfFragment.getStroke().getPaint()).getColor() != null) {
                svgBuilder.append(StringHelper.concatAll(new String[]{" stroke=\"#",
                        HexFormatter.toHex(((SolidPaint) (SolidPaint) emfFragment.getStroke().getPaint()).getColor().getRed()),
                        HexFormatter.toHex(((SolidPaint) (SolidPaint) emfFragment.getStroke().getPaint()).getColor().getGreen()),
                        HexFormatter.toHex(((SolidPaint) (SolidPaint) emfFragment.getStroke().getPaint()).getColor().getBlue()),
                        "\""}));
                svgBuilder.append(StringHelper.format(" stroke-width=\"{0}\"", TypeHelper.format(emfFragment.getStroke().getWidth())));
                // Alpha is scaled from the 0 to 255 range to 0 to 1. For example, alpha 128 gives
                // about 0.502 and alpha 255 gives 1.
                if (((SolidPaint) (SolidPaint) emfFragment.getStroke().getPaint()).getColor().getAlpha() != 1) {
                    strokeOpacity = ((SolidPaint) (SolidPaint) emfFragment.getStroke().getPaint()).getColor().getAlpha() / 255.0f;
                }
                // Cap style 1 writes square and 2 writes round. Any other value writes nothing,
                // which leaves SVG's default butt cap.
                switch (emfFragment.getStroke().getCapStyle()) {
                    case 1:
                        svgBuilder.append(" stroke-linecap=\"square\"");
                        break;
                    case 2:
                        svgBuilder.append(" stroke-linecap=\"round\"");
                        break;
                    default:
                        break;
                }
                // The dash lengths are joined with commas in order, for example [4, 2] becomes
                // 4,2. An empty array writes no dash attribute.
                if (emfFragment.getStroke().getDashArray().length > 0) {
                    svgBuilder.append(" stroke-dasharray=\"");
                    for (int i = 0; i < emfFragment.getStroke().getDashArray().length; i++) {
                        if (i > 0)
                            svgBuilder.append(",");
                        svgBuilder.append(BooleanUtil.formatFloat(emfFragment.getStroke().getDashArray()[i]));
                    }
                    svgBuilder.append("\"");
                }
            } else {
                svgBuilder.append(" stroke=\"none\"");
            }
            // Three fill kinds are handled: solid colours inline, and linear gradients or image
            // patterns, which are added to `defs` and referenced by url. A null fill writes fill
            // none.
            if (emfFragment.getFill() != null) {
                if (TypeHelper.isInstanceOf(emfFragment.getFill(), SolidPaint.class)) {
                    svgBuilder.append(StringHelper.format(" fill=\"#{0}{1}{2}\"", HexFormatter.toHex(((SolidPaint) emfFragment.getFill()).getColor().getRed()), HexFormatter.toHex(((SolidPaint) emfFragment.getFill()).getColor().getGreen()), HexFormatter.toHex(((SolidPaint) emfFragment.getFill()).getColor().getBlue())));
                    // Fill rule 0 maps to evenodd and 1 to nonzero; any other value leaves the SVG
                    // default.
                    if (((SolidPaint) emfFragment.getFill()).getColor().getAlpha() != 1) {
                        fillOpacity = ((SolidPaint) emfFragment.getFill()).getColor().getAlpha() / 255.0f;
                    }
                    // Determine fill method
                    switch (emfFragment.getFillRule()) {
                        case 0:
                            svgBuilder.append(" fill-rule=\"evenodd\"");
                            break;
                        case 1:
                            svgBuilder.append(" fill-rule=\"nonzero\"");
                            break;
                        default:
                            break;
                    }
                } else if (TypeHelper.isInstanceOf(emfFragment.getFill(), LinearGradientPaint.class)) {
                    LinearGradientPaint brush = (LinearGradientPaint) TypeHelper.cast(emfFragment.getFill(), LinearGradientPaint.class);
                    // The id is the current `defs` length plus one. For example, if `defs` holds
                    // 120 characters the id is 121. The gradient is then appended to `defs`, so
                    // the next gradient or pattern in the same document sees a longer string and
                    // gets a larger id.
                    String brushId = NumberFormatter.format(defs.length() + 1);
                    String action = StringHelper.concatAll(new String[]{indent(1), "<linearGradient"});
                    if (brush.getTransform() != null) {
                        action = StringHelper.concat(action, StringHelper.format(
                                " transform=\"matrix({0} {1} {2} {3} {4} {5})\" ",
                                FloatFormatter.format(brush.getTransform().getA(), invariantCulture), //m11
                                FloatFormatter.format(brush.getTransform().getB(), invariantCulture), //m12
                                FloatFormatter.format(brush.getTransform().getC(), invariantCulture), //m21
                                FloatFormatter.format(brush.getTransform().getD(), invariantCulture), //m22
                                FloatFormatter.format(brush.getTransform().getE(), invariantCulture), //dx
                                FloatFormatter.format(brush.getTransform().getF(), invariantCulture))); //dy
                    }
                    // The explicit start and end points are used when both are non-empty.
                    // Otherwise the gradient runs from the alternate bounds' top-left (x, y) to
                    // their bottom-right (right, bottom).
                    if (!brush.getStart().isEmpty() && !brush.getEnd().isEmpty()) {
                        action = StringHelper.concat(action, StringHelper.format(
                                " id=\"{0}\" x1=\"{1}\" y1=\"{2}\" x2=\"{3}\" y2=\"{4}\">",
                                brushId,
                                FloatFormatter.format(brush.getStart().getX(), invariantCulture),
                                FloatFormatter.format(brush.getStart().getY(), invariantCulture),
                                FloatFormatter.format(brush.getEnd().getX(), invariantCulture),
                                FloatFormatter.format(brush.getEnd().getY(), invariantCulture)));

                    } else {
                        action = StringHelper.concat(action, StringHelper.format(
                                " id=\"{0}\" x1=\"{1}\" y1=\"{2}\" x2=\"{3}\" y2=\"{4}\">",
                                brushId,
                                FloatFormatter.format(brush.getAltBounds().getX(), invariantCulture),
                                FloatFormatter.format(brush.getAltBounds().getY(), invariantCulture),
                                FloatFormatter.format(brush.getAltBounds().getRight(), invariantCulture),
                                FloatFormatter.format(brush.getAltBounds().getBottom(), invariantCulture)));

                    }
                    // Only two stops are written: the start colour at 0% and the end colour at
                    // 100%, without alpha.
                    action = StringHelper.concat(action, StringHelper.format(
                            "\n{0}<stop stop-color=\"{1}\" offset=\"0%\"/>",
                            indent(2),
                            colorToHex(brush.getStartColor())));
                    action = StringHelper.concat(action, StringHelper.format(
                            "\n{0}<stop stop-color=\"{1}\" offset=\"100%\"/>",
                            indent(2),
                            colorToHex(brush.getEndColor())));
                    action = StringHelper.concat(action, StringHelper.format(
                            "\n{0}</linearGradient>",
                            indent(1)));
                    // The finished gradient goes into `defs` before the path references it, so it
                    // is defined earlier in the output than the path that uses it.
                    defs = StringHelper.concat(defs, StringHelper.concatAll(new String[]{action, "\n"}));
                    svgBuilder.append(StringHelper.format(" fill=\"url(#{0})\"", brushId));
                } else if (TypeHelper.isInstanceOf(emfFragment.getFill(), PatternPaint.class)) {
                    // A pattern is one tile the size of the detected image, in user space units,
                    // containing that image at (0, 0) at its full size.
                    PatternPaint brush = (PatternPaint) TypeHelper.cast(emfFragment.getFill(), PatternPaint.class);
                    ImageFrame realExtent = ImageSizeDetector.getSize(brush.getImage());
                    ImageRect boundingBox = new ImageRect(0, 0, realExtent.getWidth(), realExtent.getHeight());
                    String brushId = NumberFormatter.format(defs.length() + 1);
                    CharBuffer2 patternNodeBuilder = new CharBuffer2();
                    patternNodeBuilder.append(indent(1)).append("<pattern");
                    if (brush.getTransform() != null) {
                        patternNodeBuilder.appendFormat(
                                " patternTransform=\"matrix({0} {1} {2} {3} {4} {5})\" ",
                                FloatFormatter.format(brush.getTransform().getA(), invariantCulture), //m11
                                FloatFormatter.format(brush.getTransform().getB(), invariantCulture), //m12
                                FloatFormatter.format(brush.getTransform().getC(), invariantCulture), //m21
                                FloatFormatter.format(brush.getTransform().getD(), invariantCulture), //m22
                                FloatFormatter.format(brush.getTransform().getE(), invariantCulture), //dx
                                FloatFormatter.format(brush.getTransform().getF(), invariantCulture)); //dy
                    }
                    // The pattern id uses the same `defs` length rule as gradients.
                    patternNodeBuilder.appendFormat(" id=\"{0}\" x=\"0\" y=\"0\" width=\"{1}\" height=\"{2}\" patternUnits=\"userSpaceOnUse\">",
                            brushId,
                            FloatFormatter.format(boundingBox.getWidth(), invariantCulture),
                            FloatFormatter.format(boundingBox.getHeight(), invariantCulture));
                    patternNodeBuilder.appendFormat("\n{0}<image ", indent(2));
                    patternNodeBuilder.append(" x=\"0\" y=\"0\"");
                    patternNodeBuilder.append(StringHelper.format(" width=\"{0}\" height=\"{1}\"",
                            FloatFormatter.format(boundingBox.getWidth(), invariantCulture),
                            FloatFormatter.format(boundingBox.getHeight(), invariantCulture)));
                    // The href choice repeats the image-element logic: the handler's flag decides
                    // between inline base64 and the returned file name, and without a handler the
                    // data is always inlined.
                    boolean writeFile = true;
                    if (resourceHandler != null) {
                        boolean[] writeFileRef1 = new boolean[]{writeFile};

                        String imageFileName = resourceHandler.readChunk(brush.getImage(), 1,
                                StringHelper.concatAll(new String[]{"svg_img",
                                        NumberFormatter.format(++imageCounter),
                                        ".png"}), writeFileRef1);
                        writeFile = writeFileRef1[0];

                        if (writeFile) {

                            patternNodeBuilder.append(" xlink:href=\"data:image/")
                                    .append("png")
                                    .append(";base64,")
                                    .append(StringHelper.concatAll(new String[]{BooleanUtil.toBase64(brush.getImage()), "\""}));

                        } else {

                            patternNodeBuilder.append(" xlink:href=").append("\"").append(imageFileName).append("\"");
                        }

                    } else {
                        patternNodeBuilder.append(" xlink:href=\"data:image/")
                                .append("png")
                                .append(";base64,")
                                .append(StringHelper.concatAll(new String[]{BooleanUtil.toBase64(brush.getImage()), "\""}));
                    }
                    patternNodeBuilder.append("/>");


                    patternNodeBuilder.appendFormat("\n{0}</pattern>", indent(1)).append("\n");
                    // The pattern is added to `defs` before the fill url that points to it is
                    // written.
                    defs = StringHelper.concat(defs, patternNodeBuilder.toString());
                    svgBuilder.appendFormat(" fill=\"url(#{0})\"", brushId);
                }
            }
            else {
                svgBuilder.append(" fill=\"none\"");
            }
            // When stroke and fill share one opacity below 1, a single opacity attribute is
            // written. Otherwise each opacity that is not 1 gets its own attribute. For example,
            // stroke 1 with fill 0.5 writes only fill-opacity 0.5.
            if ((strokeOpacity == fillOpacity) && fillOpacity != 1) {
                svgBuilder.append(StringHelper.format(" opacity=\"{0}\"", TypeHelper.format(fillOpacity)));
            } else {
                if (strokeOpacity != 1) {
                    svgBuilder.append(StringHelper.format(" stroke-opacity=\"{0}\"", FloatFormatter.format(strokeOpacity, invariantCulture)));
                }
                if (fillOpacity != 1) {
                    svgBuilder.append(StringHelper.format(" fill-opacity=\"{0}\"", FloatFormatter.format(fillOpacity, invariantCulture)));
                }
            }
        }
        svgBuilder.append(" />");
        return svgBuilder.toString();
    }

    /**
     * Flips the element tree vertically around the page height.
     */
    public static class YAxisFlipper extends ElementVisitor {
        /**
         * Height read from the root in `visit(PointElement)`. The other visit methods use it as
         * the mirror line, so they rely on the root visit having run first.
         */
        private float pageHeight;

        /**
         * Records the root's Y value as the page height and changes nothing in the tree.
         */
        @Override
        public void visit(PointElement svgRoot1) {
            pageHeight = svgRoot1.getY();
        }

        /**
         * Untransformed text only has its y mirrored, for example y 100 on an 800 page becomes
         * 700. Transformed text instead gets a vertical mirror inserted at position 0 and a
         * mirror-and-shift matrix (y' = pageHeight − y) inserted at position 1 of its transform.
         */
        @Override
        public void visit(TextElement text) {
            if (text.getTransform() == null) {
                text.setPosition(new BezierPoint(text.getPosition().getX(), pageHeight - text.getPosition().getY()));
            } else {
                text.getTransform().insert(new TransformMatrix(1, 0, 0, -1, 0, 0), 0);
                text.getTransform().insert(new TransformMatrix(1, 0, 0, -1, 0, pageHeight), 1);

            }
        }

        /**
         * Only images with a negative height are changed: their parent group's transform, created
         * first if absent, is multiplied by a vertical mirror. Images whose parent is not an
         * `SvgNode` are left as they are.
         */
        @Override
        public void visitImage(RasterElement image) {
            if (image.getSize().getHeight() < 0) {
                SvgNode parent = TypeHelper.cast(image.getParent(), SvgNode.class);
                if (parent != null) {
                    if (parent.getTransform() == null) {
                        parent.setTransform(new TransformMatrix());
                    }
                    parent.getTransform().multiply(new TransformMatrix(1, 0, 0, -1, 0, 0));
                }
            }
        }

        /**
         * Every path record gets a transform (the identity if it had none), then the page mirror
         * y' = pageHeight − y is inserted at position 1.
         */
        @Override
        public void visit(EmfRecord path) {
            if (path.getTransform() == null) {
                path.setTransform(new TransformMatrix(1, 0, 0, 1, 0, 0));
            }
            path.getTransform().insert(new TransformMatrix(1, 0, 0, -1, 0, pageHeight), 1);
        }

        /**
         * Only a transformed group whose sole child is an image is changed. The matrix at position
         * 0 maps the image box to a flipped unit square, y' = 1 − y/height; for a height of 200, y
         * 0 goes to 1 and y 200 to 0. The page mirror is then inserted at position 1.
         */
        @Override
        public void visit(SvgNode svgNode) {
            if (svgNode.getTransform() != null
                    && svgNode.getChildCount() == 1
                    && svgNode.getChild(0) instanceof RasterElement) {
                RasterElement image = TypeHelper.cast(svgNode.getChild(0), RasterElement.class);
                svgNode.getTransform().insert(new TransformMatrix(1 / image.getSize().getWidth(), 0, 0,
                        -1 / image.getSize().getHeight(), 0, 1), 0);
                svgNode.getTransform().insert(new TransformMatrix(1, 0, 0, -1, 0, pageHeight), 1);
            }
        }
    }
}
