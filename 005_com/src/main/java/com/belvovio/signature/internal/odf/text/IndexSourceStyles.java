/*
 * Reads and writes an ODF element that holds an unsigned outline level attribute and an ordered
 * list of child style references. readXml takes the attributes through readAttributes first. It
 * then walks the child nodes, turning each index-source-style element into a ColumnStyleRef
 * appended to sourceStyles, and skipping any other element together with its subtree. writeXml
 * emits the outline level and then each stored child in list order, so reading then writing keeps
 * the children's order. One static name table serves both the child element lookup and the
 * attribute lookup, so its positions must match the switch cases.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.thirdparty.office.presentation.serialization.common.NameTable;
import com.belvovio.signature.internal.thirdparty.office.presentation.serialization.common.TypeHelper;
import java.util.Iterator;

/**
 * ODF element IndexSourceStyles.
 */
public class IndexSourceStyles extends ShapeElementBase
{
	/**
	 * Unsigned 32-bit value kept in a long. writeXml writes it on every call, even when no
	 * attribute was read.
	 */
	private long outlineLevel;
	private GenericList<ColumnStyleRef> sourceStyles;

	@Override
	protected void readXml(XmlReader reader)
	{
		String elementName = reader.getLocalName();

		// Read attributes
		readAttributes(reader);

		// SkipElement, if it is empty element
		if (reader.isEmptyElement())
			return;

		// Set after reader.skip(), which already leaves the reader on the next node. The loop then
		// tests that node instead of calling read(), which would step past it and lose it.
		boolean processOuterXml = false;
		// Read on (unless the last skip already moved the reader) until the closing tag of this element
		while ((processOuterXml && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName)))
		{
			// Reset the flag set after skipping an unknown element
			processOuterXml = false;

			// Only elements are handled; comments and spaces are passed over
			if (reader.getNodeType() == 1)
			{
				// Matched by local name against the shared table, where only position 0 is a child
				// element name.
				switch (attributeLookup.indexOf(reader.getLocalName()))
				{
					case 0: {
						// Create child
						ColumnStyleRef indexSourceStyle = new ColumnStyleRef(reader);
						// Add child to the list
						sourceStyles.addItem(indexSourceStyle);
						break;
						}
					default:
						// Unrecognised children and everything inside them are dropped, so they do
						// not reappear when the element is written.
						reader.skip();
						processOuterXml = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		// Loop through all attributes
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean processed = true;

			// Find attribute with it's name and prefix
			switch (attributeLookup.indexOf(reader.getName()))
			{
				case 1: {
					// The mask keeps the low 32 bits, so the long stays in 0..4294967295. For
					// example, a 32-bit result of -1 becomes 4294967295.
					outlineLevel = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
					break;
					}
				default:
					processed = false;
					break;
			}

			if (!processed)
			{
				// Find attribute without prefix
				switch (attributeLookup.indexOf(resolveQualifiedName(reader)))
				{
					case 1: {
						outlineLevel = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
						break;
						}
					default:
						break;
				}
			}
		}

		// Go to upper element
		reader.moveToElement();
	}

    /**
     * Builds the instance from the reader through readFrom.
     */
    public IndexSourceStyles(XmlReader reader)
    {
        super();
        this.readFrom(reader);
    }

    public IndexSourceStyles()
    {
        super();
        this.resetState();
    }

	public static abstract class IndexSourceStylesBase extends Delegate  {}
	private ColumnStyleRef.ElementBase addStyleDelegate;
    public static abstract class IndexSourceStyleBase extends Delegate  {}
	private ColumnStyleRef.ContainerBase appendStyleDelegate;


    @Override
    protected void initFields()
    {
        // readXml appends to this list, so it must exist before any child is read.
        this.sourceStyles = new GenericList<ColumnStyleRef>();
    }

	@Override
	protected void initDelegates()
	{
		// Each delegate overrides only getDelegateId, which returns a fixed identifier string.
		addStyleDelegate = new ColumnStyleRef.ElementBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexSourceStylesElementData.AddIndexSourceStyleInternal()";
			}
		};

		appendStyleDelegate = new ColumnStyleRef.ContainerBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexSourceStylesElementData.AppendIndexSourceStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_IndexSourceStyleElementData)";
			}
		};
    }

	@Override
	protected void finishInit()
	{

	}

    @Override
    public void writeXml(String namespace, XmlWriter writer, String name)
    {
        writer.writeStartElement(namespace, name, null);

		// Always written with the current outlineLevel, whether or not the source element had the
		// attribute.
		writer.writeAttributeString("text:outline-level", XmlConvert.toString(outlineLevel));

		Iterator iterator = sourceStyles.getEnumerator();
		try
		{
			// Children are written in list order under the text prefix, with the same element name
			// that readXml matches at lookup index 0.
			while (iterator.hasNext())
			{
				((ColumnStyleRef) iterator.next()).writeXml("text", writer, "index-source-style");
			}
		}
		finally
		{
			// Release the enumerator if it holds resources
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

        writer.writeEndElement();
    }

	/**
	 * Position sets the case numbers in readXml and readAttributes: 0 is the child element name
	 * and 1 is the outline level attribute. Reordering these entries breaks both switches.
	 */
	private static final NameTable attributeLookup = new NameTable
	(
		"index-source-style",
		"text:outline-level"
	);
}
