/*
 * Holds the single child of an effect-properties element, stored as a named choice that is either
 * an effect list or an effect container. readXml fills the choice from child elements. The
 * effectAdder delegate lets a caller create an empty child by name. writeXml emits the child under
 * the name stored with it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/// <summary>
/// Element data of CT_EffectProperties: either an effectLst or an effectDag child.
/// </summary>
public class EffectProperties extends ShapeElementBase {
    /**
     * Stores the chosen child together with the element name it was made for; it is null until
     * reading or adding sets it.
     */
    private NamedChoice effect;
    private NamedChoice.CreatorDelegate effectAdder;
    private final static NameTable effectNames = new NameTable("effectLst", "effectDag");
    
    public final NamedChoice.CreatorDelegate getEffectAdder() {
        return effectAdder;
    }
    
    /**
     * Creates the child named by name; for example, "effectDag" gives an empty EffectContainer.
     * Throws if a choice is already set or if the name is neither of the two table entries.
     */
    private NamedChoice addEffectProperties(String name) {
        if (effect != null)
            throw new BaseException("EffectProperties already is initialized.");
        
        switch (effectNames.indexOf(name)) {
            case 0:
                effect = new NamedChoice("effectLst", new EffectList());
                break;
            case 1:
                effect = new NamedChoice("effectDag", new EffectContainer());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        
        return effect;
    }
    
    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean flag = false;
        // after a skip the reader already stands on the next node, so it is not read again
        while ((flag && !reader.isEof()) || reader.read()) {
            flag = false;
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
                break;
            if (reader.getNodeType() == 1) {
                // If both kinds of child appear, the later one replaces the earlier, so only one
                // is kept.
                switch (effectNames.indexOf(reader.getLocalName())) {
                    case 0:
                        effect = new NamedChoice("effectLst", new EffectList(reader));
                        break;
                    case 1:
                        effect = new NamedChoice("effectDag", new EffectContainer(reader));
                        break;
                    default:
                        reader.skip();
                        flag = true;
                        break;
                }
                continue;
            }

        }

    }
    
    private void readAttributes(XmlReader reader) {
    }
    
    public EffectProperties(XmlReader reader) {
        readFrom(reader);
    }
    
    public EffectProperties() {
        resetState();
    }
    
    @Override
    protected void initAttributes() {
    }
    
    @Override
    protected void initDelegates() {
        // The delegate's createPosition takes the element name and forwards it to
        // addEffectProperties.
        effectAdder = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectPropertiesElementData.AddEffectPropertiesInternal(System.String)";
            }
            
            @Override
            public NamedChoice createPosition(String param) {
                return addEffectProperties(param);
            }
        };
    }
    
    @Override
    protected void initElements() {
    }
    
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (effect != null) {
            // The stored name selects which type the value is cast to before it is written.
            switch (effectNames.indexOf(effect.getName())) {
                case 0:
                    ((EffectList) effect.getValue()).writeXml("a", writer, effect.getName());
                    break;
                case 1:
                    ((EffectContainer) effect.getValue()).writeXml("a", writer, effect.getName());
                    break;
            }
        }
        // The end element is written even when no choice is set, which yields an empty element.
        writer.writeEndElement();
    }
    
    public final NamedChoice getEffect() {
        return effect;
    }
}
