/*
 * Holds one geographic entity as three attributes: an entity type, a latitude and a longitude.
 * readAttributes fills them, converting the type with EntityTypeConverter and the coordinates with
 * parseDoubleValue. readXml then skips all child content, and writeXml writes all three attributes
 * back every time. Defaults are a type of 0 and NaN coordinates, so a coordinate absent from the
 * input stays NaN.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/// <summary>
/// Entity type and location
/// </summary>
public class GeoDataEntity extends ElementBase
{
    /// <summary>
    /// Type of entity
    /// </summary>
    private int entityType;
    
    /// <summary>
    /// Latitude of a location
    /// </summary>
    private double latitude;
    
    /// <summary>
    /// Longitude of a location
    /// </summary>
    private double longitude;
    /**
     * Used only for attribute names; the child loop has no case for any index.
     */
    private final static NameTable CHOICES = new NameTable(new String[] { "entityType",
                "latitude", "longitude" });
    
    private void readAttributes(XmlReader reader)
    {
        // Visits every attribute; the last one seen for a name wins.
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over and never treated as data.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            // The local name is tried first; only if it matches nothing is the resolved qualified
            // name tried.
            boolean isSupportedAttribute = true;
            switch (CHOICES.indexOf(reader.getLocalName()))
            {
                case 0:
                    // parseName turns the type's text into the int that formatName turns back when
                    // writing.
                    entityType = EntityTypeConverter.parseName(reader.getValue());
                    break;
                case 1:
                    // E.g. latitude="47.6" stores 47.6.
                    latitude = parseDoubleValue(reader.getValue());
                    break;
                case 2:
                    longitude = parseDoubleValue(reader.getValue());
                    break;
                default:
                    isSupportedAttribute = false;
                    break;
            }
            if (!isSupportedAttribute)
            {
                switch (CHOICES.indexOf(resolveQualifiedName(reader)))
                {
                    case 0:
                        entityType = EntityTypeConverter.parseName(reader.getValue());
                        break;
                    case 1:
                        latitude = parseDoubleValue(reader.getValue());
                        break;
                    case 2:
                        longitude = parseDoubleValue(reader.getValue());
                        break;
                }
            }
        }
        // Puts the reader back on the element so isEmptyElement and the child loop work.
        reader.moveToElement();
    }
    
    /// <summary>
    /// Read XML data
    /// </summary>
    @Override
    protected void readXml(XmlReader reader)
    {
        // Taken first, so the loop can spot this element's own end tag.
        String elementName = reader.getName();
        readAttributes(reader);

        // An empty element has no end tag to stop on.
        if (reader.isEmptyElement())
        {
            return;
        }
        // Set after reader.skip(), which already advanced; the next pass then avoids a read() that
        // would lose a node.
        boolean skipRead = false;
        // node type 1 is an element start, 15 an element end
        while ((skipRead && !reader.isEof() || reader.read())
               && (reader.getNodeType() != 15 || !StringExtensions.equals(reader.getName(), elementName)))
        {
            skipRead = false;
            if (reader.getNodeType() == 1)
                switch (CHOICES.indexOf(reader.getName()))
                {
                    // Every child is skipped, even one named latitude, since only the default
                    // branch exists.
                    default:
                        reader.skip();
                        skipRead = true;
                        break;
                }
        }
    }
    
    /// <summary>
    /// Initializes a new instance of the GeoDataEntity class.
    /// </summary>
    /// <param name="reader">The reader.</param>
    public GeoDataEntity(XmlReader reader)
    {
        // Builds the object from the element the reader is on.
        readFrom(reader);
    }
    
    /// <summary>
    /// Initializes a new instance of the GeoDataEntity class.
    /// </summary>
    public GeoDataEntity()
    {
        // No XML source here; resetState gives the defaults.
        resetState();
    }
    
    /// <summary>
    /// Resets the state.
    /// </summary>
    @Override
    protected void initDefaults()
    {
        // NaN marks a coordinate that was never set; 0 is the type written when none was read.
        entityType = 0;
        latitude = Double.NaN;
        longitude = Double.NaN;
    }
    
    @Override
    protected void initDelegates()
    {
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
        writer.writeStartElement(prefix, nodeName, null);
        // All three attributes are always written, defaults included, so an unread entity is
        // written with formatName(0) as its type and NaN coordinates passed to XmlConvert.toText.
        writer.writeAttributeString("entityType", EntityTypeConverter.formatName(entityType));
        writer.writeAttributeString("latitude", XmlConvert.toText(latitude));
        writer.writeAttributeString("longitude", XmlConvert.toText(longitude));
        writer.writeEndElement();
    }
    
    ///<summary>
    /// Delegate that adds a geo data entity
    ///</summary>
    public static abstract class AddQueryHandler extends Delegate
    {
 
    }
    
    ///<summary>
    /// Delegate that sets a geo data entity
    ///</summary>
    public static abstract class SetQueryHandler extends Delegate
    {
 
    }
}
