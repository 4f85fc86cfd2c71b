/*
 * Holds an effect-style item: one effect choice (effect list or effect container), plus optional
 * 3D scene data and 3D shape data. readXml fills all three from child elements. Adder delegates
 * create empty parts with a one-instance check, while setter delegates for the two 3D parts
 * replace a slot outright. writeXml emits the effect first, then scene3d, then sp3d.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/// <summary>
/// Element data of CT_EffectStyleItem.
/// </summary>
public class EffectStyleItem extends ShapeElementBase {
    public final Scene3D2.Scene3DFactory getScene3dAdder() {
        return scene3dAdder;
    }
    
    /**
     * Throws if scene3d is already set, whether by reading, an earlier add or the setter.
     */
    private Scene3D2 addScene3d() {
        if (scene3d != null)
            throw new BaseException("Only one <scene3d> element can be added.");
        
        scene3d = new Scene3D2();
        return scene3d;
    }
    
    /**
     * Replaces scene3d without any check, so unlike addScene3d it can overwrite the slot or set it
     * to null. It is reached through scene3dSetter.
     */
    private void setScene3d(Scene3D2 value) {
        scene3d = value;
    }
    
    
    public final Shape3DData.Creator getSp3dAdder() {
        return sp3dAdder;
    }
    
    private Shape3DData addSp3d() {
        if (sp3d != null)
            throw new BaseException("Only one <sp3d> element can be added.");
        
        sp3d = new Shape3DData();
        return sp3d;
    }
    
    /**
     * Like setScene3d, this assigns with no one-instance check; it is reached through sp3dSetter.
     */
    private void setSp3d(Shape3DData value) {
        sp3d = value;
    }
    
    /**
     * Stores the effect list or effect container under its element name; it is null when neither
     * is present.
     */
    private NamedChoice effect;
    private Scene3D2 scene3d;
    private Scene3D2.Scene3DFactory scene3dAdder;
    private Scene3D2.Scene3DSetter scene3dSetter;
    private Shape3DData sp3d;
    private Shape3DData.Creator sp3dAdder;
    private Shape3DData.Setter sp3dSetter;
    private NamedChoice.CreatorDelegate effectAdder;
    /**
     * Shared by readXml and addEffectProperties. Indices 0 and 1 are the effect choice, and 2 and
     * 3 are the 3D children. addEffectProperties has cases only for 0 and 1, so passing "scene3d"
     * to it throws the wrong-element error.
     */
    private final static NameTable effectNames = new NameTable("effectLst", "effectDag", "scene3d", "sp3d");
    
    public final NamedChoice.CreatorDelegate getEffectAdder() {
        return effectAdder;
    }
    
    /**
     * Applies the same rule as the effect-properties element: one effect choice only, named
     * effectLst or effectDag.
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
                // Effect list and effect container share the single effect slot, so the later of
                // the two wins. scene3d and sp3d each have their own slot.
                switch (effectNames.indexOf(reader.getLocalName())) {
                    case 0:
                        effect = new NamedChoice("effectLst", new EffectList(reader));
                        break;
                    case 1:
                        effect = new NamedChoice("effectDag", new EffectContainer(reader));
                        break;
                    case 2:
                        scene3d = new Scene3D2(reader);
                        break;
                    case 3:
                        sp3d = new Shape3DData(reader);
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
    
    public EffectStyleItem(XmlReader reader) {
        readFrom(reader);
    }
    
    public EffectStyleItem() {
        resetState();
    }
    
    @Override
    protected void initAttributes() {
    }
    
    @Override
    protected void initDelegates() {
        // Unlike the effect list's setters, the setters here also implement set and forward to the
        // private setters.
        effectAdder = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.AddEffectPropertiesInternal(System.String)";
            }
            
            @Override
            public NamedChoice createPosition(String param) {
                return addEffectProperties(param);
            }
        };
        scene3dAdder = new Scene3D2.Scene3DFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.AddScene3dInternal()";
            }
            
            @Override
            public Scene3D2 create() {
                return addScene3d();
            }
        };
        scene3dSetter = new Scene3D2.Scene3DSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
            }
            
            @Override
            public void set(Scene3D2 value) {
                setScene3d(value);
            }
        };
        sp3dAdder = new Shape3DData.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.AddSp3dInternal()";
            }
            
            @Override
            public Shape3DData create() {
                return addSp3d();
            }
        };
        sp3dSetter = new Shape3DData.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.SetSp3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData)";
            }
            
            @Override
            public void set(Shape3DData value) {
                setSp3d(value);
            }
        };
    }
    
    @Override
    protected void initElements() {
    }
    
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        // The effect choice is always written before the 3D children, whatever order they were
        // read in.
        writer.writeStartElement(prefix, localName, null);
        if (effect != null) {
            switch (effectNames.indexOf(effect.getName())) {
                case 0:
                    ((EffectList) effect.getValue()).writeXml("a", writer, effect.getName());
                    break;
                case 1:
                    ((EffectContainer) effect.getValue()).writeXml("a", writer, effect.getName());
                    break;
            }
        }
        // The 3D children use the fixed prefix "a", as the effect choice does.
        if (scene3d != null)
            scene3d.writeXml("a", writer, "scene3d");
        if (sp3d != null)
            sp3d.writeXml("a", writer, "sp3d");
        writer.writeEndElement();
    }
    
    public final NamedChoice getEffect() {
        return effect;
    }
    
    public final Scene3D2 getScene3d() {
        return scene3d;
    }
    
    public final Shape3DData getSp3d() {
        return sp3d;
    }
    
    /// <summary>
    /// Delegate that creates an EffectStyleItem.
    /// </summary>
    public abstract static class Creator extends Delegate {
        /**
         * Returns a newly created item.
         */
        public abstract EffectStyleItem create();
    }
    
    public abstract static class Holder extends Delegate {
    }
}
