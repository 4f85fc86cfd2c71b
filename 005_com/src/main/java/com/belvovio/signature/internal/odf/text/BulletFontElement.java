/*
 * Holds a bullet font setting of a symbol code and a size, read from and written to an XML
 * element's attributes. Reading parses "symbol" and "size" into the two int fields and then skips
 * every child element. Writing emits only the attributes whose values are nonzero, so an instance
 * left at zero writes as an empty element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class BulletFontElement extends ShapeElementBase
{
    /**
     * Stores the result of MarkerSymbols.indexOf; writeXml turns it back into a name with nameOf
     * and leaves the attribute out when it is 0.
     */
    private int symbolCode;
    private int sizeValue;

    public BulletFontElement()
    {
        resetState();
    }

    static
    {
        // Used both for attribute parsing and for child dispatch; the attribute switches treat
        // index 0 as "symbol" and 1 as "size".
        attributeKeys = new NameTable( "symbol", "size" );
    }


    @Override
    protected void initDefaults()
    {
        this.symbolCode = 0;
        this.sizeValue = 0;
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
        if ( this.symbolCode != 0 )
        {
            writer.writeAttributeString( "symbol", MarkerSymbols.nameOf( this.symbolCode ) );
        }

        // Only the low 16 bits of the size are significant
        if ( ( this.sizeValue & '\uffff' ) != 0 )
        {
            // Example: a size of 0x10000 masks to 0, so no attribute is written, while 12 passes
            // the test and goes through formatUShort.
            writer.writeAttributeString( "size", XmlConvert.formatUShort( this.sizeValue ) );
        }

        writer.writeEndElement();
    }

    private static final NameTable attributeKeys;

    @Override
    protected void readXml( XmlReader reader )
    {
        String localName = reader.getLocalName();
        // Attributes are read while the reader is still on the start tag; an empty element has no
        // end tag to wait for, so the method returns at once.
        this.parseAttributes( reader );
        if ( reader.isEmptyElement() )
        {
            return;
        }

        // Becomes 1 after skip(), which already leaves the reader on the next node; the loop then
        // checks isEof instead of calling read(), so that node is not passed over.
        byte movedToContent = 0;

        // Skips all child elements until the matching end element
        while ( ( movedToContent != 0 && !reader.isEof() || reader.read() ) && ( reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe( reader.getLocalName(), localName ) ) )
        {
            movedToContent = 0;
            if ( reader.getNodeType() == 1 )
            {
                // No case matches a child, so every child element is skipped along with its whole
                // subtree.
                switch ( attributeKeys.indexOf( reader.getLocalName() ) )
                {
                    default:
                        reader.skip();
                        movedToContent = 1;
                }
            }
        }

    }

    private void parseAttributes( XmlReader reader )
    {
        // Each attribute is matched by its written name, then by resolveQualifiedName if that
        // fails; attributes with the xmlns prefix are passed over.
        while ( reader.moveToNextAttribute() )
        {
            if ( "xmlns".equals( reader.getPrefix() ) )
            {
                continue;
            }

            boolean isAttributeParsed = true;
            switch ( attributeKeys.indexOf( reader.getName() ) )
            {
                case 0:
                    this.symbolCode = MarkerSymbols.indexOf( reader.getValue() );
                    break;

                case 1:
                    this.sizeValue = XmlConvert.parseUShort( reader.getValue() );
                    break;

                default:
                    isAttributeParsed = false;
                    break;
            }

            // Unknown names are looked up again by their resolved qualified name
            if ( !isAttributeParsed )
            {
                switch ( attributeKeys.indexOf( this.resolveQualifiedName( reader ) ) )
                {
                    case 0:
                        this.symbolCode = MarkerSymbols.indexOf( reader.getValue() );
                        break;

                    case 1:
                        this.sizeValue = XmlConvert.parseUShort( reader.getValue() );

                    default:
                        break;
                }
            }
        }

        // Returns the reader to the element so that readXml can test isEmptyElement.
        reader.moveToElement();
    }

    public BulletFontElement( XmlReader reader )
    {
        readFrom( reader );
    }

    public static abstract class BulletFontTypeA extends Delegate
    {
    }

    public static abstract class BulletFontTypeB extends Delegate
    {
    }
}
