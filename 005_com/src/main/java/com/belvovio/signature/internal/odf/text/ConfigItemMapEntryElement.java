/*
 * Holds one entry of a configuration map: an optional config:name attribute and an ordered list of
 * child elements, each wrapped with its element name. readXml fills the entry from an XML reader,
 * building a typed child for each of four known child names and skipping any other. writeXml emits
 * those children back in list order. createItem, reached through the factory set up in
 * initDelegates, appends an empty child of a named kind. Every path picks the child kind by its
 * position in ATTRIBUTE_NAMES.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ConfigItemMapEntryElement extends ElementBase {

    /**
     * Value of the config:name attribute; it stays null when absent, and writeXml then omits the
     * attribute.
     */
    private String name;

    /**
     * Children in document order; each wrapper's name decides which class its value is cast to on
     * write, so name and value must match.
     */
    private GenericList<ElementWrapper> items;

    public static abstract class AddEntryDelegate extends Delegate {
    }

    public static abstract class AppendEntryDelegate extends Delegate {
    }

    /**
     * Positions 0 to 3 are child element local names and position 4 is the attribute name.
     * readXml, readAttributes, writeXml and createItem all switch on these indexes, so inserting
     * or reordering a name shifts every case.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable(
        "config-item",
        "config-item-set",
        "config-item-map-named",
        "config-item-map-indexed",
        "config:name");

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();

        readAttributes(reader);

        // An empty element has no end node, so returning here after its attributes is required;
        // otherwise the loop would run on past this element.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipReading = false;
        // After a skip the reader already sits on the next node, so read() is not called, and the
        // isEof check ends the loop when that skip reached the end of input.
        while ((skipReading && !reader.isEof()) || reader.read()) {
            skipReading = false;

            switch (reader.getNodeType()) {
                case 1: {
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                        case 0: {
                            // The child's constructor is handed this same reader and reads from
                            // it, so the next pass of the loop continues from wherever that read
                            // leaves the reader.
                            ConfigItemElement typedChild = new ConfigItemElement(reader);
                            items.addItem(new ElementWrapper("config-item", typedChild));
                            break;
                        }
                        case 1: {
                            ConfigItemSet typedChild = new ConfigItemSet(reader);
                            items.addItem(new ElementWrapper("config-item-set", typedChild));
                            break;
                        }
                        case 2: {
                            ConfigItemMapNamedElement typedChild = new ConfigItemMapNamedElement(reader);
                            items.addItem(new ElementWrapper("config-item-map-named", typedChild));
                            break;
                        }
                        case 3: {
                            ConfigItemMapIndexedElement typedChild = new ConfigItemMapIndexedElement(reader);
                            items.addItem(new ElementWrapper("config-item-map-indexed", typedChild));
                            break;
                        }
                        default: {
                            // Skip content of unknown inner elements.
                            reader.skip();

                            // The next iteration of this loop will be without read() call
                            // (because skip() already moves to the next node).
                            skipReading = true;
                            break;
                        }
                    }
                    break;
                }
                case 15:{
                    // Only an end node whose local name equals the one saved at entry finishes
                    // this element; other end nodes are passed over.
                    if (StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                        return;
                        // End of the element. We couldn't reach this point in the case of empty element.
                    }
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data of this element and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean resolved = true;
            // The name as the reader reports it is tried first; only if that is not config:name
            // does the lookup fall back to the name from resolveQualifiedName.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                case 4: {
                    name = reader.getValue();
                    break;
                }
                default: {
                    resolved = false;
                    break;
                }
            }

            if (resolved) {
                continue;
            }

            String qualifiedName = resolveQualifiedName(reader);
            switch (ATTRIBUTE_NAMES.indexOf(qualifiedName)) {
                case 4: {
                    name = reader.getValue();
                    break;
                }
            }
        }

        // Returning to the element node lets the isEmptyElement check in readXml apply to the
        // element itself rather than to its last attribute.
        reader.moveToElement();
    }

    public ConfigItemMapEntryElement(XmlReader reader) {
        readFrom(reader);
    }

    public ConfigItemMapEntryElement() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // The list must exist before readXml or createItem add to it.
        items = new GenericList<ElementWrapper>();
    }

    @Override
    protected void initDelegates() {
        // The factory forwards createPosition to createItem, so a caller holding only the factory
        // can add typed children to this entry.
        itemFactory = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapEntryElementData.AddConfigItemsInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String name) {
                return createItem(name);
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String prefix, final XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // Unlike the two map elements, this entry writes config:name only when it has a value.
        if (this.name != null) {
            writer.writeAttributeString("config:name", this.name);
        }

        Iterator iterator = items.getEnumerator();
        try {
            while (iterator.hasNext()) {
                ElementWrapper item = (ElementWrapper) iterator.next();
                // Each child is written with the config prefix and its wrapper name; a wrapper
                // whose name is not among the first four table entries matches no case and is not
                // written.
                switch (ATTRIBUTE_NAMES.indexOf(item.getName())) {
                    case 0: {
                        ConfigItemElement itemValue = (ConfigItemElement) item.getValue();
                        itemValue.writeXml("config", writer, item.getName());
                        break;
                    }
                    case 1: {
                        ConfigItemSet itemValue = (ConfigItemSet) item.getValue();
                        itemValue.writeXml("config", writer, item.getName());
                        break;
                    }
                    case 2: {
                        ConfigItemMapNamedElement itemValue = (ConfigItemMapNamedElement) item.getValue();
                        itemValue.writeXml("config", writer, item.getName());
                        break;
                    }
                    case 3: {
                        ConfigItemMapIndexedElement itemValue = (ConfigItemMapIndexedElement) item.getValue();
                        itemValue.writeXml("config", writer, item.getName());
                        break;
                    }
                }
            }

        } finally {
            // The iterator is disposed if it implements Disposable, also when a child's write
            // throws.
            if ( TypeHelper.isInstanceOf(iterator, Disposable.class) ) {
                ((Disposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    // region inner elements proprties

    private ElementWrapper.ElementFactory itemFactory;

    private ElementWrapper createItem(String name) {
        ElementWrapper element;

        // For example, createItem("config-item-set") finds index 1, wraps a new empty
        // ConfigItemSet and appends it; config:name at index 4, or any unknown name, throws
        // BaseException naming the offending element.
        switch (ATTRIBUTE_NAMES.indexOf(name)) {
            case 0: {
                element = new ElementWrapper("config-item", new ConfigItemElement());
                break;
            }
            case 1: {
                element = new ElementWrapper("config-item-set", new ConfigItemSet());
                break;
            }
            case 2: {
                element = new ElementWrapper("config-item-map-named", new ConfigItemMapNamedElement());
                break;
            }
            case 3: {
                element = new ElementWrapper("config-item-map-indexed", new ConfigItemMapIndexedElement());
                break;
            }
            default: {
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }

        // The new wrapper goes to the end of items, so it is written after all existing children.
        items.addItem(element);

        return element;
    }

    // endregion
}
