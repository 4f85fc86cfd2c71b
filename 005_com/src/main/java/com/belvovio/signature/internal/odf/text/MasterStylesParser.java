package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.ported.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.ported.office.slides.serialization.util.TypeHelper;
import com.belvovio.signature.internal.ported.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.ported.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.ported.office.slides.ms.System.Xml.XmlWriter;

/// <summary>
/// XmlParser class for the master styles element
/// </summary>
public class MasterStylesParser extends ElementBase
{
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
	private static final NameTable ELEMENT_NAMES = new NameTable("master-page", "handout-master", "layer-set");

	/**
	 * Do object reading
	 * 
	 * @param reader
	 *            - reader to parse
	 */
	@Override
	protected void readXml(XmlReader reader)
	{
		// The local name is kept so the loop ends at this element's own end tag.
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// Children are parsed by their constructors, after which the loop calls read() to move on;
		// skipRead is set only after skip().
		boolean skipRead = false;
		// node type 15 is an end element, 1 is an element
		while (((skipRead && !reader.isEOF()) || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), name))) {
			skipRead = false;
			if (reader.getNodeType() == 1) {
				// The case numbers follow the order of ELEMENT_NAMES, which createItem and
				// writeXml also rely on.
				switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
				case 0:
					MasterPage masterPage = new MasterPage(reader);
					items.addItem(new ElementWrapper("master-page", masterPage));
					break;
				case 1:
					ShapeListElement handoutMaster = new ShapeListElement(reader);
					items.addItem(new ElementWrapper("handout-master", handoutMaster));
					break;
				case 2:
					DrawLayerSet layerSet = new DrawLayerSet(reader);
					items.addItem(new ElementWrapper("layer-set", layerSet));
					break;
				default:
					// skip() already leaves the reader on the node after the unknown subtree, so
					// the next pass must not call read().
					reader.skip();
					skipRead = true;
					break;
				}
			}
		}
	}

	/**
	 * Reads attributes; this element has none
	 * 
	 * @param reader
	 *            - reader to parse
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	/**
	 * init by reader
	 * 
	 * @param reader
	 *            - reader to parse
	 */
	public MasterStylesParser(XmlReader reader)
	{
		initFromReader(reader);
	}

	/**
	 * init by own
	 */
	public MasterStylesParser()
	{
		resetState();
	}

	/**
	 * Reset data to initial state
	 */
	@Override
	protected void resetData()
	{
		// This element has no attributes, so the item list is its only state.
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
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_MasterStylesElementData.AddItemsInternal(System.String)";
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
		{
			Iterator<ElementWrapper> iterator = items.getEnumerator();
			try {
				while (iterator.hasNext()) {
					ElementWrapper item = iterator.next();
					// The prefix depends on the child type: master pages and handout masters are
					// written with "style", layer sets with "draw". Names not in the table produce
					// no output.
					switch (ELEMENT_NAMES.indexOf(item.getName())) {
					case 0:
						((MasterPage)item.getValue()).writeXml("style", writer, item.getName());
						break;
					case 1:
						((ShapeListElement)item.getValue()).writeXml("style", writer, item.getName());
						break;
					case 2:
						((DrawLayerSet)item.getValue()).writeXml("draw", writer, item.getName());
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
	 * Callback CreatorDelegate getter
	 * 
	 * @return ElementWrapper.CreatorDelegate
	 */
	public final ElementWrapper.CreatorDelegate getDelegate()
	{
		// Children added through this delegate go through createItem, so each one is appended to
		// items.
		return delegate;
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
			item = new ElementWrapper("master-page", new MasterPage());
			break;
		case 1:
			item = new ElementWrapper("handout-master", new ShapeListElement());
			break;
		case 2:
			item = new ElementWrapper("layer-set", new DrawLayerSet());
			break;
		default:
			// Only the three known child names are accepted; any other throws before items
			// changes.
			throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
		}
		items.addItem(item);
		return item;
	}

	/**
	 * items getter
	 * 
	 * @return ElementWrapper[]
	 */
	public final ElementWrapper[] getItems()
	{
		// Items come back in reading or creation order; the array is empty when there are none.
		return items.toArray(new ElementWrapper[0]);
	}

	/// <summary>
	/// StylesContainerBase class Wrapper
	/// </summary>
	public static abstract class StylesContainerBase extends Delegate
	{


	}
	/// <summary>
	/// StylesFactoryBase class Wrapper
	/// </summary>
	public static abstract class StylesFactoryBase extends Delegate
	{
		/// <summary>
		/// Abstract interface for Create method
		/// </summary>
		public abstract MasterStylesParser createStyles();

	}

}
