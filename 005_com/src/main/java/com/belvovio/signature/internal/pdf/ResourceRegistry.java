/*
 * Tracks resources added here, creating each one through the context's destination map and filing
 * it by name in one of four ordered maps: fonts, patterns, graphics states and XObjects.
 * writeResources emits a resource dictionary with one sub-dictionary per non-empty group, and each
 * entry maps a /Name key to the item's description.
 */
package com.belvovio.signature.internal.pdf;

final class ResourceRegistry {
    private PdfContext context;
    private OrderedMap fonts;
    private OrderedMap patterns;
    private OrderedMap extGStates;
    private OrderedMap xObjects;

    public ResourceRegistry(PdfContext context) {
        this.fonts = new OrderedMap();
        this.patterns = new OrderedMap();
        this.extGStates = new OrderedMap();
        this.xObjects = new OrderedMap();
        this.context = context;
    }

    public final FontResource addFont(final FontMetrics2 metrics, final String fontName) throws Exception {
        final FontResource font = this.context.getDestinations().createFont(metrics, fontName);
        this.fonts.set(font.getName(), font);
        return font;
    }

    public final PatternResource addPattern(Candidate segment, final EmfPlusPoint offset) throws Exception {
        final PatternResource pattern = this.context.getDestinations().createPattern(segment, offset);
        // Pattern creation may return null; in that case nothing is recorded and null is passed
        // back to the caller.
        if (pattern != null) {
            this.patterns.set(pattern.getName(), pattern);
        }
        return pattern;
    }

    public final ShadingResource addShading(final float size, final float angle) {
        final ShadingResource shading = this.context.getDestinations().createGraphicsState(size, angle);
        // The shading object is filed with the graphics states, so it is written under /ExtGState.
        this.extGStates.set(shading.getName(), shading);
        return shading;
    }

    public final ImageResource addImage(final byte[] bytes, final ImageOptions2 options) throws Exception {
        final ImageResource image = this.context.getDestinations().createImage(bytes, options);
        this.xObjects.set(image.getName(), image);
        return image;
    }

    public final void writeResources(final Output output) throws Exception {
        output.beginDictionary();
        writeEntries(output, "/Font", this.fonts);
        writeEntries(output, "/Pattern", this.patterns);
        writeEntries(output, "/ExtGState", this.extGStates);
        writeEntries(output, "/XObject", this.xObjects);
        output.endDictionary();
    }

    private static void writeEntries(final Output output, final String type, final OrderedMap map) throws Exception {
        // Empty groups are skipped entirely, so with no resources the output is just an empty
        // dictionary.
        if (map.getCount() == 0) {
            return;
        }
        output.write(type);
        output.beginDictionary();
        for (Object entry : map.getValues()) {
            final NamedItem item = (NamedItem)entry;
            // Each entry pairs "/" plus the item name with its description; for example, a font
            // named F1 gives the key /F1.
            output.writeKeyValue(StringHelper.format("/{0}", item.getName()), item.getDescription());
        }
        output.endDictionary();
    }

    /**
     * True when any of the four groups holds at least one entry.
     */
    public final boolean hasResources() {
        return this.fonts.getCount() > 0 || this.patterns.getCount() > 0 || this.extGStates.getCount() > 0 || this.xObjects.getCount() > 0;
    }
}
