package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.shaded.lib.core.ms.System.DoubleUtil;
import com.belvovio.signature.internal.shaded.lib.core.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.lib.core.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.shaded.lib.core.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.shaded.lib.core.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.shaded.lib.core.odf.common.NameTable;

/**
 * Represents a &lt;chart:legend&gt; element.
 */
public class ChartLegendProperties extends ShapeElementBase
{
	/**
	 * A chart:legend-position attribute specifies position of the legend in a chart.
	 */
	private int legendPosition;
	
	/**
	 * A chart:legend-align attribute specifies horizontal alignment of the legend.
	 */
	private int legendAlign;
	
	/**
	 * A svg:x attribute specifies horizontal relative position of the shape.
	 */
	private String positionX;
	
	/**
	 * A svg:y attribute specifies vertical relative position of the shape.
	 */
	private String positionY;
	
	/**
	 * A style:legend-expansion attribute specifies whether a legend expands in
	 * the plot size of charts.
	 */
	private int legendExpansion;
	
	/**
	 * A style:legend-expansion-aspect-ratio attribute specifies the
	 * width/height aspect ratio of an expansion legend in percent.
	 */
	private double legendExpansionAspectRatio;
	
	/**
	 * A chart:style-name attribute specifies the name of a chart style.
	 */
	private String styleName;

	/**
	 * Delegate type associated with {@link ChartLegendProperties}.
	 */
	public abstract static class LegendStyleReader extends com.belvovio.signature.internal.shaded.lib.core.ms.System.Delegate
	{
	}


	/**
	 * Delegate type associated with {@link ChartLegendProperties}.
	 */
	public abstract static class LegendStyleWriter extends com.belvovio.signature.internal.shaded.lib.core.ms.System.Delegate
	{
	}


	/**
	 * The order of these names fixes the case numbers in readAttributes: index 0 is
	 * chart:legend-position and 6 is chart:style-name, so inserting or reordering a name shifts
	 * every case.
	 */
	private static final NameTable LEGEND_ATTRIBUTES = new NameTable("chart:legend-position",
		"chart:legend-align", "svg:x", "svg:y", "style:legend-expansion", "style:legend-expansion-aspect-ratio",
		"chart:style-name");
	/**
	 * Reads a &lt;chart:legend&gt; element XML.
	 * 
	 * @param reader 
	 * XML reader pointing at the beginning of &lt;chart:legend&gt; element.
	 */
	@Override
	protected void readXml(XmlReader reader)
	{
		// The opening name is kept so that the loop stops only at this element's own end node.
		String expectedEnd = reader.getName();
		
		readAttributes(reader);
		
		// A self-closing element has no content and no end node, so reading on would consume the
		// nodes that follow it.
		if (reader.isEmptyElement())
			return;
		
		// After a skip the reader already points at the next node, so no read is needed.
		int depth = 0;
		while ((depth != 0 && !reader.isEof()) || reader.read())
		{
			depth = 0;
			
			// Node type 1 is an element, 15 an end element.
			if (reader.getNodeType() == 1)
				switch (LEGEND_ATTRIBUTES.indexOf(reader.getName()))
				{
					// No child element is recognised here: each child is skipped with its whole
					// subtree, and depth is set so the next pass does not call read.
					default:
						reader.skip();
						depth = 1;
						break;
				}
			else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), expectedEnd))
				break;
		}
	}
	
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			
			boolean proccessed = true;
			// If the local name finds no entry, the qualified name is looked up next; both
			// switches must assign the same field for the same index.
			switch (LEGEND_ATTRIBUTES.indexOf(reader.getLocalName()))
			{
				case 0:
					legendPosition = PlacementMode.parse(reader.getValue());
					break;
					
				case 1:
					legendAlign = AlignMode.parse(reader.getValue());
					break;
					
				case 2:
					positionX = reader.getValue();
					break;
					
				case 3:
					positionY = reader.getValue();
					break;
					
				case 4:
					legendExpansion = ScalingMode.parse(reader.getValue());
					break;
					
				case 5:
					legendExpansionAspectRatio = parseDoubleValue(reader.getValue());
					break;
					
				case 6:
					styleName = reader.getValue();
					break;
					
				default:
					proccessed = false;
					break;
			}
			
			if (!proccessed)
				switch (LEGEND_ATTRIBUTES.indexOf(resolveQualifiedName(reader)))
				{
					case 0:
						legendPosition = PlacementMode.parse(reader.getValue());
						break;
						
					case 1:
						legendAlign = AlignMode.parse(reader.getValue());
						break;
						
					case 2:
						positionX = reader.getValue();
						break;
						
					case 3:
						positionY = reader.getValue();
						break;
						
					case 4:
						legendExpansion = ScalingMode.parse(reader.getValue());
						break;
						
					case 5:
						legendExpansionAspectRatio = parseDoubleValue(reader.getValue());
						break;
						
					case 6:
						styleName = reader.getValue();
						break;
						
					default:
						break;
				}
		}
		
		// Returns from the last attribute to the element node, so isEmptyElement and the loop in
		// readXml see the element itself.
		reader.moveToElement();
	}
	

	
	/**
	 * Initializes a new instance of the {@link ChartLegendProperties} class.
	 * 
	 * @param reader 
	 * XML reader pointing at the beginning of &lt;chart:legend&gt; element.
	 */
	public ChartLegendProperties(XmlReader reader)
	{
		readFrom(reader);
	}
	
	/**
	 * Initializes a new instance of the {@link ChartLegendProperties} class.
	 */
	public ChartLegendProperties()
	{
		resetState();
	}
	
	/**
	 * Resets to initial state when constructor was called.
	 */
	@Override
	protected void initAttributes()
	{
		// Zero marks an unset enum value and NaN an unset ratio; writeXml omits attributes holding
		// these.
		legendPosition = 0;
		legendAlign = 0;
		legendExpansion = 0;
		// NaN rather than 0, so a parsed ratio of 0 is still written while an absent one is not.
		legendExpansionAspectRatio = Double.NaN;
	}
	
	@Override
	protected void initElements()
	{ }
	
	@Override
	protected void initContent()
	{ }

	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void writeXml(String namespacePfx, XmlWriter writer, String name)
	{
		// String attributes are written whenever they are non-null, so an empty value still
		// produces an attribute.
		writer.writeStartElement(namespacePfx, name, null);
		
		if (legendPosition != 0)
			writer.writeAttributeString("chart:legend-position", PlacementMode.nameOf(legendPosition));
		
		if (legendAlign != 0)
			writer.writeAttributeString("chart:legend-align", AlignMode.nameOf(legendAlign));
		
		if (positionX != null)
			writer.writeAttributeString("svg:x", positionX);
		
		if (positionY != null)
			writer.writeAttributeString("svg:y", positionY);
		
		if (legendExpansion != 0)
			writer.writeAttributeString("style:legend-expansion", ScalingMode.format(legendExpansion));
		
		if (!DoubleUtil.isNaN(legendExpansionAspectRatio))
			writer.writeAttributeString("style:legend-expansion-aspect-ratio", XmlConvert.toXmlString(legendExpansionAspectRatio));
		
		if (styleName != null)
			writer.writeAttributeString("chart:style-name", styleName);
		
		writer.writeEndElement();
	}
}
