/*
 * Holds one typed list value that is read from attributes only: a number, a currency, a date, a
 * duration, a boolean flag and a string. Each field starts at a marker meaning absent: NaN, the
 * minimum date, a zero duration, -1 or null. readAttributes overwrites the fields whose attributes
 * appear, and writeXml writes only those whose field differs from its marker. Child elements are
 * skipped entirely, and text content is not kept.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.DateTime;
import com.belvovio.signature.internal.core.office.slides.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.TimeSpan;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class ListValueElement extends ElementBase
{
    @Override
    protected void initDefaults(  )
    {
        // NaN marks a missing office:value; writeXml tests for it with isNaN, because NaN never
        // compares equal to itself.
        this.value = Double.NaN;
        // The defaults are copied into the per-instance objects rather than assigned, because
        // parsing later overwrites dateValue and timeValue in place with copyTo; sharing the
        // static objects would let one instance change the default for every other.
        defaultDate.copyTo( dateValue );
        defaultTime.copyTo( timeValue );
        // -1 means no boolean-value attribute was read; writeXml writes true for 1 and false for
        // any other value.
        this.booleanValue = -1;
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
        
        // Used to recognise this element's own end tag.
        final String elementName = reader.getLocalName(  );
        readAttributes( reader );
        // An empty element carries everything in its attributes, so there is nothing more to read.
        if (reader.isEmptyElement(  ))
            return;
        
        // Set after reader.skip(), which already leaves the reader on the next node, so read() is
        // not called again for that pass.
        boolean skipped = false;
        
        // after a skip the reader already stands on the next node
        while ((skipped && !reader.isEof(  )) || reader.read(  ))
        {
            
            skipped = false;
            
            if ( reader.getNodeType(  ) == 1 ) // element
            {
                // valueKeys holds no element names, so every child element is skipped.
                switch ( valueKeys.indexOf( reader.getLocalName(  ) ) )
                {
                    default:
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
            // Entries 0 to 5 cover all six attributes, matched first by the name as written, with
            // the office prefix.
            switch ( valueKeys.indexOf( localName ) )
            {
                case 0: // value
                    // parseDoubleValue turns the attribute text into the number;
                    // office:value="2.5" stores 2.5.
                    this.value = parseDoubleValue( reader.getValue(  ) );
                    break;
                case 1: // currency
                    this.currency = reader.getValue(  );
                    break;
                case 2: // date-value
                    // The invariant culture makes the parse independent of the machine's locale,
                    // and the result is copied into the existing dateValue object.
                    DateTime.parse( reader.getValue(  ), Culture.getInvariantCulture(), 16 ).copyTo( dateValue );
                    break;
                case 3: // time-value
                    // A zero duration equals defaultTime, so it is read here but left out on
                    // write.
                    parseDuration( reader.getValue(  ) ).copyTo( timeValue );
                    break;
                case 4: // boolean-value
                    this.booleanValue = parseBooleanValue( reader.getValue(  ) );
                    break;
                case 5: // string-value
                    this.stringValue = reader.getValue(  );
                    break;
                    default:
                        handled = false;
                        break;
            }
            if ( handled )
                continue;
            
            // Fallback lookup with the name from resolveQualifiedName, used only when the name as
            // written matched nothing.
            localName = resolveQualifiedName( reader );
            switch ( valueKeys.indexOf( localName ) )
            {
                case 0: // value
                    this.value = parseDoubleValue( reader.getValue(  ) );
                    break;
                case 1: // currency
                    this.currency = reader.getValue(  );
                    break;
                case 2: // date-value
                    DateTime.parse( reader.getValue(  ), Culture.getInvariantCulture(), 16 ).copyTo( dateValue );
                    break;
                case 3: // time-value
                    parseDuration( reader.getValue(  ) ).copyTo( timeValue );
                    break;
                case 4: // boolean-value
                    this.booleanValue = parseBooleanValue( reader.getValue(  ) );
                    break;
                case 5: // string-value
                    this.stringValue = reader.getValue(  );
                    break;
                default:
                    break;
            }
        }
        // Moves the reader back to the element so readXml's isEmptyElement check refers to it.
        reader.moveToElement(  );
    }
    
    public ListValueElement( XmlReader reader )
    {
        readFrom( reader );
    }
    
    
    public ListValueElement(  )
    {
        resetState(  );
    }
    
    @Override
    public void writeXml( String prefixName, XmlWriter writer, String elementName )
    {
        writer.writeStartElement( prefixName, elementName, null );
        
        if (!DoubleUtil.isNaN( this.value ))
        {
            writer.writeAttributeString( "office:value", XmlConvert.toDoubleString( this.value ) );
        }
        
        if (this.currency != null)
        {
            writer.writeAttributeString( "office:currency", this.currency );
        }
        
        // A date equal to the minimum date cannot be told apart from an absent one and is not
        // written.
        if (DateTime.notEquals( this.dateValue, defaultDate ))
        {
            // copy() hands the formatter a separate object rather than the stored field; the
            // pattern keeps seven digits of fractional seconds.
            writer.writeAttributeString( "office:date-value", XmlConvert.toDateTimeString( this.dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK" ) );
        }
        
        // A zero duration counts as absent, so it is not written.
        if (TimeSpan.notEquals( this.timeValue, defaultTime ))
        {
            writer.writeAttributeString( "office:time-value", formatDuration( this.timeValue.copy() ) );
        }
        
        if (this.booleanValue != -1)
        {
            // booleanValue is 0 or 1 here once -1 is excluded, so the text is either true or
            // false.
            writer.writeAttributeString( "office:boolean-value", (( this.booleanValue == 1 ) ? "true" : "false") );
        }
        
        if (this.stringValue != null)
        {
            writer.writeAttributeString( "office:string-value", this.stringValue );
        }
        
        
        writer.writeEndElement(  );
    }
    
    private double value;
    private String currency;
    private DateTime dateValue = new DateTime();
    private TimeSpan timeValue = new TimeSpan();
    /**
     * Three states in one byte: -1 absent, 1 true, any other value false.
     */
    private byte booleanValue;
    private String stringValue;
    
    /**
     * Public markers for an absent date and an absent duration; writeXml compares the fields with
     * them.
     */
    public static final DateTime defaultDate = DateTime.MIN_VALUE.copy();
    public static final TimeSpan defaultTime = TimeSpan.ZERO.copy();
    
    /**
     * The order gives the case numbers used in both switches of readAttributes.
     */
    private static final NameTable valueKeys = new NameTable( "office:value", "office:currency", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value" );
    
    public abstract static class AppendValueDelegate extends Delegate
    {
    }
    public abstract static class AddValueDelegate extends Delegate
    {
    }
}
