/*
 * Holds a geo cache element: a "provider" attribute plus an ordered list of named children, each
 * either a "binary" ShapeTypeAttributes or a "clear" GeoQueryResultsElement wrapped in a
 * NamedChoice. Reading fills providerName and appends one NamedChoice per recognised child. The
 * factory set up in initDelegates also appends, through createItem. Writing emits the provider
 * attribute and then the children in list order, choosing each child's type from its stored name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;

import java.util.Iterator;

public class GeoCacheDataElement extends ShapeElementBase
{
    private String providerName;
    /**
     * Each entry's name decides the concrete type of its value, and writeXml casts by that name,
     * so name and value must stay paired the way createItem and readXml build them.
     */
    private GenericList<NamedChoice> geoCacheItems;
    private NamedChoice.AddItemHandler itemFactory;
    private static final NameTable itemKeys;

    public GeoCacheDataElement()
    {
        resetState();
    }

    static
    {
        // Indexes 0 and 1 name the child elements; index 2, "provider", is only matched against
        // attribute names.
        itemKeys = new NameTable( "binary", "clear", "provider" );
    }


    @Override
    protected void initDefaults()
    {
        this.geoCacheItems = new GenericList<>();
    }

    @Override
    protected void initDelegates()
    {
        this.itemFactory = new NamedChoice.AddItemHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoCacheElementData.AddDataInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition( String invokedName )
            {
                return GeoCacheDataElement.this.createItem( invokedName );
            }
        };
    }

    @Override
    protected void afterInit()
    {
    }

    @Override
    public void writeXml( String namespacePrefix, XmlWriter writer, String elementName )
    {
        writer.writeStartElement( namespacePrefix, elementName, (String)null );
        // Written on every call with whatever providerName holds; initDefaults sets no value for
        // it.
        writer.writeAttributeString( "provider", this.providerName );
        Iterator iterator = this.geoCacheItems.getIterator();

        try
        {
            while ( iterator.hasNext() )
            {
                NamedChoice item = (NamedChoice)iterator.next();
                // Entries are written under the "cx" prefix with their own names; a name other
                // than "binary" or "clear" falls to default and is not written.
                switch ( itemKeys.indexOf( item.getName() ) )
                {
                    case 0:
                        ( (ShapeTypeAttributes)item.getValue() ).writeXml( "cx", writer, item.getName() );
                        break;

                    case 1:
                        ( (GeoQueryResultsElement)item.getValue() ).writeXml( "cx", writer, item.getName() );
                        break;

                    default:
                        break;
                }
            }
        }
        finally
        {
            if ( TypeHelper.isInstanceOf( iterator, Disposable.class ) )
            {
                ( (Disposable)iterator ).dispose();
            }

        }

        writer.writeEndElement();
    }

    private NamedChoice createItem( String typeName )
    {
        NamedChoice item;
        // Example: "clear" gives index 1 and a new GeoQueryResultsElement; "provider" gives index
        // 2, which has no case here, so it throws like any unknown name.
        switch ( itemKeys.indexOf( typeName ) )
        {
            case 0:
                item = new NamedChoice( "binary", new ShapeTypeAttributes() );
                break;

            case 1:
                item = new NamedChoice( "clear", new GeoQueryResultsElement() );
                break;

            default:
                throw new BaseException( StringUtils.concat( "Wrong element: ", typeName ) );
        }

        // Only reached for the two known names, so a rejected name never adds an entry to the
        // list.
        this.geoCacheItems.addItem( item );
        return item;
    }

    @Override
    protected void readXml( XmlReader reader )
    {
        String localName = reader.getLocalName();
        // Reads the provider attribute while the reader is on the start tag; an empty element has
        // no children to walk.
        this.parseAttributes( reader );
        if ( reader.isEmptyElement() )
        {
            return;
        }

        // When 1, the reader already stands on the next node, so the loop tests isEof instead of
        // calling read().
        byte movedToContent = 0;

        // Reads child elements until the matching end element
        while ( ( movedToContent != 0 && !reader.isEof() || reader.read() ) && ( reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe( reader.getLocalName(), localName ) ) )
        {
            movedToContent = 0;
            if ( reader.getNodeType() == 1 )
            {
                switch ( itemKeys.indexOf( reader.getLocalName() ) )
                {
                    case 0:
                        ShapeTypeAttributes binItem = new ShapeTypeAttributes( reader );
                        this.geoCacheItems.addItem( new NamedChoice( "binary", binItem ) );
                        // Set after the binary child is read, so the next test checks the current
                        // node rather than advancing.
                        movedToContent = 1;
                        break;

                    case 1:
                        // The flag stays 0 after this child, so the loop calls read() before the
                        // next test.
                        GeoQueryResultsElement queryItem = new GeoQueryResultsElement( reader );
                        this.geoCacheItems.addItem( new NamedChoice( "clear", queryItem ) );
                        break;

                    default:
                        reader.skip();
                        movedToContent = 1;
                }
            }
        }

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
            // Only index 2 is accepted here; "binary" or "clear" used as attribute names fall to
            // default and are ignored.
            switch ( itemKeys.indexOf( reader.getName() ) )
            {
                case 2:
                    this.providerName = reader.getValue();
                    break;

                default:
                    isAttributeParsed = false;
                    break;
            }

            // Unknown names are looked up again by their resolved qualified name
            if ( !isAttributeParsed )
            {
                switch ( itemKeys.indexOf( this.resolveQualifiedName( reader ) ) )
                {
                    case 2:
                        this.providerName = reader.getValue();
                        break;

                    default:
                        break;
                }
            }
        }

        // Returns to the element node so that readXml can test isEmptyElement.
        reader.moveToElement();
    }

    public GeoCacheDataElement( XmlReader reader )
    {
        readFrom( reader );
    }

    public static abstract class GeoCacheDataTypeA extends Delegate
    {
    }

    public static abstract class GeoCacheDataTypeB extends Delegate
    {
    }
}
