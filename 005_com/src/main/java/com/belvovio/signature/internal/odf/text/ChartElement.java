/*
 * Represents a whole chart: six attributes (class, width, height, column mapping, row mapping and
 * style name) plus up to six single children. Those children are title, subtitle, footer, legend,
 * plot area and table. readXml reads the attributes first, then builds each recognised child from
 * the reader through that child's constructor and skips everything else; a repeated child replaces
 * the earlier one. writeXml writes attributes and children back in a fixed order. It always writes
 * the plot area, so m_plotArea must be set, either by a plot-area child or by
 * createRequiredElements.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.external.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.external.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.external.office.slides.serialization.util.NameTable;

public class ChartElement extends ElementBase
{
	/**
	 * All six attributes are stored as raw strings, so a width such as "12cm" is kept and written
	 * back exactly as read, with no unit handling.
	 */
	private String m_class; // maps to attribute "chart:class" of type "String";
	private String m_width; // maps to attribute "svg:width" of type "String";
	private String m_height; // maps to attribute "svg:height" of type "String";
	private String m_columnMapping; // maps to attribute "chart:column-mapping" of type "String";
	private String m_rowMapping; // maps to attribute "chart:row-mapping" of type "String";
	private String m_styleName; // maps to attribute "chart:style-name" of type "String";

	private ChartTitleElement2 m_title;
	private ChartSubtitleElement m_subtitle;
	private OdfChartFooter m_footer;
	private ChartLegendProperties m_legend;
	private PlotAreaElement m_plotArea;
	private TableElement m_table;

	// Handlers
	private ChartTitleElement2.Builder addTitleDelegate;
	private ChartTitleElement2.Reader setTitleDelegate;

	private ChartSubtitleElement.Builder addSubtitleDelegate;
	private ChartSubtitleElement.Reader setSubtitleDelegate;

	private OdfChartFooter.Writer addFooterDelegate;
	private OdfChartFooter.Reader setFooterDelegate;

	private ChartLegendProperties.LegendStyleWriter addLegendDelegate;
	private ChartLegendProperties.LegendStyleReader setLegendDelegate;
	
	private TableElement.TableBase addTableDelegate;
	private TableElement.ColumnHandler setTableDelegate;

	/**
	 * Indexes 0–5 are child local names and 6–11 are qualified attribute names. For example,
	 * "plot-area" gives 4 and builds a PlotAreaElement, while "svg:height" gives 8 and sets
	 * m_height.
	 */
	private static final NameTable attributeNames = new NameTable(
		"title",
		"subtitle",
		"footer",
		"legend",
		"plot-area",
		"table",
		"chart:class",
		"svg:width",
		"svg:height",
		"chart:column-mapping",
		"chart:row-mapping",
		"chart:style-name"
	);

	@Override
	protected void readXml(XmlReader reader)
	{
		// Kept so that only a closing node carrying this element's own local name ends the child
		// loop.
		String final_name = reader.getLocalName();
		readAttributes(reader);

		// Attributes are read before this test, because an empty element returns here with nothing
		// else to consume.
		boolean late_exit = reader.isEmptyElement();
		if(late_exit) return;

		boolean active_read = false;
		// A skipped child sets active_read, so the next pass checks isEof() instead of calling
		// read(). This keeps the node that skip() landed on from being stepped over.
		while((active_read && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equals(reader.getLocalName(), final_name)))
		{
			active_read = false;
			if(reader.getNodeType() == 1)
			{
				// Lookup by local name, so a child's prefix is not checked; "title" and "legend",
				// for instance, match whatever prefix they carry.
				switch( attributeNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{					
					    m_title = new ChartTitleElement2(reader);
						break;
					}

					case 1:
					{					
					    m_subtitle = new ChartSubtitleElement(reader);
						break;
					}

					case 2:
					{					
					    m_footer = new OdfChartFooter(reader);
						break;
					}

					case 3:
					{					
					    m_legend = new ChartLegendProperties(reader);
						break;
					}

					// Replaces any plot area set earlier, including the one createRequiredElements
					// supplies.
					case 4:
					{					
					    m_plotArea = new PlotAreaElement(reader);
						break;
					}

					case 5:
					{					
					    m_table = new TableElement(reader);
						break;
					}

					// Anything not in indexes 0–5 is skipped with its whole subtree and is not
					// written back.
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
			if("xmlns".equals(reader.getPrefix())) continue;

			boolean isInterested = true;
			// The qualified name is tried first; a miss falls through to the second switch, which
			// uses getNormalizedName's form and covers the same six indexes.
			switch( attributeNames.indexOf(reader.getName()))
			{
				case 6:
				{				
			    	m_class = reader.getValue();
					break;
				}

				case 7:
				{				
			    	m_width = reader.getValue();
					break;
				}

				case 8:
				{				
			    	m_height = reader.getValue();
					break;
				}

				case 9:
				{				
			    	m_columnMapping = reader.getValue();
					break;
				}

				case 10:
				{				
			    	m_rowMapping = reader.getValue();
					break;
				}

				case 11:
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
					case 6:
					{				
				    	m_class = reader.getValue();
						break;
					}

					case 7:
					{				
				    	m_width = reader.getValue();
						break;
					}

					case 8:
					{				
				    	m_height = reader.getValue();
						break;
					}

					case 9:
					{				
				    	m_columnMapping = reader.getValue();
						break;
					}

					case 10:
					{				
				    	m_rowMapping = reader.getValue();
						break;
					}

					case 11:
					{				
				    	m_styleName = reader.getValue();
						break;
					}

				}
			}
		}
		// Leaves the reader on the element rather than its last attribute, so the checks in
		// readXml apply to the element itself.
		reader.moveToElement(); // Return to the element node
	}


	public ChartElement (XmlReader reader)
	{
			readFrom(reader);
	}

	public ChartElement () 
	{ 
		resetState();
	}



	@Override
	protected void initializeDefaults()
	{
	}

	@Override
	protected void initializeDelegates()
	{
			addTitleDelegate = new ChartTitleElement2.Builder() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.AddTitleInternal()"; } };
			setTitleDelegate = new ChartTitleElement2.Reader() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.SetTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_TitleElementData)"; } };
			addSubtitleDelegate = new ChartSubtitleElement.Builder() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.AddSubtitleInternal()"; } };
			setSubtitleDelegate = new ChartSubtitleElement.Reader() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.SetSubtitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_SubtitleElementData)"; } };
			addFooterDelegate = new OdfChartFooter.Writer() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.AddFooterInternal()"; } };
			setFooterDelegate = new OdfChartFooter.Reader() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.SetFooterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_FooterElementData)"; } };
			addLegendDelegate = new ChartLegendProperties.LegendStyleWriter() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.AddLegendInternal()"; } };
			setLegendDelegate = new ChartLegendProperties.LegendStyleReader() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.SetLegendInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_LegendElementData)"; } };
			addTableDelegate = new TableElement.TableBase() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.AddTableInternal()"; } };
			setTableDelegate = new TableElement.ColumnHandler() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_ChartElementData.SetTableInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableElementData)"; } };

	}
	@Override
	protected void createRequiredElements()
	{
	    // Only the plot area is created here. writeXml calls m_plotArea without a null check, and
	    // this gives it a value when none was read.
	    m_plotArea = new PlotAreaElement();
	}

	@Override
	public void writeXml(String namespace, XmlWriter writer, String name)
	{
		// Each attribute is written only when non-null, so an attribute missing from the input
		// stays missing in the output.
		writer.writeStartElement(namespace, name, null);
		if(m_class != null)
		{
			writer.writeAttributeString("chart:class", m_class);
		}
		if(m_width != null)
		{
			writer.writeAttributeString("svg:width", m_width);
		}
		if(m_height != null)
		{
			writer.writeAttributeString("svg:height", m_height);
		}
		if(m_columnMapping != null)
		{
			writer.writeAttributeString("chart:column-mapping", m_columnMapping);
		}
		if(m_rowMapping != null)
		{
			writer.writeAttributeString("chart:row-mapping", m_rowMapping);
		}
		if(m_styleName != null)
		{
			writer.writeAttributeString("chart:style-name", m_styleName);
		}
		if(m_title != null)
		{
			m_title.writeXml("chart", writer, "title");
		}
		if(m_subtitle != null)
		{
			m_subtitle.writeXml("chart", writer, "subtitle");
		}
		if(m_footer != null)
		{
			m_footer.writeXml("chart", writer, "footer");
		}
		if(m_legend != null)
		{
			m_legend.writeXml("chart", writer, "legend");
		}
		// Written without a null test, unlike the other children, so this relies on m_plotArea
		// being set.
		m_plotArea.writeXml("chart", writer, "plot-area");
		if(m_table != null)
		{
			// The table child is written with the "table" namespace argument, while every other
			// child here uses "chart".
			m_table.writeXml("table", writer, "table");
		}
		writer.writeEndElement();
	}

}
