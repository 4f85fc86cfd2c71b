/*
 * Holds the single point a path moves to before drawing. Reading keeps the ViewCoordinates parsed
 * from a "pt" child, and createRequiredChildren supplies a default one. writeXml emits that point
 * as the only child, named "pt" with the "a" prefix.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class MoveToElement extends ElementBase {
	public MoveToElement(XmlReader reader) {
		this.readFrom(reader);
	}
	public MoveToElement() {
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
    	
	    // _readLast is set after skip() because the reader already rests on the next node, and a
	    // read() at that point would step over it.
	    while (_readLast && !reader.atEnd() || reader.read()) {
	        _readLast = false;
	        // node type 15: end element
	        if (reader.getNodeType() == 15 &&
	            StringUtils.equalsNullSafe(reader.getLocalName(), _dummyReaderName)) {
	            break;
	        }
	        
	        // node type 1: element
	        if (reader.getNodeType() == 1) {
	            switch (moveToPointKeys.IndexOf(reader.getLocalName())) {
	                case 0:
	                    {
	                            // With several pt children the last one wins; earlier ones are
	                            // discarded.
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
		// Needed before writeXml when nothing was parsed, since writeXml calls point.writeXml
		// without a null check.
		this.point = new ViewCoordinates();
	}

	private static final NameTable moveToPointKeys = new NameTable("pt");
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		this.point.writeXml("a", writer, "pt");
		writer.writeEndElement();
	}
	private ViewCoordinates point;
	public final ViewCoordinates getPoint() {
		// Returns the stored instance itself, so changes made through it show up in later output.
		return this.point;
	}
}
