/*
 * Holds the three control points of a cubic Bezier path segment in a list. readXml appends one
 * ViewCoordinates per "pt" child in document order, and createRequiredChildren fills the list with
 * three default points. writeXml emits the first three entries as "pt" children under the "a"
 * prefix. The getters index the list directly, so they assume at least three entries are present.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

public class CubicBezToElement extends ElementBase {
	public CubicBezToElement(XmlReader reader) {
		this.readFrom(reader);
	}
	public CubicBezToElement() {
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
	            switch (cubicPointKeys.IndexOf(reader.getLocalName())) {
	                case 0:
	                    {
	                            // The ViewCoordinates constructor consumes the whole pt element,
	                            // so _readLast stays false and the next read() moves past it.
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
		// Only creates the empty list; the points come from createRequiredChildren or from
		// parsing.
		this.points = new GenericList<ViewCoordinates>();
	}

	@Override
	protected void initDelegates() {
		
	}

	@Override
	protected void createRequiredChildren() {
		// Three default points let getFirstPoint, getSecondPoint and getThirdPoint index 0 to 2
		// without going out of range.
		this.points.addItem(new ViewCoordinates());
		this.points.addItem(new ViewCoordinates());
		this.points.addItem(new ViewCoordinates());
	}

	private static final NameTable cubicPointKeys = new NameTable("pt");
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		// Entries past the third are never written; for example, a list of four points writes only
		// entries 0, 1 and 2.
		writer.writeStartElement(prefix, localName, null);
		this.getFirstPoint().writeXml("a", writer, "pt");
		this.getSecondPoint().writeXml("a", writer, "pt");
		this.getThirdPoint().writeXml("a", writer, "pt");
		writer.writeEndElement();
	}
	private GenericList<ViewCoordinates> points;
	public final ViewCoordinates getFirstPoint() {
		return this.points.get_Item(0);
	}

	public final ViewCoordinates getSecondPoint() {
		return this.points.get_Item(1);
	}

	public final ViewCoordinates getThirdPoint() {
		return this.points.get_Item(2);
	}

}
