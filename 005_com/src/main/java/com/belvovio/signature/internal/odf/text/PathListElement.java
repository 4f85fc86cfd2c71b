/*
 * Holds an ordered list of paths. readXml appends a PathElement3 for each "path" child. The
 * pathFactory delegate creates an empty path through createPath, which also appends it. Both feed
 * the same list, which writeXml walks to emit each path as an "a"-prefixed "path" child inside
 * this element's own start and end tags.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class PathListElement extends ElementBase {
	public PathListElement(XmlReader reader) {
		this.readFrom(reader);
	}
	public PathListElement() {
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
	            // Only "path" children become paths; any other child and its subtree are skipped
	            // and not kept.
	            switch (pathNameKeys.IndexOf(reader.getLocalName())) {
	                case 0:
	                    {
	                            PathElement3 pathElement = new PathElement3(reader);
	                            this.paths.addItem(pathElement);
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
		// Starts empty; no path is required, so createRequiredChildren adds nothing.
		this.paths = new GenericList<PathElement3>();
	}

	@Override
	protected void initDelegates() {
	    // Wires the factory to createPath, so a path made through it is already part of this list
	    // when returned.
	    this.pathFactory = new PathElement3.PathFactory() {
	            @Override
	            public String getDelegateId() {
	                    return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Path2DListElementData.AddPathInternal()";
	            }
	    
	            @Override
	            public PathElement3 createPath() {
	                    return PathListElement.this.createPath();
	            }
	    };
	    // This delegate only reports an id; the anonymous class defines nothing else.
	    this.pathAppender = new PathElement3.PathAppender() {
	            @Override
	            public String getDelegateId() {
	                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Path2DListElementData.AppendPathInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Path2DElementData)";
	            }
	    };
	}

	@Override
	protected void createRequiredChildren() {
		
	}

	private static final NameTable pathNameKeys = new NameTable("path");
	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
	    writer.writeStartElement(prefix, localName, null);
	    // Paths are written in the order they were added, whether by parsing or through the
	    // factory.
	    Iterator iterator = this.paths.getEnumerator();
	    try {
	        while (iterator.hasNext()) {
	            ((PathElement3) iterator.next()).writeXml("a", writer, "path");
	        }
	    } finally {
	        // Disposes the iterator in finally so it is released even if writing a path fails.
	        if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
	            ((Disposable) iterator).dispose();
	        }
	    }
	    writer.writeEndElement();
	}
	private GenericList<PathElement3> paths;
	public final PathElement3.PathFactory getPathFactory() {
		return this.pathFactory;
	}

	/**
	 * New paths come from the no-arg constructor, so they start with defaults and no commands
	 * before being appended.
	 */
	private PathElement3 createPath() {
	    PathElement3 path = new PathElement3();
	    this.paths.addItem(path);
	    return path;
	}

	public final PathElement3[] getPathArray() {
		return this.paths.toArray(new PathElement3[0]);
	}

	private PathElement3.PathFactory pathFactory;
	private PathElement3.PathAppender pathAppender;
}
