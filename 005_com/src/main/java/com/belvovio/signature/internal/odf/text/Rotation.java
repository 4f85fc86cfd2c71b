/*
 * Holds one rotation value that is read from and written back to an XML element. parseAttributes
 * takes the rad attribute and divides it by 12700, and readXml skips every child element until the
 * element's own end tag. writeXml multiplies the value back and always emits rad. The getter and
 * setter work on the divided value, so callers never handle the raw attribute number.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.core.api.slides.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class Rotation extends ShapeElementBase
{

    public abstract static class RotationFactory extends Delegate
    {
        public abstract Rotation create();
    }

    public abstract static class Setter extends Delegate
    {

    }

    /**
     * Kept as the attribute number divided by 12700; for example rad="2540000" is stored as 200.0.
     */
    private double rotation;

    /**
     * A one-entry table, so index 0 means the name is rad; readXml also looks names up here but
     * has no case, so every child element goes to default.
     */
    private static final NameTable rotationAttrNames = new NameTable("rad");

    @Override
    protected void readXml(XmlReader reader)
    {
        // Store tag name to check in end tag.
        final String tagName = reader.getLocalName();

        // Parse attributes
        parseAttributes(reader);

        // An empty element has no end tag for the loop below to stop at, so reading must end here.
        if (reader.isEmptyElement())
            return;

        // index is 1 only after skip(); since && binds before ||, read() is not called when skip()
        // has already moved the reader on and skipping has finished. The loop ends at the end tag
        // named tagName or when read() returns false.
        int index = 0;
        // Skipping child element serves as moveNext; node type 15 is the closing tag.
        while (((index != 0) && !reader.isSkippingElement() || reader.read()) &&
                ((reader.getNodeType() != 15) ||
                        !StringUtils.equalsNullSafe(reader.getLocalName(), tagName)))
        {
            index = 0;

            // Node type 1 is an element.
            if (reader.getNodeType() == 1)
            {
                // No child elements are expected, so every one is skipped.
                switch (rotationAttrNames.indexOf(reader.getLocalName()))
                {
                    default:
                        // Children carry nothing this class keeps; index = 1 stops the loop
                        // condition from calling read() past the node skip() already landed on.
                        reader.skip();
                        index = 1;
                        break;
                }

                continue;
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Ignore namespace definition.
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;

            boolean processed = true;

            // Look up by local name
            switch (rotationAttrNames.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                    // Example: rad="1270000" gives rotation 100.0.
                    rotation = XmlConvert.toDouble(reader.getAttributeValue()) / 12700.0;
                    break;

                default:
                    processed = false;
                    break;
            }

            // Attribute was not resolved by local name.
            if (!processed)
            {
                // Resolve namespace and look up again.
                switch (rotationAttrNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 0:
                        // Same conversion, reached when rad matches only through the name
                        // resolveQualifiedName returns.
                        rotation = XmlConvert.toDouble(reader.getAttributeValue()) / 12700.0;
                        break;
                }
            }
        }

        // Puts the reader back on the element after the attribute walk, so readXml's
        // isEmptyElement check and read loop start from the element node.
        reader.moveToElement();
    }

    public Rotation(XmlReader reader)
    {
        readFrom(reader);
    }

    public Rotation()
    {
        resetState();
    }

    @Override
    protected void initDefaults()
    {
        // NaN stays as the value until a rad attribute or setRotation supplies one.
        rotation  = Double.NaN;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void initElements()
    {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter writer, String tagName)
    {
        // rad is written unconditionally; 100.0 times 12700 gives 1270000, which is then rounded
        // and formatted before being written.
        writer.writeStartElement(nsPrefix, tagName, null);
        // Attributes
        writer.writeAttributeString("rad", XmlConvert.toXmlString(
                TypeHelper.formatRounded(MathUtils.roundToEven(rotation * 12700.0), 14)));

        writer.writeEndElement();
    }

    public final double getRotation()
    {
        return rotation;
    }

    public final void setRotation(double value)
    {
        // Takes the divided value; writeXml multiplies it by 12700 on output.
        rotation =  value;
    }

}
