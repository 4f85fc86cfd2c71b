/*
 * Holds one pivot-area reference element as it is read from and written back to XML. The element
 * carries a field index, a count, a selected flag, position and subtotal flags, a list of
 * unsigned-value x children and an optional extension list. readXml reads the attributes through
 * readAttributes, then walks the children, building one UnsignedValueElement per x and an
 * ExtensionList3 for extLst and skipping any other child. writeXml emits the same data in a fixed
 * order: attributes, then each x, then extLst, leaving out attributes that still hold their
 * defaults. One name table serves both child-element and attribute lookups, so the switch case
 * numbers must follow its entry order.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class PivotAreaReference extends ShapeElementBase {
    /**
     * Unsigned 32-bit value kept in a long; 0xffffffff (4294967295) is its default and means the
     * attribute is left out on write.
     */
    private long field;
    /**
     * Same encoding and default as field.
     */
    private long count;
    /**
     * The only flag that defaults to true, so writeXml writes it only as "0".
     */
    private boolean selected;
    private boolean byPosition;
    private boolean relative;
    private boolean defaultSubtotal;
    private boolean sumSubtotal;
    private boolean countASubtotal;
    private boolean avgSubtotal;
    private boolean maxSubtotal;
    private boolean minSubtotal;
    private boolean productSubtotal;
    private boolean countSubtotal;
    private boolean stdDevSubtotal;
    private boolean stdDevPSubtotal;
    private boolean varSubtotal;
    private boolean varPSubtotal;
    /**
     * Keeps x children in document order; duplicates are all kept and are written back in the same
     * order.
     */
    private GenericList<UnsignedValueElement> xItems;
    /**
     * Null until an extLst child is read or the extension-list delegate applies one; writeXml
     * skips it while it is null.
     */
    private ExtensionList3 extLst;
    private UnsignedValueElement.ValueElementReader addXDelegate;
    private UnsignedValueElement.ValueElementWriter appendXDelegate;
    private ExtensionList3.ExtensionListAddHandler addExtLstDelegate;
    private ExtensionList3.ExtensionListAppendHandler setExtLstDelegate;

    /**
     * Empty delegate type with no members of its own; PivotAreaReferences declares its reference
     * delegates with this type and with XAppender.
     */
    public static abstract class XAdder extends Delegate {
    }

    public static abstract class XAppender extends Delegate {
    }

    /**
     * readXml takes the reader's current node name as this element's name and reads its
     * attributes, so the reader must stand on the element's start tag.
     */
    public PivotAreaReference(XmlReader reader) {
        load(reader);
    }


    public PivotAreaReference() {
        initialize();
    }


    @Override
    protected void initDefaults() {
        // Both unsigned fields start at 0xffffffff, the value writeXml treats as unset.
        this.field = 0xffffffffL;
        this.count = 0xffffffffL;
        this.selected = true;
        this.byPosition = false;
        this.relative = false;
        this.defaultSubtotal = false;
        this.sumSubtotal = false;
        this.countASubtotal = false;
        this.avgSubtotal = false;
        this.maxSubtotal = false;
        this.minSubtotal = false;
        this.productSubtotal = false;
        this.countSubtotal = false;
        this.stdDevSubtotal = false;
        this.stdDevPSubtotal = false;
        this.varSubtotal = false;
        this.varPSubtotal = false;
        this.xItems = new GenericList<UnsignedValueElement>();
    }

    @Override
    protected void initDelegates() {
        // The identifier strings are only returned and are not parsed here; of the four delegates,
        // only the extension-list appender also overrides applyTo.
        this.addXDelegate = new UnsignedValueElement.ValueElementReader() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferenceElementData.AddXInternal()";
            }
        };
        this.appendXDelegate = new UnsignedValueElement.ValueElementWriter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferenceElementData.AppendXInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IndexElementData)";
            }
        };
        this.addExtLstDelegate = new ExtensionList3.ExtensionListAddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferenceElementData.AddExtLstInternal()";
            }
        };
        this.setExtLstDelegate = new ExtensionList3.ExtensionListAppendHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotAreaReferenceElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
            }


            // Lets outside code hand in an extension list, which replaces any list already held,
            // including one read from XML.
            @Override
            public void applyTo(ExtensionList3 extensionList3) {
                PivotAreaReference.this.setExtLst(extensionList3);
            }
        };
    }

    @Override
    protected void initComplete() {

    }


    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop can still find the end tag with this name after the reader has moved
        // through the children.
        String elemName = reader.getName();
        readAttributes(reader);

        // An empty element has no end tag, so reading on would consume nodes that belong to the
        // parent.
        if (reader.isEmptyElement())
            return;

        // Read child elements until the matching end element; after a skip the reader already stands on the next node
        for (boolean skipReader = false; (skipReader && !reader.isEof() || reader.readNext()) && !(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), elemName)); ) {
            // Cleared on each pass so the next pass calls readNext, unless this pass skips again.
            skipReader = false;
            // Only nodes of type 1 are dispatched; a node of any other type is passed over by the
            // next readNext.
            if (reader.getNodeType() == 1) {
                // Child names are looked up in the same table as attributes; only indices 0 and 1
                // stand for child names.
                int localNameId = attributeNames.indexOf(reader.getName());


                switch (localNameId) {
                    case 0:
                    {
                        // The child reads from the same reader, so the loop resumes wherever the
                        // child's own reading left it.
                        UnsignedValueElement _x_local = new UnsignedValueElement(reader);
                        xItems.addItem(_x_local);
                    }
                    break;
                    case 1:
                        // A second extLst child replaces the first, so only the last one read is
                        // kept.
                        this.extLst = new ExtensionList3(reader);
                        break;
                    default: {
                        // Unknown children are skipped whole, including any whose name matches an
                        // attribute entry, such as a child named field that gives index 2.
                        reader.skip();
                        skipReader = true;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes named exactly xmlns are namespace declarations, not data, and are passed
            // over.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            boolean knownAttr = true;
            // Indices 0 and 1 name child elements, so an attribute called x or extLst falls to the
            // default and, finding no match in the fallback either, is ignored.
            int index = attributeNames.indexOf(reader.getAttributeLocalName());

            switch (index) {
                case 2:
                    // The mask keeps the low 32 bits, so a value returned as the int -1 is stored
                    // as 4294967295 rather than as a negative long.
                    this.field = XmlConvert.toUInt32(reader.readAttributeValue()) & 0xFFFFFFFFL;
                    break;
                case 3:
                    this.count = XmlConvert.toUInt32(reader.readAttributeValue()) & 0xFFFFFFFFL;
                    break;
                case 4:
                    this.selected = XmlConvert.toBoolean(reader.readAttributeValue());
                    break;
                case 5:
                    this.byPosition = XmlConvert.toBoolean(reader.readAttributeValue());
                    break;
                case 6:
                    this.relative = XmlConvert.toBoolean(reader.readAttributeValue());
                    break;
                case 7:
                    this.defaultSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                    break;
                case 8:
                    this.sumSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                    break;
                case 9:
                    this.countASubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                    break;
                case 10:
                    this.avgSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                    break;
                case 11:
                    this.maxSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                    break;
                case 12:
                    this.minSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                    break;
                case 13:
                    this.productSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                    break;
                case 14:
                    this.countSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                    break;
                case 15:
                    this.stdDevSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                    break;
                case 16:
                    this.stdDevPSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                    break;
                case 17:
                    this.varSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                    break;
                case 18:
                    this.varPSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                    break;
                default:
                    // Sends the attribute to a second lookup by qualified name below.
                    knownAttr = false;
            }

            // Fall back to the qualified name for attributes not matched by their local name
            if (!knownAttr)
                switch (attributeNames.indexOf(resolveQualifiedName(reader))) {
                    case 2:
                        this.field = XmlConvert.toUInt32(reader.readAttributeValue()) & 0xFFFFFFFFL;
                        break;
                    case 3:
                        this.count = XmlConvert.toUInt32(reader.readAttributeValue()) & 0xFFFFFFFFL;
                        break;
                    case 4:
                        this.selected = XmlConvert.toBoolean(reader.readAttributeValue());
                        break;
                    case 5:
                        this.byPosition = XmlConvert.toBoolean(reader.readAttributeValue());
                        break;
                    case 6:
                        this.relative = XmlConvert.toBoolean(reader.readAttributeValue());
                        break;
                    case 7:
                        this.defaultSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                        break;
                    case 8:
                        this.sumSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                        break;
                    case 9:
                        this.countASubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                        break;
                    case 10:
                        this.avgSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                        break;
                    case 11:
                        this.maxSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                        break;
                    case 12:
                        this.minSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                        break;
                    case 13:
                        this.productSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                        break;
                    case 14:
                        this.countSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                        break;
                    case 15:
                        this.stdDevSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                        break;
                    case 16:
                        this.stdDevPSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                        break;
                    case 17:
                        this.varSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                        break;
                    case 18:
                        this.varPSubtotal = XmlConvert.toBoolean(reader.readAttributeValue());
                        break;
                    default:
                        break;
                }
        }
        // Moves the reader from the last attribute back to the element node, which the
        // empty-element check and the child loop both start from.
        reader.moveToElement();
    }

    /**
     * Entry order fixes the switch cases: 0 and 1 are the children, and 2 to 18 are the attributes
     * in the order the fields are declared.
     */
    private static final NameTable attributeNames = new NameTable("x", "extLst", "field", "count", "selected", "byPosition", "relative", "defaultSubtotal", "sumSubtotal", "countASubtotal", "avgSubtotal", "maxSubtotal", "minSubtotal", "productSubtotal", "countSubtotal", "stdDevSubtotal", "stdDevPSubtotal", "varSubtotal", "varPSubtotal");

    @Override
    public void writeXml(String writerPrefix, XmlWriter writer, String elementLocalName) {
        // Attributes have to be written before any child element, so every attribute is written
        // before the x loop.
        writer.writeStartElement(writerPrefix, elementLocalName, null);

        // Attributes are written only when they differ from their defaults
        if ((this.field & 0xFFFFFFFFL) != 0xffffffffL)
            writer.writeAttributeString("field", XmlConvert.toString(this.field));


        if ((this.count & 0xFFFFFFFFL) != 0xffffffffL)
            writer.writeAttributeString("count", XmlConvert.toString(this.count));


        // Only false is written, as selected="0"; an explicit selected="1" read from XML is
        // therefore dropped on output.
        if (!this.selected)
            writer.writeAttributeString("selected", this.selected ? "1" : "0");


        // From here on, each flag is written only when it is true, so every such attribute appears
        // as "1".
        if (this.byPosition)
            writer.writeAttributeString("byPosition", this.byPosition ? "1" : "0");


        if (this.relative)
            writer.writeAttributeString("relative", this.relative ? "1" : "0");


        if (this.defaultSubtotal)
            writer.writeAttributeString("defaultSubtotal", this.defaultSubtotal ? "1" : "0");


        if (this.sumSubtotal)
            writer.writeAttributeString("sumSubtotal", this.sumSubtotal ? "1" : "0");


        if (this.countASubtotal)
            writer.writeAttributeString("countASubtotal", this.countASubtotal ? "1" : "0");


        if (this.avgSubtotal)
            writer.writeAttributeString("avgSubtotal", this.avgSubtotal ? "1" : "0");


        if (this.maxSubtotal)
            writer.writeAttributeString("maxSubtotal", this.maxSubtotal ? "1" : "0");


        if (this.minSubtotal)
            writer.writeAttributeString("minSubtotal", this.minSubtotal ? "1" : "0");


        if (this.productSubtotal)
            writer.writeAttributeString("productSubtotal", this.productSubtotal ? "1" : "0");


        if (this.countSubtotal)
            writer.writeAttributeString("countSubtotal", this.countSubtotal ? "1" : "0");


        if (this.stdDevSubtotal)
            writer.writeAttributeString("stdDevSubtotal", this.stdDevSubtotal ? "1" : "0");


        if (this.stdDevPSubtotal)
            writer.writeAttributeString("stdDevPSubtotal", this.stdDevPSubtotal ? "1" : "0");


        if (this.varSubtotal)
            writer.writeAttributeString("varSubtotal", this.varSubtotal ? "1" : "0");


        if (this.varPSubtotal)
            writer.writeAttributeString("varPSubtotal", this.varPSubtotal ? "1" : "0");


        // Each x is written with the fixed prefix ssml and the local name x, whatever prefix this
        // element itself was given.
        Iterator<UnsignedValueElement> ienum0 = this.xItems.getEnumerator();
        try {
            while (ienum0.hasNext()) {
                UnsignedValueElement _x_local = ienum0.next();
                _x_local.writeXml("ssml", writer, "x");
            }
        } finally {
            // Runs even if a child write throws, so an iterator that is Disposable is released
            // either way.
            if (TypeHelper.isInstanceOf(ienum0, Disposable.class))
                ((Disposable) ienum0).dispose();

        }

        // extLst follows all x children, so it is always the last child inside the element.
        if (this.extLst != null)
            this.extLst.writeXml("ssml", writer, "extLst");

        writer.writeEndElement();
    }

    /**
     * Reached only through the applyTo of setExtLstDelegate.
     */
    private void setExtLst(ExtensionList3 extensionList3) {
        this.extLst = extensionList3;
    }
}
