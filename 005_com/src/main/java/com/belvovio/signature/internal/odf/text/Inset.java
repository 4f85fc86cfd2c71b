/*
 * Holds four float offsets (left, top, right and bottom) and maps them to and from an XML
 * element's l, t, r and b attributes. Reading starts in readXml, which first lets readValues parse
 * the attributes and then skips any child elements up to the element's own end tag. Writing
 * multiplies each non-zero offset by 1000, rounds it and emits it as an attribute. readValues
 * divides plain lengths by 1000, so the two directions use the same scale.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.model.impl.utils.NameTable;
import com.belvovio.signature.internal.core.engine.model.impl.utils.TypeHelper;
import com.belvovio.signature.internal.core.engine.model.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.model.ms.System.MathUtils;
import com.belvovio.signature.internal.core.engine.model.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.model.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.model.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.model.ms.System.Xml.XmlWriter;

public class Inset extends ElementBase {
    /**
     * Each side starts at 0 through initAttributes. Because writeXml leaves 0 out, an explicit
     * zero in the input and an absent attribute end up the same after a round trip.
     */
    private float left;
    private float top;
    private float right;
    private float bottom;

    public Inset(XmlReader reader) {
        readFrom(reader);
    }

    public Inset() {
        resetState();
    }

    @Override
    protected void initAttributes() {
        // Zero is the default for every side and is also the value writeXml treats as not set.
        this.left = 0;
        this.top = 0;
        this.right = 0;
        this.bottom = 0;
    }

    @Override
    protected void initElements() {
    }

    @Override
    protected void initCollections() {
    }

    @Override
    public void writeXml(String localName, XmlWriter writer, String sNs) {
        // Each side is written only when it is non-zero, as the value times 1000 passed through
        // roundToEven, formatFixed with 14 and toXmlString. For example, left = 0.25 gives 0.25 *
        // 1000 = 250, so l carries 250 and the other sides stay absent if they are zero.
        writer.writeStartElement(localName, sNs, null);
        if (left != 0) {
            writer.writeAttributeString("l", XmlConvert.toXmlString(
                    TypeHelper.formatFixed(MathUtils.roundToEven(left * 1000), 14)));
        }

        if (top != 0) {
            writer.writeAttributeString("t", XmlConvert.toXmlString(
                    TypeHelper.formatFixed(MathUtils.roundToEven(top * 1000), 14)));
        }

        if (right != 0) {
            writer.writeAttributeString("r", XmlConvert.toXmlString(
                    TypeHelper.formatFixed(MathUtils.roundToEven(right * 1000), 14)));
        }

        if (bottom != 0) {
            writer.writeAttributeString("b", XmlConvert.toXmlString(
                    TypeHelper.formatFixed(MathUtils.roundToEven(bottom * 1000), 14)));
        }

        writer.writeEndElement();
    }

    /**
     * The index order l, t, r, b is what the case labels 0 to 3 in readValues rely on. Reordering
     * the names would assign values to the wrong sides.
     */
    private static final NameTable insetKeys = new NameTable("l", "t", "r", "b");

    @Override
    protected void readXml(XmlReader reader) {
        // The name is taken before readValues moves across the attributes, so the loop below can
        // recognise this element's own end tag.
        String outerName = reader.getName();
        readValues(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // skip() already leaves the reader on the following node. The flag lets the loop look at
        // that node without first going through hasNext.
        boolean readContent = false;
        while (readContent || reader.hasNext()) {
            readContent = false;
            // node type 1: element
            if (reader.getNodeType() == 1) {
                // The switch has only a default branch, so every child element, whatever its name,
                // is skipped whole and sets nothing.
                switch (insetKeys.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        readContent = true;
                        break;
                }
            // node type 15: end element
            } else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), outerName)) {
                break;
            }
        }
    }

    /**
     * Visits every attribute except the xmlns declaration and matches its local name against
     * insetKeys. If that fails, the name from resolveQualifiedName gets a second try.
     */
    private void readValues(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean isAttrProcessed = true;

            switch (insetKeys.indexOf(reader.getLocalName())) {
                case 0:
                    // A trailing '%' sends the value, minus that sign, to parsePercent, and the
                    // result is stored without scaling. Any other value goes through parseLength
                    // and is divided by 1000, the inverse of writeXml's scaling. An empty value
                    // has no last character, so charAt throws StringIndexOutOfBoundsException.
                    left = (reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%')
                            ? (float) XmlConvert.parsePercent(StringUtils.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1))
                            : XmlConvert.parseLength(reader.getAttributeValue()) / 1000.0F;
                    break;
                case 1:
                    top = (reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%')
                            ? (float) XmlConvert.parsePercent(StringUtils.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1))
                            : XmlConvert.parseLength(reader.getAttributeValue()) / 1000.0F;
                    break;
                case 2:
                    right = (reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%')
                            ? (float) XmlConvert.parsePercent(StringUtils.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1))
                            : XmlConvert.parseLength(reader.getAttributeValue()) / 1000.0F;
                    break;
                case 3:
                    bottom = (reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%')
                            ? (float) XmlConvert.parsePercent(StringUtils.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1))
                            : XmlConvert.parseLength(reader.getAttributeValue()) / 1000.0F;
                    break;
                default:
                    isAttrProcessed = false;
                    break;
            }

            if (!isAttrProcessed) {
                // Same parsing as above, applied to the resolved name. There is no default case,
                // so an attribute unknown under both names changes no field.
                switch (insetKeys.indexOf(resolveQualifiedName(reader))) {
                    case 0:
                        left = (reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%')
                                ? (float) XmlConvert.parsePercent(StringUtils.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1))
                                : XmlConvert.parseLength(reader.getAttributeValue()) / 1000.0F;
                        break;
                    case 1:
                        top = (reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%')
                                ? (float) XmlConvert.parsePercent(StringUtils.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1))
                                : XmlConvert.parseLength(reader.getAttributeValue()) / 1000.0F;
                        break;
                    case 2:
                        right = (reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%')
                                ? (float) XmlConvert.parsePercent(StringUtils.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1))
                                : XmlConvert.parseLength(reader.getAttributeValue()) / 1000.0F;
                        break;
                    case 3:
                        bottom = (reader.getAttributeValue().charAt(reader.getAttributeValue().length() - 1) == '%')
                                ? (float) XmlConvert.parsePercent(StringUtils.substring(reader.getAttributeValue(), 0, reader.getAttributeValue().length() - 1))
                                : XmlConvert.parseLength(reader.getAttributeValue()) / 1000.0F;
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element itself, where readXml next
        // asks isEmptyElement and walks the children.
        reader.moveToElement();
    }

    public final float getLeft() {
        return left;
    }

    /**
     * Any float, negative included, is stored unchecked. Only exactly 0 is left out by writeXml.
     */
    public final void setLeft(float value) {
        left = value;
    }

    public final float getTop() {
        return top;
    }

    public final void setTop(float value) {
        top = value;
    }

    public final float getRight() {
        return right;
    }

    public final void setRight(float value) {
        right = value;
    }

    public final float getBottom() {
        return bottom;
    }

    public final void setBottom(float value) {
        bottom = value;
    }

    /**
     * Delegate subclass whose implementations produce an Inset through create.
     */
    public static abstract class InsetFactory extends Delegate {
        public abstract Inset create();
    }


    public static abstract class InsetHandler extends Delegate {
    }
}
