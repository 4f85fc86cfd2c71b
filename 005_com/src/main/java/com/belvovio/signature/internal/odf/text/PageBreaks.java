/*
 * Reads and writes an XML element that carries two unsigned 32-bit counters as attributes and a
 * list of "brk" child elements, each parsed into a BreakElement. readXml first applies the
 * attributes through readAttributes, then walks the children up to the matching end tag,
 * collecting breaks in order and skipping any other child. writeXml emits the counters only when
 * they are nonzero, followed by every stored break in list order, so a zero counter that was left
 * out comes back as the same 0 that initDefaults sets.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.compat.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.compat.office.slides.io.util.NameTable;
import com.belvovio.signature.internal.compat.office.slides.io.util.TypeHelper;
import com.belvovio.signature.internal.compat.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.compat.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.compat.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.compat.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.compat.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.compat.office.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class PageBreaks extends ShapeElementBase {

	// unsigned 32-bit values, kept in a long
	private long count;
	private long manualBreakCount;

    /**
     * Breaks in document order; readXml appends to this list and writeXml walks it, so the list
     * must already exist (initDefaults creates it) before either one runs.
     */
    private GenericList<BreakElement> breaks;
    private BreakElement.BreakElementListener addBrkDelegate;
    private BreakElement.BreakElementHandler appendBrkDelegate;

	// child element and attribute names, matched by index
	private static final NameTable attributeNames = new NameTable(new String[] {
        "brk",
		"count",
		"manualBreakCount"
	}
	);

	@Override
	protected void readXml(XmlReader reader)
	{
        // Remembered so the loop below can stop at an end tag that carries this same name.
        String name = reader.getName();

        readAttributes(reader);
		// A self-closing element has no children and no end tag, so reading on would run into the
		// parent's content.
		if (reader.isEmptyElement())
		{
			return;
		}
		// after skip() the reader already stands on the next node, so no read is needed
		boolean end = false;
		// When end is set but the reader is at EOF, the condition falls through to read(), which
		// then decides whether the loop goes on.
		while ((end && !reader.isEOF()) || reader.read())
		{
			end = false;
			// node type 15 is an end element, 1 a start element
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), name))
			{
				break;
			}

			if (reader.getNodeType() == 1)
			{
				switch (attributeNames.indexOf(reader.getName()))
				{
                    case 0:
    					// Each "brk" start tag becomes a new BreakElement built from the reader at
    					// that position; repeated breaks are all kept, in the order they appear.
    					BreakElement newItem = new BreakElement(reader);
    					breaks.addItem(newItem);
                        break;

					default:
						reader.skip();
						end = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		// The local name is tried first, and only when it matches no handled name is the name from
		// resolveQualifiedName looked up, so each attribute sets at most one field.
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no element data and are passed over.
			if (("xmlns").equals(reader.getPrefix()))
			{
				continue;
			}
			boolean processed = true;
			switch(attributeNames.indexOf(reader.getLocalName()))
			{
				case 1:
					// The mask keeps only the low 32 bits; if the conversion yields an int, a bit
					// pattern such as -1 is stored as 4294967295.
					count = (XmlConvert.toUInt32(reader.getValue())) & 4294967295L;
					break;
				case 2:
					manualBreakCount = (XmlConvert.toUInt32(reader.getValue())) & 4294967295L;
					break;

				default:
					processed = false;
					break;
			}

			if (!processed)
			{
				switch (attributeNames.indexOf(resolveQualifiedName(reader)))
				{
					case 1:
						count = (XmlConvert.toUInt32(reader.getValue())) & 4294967295L;
						break;
					case 2:
						manualBreakCount = (XmlConvert.toUInt32(reader.getValue())) & 4294967295L;
						break;
				}
			}
		}
		// Moves the reader from the last attribute back to the element node, so the empty-element
		// check and child loop in readXml start from the element itself.
		reader.moveToElement();
	}

	public PageBreaks(XmlReader reader)
	{
		readFrom(reader);
	}

	public PageBreaks()
	{
		super();
		resetState();
	}

	@Override
	protected void initDefaults()
	{
		this.count = 0L;
		this.manualBreakCount = 0L;

        breaks  = new GenericList<BreakElement>();
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate holds nothing but a fixed identifier string, returned by getDelegateId.
		addBrkDelegate = new BreakElement.BreakElementListener()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PageBreakElementData.AddBrkInternal()";
			}
		};
		appendBrkDelegate = new BreakElement.BreakElementHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PageBreakElementData.AppendBrkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BreakElementData)";
			}
		};
	}

	@Override
	protected void afterInit()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Only the low 32 bits are compared; a zero counter is omitted, which matches the 0
		// default on reading.
		if ((count & 4294967295L) != 0L)
		{
			writer.writeAttributeString("count", XmlConvert.formatUInt32(count));
		}

		if ((manualBreakCount & 4294967295L) != 0L)
		{
			writer.writeAttributeString("manualBreakCount", XmlConvert.formatUInt32(manualBreakCount));
		}

        Iterator<BreakElement> iterator = breaks.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                // Every child is written with the "ssml" prefix and the name "brk", whatever
                // prefix the caller passed for this element.
                iterator.next().writeXml("ssml", writer, "brk");
            }
        }
        finally
        {
            // Runs even if writing a break throws; the iterator is disposed only when it
            // implements Disposable.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }

		writer.writeEndElement();
	}

	public abstract static class PageBreaksHandler extends Delegate
	{
		public abstract void handle(PageBreaks ref);
	}

	public abstract static class PageBreaksListener extends Delegate
	{
	}
}
