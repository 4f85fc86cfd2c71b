/*
 * Holds one data element: an unsigned 32-bit id attribute, an ordered list of numeric and string
 * dimensions, and an optional extension list, all read from XML and written back. readXml parses
 * the attributes first, then walks the child nodes until the matching closing tag. Each numDim or
 * strDim child is wrapped in a NamedChoice and appended to dimensions in document order. writeXml
 * emits the pieces in a fixed order: id, then the dimensions, then extLst. addDimension is reached
 * through dimensionFactory; it appends an empty dimension chosen by name and rejects any other
 * name.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import java.util.Iterator;

public class DataElement extends ElementBase {
    private long uniqueId;
    /**
     * Kept in document order. Each entry is tagged "numDim" or "strDim", and writeXml picks the
     * cast from that tag.
     */
    private GenericList<NamedChoice> dimensions;
    private ExtensionListElementData extensionList;
    /**
     * Builds a new dimension by name. It forwards to addDimension, so the created item is also
     * stored in dimensions.
     */
    private NamedChoice.CreatorDelegate dimensionFactory;
    private ExtensionListElementData.ExtensionListChildAddDelegate addExtensionListCallback;
    private ExtensionListElementData.ExtensionListChildSetDelegate setExtensionListCallback;

    @Override
    protected void readXml(XmlReader xmlReader) {
        // The reader must stand on this element's start tag. Its local name becomes the stop
        // marker for the child loop, and its attributes are read before any child.
        final String startElementName = xmlReader.getLocalName();
        {
            parseAttributes(xmlReader);
            // A self-closing element has no children, so returning here keeps the loop from
            // reading past it into the parent's content.
            if (xmlReader.isEmptyElement()) {
                return;
            }
        }
        // The loop ends at end of input or at the node of type 15 whose local name equals
        // startElementName. A closing node with another name does not stop it.
        boolean localName = false;
        // After a skip the reader already stands on the next node, so it is not read again
        while ((localName && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), startElementName))) {
            localName = false;
            if (xmlReader.getNodeType() != 1) {
            }
            else {
                switch (elementNames.indexOf(xmlReader.getLocalName())) {
                    // Several numDim and strDim children may appear. Each one is appended rather
                    // than replacing the one before.
                    case 0:
                        {
                            NumericDimension numDim = new NumericDimension(xmlReader);
                            dimensions.addItem(new NamedChoice("numDim", numDim));
                            break;
                        }
                    case 1:
                        {
                            StringDimension strDim = new StringDimension(xmlReader);
                            dimensions.addItem(new NamedChoice("strDim", strDim));
                            break;
                        }
                    case 2:
                        {
                            // A second extLst child replaces the first.
                            extensionList = new ExtensionListElementData(xmlReader);
                            break;
                        }
                    default:
                        // An unknown child is skipped whole, subtree included.
                        xmlReader.skip();
                        localName = true;
                        break;
                }
            }
        }
    }
    
    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations carry no data for this element and are ignored.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean isKnownAttribute = true;
            switch (elementNames.indexOf(xmlReader.getName())) {
                case 3:
                    // Masking with 4294967295 keeps only the low 32 bits as a non-negative long,
                    // so a 32-bit result of -1 is stored as 4294967295.
                    uniqueId = XmlConvert.toUInt32(xmlReader.getValue()) & 4294967295L;
                    break;
                default:
                    isKnownAttribute = false;
                    break;
            }
            if (!isKnownAttribute) {
                // Fall back to the namespace-resolved attribute name
                switch (elementNames.indexOf(resolveQualifiedName(xmlReader))) {
                    case 3:
                        uniqueId = XmlConvert.toUInt32(xmlReader.getValue()) & 4294967295L;
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element node, so isEmptyElement and
        // read in readXml act on the element itself.
        xmlReader.moveToElement();
    }

    public DataElement(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public DataElement() {
        resetState();
    }

    @Override
    protected void initializeFields() {
        // dimensions starts empty. readXml, writeXml and addDimension all use it with no null
        // check.
        dimensions = new GenericList<NamedChoice>();
    }

    @Override
    protected void initializeDelegates() {
        dimensionFactory = new NamedChoice.CreatorDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataElementData.AddDimInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                // Forwards to addDimension, so the returned choice is already stored in
                // dimensions.
                return DataElement.this.addDimension(name);
            }
        };
        addExtensionListCallback = new ExtensionListElementData.ExtensionListChildAddDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataElementData.AddExtLstInternal()";
            }
        };
        setExtensionListCallback = new ExtensionListElementData.ExtensionListChildSetDelegate() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void completeInitialization() {
    }

    @Override
    public void writeXml(String nsPrefix, XmlWriter xmlWriter, String tagName) {
        xmlWriter.writeStartElement(nsPrefix, tagName, null);
        // id is always written, even when no id attribute was parsed.
        xmlWriter.writeAttributeString("id", XmlConvert.toString(uniqueId));
        Iterator iterator = dimensions.getEnumerator();
        try {
            while (iterator.hasNext()) {
                NamedChoice v = (NamedChoice) iterator.next();
                // A name other than numDim or strDim matches neither case and writes nothing.
                switch (elementNames.indexOf(v.getName())) {
                    case 0:
                        ((NumericDimension) v.getValue()).writeXml("cx", xmlWriter, v.getName());
                        break;
                    case 1:
                        ((StringDimension) v.getValue()).writeXml("cx", xmlWriter, v.getName());
                        break;
                }
            }
        } finally {
            // The enumerator is disposed only when it implements Disposable. Because this runs in
            // finally, it happens even if a dimension's writeXml throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        if (extensionList != null) {
            extensionList.writeXml("cx", xmlWriter, "extLst");
        }
        xmlWriter.writeEndElement();
    }

    private NamedChoice addDimension(String name) {
        NamedChoice item;
        // Only indexes 0 and 1 are accepted. For example, "strDim" appends an empty
        // StringDimension, while "extLst", "id" or any unknown name throws BaseException with
        // "Wrong element: " followed by the name.
        switch (elementNames.indexOf(name)) {
            case 0:
                item = new NamedChoice("numDim", new NumericDimension());
                break;
            case 1:
                item = new NamedChoice("strDim", new StringDimension());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        dimensions.addItem(item);
        return item;
    }

    public abstract static class SetHandler extends Delegate {
    }

    public abstract static class AddHandler extends Delegate {
    }

    /**
     * One table serves both the child names (indexes 0 to 2) and the id attribute (index 3).
     * Reordering it would break every switch on these indexes.
     */
    private static final NameTable elementNames = new NameTable("numDim", "strDim", "extLst", "id");
}
