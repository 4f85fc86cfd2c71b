package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.ported.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.ported.office.slides.serialization.util.TypeHelper;
import com.belvovio.signature.internal.ported.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.ported.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlWriter;

/// <summary>
/// XmlParser class for the forms element
/// </summary>
public class FormsElementParser extends ElementBase
{
	/// <summary>
	/// form:automatic-focus attribute
	/// </summary>
	private boolean autoFocus;
	/// <summary>
	/// form:apply-design-mode attribute
	/// </summary>
	private boolean applyDesignMode;
	/// <summary>
	/// child elements
	/// </summary>
	private GenericList<ElementWrapper> items;
	/**
	 * Callback CreatorDelegate to get ElementWrapper from child element class.
	 */
	private ElementWrapper.CreatorDelegate delegate;
	/**
	 * Element names for quick switch
	 */
	private static final NameTable ELEMENT_NAMES = new NameTable("form", "model", "form:automatic-focus", "form:apply-design-mode");

	/**
	 * Do object reading
	 * 
	 * @param reader
	 *            - reader to parse
	 */
	@Override
	protected void readXml(XmlReader reader)
	{
		// The local name is kept so the loop stops only at this element's own end tag, not at a
		// nested end tag with another name.
		String name = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children, so items stays as resetData left it.
		if (reader.isEmptyElement()) {
			return;
		}
		// When set, the next pass examines the current node instead of calling read(), because the
		// reader has already moved past the previous child.
		boolean skipRead = false;
		// node type 15 is an end element, 1 is an element
		while (((skipRead && !reader.isEOF()) || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name))) {
			skipRead = false;
			if (reader.getNodeType() == 1) {
				switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
				case 0:
					FormElement form = new FormElement(reader);
					items.addItem(new ElementWrapper("form", form));
					break;
				case 1:
					GlyphReader model = new GlyphReader(reader);
					items.addItem(new ElementWrapper("model", model));
					// The reader is not advanced after the model child; the node it is left on is
					// examined on the next pass.
					skipRead = true;
					break;
				default:
					// skip() passes over the whole subtree and leaves the reader on the following
					// node, so read() must not run again.
					reader.skip();
					skipRead = true;
					break;
				}
			}
		}
	}

	/**
	 * Do attributes reading
	 * 
	 * @param reader
	 *            - reader to parse
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute()) {
			// Namespace declarations never set a field.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean unmatched = false;
			// Indices 2 and 3 of ELEMENT_NAMES are the attribute names, so reordering the shared
			// table changes these cases.
			switch (ELEMENT_NAMES.indexOf(reader.getName())) {
			case 2:
				autoFocus = XmlConvert.toBoolean(reader.getValue());
				break;
			case 3:
				applyDesignMode = XmlConvert.toBoolean(reader.getValue());
				break;
			default:
				unmatched = true;
			}
			// The name from resolveQualifiedName is tried next; an attribute that still doesn't
			// match is ignored.
			if (unmatched) {
				switch (ELEMENT_NAMES.indexOf(resolveQualifiedName(reader))) {
				case 2:
					autoFocus = XmlConvert.toBoolean(reader.getValue());
					break;
				case 3:
					applyDesignMode = XmlConvert.toBoolean(reader.getValue());
					break;
				default:
				}
			}
		}
		// readXml next asks isEmptyElement and reads the children, which needs the reader back on
		// the element node.
		reader.moveToElement();
	}

	/**
	 * init by reader
	 * 
	 * @param reader
	 *            - reader to parse
	 */
	public FormsElementParser(XmlReader reader)
	{
		initFromReader(reader);
	}

	/**
	 * init by own
	 */
	public FormsElementParser()
	{
		resetState();
	}

	/**
	 * Reset data to initial state
	 */
	@Override
	protected void resetData()
	{
		autoFocus = false;
		// Defaults are automatic focus off and design mode on; writeXml emits each attribute only
		// when its value differs from these.
		applyDesignMode = true;
		items = new GenericList<ElementWrapper>();
	}

	/**
	 * Set delegates
	 */
	@Override
	protected void initDelegates()
	{
		delegate = new ElementWrapper.CreatorDelegate() {
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData.AddFormsInternal(System.String)";
				}

				@Override
				public ElementWrapper createPosition(String name)
				{
					return createItem(name);
				}
			};
	}

	/**
	 * Init all fields
	 */
	@Override
	protected void initFields()
	{
		//  nothing
	}

	/**
	 * Save class to XML format
	 * 
	 * @param prefix
	 *            - xml prefix
	 * @param writer
	 *            - xml writer
	 * @param id
	 *            - element id
	 */
	@Override
	public void writeXml(String prefix, XmlWriter writer, String id)
	{
		writer.writeStartElement(prefix, id, null);
		if (autoFocus) {
			writer.writeAttributeString("form:automatic-focus", autoFocus ? "true" : "false");
		}
		if (!applyDesignMode) {
			writer.writeAttributeString("form:apply-design-mode", applyDesignMode ? "true" : "false");
		}
		{
			Iterator<ElementWrapper> iterator = items.getEnumerator();
			try {
				while (iterator.hasNext()) {
					ElementWrapper item = iterator.next();
					// An item whose name is not in ELEMENT_NAMES produces no output.
					switch (ELEMENT_NAMES.indexOf(item.getName())) {
					case 0:
						((FormElement)item.getValue()).writeXml("form", writer, item.getName());
						break;
					case 1:
						((GlyphReader)item.getValue()).writeXml("xforms", writer, item.getName());
						break;
					default:
					}
				}
			} finally {
				// The enumerator is disposed even when a child write throws.
				if (TypeHelper.isInstanceOf((Object)iterator, Disposable.class)) {
					((Disposable)iterator).dispose();
				}
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Creates a child element wrapper by name and adds it to the items
	 * 
	 * @return ElementWrapper
	 */
	private ElementWrapper createItem(String name)
	{
		ElementWrapper item;
		switch (ELEMENT_NAMES.indexOf(name)) {
		case 0:
			item = new ElementWrapper("form", new FormElement());
			break;
		case 1:
			item = new ElementWrapper("model", new GlyphReader());
			break;
		default:
			// Only "form" and "model" are accepted; any other name throws before anything is added
			// to items.
			throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
		}
		items.addItem(item);
		return item;
	}
	

	/// <summary>
	/// FormsContainerBase class Wrapper
	/// </summary>
	public static abstract class FormsContainerBase extends Delegate
	{


	}

	/// <summary>
	/// FormsSubtreeBase class Wrapper
	/// </summary>
	public static abstract class FormsSubtreeBase extends Delegate
	{


	}

}
