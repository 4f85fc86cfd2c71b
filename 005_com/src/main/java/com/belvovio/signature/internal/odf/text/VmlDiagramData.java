/*
 * Holds the attributes of a diagram element and at most one relationtable child, reading them from
 * an XmlReader and writing them back with an XmlWriter. readXml first takes attributes through
 * readAttributes, which looks each name up in ATTRIBUTE_INDEX by local name and then by qualified
 * name. It then walks child nodes until the matching end tag, keeping a relationtable child and
 * skipping the rest. writeXml emits only attributes whose value is nonzero or non-null, followed
 * by the relation table. The factory returned by getRelationTableProvider creates the table
 * through createRelationTable, which refuses a second one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.shaded.office.presentation.internal.util.NameTable;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.office.presentation.ms.System.Xml.XmlWriter;

/// <summary>  Diagram element data with an optional "relationtable" child. </summary>
public class VmlDiagramData extends ElementBase
{
	/**
	 * Holds the int produced by AccessMode.parse; 0 means not set, and writeXml then leaves v:ext
	 * out.
	 */
	private int vmlExt;
	private int dgmStyle;
	/**
	 * autoFormat, reverse and autoLayout hold BooleanText.parse results, and 0 counts as absent
	 * when writing.
	 */
	private int autoFormat;
	private int reverse;
	private int autoLayout;
	private int dgmScaleX;
	private int dgmScaleY;
	private int dgmFontSize;
	/**
	 * The only string attribute: null means absent, and only then does writeXml leave
	 * constrainbounds out. setDefaults does not clear it.
	 */
	private String constrainBounds;
	private int dgmBaseTextScale;
	/**
	 * Set either by the child loop in readXml or by createRelationTable; while it is null, no
	 * relationtable child is written.
	 */
	private RelationTable relationTable;

	/**
	 * Assigned in initialize and handed out by getRelationTableProvider, so it stays null until
	 * that override has run.
	 */
	private RelationTableFactory relationTableProvider;
	private RelationTableHandler relationTableSetter;

	public final RelationTableFactory getRelationTableProvider()
	{
		return relationTableProvider;
	}
	/**
	 * Allows at most one table: the first call creates and stores it, and any later call throws
	 * BaseException while the stored table stays as it is.
	 */
	private RelationTable createRelationTable()
	{
		if (this.relationTable != null)
		{
			throw new BaseException(("Only one <relationtable> element can be added."));
		}

		this.relationTable = new RelationTable();

		return this.relationTable;
	}

	public final void setVmlExt(int value)
	{
		vmlExt = value;
	}

	public final void setDgmStyle(int value)
	{
		dgmStyle = value;
	}

	public final void setDgmScaleX(int value)
	{
		dgmScaleX = value;
	}

	public final void setDgmScaleY(int value)
	{
		dgmScaleY = value;
	}

	public final void setDgmFontSize(int value)
	{
		dgmFontSize = value;
	}

	public final void setConstrainBounds(String value)
	{
		constrainBounds = value;
	}

	/// <summary>  Initializes a new instance of the <see cref="VmlDiagramData"/> class. </summary>
	public VmlDiagramData()
	{
		resetState();
	}

	/// <summary>  Resets to default state. </summary>
	@Override
	protected void setDefaults()
	{
		// Numeric fields return to 0, the value writeXml treats as absent, so a reset element
		// writes no numeric attributes; constrainBounds and relationTable are left untouched.
		vmlExt = 0;
		dgmStyle = 0;
		autoFormat = 0;
		reverse = 0;
		autoLayout = 0;
		dgmScaleX = 0;
		dgmScaleY = 0;
		dgmFontSize = 0;
		dgmBaseTextScale = 0;
	}

	/// <summary>  Runs additional initialization steps. </summary>
	@Override
	protected void initialize()
	{
		// create() routes to createRelationTable, so tables made through this factory obey the
		// one-table rule.
		this.relationTableProvider = new RelationTableFactory() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_DiagramElementData.AddRelationtableInternal()";
			}

			@Override
			public RelationTable create()
			{
				return createRelationTable();
			}
		};
		this.relationTableSetter = new RelationTableHandler() {

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_DiagramElementData.SetRelationtableInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.o_CT_RelationTableElementData)";
			}
		};
	}

	/// <summary>  Calculates hierarchical state. </summary>
	@Override
	protected void calculateState()
	{
	}

	/// <summary>  Name mapping/indexing utility. </summary>
	private static final NameTable ATTRIBUTE_INDEX = new NameTable(new String[] { "relationtable", "v:ext", "dgmstyle", "autoformat", "reverse", "autolayout", "dgmscalex", "dgmscaley", "dgmfontsize", "constrainbounds", "dgmbasetextscale" });

	/// <summary>  Reads an instance of this class from the given <see cref="XmlReader"/>. </summary>
	/// <param name="reader"> <see cref="XmlReader"/> to read data from. </param>
	@Override
