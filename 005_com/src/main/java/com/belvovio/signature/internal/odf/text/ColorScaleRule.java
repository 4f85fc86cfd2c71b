/*
 * Reads and writes one rule element made of scalar attributes, any number of formula children and
 * optional colorScale, dataBar, iconSet and extLst children. readXml takes the attributes through
 * readAttributes, then walks the children until the matching closing node. It gathers formula text
 * into a list and passes each other known child to the constructor of its element class.
 * resetFields sets the defaults, and writeXml leaves out most attributes that still hold them.
 * Children are written in a fixed order: formulas, colorScale, dataBar, iconSet and then extLst.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.odf.util.NameTable;
import com.belvovio.signature.internal.odf.util.TypeHelper;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlConvert;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;
import java.util.Iterator;

public class ColorScaleRule extends ShapeElementBase
{
    // Fields
    private int type;
    /**
     * dxfId and rank hold unsigned 32-bit values in a long. Their reset value 4294967295 is 2^32 −
     * 1, the largest such value, and writeXml treats it as "not set".
     */
    private long dxfId;
    private int priority;
    private boolean stopIfTrue;
    private boolean aboveAverage;
    private boolean percent;
    private boolean bottom;
    private int operator;
    private String text;
    private int timePeriod;
    private long rank;
    private int stdDev;
    private boolean equalAverage;
    /**
     * Holds the text of each formula child in the order read, and writeXml writes one formula
     * element per entry.
     */
    private GenericList<String> formulas;
    private ColorScale2 colorScale;
    private ColorScale dataBar;
    private IconSetElement iconSet;
    private ExtensionList3 extLst;
    private ColorScale2.ColorScaleItemAdder colorScaleAddHandler;
    private ColorScale2.ColorScaleItemAppender colorScaleSetHandler;
    private ColorScale.AddDelegate dataBarAddHandler;
    private ColorScale.SetDelegate dataBarSetHandler;
    private IconSetElement.AddCfvoHandler iconSetAddHandler;
    private IconSetElement.AppendCfvoHandler iconSetSetHandler;
    private ExtensionList3.ExtensionListAddHandler extLstAddHandler;
    private ExtensionList3.ExtensionListAppendHandler extLstSetHandler;
    /**
     * Indexes 0 to 4 name child elements and 5 to 17 name attributes. The case labels in readXml
     * and readAttributes are tied to these positions, so inserting a name here shifts every later
     * case.
     */
    private static final NameTable attributeNames = new NameTable(
            "formula",
            "colorScale",
            "dataBar",
            "iconSet",
            "extLst",
            "type",
            "dxfId",
            "priority",
            "stopIfTrue",
            "aboveAverage",
            "percent",
            "bottom",
            "operator",
            "text",
            "timePeriod",
            "rank",
            "stdDev",
            "equalAverage");

    // Methods
    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        int skip = 0;
        // After reader.skip() the reader already stands on the next node. The skip flag makes the
        // loop test that node instead of calling read() and stepping past it.
        while (((skip != 0) && !reader.isEof()) || (reader.read()))
        {
            // The loop ends only on a node of type 15 whose name equals the saved element name, so
            // closing nodes of nested children do not stop it.
            if (((reader.getNodeType() == 15) && StringUtils.equalsNullSafe(reader.getName(), elementName)))
            {
                return;
            }

            skip = 0;
            if (reader.getNodeType() == 1)
            {
                // Children are matched by local name, so a namespace prefix on the tag does not
                // change which case runs.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // readElementString returns the formula element's text and moves the
                        // reader on. The text is kept only when the reader is then not on an empty
                        // element. In that case the loop reads further element strings and appends
                        // each one until it reaches a node of type 15, and the joined string is
                        // added to formulas. formulas is created in resetFields, and addItem needs
                        // that list to exist.
                        String str2 = reader.readElementString();
                        if (!reader.isEmptyElement())
                        {
                            while (reader.getNodeType() != 15)
                            {
                                reader.read();
                                str2 = StringUtils.concat(str2, reader.readElementString());
                            }
                            formulas.addItem(str2);
                        }
                        break;

                    case 1:
                        // Each of colorScale, dataBar, iconSet and extLst holds one object, so a
                        // repeated child replaces the one read before it.
                        colorScale = new ColorScale2(reader);
                        break;

                    case 2:
                        dataBar = new ColorScale(reader);
                        break;

                    case 3:
                        iconSet = new IconSetElement(reader);
                        break;

                    case 4:
                        extLst = new ExtensionList3(reader);
                        break;

                    default:
                        reader.skip();
                        skip = 1;
                        break;
                }
                continue;
            }
            skip = 0;
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }

            boolean handled = true;
            // An attribute whose local name is in the table sets its field, and the continue goes
            // straight to the next attribute. Names not found here fall through to the lookup on
            // the resolved qualified name below.
            switch (attributeNames.indexOf(reader.getAttributeLocalName()))
            {
                case 5:
                    // type, operator and timePeriod are stored as ints from the parse methods of
                    // their helper classes, and writeXml turns them back into text with the
                    // matching nameOf or toName.
                    type = ConditionalFormatType.parse(reader.getAttributeValue());
                    continue;

                case 6:
                    // The mask keeps the value in the unsigned range 0 to 4294967295. For example,
                    // if the conversion yields the int −1, the mask turns it into 4294967295,
                    // which equals the reset value, so writeXml will leave dxfId out.
                    dxfId = XmlConvert.toUInt32(reader.getAttributeValue()) & 0xffffffffL;
                    continue;

                case 7:
                    // priority is a signed 32-bit value with no reset default here, so a rule read
                    // without this attribute keeps the value the field already held, which is 0 on
                    // a new object.
                    priority = XmlConvert.toInt32(reader.getAttributeValue());
                    continue;

                case 8:
                    stopIfTrue = XmlConvert.toBoolean(reader.getAttributeValue());
                    continue;

                case 9:
                    aboveAverage = XmlConvert.toBoolean(reader.getAttributeValue());
                    continue;

                case 10:
                    percent = XmlConvert.toBoolean(reader.getAttributeValue());
                    continue;

                case 11:
                    bottom = XmlConvert.toBoolean(reader.getAttributeValue());
                    continue;

                case 12:
                    operator = ConditionalOperator.parse(reader.getAttributeValue());
                    continue;

                case 13:
                    text = reader.getAttributeValue();
                    continue;

                case 14:
                    timePeriod = DynamicFilterType.parse(reader.getAttributeValue());
                    continue;

                case 15:
                    rank = XmlConvert.toUInt32(reader.getAttributeValue()) & 0xffffffffL;
                    continue;

                case 16:
                    stdDev = XmlConvert.toInt32(reader.getAttributeValue());
                    continue;

                case 17:
                    equalAverage = XmlConvert.toBoolean(reader.getAttributeValue());
                    continue;

                default:
                    handled = false;
                    break;
            }
            if (handled)
            {
                continue;
            }

            // This second lookup uses the name that resolveQualifiedName gives. It repeats the
            // same assignments, and an attribute that matches neither lookup is ignored.
            switch (attributeNames.indexOf(resolveQualifiedName(reader)))
            {
                case 5:
                    type = ConditionalFormatType.parse(reader.getAttributeValue());
                    break;

                case 6:
                    dxfId = XmlConvert.toUInt32(reader.getAttributeValue()) & 0xffffffffL;
                    break;

                case 7:
                    priority = XmlConvert.toInt32(reader.getAttributeValue());
                    break;

                case 8:
                    stopIfTrue = XmlConvert.toBoolean(reader.getAttributeValue());
                    break;

                case 9:
                    aboveAverage = XmlConvert.toBoolean(reader.getAttributeValue());
                    break;

                case 10:
                    percent = XmlConvert.toBoolean(reader.getAttributeValue());
                    break;

                case 11:
                    bottom = XmlConvert.toBoolean(reader.getAttributeValue());
                    break;

                case 12:
                    operator = ConditionalOperator.parse(reader.getAttributeValue());
                    break;

                case 13:
                    text = reader.getAttributeValue();
                    break;

                case 14:
                    timePeriod = DynamicFilterType.parse(reader.getAttributeValue());
                    break;

                case 15:
                    rank = XmlConvert.toUInt32(reader.getAttributeValue()) & 0xffffffffL;
                    break;

                case 16:
                    stdDev = XmlConvert.toInt32(reader.getAttributeValue());
                    break;

                case 17:
                    equalAverage = XmlConvert.toBoolean(reader.getAttributeValue());
                    break;
            }
        }
        // This moves the reader off the attributes and back to the element node before readXml
        // checks isEmptyElement.
        reader.moveToContent();
    }

    /**
     * Creates and initializes object from XML.
     *
     * @param reader
     * Xml reader
     */
    public ColorScaleRule(XmlReader reader)
    {
        readFrom(reader);
    }

    /**
     * Creates and initializes an empty object, which
     * then MUST be filled from schema reader.
     */
    public ColorScaleRule()
    {
        resetState();
    }

    /**
     * Perform initial part of Reset method
     */
    @Override
    protected void resetFields()
    {
        // These defaults are the values that writeXml treats as absent, so changing one here also
        // changes which attributes a reset rule writes.
        type = 0;
        dxfId = 4294967295L;
        stopIfTrue = false;
        // aboveAverage is the only flag that defaults to true, so writeXml writes it only when it
        // is false, as aboveAverage="0".
        aboveAverage = true;
        percent = false;
        bottom = false;
        operator = 0;
        timePeriod = 0;
        rank = 4294967295L;
        stdDev = 0;
        equalAverage = false;
        // A new list is created on each reset, so any formulas gathered before the reset are
        // dropped.
        formulas = new GenericList<>();
    }

    @Override
    protected void createDelegates()
    {
        // All eight handlers return a fixed identifier string. extLstSetHandler is the only one
        // that also overrides setExtLst, which passes the list to this object's private setter.
        colorScaleAddHandler = new ColorScale2.ColorScaleItemAdder() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.AddColorScaleInternal()";
            }

        };
        colorScaleSetHandler = new ColorScale2.ColorScaleItemAppender() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.SetColorScaleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorScaleElementData)";
            }

        };
        dataBarAddHandler = new ColorScale.AddDelegate() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.AddDataBarInternal()";
            }

        };
        dataBarSetHandler = new ColorScale.SetDelegate() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.SetDataBarInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataBarElementData)";
            }

        };
        iconSetAddHandler = new IconSetElement.AddCfvoHandler() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.AddIconSetInternal()";
            }

        };
        iconSetSetHandler = new IconSetElement.AppendCfvoHandler() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.SetIconSetInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IconSetElementData)";
            }

        };
        extLstAddHandler = new ExtensionList3.ExtensionListAddHandler() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.AddExtLstInternal()";
            }

        };
        extLstSetHandler = new ExtensionList3.ExtensionListAppendHandler() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfRuleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }


            @Override
            public void setExtLst(ExtensionList3 value)
            {
                ColorScaleRule.this.setExtLst(value);
            }

        };
    }

    @Override
    protected void finishReset()
    {
    }

    /**
     * Write xml content to existing xml writer
     *
     * @param namespace
     * Default namespace used in document
     * @param writer
     * Current xml writer
     * @param nodeName
     * Name of element to be written
     */
    @Override
    public void writeXml(String namespace, XmlWriter writer, String nodeName)
    {
        writer.writeStartElement(namespace, nodeName, null);
        // Each optional attribute is written only when it differs from its reset value. For
        // example, a reset rule with priority 3 writes only priority="3".
        if (type != 0)
        {
            writer.writeAttributeString("type", ConditionalFormatType.nameOf(type));
        }
        // The mask is applied before the comparison, so that only the low 32 bits decide whether
        // dxfId counts as set. With dxfId 12 the writer emits dxfId="12", and with 4294967295 it
        // emits nothing.
        if ((dxfId & 0xffffffffL) != 4294967295L)
        {
            writer.writeAttributeString("dxfId", XmlConvert.toStringUInt32(dxfId));
        }
        // priority is written on every call, because it has no default value that would mark it as
        // absent.
        writer.writeAttributeString("priority", XmlConvert.toStringInt32(priority));
        if (stopIfTrue)
        {
            writer.writeAttributeString("stopIfTrue", stopIfTrue ? "1" : "0");
        }
        if (!aboveAverage)
        {
            writer.writeAttributeString("aboveAverage", aboveAverage ? "1" : "0");
        }
        if (percent)
        {
            writer.writeAttributeString("percent", percent ? "1" : "0");
        }
        if (bottom)
        {
            writer.writeAttributeString("bottom", bottom ? "1" : "0");
        }
        if (operator != 0)
        {
            writer.writeAttributeString("operator", ConditionalOperator.nameOf(operator));
        }
        if (text != null)
        {
            writer.writeAttributeString("text", text);
        }
        if (timePeriod != 0)
        {
            writer.writeAttributeString("timePeriod", DynamicFilterType.toName(timePeriod));
        }
        if ((rank & 0xffffffffL) != 4294967295L)
        {
            writer.writeAttributeString("rank", XmlConvert.toStringUInt32(rank));
        }
        if (stdDev != 0)
        {
            writer.writeAttributeString("stdDev", XmlConvert.toStringInt32(stdDev));
        }
        if (equalAverage)
        {
            writer.writeAttributeString("equalAverage", equalAverage ? "1" : "0");
        }
        // Each formula entry is written as its own formula element, in the order it was added, and
        // this comes before any other child.
        Iterator iterator = formulas.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                writeText("ssml", writer, "formula", (String) iterator.next(), true);
            }
        }
        finally
        {
            // The finally block disposes the enumerator when it implements Disposable, and does so
            // even when writeText throws partway through the list.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
        // Each child element class writes its own element under the fixed name given here, and a
        // null child is left out.
        if (colorScale != null)
        {
            colorScale.writeXml("ssml", writer, "colorScale");
        }
        if (dataBar != null)
        {
            dataBar.writeXml("ssml", writer, "dataBar");
        }
        if (iconSet != null)
        {
            iconSet.writeXml("ssml", writer, "iconSet");
        }
        if (extLst != null)
        {
            extLst.writeXml("ssml", writer, "extLst");
        }
        writer.writeEndElement();
    }

    private void setExtLst(ExtensionList3 extLst)
    {
        this.extLst = extLst;
    }

    public static abstract class AddHandler extends Delegate
    {

    }

    public static abstract class SetHandler extends Delegate
    {

    }

}
