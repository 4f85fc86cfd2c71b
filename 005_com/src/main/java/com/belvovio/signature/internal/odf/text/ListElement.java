/*
 * Models a list element: an optional list-header child held as a TextContainer and any number of
 * list-item children held as ListItemElement in document order. It also keeps the text:style-name
 * and text:continue-numbering attributes. readXml fills these from an XmlReader and skips unknown
 * children. writeXml writes the attributes, then the header, then every item, so a header always
 * comes first wherever it appeared in the source. The delegate from getAddItemDelegate creates
 * empty items and appends each one to the same list that readXml and writeXml use.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.core.lib.presentation.odf.util.NameTable;
import com.belvovio.signature.internal.core.lib.presentation.odf.util.TypeHelper;
import com.belvovio.signature.internal.core.lib.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.lib.presentation.ms.System.Xml.XmlWriter;

public class ListElement extends ElementBase {
    private String styleName;
    /**
     * Tri-state: -1 means the attribute was absent; writeXml writes "true" only when the value is
     * 1.
     */
    private byte continueNumbering;
    
    /**
     * Null unless a list-header child was read; a later list-header child replaces an earlier one.
     */
    private TextContainer header;
    /**
     * Created in setDefaults. readXml and createItem append to it, and writeXml writes it in that
     * order.
     */
    private GenericList<ListItemElement> items;
    
    private TextContainer.ItemDelegate addHeaderDelegate;
    private TextContainer.ItemBase setHeaderDelegate;
    private ListItemElement.ItemAddDelegate addItemDelegate;
    private ListItemElement.AppendItemDelegate appendItemDelegate;
    
    /**
     * Indices 0 and 1 are child element names and indices 2 and 3 are attribute names. The
     * switches in readXml and parseAttributes depend on this order.
     */
    private static final NameTable attributeNames = new NameTable(
            "list-header",
            "list-item",
            "text:style-name",
            "text:continue-numbering");

    @Override
    protected void readXml(XmlReader reader) {
        String endTagName = reader.getLocalName();
        
        parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        // After skip() the reader already sits on the next node, so read() is not called again for
        // that pass.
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
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        header = new TextContainer(reader);
                        break;
                    case 1:
                        // The item constructor consumes the whole list-item subtree before the
                        // item is appended.
                        ListItemElement item = new ListItemElement(reader);
                        items.addItem(item);
                        break;
                    default:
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
            // The first lookup uses the prefixed name as written, e.g. "text:style-name" gives
            // index 2.
            token = attributeNames.indexOf(expandedName);
            boolean ccAttr = false;
            
            switch (token) {
                case 2:
                    styleName = attrValue;
                    break;
                case 3:
                    continueNumbering = parseBooleanValue(attrValue);
                    break;
                default:
                    ccAttr = true;
                    break;
            }
            
            // For a name the first lookup missed, the lookup is retried with the name
            // resolveQualifiedName returns; an attribute that still misses is ignored.
            if (ccAttr) {
                token = attributeNames.indexOf(resolveQualifiedName(reader));
                
                switch (token) {
                    case 2:
                        styleName = attrValue;
                        break;
                    case 3:
                        continueNumbering = parseBooleanValue(attrValue);
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element, which readXml's
        // isEmptyElement check needs.
        reader.moveToElement();
    }

    public ListElement(XmlReader reader) {
        load(reader);
    }

    public ListElement() {
        resetState();
    }
    
    @Override
    protected void setDefaults() {
        // Creating the list here gives readXml and createItem somewhere to append.
        continueNumbering = -1;
        items = new GenericList<ListItemElement>();
    }

    @Override
    protected void initDelegates() {
        // Each delegate supplies a fixed identifier through getDelegateId. addItemDelegate also
        // forwards createItem to this list's createItem.
        addHeaderDelegate = new TextContainer.ItemDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListElementData.AddListHeaderInternal()";
            }
        };
        
        setHeaderDelegate = new TextContainer.ItemBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListElementData.SetListHeaderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_TextListItemContentElementData)";
            }
        };
        
        addItemDelegate = new ListItemElement.ItemAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListElementData.AddListItemInternal()";
            }
            @Override
            public ListItemElement createItem() {
                return ListElement.this.createItem();
            }
        };
        
        appendItemDelegate = new ListItemElement.AppendItemDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListElementData.AppendListItemInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ListItemElementData)";
            }
        };
    }

    @Override
    protected void initFields() {
    }

    @Override
    public void writeXml(String namespaceName, XmlWriter writer, String localname) {
        writer.writeStartElement(namespaceName, localname, null);
        
        // Null style name means the attribute was absent, and it stays absent on output.
        if (styleName != null)
            writer.writeAttributeString("text:style-name", styleName);
        
        if (continueNumbering != -1)
            writer.writeAttributeString("text:continue-numbering", continueNumbering == 1 ? "true" : "false");
        
        // The header is written before any item, under the "text" prefix.
        if (header != null)
            header.writeXml("text", writer, "list-header");
        
        // Items are written in list order, which is read order followed by items added through
        // createItem.
        Iterator iterator = items.getEnumerator();
        try {
            while (iterator.hasNext())
                ((ListItemElement) iterator.next()).writeXml("text", writer, "list-item");
        } finally {
            // Disposal runs in finally, so the iterator is released even if writing an item
            // throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        
        writer.writeEndElement();
    }

    /**
     * Callers use the returned delegate's createItem to add an empty item that this list then
     * writes.
     */
    public final ListItemElement.ItemAddDelegate getAddItemDelegate() {
        return addItemDelegate;
    }

    /**
     * The empty item is appended before it is returned, so a caller filling it in is editing an
     * item that writeXml will already include.
     */
    private ListItemElement createItem() {
        ListItemElement item = new ListItemElement();
        items.addItem(item);
        return item;
    }

    public final String getStyleName() {
        return styleName;
    }

    public final void setStyleName(String value) {
        styleName = value;
    }

    public final TextContainer getHeader() {
        return header;
    }

    /**
     * Returns the items in list order as an array.
     */
    public final ListItemElement[] getItems() {
        return items.toArray(new ListItemElement[0]);
    }
}
