/*
 * Keeps an element with at most one fill child, either patternFill or gradientFill, as a
 * NamedChoice that pairs the child's name with its object. readXml builds that child from the
 * reader, and createFill, reached through fillDelegate, builds an empty one by name. writeXml
 * switches on the stored name to cast the value back and write it. Attributes play no part here:
 * readAttributes does nothing and writeXml emits none.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.xmlutil.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class FillProperties extends ElementBase {
    private NamedChoice fill;
    private NamedChoice.CreatorDelegate fillDelegate;
    /**
     * These are child element names; positions 0 and 1 choose the pattern or gradient branch in
     * readXml, writeXml and createFill alike.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("patternFill", "gradientFill");

    @Override
    protected void readXml(XmlReader reader) {
        final String expectedName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean canOmitRead = false;
        // 15 = end element node
        while ((canOmitRead && !reader.isAtEnd() || reader.read()) && !(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), expectedName))) {
            canOmitRead = false;
            switch (reader.getNodeType()) {
                // 1 = element node
                case 1: {
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                        case 0: {
                            // A later fill child replaces an earlier one while reading, with no
                            // error, unlike createFill.
                            fill = new NamedChoice("patternFill", new PatternFill(reader));
                            break;
                        }
                        case 1: {
                            fill = new NamedChoice("gradientFill", new GradientFill2(reader));
                            break;
                        }
                        default: {
                            reader.skip();
                            // skip() has already moved past the unknown subtree, so the loop must
                            // look at the current node before it calls read() again.
                            canOmitRead = true;
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public FillProperties(XmlReader reader) {
        readFrom(reader);

    }

    public FillProperties() {
        resetState();
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initDelegates() {
        // Creation through this delegate goes to the enclosing instance, so the new choice is
        // stored in that instance's fill field.
        fillDelegate = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                // A fixed identifier string for the delegate; the creation logic itself is in
                // createFill.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_FillElementData.AddFillPropertiesInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return FillProperties.this.createFill(name);
            }
        };
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String namespaceUri, XmlWriter writer, String name) {
        writer.writeStartElement(namespaceUri, name, null);
        if (fill != null) {
            // The stored name decides both the cast and the element name that is written; a name
            // outside the table leaves the element empty.
            switch (ATTRIBUTE_NAMES.indexOf(fill.getName())) {
                case 0: {
                    ((PatternFill) fill.getValue()).writeXml("ssml", writer, fill.getName());
                    break;
                }
                case 1: {
                    ((GradientFill2) fill.getValue()).writeXml("ssml", writer, fill.getName());
                    break;
                }
            }
        }
        writer.writeEndElement();
    }

    private NamedChoice createFill(String name) {
        // Refuses to replace an existing fill: a second call, or a call after a fill child was
        // read, throws.
        if (fill != null) {
            throw new BaseException("FillProperties already is initialized.");
        }
        switch (ATTRIBUTE_NAMES.indexOf(name)) {
            case 0: {
                fill = new NamedChoice("patternFill", new PatternFill());
                break;
            }
            case 1: {
                fill = new NamedChoice("gradientFill", new GradientFill2());
                break;
            }
            default: {
                // Any name other than patternFill or gradientFill throws and leaves fill null.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }
        return fill;
    }

    public static abstract class FillPropertiesReader extends Delegate {

    }

    public static abstract class FillPropertiesWriter extends Delegate {

    }

    public static abstract class FillPropertiesHandler extends Delegate {

    }
}
