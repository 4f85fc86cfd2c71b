/*
 * Holds a direction value and the text content of one XML element. The "dir" attribute is parsed
 * through DataDirection into colorCode, and the element's first inner node supplies the content.
 * On write the attribute is emitted only when it differs from the value parsed from "col",
 * followed by the content as text.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class ColorDirectionElement extends ShapeElementBase
{
    private int colorCode;
    private String content;

    /**
     * Default for colorCode, computed once at class load from DataDirection.parseName("col");
     * writeXml compares against it to decide whether to emit "dir".
     */
    public static final int colorAttribute;

    public ColorDirectionElement()
    {
        resetState();
    }

    static
    {
        colorAttribute = DataDirection.parseName( "col" );
        dirKeys = new NameTable( "dir" );
    }


    @Override
    protected void initDefaults()
    {
        this.colorCode = colorAttribute;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void afterInit()
    {
    }

    @Override
    public void writeXml( String namespacePrefix, XmlWriter writer, String elementName )
    {
        writer.writeStartElement( namespacePrefix, elementName, (String)null );
        // The "dir" attribute is only written when it differs from the default
        if ( this.colorCode != colorAttribute )
        {
            writer.writeAttributeString( "dir", DataDirection.formatName( this.colorCode ) );
        }

        writer.writeString( this.content );
        writer.writeEndElement();
    }

    private static final NameTable dirKeys;

    @Override
    protected void readXml( XmlReader reader )
    {
        reader.getLocalName();
        this.parseAttributes( reader );
        if ( reader.isEmptyElement() )
        {
            return;
        }

        // Moves to the first node inside the element, and that node's value becomes content, such
        // as the text of a text-only element.
        reader.read();
        this.content = reader.getValue();
    }

    private void parseAttributes( XmlReader reader )
    {
        while ( reader.moveToNextAttribute() )
        {
            if ( "xmlns".equals( reader.getPrefix() ) )
            {
                continue;
            }

            boolean isAttributeParsed = true;
            // Matched by the written name first, then by resolveQualifiedName; any other attribute
            // leaves colorCode at its default.
            switch ( dirKeys.indexOf( reader.getName() ) )
            {
                case 0:
                    this.colorCode = DataDirection.parseName( reader.getValue() );
                    break;

                default:
                    isAttributeParsed = false;
                    break;
            }

            // Unknown names are looked up again by their resolved qualified name
            if ( !isAttributeParsed )
            {
                switch ( dirKeys.indexOf( this.resolveQualifiedName( reader ) ) )
                {
                    case 0:
                        this.colorCode = DataDirection.parseName( reader.getValue() );
                        break;

                    default:
                        break;
                }
            }
        }

        // Returns the reader from the attributes to the element so that readXml can check
        // isEmptyElement.
        reader.moveToElement();
    }

    public ColorDirectionElement( XmlReader reader )
    {
        readFrom( reader );
    }

    public static abstract class ColorDirectionTypeA extends Delegate
    {
    }

    public static abstract class ColorDirectionTypeB extends Delegate
    {
    }
}
