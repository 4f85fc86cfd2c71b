/*
 * Reads, builds and writes one chart axis XML element and its child elements. readXml walks the
 * children of the current element and looks up each child's name in elementNames. The matching
 * index constant selects the type that parses that child, and the result is stored in that child's
 * field. Outside code can instead build an axis through the add and set delegates made in
 * initDelegates. Each add delegate creates one empty child, and only once. writeXml emits whatever
 * the fields hold in a fixed order. axId, scaling, axPos and crossAx are written without a null
 * check, so initRequiredElements or reading must supply them first.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.collections.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/**
 * Holds one axis as nineteen possible children stored in eighteen fields, one field per child
 * kind. The exception is crosses and crossesAt, which share crossingElement, so an axis carries at
 * most one of the two.
 */
public class ChartAxisSerializer extends DiagramElementFactory {

	/**
	 * Required child axId. initRequiredElements creates it empty, and writeXml always writes it.
	 */
	private LongValue axIdElement;
	private ScalingElementParser scalingElement;
	private InvertIfNegativeParser deleteElement;
	private IntValue axPosElement;
	private ChartLinesElementData majorGridlinesElement;
	private ChartLinesElementData minorGridlinesElement;
	private ChartTitle titleElement;
	private NumFormat numFmtElement;
	private AxisCrosses majorTickMarkElement;
	private AxisCrosses minorTickMarkElement;
	private TickLabelPosition tickLblPosElement;
	private ShapeProperties2 spPrElement;
	private TextBody txPrElement;
	private LongValue crossAxElement;
	/**
	 * Holds either a crosses or a crossesAt child. The wrapper's name records which one, and the
	 * value type follows that name: IntValueElement6 for crosses, DoubleElement for crossesAt.
	 */
	private ElementWrapper crossingElement;
	private ClassValue tickLblSkipElement;
	private ClassValue tickMarkSkipElement;
	private ExtensionListElementData2 extLstElement;
	/**
	 * Factory and setter delegates, one pair for most optional children. initDelegates fills them,
	 * and the public get*Factory methods and getExtLstSetter hand them out, so outside code can
	 * create or attach a child without touching the fields.
	 */
	private InvertIfNegativeParser.InvertIfNegativeFactory addDeleteDelegate;
	private InvertIfNegativeParser.InvertIfNegativeSetter setDeleteDelegate;
	private ChartLinesElementData.ElementFactory addMajorGridlinesDelegate;
	private ChartLinesElementData.ChildReader setMajorGridlinesDelegate;
	private ChartLinesElementData.ElementFactory addMinorGridlinesDelegate;
	private ChartLinesElementData.ChildReader setMinorGridlinesDelegate;
	private ChartTitle.ElementFactory addTitleDelegate;
	private ChartTitle.ElementBase setTitleDelegate;
	private NumFormat.NumFormatFactory addNumFmtDelegate;
	private NumFormat.NumFormatHandler setNumFmtDelegate;
	private AxisCrosses.ElementFactory addMajorTickMarkDelegate;
	private AxisCrosses.ElementBase setMajorTickMarkDelegate;
	private AxisCrosses.ElementFactory addMinorTickMarkDelegate;
	private AxisCrosses.ElementBase setMinorTickMarkDelegate;
	private TickLabelPosition.ElementFactory addTickLblPosDelegate;
	private TickLabelPosition.ElementBase setTickLblPosDelegate;
	private ShapeProperties2.ShapePropertiesFactory addSpPrDelegate;
	private ShapeProperties2.ShapePropertiesSetter setSpPrDelegate;
	private TextBody.Creator addTxPrDelegate;
	private TextBody.Handler setTxPrDelegate;
	private ElementWrapper.ElementFactory addCrossingDelegate;
	private ClassValue.Factory addTickLblSkipDelegate;
	private ClassValue.Builder setTickLblSkipDelegate;
	private ClassValue.Factory addTickMarkSkipDelegate;
	private ClassValue.Builder setTickMarkSkipDelegate;
	private ExtensionListBase.Creator addExtLstDelegate;
	private ExtensionListBase.Setter setExtLstDelegate;

