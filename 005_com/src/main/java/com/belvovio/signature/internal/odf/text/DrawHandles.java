/*
 * Holds the attributes of one draw handle element and moves them between XML and fields. Reading
 * runs from readXml into parseAttributes, which fills the three boolean flags and eight string
 * fields by looking each attribute up in the static attributeIndex. Control then returns to
 * readXml, which steps over any child content up to the element's end. writeXml emits the element
 * again. It writes each flag only when true and each range, polar or radius string only when
 * non-null. All string fields keep the raw attribute text and are not parsed into numbers here.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

/**
 * Represents draw handles.
 */
public class DrawHandles extends ElementBase
{
    /**
     * The mirror vertical
     */
    private boolean mirrorVertical;
    /**
     * The mirror horizontal
     */
    private boolean mirrorHorizontal;
    /**
     * The handle is switched.
     */
    private boolean switched;
    /**
     * The position.
     */
    private String position;
    /**
     * The range for x minimum.
     */
    private String rangeXMinimum;
    /**
     * The range for x maximum.
     */
    private String rangeXMaximum;
    /**
     * The range for y minimum.
     */
    private String rangeYMinimum;
    /**
     * The range for y maximum.
     */
    private String rangeYMaximum;
    /**
     * The polar.
     */
    private String polar;
    /**
     * The radius range minimum.
     */
    private String radiusRangeMinimum;
    /**
     * The radius range maximum.
     */
    private String radiusRangeMaximum;
    /**
     * Attributes index.
     */
    private static final NameTable attributeIndex;

    /**
     * Parses draw handle element.
     * @param reader XML reader
     */
    @Override
    protected void readXml(final XmlReader reader)
    {
        // The name is captured while the reader is still on the element, before parseAttributes
        // moves it across the attributes; the loop below uses it to recognise where this element
        // ends.
        final String elementName = reader.getLocalName();
        this.parseAttributes(reader);
        // An empty element has nothing after its attributes, so parsing ends here.
        if (reader.isEmptyElement())
        {
            return;
        }
        // flag is true only right after reader.skip(). The loop test then reuses the node that
        // skip() left the reader on instead of calling read(), which would step past that node. At
        // end of input the test falls back to read().
        boolean flag = false;
        while ((flag && !reader.isEof()) || reader.read())
        {
            // Node type 15 carrying this element's local name stops the loop and leaves the reader
            // on that node.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
            {
                break;
            }
            flag = false;
            // Only nodes of type 1 reach the lookup below; every other node is passed over by the
            // next read().
            if (reader.getNodeType() != 1)
            {
                continue;
            }
            // The switch has only a default branch, so every child element is skipped whole
            // whatever its name, and the table lookup does not change the outcome.
            switch (DrawHandles.attributeIndex.indexOf(reader.getLocalName()))
            {
                default:
                {
                    reader.skip();
                    flag = true;
                    continue;
                }
            }
        }
    }

