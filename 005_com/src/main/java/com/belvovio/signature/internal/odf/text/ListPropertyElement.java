/*
 * Reads and writes a list property: a property name, a value type and an ordered list of
 * list-value children. readXml takes the two attributes through readAttributes, then builds a
 * ListValueElement for each list-value child and appends it to items. It skips any other child
 * element until it reaches its own end tag. writeXml writes both attributes without a null check,
 * then each stored value in the order it was read.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class ListPropertyElement extends ElementBase
{
    @Override
    protected void initDefaults(  )
    {
        // 0 is the code that stands when no value-type attribute is read; it is still written out
        // through formatValueTypeWithVoid.
        this.valueType = 0;
        // readXml appends to this list, so it has to exist before reading starts.
        this.items = new GenericList<>();
    }
    
    @Override
    protected void initDelegates(  )
    {
        // Each anonymous subclass here supplies only a fixed identifier string from getDelegateId.
        this.addValueDelegate = new ListValueElement.AddValueDelegate(  )
        {
            @Override
            public String getDelegateId(  )
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListPropertyElementData.AddListValueInternal()";
            }
        };
        
        this.appendValueDelegate = new ListValueElement.AppendValueDelegate(  )
        {
            @Override
            public String getDelegateId(  )
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListPropertyElementData.AppendListValueInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListValueElementData)";
            }
        };
    }
    
    @Override
    protected void completeInit(  )
    {
    }
    
    @Override
    protected void readXml( XmlReader reader )
    {
        
        // Kept so the loop can tell this element's end tag from the end tags of its children.
        final String elementName = reader.getLocalName(  );
        readAttributes( reader );
        // A self-closing element has no children, so items stays empty.
        if (reader.isEmptyElement(  ))
            return;
        
        // True right after reader.skip(), which already moved the reader past the skipped subtree;
        // at end of input the condition falls through to read(), which ends the loop.
        boolean skipped = false;
        
        // after a skip the reader already stands on the next node
        while ((skipped && !reader.isEof(  )) || reader.read(  ))
        {
            
            skipped = false;
            
            if ( reader.getNodeType(  ) == 1 ) // element
            {
                // Children are matched by local name against index 0 only, so a list-value child
                // is taken whatever prefix it carries.
                switch ( propertyKeys.indexOf( reader.getLocalName(  ) ) )
                {
                    case 0: // list-value
                        // The ListValueElement constructor reads from the reader while it stands
                        // on this child, and the outer loop carries on from wherever that leaves
                        // the reader.
                        ListValueElement listValueElementData0 = new ListValueElement( reader );
                        items.addItem( listValueElementData0 );                        
                        break;
                    default:
                        // Any other child element is passed over together with its whole subtree.
                        reader.skip(  );
                        skipped = true;
                        break;
                }
                continue;
            }
            
            
            // end of this element
            if ( reader.getNodeType(  ) == 15 && StringUtils.equalsNullSafe( reader.getLocalName(  ), elementName ) )
                return;
        }
    }
    
    private void readAttributes( XmlReader reader )
    {
        String localName;
        while ( reader.moveToNextAttribute(  ) )
        {
            if ( "xmlns".equals( reader.getPrefix(  ) ) )
                continue;
            localName = reader.getName(  );
            boolean handled = true;
            // Only indices 1 and 2 are attribute entries; an attribute spelled list-value would
            // map to 0 and fall to the default branch.
            switch ( propertyKeys.indexOf( localName ) )
            {
                case 1: // name
                    this.name = reader.getValue(  );
                    break;
                case 2: // value-type
                    // parseValueTypeWithVoid maps the attribute text to the int code kept in
                    // valueType, and writeXml maps it back with formatValueTypeWithVoid.
                    this.valueType = ValueTypeWithVoid.parseValueTypeWithVoid( reader.getValue(  ) );
                    break;
                    default:
                        handled = false;
                        break;
            }
            if ( handled )
                continue;
            
            // This second lookup runs only when the name as written did not match, using the name
            // that resolveQualifiedName returns instead.
            localName = resolveQualifiedName( reader );
            switch ( propertyKeys.indexOf( localName ) )
            {
                case 1: // name
                    this.name = reader.getValue(  );
                    break;
                case 2: // value-type
                    this.valueType = ValueTypeWithVoid.parseValueTypeWithVoid( reader.getValue(  ) );
                    break;
                default:
                    break;
            }
        }
        // Moves the reader back from the attributes to the element before readXml checks
        // isEmptyElement.
        reader.moveToElement(  );
    }
    
    public ListPropertyElement( XmlReader reader )
    {
        readFrom( reader );
    }
    
    
    public ListPropertyElement(  )
    {
        resetState(  );
    }
    
    @Override
    public void writeXml( String prefixName, XmlWriter writer, String elementName )
    {
        writer.writeStartElement( prefixName, elementName, null );
        
        
        // Written even when no property-name attribute was read.
        writer.writeAttributeString( "form:property-name", this.name );
        
        
        writer.writeAttributeString( "office:value-type", ValueTypeWithVoid.formatValueTypeWithVoid( this.valueType ) );
        
        
        // Values are written in list order, with an empty prefix and the local name list-value.
        Iterator<ListValueElement> __enum = items.getEnumerator(  );
        try
        {
            while (__enum.hasNext())
            {
                ListValueElement item = __enum.next();
                
                item.writeXml( "", writer, "list-value" );
                
            }
        }
        finally
        {
            // The iterator is disposed only if it implements Disposable.
            if ( TypeHelper.isInstanceOf(__enum, Disposable.class))
            {
                ( (Disposable) __enum ).dispose();
            }
        }
        
        
        writer.writeEndElement(  );
    }
    
    private String name;
    private int valueType;
    private GenericList<ListValueElement> items;

    
    private ListValueElement.AddValueDelegate addValueDelegate;
    private ListValueElement.AppendValueDelegate appendValueDelegate;
    
    /**
     * Index 0 is compared with element local names, and indices 1 and 2 with attribute names.
     */
    private static final NameTable propertyKeys = new NameTable( "list-value", "form:property-name", "office:value-type" );
}
