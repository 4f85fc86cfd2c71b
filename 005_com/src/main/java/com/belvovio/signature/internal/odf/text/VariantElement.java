/*
 * Holds one typed value taken from or written to a vt-prefixed child element: an i4 integer, an r4
 * or r8 number, an lpstr or lpwstr string, a filetime date, or a nested variant or vector. readXml
 * walks the child elements, maps each local name to its position in typeNames, and stores the
 * parsed result in value wrapped with its type name. writeXml uses the same positions to turn
 * value back into a child element. createByName, reached through the factory from getDelegate,
 * builds a default value of a named type. value is the one piece of shared state: reading replaces
 * it for each child, while createByName refuses once it is set.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.components.office.slides.impl.utils.NameTable;
import com.belvovio.signature.internal.components.office.slides.impl.utils.TypeHelper;
import com.belvovio.signature.internal.components.office.slides.ms.System.DateTime;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.text.collation.Culture;

public class VariantElement extends ShapeElementBase {
    /**
     * The single held value paired with its type name; it stays null until a child is read or
     * createByName runs, and while null writeXml emits no child.
     */
    private ElementWrapper value;
    /**
     * Factory built in initDelegates that routes name-based creation to createByName on this
     * instance.
     */
    private ElementWrapper.ElementFactory delegate;
    /**
     * Shared by readXml, writeXml and createByName; their case labels are positions here (i4 is 9,
     * r4 17, r8 18, lpstr 20, lpwstr 21, filetime 24), so reordering the names would change all
     * three switches.
     */
    private static final NameTable typeNames;

    @Override
    protected void readXml(final XmlReader reader) {
        // The opening tag's name is kept so the loop stops at the matching end node and not at the
        // end node of a nested child.
        final String tagName = reader.getName();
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
            // Matching uses the local name, so a prefix on the child is ignored; each recognised
            // child overwrites value, so with several children only the last one is kept.
            switch (VariantElement.typeNames.indexOf(reader.getLocalName())) {
                case 0: {
                    // Nested variant and vector children parse themselves from the same reader and
                    // consume their whole subtree before the loop continues.
                    this.value = new ElementWrapper("variant", new VariantElement(reader));
                    continue;
                }
                case 1: {
                    this.value = new ElementWrapper("vector", new VectorElement(reader));
                    continue;
                }
                case 9: {
                    // Moves from the start tag onto its text node, and the loop's next read steps
                    // past it; for example, <vt:i4>42</vt:i4> gives an i4 wrapper holding 42.
                    reader.read();
                    final int tmpValue = XmlConvert.toInt32(reader.getValue());
                    this.value = new ElementWrapper("i4", tmpValue);
                    continue;
                }
                case 17: {
                    reader.read();
                    // r4 text is parsed as a double and then narrowed to float, so digits beyond
                    // float precision are lost; 0.1 is kept as the nearest float.
                    final float tmpValue2 = (float)parseDoubleValue(reader.getValue());
                    this.value = new ElementWrapper("r4", tmpValue2);
                    continue;
                }
                case 18: {
                    reader.read();
                    final double tmpValue3 = parseDoubleValue(reader.getValue());
                    this.value = new ElementWrapper("r8", tmpValue3);
                    continue;
                }
                case 20: {
                    String tmpValue4 = StringUtils.Empty;
                    // An empty tag such as <vt:lpstr/> has no text node, so the read is skipped
                    // and the value stays empty instead of taking the next node's value.
                    if (!reader.isEmptyElement()) {
                        reader.read();
                        tmpValue4 = reader.getValue();
                    }
                    this.value = new ElementWrapper("lpstr", tmpValue4);
                    continue;
                }
                case 21: {
                    String tmpValue4 = StringUtils.Empty;
                    if (!reader.isEmptyElement()) {
                        reader.read();
                        tmpValue4 = reader.getValue();
                    }
                    this.value = new ElementWrapper("lpwstr", tmpValue4);
                    continue;
                }
                case 24: {
                    reader.read();
                    // The text is parsed with the invariant culture and the given style flags,
                    // then converted by toDate before it is stored.
                    final DateTime dateTime = DateTime.parseExact(reader.getValue(), Culture.getInvariant(), 16);
                    final DateTime tmpValue5 = dateTime.toDate();
                    this.value = new ElementWrapper("filetime", tmpValue5);
                    continue;
                }
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 19:
                case 22:
                case 23:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                // Recognised names without handling here, such as bool or i8, are skipped with
                // their whole content, like unknown names, and leave value unchanged.
                default: {
                    reader.skip();
                    processed = true;
                    continue;
                }
            }
        }
    }

    private void readAttributes(final XmlReader reader) {
    }

    public VariantElement(final XmlReader reader) {
        this.readFrom(reader);
    }

    public VariantElement() {
        this.resetState();
    }

    @Override
    protected void initFields() {
    }

    @Override
    protected void initDelegates() {
        // Exposes a fixed identifier string and forwards createPosition to createByName, so
        // creation through the factory is bound by the one-value rule.
        this.delegate = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.vt_CT_VariantElementData.AddVariantInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(final String name) {
                return VariantElement.this.createByName(name);
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter writer, final String localName) {
        // prefix and localName come from the caller, while the inner child is always written with
        // the vt prefix and the type name stored in the wrapper.
        writer.writeStartElement(prefix, localName, null);
        if (this.value != null) {
            // The wrapper name picks the case, so a value is written back under the same type name
            // it was read or created with.
            switch (VariantElement.typeNames.indexOf(this.value.getName())) {
                // Nested elements write themselves recursively, using the wrapper name as their
                // tag.
                case 0: {
                    ((VariantElement)this.value.getValue()).writeXml("vt", writer, this.value.getName());
                    break;
                }
                case 1: {
                    ((VectorElement)this.value.getValue()).writeXml("vt", writer, this.value.getName());
                    break;
                }
                case 9: {
                    // castTo turns the boxed value held in the wrapper into the primitive before
                    // it is formatted as text.
                    final String tmpValue = XmlConvert.fromInt32(TypeHelper.castTo(this.value.getValue(), int.class));
                    this.writeText("vt", writer, "i4", tmpValue, false);
                    break;
                }
                case 17: {
                    final String tmpValue2 = XmlConvert.fromSingle(TypeHelper.castTo(this.value.getValue(), float.class));
                    this.writeText("vt", writer, "r4", tmpValue2, false);
                    break;
                }
                case 18: {
                    final String tmpValue3 = XmlConvert.fromDouble(TypeHelper.castTo(this.value.getValue(), double.class));
                    this.writeText("vt", writer, "r8", tmpValue3, false);
                    break;
                }
                case 20: {
                    this.writeText("vt", writer, "lpstr", (String)this.value.getValue(), false);
                    break;
                }
                case 21: {
                    this.writeText("vt", writer, "lpwstr", (String)this.value.getValue(), false);
                    break;
                }
                case 24: {
                    // The format gives seven fractional-second digits and the K zone marker.
                    final String tmpValue4 = XmlConvert.formatDateTime(TypeHelper.castTo(this.value.getValue(), DateTime.class).toDate(), "yyyy-MM-ddTHH:mm:ss.fffffffK");
                    this.writeText("vt", writer, "filetime", tmpValue4, false);
                    break;
                }
            }
        }
        writer.writeEndElement();
    }

    public final ElementWrapper.ElementFactory getDelegate() {
        return this.delegate;
    }

    /**
     * Stores a default value for the named type and returns that same wrapper, so the caller can
     * fill it in. The defaults are: TypeHelper's default for i4, r4 and r8; an empty string for
     * lpstr and lpwstr; a new DateTime for filetime; and a fresh nested element for variant and
     * vector.
     */
    private ElementWrapper createByName(final String name) {
        // A variant holds exactly one value, so a second call throws instead of replacing it;
        // readXml does not check this and simply overwrites.
        if (this.value != null) {
            throw new BaseException("Variant already is initialized.");
        }
        switch (VariantElement.typeNames.indexOf(name)) {
            case 0: {
                this.value = new ElementWrapper("variant", new VariantElement());
                break;
            }
            case 1: {
                this.value = new ElementWrapper("vector", new VectorElement());
                break;
            }
            case 9: {
                this.value = new ElementWrapper("i4", TypeHelper.defaultValue(int.class));
                break;
            }
            case 17: {
                this.value = new ElementWrapper("r4", TypeHelper.defaultValue(float.class));
                break;
            }
            case 18: {
                this.value = new ElementWrapper("r8", TypeHelper.defaultValue(double.class));
                break;
            }
            case 20: {
                this.value = new ElementWrapper("lpstr", StringUtils.Empty);
                break;
            }
            case 21: {
                this.value = new ElementWrapper("lpwstr", StringUtils.Empty);
                break;
            }
            case 24: {
                this.value = new ElementWrapper("filetime", new DateTime());
                break;
            }
            // Names without a case throw, including recognised ones like bool, and value stays
            // null.
            default: {
                throw new BaseException(StringUtils.concat("Wrong element: ", name));
            }
        }
        return this.value;
    }

    static {
        typeNames = new NameTable("variant", "vector", "array", "blob", "oblob", "empty", "null", "i1", "i2", "i4", "i8", "int", "ui1", "ui2", "ui4", "ui8", "uint", "r4", "r8", "decimal", "lpstr", "lpwstr", "bstr", "date", "filetime", "bool", "cy", "error", "stream", "ostream", "storage", "ostorage", "vstream", "clsid", "cf");
    }
}
