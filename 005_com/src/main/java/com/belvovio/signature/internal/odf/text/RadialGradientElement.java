/*
 * Models a radial gradient element. readAttributes stores the units, transform, spread method,
 * names, the centre cx and cy, the radius r and the focus fx and fy. readElement turns each stop
 * child into a GradientStop and skips all other children. The NameTable is shared: index 0 (stop)
 * is matched against child local names, and indexes 1 to 10 against attribute names. setDefaults
 * sets the centre and radius to 50% and creates an empty stop list. writeXml omits attributes that
 * are still at their defaults or null, then writes the stops in order.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.IDisposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.serialization.util.TypeCheck;

public class RadialGradientElement extends ElementBase
{
    private int gradientUnits;
    private String gradientTransform;
    private int spreadMethod;
    private String drawName;
    private String displayName;
    private String centerX;
    private String centerY;
    private String radius;
    /**
     * The focus has no default; it stays null unless svg:fx or svg:fy is read, and writeXml writes
     * it only when it is set.
     */
    private String focusX;
    private String focusY;
    /**
     * Created in setDefaults. It receives stops in document order and is written back in that
     * order.
     */
    private GenericList<GradientStop> stops;
    private GradientStop.AddStopDelegate addStopDelegate;
    private GradientStop.AppendStopDelegate appendStopDelegate;
    /**
     * Computed once when the class loads. writeXml leaves out svg:gradientUnits whenever the field
     * equals this value, so an explicit objectBoundingBox in the input is not echoed.
     */
    public static final int defaultUnits = GradientUnits.parseValue("objectBoundingBox");
    public static final int defaultSpread = SpreadMethod.parseValue("pad");
    /**
     * Index 0 is an element name and indexes 1 to 10 are attribute names; the case numbers in
     * every switch depend on this order.
     */
    private static final NameTable attributeNames = new NameTable("stop", "svg:gradientUnits", "svg:gradientTransform", "svg:spreadMethod", "draw:name", "draw:display-name", "svg:cx", "svg:cy", "svg:r", "svg:fx", "svg:fy");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Saved so that the loop can recognise this element's own closing node of type 15 by its
        // local name.
        String name = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children and no closing node, so parsing ends here with no stops
        // added.
        if (reader.isEmptyElement())
            return;
        boolean cancelRead = false;
        // after a skip the reader already stands on the next node
        while ((cancelRead && !reader.isEof()) || reader.read())
        {
            if (reader.getNodeType() == 15
                    && StringUtils.equalsNullSafe(reader.getLocalName(), name))
                break;
            // Cleared before the node is examined, so only a skip in this pass avoids the next
            // read().
            cancelRead = false;
            if (reader.getNodeType() == 1)
            {
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    // Local names omit the prefix, so svg:stop matches index 0.
                    case 0:
                    {
                        // The stop parses itself starting at the current node. The loop then calls
                        // read() from wherever that parse left the reader, because cancelRead
                        // stays false.
                        GradientStop r = new GradientStop(reader);
                        stops.addItem(r);
                        break;
                    }
                    default:
                    {
                        // Any other child is skipped together with its descendants.
                        reader.skip();
                        cancelRead = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not gradient attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean isMatch = true;
            // No case handles index 0, so an attribute named stop falls through to the second
            // lookup and is ignored there as well.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 1: // "svg:gradientUnits"
                {
                    gradientUnits = GradientUnits.parseValue(reader.getValue());
                    break;
                }
                case 2: // "svg:gradientTransform"
                {
                    gradientTransform = reader.getValue();
                    break;
                }
                case 3: // "svg:spreadMethod"
                {
                    // The keyword becomes an integer code through SpreadMethod.parseValue and is
                    // turned back into text by formatValue on write.
                    spreadMethod = SpreadMethod.parseValue(reader.getValue());
                    break;
                }
                case 4: // "draw:name"
                {
                    drawName = reader.getValue();
                    break;
                }
                case 5: // "draw:display-name"
                {
                    displayName = reader.getValue();
                    break;
                }
                case 6: // "svg:cx"
                {
                    centerX = reader.getValue();
                    break;
                }
                case 7: // "svg:cy"
                {
                    centerY = reader.getValue();
                    break;
                }
                case 8: // "svg:r"
                {
                    radius = reader.getValue();
                    break;
                }
                case 9: // "svg:fx"
                {
                    focusX = reader.getValue();
                    break;
                }
                case 10: // "svg:fy"
                {
                    focusY = reader.getValue();
                    break;
                }
                default:
                {
                    isMatch = false;
                    break;
                }
            }
            // The raw name matched nothing, so the name from resolveQualifiedName is tried against
            // the same cases. Attributes that match neither way are ignored, because there is no
            // default branch.
            if (!isMatch)
            {
                switch (attributeNames.indexOf(resolveQualifiedName(reader)))
                {
                    case 1: // "svg:gradientUnits"
                    {
                        gradientUnits = GradientUnits.parseValue(reader.getValue());
                        break;
                    }
                    case 2: // "svg:gradientTransform"
                    {
                        gradientTransform = reader.getValue();
                        break;
                    }
                    case 3: // "svg:spreadMethod"
                    {
                        spreadMethod = SpreadMethod.parseValue(reader.getValue());
                        break;
                    }
                    case 4: // "draw:name"
                    {
                        drawName = reader.getValue();
                        break;
                    }
                    case 5: // "draw:display-name"
                    {
                        displayName = reader.getValue();
                        break;
                    }
                    case 6: // "svg:cx"
                    {
                        centerX = reader.getValue();
                        break;
                    }
                    case 7: // "svg:cy"
                    {
                        centerY = reader.getValue();
                        break;
                    }
                    case 8: // "svg:r"
                    {
                        radius = reader.getValue();
                        break;
                    }
                    case 9: // "svg:fx"
                    {
                        focusX = reader.getValue();
                        break;
                    }
                    case 10: // "svg:fy"
                    {
                        focusY = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which readElement relies
        // on for isEmptyElement and read().
        reader.moveToElement();
    }

    public RadialGradientElement(XmlReader reader)
    {
        this.readFrom(reader);
    }

    public RadialGradientElement()
    {
        resetState();
    }

    @Override
    protected void setDefaults()
    {
        // Each default here matches a test in writeXml, so an unchanged field produces no
        // attribute.
        gradientUnits = defaultUnits;
        spreadMethod = defaultSpread;
        // Centre and radius are text compared as exact strings on write. Example: 50% is omitted,
        // but 50.0% or 0.5 is written even though it may mean the same.
        centerX = "50%";
        centerY = "50%";
        radius = "50%";
        // A fresh empty list, so both adding stops and iterating them work even when the element
        // has no stops.
        stops = new GenericList<GradientStop>();
    }

    @Override
    protected void initDelegates()
    {
        // Each anonymous delegate overrides only getDelegateId and returns a fixed identifier
        // string.
        addStopDelegate = new GradientStop.AddStopDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_RadialGradientElementData.AddStopInternal()";
            }
        };
        appendStopDelegate = new GradientStop.AppendStopDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_RadialGradientElementData.AppendStopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_StopElementData)";
            }
        };
    }

    @Override
    protected void finishInit()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        // Attributes must all be written after the start element and before the stop children.
        writer.writeStartElement(prefix, localName, null);
        if (gradientUnits != defaultUnits)
            writer.writeAttributeString("svg:gradientUnits", GradientUnits.formatValue(gradientUnits));
        if (gradientTransform != null)
            writer.writeAttributeString("svg:gradientTransform", gradientTransform);
        if (spreadMethod != defaultSpread)
            writer.writeAttributeString("svg:spreadMethod", SpreadMethod.formatValue(spreadMethod));
        // draw:name is written unconditionally, unlike the transform and display name, which
        // depend on being non-null.
        writer.writeAttributeString("draw:name", drawName);
        if (displayName != null)
            writer.writeAttributeString("draw:display-name", displayName);
        if (!"50%".equals(centerX))
            writer.writeAttributeString("svg:cx", centerX);
        if (!"50%".equals(centerY))
            writer.writeAttributeString("svg:cy", centerY);
        // Example: r="30%" read from the input is written back, while the default 50% is left out.
        if (!"50%".equals(radius))
            writer.writeAttributeString("svg:r", radius);
        // fx and fy are tested for null rather than for a default value, because setDefaults gives
        // them none.
        if (focusX != null)
            writer.writeAttributeString("svg:fx", focusX);
        if (focusY != null)
            writer.writeAttributeString("svg:fy", focusY);
        // Each stop is written as an svg:stop element in list order.
        Iterator iterator = stops.getIterator();
        try
        {
            while (iterator.hasNext())
            {
                ((GradientStop) iterator.next()).writeXml("svg", writer, "stop");
            }
        }
        finally
        {
            // Runs in finally so the iterator is disposed even if a stop fails to write; iterators
            // that are not IDisposable are left alone.
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        // Closes the gradient element after its stops.
        writer.writeEndElement();
    }
}
