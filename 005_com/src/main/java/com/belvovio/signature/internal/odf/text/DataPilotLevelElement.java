/*
 * Reads and writes one data-pilot level element: an optional show-empty flag and up to five
 * optional child elements, each parsed by its own element class. readXml takes the attributes
 * first, then walks the children up to the matching end tag and stores each recognised child in
 * its field. writeXml emits the flag only when it was set, then the stored children in a fixed
 * order. One static NameTable serves both passes: entries 0-4 hold child names and entry 5 holds
 * the attribute name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class DataPilotLevelElement extends ElementBase
{
	public abstract static class Adder extends Delegate
	{
	}

	public abstract static class Setter extends Delegate
	{
	}

	// -1 when the attribute is absent, otherwise 1 for true
	private byte showEmpty;

	/**
	 * Each child field stays null until its element is read, and writeXml leaves out any child
	 * that is null.
	 */
	private DataPilotSubtotals subtotals;

	private DataPilotMembersElement members;

	private TableElementData displayInfo;

	private DataPilotSortInfoElement sortInfo;

	private TableLayoutSettings layoutInfo;

	/**
	 * Adder and setter pairs for the five child kinds, all assigned in createDelegates.
	 */
	private DataPilotSubtotals.AddSubtotalsDelegate subtotalsAdder;

	private DataPilotSubtotals.AppendSubtotalsDelegate subtotalsSetter;

	private DataPilotMembersElement.Adder membersAdder;

	private DataPilotMembersElement.Setter membersSetter;

	private TableElementData.TableDelegate displayInfoAdder;

	private TableElementData.TableHandler displayInfoSetter;

	private DataPilotSortInfoElement.Adder sortInfoAdder;

	private DataPilotSortInfoElement.Setter sortInfoSetter;

	private TableLayoutSettings.TableLayoutSettingsWriter layoutInfoAdder;

	private TableLayoutSettings.TableLayoutSettingsReader layoutInfoSetter;

	@Override
	protected void readXml(XmlReader source)
	{
		// The full element name is captured before any child is read, because the loop compares
		// each end tag against it. An end tag with a different name, such as a nested child's,
		// does not stop the loop.
		String elem = source.getName();
		readAttributes(source);
		// A self-closing element has no children and no end tag, so the loop must not run here; it
		// would read on past this element looking for a closing tag.
		if (source.isEmptyElement())
		{
			return;
		}
		// flag marks that the previous pass skipped an unknown child; the loop condition then
		// tests the current node without calling readNextNode.
		boolean flag = false;
		// read child elements until the end tag of this element
		while ((flag && source.isNodeAvailable() || source.readNextNode()) && (source.getNodeType() != 15 || !StringUtils.equalsNullSafe(source.getName(), elem)))
		{
			flag = false;
			if (source.getNodeType() != 1)
			{
				continue;
			}
			// Children are matched by local name against entries 0-4 of the shared table; a
			// repeated child replaces the one read before it.
			switch (attributeNames.indexOf(source.getLocalName()))
			{
				case 0:
					subtotals = new DataPilotSubtotals(source);
					break;
				case 1:
					members = new DataPilotMembersElement(source);
					break;
				case 2:
					displayInfo = new TableElementData(source);
					break;
				case 3:
					sortInfo = new DataPilotSortInfoElement(source);
					break;
				case 4:
					layoutInfo = new TableLayoutSettings(source);
					break;
				default:
					source.skipElement();
					// If the skip leaves no node available, the loop condition falls back to
					// readNextNode.
					flag = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader source)
	{
		// The local-name lookup can reach entry 5 only if a local name equals the whole string
		// "table:show-empty". Otherwise only the retry below can set showEmpty.
		while (source.moveToNextAttribute())
		{
			// Namespace declarations are passed over so they are never matched against the name
			// table.
			if ("xmlns".equals(source.getAttributePrefix()))
			{
				continue;
			}
			// flag records whether the local-name switch consumed the attribute; false triggers
			// the qualified-name retry.
			boolean flag = true;
			switch (attributeNames.indexOf(source.getAttributeLocalName()))
			{
				case 5:
					showEmpty = parseBooleanValue(source.getAttributeValue());
					break;
				default:
					flag = false;
					break;
			}
			if (!flag)
			{
				// retry with the prefixed attribute name
				switch (attributeNames.indexOf(resolveQualifiedName(source)))
				{
					case 5:
						showEmpty = parseBooleanValue(source.getAttributeValue());
						break;
				}
			}
		}
		// Returning to the element node lets readXml test isEmptyElement and start the child loop
		// from the element rather than from its last attribute.
		source.moveToElement();
	}

	public DataPilotLevelElement(XmlReader source)
	{
		readFrom(source);
	}

	public DataPilotLevelElement()
	{
		resetState();
	}

	@Override
	protected void setDefaults()
	{
		// Without this hook showEmpty would keep Java's default 0, and writeXml would then emit
		// table:show-empty="false" for an element that never had the attribute.
		showEmpty = -1;
	}

	@Override
	protected void createDelegates()
	{
		// Each delegate is an anonymous subclass whose only override returns a fixed identifier
		// string naming the add or set operation for one child kind.
		subtotalsAdder = new DataPilotSubtotals.AddSubtotalsDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.AddDataPilotSubtotalsInternal()";
			}
		};
		subtotalsSetter = new DataPilotSubtotals.AppendSubtotalsDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.SetDataPilotSubtotalsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotSubtotalsElementData)";
			}
		};
		membersAdder = new DataPilotMembersElement.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.AddDataPilotMembersInternal()";
			}
		};
		membersSetter = new DataPilotMembersElement.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.SetDataPilotMembersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotMembersElementData)";
			}
		};
		displayInfoAdder = new TableElementData.TableDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.AddDataPilotDisplayInfoInternal()";
			}
		};
		displayInfoSetter = new TableElementData.TableHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.SetDataPilotDisplayInfoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotDisplayInfoElementData)";
			}
		};
		sortInfoAdder = new DataPilotSortInfoElement.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.AddDataPilotSortInfoInternal()";
			}
		};
		sortInfoSetter = new DataPilotSortInfoElement.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.SetDataPilotSortInfoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotSortInfoElementData)";
			}
		};
		layoutInfoAdder = new TableLayoutSettings.TableLayoutSettingsWriter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.AddDataPilotLayoutInfoInternal()";
			}
		};
		layoutInfoSetter = new TableLayoutSettings.TableLayoutSettingsReader()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLevelElementData.SetDataPilotLayoutInfoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DataPilotLayoutInfoElementData)";
			}
		};
	}

	@Override
	protected void finishInit()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter target, String elemName)
	{
		target.writeStartElement(prefix, elemName, null);
		// The attribute must be written before any child element, while the start tag is still
		// open.
		if (showEmpty != -1)
		{
			// For example, a stored 1 writes "true", and any other stored value except -1 writes
			// "false".
			target.writeAttributeString("table:show-empty", showEmpty == 1 ? "true" : "false");
		}
		if (subtotals != null)
		{
			// Children are always written with the table prefix and fixed local names in this
			// order: subtotals, members, display info, sort info, layout info. The order they were
			// read in does not matter.
			subtotals.writeXml("table", target, "data-pilot-subtotals");
		}
		if (members != null)
		{
			members.writeXml("table", target, "data-pilot-members");
		}
		if (displayInfo != null)
		{
			displayInfo.writeXml("table", target, "data-pilot-display-info");
		}
		if (sortInfo != null)
		{
			sortInfo.writeXml("table", target, "data-pilot-sort-info");
		}
		if (layoutInfo != null)
		{
			layoutInfo.writeXml("table", target, "data-pilot-layout-info");
		}
		target.writeEndElement();
	}

	/**
	 * Indices 0-4 are child local names and index 5 is the prefixed attribute name. The switch
	 * cases in readXml and readAttributes depend on this order, so inserting or reordering entries
	 * changes which field each name fills.
	 */
	private static final NameTable attributeNames = new NameTable("data-pilot-subtotals", "data-pilot-members", "data-pilot-display-info", "data-pilot-sort-info", "data-pilot-layout-info", "table:show-empty");
}
