/*
 * Holds the children of a trendline XML element, one field per child, and converts them to and
 * from XML. readXml walks the element's children and looks each name up in childNameTable. The
 * index it gets picks which child object to build from the reader; unknown children are skipped.
 * writeXml emits the stored children in a fixed order under prefix c and leaves out null fields.
 * initDelegates builds adder and setter delegate objects that route to private add and set
 * methods, so outside code can create or replace children; each add method refuses a second copy
 * of its child.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.thirdparty.office.slides.serialization.xml.NameTable;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

public class TrendlineElement extends ShapeElementBase {
	/**
	 * Text of the name child, built by joining the text read from its nodes; null means writeXml
	 * emits no name child.
	 */
	private String name;
	private ShapeProperties2 shapeProperties;
	/**
	 * The only child that writeXml writes without a null check; initRequiredElements supplies a
	 * default instance.
	 */
	private TrendlineType trendlineType;
	private ByteValue order;
	private ByteValDefault2Element period;
	private DoubleElement forward;
	private DoubleElement backward;
	private DoubleElement intercept;
	private InvertIfNegativeParser dispRSqr;
	private InvertIfNegativeParser dispEq;
	private TrendlineLabel trendlineLabel;
	private ExtensionListElementData2 extensionList;
	/**
	 * Delegate pairs built in initDelegates: each adder's create() forwards to a private add
	 * method and each setter's apply() to a private set method on this instance.
	 */
	private ShapeProperties2.ShapePropertiesFactory shapePropertiesAdder;
	private ShapeProperties2.ShapePropertiesSetter shapePropertiesSetter;
	private ByteValue.ByteValueAddDelegate orderAdder;
	private ByteValue.ByteValueSetDelegate orderSetter;
	private ByteValDefault2Element.ByteValDefault2ElementFactory periodAdder;
	private ByteValDefault2Element.ByteValDefault2ElementBuilder periodSetter;
	private DoubleElement.DoubleElementFactory forwardAdder;
	private DoubleElement.DoubleElementBase forwardSetter;
	private DoubleElement.DoubleElementFactory backwardAdder;
	private DoubleElement.DoubleElementBase backwardSetter;
	private DoubleElement.DoubleElementFactory interceptAdder;
	private DoubleElement.DoubleElementBase interceptSetter;
	private InvertIfNegativeParser.InvertIfNegativeFactory dispRSqrAdder;
	private InvertIfNegativeParser.InvertIfNegativeSetter dispRSqrSetter;
	private InvertIfNegativeParser.InvertIfNegativeFactory dispEqAdder;
	private InvertIfNegativeParser.InvertIfNegativeSetter dispEqSetter;
	private TrendlineLabel.Creator trendlineLabelAdder;
	private TrendlineLabel.Base trendlineLabelSetter;
	private ExtensionListBase.Creator extensionListAdder;
	private ExtensionListBase.Setter extensionListSetter;
	/**
	 * Maps child local names to the indices that the switch in readXml dispatches on; filled in
	 * the static block.
	 */
	private static final NameTable childNameTable;

	@Override
	protected void readXml(XmlReader reader) {
		// Saved so the loop stops at the end tag that carries this element's own name.
		String initialName = reader.getName();
		readAttributes(reader);
		// A self-closing element has no children, so the fields keep whatever values they held
		// before the call.
		if (reader.isEmptyElement()) {
			return;
		}

		// Node type 1 is an element start, 15 an element end.
		boolean cont = false;
		// After a skip(), the reader already sits on the next node, so cont lets the loop test
		// that node without calling read(), which would pass over it. Once at end of input, the
		// condition falls through to read().
		while (cont && !reader.isEof() || reader.read()) {
			// Cleared so that the next pass advances with read() unless another skip happens.
			cont = false;
			if ((reader.getNodeType() == 15)
					&& (StringUtils.equalsNullSafe(reader.getName(),
							initialName))) {
				break;
			}
			if (reader.getNodeType() == 1) {
				// For example, a child named period has index 4 in childNameTable, so case 4
				// parses it into a ByteValDefault2Element; a trendlineLbl child has index 10.
				switch (childNameTable.indexOf(reader.getName())) {
				case 0:
					// Starts from the text at the current position. For a non-empty element it
					// then keeps reading and appending each readText result until the reader
					// reaches an end node, so text spread over several nodes ends up in one
					// string.
					name = reader.readText();
					if (!reader.isEmptyElement()) {
						while (reader.getNodeType() != 15) {
							reader.read();
							name = StringUtils.concat(name, reader.readText());
						}
					}
					break;
				case 1:
					// Each child type reads its own element from the reader in its constructor; a
					// repeated child of the same name simply replaces the earlier object in the
					// field.
					shapeProperties = new ShapeProperties2(reader);
					break;
				case 2:
					trendlineType = new TrendlineType(reader);
					break;
				case 3:
					order = new ByteValue(reader);
					break;
				case 4:
					period = new ByteValDefault2Element(reader);
					break;
				case 5:
					forward = new DoubleElement(reader);
					break;
				case 6:
					backward = new DoubleElement(reader);
					break;
				case 7:
					intercept = new DoubleElement(reader);
					break;
				case 8:
					// dispRSqr and dispEq share one parser type but go to separate fields, chosen
					// only by the child's name.
					dispRSqr = new InvertIfNegativeParser(reader);
					break;
				case 9:
					dispEq = new InvertIfNegativeParser(reader);
					break;
				case 10:
					trendlineLabel = new TrendlineLabel(reader);
					break;
				case 11:
					extensionList = new ExtensionListElementData2(reader);
					break;
				default:
					// Any name whose index is not 0 to 11 lands here, and the whole child, with
					// its descendants, is skipped unread.
					reader.skip();
					cont = true;
				}

			}
		}
	}

	/**
	 * Reads nothing; readXml still calls it before the empty-element check.
	 */
	private void readAttributes(XmlReader reader) {
	}

	/**
	 * Parses the element from the reader through the inherited readFrom.
	 */
	public TrendlineElement(XmlReader reader) {
		readFrom(reader);
	}

	/**
	 * Builds an element with no parsed content through the inherited resetState.
	 */
	public TrendlineElement() {
		resetState();
	}

	@Override
	protected void initAttributes() {
	}

	@Override
	protected void initDelegates() {
		// Each getDelegateId returns a fixed identifier string for its delegate. Only the create()
		// and apply() bodies act on this element, and they do so by calling its private add and
		// set methods.
		shapePropertiesAdder = new ShapeProperties2.ShapePropertiesFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.AddSpPrInternal()";
			}

			@Override
			public ShapeProperties2 create() {
				return addShapeProperties();
			}
		};
		shapePropertiesSetter = new ShapeProperties2.ShapePropertiesSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}

			@Override
			public void apply(ShapeProperties2 shapeProperties) {
				setShapeProperties(shapeProperties);
			}
		};
		orderAdder = new ByteValue.ByteValueAddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.AddOrderInternal()";
			}

			@Override
			public ByteValue create() {
				return addOrder();
			}
		};
		orderSetter = new ByteValue.ByteValueSetDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.SetOrderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_OrderElementData)";
			}
		};
		periodAdder = new ByteValDefault2Element.ByteValDefault2ElementFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.AddPeriodInternal()";
			}

			@Override
			public ByteValDefault2Element create() {
				return addPeriod();
			}
		};
		periodSetter = new ByteValDefault2Element.ByteValDefault2ElementBuilder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.SetPeriodInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_PeriodElementData)";
			}
		};
		forwardAdder = new DoubleElement.DoubleElementFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.AddForwardInternal()";
			}

			@Override
			public DoubleElement create() {
				return addForward();
			}
		};
		forwardSetter = new DoubleElement.DoubleElementBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.SetForwardInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
			}
		};
		backwardAdder = new DoubleElement.DoubleElementFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.AddBackwardInternal()";
			}

			@Override
			public DoubleElement create() {
				return addBackward();
			}
		};
		backwardSetter = new DoubleElement.DoubleElementBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.SetBackwardInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
			}
		};
		interceptAdder = new DoubleElement.DoubleElementFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.AddInterceptInternal()";
			}

			@Override
			public DoubleElement create() {
				return addIntercept();
			}
		};
		interceptSetter = new DoubleElement.DoubleElementBase() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.SetInterceptInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DoubleElementData)";
			}
		};
		dispRSqrAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.AddDispRSqrInternal()";
			}

			@Override
			public InvertIfNegativeParser create() {
				return addDispRSqr();
			}
		};
		dispRSqrSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.SetDispRSqrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(InvertIfNegativeParser element) {
				setDispRSqr(element);
			}
		};
		dispEqAdder = new InvertIfNegativeParser.InvertIfNegativeFactory() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.AddDispEqInternal()";
			}

			@Override
			public InvertIfNegativeParser create() {
				return addDispEq();
			}
		};
		dispEqSetter = new InvertIfNegativeParser.InvertIfNegativeSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.SetDispEqInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(InvertIfNegativeParser element) {
				setDispEq(element);
			}
		};
		trendlineLabelAdder = new TrendlineLabel.Creator() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.AddTrendlineLblInternal()";
			}

			@Override
			public TrendlineLabel create() {
				return addTrendlineLabel();
			}
		};
		trendlineLabelSetter = new TrendlineLabel.Base() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.SetTrendlineLblInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData)";
			}
		};
		extensionListAdder = new ExtensionListBase.Creator() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.AddExtLstInternal()";
			}

			@Override
			public ExtensionListBase create() {
				return addExtensionList();
			}
		};
		extensionListSetter = new ExtensionListBase.Setter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionListBase extensionList) {
				setExtensionList(extensionList);
			}
		};
	}

	@Override
	protected void initRequiredElements() {
		// The default keeps writeXml from failing on the unconditional trendlineType write when no
		// trendlineType child has been read or set.
		trendlineType = new TrendlineType();
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		// The caller picks the outer element's prefix and local name, while every child uses
		// prefix c and a fixed name.
		writer.writeStartElement(prefix, localName, null);
		// Children go out in this fixed order whatever order they were read in, and any null field
		// is left out.
		if (this.name != null) {
			writeText("c", writer, "name", this.name, false);
		}
		if (this.shapeProperties != null) {
			this.shapeProperties.writeXml("c", writer, "spPr");
		}
		// Called without a null check, so trendlineType must be non-null whenever writeXml runs.
		this.trendlineType.writeXml("c", writer, "trendlineType");
		if (this.order != null) {
			this.order.writeXml("c", writer, "order");
		}
		if (this.period != null) {
			this.period.writeXml("c", writer, "period");
		}
		if (this.forward != null) {
			this.forward.writeXml("c", writer, "forward");
		}
		if (this.backward != null) {
			this.backward.writeXml("c", writer, "backward");
		}
		if (this.intercept != null) {
			this.intercept.writeXml("c", writer, "intercept");
		}
		if (this.dispRSqr != null) {
			this.dispRSqr.writeXml("c", writer, "dispRSqr");
		}
		if (this.dispEq != null) {
			this.dispEq.writeXml("c", writer, "dispEq");
		}
		if (this.trendlineLabel != null) {
			this.trendlineLabel.writeXml("c", writer, "trendlineLbl");
		}
		if (this.extensionList != null) {
			this.extensionList.writeXml("c", writer, "extLst");
		}

		writer.writeEndElement();
	}

	public final ShapeProperties2.ShapePropertiesFactory getShapePropertiesAdder() {
		return this.shapePropertiesAdder;
	}

	/**
	 * Creates an empty ShapeProperties2, stores it and returns it for the caller to fill. A second
	 * call throws BaseException rather than discarding the existing object.
	 */
	private ShapeProperties2 addShapeProperties() {
		if (this.shapeProperties != null)
			throw new BaseException("Only one <spPr> element can be added.");
		this.shapeProperties = new ShapeProperties2();
		return this.shapeProperties;
	}

	/**
	 * Unlike the adder, this replaces any existing value without a check; passing null clears it,
	 * so writeXml then omits spPr.
	 */
	private void setShapeProperties(ShapeProperties2 shapeProperties) {
		this.shapeProperties = shapeProperties;
	}

	public final ByteValue.ByteValueAddDelegate getOrderAdder() {
		return this.orderAdder;
	}

	/**
	 * Same one-copy rule as addShapeProperties: a fresh ByteValue is stored only while order is
	 * null.
	 */
	private ByteValue addOrder() {
		if (this.order != null)
			throw new BaseException("Only one <order> element can be added.");
		this.order = new ByteValue();
		return this.order;
	}

	public final ByteValDefault2Element.ByteValDefault2ElementFactory getPeriodAdder() {
		return this.periodAdder;
	}

	/**
	 * Stores and returns a fresh ByteValDefault2Element, throwing BaseException if period is
	 * already set.
	 */
	private ByteValDefault2Element addPeriod() {
		if (this.period != null)
			throw new BaseException("Only one <period> element can be added.");
		this.period = new ByteValDefault2Element();
		return this.period;
	}

	public final DoubleElement.DoubleElementFactory getForwardAdder() {
		return this.forwardAdder;
	}

	/**
	 * forward, backward and intercept share the DoubleElement type, so each has its own add method
	 * guarding its own field.
	 */
	private DoubleElement addForward() {
		if (this.forward != null)
			throw new BaseException("Only one <forward> element can be added.");
		this.forward = new DoubleElement();
		return this.forward;
	}

	public final DoubleElement.DoubleElementFactory getBackwardAdder() {
		return this.backwardAdder;
	}

	private DoubleElement addBackward() {
		if (this.backward != null)
			throw new BaseException("Only one <backward> element can be added.");
		this.backward = new DoubleElement();
		return this.backward;
	}

	public final DoubleElement.DoubleElementFactory getInterceptAdder() {
		return this.interceptAdder;
	}

	private DoubleElement addIntercept() {
		if (this.intercept != null)
			throw new BaseException("Only one <intercept> element can be added.");
		this.intercept = new DoubleElement();
		return this.intercept;
	}

	public final InvertIfNegativeParser.InvertIfNegativeFactory getDispRSqrAdder() {
		return this.dispRSqrAdder;
	}

	/**
	 * Throws BaseException if dispRSqr already exists; otherwise stores and returns a new parser
	 * for the caller to fill.
	 */
	private InvertIfNegativeParser addDispRSqr() {
		if (this.dispRSqr != null)
			throw new BaseException("Only one <dispRSqr> element can be added.");
		this.dispRSqr = new InvertIfNegativeParser();
		return this.dispRSqr;
	}

	/**
	 * Replaces dispRSqr unconditionally; the setter delegate's apply() comes here.
	 */
	private void setDispRSqr(InvertIfNegativeParser dispRSqr) {
		this.dispRSqr = dispRSqr;
	}

	public final InvertIfNegativeParser.InvertIfNegativeFactory getDispEqAdder() {
		return this.dispEqAdder;
	}

	/**
	 * Same one-copy guard as addDispRSqr, applied to the dispEq field.
	 */
	private InvertIfNegativeParser addDispEq() {
		if (this.dispEq != null)
			throw new BaseException("Only one <dispEq> element can be added.");
		this.dispEq = new InvertIfNegativeParser();
		return this.dispEq;
	}

	/**
	 * Replaces dispEq without a check; null makes writeXml skip it.
	 */
	private void setDispEq(InvertIfNegativeParser dispEq) {
		this.dispEq = dispEq;
	}

	public final TrendlineLabel.Creator getTrendlineLabelAdder() {
		return this.trendlineLabelAdder;
	}

	/**
	 * Stores and returns a new TrendlineLabel, or throws BaseException if one is already present.
	 */
	private TrendlineLabel addTrendlineLabel() {
		if (this.trendlineLabel != null)
			throw new BaseException("Only one <trendlineLbl> element can be added.");
		this.trendlineLabel = new TrendlineLabel();
		return this.trendlineLabel;
	}

	/**
	 * The extension list exposes its setter delegate here, while the other children expose their
	 * adders.
	 */
	public final ExtensionListBase.Setter getExtensionListSetter() {
		return this.extensionListSetter;
	}

	/**
	 * Returns the new list as the base type ExtensionListBase but stores it as
	 * ExtensionListElementData2, the type writeXml and readXml use.
	 */
	private ExtensionListBase addExtensionList() {
		if (this.extensionList != null)
			throw new BaseException("Only one <extLst> element can be added.");
		this.extensionList = new ExtensionListElementData2();
		return this.extensionList;
	}

	private void setExtensionList(ExtensionListBase extensionList) {
		// The cast requires an ExtensionListElementData2 argument, and any other ExtensionListBase
		// subclass raises ClassCastException. Null passes the cast and clears the field.
		this.extensionList = ((ExtensionListElementData2) extensionList);
	}

	/**
	 * Returns the joined name text, or null when no name child was read or set.
	 */
	public final String getName() {
		return this.name;
	}

	/**
	 * Setting null removes the name child from the next writeXml output.
	 */
	public final void setName(String value) {
		this.name = value;
	}

	public final ShapeProperties2 getShapeProperties() {
		return this.shapeProperties;
	}

	/**
	 * Non-null after initRequiredElements; a trendlineType child read from XML replaces that
	 * default.
	 */
	public final TrendlineType getTrendlineType() {
		return this.trendlineType;
	}

	public final ByteValue getOrder() {
		return this.order;
	}

	public final ByteValDefault2Element getPeriod() {
		return this.period;
	}

	public final DoubleElement getForward() {
		return this.forward;
	}

	public final DoubleElement getBackward() {
		return this.backward;
	}

	public final DoubleElement getIntercept() {
		return this.intercept;
	}

	public final InvertIfNegativeParser getDispRSqr() {
		return this.dispRSqr;
	}

	public final InvertIfNegativeParser getDispEq() {
		return this.dispEq;
	}

	public final TrendlineLabel getTrendlineLabel() {
		return this.trendlineLabel;
	}

	/**
	 * Declared as the base type, although the field always holds an ExtensionListElementData2 or
	 * null.
	 */
	public final ExtensionListBase getExtensionList() {
		return this.extensionList;
	}

	static {
		// Positions here must match the case numbers in readXml: name is 0, spPr 1, trendlineType
		// 2, and so on up to extLst at 11. Reordering this list without changing the switch would
		// send children into the wrong fields.
		childNameTable = new NameTable("name", "spPr", "trendlineType",
				"order", "period", "forward", "backward", "intercept",
				"dispRSqr", "dispEq", "trendlineLbl", "extLst");
	}

	/**
	 * Abstract Delegate subtype that adds no members of its own.
	 */
	public static abstract class ElementHandler extends Delegate {
	}

	/**
	 * Delegate whose create() yields a TrendlineElement, following the same pattern as the factory
	 * delegates built in initDelegates.
	 */
	public static abstract class ElementFactory extends Delegate {
		public abstract TrendlineElement create();
	}
}
