/*
 * Reads and writes a time form control as XML. It follows the same attribute and child-element
 * scheme as the other form controls, but it has four date-time values and no text content. readXml
 * stores the attributes, parsing value, current-value, min-value and max-value as DateTime, and
 * then keeps only a properties child and an event-listeners child, skipping every other child.
 * writeXml always writes the four date-time attributes in a fixed format, writes the other
 * attributes only when they are set or differ from the defaults in initDefaults, and then writes
 * the two optional children. attributeTable holds child names at indexes 0 and 1 and attribute
 * names at indexes 2 to 18.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.shaded.vendor.slides.impl.util.NameTable;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.DateTime;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.vendor.slides.ms.System.Xml.XmlWriter;

public class FormTimeElement extends ElementBase
{
	/**
	 * The four DateTime objects are created once; parsing and resetting fill them with copyTo
	 * instead of replacing them.
	 */
	private DateTime value = new DateTime();
	private DateTime currentValue = new DateTime();
	private DateTime minValue = new DateTime();
	private DateTime maxValue = new DateTime();

	private String name;
	private String controlImplementation;
	private String id;
	private String bind;
	private boolean disabled;
	/**
	 * Holds an unsigned 32-bit count in a long; the all-ones default is left out on write.
	 */
	private long maxLength;
	private boolean printable;
	private boolean readOnly;
	private long tabIndex;
	private boolean tabStop;
	private String title;
	private boolean convertEmptyToNull;
	private String dataField;

	private PropertiesElement propertiesElement;
	private EventListenersParser eventListenersElement;

	private PropertiesElement.PropertyDelegate addPropertiesDelegate;
	private PropertiesElement.ListPropertyDelegate setPropertiesDelegate;

	private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
	private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;

	@Override
	protected void readXml(XmlReader reader)
    {
        // Saved before the attributes are read, so the end tag of this element can be recognised.
        String name = reader.getLocalName();

        readAttributes(reader);
        // An empty element has no children and no end tag to look for.
        if (reader.isEmptyElement())
            return;

        // Stays true only directly after skip(), so that the node skip() moved to is examined
        // before read() is called again.
        boolean complete = false;
        // after a skip the reader already stands on the next node
        while ((complete && !reader.isEof()) || reader.read())
        {
            complete = false;

            // node type 15 is an end element
            if (reader.getNodeType() == 15 && (StringUtils.areEqual( reader.getLocalName(), name)))
                break;

            // node type 1 is a start element
            if (reader.getNodeType() != 1)
                continue;

            // Only properties and event-listeners are kept; any other child, including a text
            // paragraph, is skipped.
            switch (attributeTable.indexOf(reader.getLocalName()))
            {
			case 0:
				// A repeated properties child replaces the earlier one.
				propertiesElement = new PropertiesElement(reader);
				break;
			case 1:
				eventListenersElement = new EventListenersParser(reader);
				break;
			default:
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
            // Namespace declarations are skipped so they are never stored as field values.
            if ("xmlns".equals(reader.getPrefix()))
            	continue;
            boolean captured = true;
            // The first lookup uses the attribute name as written, such as "form:value" at index
            // 2.
            switch (attributeTable.indexOf(reader.getName()))
            {
				// Parsed with the invariant culture, so the result does not depend on the default
				// locale, and then copied into the existing field object.
				case 2: DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).copyTo(this.value); break;
				case 3: DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).copyTo(this.currentValue); break;
				case 4: DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).copyTo(this.minValue); break;
				case 5:DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).copyTo(this.maxValue); break;
				case 6: name = reader.getValue(); break;
				case 7: controlImplementation = reader.getValue(); break;
				case 8: id = reader.getValue(); break;
				case 9: bind = reader.getValue(); break;
				case 10: disabled = XmlConvert.toBoolean(reader.getValue()); break;
				// The mask keeps the result in the unsigned range 0 to 4294967295.
				case 11: maxLength = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL; break;
				case 12: printable = XmlConvert.toBoolean(reader.getValue()); break;
				case 13: readOnly = XmlConvert.toBoolean(reader.getValue()); break;
				case 14: tabIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;; break;
				case 15: tabStop = XmlConvert.toBoolean(reader.getValue()); break;
				case 16: title = reader.getValue(); break;
				case 17: convertEmptyToNull = XmlConvert.toBoolean(reader.getValue()); break;
				case 18: dataField = reader.getValue(); break;
	            default:
	            	captured = false;
	            	break;
            }

			// A match on the written name ends the work for this attribute.
			if (captured)
				continue;

            // Falls back to the name from resolveQualifiedName; attributes that still match
            // nothing leave every field unchanged.
            switch (attributeTable.indexOf(resolveQualifiedName(reader)))
            {
				case 2: DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).copyTo(this.value); break;
				case 3: DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).copyTo(this.currentValue); break;
				case 4: DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).copyTo(this.minValue); break;
				case 5:DateTime.parse(reader.getValue(), Culture.getInvariantCulture(), 16).copyTo(this.maxValue); break;
				case 6: name = reader.getValue(); break;
				case 7: controlImplementation = reader.getValue(); break;
				case 8: id = reader.getValue(); break;
				case 9: bind = reader.getValue(); break;
				case 10: disabled = XmlConvert.toBoolean(reader.getValue()); break;
				case 11: maxLength = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL; break;
				case 12: printable = XmlConvert.toBoolean(reader.getValue()); break;
				case 13: readOnly = XmlConvert.toBoolean(reader.getValue()); break;
				case 14: tabIndex = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;; break;
				case 15: tabStop = XmlConvert.toBoolean(reader.getValue()); break;
				case 16: title = reader.getValue(); break;
				case 17: convertEmptyToNull = XmlConvert.toBoolean(reader.getValue()); break;
				case 18: dataField = reader.getValue(); break;
            }
        }
        // Moves back from the attributes to the element, so that readXml's isEmptyElement and read
        // calls apply to it.
        reader.moveToElement();
    }

    /**
     * Case labels in readXml and readAttributes depend on these positions; any insertion shifts
     * all later indexes.
     */
    private static final NameTable attributeTable =  new NameTable(
            "properties",
            "event-listeners",
            "form:value",
            "form:current-value",
            "form:min-value",
            "form:max-value",
            "form:name",
            "form:control-implementation",
            "form:id",
            "xforms:bind",
            "form:disabled",
            "form:max-length",
            "form:printable",
            "form:readonly",
            "form:tab-index",
            "form:tab-stop",
            "form:title",
            "form:convert-empty-to-null",
            "form:data-field");
    
    public FormTimeElement(XmlReader reader)
    {
        // Fills the element directly from the reader's current node.
        readFrom(reader);
    }

    public FormTimeElement()
    {
        resetState();
    }

	@Override
	protected void initDefaults()
	{
        // DateTime.DEFAULT_VALUE is copied into the existing objects; the string fields and the
        // two child blocks are not reset here.
        DateTime.DEFAULT_VALUE.copyTo(value);
        DateTime.DEFAULT_VALUE.copyTo(currentValue);
        DateTime.DEFAULT_VALUE.copyTo(minValue);
        DateTime.DEFAULT_VALUE.copyTo(maxValue);

        disabled = false;
        // All ones means no length limit was read, which writeXml treats as unset.
        maxLength = 0xffffffffL;
        printable = true;
        readOnly = false;
        tabIndex = 0;
        tabStop = true;
        convertEmptyToNull = false;
	}

	@Override
	protected void initDelegates()
	{
        // Each delegate object only returns an identifying string through getDelegateId.
        addPropertiesDelegate = new PropertiesElement.PropertyDelegate()
        {
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TimeElementData.AddPropertiesInternal()"; }
		};

        setPropertiesDelegate = new PropertiesElement.ListPropertyDelegate()
        {
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TimeElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)"; }
		};

        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate()
        {
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TimeElementData.AddEventListenersInternal()"; }
		};

        setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate()
        {
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TimeElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)"; }
		};
	}

	@Override
	protected void finishInit()
	{
	}

	 @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
     {
         writer.writeStartElement(prefix, localName, null);

         // All four date-time attributes are written every time, even when they still hold the
         // default, using seven fractional-second digits and a zone designator.
         writer.writeAttributeString( "form:value", XmlConvert.formatDateTime( this.value.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
         writer.writeAttributeString( "form:current-value", XmlConvert.formatDateTime( this.currentValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
         writer.writeAttributeString( "form:min-value", XmlConvert.formatDateTime( this.minValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
         writer.writeAttributeString( "form:max-value", XmlConvert.formatDateTime( this.maxValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));

         if (name != null)
             writer.writeAttributeString( "form:name", name);
         if (controlImplementation != null)
             writer.writeAttributeString( "form:control-implementation", controlImplementation);
         writer.writeAttributeString( "form:id", id);
         if (bind != null)
             writer.writeAttributeString( "xforms:bind", bind);
         // Each boolean is written only when it differs from its default, so the condition always
         // yields the non-default word.
         if (disabled)
             writer.writeAttributeString( "form:disabled", (disabled) ? "true" : "false");
         // For example, the default 4294967295 is omitted and 50 is written as "50".
         if ((maxLength & 0xffffffffL) != 0xffffffffL)
             writer.writeAttributeString( "form:max-length", XmlConvert.toString( maxLength));
         if (printable == false)
             writer.writeAttributeString( "form:printable", (printable) ? "true" : "false");
         if (readOnly == true)
             writer.writeAttributeString( "form:readonly", (readOnly) ? "true" : "false");
         // A tab index of 0 is the default and is not written.
         if ((tabIndex & 0xffffffffL) != 0)
             writer.writeAttributeString( "form:tab-index", XmlConvert.toString( tabIndex));
         if (tabStop == false)
             writer.writeAttributeString( "form:tab-stop", (tabStop) ? "true" : "false");
         if (title != null)
             writer.writeAttributeString( "form:title", title);
         if (convertEmptyToNull == true)
             writer.writeAttributeString( "form:convert-empty-to-null", (convertEmptyToNull) ? "true" : "false");
         if (dataField != null)
             writer.writeAttributeString( "form:data-field", dataField);

         // The children are written with the fixed prefixes form and office, the properties first.
         if (propertiesElement != null)
             propertiesElement.writeXml("form", writer, "properties");
         if (eventListenersElement != null)
             eventListenersElement.writeXml("office", writer, "event-listeners");
    
        // Closes the element opened by writeStartElement.
        writer.writeEndElement();
     }

}
