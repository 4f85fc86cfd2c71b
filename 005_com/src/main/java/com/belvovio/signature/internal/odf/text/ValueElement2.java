/*
 * Reads and writes an XML element whose only data is a val attribute, stored as an int code from
 * DataLabelVisibility. readXml stores the attribute through readAttributes, then walks to the
 * element's end tag and skips every child subtree. writeXml always emits val by formatting that
 * code, so text the table does not know is lost: it parses to 0 and is written back as
 * DataLabelVisibility.format(0).
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.common.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.common.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.api.slides.ms.System.Xml.XmlWriter;

public class ValueElement2 extends ElementBase {
	/**
	 * Holds 0 until a val attribute is read; initFields sets it back to 0.
	 */
	private int value;//enum: DataLabelVisibility

	@Override
	protected void readXml(XmlReader reader)
    {
        // Read before readAttributes moves onto the attributes, where getName would return an
        // attribute's name; the loop needs this element's own name to find its end tag.
        String startName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean skipNext = false;
        // After reader.skip() the reader already stands on the next node, so skipNext lets the
        // loop examine that node without moveNext stepping past it.
        while (skipNext && !reader.isEof() || reader.moveNext())
        {
            skipNext = false;
            // node type 15 is an end element
            if (reader.getNodeType() == 15 &&
                                     StringUtils.equalsNullSafe(reader.getName(), startName))
            {
                break;
            }
            
            // node type 1 is an element
            if (reader.getNodeType() == 1)
            {
                // valueNames holds only the attribute name val, and the switch has no case of its
                // own, so every child element, even one named val, is skipped with its whole
                // subtree.
                switch (valueNames.indexOf(reader.getName()))
                {
             
                    default:
                        {
                            reader.skip();
                            skipNext = true;
                            continue;
                        }

                }
            }
  
        }
     
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributePrefix()))
                continue;
            boolean globalSuccess = true;
            // For example, val="showAll" matches index 0, and DataLabelVisibility.parse turns
            // showAll into its code; an unknown word gives 0.
            switch (valueNames.indexOf(reader.getAttributeName()))
            {

                case 0: 
                    {
                    	value = DataLabelVisibility.parse(reader.getAttributeValue());
                        break;
                    } 
                default: 
                    {
                        globalSuccess = false;
                        break;
                    } 

            }
            // An attribute other than val, found under neither its plain nor its qualified name,
            // is ignored.
            if (!globalSuccess)
            {
                // retry with the namespace-qualified attribute name
                switch (valueNames.indexOf(resolveQualifiedName(reader)))
                {

                    case 0: 
                        {
                        	value = DataLabelVisibility.parse(reader.getAttributeValue());
                            break;
                        } 
                    default: 
                        {
                            break;
                        } 

                }
            }
   
        }
        // Returns the reader from the attributes to the element, which the isEmptyElement check in
        // readXml depends on.
        reader.moveToElement();
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Written every time, even when no val was read; the element then carries format(0).
        writer.writeAttributeString("val", DataLabelVisibility.format(value));
        writer.writeEndElement();
    }

  
    public  static abstract class ValueTemplate extends Delegate
    {
    }

    public  static abstract class ValueBase extends Delegate
    {
    }

    private static final NameTable valueNames;

    public ValueElement2(XmlReader reader)
    {
        readFrom(reader);
    }

    public ValueElement2()
    {
        resetState();
    }

    @Override 
    protected void initFields()
    {
    	value = 0;
    }

    @Override
    protected void initDelegates()
    {
        
    }

    @Override
    protected void afterInit()
    {
    }

    static
    {
        // Index 0 is the attribute name val, which readAttributes matches as case 0.
        valueNames = new NameTable("val");
    }
}
