package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/// <summary>
/// Result of the specific query
/// </summary>
public class GeoDataEntityQueryResult extends ElementBase
{
    /// <summary>
    /// Entity query
    /// </summary>
    private CopyrightsElementData query;
    
    /// <summary>
    /// Corresponding geodata
    /// </summary>
    private GeoDataElementData geoData;
    /**
     * Each delegate field is an anonymous subclass that overrides only getDelegateId.
     */
    private CopyrightsElementData.CopyrightsChildAddDelegate addQueryDelegate;
    private CopyrightsElementData.CopyrightsChildSetDelegate setQueryDelegate;
    private GeoDataElementData.GeoDataChildAddDelegate addGeoDataDelegate;
    private GeoDataElementData.GeoDataChildSetDelegate setGeoDataDelegate;
    /**
     * Index 0 selects the query child and index 1 the geoData child; other names are skipped.
     */
    private final static NameTable CHOICES = new NameTable(new String[] { "geoDataEntityQuery",
                "geoData" });
    
    /**
     * Reads nothing, so any attributes on this element are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
    }
    
    /// <summary>
    /// Read XML data
    /// </summary>
    @Override
    protected void readXml(XmlReader reader)
    {
        // Taken before the reader moves, so the loop can recognise this element's end tag.
        String elementName = reader.getName();
        readAttributes(reader);

        // An empty element has no end tag; both children stay null.
        if (reader.isEmptyElement())
        {
            return;
        }
        // After reader.skip() the reader is already on the next node, so the next pass checks end
        // of file instead of calling read().
        boolean skipRead = false;
        // node type 1 is an element start, 15 an element end
        while ((skipRead && !reader.isEof() || reader.read())
               && (reader.getNodeType() != 15 || !StringExtensions.equals(reader.getName(), elementName)))
        {
            skipRead = false;
            if (reader.getNodeType() == 1)
                switch (CHOICES.indexOf(reader.getName()))
                {
                    case 0:
                        // A repeated geoDataEntityQuery child replaces the earlier one; only the
                        // last of each kind survives.
                        query = new CopyrightsElementData(reader);
                        break;
                    case 1:
                        geoData = new GeoDataElementData(reader);
                        break;
                    default:
                        // Unknown children are skipped with their whole subtree.
                        reader.skip();
                        skipRead = true;
                        break;
                }
        }
    }
    
    /// <summary>
    /// Initializes a new instance of the GeoDataEntityQueryResult class.
    /// </summary>
    /// <param name="reader">The reader.</param>
    public GeoDataEntityQueryResult(XmlReader reader)
    {
        // Builds the object from the element the reader is on.
        readFrom(reader);
    }
    
    /// <summary>
    /// Initializes a new instance of the GeoDataEntityQueryResult class.
    /// </summary>
    public GeoDataEntityQueryResult()
    {
        // No XML source here; resetState gives the blank state, with both children null.
        resetState();
    }
    
    /// <summary>
    /// Resets the state.
    /// </summary>
    @Override
    protected void initDefaults()
    {
    }
    
    /// <summary>
    /// Creates the delegates.
    /// </summary>
    @Override
    protected void initDelegates()
    {
        // The four delegates are built together and differ only in the identifier each returns.
        addQueryDelegate = new CopyrightsElementData.CopyrightsChildAddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                // The identifier is a constant string, returned as is.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultElementData.AddGeoDataEntityQueryInternal()";
            }
        };
        setQueryDelegate = new CopyrightsElementData.CopyrightsChildSetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultElementData.SetGeoDataEntityQueryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryElementData)";
            }
        };
        addGeoDataDelegate = new GeoDataElementData.GeoDataChildAddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultElementData.AddGeoDataInternal()";
            }
        };
        setGeoDataDelegate = new GeoDataElementData.GeoDataChildSetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultElementData.SetGeoDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataElementData)";
            }
        };
    }
    
    @Override
    protected void finishInit()
    {
    }
    
    /// <summary>
    /// Write XML data
    /// </summary>
    @Override
    public void writeXml(String prefix, XmlWriter writer, String nodeName)
    {
        // With neither child set, this writes an empty element.
        writer.writeStartElement(prefix, nodeName, null);
        // Children get the cx prefix and fixed names, query first, whatever order they were read
        // in.
        if (query != null)
            query.writeXml("cx", writer, "geoDataEntityQuery");
        if (geoData != null)
            geoData.writeXml("cx", writer, "geoData");
        writer.writeEndElement();
    }
    
    ///<summary>
    /// Delegate that adds a query result
    ///</summary>
    public static abstract class AddDelegate extends Delegate
    {
 
    }
    
    ///<summary>
    /// Delegate that sets a query result
    ///</summary>
    public static abstract class SetDelegate extends Delegate
    {
 
    }
}