	/**
	 * Reads the element the reader is on: attributes first, then, unless it is self-closing, each
	 * child node until the matching end tag. A recognised child replaces whatever its field held,
	 * so a repeated child keeps only its last occurrence. A crossesAt after a crosses, or the
	 * reverse, overwrites crossingElement. An unknown child is skipped whole.
	 */
	@Override
	protected void readXml(XmlReader reader) {
		// Kept so the loop stops at this element's own end tag rather than at the end tag of a
		// child.
		String elementName = reader.getName();
		readAttributes(reader);
		// A self-closing tag has no children and no end tag, so nothing more is read and the
		// fields keep their current values.
		if (!reader.isEmptyElement()) {
			boolean isRead = false;
			// isRead is true only just after skipElement, which leaves the reader already on the
			// next node. Calling readNext then would drop that node, so the node is examined as is
			// unless the input has ended. When readNext returns false the loop ends and the method
			// returns without having seen the end tag.
			while ((isRead && !reader.isEof() || reader.readNext())) {
				isRead = false;
				switch (reader.getNodeType()) {
				case 1: // element start
					// The name table gives the child's position in elementNames, and the *Idx
					// constants mirror those positions. For example, a child named numFmt yields 7
					// and is parsed as a NumFormat; a child named crossAx yields 13 and becomes a
					// LongValue.
					switch (elementNames.indexOf(reader.getName())) {
					case AxIdIdx:
						axIdElement = new LongValue(reader);
						break;
					case ScalingIdx:
						scalingElement = new ScalingElementParser(reader);
						break;
					case DeleteIdx:
						deleteElement = new InvertIfNegativeParser(reader);
						break;
					case AxPosIdx:
						axPosElement = new IntValue(reader);
						break;
					case MajorGridlinesIdx:
						majorGridlinesElement = new ChartLinesElementData(reader);
						break;
					case MinorGridlinesIdx:
						minorGridlinesElement = new ChartLinesElementData(reader);
						break;
					case TitleIdx:
						titleElement = new ChartTitle(reader);
						break;
					case NumFmtIdx:
						numFmtElement = new NumFormat(reader);
						break;
					case MajorTickMarkIdx:
						majorTickMarkElement = new AxisCrosses(reader);
						break;
					case MinorTickMarkIdx:
						minorTickMarkElement = new AxisCrosses(reader);
						break;
					case TickLblPosIdx:
						tickLblPosElement = new TickLabelPosition(reader);
						break;
					case SpPrIdx:
						spPrElement = new ShapeProperties2(reader);
						break;
					case TxPrIdx:
						txPrElement = new TextBody(reader);
						break;
					case CrossAxIdx:
						crossAxElement = new LongValue(reader);
						break;
					case CrossesIdx:
						// crosses and crossesAt fill the same field. The wrapper keeps the literal
						// name so that writeXml can later pick the right cast and tag.
						crossingElement = new ElementWrapper("crosses", new IntValueElement6(reader));
						break;
					case CrossesAtIdx:
						crossingElement = new ElementWrapper("crossesAt", new DoubleElement(reader));
						break;
					case TickLblSkipIdx:
						tickLblSkipElement = new ClassValue(reader);
						break;
					case TickMarkSkipIdx:
						tickMarkSkipElement = new ClassValue(reader);
						break;
					case ExtLstIdx:
						extLstElement = new ExtensionListElementData2(reader);
						break;
					default:
						// Unrecognised child: its subtree is passed over, and the flag stops the
						// next loop test from calling readNext and skipping the sibling that
						// follows.
						reader.skipElement();
						isRead = true;
					}
					break;
				case 15: { // element end
					String endElementName = reader.getName();
					// Only an end tag carrying the opening name ends the read. Any other end tag
					// falls through the switch, and the loop keeps reading.
					if (StringExtensions.equalsNullSafe(endElementName, elementName)) {
						return;
					}
				}
				}
			}
		}
	}

	/**
	 * Reads nothing and leaves the reader where it is, since this element takes no attributes
	 * here.
	 */
	private void readAttributes(XmlReader reader) {
	}

