/*
 * Describes one sort key of a table sort: an unsigned field number, a data type, and a sort order
 * held as the int code that SortOrderMapper gives. Attributes are read by their SORT_ATTRIBUTES
 * index and children are skipped. writeXml always writes the field number and data type, and
 * writes the order only when it is not ASCENDING.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.shared.ms.System.Strings;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

public class TableSortBy extends ElementBase {
    private long fieldNumber ;

    private String dataType ;

    /**
     * Holds the code from SortOrderMapper.parse. Compare it with ASCENDING rather than a literal,
     * because ASCENDING comes from the same mapper.
     */
    private int order ;

    @Override
    protected void readXml ( XmlReader reader ) {
        String name = reader.getLocalName () ;
        this.readAttributes ( reader ) ;
        if ( reader.isEmptyElement () ) {
            return ;
        }
        boolean foundStart = false;
        // node type 1 is an element, 15 an end element
        while ( ( ( foundStart && ! reader.isEof () ) || reader.read () )
                && ( reader.getNodeType () != 15 || ! Strings.areEqual ( reader.getLocalName (), name ) ) ) {
            foundStart = false;
            if ( reader.getNodeType () == 1 ) {
                // The table holds only attribute names, so every child element is skipped.
                switch ( SORT_ATTRIBUTES.indexOf ( reader.getLocalName () ) ) {
                    default : 
                        reader.skip () ;
                        foundStart = true;
                        break;
                }
            }
        }
    }
    private void readAttributes ( XmlReader reader ) {
        boolean processed;
        while ( reader.moveToNextAttribute () ) {
            if ( "xmlns" . equals ( reader.getPrefix () ) ) {
                continue;
            }
            
            processed = true;
            switch ( SORT_ATTRIBUTES.indexOf ( reader.getName () ) ) {
                case 0 :
                    // As with other unsigned attributes, the mask stores the value as a
                    // non-negative long between 0 and 4294967295.
                    this.fieldNumber = XmlConvert.toUInt32 ( reader.getValue () )& 0xFFFFFFFFL;
                    break;
                case 1 :
                    this.dataType  = reader.getValue () ;
                    break;
                case 2 :
                    // Text is converted with SortOrderMapper.parse here and converted back with
                    // SortOrderMapper.format in writeXml.
                    this.order  = SortOrderMapper.parse ( reader.getValue () ) ;
                    break;
                default : 
                    processed = false;
                    break;
            }
            if ( ! processed ) {
                // retry with the attribute name resolved against its namespace
                switch ( SORT_ATTRIBUTES.indexOf ( this.resolveQualifiedName ( reader ) ) ) {
                    case 0 :
                        this.fieldNumber = XmlConvert.toUInt32 ( reader.getValue () )& 0xFFFFFFFFL;
                        break;
                    case 1 :
                        this.dataType  = reader.getValue () ;
                        break;
                    case 2 :
                        this.order  = SortOrderMapper.parse ( reader.getValue () ) ;
                        break;
                    default :
                        break;
                }
            }
        }
        reader.moveToElement () ;
    }

    public TableSortBy ( XmlReader reader ) {
        this.readFrom ( reader ) ;
    }

    public TableSortBy (  ) {
        this.resetState (  ) ;
    }

    @Override
    protected void initDefaults (  ) {
        // The default matches the check in writeXml, so a new or unread sort key writes no
        // table:order.
        this.order  = ASCENDING;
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
        writer.writeAttributeString ( "table:field-number" , XmlConvert.toString ( this.fieldNumber ) ) ;
        writer.writeAttributeString ( "table:data-type" , this.dataType  ) ;
        // A missing attribute, or text that SortOrderMapper.parse maps to ASCENDING, writes no
        // table:order. Any other code is formatted back to text.
        if ( this.order  != ASCENDING) {
            writer.writeAttributeString ( "table:order" , SortOrderMapper.format ( this.order  ) ) ;
        }
        writer.writeEndElement () ;
    }

    /**
     * Computed once at class initialisation with the mapper used for reading, so it equals what
     * parse returns for the text ascending.
     */
    public static final int ASCENDING = SortOrderMapper.parse ( "ascending" ) ;

    /**
     * Positions 0 to 2 are the case labels of readAttributes and of its retry switch.
     */
    private static final NameTable SORT_ATTRIBUTES = new NameTable ( "table:field-number"  , "table:data-type"  , "table:order"  ) ;

    public abstract static class SortAttributes extends Delegate {
    }

    public abstract static class SortChildren extends Delegate {
    }

}
