/*
 * Holds an ordered list of typed items for a vt vector element, together with its baseType and
 * size attributes. readXml first reads the attributes, then turns each child element into an
 * ElementWrapper appended to items, using typeNames positions as case labels. writeXml writes both
 * attributes and then each item as a vt child, in list order. createByName, reached through the
 * factory from getDelegate, appends a default item of a named type, and addItem, setBaseType and
 * setSize let other code fill a vector directly.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.components.office.slides.impl.utils.NameTable;
import com.belvovio.signature.internal.components.office.slides.impl.utils.TypeHelper;
import com.belvovio.signature.internal.components.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.components.office.slides.ms.System.DateTime;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.text.collation.Culture;
import java.util.Iterator;

public class VectorElement extends ShapeElementBase {
    /**
     * An index into the VariantTypes table, not into typeNames; readAttributes and writeXml
     * convert through VariantTypes in both directions.
     */
    private int baseType;
    /**
     * The declared element count, held as a long so an unsigned 32-bit value fits; it is set only
     * from the attribute or setSize and is not derived from items.
     */
    private long size;
    /**
     * Created only in initFields, so every method that adds to it needs initFields to have run
     * first.
     */
    private GenericList<ElementWrapper> items;
    private ElementWrapper.ElementFactory delegate;
    /**
     * Holds both child type names and the two attribute names; case labels in every switch are
     * positions here, e.g. i4 is 3, r4 9, r8 10, lpstr 11, lpwstr 12, filetime 15, bool 16,
     * baseType 21 and size 22.
     */
    private static final NameTable typeNames;

    @Override
    protected void readXml(final XmlReader reader) {
        final String tagName = reader.getName();
        // Attributes must be read while the reader is on the start tag; readAttributes moves back
        // to the element, so the emptiness check below still sees it.
        this.readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean processed = false;
        // after a skip the reader already stands on the next node, so no read is needed then
        while ((processed && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), tagName))) {
            processed = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Each recognised child appends one item, so items keep document order; unlike in
            // VariantElement, nothing is overwritten.
            switch (VectorElement.typeNames.indexOf(reader.getLocalName())) {
                case 0: {
                    // A nested variant parses its own subtree, which may itself contain another
                    // vector.
                    final VariantElement item = new VariantElement(reader);
                    this.items.addItem(new ElementWrapper("variant", item));
                    continue;
                }
                case 3: {
                    // Steps onto the text node; for example, <vt:i4>7</vt:i4> appends an i4 item
                    // holding 7.
                    reader.read();
                    final int tmpValue = XmlConvert.toInt32(reader.getValue());
                    this.items.addItem(new ElementWrapper("i4", tmpValue));
                    continue;
                }
                case 9: {
                    reader.read();
                    final float tmpValue2 = (float)parseDoubleValue(reader.getValue());
                    this.items.addItem(new ElementWrapper("r4", tmpValue2));
                    continue;
                }
                case 10: {
                    reader.read();
                    final double tmpValue3 = parseDoubleValue(reader.getValue());
                    this.items.addItem(new ElementWrapper("r8", tmpValue3));
                    continue;
                }
                case 11: {
                    String tmpValue4 = StringUtils.Empty;
                    // An empty tag such as <vt:lpstr/> has no text node, so an empty-string item
                    // is appended without reading ahead.
                    if (!reader.isEmptyElement()) {
                        reader.read();
                        tmpValue4 = reader.getValue();
                    }
                    this.items.addItem(new ElementWrapper("lpstr", tmpValue4));
                    continue;
                }
                case 12: {
                    String tmpValue4 = StringUtils.Empty;
                    if (!reader.isEmptyElement()) {
                        reader.read();
                        tmpValue4 = reader.getValue();
                    }
                    this.items.addItem(new ElementWrapper("lpwstr", tmpValue4));
                    continue;
                }
                case 15: {
                    reader.read();
                    // Parsed with the invariant culture and the given style flags; the stored
                    // value goes through toDate before it is wrapped.
                    final DateTime dateTime = DateTime.parseExact(reader.getValue(), Culture.getInvariant(), 16);
                    final DateTime tmpValue5 = dateTime.toDate();
                    this.items.addItem(new ElementWrapper("filetime", tmpValue5.toDate()));
                    continue;
                }
                case 16: {
                    reader.read();
                    // bool children are read here, while VariantElement's reader skips them.
                    final boolean tmpValue6 = XmlConvert.toBoolean(reader.getValue());
                    this.items.addItem(new ElementWrapper("bool", tmpValue6));
                    continue;
                }
                case 1:
                case 2:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 13:
                case 14:
                case 17:
                case 18:
                case 19:
                case 20:
                // Recognised but unhandled types such as i8 or bstr, and any other names, are
                // skipped with their content and add no item.
                default: {
                    reader.skip();
                    processed = true;
                    continue;
                }
            }
        }
    }

    private void readAttributes(final XmlReader reader) {
        // Walks every attribute of the start tag; namespace declarations with the xmlns prefix are
        // ignored.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean processed = true;
            // First tries the plain local name, which covers unprefixed baseType and size
            // attributes.
            switch (VectorElement.typeNames.indexOf(reader.getLocalName())) {
                case 21: {
                    this.baseType = VariantTypes.typeIndex(reader.getValue());
                    break;
                }
                case 22: {
                    // The mask keeps the low 32 bits as a non-negative long, so a 32-bit result
                    // with the top bit set, such as -1, becomes 4294967295.
                    this.size = (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
                    break;
                }
                default: {
                    processed = false;
                    break;
                }
            }
            if (processed) {
                continue;
            }
            // If the local name did not match, the name from resolveQualifiedName is tried against
            // the same table; attributes matching neither are ignored.
            switch (VectorElement.typeNames.indexOf(this.resolveQualifiedName(reader))) {
                case 21: {
                    this.baseType = VariantTypes.typeIndex(reader.getValue());
                    continue;
                }
                case 22: {
                    this.size = (XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL);
                    continue;
                }
            }
        }
        // Moves the reader from the last attribute back to the element itself, which readXml then
        // needs for isEmptyElement and the child loop.
        reader.moveToElement();
    }

    public VectorElement(final XmlReader reader) {
        this.readFrom(reader);
    }

    public VectorElement() {
        this.resetState();
    }

    @Override
    protected void initFields() {
        // The same index typeIndex gives for an unknown name.
        this.baseType = 0;
        this.items = new GenericList<>();
    }

    @Override
    protected void initDelegates() {
        // Exposes a fixed identifier string and forwards createPosition to createByName, so each
        // call through the factory appends one item.
        this.delegate = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.vt_CT_VectorElementData.AddVectorInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(final String name) {
                return VectorElement.this.createByName(name);
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Both attributes are always written, even for an empty list, and baseType is turned back
        // into a name through VariantTypes.
        writer.writeAttributeString("baseType", VariantTypes.typeName(this.baseType));
        writer.writeAttributeString("size", XmlConvert.fromInt64(this.size));
        // The iterator is released in the finally block if it is Disposable, even when writing an
        // item throws.
        Iterator iterator = this.items.getEnumerator();
        try {
            while (iterator.hasNext()) {
                final ElementWrapper item = (ElementWrapper)iterator.next();
                // Items are written in list order, each as a vt child named by its wrapper; nested
                // variants write themselves recursively.
                switch (VectorElement.typeNames.indexOf(item.getName())) {
                    case 0: {
                        ((VariantElement)item.getValue()).writeXml("vt", writer, item.getName());
                        continue;
                    }
                    case 3: {
                        final String tmpValue = XmlConvert.fromInt32(TypeHelper.castTo(item.getValue(), int.class));
                        this.writeText("vt", writer, "i4", tmpValue, false);
                        continue;
                    }
                    case 9: {
                        final String tmpValue2 = XmlConvert.fromSingle(TypeHelper.castTo(item.getValue(), float.class));
                        this.writeText("vt", writer, "r4", tmpValue2, false);
                        continue;
                    }
                    case 10: {
                        final String tmpValue3 = XmlConvert.fromDouble(TypeHelper.castTo(item.getValue(), double.class));
                        this.writeText("vt", writer, "r8", tmpValue3, false);
                        continue;
                    }
                    case 11: {
                        this.writeText("vt", writer, "lpstr", (String)item.getValue(), false);
                        continue;
                    }
                    case 12: {
                        this.writeText("vt", writer, "lpwstr", (String)item.getValue(), false);
                        continue;
                    }
                    case 15: {
                        // The format gives seven fractional-second digits and the K zone marker.
                        final String tmpValue4 = XmlConvert.formatDateTime(TypeHelper.castTo(item.getValue(), DateTime.class).toDate(), "yyyy-MM-ddTHH:mm:ss.fffffffK");
                        this.writeText("vt", writer, "filetime", tmpValue4, false);
                        continue;
                    }
                    case 16: {
                        final String tmpValue5 = XmlConvert.fromBoolean(TypeHelper.castTo(item.getValue(), boolean.class));
                        this.writeText("vt", writer, "bool", tmpValue5, false);
                        continue;
                    }
                    // Items whose name has no case here are left out of the output without an
                    // error.
                    default: {
                        continue;
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    public final ElementWrapper.ElementFactory getDelegate() {
        return this.delegate;
    }

    /**
     * Builds an item with the type's default content, appends it to items and returns it so the
     * caller can fill it in. Unlike the VariantElement version it may be called any number of
     * times, and size is not changed.
     */
    private ElementWrapper createByName(final String name) {
        ElementWrapper item;
        switch (VectorElement.typeNames.indexOf(name)) {
            case 0: {
                item = new ElementWrapper("variant", new VariantElement());
                break;
            }
            case 3: {
                item = new ElementWrapper("i4", TypeHelper.defaultValue(int.class));
                break;
            }
            case 9: {
                item = new ElementWrapper("r4", TypeHelper.defaultValue(float.class));
                break;
            }
            case 10: {
                item = new ElementWrapper("r8", TypeHelper.defaultValue(double.class));
                break;
            }
            case 11: {
                item = new ElementWrapper("lpstr", StringUtils.Empty);
                break;
            }
            case 12: {
                item = new ElementWrapper("lpwstr", StringUtils.Empty);
                break;
            }
            case 15: {
                item = new ElementWrapper("filetime", new DateTime());
                break;
            }
            case 16: {
                item = new ElementWrapper("bool", TypeHelper.defaultValue(boolean.class));
                break;
            }
            default: {
                // Names without a case throw before anything is appended, including baseType and
                // size.
                throw new BaseException(StringUtils.concat("Wrong element: ", name));
            }
        }
        this.items.addItem(item);
        return item;
    }

    /**
     * Appends without checking the item's name, so writeXml later emits the item only if its name
     * has a case there.
     */
    public final void addItem(final ElementWrapper item) {
        this.items.addItem(item);
    }

    public final void setBaseType(final int value) {
        this.baseType = value;
    }

    public final void setSize(final long value) {
        // Stored as given and written through fromInt64, with no check against the number of
        // items.
        this.size = value;
    }

    static {
        typeNames = new NameTable("variant", "i1", "i2", "i4", "i8", "ui1", "ui2", "ui4", "ui8", "r4", "r8", "lpstr", "lpwstr", "bstr", "date", "filetime", "bool", "cy", "error", "clsid", "cf", "baseType", "size");
    }
}
