package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.helpers.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/// <summary>
/// Reference to entity
/// </summary>
public class GeoEntityRef extends ElementBase
{
    /// <summary>
    /// Type of the referenced entity
    /// </summary>
    private int entityType;
    
    /// <summary>
    /// ID of the referenced entity
    /// </summary>
    private String entityId;
    /**
     * Both names are attributes. Index 0 is entityType and 1 is entityId, and there are no
     * recognized child elements.
     */
    private final static NameTable CHOICES = new NameTable(new String[] { "entityType",
                "entityId" });
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean isSupportedAttribute = true;
            switch (CHOICES.indexOf(reader.getLocalName()))
            {
                case 0:
                    entityType = EntityTypeConverter.parseName(reader.getValue());
                    break;
                case 1:
                    // Stored as the raw attribute text, with no trimming or validation.
                    entityId = reader.getValue();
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
                        entityId = reader.getValue();
                        break;
                }
            }
        }
        // Returns to the element node so isEmptyElement in readXml refers to the element, not the
        // last attribute.
        reader.moveToElement();
    }
    
    /// <summary>
    /// Read XML data
    /// </summary>
    @Override
    protected void readXml(XmlReader reader)
    {
        String elementName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }
        boolean skipRead = false;
        // node type 1 is an element start, 15 an element end
        while ((skipRead && !reader.isEof() || reader.read())
               && (reader.getNodeType() != 15 || !StringExtensions.equals(reader.getName(), elementName)))
        {
            skipRead = false;
            if (reader.getNodeType() == 1)
                switch (CHOICES.indexOf(reader.getName()))
                {
                    // Only a default case exists, so every child element is skipped whole.
                    default:
                        reader.skip();
                        skipRead = true;
                        break;
                }
        }
    }
    
    /// <summary>
    /// Initializes a new instance of the GeoEntityRef class.
    /// </summary>
    /// <param name="reader">The reader.</param>
    public GeoEntityRef(XmlReader reader)
    {
        readFrom(reader);
    }
    
    /// <summary>
    /// Initializes a new instance of the GeoEntityRef class.
    /// </summary>
    public GeoEntityRef()
    {
        resetState();
    }
    
    /// <summary>
    /// Resets the state.
    /// </summary>
    @Override
    protected void initDefaults()
    {
        // entityId gets no default and stays null unless the attribute is read.
        entityType = 0;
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
        writer.writeAttributeString("entityType", EntityTypeConverter.formatName(entityType));
        // Written unconditionally, even when entityId was never read and is null. This differs
        // from entityType, which always has a value.
        writer.writeAttributeString("entityId", entityId);
        writer.writeEndElement();
    }
    
    ///<summary>
    /// Delegate that adds an entity reference
    ///</summary>
    public static abstract class AddToEntityQueryHandler extends Delegate
    {
 
    }
    
    ///<summary>
    /// Delegate that sets an entity reference
    ///</summary>
    public static abstract class SetToEntityQueryHandler extends Delegate
    {
 
    }
}
