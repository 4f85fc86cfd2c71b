/*
 * Holds at most one of five alternative child elements, multiLvlStrRef, numRef, numLit, strRef or
 * strLit, as a NamedChoice that pairs the local name with its parsed object. readXml or
 * addAxisDataSource sets the choice. Every other method looks up the choice's name in childNames
 * and casts the value to the type that name implies. writeXml wraps the chosen child in this
 * element's own tag.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.presentation.serialization.util.NameTable;

public class AxisDataSource extends ChartRangeBase
{
	/**
	 * Stays null until a child is read or added. getName allows null, but getSpanCount,
	 * getFormula, getCellRange and setCellRange dereference it, so they need a choice to be
	 * present.
	 */
	private NamedChoice axisDataSource;

	/**
	 * Lets outside code create the choice by name. It forwards to addAxisDataSource and so shares
	 * its checks.
	 */
	public NamedChoice.CreatorDelegate axisDataSourceAdder;
	/**
	 * This order fixes the switch index that every method uses: multiLvlStrRef 0, numRef 1, numLit
	 * 2, strRef 3, strLit 4.
	 */
	private static final NameTable childNames = new NameTable("multiLvlStrRef", "numRef", "numLit", "strRef", "strLit");

	@Override
	protected void readXml(XmlReader reader)
	{
		String startName = reader.getLocalName();
		skipStart(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// true when the reader already stands on the next node and must not read again
		boolean finish = false;
		// node type 1 is an element start, 15 is an element end
		while ((finish && !reader.isEOF() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName)))
		{
			finish = false;
			if (reader.getNodeType() == 1)
			{
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 0:
						// If one element holds several choice children, only the last one is kept
						// and each earlier one is replaced.
						axisDataSource = new NamedChoice("multiLvlStrRef", new MultiLevelStringRefSerializer(reader));
						break;
					case 1:
						axisDataSource = new NamedChoice("numRef", new NumRef(reader));
						break;
					case 2:
						axisDataSource = new NamedChoice("numLit", new NumDataSerializer(reader));
						break;
					case 3:
						axisDataSource = new NamedChoice("strRef", new StrRef(reader));
						break;
					case 4:
						axisDataSource = new NamedChoice("strLit", new StrData(reader));
						break;
					default:
						reader.skip();
						finish = true;
						break;
				}
			}
		}
	}

	private void skipStart(XmlReader reader)
	{
	}

	@Override
	public int getSpanCount()
	{
		int result = 0;
		// The two literal kinds give a nonzero count (numLit 2, strLit 1) and the three reference
		// kinds give 0. For example, a choice named strLit maps to index 4 and returns 1.
		switch (childNames.indexOf(getAxisDataSource().getName()))
		{
			case 0:
			case 1:
			case 3:
				result = 0;
				break;
			case 2:
				result = 2;
				break;
			case 4:
				result = 1;
				break;
			default:
				throw new BaseException(StringUtils.concatAll("Unknown element \"", getAxisDataSource().getName(), "\""));
		}
		return result;
	}

	@Override
	public String getName()
	{
		// An empty string is returned only when no choice is held. The reference kinds return
		// their formula, and the literal kinds throw BaseException with no message.
		String result = "";
		if (getAxisDataSource() == null)
		{
			return result;
		}
		switch (childNames.indexOf(getAxisDataSource().getName()))
		{
			case 0:
				result = ((MultiLevelStringRefSerializer)getAxisDataSource().getValue()).getFormula();
				break;
			case 1:
				result = ((NumRef)getAxisDataSource().getValue()).getFormula();
				break;
			case 2:
			case 4:
				throw new BaseException();
			case 3:
				result = ((StrRef)getAxisDataSource().getValue()).getFormula();
				break;
			default:
				throw new BaseException(StringUtils.concatAll("Unknown element \"", getAxisDataSource().getName(), "\""));
		}
		return result;
	}

	public String getFormula()
	{
		String result;
		// The result depends on the kind: numRef yields its numCache value, or an empty string
		// when there is no cache; numLit yields its format code; the other three yield an empty
		// string.
		switch (childNames.indexOf(getAxisDataSource().getName()))
		{
			case 0:
			case 3:
			case 4:
				result = "";
				break;
			case 1:
			{
				NumRef numRef = (NumRef)getAxisDataSource().getValue();
				result = numRef.getNumCache() != null ? numRef.getNumCache().getValue() : "";
				break;
			}
			case 2:
				result = ((NumDataSerializer)getAxisDataSource().getValue()).getFormatCode();
				break;
			default:
				throw new BaseException(StringUtils.concatAll("Unknown element \"", getAxisDataSource().getName(), "\""));
		}
		return result;
	}

	@Override
	public ExtensionListBase getCellRange()
	{
		// Returns the extension list of whichever child is held, casting the value to the type the
		// choice's name implies.
		switch (childNames.indexOf(getAxisDataSource().getName()))
		{
			case 0:
				return ((MultiLevelStringRefSerializer)getAxisDataSource().getValue()).getExtLst();
			case 1:
				return ((NumRef)getAxisDataSource().getValue()).getExtLst();
			case 2:
				return ((NumDataSerializer)getAxisDataSource().getValue()).getExtLst();
			case 3:
				return ((StrRef)getAxisDataSource().getValue()).getExtLst();
			case 4:
				return ((StrData)getAxisDataSource().getValue()).getExtLst();
			default:
				throw new BaseException(StringUtils.concatAll("Unknown element \"", getAxisDataSource().getName(), "\""));
		}
	}

	@Override
	public void setCellRange(ExtensionListBase value)
	{
		// Passes the value to the held child's extension-list setter delegate. The accessor is
		// getExtLstSetter for the first two kinds and getSetExtLstDelegate for the other three.
		switch (childNames.indexOf(getAxisDataSource().getName()))
		{
			case 0:
				((MultiLevelStringRefSerializer)getAxisDataSource().getValue()).getExtLstSetter().apply(value);
				break;
			case 1:
				((NumRef)getAxisDataSource().getValue()).getExtLstSetter().apply(value);
				break;
			case 2:
				((NumDataSerializer)getAxisDataSource().getValue()).getSetExtLstDelegate().apply(value);
				break;
			case 3:
				((StrRef)getAxisDataSource().getValue()).getSetExtLstDelegate().apply(value);
				break;
			case 4:
				((StrData)getAxisDataSource().getValue()).getSetExtLstDelegate().apply(value);
				break;
			default:
				throw new BaseException(StringUtils.concatAll("Unknown element \"", getAxisDataSource().getName(), "\""));
		}
	}

	AxisDataSource(XmlReader reader)
	{
		readFrom(reader);
	}

	AxisDataSource()
	{
		resetState();
	}

	@Override
	protected void initCollections()
	{
	}

	@Override
	protected void initDelegates()
	{
		axisDataSourceAdder = new NamedChoice.CreatorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_AxDataSourceElementData.AddAxisDataSourceInternal(System.String)";
			}

			@Override
			public NamedChoice createChoice(String name)
			{
				return AxisDataSource.this.addAxisDataSource(name);
			}
		};
	}

	@Override
	protected void initDefaults()
	{
	}

	@Override
	public void writeXml(String ns, XmlWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);
		// With no choice held, only the empty wrapper element is written.
		if (axisDataSource != null)
		{
			switch (childNames.indexOf(axisDataSource.getName()))
			{
				// The child is written under its own recorded name with the c prefix, for example
				// c:numRef for a numRef choice.
				case 0:
					((MultiLevelStringRefSerializer)axisDataSource.getValue()).writeXml("c", writer, axisDataSource.getName());
					break;
				case 1:
					((NumRef)axisDataSource.getValue()).writeXml("c", writer, axisDataSource.getName());
					break;
				case 2:
					((NumDataSerializer)axisDataSource.getValue()).writeXml("c", writer, axisDataSource.getName());
					break;
				case 3:
					((StrRef)axisDataSource.getValue()).writeXml("c", writer, axisDataSource.getName());
					break;
				case 4:
					((StrData)axisDataSource.getValue()).writeXml("c", writer, axisDataSource.getName());
					break;
				default:
					break;
			}
		}
		writer.writeEndElement();
	}

	private NamedChoice addAxisDataSource(String name)
	{
		// Only one choice may ever be created, so a second call throws even when it names the same
		// kind.
		if (axisDataSource != null)
		{
			throw new BaseException("AxisDataSource already is initialized.");
		}
		// For example, the name numRef maps to index 1 and creates an empty NumRef. A name outside
		// the five throws BaseException.
		switch (childNames.indexOf(name))
		{
			case 0:
				axisDataSource = new NamedChoice("multiLvlStrRef", new MultiLevelStringRefSerializer());
				break;
			case 1:
				axisDataSource = new NamedChoice("numRef", new NumRef());
				break;
			case 2:
				axisDataSource = new NamedChoice("numLit", new NumDataSerializer());
				break;
			case 3:
				axisDataSource = new NamedChoice("strRef", new StrRef());
				break;
			case 4:
				axisDataSource = new NamedChoice("strLit", new StrData());
				break;
			default:
				throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
		}
		return axisDataSource;
	}

	public final NamedChoice getAxisDataSource()
	{
		return axisDataSource;
	}

	public abstract static class AxisDataSourceBase extends Delegate
	{
	}

	public abstract static class AxisDataSourceFactory extends Delegate
	{
		public abstract AxisDataSource createAxisDataSource();
	}
}
