/*
 * Models a path command with no attributes and no content of its own. Reading consumes the element
 * and discards any children. Writing emits only an empty start and end pair, using the prefix and
 * name the caller passes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class CloseElement extends ElementBase {
	public CloseElement(XmlReader reader) {
		this.readFrom(reader);
	}
	public CloseElement() {
		this.resetState();
	}
	@Override
	protected void readXml(XmlReader reader) {
	    // Keeps the element's own name so the loop stops only at its matching end tag, not at the
	    // end tag of some nested child.
	    String _dummyReaderName = reader.getLocalName();
	    this.readAttributes(reader);
	    if (reader.isEmptyElement()) {
	        return;
	    }
	    boolean _readLast = false;
    	
	    // After skip() the reader already sits on the following node, so _readLast makes the next
	    // pass examine that node instead of calling read() and stepping over it.
	    while (_readLast && !reader.atEnd() || reader.read()) {
	        _readLast = false;
	        // node type 15: end element
	        if (reader.getNodeType() == 15 &&
	            StringUtils.equalsNullSafe(reader.getLocalName(), _dummyReaderName)) {
	            break;
	        }
	        
	        // node type 1: element
	        if (reader.getNodeType() == 1) {
	            // The switch has only a default branch, so whatever the lookup returns, each child
	            // element is skipped whole.
	            switch (emptyNameKeys.IndexOf(reader.getLocalName())) {
					default:
					    {
					            reader.skip();
					            _readLast = true;
					    }
					    break;
					
	            }
	        }
        }
	}

	private void readAttributes(XmlReader reader) {
		
	}

	@Override
	protected void initDefaults() {
		
	}

	@Override
	protected void initDelegates() {
		
	}

	@Override
	protected void createRequiredChildren() {
		
	}

	private static final NameTable emptyNameKeys = new NameTable("");
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
	    // Nothing is written between start and end, so children skipped on read do not come back
	    // on write.
	    writer.writeStartElement(prefix, localName, null);
	    writer.writeEndElement();
	}

}
