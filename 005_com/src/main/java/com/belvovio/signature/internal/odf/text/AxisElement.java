/*
 * Holds one chart axis that is read from XML and written back. It keeps the dimension, name and
 * style-name attributes, an optional title, optional categories and any number of grid children.
 * The reader constructor passes the reader to readFrom, and readXml pulls the attributes through
 * readAttributes before it walks the child nodes. Each child it recognizes is built by that child
 * type's own reader constructor. writeXml emits the same data in a fixed order, and the
 * no-argument constructor goes through resetState, where initializeDefaults supplies the defaults.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.external.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.external.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.external.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.external.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.external.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.external.office.slides.serialization.util.TypeHelper;

import java.util.Iterator;

public class AxisElement extends ElementBase
{
	/**
	 * Holds the integer code that AxisMode.parse returns. writeXml turns it back into text with
	 * AxisMode.nameOf, and it starts at 0 in initializeDefaults.
	 */
	private int m_dimension; // maps to attribute "chart:dimension" of type "AxisMode";
	private String m_chartName; // maps to attribute "chart:name" of type "String";
	private String m_styleName; // maps to attribute "chart:style-name" of type "String";

	private ChartTitleElement2 m_title;
	private CategoriesElement2 m_categories;
	/**
	 * A second title or categories child replaces the earlier one, but every grid child is
	 * appended, so grids keep document order and duplicates.
	 */
	private GenericList<OdfChartClass> m_grids;

	// Handlers
	public static abstract class AxisAddHandler extends Delegate
	{
	}

	/**
	 * Like AxisAddHandler above, this is an empty abstract Delegate subtype and declares no
	 * members of its own.
	 */
	public static abstract class AxisSetHandler extends Delegate
	{
	}

	/**
	 * Each delegate field holds an anonymous subclass whose only behaviour is to return a fixed
	 * identifier string, with one add/set pair per child kind; no method in this class invokes
	 * them.
	 */
	private ChartTitleElement2.Builder addTitleDelegate;
	private ChartTitleElement2.Reader setTitleDelegate;

	private CategoriesElement2.CategoriesAddHandler addCategoriesDelegate;
	private CategoriesElement2.CategoriesSetHandler setCategoriesDelegate;

	private OdfChartClass.Writer addGridDelegate;
	private OdfChartClass.Reader appendGridDelegate;


	/**
	 * One table serves both lookups: indexes 0–2 are child local names matched in readXml, and 3–5
	 * are qualified attribute names matched in readAttributes. For example, the attribute
	 * "chart:style-name" gives 5 and sets m_styleName, and a child named "grid" gives 2.
	 */
	private static final NameTable attributeNames = new NameTable(
		"title",
		"categories",
		"grid",
		"chart:dimension",
		"chart:name",
		"chart:style-name"
	);

	@Override
	protected void readXml(XmlReader reader)
	{
		// Saved so the loop below can tell this element's own closing node from nested nodes that
		// have other names.
		String final_name = reader.getLocalName();
		readAttributes(reader);

		// When the element is empty it has no children and no closing node, so reading on would
		// consume nodes that belong to the parent.
		boolean late_exit = reader.isEmptyElement();
		if(late_exit) return;

		// active_read records that skip() has already moved the reader to the next node. The next
		// test then only checks for end of input instead of calling read(), which would step over
		// that node. The loop ends at a type-15 node whose local name equals final_name, or when
		// read() returns false.
		boolean active_read = false;
		while((active_read && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equals(reader.getLocalName(), final_name)))
		{
			active_read = false;
			if(reader.getNodeType() == 1)
			{
				// The match uses the local name, so the prefix does not matter: any element whose
				// local name is "title" lands in case 0.
				switch( attributeNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{					
					    m_title = new ChartTitleElement2(reader);
						break;
					}

					case 1:
					{					
					    m_categories = new CategoriesElement2(reader);
						break;
					}

					case 2:
					{					
						OdfChartClass grid_GridElementData = new OdfChartClass(reader);

						m_grids.addItem(grid_GridElementData);
						break;
					}

					// Unrecognised children are skipped together with their whole subtree.
					default:
					{
						reader.skip();
						active_read = true;
						break;
					}

				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while(reader.moveToNextAttribute())
		{
			// Attributes with the "xmlns" prefix are passed over before any lookup.
			if("xmlns".equals(reader.getPrefix())) continue;

			boolean isInterested = true;
			// The first lookup uses the qualified name as written. Only a name that misses gets a
			// second lookup, using the form getNormalizedName returns, and the same three fields
			// are set either way.
			switch( attributeNames.indexOf(reader.getName()))
			{
				case 3:
				{				
			    	m_dimension = AxisMode.parse(reader.getValue());
					break;
				}

				case 4:
				{				
			    	m_chartName = reader.getValue();
					break;
				}

				case 5:
				{				
			    	m_styleName = reader.getValue();
					break;
				}

				default:
					isInterested = false;
			}

			if(!isInterested)
			{
				switch( attributeNames.indexOf(getNormalizedName(reader)))
				{
					case 3:
					{				
				    	m_dimension = AxisMode.parse(reader.getValue());
						break;
					}

					case 4:
					{				
				    	m_chartName = reader.getValue();
						break;
					}

					case 5:
					{				
				    	m_styleName = reader.getValue();
						break;
					}

				}
			}
		}
		// Returns the reader to the element, so that readXml's isEmptyElement test and child loop
		// start from the element itself and not from its last attribute.
		reader.moveToElement(); // Return to the element node
	}


	public AxisElement (XmlReader reader)
	{
			readFrom(reader);
	}

	public AxisElement () 
	{ 
		resetState();
	}



	@Override
	protected void initializeDefaults()
	{
		m_dimension = 0;
	    // m_grids has no null check in readXml or writeXml, so both depend on this list existing.
	    m_grids = new GenericList<>();
	}

	@Override
	protected void initializeDelegates()
	{
			addTitleDelegate = new ChartTitleElement2.Builder() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_AxisElementData.AddTitleInternal()"; } };
			setTitleDelegate = new ChartTitleElement2.Reader() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_AxisElementData.SetTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_TitleElementData)"; } };
			addCategoriesDelegate = new CategoriesElement2.CategoriesAddHandler() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_AxisElementData.AddCategoriesInternal()"; } };
			setCategoriesDelegate = new CategoriesElement2.CategoriesSetHandler() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_AxisElementData.SetCategoriesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_CategoriesElementData)"; } };
			addGridDelegate = new OdfChartClass.Writer() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_AxisElementData.AddGridInternal()"; } };
			appendGridDelegate = new OdfChartClass.Reader() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_AxisElementData.AppendGridInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_GridElementData)"; } };

	}
	@Override
	protected void createRequiredElements()
	{
	}

	@Override
	public void writeXml(String namespace, XmlWriter writer, String name)
	{
		writer.writeStartElement(namespace, name, null);
		// The dimension attribute is always written, even when it holds the default 0, while name
		// and style-name are left out when null.
		writer.writeAttributeString("chart:dimension", AxisMode.nameOf(m_dimension));
		if(m_chartName != null)
		{
			writer.writeAttributeString("chart:name", m_chartName);
		}
		if(m_styleName != null)
		{
			writer.writeAttributeString("chart:style-name", m_styleName);
		}
		// Children go out in a fixed order regardless of the order they were read in: title, then
		// categories, then each grid in list order.
		if(m_title != null)
		{
			m_title.writeXml("chart", writer, "title");
		}
		if(m_categories != null)
		{
			m_categories.writeXml("chart", writer, "categories");
		}
		{
			Iterator e = m_grids.getEnumerator();
			try
			{
				while (e.hasNext())
				{
					OdfChartClass item = (OdfChartClass)e.next();
					item.writeXml("chart", writer, "grid");

				}

			}
			finally
			{
				// Runs in finally, so the enumerator is disposed when it is Disposable even if
				// writing a grid throws.
				if (TypeHelper.isInstanceOf(e, Disposable.class)) ((Disposable)e).dispose();
			}
		}
		writer.writeEndElement();
	}

}
