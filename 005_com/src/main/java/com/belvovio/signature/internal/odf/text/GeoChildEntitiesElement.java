/*
 * Keeps an ordered list of EntityInfo entries and maps it to and from an element whose
 * "geoHierarchyEntity" children each become one entry. Reading ignores the element's attributes,
 * builds each entry from its child subtree and skips other children. Writing emits the wrapper
 * with the given prefix and name, then each entry as "cx:geoHierarchyEntity" in list order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class GeoChildEntitiesElement extends ShapeElementBase
{
    /**
     * Filled only by readXml; the two handlers set up in initDelegates carry only an identifier
     * and never touch it.
     */
    private GenericList<EntityInfo> geoHierarchyEntities;
    private EntityInfo.AddEntityHandler entityFactory;
    private EntityInfo.SetEntityHandler entityAppender;
    private static final NameTable entityKeys;

    public GeoChildEntitiesElement()
    {
        resetState();
    }

    static
    {
        // Index 0 is the only child name readXml accepts; any other name falls to default and is
        // skipped.
        entityKeys = new NameTable( "geoHierarchyEntity" );
    }


    @Override
    protected void initDefaults()
    {
        this.geoHierarchyEntities = new GenericList<>();
    }

    @Override
    protected void initDelegates()
    {
        this.entityFactory = new EntityInfo.AddEntityHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesElementData.AddGeoHierarchyEntityInternal()";
            }
        };
        this.entityAppender = new EntityInfo.SetEntityHandler()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesElementData.AppendGeoHierarchyEntityInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoHierarchyEntityElementData)";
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
        // The wrapper takes the caller's prefix and no namespace, while each child is written with
        // the fixed prefix "cx".
        writer.writeStartElement( namespacePrefix, elementName, (String)null );
        Iterator iterator = this.geoHierarchyEntities.getIterator();

        try
        {
            while ( iterator.hasNext() )
            {
                EntityInfo item = (EntityInfo)iterator.next();
                item.writeXml( "cx", writer, "geoHierarchyEntity" );
            }
        }
        finally
        {
            // Disposes the iterator if it is Disposable, even when writing an entity throws.
            if ( TypeHelper.isInstanceOf( iterator, Disposable.class ) )
            {
                ( (Disposable)iterator ).dispose();
            }

        }

        writer.writeEndElement();
    }

    @Override
    protected void readXml( XmlReader reader )
    {
        String localName = reader.getLocalName();
        // skipAttributes is empty, so attributes are ignored and the reader stays on the start tag
        // for isEmptyElement.
        this.skipAttributes( reader );
        if ( reader.isEmptyElement() )
        {
            return;
        }

        // Becomes 1 after skip(), which leaves the reader on the next node; the loop then checks
        // isEof instead of read(), so that node is not passed over.
        byte movedToContent = 0;

        // Reads child elements until the matching end element
        while ( ( movedToContent != 0 && !reader.isEof() || reader.read() ) && ( reader.getNodeType() != 15
                || !StringUtils.equalsNullSafe( reader.getLocalName(), localName ) ) )
        {
            movedToContent = 0;
            if ( reader.getNodeType() == 1 )
            {
                switch ( entityKeys.indexOf( reader.getLocalName() ) )
                {
                    case 0:
                        // The entity constructor consumes its own subtree; the flag stays 0, so
                        // the loop advances with read().
                        EntityInfo entity = new EntityInfo( reader );
                        this.geoHierarchyEntities.addItem( entity );
                        break;

                    default:
                        reader.skip();
                        movedToContent = 1;
                }
            }
        }

    }

    private void skipAttributes( XmlReader reader )
    {
    }

    public GeoChildEntitiesElement( XmlReader reader )
    {
        // Builds the list from the element the reader is on, through the base class's readFrom.
        readFrom( reader );
    }

    public static abstract class GeoChildEntitiesTypeA extends Delegate
    {
    }

    public static abstract class GeoChildEntitiesTypeB extends Delegate
    {
    }
}
