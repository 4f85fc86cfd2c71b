/*
 * Reads, holds and writes an XML color element made of a hex RGB val attribute and an ordered list
 * of child color transforms. Parsing fills m_value from the attribute and appends one NamedChoice
 * per recognized child element, pairing the element name with a typed value object; writing emits
 * the val attribute and then each list entry in order. TRANSFORM_NAMES is the shared lookup table
 * whose index drives the switches in readXml, readAttributes, writeXml and createTransform, so the
 * name order and the case numbers must stay in step. Transforms can also be added in code, through
 * addTransform or through the creator delegate that builds an empty value by name.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.thirdparty.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.thirdparty.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Int64Helper;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

/// <summary>
/// Element data holding a hex RGB <b>val</b> attribute and a list of color transforms.
/// </summary>
public class ColorTransformList extends ShapeElementBase {
    /**
     * Packed RGB value from the val attribute; it stays 0 when no val attribute is read, because
     * initDefaults sets nothing. Only the low 24 bits are written back.
     */
    private long m_value;
    // transformations
    private GenericList<NamedChoice> m_transforms;
    /**
     * Creator handed out by getResolver; it is null until initDelegates assigns it.
     */
    private NamedChoice.CreatorDelegate m_resolver;

    /**
     * Builds the element by parsing it from the reader through the inherited readFrom.
     */
    public ColorTransformList(XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds an element without parsing, through the inherited resetState.
     */
    public ColorTransformList() {
        resetState();
    }

    /**
     * Index order carries meaning: positions 0 to 27 are the transform element names used as case
     * labels in every switch, and position 28, val, is the only attribute name. A child element
     * named val therefore reaches the default branch of readXml and is skipped, and
     * createTransform rejects it.
     */
    private static final NameTable TRANSFORM_NAMES = new NameTable("tint", "shade", "comp", "inv", "gray", "alpha", "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff", "lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod", "gamma", "invGamma", "val");

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop can recognize the end tag of this same element and stop there.
        String root = reader.getLocalName();
        // read attributes
        readAttributes(reader);
        // empty element?
        if (reader.isEmptyElement()) {
            // An empty element has no children, so the transform list stays as it was and no end
            // tag is read.
            return;
        }
        // Set after reader.skip(), which already leaves the reader on the following node; the loop
        // condition then tests isEof instead of calling read(), so that node is not jumped over.
        boolean skipped = false;
        // read child nodes until the end element (node type 15) of the root; node type 1 is an element
        while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equals(reader.getLocalName(), root))) {
            // Cleared on each pass so only the step right after a skip avoids read().
            skipped = false;
            // Text, whitespace and other non-element nodes match nothing here, and the loop simply
            // reads on.
            if (reader.getNodeType() == 1) {
                // Each recognized child is parsed by the constructor of its value type, given the
                // reader on the child's start element, and appended as a NamedChoice in document
                // order. Repeated children, such as two alpha elements, both stay in the list.
                switch (TRANSFORM_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        ScalarValue tint = new ScalarValue(reader);
                        m_transforms.addItem(new NamedChoice("tint", tint));
                        break;
                    case 1:
                        ScalarValue shade = new ScalarValue(reader);
                        m_transforms.addItem(new NamedChoice("shade", shade));
                        break;
                    case 2:
                        ComplementTransform comp = new ComplementTransform(reader);
                        m_transforms.addItem(new NamedChoice("comp", comp));
                        break;
                    case 3:
                        InverseTransform inv = new InverseTransform(reader);
                        m_transforms.addItem(new NamedChoice("inv", inv));
                        break;
                    case 4:
                        GrayscaleTransform gray = new GrayscaleTransform(reader);
                        m_transforms.addItem(new NamedChoice("gray", gray));
                        break;
                    case 5:
                        ScalarValue alpha = new ScalarValue(reader);
                        m_transforms.addItem(new NamedChoice("alpha", alpha));
                        break;
                    case 6:
                        ScalarValue alphaOff = new ScalarValue(reader);
                        m_transforms.addItem(new NamedChoice("alphaOff", alphaOff));
                        break;
                    case 7:
                        ScalarValue alphaMod = new ScalarValue(reader);
                        m_transforms.addItem(new NamedChoice("alphaMod", alphaMod));
                        break;
                    case 8:
                        // hue and hueOff are parsed as HueTransform, not ScalarValue; writeXml
                        // casts by name and createTransform builds by name, so both must use this
                        // same type for these names.
                        HueTransform hue = new HueTransform(reader);
                        m_transforms.addItem(new NamedChoice("hue", hue));
                        break;
                    case 9:
                        HueTransform hueOff = new HueTransform(reader);
                        m_transforms.addItem(new NamedChoice("hueOff", hueOff));
                        break;
                    case 10:
                        ScalarValue hueMod = new ScalarValue(reader);
                        m_transforms.addItem(new NamedChoice("hueMod", hueMod));
                        break;
                    case 11:
                        ScalarValue sat = new ScalarValue(reader);
                        m_transforms.addItem(new NamedChoice("sat", sat));
                        break;
                    case 12:
                        ScalarValue satOff = new ScalarValue(reader);
                        m_transforms.addItem(new NamedChoice("satOff", satOff));
                        break;
                    case 13:
                        ScalarValue satMod = new ScalarValue(reader);
                        m_transforms.addItem(new NamedChoice("satMod", satMod));
                        break;
                    case 14:
                        ScalarValue lum = new ScalarValue(reader);
                        m_transforms.addItem(new NamedChoice("lum", lum));
                        break;
                    case 15:
                        ScalarValue lumOff = new ScalarValue(reader);
                        m_transforms.addItem(new NamedChoice("lumOff", lumOff));
                        break;
                    case 16:
                        ScalarValue lumMod = new ScalarValue(reader);
                        m_transforms.addItem(new NamedChoice("lumMod", lumMod));
                        break;
                    case 17:
                        ScalarValue red = new ScalarValue(reader);
                        m_transforms.addItem(new NamedChoice("red", red));
                        break;
                    case 18:
                        ScalarValue redOff = new ScalarValue(reader);
                        m_transforms.addItem(new NamedChoice("redOff", redOff));
                        break;
                    case 19:
                        ScalarValue redMod = new ScalarValue(reader);
                        m_transforms.addItem(new NamedChoice("redMod", redMod));
                        break;
                    case 20:
                        ScalarValue green = new ScalarValue(reader);
                        m_transforms.addItem(new NamedChoice("green", green));
                        break;
                    case 21:
                        ScalarValue greenOff = new ScalarValue(reader);
                        m_transforms.addItem(new NamedChoice("greenOff", greenOff));
                        break;
                    case 22:
                        ScalarValue greenMod = new ScalarValue(reader);
                        m_transforms.addItem(new NamedChoice("greenMod", greenMod));
                        break;
                    case 23:
                        ScalarValue blue = new ScalarValue(reader);
                        m_transforms.addItem(new NamedChoice("blue", blue));
                        break;
                    case 24:
                        ScalarValue blueOff = new ScalarValue(reader);
                        m_transforms.addItem(new NamedChoice("blueOff", blueOff));
                        break;
                    case 25:
                        ScalarValue blueMod = new ScalarValue(reader);
                        m_transforms.addItem(new NamedChoice("blueMod", blueMod));
                        break;
                    case 26:
                        // gamma is held as OpaqueElement, while invGamma has its own type.
                        OpaqueElement gamma = new OpaqueElement(reader);
                        m_transforms.addItem(new NamedChoice("gamma", gamma));
                        break;
                    case 27:
                        InverseGammaTransform invGamma = new InverseGammaTransform(reader);
                        m_transforms.addItem(new NamedChoice("invGamma", invGamma));
                        break;
                    // Names outside positions 0 to 27, including val, are skipped together with
                    // their subtree.
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    /**
     * Scans every attribute of the current element; only val is kept and all others are ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over before any name lookup.
            if ("xmlns".equals(reader.getPrefix())) {
                // skipping
            } else {
                boolean handled = true;

                // First tries the name exactly as it appears in the document.
                switch (TRANSFORM_NAMES.indexOf(reader.getName())) {
                    case 28:
                        // If val is matched more than once, for example in both raw and resolved
                        // form, the last one read wins.
                        m_value = parseHexValue(reader.getValue());
                        break;
                    default:
                        handled = false;
                        break;
                }
                // Retries with the name from the inherited resolveQualifiedName, so an attribute
                // whose raw name does not match can still be taken as val.
                if (!handled) {
                    String name = resolveQualifiedName(reader);
                    switch (TRANSFORM_NAMES.indexOf(name)) {
                        case 28:
                            m_value = parseHexValue(reader.getValue());
                            break;
                        default:
                            // skipping
                            break;
                    }
                }
            }
        }

        // Returns from the last attribute to the element node, so the caller's isEmptyElement test
        // and read loop start from the element itself.
        reader.moveToElement();
    }

    @Override
    protected void initCollections() {
        // The only place the list is assigned, so it must run before readXml, createTransform,
        // addTransform, writeXml or getTransforms use m_transforms.
        m_transforms = new GenericList<NamedChoice>();
    }

    /**
     * No defaults to set; m_value keeps the Java default of 0.
     */
    @Override
    protected void initDefaults() {
    }

    /**
     * Writes the element under the given namespace and name, but every child transform is written
     * with the fixed namespace argument a. The val attribute is masked to the low 24 bits and
     * formatted with X6, six hex digits, so 0x1FF8000 is written as FF8000 and 255 as 0000FF.
     */
    @Override
    public void writeXml(String ns, XmlWriter writer, String name) {
        // element start
        writer.writeStartElement(ns, name, null);
        // attributes
        writer.writeAttributeString("val", Int64Helper.longToStringWithFormat(m_value & 0xFFFFFFL, "X6"));
        // content
        Iterator iterator = m_transforms.getIterator();
        // Entries are written in list order; the finally block disposes the iterator when it is
        // Disposable, even if a child write throws.
        try {
            while (iterator.hasNext()) {
                NamedChoice op = (NamedChoice) iterator.next();
                // Each value is cast to the type that readXml and createTransform create for that
                // name, so a NamedChoice added through addTransform with another value type raises
                // ClassCastException here. An entry whose name is not at positions 0 to 27 matches
                // no case and is left out of the output without error.
                switch (TRANSFORM_NAMES.indexOf(op.getName())) {
                    case 0:
                        ((ScalarValue) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 1:
                        ((ScalarValue) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 2:
                        ((ComplementTransform) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 3:
                        ((InverseTransform) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 4:
                        ((GrayscaleTransform) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 5:
                        ((ScalarValue) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 6:
                        ((ScalarValue) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 7:
                        ((ScalarValue) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 8:
                        ((HueTransform) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 9:
                        ((HueTransform) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 10:
                        ((ScalarValue) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 11:
                        ((ScalarValue) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 12:
                        ((ScalarValue) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 13:
                        ((ScalarValue) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 14:
                        ((ScalarValue) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 15:
                        ((ScalarValue) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 16:
                        ((ScalarValue) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 17:
                        ((ScalarValue) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 18:
                        ((ScalarValue) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 19:
                        ((ScalarValue) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 20:
                        ((ScalarValue) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 21:
                        ((ScalarValue) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 22:
                        ((ScalarValue) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 23:
                        ((ScalarValue) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 24:
                        ((ScalarValue) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 25:
                        ((ScalarValue) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 26:
                        ((OpaqueElement) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                    case 27:
                        ((InverseGammaTransform) op.getValue()).writeXml("a", writer, op.getName());
                        break;
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // element end
        writer.writeEndElement();
    }

    /**
     * Wires the creator that other code obtains from getResolver; it forwards to createTransform,
     * so each transform it creates is also appended to this list.
     */
    @Override
    protected void initDelegates() {
        m_resolver = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                // Returns a constant identifier string; nothing in this class reads it.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SRgbColorElementData.AddColorTransformInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String key) {
                return ColorTransformList.this.createTransform(key);
            }
        };
    }

    /**
     * Returns null if initDelegates has not yet run.
     */
    public final NamedChoice.CreatorDelegate getResolver() {
        return m_resolver;
    }

    /**
     * Builds an empty value of the type that matches key, appends it to the end of the list and
     * returns it so the caller can fill it in. For example, key hueOff gives a NamedChoice holding
     * a new HueTransform.
     */
    private NamedChoice createTransform(String key) {
        NamedChoice implicitHere = null;

        switch (TRANSFORM_NAMES.indexOf(key)) {
            case 0:
                implicitHere = new NamedChoice("tint", new ScalarValue());
                break;
            case 1:
                implicitHere = new NamedChoice("shade", new ScalarValue());
                break;
            case 2:
                implicitHere = new NamedChoice("comp", new ComplementTransform());
                break;
            case 3:
                implicitHere = new NamedChoice("inv", new InverseTransform());
                break;
            case 4:
                implicitHere = new NamedChoice("gray", new GrayscaleTransform());
                break;
            case 5:
                implicitHere = new NamedChoice("alpha", new ScalarValue());
                break;
            case 6:
                implicitHere = new NamedChoice("alphaOff", new ScalarValue());
                break;
            case 7:
                implicitHere = new NamedChoice("alphaMod", new ScalarValue());
                break;
            case 8:
                implicitHere = new NamedChoice("hue", new HueTransform());
                break;
            case 9:
                implicitHere = new NamedChoice("hueOff", new HueTransform());
                break;
            case 10:
                implicitHere = new NamedChoice("hueMod", new ScalarValue());
                break;
            case 11:
                implicitHere = new NamedChoice("sat", new ScalarValue());
                break;
            case 12:
                implicitHere = new NamedChoice("satOff", new ScalarValue());
                break;
            case 13:
                implicitHere = new NamedChoice("satMod", new ScalarValue());
                break;
            case 14:
                implicitHere = new NamedChoice("lum", new ScalarValue());
                break;
            case 15:
                implicitHere = new NamedChoice("lumOff", new ScalarValue());
                break;
            case 16:
                implicitHere = new NamedChoice("lumMod", new ScalarValue());
                break;
            case 17:
                implicitHere = new NamedChoice("red", new ScalarValue());
                break;
            case 18:
                implicitHere = new NamedChoice("redOff", new ScalarValue());
                break;
            case 19:
                implicitHere = new NamedChoice("redMod", new ScalarValue());
                break;
            case 20:
                implicitHere = new NamedChoice("green", new ScalarValue());
                break;
            case 21:
                implicitHere = new NamedChoice("greenOff", new ScalarValue());
                break;
            case 22:
                implicitHere = new NamedChoice("greenMod", new ScalarValue());
                break;
            case 23:
                implicitHere = new NamedChoice("blue", new ScalarValue());
                break;
            case 24:
                implicitHere = new NamedChoice("blueOff", new ScalarValue());
                break;
            case 25:
                implicitHere = new NamedChoice("blueMod", new ScalarValue());
                break;
            case 26:
                implicitHere = new NamedChoice("gamma", new OpaqueElement());
                break;
            case 27:
                implicitHere = new NamedChoice("invGamma", new InverseGammaTransform());
                break;
            default:
                // Any other key, including val, throws BaseException with the message Wrong
                // element: followed by the key, and nothing is appended.
                throw new BaseException(StringUtils.concat("Wrong element: ", key));
        }

        // The created entry is already in the output list, so passing it to addTransform as well
        // would store it twice.
        m_transforms.addItem(implicitHere);

        return implicitHere;
    }

    /**
     * Appends the entry as given, with no check of its name or value type; duplicates are allowed.
     */
    public final void addTransform(NamedChoice transform) {
        m_transforms.addItem(transform);
    }

    /// <summary>
    /// Gets or sets <b>val</b> attribute.
    /// </summary>
    public final long getValue() {
        // May hold bits above the low 24, which writeXml drops.
        return m_value;
    }
    public final void setValue(long value) {
        // Stores the value unmasked; masking happens only on write.
        m_value = value;
    }

    public final NamedChoice[] getTransforms() {
        // Returns the entries in insertion order, the same order writeXml uses.
        return m_transforms.toArray(new NamedChoice[0]);
    }
}
