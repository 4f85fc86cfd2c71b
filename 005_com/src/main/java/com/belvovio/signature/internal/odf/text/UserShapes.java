/*
 * Reads and writes a chart user-shapes element, which is an ordered list of relative-size and
 * absolute-size anchors. readXml appends each anchor child to userShapes as an ElementWrapper
 * tagged with its element name, so mixed anchor kinds keep their document order. writeXml replays
 * that list and picks each anchor's type by its stored name. The adder delegate appends new
 * anchors through addAnchor.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.presentation.impl.helpers.NameTable;
import com.belvovio.signature.internal.core.office.presentation.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class UserShapes extends ElementBase {
	/**
	 * Each wrapper's name is "relSizeAnchor" or "absSizeAnchor", the only names that readXml and
	 * addAnchor store; writeXml relies on this to cast the value.
	 */
	private GenericList<ElementWrapper> userShapes;
	private ElementWrapper.ElementFactory anchorAdder;

	@Override
	protected void readXml(XmlReader reader) {
		String elementName = reader.getLocalName();
		readHeader(reader);
		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so it is not read again
		boolean b = false;
		// Same loop as in ThemeOverride: it stops on EOF, on a failed read, or on a node of type
		// 15 named like this element.
		while ((b && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
			b = false;
			if (reader.getNodeType() == 1) {
				// Index 0 or 1 per childNames. Repeated anchors are all kept, each as its own list
				// entry.
				switch (childNames.indexOf(reader.getLocalName())) {
				case 0:
					RelSizeAnchor relSizeAnchor = new RelSizeAnchor(reader);
					userShapes.addItem(new ElementWrapper("relSizeAnchor", relSizeAnchor));
					break;
				case 1:
					AnchorShapeElement absSizeAnchor = new AnchorShapeElement(reader);
					userShapes.addItem(new ElementWrapper("absSizeAnchor", absSizeAnchor));
					break;
				default:
					reader.skip();
					b = true;
					continue;
				}
			}
		}

		return;
	}

	private void readHeader(XmlReader reader) {
	}

	public UserShapes(XmlReader reader) {
		readFrom(reader);
	}

	public UserShapes() {
		resetState();
	}

	@Override
	protected void initElements() {
		userShapes = new GenericList<ElementWrapper>();
	}

	@Override
	protected void initDelegates() {
		anchorAdder = new ElementWrapper.ElementFactory() {
			@Override
			public String getDelegateId() {
				return ("Aspose.Slides.PptxSerialization.PartParser.XmlParser.UserShapesElementData.AddAnchorInternal(System.String)");
			}

			@Override
			public ElementWrapper createPosition(String name) {
				return addAnchor(name);
			}
		};
	}

	@Override
	protected void initDefaults() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String localName) {
		// Always written with prefix "c" in the chart namespace, and the anchors inside use prefix
		// "cdr".
		writer.writeStartElement("c", localName, "http://schemas.openxmlformats.org/drawingml/2006/chart");

		// Each of the cdr, a and r namespaces is declared here only when the writer has no prefix
		// in scope for its URI.
		String string = writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing");
		if (string == null)
			writer.writeAttributeString("xmlns", "cdr", null, "http://schemas.openxmlformats.org/drawingml/2006/chartDrawing");

		String string2 = writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main");
		if (string2 == null)
			writer.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

		String string3 = writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		if (string3 == null)
			writer.writeAttributeString("xmlns", "r", null,
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships");

		Iterator anchorEnumerator = userShapes.getIterator();
		try {
			while (anchorEnumerator.hasNext()) {
				ElementWrapper acnhor = (ElementWrapper) anchorEnumerator.next();
				// The stored name picks the cast: 0 writes a RelSizeAnchor and 1 an
				// AnchorShapeElement, each using its name as the local name.
				switch (childNames.indexOf(acnhor.getName())) {
				case 0:
					((RelSizeAnchor) acnhor.getValue()).writeXml("cdr", writer, acnhor.getName());
					break;
				case 1:
					((AnchorShapeElement) acnhor.getValue()).writeXml("cdr", writer, acnhor.getName());
					break;
				}
			}
		} finally {
			// Runs even when writing an anchor throws, and disposes the iterator if it is
			// Disposable.
			if (TypeHelper.isInstanceOf(anchorEnumerator, Disposable.class)) {
				((Disposable) anchorEnumerator).dispose();
			}
		}

		writer.writeEndElement();

		return;
	}

	public final ElementWrapper.ElementFactory getAnchorAdder() {
		return anchorAdder;
	}

	/**
	 * Accepts only the two anchor names. For example, addAnchor("absSizeAnchor") appends a wrapper
	 * around a new AnchorShapeElement and returns it, while any other name throws BaseException
	 * and leaves the list unchanged.
	 */
	private ElementWrapper addAnchor(String name) {
		ElementWrapper anchor;
		switch (childNames.indexOf(name)) {
		case 0:
			anchor = new ElementWrapper("relSizeAnchor", new RelSizeAnchor());
			break;
		case 1:
			anchor = new ElementWrapper("absSizeAnchor", new AnchorShapeElement());
			break;
		default:
			throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
		}
		userShapes.addItem(anchor);

		return anchor;
	}

	/**
	 * Returns the anchors as an array in list order.
	 */
	public final ElementWrapper[] getAnchors() {
		return userShapes.toArray(new ElementWrapper[0]);
	}

	private static final NameTable childNames = new NameTable("relSizeAnchor", "absSizeAnchor");
}
