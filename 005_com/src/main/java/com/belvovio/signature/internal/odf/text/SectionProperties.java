/*
 * Reads and writes a section-properties element. It has three optional string attributes, a
 * protect flag, a three-state balance flag, a writing mode, up to three kinds of known child
 * element, and any other children. parseAttributes fills the scalar fields by matching each
 * attribute first on its name as written and then on its resolved qualified name; attributes
 * matched by neither are not kept. readXml then stores known children as NamedChoice entries in
 * elements and all others as ShapeStyle2 in anyElements. writeXml emits the attributes, then
 * elements, then anyElements. createChild, reached through strictElementDelegate, adds an empty
 * known child by name.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.thirdparty.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.thirdparty.office.presentation.impl.util.NameTable;
import com.belvovio.signature.internal.thirdparty.office.presentation.impl.util.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlWriter;

public class SectionProperties extends ElementBase {

	@Override
	protected void readXml(XmlReader reader)
	{
		// Kept to recognise the closing node that carries this element's local name.
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean emptyElement = false;
		// emptyElement is never set true in this class, so each pass reads the next node until the
		// end of input or the matching close.
		while (emptyElement && !reader.isEof() || reader.read())
		{
			emptyElement = false;
			if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
				break;
			else if (reader.getNodeType() == 1)
			{
				// Children are matched by local name, so indices 0 to 2 (background-image,
				// columns, notes-configuration) apply whatever prefix the document uses. The bare
				// local name stored in the NamedChoice is what writeXml looks up again.
				switch (sectionPropertyNames.indexOf(reader.getLocalName()))
				{
					case 0:
						BackgroundImageStyle bimStyle = new BackgroundImageStyle(reader);
						elements.addItem(new NamedChoice("background-image", bimStyle));
						break;
					case 1:
						ColumnsStyle columnsStyle = new ColumnsStyle(reader);
						elements.addItem(new NamedChoice("columns", columnsStyle));
						break;
					case 2:
						TextNotesConfiguration tncStyle = new TextNotesConfiguration(reader);
						elements.addItem(new NamedChoice("notes-configuration", tncStyle));
						break;
					default:
						// Any other child is kept whole, so it can be written back after the known
						// children.
						ShapeStyle2 anyElement = new ShapeStyle2(reader);
						anyElements.addItem(anyElement);
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			String namespaceUri = reader.getNamespaceURI();
			if ("xmlns".equals(namespaceUri)) continue;
			boolean isAttributeFound = true;
			// The raw name includes the prefix as written, so fo:margin-left matches index 4
			// directly. Names that miss here are tried again below.
			switch (sectionPropertyNames.indexOf(reader.getName()))
			{
				case 3: backgroundColor = reader.getValue(); break;
				case 4: marginLeft = reader.getValue(); break;
				case 5: marginRight = reader.getValue(); break;
				// protect goes through XmlConvert.toBoolean. dont-balance-text-columns instead
				// goes through parseBooleanValue into a byte, which keeps a third state for
				// absent.
				case 6: protect = XmlConvert.toBoolean(reader.getValue()); break;
				case 7: dontBalanceTextColumns = parseBooleanValue(reader.getValue()); break;
				case 8: writingMode = WritingDirection3.parseValue(reader.getValue()); break;
				default: isAttributeFound = false; break;
			}
			
			// fall back to the namespace-resolved name
			if (!isAttributeFound)
			{
				// Tries again with the name from resolveQualifiedName, for an attribute whose
				// written name did not match any table entry.
				switch (sectionPropertyNames.indexOf(resolveQualifiedName(reader)))
				{
					case 3: backgroundColor = reader.getValue(); break;
					case 4: marginLeft = reader.getValue(); break;
					case 5: marginRight = reader.getValue(); break;
					case 6: protect = XmlConvert.toBoolean(reader.getValue()); break;
					case 7: dontBalanceTextColumns = parseBooleanValue(reader.getValue()); break;
					case 8: writingMode = WritingDirection3.parseValue(reader.getValue()); break;
					default:
					{
						// Attributes matched by neither name are dropped, so unlike unknown
						// children they are not written back.
						break;
					}
				}
			}
		}
		// Moves the reader back from the attributes to the element, which the isEmptyElement check
		// and the child loop in readXml depend on.
		reader.moveToElement();
	}

	public SectionProperties(XmlReader reader)
	{
		readFrom(reader);
	}

	/**
	 * Creates an instance of the SectionProperties class
	 */
	public SectionProperties()
	{
		resetState();
	}

	@Override
	protected void initFields()
	{
		// -1 marks dont-balance-text-columns as absent and 0 marks the writing mode as unset;
		// writeXml omits both in those states.
		dontBalanceTextColumns = -1;
		writingMode = 0;
		elements = new GenericList<NamedChoice>();
		anyElements = new GenericList<ShapeStyle2>();
	}

	@Override
	protected void initDelegates()
	{
		// Forwards a qualified name to createChild, which both builds the child and appends it to
		// elements.
		strictElementDelegate = new NamedChoice.CreatorDelegate() {

			@Override
			public NamedChoice createPosition(String qname)
			{
				return SectionProperties.this.createChild(qname);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleSectionPropertiesContentElementData.AddStrictElementInternal(System.String)";
			}
		};

		addAnyElementDelegate = new RootNamespaces.Callback() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleSectionPropertiesContentElementData.AddAnyElementInternal()";
			}
		};
		appendAnyElementDelegate = new ShapeStyle2.Options() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_StyleSectionPropertiesContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
			}
		};
	}

	@Override
	protected void afterInit()
	{
	}

	private GenericList<NamedChoice> elements;

	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// The three string attributes are written verbatim as read and left out when null.
		if (backgroundColor != null)
			writer.writeAttributeString("fo:background-color", backgroundColor);
		if (marginLeft != null)
			writer.writeAttributeString("fo:margin-left", marginLeft);
		if (marginRight != null)
			writer.writeAttributeString("fo:margin-right", marginRight);
		// style:protect is written on every call, as "false" unless a true value was read, so an
		// element that lacked it gains it on output.
		writer.writeAttributeString("style:protect", protect ? "true" : "false");
		if (dontBalanceTextColumns != -1)
			writer.writeAttributeString("text:dont-balance-text-columns", dontBalanceTextColumns == 1 ? "true" : "false");
		if (writingMode != 0)
			writer.writeAttributeString("style:writing-mode", WritingDirection3.toXmlName(writingMode));
		Iterator<NamedChoice> namedChoiceIterator = elements.getIterator();
		try
		{
			while (namedChoiceIterator.hasNext())
			{
				NamedChoice namedChoice = (NamedChoice) namedChoiceIterator.next();
				// Entries are written in the order they were read or created. Their names come
				// only from readXml or createChild, so only indices 0 to 2 occur here.
				switch (sectionPropertyNames.indexOf(namedChoice.getName()))
				{
					case 0: ((BackgroundImageStyle)namedChoice.getValue()).writeXml("style", writer, namedChoice.getName()); break;
					case 1: ((ColumnsStyle)namedChoice.getValue()).writeXml("style", writer, namedChoice.getName()); break;
					// notes-configuration is the only child written with the "text" prefix; the
					// other two use "style".
					case 2: ((TextNotesConfiguration)namedChoice.getValue()).writeXml("text", writer, namedChoice.getName()); break;
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(namedChoiceIterator, Disposable.class))
				((Disposable) namedChoiceIterator).dispose();
		}
		// Unknown children are written after every known child, so a document that mixed them in
		// comes back with the known ones first.
		Iterator<ShapeStyle2> anyElementDataIterator = anyElements.getIterator();
		try
		{
			while (anyElementDataIterator.hasNext())
			{
				ShapeStyle2 anyElement = (ShapeStyle2) anyElementDataIterator.next();
				anyElement.writeXml("", writer, "");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(anyElementDataIterator, Disposable.class))
				((Disposable) anyElementDataIterator).dispose();
		}
		writer.writeEndElement();
	}

	/**
	 * Creates an empty known child for a name, appends it to elements and returns the entry. Names
	 * outside indices 0 to 2 throw BaseException with "Wrong element: " and the name. For example,
	 * "fo:margin-left" is at index 4 and throws even though it is in the table.
	 */
	private NamedChoice createChild(String qname)
	{
		NamedChoice namedChoice;
		switch (sectionPropertyNames.indexOf(qname))
		{
			case 0:
				BackgroundImageStyle bimStyle = new BackgroundImageStyle();
				namedChoice = new NamedChoice("background-image", bimStyle);break;
			case 1:
				ColumnsStyle columnsStyle = new ColumnsStyle();
				namedChoice = new NamedChoice("columns", columnsStyle);break;
			case 2:
				TextNotesConfiguration tncStyle = new TextNotesConfiguration();
				namedChoice = new NamedChoice("notes-configuration", tncStyle);break;
			default: throw new BaseException(StringUtils.concatAll("Wrong element: ", qname));
		}
		elements.addItem(namedChoice);
		return namedChoice;
	}

	private String backgroundColor;

	private String marginLeft;

	private String marginRight;

	private boolean protect;

	/**
	 * Three-state flag: -1 when absent, otherwise the byte from parseBooleanValue. writeXml prints
	 * 1 as "true" and any other value as "false", so 0 writes "false" and -1 writes nothing.
	 */
	private byte dontBalanceTextColumns;

	/**
	 * Holds the value from WritingDirection3.parseValue; 0 is treated as unset and not written.
	 */
	private int writingMode;

	private GenericList<ShapeStyle2> anyElements;

	private NamedChoice.CreatorDelegate strictElementDelegate;

	private RootNamespaces.Callback addAnyElementDelegate;

	private ShapeStyle2.Options appendAnyElementDelegate;

	private static final NameTable sectionPropertyNames;

	static
	{
		// Indices 0 to 2 are child local names and indices 3 to 8 are prefixed attribute names.
		// The case numbers in every switch depend on this order.
		sectionPropertyNames = new NameTable("background-image", "columns", "notes-configuration", "fo:background-color", "fo:margin-left", "fo:margin-right", "style:protect", "text:dont-balance-text-columns", "style:writing-mode");
	}
}
