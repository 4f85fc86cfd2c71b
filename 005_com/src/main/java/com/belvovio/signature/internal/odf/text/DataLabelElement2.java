/*
 * Models a chart data-label element. It reads child elements from an XmlReader into one field per
 * child, and it writes them back under the "c" prefix in a fixed order. Parsing looks up each
 * child's local name in the elementNames table, and the position found picks which object is built
 * from the reader; children with any other name are skipped. For building a label in code,
 * initDelegates wraps private add and set methods in delegate objects that callers get through the
 * get...Adder and get...Setter methods. Each add method creates its child only once and throws
 * BaseException if that child is already present.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.xml.NameTable;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class DataLabelElement2 extends ElementBase
{

	/**
	 * Child idx. It is the only child written without a null check, so it must be set before
	 * writeXml runs.
	 */
	private UnsignedIntValue index;
	private LayoutElementData layout;
	private ChartText text;
	private NumFormat numFmt;
	private ShapeProperties2 spPr;
	private TextBody txPr;
	private DataLabelPosition2 dLblPos;
	/**
	 * Each of the six show fields holds one child parsed by InvertIfNegativeParser. A null field
	 * means the element was absent, and writeXml leaves it out.
	 */
	private InvertIfNegativeParser showLegendKey;
	private InvertIfNegativeParser showVal;
	private InvertIfNegativeParser showCatName;
	private InvertIfNegativeParser showSerName;
	private InvertIfNegativeParser showPercent;
	private InvertIfNegativeParser showBubbleSize;
	/**
	 * Text of the separator child, joined from every text piece read inside it. Null means
	 * writeXml omits the element.
	 */
	private String separator;
	/**
	 * Holds the delete child together with its element name. addDelete and writeXml only act on
	 * the name found at position 1 in elementNames.
	 */
	private ElementWrapper delete;
	private ExtensionListElementData2 extLst;
	/**
	 * Delegates built in initDelegates. Each adder calls the matching private add method, and each
	 * setter that overrides apply calls the matching private set method. This lets outside code
	 * fill the element without touching its fields.
	 */
	private LayoutElementData.LayoutElementDataFactory layoutAdder;
	private LayoutElementData.LayoutElementDataHandler layoutSetter;
	private ChartText.Creator txAdder;
	private ChartText.Base txSetter;
	private NumFormat.NumFormatFactory numFmtAdder;
	private NumFormat.NumFormatHandler numFmtSetter;
	private ShapeProperties2.ShapePropertiesFactory spPrAdder;
	private ShapeProperties2.ShapePropertiesSetter spPrSetter;
	private TextBody.Creator txPrAdder;
	private TextBody.Handler txPrSetter;
	private DataLabelPosition2.Factory dLblPosAdder;
	private DataLabelPosition2.Handler dLblPosSetter;
	private InvertIfNegativeParser.InvertIfNegativeFactory showLegendKeyAdder;
	private InvertIfNegativeParser.InvertIfNegativeSetter showLegendKeySetter;
	private InvertIfNegativeParser.InvertIfNegativeFactory showValAdder;
	private InvertIfNegativeParser.InvertIfNegativeSetter showValSetter;
	private InvertIfNegativeParser.InvertIfNegativeFactory showCatNameAdder;
	private InvertIfNegativeParser.InvertIfNegativeSetter showCatNameSetter;
	private InvertIfNegativeParser.InvertIfNegativeFactory showSerNameAdder;
	private InvertIfNegativeParser.InvertIfNegativeSetter showSerNameSetter;
	private InvertIfNegativeParser.InvertIfNegativeFactory showPercentAdder;
	private InvertIfNegativeParser.InvertIfNegativeSetter showPercentSetter;
	private InvertIfNegativeParser.InvertIfNegativeFactory showBubbleSizeAdder;
	private InvertIfNegativeParser.InvertIfNegativeSetter showBubbleSizeSetter;
	private ElementWrapper.CreatorDelegate deleteAdder;
	private CameraStateBase.Creator extLstAdder;
	private CameraStateBase.Setter extLstSetter;
	/**
	 * A name's position in this table is the case label used in readXml, addDelete and writeXml,
	 * e.g. "idx" is 0, "delete" is 1 and "extLst" is 15. Reordering the names would send children
	 * to the wrong fields.
	 */
	private static final NameTable elementNames = new NameTable("idx","delete","layout","tx","numFmt","spPr","txPr","dLblPos","showLegendKey","showVal","showCatName","showSerName","showPercent","showBubbleSize","separator","extLst");

	@Override
	protected void readXml(XmlReader reader)
	{
		// The start tag's local name is kept so the loop can stop at the end tag with that name.
		String startName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing tag has no children, so every field keeps its current value.
		if (reader.isEmptyElement())
		{
			return;
		}
		// after a skip the reader already stands on the next node, so no extra read is needed
		boolean skippedElement = false;
		// Each pass moves the reader one node on, unless the previous child was skipped. The loop
		// stops at the matching end tag, or when read returns false at the end of input.
		while ((skippedElement && !reader.isEof()) ||
			reader.read())
		{
			// The flag is cleared at once, so only one pass is spared from reading after each
			// skip.
			skippedElement = false;
			// node type 15 is an end tag, 1 a start tag
			if (reader.getNodeType() == 15 &&
				StringUtils.equalsNullSafe(reader.getLocalName(), startName))
			{
				return;
			}
			// Text, comments and other non-element nodes between children fall through here and
			// are ignored.
			if (reader.getNodeType() == 1)
			{
				// Each known child is handed to its own constructor while the reader stands on the
				// child's start tag. If a child repeats, the later one overwrites the field, so
				// the last occurrence wins.
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 0:
						index = new UnsignedIntValue(reader);
						continue;
					case 1:
						// The delete value is stored in a wrapper named "delete", because writeXml
						// picks the output form from the wrapper's name.
						delete = new ElementWrapper("delete", new InvertIfNegativeParser(reader));
						continue;
					case 2:
						layout = new LayoutElementData(reader);
						continue;
					case 3:
						text = new ChartText(reader);
						continue;
					case 4:
						numFmt = new NumFormat(reader);
						continue;
					case 5:
						spPr = new ShapeProperties2(reader);
						continue;
					case 6:
						txPr = new TextBody(reader);
						continue;
					case 7:
						dLblPos = new DataLabelPosition2(reader);
						continue;
					case 8:
						showLegendKey = new InvertIfNegativeParser(reader);
						continue;
					case 9:
						showVal = new InvertIfNegativeParser(reader);
						continue;
					case 10:
						showCatName = new InvertIfNegativeParser(reader);
						continue;
					case 11:
						showSerName = new InvertIfNegativeParser(reader);
						continue;
					case 12:
						showPercent = new InvertIfNegativeParser(reader);
						continue;
					case 13:
						showBubbleSize = new InvertIfNegativeParser(reader);
						continue;
					case 14:
						// The separator text may come in several pieces. The first piece is read
						// here, and the loop below appends each later piece until an end tag is
						// reached, e.g. pieces ", " and "x" give ", x".
						separator = reader.readString();
						if (reader.isEmptyElement())
						{
							continue;
						}
						// Reading stops at the first end tag of any name, so the reader is left on
						// the separator's end tag before the outer loop reads on.
						while (reader.getNodeType() != 15)
						{
							reader.read();
							separator = StringUtils.concat(separator, reader.readString());
						}
						continue;
					case 15:
						extLst = new ExtensionListElementData2(reader);
						continue;
					default:
						// Any name not matched by a case above is skipped along with its whole
						// subtree.
						reader.skip();
						skippedElement = true;
						continue;
				}
			}
		}
	}

	/**
	 * No attributes are read for this element.
	 */
	private void readAttributes(XmlReader reader)
	{

	}

	public DataLabelElement2(XmlReader reader)
	{
		// Fills the element from the reader's current element through the base class's readFrom.
		this.readFrom(reader);
	}

	public DataLabelElement2()
	{
		// Creates an element for building in code; its starting state comes from the base class's
		// resetState.
		resetState();
	}

	@Override
	protected void initAttributes()
	{

	}

	/**
	 * Each anonymous class returns a fixed identifier string from getDelegateId and passes create
	 * or apply on to a private method of this instance. The delegates therefore read and change
	 * this element's fields directly.
	 */
	@Override
	protected void initDelegates()
	{
		layoutAdder = new LayoutElementData.LayoutElementDataFactory()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddLayoutInternal()";
			}

			@Override
			public LayoutElementData create()
			{
				// The object returned is the one now held in layout, so whatever the caller sets
				// on it becomes part of this element.
				LayoutElementData tempVar = addLayout();
				return tempVar;
			}
		};
		layoutSetter = new LayoutElementData.LayoutElementDataHandler()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData)";
			}

			@Override
			public void apply(LayoutElementData value)
			{
				setLayout(value);
			}
		};
		txAdder = new ChartText.Creator()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddTxInternal()";
			}

			@Override
			public ChartText create()
			{
				ChartText tempVar = addTx();
				return tempVar;
			}
		};
		txSetter = new ChartText.Base()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TxElementData)";
			}
		};
		numFmtAdder = new NumFormat.NumFormatFactory()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddNumFmtInternal()";
			}

			@Override
			public NumFormat create()
			{
				NumFormat tempVar = addNumFmt();
				return tempVar;
			}
		};
		numFmtSetter = new NumFormat.NumFormatHandler()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumFmtElementData)";
			}

			@Override
			public void apply(NumFormat value)
			{
				setNumFmt(value);
			}
		};
		spPrAdder = new ShapeProperties2.ShapePropertiesFactory()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddSpPrInternal()";
			}

			@Override
			public ShapeProperties2 create()
			{
				ShapeProperties2 tempVar = addSpPr();
				return tempVar;
			}
		};
		spPrSetter = new ShapeProperties2.ShapePropertiesSetter()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}

			@Override
			public void apply(ShapeProperties2 value)
			{
				setSpPr(value);
			}
		};
		txPrAdder = new TextBody.Creator()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddTxPrInternal()";
			}

			@Override
			public TextBody create()
			{
				TextBody tempVar = addTxPr();
				return tempVar;
			}
		};
		txPrSetter = new TextBody.Handler()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
			}

			@Override
			public void apply(TextBody value)
			{
				setTxPr(value);
			}
		};
		dLblPosAdder = new DataLabelPosition2.Factory()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddDLblPosInternal()";
			}

			@Override
			public DataLabelPosition2 createDLblPos()
			{
				DataLabelPosition2 tempVar = addDLblPos();
				return tempVar;
			}
		};
		dLblPosSetter = new DataLabelPosition2.Handler()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetDLblPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblPosElementData)";
			}
		};
		showLegendKeyAdder = new InvertIfNegativeParser.InvertIfNegativeFactory()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddShowLegendKeyInternal()";
			}

			@Override
			public InvertIfNegativeParser create()
			{
				InvertIfNegativeParser tempVar = addShowLegendKey();
				return tempVar;
			}
		};
		showLegendKeySetter = new InvertIfNegativeParser.InvertIfNegativeSetter()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetShowLegendKeyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(InvertIfNegativeParser value)
			{
				setShowLegendKey(value);
			}
		};
		showValAdder = new InvertIfNegativeParser.InvertIfNegativeFactory()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddShowValInternal()";
			}

			@Override
			public InvertIfNegativeParser create()
			{
				InvertIfNegativeParser tempVar = addShowVal();
				return tempVar;
			}
		};
		showValSetter = new InvertIfNegativeParser.InvertIfNegativeSetter()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetShowValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(InvertIfNegativeParser value)
			{
				setShowVal(value);
			}
		};
		showCatNameAdder = new InvertIfNegativeParser.InvertIfNegativeFactory()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddShowCatNameInternal()";
			}

			@Override
			public InvertIfNegativeParser create()
			{
				InvertIfNegativeParser tempVar = addShowCatName();
				return tempVar;
			}
		};
		showCatNameSetter = new InvertIfNegativeParser.InvertIfNegativeSetter()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetShowCatNameInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(InvertIfNegativeParser value)
			{
				setShowCatName(value);
			}
		};
		showSerNameAdder = new InvertIfNegativeParser.InvertIfNegativeFactory()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddShowSerNameInternal()";
			}

			@Override
			public InvertIfNegativeParser create()
			{
				InvertIfNegativeParser tempVar = addShowSerName();
				return tempVar;
			}
		};
		showSerNameSetter = new InvertIfNegativeParser.InvertIfNegativeSetter()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetShowSerNameInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(InvertIfNegativeParser value)
			{
				setShowSerName(value);
			}
		};
		showPercentAdder = new InvertIfNegativeParser.InvertIfNegativeFactory()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddShowPercentInternal()";
			}

			@Override
			public InvertIfNegativeParser create()
			{
				InvertIfNegativeParser tempVar = addShowPercent();
				return tempVar;
			}
		};
		showPercentSetter = new InvertIfNegativeParser.InvertIfNegativeSetter()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetShowPercentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(InvertIfNegativeParser value)
			{
				setShowPercent(value);
			}
		};
		showBubbleSizeAdder = new InvertIfNegativeParser.InvertIfNegativeFactory()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddShowBubbleSizeInternal()";
			}

			@Override
			public InvertIfNegativeParser create()
			{
				InvertIfNegativeParser tempVar = addShowBubbleSize();
				return tempVar;
			}
		};
		showBubbleSizeSetter = new InvertIfNegativeParser.InvertIfNegativeSetter()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetShowBubbleSizeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_BooleanElementData)";
			}

			@Override
			public void apply(InvertIfNegativeParser value)
			{
				setShowBubbleSize(value);
			}
		};
		// This adder passes its name argument through, so the caller chooses the form of the
		// delete child; addDelete accepts only "delete".
		deleteAdder = new ElementWrapper.CreatorDelegate()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddDeleteInternal(System.String)";
			}

			@Override
			public ElementWrapper createPosition(String name)
			{
				// Throws BaseException when delete is already set or when the name is not
				// "delete".
				ElementWrapper tempVar = addDelete(name);
				return tempVar;
			}
		};
		extLstAdder = new CameraStateBase.Creator()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.AddExtLstInternal()";
			}

			@Override
			public CameraStateBase create()
			{
				CameraStateBase tempVar = addExtLst();
				return tempVar;
			}
		};
		extLstSetter = new CameraStateBase.Setter()
		{
			public final String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DLblElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void apply(CameraStateBase value)
			{
				setExtLst(value);
			}
		};
	}

	@Override
	protected void initElements()
	{
		// Only idx gets a default object here.
		index = new UnsignedIntValue();
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		// Writes the present children in the same order as elementNames. Null children are left
		// out, and every child uses the "c" prefix whatever prefix the element itself was given.
		writer.writeStartElement(prefix, localName, null);
		// No null check here, so index must be set before writing.
		index.writeXml("c", writer, "idx");
		if (delete != null)
		{
			// The wrapper's name picks the output. A name at position 1 writes the wrapped value
			// as an element named "delete"; a name at any other position, e.g. "idx" at 0, writes
			// nothing.
			switch (elementNames.indexOf(delete.getName()))
			{
				case 1:
					((InvertIfNegativeParser)delete.getValue()).writeXml("c", writer, delete.getName());
					break;
			}
		}
		if (layout != null)
		{
			layout.writeXml("c", writer, "layout");
		}
		if (text != null)
		{
			text.writeXml("c", writer, "tx");
		}
		if (numFmt != null)
		{
			numFmt.writeXml("c", writer, "numFmt");
		}
		if (spPr != null)
		{
			spPr.writeXml("c", writer, "spPr");
		}
		if (txPr != null)
		{
			txPr.writeXml("c", writer, "txPr");
		}
		if (dLblPos != null)
		{
			dLblPos.writeXml("c", writer, "dLblPos");
		}
		if (showLegendKey != null)
		{
			showLegendKey.writeXml("c", writer, "showLegendKey");
		}
		if (showVal != null)
		{
			showVal.writeXml("c", writer, "showVal");
		}
		if (showCatName != null)
		{
			showCatName.writeXml("c", writer, "showCatName");
		}
		if (showSerName != null)
		{
			showSerName.writeXml("c", writer, "showSerName");
		}
		if (showPercent != null)
		{
			showPercent.writeXml("c", writer, "showPercent");
		}
		if (showBubbleSize != null)
		{
			showBubbleSize.writeXml("c", writer, "showBubbleSize");
		}
		if (separator != null)
		{
			// The separator string becomes the text content of a separator element.
			writeText("c", writer, "separator", separator, false);
		}
		if (extLst != null)
		{
			extLst.writeXml("c", writer, "extLst");
		}
		// Closes the element opened by writeStartElement, after all children.
		writer.writeEndElement();
	}

	public final LayoutElementData.LayoutElementDataFactory getLayoutAdder()
	{
		return layoutAdder;
	}
	/**
	 * Creates the layout child on the first call and returns it for the caller to fill. Later
	 * calls throw BaseException while layout is non-null, whether it was filled by reading, by
	 * setLayout or by this method.
	 */
	private LayoutElementData addLayout()
	{
		if (layout != null)
		{
			throw new BaseException("Only one <layout> element can be added.");
		}
		layout = new LayoutElementData();
		return layout;
	}
	/**
	 * Replaces layout outright. Passing null removes it from output and lets addLayout succeed
	 * again.
	 */
	private void setLayout(LayoutElementData value)
	{
		layout = value;
	}
	public final ChartText.Creator getTxAdder()
	{
		return txAdder;
	}
	/**
	 * Follows the same single-use rule as addLayout, checked against the text field. No set method
	 * for tx exists here, so only this method or reading fills it.
	 */
	private ChartText addTx()
	{
		if (text != null)
		{
			throw new BaseException("Only one <tx> element can be added.");
		}
		text = new ChartText();
		return text;
	}
	public final NumFormat.NumFormatFactory getNumFmtAdder()
	{
		return numFmtAdder;
	}
	/**
	 * Single-use like addLayout; it throws once numFmt is non-null.
	 */
	private NumFormat addNumFmt()
	{
		if (numFmt != null)
		{
			throw new BaseException("Only one <numFmt> element can be added.");
		}
		numFmt = new NumFormat();
		return numFmt;
	}
	/**
	 * Replaces numFmt. Null drops it from writeXml and re-enables addNumFmt.
	 */
	private void setNumFmt(NumFormat value)
	{
		numFmt = value;
	}
	public final ShapeProperties2.ShapePropertiesFactory getSpPrAdder()
	{
		return spPrAdder;
	}
	/**
	 * Single-use like addLayout; it throws once spPr is non-null.
	 */
	private ShapeProperties2 addSpPr()
	{
		if (spPr != null)
		{
			throw new BaseException("Only one <spPr> element can be added.");
		}
		spPr = new ShapeProperties2();
		return spPr;
	}
	/**
	 * Replaces spPr. Null drops it from output and re-enables addSpPr.
	 */
	private void setSpPr(ShapeProperties2 value)
	{
		spPr = value;
	}
	public final TextBody.Creator getTxPrAdder()
	{
		return txPrAdder;
	}
	/**
	 * Single-use like addLayout; it throws once txPr is non-null.
	 */
	private TextBody addTxPr()
	{
		if (txPr != null)
		{
			throw new BaseException("Only one <txPr> element can be added.");
		}
		txPr = new TextBody();
		return txPr;
	}
	/**
	 * Replaces txPr. Null drops it from output and re-enables addTxPr.
	 */
	private void setTxPr(TextBody value)
	{
		txPr = value;
	}
	public final DataLabelPosition2.Factory getDLblPosAdder()
	{
		return dLblPosAdder;
	}
	/**
	 * dLblPos has no set method in this class, so only this method or reading fills it. A second
	 * call throws BaseException.
	 */
	private DataLabelPosition2 addDLblPos()
	{
		if (dLblPos != null)
		{
			throw new BaseException("Only one <dLblPos> element can be added.");
		}
		dLblPos = new DataLabelPosition2();
		return dLblPos;
	}
	public final InvertIfNegativeParser.InvertIfNegativeFactory getShowLegendKeyAdder()
	{
		return showLegendKeyAdder;
	}
	public final InvertIfNegativeParser.InvertIfNegativeSetter getShowLegendKeySetter()
	{
		return showLegendKeySetter;
	}
	/**
	 * Single-use: it throws once showLegendKey holds a value. The same rule applies to the other
	 * five show add methods below, each checked against its own field.
	 */
	private InvertIfNegativeParser addShowLegendKey()
	{
		if (showLegendKey != null)
		{
			throw new BaseException("Only one <showLegendKey> element can be added.");
		}
		showLegendKey = new InvertIfNegativeParser();
		return showLegendKey;
	}
	/**
	 * Replaces showLegendKey. Null removes it from output and lets addShowLegendKey run again. The
	 * other show setters below behave the same way for their own fields.
	 */
	private void setShowLegendKey(InvertIfNegativeParser value)
	{
		showLegendKey = value;
	}
	public final InvertIfNegativeParser.InvertIfNegativeFactory getShowValAdder()
	{
		return showValAdder;
	}
	public final InvertIfNegativeParser.InvertIfNegativeSetter getShowValSetter()
	{
		return showValSetter;
	}
	private InvertIfNegativeParser addShowVal()
	{
		if (showVal != null)
		{
			throw new BaseException("Only one <showVal> element can be added.");
		}
		showVal = new InvertIfNegativeParser();
		return showVal;
	}
	private void setShowVal(InvertIfNegativeParser value)
	{
		showVal = value;
	}
	public final InvertIfNegativeParser.InvertIfNegativeFactory getShowCatNameAdder()
	{
		return showCatNameAdder;
	}
	public final InvertIfNegativeParser.InvertIfNegativeSetter getShowCatNameSetter()
	{
		return showCatNameSetter;
	}
	private InvertIfNegativeParser addShowCatName()
	{
		if (showCatName != null)
		{
			throw new BaseException("Only one <showCatName> element can be added.");
		}
		showCatName = new InvertIfNegativeParser();
		return showCatName;
	}
	private void setShowCatName(InvertIfNegativeParser value)
	{
		showCatName = value;
	}
	public final InvertIfNegativeParser.InvertIfNegativeFactory getShowSerNameAdder()
	{
		return showSerNameAdder;
	}
	public final InvertIfNegativeParser.InvertIfNegativeSetter getShowSerNameSetter()
	{
		return showSerNameSetter;
	}
	private InvertIfNegativeParser addShowSerName()
	{
		if (showSerName != null)
		{
			throw new BaseException("Only one <showSerName> element can be added.");
		}
		showSerName = new InvertIfNegativeParser();
		return showSerName;
	}
	private void setShowSerName(InvertIfNegativeParser value)
	{
		showSerName = value;
	}
	public final InvertIfNegativeParser.InvertIfNegativeFactory getShowPercentAdder()
	{
		return showPercentAdder;
	}
	public final InvertIfNegativeParser.InvertIfNegativeSetter getShowPercentSetter()
	{
		return showPercentSetter;
	}
	private InvertIfNegativeParser addShowPercent()
	{
		if (showPercent != null)
		{
			throw new BaseException("Only one <showPercent> element can be added.");
		}
		showPercent = new InvertIfNegativeParser();
		return showPercent;
	}
	private void setShowPercent(InvertIfNegativeParser value)
	{
		showPercent = value;
	}
	public final InvertIfNegativeParser.InvertIfNegativeFactory getShowBubbleSizeAdder()
	{
		return showBubbleSizeAdder;
	}
	public final InvertIfNegativeParser.InvertIfNegativeSetter getShowBubbleSizeSetter()
	{
		return showBubbleSizeSetter;
	}
	private InvertIfNegativeParser addShowBubbleSize()
	{
		if (showBubbleSize != null)
		{
			throw new BaseException("Only one <showBubbleSize> element can be added.");
		}
		showBubbleSize = new InvertIfNegativeParser();
		return showBubbleSize;
	}
	private void setShowBubbleSize(InvertIfNegativeParser value)
	{
		showBubbleSize = value;
	}
	public final CameraStateBase.Creator getExtLstAdder()
	{
		return extLstAdder;
	}
	/**
	 * Stores a new ExtensionListElementData2 but returns it as CameraStateBase, the type the
	 * extLst delegates use.
	 */
	private CameraStateBase addExtLst()
	{
		if (extLst != null)
		{
			throw new BaseException("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionListElementData2();
		return extLst;
	}
	/**
	 * The cast requires an ExtensionListElementData2 or null; any other CameraStateBase subtype
	 * throws ClassCastException here.
	 */
	private void setExtLst(CameraStateBase value)
	{
		extLst = (ExtensionListElementData2)value;
	}
	public final ElementWrapper.CreatorDelegate getDeleteAdder()
	{
		return deleteAdder;
	}
	/**
	 * The already-set check runs first, so a second call throws even with a valid name. Only
	 * "delete", at position 1, creates the wrapper; e.g. addDelete("idx") finds position 0 and
	 * throws with the message "Wrong element: idx".
	 */
	private ElementWrapper addDelete(String name)
	{
		if (delete != null)
		{
			throw new BaseException("Delete already is initialized.");
		}
		switch (elementNames.indexOf(name))
		{
			case 1:
				delete = new ElementWrapper("delete", new InvertIfNegativeParser());
				break;
			default:
				throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
		}
		return delete;
	}

	/**
	 * The getters return the stored child objects themselves, so changes made through them show up
	 * in the next writeXml.
	 */
	public final UnsignedIntValue getIndex()
	{
		return index;
	}
	public final LayoutElementData getLayout()
	{
		return layout;
	}
	public final ChartText getText()
	{
		return text;
	}
	public final NumFormat getNumFmt()
	{
		return numFmt;
	}
	public final ShapeProperties2 getSpPr()
	{
		return spPr;
	}
	public final TextBody getTxPr()
	{
		return txPr;
	}
	public final DataLabelPosition2 getDLblPos()
	{
		return dLblPos;
	}
	public final InvertIfNegativeParser getShowLegendKey()
	{
		return showLegendKey;
	}
	public final InvertIfNegativeParser getShowVal()
	{
		return showVal;
	}
	public final InvertIfNegativeParser getShowCatName()
	{
		return showCatName;
	}
	public final InvertIfNegativeParser getShowSerName()
	{
		return showSerName;
	}
	public final InvertIfNegativeParser getShowPercent()
	{
		return showPercent;
	}
	public final InvertIfNegativeParser getShowBubbleSize()
	{
		return showBubbleSize;
	}
	public final String getSeparator()
	{
		return separator;
	}
	/**
	 * Null removes the separator from output; any other string is written as its text.
	 */
	public final void setSeparator(String value)
	{
		separator = value;
	}
	public final ElementWrapper getDelete()
	{
		return delete;
	}
	/**
	 * Returns extLst typed as CameraStateBase, matching the extLst delegates.
	 */
	public final CameraStateBase getExtLst()
	{
		return extLst;
	}

	/**
	 * Delegate type for code that produces a DataLabelElement2 on request; implementers supply
	 * createDataLabel.
	 */
	public abstract static class Factory extends Delegate
	{
		public abstract DataLabelElement2 createDataLabel();
	}


	/**
	 * Declares no method beyond what Delegate provides.
	 */
	public abstract static class Handler extends Delegate
	{
	}
}
