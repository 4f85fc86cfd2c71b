/*
 * Reads and writes a scenario element with six attributes (name, locked, hidden, count, user and
 * comment) and a list of inputCells children. One name table holds the child name at index 0 and
 * the attribute names at 1 to 6. readAttributes tries each attribute first by the name the reader
 * gives and then by the name resolveQualifiedName returns. writeXml always emits name, emits the
 * flags only when true, and emits count, user and comment only when they differ from their
 * defaults. The nested handlers only supply delegate identifiers, and none of them changes the
 * element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class ScenarioElement extends ElementBase
{
    private String name;
    private boolean locked;
    private boolean hidden;
    /**
     * 0xFFFFFFFF marks count as unset. Parsed values are masked to their low 32 bits.
     */
    private long count;
    private String user;
    private String comment;
    private GenericList<InputCellsElement> inputCells;

    public ScenarioElement()
    {
        this.resetState();
    }

    @Override
    protected void readXml(XmlReader reader)
    {
        // Captured so the loop stops only at the end tag with this same local name.
        String elementName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean isAlreadyRead = false;
        // node type 15 is an end element, 1 a start element
        while ((isAlreadyRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
        {
            isAlreadyRead = false;
            if (reader.getNodeType() == 1)
            {
                // Only index 0 (inputCells) is a child. Any other child, including one named like
                // an attribute, is skipped, and isAlreadyRead then keeps the loop from reading
                // past the node that skip left it on.
                switch (ScenarioElement.ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    case 0:
                        {
                            InputCellsElement val = new InputCellsElement(reader);
                            this.inputCells.addItem(val);
                            break;
                        }

                    default:
                        reader.skip();
                        isAlreadyRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        boolean isKnownXmlNS;
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations with the xmlns prefix are passed over.
            if ("xmlns".equals(reader.getPrefix())) continue;
            isKnownXmlNS = false;
            switch (ScenarioElement.ATTRIBUTE_NAMES.indexOf(reader.getName()))
            {
                case 1:
                    this.name = reader.getValue();
                    isKnownXmlNS = true;
                    break;

                case 2:
                    this.locked = XmlConvert.toBoolean(reader.getValue());
                    isKnownXmlNS = true;
                    break;

                case 3:
                    this.hidden = XmlConvert.toBoolean(reader.getValue());
                    isKnownXmlNS = true;
                    break;

                case 4:
                    // The mask keeps the low 32 bits as a non-negative long, in the range 0 to
                    // 4294967295.
                    this.count = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    isKnownXmlNS = true;
                    break;

                case 5:
                    this.user = reader.getValue();
                    isKnownXmlNS = true;
                    break;

                case 6:
                    this.comment = reader.getValue();
                    isKnownXmlNS = true;
                    break;

                default:
                    break;
            }

            // Runs only when the plain name matched no attribute, retrying with the name
            // resolveQualifiedName returns. These cases must mirror the first switch.
            if (!isKnownXmlNS)
            {
                switch (ScenarioElement.ATTRIBUTE_NAMES.indexOf(this.resolveQualifiedName(reader)))
                {
                    case 1:
                        this.name = reader.getValue();
                        break;

                    case 2:
                        this.locked = XmlConvert.toBoolean(reader.getValue());
                        break;

                    case 3:
                        this.hidden = XmlConvert.toBoolean(reader.getValue());
                        break;

                    case 4:
                        this.count = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        break;

                    case 5:
                        this.user = reader.getValue();
                        break;

                    case 6:
                        this.comment = reader.getValue();
                        break;
                }
            }
        }

        // Returns the reader to the element node before readXml checks isEmptyElement and walks
        // the children.
        reader.moveToElement();
    }

    public ScenarioElement(XmlReader reader)
    {
        this.readFrom(reader);
    }
    
    /**
     * name, user and comment are not set here and stay null unless readAttributes finds them.
     * There is no setter for them in this class.
     */
    @Override
    protected void setDefaults()
    {
        this.locked = false;
        this.hidden = false;
        this.count = 0xFFFFFFFFL;
        this.inputCells = new GenericList<InputCellsElement>();
    }
    
    @Override
    protected void completeInit()
    {
    }
    
    @Override
    protected void initDelegates()
    {
        this.addInputCellsDelegate = new AddInputCellsHandler();
        this.appendInputCellsDelegate = new AppendInputCellsHandler();
    }

    @Override
    public void writeXml(String pfx, XmlWriter writer, String name)
    {
        writer.writeStartElement(pfx, name, null);
        // Written unconditionally, unlike every other attribute here, so a scenario read without a
        // name attribute passes a null value to the writer.
        writer.writeAttributeString("name", this.name);
        if (this.locked)
            writer.writeAttributeString("locked", this.locked ? "1" : "0");
        if (this.hidden)
            writer.writeAttributeString("hidden", this.hidden ? "1" : "0");
        // Only the low 32 bits are compared with the unset marker.
        if ((this.count & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeAttributeString("count", XmlConvert.formatUInt32(this.count));
        if (this.user != null)
            writer.writeAttributeString("user", this.user);
        if (this.comment != null)
            writer.writeAttributeString("comment", this.comment);
        {
            // Each inputCells child is written under the ssml prefix. The iterator is disposed in
            // finally when it implements Disposable.
            Iterator<InputCellsElement> inputCellsElement = this.inputCells.getEnumerator();
            try
            {
                while (inputCellsElement.hasNext())
                {
                    inputCellsElement.next().writeXml(
                            "ssml", writer, "inputCells");
                }
            }
            finally
            {
                if (TypeHelper.isInstanceOf(inputCellsElement, Disposable.class))
                    ((Disposable)inputCellsElement).dispose();
            }
        }

        writer.writeEndElement();
    }

    @SuppressWarnings("unused")
    private InputCellsElement.InputCellsAddHandler addInputCellsDelegate;

    private class AddInputCellsHandler extends InputCellsElement.InputCellsAddHandler
    {
        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ScenarioElementData.AddInputCellsInternal()";
        }
    }

    private class AppendInputCellsHandler extends InputCellsElement.InputCellsAppendHandler
    {
        @Override
        public String getDelegateId()
        {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ScenarioElementData.AppendInputCellsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_InputCellsElementData)";
        }
    }

    @SuppressWarnings("unused")
    private InputCellsElement.InputCellsAppendHandler appendInputCellsDelegate;

    /**
     * Index 0 is the child name, and indices 1 to 6 are the attribute names. Both switches in this
     * class depend on this order.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("inputCells",
            "name",
            "locked",
            "hidden",
            "count",
            "user",
            "comment");

    /**
     * Empty abstract delegate types that declare no methods.
     */
    public static abstract class ScenarioAddDelegate extends Delegate
    {
    }

    public static abstract class ScenarioAppendDelegate extends Delegate
    {
    }
}
