/*
 * Represents a group-shape locking element made of seven boolean lock flags carried as attributes,
 * plus an optional extension-list child. readAttributes first matches each attribute by local name
 * through lockAttributeNames and then falls back to the name that resolveAttributeName returns.
 * readXml then walks the children, keeping only extLst and skipping everything else. writeXml
 * emits only the flags that are true, followed by extLst when it is present.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.office.slides.ex.InvalidOperationException;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.ported.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.ported.office.slides.odf.util.NameTable;

public class GroupLocks extends ElementBase
{
	private boolean noGroup;
	private boolean noUngroup;
	private boolean noSelect;
	private boolean noRotate;
	private boolean noChangeAspect;
	private boolean noMove;
	private boolean noResize;
	private ExtListElement extLst;
	private CameraStateBase.Creator extLstAdder;
	private CameraStateBase.Setter extLstSetter;
	/**
	 * One table serves two lookups: index 0 is the extLst child element and indexes 1 to 7 are the
	 * lock attributes; both switches depend on this order.
	 */
	private static final NameTable lockAttributeNames = new NameTable(
		"extLst",
			"noGrp",
			"noUngrp",
			"noSelect",
			"noRot",
			"noChangeAspect",
			"noMove",
			"noResize");
	@Override
	protected void readXml(XmlReader reader)
	{
		String elementName = reader.getName();
		// Attributes are read before the empty-element check, so a self-closing element still gets
		// its flags.
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// set after skip(), which already moves the reader to the next node
		boolean isEmptyElement = false;
		// node type 15 is an end element, 1 is an element
		while ((isEmptyElement && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != 15
				|| !StringUtils.equalsNullSafe(reader.getName(), elementName)))
		{
			isEmptyElement = false;

			if (reader.getNodeType() != 1)
			{
				continue;
			}

			switch (lockAttributeNames.indexOf(reader.getName()))
			{
				case 0: // extLst
					// The extension list reads its own subtree; a second extLst child replaces the
					// first.
					extLst = new ExtListElement(reader);
					continue;
				default:
					// Unknown children are skipped with their subtrees; the flag stops the loop
					// condition from reading past the node that skip() has already reached.
					reader.skip();
					isEmptyElement = true;
					continue;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not lock attributes and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean parsed = true;
			// The first lookup uses the local name; parsed records whether the fallback lookup
			// still needs to run.
			switch (lockAttributeNames.indexOf(reader.getLocalName()))
			{
				case 1:
					noGroup = XmlConvert.toBoolean(reader.getValue());
					break;
				case 2:
					noUngroup = XmlConvert.toBoolean(reader.getValue());
					break;
				case 3:
					noSelect = XmlConvert.toBoolean(reader.getValue());
					break;
				case 4:
					noRotate = XmlConvert.toBoolean(reader.getValue());
					break;
				case 5:
					noChangeAspect = XmlConvert.toBoolean(reader.getValue());
					break;
				case 6:
					noMove = XmlConvert.toBoolean(reader.getValue());
					break;
				case 7:
					noResize = XmlConvert.toBoolean(reader.getValue());
					break;
				default:
					parsed = false;
					break;
			}
			if (parsed)
				continue;
			// Fallback lookup through resolveAttributeName; a name that maps to none of 1 to 7,
			// including "extLst" at index 0, is silently ignored.
			switch (lockAttributeNames.indexOf(resolveAttributeName(reader)))
			{
				case 1:
					noGroup = XmlConvert.toBoolean(reader.getValue());
					break;
				case 2:
					noUngroup = XmlConvert.toBoolean(reader.getValue());
					break;
				case 3:
					noSelect = XmlConvert.toBoolean(reader.getValue());
					break;
				case 4:
					noRotate = XmlConvert.toBoolean(reader.getValue());
					break;
				case 5:
					noChangeAspect = XmlConvert.toBoolean(reader.getValue());
					break;
				case 6:
					noMove = XmlConvert.toBoolean(reader.getValue());
					break;
				case 7:
					noResize = XmlConvert.toBoolean(reader.getValue());
					break;
			}
		}
		// Returns the reader from its last attribute to the element itself, so readXml's
		// isEmptyElement check applies to the element.
		reader.moveToElement();
	}

	public GroupLocks(XmlReader reader) {
		readFrom(reader);
	}

	/**
	 * Delegate type whose implementations produce a new GroupLocks.
	 */
	public abstract static class GroupLocksFactory extends Delegate {

		public abstract GroupLocks createGroupLocks();

	}

	public abstract static class ExtLstSetter extends Delegate {
	}


	public GroupLocks()
	{
		resetState();
	}

	@Override
	protected void setDefaults()
	{
		// All locks default to false; because writeXml omits false flags, an explicit "0"
		// attribute in the input is not written back.
		noGroup = false;
		noUngroup = false;
		noSelect = false;
		noRotate = false;
		noChangeAspect = false;
		noMove = false;
		noResize = false;
	}

	@Override
	protected void initDelegates()
	{
		extLstAdder = new CameraStateBase.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupLockingElementData.AddExtLstInternal()";
			}

			@Override
			public CameraStateBase create()
			{
				return addExtLst();
			}
		};

		extLstSetter = new CameraStateBase.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupLockingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void extlist(CameraStateBase value)
			{
				setExtLst(value);
			}
		};
	}

	@Override
	protected void initCollections()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String elementName)
	{
		// The caller chooses the element's prefix, but extLst below is always written with prefix
		// "a".
		writer.writeStartElement(prefix, elementName, null);
		// Each flag is written only when true, so its value is always "1".
		if (noGroup)
			writer.writeAttribute("noGrp", noGroup ? "1" : "0");
		if (noUngroup)
			writer.writeAttribute("noUngrp", noUngroup ? "1" : "0");
		if (noSelect)
			writer.writeAttribute("noSelect", noSelect ? "1" : "0");
		if (noRotate)
			writer.writeAttribute("noRot", noRotate ? "1" : "0");
		if (noChangeAspect)
			writer.writeAttribute("noChangeAspect", noChangeAspect ? "1" : "0");
		if (noMove)
			writer.writeAttribute("noMove", noMove ? "1" : "0");
		if (noResize)
			writer.writeAttribute("noResize", noResize ? "1" : "0");
		if (extLst != null)
			extLst.writeXml("a", writer, "extLst");
		writer.writeEndElement();
	}

	public final CameraStateBase.Setter getExtLstSetter()
	{
		return extLstSetter;
	}

	/**
	 * Allows only one extension list; calling again after one exists, whether it was read, added
	 * or set, throws InvalidOperationException.
	 */
	private CameraStateBase addExtLst()
	{
		if (extLst != null)
		{
			throw new InvalidOperationException("Only one <extLst> element can be added.");
		}
		extLst = new ExtListElement();
		return extLst;
	}

	private void setExtLst(CameraStateBase value)
	{
		// The cast throws ClassCastException when the given CameraStateBase is not an
		// ExtListElement.
		extLst = (ExtListElement)value;
	}

	public final boolean getNoGroup()
	{
		return noGroup;
	}
	public final void setNoGroup(boolean value)
	{
		noGroup = value;
	}
	public final boolean getNoUngroup()
	{
		return noUngroup;
	}
	public final void setNoUngroup(boolean value)
	{
		noUngroup = value;
	}
	public final boolean getNoSelect()
	{
		return noSelect;
	}
	public final void setNoSelect(boolean value)
	{
		noSelect = value;
	}
	public final boolean getNoRotate()
	{
		return noRotate;
	}
	public final void setNoRotate(boolean value)
	{
		noRotate = value;
	}
	public final boolean getNoChangeAspect()
	{
		return noChangeAspect;
	}
	public final void setNoChangeAspect(boolean value)
	{
		noChangeAspect = value;
	}
	public final boolean getNoMove()
	{
		return noMove;
	}
	public final void setNoMove(boolean value)
	{
		noMove = value;
	}
	public final boolean getNoResize()
	{
		return noResize;
	}
	public final void setNoResize(boolean value)
	{
		noResize = value;
	}

	public final CameraStateBase getExtLst()
	{
		return extLst;
	}
}
