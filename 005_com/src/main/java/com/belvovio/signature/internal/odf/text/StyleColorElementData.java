/*
 * Reads and writes an XML color element that has an optional "val" attribute and an ordered list
 * of color-transform children. readXml reads the attributes first, then walks child nodes up to
 * the element's own end tag. Each child whose local name is found in transformNames becomes a
 * typed object wrapped in a NamedChoice under that name, and other children are skipped. writeXml
 * emits the attribute and replays the list in stored order, picking each cast from the same table
 * index. readXml, writeXml and addTransform must therefore keep the same index-to-type pairing;
 * addTransform is reached through transformFactory.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.slides.pptx.util.NameTable;
import com.belvovio.signature.internal.core.engine.slides.pptx.util.TypeHelper;
import com.belvovio.signature.internal.core.engine.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.engine.slides.dotnet.System.Delegate;
import com.belvovio.signature.internal.core.engine.slides.dotnet.System.Disposable;
import com.belvovio.signature.internal.core.engine.slides.dotnet.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.dotnet.System.Xml.XmlWriter;
import java.util.Iterator;

public class StyleColorElementData extends ShapeElementBase {
    /**
     * Raw text of the "val" attribute, which is entry 28 and the last entry of transformNames. It
     * stays null when the attribute is absent, and writeXml then leaves the attribute out.
     */
    private String value;
    /**
     * Transforms in document order, or in call order when added through addTransform. Duplicate
     * names are kept as separate entries. readXml and writeXml use this list without a null check,
     * so it must have been created by initFields.
     */
    private GenericList<NamedChoice> transforms;
    /**
     * Wraps addTransform so that outside code can append a transform by element name; it is built
     * in initDelegates.
     */
    private NamedChoice.CreatorDelegate transformFactory;

    public abstract static class ColorTransformsDelegateB extends Delegate {
    }

    public abstract static class ColorTransformsDelegateA extends Delegate {
    }

    /**
     * Entries 0 to 27 are the transform element names and entry 28 is the "val" attribute, so
     * every switch in this class keys on these positions. For example, "hueOff" gives 9, which
     * maps to HueTransform in all three switches. A name that matches no listed case is skipped by
     * readXml, is not written by writeXml, and makes addTransform throw.
     */
    private static final NameTable transformNames = new NameTable("tint", "shade", "comp", "inv", "gray", "alpha", "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff", "lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod", "gamma", "invGamma", "val");

    @Override
    protected void readXml(XmlReader baseReader) {
        // The qualified name is captured here so the loop can recognize this element's own end
        // tag.
        String parentName = baseReader.getName();
        // Attributes are read first; readAttributes finishes with moveToElement, so the
        // isEmptyElement check below applies to the element itself.
        readAttributes(baseReader);
        // A self-closing element has no children and no end tag, so continuing would start reading
        // the following sibling nodes.
        if (baseReader.isEmptyElement()) {
            return;
        }
        // This flag is set after skip(), which already leaves the reader on the next node. The
        // next pass then must not call read(), or that node would be lost unexamined.
        boolean isChildAvailable = false;
        do {
            // read() is skipped only when a skipped child left a node ready and the reader is not
            // done; otherwise the loop advances, and it stops when there is nothing more to read.
            if (!(isChildAvailable && !baseReader.isDone())) {
                if (!baseReader.read()) {
                    break;
                }
            }
            // node type 15: end element
            if (baseReader.getNodeType() == 15 && StringUtils.equalsNullSafe(baseReader.getName(), parentName)) {
                break;
            }
            // The flag is cleared so that only the default branch can ask the next pass to reuse
            // the current node.
            isChildAvailable = false;
            // node type 1: element
            if (baseReader.getNodeType() == 1) {
                // Matching uses the local name, so the namespace prefix on a child does not affect
                // which transform it becomes. For example, an element with local name "satMod"
                // gives index 13, which becomes a ScalarValueB stored under the name "satMod".
                switch (transformNames.indexOf(baseReader.getLocalName())) {
                    // Many names share ScalarValueB, so the name stored in NamedChoice is the only
                    // way writeXml can tell "tint", "alpha", "lumMod" and the others apart.
                    case 0: {
                        ScalarValueB elem = new ScalarValueB(baseReader);
                        transforms.addItem(new NamedChoice("tint", elem));
                        break;
                    }
                    case 1: {
                        ScalarValueB elem = new ScalarValueB(baseReader);
                        transforms.addItem(new NamedChoice("shade", elem));
                        break;
                    }
                    case 2: {
                        // The "comp" element maps to its own type, OpaqueElement2, instead of the
                        // shared scalar type.
                        OpaqueElement2 elem = new OpaqueElement2(baseReader);
                        transforms.addItem(new NamedChoice("comp", elem));
                        break;
                    }
                    case 3: {
                        EmptyEffectB elem = new EmptyEffectB(baseReader);
                        transforms.addItem(new NamedChoice("inv", elem));
                        break;
                    }
                    case 4: {
                        GrayTransform elem = new GrayTransform(baseReader);
                        transforms.addItem(new NamedChoice("gray", elem));
                        break;
                    }
                    case 5: {
                        ScalarValueB elem = new ScalarValueB(baseReader);
                        transforms.addItem(new NamedChoice("alpha", elem));
                        break;
                    }
                    case 6: {
                        ScalarValueB elem = new ScalarValueB(baseReader);
                        transforms.addItem(new NamedChoice("alphaOff", elem));
                        break;
                    }
                    case 7: {
                        ScalarValueB elem = new ScalarValueB(baseReader);
                        transforms.addItem(new NamedChoice("alphaMod", elem));
                        break;
                    }
                    case 8: {
                        // Both "hue" and "hueOff" use HueTransform, while "hueMod" at index 10
                        // uses ScalarValueB.
                        HueTransform elem = new HueTransform(baseReader);
                        transforms.addItem(new NamedChoice("hue", elem));
                        break;
                    }
                    case 9: {
                        HueTransform elem = new HueTransform(baseReader);
                        transforms.addItem(new NamedChoice("hueOff", elem));
                        break;
                    }
                    case 10: {
                        ScalarValueB elem = new ScalarValueB(baseReader);
                        transforms.addItem(new NamedChoice("hueMod", elem));
                        break;
                    }
                    case 11: {
                        ScalarValueB elem = new ScalarValueB(baseReader);
                        transforms.addItem(new NamedChoice("sat", elem));
                        break;
                    }
                    case 12: {
                        ScalarValueB elem = new ScalarValueB(baseReader);
                        transforms.addItem(new NamedChoice("satOff", elem));
                        break;
                    }
                    case 13: {
                        ScalarValueB elem = new ScalarValueB(baseReader);
                        transforms.addItem(new NamedChoice("satMod", elem));
                        break;
                    }
                    case 14: {
                        ScalarValueB elem = new ScalarValueB(baseReader);
                        transforms.addItem(new NamedChoice("lum", elem));
                        break;
                    }
                    case 15: {
                        ScalarValueB elem = new ScalarValueB(baseReader);
                        transforms.addItem(new NamedChoice("lumOff", elem));
                        break;
                    }
                    case 16: {
                        ScalarValueB elem = new ScalarValueB(baseReader);
                        transforms.addItem(new NamedChoice("lumMod", elem));
                        break;
                    }
                    case 17: {
                        ScalarValueB elem = new ScalarValueB(baseReader);
                        transforms.addItem(new NamedChoice("red", elem));
                        break;
                    }
                    case 18: {
                        ScalarValueB elem = new ScalarValueB(baseReader);
                        transforms.addItem(new NamedChoice("redOff", elem));
                        break;
                    }
                    case 19: {
                        ScalarValueB elem = new ScalarValueB(baseReader);
                        transforms.addItem(new NamedChoice("redMod", elem));
                        break;
                    }
                    case 20: {
                        ScalarValueB elem = new ScalarValueB(baseReader);
                        transforms.addItem(new NamedChoice("green", elem));
                        break;
                    }
                    case 21: {
                        ScalarValueB elem = new ScalarValueB(baseReader);
                        transforms.addItem(new NamedChoice("greenOff", elem));
                        break;
                    }
                    case 22: {
                        ScalarValueB elem = new ScalarValueB(baseReader);
                        transforms.addItem(new NamedChoice("greenMod", elem));
                        break;
                    }
                    case 23: {
                        ScalarValueB elem = new ScalarValueB(baseReader);
                        transforms.addItem(new NamedChoice("blue", elem));
                        break;
                    }
                    case 24: {
                        ScalarValueB elem = new ScalarValueB(baseReader);
                        transforms.addItem(new NamedChoice("blueOff", elem));
                        break;
                    }
                    case 25: {
                        ScalarValueB elem = new ScalarValueB(baseReader);
                        transforms.addItem(new NamedChoice("blueMod", elem));
                        break;
                    }
                    case 26: {
                        // "gamma" and "invGamma" each have their own dedicated type.
                        GammaTransform elem = new GammaTransform(baseReader);
                        transforms.addItem(new NamedChoice("gamma", elem));
                        break;
                    }
                    case 27: {
                        InverseGammaTransform elem = new InverseGammaTransform(baseReader);
                        transforms.addItem(new NamedChoice("invGamma", elem));
                        break;
                    }
                    // This branch catches children not in the table. It also catches an element
                    // named "val", because index 28 has no case here. The whole subtree is
                    // dropped, so such children do not survive a read-then-write round trip.
                    default: {
                        baseReader.skip();
                        isChildAvailable = true;
                        break;
                    }
                }
            }
        } while(true);
    }

    /**
     * Visits every attribute and keeps only "val". It first matches the attribute's local name,
     * then tries resolveQualifiedName. If "val" occurs more than once, the last one read wins.
     */
    private void readAttributes(XmlReader baseReader) {
        boolean isAttributeRead = false;
        while (baseReader.moveToNextAttribute()) {
            // Namespace declarations carry no data for this element and are passed over.
            if ("xmlns".equals(baseReader.getAttributeName())) {
                continue;
            }
            isAttributeRead = true;
            // Only index 28 is accepted. An attribute named like a transform, such as "tint" at
            // index 0, falls to the default branch and is ignored.
            switch (transformNames.indexOf(baseReader.getAttributeLocalName())) {
                case 28:
                    value = baseReader.readValue();
                    break;
                default:
                    isAttributeRead = false;
                    break;
            }
            if (!isAttributeRead) {
                // This is the second lookup, by the resolved qualified name, used when the local
                // name did not give "val".
                switch (transformNames.indexOf(resolveQualifiedName(baseReader))) {
                    case 28:
                        value = baseReader.readValue();
                        break;
                }
            }
        }
        // Returns the reader from the attribute to the element node, so readXml's checks and
        // read() calls start from the element.
        baseReader.moveToElement();
    }

    /**
     * Builds the instance from the reader's current element through the base class's readFrom.
     */
    public StyleColorElementData(XmlReader baseReader) {
        readFrom(baseReader);
    }

    /**
     * Builds an empty instance through the base class's resetState, for use when constructing a
     * color in code.
     */
    public StyleColorElementData() {
        resetState();
    }

    @Override
    protected void initFields() {
        // Only the transform list needs creating; value stays null, which means there is no "val"
        // attribute.
        transforms = new GenericList<NamedChoice>();
    }

    @Override
    protected void initDelegates() {
        // getDelegateId returns a fixed identifier string, and createPosition forwards the name to
        // addTransform. An unknown name therefore raises BaseException to the caller.
        this.transformFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleColorElementData.AddColorTransformInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String elementName) {
                return addTransform(elementName);
            }
        };
    }

    /**
     * No child is required, so an empty instance writes just a start tag and an end tag.
     */
    @Override
    protected void initRequiredElements() {
    }

    /**
     * The caller chooses the prefix and name of the outer element, but children are always written
     * with prefix "a". The start element is written with a null namespace argument.
     */
    @Override
    public void writeXml(String prefix, XmlWriter baseWriter, String name) {
        baseWriter.writeStartElement(prefix, name, null);
        if (value != null) {
            baseWriter.writeAttributeString("val", value);
        }
        // The list is iterated directly, so entries are written in exactly the order they were
        // read or added.
        Iterator iterator = transforms.iterator();
        try {
            while (iterator.hasNext()) {
                NamedChoice item = (NamedChoice) iterator.next();
                // The stored name picks the cast and is also reused as the child's element name.
                // Each value must be of the type paired with its name; readXml and addTransform
                // always create matching pairs.
                switch (transformNames.indexOf(item.getName())) {
                    case 0:
                        ((ScalarValueB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 1:
                        ((ScalarValueB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 2:
                        ((OpaqueElement2) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 3:
                        ((EmptyEffectB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 4:
                        ((GrayTransform) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 5:
                        ((ScalarValueB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 6:
                        ((ScalarValueB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 7:
                        ((ScalarValueB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 8:
                        ((HueTransform) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 9:
                        ((HueTransform) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 10:
                        ((ScalarValueB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 11:
                        ((ScalarValueB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 12:
                        ((ScalarValueB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 13:
                        ((ScalarValueB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 14:
                        ((ScalarValueB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 15:
                        ((ScalarValueB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 16:
                        ((ScalarValueB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 17:
                        ((ScalarValueB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 18:
                        ((ScalarValueB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 19:
                        ((ScalarValueB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 20:
                        ((ScalarValueB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 21:
                        ((ScalarValueB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 22:
                        ((ScalarValueB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 23:
                        ((ScalarValueB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 24:
                        ((ScalarValueB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 25:
                        ((ScalarValueB) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 26:
                        ((GammaTransform) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                    case 27:
                        ((InverseGammaTransform) item.getValue()).writeXml("a", baseWriter, item.getName());
                        break;
                }
            }
        } finally {
            // Runs even if a child's writeXml throws, so an iterator that needs disposal is always
            // released.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Closes the outer element opened at the start.
        baseWriter.writeEndElement();
    }

    /**
     * Creates an empty value of the type paired with the name, appends it, and returns it so the
     * caller can fill it in. For example, "lumMod" gives index 16, so a new ScalarValueB named
     * "lumMod" is appended. "val" and any name not in the table throw BaseException with the text
     * "Wrong element: " followed by the name.
     */
    private NamedChoice addTransform(String name) {
        NamedChoice result;
        switch (transformNames.indexOf(name)) {
            case 0:
                result = new NamedChoice("tint", new ScalarValueB());
                break;
            case 1:
                result = new NamedChoice("shade", new ScalarValueB());
                break;
            case 2:
                result = new NamedChoice("comp", new OpaqueElement2());
                break;
            case 3:
                result = new NamedChoice("inv", new EmptyEffectB());
                break;
            case 4:
                result = new NamedChoice("gray", new GrayTransform());
                break;
            case 5:
                result = new NamedChoice("alpha", new ScalarValueB());
                break;
            case 6:
                result = new NamedChoice("alphaOff", new ScalarValueB());
                break;
            case 7:
                result = new NamedChoice("alphaMod", new ScalarValueB());
                break;
            case 8:
                result = new NamedChoice("hue", new HueTransform());
                break;
            case 9:
                result = new NamedChoice("hueOff", new HueTransform());
                break;
            case 10:
                result = new NamedChoice("hueMod", new ScalarValueB());
                break;
            case 11:
                result = new NamedChoice("sat", new ScalarValueB());
                break;
            case 12:
                result = new NamedChoice("satOff", new ScalarValueB());
                break;
            case 13:
                result = new NamedChoice("satMod", new ScalarValueB());
                break;
            case 14:
                result = new NamedChoice("lum", new ScalarValueB());
                break;
            case 15:
                result = new NamedChoice("lumOff", new ScalarValueB());
                break;
            case 16:
                result = new NamedChoice("lumMod", new ScalarValueB());
                break;
            case 17:
                result = new NamedChoice("red", new ScalarValueB());
                break;
            case 18:
                result = new NamedChoice("redOff", new ScalarValueB());
                break;
            case 19:
                result = new NamedChoice("redMod", new ScalarValueB());
                break;
            case 20:
                result = new NamedChoice("green", new ScalarValueB());
                break;
            case 21:
                result = new NamedChoice("greenOff", new ScalarValueB());
                break;
            case 22:
                result = new NamedChoice("greenMod", new ScalarValueB());
                break;
            case 23:
                result = new NamedChoice("blue", new ScalarValueB());
                break;
            case 24:
                result = new NamedChoice("blueOff", new ScalarValueB());
                break;
            case 25:
                result = new NamedChoice("blueMod", new ScalarValueB());
                break;
            case 26:
                result = new NamedChoice("gamma", new GammaTransform());
                break;
            case 27:
                result = new NamedChoice("invGamma", new InverseGammaTransform());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
        }
        // Appended at the end with no duplicate check, so adding the same name twice yields two
        // entries.
        transforms.addItem(result);
        return result;
    }

    /**
     * Returns the raw attribute text without parsing it, or null when the attribute was absent.
     */
    public final String getValue() {
        return value;
    }
}
