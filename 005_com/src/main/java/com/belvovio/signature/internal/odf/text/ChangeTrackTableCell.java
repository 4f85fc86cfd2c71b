/*
 * Models a change-tracking table cell: an optional table:id attribute plus one nested cell read
 * into a TableCell. readXml reads the attributes first, then walks the child elements, parses any
 * named change-track-table-cell and skips the rest. writeXml writes the id only when it is set and
 * then always writes the nested cell under the table prefix.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.ms.System.Strings;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

public class ChangeTrackTableCell extends ElementBase {
    private String tableId ;

    private TableCell cellInfo ;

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
                // Children are matched by local name against index 0 only. If several such
                // children appear, each one replaces cellInfo, so the last is kept.
                switch ( CELL_ATTRIBUTES.indexOf ( reader.getLocalName () ) ) {
                    case 0 :
                        this.cellInfo  = new TableCell( reader ) ;
                        break;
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
            // xmlns attributes declare namespaces and carry no data for this element, so they are
            // passed over.
            if ( "xmlns" . equals ( reader.getPrefix () ) ) {
                continue;
            }
            
            processed = true;
            // The name is first matched as written, for example table:id. The second lookup
            // through resolveQualifiedName runs only when this one misses.
            switch ( CELL_ATTRIBUTES.indexOf ( reader.getName () ) ) {
                case 1 :
                    this.tableId  = reader.getValue () ;
                    break;
                default : 
                    processed = false;
                    break;
            }
            if ( ! processed ) {
                // retry with the attribute name resolved against its namespace
                switch ( CELL_ATTRIBUTES.indexOf ( this.resolveQualifiedName ( reader ) ) ) {
                    case 1 :
                        this.tableId  = reader.getValue () ;
                        break;
                    default :
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element itself, which readXml needs
        // before it checks isEmptyElement and reads the children.
        reader.moveToElement () ;
    }

    public ChangeTrackTableCell ( XmlReader reader ) {
        this.readFrom ( reader ) ;
    }

    public ChangeTrackTableCell (  ) {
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
        // Default state holds an empty TableCell, which writeXml writes unconditionally as
        // table:change-track-table-cell.
        this.cellInfo  = new TableCell(  ) ;
    }

    @Override
    public void writeXml ( String  prefix, XmlWriter writer, String  name ) {
        writer.writeStartElement ( prefix, name, null ) ;
        if ( this.tableId  != null ) {
            writer.writeAttributeString ( "table:id" , this.tableId  ) ;
        }
        this.cellInfo .writeXml ( "table" , writer, "change-track-table-cell" ) ;
        writer.writeEndElement () ;
    }

    /**
     * Index 0 is a child element name used by readXml; index 1 is the attribute name used by
     * readAttributes.
     */
    private static final NameTable CELL_ATTRIBUTES = new NameTable ( "change-track-table-cell" , "table:id"  ) ;
}
