/*
 * Holds a set of nine optional diagram layout variables, each parsed into its own element object
 * and kept in a separate field. Reading takes no attributes and walks the child elements, building
 * the matching object from the reader, while a child name not in the table is skipped. Writing
 * emits each non-null field as a dgm-prefixed child in a fixed order, so the output order follows
 * the field list rather than the input. The add/set delegate fields only carry fixed identifier
 * strings in the shown code.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

public class LayoutVariables extends ShapeElementBase
{
	/**
	 * Each of these nine fields stays null until its child element is read. Null means the child
	 * is absent, and writeXml then omits it.
	 */
	private OrgChartElement orgChart;
	private ChildMaxElement chMax;
	private ValueElementAlt chPref;
	private BoolValueElement bulletEnabled;
	private DiagramValue dir;
	private Val hierBranch;
	private IntValueElement animOne;
	private ValElement animLvl;
	private ResizeHandlesElement resizeHandles;
	
	/**
	 * Each add/set pair is created in initDelegates as an anonymous subclass that overrides only
	 * getDelegateId.
	 */
	private OrgChartElement.AddDelegate addOrgChartDelegate;
	private OrgChartElement.SetDelegate setOrgChartDelegate;
	private ChildMaxElement.Adder addChMaxDelegate;
	private ChildMaxElement.Setter setChMaxDelegate;
	private ValueElementAlt.Adder addChPrefDelegate;
	private ValueElementAlt.Setter setChPrefDelegate;
	private BoolValueElement.WriterBase addBulletEnabledDelegate;
	private BoolValueElement.ReaderBase setBulletEnabledDelegate;
	private DiagramValue.ValueFactory addDirDelegate;
	private DiagramValue.ValueSetter setDirDelegate;
	private Val.ValHolder addHierBranchDelegate;
	private Val.ValBase setHierBranchDelegate;
	private IntValueElement.WriterBase addAnimOneDelegate;
	private IntValueElement.ReaderBase setAnimOneDelegate;
	private ValElement.AddValDelegate addAnimLvlDelegate;
	private ValElement.AppendValDelegate setAnimLvlDelegate;
	private ResizeHandlesElement.ValueOption addResizeHandlesDelegate;
	private ResizeHandlesElement.ValueChoice setResizeHandlesDelegate;
	
	@Override
	protected void readXml(final XmlReader reader)
	{
		final String startName = reader.getLocalName();
		
		readAttributes(reader);
		
		// readAttributes never moves the reader, so it is still on the element and this check
		// applies to it directly.
		if (reader.isEmptyElement()) return;
		
		boolean skipped = false;
		
		// after a skip the reader already stands on the next node, so it is not read again
		while ((skipped && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != 15 /* end element */
				|| !StringUtils.areEqual(reader.getLocalName(), startName)))
		{
			skipped = false;
			
			if (reader.getNodeType() == 1 /* element */)
				switch (elementIndex.indexOf(reader.getLocalName()))
				{
					/* LayoutVariablePropertySetElementData */
					case 0: // orgChart
						orgChart = new OrgChartElement(reader);
						break;
					
					case 1: // chMax
						chMax = new ChildMaxElement(reader);
						break;
					
					case 2: // chPref
						chPref = new ValueElementAlt(reader);
						break;
					
					case 3: // bulletEnabled
						bulletEnabled = new BoolValueElement(reader);
						break;
					
					case 4: // dir
						dir = new DiagramValue(reader);
						break;
					
					case 5: // hierBranch
						hierBranch = new Val(reader);
						break;
					
					case 6: // animOne
						animOne = new IntValueElement(reader);
						break;
					
					case 7: // animLvl
						animLvl = new ValElement(reader);
						break;
					
					case 8: // resizeHandles
						resizeHandles = new ResizeHandlesElement(reader);
						break;
					
					// Unknown children are dropped here, so they do not survive a read-then-write
					// round trip.
					default:
						reader.skip();
						skipped = true;
				}
		}
	}
	
	/**
	 * This order fixes the case numbers 0 to 8 in readXml. writeXml does not use the table and
	 * writes by field instead.
	 */
	private static final NameTable elementIndex = new NameTable(
		"orgChart", "chMax", "chPref", "bulletEnabled", "dir", "hierBranch", "animOne", "animLvl", "resizeHandles"
		);

	/**
	 * No attributes are recognised, and since the reader is never moved onto an attribute, no
	 * moveToElement call is needed afterwards.
	 */
	private void readAttributes(XmlReader r)
	{
	}
	
    public LayoutVariables(final XmlReader reader)
	{
		readFrom(reader);
	}
	
    public LayoutVariables()
	{
		// Java starts every field at null, so this object has no children until some are read or
		// assigned.
		resetState();
	}
	
	@Override
	protected void initDefaults()
	{
	}
	
	@Override
	protected void initDelegates()
	{
		// Each delegate returns a fixed string from getDelegateId. The strings act only as
		// identifiers and are not parsed here.
		addOrgChartDelegate = new OrgChartElement.AddDelegate() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddOrgChartInternal()"; } };
		setOrgChartDelegate = new OrgChartElement.SetDelegate() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetOrgChartInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_OrgChartElementData)"; } };
		addChMaxDelegate = new ChildMaxElement.Adder() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddChMaxInternal()"; } };
		setChMaxDelegate = new ChildMaxElement.Setter() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetChMaxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ChildMaxElementData)"; } };
		addChPrefDelegate = new ValueElementAlt.Adder() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddChPrefInternal()"; } };
		setChPrefDelegate = new ValueElementAlt.Setter() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetChPrefInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ChildPrefElementData)"; } };
		addBulletEnabledDelegate = new BoolValueElement.WriterBase() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddBulletEnabledInternal()"; } };
		setBulletEnabledDelegate = new BoolValueElement.ReaderBase() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetBulletEnabledInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_BulletEnabledElementData)"; } };
		addDirDelegate = new DiagramValue.ValueFactory() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddDirInternal()"; } };
		setDirDelegate = new DiagramValue.ValueSetter() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetDirInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DirectionElementData)"; } };
		addHierBranchDelegate = new Val.ValHolder() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddHierBranchInternal()"; } };
		setHierBranchDelegate = new Val.ValBase() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetHierBranchInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_HierBranchStyleElementData)"; } };
		addAnimOneDelegate = new IntValueElement.WriterBase() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddAnimOneInternal()"; } };
		setAnimOneDelegate = new IntValueElement.ReaderBase() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetAnimOneInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AnimOneElementData)"; } };
		addAnimLvlDelegate = new ValElement.AddValDelegate() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddAnimLvlInternal()"; } };
		setAnimLvlDelegate = new ValElement.AppendValDelegate() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetAnimLvlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AnimLvlElementData)"; } };
		addResizeHandlesDelegate = new ResizeHandlesElement.ValueOption() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddResizeHandlesInternal()"; } };
		setResizeHandlesDelegate = new ResizeHandlesElement.ValueChoice() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetResizeHandlesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ResizeHandlesElementData)"; } };
	}
	
	@Override
	protected void completeInit()
	{
	}
	
    /* LayoutVariablePropertySetWriter */
	
	@Override
    public void writeXml(final String prefix, final XmlWriter w, final String elementName) 
	{
		// Example: input with dir before chMax is written back as chMax then dir, because the
		// order of the checks below decides the output order.
		w.writeStartElement(prefix, elementName, null);

		// Each child's prefix is always dgm and its element name is fixed per field, independent
		// of the prefix and elementName passed for this element.
		if (orgChart != null)
			orgChart.writeXml("dgm", w, "orgChart");

		if (chMax != null)
			chMax.writeXml("dgm", w, "chMax");

		if (chPref != null)
			chPref.writeXml("dgm", w, "chPref");

		if (bulletEnabled != null)
			bulletEnabled.writeXml("dgm", w, "bulletEnabled");

		if (dir != null)
			dir.writeXml("dgm", w, "dir");

		if (hierBranch != null)
			hierBranch.writeXml("dgm", w, "hierBranch");

		if (animOne != null)
			animOne.writeXml("dgm", w, "animOne");

		if (animLvl != null)
			animLvl.writeXml("dgm", w, "animLvl");

		if (resizeHandles != null)
			resizeHandles.writeXml("dgm", w, "resizeHandles");

		// The end tag is written even when every field is null, which yields an element with no
		// children.
		w.writeEndElement();
		return;
	}
	
    /* LayoutVariablePropertySet */
	
	/** The orgChart element, or null if absent. */
	public final OrgChartElement getOrgChart() { return orgChart; }
	
	/** The chMax element, or null if absent. */
	public final ChildMaxElement getChMax() { return chMax; }
	
	/** The chPref element, or null if absent. */
	public final ValueElementAlt getChPref() { return chPref; }
	
	/** The bulletEnabled element, or null if absent. */
	public final BoolValueElement getBulletEnabled() { return bulletEnabled; }
	
	/** The dir element, or null if absent. */
	public final DiagramValue getDir() { return dir; }
	
	/** The hierBranch element, or null if absent. */
	public final Val getHierBranch() { return hierBranch; }
	
	/** The animOne element, or null if absent. */
	public final IntValueElement getAnimOne() { return animOne; }
	
	/** The animLvl element, or null if absent. */
	public final ValElement getAnimLvl() { return animLvl; }
	
	/** The resizeHandles element, or null if absent. */
	public final ResizeHandlesElement getResizeHandles() { return resizeHandles; }

	public static abstract class AddDelegate extends Delegate { }
	public static abstract class SetDelegate extends Delegate { }
}