	/**
	 * Indices into elementNames. Each must equal its name's position in that table, because
	 * readXml, writeXml and addCrossingElement all switch on indexOf results. Inserting or
	 * reordering a name in the table without renumbering these sends children to the wrong parser.
	 */
	private final static int AxIdIdx = 0;
	private final static int ScalingIdx = 1;
	private final static int DeleteIdx = 2;
	private final static int AxPosIdx = 3;
	private final static int MajorGridlinesIdx = 4;
	private final static int MinorGridlinesIdx = 5;
	private final static int TitleIdx = 6;
	private final static int NumFmtIdx = 7;
	private final static int MajorTickMarkIdx = 8;
	private final static int MinorTickMarkIdx = 9;
	private final static int TickLblPosIdx = 10;
	private final static int SpPrIdx = 11;
	private final static int TxPrIdx = 12;
	private final static int CrossAxIdx = 13;
	private final static int CrossesIdx = 14;
	private final static int CrossesAtIdx = 15;
	private final static int TickLblSkipIdx = 16;
	private final static int TickMarkSkipIdx = 17;
	private final static int ExtLstIdx = 18;

	/**
	 * Fills the fields by handing the reader to the inherited readFrom.
	 */
	public ChartAxisSerializer(XmlReader reader) {
		readFrom(reader);
	}

	/**
	 * Starts an axis built in code through the inherited resetState rather than from XML.
	 */
	public ChartAxisSerializer() {
		resetState();
	}

	/**
	 * Nothing to set, as the axis element has no attributes.
	 */
	@Override
	protected void initAttributes() {
	}

	/**
	 * Builds the delegates. Each add delegate forwards to the matching private add*Element method,
	 * so it is bound by that method's once-only rule. Each set delegate that defines apply
	 * forwards to the matching set*Element method, which replaces the child without a check.
	 * getDelegateId returns a fixed string naming the operation.
	 */
	@Override
	protected void initDelegates() {
		addDeleteDelegate = new InvertIfNegativeParser.InvertIfNegativeFactory() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddDeleteInternal()";
			}

