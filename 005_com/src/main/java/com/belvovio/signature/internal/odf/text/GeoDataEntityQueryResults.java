/*
 * Keeps an ordered list of query results, one per geoDataEntityQueryResult child element.
 * initDefaults creates the empty list, readXml appends a GeoDataEntityQueryResult for each
 * matching child in document order, and writeXml writes them back in list order under the cx
 * prefix. readXml appends to items, so the list must already exist when reading starts. Other
 * child elements are skipped, and no attributes are read or written.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/// <summary>
/// List of results
/// </summary>
public class GeoDataEntityQueryResults extends ElementBase
{
    /// <summary>
    /// Query results
    /// </summary>
    private GenericList<GeoDataEntityQueryResult> items;
    /**
     * Two delegate fields; each only returns a constant identifier string.
     */
    private GeoDataEntityQueryResult.AddDelegate addResultDelegate;
    private GeoDataEntityQueryResult.SetDelegate appendResultDelegate;
    private final static NameTable CHOICES = new NameTable(new String[] { "geoDataEntityQueryResult" });
    
    /**
     * Reads nothing, so attributes on this element are ignored.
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
        // Taken first, so the loop can detect this element's own end tag.
        String elementName = reader.getName();
        readAttributes(reader);

        // An empty element has no end tag, and the list stays empty.
        if (reader.isEmptyElement())
        {
            return;
        }
        // skipRead avoids a read() right after reader.skip(), which has already moved the reader
        // on.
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
                    {
                        // Each result reads its own subtree and stops on its end tag, so the loop
                        // resumes after it. Results are never merged: three children give three
                        // items, in document order.
                        GeoDataEntityQueryResult obj = new GeoDataEntityQueryResult(reader);
                        // Relies on initDefaults having created items; a null list would fail
                        // here.
                        items.addItem(obj);
                        break;
                    }
                    default:
                        // Unknown children are skipped with their content.
                        reader.skip();
                        skipRead = true;
                        break;
                }
        }
    }
    
    /// <summary>
    /// Initializes a new instance of the GeoDataEntityQueryResults class.
    /// </summary>
    /// <param name="reader">The reader.</param>
    public GeoDataEntityQueryResults(XmlReader reader)
    {
        // Builds the object from the element the reader is on.
        readFrom(reader);
    }
    
    /// <summary>
    /// Initializes a new instance of the GeoDataEntityQueryResults class.
    /// </summary>
    public GeoDataEntityQueryResults()
    {
        // No XML source here; resetState gives an empty list.
        resetState();
    }
    
    /// <summary>
    /// Resets the state.
    /// </summary>
    @Override
    protected void initDefaults()
    {
        // A fresh list is made on every reset, so earlier items are dropped rather than cleared in
        // place.
        items = new GenericList<GeoDataEntityQueryResult>();
    }
    
    /// <summary>
    /// Creates the delegates.
    /// </summary>
    @Override
    protected void initDelegates()
    {
        // Both delegates are anonymous subclasses that override only getDelegateId.
        addResultDelegate = new GeoDataEntityQueryResult.AddDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultsElementData.AddGeoDataEntityQueryResultInternal()";
            }
        };
        appendResultDelegate = new GeoDataEntityQueryResult.SetDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultsElementData.AppendGeoDataEntityQueryResultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataEntityQueryResultElementData)";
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
        // An empty list produces an empty element with no children.
        writer.writeStartElement(prefix, nodeName, null);
        {
            // The iterator is walked by hand so it can be disposed in the finally block.
            Iterator disposableObj1 = items.iterator();
            try
            {
                while (disposableObj1.hasNext())
                {
                    GeoDataEntityQueryResult value = (GeoDataEntityQueryResult) disposableObj1.next();
                    value.writeXml("cx", writer, "geoDataEntityQueryResult");
                }
            }
            finally
            {
                // Runs even if writing an item throws, disposing the iterator only when it
                // implements Disposable.
                if (TypeHelper.isInstanceOf(disposableObj1, Disposable.class))
                    ((Disposable) disposableObj1).dispose();
            }
        }
        writer.writeEndElement();
    }
    
    ///<summary>
    /// Delegate that adds a geo data entity query results list
    ///</summary>
    public static abstract class AddDelegate extends Delegate
    {
 
    }
    
    ///<summary>
    /// Delegate that sets a geo data entity query results list
    ///</summary>
    public static abstract class SetDelegate extends Delegate
    {
 
    }
}
