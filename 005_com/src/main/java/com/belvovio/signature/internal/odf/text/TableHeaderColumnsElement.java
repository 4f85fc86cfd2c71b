/*
 * Reads and writes a header-columns element, which holds nothing but table-column children.
 * readXml scans the children of the reader's current element, appends a TableColumn for each
 * table-column child to columns, and skips everything else. writeXml writes the start tag, then
 * the columns in stored order, then the end tag. setDefaults creates the list, which has to exist
 * before readXml adds to it.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.thirdparty.office.presentation.serialization.util.NameTable;
import com.belvovio.signature.internal.thirdparty.office.presentation.serialization.util.TypeHelper;
import com.belvovio.signature.internal.thirdparty.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.presentation.ms.System.Xml.XmlWriter;

/// <summary>
/// Header table columns.
/// </summary>
public class TableHeaderColumnsElement extends ElementBase
{
	/// <summary>
	/// A set of table columns.
	/// </summary>
	private GenericList<TableColumn> columns;
	
	private TableColumn.AddTableColumnDelegate addColumnDelegate;
	private TableColumn.AppendTableColumnDelegate appendColumnDelegate;
	
	/**
	 * Only index 0 has a case in readXml; any other child name falls to the default branch.
	 */
	private static final NameTable KEYWORDS = new NameTable("table-column");
	
	@Override
	protected void readXml(XmlReader xmlr)
	{
		// The end-tag test compares against this name, so only this element's own end tag stops
		// the loop.
		String name = xmlr.getLocalName();
		skipAttributes(xmlr);
		
		// A self-closing header element has no children to read and no end tag to look for.
		if (xmlr.isEmptyElement())
		{
			return;
		}
		
		// True right after skip(), which has already moved the reader past the skipped element.
		// The loop test then skips read() so the node now current is still examined.
		boolean ignorableWhitespace = false;
		while (ignorableWhitespace && !xmlr.isEof() || xmlr.read())
		{
			// node type 15 ends this element, node type 1 starts a child element
			if (xmlr.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlr.getLocalName(), name))
			{
				break;
			}
			// Reset so the following test calls read() after a column has been read by its
			// constructor.
			ignorableWhitespace = false;
			if (xmlr.getNodeType() == 1)
			{
				switch (KEYWORDS.indexOf(xmlr.getLocalName()))
				{
					case 0: // "table-column"
					{
						// Each column child is read by the TableColumn constructor and appended,
						// keeping document order.
						TableColumn temp1Column = new TableColumn(xmlr);
						columns.addItem(temp1Column);
					}
					continue;
					default:
						xmlr.skip();
					ignorableWhitespace = true;
					continue;
				}
			}
		}
	}
	
	/**
	 * No attributes are read; the reader stays on the element node.
	 */
	private void skipAttributes(XmlReader xmlr)
	{
	}
	
	
	/**
	 * Builds the element from the reader's current element through load.
	 */
	public TableHeaderColumnsElement(XmlReader xmlr)
	{
		this.load(xmlr);
	}
	
	/**
	 * Builds an instance with no columns read, as TableElement.createColumnEntry needs for a new
	 * header-columns entry.
	 */
	public TableHeaderColumnsElement()
	{
		this.resetState();
	}
	
	/// <summary>
	/// Resets all attributes and child nodes to their default state.
	/// </summary>
	@Override
	protected void setDefaults()
	{
		columns = new GenericList<TableColumn>();
	}
	
	/// <summary>
	/// Initializes data members.
	/// </summary>
	@Override
	protected void initDelegates()
	{
		// Both delegate objects only return a fixed identifier string from getDelegateId.
		addColumnDelegate = new TableColumn.AddTableColumnDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableHeaderColumnsElementData.AddTableColumnInternal()";
			}
		};
		appendColumnDelegate = new TableColumn.AppendTableColumnDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableHeaderColumnsElementData.AppendTableColumnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableColumnElementData)";
			}
		};
	}
	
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
		// Prefix and local name are the caller's; TableElement passes the wrapper's stored name.
		xmlw.writeStartElement(prefix, localName, null);
		
		
		//columns
		Iterator<TableColumn> enumerator = columns.getEnumerator();
		// Columns are written as table:table-column regardless of how they were prefixed when
		// read. The finally block disposes the iterator when it implements Disposable, even if
		// writing a column throws.
		try
		{
			while (enumerator.hasNext())
			{
				TableColumn table_column = enumerator.next();
				table_column.writeXml("table", xmlw, "table-column");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
			{
				((Disposable)enumerator).dispose();
			}
		}
		
		// Ends the element; with no columns the element has no content.
		xmlw.writeEndElement();
	}
}
