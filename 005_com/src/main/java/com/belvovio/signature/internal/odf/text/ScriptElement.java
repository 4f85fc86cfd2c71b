/*
 * Reads and writes a script element whose only recognised attribute is its language and whose body
 * is kept as an ordered list of child elements and text runs. readXml reads the attributes first,
 * then walks the nodes until the matching end tag. Each child start element becomes an AnyElement
 * and each text or whitespace node a string, both wrapped in tagged NamedChoice entries. writeXml
 * replays that list in the same order, so the interleaving of elements and text survives a round
 * trip. createAndAddItem, which the mixedContentAdder delegate's createPosition forwards to,
 * appends an empty entry of a named kind.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

import java.util.Iterator;

/**
 * Script element with a language attribute and mixed element and text content.
 */
public class ScriptElement extends ElementBase {
	private String scriptLanguage;
	/**
	 * Ordered child elements and text runs, each tagged "_AnyElement" or "_TEXT" in a NamedChoice;
	 * the list is allocated by initCollections and used without null checks.
	 */
	private GenericList<NamedChoice> mixedContent;

	/*   Delegates  */
	private NamedChoice.CreatorDelegate mixedContentAdder;

	/**
	 * Shared name table: index 0 is the language attribute, and indexes 1 and 2 are the tags
	 * stored on mixed-content entries. readAttributes, writeXml and createAndAddItem all switch on
	 * these positions, so reordering the table breaks each of them.
	 */
	private static final NameTable scriptElementNames = new NameTable("script:language", "_AnyElement", "_TEXT");

	@Override
	protected void readXml(XmlReader reader) {
		String startName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// Set nowhere in this loop, so the condition always relies on reader.read().
		boolean wasRead = false;
		// node type 15 is an end element, 1 a start element
		while ((wasRead && !reader.isSkipping() || reader.read())
				&& (reader.getNodeType() != 15
				|| !StringUtils.equalsNullSafe(reader.getName(), startName))) {
			wasRead = false;
			if (reader.getNodeType() == 1)
				switch (scriptElementNames.indexOf(reader.getName())) {
					default: {
						AnyElement anyElement = new AnyElement(reader);
						mixedContent.addItem(new NamedChoice("_AnyElement", anyElement));
						break;
					}
				}
			// text, whitespace and significant whitespace nodes
			else if ((reader.getNodeType() == 3)
					|| (reader.getNodeType() == 13)
					|| (reader.getNodeType() == 14)) {
				String text = reader.getValue();
				mixedContent.addItem(new NamedChoice("_TEXT", text));
			}
		}
	}

	/**
	 * Reads each attribute in turn, skipping namespace declarations, and ignores any it does not
	 * recognise. The table holds the prefixed form "script:language". An attribute whose local
	 * name is "language" therefore matches only in the second lookup, on whatever
	 * resolveQualifiedName returns. finishAttributes runs once, after every attribute has been
	 * visited.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean wasSet = true;
			switch (scriptElementNames.indexOf(reader.getLocalName())) {
				case 0: scriptLanguage = reader.getValue();
					break;
				default:
					wasSet = false;
					break;
			}
			if (!wasSet) {
				switch (scriptElementNames.indexOf(resolveQualifiedName(reader))) {
					case 0: scriptLanguage = reader.getValue();
						break;
				}
			}
		}
		reader.finishAttributes();
	}

	public ScriptElement(XmlReader reader) {
		readFrom(reader);
	}

	public ScriptElement() {
		resetState();
	}

	@Override
	protected void initCollections() {
		mixedContent = new GenericList<>();
	}

	@Override
	protected void initDelegates() {
        mixedContentAdder = new NamedChoice.CreatorDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_ScriptElementData.AddMixedContentElementInternal(System.String)";
            }

			@Override
            public NamedChoice createPosition(String name)
            {
                return ScriptElement.this.createAndAddItem(name);
            }
        };
    }
	@Override
	protected void initDefaults() {
	}

	@Override
	public void writeXml(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		// Always written, from whatever value scriptLanguage holds at this point.
		writer.writeAttributeString("script:language", scriptLanguage);
		Iterator<NamedChoice> iterator = mixedContent.iterator();
		try {
			while (iterator.hasNext()) {
				NamedChoice item = iterator.next();
				// Entries are dispatched by their tag: index 1 writes the stored AnyElement under
				// its tag name, and index 2 writes the string as text. An entry with any other
				// name is written as nothing.
				switch (scriptElementNames.indexOf(item.getName())) {
					case 1: ((AnyElement) item.getValue())
							.writeXml("", writer, item.getName());
						break;
					case 2: writer.writeText((String) item.getValue());
						break;
				}
			}
		} finally {
			// Releases the iterator only if it implements Disposable, even when a write above
			// throws.
			if (TypeHelper.isInstance(iterator, Disposable.class))
				((Disposable) iterator).dispose();
		}
		writer.writeEndElement();
	}

	/**
	 * Appends a fresh "_AnyElement" entry, or a "_TEXT" entry starting from StringUtils.Empty, and
	 * returns it so the caller can fill it in. Any other name, including "script:language" at
	 * index 0, throws BaseException before anything is added.
	 */
	private NamedChoice createAndAddItem(String name) {
		NamedChoice element;
		switch (scriptElementNames.indexOf(name)) {
			case 1:
				element = new NamedChoice("_AnyElement", new AnyElement());
				break;
			case 2:
				element = new NamedChoice("_TEXT", StringUtils.Empty);
				break;
			default:
				throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
		}
		mixedContent.addItem(element);
		return element;
	}

	public abstract static class MixedContentSetDelegate extends Delegate {

	}

	public abstract static class MixedContentAddDelegate extends Delegate {

	}
}
