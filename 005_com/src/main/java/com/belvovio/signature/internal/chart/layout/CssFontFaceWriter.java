/*
 * Writes CSS @font-face rules for a presentation's embedded fonts as HTML lines in a slide
 * context, and forwards hyperlink attach and detach calls to an HTML writer. writeFontFaces
 * collects links from the presentation and skips any whose display name appears in names. For each
 * remaining link it maps the shape's font style to a CSS style and weight, encodes the font data
 * with fontResolver and hands the result to callback. writeFontFaceStyle is a separate step that
 * turns such data into a <style> block with a base64 data URL; writeFontFaces does not call it.
 */
package com.belvovio.signature.internal.chart.layout;

class CssFontFaceWriter {
    static final String[] EMPTY_STRINGS = new String[0];

    /**
     * Receives each font that writeFontFaces accepts; fallbackFont is null when the link has no
     * title.
     */
    public abstract static class FontFaceCallback extends com.belvovio.signature.internal.chart.layout.ms.System.Delegate {
        public abstract void onFontFace(SlideContext2 context, FontSettings2 font, FontSettings2 fallbackFont, String style, String weight, byte[] data);
    }

    private final ShapeEventHandler writer;
    private final FontDataEncoder fontResolver;
    private final FontFaceCallback callback;

    /**
     * Display names to exclude. The same array is stored and returned by getNames, so later
     * changes by the caller affect writeFontFaces.
     */
    private final String[] names;
    public final String[] getNames() {
        return names;
    }

    public final void attachHyperlink(SlideContext2 context, Presentation presentation) {
    	writer.attachHyperlink(context, presentation);
    }

    public final void detachHyperlink(SlideContext2 context, Presentation presentation) {
    	writer.detachHyperlink(context, presentation);
    }
    public CssFontFaceWriter(FontDataEncoder fontResolver, String[] names, FontFaceCallback callback) {
        this.fontResolver = fontResolver;
        // The HTML writer is created here rather than passed in; each attach and detach overload
        // only forwards to it.
        this.writer = HtmlWriterFactory.createTemplate(null, true);
        this.callback = callback;
        this.names = names;
    }

    public final void writeFontFaces(SlideContext2 context, Presentation presentation) {
        // The cast requires presentation to be a Presentation2; otherwise a ClassCastException is
        // thrown before any output.
        LinkCollector settings = new LinkCollector((Presentation2) presentation);
        LinkEntry[] links;
        // The collector is disposed in finally, so it is released even when getLinks throws; the
        // links are only used after disposal.
        try {
            links = settings.getLinks();
        } finally {
            if (settings != null) {
                settings.dispose();
            }
        }
        for (final LinkEntry link : links) {
            // findIndex gives -1 when no entry of names equals the link's display name, compared
            // null-safely, so only links not listed in names are written.
            if (com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.findIndex(names, new com.belvovio.signature.internal.chart.layout.ms.System.Predicate() {
                public boolean matches(final String name) {
                    return com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.equalsNullSafe(name, link.getDisplayName());
                }

                @Override
                public boolean invoke(Object obj) {
                    return matches((String) obj);
                }
            }) == -1) {
                String styleName = null;
                String weight = null;
                // One-element arrays act as out-parameters for mapFontStyle, and its results are
                // copied back into styleName and weight.
                String[] styleNameHolder = new String[]{styleName};
                String[] weightHolder = new String[]{weight};
                boolean unknownWeight = !mapFontStyle(link.getShape().getFontFamily(), styleNameHolder, weightHolder);
                styleName = styleNameHolder[0];
                weight = weightHolder[0];
                // Style codes other than 0, 1 and 2 make mapFontStyle return false, so those fonts
                // are skipped without a callback.
                if (!unknownWeight) {
                    // The link's name becomes the font family and its title the fallback family.
                    writeFontFace(context, fontResolver.encode(link.getShape().getFontData()), link.getName(), link.getTitle(), styleName, weight);
                }
            }
        }
    }

    public final void attachHyperlink(SlideContext2 context, Slide2 slide) {
        writer.attachHyperlink(context, slide);
    }

    public final void detachHyperlink(SlideContext2 context, Slide2 slide) {
        writer.detachHyperlink(context, slide);
    }

    public final void attachHyperlink(SlideContext2 context, Shape3 shape) {
        writer.attachHyperlink(context, shape);
    }

    public final void detachHyperlink(SlideContext2 context, Shape3 shape) {
        writer.detachHyperlink(context, shape);
    }

    public final void writeFontFaceStyle(SlideContext2 context, FontSettings2 font, FontSettings2 fallbackFont, String styleName, String weight, byte[] data) {
        writeLine(context, "<style>");

        writeLine(context, "@font-face {");

        // The fallback font's name wins when present; otherwise the font's own name is passed
        // through replaceSpacesWithUnderscore.
        writeFontProperties(context, com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper.replaceSpacesWithUnderscore(fallbackFont == null ? font.getFontName() : fallbackFont.getFontName()), styleName, weight);

        // The whole array is encoded; a null data array throws NullPointerException here.
        String base64 = com.belvovio.signature.internal.chart.layout.ms.System.Convert.toBase64StringRange(data, 0, data.length);
        // The MIME part of the data URL comes from fontResolver.getEncodingName(), so it must
        // match the format of the encoded bytes.
        writeLine(context, com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.format("src: url('data:{0};base64,{1}');", fontResolver.getEncodingName(), base64));

        writeLine(context, "}");

        writeLine(context, "</style>");
    }

    private void writeFontFace(SlideContext2 context, byte[] data, String family, String fallbackFamily, String styleName, String weight) {
        // Wraps the names in FontDescriptor objects; a null fallbackFamily gives the callback a
        // null fallbackFont.
        callback.onFontFace(context, new FontDescriptor(family), fallbackFamily == null ? null : new FontDescriptor(fallbackFamily), styleName, weight, data);
    }

    /**
     * Values are written in single quotes; for example, weight bold gives font-weight: 'bold';.
     */
    private static void writeFontProperties(SlideContext2 context, String fontFamily, String styleName, String weight) {
        writeLine(context, com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.format("font-family: '{0}';", fontFamily));
        writeLine(context, com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.format("font-style: '{0}';", styleName));
        writeLine(context, com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.format("font-weight: '{0}';", weight));
    }

    /**
     * Maps 0 to normal style and weight, 1 to normal style with bold weight, and 2 to italic with
     * normal weight. Both outputs are reset to null first, so a false result leaves them null.
     */
    private static boolean mapFontStyle(int style, String[] styleName, String[] weightClass) {
        styleName[0] = null;
        weightClass[0] = null;

        switch (style) {
        	case 0:
                weightClass[0] = "normal";
                styleName[0] = "normal";
                break;
            case 1:
                weightClass[0] = "bold";
                styleName[0] = "normal";
                break;
            case 2:
                weightClass[0] = "normal";
                styleName[0] = "italic";
                break;
            default:
                return false;
        }

        return true;
    }

    /**
     * Each call adds two fragments to the context: the given line, then the string from
     * Environment.getOsVersion().
     */
    private static void writeLine(SlideContext2 context, String line) {
        context.addHtml(line);
        context.addHtml(com.belvovio.signature.internal.chart.layout.ms.System.Environment.getOsVersion());
    }
}
