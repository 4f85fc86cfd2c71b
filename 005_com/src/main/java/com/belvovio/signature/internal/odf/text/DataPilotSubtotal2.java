/*
 * Holds a data pilot subtotal entry: an unsigned field number and a function name, both taken from
 * attributes. parseAttributes fills them first, any child elements are skipped and not kept, and
 * writeXml always emits both attributes on an element with no children.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.shared.ms.System.Strings;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

public class DataPilotSubtotal2 extends ElementBase {
    private long fieldNumber ;

    private String function ;

    @Override
    protected void readXml ( XmlReader reader ) {
        String name = reader.getLocalName () ;
        this.parseAttributes ( reader ) ;
        if ( reader.isEmptyElement () ) {
            return ;
        }
        boolean foundStart = false;
        // node type 1 is an element, 15 an end element
        while ( ( ( foundStart && ! reader.isEof () ) || reader.read () )
                && ( reader.getNodeType () != 15 || ! Strings.areEqual ( reader.getLocalName (), name ) ) ) {
            foundStart = false;
            if ( reader.getNodeType () == 1 ) {
                // SUBTOTAL_ATTRIBUTES holds only attribute names and this switch has no case
                // labels, so every child element goes to default and is skipped.
                switch ( SUBTOTAL_ATTRIBUTES.indexOf ( reader.getLocalName () ) ) {
                    default : 
                        reader.skip () ;
                        foundStart = true;
                        break;
                }
            }
        }
    }
    private void parseAttributes ( XmlReader reader ) {
        boolean processed;
        while ( reader.moveToNextAttribute () ) {
            if ( "xmlns" . equals ( reader.getPrefix () ) ) {
                continue;
            }
            
            processed = true;
            switch ( SUBTOTAL_ATTRIBUTES.indexOf ( reader.getName () ) ) {
                case 0 :
                    // The mask keeps the low 32 bits as a non-negative long, so the stored number
                    // lies between 0 and 4294967295. For example, a result with all 32 bits set is
                    // stored as 4294967295, not -1.
                    this.fieldNumber = XmlConvert.toUInt32 ( reader.getValue () )& 0xFFFFFFFFL;
                    break;
                case 1 :
                    this.function  = reader.getValue () ;
                    break;
                default : 
                    processed = false;
                    break;
            }
            if ( ! processed ) {
                // retry with the attribute name resolved against its namespace
                switch ( SUBTOTAL_ATTRIBUTES.indexOf ( this.resolveQualifiedName ( reader ) ) ) {
                    case 0 :
                        this.fieldNumber = XmlConvert.toUInt32 ( reader.getValue () )& 0xFFFFFFFFL;
                        break;
                    case 1 :
                        this.function  = reader.getValue () ;
                        break;
                    default :
                        break;
                }
            }
        }
        // Moves the reader back to the element, so readXml's isEmptyElement check and child
        // reading start from the element node.
        reader.moveToElement () ;
    }

    public DataPilotSubtotal2 ( XmlReader reader ) {
        this.readFrom ( reader ) ;
    }

    public DataPilotSubtotal2 (  ) {
        this.resetState (  ) ;
    }

    @Override
    protected void initDefaults (  ) {
    }

    @Override
    protected void initDelegates (  ) {
    }

    @Override
    protected void initChildren (  ) {
    }

    @Override
    public void writeXml ( String  prefix, XmlWriter writer, String  name ) {
        writer.writeStartElement ( prefix, name, null ) ;
        // Written even when the attribute was absent on read. In that case it is 0, because
        // fieldNumber is assigned only in parseAttributes.
        writer.writeAttributeString ( "table:field-number" , XmlConvert.toString ( this.fieldNumber ) ) ;
        writer.writeAttributeString ( "table:function" , this.function  ) ;
        writer.writeEndElement () ;
    }

    /**
     * Positions 0 and 1 are the case labels in parseAttributes and in its retry switch.
     */
    private static final NameTable SUBTOTAL_ATTRIBUTES = new NameTable ( "table:field-number"  , "table:function"  ) ;

    public abstract static class SubtotalAttributes extends Delegate {
    }

    public abstract static class SubtotalChildren extends Delegate {
    }

}
