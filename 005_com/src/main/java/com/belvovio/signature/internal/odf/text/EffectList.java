/*
 * Holds the children of an effect-list element and writes them back out, with one optional slot
 * for each of eight effect kinds. Data arrives in one of two ways. readXml walks the child
 * elements of the reader's current element and builds each effect from the reader. Alternatively,
 * the adder delegates created in initDelegates let callers create empty effects through the
 * private add methods, which refuse a second instance of a kind. writeXml emits the filled slots
 * in a fixed order inside an element whose prefix and name the caller supplies.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

/// <summary>
/// Element data of CT_EffectList.
/// <para>Holds at most one child element of each effect kind.</para>
/// </summary>
public class EffectList extends ShapeElementBase {
    /**
     * Returns the delegate whose create call runs addBlur, so a caller gets the one-instance
     * check. The field is null until initDelegates has run.
     */
    public final RadiusProperties.RadiusFactory getBlurAdder() {
        return blurAdder;
    }
    
    /**
     * Creates an empty blur effect, stores it and returns that same instance, so what the caller
     * fills in is what writeXml later emits. Throws if the slot is already set, whether by an
     * earlier add or by readXml.
     */
    private RadiusProperties addBlur() {
        if (blur != null)
            throw new BaseException("Only one <blur> element can be added.");
        
        blur = new RadiusProperties();
        return blur;
    }
    
    /**
     * Returns the delegate whose create call runs addFillOverlay.
     */
    public final FillOverlayEffect.FillOverlayAdder getFillOverlayAdder() {
        return fillOverlayAdder;
    }
    
    /**
     * Applies the same one-instance rule as addBlur to the fillOverlay slot.
     */
    private FillOverlayEffect addFillOverlay() {
        if (fillOverlay != null)
            throw new BaseException("Only one <fillOverlay> element can be added.");
        
        fillOverlay = new FillOverlayEffect();
        return fillOverlay;
    }
    
    /**
     * The glow adder's method is createGlowEffect rather than create, but it still routes to
     * addGlow.
     */
    public final GlowEffect.GlowEffectFactory getGlowAdder() {
        return glowAdder;
    }
    
    /**
     * Throws when glow is already set; otherwise it stores and returns a new empty GlowEffect.
     */
    private GlowEffect addGlow() {
        if (glow != null)
            throw new BaseException("Only one <glow> element can be added.");
        
        glow = new GlowEffect();
        return glow;
    }
    
    /**
     * Returns the delegate whose create call runs addInnerShadow.
     */
    public final InnerShadowEffect.InnerShadowCreator getInnerShadowAdder() {
        return innerShadowAdder;
    }
    
    /**
     * Applies the one-instance rule to the innerShadow slot; the error text uses the element name
     * innerShdw, which writeXml also uses.
     */
    private InnerShadowEffect addInnerShadow() {
        if (innerShadow != null)
            throw new BaseException("Only one <innerShdw> element can be added.");
        
        innerShadow = new InnerShadowEffect();
        return innerShadow;
    }
    
    /**
     * The outer-shadow adder's method is createEffect, and it forwards to addOuterShadow.
     */
    public final OuterShadowEffect.OuterShadowFactory getOuterShadowAdder() {
        return outerShadowAdder;
    }
    
    /**
     * Throws when outerShadow is set; otherwise it stores and returns a new OuterShadowEffect.
     */
    private OuterShadowEffect addOuterShadow() {
        if (outerShadow != null)
            throw new BaseException("Only one <outerShdw> element can be added.");
        
        outerShadow = new OuterShadowEffect();
        return outerShadow;
    }
    
    public final OuterShadowEffect2.ShadowEffectFactory getPrstShadowAdder() {
        return prstShadowAdder;
    }
    
    /**
     * The prstShadow slot holds an OuterShadowEffect2, the same type that readXml builds for a
     * prstShdw child.
     */
    private OuterShadowEffect2 addPrstShadow() {
        if (prstShadow != null)
            throw new BaseException("Only one <prstShdw> element can be added.");
        
        prstShadow = new OuterShadowEffect2();
        return prstShadow;
    }
    
    public final OuterShadow.OuterShadowFactory getReflectionAdder() {
        return reflectionAdder;
    }
    
    /**
     * The reflection slot is typed OuterShadow, and this type is used consistently here, in
     * readXml and in writeXml.
     */
    private OuterShadow addReflection() {
        if (reflection != null)
            throw new BaseException("Only one <reflection> element can be added.");
        
        reflection = new OuterShadow();
        return reflection;
    }
    
    public final Rotation.RotationFactory getSoftEdgeAdder() {
        return softEdgeAdder;
    }
    
    /**
     * The softEdge slot is typed Rotation; like the other add methods, this one throws on a second
     * add.
     */
    private Rotation addSoftEdge() {
        if (softEdge != null)
            throw new BaseException("Only one <softEdge> element can be added.");
        
        softEdge = new Rotation();
        return softEdge;
    }
    
    /**
     * Each effect kind has three fields: the stored effect (null when absent), an adder delegate
     * that fills it through its add method, and a setter delegate created in initDelegates.
     */
    private RadiusProperties blur;
    private RadiusProperties.RadiusFactory blurAdder;
    private RadiusProperties.RadiusBase blurSetter;
    private FillOverlayEffect fillOverlay;
    private FillOverlayEffect.FillOverlayAdder fillOverlayAdder;
    private FillOverlayEffect.FillOverlaySetter fillOverlaySetter;
    private GlowEffect glow;
    private GlowEffect.GlowEffectFactory glowAdder;
    private GlowEffect.GlowEffectHandle glowSetter;
    private InnerShadowEffect innerShadow;
    private InnerShadowEffect.InnerShadowCreator innerShadowAdder;
    private InnerShadowEffect.InnerShadowSetter innerShadowSetter;
    private OuterShadowEffect outerShadow;
    private OuterShadowEffect.OuterShadowFactory outerShadowAdder;
    private OuterShadowEffect.OuterShadowBase outerShadowSetter;
    private OuterShadowEffect2 prstShadow;
    private OuterShadowEffect2.ShadowEffectFactory prstShadowAdder;
    private OuterShadowEffect2.ShadowEffectBase prstShadowSetter;
    private OuterShadow reflection;
    private OuterShadow.OuterShadowFactory reflectionAdder;
    private OuterShadow.OuterShadowBase reflectionSetter;
    private Rotation softEdge;
    private Rotation.RotationFactory softEdgeAdder;
    private Rotation.RotationSetter softEdgeSetter;
    /**
     * Maps child element names to the case numbers in readXml, so this order must match cases 0 to
     * 7. For example, "glow" is index 2 and builds a GlowEffect. Any name outside the table falls
     * to the default case.
     */
    private final static NameTable effectNames = new NameTable("blur", "fillOverlay", "glow", "innerShdw", "outerShdw", "prstShdw", "reflection", "softEdge");
    
    @Override
    protected void readXml(XmlReader reader) {
        // Keeps the element's own name so the loop can recognise its closing node.
        String elementName = reader.getLocalName();
        // Attributes are read while the reader still stands on the start element; this element
        // defines none.
        readAttributes(reader);
        // A self-closing element has no children, so every slot stays null.
        if (reader.isEmptyElement())
            return;
        boolean error = false;
        // after a skip the reader already stands on the next node, so it is not read again
        while ((error && !reader.isEof()) || reader.read()) {
            error = false;
            // Stops at a type-15 node carrying this element's name and leaves the reader on that
            // node.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName))
                break;
            // Only type-1 nodes are dispatched. Text, whitespace and any other node types fall
            // through, and the loop reads on.
            if (reader.getNodeType() == 1) {
                // A repeated child replaces the one stored before it without error, unlike the add
                // methods, which throw.
                switch (effectNames.indexOf(reader.getLocalName())) {
                    case 0:
                        blur = new RadiusProperties(reader);
                        break;
                    case 1:
                        fillOverlay = new FillOverlayEffect(reader);
                        break;
                    case 2:
                        glow = new GlowEffect(reader);
                        break;
                    case 3:
                        innerShadow = new InnerShadowEffect(reader);
                        break;
                    case 4:
                        outerShadow = new OuterShadowEffect(reader);
                        break;
                    case 5:
                        prstShadow = new OuterShadowEffect2(reader);
                        break;
                    case 6:
                        reflection = new OuterShadow(reader);
                        break;
                    case 7:
                        softEdge = new Rotation(reader);
                        break;
                    default:
                        // An unknown child is skipped together with all its content, so its inner
                        // elements are never dispatched here.
                        reader.skip();
                        error = true;
                        break;
                }
                continue;
            }

        }

    }
    
    /**
     * This element defines no attributes, so nothing is read.
     */
    private void readAttributes(XmlReader reader) {
    }
    
    /**
     * Builds the list from the element the reader stands on, through the inherited readFrom.
     */
    public EffectList(XmlReader reader) {
        readFrom(reader);
    }
    
    /**
     * Builds an empty list through the inherited resetState; children are then added through the
     * adder delegates.
     */
    public EffectList() {
        resetState();
    }
    
    @Override
    protected void initAttributes() {
    }
    
    /**
     * Each adder's create call is routed to the matching private add method. Every delegate's
     * getDelegateId returns a fixed identifier string. The setter delegates override only
     * getDelegateId.
     */
    @Override
    protected void initDelegates() {
        blurAdder = new RadiusProperties.RadiusFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddBlurInternal()";
            }
            
            @Override
            public RadiusProperties create() {
                return addBlur();
            }
        };
        blurSetter = new RadiusProperties.RadiusBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetBlurInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlurEffectElementData)";
            }
        };
        fillOverlayAdder = new FillOverlayEffect.FillOverlayAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddFillOverlayInternal()";
            }
            
            @Override
            public FillOverlayEffect create() {
                return addFillOverlay();
            }
        };
        fillOverlaySetter = new FillOverlayEffect.FillOverlaySetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetFillOverlayInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillOverlayEffectElementData)";
            }
        };
        glowAdder = new GlowEffect.GlowEffectFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddGlowInternal()";
            }
            
            @Override
            public GlowEffect createGlowEffect() {
                return addGlow();
            }
        };
        glowSetter = new GlowEffect.GlowEffectHandle() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetGlowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GlowEffectElementData)";
            }
        };
        innerShadowAdder = new InnerShadowEffect.InnerShadowCreator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddInnerShdwInternal()";
            }
            
            @Override
            public InnerShadowEffect create() {
                return addInnerShadow();
            }
        };
        innerShadowSetter = new InnerShadowEffect.InnerShadowSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetInnerShdwInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_InnerShadowEffectElementData)";
            }
        };
        outerShadowAdder = new OuterShadowEffect.OuterShadowFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddOuterShdwInternal()";
            }
            
            @Override
            public OuterShadowEffect createEffect() {
                return addOuterShadow();
            }
        };
        outerShadowSetter = new OuterShadowEffect.OuterShadowBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetOuterShdwInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_OuterShadowEffectElementData)";
            }
        };
        prstShadowAdder = new OuterShadowEffect2.ShadowEffectFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddPrstShdwInternal()";
            }
            
            @Override
            public OuterShadowEffect2 create() {
                return addPrstShadow();
            }
        };
        prstShadowSetter = new OuterShadowEffect2.ShadowEffectBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetPrstShdwInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetShadowEffectElementData)";
            }
        };
        reflectionAdder = new OuterShadow.OuterShadowFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddReflectionInternal()";
            }
            
            @Override
            public OuterShadow create() {
                return addReflection();
            }
        };
        reflectionSetter = new OuterShadow.OuterShadowBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetReflectionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ReflectionEffectElementData)";
            }
        };
        softEdgeAdder = new Rotation.RotationFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddSoftEdgeInternal()";
            }
            
            @Override
            public Rotation create() {
                return addSoftEdge();
            }
        };
        softEdgeSetter = new Rotation.RotationSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.SetSoftEdgeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SoftEdgesEffectElementData)";
            }
        };
    }
    
    @Override
    protected void initElements() {
    }
    
    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        // Children are written in a fixed order, whatever order they were read or added in. Each
        // uses the prefix "a" and its element name, and empty slots are left out. A list with no
        // effects still produces a start element and an end element.
        writer.writeStartElement(prefix, localName, null);
        if (blur != null)
            blur.writeXml("a", writer, "blur");
        if (fillOverlay != null)
            fillOverlay.writeXml("a", writer, "fillOverlay");
        if (glow != null)
            glow.writeXml("a", writer, "glow");
        if (innerShadow != null)
            innerShadow.writeXml("a", writer, "innerShdw");
        if (outerShadow != null)
            outerShadow.writeXml("a", writer, "outerShdw");
        if (prstShadow != null)
            prstShadow.writeXml("a", writer, "prstShdw");
        if (reflection != null)
            reflection.writeXml("a", writer, "reflection");
        if (softEdge != null)
            softEdge.writeXml("a", writer, "softEdge");
        writer.writeEndElement();
    }
    
    /**
     * Each getter returns the stored object itself, or null when that kind is absent, so changes
     * made through it appear in writeXml output.
     */
    public final RadiusProperties getBlur() {
        return blur;
    }
    
    public final FillOverlayEffect getFillOverlay() {
        return fillOverlay;
    }
    
    public final GlowEffect getGlow() {
        return glow;
    }
    
    public final InnerShadowEffect getInnerShadow() {
        return innerShadow;
    }
    
    public final OuterShadowEffect getOuterShadow() {
        return outerShadow;
    }
    
    public final OuterShadowEffect2 getPrstShadow() {
        return prstShadow;
    }
    
    public final OuterShadow getReflection() {
        return reflection;
    }
    
    public final Rotation getSoftEdge() {
        return softEdge;
    }
}
