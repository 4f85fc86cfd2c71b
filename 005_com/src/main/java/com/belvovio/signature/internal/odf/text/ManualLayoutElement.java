/*
 * Holds the optional children of one XML element: a layout target, four mode factors, four numeric
 * values named x, y, w and h, and an extension list. Reading walks the child elements of the
 * current element, builds each known child straight from the reader and skips subtrees it does not
 * know. Writing emits the children that are present, in a fixed order under prefix "c", and leaves
 * out null ones. Code that builds the element by hand goes through delegate objects created in
 * initDelegates. Their add methods refuse a second copy of a child, and their set methods replace
 * a child without checks.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.bundled.office.presentation.serialization.util.NameTable;
import com.belvovio.signature.internal.bundled.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.bundled.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.bundled.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.bundled.office.presentation.ms.System.Xml.XmlWriter;

public class ManualLayoutElement extends ShapeElementBase
{
	/**
	 * Each child field stays null until the matching element is read, added or set, and writeXml
	 * leaves out any child that is null.
	 */
	private Position layoutTarget;
	private Factor xMode;
	private Factor yMode;
	private Factor wMode;
	private Factor hMode;
	private DoubleElement x;
	private DoubleElement y;
	private DoubleElement w;
	private DoubleElement h;
	private ExtensionListElementData2 extLst;

	/**
	 * Delegate pairs, one per child, filled in by initDelegates. Factories route to the private
	 * add methods, and handlers with an invoke override route to the private set methods.
	 */
	private Position.PositionFactory layoutTargetFactory;
	private Position.PositionBase layoutTargetSetter;

	private Factor.FactorBase xModeFactory;
	private Factor.FactorHandler xModeSetter;

	private Factor.FactorBase yModeFactory;
	private Factor.FactorHandler yModeSetter;

	private Factor.FactorBase wModeFactory;
	private Factor.FactorHandler wModeSetter;

	private Factor.FactorBase hModeFactory;
	private Factor.FactorHandler hModeSetter;

	private DoubleElement.DoubleElementFactory xAdder;
	private DoubleElement.DoubleElementBase xSetter;

	private DoubleElement.DoubleElementFactory yAdder;
	private DoubleElement.DoubleElementBase ySetter;

	private DoubleElement.DoubleElementFactory wAdder;
	private DoubleElement.DoubleElementBase wSetter;

	private DoubleElement.DoubleElementFactory hAdder;
	private DoubleElement.DoubleElementBase hSetter;

	private ExtensionListBase.Creator extLstCreator;
	private ExtensionListBase.Setter extLstSetter;

	/**
	 * readXml looks up child element names here, and the case numbers in its switch are positions
	 * in this list, so the order here and the cases must change together.
	 */
	private static final NameTable ATTRIBUTE_NAMES = new NameTable("layoutTarget", "xMode", "yMode", "wMode", "hMode", "x", "y", "w", "h", "extLst");

	@Override
	protected void readXml(XmlReader reader)
	{
		// Keeps this element's own local name so the loop below stops only at its matching end
		// tag, not at a child's end tag that has another name.
		String oldNs = reader.getLocalName();
		readHeader(reader);
		// A self-closing element has no children and no end tag, so reading on would walk into the
		// parent's content.
		if (reader.isEmptyElement()) return;
		// Set when reader.skip() has already moved past an unknown child, so the loop does not
		// call read() again and pass over the node it landed on.
		boolean deep = false;
		// after a skipped subtree the reader already stands on the next node;
		// node type 15 is an end element, 1 is an element
		while ((deep && !reader.isEof() || reader.read())
		&& (reader.getNodeType() != 15
		|| !StringUtils.equalsNullSafe(reader.getLocalName(), oldNs)))
		{
			// Cleared on each pass so that a skip holds back only the one read that follows it.
			deep = false;
			// Only element nodes are dispatched, and text, whitespace and child end tags fall
			// through to the next read.
			if (reader.getNodeType() == 1)
			{
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
				case 0:
					{
						// Each child constructor reads its own content from the reader. A repeated
						// child element replaces the earlier one here, unlike the add methods,
						// which throw.
						layoutTarget = new Position(reader);
						break;
					}
				case 1:
					{
						xMode = new Factor(reader);
						break;
					}
				case 2:
					{
						yMode = new Factor(reader);
						break;
					}
				case 3:
					{
						wMode = new Factor(reader);
						break;
					}
				case 4:
					{
						hMode = new Factor(reader);
						break;
					}
				case 5:
					{
						x = new DoubleElement(reader);
						break;
					}
				case 6:
					{
						y = new DoubleElement(reader);
						break;
					}
				case 7:
					{
						w = new DoubleElement(reader);
						break;
					}
				case 8:
					{
						h = new DoubleElement(reader);
						break;
					}
				case 9:
					{
						extLst = new ExtensionListElementData2(reader);
						break;
					}
				default:
					{
						// Example: with <a/><b/> where a is unknown, skip() leaves the reader on
						// <b>, and deep makes the loop test <b> directly instead of reading past
						// it.
						deep = true;
						reader.skip();
						break;
					}
				}
			}
		}
	}

	/**
	 * This element takes no attributes, so nothing is read and the reader stays on the element for
	 * the isEmptyElement check.
	 */
	private void readHeader(XmlReader reader)
	{
	}

	/**
	 * Builds the instance from XML by handing the reader to readFrom of the base class.
	 */
	public ManualLayoutElement(XmlReader reader)
	{
		readFrom(reader);
	}

	/**
	 * Builds an instance in code through resetState, and children are then supplied through the
	 * delegates.
	 */
	public ManualLayoutElement()
	{
		resetState();
	}

	/**
	 * No child has a default value, so an element built in code writes no children until some are
	 * added or set.
	 */
	@Override
	protected void initDefaults()
	{
	}

	/**
	 * Creates an add and a set delegate for every child. Each getDelegateId returns a fixed
	 * identifier string, and the create or invoke overrides forward to this instance's private add
	 * and set methods.
	 */
	@Override
	protected void initDelegates()
	{
		layoutTargetFactory = new Position.PositionFactory()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.AddLayoutTargetInternal()";
			}

			// create() goes through addLayoutTarget, so a second call on the same element throws.
			@Override
			public final Position create()
			{
				return addLayoutTarget();
			}
		};
		layoutTargetSetter = new Position.PositionBase()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.SetLayoutTargetInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutTargetElementData)";
			}
		};

		xModeFactory = new Factor.FactorBase()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.AddXModeInternal()";
			}
		};
		xModeSetter = new Factor.FactorHandler()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.SetXModeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutModeElementData)";
			}

			// Replaces the x mode without a duplicate check, and passing null removes it from the
			// output.
			@Override
			public final void invoke(Factor value)
			{
				setXMode(value);
			}
		};

		yModeFactory = new Factor.FactorBase()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.AddYModeInternal()";
			}
		};
		yModeSetter = new Factor.FactorHandler()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.SetYModeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutModeElementData)";
			}

			@Override
			public final void invoke(Factor value)
			{
				setYMode(value);
			}
		};

		wModeFactory = new Factor.FactorBase()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.AddWModeInternal()";
			}
		};
		wModeSetter = new Factor.FactorHandler()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.SetWModeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutModeElementData)";
			}

			@Override
			public final void invoke(Factor value)
			{
				setWMode(value);
			}
		};

		hModeFactory = new Factor.FactorBase()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.AddHModeInternal()";
			}
		};
		hModeSetter = new Factor.FactorHandler()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.SetHModeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutModeElementData)";
			}

			@Override
			public final void invoke(Factor value)
			{
				setHMode(value);
			}
		};

		xAdder = new DoubleElement.DoubleElementFactory()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.AddXInternal()";
			}

			@Override
			public final DoubleElement create()
			{
				return addX();
			}
		};
		xSetter = new DoubleElement.DoubleElementBase()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.SetXInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
			}
		};

		yAdder = new DoubleElement.DoubleElementFactory()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.AddYInternal()";
			}

			@Override
			public final DoubleElement create()
			{
				return addY();
			}
		};
		ySetter = new DoubleElement.DoubleElementBase()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.SetYInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
			}
		};

		wAdder = new DoubleElement.DoubleElementFactory()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.AddWInternal()";
			}

			@Override
			public final DoubleElement create()
			{
				return addW();
			}
		};
		wSetter = new DoubleElement.DoubleElementBase()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.SetWInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
			}
		};

		hAdder = new DoubleElement.DoubleElementFactory()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.AddHInternal()";
			}

			@Override
			public final DoubleElement create()
			{
				return addH();
			}
		};
		hSetter = new DoubleElement.DoubleElementBase()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.SetHInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
			}
		};

		extLstCreator = new ExtensionListBase.Creator()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.AddExtLstInternal()";
			}

			@Override
			public final ExtensionListBase create()
			{
				return addExtLst();
			}
		};
		extLstSetter = new ExtensionListBase.Setter()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ManualLayoutElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public final void invoke(ExtensionListBase value)
			{
				setExtLst(value);
			}
		};
	}

	@Override
	protected void finishInit()
	{
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String name)
	{
		// Children are always written with prefix "c", whatever prefix this element was given, and
		// the order of the lines below is the order of the written children.
		writer.writeStartElement(prefix, name, null);
		if (layoutTarget != null) layoutTarget.writeXml("c", writer, "layoutTarget");
		if (xMode != null) xMode.writeXml("c", writer, "xMode");
		if (yMode != null) yMode.writeXml("c", writer, "yMode");
		if (wMode != null) wMode.writeXml("c", writer, "wMode");
		if (hMode != null) hMode.writeXml("c", writer, "hMode");
		if (x != null) x.writeXml("c", writer, "x");
		if (y != null) y.writeXml("c", writer, "y");
		if (w != null) w.writeXml("c", writer, "w");
		if (h != null) h.writeXml("c", writer, "h");
		if (extLst != null) extLst.writeXml("c", writer, "extLst");
		writer.writeEndElement();
	}

	/**
	 * A caller takes this factory and calls create() to get a new empty layout target that is
	 * already attached to this element.
	 */
	public final Position.PositionFactory getLayoutTargetFactory()
	{
		return layoutTargetFactory;
	}

	/**
	 * Throws BaseException when a target already exists, whether it came from XML or from an
	 * earlier add. Otherwise it stores a new empty Position and returns it for the caller to fill.
	 */
	private Position addLayoutTarget()
	{
		if (layoutTarget != null)
			throw new BaseException("Only one <layoutTarget> element can be added.");
		layoutTarget = new Position();
		return layoutTarget;
	}

	/**
	 * The handler's invoke stores the given Factor through setXMode, and the getters for the y, w
	 * and h mode setters work the same way for their fields.
	 */
	public final Factor.FactorHandler getXModeSetter()
	{
		return xModeSetter;
	}

	private void setXMode(Factor value)
	{
		xMode = value;
	}

	public final Factor.FactorHandler getYModeSetter()
	{
		return yModeSetter;
	}

	private void setYMode(Factor value)
	{
		yMode = value;
	}

	public final Factor.FactorHandler getWModeSetter()
	{
		return wModeSetter;
	}

	private void setWMode(Factor value)
	{
		wMode = value;
	}

	public final Factor.FactorHandler getHModeSetter()
	{
		return hModeSetter;
	}

	private void setHMode(Factor value)
	{
		hMode = value;
	}

	/**
	 * create() on this factory calls addX, which fails once x is set, and the y, w and h adders
	 * follow the same rule.
	 */
	public final DoubleElement.DoubleElementFactory getXAdder()
	{
		return xAdder;
	}

	/**
	 * Example: a first create() stores and returns a new DoubleElement, and a second one throws
	 * BaseException with the <x> message.
	 */
	private DoubleElement addX()
	{
		if (x != null)
			throw new BaseException("Only one <x> element can be added.");
		x = new DoubleElement();
		return x;
	}

	public final DoubleElement.DoubleElementFactory getYAdder()
	{
		return yAdder;
	}

	private DoubleElement addY()
	{
		if (y != null)
			throw new BaseException("Only one <y> element can be added.");
		y = new DoubleElement();
		return y;
	}

	public final DoubleElement.DoubleElementFactory getWAdder()
	{
		return wAdder;
	}

	private DoubleElement addW()
	{
		if (w != null)
			throw new BaseException("Only one <w> element can be added.");
		w = new DoubleElement();
		return w;
	}

	public final DoubleElement.DoubleElementFactory getHAdder()
	{
		return hAdder;
	}

	private DoubleElement addH()
	{
		if (h != null)
			throw new BaseException("Only one <h> element can be added.");
		h = new DoubleElement();
		return h;
	}

	/**
	 * Exposes the extension list setter, whose invoke calls setExtLst.
	 */
	public final ExtensionListBase.Setter getExtLstSetter()
	{
		return extLstSetter;
	}

	/**
	 * Follows the same one-time rule as addX, storing a new ExtensionListElementData2.
	 */
	private ExtensionListBase addExtLst()
	{
		if (extLst != null)
			throw new BaseException("Only one <extLst> element can be added.");
		extLst = new ExtensionListElementData2();
		return extLst;
	}

	/**
	 * The cast means only an ExtensionListElementData2 can be stored. Another ExtensionListBase
	 * subtype raises ClassCastException, while null passes the cast and clears the list.
	 */
	private void setExtLst(ExtensionListBase value)
	{
		extLst = (ExtensionListElementData2) value;
	}

	/**
	 * The getters return the stored child objects themselves, so changes made to them show up in
	 * later writeXml output.
	 */
	public final Position getLayoutTarget()
	{
		return layoutTarget;
	}

	public final Factor getXMode()
	{
		return xMode;
	}

	public final Factor getYMode()
	{
		return yMode;
	}

	public final Factor getWMode()
	{
		return wMode;
	}

	public final Factor getHMode()
	{
		return hMode;
	}

	public final DoubleElement getX()
	{
		return x;
	}

	public final DoubleElement getY()
	{
		return y;
	}

	public final DoubleElement getW()
	{
		return w;
	}

	public final DoubleElement getH()
	{
		return h;
	}

	/**
	 * Returned as the base type, although the field holds an ExtensionListElementData2.
	 */
	public final ExtensionListBase getExtLst()
	{
		return extLst;
	}

	/**
	 * Delegate types whose implementations supply a ManualLayoutElement, and ManualLayoutBuilder
	 * declares no method of its own.
	 */
	public abstract static class ManualLayoutFactory extends Delegate {
		public abstract ManualLayoutElement createManualLayout();
	}

	public abstract static class ManualLayoutBuilder extends Delegate {
	}
}
