/*
 * Renders a presentation as HTML by reacting to attach and detach events at the presentation,
 * slide and shape levels, and appending each fragment to the context through addHtml. Attaching
 * the presentation writes the document header with the style sheet markup and resets
 * firstSlideFrameId. Attaching a slide records that id on the first slide only, then writes a
 * slide header from the title, the current and next frame ids and a background style. Detaching a
 * slide closes a div, and detaching the presentation writes the footer with the first slide's
 * frame id. The presentation attach must therefore come before any slide and the presentation
 * detach after all of them. Only fill type 3 yields a background, as a base64 PNG inlined in a
 * data URL.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.cache.GlyphWidthCache;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.imaging.codec.ImageInfo;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.TextWriter;
import com.belvovio.signature.internal.c.a.s.i.keys.HashKey;
import com.belvovio.signature.internal.c.a.s.i.keys.SourceKey;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Convert;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.UriScheme;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;

class SlideHtmlWriter implements ShapeEventHandler {
    private UriScheme styleSheetUri;
    private boolean embedTitles;
    private String styleSheetText;
    private String documentHeaderFormat;
    private String documentFooterFormat;
    private String slideHeaderFormat;
    private String titleFormat;
    private String firstSlideFrameId;

    /**
     * The format strings are used through StringUtils.format placeholders: the document header
     * gets the style sheet markup as {0}, the footer gets the first frame id, the slide header
     * gets title HTML, frame id, next frame id and background style as {0} to {3}, and the title
     * format gets the encoded title. If the URI or its conversion fails with URISyntaxException or
     * any RuntimeException, the raw text is kept and styleSheetUri stays null.
     */
    SlideHtmlWriter(String styleSheet, boolean embedTitles, String documentHeaderFormat, String documentFooterFormat, String slideHeaderFormat, String titleFormat) {
        if (styleSheet == null) {
            this.styleSheetUri = null;
            this.styleSheetText = null;
        } else {
            // A style sheet that is not a valid URI is embedded as inline CSS.
            try {
                this.styleSheetUri = UriScheme.fromUri(new URI(styleSheet));
            } catch (RuntimeException ex) {
                ArrayHelper.ignoreException(ex);
                this.styleSheetText = styleSheet;
            } catch (URISyntaxException ex) {
                ArrayHelper.ignoreException(ex);
                this.styleSheetText = styleSheet;
            }
        }

        this.embedTitles = embedTitles;
        this.documentHeaderFormat = documentHeaderFormat;
        this.documentFooterFormat = documentFooterFormat;
        this.slideHeaderFormat = slideHeaderFormat;
        this.titleFormat = titleFormat;
    }

    /**
     * Escapes quotes, ampersands and angle brackets. Characters 161–256 become decimal references,
     * e.g. 'é' (233) → "&#233;". All other characters, including 160, pass through unchanged. Null
     * input returns null.
     */
    private String htmlEncode(String text) {
        if (null == text) {
            return null;
        } else {
            ManagedStringBuilder builder = new ManagedStringBuilder();
            TextWriter writer = new TextWriter(builder);
            int length = text.length();

            for(int index = 0; index < length; ++index) {
                char ch = text.charAt(index);
                if ('"' == ch) {
                    writer.write("&quot;");
                } else if ('&' == ch) {
                    writer.write("&amp;");
                } else if ('<' == ch) {
                    writer.write("&lt;");
                } else if ('>' == ch) {
                    writer.write("&gt;");
                } else if (160 < ch && 256 >= ch) {
                    writer.write(StringUtils.concatAll(new String[]{"&#", Int32Helper.intToStringWithProvider(ch, Culture.getInvariantCulture()), ";"}));
                } else {
                    writer.write(ch);
                }
            }

            return builder.toString();
        }
    }

    /**
     * Resetting firstSlideFrameId here means a writer reused for a second presentation records
     * that presentation's first slide rather than keeping the old one.
     */
    @Override
    public final void attachHyperlink(SlideContext2 context, Presentation presentation) {
        ManagedStringBuilder builder = new ManagedStringBuilder();
        builder.appendFormat(this.documentHeaderFormat, this.getStyleSheetHtml());
        context.addHtml(builder.toString());
        this.firstSlideFrameId = null;
    }

    @Override
    public final void detachHyperlink(SlideContext2 context, Presentation presentation) {
        // If no slide was attached since the presentation attach, firstSlideFrameId is still null
        // and is passed to the footer as such.
        context.addHtml(StringUtils.format(this.documentFooterFormat, this.firstSlideFrameId));
    }

    @Override
    public final void attachHyperlink(SlideContext2 context, Slide2 slide) {
        String title = null;
        // Only the first slide attached sets the id; for example, slide index 0 gives
        // "slideIface1" and later slides leave it unchanged.
        if (this.firstSlideFrameId == null) {
            this.firstSlideFrameId = StringUtils.concatAll(new String[]{"slideIface", Int32Helper.intToString(context.getSlideIndex() + 1)});
        }

        Iterator shapes = slide.getShapes().getTypedEnumerator();

        // The title is the text of the first placeholder of type 0 or 2.
        try {
            while(true) {
                if (!shapes.hasNext()) {
                    break;
                }

                Shape2 shape = (Shape2)shapes.next();
                if (TypeHelper.isInstanceOf(shape, ComponentEntry.class) && shape.getPlaceholder() != null && (shape.getPlaceholder().getType() == 0 || shape.getPlaceholder().getType() == 2)) {
                    title = ((ComponentEntry)shape).getShape2().getText();
                    break;
                }
            }
        } finally {
            // Runs even after the break or an exception, so a disposable enumerator is always
            // released.
            if (TypeHelper.implementsInterface(shapes, Disposable.class)) {
                ((Disposable)shapes).dispose();
            }

        }

        String titleHtml = this.formatTitle(title);
        // Frame ids are one-based: a next index of 3 gives "slideIface4", while a next index of 0
        // or below gives "slideEnd".
        String nextFrameId = context.getNextSlideIndex() > 0 ? StringUtils.concatAll(new String[]{"slideIface", Int32Helper.intToString(context.getNextSlideIndex() + 1)}) : "slideEnd";
        // Requires the slide to be a PresentationSlide, otherwise the cast throws
        // ClassCastException.
        String backgroundStyle = this.renderBackground((PresentationSlide)slide);
        context.addHtml(StringUtils.format(this.slideHeaderFormat, titleHtml, StringUtils.concatAll(new String[]{"slideIface", Int32Helper.intToString(context.getSlideIndex() + 1)}), nextFrameId, backgroundStyle));
    }

    @Override
    public final void detachHyperlink(SlideContext2 context, Slide2 slide) {
        // Closes the per-slide markup after the slide's shapes have been written.
        context.addHtml("</div>");
    }

    /**
     * Shape-level events write nothing; only presentation and slide events produce HTML.
     */
    @Override
    public final void attachHyperlink(SlideContext2 context, Shape3 shape) {
    }

    @Override
    public final void detachHyperlink(SlideContext2 context, Shape3 shape) {
    }

    /**
     * Returns an empty string when the title is null or embedTitles is false, so the slide
     * header's title placeholder is then blank.
     */
    private String formatTitle(String title) {
        String result = "";
        if (title != null && this.embedTitles) {
            result = StringUtils.format(this.titleFormat, this.htmlEncode(title));
        }

        return result;
    }

    /**
     * Any fill type other than 3 returns an empty string, so the slide header gets no style
     * attribute.
     */
    private String renderBackground(PresentationSlide slide) {
        ShapeStyle layout = (ShapeStyle)slide.getEffectiveLayout();
        TextWriter writer;
        switch(layout.getFillFormat().getFillType()) {
            case 3:
                writer = new TextWriter();

                String style;
                try {
                    this.writeBackgroundImage(writer, slide, layout);
                    // The writer itself is the {0} argument, so its string form must be the base64
                    // text written by writeBackgroundImage.
                    style = StringUtils.format("style=\"background-image:url('data:;base64,{0}')\"", writer);
                } finally {
                    // Disposal happens after the style string is built, including when rendering
                    // throws.
                    if (writer != null) {
                        writer.dispose();
                    }

                }

                return style;
            default:
                return "";
        }
    }

    /**
     * Inline text takes precedence over a URI. Because the constructor sets at most one of them,
     * the order only matters when both are null, which yields an empty string.
     */
    private String getStyleSheetHtml() {
        if (this.styleSheetText != null) {
            return StringUtils.format("\n<style type=\"text/css\">\n{0}</style>", this.styleSheetText);
        } else if (this.styleSheetUri != null) {
            return StringUtils.format("\n<link rel=StyleSheet href=\"{0}\" type=\"text/css\">", this.styleSheetUri);
        } else {
            return "";
        }
    }

    // Renders the slide background to a PNG and writes it as base64.
    private void writeBackgroundImage(TextWriter output, PresentationSlide slide, ShapeStyle layout) {
        SizeF size = ((SlideSize)slide.getPresentation().getSlideSize()).getDimensions().getSizeValue();
        // The bitmap takes the slide's width and height converted to int.
        RasterBitmap bitmap = new RasterBitmap(TypeHelper.castToInt(Float.valueOf(size.getWidth()), 13), TypeHelper.castToInt(Float.valueOf(size.getHeight()), 13), 139273);

        try {
            TextPainter painter = new TextPainter(bitmap, size.getWidth(), size.getHeight());

            try {
                // The bounds start one unit before the top-left corner and are two units larger,
                // so the fill overruns every edge; for example, a 720 by 540 slide gives a
                // rectangle at (-1, -1) sized 722 by 542.
                ShapeTransform bounds = new ShapeTransform(-1.0F, -1.0F, size.getWidth() + 2.0F, size.getHeight() + 2.0F, (byte)0, (byte)0, 0.0F);
                ShapeFill fill = slide.createRenderBlock(layout, bounds, null, new ShapeContext3(slide, new GlyphWidthCache<>(HashKey.class, SourceKey.class), new RenderOptions()));
                painter.draw(bounds.toRectangle().toRectangleF(), null, fill);
                ImageInfo pngCodec = this.findPngCodec();
                MemoryStream stream = new MemoryStream();

                try {
                    bitmap.save(stream, pngCodec, null);
                    // Only the first getLength() bytes of the stream buffer are encoded, so any
                    // spare capacity in the buffer is not included.
                    output.write(Convert.toBase64StringRange(stream.getBuffer(), 0, (int)stream.getLength()));
                } finally {
                    // The stream, painter and bitmap are released in reverse order of creation by
                    // the nested finally blocks.
                    if (stream != null) {
                        stream.dispose();
                    }

                }
            } finally {
                if (painter != null) {
                    painter.dispose();
                }

            }
        } finally {
            if (bitmap != null) {
                bitmap.dispose();
            }

        }

    }

    /**
     * Returns the first codec labelled "image/png", or null if none is listed, and that null is
     * passed straight to bitmap.save.
     */
    private ImageInfo findPngCodec() {
        for (ImageInfo codec : ImageInfo.getAll()) {
            if ("image/png".equals(codec.getLabel())) {
                return codec;
            }
        }

        return null;
    }
}
