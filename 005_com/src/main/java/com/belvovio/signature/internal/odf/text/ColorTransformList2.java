/*
 * Reads and writes an XML element that carries a "val" attribute, kept as an int code through
 * ThemeColorKind, plus an ordered list of child transform elements, each held in an ElementWrapper
 * with its local name and a parsed child object. Parsing runs from the reader constructor into
 * readXml, which first reads the attributes and then walks the children, mapping each local name
 * through the shared transformNames table to the class that parses it. writeXml walks the same
 * list in order and maps each stored name back through the table to pick the class to cast to, so
 * reading and writing agree. Children can also be added through the factory delegate, which builds
 * an empty child and appends it to the same list.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.engine.office.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.engine.office.impl.util.NameTable;
import com.belvovio.signature.internal.core.engine.office.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.engine.office.ms.System.Disposable;
import com.belvovio.signature.internal.core.engine.office.ms.System.StringExtensions;
import com.belvovio.signature.internal.core.engine.office.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.office.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/**
 * Children with unknown names are dropped while reading, so a read followed by a write keeps only
 * the 28 names handled by the switches, in their original order.
 */
public class ColorTransformList2 extends ElementBase
{
    /**
     * Int code produced by ThemeColorKind.parse from the val attribute; 0 until an attribute or
     * setValueCode changes it, and passed through ThemeColorKind.format on every write.
     */
    private int valueCode;
    /**
     * Children in document order; each wrapper's name is the key writeXml uses to pick a cast, so
     * it must match the type of the wrapped element as paired in the switches.
     */
    private GenericList<ElementWrapper> transforms;
    /**
     * Set in initializeDelegates and handed out by getFactory.
     */
    private ElementWrapper.CreatorDelegate factory;
    /**
     * Shared lookup table: indexes 0 to 27 are child element names, and each index selects the
     * same class in readXml, writeXml and createTransform, while index 28 is used only for the
     * attribute. Reordering entries would shift every case number in all three switches.
     */
    private static final NameTable transformNames = new NameTable("tint", "shade", "comp",
        "inv", "gray", "alpha", "alphaOff", "alphaMod", "hue", "hueOff",
        "hueMod", "sat", "satOff", "satMod", "lum", "lumOff", "lumMod", "red",
        "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff",
        "blueMod", "gamma", "invGamma", "val");

