/*
 * Reads and writes an element that holds attributes for the outline level and style name, plus an
 * ordered list of index entry children. Each child is kept in entries as a NamedChoice that pairs
 * the child's element name with a typed value (DisplayStyle, FrameStyleRef, SectionStyleRef,
 * StyleNameAndText or TabStop). A single name table serves both purposes: indices 0 to 4 are child
 * element local names, and indices 5 and 6 are qualified attribute names. readXml appends children
 * in document order and writeXml writes them back in list order. The creator delegate lets other
 * code add a fresh default entry by name through createEntry.
 */
package com.belvovio.signature.internal.lib.office.presentation.core.odf;

import java.util.Iterator;
import com.belvovio.signature.internal.lib.office.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.lib.office.presentation.core.util.NameTable;
import com.belvovio.signature.internal.lib.office.presentation.core.util.TypeHelper;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class IndexEntriesElement extends ElementBase {
    private long outlineLevel;
    private String styleName;
    /**
     * Holds the children in the order they were read or created. readXml and createEntry append to
     * it, and writeXml walks it from start to end.
     */
    private GenericList<NamedChoice> entries;

    /**
     * Set up in initDelegates. Its createPosition call forwards to createEntry, so entries added
     * through the delegate land in this same list.
     */
    private NamedChoice.CreatorDelegate creator;

    /**
     * Indices 0 to 4 are unprefixed, so they are compared with a child's local name. Indices 5 and
     * 6 carry the text: prefix and are compared with an attribute's qualified name. For example, a
     * child element whose local name is outline-level matches no entry and is skipped.
     */
    private static final NameTable attributeKeys = new NameTable("index-entry-chapter",
                                                                 "index-entry-page-number",
                                                                 "index-entry-text",
                                                                 "index-entry-span",
                                                                 "index-entry-tab-stop",
	                                                             "text:outline-level",
	                                                             "text:style-name");

    @Override
    protected void readXml(XmlReader reader)
    {
        final String coreName = reader.getLocalName(); // Name of current node

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean skip = false;
        // after skip() the reader already stands on the next node, so read() is only called otherwise
        while (skip && !reader.isEof() || reader.read())
        {
            skip = false;
            if (reader.getNodeType() == /*EndElement*/ 15 && StringUtils.equalsNullSafe(reader.getLocalName(), coreName))
                break;
            if (reader.getNodeType() != /*Element*/ 1)
                continue;

            // Each known child is parsed by the constructor of its value type, which takes the
            // reader at that child. The result is then appended with its fixed entry name. Any
            // other element falls to the default branch and is skipped whole.
            switch (attributeKeys.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    DisplayStyle chapter = new DisplayStyle(reader);
                    entries.addItem(new NamedChoice("index-entry-chapter", chapter));
                    break;
                }

                case 1:
                {
                    FrameStyleRef pageNumber = new FrameStyleRef(reader);
                    entries.addItem(new NamedChoice("index-entry-page-number", pageNumber));
                    break;
                }

                case 2:
                {
                    SectionStyleRef text = new SectionStyleRef(reader);
                    entries.addItem(new NamedChoice("index-entry-text", text));
                    break;
                }

                case 3:
                {
                    StyleNameAndText span = new StyleNameAndText(reader);
                    entries.addItem(new NamedChoice("index-entry-span", span));
                    break;
                }

                case 4:
                {
                    TabStop tabStop = new TabStop(reader);
                    entries.addItem(new NamedChoice("index-entry-tab-stop", tabStop));
                    break;
                }

                default:
                {
                    // After skip() the reader already stands on the following node. Setting skip
                    // makes the loop test that node without another read().
                    reader.skip();
                    skip = true;
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
	        if ("xmlns".equals(reader.getPrefix()))
			        continue;

	        boolean found = false;
	        // Only indices 5 and 6 are handled here. An attribute whose name equals one of the
	        // child entry names still matches an index, but no branch uses it, so it is ignored.
	        switch(attributeKeys.indexOf(reader.getName())) {
		        case 5:
		        {
			        outlineLevel = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
			        found = true;
			        break;
		        }

		        case 6:
		        {
			        styleName = reader.getValue();
			        found = true;
			        break;
		        }
	        }

	        if (!found)
	        {
		        // Retries with the name from resolveAttributeName when the written name gave no
		        // attribute match.
		        switch(attributeKeys.indexOf(resolveAttributeName(reader)))
		        {
			        case 5:
			        {
				        outlineLevel = XmlConvert.toUInt32(reader.getValue()) & 0xffffffffL;
				        break;
			        }

			        case 6:
			        {
				        styleName = reader.getValue();
				        break;
			        }
		        }
	        }
        }

        // Moves the reader back onto the element so that readXml can test isEmptyElement and then
        // step into the children.
        reader.moveToElement();
    }

    public IndexEntriesElement(XmlReader reader)
    {
        super();
        load(reader);
    }

    public IndexEntriesElement()
    {
        super();
        init();
    }

    @Override
    protected void initFields() {
        // Creates the list that readXml and createEntry append to. Without it, adding the first
        // entry would have no list to go into.
        entries = new GenericList<NamedChoice>();
    }

    @Override
    protected void initDelegates() {
        creator = new NamedChoice.CreatorDelegate() {
	       @Override
	       public String getDelegateId()
	       {
		       // Returns a fixed identifier string for this delegate. The value is only passed
		       // back and nothing here parses it.
		       return "Aspose.Slides.PptxSerialization.PartParser.XmlParser."
				       + "odftext_CT_UserIndexEntryTemplateElementData."
				       + "AddIndexEntriesInternal(System.String)";
	       }

	       @Override
	       public NamedChoice createPosition(String entryName)
	       {
		       return createEntry(entryName);
	       }
        };
    }

    @Override
    protected void afterInit() {

    }

    @Override
    public void writeXml(String coreName, XmlWriter writer, String defNamespace)
    {
        writer.writeStartElement(coreName, defNamespace, null);

        // Unlike the outline level in the sibling elements, this attribute is written whatever its
        // value, with no check for an unset value.
        writer.writeAttributeString("text:outline-level", XmlConvert.toString(outlineLevel));
        writer.writeAttributeString("text:style-name", styleName);

        Iterator<NamedChoice> iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                NamedChoice item = iterator.next();
                // The entry name picks the cast. For example, an entry named index-entry-tab-stop
                // has index 4, so its value is cast to TabStop and writes itself. A name outside
                // indices 0 to 4 matches no case and is written as nothing.
                switch (attributeKeys.indexOf(item.getName())) {
                    case 0: {
                        DisplayStyle chapter = (DisplayStyle) item.getValue();
                        chapter.writeXml("text", writer, item.getName());
                        break;
                    }

                    case 1: {
                        FrameStyleRef pageNumber = (FrameStyleRef) item.getValue();
                        pageNumber.writeXml("text", writer, item.getName());
                        break;
                    }

                    case 2: {
                        SectionStyleRef text = (SectionStyleRef) item.getValue();
                        text.writeXml("text", writer, item.getName());
                        break;
                    }

                    case 3: {
                        StyleNameAndText span = (StyleNameAndText) item.getValue();
                        span.writeXml("text", writer, item.getName());
                        break;
                    }

                    case 4: {
                        TabStop tabStop = (TabStop) item.getValue();
                        tabStop.writeXml("text", writer, item.getName());
                        break;
                    }
                }
            }
        }finally {
            // Runs even when a child's writeXml throws, so an iterator that implements Disposable
            // is always released.
            if(TypeHelper.isInstance(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }

        writer.writeEndElement();
    }

    /**
     * Builds an entry with a default-constructed value for the given child name, appends it to the
     * end of entries, and returns it so the caller can fill it in. For example, index-entry-span
     * maps to index 3 and produces a new StyleNameAndText.
     */
    private NamedChoice createEntry(String entryName) {
        NamedChoice result;
        switch (attributeKeys.indexOf(entryName))
        {
            case 0:
            {
                result = new NamedChoice("index-entry-chapter", new DisplayStyle());
                break;
            }

            case 1:
            {
                result = new NamedChoice("index-entry-page-number", new FrameStyleRef());
                break;
            }

            case 2:
            {
                result = new NamedChoice("index-entry-text", new SectionStyleRef());
                break;
            }

            case 3:
            {
                result = new NamedChoice("index-entry-span", new StyleNameAndText());
                break;
            }

            case 4:
            {
                result = new NamedChoice("index-entry-tab-stop", new TabStop());
                break;
            }

            default:
                // Unknown names throw, and so do the two attribute names at indices 5 and 6. In
                // every such case nothing is added to entries.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", entryName));
        }

        entries.addItem(result);

        return result;
    }

    /**
     * Both nested types are abstract subclasses of Delegate and declare no members of their own.
     */
    public static abstract class FactoryDelegate extends Delegate {}
    public static abstract class NodeDelegate extends Delegate {}
}
