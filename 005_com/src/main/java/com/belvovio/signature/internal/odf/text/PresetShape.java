/*
 * Keeps a width, a height and a preset index for a shape, with sizes held in points and stored in
 * XML in EMU. readAttributes converts "w" and "h" to points and maps "prst" to an index through
 * BevelType, and readXml skips any child elements. writeXml writes an attribute only when its
 * value differs from the default set in initAttributes: 6.0 points for both sizes and the index of
 * "circle" for the preset. Factory is an abstract delegate type whose create method returns a
 * PresetShape.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class PresetShape extends ElementBase {
    private double width;
    private double height;
    private int preset;
    /**
     * Computed once from BevelType when the class loads. It serves both as the default preset and
     * as the test for leaving out prst on write.
     */
    public static final int CIRCLE_PRESET = BevelType.indexOf("circle");
    /**
     * Index 0 is "w", 1 is "h" and 2 is "prst". These are used only for attributes, because
     * readXml skips every child.
     */
    private static final NameTable ATTR_NAMES = new NameTable("w", "h", "prst");

    @Override
    protected void readXml(XmlReader xmlReader) {
        String localName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        if (!xmlReader.isEmptyElement()) {
            boolean needMoveNext = false;

            // After skip() the reader already stands on the next node, so read() is not called then.
            while ((needMoveNext && !xmlReader.isEof() || xmlReader.read())
                    && (xmlReader.getNodeType() != 15
                    || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), localName))) {
                needMoveNext = false;
                if (xmlReader.getNodeType() == 1) {
                    switch (ATTR_NAMES.lookup(xmlReader.getLocalName())) {
                        default:
                            xmlReader.skip();
                            needMoveNext = true;
                            continue;
                    }
                }
            }

        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if (!"xmlns".equals(xmlReader.getPrefix())) {
                boolean isProcessed = true;
                // Sizes are stored in EMU (12700 per point).
                switch (ATTR_NAMES.lookup(xmlReader.getName())) {
                    case 0:
                        // For example, w="76200" gives 76200 / 12700.0 = 6.0 points, which is the
                        // default width.
                        this.width = XmlConvert.toInt32(xmlReader.getValue()) / 12700.0D;
                        break;
                    case 1:
                        this.height = XmlConvert.toInt32(xmlReader.getValue()) / 12700.0D;
                        break;
                    case 2:
                        // The stored preset is whatever index BevelType.indexOf returns for the
                        // attribute text.
                        this.preset = BevelType.indexOf(xmlReader.getValue());
                        break;
                    default:
                        isProcessed = false;
                }

                if (!isProcessed) {
                    // Fallback for attribute names the first lookup missed, matched again through
                    // resolveAttributeName. Names that are still unknown are ignored.
                    switch (ATTR_NAMES.lookup(this.resolveAttributeName(xmlReader))) {
                        case 0:
                            this.width = XmlConvert.toInt32(xmlReader.getValue()) / 12700.0D;
                            break;
                        case 1:
                            this.height = XmlConvert.toInt32(xmlReader.getValue()) / 12700.0D;
                            break;
                        case 2:
                            this.preset = BevelType.indexOf(xmlReader.getValue());
                    }
                }
            }
        }

        xmlReader.moveToElement();
    }

    public PresetShape(XmlReader xmlReader) {
        super();
        this.readFrom(xmlReader);
    }

    public PresetShape() {
        super();
        this.resetState();
    }

    @Override
    protected void initAttributes() {
        // 6.0 points is 76200 EMU. writeXml compares against this same 6.0 to decide what to omit.
        this.width = 6.0D;
        this.height = 6.0D;
        this.preset = CIRCLE_PRESET;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // For example, a width of 10.0 becomes round(127000.0) = 127000 and is written as
        // w="127000". The test is exact, so 6.00001 is still written, and it rounds to 76200, the
        // same figure as the default.
        if (this.width != 6.0D) {
            xmlWriter.writeAttributeString("w", XmlConvert.int32ToString(TypeHelper.castToInt32(MathUtils.round(this.width * 12700.0D), 14)));
        }

        if (this.height != 6.0D) {
            xmlWriter.writeAttributeString("h", XmlConvert.int32ToString(TypeHelper.castToInt32(MathUtils.round(this.height * 12700.0D), 14)));
        }

        // Any preset other than the circle index is written by name. The circle index itself
        // leaves prst out, so reading the output back restores it through the default.
        if (this.preset != CIRCLE_PRESET) {
            // The attribute text comes from BevelType.nameOf for the stored index.
            xmlWriter.writeAttributeString("prst", BevelType.nameOf(this.preset));
        }

        xmlWriter.writeEndElement();
    }

    public final double getWidth() {
        return this.width;
    }

    public final void setWidth(double value) {
        this.width = value;
    }

    public final double getHeight() {
        return this.height;
    }

    public final void setHeight(double value) {
        this.height = value;
    }

    public final int getPreset() {
        return this.preset;
    }

    public final void setPreset(int value) {
        this.preset = value;
    }

    public abstract static class Holder extends Delegate {
    }

    /**
     * Delegate type whose create method supplies a PresetShape.
     */
    public abstract static class Factory extends Delegate {
        public abstract PresetShape create();
    }
}
