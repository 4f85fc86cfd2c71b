/*
 * Text layer backed by a text engine data block: font, colour, text and transform matrix are read
 * from its fields on each call, and getTextOptions always returns null. getText is overridden to
 * return the same text as getInnerText, so the base class's trailing-NUL removal is not applied
 * here.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayer;

public class TypeToolTextLayer extends TextLayer {
    private com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.TextEngineData typeToolInfo;

    public TypeToolTextLayer(com.belvovio.signature.internal.fileformats.psd.layers.PsdLayer layer, com.belvovio.signature.internal.c.a.i.internal.psdlayerio.LayerInfo renderContext, com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.TextEngineData typeToolInfo) {
        super(layer, renderContext);
        this.typeToolInfo = typeToolInfo;
    }

    @Override
    public com.belvovio.signature.internal.drawing.FontDetails getFontInfo() {
        com.belvovio.signature.internal.drawing.FontDetails fontInfo = null;
        // Font details need at least one font and one style; only the first of each is used, with
        // the style's mark value as the size, otherwise null is returned.
        if (typeToolInfo.getFonts().length > 0 && typeToolInfo.getStyles().length > 0) {
            fontInfo = new com.belvovio.signature.internal.drawing.FontDetails(typeToolInfo.getFonts()[0].getFontName(), typeToolInfo.getStyles()[0].getMarkValue());
        }
        return fontInfo;
    }

    @Override
    public com.belvovio.signature.internal.drawing.Color2 getColor() {
        // Components are passed in A, R, G, B order, matching the getter names.
        return com.belvovio.signature.internal.drawing.Color2.fromArgbChannels(typeToolInfo.getAComponent(), typeToolInfo.getRComponent(), typeToolInfo.getGComponent(), typeToolInfo.getBComponent());
    }

    @Override
    public String getInnerText() {
        return extractText();
    }

    public double[] getTransformMatrix() {
        // Returns null when there is no engine data block.
        if (typeToolInfo != null) {
            return typeToolInfo.getTransformMatrix();
        }
        return null;
    }

    @Override
    public String getText() {
        return extractText();
    }

    @Override
    public com.belvovio.signature.internal.drawing.StringFormat getTextOptions() {
        return null;
    }

    private String extractText() {
        // Builds the text from the first lineCount entries of getLines, one character per entry; a
        // count of zero or less gives an empty string.
        com.belvovio.signature.internal.external.imaging.core.internal.text.CharBuffer2 text = new com.belvovio.signature.internal.external.imaging.core.internal.text.CharBuffer2();
        short lineCount = typeToolInfo.getLineCount();
        for (int i = 0; i < lineCount; i++) {
            text.appendChar(typeToolInfo.getLines()[i].getChar());
        }
        return text.toString();
    }
}
