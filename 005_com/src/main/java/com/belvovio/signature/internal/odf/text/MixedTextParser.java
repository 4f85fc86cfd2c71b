/*
 * Keeps an element's content in document order so it can be written back in the same order. The
 * attributes go into one list, and the nested elements and text runs go, interleaved, into a
 * second list. readXml fills the attribute list through readAttributes, then turns each nested
 * element into a ShapeStyle2 read from the same reader and each text or whitespace node into a
 * text entry. writeXml replays both lists in order. Both lists are created in initFields, and
 * every reading and creating path adds to them, including the factory that initDelegates builds
 * around createChild.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.bundled.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.bundled.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.bundled.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.bundled.office.slides.ms.System.Xml.XmlWriter;

public class MixedTextParser extends ElementBase {

    /**
     * Name and value pairs in the order they were read; writeXml casts each value to String.
     */
    private GenericList<ElementWrapper> attributes;

    /**
     * An ordered mix of "_AnyElement" entries holding ShapeStyle2 objects and "_TEXT" entries
     * holding strings; writeXml's casts rely on this pairing of name and value type.
     */
    private GenericList<ElementWrapper> children;

    private ElementWrapper.ElementFactory itemFactory;

    /**
     * Index 0 is "_AnyElement" and 1 is "_TEXT", and writeXml and createChild switch on these
     * indexes.
     */
    private static final NameTable elementNames = new NameTable("_AnyElement", "_TEXT");

    @Override
    protected void readXml(XmlReader xmlReader) {
        // Kept so the loop ends only at an end element with this same name.
        String endElement = xmlReader.getName();
        readAttributes(xmlReader);
        // A self-closing element has no content, so only its attributes are kept.
        if (xmlReader.isEmptyElement()) return;
        boolean read = false;
        // node types: 1 = element, 3/13/14 = text and whitespace, 15 = end element
        while ((read && !xmlReader.isEof()) || xmlReader.read()) {
            if (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getName(), endElement)) {
                read = false;
                switch (xmlReader.getNodeType()) {
                    case 1: {
                        // Every nested element reaches the default branch, whatever its name, and
                        // is parsed as a ShapeStyle2 from the reader's current position.
                        int n = elementNames.indexOf(xmlReader.getName());
                        switch (n) {
                            default: {
                                ShapeStyle2 item = new ShapeStyle2(xmlReader);
                                children.addItem(new ElementWrapper("_AnyElement", item));
                                continue;
                            }
                        }
                    }
                    case 3:
                    case 13:
                    case 14: {
                        // Each text or whitespace node becomes its own entry, so adjacent runs
                        // stay apart and are not joined.
                        String item = xmlReader.getValue();
                        children.addItem(new ElementWrapper("_TEXT", item));
                    }
                }
            } else break;
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while ((xmlReader.moveToNextAttribute())) {
            // Namespace declarations are skipped, so they are neither stored nor written back by
            // writeXml.
            if ("xmlns".equals(xmlReader.getPrefix())) continue;
            int n = elementNames.indexOf(getNormalizedName(xmlReader));
            switch (n) {
                default: {
                    // Every other attribute is stored under its name as read, whatever the lookup
                    // returns, so writeXml writes back the same names.
                    attributes.addItem(new ElementWrapper(xmlReader.getAttributeName(), xmlReader.getValue()));
                    continue;
                }
            }
        }
        // Moves the reader back from the attributes to the element before readXml checks
        // isEmptyElement.
        xmlReader.moveToElement();
    }

    public MixedTextParser(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public MixedTextParser() {
        resetState();
    }

    @Override
    protected void initFields() {
        attributes = new GenericList<ElementWrapper>();
        children = new GenericList<ElementWrapper>();
    }

    @Override
    protected void initDelegates() {
        // An anonymous factory: createPosition passes its key to createChild, so each call appends
        // a new child, and getDelegateId returns a fixed identifier string.
        itemFactory = new ElementWrapper.ElementFactory() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_MathMarkupElementData.AddMixedContentElementInternal(System.String)";
            }
            @Override
            public ElementWrapper createPosition(String key) {
                return createChild(key);
            }

        };
    }

    @Override
    protected void initChildren() {

    }

    @Override
    public void writeXml(String prefixedName, XmlWriter xmlWriter, String defaultNamespaceName) {
        xmlWriter.writeStartElement(prefixedName, defaultNamespaceName, null);
        {
            // Attributes are written straight after the start element, before any child content.
            Iterator<ElementWrapper> enumerator = attributes.getEnumerator();

            try {
                while ((enumerator.hasNext())) {
                    ElementWrapper item = enumerator.next();
                    xmlWriter.writeAttributeString(item.getName(), ((String)item.getValue()));
                }
            } finally {
                // Disposes the enumerator when it supports disposal, even if a write throws.
                if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
                    ((Disposable)enumerator).dispose();
            }
        }
        {
            Iterator<ElementWrapper> enumerator = children.getEnumerator();

            try {
                while ((enumerator.hasNext())) {
                    ElementWrapper item = enumerator.next();
                    // The wrapper's name decides how its value is written; a name other than the
                    // two aliases is passed over.
                    int n = elementNames.indexOf(item.getName());
                    switch (n) {
                        case 0: {
                            ((ShapeStyle2)item.getValue()).writeXml("", xmlWriter, item.getName());
                            break;
                        }
                        case 1: {
                            // Text entries are written as character data at their original place
                            // among the child elements.
                            xmlWriter.writeString(((String)item.getValue()));
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
            } finally {
                if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
                    ((Disposable)enumerator).dispose();
            }
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Maps an alias to a new empty child, appends it to children and returns it. Example: "_TEXT"
     * appends an entry holding an empty string, "_AnyElement" appends a new ShapeStyle2, and any
     * other alias throws BaseException with "Wrong element: " and the alias before anything is
     * appended.
     */
    private ElementWrapper createChild(String alias) {

        ElementWrapper child;

        int n = elementNames.indexOf(alias);
        switch (n) {
            case 0: {
                child = new ElementWrapper("_AnyElement", new ShapeStyle2());
                break;
            }
            case 1: {
                child = new ElementWrapper("_TEXT", StringUtils.Empty);
                break;
            }
            default: {
                throw new BaseException(StringUtils.concatAll("Wrong element: ", alias));
            }
        }

        children.addItem(child);

        return child;
    }
}
