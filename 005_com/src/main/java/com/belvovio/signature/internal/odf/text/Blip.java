/*
 * Models an image reference element with two id attributes, a state attribute, an ordered list of
 * image effects and an optional extension list. readXml fills these from the reader. Each effect
 * child becomes a NamedChoice that pairs the tag name with a typed value object. writeXml then
 * looks up each tag name in the same name table to cast the value back and write it, so effects
 * come out in the order they were read or added. Callers outside the class build content through
 * delegate objects made in createDelegates, which add an effect by tag name, create the extension
 * list or set the extension list.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.base.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.base.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.base.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.base.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.base.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.base.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.base.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.base.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class Blip extends ShapeElementBase {
    private String embedId;
    private String linkId;
    /**
     * Holds an index from ActionType, not the attribute text; writeXml turns it back into a name.
     */
    private int state;
    /**
     * Ordered effect entries; each entry's name decides which concrete type its value is cast to
     * when written.
     */
    private GenericList<NamedChoice> effects;
    private OfficeArtExtensionList extLst;
    /**
     * Delegates that let outside code call the private addEffect, addExtLst and setExtLst methods
     * on this instance.
     */
    private NamedChoice.CreatorDelegate effectAdderFactory;
    private ExtensionListBase.Creator extLstAdderFactory;
    private ExtensionListBase.Setter extLstSetter;
    /**
     * Index of the "none" state; a state equal to this is not written out.
     */
    public static final int DEFAULT_STATE;
    /**
     * Indexes 0 to 16 are effect child tags, 17 is the extension list child, and 18 to 20 are the
     * attribute names. readXml, readAttributes, writeXml and addEffect all rely on these
     * positions.
     */
    private static final NameTable ELEMENT_NAMES;

    @Override
    protected void readXml(XmlReader reader) {
        String startElementName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no effect or extension children to read, so the method stops once
        // attributes are read.
        if (reader.isEmptyElement()) return;
        boolean skipRead = false;
        // node type 1 is an element start, 15 an element end
        while ((skipRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startElementName))) {
            skipRead = false;
            if (reader.getNodeType() == 1) {
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0: {
                        // Every known effect tag is parsed into its own type and appended, so
                        // repeated or mixed effects keep their document order; for example blur
                        // then lum gives two entries in that order.
                        ImageThresholdData pdVal = new ImageThresholdData(reader);
                        effects.addItem(new NamedChoice("alphaBiLevel", pdVal));
                        continue;
                    }
                    case 1: {
                        EmptyEffectElement pdVal = new EmptyEffectElement(reader);
                        effects.addItem(new NamedChoice("alphaCeiling", pdVal));
                        continue;
                    }
                    case 2: {
                        EmptyElement2 pdVal = new EmptyElement2(reader);
                        effects.addItem(new NamedChoice("alphaFloor", pdVal));
                        continue;
                    }
                    case 3: {
                        ColorChoiceElement2 pdVal = new ColorChoiceElement2(reader);
                        effects.addItem(new NamedChoice("alphaInv", pdVal));
                        continue;
                    }
                    case 4: {
                        EffectContainerElement pdVal = new EffectContainerElement(reader);
                        effects.addItem(new NamedChoice("alphaMod", pdVal));
                        continue;
                    }
                    case 5: {
                        PercentEffectElement pdVal = new PercentEffectElement(reader);
                        effects.addItem(new NamedChoice("alphaModFix", pdVal));
                        continue;
                    }
                    case 6: {
                        AlphaReplaceEffect pdVal = new AlphaReplaceEffect(reader);
                        effects.addItem(new NamedChoice("alphaRepl", pdVal));
                        continue;
                    }
                    case 7: {
                        ThresholdEffect pdVal = new ThresholdEffect(reader);
                        effects.addItem(new NamedChoice("biLevel", pdVal));
                        continue;
                    }
                    case 8: {
                        RadiusProperties pdVal = new RadiusProperties(reader);
                        effects.addItem(new NamedChoice("blur", pdVal));
                        continue;
                    }
                    case 9: {
                        ColorChangeElement pdVal = new ColorChangeElement(reader);
                        effects.addItem(new NamedChoice("clrChange", pdVal));
                        continue;
                    }
                    case 10: {
                        ColorChoiceElement3 pdVal = new ColorChoiceElement3(reader);
                        effects.addItem(new NamedChoice("clrRepl", pdVal));
                        continue;
                    }
                    case 11: {
                        DuotoneEffect pdVal = new DuotoneEffect(reader);
                        effects.addItem(new NamedChoice("duotone", pdVal));
                        continue;
                    }
                    case 12: {
                        FillOverlayEffect pdVal = new FillOverlayEffect(reader);
                        effects.addItem(new NamedChoice("fillOverlay", pdVal));
                        continue;
                    }
                    case 13: {
                        GrayscaleEffect pdVal = new GrayscaleEffect(reader);
                        effects.addItem(new NamedChoice("grayscl", pdVal));
                        continue;
                    }
                    case 14: {
                        HslEffect pdVal = new HslEffect(reader);
                        effects.addItem(new NamedChoice("hsl", pdVal));
                        continue;
                    }
                    case 15: {
                        BrightnessContrastEffect pdVal = new BrightnessContrastEffect(reader);
                        effects.addItem(new NamedChoice("lum", pdVal));
                        continue;
                    }
                    case 16: {
                        TintEffect pdVal = new TintEffect(reader);
                        effects.addItem(new NamedChoice("tint", pdVal));
                        continue;
                    }
                    case 17: {
                        // A repeated extLst child replaces the earlier one instead of raising the
                        // error that addExtLst raises.
                        this.extLst = new OfficeArtExtensionList(reader);
                        continue;
                    }
                    default: {
                        reader.skip();
                        // skip() already leaves the reader on the node after the unknown subtree,
                        // so skipRead keeps the next test from calling read() and losing that
                        // node.
                        skipRead = true;
                        continue;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean parsed = true;
            // getName gives the attribute name as written, prefix included, so a document using
            // the r prefix matches "r:embed" or "r:link" here.
            switch (ELEMENT_NAMES.indexOf(reader.getName())) {
                case 18: {
                    this.embedId = reader.getValue();
                    break;
                }
                case 19: {
                    this.linkId = reader.getValue();
                    break;
                }
                case 20: {
                    // Stores the ActionType index of the text; for example "none" gives
                    // DEFAULT_STATE.
                    this.state = ActionType.toIndex(reader.getValue());
                    break;
                }
                default: {
                    parsed = false;
                    break;
                }
            }
            if (!parsed) {
                // Second try for attributes whose written name did not match, using the name from
                // resolveQualifiedName.
                switch (ELEMENT_NAMES.indexOf(resolveQualifiedName(reader))) {
                    case 18: {
                        this.embedId = reader.getValue();
                        break;
                    }
                    case 19: {
                        this.linkId = reader.getValue();
                        break;
                    }
                    case 20: {
                        this.state = ActionType.toIndex(reader.getValue());
                        break;
                    }
                    default: {
                    }
                }
            }
        }
        // Returns the reader to the element node so readXml's isEmptyElement and read() calls work
        // from the element, not from an attribute.
        reader.moveToElement();
    }

    public Blip(XmlReader reader) {
        readFrom(reader);
    }

    public Blip() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // Empty strings mean the reference is absent; writeXml leaves out r:embed and r:link while
        // they stay empty.
        this.embedId = "";
        this.linkId = "";
        this.state = DEFAULT_STATE;
        // effects starts as an empty list, so addEffect and readXml can append without a null
        // check.
        this.effects = new GenericList<NamedChoice>();
    }

    @Override
    protected void createDelegates() {
        // The value returned by getDelegateId is a fixed identifier string for each delegate;
        // createPosition forwards to addEffect, so it throws for the same names that addEffect
        // rejects.
        effectAdderFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipElementData.AddEffectInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String tagName) {
                return addEffect(tagName);
            }
        };
        // create forwards to addExtLst and so fails if an extension list is already present.
        extLstAdderFactory = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return addExtLst();
            }
        };
        // apply replaces the extension list with no duplicate check; the value must be an
        // OfficeArtExtensionList or the cast in setExtLst throws ClassCastException.
        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase value) {
                setExtLst(value);
            }
        };
    }

    @Override
    protected void createChildElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Only non-empty ids are written; a reference set back to "" disappears from the output.
        if (!"".equals(this.embedId)) {
            writer.writeAttributeString("r:embed", this.embedId);
        }
        if (!"".equals(this.linkId)) {
            writer.writeAttributeString("r:link", this.linkId);
        }
        // The state attribute is written only when it differs from the "none" index.
        if (this.state != DEFAULT_STATE) {
            writer.writeAttributeString("cstate", ActionType.toName(this.state));
        }
        // The effects are written in list order, each under its stored name in the "a" prefix.
        Iterator<NamedChoice> namedChoiceEnumerator = effects.iterator();
        try {
            while (namedChoiceEnumerator.hasNext()) {
                NamedChoice nc = namedChoiceEnumerator.next();
                // Each name maps to the index it was created with, and the cast must match that
                // index; a value of another type makes the cast throw ClassCastException.
                switch (ELEMENT_NAMES.indexOf(nc.getName())) {
                    case 0: {
                        ((ImageThresholdData) nc.getValue()).writeXml("a", writer, nc.getName());
                        break;
                    }
                    case 1: {
                        ((EmptyEffectElement) nc.getValue()).writeXml("a", writer, nc.getName());
                        break;
                    }
                    case 2: {
                        ((EmptyElement2) nc.getValue()).writeXml("a", writer, nc.getName());
                        break;
                    }
                    case 3: {
                        ((ColorChoiceElement2) nc.getValue()).writeXml("a", writer, nc.getName());
                        break;
                    }
                    case 4: {
                        ((EffectContainerElement) nc.getValue()).writeXml("a", writer, nc.getName());
                        break;
                    }
                    case 5: {
                        ((PercentEffectElement) nc.getValue()).writeXml("a", writer, nc.getName());
                        break;
                    }
                    case 6: {
                        ((AlphaReplaceEffect) nc.getValue()).writeXml("a", writer, nc.getName());
                        break;
                    }
                    case 7: {
                        ((ThresholdEffect) nc.getValue()).writeXml("a", writer, nc.getName());
                        break;
                    }
                    case 8: {
                        ((RadiusProperties) nc.getValue()).writeXml("a", writer, nc.getName());
                        break;
                    }
                    case 9: {
                        ((ColorChangeElement) nc.getValue()).writeXml("a", writer, nc.getName());
                        break;
                    }
                    case 10: {
                        ((ColorChoiceElement3) nc.getValue()).writeXml("a", writer, nc.getName());
                        break;
                    }
                    case 11: {
                        ((DuotoneEffect) nc.getValue()).writeXml("a", writer, nc.getName());
                        break;
                    }
                    case 12: {
                        ((FillOverlayEffect) nc.getValue()).writeXml("a", writer, nc.getName());
                        break;
                    }
                    case 13: {
                        ((GrayscaleEffect) nc.getValue()).writeXml("a", writer, nc.getName());
                        break;
                    }
                    case 14: {
                        ((HslEffect) nc.getValue()).writeXml("a", writer, nc.getName());
                        break;
                    }
                    case 15: {
                        ((BrightnessContrastEffect) nc.getValue()).writeXml("a", writer, nc.getName());
                        break;
                    }
                    case 16: {
                        ((TintEffect) nc.getValue()).writeXml("a", writer, nc.getName());
                        break;
                    }
                    // A name outside indexes 0 to 16 matches no case, so that entry writes
                    // nothing.
                    default: {
                    }
                }
            }
        } finally {
            // The iterator is disposed when it implements Disposable, even if writing an effect
            // throws.
            if (TypeHelper.isInstanceOf(namedChoiceEnumerator, Disposable.class)) {
                ((Disposable) namedChoiceEnumerator).dispose();
            }
        }
        // The extension list is optional and is written after all effects, only when it is
        // present.
        if (this.extLst != null) {
            extLst.writeXml("a", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public final ExtensionListBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Allows at most one extension list: a second call throws BaseException, and the new empty
     * list is stored and returned for the caller to fill.
     */
    private ExtensionListBase addExtLst() {
        if (this.extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        this.extLst = new OfficeArtExtensionList();
        return this.extLst;
    }

    private void setExtLst(ExtensionListBase value) {
        // Cast to the concrete type; any other ExtensionListBase subtype throws
        // ClassCastException.
        this.extLst = ((OfficeArtExtensionList) value);
    }

    public final NamedChoice.CreatorDelegate getEffectAdderFactory() {
        return effectAdderFactory;
    }

    /**
     * Maps a tag name to a new empty effect of the matching type, appends it and returns the entry
     * so the caller can fill it; for example "blur" gives index 8, a RadiusProperties value and an
     * entry at the end of the list.
     */
    private NamedChoice addEffect(String elementName) {
        NamedChoice elementPosition = null;
        switch (ELEMENT_NAMES.indexOf(elementName)) {
            case 0: {
                elementPosition = new NamedChoice("alphaBiLevel", new ImageThresholdData());
                break;
            }
            case 1: {
                elementPosition = new NamedChoice("alphaCeiling", new EmptyEffectElement());
                break;
            }
            case 2: {
                elementPosition = new NamedChoice("alphaFloor", new EmptyElement2());
                break;
            }
            case 3: {
                elementPosition = new NamedChoice("alphaInv", new ColorChoiceElement2());
                break;
            }
            case 4: {
                elementPosition = new NamedChoice("alphaMod", new EffectContainerElement());
                break;
            }
            case 5: {
                elementPosition = new NamedChoice("alphaModFix", new PercentEffectElement());
                break;
            }
            case 6: {
                elementPosition = new NamedChoice("alphaRepl", new AlphaReplaceEffect());
                break;
            }
            case 7: {
                elementPosition = new NamedChoice("biLevel", new ThresholdEffect());
                break;
            }
            case 8: {
                elementPosition = new NamedChoice("blur", new RadiusProperties());
                break;
            }
            case 9: {
                elementPosition = new NamedChoice("clrChange", new ColorChangeElement());
                break;
            }
            case 10: {
                elementPosition = new NamedChoice("clrRepl", new ColorChoiceElement3());
                break;
            }
            case 11: {
                elementPosition = new NamedChoice("duotone", new DuotoneEffect());
                break;
            }
            case 12: {
                elementPosition = new NamedChoice("fillOverlay", new FillOverlayEffect());
                break;
            }
            case 13: {
                elementPosition = new NamedChoice("grayscl", new GrayscaleEffect());
                break;
            }
            case 14: {
                elementPosition = new NamedChoice("hsl", new HslEffect());
                break;
            }
            case 15: {
                elementPosition = new NamedChoice("lum", new BrightnessContrastEffect());
                break;
            }
            case 16: {
                elementPosition = new NamedChoice("tint", new TintEffect());
                break;
            }
            default: {
                // Unknown names fail here, and so do "extLst" and the attribute names, because
                // their indexes 17 to 20 have no case.
                throw new BaseException(
                        StringUtils.concat("Wrong element: ", elementName));
            }
        }
        // Appending only after the switch means a rejected name leaves the list unchanged.
        effects.addItem(elementPosition);
        return elementPosition;
    }

    public final String getEmbedId() {
        return embedId;
    }

    public final void setEmbedId(String tempVar) {
        this.embedId = tempVar;
    }

    public final String getLinkId() {
        return linkId;
    }

    public final void setLinkId(String tempVar) {
        this.linkId = tempVar;
    }

    /**
     * Returns an array built from the list by toArray, in list order.
     */
    public final NamedChoice[] getEffects() {
        return effects.toArray(new NamedChoice[0]);
    }

    public final ExtensionListBase getExtLst() {
        return extLst;
    }

    static {
        // The none state must be resolved before instances compare against it in writeXml.
        DEFAULT_STATE = ActionType.toIndex("none");
        // The order of this array fixes every case number used in this class; inserting a name
        // shifts all the indexes after it.
        ELEMENT_NAMES = new NameTable(new String[]{"alphaBiLevel", "alphaCeiling", "alphaFloor", "alphaInv",
                "alphaMod", "alphaModFix", "alphaRepl", "biLevel", "blur", "clrChange", "clrRepl", "duotone",
                "fillOverlay", "grayscl", "hsl", "lum", "tint", "extLst", "r:embed", "r:link", "cstate"});
    }

    /**
     * Delegate type whose createBlip supplies a Blip to its caller.
     */
    public abstract static class BlipFactory extends Delegate {

        public abstract Blip createBlip();
    }

    /**
     * Delegate type with no members of its own beyond Delegate.
     */
    public abstract static class BlipSetter extends Delegate {
    }
}
