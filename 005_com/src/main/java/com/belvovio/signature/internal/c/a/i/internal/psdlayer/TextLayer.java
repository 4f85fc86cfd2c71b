/*
 * Base for text layers. It keeps the layer and its render context, remembers the last name
 * resource among the layer's tagged blocks, and leaves font, colour, raw text and string format to
 * subclasses. getText post-processes the subclass's getInnerText, so an inner text of 'Hi'
 * followed by a NUL comes back as 'Hi'. Subclasses that override getText bypass this step.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayer;

public abstract class TextLayer {
    private com.belvovio.signature.internal.c.a.i.internal.psdlayerio.LayerInfo renderContext;
    private com.belvovio.signature.internal.fileformats.psd.layers.PsdLayer layer;
    private com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerNameResource textResource;

    public TextLayer(com.belvovio.signature.internal.fileformats.psd.layers.PsdLayer layer, com.belvovio.signature.internal.c.a.i.internal.psdlayerio.LayerInfo renderContext) {
        this.layer = layer;
        this.renderContext = renderContext;

        // If several name resources exist, the last one wins; with none, textResource stays null.
        for (com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlock resource : layer.getResources()) {
            if (com.belvovio.signature.internal.external.imaging.core.internal.runtime.TypeHelper.isInstanceOf(resource, com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerNameResource.class)) {
                textResource = (com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerNameResource) resource;
            }
        }
    }

    public String getText() {
        String text = getInnerText();

        // Drop a trailing '\0' character.
        final char ZERO_CHAR = '\0';

        // The length check keeps an empty string from being indexed, and only one NUL is removed,
        // so text ending in two NULs keeps one.
        if (text.length() > 0 && com.belvovio.signature.internal.external.imaging.core.internal.lang.ValueTypeHelper.equals(text.charAt(text.length() - 1),
                ZERO_CHAR)) {
            text = com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions.substring(text, 0, text.length() - 1);
        }

        return text;
    }

    abstract public com.belvovio.signature.internal.drawing.FontDetails getFontInfo();

    abstract public com.belvovio.signature.internal.drawing.Color2 getColor();

    abstract public String getInnerText();

    public com.belvovio.signature.internal.fileformats.psd.layers.PsdLayer getLayer() {
        return this.layer;
    }

    abstract public com.belvovio.signature.internal.drawing.StringFormat getTextOptions();
}
