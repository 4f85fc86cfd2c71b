/*
 * Text layer whose font, colour, text and alignment come from a type tool object attached to the
 * layer. The constructor parses the object's byte structure into a property dictionary and builds
 * a font set from it, and getFontInfo draws font names from that set. getColor, getTextOptions and
 * the font size lookup instead scan the raw bytes, decoded by readEngineData, for keys such as
 * /FillColor, /Justification and /FontSize. getInnerText returns the first string structure among
 * the object's draw points.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayer;

import com.belvovio.signature.internal.environment.Disposable;

import java.util.Iterator;

public final class EngineDataTextLayer extends TextLayer {
    private static final byte[] headerBytes = new byte[]{0x00,
            0x0d, 0x29};
    /**
     * Decodes the raw engine bytes at one byte per character, so offsets found by string search
     * line up with byte positions.
     */
    private static final com.belvovio.signature.internal.external.imaging.core.internal.text.AsciiEncoding latin1Encoding =
            com.belvovio.signature.internal.external.imaging.core.internal.text.AsciiEncoding.getEncoding("Latin1");
    private static final com.belvovio.signature.internal.external.imaging.core.internal.text.AsciiEncoding defaultEncoding =
            com.belvovio.signature.internal.external.imaging.core.internal.text.AsciiEncoding.getDefault();
    /**
     * May be null; getInnerText and getTransformMatrix then fall back to empty or null, but
     * readEngineData throws.
     */
    private com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.TypeToolObject engineData;

    /**
     * Stays null until parseEngineData finds a bytes structure; when several exist, the last one
     * parsed wins.
     */
    private com.belvovio.signature.internal.external.imaging.core.system.collections.Generic.Dictionary2<String, Object> engineProperties =
            null;

    private com.belvovio.signature.internal.c.a.i.internal.parser.EngineDictParser fontSet;

    public EngineDataTextLayer(com.belvovio.signature.internal.fileformats.psd.layers.PsdLayer layer,
            com.belvovio.signature.internal.c.a.i.internal.psdlayerio.LayerInfo renderContext,
            com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.TypeToolObject engineData) {
        super(layer, renderContext);
        this.engineData = engineData;
        // Parsing runs eagerly here so that the font set already exists when getFontInfo is
        // called.
        parseEngineData();
    }

    @Override
    public com.belvovio.signature.internal.drawing.FontDetails getFontInfo() {
        // findFontInfo is called with useFontSize false, so the string wrapped in node is read but
        // not rewritten, and only the returned details matter.
        String data = readEngineData();
        String[] node = new String[]{data};
        com.belvovio.signature.internal.drawing.FontDetails fontInfo = findFontInfo(node, false, 0f);
        data = node[0];
        return fontInfo;
    }

    @Override
    public com.belvovio.signature.internal.drawing.Color2 getColor() {
        String data = readEngineData();
        // Only the first /FillColor key is used; the text between the next '[' and ']' is trimmed,
        // split on single spaces and converted by parseColor.
        int colorNode = com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions.indexOf(data,
                "/FillColor");
        if (colorNode != -1) {
            int nodeStart = com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions.indexOf(data,
                    "[", colorNode);
            String nodeData = com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions
                    .substring(data, nodeStart + 1, com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions.indexOf(data, "]", colorNode) - nodeStart - 2);
            nodeData = com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions.trim(nodeData);
            String[] numbers =
                    com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions.split(nodeData, ' ');

            return parseColor(numbers);
        }
        // When there is no /FillColor key, a fixed known colour is returned instead of throwing.
        return com.belvovio.signature.internal.drawing.Color2.ofKnownId35();
    }

    @Override
    public String getInnerText() {
        // Stays empty when engineData is null or when no draw point is a string structure.
        String text = com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions.EMPTY;
        if (engineData != null) {
            // Returns on the first string structure, so any later ones are ignored.
            for (com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResource2 resource : engineData.getDrawPoints()) {
                if (com.belvovio.signature.internal.external.imaging.core.internal.runtime.TypeHelper.isInstanceOf(resource,
                        com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.StringStructure.class)) {
                    return ((com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.StringStructure) resource).getValue();
                }
            }
        }
        return text;
    }

    public double[] getTransformMatrix() {
        double[] matrix = null;
        // Null when there is no type tool object; otherwise the object's matrix is returned as
        // given.
        if (engineData != null) {
            matrix = engineData.getTransformMatrix();
        }
        return matrix;
    }

    @Override
    public com.belvovio.signature.internal.drawing.StringFormat getTextOptions() {
        String data = readEngineData();
        com.belvovio.signature.internal.drawing.StringFormat stringFormat = new com.belvovio.signature.internal.drawing.StringFormat();
        // Line alignment starts at 0; only Justification values 2 and 1 change it, to 1 and 2
        // respectively, and any other value or a missing key keeps 0.
        stringFormat.setLineAlignment(0);

        int justifyNode = com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions.indexOf(data,
                "/Justification", 0);
        if (justifyNode != -1) {
            // The value is the text between the key and the next '/'; for data such as
            // '/Justification 2 /Next', the trimmed substring '2' is parsed.
            int nodeStart = com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions.indexOf(data,
                    "/", justifyNode + "/Justification".length());
            if (nodeStart != -1) {
                int nodeData = com.belvovio.signature.internal.external.imaging.core.internal.lang.int32Object.parseInt(
                        com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions.trim(com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions.substring(data, justifyNode + "/Justification".length(),
                                nodeStart - justifyNode - "/Justification".length())));
                if (nodeData == 2) {
                    stringFormat.setLineAlignment(1);
                } else if (nodeData == 1) {
                    stringFormat.setLineAlignment(2);
                }
            }
        }
        return stringFormat;
    }

    public com.belvovio.signature.internal.external.imaging.core.system.collections.Generic.Dictionary2<String, Object> getEngineProperties() {
        return engineProperties;
    }

    public com.belvovio.signature.internal.c.a.i.internal.parser.EngineDictParser getFontSet() {
        return fontSet;
    }

    /**
     * Uses the last bytes structure among the draw points and decodes it as Latin-1. If none is
     * found, or it decodes to an empty string, the method throws rather than returning empty, so
     * every caller fails on a layer without raw engine data.
     */
    private String readEngineData() {
        String data = com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions.EMPTY;
        if (engineData != null) {
            for (com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResource2 resource : engineData.getDrawPoints()) {
                if (com.belvovio.signature.internal.external.imaging.core.internal.runtime.TypeHelper.isInstanceOf(resource,
                        com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.BytesStructure.class)) {
                    byte[] buffer = ((com.belvovio.signature.internal.external.imaging.core.fileformats.psd.layers.layerresources
                            .typetoolinfostructures.BytesStructure) resource).getData();
                    data = latin1Encoding.getString(buffer, 0, buffer.length);
                }
            }
        }
        if (com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions.isEmpty(data)) {
            throw new com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageSizeException("Raw data is empty");
        }
        return data;
    }

    /**
     * Picks a font name from the font set and a size from the raw data, defaulting to 10. With
     * useFontSize true, fontSize becomes the default size, and the first /FontSize number in
     * node[0] is rewritten to fontSize; that rewrite is why node is a one-element array used for
     * both input and output.
     */
    private com.belvovio.signature.internal.drawing.FontDetails findFontInfo(String[] node,
                                                                              boolean useFontSize, float fontSize) {
		String fontName;
		com.belvovio.signature.internal.external.imaging.core.system.collections.Generic.ObjectList<String> list =
                new com.belvovio.signature.internal.external.imaging.core.system.collections.Generic.ObjectList<String
                        >();
		com.belvovio.signature.internal.external.imaging.core.system.collections.Generic.ObjectList<String> fontNameNodes =
                new com.belvovio.signature.internal.external.imaging.core.system.collections.Generic.ObjectList<String>();
        float size = 10;
        com.belvovio.signature.internal.external.imaging.core.system.collections.Generic.ObjectList<String> excludings =
                new com.belvovio.signature.internal.external.imaging.core.system.collections.Generic.ObjectList<String>();
        // Excluded names are left out of the preferred list but still recorded in fontNameNodes
        // for the fallback choice.
        excludings.addItem("AdobeInvisFont");
        excludings.addItem("MyriadPro-Regular");

        com.belvovio.signature.internal.c.a.i.internal.parser.TokenState fontName1 = null;
        // Walks the font set in order: list receives the non-excluded names, and fontNameNodes
        // receives every name.
        Iterator fontName1Enum = getFontSet().getFontList().iterator();
        try {
            while (fontName1Enum.hasNext()) {
                fontName1 = (com.belvovio.signature.internal.c.a.i.internal.parser.TokenState) fontName1Enum.next();
                if (excludings.indexOf(fontName1.getText()) == -1) {
                    list.addItem(fontName1.getText());
                }

                fontNameNodes.addItem(fontName1.getText());
            }
        } finally {
            // The iterator is disposed if it implements Disposable, even when the loop throws.
            if (com.belvovio.signature.internal.external.imaging.core.internal.runtime.TypeHelper.isInstanceOf(fontName1Enum, Disposable.class)) {
                ((Disposable) fontName1Enum).dispose();
            }
        }
        if (useFontSize) {
            size = fontSize;
        }

        // Only the first /FontSize key is read; the value runs up to the next '/', and its leading
        // number is taken. For example, ' 12.5 ' yields 12.5, which overrides both the default of
        // 10 and fontSize.
        int fontSizeNode = com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions.indexOf(node[0],
                "/FontSize", 0);
        if (fontSizeNode != -1) {
            int nodeStart = com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions.indexOf(node[0],
                    "/", fontSizeNode + "/FontSize".length());
            if (nodeStart != -1) {
                String dataValue = com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions
                        .substring(node[0], fontSizeNode + "/FontSize".length(),
                                nodeStart - fontSizeNode - "/FontSize".length());
                dataValue = com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions.trim(dataValue);

                String point = com.belvovio.signature.internal.external.imaging.core.internal.regex.Regex.match(dataValue,
                        "^\\d+(\\.\\d+)?").getValue();
                size = com.belvovio.signature.internal.external.imaging.core.internal.lang.FloatExtensions.parseFloat(point,
                        com.belvovio.signature.internal.external.imaging.core.internal.globalization.CultureInfo.getInvariant());
                if (useFontSize) {
                    // The old number is located again just after the key, removed, and replaced;
                    // with fontSize 14, '/FontSize 12.5' becomes '/FontSize 14.0'.
                    int pos = com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions.indexOf(node[0],
                            point, fontSizeNode + "/FontSize".length());
                    node[0] = com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions.remove(node[0],
                            pos, point.length());
                    String valueToInsert;
                    valueToInsert = com.belvovio.signature.internal.external.imaging.core.internal.lang.FloatExtensions.format(fontSize,
                            "0.0");

                    // A comma decimal separator is turned into a dot, so the rewritten value keeps
                    // the dot form that the parse above reads.
                    valueToInsert = com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions
                            .replace(valueToInsert, ",", ".");
                    node[0] = com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions.insert(node[0], pos,
                            valueToInsert);
                }
            }
        }

        // Names are preferred in this order: the first non-excluded name; otherwise, with exactly
        // two names, the second; otherwise the first. An empty font set gives null even when a
        // size was found.
        if (list.size() > 0) {
            fontName = list.get_Item(0);

            return new com.belvovio.signature.internal.drawing.FontDetails(fontName, size);
        } else if (fontNameNodes.size() > 0) {
            if (fontNameNodes.size() == 2) {
                fontName = fontNameNodes.get_Item(1);
            } else {
                fontName = fontNameNodes.get_Item(0);
            }

            return new com.belvovio.signature.internal.drawing.FontDetails(fontName, size);
        }

        return null;
    }

    private com.belvovio.signature.internal.drawing.Color2 parseColor(String[] numbers) {
        int red;
        int alpha;
        int r;
        int g;
        int b;
        // The container is cast to the image type to read its colour mode, which decides whether
        // five components are accepted.
        short colorMode = com.belvovio.signature.internal.external.imaging.core.internal.runtime.TypeHelper
                .cast(getLayer().getContainer(), com.belvovio.signature.internal.fileformats.psd.PsdImage.class).getColorMode();
        // Five numbers are accepted only in colour mode 4. Each is scaled to the range 0 to 255,
        // and the last three channels are inverted and multiplied by the inverse of the fifth; for
        // example, '1 0 0 0 0' gives 255, 255, 255, 255.
        if (numbers.length == 5 && colorMode == 4) {
            r = parseColorComponent(numbers[0]);
            g = parseColorComponent(numbers[1]);
            b = parseColorComponent(numbers[2]);
            red = parseColorComponent(numbers[3]);
            alpha = parseColorComponent(numbers[4]);
            return com.belvovio.signature.internal.drawing.Color2.fromArgbChannels(r,
                    (255 - g) * (255 - alpha) / 255, (255 - b) * (255 - alpha) / 255,
                    (255 - red) * (255 - alpha) / 255);
        } else if (numbers.length == 4) {
            r = parseColorComponent(numbers[0]);
            g = parseColorComponent(numbers[1]);
            b = parseColorComponent(numbers[2]);
            alpha = parseColorComponent(numbers[3]);
            return com.belvovio.signature.internal.drawing.Color2.fromArgbChannels(r, g, b, alpha);
        }

        // Any other count, or five numbers outside mode 4, ends in this exception.
        throw new com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageSizeException("Error " +
                "parsing color component data");
    }

    /**
     * Parses the number with the invariant culture and scales it by 255, so '1' gives 255 and '0'
     * gives 0.
     */
    private int parseColorComponent(String number) {
        if (number.charAt(0) == '.') {
            com.belvovio.signature.internal.external.imaging.core.internal.lang.StringExtensions.insert(number, 0, "0");
        }
        return com.belvovio.signature.internal.external.imaging.core.internal.runtime.TypeHelper.castToInt32(
                com.belvovio.signature.internal.external.imaging.core.internal.lang.FloatExtensions.parseFloat(number,
                        com.belvovio.signature.internal.external.imaging.core.internal.globalization.CultureInfo.getInvariant()) * 255.0F);
    }

    /**
     * Each bytes structure among the draw points is parsed into a dictionary and wrapped in a new
     * font set; when there are several, the last one's results are kept.
     */
    private void parseEngineData() {
        if (engineData != null) {
            for (com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources.LayerResource2 resource : engineData.getDrawPoints()) {
                if (com.belvovio.signature.internal.external.imaging.core.internal.runtime.TypeHelper.isInstanceOf(resource,
                        com.belvovio.signature.internal.components.api.imaging.fileformats.psd.layers.layerresources.typetoolinfostructures.BytesStructure.class)) {
                    byte[] data = ((com.belvovio.signature.internal.external.imaging.core.fileformats.psd.layers.layerresources
                            .typetoolinfostructures.BytesStructure) resource).getData();
                    com.belvovio.signature.internal.c.a.i.internal.parser.ByteReader reader =
                            new com.belvovio.signature.internal.c.a.i.internal.parser.ByteReader(data);
                    com.belvovio.signature.internal.c.a.i.internal.parser.ObjectParser parser =
                            new com.belvovio.signature.internal.c.a.i.internal.parser.ObjectParser(reader);
                    engineProperties = (com.belvovio.signature.internal.external.imaging.core.system.collections.Generic.Dictionary2<String, Object>) parser.parse();
                    // The font set is built from the dictionary just stored, so both always come
                    // from the same bytes structure.
                    fontSet = new com.belvovio.signature.internal.c.a.i.internal.parser.EngineDictParser(getEngineProperties());
                }
            }
        }
    }
}