    /**
     * Parses draw handle element attributes.
     * @param reader XML reader
     */
    private void parseAttributes(final XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no handle data and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean flag = true;
            // Indexes follow the order of names in attributeIndex. Indexes 0 to 2 are the mirror
            // and switched flags, 3 is position, 4 to 7 are the x and y range bounds, 8 is polar,
            // and 9 and 10 are the radius bounds. For example, draw:handle-polar written with that
            // exact name matches index 8 here.
            switch (DrawHandles.attributeIndex.indexOf(reader.getName()))
            {
                case 0:
                {
                    // Only the three flags are converted; every other value below is stored as the
                    // raw attribute text.
                    this.mirrorVertical = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                case 1:
                {
                    this.mirrorHorizontal = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                case 2:
                {
                    this.switched = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
                case 3:
                {
                    this.position = reader.getValue();
                    break;
                }
                case 4:
                {
                    this.rangeXMinimum = reader.getValue();
                    break;
                }
                case 5:
                {
                    this.rangeXMaximum = reader.getValue();
                    break;
                }
                case 6:
                {
                    this.rangeYMinimum = reader.getValue();
                    break;
                }
                case 7:
                {
                    this.rangeYMaximum = reader.getValue();
                    break;
                }
                case 8:
                {
                    this.polar = reader.getValue();
                    break;
                }
                case 9:
                {
                    this.radiusRangeMinimum = reader.getValue();
                    break;
                }
                case 10:
                {
                    this.radiusRangeMaximum = reader.getValue();
                    break;
                }
                default:
                {
                    // A miss sends the attribute to the second lookup below instead of dropping
                    // it.
                    flag = false;
                    break;
                }
            }
            if (!flag)
            {
                // The retry looks up the name from resolveQualifiedName in the same table, with
                // the same index-to-field mapping as above. A name that misses both lookups is
                // ignored, and every field keeps its previous value.
                switch (DrawHandles.attributeIndex.indexOf(this.resolveQualifiedName(reader)))
                {
                    case 0:
                    {
                        this.mirrorVertical = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    case 1:
                    {
                        this.mirrorHorizontal = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    case 2:
                    {
                        this.switched = XmlConvert.toBoolean(reader.getValue());
                        break;
                    }
                    case 3:
                    {
                        this.position = reader.getValue();
                        break;
                    }
                    case 4:
                    {
                        this.rangeXMinimum = reader.getValue();
                        break;
                    }
                    case 5:
                    {
                        this.rangeXMaximum = reader.getValue();
                        break;
                    }
                    case 6:
                    {
                        this.rangeYMinimum = reader.getValue();
                        break;
                    }
                    case 7:
                    {
                        this.rangeYMaximum = reader.getValue();
                        break;
                    }
                    case 8:
                    {
                        this.polar = reader.getValue();
                        break;
                    }
                    case 9:
                    {
                        this.radiusRangeMinimum = reader.getValue();
                        break;
                    }
                    case 10:
                    {
                        this.radiusRangeMaximum = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element, so readXml's isEmptyElement
        // check and read loop start from the element node.
        reader.moveToElement();
    }

    /**
     * Initializes a draw handle at given XML reader.
     * @param reader XML reader
     */
    public DrawHandles(final XmlReader reader)
    {
        this.readFrom(reader);
    }

    /**
     * Initializes a draw handle default state.
     */
    public DrawHandles()
    {
        this.resetState();
    }


    /**
     * Reset
     */
    @Override
    protected void initDefaults()
    {
        // All three flags start false, which writeXml treats the same as an absent attribute. The
        // string fields are not touched here.
        this.mirrorVertical = false;
        this.mirrorHorizontal = false;
        this.switched = false;
    }
    /**
     * Initializes delegates.
     */
    @Override
    protected void initDelegates()
    {
    }

    /**
     * The class holds only primitive and string fields, so there is no child or delegate state to
     * prepare.
     */
    @Override
    protected void initEmpty()
    {
    }

    /**
     * Attribute writing method
     * @param prefix name space prefix
     * @param xmlWriter XML writer
     * @param localName element name
     */
    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName)
    {
        // The element takes the caller's prefix and local name, while every attribute name below
        // carries the fixed draw: prefix.
        xmlWriter.writeStartElement(prefix, localName, null);
        // Each flag is written only when true, so the conditional inside always yields "true"; a
        // false flag is expressed by leaving the attribute out.
        if (this.mirrorVertical)
        {
            xmlWriter.writeAttributeString("draw:handle-mirror-vertical", this.mirrorVertical ? "true" : "false");
        }
        if (this.mirrorHorizontal)
        {
            xmlWriter.writeAttributeString("draw:handle-mirror-horizontal", this.mirrorHorizontal ? "true" : "false");
        }
        if (this.switched)
        {
            xmlWriter.writeAttributeString("draw:handle-switched", this.switched ? "true" : "false");
        }
        // draw:handle-position is written on every call without a null check, while each attribute
        // below appears only when its field is non-null.
        xmlWriter.writeAttributeString("draw:handle-position", this.position);
        // Skipping null fields means a range attribute that was absent on input stays absent on
        // output.
        if (null != this.rangeXMinimum)
        {
            xmlWriter.writeAttributeString("draw:handle-range-x-minimum", this.rangeXMinimum);
        }
        if (null != this.rangeXMaximum)
        {
            xmlWriter.writeAttributeString("draw:handle-range-x-maximum", this.rangeXMaximum);
        }
        if (null != this.rangeYMinimum)
        {
            xmlWriter.writeAttributeString("draw:handle-range-y-minimum", this.rangeYMinimum);
        }
        if (null != this.rangeYMaximum)
        {
            xmlWriter.writeAttributeString("draw:handle-range-y-maximum", this.rangeYMaximum);
        }
        if (null != this.polar)
        {
            xmlWriter.writeAttributeString("draw:handle-polar", this.polar);
        }
        if (null != this.radiusRangeMinimum)
        {
            xmlWriter.writeAttributeString("draw:handle-radius-range-minimum", this.radiusRangeMinimum);
        }
        if (null != this.radiusRangeMaximum)
        {
            xmlWriter.writeAttributeString("draw:handle-radius-range-maximum", this.radiusRangeMaximum);
        }
        // Closes the element opened above; no child content is written between.
        xmlWriter.writeEndElement();
    }

    /**
     * Abstract delegate type.
     */
    public static abstract class HandleStateA extends Delegate
    {
    }

    /**
     * Abstract delegate type.
     */
    public static abstract class HandleStateB extends Delegate
    {
    }

    static
    {
        // The array order fixes the case numbers that parseAttributes switches on, so inserting or
        // reordering a name shifts every later case.
        attributeIndex = new NameTable(new String[] { "draw:handle-mirror-vertical", "draw:handle-mirror-horizontal", "draw:handle-switched", "draw:handle-position", "draw:handle-range-x-minimum", "draw:handle-range-x-maximum", "draw:handle-range-y-minimum", "draw:handle-range-y-maximum", "draw:handle-polar", "draw:handle-radius-range-minimum", "draw:handle-radius-range-maximum" });
    }
}
