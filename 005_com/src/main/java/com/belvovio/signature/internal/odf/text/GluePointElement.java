package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/**
 * A draw glue point with an id, x and y coordinates, and an optional alignment. Child elements are
 * skipped and not stored.
 */
public class GluePointElement
            extends ElementBase
{

    private long drawId;
    private String svgX;
    private String svgY;
    private int drawAlign;

    /**
     * The readAttributes switches depend on these positions (0-3).
     */
    private static final com.belvovio.signature.internal.c.a.s.i.util.NameTable attributeNames = new com.belvovio.signature.internal.c.a.s.i.util.NameTable(
            "draw:id",
            "svg:x",
            "svg:y",
            "draw:align");

    /*
    * Reads the attributes of the element from the reader and skips its child elements.
    * Node type 1 is an element start, node type 15 an element end.
    */
    @Override
    protected void readXml( XmlReader reader )
    {
        final String startName = reader.getName();
        readAttributes( reader );
        if ( reader.isEmptyElement() )
            return;

        // The table holds only attribute names and the switch has only a default case, so every
        // child element is skipped. The loop condition re-examines the node reached by skip() when
        // isSkipped() is false.
        for ( boolean notProcessed = false; ( notProcessed && !reader.isSkipped() ) || ( reader.read() ); )
        {
            if ( ( reader.getNodeType() == 15 ) && ( StringExtensions.equals( reader.getName(), startName ) ) )
                break;

            notProcessed = false;
            if ( reader.getNodeType() == 1 )
                switch ( attributeNames.indexOf( reader.getName() ) )
                {
                    default:
                        reader.skip();
                        notProcessed = true;
                        break;
                }
        }
    }

    private void readAttributes( XmlReader reader )
    {
        while ( reader.moveToNextAttribute() )
        {
            if ( "xmlns".equals( reader.getAttributePrefix() ) )
                continue;

            boolean notProcessed = true;
            switch ( attributeNames.indexOf( reader.getAttributeName() ) )
            {
                case 0:
                    // Masking keeps the id unsigned. A bit pattern of 0xFFFFFFFF becomes
                    // 4294967295L, not -1.
                    drawId = ( XmlConvert.toUInt32( reader.getAttributeValue() ) ) & ( 0xffffffffL );
                    break;

                case 1:
                    svgX = reader.getAttributeValue();
                    break;

                case 2:
                    svgY = reader.getAttributeValue();
                    break;

                case 3:
                    drawAlign = ReferencePoint.parse( reader.getAttributeValue() );
                    break;

                default:
                    notProcessed = false;
                    break;
            }
            // When the raw name did not match, the name from resolveQualifiedName is tried
            // instead.
            if ( !notProcessed )
                switch ( attributeNames.indexOf( resolveQualifiedName( reader ) ) )
                {
                    case 0:
                        drawId = ( XmlConvert.toUInt32( reader.getAttributeValue() ) ) & ( 0xffffffffL );
                        break;

                    case 1:
                        svgX = reader.getAttributeValue();
                        break;

                    case 2:
                        svgY = reader.getAttributeValue();
                        break;

                    case 3:
                        drawAlign = ReferencePoint.parse( reader.getAttributeValue() );
                        break;
                }
        }

        reader.moveToElement();
    }

    /**
     * Initializes a new instance of the GluePointElement class based on the specified XmlReader as a source.
     * @param reader An XmlReader instance for reading the source XML.
     */
    public GluePointElement( XmlReader reader )
    {
        readFrom( reader );
    }

    /**
     * Initializes a new instance of the GluePointElement class.
     */
    public GluePointElement(  )
    {
        resetState(  );
    }

    /**
    * Sets the default field values.
    */
    @Override
    protected void initFields(  )
    {
        // drawId is left at 0 and svgX and svgY at null. Zero for drawAlign means "no alignment"
        // and suppresses the attribute.
        drawAlign = 0;
    }

    /**
    * No delegates are needed for this element.
    */
    @Override
    protected void initDelegates(  )
    {
    }

    /**
     * Final construction step; nothing to do for this element.
     */
    @Override
    protected void completeConstruction(  )
    {
    }

    /**
     * Writes an XML representation of an object into the specified XmlWriter stream.
     * @param schema The name of a schema for qualifying the element name during XML serialisation.
     * @param writer An XmlWriter stream into which the object is serialised.
     * @param name The name of the XML element to be written out.
     */
    @Override
    public void writeXml( String schema, XmlWriter writer, String name )
    {
        writer.writeStartElement( schema, name, null );
        // draw:id, svg:x and svg:y are written unconditionally. A point built without reading
        // writes draw:id as 0 and passes null coordinates to the writer.
        writer.writeAttributeString( "draw:id", XmlConvert.toString( drawId ) );
        writer.writeAttributeString( "svg:x", svgX );
        writer.writeAttributeString( "svg:y", svgY );
        if ( drawAlign != 0 )
            writer.writeAttributeString( "draw:align", ReferencePoint.nameOf( drawAlign ) );

        writer.writeEndElement(  );
    }

    /**
     * These are marker types with no members of their own. GroupElement creates anonymous
     * subclasses of them.
     */
    public abstract static class GluePointAddDelegate
                extends Delegate
    {
    }

    public abstract static class GluePointAppendDelegate
                extends Delegate
    {
    }
}
