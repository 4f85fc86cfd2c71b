/*
 * Holds one series of a chart surface: idx and order, which writeXml always emits, plus optional
 * tx, spPr, cat, val and extLst children. readXml fills the field for each known child and skips
 * others; writeXml writes idx and order without null checks, then each non-null optional child in
 * fixed order under the c prefix. initRequiredElements gives idx and order empty values so they
 * can be written. The overridden ElementModel accessors map onto these fields under their own
 * names, for example getPrimaryFill returns idx and getParagraph returns val, and several return
 * add delegates, whose create methods build a child once and throw BaseException on a second add.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.presentation.parser.common.NameTable;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlWriter;

public class SurfaceSerElementData extends ElementModel
{
	private UnsignedIntValue idx;

	private UnsignedIntValue order;

	private StringRefValue tx;

	private ShapeProperties2 spPr;

	private AxisDataSource cat;

	private NumDataSource val;

	private ExtensionListElementData2 extLst;

	@Override
	protected void readXml(XmlReader reader)
	{
		// Kept so the loop below stops at the end tag with this name.
		String elementName = reader.getName();

		this.readAttributes(reader);

		// A self-closing series has no children and no end tag, so nothing more is read.
		if (reader.isEmptyElement())
		{
			return;
		}

		// After reader.skip(), foundChild makes the next pass reuse the current node instead of
		// calling read(). The loop stops at the end tag named like
		// the start element.
		boolean foundChild = false;

		// node type 15 is an end element, 1 is an element
		while ((foundChild && !reader.isEof() || reader.read()) &&
				(reader.getNodeType() != 15 || !StringUtils.equals(reader.getName(), elementName)))
		{
			foundChild = false;

			if (reader.getNodeType() != 1)
			{
				continue;
			}

			// Matched with getName() against the unprefixed keys; a repeated child, for example
			// two idx elements, leaves the last one in the field.
			String localName = reader.getName();

			switch (childKeys.indexOf(localName))
			{
				case 0:
				{
					idx = new UnsignedIntValue(reader);

					break;
				}

				case 1:
				{
					order = new UnsignedIntValue(reader);

					break;
				}

				case 2:
				{
					tx = new StringRefValue(reader);

					break;
				}

				case 3:
				{
					spPr = new ShapeProperties2(reader);

					break;
				}

				case 4:
				{
					cat = new AxisDataSource(reader);

					break;
				}

				case 5:
				{
					val = new NumDataSource(reader);

					break;
				}

				case 6:
				{
					extLst = new ExtensionListElementData2(reader);

					break;
				}

				default:
				{
					// An unknown child is skipped together with all its content.
					reader.skip();
					foundChild = true;

					break;
				}
			}
		}
	}

	/**
	 * This element has no attributes to read.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public SurfaceSerElementData(XmlReader reader)
	{
		this.readFrom(reader);
	}

	public SurfaceSerElementData()
	{
		this.resetState();
	}

	@Override
	protected void setDefaults()
	{

	}

	@Override
	protected void initDelegates()
	{
		// The add delegates forward create() to the private add methods below, which allow one
		// child of each kind.
		addTxDelegate = new StringRefValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.AddTxInternal()";
			}

			@Override
			public StringRefValue create()
			{
				return SurfaceSerElementData.this.SurfaceSerElementData_addTx();
			}
		};

		// The tx, cat and val set delegates only return an identifier string; the spPr and extLst
		// set delegates call the private setters.
		setTxDelegate = new StringRefValue.Builder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SerTxElementData)";
			}
		};

		addSpPrDelegate = new ShapeProperties2.ShapePropertiesFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.AddSpPrInternal()";
			}

			@Override
			public ShapeProperties2 create()
			{
				return SurfaceSerElementData.this.SurfaceSerElementData_addSpPr();
			}
		};

		setSpPrDelegate = new ShapeProperties2.ShapePropertiesSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
			}

			@Override
			public void apply(ShapeProperties2 spPr)
			{
				SurfaceSerElementData.this.SurfaceSerElementData_setSpPr(spPr);
			}
		};

		addCatDelegate = new AxisDataSource.AxisDataSourceFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.AddCatInternal()";
			}

			@Override
			public AxisDataSource createAxisDataSource()
			{
				return SurfaceSerElementData.this.SurfaceSerElementData_addCat();
			}
		};

		setCatDelegate = new AxisDataSource.AxisDataSourceBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.SetCatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxDataSourceElementData)";
			}
		};

		addValDelegate = new NumDataSource.NumDataSourceFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.AddValInternal()";
			}

			@Override
			public NumDataSource create()
			{
				return SurfaceSerElementData.this.SurfaceSerElementData_addVal();
			}
		};

		setValDelegate = new NumDataSource.NumDataSourceBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.SetValInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataSourceElementData)";
			}
		};

		addExtLstDelegate = new ExtensionListBase.Creator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.AddExtLstInternal()";
			}

			@Override
			public ExtensionListBase create()
			{
				return SurfaceSerElementData.this.SurfaceSerElementData_addExtLst();
			}
		};

		setExtLstDelegate = new ExtensionListBase.Setter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_SurfaceSerElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void apply(ExtensionListBase extLstData)
			{
				SurfaceSerElementData.this.SurfaceSerElementData_setExtLst(extLstData);
			}
		};
	}

	@Override
	protected void initRequiredElements()
	{
		// writeXml dereferences idx and order directly, so both must be non-null before writing;
		// these empty values meet that.
		idx = new UnsignedIntValue();

		order = new UnsignedIntValue();
	}

	private StringRefValue.Factory addTxDelegate;

	private StringRefValue.Builder setTxDelegate;

	private ShapeProperties2.ShapePropertiesFactory addSpPrDelegate;

	private ShapeProperties2.ShapePropertiesSetter setSpPrDelegate;

	private AxisDataSource.AxisDataSourceFactory addCatDelegate;

	private AxisDataSource.AxisDataSourceBase setCatDelegate;

	private NumDataSource.NumDataSourceFactory addValDelegate;

	private NumDataSource.NumDataSourceBase setValDelegate;

	private ExtensionListBase.Creator addExtLstDelegate;

	private ExtensionListBase.Setter setExtLstDelegate;

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// idx and order always come first; the caller's prefix applies only to this element, and
		// children always use c.
		idx.writeXml("c", writer, "idx");

		order.writeXml("c", writer, "order");

		if (tx != null)
		{
			tx.writeXml("c", writer, "tx");
		}

		if (spPr != null)
		{
			spPr.writeXml("c", writer, "spPr");
		}

		if (cat != null)
		{
			cat.writeXml("c", writer, "cat");
		}

		if (val != null)
		{
			val.writeXml("c", writer, "val");
		}

		if (extLst != null)
		{
			extLst.writeXml("c", writer, "extLst");
		}

		writer.writeEndElement();
	}

	/**
	 * Indexes 0 to 6 line up with the switch cases in readXml.
	 */
	private static final NameTable childKeys = new NameTable
			(
					"idx", "order", "tx", "spPr", "cat", "val", "extLst"
			);

	/**
	 * Returns the tx add delegate under this inherited name.
	 */
	@Override
	public StringRefValue.Factory getReflectionBuilder()
	{
		return addTxDelegate;
	}

	/**
	 * Creates and stores an empty tx, and throws BaseException if tx already exists, for example
	 * after a first add or after reading a tx child.
	 */
	private StringRefValue SurfaceSerElementData_addTx()
	{
		if (tx != null)
		{
			throw new BaseException("Only one <tx> element can be added.");
		}

		tx = new StringRefValue();

		return tx;
	}

	@Override
	public ShapeProperties2.ShapePropertiesFactory getLineStyleBuilder()
	{
		return addSpPrDelegate;
	}

	private ShapeProperties2 SurfaceSerElementData_addSpPr()
	{
		if (spPr != null)
		{
			throw new BaseException("Only one <spPr> element can be added.");
		}

		spPr = new ShapeProperties2();

		return spPr;
	}

	/**
	 * Replaces spPr with no duplicate check; null clears it, and writeXml then skips it.
	 */
	private void SurfaceSerElementData_setSpPr(ShapeProperties2 spPr)
	{
		this.spPr = spPr;
	}

	/**
	 * This inherited name returns the cat add delegate.
	 */
	@Override
	public AxisDataSource.AxisDataSourceFactory getTextBoxBuilder()
	{
		return addCatDelegate;
	}

	private AxisDataSource SurfaceSerElementData_addCat()
	{
		if (cat != null)
		{
			throw new BaseException("Only one <cat> element can be added.");
		}

		cat = new AxisDataSource();

		return cat;
	}

	/**
	 * This inherited name returns the val add delegate.
	 */
	@Override
	public NumDataSource.NumDataSourceFactory getParagraphBuilder()
	{
		return addValDelegate;
	}

	private NumDataSource SurfaceSerElementData_addVal()
	{
		if (val != null)
		{
			throw new BaseException("Only one <val> element can be added.");
		}

		val = new NumDataSource();

		return val;
	}

	/**
	 * getShadowBuilder and getGlow give the extLst add and set delegates respectively.
	 */
	@Override
	public ExtensionListBase.Creator getShadowBuilder()
	{
		return addExtLstDelegate;
	}

	@Override
	public ExtensionListBase.Setter getGlow()
	{
		return setExtLstDelegate;
	}

	private ExtensionListBase SurfaceSerElementData_addExtLst()
	{
		if (extLst != null)
		{
			throw new BaseException("Only one <extLst> element can be added.");
		}

		extLst = new ExtensionListElementData2();

		return extLst;
	}

	private void SurfaceSerElementData_setExtLst(ExtensionListBase extLst)
	{
		// The cast throws ClassCastException for an ExtensionListBase that is not an
		// ExtensionListElementData2; null clears the field.
		this.extLst = (ExtensionListElementData2) extLst;
	}

	/**
	 * The accessors from here on return fields under ElementModel's names: getSecondaryFill gives
	 * order, getReflection tx, getLineStyle spPr, getTextBox cat and getShadow extLst.
	 */
	@Override
	public UnsignedIntValue getPrimaryFill()
	{
		return idx;
	}

	@Override
	public UnsignedIntValue getSecondaryFill()
	{
		return order;
	}

	@Override
	public StringRefValue getReflection()
	{
		return tx;
	}

	@Override
	public ShapeProperties2 getLineStyle()
	{
		return spPr;
	}

	@Override
	public AxisDataSource getTextBox()
	{
		return cat;
	}

	@Override
	public NumDataSource getParagraph()
	{
		return val;
	}

	@Override
	public ExtensionListBase getShadow()
	{
		return extLst;
	}

	/**
	 * A Delegate type with no members of its own.
	 */
	public static abstract class SurfaceSerElementBase extends Delegate
	{

	}
}
