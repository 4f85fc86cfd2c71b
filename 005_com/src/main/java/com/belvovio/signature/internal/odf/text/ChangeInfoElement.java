/*
 * Holds a change-information element made of creator text, date text and a list of paragraphs.
 * readXml gathers the creator and date text and reads each p child into a ParagraphElement,
 * skipping any other child. writeXml writes dc:creator, dc:date and then the paragraphs in order
 * under the given element name. createDelegates builds two ParagraphElement delegates, which in
 * this class carry only fixed identifier strings.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.document.parser.util.NameTable;
import com.belvovio.signature.internal.core.office.document.parser.util.TypeHelper;
import com.belvovio.signature.internal.core.office.document.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.document.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.document.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.document.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.document.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class ChangeInfoElement extends ElementBase
{
    private String creator;
    private String date;
    /**
     * Paragraphs are stored directly rather than wrapped, since p is the only kind of child kept.
     */
    private GenericList<ParagraphElement> paragraphs;
    private ParagraphElement.ParagraphBase paragraphBase;
    private ParagraphElement.FrameBase frameBase;
    private static final NameTable CHANGE_INFO_ELEMENTS =
        new NameTable("creator", "date", "p");

    /**
     * Initializes a new ChangeInfoElement; Reads element and attributes data from current node of source XmlReader
     */
    public ChangeInfoElement(XmlReader reader)
    {
        readFrom(reader);
    }

    /**
     * Initializes a new ChangeInfoElement
     */
    public ChangeInfoElement()
	{
		resetState();
	}

    @Override
    protected void readXml(XmlReader reader)
    {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean readNext = false;
        // The readNext handling matches the other elements: after skip() the current node is
        // processed without another read().
        while ((readNext && !reader.isEof()) || reader.read())
        {
            readNext = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), name))
                break;
            if (reader.getNodeType() == 1)
            {
                switch (CHANGE_INFO_ELEMENTS.indexOf(reader.getLocalName()))
                {
                    case 0: // creator
                        // readElementText gives the first piece of text. Further reads are
                        // appended until a type-15 node is reached. date below is built the same
                        // way.
                        creator = reader.readElementText();
                        if (reader.isEmptyElement())
                            break;
                        while (reader.getNodeType() != 15)
                        {
                            reader.read();
                            creator = StringUtils.concat(creator, reader.readElementText());
                        }
                        break;
                    case 1: // date
                        date = reader.readElementText();
                        if (reader.isEmptyElement())
                            break;
                        while (reader.getNodeType() != 15)
                        {
                            reader.read();
                            date = StringUtils.concat(date, reader.readElementText());
                        }
                        break;
                    case 2: // p
                        // Each p child reads its own subtree and is appended in document order.
                        ParagraphElement p = new ParagraphElement(reader);
                        paragraphs.addItem(p);
                        break;
                    default:
                        // Unknown children are skipped whole, and readNext keeps the node that
                        // follows them.
                        reader.skip();
                        readNext = true;
                        break;
                }
            }
        }
    }

    /**
     * No attributes are read, so any attributes on this element are dropped.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void setDefaults()
    {
        // A new list replaces any earlier one, so paragraphs from a previous state are not kept.
        paragraphs = new GenericList<ParagraphElement>();
    }

    @Override
    protected void createDelegates()
    {
        // Both delegates override only getDelegateId, returning fixed strings, and neither is used
        // elsewhere in this class.
        paragraphBase = new ParagraphElement.ParagraphBase()
        {
            /**
             * Method-producer id
             *
             * @return The delegate id
             */
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChangeInfoElementData.AddPInternal()";
            }
        };
        frameBase = new ParagraphElement.FrameBase()
        {
            /**
             * Method-producer id
             *
             * @return The delegate id
             */
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ChangeInfoElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
            }
        };
    }

    @Override
    protected void completeInit()
    {
    }

    /**
     * Serializes current instance of ChangeInfoElement to specified XmlWriter
     */
    @Override
    public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// creator and date are passed to writeText even when null. What a null value produces is
		// decided inside writeText.
		writeText("dc", writer, "creator", this.creator, false);
		writeText("dc", writer, "date", this.date, false);
		Iterator<ParagraphElement> iterator = this.paragraphs.iterator();
		try 
		{
			while (iterator.hasNext()) 
			{
				ParagraphElement paragraphElement = iterator.next();
				// Each paragraph is written as text:p, whatever name it had when read.
				paragraphElement.writeXml("text", writer, "p");
			}
		} 
		finally 
		{
			// The iterator is disposed only when it implements Disposable, even if a paragraph's
			// write throws.
			if (TypeHelper.isInstance(iterator, Disposable.class))
			((Disposable) iterator).dispose();
		}
		writer.writeEndElement();
	}
}
