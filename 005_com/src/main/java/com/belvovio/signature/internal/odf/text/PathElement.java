/*
 * Holds the name, display name, view box and path data attributes of an ODF drawing path element.
 * readXml collects these four attributes through readAttributes and then skips every child
 * element, so no child content is kept. writeXml writes the four attributes back as an empty
 * element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.ported.shared.impl.util.NameTable;
import com.belvovio.signature.internal.core.ported.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.ported.shared.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.ported.shared.ms.System.Xml.XmlWriter;

public class PathElement extends ShapeElementBase {

    //region Member Fields

    private String name;
    /**
     * Optional; it is the only attribute that writeXml checks for null before writing.
     */
    private String displayName;
    private String viewBox;
    private String pathData;

    /**
     * Holds attribute names only, and their positions 0 to 3 are the case numbers used in both
     * lookups in readAttributes.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable(new String[] {
    		"draw:name",
    		"draw:display-name",
    		"svg:viewBox",
    		"svg:d"
    });
    

    //region Constructors

    public PathElement(XmlReader reader) {
        // The reader must be positioned on the path element, since readXml takes its local name as
        // the end tag to stop at.
        readFrom(reader);
    }

    public PathElement() {
        resetState();
    }
    
    //endregion

    //region resetFields, initDelegates, initDependencyFields methods

    @Override
    protected void resetFields() {
    }

   

    @Override
    protected void initDelegates() {
    }

	
    @Override
    protected void initDependencyFields() {
    }

    //endregion

    //region Reader
    @Override
    protected void readXml(XmlReader reader) {
        // Read before readAttributes moves the reader to the attributes, and matched against end
        // tags later.
        String name = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean continueRead = false;
        // node type 15 is an end element, 1 is an element; a skipped element already moved the reader on
        while (((continueRead && !reader.isEOF()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name))) {
            continueRead = false;

            if (reader.getNodeType() == 1) {
                // No element names are in the table, so every child reaches the default case and
                // is skipped with its subtree.
                switch (PathElement.ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {                        
                    default:
                        // Skip already moves the reader to the next node, and continueRead stops
                        // the loop from calling read() again and passing over that node.
                        reader.skip();
                        continueRead = true;
                        continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean unrecognized = false;
            // First lookup by the attribute name as the reader reports it; only on a miss does the
            // second switch try the name from resolveQualifiedName.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {                
                case 0: 
                	this.name = reader.getValue();
                	continue;
                case 1: 
                	this.displayName = reader.getValue();
                	continue;
                case 2: 
                	this.viewBox = reader.getValue();
                	continue;
                case 3: 
                	this.pathData = reader.getValue();
                	continue;
                default:
                    unrecognized = true;
                    break;
            }
            if (unrecognized) {
                // Must handle the same indices as the first switch; names that still don't match
                // are dropped.
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(reader))) {
                	case 0: 
                    	this.name = reader.getValue();
                    	continue;
                	case 1: 
                    	this.displayName = reader.getValue();
                    	continue;
                	case 2: 
                    	this.viewBox = reader.getValue();
                    	continue;
                	case 3: 
                    	this.pathData = reader.getValue();
                    	continue;
                    default:
                        continue;
                }
            }
        }
        // Returns the reader to the element so the isEmptyElement check in readXml tests the
        // element, not an attribute.
        reader.moveToElement();
    }
    //endregion

    //region Writer

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String name) {
        xmlWriter.writeStartElement(prefix, name, (String) null);
        
        // Written without a null check, the same as svg:viewBox and svg:d below.
        xmlWriter.writeAttributeString("draw:name", this.name);
        if(this.displayName !=null)
        	xmlWriter.writeAttributeString("draw:display-name", this.displayName);
        xmlWriter.writeAttributeString("svg:viewBox", this.viewBox);
        xmlWriter.writeAttributeString("svg:d", this.pathData);        
       
        
        // No child elements are written, so any children skipped while reading are not carried
        // over to the output.
        xmlWriter.writeEndElement();
    }
    //endregion


	public final String getName() {
		return name;
	}


	public final void setName(String name) {
		this.name = name;
	}


	

	public final String getViewBox() {
		return viewBox;
	}


	public final void setViewBox(String viewBox) {
		this.viewBox = viewBox;
	}


	public final String getPathData() {
		return pathData;
	}


	public final void setPathData(String pathData) {
		this.pathData = pathData;
	}


	
     
}
