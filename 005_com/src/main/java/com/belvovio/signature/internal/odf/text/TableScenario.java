/*
 * Reads and writes a table scenario element whose data lies entirely in attributes: the ranges,
 * active state, border display and colour, three copy flags, a comment and a three-state protected
 * flag. readAttributes maps each attribute by its SCENARIO_ATTRIBUTES index, and child elements
 * are skipped. writeXml always writes the ranges and active state. It writes the other values only
 * when they differ from the defaults set in initDefaults or are non-null, so an explicit value
 * equal to its default is not written back.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.shared.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.shared.ms.System.Strings;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.shared.ms.System.Xml.XmlWriter;

public class TableScenario extends ElementBase {
    private String scenarioRanges ;

    /**
     * Not set in initDefaults, so it stays false unless read; writeXml always writes it.
     */
    private boolean isActive ;

    private boolean displayBorder ;

    private String borderColor ;

    private boolean copyBack ;

    private boolean copyStyles ;

    private boolean copyFormulas ;

    private String comment ;

    // -1 when not set, otherwise 1 for true and 0 for false
    private byte protectedFlag ;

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
                // The table holds only attribute names and there are no case labels, so every
                // child element is skipped.
                switch ( SCENARIO_ATTRIBUTES.indexOf ( reader.getLocalName () ) ) {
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
            // Each case number is the attribute's position in SCENARIO_ATTRIBUTES. The retry below
            // repeats the same mapping on the name from resolveQualifiedName.
            switch ( SCENARIO_ATTRIBUTES.indexOf ( reader.getName () ) ) {
                case 0 :
                    this.scenarioRanges  = reader.getValue () ;
                    break;
                case 1 :
                    this.isActive  = XmlConvert.toBoolean ( reader.getValue () ) ;
                    break;
                case 2 :
                    this.displayBorder  = XmlConvert.toBoolean ( reader.getValue () ) ;
                    break;
                case 3 :
                    this.borderColor  = reader.getValue () ;
                    break;
                case 4 :
                    this.copyBack  = XmlConvert.toBoolean ( reader.getValue () ) ;
                    break;
                case 5 :
                    this.copyStyles  = XmlConvert.toBoolean ( reader.getValue () ) ;
                    break;
                case 6 :
                    this.copyFormulas  = XmlConvert.toBoolean ( reader.getValue () ) ;
                    break;
                case 7 :
                    this.comment  = reader.getValue () ;
                    break;
                case 8 :
                    this.protectedFlag  = parseTriStateBoolean ( reader.getValue () ) ;
                    break;
                default : 
                    processed = false;
                    break;
            }
            if ( ! processed ) {
                // retry with the attribute name resolved against its namespace
                switch ( SCENARIO_ATTRIBUTES.indexOf ( this.resolveQualifiedName ( reader ) ) ) {
                    case 0 :
                        this.scenarioRanges  = reader.getValue () ;
                        break;
                    case 1 :
                        this.isActive  = XmlConvert.toBoolean ( reader.getValue () ) ;
                        break;
                    case 2 :
                        this.displayBorder  = XmlConvert.toBoolean ( reader.getValue () ) ;
                        break;
                    case 3 :
                        this.borderColor  = reader.getValue () ;
                        break;
                    case 4 :
                        this.copyBack  = XmlConvert.toBoolean ( reader.getValue () ) ;
                        break;
                    case 5 :
                        this.copyStyles  = XmlConvert.toBoolean ( reader.getValue () ) ;
                        break;
                    case 6 :
                        this.copyFormulas  = XmlConvert.toBoolean ( reader.getValue () ) ;
                        break;
                    case 7 :
                        this.comment  = reader.getValue () ;
                        break;
                    case 8 :
                        this.protectedFlag  = parseTriStateBoolean ( reader.getValue () ) ;
                        break;
                    default :
                        break;
                }
            }
        }
        reader.moveToElement () ;
    }

    public TableScenario ( XmlReader reader ) {
        this.readFrom ( reader ) ;
    }

    public TableScenario (  ) {
        this.resetState (  ) ;
    }

    @Override
    protected void initDefaults (  ) {
        // These four flags default to true, which is why writeXml writes them only when they are
        // false. Changing a default here means changing the matching check there.
        this.displayBorder  = true;
        this.copyBack  = true;
        this.copyStyles  = true;
        this.copyFormulas  = true;
        // Starts as not set, so a new or unread scenario writes no table:protected attribute.
        this.protectedFlag  = -1 ;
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
        // Written on every call, even if table:scenario-ranges was missing on read.
        writer.writeAttributeString ( "table:scenario-ranges" , this.scenarioRanges  ) ;
        writer.writeAttributeString ( "table:is-active" , this.isActive  ? "true" : "false" ) ;
        // Reached only when the flag is false, so the value written is always false. An explicit
        // true in the input is dropped because it matches the default.
        if ( ! this.displayBorder  ) {
            writer.writeAttributeString ( "table:display-border" , this.displayBorder  ? "true" : "false" ) ;
        }
        if ( this.borderColor  != null ) {
            writer.writeAttributeString ( "table:border-color" , this.borderColor  ) ;
        }
        if ( ! this.copyBack  ) {
            writer.writeAttributeString ( "table:copy-back" , this.copyBack  ? "true" : "false" ) ;
        }
        if ( ! this.copyStyles  ) {
            writer.writeAttributeString ( "table:copy-styles" , this.copyStyles  ? "true" : "false" ) ;
        }
        if ( ! this.copyFormulas  ) {
            writer.writeAttributeString ( "table:copy-formulas" , this.copyFormulas  ? "true" : "false" ) ;
        }
        if ( this.comment  != null ) {
            writer.writeAttributeString ( "table:comment" , this.comment  ) ;
        }
        if ( this.protectedFlag  != -1 ) {
            // Only 1 is written as true. Any other value that is not -1, such as 0, is written as
            // false.
            writer.writeAttributeString ( "table:protected" , this.protectedFlag  == 1 ? "true" : "false" ) ;
        }
        writer.writeEndElement () ;
    }

    /**
     * Positions 0 to 8 are the case labels of readAttributes and of its retry switch.
     */
    private static final NameTable SCENARIO_ATTRIBUTES = new NameTable ( "table:scenario-ranges" , "table:is-active" , "table:display-border" , "table:border-color" , "table:copy-back" , "table:copy-styles" , "table:copy-formulas" , "table:comment" , "table:protected" ) ;

    public abstract static class ScenarioAttributes extends Delegate {
    }

    public abstract static class ScenarioChildren extends Delegate {
    }

}
