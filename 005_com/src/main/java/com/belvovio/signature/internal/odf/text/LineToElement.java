/*
 * Holds the single target point of a straight-line path segment. Reading stores the
 * ViewCoordinates built from a "pt" child, and createRequiredChildren supplies a default point.
 * writeXml writes that point back as the element's only child, named "pt" with the "a" prefix.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class LineToElement extends ElementBase {
	public LineToElement(XmlReader reader) {
		this.readFrom(reader);
	}
	public LineToElement() {
		this.resetState();
	}
	@Override
	protected void readXml(XmlReader reader) {
	    String _dummyReaderName = reader.getLocalName();
	    this.readAttributes(reader);
	    if (reader.isEmptyElement()) {
	        return;
	    }
	    boolean _readLast = false;
    	
	    // When skip() has run, the reader is already on the next node, so the loop checks that
	    // node rather than calling read() again.
	    while (_readLast && !reader.atEnd() || reader.read()) {
	        _readLast = false;
	        // node type 15: end element
	        if (reader.getNodeType() == 15 &&
	            StringUtils.equalsNullSafe(reader.getLocalName(), _dummyReaderName)) {
	            break;
	        }
	        
	        // node type 1: element
	        if (reader.getNodeType() == 1) {
	            switch (lineToPointKeys.IndexOf(reader.getLocalName())) {
	                case 0:
	                    {
	                            // Each pt child replaces the previous one, so when several are
	                            // present only the last is kept.
	                            this.point = new ViewCoordinates(reader);
	                    }
	                    break;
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
		// Supplies the point that writeXml needs, since writeXml calls point.writeXml with no null
		// check.
		this.point = new ViewCoordinates();
	}

	private static final NameTable lineToPointKeys = new NameTable("pt");
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		this.point.writeXml("a", writer, "pt");
		writer.writeEndElement();
	}
	/**
	 * Null until createRequiredChildren or a parsed pt child sets it; initDefaults leaves it
	 * untouched.
	 */
	private ViewCoordinates point;
	public final ViewCoordinates getPoint() {
		return this.point;
	}
}
