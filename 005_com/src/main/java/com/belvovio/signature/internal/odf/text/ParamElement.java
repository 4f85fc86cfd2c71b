/*
 * Reads and writes an animation command element: a set of presentation, animation and SMIL
 * attributes plus an ordered list of param child elements. readXml records the element's local
 * name and passes attributes to readAttributes. It then turns each param child into an
 * AnimationParameter appended to params and skips any other child. initDefaults sets the int-coded
 * defaults and creates the params list that both readXml and writeXml depend on. writeXml emits
 * the attributes that are set, then every param in list order, and closes the element.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.ported.lib.core.impl.util.NameTable;
import com.belvovio.signature.internal.ported.lib.core.impl.util.TypeHelper;
import com.belvovio.signature.internal.ported.lib.core.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.lib.core.ms.System.Disposable;
import com.belvovio.signature.internal.ported.lib.core.ms.System.StringUtils;
import com.belvovio.signature.internal.ported.lib.core.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.ported.lib.core.ms.System.Xml.XmlWriter;

public class ParamElement extends ElementBase {
    private int nodeType;
    private String presetId;
    private String presetSubType;
    private int presetClass;
    private String masterElement;
    private String groupId;
    private String animId;
    private String command;
    private String begin;
    private String end;
    private String targetElement;
    private String subItem;
    /**
     * Child param entries in document order; readXml appends to this list and writeXml writes its
     * entries as anim:param.
     */
    private GenericList<AnimationParameter> params;
    /**
     * Delegate objects built in initDelegates; each one only reports a fixed identifier string.
     */
    private AnimationParameter.ParameterEntryBase addParamDelegate;
    private AnimationParameter.ParameterBase appendParamDelegate;

    public static final int DEFAULT_NODE_TYPE = NodeType2.parse("default");
    public static final int DEFAULT_PRESET_CLASS = PresetClass2.parse("custom");

    /**
     * Index 0 is the child element name param, and indices 1 to 12 are attribute names matching
     * the cases in readAttributes. An attribute literally named param finds index 0, has no case
     * in either switch, and is ignored.
     */
    private static final NameTable NAMES = new NameTable("param", "presentation:node-type", "presentation:preset-id", "presentation:preset-sub-type", "presentation:preset-class", "presentation:master-element", "presentation:group-id", "anim:id", "anim:command", "smil:begin", "smil:end", "smil:targetElement", "anim:sub-item");

    @Override
    protected void readXml(XmlReader reader) {
        // Recorded before readAttributes moves the reader onto attribute nodes; only an end tag
        // with this name ends the loop below.
        String opening = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no end tag and no params, so reading on would consume the
        // following sibling.
        if (reader.isEmptyElement())
            return;
        boolean skipping = false;
        // after a skip the reader already stands on the next node, so it is not read again
        while ((skipping && !reader.isEof()) || reader.read()) {
            // node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), opening))
                return;
            skipping = false;
            if (reader.getNodeType() == 1) {
                // Only param children are kept; any other child start element is skipped with its
                // subtree.
                switch(NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // AnimationParameter reads the child from the reader itself; skipping
                        // stays false, so the loop's next read() moves on from where it leaves the
                        // reader.
                        AnimationParameter dr = new AnimationParameter(reader);
                        params.addItem(dr);
                        break;
                    default:
                        reader.skip();
                        skipping = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no data for this element and are never stored.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean readResult = true;
            // The first lookup uses the name as written, prefix included, so anim:command matches
            // index 8 directly; a name that misses goes to the retry below.
            switch(NAMES.indexOf(reader.getName())) {
                case 1:
                    nodeType = NodeType2.parse(reader.getValue());
                    break;
                case 2:
                    presetId = reader.getValue();
                    break;
                case 3:
                    presetSubType = reader.getValue();
                    break;
                case 4:
                    presetClass = PresetClass2.parse(reader.getValue());
                    break;
                case 5:
                    masterElement = reader.getValue();
                    break;
                case 6:
                    groupId = reader.getValue();
                    break;
                case 7:
                    animId = reader.getValue();
                    break;
                case 8:
                    command = reader.getValue();
                    break;
                case 9:
                    begin = reader.getValue();
                    break;
                case 10:
                    end = reader.getValue();
                    break;
                case 11:
                    targetElement = reader.getValue();
                    break;
                case 12:
                    subItem = reader.getValue();
                    break;
                default:
                    // Index 0 and unknown names land here and trigger the namespace-resolved
                    // retry.
                    readResult = false;
            }
            // Each hit only assigns, so a repeated attribute overwrites the value read earlier.
            if (readResult)
                continue;
            // retry with the name resolved against its namespace
            switch(NAMES.indexOf(resolveQualifiedName(reader))) {
                case 1:
                    nodeType = NodeType2.parse(reader.getValue());
                    break;
                case 2:
                    presetId = reader.getValue();
                    break;
                case 3:
                    presetSubType = reader.getValue();
                    break;
                case 4:
                    presetClass = PresetClass2.parse(reader.getValue());
                    break;
                case 5:
                    masterElement = reader.getValue();
                    break;
                case 6:
                    groupId = reader.getValue();
                    break;
                case 7:
                    animId = reader.getValue();
                    break;
                case 8:
                    command = reader.getValue();
                    break;
                case 9:
                    begin = reader.getValue();
                    break;
                case 10:
                    end = reader.getValue();
                    break;
                case 11:
                    targetElement = reader.getValue();
                    break;
                case 12:
                    subItem = reader.getValue();
                    break;
            }
        }
        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check and the child loop in readXml start from the element itself.
        reader.moveToElement();
    }

    public ParamElement(XmlReader reader) {
        // Fills the instance from the reader's current element through the base class's readFrom.
        readFrom(reader);
    }

    public ParamElement() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        nodeType = DEFAULT_NODE_TYPE;
        presetClass = DEFAULT_PRESET_CLASS;
        // A new empty list on each call, so earlier params are not carried over into the reset
        // state.
        params = new GenericList<AnimationParameter>();
    }

    @Override
    protected void initDelegates() {
        // Anonymous implementations whose only member returns a fixed identifier string.
        addParamDelegate = new AnimationParameter.ParameterEntryBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfanim_CT_CommandElementData.AddParamInternal()";
            }
        };
        appendParamDelegate = new AnimationParameter.ParameterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfanim_CT_CommandElementData.AppendParamInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfanim_CT_ParamElementData)";
            }
        };
    }

    @Override
    protected void postInit() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String name2) {
        // Attributes follow the table order and are written only when set or when they differ from
        // the default constants.
        writer.writeStartElement(prefix, name2, null);
        if (nodeType != DEFAULT_NODE_TYPE)
            writer.writeAttributeString("presentation:node-type", NodeType2.format(nodeType));
        if (presetId != null)
            writer.writeAttributeString("presentation:preset-id", presetId);
        if (presetSubType != null)
            writer.writeAttributeString("presentation:preset-sub-type", presetSubType);
        if (presetClass != DEFAULT_PRESET_CLASS)
            writer.writeAttributeString("presentation:preset-class", PresetClass2.format(presetClass));
        if (masterElement != null)
            writer.writeAttributeString("presentation:master-element", masterElement);
        if (groupId != null)
            writer.writeAttributeString("presentation:group-id", groupId);
        if (animId != null)
            writer.writeAttributeString("anim:id", animId);
        // This attribute has no presence check, unlike the ones around it, so it is written on
        // every call with whatever command holds.
        writer.writeAttributeString("anim:command", command);
        if (begin != null)
            writer.writeAttributeString("smil:begin", begin);
        if (end != null)
            writer.writeAttributeString("smil:end", end);
        if (targetElement != null)
            writer.writeAttributeString("smil:targetElement", targetElement);
        if (subItem != null)
            writer.writeAttributeString("anim:sub-item", subItem);
        // Child params are written after all attributes, as anim:param, in list order.
        Iterator<AnimationParameter> iterator = params.iterator();
        try {
            while (iterator.hasNext())
                iterator.next().writeXml("anim", writer, "param");
        } finally {
            // Runs in finally, so an iterator that implements Disposable is released even if
            // writing a child throws; other iterators fail the check and are left alone.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }
        // Closes the element after its children, giving the nesting the reader expects: the
        // attributes, then the param list, then the end tag.
        writer.writeEndElement();
    }
}
