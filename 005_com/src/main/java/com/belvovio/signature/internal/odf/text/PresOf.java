/*
 * Parses a diagram presentation-of element into six string attributes plus an optional extension
 * list child, and writes them back. readXml reads the attributes through readAttributes, then
 * takes extLst elements and skips every other child. writeXml emits the attributes that differ
 * from setDefaults, then the extension list if present. The extLstGetter and extLstSetter
 * delegates expose createExtLst and setExtLst, so other code can add or replace the single
 * extension list.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.c.a.s.pptx.util.NameTable;

/**
 * CT_PresentationOf.
 */
public class PresOf extends ElementBase
{
	private String axis;
	
	public final String getAxis()
	{
		return this.axis;
	}
	public final void setAxis(String value)
	{
		this.axis = value;
	}
	
	private String ptType;
	
	public final String getPtType()
	{
		return this.ptType;
	}
	
	private String hideLastTrans;
	
	public final String getHideLastTrans()
	{
		return this.hideLastTrans;
	}
	
	private String st;
	
	public final String getSt()
	{
		return this.st;
	}
	
	private String cnt;
	
	public final String getCnt()
	{
		return this.cnt;
	}
	
	private String step;
	
	public final String getStep()
	{
		return this.step;
	}
	
	/**
	 * Null until an extLst is read, created or set; setDefaults does not touch it.
	 */
	private ExtListElement extensionList;
	
	private ExtensionListBase.Creator extLstGetter;
	
	private ExtensionListBase.Setter extLstSetter;
	
	/**
	 * Index 0 is the child element name and 1 to 6 are attribute names; the numeric case labels in
	 * readXml and readAttributes depend on this order.
	 */
	private static final NameTable attributeNames = new NameTable
	(
		"extLst",
		"axis",
		"ptType",
		"hideLastTrans",
		"st",
		"cnt",
		"step"
	);
	
	@Override
	protected void readXml(XmlReader reader)
	{
		String startName = reader.getLocalName();
		
		readAttributes(reader);
		
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean unknown = false;
		
		// After skipping an unknown element the reader already stands on the next node.
		while ((unknown && !reader.isEOF()) || reader.read())
		{
			if (reader.getNodeType() == /*XmlNodeType.EndElement*/ 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
			{
				break;
			}
			
			unknown = false;
			
			switch (reader.getNodeType())
			{
				case /*XmlNodeType.Element*/ 1:
					switch (attributeNames.indexOf(reader.getLocalName()))
					{
						case /*extLst*/ 0:
							// Each extLst child read replaces the stored one, so only the last
							// remains after reading.
							this.extensionList = new ExtListElement(reader);
							break;
						
						// Every other element is skipped with its subtree, including one whose
						// name matches an attribute entry.
						default:
							reader.skip();
							unknown = true;
							break;
					}
					
					break;
			}
		}
	}
	
	private void readAttributes(XmlReader reader)
	{
		
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are skipped.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			
			boolean known = true;
			
			// The written name is tried first, then the name from resolveQualifiedName; unmatched
			// attributes, and an attribute named extLst at index 0, are ignored.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case /*axis*/ 1:
					this.axis = reader.getValue();
					break;
				
				case /*ptType*/ 2:
					this.ptType = reader.getValue();
					break;
				
				case /*hideLastTrans*/ 3:
					this.hideLastTrans = reader.getValue();
					break;
				
				case /*st*/ 4:
					this.st = reader.getValue();
					break;
				
				case /*cnt*/ 5:
					this.cnt = reader.getValue();
					break;
				
				case /*step*/ 6:
					this.step = reader.getValue();
					break;
				
				default:
					known = false;
					break;
			}
			
			if (!known)
			{
				switch (attributeNames.indexOf(resolveQualifiedName(reader)))
				{
					case /*axis*/ 1:
						this.axis = reader.getValue();
						break;
					
					case /*ptType*/ 2:
						this.ptType = reader.getValue();
						break;
					
					case /*hideLastTrans*/ 3:
						this.hideLastTrans = reader.getValue();
						break;
					
					case /*st*/ 4:
						this.st = reader.getValue();
						break;
					
					case /*cnt*/ 5:
						this.cnt = reader.getValue();
						break;
					
					case /*step*/ 6:
						this.step = reader.getValue();
						break;
				}
			}
		}
		// Returns the reader to the element before readXml checks isEmptyElement.
		reader.moveToElement();
	}
	
	/// <summary>
	/// Initializes a new instance of the <see cref="PresOf"/> class from a reader.
	/// </summary>
	/// <param name="reader">Reader.</param>
	public PresOf(XmlReader reader)
	{
		this.readFrom(reader);
	}
	
	/// <summary>
	/// Initializes a new instance of the <see cref="PresOf"/> class with the default attribute values.
	/// </summary>
	public PresOf()
	{
		this.resetState();
	}
	
	@Override
	protected void setDefaults()
	{
		// writeXml compares against these same strings. Example: cnt "0" is omitted, while cnt "4"
		// is written.
		this.axis = "none";
		this.ptType = "all";
		this.hideLastTrans = "true";
		this.st = "1";
		this.cnt = "0";
		this.step = "1";
	}
	
	@Override
	protected void initDelegates()
	{
		// The creator delegate refuses a second list, while the setter below replaces whatever is
		// stored.
		this.extLstGetter = new ExtensionListBase.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PresentationOfElementData.AddExtLstInternal()";
			}
			
			@Override
			public ExtensionListBase create()
			{
				return PresOf.this.createExtLst();
			}
		};
		this.extLstSetter = new ExtensionListBase.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PresentationOfElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
			
			@Override
			public void apply(ExtensionListBase extLst)
			{
				PresOf.this.setExtLst(extLst);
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
		
		// An attribute equal to its default, such as ptType="all" in the input, is not written
		// back.
		if (!"none".equals(this.axis))
		{
			writer.writeAttributeString("axis", this.axis);
		}
		
		if (!"all".equals(this.ptType))
		{
			writer.writeAttributeString("ptType", this.ptType);
		}
		
		if (!"true".equals(this.hideLastTrans))
		{
			writer.writeAttributeString("hideLastTrans", this.hideLastTrans);
		}
		
		if (!"1".equals(this.st))
		{
			writer.writeAttributeString("st", this.st);
		}
		
		if (!"0".equals(this.cnt))
		{
			writer.writeAttributeString("cnt", this.cnt);
		}
		
		if (!"1".equals(this.step))
		{
			writer.writeAttributeString("step", this.step);
		}
		
		if (this.extensionList != null)
		{
			// Written under the fixed dgm prefix with local name extLst, whatever prefix this
			// element used.
			this.extensionList.writeXml("dgm", writer, "extLst");
		}
		writer.writeEndElement();
	}
	
	private ExtensionListBase createExtLst()
	{
		// Allows at most one list through this path; when it throws, the existing list is left
		// unchanged.
		if (this.extensionList != null)
		{
			throw new BaseException("Only one <extLst> element can be added.");
		}
		
		this.extensionList = new ExtListElement();
		return this.extensionList;
	}
	
	private void setExtLst(ExtensionListBase extLst)
	{
		// The cast requires an ExtListElement, so another ExtensionListBase subtype throws
		// ClassCastException, and null clears the list.
		this.extensionList = (ExtListElement) extLst;
	}
}
