package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.Document;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.DocumentFactory;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.pptx.util.NameTable;

/**
 * Holds the content of a graphic frame, chosen by its uri attribute. The six known namespaces give
 * a typed child; any other uri keeps the whole element as a raw document. The add methods keep at
 * most one child set at a time.
 */
public class GraphicalObjectData extends ElementBase
{
	/**
	 * Once set by initDelegates, every factory except chartExFactory builds its child through the
	 * matching add method, so the one-child rule also holds for content built through them.
	 */
	public TableElement4.TableCreator tableFactory;
	public ChartReference.ChartReferenceFactory chartFactory;
	public ChartExRelation.Base chartExFactory;
	public DiagramRelationships.Factory smartArtRelIdsFactory;
	public AlternateOleContent.AlternateContentCreator oleObjFactory;
	public ShapeReference.Creator legacyDiagramFactory;

    private String uri;
    private Document rawContent;
    private TableElement4 table;
    private ChartReference chart;
    private ChartExRelation chartEx;
    private DiagramRelationships smartArtRelIds;
    private AlternateOleContent oleObj;
    private ShapeReference legacyDrawing;

	/**
	 * Indexes 0 to 5 are matched against the uri value and 6 to 10 against child element names.
	 * The case labels in readXml depend on this order, so entries may only be appended.
	 */
	private static final NameTable nameTable = new NameTable(
        "http://schemas.openxmlformats.org/drawingml/2006/table", // [INDEX][0]
        "http://schemas.openxmlformats.org/drawingml/2006/chart", // [INDEX][1]
        "http://schemas.microsoft.com/office/drawing/2014/chartex", // [INDEX][2]
        "http://schemas.openxmlformats.org/drawingml/2006/diagram", // [INDEX][3]
        "http://schemas.openxmlformats.org/presentationml/2006/ole", // [INDEX][4]
        "http://schemas.openxmlformats.org/drawingml/2006/compatibility", // [INDEX][5]
        "tbl", // [INDEX][6]
        "chart", // [INDEX][7]
        "relIds", // [INDEX][8]
        "oleObj", // [INDEX][9]
        "legacyDrawing", // [INDEX][10]
        "uri"); // [INDEX][11]