protected void readXml(XmlReader reader)
	{
		// Saved so the child loop can stop at the end tag with the same qualified name.
		String name = reader.getName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag to wait for, so reading ends after
		// the attributes.
		if (reader.isEmptyElement())
		{
			return;
		}

		// After skip(), the reader is already on the next node. The flag avoids a second read()
		// unless isEof() is true.
		for (boolean atEndOfElement = false; (atEndOfElement && !reader.isEof()) || reader.read();)
		{
			// Cleared on each pass, so only the node right after a skip() avoids a fresh read().
			atEndOfElement = false;

			switch (reader.getNodeType())
			{
				case 15/*EndElement*/:
					// End tags with another name belong to inner content and are passed over.
					if (StringUtils.equalsNullSafe(reader.getName(), name))
					{
						return;
					}
					break;

				case 1/*Element*/:
					// Children are matched by local name, and only index 0, relationtable, is
					// kept; a child named like an attribute, such as dgmstyle, gets index 2, lands
					// in default and is skipped.
					switch (ATTRIBUTE_INDEX.indexOf(reader.getLocalName()))
					{
						case 0:
						{

							// Built straight from the reader, not through createRelationTable, so
							// a second relationtable child replaces the first instead of throwing.
							// The flag stays false, so the next pass calls read().
							relationTable = new RelationTable(reader);
							break;
						}

						default:
							reader.skip();
                            atEndOfElement = true;
							break;
					}
					break;
			}
		}
	}

	/// <summary>  Reads attributes only. </summary>
	/// <param name="reader"> <see cref="XmlReader"/> to read data from. </param>
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations named exactly xmlns carry no data for this element and are
			// passed over.
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			boolean found = true;
			// Index 0 is the child element name, so an attribute called relationtable falls to
			// default here and matches no case in the second switch either, leaving it ignored.
			switch (ATTRIBUTE_INDEX.indexOf(reader.getAttributeLocalName()))
			{
				case 1:
				{

					this.vmlExt = AccessMode.parse(reader.getValue());
					break;
				}

				case 2:
					this.dgmStyle = XmlConvert.toInt32(reader.getValue());
					break;

				case 3:
				{

					this.autoFormat = BooleanText.parse(reader.getValue());
					break;
				}

				case 4:
				{

					this.reverse = BooleanText.parse(reader.getValue());
					break;
				}

				case 5:
				{

					this.autoLayout = BooleanText.parse(reader.getValue());
					break;
				}

				case 6:
					this.dgmScaleX = XmlConvert.toInt32(reader.getValue());
					break;

				case 7:
					this.dgmScaleY = XmlConvert.toInt32(reader.getValue());
					break;

				case 8:
					this.dgmFontSize = XmlConvert.toInt32(reader.getValue());
					break;

				case 9:
					this.constrainBounds = reader.getValue();
					break;

				case 10:
					this.dgmBaseTextScale = XmlConvert.toInt32(reader.getValue());
					break;

				default:
					found = false;
					break;
			}

			// A table entry stored with a prefix, such as v:ext, can never equal a local name like
			// ext, so such entries match only through this retry with the name from
			// resolveQualifiedName.
			if (!found)
			{
				//////////////////////// qualified attribute check ////////////////////////
				switch (ATTRIBUTE_INDEX.indexOf(resolveQualifiedName(reader)))
				{
					case 1:
					{

						this.vmlExt = AccessMode.parse(reader.getValue());
						break;
					}

					case 2:
						this.dgmStyle = XmlConvert.toInt32(reader.getValue());
						break;

					case 3:
					{

						this.autoFormat = BooleanText.parse(reader.getValue());
						break;
					}

					case 4:
					{

						this.reverse = BooleanText.parse(reader.getValue());
						break;
					}

					case 5:
					{

						this.autoLayout = BooleanText.parse(reader.getValue());
						break;
					}

					case 6:
						this.dgmScaleX = XmlConvert.toInt32(reader.getValue());
						break;

					case 7:
						this.dgmScaleY = XmlConvert.toInt32(reader.getValue());
						break;

					case 8:
						this.dgmFontSize = XmlConvert.toInt32(reader.getValue());
						break;

					case 9:
						this.constrainBounds = reader.getValue();
						break;

					case 10:
						this.dgmBaseTextScale = XmlConvert.toInt32(reader.getValue());
						break;
				}
			}
		}

		// Returns the reader from the last attribute to the element node, so the isEmptyElement
		// check and the child loop in readXml start from the element itself.
		reader.moveToElement();
	}

	/// <summary>  Initializes a new instance of the <see cref="VmlDiagramData"/> class. </summary>
	/// <param name="reader"> <see cref="XmlReader"/> to read data from. </param>
	public VmlDiagramData(XmlReader reader)
	{
		readFrom(reader);
	}
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// Each numeric attribute is written only when nonzero, so a value read as 0, for example
		// dgmstyle="0", is dropped on output and does not survive a round trip.
		if (this.vmlExt != 0)
		{
			writer.writeAttributeString("v:ext", AccessMode.format(this.vmlExt));
		}

		if (this.dgmStyle != 0)
		{
			writer.writeAttributeString("dgmstyle", XmlConvert.toXmlString(this.dgmStyle));
		}

		if (this.autoFormat != 0)
		{
			writer.writeAttributeString("autoformat", BooleanText.format(this.autoFormat));
		}

		if (this.reverse != 0)
		{
			writer.writeAttributeString("reverse", BooleanText.format(this.reverse));
		}

		if (this.autoLayout != 0)
		{
			writer.writeAttributeString("autolayout", BooleanText.format(this.autoLayout));
		}

		if (this.dgmScaleX != 0)
		{
			writer.writeAttributeString("dgmscalex", XmlConvert.toXmlString(this.dgmScaleX));
		}

		if (this.dgmScaleY != 0)
		{
			writer.writeAttributeString("dgmscaley", XmlConvert.toXmlString(this.dgmScaleY));
		}

		if (this.dgmFontSize != 0)
		{
			writer.writeAttributeString("dgmfontsize", XmlConvert.toXmlString(this.dgmFontSize));
		}

		if (this.constrainBounds != null)
		{
			writer.writeAttributeString("constrainbounds", this.constrainBounds);
		}

		if (this.dgmBaseTextScale != 0)
		{
			writer.writeAttributeString("dgmbasetextscale", XmlConvert.toXmlString(this.dgmBaseTextScale));
		}

		if (relationTable != null)
		{
			// The child is always written with prefix o and local name relationtable, whatever
			// prefix this element itself was given.
			relationTable.writeXml("o", writer, "relationtable");
		}

		writer.writeEndElement();
	}
}
