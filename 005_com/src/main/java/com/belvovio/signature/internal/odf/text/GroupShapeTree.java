/*
 * Parses an XML element whose only recognized child is cxnSp, collecting one connector shape per
 * cxnSp child, in document order, into a list held alongside non-visual properties, group
 * properties and a single extension list. readXml reads child nodes until it reaches the end
 * element that matches the start element's local name, skipping every other child element.
 * Anonymous delegates built in initDelegates let callers add a child by local name, or create and
 * set the extension list, each forwarding to a private method of this instance. Getters return the
 * properties, the extension list, those delegates and the children as an array.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.lookup.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class GroupShapeTree extends ShapeStyleBase {
    private NonVisualProps nonVisualProps;
    private GroupShapeProperties groupProperties;
    private GenericList<NamedChoice> elements;
    private ExtensionList2 extensionList;
    private NamedChoice.CreatorDelegate creator;
    private ExtensionListBase.Creator extensionListCreator;
    private ExtensionListBase.Setter extensionListSetter;

    @Override
    protected void readXml(XmlReader r) {
        String rootName = r.getLocalName();
        readAttributes(r);
        // An empty element has no end tag, so entering the loop would read past it into sibling
        // nodes.
        if (r.isEmptyElement()) return;

        // after skip() the reader already stands on the next node, so no read() is needed then
        boolean at = false;
        // node type 15 is an end element
        while ((at && !r.isEOF() || r.read())
                && (r.getNodeType() != 15 || !StringUtils.equalsNullSafe(r.getLocalName(), rootName))) {
            // The flag is cleared on each pass, so only a skip() on this same pass suppresses the
            // next read(); if the flag is set but the reader is at EOF, the condition falls back
            // to read(), which returns false and ends the loop.
            at = false;
            switch (r.getNodeType()) {
                case 1: // element
                    // Only index 0, which builds a cxnSp connector, is handled; every other child
                    // element name goes to skip().
                    switch (elementNames.indexOf(r.getLocalName())) {
                        case 0:
                        {
                            // The flag stays false after this, so the loop calls read() before it
                            // examines the next node.
                            ConnectorShape2 connector = new ConnectorShape2(r);
                            elements.addItem(new NamedChoice("cxnSp", connector));
                            break;
                        }
                        default:
                            // skip() passes over the unknown element together with all of its
                            // children.
                            r.skip();
                            at = true;
                            break;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader r) {
    }

    public GroupShapeTree(XmlReader r) {
        readFrom(r);
    }

    public GroupShapeTree() {
        resetState();
    }

    @Override
    protected void initCollections() {
        // This is the only place elements is assigned, so readXml, createPosition and getSubStyles
        // all need it to have run first.
        elements = new GenericList<NamedChoice>();
    }

    @Override
    protected void initDelegates() {
        // Each delegate is an inner instance bound to this object, so a call made through it
        // changes this tree's own fields.
        creator = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ConnectorShapeElementData.AddShapeInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String localName) {
                return GroupShapeTree.this.createPosition(localName);
            }
        };
        extensionListCreator = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ConnectorShapeElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return GroupShapeTree.this.createExtensionList();
            }
        };
        extensionListSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ConnectorShapeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase state) {
                GroupShapeTree.this.setExtensionList(state);
            }
        };
    }

    @Override
    protected void initProperties() {
        nonVisualProps = new NonVisualProps();
        groupProperties = new GroupShapeProperties();
    }

    @Override
    public void writeXml(String rootName, XmlWriter w, String ns) {
    }

    @Override
    public ExtensionListBase.Setter getOwnerStyleType() {
        return extensionListSetter;
    }

    private ExtensionListBase createExtensionList() {
        // A second call is rejected with BaseException, whereas setExtensionList performs no such
        // check and overwrites the field.
        if (extensionList != null) throw new BaseException("Only one <extLst> element can be added.");

        extensionList = new ExtensionList2();
        return extensionList;
    }

    private void setExtensionList(ExtensionListBase list) {
        // The cast throws ClassCastException for any ExtensionListBase that is not an
        // ExtensionList2, while a null argument clears the field.
        extensionList = (ExtensionList2) list;
    }

    @Override
    public NamedChoice.CreatorDelegate getSubStyleType() {
        return creator;
    }

    private NamedChoice createPosition(String localName) {
        // Unlike readXml, an unknown name here throws rather than being skipped; the new connector
        // is empty and is already in the list when it is returned.
        switch (elementNames.indexOf(localName)) {
            case 0:
            {
                NamedChoice e = new NamedChoice("cxnSp", new ConnectorShape2());
                elements.addItem(e);
                return e;
            }
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", localName));
        }
    }

    @Override
    public ShapeContainer2 getGraphicProperties() {
        return nonVisualProps;
    }

    @Override
    public GroupShapeProperties getParagraphProperties() {
        return groupProperties;
    }

    @Override
    public NamedChoice[] getSubStyles() {
        return elements.toArray(new NamedChoice[0]);
    }

    @Override
    public ExtensionListBase getOwnerStyle() {
        return extensionList;
    }

    private static final NameTable elementNames = new NameTable("cxnSp");
}
