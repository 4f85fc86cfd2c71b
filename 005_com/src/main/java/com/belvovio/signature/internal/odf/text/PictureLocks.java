/*
 * Stores the locking flags of a picture together with an optional extension list, and moves them
 * to and from an XML element. parseAttributes turns the boolean attributes into the flag fields.
 * readXml then reads child elements, builds an OfficeArtExtensionList from an extLst child and
 * skips any other child. writeXml emits only the flags that are true, followed by the extension
 * list if there is one. The creator and setter delegates built in initDelegates give outside code
 * a way to create or replace the extension list on this instance. createExtLst refuses to create a
 * second list.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.slides.impl.common.NameTable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;

public class PictureLocks extends ElementBase
{
	private boolean noGroup;
	private boolean noSelect;
	private boolean noRotate;
	private boolean noChangeAspect;
	private boolean noMove;
	private boolean noResize;
	private boolean noEditPoints;
	private boolean noAdjustHandles;
	private boolean noChangeArrowheads;
	private boolean noChangeShapeType;
	private boolean noCrop;
	/**
	 * Holds the single extension list child. It is null until an extLst child is read, the list is
	 * created, or one is assigned through the setter.
	 */
	private OfficeArtExtensionList extLst;
	/**
	 * Delegate bound to this instance whose create() calls createExtLst.
	 */
	private ExtensionListBase.Creator extLstProvider;
	/**
	 * Delegate bound to this instance whose apply() stores its argument through setExtLst.
	 */
	private ExtensionListBase.Setter extLstSetter;

	/**
	 * Index 0 is the child element name extLst, and indexes 1 to 11 are attribute names. This is
	 * why the attribute switches start at case 1 and the element switch uses case 0.
	 */
	private final static NameTable attributeNames = new NameTable("extLst", "noGrp", "noSelect", "noRot", "noChangeAspect", "noMove", "noResize", "noEditPoints", "noAdjustHandles", "noChangeArrowheads", "noChangeShapeType", "noCrop");

	@Override
	protected void readXml(XmlReader XmlReader)
	{
		String xmlElementName = XmlReader.getName();
		parseAttributes(XmlReader);
		if (XmlReader.isEmptyElement())
		{
			return;
		}

		boolean wasChildElementWithUnknownName = false;
		// The flag is set only after skip(), which has already advanced the reader. The next pass
		// therefore examines the current node instead of calling read() again. After an extension
		// list is parsed the flag stays false, so read() moves on.
		while ((wasChildElementWithUnknownName && !XmlReader.isEOF()) || (XmlReader.read()))
		{
			wasChildElementWithUnknownName = false;

			// node type 15 is an end element, 1 is an element
			if (XmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(XmlReader.getName(),xmlElementName))
			{
				break;
			}
			else if (XmlReader.getNodeType() == 1)
			{
				// The child is looked up by its full name in the same table as the attributes, and
				// only a match at index 0 is kept.
				int elementType = attributeNames.indexOf(XmlReader.getName());
				switch (elementType)
				{
				case 0:
					// A second extLst child replaces the first, because this assignment does not
					// go through the check in createExtLst.
					this.extLst = new OfficeArtExtensionList(XmlReader);
					break;
				default:
					// Any other child element is dropped, including all of its content.
					wasChildElementWithUnknownName = true;
					XmlReader.skip();
					break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			boolean xmlns = "xmlns".equals(xmlReader.getPrefix());
			if (xmlns)
			{
				continue;
			}

			boolean wasAttributeParsed = true;
			// Each value goes through XmlConvert.toBoolean, so an attribute such as noCrop="1"
			// sets noCrop to true. Unmatched names get a second lookup through
			// resolveQualifiedName.
			switch (attributeNames.indexOf(xmlReader.getLocalName()))
			{
			case 1:
				noGroup = XmlConvert.toBoolean(xmlReader.getValue());
				break;
			case 2:
				noSelect = XmlConvert.toBoolean(xmlReader.getValue());
				break;
			case 3:
				noRotate = XmlConvert.toBoolean(xmlReader.getValue());
				break;
			case 4:
				noChangeAspect = XmlConvert.toBoolean(xmlReader.getValue());
				break;
			case 5:
				noMove = XmlConvert.toBoolean(xmlReader.getValue());
				break;
			case 6:
				noResize = XmlConvert.toBoolean(xmlReader.getValue());
				break;
			case 7:
				noEditPoints = XmlConvert.toBoolean(xmlReader.getValue());
				break;
			case 8:
				noAdjustHandles = XmlConvert.toBoolean(xmlReader.getValue());
				break;
			case 9:
				noChangeArrowheads = XmlConvert.toBoolean(xmlReader.getValue());
				break;
			case 10:
				noChangeShapeType = XmlConvert.toBoolean(xmlReader.getValue());
				break;
			case 11:
				noCrop = XmlConvert.toBoolean(xmlReader.getValue());
				break;
			default:
				wasAttributeParsed = false;
				break;
			}

			if (!wasAttributeParsed)
			{
				// Only attributes whose local name failed to match reach this lookup, and names
				// that match neither lookup are ignored.
				int attributeType = attributeNames.indexOf(resolveQualifiedName(xmlReader));
				switch (attributeType)
				{
				case 1:
					noGroup = XmlConvert.toBoolean(xmlReader.getValue());
					break;
				case 2:
					noSelect = XmlConvert.toBoolean(xmlReader.getValue());
					break;
				case 3:
					noRotate = XmlConvert.toBoolean(xmlReader.getValue());
					break;
				case 4:
					noChangeAspect = XmlConvert.toBoolean(xmlReader.getValue());
					break;
				case 5:
					noMove = XmlConvert.toBoolean(xmlReader.getValue());
					break;
				case 6:
					noResize = XmlConvert.toBoolean(xmlReader.getValue());
					break;
				case 7:
					noEditPoints = XmlConvert.toBoolean(xmlReader.getValue());
					break;
				case 8:
					noAdjustHandles = XmlConvert.toBoolean(xmlReader.getValue());
					break;
				case 9:
					noChangeArrowheads = XmlConvert.toBoolean(xmlReader.getValue());
					break;
				case 10:
					noChangeShapeType = XmlConvert.toBoolean(xmlReader.getValue());
					break;
				case 11:
					noCrop = XmlConvert.toBoolean(xmlReader.getValue());
					break;
				}
			}
		}

		// The reader must be back on the element before readXml calls isEmptyElement and starts
		// reading children.
		xmlReader.moveToElement();
	}

	public PictureLocks(XmlReader xmlReader)
	{
		readFrom(xmlReader);
	}


	public PictureLocks()
	{
		resetState();

	}
	@Override
	protected void resetAttributes()
	{
		// Every flag returns to false. The extension list field is not changed here.
		this.noGroup = false;
		this.noSelect = false;
		this.noRotate = false;
		this.noChangeAspect = false;
		this.noMove = false;
		this.noResize = false;
		this.noEditPoints = false;
		this.noAdjustHandles = false;
		this.noChangeArrowheads = false;
		this.noChangeShapeType = false;
		this.noCrop = false;
	}

	@Override
	protected void initDelegates()
	{
		// The anonymous classes capture this PictureLocks, so each delegate acts on the instance
		// that built it.
		this.extLstProvider = new ExtensionListBase.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PictureLockingElementData.AddExtLstInternal()";
			}

			@Override
			public ExtensionListBase create()
			{
				return PictureLocks.this.createExtLst();
			}
		};
		// The setter casts through setExtLst, so the value it receives must be an
		// OfficeArtExtensionList.
		this.extLstSetter = new ExtensionListBase.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PictureLockingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionListBase value)
			{
				PictureLocks.this.setExtLst(value);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter XmlWriter, String xmlElementName)
	{
		XmlWriter.writeStartElement(prefix, xmlElementName, null);
		// Flags are written only when they are true, and a written flag always reads 1. For
		// example, noGrp="0" is read as false and then left out on output.
		if (this.noGroup)
		{
			XmlWriter.writeAttributeString("noGrp", this.noGroup ? "1" : "0");
		}
		if (this.noSelect)
		{
			XmlWriter.writeAttributeString("noSelect", this.noSelect ? "1" : "0");
		}
		if (this.noRotate)
		{
			XmlWriter.writeAttributeString("noRot", this.noRotate ? "1" : "0");
		}
		if (this.noChangeAspect)
		{
			XmlWriter.writeAttributeString("noChangeAspect", this.noChangeAspect ? "1" : "0");
		}
		if (this.noMove)
		{
			XmlWriter.writeAttributeString("noMove", this.noMove ? "1" : "0");
		}
		if (this.noResize)
		{
			XmlWriter.writeAttributeString("noResize", this.noResize ? "1" : "0");
		}
		if (this.noEditPoints)
		{
			XmlWriter.writeAttributeString("noEditPoints", this.noEditPoints ? "1" : "0");
		}
		if (this.noAdjustHandles)
		{
			XmlWriter.writeAttributeString("noAdjustHandles", this.noAdjustHandles ? "1" : "0");
		}
		if (this.noChangeArrowheads)
		{
			XmlWriter.writeAttributeString("noChangeArrowheads", this.noChangeArrowheads ? "1" : "0");
		}
		if (this.noChangeShapeType)
		{
			XmlWriter.writeAttributeString("noChangeShapeType", this.noChangeShapeType ? "1" : "0");
		}
		if (this.noCrop)
		{
			XmlWriter.writeAttributeString("noCrop", this.noCrop ? "1" : "0");
		}
		// The extension list is written after all attributes as an a:extLst child, because
		// attributes cannot follow a child element inside the start tag.
		if (this.extLst != null)
		{
			this.extLst.writeXml("a", XmlWriter, "extLst");
		}

		XmlWriter.writeEndElement();

	}

	/**
	 * Lets outside code replace the extension list through the setter delegate.
	 */
	public final ExtensionListBase.Setter getExtLstSetter()
	{
		return this.extLstSetter;
	}

	private ExtensionListBase createExtLst()
	{
		// Enforces at most one extension list and throws if one already exists, whether it was
		// read, created or set.
		if (this.extLst != null)
		{
			throw new BaseException("Only one <extLst> element can be added.");
		}
		this.extLst = new OfficeArtExtensionList();
		return this.extLst;
	}

	private void setExtLst(ExtensionListBase value)
	{
		// The cast fails for any ExtensionListBase that is not an OfficeArtExtensionList.
		this.extLst = (OfficeArtExtensionList) value;
	}

	public final boolean isNoGroup()
	{
		return noGroup;
	}

	public final void setNoGroup(boolean value)
	{
		noGroup = value;
	}

	public final boolean isNoSelect()
	{
		return noSelect;
	}

	public final void setNoSelect(boolean value)
	{
		noSelect = value;
	}

	public final boolean isNoRotate()
	{
		return noRotate;
	}

	public final void setNoRotate(boolean value)
	{
		noRotate = value;
	}

	public final boolean isNoChangeAspect()
	{
		return noChangeAspect;
	}

	public final void setNoChangeAspect(boolean value)
	{
		noChangeAspect = value;
	}

	public final boolean isNoMove()
	{
		return noMove;
	}

	public final void setNoMove(boolean value)
	{
		noMove = value;
	}

	public final boolean isNoResize()
	{
		return noResize;
	}

	public final void setNoResize(boolean value)
	{
		noResize = value;
	}

	public final boolean isNoEditPoints()
	{
		return noEditPoints;
	}

	public final void setNoEditPoints(boolean value)
	{
		noEditPoints = value;
	}

	public final boolean isNoAdjustHandles()
	{
		return noAdjustHandles;
	}

	public final void setNoAdjustHandles(boolean value)
	{
		noAdjustHandles = value;
	}

	public final boolean isNoChangeArrowheads()
	{
		return noChangeArrowheads;
	}

	public final void setNoChangeArrowheads(boolean value)
	{
		noChangeArrowheads = value;
	}

	public final boolean isNoChangeShapeType()
	{
		return noChangeShapeType;
	}

	public final void setNoChangeShapeType(boolean value)
	{
		noChangeShapeType = value;
	}

	public final boolean isNoCrop()
	{
		return noCrop;
	}

	public final void setNoCrop(boolean value)
	{
		noCrop = value;
	}

	/**
	 * Returns null when there is no extension list.
	 */
	public final ExtensionListBase getExtLst()
	{
		return extLst;
	}

	/**
	 * Abstract delegate that yields new PictureLocks instances.
	 */
	static public abstract class Factory extends Delegate
	{

		public abstract PictureLocks create();
	}


	static public abstract class Binder extends Delegate
	{

	}

}