	@Override
	protected void readXml(XmlReader reader)
	{
		// Captured before the attributes are visited, because the loop below ends at the end tag
		// with this same local name.
		String name = reader.getLocalName();
        // Attributes are read before the empty check, so uri is kept on a self-closing element. An
        // empty element then leaves every child null.
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // A uri outside indexes 0 to 5 sends the whole element to the raw branch.
        switch (nameTable.indexOf(uri))
        {
        case 0: // "http://schemas.openxmlformats.org/drawingml/2006/table"
        case 1: // "http://schemas.openxmlformats.org/drawingml/2006/chart"
        case 2: // "http://schemas.microsoft.com/office/drawing/2014/chartex"
        case 3: // "http://schemas.openxmlformats.org/drawingml/2006/diagram"
        case 4: // "http://schemas.openxmlformats.org/presentationml/2006/ole"
        case 5: // "http://schemas.openxmlformats.org/drawingml/2006/compatibility"
            {
                // Never set to true in this loop, so each pass reads a new node before testing it.
                boolean succeededOnce = false;
                // Reads child nodes up to the end tag of this element (node type 15).
                while (((succeededOnce && !reader.isEof()) || reader.read())
                        && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name)))
                {
                    succeededOnce = false;
                    if (reader.getNodeType() == 1)
                    {
                        // Unlike the frame locking reader, this one throws on an unrecognised
                        // child element instead of skipping it. Several known children may all be
                        // set while reading, since the one-child rule only applies to the add
                        // methods.
                        switch (nameTable.indexOf(reader.getLocalName()))
                        {
                        case 6: // "tbl"
                            this.table = new TableElement4(reader);
                            break;
                        case 7: // "chart"
                            // A chart element becomes a chart reference or a chartex relation
                            // depending on the namespace in uri. Under any other uri it is not
                            // stored.
                            switch (nameTable.indexOf(uri))
                            {
                            case 1: // "http://schemas.openxmlformats.org/drawingml/2006/chart"
                                this.chart = new ChartReference(reader);
                                break;
                            case 2: // "http://schemas.microsoft.com/office/drawing/2014/chartex"
                                this.chartEx = new ChartExRelation(reader);
                                break;
                            }
                            break;
                        case 8: // "relIds"
                            this.smartArtRelIds = new DiagramRelationships(reader);
                            break;
                        case 9: // "oleObj"
                            this.oleObj = new AlternateOleContent(reader);
                            break;
                        case 10: // "legacyDrawing"
                            this.legacyDrawing = new ShapeReference(reader);
                            break;
                        default:
                            throw new BaseException(StringUtils.concat("Unknown element \"", reader.getLocalName(), "\""));
                        }
                    }
                }
                break;
            }
        default:
            // readInnerXml consumes the whole element, end tag included, so no read loop is needed
            // here. uri stays set alongside the raw copy.
            this.rawContent = new DocumentFactory().createDocument();
            this.rawContent.setInnerXml(reader.readInnerXml());
            break;
        }
	}
    
    private void readAttributes(XmlReader reader)
    {
        // Taken before moving onto the attributes, where the reader reports each attribute's own
        // namespace instead of the element's.
        String namespaceUri = reader.getNamespaceUri();
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Attributes in the element's own namespace are matched by local name, others by full name.
            switch (nameTable.indexOf(StringUtils.equalsNullSafe(reader.lookupNamespace(reader.getPrefix()), namespaceUri) ? reader.getLocalName() : reader.getName()))
            {
            // Only uri is accepted. Any other attribute throws, even one whose name matches
            // another table entry such as tbl.
            case 11: // "uri"
                this.uri = reader.getValue();
                break;
            default:
                throw new BaseException(StringUtils.concat("Unknown attribute \"", reader.getName(), "\""));
            }
        }
        // Returns the reader to the element, so the empty check and child reads in readXml start
        // from it.
        reader.moveToElement();
    }

    GraphicalObjectData(XmlReader reader) {
        load(reader);
    }
    
    GraphicalObjectData() {
        init();
    }
        
        @Override
        protected void initAttributes()
        {
            // Default for a new instance. writeXml writes the attribute whenever uri is non-null,
            // so an empty uri attribute is still written.
            this.uri = "";
        }

        @Override
        protected void initDelegates()
        {
            this.tableFactory = new TableElement4.TableCreator() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GraphicalObjectDataElementData.AddTableInternal()"; }; @Override public TableElement4 createElement(){ return GraphicalObjectData.this.addTable(); } };
            this.chartFactory = new ChartReference.ChartReferenceFactory() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GraphicalObjectDataElementData.AddChartRefInternal()"; }; @Override public ChartReference create(){ return GraphicalObjectData.this.addChart(); } };
            this.chartExFactory = new ChartExRelation.Base() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GraphicalObjectDataElementData.AddChartExRefInternal()"; }; };
            this.smartArtRelIdsFactory = new DiagramRelationships.Factory() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GraphicalObjectDataElementData.AddSmartArtRelIdsInternal()"; }; @Override public DiagramRelationships create(){ return GraphicalObjectData.this.addSmartArtRelIds(); } };
            this.oleObjFactory = new AlternateOleContent.AlternateContentCreator() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GraphicalObjectDataElementData.AddOleObjInternal()"; }; @Override public AlternateOleContent createAlternateContent(){ return GraphicalObjectData.this.addOleObj(); } };
            this.legacyDiagramFactory = new ShapeReference.Creator() { @Override public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GraphicalObjectDataElementData.AddLegacyDiagramCompatInternal()"; }; @Override public ShapeReference create(){ return GraphicalObjectData.this.addLegacyDrawing(); } };
        }

        @Override
        protected void initChildren()
        {
        }
        
        /**
         * Children are written in this fixed order with fixed prefixes, whatever order they were
         * read in. Raw content comes last, inside the same start and end tags.
         */
        @Override
        public void writeXml(String prefix, XmlWriter writer, String name)
        {
            writer.writeStartElement(prefix, name, null);
            if (uri != null)
                writer.writeAttributeString("uri", uri);
            if (chart != null)
                chart.writeXml("c", writer, "chart");
            if (chartEx != null)
                chartEx.writeXml("cx", writer, "chart");
            if (table != null)
                table.writeXml("a", writer, "tbl");
            if (smartArtRelIds != null)
                smartArtRelIds.writeXml("dgm", writer, "relIds");
            if (oleObj != null)
                oleObj.writeXml("p", writer, "oleObj");
            if (legacyDrawing != null)
                legacyDrawing.writeXml("com", writer, "legacyDrawing");
                
            if (rawContent != null)
                rawContent.writeTo(writer);
            writer.writeEndElement();
        }

        private TableElement4 addTable()
        {
            // A second child of the same kind throws. A child of another kind is discarded by
            // clearChildren; for example, addTable after a chart was set leaves only the new
            // table.
            if (table != null)
                throw new BaseException("Only one <table> element can be added.");
            clearChildren();
            return (table = new TableElement4());
        }

        private ChartReference addChart()
        {
            if (chart != null)
                throw new BaseException("Only one <chart> element can be added.");
            clearChildren();
            return (chart = new ChartReference());
        }

        private DiagramRelationships addSmartArtRelIds()
        {
            if (smartArtRelIds != null)
                throw new BaseException("Only one <smartArtRelId> element can be added.");
            clearChildren();
            return (smartArtRelIds = new DiagramRelationships());
        }

        private AlternateOleContent addOleObj()
        {
            if (oleObj != null)
                throw new BaseException("Only one <oleObj> element can be added.");
            clearChildren();
            return (oleObj = new AlternateOleContent());
        }

        private ShapeReference addLegacyDrawing()
        {
            if (legacyDrawing != null)
                throw new BaseException("Only one <legacyDrawing> element can be added.");
            clearChildren();
            return (legacyDrawing = new ShapeReference());
        }

        private void clearChildren()
        {
            // uri is not cleared, so switching content keeps the frame's uri as it was.
            rawContent = null;
            table = null;
            chart = null;
            chartEx = null;
            smartArtRelIds = null;
            oleObj = null;
            legacyDrawing = null;
        }

	public final Document getRawContent() 
    { 
        return rawContent; 
    }
	public final void setRawContent(Document value) 
    {
		// Setting raw content drops every typed child. Passing null leaves no content at all.
		clearChildren();
		this.rawContent = value; 
    }

	public final String getUri() 
    { 
        return uri; 
    }
	public final void setUri(String value) 
    { 
        this.uri = value; 
    }

	public final TableElement4 getTable() 
    { 
        return table; 
    }
	
    public final ChartReference getChart() 
    { 
        return chart; 
    }
	
    public final DiagramRelationships getSmartArtRelIds()
    { 
        return smartArtRelIds; 
    }
	
    public final AlternateOleContent getOleObj() 
    { 
        return oleObj; 
    }
	
    public final ShapeReference getLegacyDrawing() 
    { 
        return legacyDrawing; 
    }
}
