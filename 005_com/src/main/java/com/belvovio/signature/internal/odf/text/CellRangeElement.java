/*
 * Reads and writes a table element whose content is four attributes: a cell range address, a
 * direction, a contains-error flag and a marked-invalid flag. readXml takes the attributes first
 * through readAttributes and then walks the child nodes, skipping every child element until it
 * reaches a node of type 15 with this element's own name or the end of input. writeXml emits an
 * attribute only when its field differs from the value set in initDefaults or, for the address, is
 * non-null, so those values produce a bare element. Both directions share the static childKeys
 * table, whose index order fixes the case numbers.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

public class CellRangeElement extends ElementBase
{
    private String cellRangeAddress;
    /**
     * Code produced by DependencyType.parse; 0 is the default and is never written out.
     */
    private int direction;
    private boolean containsError;
    /**
     * Written as true only when it holds 1; any other value except -1 is written as false.
     */
    private byte markedInvalid;
    
    @Override
    protected void readXml(XmlReader reader)
    {
        String elemName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        
        boolean useSwitch = false;
        // after a skip the reader already stands on the next node
        while ( (useSwitch && !reader.isEof()) || reader.read() )
        {
            useSwitch = false;
            if (reader.getNodeType() == 1)
            {
                switch (childKeys.indexOf(reader.getLocalName()))
                {
                    // The switch has no case, so every child element is skipped; setting useSwitch
                    // makes the next pass reuse the node the skip left the reader on instead of
                    // reading past it.
                    default: reader.skip(); useSwitch = true; break;
                }
            }
            else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elemName)) break;
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no data for this element and are passed over.
            if ("xmlns".equals(reader.getPrefix())) continue;
            
            boolean found = true;
            // The first lookup uses the qualified name as written, for example table:direction,
            // which matches index 1 only when the document uses the table prefix.
            switch (childKeys.indexOf(reader.getName()))
            {
                case 0: cellRangeAddress = reader.getValue(); break;
                case 1: direction = DependencyType.parse(reader.getValue()); break;
                case 2: containsError = XmlConvert.toBoolean(reader.getValue()); break;
                case 3: markedInvalid = parseBooleanValue(reader.getValue()); break;
                default:
                    found = false;
                    break;
            }
            if (!found){
            // retry with the prefix resolved through its namespace
            switch (childKeys.indexOf(resolveQualifiedName(reader)))
            {
                case 0: cellRangeAddress = reader.getValue(); break;
                case 1: direction = DependencyType.parse(reader.getValue()); break;
                case 2: containsError = XmlConvert.toBoolean(reader.getValue()); break;
                case 3: markedInvalid = parseBooleanValue(reader.getValue()); break;
            }
            }
        }
        // Moves the reader from the last attribute back to the element node, so the isEmptyElement
        // check in readXml looks at the element.
        reader.moveToElement();
    }
        
    
    public CellRangeElement(XmlReader reader)
    {
        this.readFrom(reader);
    }
    
    public CellRangeElement()
    {
        this.resetState();
    }

    @Override
    protected void initDefaults()
    {
        direction = 0;
        containsError = false;
        markedInvalid = -1;
    }

    @Override
    protected void initDelegates()
    {
        
    }

    @Override
    protected void afterInit()
    {
        
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        if (cellRangeAddress != null) writer.writeAttributeString("table:cell-range-address", cellRangeAddress);
        if (direction != 0) writer.writeAttributeString("table:direction", DependencyType.format(direction));
        if (containsError != false) writer.writeAttributeString("table:contains-error", containsError ? "true" : "false");
        // -1 means the attribute was not set
        if (markedInvalid != -1) writer.writeAttributeString("table:marked-invalid", markedInvalid == 1 ? "true" : "false");
        writer.writeEndElement();
    }
        
    private static final NameTable childKeys = new NameTable(
            "table:cell-range-address",
            "table:direction",
            "table:contains-error",
            "table:marked-invalid");
    
    public static abstract class SetDelegate extends Delegate
    {
    }
    
    public static abstract class AddDelegate extends Delegate
    {
    }
    
}
