/*
 * Wraps at most one fill child element, of one of the six kinds named in fillTypes, and has no
 * attributes of its own. readXml builds the matching properties object from the reader and stores
 * it, together with its element name, in an ElementWrapper. writeXml casts the wrapped value back
 * by the same table index and writes it with prefix "a". The fillFactory built in initDelegates is
 * the only caller of addFillProperties, which creates an empty fill of a named kind for code that
 * builds the element instead of reading it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.common.NameTable;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class FillEffect extends ElementBase {
    @Override
    protected void readXml(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skip = false;
        while ((skip && !reader.isEof()) || reader.read()) {
            skip = false;
            // node type 15 is an end element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), name)) {
                break;
            }
            // node type 1 is an element
            if (reader.getNodeType() == 1) {
                // Each case assigns fill, so a later fill child replaces an earlier one; names
                // outside the table are skipped, and the skip flag keeps the next read() from
                // passing over the node that follows.
                switch (fillTypes.indexOf(reader.getName())) {
                    case 0:
                        fill = new ElementWrapper("noFill", new EmptyEffect(reader));
                        break;
                    case 1:
                        fill = new ElementWrapper("solidFill", new SolidColorFillProperties(reader));
                        break;
                    case 2:
                        fill = new ElementWrapper("gradFill", new GradientFillProperties(reader));
                        break;
                    case 3:
                        fill = new ElementWrapper("blipFill", new BlipFillProperties(reader));
                        break;
                    case 4:
                        fill = new ElementWrapper("pattFill", new PatternFill2(reader));
                        break;
                    case 5:
                        fill = new ElementWrapper("grpFill", new GroupFillProperties(reader));
                        break;
                    default:
                        reader.skipCurrent();
                        skip = true;
                        break;
                }
            }
        }
    }

    /**
     * No attribute is visited, so the reader stays on the element for the isEmptyElement check in
     * readXml.
     */
    private void readAttributes(XmlReader reader) {
    }

    public FillEffect(XmlReader reader) {
        readFrom(reader);
    }

    public FillEffect() {
        resetState();
    }

    @Override
    protected void setDefaults() {
    }

    @Override
    protected void initDelegates() {
        // The factory passes each qualified name to addFillProperties; getDelegateId returns a
        // fixed identifier string for this delegate.
        fillFactory = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillEffectElementData.AddFillPropertiesInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String qname) {
                return addFillProperties(qname);
            }
        };
    }

    @Override
    protected void completeInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (fill != null) {
            // The index picks the cast, so each wrapper's name must match the type of its value,
            // which readXml and addFillProperties both keep; a name not in the table writes no
            // child.
            switch (fillTypes.indexOf(fill.getName())) {
                case 0:
                    ((EmptyEffect) fill.getValue()).writeXml("a", writer, fill.getName());
                    break;
                case 1:
                    ((SolidColorFillProperties) fill.getValue()).writeXml("a", writer, fill.getName());
                    break;
                case 2:
                    ((GradientFillProperties) fill.getValue()).writeXml("a", writer, fill.getName());
                    break;
                case 3:
                    ((BlipFillProperties) fill.getValue()).writeXml("a", writer, fill.getName());
                    break;
                case 4:
                    ((PatternFill2) fill.getValue()).writeXml("a", writer, fill.getName());
                    break;
                case 5:
                    ((GroupFillProperties) fill.getValue()).writeXml("a", writer, fill.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    private final static NameTable fillTypes = new NameTable(
            "noFill",
            "solidFill",
            "gradFill",
            "blipFill",
            "pattFill",
            "grpFill"
    );

    private ElementWrapper fill;

    private ElementWrapper.ElementFactory fillFactory;

    private ElementWrapper addFillProperties(String name) {
        // Only one fill is allowed: a second call throws BaseException, even with the same name.
        if (fill != null) {
            throw new BaseException("FillProperties already is initialized.");
        }
        switch (fillTypes.indexOf(name)) {
            case 0:
                // Each case uses the no-argument constructor, so the new fill is built without
                // reader data.
                fill = new ElementWrapper("noFill", new EmptyEffect());
                break;
            case 1:
                fill = new ElementWrapper("solidFill", new SolidColorFillProperties());
                break;
            case 2:
                fill = new ElementWrapper("gradFill", new GradientFillProperties());
                break;
            case 3:
                fill = new ElementWrapper("blipFill", new BlipFillProperties());
                break;
            case 4:
                fill = new ElementWrapper("pattFill", new PatternFill2());
                break;
            case 5:
                fill = new ElementWrapper("grpFill", new GroupFillProperties());
                break;
            // An unknown name throws here, whereas readXml skips it.
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        return fill;
    }
}
