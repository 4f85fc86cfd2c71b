/*
 * Holds a help message: an optional title, a display flag and an ordered list of text paragraphs.
 * readXml reads the two attributes through readAttributes, then parses each p child into an
 * OdfTextContentParser and appends it, skipping other children. writeXml writes the title when
 * non-null and the display flag only when true, then each paragraph in list order as text:p. The
 * static childKeys table mixes the p element name at index 0 with the two attribute names at 1 and
 * 2.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import java.util.Iterator;

public class HelpMessageElement extends ElementBase
{
    private String title;
    /**
     * Defaults to false; since writeXml skips false, reading display="false" and writing back
     * drops the attribute.
     */
    private boolean isDisplayed;
    /**
     * Created in initDefaults; readXml appends to it, so initDefaults must have run first, or
     * addItem hits a null list.
     */
    private GenericList<OdfTextContentParser> paragraphs;
    /**
     * Both delegate fields are built in initDelegates and only supply a fixed identifier through
     * getDelegateId.
     */
    private OdfTextContentParser.ParagraphBase paragraphAdder;
    private OdfTextContentParser.FrameBase paragraphAppender;
    
    @Override
    protected void readXml(XmlReader reader)
    {
        String elemName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        
        boolean useSwitch = false;
        // after a skip the reader already stands on the next node
        while ( (useSwitch && !reader.isEof()) || reader.read() )
        {
            useSwitch = false;
            if (reader.getNodeType() == 1)
            {
                // p matches on local name, so a paragraph in any namespace is read, while writeXml
                // always writes it under the text prefix.
                switch (childKeys.indexOf(reader.getLocalName()))
                {
                    case 0: 
                        OdfTextContentParser p = new OdfTextContentParser(reader);
                        paragraphs.addItem(p);
                        break;
                    default: reader.skip(); useSwitch = true; break;
                }
            }
            else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elemName)) break;
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            
            boolean found = true;
            // Index 0 is the p element name, not an attribute, so only cases 1 and 2 are handled
            // and anything else goes to the retry.
            switch (childKeys.indexOf(reader.getName()))
            {
                case 1: title = reader.getValue(); break;
                case 2: isDisplayed = XmlConvert.toBoolean(reader.getValue()); break;
                default:
                    found = false;
                    break;
            }
            if (!found){
            // retry with the prefix resolved through its namespace
            switch (childKeys.indexOf(resolveQualifiedName(reader)))
            {
                case 1: title = reader.getValue(); break;
                case 2: isDisplayed = XmlConvert.toBoolean(reader.getValue()); break;
            }
            }
        }
        // Returns to the element node, so the isEmptyElement check in readXml is made on the
        // element.
        reader.moveToElement();
    }
        
    public HelpMessageElement(XmlReader reader)
    {
        this.readFrom(reader);
    }
    
    public HelpMessageElement()
    {
        this.resetState();
    }

    @Override
    protected void initDefaults()
    {
        isDisplayed = false;
        paragraphs = new GenericList<OdfTextContentParser>();
    }

    @Override
    protected void initDelegates()
    {
        paragraphAdder = new OdfTextContentParser.ParagraphBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_HelpMessageElementData.AddPInternal()";
            }
        };

        paragraphAppender = new OdfTextContentParser.FrameBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_HelpMessageElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
            }
        };
    }

    @Override
    protected void afterInit()
    {
        
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (title != null) writer.writeAttributeString("table:title", title);
        if (isDisplayed != false) writer.writeAttributeString("table:display", isDisplayed ? "true" : "false");
        
        // Paragraphs are written after the attributes, in the order readXml appended them.
        Iterator<OdfTextContentParser> iter = paragraphs.getIterator();
        try
        {
            while (iter.hasNext())
                iter.next().writeXml("text", writer, "p");
        }
        finally
        {
            // Dispose runs in finally, and only when the iterator implements Disposable, so it
            // happens even if a paragraph's writeXml throws.
            if (TypeHelper.isInstanceOf(iter, Disposable.class))
                ((Disposable)iter).dispose();
        }
        writer.writeEndElement();
    }
        
    private static final NameTable childKeys = new NameTable("p", "table:title", "table:display");
    
    /**
     * Empty abstract Delegate subtypes with no members of their own.
     */
    public static abstract class SetDelegate extends Delegate
    {
    }
    
    public static abstract class AddDelegate extends Delegate
    {
    }
}
