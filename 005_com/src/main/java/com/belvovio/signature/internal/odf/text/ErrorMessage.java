/*
 * Reads and writes an error-message element: a title, a display flag and a message type taken from
 * attributes, plus any number of paragraph children. readXml first takes the attributes through
 * parseAttributes. It then walks child nodes until the matching end tag, building a
 * ParagraphElement for each p child and skipping every other child subtree. writeXml writes an
 * attribute only when it differs from the value set in initDefaults, then writes the stored
 * paragraphs in list order.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeCheck;
import com.belvovio.signature.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ErrorMessage extends ElementBase 
{
    /**
     * Stays null when no title attribute is read, and writeXml writes table:title only when it is
     * non-null.
     */
    private String title;
    
    private boolean display;
    
    private int messageType;

    private GenericList<ParagraphElement> paragraphs;

    /**
     * Goes through every attribute on the current element and skips namespace declarations with
     * the xmlns prefix. It fills the fields whose names sit at indexes 1 to 3 of elementNames;
     * index 0 is a child element name and is not handled here. When the name as written is not
     * found, the name returned by resolveQualifiedName is tried; if that also misses, the
     * attribute is ignored.
     */
    private void parseAttributes(XmlReader reader) 
    {
        while (reader.moveToNextAttribute()) 
        {

            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean used = true;
            switch (elementNames.indexOf(reader.getName())) 
            {
                case 1:
                    this.title = reader.getValue();
                    break;
                case 2:
                    this.display = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 3:
                    this.messageType = MessageSeverity.parse(reader.getValue());
                    break;
                default:
                    used = false;
                    break;
            }
            if (!used) {
                String qname = resolveQualifiedName(reader);

                switch (elementNames.indexOf(qname)) 
                {
                    case 1:
                        this.title = reader.getValue();
                        break;
                    case 2:
                        this.display = XmlConvert.toBoolean(reader.getValue());
                        break;
                    case 3:
                        this.messageType = MessageSeverity.parse(reader.getValue());
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, so readXml can test
        // isEmptyElement and read children from the right position.
        reader.moveToElement();
    }

    @Override 
    protected void readXml(XmlReader reader) 
    {
        // Kept so the loop below returns only at the end tag with this local name, not at the end
        // tag of a nested child with another name.
        String startName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has neither children nor an end tag, so reading on would consume
        // the nodes that follow it.
        if (reader.isEmptyElement()) 
        {
            return;
        }
        // After reader.skip() the reader already sits on the node after the skipped subtree.
        // Setting skip makes the next pass examine that node without calling read(), which would
        // step past it.
        boolean skip = false;
        while ((skip && !reader.isEof()) || reader.read()) 
        {
            skip = false;
            switch (reader.getNodeType()) 
            {
                // Node type 1 is an element start and 15 an end element, in the XmlNodeType
                // numbering this reader follows.
                case 1:
                    // Children are matched by local name, so only the unprefixed entry "p" at
                    // index 0 can match; the prefixed attribute entries never equal a local name.
                    switch (elementNames.indexOf(reader.getLocalName())) 
                    {
                        case 0:
                        {
                            ParagraphElement temp = new ParagraphElement(reader);
                            paragraphs.addItem(temp);
                        }
                        break;
                        default:
                            reader.skip();
                            skip = true;
                            break;
                    }

                    break;
                case 15:
                    if (StringUtils.equalsNullSafe(reader.getLocalName(), startName)) {
                        return;
                    }

                    break;
            }
        }
    }

    /**
     * The parsed code for "stop". It is the default message type and the one value writeXml leaves
     * out.
     */
    public static final int stopValue = MessageSeverity.parse("stop");

    public ErrorMessage(XmlReader reader) 
    {
        readFrom(reader);
    }

    public ErrorMessage() 
    {
        resetState();
    }

    @Override
    protected void initDefaults() 
    {
        // readXml adds to paragraphs without creating the list, so this must have run before
        // reading. A display of false and a message type of stop are exactly the values writeXml
        // omits.
        this.display = false;
        this.messageType = stopValue;
        this.paragraphs = new GenericList<ParagraphElement>();
    }

    @Override
    protected void initDelegates() 
    {
        // Each delegate only reports its id string through getDelegateId; no other method is
        // overridden.
        this.addParagraphDelegate = new ParagraphElement.ParagraphBase() 
        {
            @Override
            public String getDelegateId() 
            {
                return addParagraphDelegate_MethodInfo;
            }
        };
        this.appendParagraphDelegate = new ParagraphElement.FrameBase() 
        {
            @Override
            public String getDelegateId() 
            {
                return appendParagraphDelegate_MethodInfo;
            }
        };
    }

    @Override
    protected void postInit() 
    {
    }

    /**
     * The switch statements rely on this index order: 0 is the paragraph child, and 1 to 3 are the
     * attribute names.
     */
    private static final NameTable elementNames = new NameTable(
            "p",
            "table:title",
            "table:display",
            "table:message-type"
    );

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) 
    {
        writer.writeStartElement(prefix, name, null);
        if (this.title != null)
            writer.writeAttributeString("table:title", this.title);

        // Written only when true, e.g. display true gives table:display="true"; false is the
        // default and is left out.
        if (this.display != false)
            writer.writeAttributeString("table:display", this.display ? "true" : "false");

        // A type parsed from "stop" is not written; any other code is turned back into text by
        // MessageSeverity.format.
        if (this.messageType != stopValue)
            writer.writeAttributeString("table:message-type", MessageSeverity.format(this.messageType));

        // Each paragraph is written as a text:p element, whatever prefix this element itself is
        // written with.
        Iterator iterator = paragraphs.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ParagraphElement o = (ParagraphElement) iterator.next();
                o.writeXml("text", writer, "p");
            }
        }
        finally
        {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // runs even when writing a paragraph throws.
            if (TypeCheck.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    private ParagraphElement.ParagraphBase addParagraphDelegate;
    private ParagraphElement.FrameBase appendParagraphDelegate;
    private static String addParagraphDelegate_MethodInfo = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ErrorMessageElementData.AddPInternal()";
    private static String appendParagraphDelegate_MethodInfo = "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ErrorMessageElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
}
