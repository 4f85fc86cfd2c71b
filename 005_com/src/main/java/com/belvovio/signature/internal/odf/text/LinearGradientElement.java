/*
 * Models a linear gradient element. readAttributes stores the units, transform, spread method,
 * names and the x1, y1, x2, y2 endpoints. readElement collects each stop child as a GradientStop
 * and skips all other children. One NameTable serves both methods: index 0 (stop) is matched
 * against child local names, and indexes 1 to 9 against attribute names. setDefaults supplies the
 * default values and an empty stop list. writeXml omits each optional attribute that still equals
 * its default, then writes the stops in list order.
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

public class LinearGradientElement extends ElementBase
{
    private int gradientUnits;
    private String gradientTransform;
    private int spreadMethod;
    private String drawName;
    private String displayName;
    private String startX;
    private String startY;
    private String endX;
    private String endY;
    /**
     * Filled in document order by readElement and written in the same order by writeXml. It is
     * created in setDefaults, which must have run before any stop is added.
     */
    private GenericList<GradientStop> stops;
    private GradientStop.AddStopDelegate addStopDelegate;
    private GradientStop.AppendStopDelegate appendStopDelegate;
    /**
     * Computed once when the class loads. writeXml leaves out svg:gradientUnits whenever the field
     * equals this value, even if the source stated it explicitly.
     */
    public static final int defaultUnits = GradientUnits.parseValue("objectBoundingBox");
    public static final int defaultSpread = SpreadMethod.parseValue("pad");
    /**
     * Index 0 is an element name and indexes 1 to 9 are attribute names; the case numbers in every
     * switch depend on this order.
     */
    private static final NameTable attributeNames = new NameTable("stop", "svg:gradientUnits", "svg:gradientTransform", "svg:spreadMethod", "draw:name", "draw:display-name", "svg:x1", "svg:y1", "svg:x2", "svg:y2");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Kept because the loop stops only at a node of type 15 that has this same local name.
        String name = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children, so no stops are added.
        if (reader.isEmptyElement())
            return;
        boolean cancelRead = false;
        // after a skip the reader already stands on the next node
        while ((cancelRead && !reader.isEof()) || reader.read())
        {
            if (reader.getNodeType() == 15
                    && StringUtils.equalsNullSafe(reader.getLocalName(), name))
                break;
            cancelRead = false;
            if (reader.getNodeType() == 1)
            {
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    // Local names carry no prefix, so a child written as svg:stop matches index 0.
                    case 0:
                    {
                        // The GradientStop constructor parses the child starting at the current
                        // node. cancelRead stays false, so the next pass calls read() from
                        // wherever that parse left the reader.
                        GradientStop r = new GradientStop(reader);
                        stops.addItem(r);
                        break;
                    }
                    default:
                    {
                        // Any other child is passed over together with its descendants.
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
            // Attributes with the xmlns prefix declare namespaces and carry no gradient data.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean isMatch = true;
            // The table also holds stop at index 0, but no case handles it. An attribute named
            // stop therefore falls through to the second lookup and is ignored there as well.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 1: // "svg:gradientUnits"
                {
                    // The keyword becomes an integer code through GradientUnits.parseValue, and
                    // writeXml turns it back into text through formatValue.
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
                case 6: // "svg:x1"
                {
                    startX = reader.getValue();
                    break;
                }
                case 7: // "svg:y1"
                {
                    startY = reader.getValue();
                    break;
                }
                case 8: // "svg:x2"
                {
                    endX = reader.getValue();
                    break;
                }
                case 9: // "svg:y2"
                {
                    endY = reader.getValue();
                    break;
                }
                default:
                {
                    isMatch = false;
                    break;
                }
            }
            // The written name matched nothing, so the name from resolveQualifiedName is tried
            // against the same cases. There is no default branch, so attributes that match neither
            // way are dropped.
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
                    case 6: // "svg:x1"
                    {
                        startX = reader.getValue();
                        break;
                    }
                    case 7: // "svg:y1"
                    {
                        startY = reader.getValue();
                        break;
                    }
                    case 8: // "svg:x2"
                    {
                        endX = reader.getValue();
                        break;
                    }
                    case 9: // "svg:y2"
                    {
                        endY = reader.getValue();
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element node so that readElement can test isEmptyElement and
        // read the children.
        reader.moveToElement();
    }

    public LinearGradientElement(XmlReader reader)
    {
        this.readFrom(reader);
    }

    public LinearGradientElement()
    {
        resetState();
    }

    @Override
    protected void setDefaults()
    {
        // These values mirror the tests in writeXml: a field still at its default produces no
        // attribute.
        gradientUnits = defaultUnits;
        spreadMethod = defaultSpread;
        // Endpoints are kept as text and compared as exact strings on write, so 0% is omitted but
        // 0.0% or 0 is written.
        startX = "0%";
        startY = "0%";
        endX = "100%";
        endY = "100%";
        // A fresh empty list, so readElement can add stops and writeXml can iterate even when no
        // stop was read.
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_LinearGradientElementData.AddStopInternal()";
            }
        };
        appendStopDelegate = new GradientStop.AppendStopDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_LinearGradientElementData.AppendStopInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfsvg_CT_StopElementData)";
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
        // All attributes must follow the start element and come before the stop children written
        // below.
        writer.writeStartElement(prefix, localName, null);
        if (gradientUnits != defaultUnits)
            writer.writeAttributeString("svg:gradientUnits", GradientUnits.formatValue(gradientUnits));
        if (gradientTransform != null)
            writer.writeAttributeString("svg:gradientTransform", gradientTransform);
        if (spreadMethod != defaultSpread)
            writer.writeAttributeString("svg:spreadMethod", SpreadMethod.formatValue(spreadMethod));
        // draw:name is written unconditionally, whereas the transform and display name appear only
        // when they are non-null.
        writer.writeAttributeString("draw:name", drawName);
        if (displayName != null)
            writer.writeAttributeString("draw:display-name", displayName);
        // Example: a gradient read with svg:x2="50%" writes x2 here, while one that kept 100% for
        // x2 and y2 writes neither of them.
        if (!"0%".equals(startX))
            writer.writeAttributeString("svg:x1", startX);
        if (!"0%".equals(startY))
            writer.writeAttributeString("svg:y1", startY);
        if (!"100%".equals(endX))
            writer.writeAttributeString("svg:x2", endX);
        if (!"100%".equals(endY))
            writer.writeAttributeString("svg:y2", endY);
        // Stops are written as svg:stop elements in list order, whatever prefix they were read
        // with.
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
            // Placed in finally so the iterator is disposed even when writing a stop throws; the
            // type check lets iterators that are not IDisposable through.
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        // Closes the gradient element after its stop children.
        writer.writeEndElement();
    }
}
