/*
 * Reads and writes a textarea form control as XML. readXml first stores the element's attributes
 * in fields, then walks its children until its own end tag, keeping a properties block, an
 * event-listener block and every paragraph in order. writeXml writes the same attributes, leaving
 * out most of those that still hold the value set by initDefaults or are null, and then writes
 * properties, listeners and paragraphs in that order. Both directions share attributeTable:
 * indexes 0 to 2 are child element names and 3 to 17 are attribute names. The paragraph list stays
 * null until initDefaults runs, and both readXml and writeXml use it.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.shaded.vendor.slides.impl.util.NameTable;
import com.belvovio.signature.internal.shaded.vendor.slides.impl.util.TypeUtils;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Disposable;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlWriter;

public class FormTextareaElement extends ElementBase
{
	private String name;
	private String controlImplementation;
	private String id;
	private String bind;
	private String currentValue;
	private boolean disabled;
	/**
	 * Holds an unsigned 32-bit count in a long; the all-ones default means no limit was given, and
	 * writeXml then omits the attribute.
	 */
	private long maxLength;
	private boolean printable;
	private boolean readOnly;
	/**
	 * Also an unsigned 32-bit value kept in a long; 0 is the default and is not written.
	 */
	private long tabIndex;
	private boolean tabStop;
	private String title;
	private String value;
	private boolean convertEmptyToNull;
	private String dataField;

	private PropertiesElement propertiesElement;
	private EventListenersParser eventListenersElement;

	private com.belvovio.signature.internal.shaded.vendor.slides.collections.Generic.GenericList<ParagraphElement> paragraphs;

	/**
	 * Each delegate object only supplies an identifying string through getDelegateId.
	 */
	private PropertiesElement.PropertyDelegate addPropertiesDelegate;
	private PropertiesElement.ListPropertyDelegate setPropertiesDelegate;

	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;

	private ParagraphElement.ParagraphBase addParagraphDelegate;
	private ParagraphElement.FrameBase appendParagraphDelegate;

	@Override
	protected void readXml(XmlReader reader)
    {
        // The local name is saved before the reader moves, so the loop can recognise this
        // element's own end tag.
        String name = reader.getLocalName();

        readAttributes(reader);
        // An empty element has no children and no end tag, so reading further would consume the
        // parent's following nodes.
        if (reader.isEmptyElement())
            return;

        // The flag stops read() from being called after skip(); otherwise the node that skip()
        // left the reader on would be passed over unseen.
        boolean complete = false;
        // after a skip the reader already stands on the next node
        while ((complete && !reader.isEof()) || reader.read())
        {
            // Cleared so the next pass calls read() again unless another skip happens.
            complete = false;

            // node type 15 is an end element
            if (reader.getNodeType() == 15 && (StringUtils.areEqual( reader.getLocalName(), name)))
                break;

            // node type 1 is a start element
            if (reader.getNodeType() != 1)
                continue;

            // Children are matched by local name, so any prefix works; entries 3 to 17 contain a
            // colon and never match a local name here.
            switch (attributeTable.indexOf(reader.getLocalName()))
            {
			case 0:
				// A second properties child replaces the first; only the last one is kept.
				propertiesElement = new PropertiesElement(reader);
				break;
			case 1:
				eventListenersElement = new EventListenersParser(reader);
				break;
			case 2:
				// Paragraphs are appended, so several p children keep their document order.
				ParagraphElement p = new ParagraphElement(reader);
				paragraphs.addItem(p);
				break;
			default:
                // Any other child, with its whole subtree, is skipped.
                reader.skip();
                complete = true;
                break;
            }
        }
    }
	
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data and must not be looked up as attributes.
            if ("xmlns".equals(reader.getPrefix()))
            	continue;
            boolean captured = true;
            // The first lookup uses the name exactly as written in the file, so "form:name" hits
            // index 3 only when the document uses the prefix form.
            switch (attributeTable.indexOf(reader.getName()))
            {
				case 3: name = reader.getValue(); break;
				case 4: controlImplementation = reader.getValue(); break;
				case 5: id = reader.getValue(); break;
				case 6: bind = reader.getValue(); break;
				case 7: currentValue = reader.getValue(); break;
				case 8: disabled = XmlConvert.toBoolean(reader.getValue()); break;
				// The mask keeps the result within 0 to 4294967295; an unsigned value that comes
				// back as a negative int, such as -1, becomes 4294967295, which is the same as the
				// unset default.
				case 9: maxLength = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL; break;
				case 10: printable = XmlConvert.toBoolean(reader.getValue()); break;
				case 11: readOnly = XmlConvert.toBoolean(reader.getValue()); break;
				case 12: tabIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;; break;
				case 13: tabStop = XmlConvert.toBoolean(reader.getValue()); break;
				case 14: title = reader.getValue(); break;
				case 15: value = reader.getValue(); break;
				case 16: convertEmptyToNull = XmlConvert.toBoolean(reader.getValue()); break;
				case 17: dataField = reader.getValue(); break;
	            default:
	            	captured = false;
	            	break;
            }

			// A hit on the written name makes the second lookup unnecessary.
			if (captured)
				continue;

            // Retries with the name that resolveQualifiedName builds for the attribute; attributes
            // that still match nothing are ignored.
            switch (attributeTable.indexOf(resolveQualifiedName(reader)))
            {
				case 3: name = reader.getValue(); break;
				case 4: controlImplementation = reader.getValue(); break;
				case 5: id = reader.getValue(); break;
				case 6: bind = reader.getValue(); break;
				case 7: currentValue = reader.getValue(); break;
				case 8: disabled = XmlConvert.toBoolean(reader.getValue()); break;
				case 9: maxLength = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL; break;
				case 10: printable = XmlConvert.toBoolean(reader.getValue()); break;
				case 11: readOnly = XmlConvert.toBoolean(reader.getValue()); break;
				case 12: tabIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;; break;
				case 13: tabStop = XmlConvert.toBoolean(reader.getValue()); break;
				case 14: title = reader.getValue(); break;
				case 15: value = reader.getValue(); break;
				case 16: convertEmptyToNull = XmlConvert.toBoolean(reader.getValue()); break;
				case 17: dataField = reader.getValue(); break;
            }
        }
        // Returns the reader from the last attribute to the element itself, so readXml's
        // isEmptyElement and read calls act on the element.
        reader.moveToElement();
    }

    /**
     * The case labels in readXml and readAttributes are positions in this list; inserting or
     * reordering an entry shifts every label after it.
     */
    private static final NameTable attributeTable =  new NameTable(
            "properties",
            "event-listeners",
            "p",
            "form:name",
            "form:control-implementation",
            "form:id",
            "xforms:bind",
            "form:current-value",
            "form:disabled",
            "form:max-length",
            "form:printable",
            "form:readonly",
            "form:tab-index",
            "form:tab-stop",
            "form:title",
            "form:value",
            "form:convert-empty-to-null",
            "form:data-field" );

    public FormTextareaElement(XmlReader reader)
    {
        // Builds the element straight from the reader's current node.
        readFrom(reader);
    }

    public FormTextareaElement()
    {
        resetState();
    }

	/**
	 * These defaults match the values that writeXml leaves out, so an element that is read and
	 * written again without those attributes comes out without them.
	 */
	@Override
	protected void initDefaults()
	{        disabled = false;
        maxLength = 0xffffffffL;
        printable = true;
        readOnly = false;
        tabIndex = 0;
        tabStop = true;
        convertEmptyToNull = false;

        // A fresh list on each reset drops any paragraphs left over from an earlier read.
        paragraphs = new com.belvovio.signature.internal.shaded.vendor.slides.collections.Generic.GenericList<ParagraphElement>();
    }

	@Override
	protected void initDelegates()
	{
        addPropertiesDelegate = new PropertiesElement.PropertyDelegate()
        {
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.AddPropertiesInternal()"; }
		};

        setPropertiesDelegate = new PropertiesElement.ListPropertyDelegate()
        {
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)"; }
		};

        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate()
        {
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.AddEventListenersInternal()"; }
		};

        setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate()
        {
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)"; }
		};

        addParagraphDelegate = new ParagraphElement.ParagraphBase()
        {
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.AddPInternal()"; }
		};

        appendParagraphDelegate = new ParagraphElement.FrameBase()
        {
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TextareaElementData.AppendPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)"; }
		};
    }

	@Override
	protected void finishInit()
	{
	}

	 @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
     {
         // The caller picks the prefix and local name; no namespace URI is passed.
         writer.writeStartElement(prefix, localName, null);

         if (name != null)
             writer.writeAttributeString( "form:name", name);
         if (controlImplementation != null)
             writer.writeAttributeString( "form:control-implementation", controlImplementation);
         writer.writeAttributeString( "form:id", id);
         if (bind != null)
             writer.writeAttributeString( "xforms:bind", bind);
         writer.writeAttributeString( "form:current-value", currentValue);
         // Boolean attributes are written only when they differ from their default, so the
         // condition always picks the non-default word, "true" here.
         if (disabled)
             writer.writeAttributeString( "form:disabled", (disabled) ? "true" : "false");
         // Written only when the value differs from the all-ones default, for example 4294967295
         // is omitted and 200 is written.
         if ((maxLength & 0xffffffffL) != 0xffffffffL)
             writer.writeAttributeString( "form:max-length", XmlConvert.toString( maxLength));
         if (printable == false)
             writer.writeAttributeString( "form:printable", (printable) ? "true" : "false");
         if (readOnly == true)
             writer.writeAttributeString( "form:readonly", (readOnly) ? "true" : "false");
         if ((tabIndex & 0xffffffffL) != 0)
             writer.writeAttributeString( "form:tab-index", XmlConvert.toString( tabIndex));
         if (tabStop == false)
             writer.writeAttributeString( "form:tab-stop", (tabStop) ? "true" : "false");
         if (title != null)
             writer.writeAttributeString( "form:title", title);
         writer.writeAttributeString( "form:value", value);
         if (convertEmptyToNull == true)
             writer.writeAttributeString( "form:convert-empty-to-null", (convertEmptyToNull) ? "true" : "false");
         if (dataField != null)
             writer.writeAttributeString( "form:data-field", dataField);

         // Children use the fixed prefixes form, office and text, whatever prefix this element
         // itself was given.
         if (propertiesElement != null)
             propertiesElement.writeXml("form", writer, "properties");
         if (eventListenersElement != null)
             eventListenersElement.writeXml("office", writer, "event-listeners");

         // The paragraphs are written in list order, which is the order in which they were read.
         Iterator iterator = paragraphs.getIterator();
         try
         {
             while (iterator.hasNext())
             {
                 ((ParagraphElement) iterator.next()).writeXml( "text", writer, "p");
             }
         }
         finally
         {
             // release the iterator if it holds resources
             if (TypeUtils.isInstance(iterator, Disposable.class))
                 ((Disposable) iterator).dispose();
         }

        // Closes the element opened at the start, after all of its children.
        writer.writeEndElement();
     }
}
