/*
 * Reads and writes the attributes of a shape element, holding each one in a field: readXml fills
 * the fields and skips every child element, writeXml writes the element back with only the
 * attributes that are set, and the setters and getLimo let other code change or read some of them.
 * Names are resolved through attributeNames, where the last four entries carry an "o:" prefix and
 * so can only match on the qualified retry in readAttributeLoop. Most flags parse with
 * StrictBooleanLiteral, while connectType uses WrapMode and extrusionOk uses BooleanText. Each int
 * field treats 0 as absent.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.shared.ms.System.Xml.XmlWriter;

public class ShapeAttributes extends ElementBase
{
	private String id;
	/**
	 * Filled from the attribute named "v" and written back under that name.
	 */
	private String version;
	private String limo;
	private String textBoxRect;
	/**
	 * StrictBooleanLiteral code with 0 meaning unset; the same holds for every flag field down to
	 * insetPenOk.
	 */
	private int fillOk;
	private int strokeOk;
	private int shadowOk;
	private int arrowOk;
	private int gradientShapeOk;
	private int textPathOk;
	private int insetPenOk;
	/**
	 * WrapMode code from o:connecttype; 0 means unset and is not written.
	 */
	private int connectType;
	private String connectLocs;
	private String connectAngles;
	/**
	 * Parsed by BooleanText, unlike the other flags, which use StrictBooleanLiteral.
	 */
	private int extrusionOk;
	
	/**
	 * Index order is the case order in both switches, "id" at 0 up to "o:extrusionok" at 14. A
	 * local name holds no colon, so for o:connectlocs the lookup of "connectlocs" fails and only
	 * the prefixed retry reaches index 12.
	 */
	private static final NameTable attributeNames = new NameTable("id", "v", "limo", "textboxrect", "fillok", "strokeok", "shadowok", "arrowok", "gradientshapeok", "textpathok", "insetpenok", "o:connecttype", "o:connectlocs", "o:connectangles", "o:extrusionok");
	
	@Override
	protected void readXml(XmlReader reader)
	{
		// Kept so the loop can recognise the closing tag of this element.
		String startName = reader.getName();
		readAttributeLoop(reader);
		// A self-closing element has no end tag, so nothing more is read.
		if (reader.isEmptyElement())
			return;
		
		// skipElement already advances the reader, so doRead skips one read() call that would
		// otherwise pass over the following node.
		for( boolean doRead = false; (doRead && !reader.isReadDone()) || reader.read(); )
		{
			// node type 15 closes this element, node type 1 opens a child element
			if( reader.getNodeType() == 15 && StringUtils.equalsNullSafe( reader.getName(), startName ) )
				return;
			
			doRead = false;
			if( reader.getNodeType() != 1 )
				continue;

			// Only the default branch exists, so every child element is skipped with its subtree.
			switch( attributeNames.indexOf(reader.getName()) )
			{
				default:
					reader.skipElement();
					doRead = true;
			}
		}
	}
	
	private void readAttributeLoop(XmlReader reader)
	{
		while( reader.moveToNextAttribute() )
		{
			// Namespace declarations are not shape attributes and are ignored.
			if( "xmlns".equals(reader.getPrefix()) )
				continue;
			
			boolean unknown = false;			
			// Local-name lookup; cases 11 to 14 are not reached here by a namespace-aware local
			// name, since those table entries contain a colon.
			switch (attributeNames.indexOf(reader.getAttributeLocalName()))
			{
				case 0:
					this.id = reader.getAttributeValue();
					break;
				case 1:
					this.version = reader.getAttributeValue();
					break;
				case 2:
					this.limo = reader.getAttributeValue();
					break;
				case 3:
					this.textBoxRect = reader.getAttributeValue();
					break;
				case 4:
					this.fillOk = StrictBooleanLiteral.parse(reader.getAttributeValue());
					break;
				case 5:
					this.strokeOk = StrictBooleanLiteral.parse(reader.getAttributeValue());
					break;
				case 6:
					this.shadowOk = StrictBooleanLiteral.parse(reader.getAttributeValue());
					break;
				case 7:
					this.arrowOk = StrictBooleanLiteral.parse(reader.getAttributeValue());
					break;
				case 8:
					this.gradientShapeOk = StrictBooleanLiteral.parse(reader.getAttributeValue());
					break;
				case 9:
					this.textPathOk = StrictBooleanLiteral.parse(reader.getAttributeValue());
					break;
				case 10:
					this.insetPenOk = StrictBooleanLiteral.parse(reader.getAttributeValue());
					break;
				case 11:
					this.connectType = WrapMode.parse(reader.getAttributeValue());
					break;
				case 12:
					this.connectLocs = reader.getAttributeValue();
					break;
				case 13:
					this.connectAngles = reader.getAttributeValue();
					break;
				case 14:
					this.extrusionOk = BooleanText.parse(reader.getAttributeValue());
					break;
				default:
					unknown = true;
					break;
			}
			
			// retry the lookup with the prefixed attribute name
			if( unknown )
			{
				// Prefixed retry; for o:connecttype this reaches case 11 and parses the value with
				// WrapMode. An attribute matching neither lookup is dropped without error.
				switch (attributeNames.indexOf(getQualifiedAttributeName(reader)))
				{
					case 0:
						this.id = reader.getAttributeValue();
						break;
					case 1:
						this.version = reader.getAttributeValue();
						break;
					case 2:
						this.limo = reader.getAttributeValue();
						break;
					case 3:
						this.textBoxRect = reader.getAttributeValue();
						break;
					case 4:
						this.fillOk = StrictBooleanLiteral.parse(reader.getAttributeValue());
						break;
					case 5:
						this.strokeOk = StrictBooleanLiteral.parse(reader.getAttributeValue());
						break;
					case 6:
						this.shadowOk = StrictBooleanLiteral.parse(reader.getAttributeValue());
						break;
					case 7:
						this.arrowOk = StrictBooleanLiteral.parse(reader.getAttributeValue());
						break;
					case 8:
						this.gradientShapeOk = StrictBooleanLiteral.parse(reader.getAttributeValue());
						break;
					case 9:
						this.textPathOk = StrictBooleanLiteral.parse(reader.getAttributeValue());
						break;
					case 10:
						this.insetPenOk = StrictBooleanLiteral.parse(reader.getAttributeValue());
						break;
					case 11:
						this.connectType = WrapMode.parse(reader.getAttributeValue());
						break;
					case 12:
						this.connectLocs = reader.getAttributeValue();
						break;
					case 13:
						this.connectAngles = reader.getAttributeValue();
						break;
					case 14:
						this.extrusionOk = BooleanText.parse(reader.getAttributeValue());
						break;
					default:
						break;
				}
			}
		}
		// Runs once every attribute is consumed, before readXml tests isEmptyElement.
		reader.endAttributes();
	}

	@Override
	protected void resetChildElements() 
	{
	}

	/**
	 * Fills the object from the reader's current element through readFrom.
	 */
	public ShapeAttributes(XmlReader reader)
	{
		readFrom(reader);
	}

	/**
	 * Starts from the reset state, where every int field is 0.
	 */
	public ShapeAttributes()
	{
		resetState();
	}
	
	@Override
	protected void resetAttributes()
	{
		// Only the int fields are reset; version, limo and the other strings are not touched here.
		this.fillOk = 0;
		this.strokeOk = 0;
		this.shadowOk = 0;
		this.arrowOk = 0;
		this.gradientShapeOk = 0;
		this.textPathOk = 0;
		this.insetPenOk = 0;
		this.connectType = 0;
		this.extrusionOk = 0;
	}

	@Override
	protected void resetContent()
	{
	}

	@Override
	public void writeXml(final String prefix, final XmlWriter writer, final String localName)
	{
		// The namespace argument is null; most attributes are written unprefixed, while the last
		// four carry "o:" as part of the literal name.
		writer.writeStartElement( prefix, localName, null );
		
		if (this.id != null)
			writer.writeAttributeString("id", this.id);
		if (this.version != null)
			writer.writeAttributeString("v", this.version);
		if (this.limo != null)
			writer.writeAttributeString("limo", this.limo);
		if (this.textBoxRect != null)
			writer.writeAttributeString("textboxrect", this.textBoxRect);
		if (this.fillOk != 0)
			writer.writeAttributeString("fillok", StrictBooleanLiteral.nameOf(this.fillOk));
		if (this.strokeOk != 0)
			writer.writeAttributeString("strokeok", StrictBooleanLiteral.nameOf(this.strokeOk));
		if (this.shadowOk != 0)
			writer.writeAttributeString("shadowok", StrictBooleanLiteral.nameOf(this.shadowOk));
		if (this.arrowOk != 0)
			writer.writeAttributeString("arrowok", StrictBooleanLiteral.nameOf(this.arrowOk));
		if (this.gradientShapeOk != 0)
			writer.writeAttributeString("gradientshapeok", StrictBooleanLiteral.nameOf(this.gradientShapeOk));
		if (this.textPathOk != 0)
			writer.writeAttributeString("textpathok", StrictBooleanLiteral.nameOf(this.textPathOk));
		if (this.insetPenOk != 0)
			writer.writeAttributeString("insetpenok", StrictBooleanLiteral.nameOf(this.insetPenOk));
		// Formatted with WrapMode.format, the counterpart used here to the WrapMode.parse call
		// used when reading.
		if (this.connectType != 0)
			writer.writeAttributeString("o:connecttype", WrapMode.format(this.connectType));
		if (this.connectLocs != null)
			writer.writeAttributeString("o:connectlocs", this.connectLocs);
		if (this.connectAngles != null)
			writer.writeAttributeString("o:connectangles", this.connectAngles);
		// Formatted with BooleanText.format, matching the BooleanText.parse call used when
		// reading.
		if (this.extrusionOk != 0)
			writer.writeAttributeString("o:extrusionok", BooleanText.format(this.extrusionOk));
		
		writer.writeEndElement();
	}

	/**
	 * Passing null makes writeXml leave textboxrect out.
	 */
	public final void setTextBoxRect(String textBoxRect) {
		this.textBoxRect = textBoxRect;
	}

	/**
	 * The code is stored as given; passing 0 makes writeXml omit fillok, and the same holds for
	 * the other int setters below.
	 */
	public final void setFillOk(int fillOk) {
		this.fillOk = fillOk;
	}

	public final void setArrowOk(int arrowOk) {
		this.arrowOk = arrowOk;
	}

	public final void setGradientShapeOk(int gradientShapeOk) {
		this.gradientShapeOk = gradientShapeOk;
	}

	public final void setConnectType(int connectType) {
		this.connectType = connectType;
	}

	public final void setConnectLocs(String connectLocs) {
		this.connectLocs = connectLocs;
	}

	public final void setExtrusionOk(int extrusionOk) {
		this.extrusionOk = extrusionOk;
	}

	/**
	 * Returns the raw limo text, or null when none was read or set.
	 */
	public final String getLimo() {
		return limo;
	}
}