    @Override
    protected void readXml(XmlReader reader)
    {
        // Saved so the loop can tell this element's own end tag from other nodes.
        String name = reader.getLocalName();
        // Attributes must be read while the reader still stands on the start tag; readAttributes
        // returns it to the element afterwards.
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so reading on would consume nodes
        // that belong to the parent.
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean empty;
        empty = false;
        // After a skip the reader already stands on the next node, so no read is needed
        while ((empty && !reader.isEof()) || reader.read())
        {
            // 15 = end element, 1 = element
            if ((reader.getNodeType() == 15) && StringExtensions.equalsNullSafe(reader.getLocalName(), name))
            {
                // Leaving here keeps the reader on this element's end tag.
                break;
            }
            // Reset on each pass so only the pass directly after a skip avoids read(); at end of
            // input the isEof check falls through to read(), which ends the loop when it returns
            // false.
            empty = false;
            // Text, whitespace and other non-element nodes are passed over without action.
            if (reader.getNodeType() == 1)
            {
                // Example: a child named lumMod gives index 16, so a ScalarValue is parsed from it
                // and appended wrapped as lumMod; a child named val gives 28, which has no case
                // here and is skipped.
                switch (transformNames.getIndex(reader.getLocalName()))
                {
                    case 0:
                        // Each child class parses itself from the reader in its constructor;
                        // afterwards the next pass calls read() to move on, since empty is false.
                        ScalarValue aScalarValue = new ScalarValue(reader);
                        transforms.addItem(new ElementWrapper("tint", aScalarValue));
                        break;
                    case 1:
                        ScalarValue bScalarValue = new ScalarValue(reader);
                        transforms.addItem(new ElementWrapper("shade", bScalarValue));
                        break;
                    case 2:
                        EmptyElement3 complementColor = new EmptyElement3(reader);
                        transforms.addItem(new ElementWrapper("comp", complementColor));
                        break;
                    case 3:
                        EmptyEffectB inverseColor = new EmptyEffectB(reader);
                        transforms.addItem(new ElementWrapper("inv", inverseColor));
                        break;
                    case 4:
                        Axis grayscaleColor = new Axis(reader);
                        transforms.addItem(new ElementWrapper("gray", grayscaleColor));
                        break;
                    case 5:
                        ScalarValue cScalarValue = new ScalarValue(reader);
                        transforms.addItem(new ElementWrapper("alpha", cScalarValue));
                        break;
                    case 6:
                        ScalarValue dScalarValue = new ScalarValue(reader);
                        transforms.addItem(new ElementWrapper("alphaOff", dScalarValue));
                        break;
                    case 7:
                        ScalarValue eScalarValue = new ScalarValue(reader);
                        transforms.addItem(new ElementWrapper("alphaMod", eScalarValue));
                        break;
                    case 8:
                        // hue and hueOff are parsed as TextBlock, while most other names in this
                        // switch use ScalarValue.
                        TextBlock hueTransform = new TextBlock(reader);
                        transforms.addItem(new ElementWrapper("hue", hueTransform));
                        break;
                    case 9:
                        TextBlock hueOffsetTransform = new TextBlock(reader);
                        transforms.addItem(new ElementWrapper("hueOff", hueOffsetTransform));
                        break;
                    case 10:
                        ScalarValue fScalarValue = new ScalarValue(reader);
                        transforms.addItem(new ElementWrapper("hueMod", fScalarValue));
                        break;
                    case 11:
                        ScalarValue gScalarValue = new ScalarValue(reader);
                        transforms.addItem(new ElementWrapper("sat", gScalarValue));
                        break;
                    case 12:
                        ScalarValue hScalarValue = new ScalarValue(reader);
                        transforms.addItem(new ElementWrapper("satOff", hScalarValue));
                        break;
                    case 13:
                        ScalarValue iScalarValue = new ScalarValue(reader);
                        transforms.addItem(new ElementWrapper("satMod", iScalarValue));
                        break;
                    case 14:
                        ScalarValue jScalarValue = new ScalarValue(reader);
                        transforms.addItem(new ElementWrapper("lum", jScalarValue));
                        break;
                    case 15:
                        ScalarValue kScalarValue = new ScalarValue(reader);
                        transforms.addItem(new ElementWrapper("lumOff", kScalarValue));
                        break;
                    case 16:
                        ScalarValue lScalarValue = new ScalarValue(reader);
                        transforms.addItem(new ElementWrapper("lumMod", lScalarValue));
                        break;
                    case 17:
                        ScalarValue mScalarValue = new ScalarValue(reader);
                        transforms.addItem(new ElementWrapper("red", mScalarValue));
                        break;
                    case 18:
                        ScalarValue nScalarValue = new ScalarValue(reader);
                        transforms.addItem(new ElementWrapper("redOff", nScalarValue));
                        break;
                    case 19:
                        ScalarValue oScalarValue = new ScalarValue(reader);
                        transforms.addItem(new ElementWrapper("redMod", oScalarValue));
                        break;
                    case 20:
                        ScalarValue pScalarValue = new ScalarValue(reader);
                        transforms.addItem(new ElementWrapper("green", pScalarValue));
                        break;
                    case 21:
                        ScalarValue qScalarValue = new ScalarValue(reader);
                        transforms.addItem(new ElementWrapper("greenOff", qScalarValue));
                        break;
                    case 22:
                        ScalarValue rScalarValue = new ScalarValue(reader);
                        transforms.addItem(new ElementWrapper("greenMod", rScalarValue));
                        break;
                    case 23:
                        ScalarValue sScalarValue = new ScalarValue(reader);
                        transforms.addItem(new ElementWrapper("blue", sScalarValue));
                        break;
                    case 24:
                        ScalarValue tScalarValue = new ScalarValue(reader);
                        transforms.addItem(new ElementWrapper("blueOff", tScalarValue));
                        break;
                    case 25:
                        ScalarValue uScalarValue = new ScalarValue(reader);
                        transforms.addItem(new ElementWrapper("blueMod", uScalarValue));
                        break;
                    case 26:
                        OpaqueElement vOpaqueElement = new OpaqueElement(reader);
                        transforms.addItem(new ElementWrapper("gamma", vOpaqueElement));
                        break;
                    case 27:
                        BuildContext iBuildContext = new BuildContext(reader);
                        transforms.addItem(new ElementWrapper("invGamma", iBuildContext));
                        break;
                    // Any other name, including ones not in the table, is skipped with its whole
                    // subtree and not kept, so it is absent when the element is written again.
                    default:
                        reader.skip();
                        empty = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        // Visits each attribute once; if val were seen twice, the later value would win.
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data of this element.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            // Records whether the raw name matched, so the resolved name is only tried as a
            // fallback.
            boolean processed = false;
            // index 28 is the "val" attribute
            switch (transformNames.getIndex(reader.getName()))
            {
                case 28:
                    processed = true;
                    valueCode = ThemeColorKind.parse(reader.getValue());
                    break;
            }
            if (!processed)
            {
                // Second try uses the name that the inherited resolveName returns for the same
                // attribute; any attribute that matches neither way is ignored.
                switch (transformNames.getIndex(resolveName(reader)))
                {
                    case 28:
                        valueCode = ThemeColorKind.parse(reader.getValue());
                        break;
                }
            }
        }
        // Puts the reader back on the element node so readXml's isEmptyElement and read() act on
        // the element, not on the last attribute.
        reader.moveToElement();
    }

    /**
     * Builds the object from the reader's current element through the inherited readFrom.
     */
    public ColorTransformList2(XmlReader reader)
    {
        super();
        readFrom(reader);
    }

    /**
     * Builds a new element without a reader, through the inherited resetState.
     */
    public ColorTransformList2()
    {
        super();
        resetState();
    }

    /**
     * readXml and createTransform both append to transforms, so this must have run before either;
     * valueCode 0 is what gets written when no val is read or set.
     */
    @Override
    protected void initializeFields()
    {
        valueCode = 0;
        transforms = new GenericList<ElementWrapper>();
    }

    @Override
    protected void initializeDelegates()
    {
        // A new delegate bound to this instance, since its createPosition calls this object's
        // createTransform.
        factory = new a_CT_SchemeColorElementData();
    }

    @Override
    protected void completeInitialization()
    {
    }

    @Override
    public void writeXml(String ns, XmlWriter writer, String name)
    {
        writer.writeStartElement(ns, name, null);
        // The val attribute is always written, even when valueCode still holds its default 0.
        writer.writeAttributeString("val", ThemeColorKind.format(valueCode));
        {
            // Children are written in list order, each under its stored name with the same
            // namespace argument "a".
            Iterator<ElementWrapper> tempVar = transforms.getIterator();
            {
                try
                {
                    while (tempVar.hasNext())
                    {
                        ElementWrapper item = tempVar.next();
                        // An item whose name has no case here writes nothing; each cast relies on
                        // the wrapper holding the class that readXml or createTransform pairs with
                        // that name.
                        switch (transformNames.getIndex(item.getName()))
                        {
                            case 0:
                                ((ScalarValue)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 1:
                                ((ScalarValue)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 2:
                                ((EmptyElement3)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 3:
                                ((EmptyEffectB)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 4:
                                ((Axis)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 5:
                                ((ScalarValue)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 6:
                                ((ScalarValue)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 7:
                                ((ScalarValue)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 8:
                                ((TextBlock)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 9:
                                ((TextBlock)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 10:
                                ((ScalarValue)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 11:
                                ((ScalarValue)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 12:
                                ((ScalarValue)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 13:
                                ((ScalarValue)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 14:
                                ((ScalarValue)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 15:
                                ((ScalarValue)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 16:
                                ((ScalarValue)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 17:
                                ((ScalarValue)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 18:
                                ((ScalarValue)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 19:
                                ((ScalarValue)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 20:
                                ((ScalarValue)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 21:
                                ((ScalarValue)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 22:
                                ((ScalarValue)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 23:
                                ((ScalarValue)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 24:
                                ((ScalarValue)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 25:
                                ((ScalarValue)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 26:
                                ((OpaqueElement)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                            case 27:
                                ((BuildContext)item.getElement()).writeXml("a", writer, item.getName());
                                break;
                        }
                    }
                }
                finally
                {
                    // Runs even when a child's writeXml throws; the iterator is disposed only if
                    // it implements Disposable.
                    if (TypeHelper.isInstanceOf(tempVar, Disposable.class))
                    {
                        ((Disposable)tempVar).dispose();
                    }
                }
            }
        }
        // Closes the element opened at the start, after every child.
        writer.writeEndElement();
    }

    /**
     * Callers that create children through this delegate also append them to this element's
     * transforms list.
     */
    public final ElementWrapper.CreatorDelegate getFactory()
    {
        return factory;
    }

    /**
     * Builds an empty child for a known name, appends it to transforms and returns that same
     * wrapper so the caller can fill it. Example: "satMod" gives index 13, and a new ScalarValue
     * wrapped as satMod is added at the end of the list.
     */
    private ElementWrapper createTransform(String name)
    {
        ElementWrapper res;
        switch (transformNames.getIndex(name))
        {
            case 0:
                res = new ElementWrapper("tint", new ScalarValue());
                break;
            case 1:
                res = new ElementWrapper("shade", new ScalarValue());
                break;
            case 2:
                res = new ElementWrapper("comp", new EmptyElement3());
                break;
            case 3:
                res = new ElementWrapper("inv", new EmptyEffectB());
                break;
            case 4:
                res = new ElementWrapper("gray", new Axis());
                break;
            case 5:
                res = new ElementWrapper("alpha", new ScalarValue());
                break;
            case 6:
                res = new ElementWrapper("alphaOff", new ScalarValue());
                break;
            case 7:
                res = new ElementWrapper("alphaMod", new ScalarValue());
                break;
            case 8:
                res = new ElementWrapper("hue", new TextBlock());
                break;
            case 9:
                res = new ElementWrapper("hueOff", new TextBlock());
                break;
            case 10:
                res = new ElementWrapper("hueMod", new ScalarValue());
                break;
            case 11:
                res = new ElementWrapper("sat", new ScalarValue());
                break;
            case 12:
                res = new ElementWrapper("satOff", new ScalarValue());
                break;
            case 13:
                res = new ElementWrapper("satMod", new ScalarValue());
                break;
            case 14:
                res = new ElementWrapper("lum", new ScalarValue());
                break;
            case 15:
                res = new ElementWrapper("lumOff", new ScalarValue());
                break;
            case 16:
                res = new ElementWrapper("lumMod", new ScalarValue());
                break;
            case 17:
                res = new ElementWrapper("red", new ScalarValue());
                break;
            case 18:
                res = new ElementWrapper("redOff", new ScalarValue());
                break;
            case 19:
                res = new ElementWrapper("redMod", new ScalarValue());
                break;
            case 20:
                res = new ElementWrapper("green", new ScalarValue());
                break;
            case 21:
                res = new ElementWrapper("greenOff", new ScalarValue());
                break;
            case 22:
                res = new ElementWrapper("greenMod", new ScalarValue());
                break;
            case 23:
                res = new ElementWrapper("blue", new ScalarValue());
                break;
            case 24:
                res = new ElementWrapper("blueOff", new ScalarValue());
                break;
            case 25:
                res = new ElementWrapper("blueMod", new ScalarValue());
                break;
            case 26:
                res = new ElementWrapper("gamma", new OpaqueElement());
                break;
            case 27:
                res = new ElementWrapper("invGamma", new BuildContext());
                break;
            default:
                // Names outside indexes 0 to 27, including val, throw BaseException with the name
                // in the message and add nothing to the list.
                throw new BaseException(StringExtensions.concatAll("Wrong element: ", name));
        }
        // Besides readXml, this is the only place in the class that adds to the list.
        transforms.addItem(res);
        return res;
    }

    /**
     * An inner, not static, class so that createPosition can reach the enclosing instance's
     * createTransform and its list.
     */
    private class a_CT_SchemeColorElementData implements ElementWrapper.CreatorDelegate
    {
        @Override
        public String getDelegateId()
        {
            // Fixed identifier string for this delegate; nothing in this class parses or compares
            // it.
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SchemeColorElementData.AddColorTransformInternal(System.String)";
        }

        @Override
        public ElementWrapper createPosition(String name)
        {
            // Unknown names throw from createTransform, so nothing is returned or added for them.
            return createTransform(name);
        }
    }

    public final int getValueCode()
    {
        return valueCode;
    }
    public final void setValueCode(int value)
    {
        // Stores any int without checking it; writeXml later passes it to ThemeColorKind.format.
        valueCode = value;
    }

    public final ElementWrapper[] getTransforms()
    {
        // Returns the children as an array in list order; an empty list gives a zero-length array.
        return transforms.toArray(new ElementWrapper[0]);
    }
}
