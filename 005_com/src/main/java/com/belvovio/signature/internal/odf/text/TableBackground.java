/*
 * Models a table background style holding two independent choices: a fill given either inline
 * (fill) or as a theme reference (fillRef), and an effect given either inline (effect) or by
 * reference (effectRef). Each choice is stored as an ElementWrapper that pairs the chosen element
 * name with its value, and that name drives both directions: readXml picks the value type from the
 * child name, and writeXml switches on the stored name to cast the value back and serialize it.
 * Code that builds a background from scratch goes through getFillFactory and getEffectFactory,
 * which pass a position name and let each slot be filled only once.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.presentation.impl.util.NameIndex;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

/**
 * Reads and writes the table background style element (themeable fill and effect).
 */
public class TableBackground extends ElementBase  {

    /**
     * Holds either a FillPropertiesElementData named fill or a ColorChoice named fillRef; null
     * when absent.
     */
    private ElementWrapper fill;
    /**
     * Holds either an EffectProperties named effect or a ColorChoice named effectRef; null when
     * absent.
     */
    private ElementWrapper effect;
    private ElementWrapper.ElementFactory fillFactory;
    private ElementWrapper.ElementFactory effectFactory;

    /**
     * The member cached list of all names, which are possible inside this xml
     * element.
     */
    private static final NameIndex names = new NameIndex("fill", "fillRef", "effect", "effectRef");

    @Override
    protected void readXml(XmlReader reader) {
        String rootName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // After skipElement this flag short-circuits the loop condition to an isAtEnd check, so
        // hasNextNode is not called and the node where the skip stopped is examined directly; the
        // loop ends at the end element whose local name equals rootName.
        boolean skipNextRead = false;
        // Node type 15 is an end element, 1 a start element.
        while (((skipNextRead && !reader.isAtEnd()) || reader.hasNextNode())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), rootName))) {
            skipNextRead = false;
            if (reader.getNodeType() == 1)
            {
                switch (names.indexOf(reader.getLocalName())) {

                    case 0:
                        // fill and fillRef share one slot, so when both appear the later child
                        // wins; effect and effectRef below behave the same way.
                        this.fill = new ElementWrapper("fill", new FillPropertiesElementData(reader));
                        break;

                    case 1:
                        this.fill = new ElementWrapper("fillRef", new ColorChoice(reader));
                        break;

                    case 2:
                        this.effect = new ElementWrapper("effect", new EffectProperties(reader));
                        break;

                    case 3:
                        this.effect = new ElementWrapper("effectRef", new ColorChoice(reader));
                        break;

                    default:
                        // Children outside the four known names are skipped whole and kept
                        // nowhere, so writeXml does not reproduce them.
                        reader.skipElement();
                        skipNextRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // there are no attributes
    }

    public TableBackground(XmlReader reader) {
        super();

        readFrom(reader);
    }

    public TableBackground() {
        super();

        resetState();
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initDelegates() {
        // Both factories forward the requested position name to the private create methods, which
        // nothing else in the class calls.
        this.fillFactory = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableBackgroundStyleElementData.AddThemeableFillStyleInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String __position) {
                return TableBackground.this.createThemeableFill(__position);
            }
        };

        this.effectFactory = new ElementWrapper.ElementFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableBackgroundStyleElementData.AddThemeableEffectStyleInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String __position) {
                return TableBackground.this.createThemeableEffect(__position);
            }
        };
    }

    @Override
    protected void initElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        if (this.fill != null) {
            // The stored name selects the cast: fill expects FillPropertiesElementData and fillRef
            // a ColorChoice, matching how readXml and createThemeableFill build the wrapper. A
            // name outside these cases writes nothing for the slot.
            switch (names.indexOf(this.fill.getName())) {
                case 0:
                    ((FillPropertiesElementData) this.fill.getValue()).writeXml("a", writer, this.fill.getName());
                    break;

                case 1:
                    ((ColorChoice) this.fill.getValue()).writeXml("a", writer, this.fill.getName());
                    break;

                default:
                    break;
            }
        }

        // The effect is always written after the fill, whatever order the children had in the
        // input.
        if (this.effect != null) {
            switch (names.indexOf(this.effect.getName())) {
                case 2:
                    ((EffectProperties) this.effect.getValue()).writeXml("a", writer, this.effect.getName());
                    break;

                case 3:
                    ((ColorChoice) this.effect.getValue()).writeXml("a", writer, this.effect.getName());
                    break;

                default:
                    break;
            }
        }

        writer.writeEndElement();
    }

    /**
     * Factory method. Property getEffectFactory: Gets the "ElementWrapper" for ElementFactory.
     */
    public final ElementWrapper.ElementFactory getEffectFactory() {
        return effectFactory;
    }

    
    /**
     * @see getEffectFactory()
     */
    private ElementWrapper createThemeableEffect(String position)
    {
        // Each slot can be created once; a second call, or a call after readXml already filled the
        // slot, throws.
        if (this.effect != null)
            throw new BaseException("ThemeableEffectStyle already is initialized.");

        // Only effect (index 2) and effectRef (index 3) are accepted here; for example, position
        // fillRef maps to index 1, falls to the default and throws "Wrong element: fillRef".
        switch (names.indexOf(position)) {

            case 2:
                this.effect = new ElementWrapper("effect", new EffectProperties());
                break;
            case 3:
                this.effect = new ElementWrapper("effectRef", new ColorChoice());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", position));
        }

        return this.effect;
    }

    /**
     * Factory method. Property getFillFactory: Gets the "ElementWrapper" for ElementFactory.
     */
    public final ElementWrapper.ElementFactory getFillFactory() {
        return fillFactory;
    }

    /**
     * @see getFillFactory()
     */
    private ElementWrapper createThemeableFill(String position)
    {
        if (this.fill != null)
            throw new BaseException("ThemeableFillStyle already is initialized.");

        // Mirrors createThemeableEffect for the fill slot: fill (index 0) or fillRef (index 1) are
        // accepted, and any other position, such as effect, throws.
        switch (names.indexOf(position)) {

            case 0:
                this.fill = new ElementWrapper("fill", new FillPropertiesElementData());
                break;
            case 1:
                this.fill = new ElementWrapper("fillRef", new ColorChoice());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", position));
        }

        return this.fill;
    }

    /**
     * Gets the themeable (fill or fillRef) fill.
     */
    public final ElementWrapper getFill() {
        return this.fill;
    }

    /**
     * Gets the themeable (effect or effectRef) effect.
     */
    public final ElementWrapper getEffect() {
        return this.effect;
    }

    public abstract static class Setter extends Delegate {
    }

    /**
     * Delegate type whose implementations hand out a new TableBackground through create.
     */
    public abstract static class Factory extends Delegate {
        /**
         * Factory method.
         */
        /**
         * @return Product TableBackground.
         */
        public abstract TableBackground create();
    }
}
