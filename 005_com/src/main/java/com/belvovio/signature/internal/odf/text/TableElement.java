/*
 * Holds one table element. Its data are table: attributes, at most one each of the table-source,
 * dde-source, scenario, forms and shapes children, and two ordered lists of column-type and
 * row-type children wrapped with their element names. readXml first reads the attributes through
 * skipAttributes, then dispatches each child by local name through KEYWORDS into a single field or
 * one of the two lists. writeXml writes the attributes that differ from the defaults set in
 * setDefaults, then the single children in a fixed order, then every column entry and every row
 * entry. The same KEYWORDS indexes drive reading, writing and the factories behind
 * getColumnFactory and getRowFactory, which create empty entries and append them to the lists.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.thirdparty.office.presentation.serialization.util.NameTable;
import com.belvovio.signature.internal.thirdparty.office.presentation.serialization.util.TypeHelper;
import com.belvovio.signature.internal.thirdparty.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class TableElement extends ElementBase
{
	/// <summary>
	/// The name of the table.
	/// </summary>
	private String name;
	
	/// <summary>
	/// The style of the table.
	/// </summary>
	private String styleName;
	
	/// <summary>
	/// Whether the table is protected.
	/// </summary>
	private boolean protectedFlag;
	
	/// <summary>
	/// The protection key of the table.
	/// </summary>
	private String protectionKey;
	
	/// <summary>
	/// Whether to print the table.
	/// </summary>
	private boolean printFlag;
	
	/// <summary>
	/// Print ranges of the table.
	/// </summary>
	private String printRanges;
	
	/// <summary>
	/// Whether the table is a sub-table.
	/// </summary>
	private boolean subTableFlag;
	
	/// <summary>
	/// The table source.
	/// </summary>
	private TableElement2 tableSource;
	
	/// <summary>
	/// The dde source.
	/// </summary>
	private DdeAttributes ddeSource;
	
	/// <summary>
	/// The scenario.
	/// </summary>
	private TableScenario scenario;
	
	/// <summary>
	/// The forms.
	/// </summary>
	private FormsElementParser forms;
	
	/// <summary>
	/// The shapes.
	/// </summary>
	private CellShapes shapes;
	
	/// <summary>
	/// All columns.
	/// </summary>
	private GenericList<ElementWrapper> columnEntries;
	
	/// <summary>
	/// All rows.
	/// </summary>
	private GenericList<ElementWrapper> rowEntries;
	
	/**
	 * Each of these twelve fields holds a delegate object. The first ten only return a fixed
	 * identifier string from getDelegateId, while addColumnsDelegate and addRowsDelegate also
	 * create entries through createPosition.
	 */
	private TableElement2.TableStyleProperties addTableSourceDelegate;
	private TableElement2.TableStyleVariant setTableSourceDelegate;
	private DdeAttributes.ValueReaderBase addDdeSourceDelegate;
	private DdeAttributes.ValueWriterBase setDdeSourceDelegate;
	private TableScenario.ScenarioChildren addScenarioDelegate;
	private TableScenario.ScenarioAttributes setScenarioDelegate;
	private FormsElementParser.FormsSubtreeBase addFormsDelegate;
	private FormsElementParser.FormsContainerBase setFormsDelegate;
	private CellShapes.ShapeChildren addShapesDelegate;
	private CellShapes.ShapeAttributes setShapesDelegate;
	private ElementWrapper.ElementFactory addColumnsDelegate;
	private ElementWrapper.ElementFactory addRowsDelegate;
	
	/**
	 * Indexes 0–13 are child local names and 14–20 are qualified attribute names. Every switch in
	 * this class uses these positions as case labels, so inserting or reordering a name shifts the
	 * meaning of the cases in readXml, skipAttributes, writeXml, createColumnEntry and
	 * createRowEntry.
	 */
	private static final NameTable KEYWORDS = new NameTable("table-source", "dde-source", "scenario", "forms",
		"shapes", "table-column-group", "table-columns", "table-column", "table-header-columns", "table-row-group",
		"table-rows", "table-row", "table-header-rows", "soft-page-break", "table:name", "table:style-name",
		"table:protected", "table:protection-key", "table:print", "table:print-ranges", "table:is-sub-table");
	
	@Override
	protected void readXml(XmlReader xmlr)
	{
		// This local holds the element's own local name for the end-tag test. It hides the name
		// field, which skipAttributes sets from table:name.
		String name = xmlr.getLocalName();
		// Attributes are read before the child loop. skipAttributes leaves the reader back on the
		// element node, which isEmptyElement then tests.
		skipAttributes(xmlr);
		
		// A self-closing table keeps the attributes just read and gets no children.
		if (xmlr.isEmptyElement())
		{
			return;
		}
		
		// Set after skip(), which already leaves the reader on the node after the skipped element.
		// While it is true, the loop condition short-circuits before read(), so that node is not
		// passed over.
		boolean ignorableWhitespace = false;
		while (ignorableWhitespace && !xmlr.isEof() || xmlr.read())
		{
			// node type 15 ends this element, node type 1 starts a child element
			if (xmlr.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlr.getLocalName(), name))
			{
				break;
			}
			// Cleared so that, after a child has been read by its constructor, the next loop test
			// calls read() to advance.
			ignorableWhitespace = false;
			if (xmlr.getNodeType() == 1)
			{
				// Children are matched by local name only; their prefix is not checked.
				switch (KEYWORDS.indexOf(xmlr.getLocalName()))
				{
					case 0: // "table-source"
					{
						// Indexes 0–4 fill single fields. If such a child appears more than once,
						// the later one replaces the earlier.
						tableSource = new TableElement2(xmlr);
					}
					continue;
					case 1: // "dde-source"
					{
						ddeSource = new DdeAttributes(xmlr);
					}
					continue;
					case 2: // "scenario"
					{
						scenario = new TableScenario(xmlr);
					}
					continue;
					case 3: // "forms"
					{
						forms = new FormsElementParser(xmlr);
					}
					continue;
					case 4: // "shapes"
					{
						shapes = new CellShapes(xmlr);
					}
					continue;
					case 5: // "table-column-group"
					{
						// Indexes 5–8 go to columnEntries and 9–13 to rowEntries. Each child is
						// wrapped with its element name so writeXml can cast it back to the right
						// type, and each list keeps document order within its group.
						TableColumnGroup temp5ColumnGroup = new TableColumnGroup(xmlr);
						columnEntries.addItem(new ElementWrapper("table-column-group", temp5ColumnGroup));
					}
					continue;
					case 6: // "table-columns"
					{
						TableColumnsElement temp6Columns = new TableColumnsElement(xmlr);
						columnEntries.addItem(new ElementWrapper("table-columns", temp6Columns));
					}
					continue;
					case 7: // "table-column"
					{
						TableColumn temp7Column = new TableColumn(xmlr);
						columnEntries.addItem(new ElementWrapper("table-column", temp7Column));
					}
					continue;
					case 8: // "table-header-columns"
					{
						TableHeaderColumnsElement temp8HeaderColumns = new TableHeaderColumnsElement(xmlr);
						columnEntries.addItem(new ElementWrapper("table-header-columns", temp8HeaderColumns));
					}
					continue;
					case 9: // "table-row-group"
					{
						TableRowGroupElement temp9RowGroup = new TableRowGroupElement(xmlr);
						rowEntries.addItem(new ElementWrapper("table-row-group", temp9RowGroup));
					}
					continue;
					case 10: // "table-rows"
					{
						TableRowsElement temp10Rows = new TableRowsElement(xmlr);
						rowEntries.addItem(new ElementWrapper("table-rows", temp10Rows));
					}
					continue;
					case 11: // "table-row"
					{
						TableRowElement temp11Row = new TableRowElement(xmlr);
						rowEntries.addItem(new ElementWrapper("table-row", temp11Row));
					}
					continue;
					case 12: // "table-header-rows"
					{
						TableHeaderRowsElement temp12HeaderRows = new TableHeaderRowsElement(xmlr);
						rowEntries.addItem(new ElementWrapper("table-header-rows", temp12HeaderRows));
					}
					continue;
					case 13: // "soft-page-break"
					{
						// soft-page-break is stored among the row entries, so its position
						// relative to the rows is kept when written.
						PlainElement2 temp13SoftPageBreak = new PlainElement2(xmlr);
						rowEntries.addItem(new ElementWrapper("soft-page-break", temp13SoftPageBreak));
					}
					continue;
					default:
						// Unrecognised children are skipped together with their content; the flag
						// then stops the next loop test from reading past the following node.
						xmlr.skip();
					ignorableWhitespace = true;
					continue;
				}
			}
		}
	}
	
	/**
	 * Reads the seven table: attributes into fields, converting the three flags with
	 * XmlConvert.toBoolean. Attributes that match no name are left unread.
	 */
	private void skipAttributes(XmlReader xmlr)
	{
		while (xmlr.moveToNextAttribute())
		{
			
			// Attributes with the xmlns prefix are passed over without a lookup.
			if ("xmlns".equals(xmlr.getPrefix()))
			{
				continue;
			}
			else
			{
				// Here the flag means the attribute was matched by its qualified name. Only the
				// default branch clears it, which sends the attribute on to the second lookup.
				boolean ignorableWhitespace = true;
				// Looked up by qualified name, so for example table:name matches here only when
				// the attribute carries the table prefix.
				switch (KEYWORDS.indexOf(xmlr.getName()))
				{
					case 14: // "table:name"
					{
						name = xmlr.getValue();
					}
					break;
					case 15: // "table:style-name"
					{
						styleName = xmlr.getValue();
					}
					break;
					case 16: // "table:protected"
					{
						protectedFlag = XmlConvert.toBoolean(xmlr.getValue());
					}
					break;
					case 17: // "table:protection-key"
					{
						protectionKey = xmlr.getValue();
					}
					break;
					case 18: // "table:print"
					{
						printFlag = XmlConvert.toBoolean(xmlr.getValue());
					}
					break;
					case 19: // "table:print-ranges"
					{
						printRanges = xmlr.getValue();
					}
					break;
					case 20: // "table:is-sub-table"
					{
						subTableFlag = XmlConvert.toBoolean(xmlr.getValue());
					}
					break;
					default:
						ignorableWhitespace = false;
					break;
				}
				
				// not matched by its name: retry with the resolved qualified name
				if (!ignorableWhitespace)
				{
					// An attribute matching neither lookup falls out of this switch and is
					// ignored; continue moves straight to the next attribute.
					switch (KEYWORDS.indexOf(resolveQualifiedName(xmlr)))
					{
						case 14: // "table:name"
						{
							name = xmlr.getValue();
						}
						continue;
						case 15: // "table:style-name"
						{
							styleName = xmlr.getValue();
						}
						continue;
						case 16: // "table:protected"
						{
							protectedFlag = XmlConvert.toBoolean(xmlr.getValue());
						}
						continue;
						case 17: // "table:protection-key"
						{
							protectionKey = xmlr.getValue();
						}
						continue;
						case 18: // "table:print"
						{
							printFlag = XmlConvert.toBoolean(xmlr.getValue());
						}
						continue;
						case 19: // "table:print-ranges"
						{
							printRanges = xmlr.getValue();
						}
						continue;
						case 20: // "table:is-sub-table"
						{
							subTableFlag = XmlConvert.toBoolean(xmlr.getValue());
						}
						continue;
					}
				}
			}
		}
		
		// Moves the reader from the last attribute back to the element node; otherwise the
		// isEmptyElement and read calls in readXml would act on that attribute.
		xmlr.moveToElement();
	}
	
	/**
	 * Builds the table from the reader's current element through load.
	 */
	public TableElement(XmlReader xmlr)
	{
		this.load(xmlr);
	}
	
	/**
	 * Builds an instance with nothing read, for callers that fill it in code.
	 */
	public TableElement()
	{
		this.resetState();
	}
	
	/// <summary>
	/// Resets all attributes and child nodes to their default state.
	/// </summary>
	@Override
	protected void setDefaults()
	{
		// These defaults decide what writeXml omits: print defaults to true, and protected and
		// is-sub-table default to false.
		protectedFlag = false;
		printFlag = true;
		subTableFlag = false;
		// Both lists must exist before readXml, createColumnEntry or createRowEntry append to
		// them.
		columnEntries = new GenericList<ElementWrapper>();
		rowEntries = new GenericList<ElementWrapper>();
	}
	
	/// <summary>
	/// Initializes data members.
	/// </summary>
	@Override
	protected void initDelegates()
	{
		addTableSourceDelegate = new TableElement2.TableStyleProperties()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddTableSourceInternal()";
			}
		};
		setTableSourceDelegate = new TableElement2.TableStyleVariant()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.SetTableSourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableSourceElementData)";
			}
		};
		addDdeSourceDelegate = new DdeAttributes.ValueReaderBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddDdeSourceInternal()";
			}
		};
		setDdeSourceDelegate = new DdeAttributes.ValueWriterBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.SetDdeSourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_DdeSourceElementData)";
			}
		};
		addScenarioDelegate = new TableScenario.ScenarioChildren()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddScenarioInternal()";
			}
		};
		setScenarioDelegate = new TableScenario.ScenarioAttributes()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.SetScenarioInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ScenarioElementData)";
			}
		};
		addFormsDelegate = new FormsElementParser.FormsSubtreeBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddFormsInternal()";
			}
		};
		setFormsDelegate = new FormsElementParser.FormsContainerBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.SetFormsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData)";
			}
		};
		addShapesDelegate = new CellShapes.ShapeChildren()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddShapesInternal()";
			}
		};
		setShapesDelegate = new CellShapes.ShapeAttributes()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.SetShapesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_ShapesElementData)";
			}
		};
		// Besides its identifier, this factory's createPosition forwards to createColumnEntry. A
		// caller holding only the delegate from getColumnFactory can therefore add columns to this
		// table.
		addColumnsDelegate = new ElementWrapper.ElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddColumnsAndGroupsInternal(System.String)";
			}
			
			@Override
			public ElementWrapper createPosition(String value)
			{
				return createColumnEntry(value);
			}
		};
		// Same pattern for rows: createPosition forwards to createRowEntry and so appends to
		// rowEntries.
		addRowsDelegate = new ElementWrapper.ElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData.AddRowsAndGroupsInternal(System.String)";
			}
			
			@Override
			public ElementWrapper createPosition(String value)
			{
				return createRowEntry(value);
			}
		};
	}
	
	/**
	 * No child is mandatory for a table, so nothing is created in advance.
	 */
	@Override
	protected void initRequiredChildren()
	{
		
	}
	
	/// <summary>
	/// Writes the data to the specified <i>xmlw</i> object.
	/// </summary>
	/// <param name="prefix">Prefix of the element.</param>
	/// <param name="xmlw">Xml writer.</param>
	/// <param name="localName">Local name of the element.</param>
	@Override
	public void writeXml(String prefix, XmlWriter xmlw, String localName)
	{
		// Prefix and local name come from the caller; a null namespace is passed.
		xmlw.writeStartElement(prefix, localName, null);
		
		// table:name is written on every call, unlike the attributes below, which are written only
		// when set.
		xmlw.writeAttributeString("table:name", name);
		if (styleName != null)
			xmlw.writeAttributeString("table:style-name", styleName);
		// Each flag is written only when it differs from its default, so the conditional inside
		// always yields the non-default text: "true" for protected and is-sub-table, "false" for
		// print. For example, a table read with table:print="false" writes it back, while one read
		// with table:print="true" writes no table:print at all.
		if (protectedFlag)
			xmlw.writeAttributeString("table:protected", (protectedFlag) ? "true" : "false");
		if (protectionKey != null)
			xmlw.writeAttributeString("table:protection-key", protectionKey);
		if (!printFlag)
			xmlw.writeAttributeString("table:print", (printFlag) ? "true" : "false");
		if (printRanges != null)
			xmlw.writeAttributeString("table:print-ranges", printRanges);
		if (subTableFlag)
			xmlw.writeAttributeString("table:is-sub-table", (subTableFlag) ? "true" : "false");
		
		
		
		//tableSource
		if (tableSource != null)
			tableSource.writeXml("table", xmlw, "table-source");
		
		//ddeSource
		if (ddeSource != null)
			ddeSource.writeXml("office", xmlw, "dde-source");
		
		//scenario
		if (scenario != null)
			scenario.writeXml("table", xmlw, "scenario");
		
		//forms
		if (forms != null)
			forms.writeXml("office", xmlw, "forms");
		
		//shapes
		if (shapes != null)
			shapes.writeXml("table", xmlw, "shapes");
		
		
		
		//columnEntries
		
		Iterator<ElementWrapper> enumerator = columnEntries.getEnumerator();
		// This runs after the single children, which are written in the fixed order table-source,
		// dde-source, scenario, forms, shapes whatever order they were read in. Of those,
		// dde-source and forms use the office prefix and the rest use table.
		try
		{
			while (enumerator.hasNext())
			{
				ElementWrapper colEntry = enumerator.next();
				// The stored wrapper name selects the cast and is reused as the written local
				// name; a name outside indexes 5–8 writes nothing. All columns are written before
				// any row, so input read as row, column, row comes out as column, row, row.
				switch (KEYWORDS.indexOf(colEntry.getName()))
				{
					case 5: // "table-column-group"
					{
						((TableColumnGroup)colEntry.getElement()).writeXml("table", xmlw, colEntry.getName());
						break;
					}
					case 6: // "table-columns"
					{
						((TableColumnsElement)colEntry.getElement()).writeXml("table", xmlw, colEntry.getName());
						break;
					}
					case 7: // "table-column"
					{
						((TableColumn)colEntry.getElement()).writeXml("table", xmlw, colEntry.getName());
						break;
					}
					case 8: // "table-header-columns"
					{
						((TableHeaderColumnsElement)colEntry.getElement()).writeXml("table", xmlw, colEntry.getName());
						break;
					}
				}
			}
		}
		finally
		{
			// Disposes the iterator when it implements Disposable, even if an entry's writeXml
			// throws.
			if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
			{
				((Disposable)enumerator).dispose();
			}
		}
		
		//rowEntries
		
		Iterator<ElementWrapper> enumerator3 = rowEntries.getEnumerator();
		try
		{
			while (enumerator3.hasNext())
			{
				ElementWrapper rowEntry = enumerator3.next();
				// Only names at indexes 9–13 are written, and any other name writes nothing.
				// soft-page-break alone uses the text prefix.
				switch (KEYWORDS.indexOf(rowEntry.getName()))
				{
					case 9: // "table-row-group"
					{
						((TableRowGroupElement)rowEntry.getElement()).writeXml("table", xmlw, rowEntry.getName());
						break;
					}
					case 10: // "table-rows"
					{
						((TableRowsElement)rowEntry.getElement()).writeXml("table", xmlw, rowEntry.getName());
						break;
					}
					case 11: // "table-row"
					{
						((TableRowElement)rowEntry.getElement()).writeXml("table", xmlw, rowEntry.getName());
						break;
					}
					case 12: // "table-header-rows"
					{
						((TableHeaderRowsElement)rowEntry.getElement()).writeXml("table", xmlw, rowEntry.getName());
						break;
					}
					case 13: // "soft-page-break"
					{
						((PlainElement2)rowEntry.getElement()).writeXml("text", xmlw, rowEntry.getName());
						break;
					}
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enumerator3, Disposable.class))
			{
				((Disposable)enumerator3).dispose();
			}
		}
		
		// Closes the table element after both lists.
		xmlw.writeEndElement();
	}
	
	/**
	 * Returns the delegate whose createPosition adds a new empty column-type entry to this table.
	 */
	public final ElementWrapper.ElementFactory getColumnFactory()
	{
		return addColumnsDelegate;
	}
	
	/**
	 * Creates an empty element for a column-type name, wraps it under that name, appends it to
	 * columnEntries and returns the wrapper so the caller can fill it. A row name such as
	 * "table-row" has index 11, reaches default and throws BaseException with "Wrong element:
	 * table-row" before anything is added.
	 */
	private ElementWrapper createColumnEntry(String name)
	{
		ElementWrapper rez;
		
		switch (KEYWORDS.indexOf(name))
		{
			case 5: // "table-column-group"
			{
				rez = new ElementWrapper("table-column-group", new TableColumnGroup());
				break;
			}
			case 6: // "table-columns"
			{
				rez = new ElementWrapper("table-columns", new TableColumnsElement());
				break;
			}
			case 7: // "table-column"
			{
				rez = new ElementWrapper("table-column", new TableColumn());
				break;
			}
			case 8: // "table-header-columns"
			{
				rez = new ElementWrapper("table-header-columns", new TableHeaderColumnsElement());
				break;
			}
			default:
				throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
		}
		
		columnEntries.addItem(rez);
		return rez;
	}
	
	/**
	 * Returns the delegate whose createPosition adds a new empty row-type entry to this table.
	 */
	public final ElementWrapper.ElementFactory getRowFactory()
	{
		return addRowsDelegate;
	}
	
	/**
	 * Creates an empty element for a row-type name or soft-page-break, wraps it under that name,
	 * appends it to rowEntries and returns the wrapper. A column name such as "table-column" has
	 * index 7 and throws BaseException, leaving rowEntries unchanged.
	 */
	private ElementWrapper createRowEntry(String name)
	{
		ElementWrapper rez;
		
		switch (KEYWORDS.indexOf(name))
		{
			case 9: // "table-row-group"
			{
				rez = new ElementWrapper("table-row-group", new TableRowGroupElement());
				break;
			}
			case 10: // "table-rows"
			{
				rez = new ElementWrapper("table-rows", new TableRowsElement());
				break;
			}
			case 11: // "table-row"
			{
				rez = new ElementWrapper("table-row", new TableRowElement());
				break;
			}
			case 12: // "table-header-rows"
			{
				rez = new ElementWrapper("table-header-rows", new TableHeaderRowsElement());
				break;
			}
			case 13: // "soft-page-break"
			{
				rez = new ElementWrapper("soft-page-break", new PlainElement2());
				break;
			}
			default:
				throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
		}
		
		rowEntries.addItem(rez);
		return rez;
	}
	
	/**
	 * Sets the value written as table:name. A later readXml overwrites it when the attribute is
	 * present.
	 */
	public final void setName(String value)
	{
		name = value;
	}
	
	/**
	 * Column-type entries as an array, in the order they were added; new entries are added through
	 * getColumnFactory.
	 */
	public final ElementWrapper[] getColumnEntries()
	{
		return columnEntries.toArray(new ElementWrapper[0]);
	}
	
	/**
	 * Row-type entries, including soft page breaks, as an array in the order they were added; new
	 * entries are added through getRowFactory.
	 */
	public final ElementWrapper[] getRowEntries()
	{
		return rowEntries.toArray(new ElementWrapper[0]);
	}
	
	public abstract static class TableBase extends Delegate
	{
	}
	
	public abstract static class ColumnHandler extends Delegate
	{
	}
	
	public abstract static class RowHandler extends Delegate
	{
	}
}
