/*
 * Holds a hyperlink element's attributes and at most one sound child and one extension-list child,
 * reading them from an XmlReader and writing them back out. parseAttributes runs first and fills
 * the string and boolean fields; readXml then walks the child elements, building SoundElement2 and
 * ExtListElement from the reader and skipping any other child. One name table, HYPERLINK_KEYS,
 * serves both passes: indices 0 and 1 are child names, 2 to 9 attribute names. writeXml emits each
 * attribute only when it differs from the defaults set in initAttributes, then writes the children
 * with prefix "a". The extension-list delegates let outside code create or replace that child.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.components.office.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.components.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.components.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.components.office.slides.ms.System.Xml.XmlWriter;

public class HyperlinkElement2 extends ElementBase
{
    /**
     * initAttributes gives no default here, so it stays null until read or set, and writeXml then
     * leaves out r:id.
     */
    private String _relationshipId;
    private String _invalidUrl;
    private String _action;
    private String _targetFrame;
    private String _tooltip;
    /**
     * Defaults to true, while the other two flags default to false; writeXml relies on these
     * defaults to decide what to omit.
     */
    private boolean _history;
    private boolean _highlightClick;
    private boolean _endSnd;
    private SoundElement2 _sound;
    private ExtListElement _extList;
    private SoundElement2.SoundItemFactory _sndAdder;
    private SoundElement2.SoundItemBase _sndSetter;
    /**
     * The adder delegate creates the extension list through addExtLst and the setter replaces it
     * through setExtLst; only the setter has a public getter in this class.
     */
    private CameraStateBase.Creator _extLstAdder;
    private CameraStateBase.Setter _extLstSetter;
    
    public abstract static class HyperlinkSetter extends Delegate
    {
    }
    
    public abstract static class HyperlinkCreator extends Delegate
    {
        public abstract HyperlinkElement2 create();
    }
    
    /**
     * The case numbers in readXml and parseAttributes depend on the order of names in the static
     * block, so inserting or reordering a name shifts every case.
     */
    private static final NameTable HYPERLINK_KEYS;
    
    @Override
    protected void readXml(final XmlReader reader) {
        // Saved before attributes are read so the loop can recognise this element's own end tag.
        final String startElementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipElement = false;
        // after skip() the reader already stands on the next node, so read() is not called then
        while ((skipElement && !reader.isEof()) || reader.read()) {
            skipElement = false;
            // node type 15 is an end element, 1 is an element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startElementName)) {
                break;
            }
            if (reader.getNodeType() != 1) {
                continue;
            }
            // Children are matched by local name, so their prefix is not checked; a repeated snd
            // or extLst simply replaces the earlier one.
            switch (HyperlinkElement2.HYPERLINK_KEYS.indexOf(reader.getLocalName())) {
                case 0: {
                    // The child constructor consumes the child from the reader; the loop then
                    // calls read() to move on.
                    this._sound = new SoundElement2(reader);
                    continue;
                }
                case 1: {
                    this._extList = new ExtListElement(reader);
                    continue;
                }
                default: {
                    reader.skip();
                    skipElement = true;
                    continue;
                }
            }
        }
    }
    
    private void parseAttributes(final XmlReader reader) {
        // Namespace declarations carry the xmlns prefix and are not hyperlink attributes, so they
        // are passed over.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean isValid = true;
            // First tries the attribute name exactly as written, so "r:id" matches only with the
            // literal prefix r; "snd" or "extLst" as attribute names fall to default here and are
            // ignored below.
            switch (HyperlinkElement2.HYPERLINK_KEYS.indexOf(reader.getName())) {
                case 2: {
                    this._relationshipId = reader.getValue();
                    continue;
                }
                case 3: {
                    this._invalidUrl = reader.getValue();
                    continue;
                }
                case 4: {
                    this._action = reader.getValue();
                    continue;
                }
                case 5: {
                    this._targetFrame = reader.getValue();
                    continue;
                }
                case 6: {
                    this._tooltip = reader.getValue();
                    continue;
                }
                case 7: {
                    this._history = XmlConvert.parseBoolean(reader.getValue());
                    continue;
                }
                case 8: {
                    this._highlightClick = XmlConvert.parseBoolean(reader.getValue());
                    continue;
                }
                case 9: {
                    this._endSnd = XmlConvert.parseBoolean(reader.getValue());
                    continue;
                }
                default: {
                    isValid = false;
                }
            }
            if (isValid) {
                continue;
            }
            // When the written name is not known, the name given by the inherited
            // resolveQualifiedName is tried; an attribute matching neither pass is dropped.
            switch (HyperlinkElement2.HYPERLINK_KEYS.indexOf(this.resolveQualifiedName(reader))) {
                case 2: {
                    this._relationshipId = reader.getValue();
                    continue;
                }
                case 3: {
                    this._invalidUrl = reader.getValue();
                    continue;
                }
                case 4: {
                    this._action = reader.getValue();
                    continue;
                }
                case 5: {
                    this._targetFrame = reader.getValue();
                    continue;
                }
                case 6: {
                    this._tooltip = reader.getValue();
                    continue;
                }
                case 7: {
                    this._history = XmlConvert.parseBoolean(reader.getValue());
                    continue;
                }
                case 8: {
                    this._highlightClick = XmlConvert.parseBoolean(reader.getValue());
                    continue;
                }
                case 9: {
                    this._endSnd = XmlConvert.parseBoolean(reader.getValue());
                    continue;
                }
            }
        }
        // Returns the reader from its last attribute to the element, so that isEmptyElement and
        // read() in readXml act on the element itself.
        reader.moveToElement();
    }
    
    public HyperlinkElement2(final XmlReader reader) {
        this.readFrom(reader);
    }
    
    public HyperlinkElement2() {
        this.resetState();
    }
    
    @Override
    protected void initAttributes() {
        // An empty string means the attribute is absent: writeXml writes a string attribute only
        // when it is not "".
        this._invalidUrl = "";
        this._action = "";
        this._targetFrame = "";
        this._tooltip = "";
        // A missing history attribute therefore reads as true, matching what writeXml omits.
        this._history = true;
        this._highlightClick = false;
        this._endSnd = false;
    }
    
    @Override
    protected void initDelegates() {
        this._sndAdder = new SoundElement2.SoundItemFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData.AddSndInternal()";
            }
        };
        this._sndSetter = new SoundElement2.SoundItemBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData.SetSndInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EmbeddedWAVAudioFileElementData)";
            }
        };
        // create() goes through addExtLst, so it throws if an extension list already exists.
        this._extLstAdder = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData.AddExtLstInternal()";
            }
            
            @Override
            public CameraStateBase create() {
                return HyperlinkElement2.this.addExtLst();
            }
        };
        // apply() replaces the list without checking; the cast in setExtLst throws
        // ClassCastException for any CameraStateBase that is not an ExtListElement.
        this._extLstSetter = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HyperlinkElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
            
            @Override
            public void apply(final CameraStateBase extLst) {
                HyperlinkElement2.this.setExtLst(extLst);
            }
        };
    }
    
    @Override
    protected void initElements() {
    }
    
    @Override
    public void writeXml(final String ns, final XmlWriter writer, final String localName) {
        // Attributes must all be written before the child elements, so the string and flag
        // attributes come first.
        writer.writeStartElement(ns, localName, null);
        if (this._relationshipId != null) {
            // Written with the literal prefix r, which must be bound by an enclosing element for
            // the output to resolve.
            writer.writeAttributeString("r:id", this._relationshipId);
        }
        if (!"".equals(this._invalidUrl)) {
            writer.writeAttributeString("invalidUrl", this._invalidUrl);
        }
        if (!"".equals(this._action)) {
            writer.writeAttributeString("action", this._action);
        }
        if (!"".equals(this._targetFrame)) {
            writer.writeAttributeString("tgtFrame", this._targetFrame);
        }
        if (!"".equals(this._tooltip)) {
            writer.writeAttributeString("tooltip", this._tooltip);
        }
        // history is written only when it differs from its default of true, so in this branch the
        // ternary yields "0".
        if (!this._history) {
            writer.writeAttributeString("history", this._history ? "1" : "0");
        }
        // Only a true value is written, so these two flags always come out as "1" when present.
        if (this._highlightClick) {
            writer.writeAttributeString("highlightClick", this._highlightClick ? "1" : "0");
        }
        if (this._endSnd) {
            writer.writeAttributeString("endSnd", this._endSnd ? "1" : "0");
        }
        // snd is written before extLst; both use prefix "a" and fixed local names, whatever names
        // they were read under.
        if (this._sound != null) {
            this._sound.writeXml("a", writer, "snd");
        }
        if (this._extList != null) {
            this._extList.writeXml("a", writer, "extLst");
        }
        writer.writeEndElement();
    }
    
    public final CameraStateBase.Setter getExtLstSetter() {
        return this._extLstSetter;
    }
    
    /**
     * Allows a single extension list: the first call creates and returns it, and a second call
     * throws BaseException instead of replacing it.
     */
    private CameraStateBase addExtLst() {
        if (this._extList != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        this._extList = new ExtListElement();
        return this._extList;
    }
    
    /**
     * Replaces any existing list without the one-only check that addExtLst applies, and accepts
     * null.
     */
    private void setExtLst(final CameraStateBase item) {
        this._extList = (ExtListElement)item;
    }
    
    public final String getRelationshipId() {
        return this._relationshipId;
    }
    
    public final void setRelationshipId(final String value) {
        this._relationshipId = value;
    }
    
    public final String getInvalidUrl() {
        return this._invalidUrl;
    }
    
    public final void setInvalidUrl(final String value) {
        this._invalidUrl = value;
    }
    
    public final String getAction() {
        return this._action;
    }
    
    public final void setAction(final String value) {
        this._action = value;
    }
    
    public final String getTargetFrame() {
        return this._targetFrame;
    }
    
    public final void setTargetFrame(final String value) {
        this._targetFrame = value;
    }
    
    public final String getTooltip() {
        return this._tooltip;
    }
    
    public final void setTooltip(final String value) {
        this._tooltip = value;
    }
    
    public final boolean getHistory() {
        return this._history;
    }
    
    public final void setHistory(final boolean value) {
        this._history = value;
    }
    
    public final boolean getHighlightClick() {
        return this._highlightClick;
    }
    
    public final void setHighlightClick(final boolean value) {
        this._highlightClick = value;
    }
    
    public final boolean getEndSnd() {
        return this._endSnd;
    }
    
    public final void setEndSnd(final boolean value) {
        this._endSnd = value;
    }
    
    public final SoundElement2 getSound() {
        return this._sound;
    }
    
    /**
     * Returns the same object held by this element, so changes to it show up in writeXml.
     */
    public final CameraStateBase getExtLst() {
        return this._extList;
    }
    
    static {
        // Indices 0 and 1 are child element names and 2 to 9 attribute names; the switch cases
        // depend on this order.
        HYPERLINK_KEYS = new NameTable("snd", "extLst", "r:id", "invalidUrl", "action", "tgtFrame", "tooltip", "history", "highlightClick", "endSnd");
    }
}
