/*
 * Holds an extension list element: a boolean mod flag and an ordered list of Extension children,
 * read from and written back to XML. readXml first reads the attributes through readAttributes. It
 * then walks the child nodes up to the matching end tag, turning each ext element into an
 * Extension and skipping anything else. New entries can also be added through the factory returned
 * by getExtensionCreator. That factory appends to the same list that writeXml walks, so ext
 * children come out in insertion order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.components.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.components.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.components.office.slides.impl.util.TypeHelper;
import java.util.Iterator;

public class ExtensionList2 extends CameraStateBase {


    /**
     * Value of the mod attribute; it stays false unless the attribute sets it, and writeXml emits
     * it only when true.
     */
    private boolean modified;
    /**
     * Both parsing and addExtInternal append here, so the list must exist before either runs.
     */
    private GenericList<Extension> extensions;
    private ViewParser.Factory extDelegate;

    /**
     * One table serves both child element names (index 0, ext) and attribute names (index 1, mod),
     * so a child named mod or an attribute named ext falls to a default branch.
     */
    private static final NameTable attributeNames = new NameTable(new String[]{
            "ext",
            "mod"});

    @Override
    protected void readXml(XmlReader xmlReader) {
        // Keeps this element's own name so the loop stops at its matching end tag, not at a nested
        // end tag with another name.
        String elementName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no children or end tag, so reading on would walk into the
        // parent's content.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // advanced is true when the reader already sits on an unread node, so the loop must
        // examine that node without calling read() again.
        boolean advanced = false;
        while (true) {
            if (advanced && !xmlReader.isEof() || xmlReader.read()) {
                // Node type 15 is an end element and type 1 a start element; other node types are
                // passed over by the next read().
                if (xmlReader.getNodeType() == 15 && StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName)) {
                    return;
                }
                advanced = false;
                if (xmlReader.getNodeType() == 1) {
                    switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                        case 0:
                            // The Extension constructor consumes the ext element, and setting
                            // advanced makes the loop examine the current node directly instead of
                            // reading past it.
                            Extension extension = new Extension(xmlReader);
                            extensions.addItem(extension);
                            advanced = true;
                            continue;
                        default:
                            // Unknown children are skipped with their whole subtree, which leaves
                            // the reader on the following node; hence advanced.
                            xmlReader.skip();
                            advanced = true;
                            continue;
                    }
                }
            } else {
                return;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if (!"xmlns".equals(xmlReader.getPrefix())) {
                boolean handled = true;
                // Matches the qualified name first and falls back to the name from
                // resolveAttributeName, so a differently written form of mod can still be
                // recognised.
                switch (attributeNames.indexOf(xmlReader.getName())) {
                    case 1:
                        modified = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    default:
                        handled = false;
                        break;
                }
                if (!handled) {
                    switch (attributeNames.indexOf(resolveAttributeName(xmlReader))) {
                        case 1:
                            modified = XmlConvert.toBoolean(xmlReader.getValue());
                            break;
                    }
                }
            }
        }
        // Puts the reader back on the element node so readXml can test isEmptyElement and read the
        // children.
        xmlReader.moveToElement();
    }

    public ExtensionList2(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public ExtensionList2() {
        initialize();
    }

    @Override
    protected void initDefaults() {
        modified = false;
        extensions = new GenericList<Extension>();
    }

    @Override
    protected void initDelegates() {
        // create() appends a fresh empty Extension through addExtInternal and returns it for the
        // caller to fill; getDelegateId returns a fixed identifier string.
        extDelegate = new ViewParser.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ExtensionListModifyElementData.AddExtInternal()";
            }


            @Override
            public ViewParser create() {
                return addExtInternal();
            }
        };
    }


    @Override
    protected void initRequiredChildren() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        if (modified) {
            // Inside this branch modified is true, so the ternary always writes 1; a false flag is
            // left out.
            xmlWriter.writeAttributeString("mod", modified ? "1" : "0");
        }
        // The finally block disposes the iterator when it is Disposable, even if writing an
        // extension throws.
        Iterator iterator = extensions.createIterator();
        try {
            while (iterator.hasNext()) {
                ((Extension) iterator.next()).writeXml("p", xmlWriter, "ext");
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        xmlWriter.writeEndElement();
    }


    @Override
    protected CameraStateBase createInstance() {
        return new ExtensionList2();
    }


    @Override
    public ViewParser.Factory getExtensionCreator() {
        return extDelegate;
    }

    /**
     * The new Extension is already in the list when it is returned, so anything later set on it is
     * written by writeXml.
     */
    private ViewParser addExtInternal() {
        Extension extension = new Extension();
        extensions.addItem(extension);
        return extension;
    }


    @Override
    public ViewParser[] getExtensions() {
        return extensions.toArray(new Extension[0]);
    }
}
