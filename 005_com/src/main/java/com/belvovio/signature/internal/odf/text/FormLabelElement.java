/*
 * Reads and writes one form-label element: its form:label attribute goes into text, and the
 * character data directly inside it goes into value. readXml first pulls attributes through
 * readAttributes, then walks the child nodes until it meets its own end tag. It skips every child
 * element and concatenates text and whitespace nodes. writeXml writes the two pieces back, each
 * only when it is non-null.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class FormLabelElement extends ElementBase
{
    /**
     * Nothing is preset here, so text and value stay null until an attribute or a text node is
     * read, and null means the item is left out on write.
     */
    @Override
    protected void initDefaults(  )
    {
    }
    
    @Override
    protected void initDelegates(  )
    {
    }
    
    @Override
    protected void completeInit(  )
    {
    }
    
    @Override
    protected void readXml( XmlReader reader )
    {
        
        // Captured before the attributes are read, so the loop can recognise this element's own
        // end tag later.
        final String elementName = reader.getLocalName(  );
        readAttributes( reader );
        // A self-closing element has no children and no end tag, so reading on would consume the
        // parent's nodes.
        if (reader.isEmptyElement(  ))
            return;
        
        // Set after reader.skip(), which leaves the reader on the following node; the loop then
        // handles that node without calling read(), and it falls back to read() only at end of
        // input.
        boolean skipped = false;
        
        // after a skip the reader already stands on the next node
        while ((skipped && !reader.isEof(  )) || reader.read(  ))
        {
            
            skipped = false;
            
            if ( reader.getNodeType(  ) == 1 ) // element
            {
                // No child element matches, so each one is skipped whole and its text is not
                // added; text a, then an empty child, then text b gives value "ab".
                switch ( labelKeys.indexOf( reader.getLocalName(  ) ) )
                {
                    default:
                        reader.skip(  );
                        skipped = true;
                        break;
                }
                // Element nodes never reach the text and end-tag checks below.
                continue;
            }
            
            // text, whitespace and significant whitespace
            if ( reader.getNodeType(  ) == 3 || reader.getNodeType(  ) == 13 || reader.getNodeType(  ) == 14 )
                this.value = StringUtils.concat( this.value, reader.getValue(  ) );
            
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
            // Namespace declarations carry no data for this element.
            if ( "xmlns".equals( reader.getPrefix(  ) ) )
                continue;
            // The first lookup uses the attribute name as written, prefix included, which is how
            // the table entry form:label is spelled.
            localName = reader.getName(  );
            boolean handled = true;
            switch ( labelKeys.indexOf( localName ) )
            {
                case 0: // label
                    this.text = reader.getValue(  );
                    break;
                    default:
                        handled = false;
                        break;
            }
            if ( handled )
                continue;
            
            // Only when the literal name did not match, the table is tried again with the name
            // that resolveQualifiedName returns for this attribute.
            localName = resolveQualifiedName( reader );
            switch ( labelKeys.indexOf( localName ) )
            {
                case 0: // label
                    this.text = reader.getValue(  );
                    break;
                default:
                    break;
            }
        }
        // Returns the reader from its last attribute to the element, so the isEmptyElement check
        // in readXml applies to the element itself.
        reader.moveToElement(  );
    }
    
    /**
     * The reader must stand on the label element; the instance is filled straight from it.
     */
    public FormLabelElement( XmlReader reader )
    {
        readFrom( reader );
    }
    
    
    public FormLabelElement(  )
    {
        resetState(  );
    }
    
    @Override
    public void writeXml( String prefixName, XmlWriter writer, String elementName )
    {
        writer.writeStartElement( prefixName, elementName, null );
        
        if (this.text != null)
        {
            writer.writeAttributeString( "form:label", this.text );
        }
        
        if (this.value != null)
        {
            // The text goes after the attribute, because attributes have to be written before any
            // content of the start tag.
            writer.writeString( this.value );
        }
        
        writer.writeEndElement(  );
    }
    
    
    
    private String text;
    private String value;
    
    /**
     * This table has a single entry, so index 0 is the only case that any switch here can match.
     */
    private static final NameTable labelKeys = new NameTable( "form:label" );
    
    public abstract static class SetDelegate extends Delegate
    {
    }
    public abstract static class AddDelegate extends Delegate
    {
    }
}