			@Override
			public InvertIfNegativeParser create() {
				return addDeleteElement();
			}

		};
		setDeleteDelegate = new InvertIfNegativeParser.InvertIfNegativeSetter() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetDeleteInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(InvertIfNegativeParser element) {
				setDeleteElement(element);
			}

		};
		addMajorGridlinesDelegate = new ChartLinesElementData.ElementFactory() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddMajorGridlinesInternal()";
			}

			@Override
			public ChartLinesElementData createElement() {
				return addMajorGridlinesElement();
			}

		};
		setMajorGridlinesDelegate = new ChartLinesElementData.ChildReader() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetMajorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
			}

		};
		addMinorGridlinesDelegate = new ChartLinesElementData.ElementFactory() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddMinorGridlinesInternal()";
			}

			@Override
			public ChartLinesElementData createElement() {
				return addMinorGridlinesElement();
			}

		};
		setMinorGridlinesDelegate = new ChartLinesElementData.ChildReader() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetMinorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_ChartLinesElementData)";
			}

		};
		addTitleDelegate = new ChartTitle.ElementFactory() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddTitleInternal()";
			}

			@Override
			public ChartTitle createTitle() {
				return addTitleElement();
			}

		};
		setTitleDelegate = new ChartTitle.ElementBase() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TitleElementData)";
			}

		};
		addNumFmtDelegate = new NumFormat.NumFormatFactory() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddNumFmtInternal()";
			}

			@Override
			public NumFormat create() {
				return addNumFmtElement();
			}

		};
		setNumFmtDelegate = new NumFormat.NumFormatHandler() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumFmtElementData)";
			}

			@Override
			public void apply(NumFormat numFmt) {
				setNumFmtElement(numFmt);
			}

		};
		addMajorTickMarkDelegate = new AxisCrosses.ElementFactory() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddMajorTickMarkInternal()";
			}

			@Override
			public AxisCrosses createElement() {
				return addMajorTickMarkElement();
			}

		};
		setMajorTickMarkDelegate = new AxisCrosses.ElementBase() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetMajorTickMarkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickMarkElementData)";
			}

		};
		addMinorTickMarkDelegate = new AxisCrosses.ElementFactory() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddMinorTickMarkInternal()";
			}

			@Override
			public AxisCrosses createElement() {
				return addMinorTickMarkElement();
			}

		};
		setMinorTickMarkDelegate = new AxisCrosses.ElementBase() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetMinorTickMarkInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickMarkElementData)";
			}

		};
		addTickLblPosDelegate = new TickLabelPosition.ElementFactory() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddTickLblPosInternal()";
			}

			@Override
			public TickLabelPosition createElement() {
				return addTickLblPosElement();
			}

		};
		setTickLblPosDelegate = new TickLabelPosition.ElementBase() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetTickLblPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TickLblPosElementData)";
			}

		};
		addSpPrDelegate = new ShapeProperties2.ShapePropertiesFactory() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddSpPrInternal()";
			}

			@Override
			public ShapeProperties2 create() {
				return addShapePropertiesElement();
			}

		};
		setSpPrDelegate = new ShapeProperties2.ShapePropertiesSetter() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}

			@Override
			public void apply(ShapeProperties2 shapeProps) {
				setShapePropertiesElement(shapeProps);
			}

		};
		addTxPrDelegate = new TextBody.Creator() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddTxPrInternal()";
			}

			@Override
			public TextBody create() {
				return addTextBodyElement();
			}

		};
		setTxPrDelegate = new TextBody.Handler() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
			}

			@Override
			public void apply(TextBody textBody) {
				setTextBodyElement(textBody);
			}

		};
		// Unlike the other factories, this one takes the child name, because addCrossingElement
		// needs it to choose between crosses and crossesAt.
		addCrossingDelegate = new ElementWrapper.ElementFactory() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddCrossingInternal(System.String)";
			}

			@Override
			public ElementWrapper createCrossing(String s) {
				return addCrossingElement(s);
			}

		};
		addTickLblSkipDelegate = new ClassValue.Factory() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddTickLblSkipInternal()";
			}

			@Override
			public ClassValue createElement() {
				return addTickLblSkipElement();
			}

		};
		setTickLblSkipDelegate = new ClassValue.Builder() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetTickLblSkipInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SkipElementData)";
			}

		};
		addTickMarkSkipDelegate = new ClassValue.Factory() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddTickMarkSkipInternal()";
			}

			@Override
			public ClassValue createElement() {
				return addTickMarkSkipElement();
			}

		};
		setTickMarkSkipDelegate = new ClassValue.Builder() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetTickMarkSkipInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SkipElementData)";
			}

		};
		addExtLstDelegate = new ExtensionListBase.Creator() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.AddExtLstInternal()";
			}

			@Override
			public ExtensionListBase create() {
				return addExtLstElement();
			}

		};
		setExtLstDelegate = new ExtensionListBase.Setter() {

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerAxElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionListBase extLst) {
				setExtLstElement(extLst);
			}

		};
	}

	/**
	 * Creates axId, scaling, axPos and crossAx, the four children writeXml emits with no null
	 * guard. All other child fields are left as they are here.
	 */
	@Override
	protected void initRequiredElements() {
		axIdElement = new LongValue();
		scalingElement = new ScalingElementParser();
		axPosElement = new IntValue();
		crossAxElement = new LongValue();
	}

	/**
	 * Writes the start tag with the caller's prefix and name, then the children under prefix c in
	 * a fixed sequence, then the end tag. Optional children are written only when non-null, so an
	 * absent one leaves no tag. The sequence of calls here is the sequence in the output.
	 */
	@Override
	public void writeXml(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		// axId, scaling, axPos and crossAx are written unconditionally, so they must be non-null
		// before this method runs.
		axIdElement.writeXml("c", writer, "axId");
		scalingElement.writeXml("c", writer, "scaling");
		if (deleteElement != null) {
			deleteElement.writeXml("c", writer, "delete");
		}
		axPosElement.writeXml("c", writer, "axPos");
		if (majorGridlinesElement != null) {
			majorGridlinesElement.writeXml("c", writer, "majorGridlines");
		}
		if (minorGridlinesElement != null) {
			minorGridlinesElement.writeXml("c", writer, "minorGridlines");
		}
		if (titleElement != null) {
			titleElement.writeXml("c", writer, "title");
		}
		if (numFmtElement != null) {
			numFmtElement.writeXml("c", writer, "numFmt");
		}
		if (majorTickMarkElement != null) {
			majorTickMarkElement.writeXml("c", writer, "majorTickMark");
		}
		if (minorTickMarkElement != null) {
			minorTickMarkElement.writeXml("c", writer, "minorTickMark");
		}
		if (tickLblPosElement != null) {
			tickLblPosElement.writeXml("c", writer, "tickLblPos");
		}
		if (spPrElement != null) {
			spPrElement.writeXml("c", writer, "spPr");
		}
		if (txPrElement != null) {
			txPrElement.writeXml("c", writer, "txPr");
		}
		crossAxElement.writeXml("c", writer, "crossAx");
		if (crossingElement != null) {
			// Chooses the write by the wrapper's name. crosses gives index 14 and an
			// IntValueElement6 cast; crossesAt gives 15 and a DoubleElement cast; any other name
			// matches no case and writes nothing. The tag uses the stored name, so it matches what
			// was read or added.
			switch (elementNames.indexOf(crossingElement.getName())) {
			case CrossesIdx:
				((IntValueElement6) crossingElement.getValue()).writeXml("c", writer, crossingElement.getName());
				break;
			case CrossesAtIdx:
				((DoubleElement) crossingElement.getValue()).writeXml("c", writer, crossingElement.getName());
				break;
			}
		}
		if (tickLblSkipElement != null) {
			tickLblSkipElement.writeXml("c", writer, "tickLblSkip");
		}
		if (tickMarkSkipElement != null) {
			tickMarkSkipElement.writeXml("c", writer, "tickMarkSkip");
		}
		if (extLstElement != null) {
			extLstElement.writeXml("c", writer, "extLst");
		}
		writer.writeEndElement();
	}

	/**
	 * Hands out the factory that creates the delete child through addDeleteElement.
	 */
	@Override
	public InvertIfNegativeParser.InvertIfNegativeFactory getLineFactory() {
		return addDeleteDelegate;
	}

	/**
	 * Creates an empty delete child only when none exists; otherwise it throws BaseException and
	 * keeps the existing one. Every add*Element method below applies the same rule to its own
	 * child.
	 */
	private InvertIfNegativeParser addDeleteElement() {
		if (deleteElement != null) {
			throw new BaseException("Only one <delete> element can be added.");
		}
		deleteElement = new InvertIfNegativeParser();
		return deleteElement;
	}

	/**
	 * Replaces the delete child with no once-only check. Passing null clears it, and writeXml then
	 * omits the delete tag.
	 */
	private void setDeleteElement(InvertIfNegativeParser deleteElement) {
		this.deleteElement = deleteElement;
	}

	/**
	 * Returns the factory for the majorGridlines child.
	 */
	@Override
	public ChartLinesElementData.ElementFactory getTextBodyFactory() {
		return addMajorGridlinesDelegate;
	}

	private ChartLinesElementData addMajorGridlinesElement() {
		if (majorGridlinesElement != null) {
			throw new BaseException("Only one <majorGridlines> element can be added.");
		}
		majorGridlinesElement = new ChartLinesElementData();
		return majorGridlinesElement;
	}

	/**
	 * Returns the factory for the minorGridlines child.
	 */
	@Override
	public ChartLinesElementData.ElementFactory getTextStyleFactory() {
		return addMinorGridlinesDelegate;
	}

	private ChartLinesElementData addMinorGridlinesElement() {
		if (minorGridlinesElement != null) {
			throw new BaseException("Only one <minorGridlines> element can be added.");
		}
		minorGridlinesElement = new ChartLinesElementData();
		return minorGridlinesElement;
	}

	/**
	 * Returns the factory for the title child.
	 */
	@Override
	public ChartTitle.ElementFactory getParagraphPropsFactory() {
		return addTitleDelegate;
	}

	private ChartTitle addTitleElement() {
		if (titleElement != null) {
			throw new BaseException("Only one <title> element can be added.");
		}
		titleElement = new ChartTitle();
		return titleElement;
	}

	/**
	 * Returns the factory for the numFmt child.
	 */
	@Override
	public NumFormat.NumFormatFactory getRunPropsFactory() {
		return addNumFmtDelegate;
	}

	private NumFormat addNumFmtElement() {
		if (numFmtElement != null) {
			throw new BaseException("Only one <numFmt> element can be added.");
		}
		numFmtElement = new NumFormat();
		return numFmtElement;
	}

	/**
	 * Replaces numFmt with no once-only check; null removes it from the output.
	 */
	private void setNumFmtElement(NumFormat numFmtElement) {
		this.numFmtElement = numFmtElement;
	}

	/**
	 * Returns the factory for the majorTickMark child.
	 */
	@Override
	public AxisCrosses.ElementFactory getShapePropsFactory() {
		return addMajorTickMarkDelegate;
	}

	private AxisCrosses addMajorTickMarkElement() {
		if (majorTickMarkElement != null) {
			throw new BaseException("Only one <majorTickMark> element can be added.");
		}
		majorTickMarkElement = new AxisCrosses();
		return majorTickMarkElement;
	}

	/**
	 * Returns the factory for the minorTickMark child.
	 */
	@Override
	public AxisCrosses.ElementFactory getShapeStyleFactory() {
		return addMinorTickMarkDelegate;
	}

	private AxisCrosses addMinorTickMarkElement() {
		if (minorTickMarkElement != null) {
			throw new BaseException("Only one <minorTickMark> element can be added.");
		}
		minorTickMarkElement = new AxisCrosses();
		return minorTickMarkElement;
	}

	/**
	 * Returns the factory for the tickLblPos child.
	 */
	@Override
	public TickLabelPosition.ElementFactory getBodyPropsFactory() {
		return addTickLblPosDelegate;
	}

	private TickLabelPosition addTickLblPosElement() {
		if (tickLblPosElement != null) {
			throw new BaseException("Only one <tickLblPos> element can be added.");
		}
		tickLblPosElement = new TickLabelPosition();
		return tickLblPosElement;
	}

	/**
	 * Returns the factory for the spPr child.
	 */
	@Override
	public ShapeProperties2.ShapePropertiesFactory getCustomGeometryFactory() {
		return addSpPrDelegate;
	}

	private ShapeProperties2 addShapePropertiesElement() {
		if (spPrElement != null) {
			throw new BaseException("Only one <spPr> element can be added.");
		}
		spPrElement = new ShapeProperties2();
		return spPrElement;
	}

	private void setShapePropertiesElement(ShapeProperties2 spPrElement) {
		this.spPrElement = spPrElement;
	}

	/**
	 * Returns the factory for the txPr child.
	 */
	@Override
	public TextBody.Creator getPresetGeometryFactory() {
		return addTxPrDelegate;
	}

	private TextBody addTextBodyElement() {
		if (txPrElement != null) {
			throw new BaseException("Only one <txPr> element can be added.");
		}
		txPrElement = new TextBody();
		return txPrElement;
	}

	private void setTextBodyElement(TextBody txPrElement) {
		this.txPrElement = txPrElement;
	}

	/**
	 * Returns the factory for tickMarkSkip. getFillOptionalFactory below returns the one for
	 * tickLblSkip.
	 */
	@Override
	public ClassValue.Factory getGradientOptionalFactory() {
		return addTickMarkSkipDelegate;
	}

	private ClassValue addTickMarkSkipElement() {
		if (tickMarkSkipElement != null) {
			throw new BaseException("Only one <tickMarkSkip> element can be added.");
		}
		tickMarkSkipElement = new ClassValue();
		return tickMarkSkipElement;
	}

	/**
	 * Returns the factory for tickLblSkip.
	 */
	@Override
	public ClassValue.Factory getFillOptionalFactory() {
		return addTickLblSkipDelegate;
	}

	private ClassValue addTickLblSkipElement() {
		if (tickLblSkipElement != null) {
			throw new BaseException("Only one <tickLblSkip> element can be added.");
		}
		tickLblSkipElement = new ClassValue();
		return tickLblSkipElement;
	}

	/**
	 * Returns the setter for extLst rather than a factory.
	 */
	@Override
	public ExtensionListBase.Setter getExtLstSetter() {
		return setExtLstDelegate;
	}

	private ExtensionListBase addExtLstElement() {
		if (extLstElement != null) {
			throw new BaseException("Only one <extLst> element can be added.");
		}
		extLstElement = new ExtensionListElementData2();
		return extLstElement;
	}

	/**
	 * The cast accepts an ExtensionListElementData2 or null. Any other ExtensionListBase subtype
	 * throws ClassCastException before the field changes.
	 */
	private void setExtLstElement(ExtensionListBase extLstElement) {
		this.extLstElement = (ExtensionListElementData2) extLstElement;
	}

	@Override
	public ElementWrapper.ElementFactory getHyperlinkFactory() {
		return addCrossingDelegate;
	}

	/**
	 * Creates the crossing child named by elementName, and only once. For example, "crossesAt"
	 * looks up index 15 and gets a wrapper around a new DoubleElement. "axId" looks up 0, reaches
	 * default and throws "Wrong element: axId". The already-set check runs first, so a second call
	 * throws even with a valid name.
	 */
	private ElementWrapper addCrossingElement(String elementName) {
		if (crossingElement != null) {
			throw new BaseException("Crossing already is initialized.");
		}
		switch (elementNames.indexOf(elementName)) {
			case CrossesIdx:
				crossingElement = new ElementWrapper("crosses", new IntValueElement6());
				break;
			case CrossesAtIdx:
				crossingElement = new ElementWrapper("crossesAt", new DoubleElement());
				break;
			default:
				throw new BaseException(StringExtensions.concatAll("Wrong element: ", elementName));
		}
		return crossingElement;
	}

	/**
	 * Returns the axId child. This and the getters below return the stored objects themselves; an
	 * optional child is null when it was never read, added or set.
	 */
	@Override
	public LongValue getFillProperties() {
		return axIdElement;
	}

	@Override
	public ScalingElementParser getGeometry() {
		return scalingElement;
	}

	/**
	 * Null unless a delete child was read, added or set.
	 */
	@Override
	public InvertIfNegativeParser getLine() {
		return deleteElement;
	}

	@Override
	public IntValue getEffects() {
		return axPosElement;
	}

	@Override
	public ChartLinesElementData getTextBody() {
		return majorGridlinesElement;
	}

	@Override
	public ChartLinesElementData getTextStyle() {
		return minorGridlinesElement;
	}

	@Override
	public ChartTitle getParagraphProps() {
		return titleElement;
	}

	@Override
	public NumFormat getRunProps() {
		return numFmtElement;
	}

	@Override
	public AxisCrosses getShapeProps() {
		return majorTickMarkElement;
	}

	@Override
	public AxisCrosses getShapeStyle() {
		return minorTickMarkElement;
	}

	@Override
	public TickLabelPosition getBodyProps() {
		return tickLblPosElement;
	}

	@Override
	public ShapeProperties2 getCustomGeometry() {
		return spPrElement;
	}

	@Override
	public TextBody getPresetGeometry() {
		return txPrElement;
	}

	/**
	 * Returns the crossAx child.
	 */
	@Override
	public LongValue getBlipFill() {
		return crossAxElement;
	}

	/**
	 * Returns the shared crossing wrapper. getName tells whether getValue holds an
	 * IntValueElement6 (crosses) or a DoubleElement (crossesAt).
	 */
	@Override
	public ElementWrapper getHyperlink() {
		return crossingElement;
	}

	/**
	 * Returns the tickLblSkip child.
	 */
	@Override
	public ClassValue getFillOptional() {
		return tickLblSkipElement;
	}

	/**
	 * Returns the tickMarkSkip child.
	 */
	@Override
	public ClassValue getGradientOptional() {
		return tickMarkSkipElement;
	}

	@Override
	public ExtensionListBase getExtLst() {
		return extLstElement;
	}

	/**
	 * Child names in index order. Each position must stay in step with its *Idx constant, since
	 * every name lookup in this class goes through this table.
	 */
	private static final NameTable elementNames = new NameTable("axId", "scaling", "delete", "axPos", "majorGridlines",
	        "minorGridlines", "title", "numFmt", "majorTickMark", "minorTickMark", "tickLblPos", "spPr", "txPr",
	        "crossAx", "crosses", "crossesAt", "tickLblSkip", "tickMarkSkip", "extLst");
}
