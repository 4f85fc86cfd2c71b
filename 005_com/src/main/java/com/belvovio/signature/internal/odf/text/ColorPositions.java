/*
 * Holds the positions on a gradient as up to three optional children, min, mid and max, plus a
 * count attribute that defaults to 2. readAttributes reads count, and readXml builds each child
 * from its own element. writeXml writes count only when it differs from 2, then writes the
 * children in the fixed order min, mid, max. One CHOICES table serves both attributes and
 * children: indices 0 to 2 are only acted on as child elements and index 3 only as the count
 * attribute.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/// <summary>
/// Collection of positions on gradient
/// </summary>
public class ColorPositions extends ElementBase
{
    /// <summary>
    /// count of positions
    /// </summary>
    private int count;
    /**
     * A null child means it was absent, and writeXml then leaves it out.
     */
    private ValuePositionElement minValue;
    private ColorMiddlePosition midValue;
    private ValuePositionElement maxValue;
    /**
     * Each delegate field is an anonymous subclass built in initDelegates that overrides only
     * getDelegateId.
     */
    private ValuePositionElement.Reader addMinDelegate;
    private ValuePositionElement.Creator setMinDelegate;
    private ColorMiddlePosition.AddDelegate addMidDelegate;
    private ColorMiddlePosition.SetDelegate setMidDelegate;
    private ValuePositionElement.Reader addMaxDelegate;
    private ValuePositionElement.Creator setMaxDelegate;
    /**
     * Because attributes and children share this table, a child element named count (index 3) is
     * skipped, and attributes named min, mid or max are ignored.
     */
    private final static NameTable CHOICES = new NameTable(new String[] { "min",
                "mid", "max", "count" });
    
    private void readAttributes(XmlReader reader)
    {
        // Visits every attribute in turn; the loop ends when none remain.
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry the xmlns prefix and are passed over, so they never
            // reach the switch.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            // The local name is tried first. Only if it matches nothing is the name passed through
            // resolveQualifiedName and tried again.
            boolean isSupportedAttribute = true;
            switch (CHOICES.indexOf(reader.getLocalName()))
            {
                case 3:
                    // E.g. count="3" sets count to 3. A value that is not an integer makes toInt32
                    // fail, so reading does not complete normally.
                    count = XmlConvert.toInt32(reader.getValue());
                    break;
                default:
                    isSupportedAttribute = false;
                    break;
            }
            if (!isSupportedAttribute)
            {
                switch (CHOICES.indexOf(resolveQualifiedName(reader)))
                {
                    case 3:
                        count = XmlConvert.toInt32(reader.getValue());
                        break;
                }
            }
        }
        // Puts the reader back on the element itself after the attribute walk, which
        // isEmptyElement and the child loop need.
        reader.moveToElement();
    }
    
    /// <summary>
    /// Read XML data
    /// </summary>
    @Override
    protected void readXml(XmlReader reader)
    {
        // Taken before the attribute walk, so the loop can detect this element's own end tag.
        String elementName = reader.getName();
        readAttributes(reader);

        // An empty element has no end tag, so the child loop must not start.
        if (reader.isEmptyElement())
        {
            return;
        }
        // After reader.skip() the reader already sits on the next node, so the next pass checks
        // end of file instead of calling read() and losing a node.
        boolean skipRead = false;
        // node type 1 is an element start, 15 an element end
        while ((skipRead && !reader.isEof() || reader.read())
               && (reader.getNodeType() != 15 || !StringExtensions.equals(reader.getName(), elementName)))
        {
            skipRead = false;
            if (reader.getNodeType() == 1)
                switch (CHOICES.indexOf(reader.getName()))
                {
                    case 0:
                        // A later min replaces an earlier one; only the last of each kind is kept.
                        minValue = new ValuePositionElement(reader);
                        break;
                    case 1:
                        // ColorMiddlePosition's readXml stops on its own end tag, so this loop
                        // resumes after the mid element.
                        midValue = new ColorMiddlePosition(reader);
                        break;
                    case 2:
                        maxValue = new ValuePositionElement(reader);
                        break;
                    default:
                        // Unknown children, including one named count, are skipped with all their
                        // content.
                        reader.skip();
                        skipRead = true;
                        break;
                }
        }
    }
    
    /// <summary>
    /// Initializes a new instance of the ColorPositions class.
    /// </summary>
    /// <param name="reader">The reader.</param>
    public ColorPositions(XmlReader reader)
    {
        // Builds the object from the element the reader is currently on.
        readFrom(reader);
    }
    
    /// <summary>
    /// Initializes a new instance of the ColorPositions class.
    /// </summary>
    public ColorPositions()
    {
        // No XML source here; resetState gives the blank state.
        resetState();
    }
    
    /// <summary>
    /// Resets the state.
    /// </summary>
    @Override
    protected void initDefaults()
    {
        // writeXml omits count when it equals 2, so count="2" read from XML is not written back,
        // while 3 is written as count="3".
        count = 2;
    }
    
    /// <summary>
    /// Creates the delegates.
    /// </summary>
    @Override
    protected void initDelegates()
    {
        // Each delegate returns only a constant identifier string; no other behaviour is defined
        // here.
        addMinDelegate = new ValuePositionElement.Reader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.AddMinInternal()";
            }
        };
        setMinDelegate = new ValuePositionElement.Creator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.SetMinInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorEndPositionElementData)";
            }
        };
        addMidDelegate = new ColorMiddlePosition.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.AddMidInternal()";
            }
        };
        setMidDelegate = new ColorMiddlePosition.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.SetMidInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorMiddlePositionElementData)";
            }
        };
        addMaxDelegate = new ValuePositionElement.Reader()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.AddMaxInternal()";
            }
        };
        setMaxDelegate = new ValuePositionElement.Creator()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorPositionsElementData.SetMaxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ValueColorEndPositionElementData)";
            }
        };
    }
    
    @Override
    protected void finishInit()
    {
    }
    
    /// <summary>
    /// Write XML data
    /// </summary>
    @Override
    public void writeXml(String prefix, XmlWriter writer, String nodeName)
    {
        // With nothing set and count at 2, this produces an empty element.
        writer.writeStartElement(prefix, nodeName, null);
        if (count != 2)
            writer.writeAttributeString("count", XmlConvert.toText(count));
        // Children use the cx prefix and fixed names, and come out in the order min, mid, max,
        // whatever order they were read in.
        if (minValue != null)
            minValue.writeXml("cx", writer, "min");
        if (midValue != null)
            midValue.writeXml("cx", writer, "mid");
        if (maxValue != null)
            maxValue.writeXml("cx", writer, "max");
        writer.writeEndElement();
    }
    
    ///<summary>
    /// Delegate that adds the color positions
    ///</summary>
    public static abstract class AddDelegate extends Delegate
    {
 
    }
    
    ///<summary>
    /// Delegate that sets the color positions
    ///</summary>
    public static abstract class SetDelegate extends Delegate
    {
 
    }
}
