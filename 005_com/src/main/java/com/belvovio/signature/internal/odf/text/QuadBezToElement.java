/*
 * Holds the two points of a quadratic Bezier path segment in a list. Parsing appends one
 * ViewCoordinates per "pt" child, and createRequiredChildren seeds two default points. writeXml
 * writes entries 0 and 1 back as "pt" children with the "a" prefix.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class QuadBezToElement extends ElementBase {
	public QuadBezToElement(XmlReader reader) {
		this.readFrom(reader);
	}
	public QuadBezToElement() {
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
    	
	    while (_readLast && !reader.atEnd() || reader.read()) {
	        _readLast = false;
	        // node type 15: end element
	        if (reader.getNodeType() == 15 &&
	            StringUtils.equalsNullSafe(reader.getLocalName(), _dummyReaderName)) {
	            break;
	        }
	        
	        // node type 1: element
	        if (reader.getNodeType() == 1) {
	            // Each pt child is appended in document order; other children are skipped with
	            // their subtrees.
	            switch (quadPointKeys.IndexOf(reader.getLocalName())) {
	                case 0:
	                    {
	                            ViewCoordinates point = new ViewCoordinates(reader);
	                            this.points.addItem(point);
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
		this.points = new GenericList<ViewCoordinates>();
	}

	@Override
	protected void initDelegates() {
		
	}

	@Override
	protected void createRequiredChildren() {
		// Two default points let both getters index 0 and 1; with fewer entries get_Item would be
		// asked for an index past the end.
		this.points.addItem(new ViewCoordinates());
		this.points.addItem(new ViewCoordinates());
	}

	private static final NameTable quadPointKeys = new NameTable("pt");
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// Only the first two entries are written; a third pt read from XML stays in the list but
		// is dropped on output.
		this.getFirstPoint().writeXml("a", writer, "pt");
		this.getSecondPoint().writeXml("a", writer, "pt");
		writer.writeEndElement();
	}
	private GenericList<ViewCoordinates> points;
	/**
	 * Reads the list by position and does no bounds check of its own.
	 */
	public final ViewCoordinates getFirstPoint() {
		return this.points.get_Item(0);
	}

	public final ViewCoordinates getSecondPoint() {
		return this.points.get_Item(1);
	}

}
