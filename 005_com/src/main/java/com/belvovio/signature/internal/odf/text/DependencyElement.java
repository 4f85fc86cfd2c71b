/*
 * Represents one dependency that carries a single table:id attribute and no child content.
 * readAttributes scans the attributes for table:id, readXml skips every child element, and
 * writeXml writes the element back with only that attribute.
 */
package com.belvovio.signature.internal.odf.text;

public class DependencyElement extends ElementBase {
	
	/**
	 * Null until a table:id attribute is read, since initDefaults sets nothing.
	 */
	private String tableId;
	
	private void readAttributes(com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlReader reader) {
		// Looks each attribute up first by its name as written. If that fails, it tries the name
		// that resolveQualifiedName returns; any other attribute is ignored.
		while (reader.moveToNextAttribute()) {
		    // Namespace declarations with the xmlns prefix are passed over.
		    if ("xmlns".equals(reader.getPrefix())){
		     	continue;
		    }
		     
		    boolean knownAttribute = true;
		    switch (tableIdKey.getIndex(reader.getName())){
		        case 0: 
		        	tableId = reader.getValue();
		        	break;
		        default:
		        	knownAttribute = false;
		        	break;
		    }
		    if (!knownAttribute) {
		        in:
		        switch (tableIdKey.getIndex((this.resolveQualifiedName(reader)))){
		            case 0: {
		                tableId = reader.getValue();
		                break in;
			        }
		        }
		    } 
		}
		
		// Moves back from the attribute to the element so that readXml can test isEmptyElement.
		reader.moveToElement();
	}
	
	@Override
	protected void readXml(com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlReader reader) {
		String expectEndElement = reader.getLocalName();
		boolean skipRead = false;
		
		readAttributes(reader);
		if (reader.isEmptyElement()) {
		    return;
		}
		
		// node type 1 is a start element, 15 an end element
		while ((skipRead && !reader.isEof() || reader.read())
		        && (reader.getNodeType() != 15 || !com.belvovio.signature.internal.lib.core.slides.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), expectEndElement))) {
		    skipRead = false;
		    if (reader.getNodeType() == 1) {
		        // tableIdKey lists only an attribute name, so there is no child case and every
		        // child element is skipped.
		        switch (tableIdKey.getIndex(reader.getLocalName())){
		            default:
		                reader.skip();
		                // skip has already advanced past the child, so the next pass checks the
		                // current node without reading.
		                skipRead = true;
		                break;
		        }
		    }
		}
	}
	
	public DependencyElement(com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlReader reader) {
		readFrom(reader);
	}

	public DependencyElement() {
		resetState();
	}
	
	@Override
    protected void initDefaults() {
    }
	
	@Override
    protected void initDelegates() {
    }
	
	@Override
    protected void initRequiredElements() {
    }
	
	@Override
	public void writeXml(java.lang.String defaultNamespace, com.belvovio.signature.internal.lib.core.slides.ms.System.Xml.XmlWriter writer, java.lang.String elementName) {
		writer.writeStartElement(defaultNamespace, elementName, null);
		// Always written, even when no table:id was read.
		writer.writeAttributeString("table:id", tableId);
        writer.writeEndElement();
	}
	
	private static final com.belvovio.signature.internal.lib.core.slides.impl.util.NameTable tableIdKey = new com.belvovio.signature.internal.lib.core.slides.impl.util.NameTable("table:id");

	public abstract static class SetValueDelegate extends com.belvovio.signature.internal.lib.core.slides.ms.System.Delegate { }
    public abstract static class AddValueDelegate extends com.belvovio.signature.internal.lib.core.slides.ms.System.Delegate { }
    
}
