/*
 * Models one chart axis element: an id and a hidden attribute, plus optional children such as
 * title, units, gridlines, tick marks, tick labels, number format, shape and text properties and
 * an extension list. It also has one scaling slot that holds either a catScaling or a valScaling
 * value. readXml reads the attributes first, then reads the children once, building an object for
 * each known name and skipping the rest. writeXml writes the attributes and the non-null children
 * back in a fixed order. The shared axisKeys table drives the element switch, the attribute
 * switch, the scaling cast in writeXml and createScaling, and the delegates route their create and
 * apply hooks into the private add, set and createScaling methods.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ChartAxisData extends ElementBase
{
	/**
	 * An unsigned 32-bit id kept in a long, so values up to 4294967295 stay positive; writeXml
	 * writes it on every call.
	 */
	private long itemId;
	/**
	 * Written only when true; initAttributes sets it to false.
	 */
	private boolean hidden;
	
	/**
	 * Holds one of two shapes: the name catScaling with a GapWidth value, or valScaling with an
	 * AxisScalingElement value. The name decides which cast writeXml applies.
	 */
	private NamedChoice scaling;	
	private AxisTitleData title; 
    private AxisUnits units; 
    private GridlinesSerializer majorGridlines;
    private GridlinesSerializer minorGridlines;
    private TickMarksElement majorTickMarks; 
    private TickMarksElement minorTickMarks;
    private TickLabelsElement tickLabels; 
    private NumberFormat numFmt;
    private ShapeProperties spPr;
    private TextBody txPr; 
    private ExtensionListElementData extLst;
    
    private NamedChoice.CreatorDelegate scalingCreator;
    private AxisTitleData.Adder titleAdder;
    private AxisTitleData.Setter titleSetter;
    private AxisUnits.AxisUnitsAddDelegate unitsAdder;
    private AxisUnits.AxisUnitsSetDelegate unitsSetter;
    private GridlinesSerializer.AddDelegate majorGridlinesAdder;
    private GridlinesSerializer.SetDelegate majorGridlinesSetter;
    private GridlinesSerializer.AddDelegate minorGridlinesAdder;
    private GridlinesSerializer.SetDelegate minorGridlinesSetter;
    private TickMarksElement.Reader majorTickMarksAdder;
    private TickMarksElement.Creator majorTickMarksSetter;
    private TickMarksElement.Reader minorTickMarksAdder;
    private TickMarksElement.Creator minorTickMarksSetter;
    private TickLabelsElement.Reader tickLabelsAdder;
    private TickLabelsElement.Creator tickLabelsSetter;
    private NumberFormat.Writer numFmtAdder;
    private NumberFormat.Reader numFmtSetter;
    private ShapeProperties.ShapePropertiesFactory spPrAdder;
    private ShapeProperties.ShapePropertiesSetter spPrSetter;
    private TextBody.Creator txPrAdder;
    private TextBody.Handler txPrSetter;
    private ExtensionListElementData.ExtensionListChildAddDelegate extLstAdder;
    private ExtensionListElementData.ExtensionListChildSetDelegate extLstSetter;
    
	
	/**
	 * Indices 0 to 12 are child element names used by readXml, writeXml and createScaling; 13 (id)
	 * and 14 (hidden) are attribute names, used only by readAttributes. Inserting or reordering a
	 * name shifts every case label in all of those switches together.
	 */
	private static final NameTable axisKeys = new NameTable("catScaling", "valScaling", "title",
		"units", "majorGridlines", "minorGridlines", "majorTickMarks", "minorTickMarks", 
		"tickLabels", "numFmt", "spPr", "txPr", "extLst", "id", "hidden"
	);

	@Override
	protected void readXml(XmlReader reader) {
		// Saved so the loop ends at the end tag carrying this same local name.
		String startName = reader.getLocalName();
		// Attributes are read while the reader is still on the start tag; readAttributes moves it
		// back to the element so the empty check and the loop begin from the element itself.
		readAttributes(reader); 
		// A self-closing axis has attributes but no children or end tag, so only the attribute
		// values are kept.
		if (reader.isEmptyElement()) return;
		
		// reader.skip() leaves the reader on the node after the unknown subtree, so this flag
		// makes the loop test that node without calling read() again, which would step past it; at
		// end of file read() takes over.
		boolean skippedElement = false;
		// node type 15 is an end element, 1 is an element
		while ((skippedElement && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName)))
		{
			skippedElement = false;

			if (reader.getNodeType() == 1) {
				// catScaling and valScaling both fill the single scaling field, so if both appear
				// the later one replaces the earlier. Any other repeated child likewise overwrites
				// its field, and unknown names are skipped.
				switch (axisKeys.indexOf(reader.getLocalName())) {	
					case 0:
						this.scaling = new NamedChoice("catScaling", new GapWidth(reader)); break;
					case 1:
						this.scaling = new NamedChoice("valScaling", new AxisScalingElement(reader)); break;
					case 2:
						this.title = new AxisTitleData(reader); break;
					case 3:
						this.units = new AxisUnits(reader); break;
					case 4:
						this.majorGridlines = new GridlinesSerializer(reader); break;
					case 5:
						this.minorGridlines = new GridlinesSerializer(reader); break;
					case 6:
						this.majorTickMarks = new TickMarksElement(reader); break;
					case 7:
						this.minorTickMarks = new TickMarksElement(reader); break;
					case 8:
						this.tickLabels = new TickLabelsElement(reader); break;
					case 9:
						this.numFmt = new NumberFormat(reader); break;
					case 10:
						this.spPr = new ShapeProperties(reader); break;
					case 11:
						this.txPr = new TextBody(reader); break;
					case 12:
						this.extLst = new ExtensionListElementData(reader); break;
					default:
						reader.skip();
						skippedElement = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		// Visits each attribute once; attributes with the xmlns prefix are namespace declarations
		// and are passed over.
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			// Cleared when the name as given matched neither id nor hidden, which triggers a
			// second lookup using resolveQualifiedName(reader).
			boolean succeded = true;

			// 	xml attributes
			switch (axisKeys.indexOf(reader.getName())) {
				case 13:
					// The mask keeps only the low 32 bits. If the conversion yields an int, values
					// above 2147483647 arrive negative and the mask restores them, so -1 becomes
					// 4294967295.
					this.itemId = ((long) XmlConvert.toUInt32(reader.getValue())) & 0xFFFFFFFFl;
					break;
				case 14:
					this.hidden = XmlConvert.toBoolean(reader.getValue());
					break;
				default:
					succeded = false;
					break;
			}

			if (!succeded)
			{
				// A name that also fails this second lookup is ignored without error.
				switch (axisKeys.indexOf(resolveQualifiedName(reader))) {
					case 13:
						this.itemId = ((long) XmlConvert.toUInt32(reader.getValue())) & 0xFFFFFFFFl;
						break;
					case 14:
						this.hidden = XmlConvert.toBoolean(reader.getValue());
						break;
					default:
						break;
				}
			}
		}

		// Returns the reader from its last attribute to the element node, which readXml needs for
		// its isEmptyElement check and for the loop's read() to move into the children.
		reader.moveToElement();
	}

    public ChartAxisData(XmlReader reader)
	{
		this.readFrom(reader);
	}
    
    public ChartAxisData()
	{
		this.resetState();
	}

	@Override
    protected void initAttributes()
    {
	    // False here matches writeXml, which writes no hidden attribute for that value.
	    this.hidden = false;
    }

	@Override
    protected void initDelegates()
    {
		// Forwards createPosition to createScaling, so it carries that method's checks: it throws
		// if a scaling already exists or if the name is neither catScaling nor valScaling.
		scalingCreator = new NamedChoice.CreatorDelegate() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddAxisScalingInternal(System.String)"; 
        	}

			@Override
			public NamedChoice createPosition(String name) {
				return ChartAxisData.this.createScaling(name);
			}
        };
        
		// Like most delegates below, the title delegates only report a fixed id string. Only
		// scaling, spPr and txPr delegates add create or apply behaviour that reaches this object.
		titleAdder = new AxisTitleData.Adder() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddTitleInternal()"; 
        	}
        };
        titleSetter = new AxisTitleData.Setter() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetTitleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisTitleElementData)"; 
        	}
        };
        unitsAdder = new AxisUnits.AxisUnitsAddDelegate() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddUnitsInternal()"; 
        	}
        };
        unitsSetter = new AxisUnits.AxisUnitsSetDelegate() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetUnitsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsElementData)"; 
        	}
        };
        majorGridlinesAdder = new GridlinesSerializer.AddDelegate() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddMajorGridlinesInternal()"; 
        	}
        };
        majorGridlinesSetter = new GridlinesSerializer.SetDelegate() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetMajorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GridlinesElementData)"; 
        	}
        };
        minorGridlinesAdder = new GridlinesSerializer.AddDelegate() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddMinorGridlinesInternal()"; 
        	}
        };
        minorGridlinesSetter = new GridlinesSerializer.SetDelegate() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetMinorGridlinesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GridlinesElementData)"; 
        	}
        };;
        majorTickMarksAdder = new TickMarksElement.Reader() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddMajorTickMarksInternal()"; 
        	}
        };
        majorTickMarksSetter = new TickMarksElement.Creator() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetMajorTickMarksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TickMarksElementData)"; 
        	}
        };;
        minorTickMarksAdder = new TickMarksElement.Reader() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddMinorTickMarksInternal()"; 
        	}
        };
        minorTickMarksSetter = new TickMarksElement.Creator() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetMinorTickMarksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TickMarksElementData)"; 
        	}
        };;
        tickLabelsAdder = new TickLabelsElement.Reader() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddTickLabelsInternal()"; 
        	}
        };
        tickLabelsSetter = new TickLabelsElement.Creator() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetTickLabelsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_TickLabelsElementData)"; 
        	}
        };;
        numFmtAdder = new NumberFormat.Writer() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddNumFmtInternal()"; 
        	}
        };
        numFmtSetter = new NumberFormat.Reader() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_NumberFormatElementData)"; 
        	}
        };
        // create goes through addShapeProperties and throws if spPr already exists, while the
        // matching setter below replaces it unconditionally.
        spPrAdder = new ShapeProperties.ShapePropertiesFactory() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddSpPrInternal()"; 
        	}

			@Override
			public ShapeProperties create() {
				return ChartAxisData.this.addShapeProperties();
			}
        };
        spPrSetter = new ShapeProperties.ShapePropertiesSetter() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)"; 
        	}
        	
        	@Override 
        	public void apply(ShapeProperties ItemData1)
        	{
        		ChartAxisData.this.setShapeProperties(ItemData1);
        	}
        };
        // Same pairing for txPr: create refuses a second text body, apply overwrites whatever is
        // stored.
        txPrAdder = new TextBody.Creator() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddTxPrInternal()"; 
        	}
        	
        	@Override 
        	public TextBody create()
        	{
        		return ChartAxisData.this.addTextBody();
        	}
        };
        txPrSetter = new TextBody.Handler() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)"; 
        	}
        	
        	@Override 
        	public void apply(TextBody s)
        	{
        		ChartAxisData.this.setTextBody(s);
        	}
        };
        extLstAdder = new ExtensionListElementData.ExtensionListChildAddDelegate() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.AddExtLstInternal()"; 
        	}
        };;
        extLstSetter = new ExtensionListElementData.ExtensionListChildSetDelegate() 
        { 
        	@Override
        	public String getDelegateId() 
        	{
        		return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)"; 
        	}
        };
    }

	@Override
    protected void initCollections() { }
	
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) 
	{
		// Start tag and attributes come first; the children follow in the fixed order below, each
		// under the cx prefix and left out when null.
		writer.writeStartElement(prefix, localName, null);
		// Written even for 0, since there is no null check on this field.
		writer.writeAttributeString("id", XmlConvert.toString(this.itemId));
		// A false value is never written, so a missing attribute is how false is stored.
		if (this.hidden)
			writer.writeAttributeString("hidden", this.hidden ? "1" : "0"); 
		
		if (this.scaling != null)
		{
			// The stored name chooses the cast: index 0 expects a GapWidth and index 1 an
			// AxisScalingElement, and the name also becomes the written element's local name. Any
			// other name writes nothing for scaling.
			switch (axisKeys.indexOf(this.scaling.getName())) {
				case 0:
					((GapWidth)this.scaling.getValue()).writeXml("cx", writer, this.scaling.getName());
					break;
				case 1:
					((AxisScalingElement)this.scaling.getValue()).writeXml("cx", writer, this.scaling.getName());
					break;
			}
		}	
		
		if (this.title != null)
			this.title.writeXml("cx", writer, "title");
		if (this.units != null)
			this.units.writeXml("cx", writer, "units");
		if (this.majorGridlines != null)
			this.majorGridlines.writeXml("cx", writer, "majorGridlines");
		if (this.minorGridlines != null)
			this.minorGridlines.writeXml("cx", writer, "minorGridlines");		
		if (this.majorTickMarks != null)
			this.majorTickMarks.writeXml("cx", writer, "majorTickMarks");
		if (this.minorTickMarks != null)
			this.minorTickMarks.writeXml("cx", writer, "minorTickMarks");
		if (this.tickLabels != null)
			this.tickLabels.writeXml("cx", writer, "tickLabels");
		if (this.numFmt != null)
			this.numFmt.writeXml("cx", writer, "numFmt");
		if (this.spPr != null)
			this.spPr.writeXml("cx", writer, "spPr");
		if (this.txPr != null)
			this.txPr.writeXml("cx", writer, "txPr");
		if (this.extLst != null)
			this.extLst.writeXml("cx", writer, "extLst");
		
		writer.writeEndElement();
	}
	
	/**
	 * Creates an empty spPr only when none exists; a second call throws BaseException, so
	 * replacing one has to go through setShapeProperties.
	 */
	private ShapeProperties addShapeProperties()
    {
        if (this.spPr != null)
        	throw new BaseException("Only one <spPr> element can be added.");
                
        this.spPr = new ShapeProperties();
        
		return this.spPr;
    }
	
	/**
	 * No duplicate check; passing null clears spPr so writeXml leaves it out.
	 */
	private void setShapeProperties(ShapeProperties spPr)
	{
		this.spPr = spPr;
	}
	
	/**
	 * Throws when txPr is already present instead of replacing it.
	 */
	private TextBody addTextBody()
    {
        if (this.txPr != null)
        	throw new BaseException("Only one <txPr> element can be added.");
                
        this.txPr = new TextBody();
        
		return this.txPr;
    }
	
	/**
	 * Overwrites txPr without a check; null clears it.
	 */
	private void setTextBody(TextBody txPr)
	{
		this.txPr = txPr;
	}
	
	/**
	 * Worked case: createScaling("valScaling") on an axis with no scaling stores and returns a
	 * NamedChoice that wraps a new AxisScalingElement. A second call with either name throws. A
	 * name outside the first two table entries, such as "title" at index 2, throws with that name
	 * in the message.
	 */
	private NamedChoice createScaling(String name)
    {
        if (this.scaling != null)
    		throw new BaseException("AxisScaling already is initialized.");
                
        switch (axisKeys.indexOf(name))
        {
            case 0:
           		this.scaling = new NamedChoice("catScaling", new GapWidth());
            	break;
            case 1:
           		this.scaling = new NamedChoice("valScaling", new AxisScalingElement());
            	break;
            default:
            	throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        
        return this.scaling;
    }

    public abstract static class Adder extends Delegate { }
    public abstract static class Setter extends Delegate { }
}
