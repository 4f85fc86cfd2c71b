/*
 * Holds the children of a chart element as typed fields, reads them from an XmlReader and writes
 * them back out. readXml walks the element's children once, building a typed object for each
 * recognised name and dropping the rest, so a repeated child replaces the earlier one. writeXml
 * emits whichever children are set, all under the prefix "c", in one fixed order whatever the
 * input order was. Adder objects create a child only while its slot is empty, and setter objects
 * replace a slot without a check; every adder and setter also returns a fixed identifier string
 * from getDelegateId.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.pptx.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ChartElementData2 extends ElementBase {
	/**
	 * Each field holds one optional child, where null means absent and nothing is written for it;
	 * plotArea is the exception, because writeXml uses it without a null check.
	 */
	private ChartTitle title;
	/**
	 * autoTitleDeleted, plotVisOnly and showDLblsOverMax share the InvertIfNegativeParser type, so
	 * only the slot and the tag name written for it tell them apart.
	 */
	private InvertIfNegativeParser autoTitleDeleted;
	private PieChartTypeElement pivotFmts;
	private View3D view3D;
	private SurfaceElementData floor;
	private SurfaceElementData sideWall;
	private SurfaceElementData backWall;
	private PlotArea2 plotArea;
	private LegendElement legend;
	private InvertIfNegativeParser plotVisOnly;
	private UnsignedIntElement dispBlanksAs;
	private InvertIfNegativeParser showDLblsOverMax;
	private ExtensionListElementData2 extLst;

	@Override
	protected void readXml(XmlReader reader) {
		// The start element's name is kept so the loop can recognise the closing node of this same
		// element by its name.
		String name = reader.getName();
		// Attributes are handled while the reader still stands on the start element, but this
		// class reads none.
		readAttributes(reader);
		// An empty element has no children and no closing node, so looping here would run on into
		// the nodes that follow it.
		if (reader.isEmptyElement()) {
			return;
		}
		// set when the reader already stands on the next node and must not be advanced again
		boolean skipped = false;
		// The loop advances unless the previous step already left the reader on an unread node,
		// and it stops when moveNext fails or at a type 15 node carrying the saved name; for
		// example, after skipElement sets skipped, a reader not at EOF is tested as it stands,
		// while at EOF the condition falls through to moveNext.
		while ((skipped && !reader.isEof() || reader.moveNext())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
			skipped = false;
			// Only type 1 nodes are dispatched, and any other node is passed over by the next
			// moveNext.
			if (reader.getNodeType() == 1) {
				// Case numbers are positions in ELEMENT_NAMES, so reordering that array changes
				// which field each name fills, and any other index goes to default; a repeated
				// child simply overwrites the field.
				switch (ELEMENT_NAMES.getIndex(reader.getName())) {
				case 0:
					// skipped stays false here, so the loop calls moveNext before it tests the
					// next node.
					title = new ChartTitle(reader);
					continue;

				case 1:
					autoTitleDeleted = new InvertIfNegativeParser(reader);
					continue;

				case 2:
					pivotFmts = new PieChartTypeElement(reader);
					// Unlike the other children, this one sets skipped, so the next test uses the
					// reader's current node without moveNext; the loop relies on the
					// PieChartTypeElement constructor leaving the reader past its element.
					skipped = true;
					continue;

				case 3:
					view3D = new View3D(reader);
					continue;

				case 4:
					floor = new SurfaceElementData(reader);
					continue;

				case 5:
					sideWall = new SurfaceElementData(reader);
					continue;

				case 6:
					backWall = new SurfaceElementData(reader);
					continue;

				case 7:
					// A parsed plotArea replaces any PlotArea2 that initChildren made earlier.
					plotArea = new PlotArea2(reader);
					continue;

				case 8:
					legend = new LegendElement(reader);
					continue;

				case 9:
					plotVisOnly = new InvertIfNegativeParser(reader);
					continue;

				case 10:
					dispBlanksAs = new UnsignedIntElement(reader);
					continue;

				case 11:
					showDLblsOverMax = new InvertIfNegativeParser(reader);
					continue;

				case 12:
					extLst = new ExtensionListElementData2(reader);
					continue;

				// Unrecognised children are not stored anywhere, so writeXml will not reproduce
				// them.
				default:
					reader.skipElement();
					skipped = true;
					continue;
				}
			}
		}
	}

	/**
	 * No attributes are read for this element, so any attributes on the input are dropped and
	 * writeXml writes none.
	 */
	private void readAttributes(XmlReader reader) {
	}

	public ChartElementData2(XmlReader reader) {
		readFrom(reader);
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		// The caller chooses the prefix and name of this element, but each child is written with
		// prefix "c" under a fixed tag name, in the order below rather than the input order.
		writer.writeStartElement(prefix, localName, null);
		if (title != null) {
			title.writeXml("c", writer, "title");
		}
		if (autoTitleDeleted != null) {
			autoTitleDeleted.writeXml("c", writer, "autoTitleDeleted");
		}
		if (pivotFmts != null) {
			pivotFmts.writeXml("c", writer, "pivotFmts");
		}
		if (view3D != null) {
			view3D.writeXml("c", writer, "view3D");
		}
		if (floor != null) {
			floor.writeXml("c", writer, "floor");
		}
		if (sideWall != null) {
			sideWall.writeXml("c", writer, "sideWall");
		}
		if (backWall != null) {
			backWall.writeXml("c", writer, "backWall");
		}
		// There is no null check, so plotArea must be non-null when writing; initChildren provides
		// one.
		plotArea.writeXml("c", writer, "plotArea");
		if (legend != null) {
			legend.writeXml("c", writer, "legend");
		}
		if (plotVisOnly != null) {
			plotVisOnly.writeXml("c", writer, "plotVisOnly");
		}
		if (dispBlanksAs != null) {
			dispBlanksAs.writeXml("c", writer, "dispBlanksAs");
		}
		if (showDLblsOverMax != null) {
			showDLblsOverMax.writeXml("c", writer, "showDLblsOverMax");
		}
		if (extLst != null) {
			extLst.writeXml("c", writer, "extLst");
		}
		writer.writeEndElement();
	}

	/**
	 * Hands out the shared adder, which creates the title through addTitle, so a second creation
	 * through it throws.
	 */
	public final ChartTitle.ElementFactory getTitleAdder() {
		return titleAdder;
	}

	/**
	 * getDelegateId returns a fixed identifier string, and the same pattern holds for every adder
	 * and setter below.
	 */
	private ChartTitle.ElementFactory titleAdder = new ChartTitle.ElementFactory() {

		@Override
		public ChartTitle createTitle() {
			return addTitle();
		}

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddTitleInternal()";
		}
	};
	/**
	 * titleSetter overrides only getDelegateId and has no method that stores a title.
	 */
	private ChartTitle.TitleSetter titleSetter = new ChartTitle.TitleSetter() {

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData)";
		}
	};

	/**
	 * Allows one title: when the slot is empty it stores and returns a new empty ChartTitle,
	 * otherwise it throws BaseException and keeps the existing one. readXml assigns the field
	 * directly, so parsed input can still replace it.
	 */
	private ChartTitle addTitle() {
		if (title != null) {
			throw new BaseException("Only one <title> element can be added.");
		} else {
			return title = new ChartTitle();
		}
	}

	/**
	 * The adder and the setter for autoTitleDeleted work on the same field, so an adder call after
	 * the setter has stored a non-null value throws.
	 */
	public final InvertIfNegativeParser.InvertIfNegativeFactory getAutoTitleDeletedAdder() {
		return autoTitleDeletedAdder;
	}

	private InvertIfNegativeParser.InvertIfNegativeFactory autoTitleDeletedAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {

		@Override
		public InvertIfNegativeParser create() {
			return addAutoTitleDeleted();
		}

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddAutoTitleDeletedInternal()";
		}
	};
	/**
	 * Unlike the adder, this setter replaces the slot without a check and may store null, which
	 * makes writeXml omit the element.
	 */
	private InvertIfNegativeParser.InvertIfNegativeSetter autoTitleDeletedSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {

		@Override
		public void apply(InvertIfNegativeParser value) {
			setAutoTitleDeleted(value);
		}

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetAutoTitleDeletedInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
		}
	};

	private InvertIfNegativeParser addAutoTitleDeleted() {
		if (autoTitleDeleted != null) {
			throw new BaseException("Only one <autoTitleDeleted> element can be added.");
		} else {
			return autoTitleDeleted = new InvertIfNegativeParser();
		}
	}

	private void setAutoTitleDeleted(InvertIfNegativeParser autoTitleDeleted) {
		this.autoTitleDeleted = autoTitleDeleted;
	}

	/**
	 * Only the setter is exposed for pivotFmts; pivotFmtsAdder supplies an identifier but no
	 * creating method.
	 */
	public final RootNamespaces.Applier getPivotFmtsSetter() {
		return pivotFmtsSetter;
	}

	private RootNamespaces.Callback pivotFmtsAdder = new RootNamespaces.Callback() {

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddPivotFmtsInternal()";
		}
	};
	private RootNamespaces.Applier pivotFmtsSetter = new RootNamespaces.Applier() {

		@Override
		public void apply(RootNamespaces value) {
			setPivotFmts(value);
		}

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetPivotFmtsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.UnsupportedOuterXmlElementDataParser)";
		}
	};

	/**
	 * The parameter has the broader RootNamespaces type, so a value that is not a
	 * PieChartTypeElement fails the cast with ClassCastException, while null passes and clears the
	 * slot.
	 */
	private void setPivotFmts(RootNamespaces value) {
		pivotFmts = (PieChartTypeElement) value;
	}

	public final View3D.ViewAdder getView3DAdder() {
		return view3DAdder;
	}

	private View3D.ViewAdder view3DAdder = new View3D.ViewAdder() {

		@Override
		public View3D createView() {
			return addView3D();
		}

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddView3DInternal()";
		}
	};
	private View3D.ViewSetter view3DSetter = new View3D.ViewSetter() {

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetView3DInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_View3DElementData)";
		}
	};

	/**
	 * Follows the same one-only rule as addTitle. title, view3D, floor, sideWall, backWall, legend
	 * and dispBlanksAs have setter objects that carry only an identifier, so these fields change
	 * only through readXml or their adders.
	 */
	private View3D addView3D() {
		if (view3D != null) {
			throw new BaseException("Only one <view3D> element can be added.");
		} else {
			return view3D = new View3D();
		}
	}

	public final SurfaceElementData.SurfaceElementAdder getFloorAdder() {
		return floorAdder;
	}

	/**
	 * floorAdder, sideWallAdder and backWallAdder share one adder type but each fills its own
	 * slot, so creating a floor leaves both walls empty.
	 */
	private SurfaceElementData.SurfaceElementAdder floorAdder = new SurfaceElementData.SurfaceElementAdder() {

		@Override
		public SurfaceElementData createElement() {
			return addFloor();
		}

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddFloorInternal()";
		}
	};
	private SurfaceElementData.SurfaceElementSetterBase floorSetter = new SurfaceElementData.SurfaceElementSetterBase() {

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetFloorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData)";
		}
	};

	private SurfaceElementData addFloor() {
		if (floor != null) {
			throw new BaseException("Only one <floor> element can be added.");
		} else {
			return floor = new SurfaceElementData();
		}
	}

	public final SurfaceElementData.SurfaceElementAdder getSideWallAdder() {
		return sideWallAdder;
	}

	private SurfaceElementData.SurfaceElementAdder sideWallAdder = new SurfaceElementData.SurfaceElementAdder() {

		@Override
		public SurfaceElementData createElement() {
			return addSideWall();
		}

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddSideWallInternal()";
		}
	};
	private SurfaceElementData.SurfaceElementSetterBase sideWallSetter = new SurfaceElementData.SurfaceElementSetterBase() {

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetSideWallInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData)";
		}
	};

	private SurfaceElementData addSideWall() {
		if (sideWall != null) {
			throw new BaseException("Only one <sideWall> element can be added.");
		} else {
			return sideWall = new SurfaceElementData();
		}
	}

	public final SurfaceElementData.SurfaceElementAdder getBackWallAdder() {
		return backWallAdder;
	}

	private SurfaceElementData.SurfaceElementAdder backWallAdder = new SurfaceElementData.SurfaceElementAdder() {

		@Override
		public SurfaceElementData createElement() {
			return addBackWall();
		}

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddBackWallInternal()";
		}
	};
	private SurfaceElementData.SurfaceElementSetterBase backWallSetter = new SurfaceElementData.SurfaceElementSetterBase() {

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetBackWallInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceElementData)";
		}
	};

	private SurfaceElementData addBackWall() {
		if (backWall != null) {
			throw new BaseException("Only one <backWall> element can be added.");
		} else {
			return backWall = new SurfaceElementData();
		}
	}

	public final LegendElement.LegendElementFactory getLegendAdder() {
		return legendAdder;
	}

	private LegendElement.LegendElementFactory legendAdder = new LegendElement.LegendElementFactory() {

		@Override
		public LegendElement create() {
			return addLegend();
		}

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddLegendInternal()";
		}
	};
	private LegendElement.LegendElementBase legendSetter = new LegendElement.LegendElementBase() {

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetLegendInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LegendElementData)";
		}
	};

	/**
	 * readXml fills this same field, so once a legend has been parsed from input, adding one
	 * throws.
	 */
	private LegendElement addLegend() {
		if (legend != null) {
			throw new BaseException("Only one <legend> element can be added.");
		} else {
			return legend = new LegendElement();
		}
	}

	public final InvertIfNegativeParser.InvertIfNegativeFactory getPlotVisOnlyAdder() {
		return plotVisOnlyAdder;
	}

	private InvertIfNegativeParser.InvertIfNegativeFactory plotVisOnlyAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {

		@Override
		public InvertIfNegativeParser create() {
			return addPlotVisOnly();
		}

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddPlotVisOnlyInternal()";
		}
	};
	private InvertIfNegativeParser.InvertIfNegativeSetter plotVisOnlySetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {

		@Override
		public void apply(InvertIfNegativeParser value) {
			setPlotVisOnly(value);
		}

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetPlotVisOnlyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
		}
	};

	private InvertIfNegativeParser addPlotVisOnly() {
		if (plotVisOnly != null) {
			throw new BaseException("Only one <plotVisOnly> element can be added.");
		} else {
			return plotVisOnly = new InvertIfNegativeParser();
		}
	}

	/**
	 * setPlotVisOnly and setShowDLblsOverMax, reached through their setter objects, bypass the
	 * one-only rule that the matching adders enforce.
	 */
	private void setPlotVisOnly(InvertIfNegativeParser plotVisOnly) {
		this.plotVisOnly = plotVisOnly;
	}

	public final UnsignedIntElement.UnsignedIntElementFactory getDispBlanksAsAdder() {
		return dispBlanksAsAdder;
	}

	private UnsignedIntElement.UnsignedIntElementFactory dispBlanksAsAdder = new UnsignedIntElement.UnsignedIntElementFactory() {

		@Override
		public UnsignedIntElement create() {
			return addDispBlanksAs();
		}

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddDispBlanksAsInternal()";
		}
	};
	private UnsignedIntElement.UnsignedIntElementBase dispBlanksAsSetter = new UnsignedIntElement.UnsignedIntElementBase() {

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetDispBlanksAsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispBlanksAsElementData)";
		}
	};

	/**
	 * The new UnsignedIntElement starts empty; this class only holds it and writes it under the
	 * tag dispBlanksAs.
	 */
	private UnsignedIntElement addDispBlanksAs() {
		if (dispBlanksAs != null) {
			throw new BaseException("Only one <dispBlanksAs> element can be added.");
		} else {
			return dispBlanksAs = new UnsignedIntElement();
		}
	}

	public final InvertIfNegativeParser.InvertIfNegativeFactory getShowDLblsOverMaxAdder() {
		return showDLblsOverMaxAdder;
	}

	private InvertIfNegativeParser.InvertIfNegativeFactory showDLblsOverMaxAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {

		@Override
		public InvertIfNegativeParser create() {
			return addShowDLblsOverMax();
		}

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddShowDLblsOverMaxInternal()";
		}
	};
	private InvertIfNegativeParser.InvertIfNegativeSetter showDLblsOverMaxSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {

		@Override
		public void apply(InvertIfNegativeParser value) {
			setShowDLblsOverMax(value);
		}

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetShowDLblsOverMaxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
		}
	};

	private InvertIfNegativeParser addShowDLblsOverMax() {
		if (showDLblsOverMax != null) {
			throw new BaseException("Only one <showDLblsOverMax> element can be added.");
		} else {
			return showDLblsOverMax = new InvertIfNegativeParser();
		}
	}

	private void setShowDLblsOverMax(InvertIfNegativeParser showDLblsOverMax) {
		this.showDLblsOverMax = showDLblsOverMax;
	}

	/**
	 * Only the setter is exposed for extLst, and no getter here returns extLstAdder, the path that
	 * goes through addExtLst.
	 */
	public final CameraStateBase.Setter getExtLstSetter() {
		return extLstSetter;
	}

	private CameraStateBase.Creator extLstAdder = new CameraStateBase.Creator() {

		@Override
		public CameraStateBase create() {
			return addExtLst();
		}

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.AddExtLstInternal()";
		}
	};
	private CameraStateBase.Setter extLstSetter = new CameraStateBase.Setter() {

		@Override
		public void apply(CameraStateBase value) {
			setExtLst(value);
		}

		@Override
		public String getDelegateId() {
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
		}
	};

	/**
	 * The new child is stored as ExtensionListElementData2 but returned as CameraStateBase, so
	 * callers see the wider type.
	 */
	private CameraStateBase addExtLst() {
		if (extLst != null) {
			throw new BaseException("Only one <extLst> element can be added.");
		} else {
			return extLst = new ExtensionListElementData2();
		}
	}

	/**
	 * A value that is not an ExtensionListElementData2 fails the cast with ClassCastException, and
	 * null clears the slot.
	 */
	private void setExtLst(CameraStateBase value) {
		extLst = (ExtensionListElementData2) value;
	}

	@Override
	protected void initAttributes() {
	}

	/**
	 * plotArea is the only child created up front, which matches writeXml writing it
	 * unconditionally; every other slot starts out null.
	 */
	@Override
	protected void initChildren() {
		plotArea = new PlotArea2();
	}

	@Override
	protected void initDelegates() {
	}

	/**
	 * Instead of reading, this constructor starts from resetState, and of this class's init hooks
	 * only initChildren does anything, creating a fresh PlotArea2.
	 */
	public ChartElementData2() {
		resetState();
	}

	/**
	 * The getters return the stored objects themselves, so changes made through them appear in the
	 * next writeXml.
	 */
	public final ChartTitle getTitle() {
		return title;
	}

	public final InvertIfNegativeParser getAutoTitleDeleted() {
		return autoTitleDeleted;
	}

	public final PieChartTypeElement getPivotFmts() {
		return pivotFmts;
	}

	public final View3D getView3D() {
		return view3D;
	}

	public final SurfaceElementData getFloor() {
		return floor;
	}

	public final SurfaceElementData getSideWall() {
		return sideWall;
	}

	public final SurfaceElementData getBackWall() {
		return backWall;
	}

	public final PlotArea2 getPlotArea() {
		return plotArea;
	}

	public final LegendElement getLegend() {
		return legend;
	}

	public final InvertIfNegativeParser getPlotVisOnly() {
		return plotVisOnly;
	}

	public final UnsignedIntElement getDispBlanksAs() {
		return dispBlanksAs;
	}

	public final InvertIfNegativeParser getShowDLblsOverMax() {
		return showDLblsOverMax;
	}

	/**
	 * getExtLst returns the field under the wider CameraStateBase type.
	 */
	public final CameraStateBase getExtLst() {
		return extLst;
	}

	/**
	 * Each name's position is the case number readXml switches on, and writeXml repeats the same
	 * sequence by hand, so adding or moving a name means updating both places.
	 */
	private static final NameTable ELEMENT_NAMES = new NameTable(new String[] {
			"title", "autoTitleDeleted", "pivotFmts", "view3D", "floor", "sideWall", "backWall", "plotArea", "legend",
			"plotVisOnly", "dispBlanksAs", "showDLblsOverMax", "extLst"
	});

}
