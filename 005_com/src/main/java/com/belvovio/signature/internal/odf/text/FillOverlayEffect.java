/*
 * Combines one fill child, of the six kinds listed first in fillTypes, with a "blend" attribute
 * converted through BlendModeMapper. readAttributes reads blend, then readXml builds the fill
 * object from the matching child element. writeXml writes blend first and then the fill with
 * prefix "a". One NameTable serves both roles: indexes 0 to 5 name fill elements and index 6 names
 * the attribute. The factory returned by getFillFactory lets code add an empty fill by name
 * through addFillProperties, which accepts one fill per instance.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.common.NameTable;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.dotnet.System.Xml.XmlWriter;

public class FillOverlayEffect extends ElementBase {
    @Override
    protected void readXml(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skip = false;
        // The skip flag makes the loop test the node where skipCurrent stopped instead of calling
        // read() again.
        while ((skip && !reader.isEof()) || reader.read()) {
            skip = false;
            // node type 15 is an end element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), name)) {
                break;
            }
            // node type 1 is an element
            if (reader.getNodeType() == 1) {
                // A child named "blend" gets index 6, has no case here and is skipped like any
                // unknown element; a second fill child overwrites the first.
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

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }
            boolean readAttr = true;
            // Only index 6 is acted on, so an attribute named after one of the fill elements is
            // ignored.
            switch (fillTypes.indexOf(reader.getAttributeLocalName())) {
                case 6:
                    blend = BlendModeMapper.parseValue(reader.getAttributeValue());
                    break;
                default:
                    readAttr = false;
                    break;
            }

            if (!readAttr) {
                // Fallback lookup by the name from resolveQualifiedName, used when the local name
                // was not "blend".
                switch (fillTypes.indexOf(resolveQualifiedName(reader))) {
                    case 6:
                        blend = BlendModeMapper.parseValue(reader.getAttributeValue());
                        break;
                }

            }
        }
        // Returns the reader to the element so the isEmptyElement check in readXml sees the
        // element.
        reader.moveToElement();
    }

    public FillOverlayEffect(XmlReader reader) {
        readFrom(reader);
    }

    public FillOverlayEffect() {
        resetState();
    }

    /**
     * blend stays at the int field's zero value and fill stays null, so an instance built without
     * reading writes the blend formatted from 0 and no child.
     */
    @Override
    protected void setDefaults() {
    }

    @Override
    protected void initDelegates() {
        // The factory passes each qualified name to addFillProperties; getDelegateId returns a
        // fixed identifier string.
        fillFactory = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillOverlayEffectElementData.AddFillPropertiesInternal(System.String)";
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
        // blend is written on every call, even when it was never read or set.
        writer.writeAttributeString("blend", BlendModeMapper.formatValue(blend));
        if (fill != null) {
            // The cast is chosen by table index, so a wrapper's name must match its value type; a
            // name outside indexes 0 to 5 writes no child.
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

    /**
     * Delegate type for a callback whose invoke produces a FillOverlayEffect.
     */
    public abstract static class FillOverlayAdder extends Delegate {
        public abstract FillOverlayEffect invoke();
    }

    /**
     * Declares no methods of its own; anything it offers comes from Delegate.
     */
    public abstract static class FillOverlaySetter extends Delegate {
    }

    private final static NameTable fillTypes = new NameTable(
            "noFill",
            "solidFill",
            "gradFill",
            "blipFill",
            "pattFill",
            "grpFill",
            "blend"
    );

    private int blend;

    public final int getBlend() {
        return this.blend;
    }

    public final void setBlend(int value) {
        this.blend = value;
    }

    private ElementWrapper fill;

    /**
     * Returns the wrapper itself, so callers see both the element name and the fill object; the
     * result is null until a fill is read or added.
     */
    public final ElementWrapper getFill() {
        return this.fill;
    }

    private ElementWrapper.ElementFactory fillFactory;

    public final ElementWrapper.ElementFactory getFillFactory() {
        return this.fillFactory;
    }

    private ElementWrapper addFillProperties(String name) {
        // A second add throws BaseException, whether or not the name differs.
        if (fill != null) {
            throw new BaseException("FillProperties already is initialized.");
        }
        switch (fillTypes.indexOf(name)) {
            case 0:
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
            // Index 6, "blend", also ends up here, so the attribute name cannot be added as a
            // fill.
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        return fill;
    }
}
