/*
 * Reads and writes an element whose only known child is dataModel, parsed into a DiagramDataModel,
 * and whose only known attribute is useDef, parsed as a boolean. readXml takes the attributes
 * first. It then walks the child nodes until this element's own end tag, skipping any child not
 * named in nameIndex. writeXml emits useDef only when it is true, and the data model only when one
 * is present.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.slides.serialization.parsing.NameTable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

public class DataModelParser extends ElementBase
{

	public DataModelParser(XmlReader reader)
	{
		readFrom(reader);
	}

	public DataModelParser()
	{
		resetState();
	}

	@Override
	protected void readXml(XmlReader reader)
	{
		// Kept so the loop below can tell this element's own end tag from the end tags of nested
		// children.
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node; node type 15 is an end element, 1 an element
		boolean parsed = false;
		// A skip() in the last pass has already moved the reader, so read() is called only when
		// nothing was skipped or the reader is at end of file. The loop stops when read() fails or
		// on an end element whose local name equals name.
		while ((parsed && !reader.isEof() || reader.read())
		       && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(),
		                                                                    name)))
		{
			parsed = false;
			if (reader.getNodeType() != 1)
				continue;

			switch (DataModelParser.nameIndex.getIndex(reader.getLocalName()))
			{
				case 0:
					dataModel = new DiagramDataModel(reader);
					break;
				default:
					// Unknown children are skipped with their whole subtree. Setting parsed stops
					// the next test from reading past the node that skip() landed on.
					reader.skip();
					parsed = true;
					break;
			}
		}
	}

	private boolean useDefault;
	private DiagramDataModel dataModel;

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// skip namespace declarations
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean parsed = true;

			// Index 1 is useDef, by its position in nameIndex. An attribute matching no name is
			// dropped without error.
			switch (DataModelParser.nameIndex.getIndex(reader.getName()))
			{
				case 1:
					useDefault = XmlConvert.toBoolean(reader.getValue());
					break;
				default:
					parsed = false;
					break;
			}

			if (!parsed)
				switch (DataModelParser.nameIndex.getIndex(resolveQualifiedName(reader)))
				{
					case 1:
						useDefault = XmlConvert.toBoolean(reader.getValue());
						break;
					default:
						break;
				}
		}

		// Returns the reader from the last attribute to the element node, which the isEmptyElement
		// test in readXml needs.
		reader.moveToElement();
	}

	@Override
	protected void setDefaults()
	{
		useDefault = false;
	}

	public abstract static class AddDelegate extends Delegate
	{
	}

	private DiagramDataModel.DataModelFactory addDelegate;

	@Override
	protected void initDelegates()
	{
		this.addDelegate = new DiagramDataModel.DataModelFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SampleDataElementData.AddDataModelInternal()";
			}
		};
		this.setDelegate = new DiagramDataModel.DataModelSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_SampleDataElementData.SetDataModelInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DataModelElementData)";
			}
		};
	}

	public abstract static class SetDelegate extends Delegate
	{
	}

	private DiagramDataModel.DataModelSetter setDelegate;

	@Override
	protected void initCollections()
	{
	}

	@Override
	public void writeXml(final String prefix, final XmlWriter writer, final String name)
	{
		writer.writeStartElement(prefix, name, null);

		// The attribute is written only when true, so the value written is always 1, and a false
		// value is simply left out.
		if (useDefault)
			writer.writeAttributeString("useDef", useDefault ? "1" : "0");

		if (dataModel != null)
			dataModel.writeXml("dgm", writer, "dataModel");

		writer.writeEndElement();
	}

	private static final NameTable nameIndex = new NameTable("dataModel",
	                                                         "useDef");
}
