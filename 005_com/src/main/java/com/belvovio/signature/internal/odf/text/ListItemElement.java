/*
 * Models a list item: an optional text:start-value attribute, an optional number child kept as
 * text, and an ordered list of paragraph, heading, nested list and soft-page-break children. Each
 * child is stored with its element name in an ElementWrapper. readXml builds the children from an
 * XmlReader, and addElement, reached through the factory from getElementFactory, appends new empty
 * children by name. writeXml writes the start value, then the number text, then the children in
 * list order. It picks each child's cast from the stored name, so the name and the element type
 * must match.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.lib.presentation.odf.util.NameTable;
import com.belvovio.signature.internal.core.lib.presentation.odf.util.TypeHelper;
import com.belvovio.signature.internal.core.lib.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.Xml.XmlWriter;

public class ListItemElement extends ElementBase {
    /**
     * 0xFFFFFFFF marks the start value as unset; writeXml then leaves out text:start-value.
     */
    private long startValue; // = unchecked((uint)-1);
    /**
     * Null when the item had no number child.
     */
    private String numberText;
    /**
     * readXml, addElement and writeXml all use this one ordered list, so output order matches read
     * order followed by additions.
     */
    private GenericList<ElementWrapper> children;

    private ElementWrapper.ElementFactory elementFactory;
    
    /**
     * Indices 0 to 4 are child element names and index 5 is the only attribute name. readXml,
     * writeXml and addElement all switch on these positions; for example, "list" is 3.
     */
    private static final NameTable childNames = new NameTable(
            "number",
            "p",
            "h",
            "list",
            "soft-page-break",
            "text:start-value");

    @Override
    protected void readXml(XmlReader reader) {
        String endTagName = reader.getLocalName();
        
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        // When skip() has already advanced the reader, the loop handles the current node instead
        // of reading past it.
        while (skipped
                && !reader.isEof()
                || reader.read()) {
            // 15: end element
            if (reader.getNodeType() == 15) {
                if (StringUtils.equalsNullSafe(reader.getLocalName(),
                                               endTagName))
                    break;
            }
            
            skipped = false;

            // 1: element
            if (reader.getNodeType() == 1) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0:
                        // Starts numberText with what readString returns for the number element.
                        numberText = reader.readString();
                        // An empty number element has no end tag to wait for, so the loop goes
                        // straight on to the next node.
                        if (reader.isEmptyElement()) continue;

                        // collect the text up to the end element
                        while (reader.getNodeType()
                                != 15) {
                            reader.read();
                            numberText = StringUtils.concat(numberText, reader.readString());
                        }
                        break;
                    case 1:
                        ParagraphElement paragraph = new ParagraphElement(reader);
                        // The name "p" is stored with the element so writeXml can cast it back to
                        // ParagraphElement.
                        children.addItem(new ElementWrapper("p", paragraph));
                        break;
                    case 2:
                        HeadingElement heading = new HeadingElement(reader);
                        children.addItem(new ElementWrapper("h", heading));
                        break;
                    case 3:
                        // A nested list reads its own subtree, so lists can nest to any depth
                        // through ListElement and ListItemElement.
                        ListElement list = new ListElement(reader);
                        children.addItem(new ElementWrapper("list", list));
                        break;
                    case 4:
                        SoftPageBreakElement pbreak = new SoftPageBreakElement(reader);
                        children.addItem(new ElementWrapper("soft-page-break", pbreak));
                        break;
                    default:
                        // Unknown children are skipped with their whole subtree.
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
        
    }

    private void parseAttributes(XmlReader reader) {
        String attrPrefix;
        String attrValue;
        String expandedName;
        int token;
        while (reader.moveToNextAttribute()) {
            attrPrefix = reader.getPrefix();
            if ("xmlns".equals(attrPrefix))
                continue; // namespace definition;

            attrValue = reader.getValue();
            expandedName = reader.getName();
            // Attributes are looked up in the same table, but only index 5 is acted on, so an
            // attribute named like a child element does nothing.
            token = childNames.indexOf(expandedName);
            boolean ccAttr = false;
            
            switch (token) {
                case 5:
                    startValue = XmlConvert.toUInt32(attrValue) & 0xFFFFFFFFL;
                    break;
                default:
                    ccAttr = true;
                    break;
            }
            
            if (ccAttr) {
                // Retries with the name resolveQualifiedName returns for this attribute; a miss
                // leaves startValue unchanged.
                token = childNames.indexOf(resolveQualifiedName(reader));
                
                switch (token) {
                    case 5:
                        startValue = XmlConvert.toUInt32(attrValue) & 0xFFFFFFFFL;
                        break;
                    default:
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    public ListItemElement(XmlReader reader) {
        load(reader);
    }

    public ListItemElement() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // Creating the children list here gives readXml and addElement somewhere to append.
        startValue = 0xFFFFFFFFL;
        children = new GenericList<ElementWrapper>();
    }

    @Override
    protected void initDelegates() {
        // The factory forwards createPosition to addElement, which appends the new child to this
        // item.
        elementFactory = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListItemElementData.AddTextElementsInternal(System.String)";
            }
            @Override
            public ElementWrapper createPosition(String name) {
                return ListItemElement.this.addElement(name);
            }
        };
    }

    @Override
    protected void initFields() {
    }

    @Override
    public void writeXml(String namespaceName, XmlWriter writer, String localname) {
        writer.writeStartElement(namespaceName, localname, null);
        
        // The mask compares the low 32 bits with the unset marker, so 4294967295 is never written.
        if ((startValue & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            writer.writeAttributeString("text:start-value", XmlConvert.toString(startValue));
        
        // The number text goes before any child and is passed to writeText under the name
        // "number".
        if (numberText != null)
            writeText("text", writer, "number", numberText, false);
        
        Iterator iterator = children.getEnumerator();
        try {
            while (iterator.hasNext()) {
                ElementWrapper element = (ElementWrapper) iterator.next();
                // The stored name selects the cast; a wrapper whose name is not one of indices 1
                // to 4 writes nothing.
                switch (childNames.indexOf(element.getName())) {
                    case 1:
                        ((ParagraphElement)element.getValue()).writeXml("text", writer, element.getName());
                        break;
                    case 2:
                        ((HeadingElement)element.getValue()).writeXml("text", writer, element.getName());
                        break;
                    case 3:
                        ((ListElement)element.getValue()).writeXml("text", writer, element.getName());
                        break;
                    case 4:
                        ((SoftPageBreakElement)element.getValue()).writeXml("text", writer, element.getName());
                        break;
                    default:
                        break;
                }
            }
        } finally {
            // Disposal runs in finally, so the iterator is released even if a child's writeXml
            // throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        
        writer.writeEndElement();
    }

    public final ElementWrapper.ElementFactory getElementFactory() {
        return elementFactory;
    }

    /**
     * Creates an empty child for "p", "h", "list" or "soft-page-break", appends it and returns its
     * wrapper. For example, "h" maps to index 2 and appends a new HeadingElement. Any other name,
     * including "number" and "text:start-value", throws BaseException before anything is appended.
     */
    private ElementWrapper addElement(String name) {
        ElementWrapper newElement;
        switch (childNames.indexOf(name)) {
            case 1:
                newElement = new ElementWrapper("p", new ParagraphElement());
                break;
            case 2:
                newElement = new ElementWrapper("h", new HeadingElement());
                break;
            case 3:
                newElement = new ElementWrapper("list", new ListElement());
                break;
            case 4:
                newElement = new ElementWrapper("soft-page-break", new SoftPageBreakElement());
                break;
            default:
                throw new BaseException(StringUtils.concatAll(
                    "Wrong element: ",
                    name));
        }
        children.addItem(newElement);
        return newElement;
    }

    /**
     * Returns the wrapped children in list order as an array.
     */
    public final ElementWrapper[] getChildren() {
        return children.toArray(new ElementWrapper[0]);
    }

    /**
     * ListElement implements createItem so that each new item is appended to that list's items.
     */
    public abstract static class ItemAddDelegate extends Delegate {
        public abstract ListItemElement createItem();
    }

    /**
     * Marker type with no members; ListElement creates an anonymous subclass of it.
     */
    public abstract static class AppendItemDelegate extends Delegate {
    }

}
