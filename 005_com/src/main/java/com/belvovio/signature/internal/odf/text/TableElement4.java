/*
 * Holds a table element with optional table properties, a grid and an ordered list of rows.
 * readXml dispatches each child element by its index in TABLE_CHILD_NAMES. writeXml emits tblPr if
 * present, then the grid, then every row, all under the a prefix. createRequiredElements supplies
 * an empty grid, and createTblPr and createRow, reached through the exposed factory delegates, add
 * children one at a time.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.components.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.components.office.presentation.serialization.helpers.NameTable;
import com.belvovio.signature.internal.components.office.presentation.serialization.helpers.TypeHelper;
import com.belvovio.signature.internal.components.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.components.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.components.office.presentation.ms.System.StringHelper;
import com.belvovio.signature.internal.components.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class TableElement4 extends ShapeElementBase
{
	private TableProperties tblPr;

	private TableGrid tblGrid;

	/**
	 * Created in initializeFields; both readXml and createRow append to it, so it must exist
	 * before either of them runs.
	 */
	private GenericList<TableRow> rows;
	@Override
	protected void readXml(XmlReader reader)
	{
		String currentName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean unknownSubtree = false;
		// read child nodes until the end tag of this element (node type 15)
		while (((unknownSubtree && !reader.isAtEnd()) || reader.hasMoreNodes())
				&& (reader.getNodeType() != 15 || !StringHelper.areEqual(reader.getLocalName(), currentName)))
		{
			unknownSubtree = false;
			switch (reader.getNodeType())
			{
				case 1:
					// Indices follow TABLE_CHILD_NAMES (0 tblPr, 1 tblGrid, 2 tr); a repeated
					// tblPr or tblGrid replaces the earlier one, while each tr adds another row.
					switch (TABLE_CHILD_NAMES.indexOf(reader.getLocalName()))
					{
						case 0:
							tblPr = new TableProperties(reader);
							break;
						case 1:
							tblGrid = new TableGrid(reader);
							break;
						case 2:
						{
							TableRow loadElement = new TableRow(reader);
							rows.addItem(loadElement);
							break;
						}
						default:
							// Any other child element is skipped together with its subtree.
							unknownSubtree = true;
							reader.skipElement();
							break;
					}
					break;
			}
		}
	}
	private void readAttributes(XmlReader reader)
	{
	}

	public TableElement4(XmlReader reader)
	{
		readFrom(reader);
	}

	public TableElement4()
	{
		initializeDefaults();
	}

	/**
	 * Assigning a static final field that is declared further down is legal here, because the
	 * field is only written, never read, before its declaration.
	 */
	static
	{
		TABLE_CHILD_NAMES = new NameTable("tblPr", "tblGrid", "tr");
	}

    @Override
	protected void initializeFields()
	{
		rows = new GenericList<TableRow>();
	}

    @Override
	protected void initializeDelegates()
	{
		tblPrFactory = new TableProperties.TablePropertiesFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TableElementData.AddTblPrInternal()";
			}

			@Override
			public TableProperties create()
			{
				return createTblPr();
			}
		};
		tblPrSetter = new TableProperties.TablePropertiesReader()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TableElementData.SetTblPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePropertiesElementData)";
			}
		};
		rowFactory = new TableRow.TableRowFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TableElementData.AddTrInternal()";
			}

			@Override
			public TableRow create()
			{
				return createRow();
			}
		};
		rowAppender = new TableRow.TableRowReader()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.TableElementData.AppendTrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableRowElementData)";
			}
		};
	}

    @Override
	protected void createRequiredElements()
	{
		// writeXml writes tblGrid without a null check, so this empty grid is what keeps a
		// default-constructed table writable.
		tblGrid = new TableGrid();
	}

    @Override
	public void writeXml(String ns, XmlWriter writer, String elementName)
	{
		writer.writeStartElement("a", elementName, "http://schemas.openxmlformats.org/drawingml/2006/main");
		// Binds the r prefix to the relationships namespace only when no enclosing scope already
		// has it, which avoids a duplicate declaration.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}

		if (tblPr != null)
		{
			tblPr.writeXml("a", writer, "tblPr");
		}
		tblGrid.writeXml("a", writer, "tblGrid");

		// Rows are written in list order, and the iterator is disposed in the finally block only
		// if it implements Disposable.
		Iterator<TableRow> iterator = rows.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((TableRow) iterator.next()).writeXml("a", writer, "tr");
			}
		}
		finally
		{
			if (TypeHelper.isInstance(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	private TableProperties.TablePropertiesFactory tblPrFactory;

	/**
	 * Exposes the factory whose create goes through createTblPr, so a second call throws.
	 */
	public final TableProperties.TablePropertiesFactory getTblPrFactory()
	{
		return tblPrFactory;
	}

	private TableProperties.TablePropertiesReader tblPrSetter;

	private TableRow.TableRowFactory rowFactory;

	public final TableRow.TableRowFactory getRowFactory()
	{
		return rowFactory;
	}

	private TableRow.TableRowReader rowAppender;

	private TableProperties createTblPr()
	{
		// Allows at most one tblPr through this path; a tblPr read from XML also counts, so
		// calling this after parsing one throws.
		if (tblPr != null)
		{
			throw new BaseException("Only one <tblPr> element can be added.");
		}
		tblPr = new TableProperties();
		return tblPr;
	}

	/**
	 * There is no limit here: each call appends a fresh empty row after the existing ones and
	 * returns it for the caller to fill.
	 */
	private TableRow createRow()
	{
		TableRow tableRow;
		tableRow = new TableRow();
		rows.addItem(tableRow);
		return tableRow;
	}

	public final TableProperties getTblPr()
	{
		return tblPr;
	}

	public final TableGrid getTblGrid()
	{
		return tblGrid;
	}

	public final TableRow[] getRows()
	{
		// Returns the rows as an array, in their stored order.
		return rows.toArray(new TableRow[0]);
	}

	private static final NameTable TABLE_CHILD_NAMES;

	/**
	 * Delegate type whose createElement yields a new table.
	 */
	public abstract static class TableCreator extends Delegate
	{
		public abstract TableElement4 createElement();
	}
}
