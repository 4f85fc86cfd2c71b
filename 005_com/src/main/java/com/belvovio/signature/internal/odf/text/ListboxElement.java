/*
 * Models a list-box form control with seventeen scalar attributes, an optional properties element,
 * optional event listeners and any number of option children kept in order. readXml reads the
 * attributes through readAttributes, then hands each recognised child to the reading constructor
 * of its class: PropertiesElement, EventListenersParser or ListBox. It skips any other child until
 * it reaches its own end tag. initDefaults sets the value each attribute has when it is absent,
 * and writeXml writes an attribute only when its field differs from that value, except form:id,
 * which is written every time. After the attributes, writeXml writes the properties, the event
 * listeners and then the options.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class ListboxElement extends ElementBase
{
    @Override
    protected void initDefaults(  )
    {
        // These defaults also serve as the markers writeXml compares against: a field still at its
        // default is not written.
        this.disabled = false;
        this.dropdown = false;
        // printable and tabStop start as true, so only a false value reaches the output.
        this.printable = true;
        // All 32 bits set marks size as unset; an explicit size of 4294967295 equals this marker
        // and is therefore dropped on write.
        this.size = 0xFFFFFFFFL;
        // Tab index 0 is the default, and writeXml omits it.
        this.tabIndex = 0L;
        this.tabStop = true;
        // 0 means no list-source-type; ListSourceType.format is called only for other codes.
        this.listSourceType = 0;
        this.multiple = false;
        // readXml appends options here, so the list has to exist before reading.
        this.options = new GenericList<>();
    }
    
    @Override
    protected void initDelegates(  )
    {
        // Six anonymous subclasses follow, each of which only returns a fixed identifier from
        // getDelegateId.
        this.addPropertiesDelegate = new PropertiesElement.PropertyDelegate(  )
        {
            @Override
            public String getDelegateId(  )
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListboxElementData.AddPropertiesInternal()";
            }
        };
        
        this.setPropertiesDelegate = new PropertiesElement.ListPropertyDelegate(  )
        {
            @Override
            public String getDelegateId(  )
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListboxElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        
        this.addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate(  )
        {
            @Override
            public String getDelegateId(  )
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListboxElementData.AddEventListenersInternal()";
            }
        };
        
        this.setEventListenersDelegate = new EventListenersParser.ListenerSetDelegate(  )
        {
            @Override
            public String getDelegateId(  )
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListboxElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
        
        this.addOptionDelegate = new ListBox.ListBoxBinderA(  )
        {
            @Override
            public String getDelegateId(  )
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListboxElementData.AddOptionInternal()";
            }
        };
        
        this.appendOptionDelegate = new ListBox.ListBoxBinderB(  )
        {
            @Override
            public String getDelegateId(  )
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ListboxElementData.AppendOptionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_OptionElementData)";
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
        
        // Needed to recognise this element's end tag among the nodes of its children.
        final String elementName = reader.getLocalName(  );
        readAttributes( reader );
        // A self-closing list box keeps its defaults for properties, listeners and options.
        if (reader.isEmptyElement(  ))
            return;
        
        // True after reader.skip(), which leaves the reader on the next node already; without this
        // flag the loop would call read() and lose that node.
        boolean skipped = false;
        
        // after a skip the reader already stands on the next node
        while ((skipped && !reader.isEof(  )) || reader.read(  ))
        {
            
            skipped = false;
            
            if ( reader.getNodeType(  ) == 1 ) // element
            {
                // Child elements are matched by local name against indices 0 to 2; the entries
                // from 3 on contain a colon, so no local name can match them.
                switch ( propertyKeys.indexOf( reader.getLocalName(  ) ) )
                {
                    case 0: // properties
                        // A repeated properties child replaces the earlier one, so only the last
                        // is kept and written.
                        this.properties = new PropertiesElement( reader );
                        break;
                    case 1: // event-listeners
                        // A repeated event-listeners child likewise replaces the earlier one.
                        this.eventListeners = new EventListenersParser( reader );
                        break;
                    case 2: // option
                        // Options accumulate in document order, and writeXml keeps that order.
                        ListBox option = new ListBox( reader );
                        options.addItem( option );
                        break;
                    default:
                        // Unknown children are skipped with their whole subtree.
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
            // Only entries 3 to 19 are attribute names; this first lookup uses the name as
            // written, prefix included.
            switch ( propertyKeys.indexOf( localName ) )
            {
                case 3: // name
                    this.name = reader.getValue(  );
                    break;
                case 4: // control-implementation
                    this.controlImplementation = reader.getValue(  );
                    break;
                case 5: // id
                    this.id = reader.getValue(  );
                    break;
                case 6: // bind
                    this.bind = reader.getValue(  );
                    break;
                case 7: // disabled
                    // XmlConvert.parseBoolean turns the text into a boolean; a missing attribute
                    // leaves the default from initDefaults.
                    this.disabled = XmlConvert.parseBoolean( reader.getValue(  ) );
                    break;
                case 8: // dropdown
                    this.dropdown = XmlConvert.parseBoolean( reader.getValue(  ) );
                    break;
                case 9: // printable
                    this.printable = XmlConvert.parseBoolean( reader.getValue(  ) );
                    break;
                case 10: // size
                    // The mask widens the parsed 32-bit value into a non-negative long: 4294967295
                    // stays 4294967295 rather than -1, and 5 stays 5.
                    this.size = XmlConvert.parseUnsignedInt( reader.getValue(  ) ) & 0xFFFFFFFFL;
                    break;
                case 11: // tab-index
                    // The same widening as size; a parsed 0 equals the default and is not written
                    // back.
                    this.tabIndex = XmlConvert.parseUnsignedInt( reader.getValue(  ) ) & 0xFFFFFFFFL;
                    break;
                case 12: // tab-stop
                    this.tabStop = XmlConvert.parseBoolean( reader.getValue(  ) );
                    break;
                case 13: // title
                    this.title = reader.getValue(  );
                    break;
                case 14: // bound-column
                    this.boundColumn = reader.getValue(  );
                    break;
                case 15: // data-field
                    this.dataField = reader.getValue(  );
                    break;
                case 16: // list-source
                    this.listSource = reader.getValue(  );
                    break;
                case 17: // list-source-type
                    // ListSourceType.parse turns the text into the int code that writeXml converts
                    // back with ListSourceType.format.
                    this.listSourceType = ListSourceType.parse( reader.getValue(  ) );
                    break;
                case 18: // multiple
                    this.multiple = XmlConvert.parseBoolean( reader.getValue(  ) );
                    break;
                case 19: // xforms-list-source
                    this.xformsListSource = reader.getValue(  );
                    break;
                    default:
                        handled = false;
                        break;
            }
            if ( handled )
                continue;
            
            // Second lookup with the name from resolveQualifiedName, reached only when the name as
            // written matched no entry.
            localName = resolveQualifiedName( reader );
            switch ( propertyKeys.indexOf( localName ) )
            {
                case 3: // name
                    this.name = reader.getValue(  );
                    break;
                case 4: // control-implementation
                    this.controlImplementation = reader.getValue(  );
                    break;
                case 5: // id
                    this.id = reader.getValue(  );
                    break;
                case 6: // bind
                    this.bind = reader.getValue(  );
                    break;
                case 7: // disabled
                    this.disabled = XmlConvert.parseBoolean( reader.getValue(  ) );
                    break;
                case 8: // dropdown
                    this.dropdown = XmlConvert.parseBoolean( reader.getValue(  ) );
                    break;
                case 9: // printable
                    this.printable = XmlConvert.parseBoolean( reader.getValue(  ) );
                    break;
                case 10: // size
                    this.size = XmlConvert.parseUnsignedInt( reader.getValue(  ) ) & 0xFFFFFFFFL;
                    break;
                case 11: // tab-index
                    this.tabIndex = XmlConvert.parseUnsignedInt( reader.getValue(  ) ) & 0xFFFFFFFFL;
                    break;
                case 12: // tab-stop
                    this.tabStop = XmlConvert.parseBoolean( reader.getValue(  ) );
                    break;
                case 13: // title
                    this.title = reader.getValue(  );
                    break;
                case 14: // bound-column
                    this.boundColumn = reader.getValue(  );
                    break;
                case 15: // data-field
                    this.dataField = reader.getValue(  );
                    break;
                case 16: // list-source
                    this.listSource = reader.getValue(  );
                    break;
                case 17: // list-source-type
                    this.listSourceType = ListSourceType.parse( reader.getValue(  ) );
                    break;
                case 18: // multiple
                    this.multiple = XmlConvert.parseBoolean( reader.getValue(  ) );
                    break;
                case 19: // xforms-list-source
                    this.xformsListSource = reader.getValue(  );
                    break;
                default:
                    break;
            }
        }
        // Returns the reader to the element so readXml's isEmptyElement check is about the element
        // and not an attribute.
        reader.moveToElement(  );
    }
    
    public ListboxElement( XmlReader reader )
    {
        readFrom( reader );
    }
    
    
    public ListboxElement(  )
    {
        resetState(  );
    }
    
    @Override
    public void writeXml( String prefixName, XmlWriter writer, String elementName )
    {
        // The element name and prefix come from the caller; the attribute names below are fixed
        // strings.
        writer.writeStartElement( prefixName, elementName, null );
        
        if (this.name != null)
        {
            writer.writeAttributeString( "form:name", this.name );
        }
        
        if (this.controlImplementation != null)
        {
            writer.writeAttributeString( "form:control-implementation", this.controlImplementation );
        }
        
        
        // Written without a null check, unlike every other string attribute here.
        writer.writeAttributeString( "form:id", this.id );
        
        if (this.bind != null)
        {
            writer.writeAttributeString( "xforms:bind", this.bind );
        }
        
        if (this.disabled)
        {
            // This branch runs only when disabled is true, so the attribute always reads true and
            // false is expressed by leaving it out.
            writer.writeAttributeString( "form:disabled", (( this.disabled ) ? "true" : "false") );
        }
        
        if (this.dropdown)
        {
            // Likewise written only as true.
            writer.writeAttributeString( "form:dropdown", (( this.dropdown ) ? "true" : "false") );
        }
        
        if (!this.printable)
        {
            // Reached only when printable is false, so the written text is always false.
            writer.writeAttributeString( "form:printable", (( this.printable ) ? "true" : "false") );
        }
        
        // With the default 4294967295 nothing is written, while a size of 5 writes 5.
        if ((this.size & 0xFFFFFFFFL) != 0xFFFFFFFFL)
        {
            writer.writeAttributeString( "form:size", XmlConvert.toUnsignedString( this.size ) );
        }
        
        // A tab index of 0 is the default and is omitted.
        if ((this.tabIndex & 0xFFFFFFFFL) != 0L)
        {
            writer.writeAttributeString( "form:tab-index", XmlConvert.toUnsignedString( this.tabIndex ) );
        }
        
        if (!this.tabStop)
        {
            // Reached only when tabStop is false.
            writer.writeAttributeString( "form:tab-stop", (( this.tabStop ) ? "true" : "false") );
        }
        
        if (this.title != null)
        {
            writer.writeAttributeString( "form:title", this.title );
        }
        
        if (this.boundColumn != null)
        {
            writer.writeAttributeString( "form:bound-column", this.boundColumn );
        }
        
        if (this.dataField != null)
        {
            writer.writeAttributeString( "form:data-field", this.dataField );
        }
        
        if (this.listSource != null)
        {
            writer.writeAttributeString( "form:list-source", this.listSource );
        }
        
        // Code 0 is the default, so only other list-source types are written.
        if (this.listSourceType != 0)
        {
            writer.writeAttributeString( "form:list-source-type", ListSourceType.format( this.listSourceType ) );
        }
        
        if (this.multiple)
        {
            // Only a true value is written; false is the default.
            writer.writeAttributeString( "form:multiple", (( this.multiple ) ? "true" : "false") );
        }
        
        if (this.xformsListSource != null)
        {
            // Read and written under the same form:xforms-list-source name.
            writer.writeAttributeString( "form:xforms-list-source", this.xformsListSource );
        }
        
        
        if (this.properties != null)
        {
            // Child elements follow every attribute: properties under the form prefix, then event
            // listeners under office, then each option under form.
            this.properties.writeXml( "form", writer, "properties" );
        }
        
        if (this.eventListeners != null)
        {
            this.eventListeners.writeXml( "office", writer, "event-listeners" );
        }
        
        // Options are written in list order, which is document order for an instance that was
        // read.
        Iterator<ListBox> __enum = options.getEnumerator(  );
        try
        {
            while (__enum.hasNext())
            {
                ListBox item = __enum.next();
                
                item.writeXml( "form", writer, "option" );
                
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
    private String controlImplementation;
    private String id;
    private String bind;
    private boolean disabled;
    private boolean dropdown;
    private boolean printable;
    /**
     * Both values are longs that hold an unsigned 32-bit number, from 0 to 4294967295.
     */
    private long size;
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private String boundColumn;
    private String dataField;
    private String listSource;
    private int listSourceType;
    private boolean multiple;
    private String xformsListSource;
    private PropertiesElement properties;
    private EventListenersParser eventListeners;
    private GenericList<ListBox> options;

    
    private PropertiesElement.PropertyDelegate addPropertiesDelegate;
    private PropertiesElement.ListPropertyDelegate setPropertiesDelegate;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerSetDelegate setEventListenersDelegate;
    private ListBox.ListBoxBinderA addOptionDelegate;
    private ListBox.ListBoxBinderB appendOptionDelegate;
    
    /**
     * The order fixes the case numbers in readXml and readAttributes: 0 to 2 are child elements, 3
     * to 19 are attributes.
     */
    private static final NameTable propertyKeys = new NameTable(
		"properties",
		"event-listeners",
		"option",
		"form:name",
		"form:control-implementation",
		"form:id",
		"xforms:bind",
		"form:disabled",
		"form:dropdown",
		"form:printable",
		"form:size",
		"form:tab-index",
		"form:tab-stop",
		"form:title",
		"form:bound-column",
		"form:data-field",
		"form:list-source",
		"form:list-source-type",
		"form:multiple",
		"form:xforms-list-source");
}
