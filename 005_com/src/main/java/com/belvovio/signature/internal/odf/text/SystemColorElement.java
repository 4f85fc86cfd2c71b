/*
 * Reads and writes a system color element. It holds a color index ("val"), a last-known color
 * ("lastClr") and an ordered list of color transform children, each a NamedChoice tagged with one
 * of 28 names. readFrom reads the two attributes and then appends each recognized child to
 * transforms in document order, skipping unknown ones. writeXml writes "val", then "lastClr" only
 * when its low 32 bits are not all ones, then the transforms in list order. createChoice, reached
 * through the delegate from getTransformFactory, appends an empty transform of the named kind. One
 * name table, af, supplies the switch indices: 0–27 are the transform element names, 28 is "val"
 * and 29 is "lastClr".
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Int64Helper;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class SystemColorElement extends ElementBase
{
    /**
     * An index obtained from SystemColorMap.indexOfSystemColor for the "val" attribute. It is
     * turned back into a name with nameOfSystemColor when written.
     */
    private int value;
    /**
     * 0xFFFFFFFF is the default and serves as the "not present" value: while the low 32 bits are
     * all ones, "lastClr" is not written.
     */
    private long lastColor;
    /**
     * Transforms are kept in document or creation order, and duplicates are allowed. The list is
     * only created in initDefaults, and readFrom and createChoice add to it without a null check,
     * so initDefaults must have run first.
     */
    private GenericList<NamedChoice> transforms;

    @Override
    protected void readFrom(XmlReader reader)
    {
        // The name is captured before the attributes are read because the loop stops at the end
        // element with this name, and readAttributes returns the reader to the element node.
        String topName = reader.getName();
        readAttributes(reader);

        // An empty element has no children to read, and looping would run into the nodes after it.
        if (reader.isEmptyElement())
        {
            return;
        }

        // After an unknown child is skipped, the next pass examines the current node without
        // calling read() again, unless isSkipped() returns true.
        boolean skipRest = false;
        // node type 15 is an end element, node type 1 a start element
        while (((skipRest && !reader.isSkipped()) || reader.read())
            && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), topName)))
        {
            skipRest = false;

            if (reader.getNodeType() != 1)
            {
                continue;
            }

            // Each recognized child is appended, so two alpha elements become two "alpha" entries
            // in the same order. Most names carry a ScalarValue. hue and hueOff use TextBlock,
            // comp uses EmptyElement3, inv uses EmptyEffectB, gray uses Axis, gamma uses
            // OpaqueElement and invGamma uses BuildContext, and writeXml and createChoice use the
            // same mapping.
            switch (af.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    ScalarValue temp = new ScalarValue(reader);
                    transforms.addItem(new NamedChoice("tint", temp));
                    break;
                }
                case 1:
                {
                    ScalarValue temp = new ScalarValue(reader);
                    transforms.addItem(new NamedChoice("shade", temp));
                    break;
                }
                case 2:
                {
                    EmptyElement3 temp = new EmptyElement3(reader);
                    transforms.addItem(new NamedChoice("comp", temp));
                    break;
                }
                case 3:
                {
                    EmptyEffectB temp = new EmptyEffectB(reader);
                    transforms.addItem(new NamedChoice("inv", temp));
                    break;
                }
                case 4:
                {
                    Axis temp = new Axis(reader);
                    transforms.addItem(new NamedChoice("gray", temp));
                    break;
                }
                case 5:
                {
                    ScalarValue temp = new ScalarValue(reader);
                    transforms.addItem(new NamedChoice("alpha", temp));
                    break;
                }
                case 6:
                {
                    ScalarValue temp = new ScalarValue(reader);
                    transforms.addItem(new NamedChoice("alphaOff", temp));
                    break;
                }
                case 7:
                {
                    ScalarValue temp = new ScalarValue(reader);
                    transforms.addItem(new NamedChoice("alphaMod", temp));
                    break;
                }
                case 8:
                {
                    TextBlock temp = new TextBlock(reader);
                    transforms.addItem(new NamedChoice("hue", temp));
                    break;
                }
                case 9:
                {
                    TextBlock temp = new TextBlock(reader);
                    transforms.addItem(new NamedChoice("hueOff", temp));
                    break;
                }
                case 10:
                {
                    ScalarValue temp = new ScalarValue(reader);
                    transforms.addItem(new NamedChoice("hueMod", temp));
                    break;
                }
                case 11:
                {
                    ScalarValue temp = new ScalarValue(reader);
                    transforms.addItem(new NamedChoice("sat", temp));
                    break;
                }
                case 12:
                {
                    ScalarValue temp = new ScalarValue(reader);
                    transforms.addItem(new NamedChoice("satOff", temp));
                    break;
                }
                case 13:
                {
                    ScalarValue temp = new ScalarValue(reader);
                    transforms.addItem(new NamedChoice("satMod", temp));
                    break;
                }
                case 14:
                {
                    ScalarValue temp = new ScalarValue(reader);
                    transforms.addItem(new NamedChoice("lum", temp));
                    break;
                }
                case 15:
                {
                    ScalarValue temp = new ScalarValue(reader);
                    transforms.addItem(new NamedChoice("lumOff", temp));
                    break;
                }
                case 16:
                {
                    ScalarValue temp = new ScalarValue(reader);
                    transforms.addItem(new NamedChoice("lumMod", temp));
                    break;
                }
                case 17:
                {
                    ScalarValue temp = new ScalarValue(reader);
                    transforms.addItem(new NamedChoice("red", temp));
                    break;
                }
                case 18:
                {
                    ScalarValue temp = new ScalarValue(reader);
                    transforms.addItem(new NamedChoice("redOff", temp));
                    break;
                }
                case 19:
                {
                    ScalarValue temp = new ScalarValue(reader);
                    transforms.addItem(new NamedChoice("redMod", temp));
                    break;
                }
                case 20:
                {
                    ScalarValue temp = new ScalarValue(reader);
                    transforms.addItem(new NamedChoice("green", temp));
                    break;
                }
                case 21:
                {
                    ScalarValue temp = new ScalarValue(reader);
                    transforms.addItem(new NamedChoice("greenOff", temp));
                    break;
                }
                case 22:
                {
                    ScalarValue temp = new ScalarValue(reader);
                    transforms.addItem(new NamedChoice("greenMod", temp));
                    break;
                }
                case 23:
                {
                    ScalarValue temp = new ScalarValue(reader);
                    transforms.addItem(new NamedChoice("blue", temp));
                    break;
                }
                case 24:
                {
                    ScalarValue temp = new ScalarValue(reader);
                    transforms.addItem(new NamedChoice("blueOff", temp));
                    break;
                }
                case 25:
                {
                    ScalarValue temp = new ScalarValue(reader);
                    transforms.addItem(new NamedChoice("blueMod", temp));
                    break;
                }
                case 26:
                {
                    OpaqueElement temp = new OpaqueElement(reader);
                    transforms.addItem(new NamedChoice("gamma", temp));
                    break;
                }
                case 27:
                {
                    BuildContext temp = new BuildContext(reader);
                    transforms.addItem(new NamedChoice("invGamma", temp));
                    break;
                }

                // This branch takes unknown children, and also elements named "val" or "lastClr",
                // which have indices 28 and 29 in af.
                default:
                    reader.skipElement();
                    skipRest = true;
                    break;
            }
        }
    }

    /**
     * Reads every attribute except a plain "xmlns" declaration. Index 28 is "val" and 29 is
     * "lastClr". A name not found by its local name is tried again with the name from
     * resolveQualifiedName, and other attributes are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if (("xmlns").equals(reader.getAttributeName()))
            {
                continue;
            }

            boolean problem = false;
            switch (af.indexOf(reader.getAttributeLocalName()))
            {
                case 28:
                {
                    value = SystemColorMap.indexOfSystemColor(reader.readAttributeValue());
                    break;
                }
                case 29:
                {
                    // The hex text is converted by parseHexColor, and the result replaces the
                    // 0xFFFFFFFF default.
                    lastColor = parseHexColor(reader.readAttributeValue());
                    break;
                }
                default:
                {
                    problem = true;
                    break;
                }
            }

            if (problem)
            {
                switch (af.indexOf(resolveQualifiedName(reader)))
                {
                    case 28:
                    {
                        value = SystemColorMap.indexOfSystemColor(reader.readAttributeValue());
                        break;
                    }
                    case 29:
                    {
                        lastColor = parseHexColor(reader.readAttributeValue());
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
            }
        }

        // Moves back from the last attribute to the element node, which readFrom needs for
        // isEmptyElement and its next read().
        reader.moveToElement();

    }

    /**
     * Positions 0–27 must match the case labels in readFrom, writeXml and createChoice, and 28–29
     * the labels in readAttributes. Inserting or reordering a name changes all of them.
     */
    private static final NameTable af = new NameTable(
        "tint", "shade", "comp", "inv", "gray", "alpha", "alphaOff", "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff",
        "lumMod", "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod", "gamma", "invGamma",
        "val", "lastClr"
        );

    /**
     * Fills the object from the element at the reader's current position, by way of loadFrom.
     */
    public SystemColorElement(XmlReader reader)
    {
        loadFrom(reader);
    }

    /**
     * Creates an empty instance, to be filled through the setters and the transform factory.
     */
    public SystemColorElement()
    {
        resetState();
    }

    /**
     * Sets value to 0, marks lastColor as not present, and starts an empty transform list.
     */
    @Override
    protected void initDefaults()
    {
        value = 0;
        lastColor = 0xFFFFFFFFL;
        transforms = new GenericList<NamedChoice>();
    }

    @Override
    protected void initDelegates()
    {

        // Creates the delegate that passes createPosition(name) on to createChoice, which appends
        // the new transform. getDelegateId returns a fixed identifier string.
        transformFactory = new NamedChoice.CreatorDelegate()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SystemColorElementData.AddColorTransformInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name)
            {
                return SystemColorElement.this.createChoice(name);
            }
        };

    }

    @Override
    protected void finishInit()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {


        writer.writeStartElement(prefix, localName, null);

        // "val" is written every time, as the name for the stored index.
        writer.writeAttributeString("val", SystemColorMap.nameOfSystemColor(value));

        // Only the low 32 bits are compared with 0xFFFFFFFF. For example, the default 0xFFFFFFFF
        // writes nothing, while 0xFF00FF00 writes the attribute.
        if ((lastColor & 0xFFFFFFFFL) != ((long)0xFFFFFFFFL & 0xFFFFFFFFL))
        {
            // The mask keeps only the low 24 bits before formatting with "X6". For example,
            // 0x12345678 becomes 0x345678, so the top byte is never written.
            writer.writeAttributeString("lastClr", Int64Helper.toStringWithFormat(lastColor & 0xFFFFFFFFL & 0xFFFFFFL & 0xFFFFFFFFL, "X6"));
        }

        // Writes the transforms in list order. The iterator is disposed in the finally block even
        // if one child's writeXml throws.
        Iterator iterator = transforms.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                NamedChoice item = (NamedChoice) iterator.next();
                // The item's name picks the cast, so its value must be of the type that readFrom
                // and createChoice pair with that name. A name outside 0–27 writes nothing for
                // that item.
                switch (af.indexOf(item.getName()))
                {
                    // Child elements always get the prefix "a", whatever prefix was passed in for
                    // this element.
                    case 0:
                        ((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 1:
                        ((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 2:
                        ((EmptyElement3) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 3:
                        ((EmptyEffectB) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 4:
                        ((Axis) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 5:
                        ((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 6:
                        ((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 7:
                        ((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 8:
                        ((TextBlock) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 9:
                        ((TextBlock) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 10:
                        ((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 11:
                        ((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 12:
                        ((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 13:
                        ((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 14:
                        ((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 15:
                        ((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 16:
                        ((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 17:
                        ((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 18:
                        ((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 19:
                        ((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 20:
                        ((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 21:
                        ((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 22:
                        ((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 23:
                        ((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 24:
                        ((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 25:
                        ((ScalarValue) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 26:
                        ((OpaqueElement) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    case 27:
                        ((BuildContext) item.getValue()).writeXml("a", writer, item.getName());
                        break;

                    default:
                        break;
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
        // Closes the element opened by writeStartElement, after all the transforms.
        writer.writeEndElement();
    }

    private NamedChoice.CreatorDelegate transformFactory;

    public final NamedChoice.CreatorDelegate getTransformFactory()
    {
        return transformFactory;
    }

    /**
     * Creates an empty transform of the named kind, appends it to the end of transforms, and
     * returns it so the caller can fill it in. Unlike ColorChoice, repeated calls are allowed and
     * each adds another entry. For example, createChoice("lumMod") twice appends two ScalarValue
     * entries.
     */
    private NamedChoice createChoice(String name)
    {
        NamedChoice choice = null;

        switch (af.indexOf(name))
        {
            case 0:
            {
                ScalarValue temp = new ScalarValue();
                choice = new NamedChoice("tint", temp);
                break;
            }
            case 1:
            {
                ScalarValue temp = new ScalarValue();
                choice = new NamedChoice("shade", temp);
                break;
            }
            case 2:
            {
                EmptyElement3 temp = new EmptyElement3();
                choice = new NamedChoice("comp", temp);
                break;
            }
            case 3:
            {
                EmptyEffectB temp = new EmptyEffectB();
                choice = new NamedChoice("inv", temp);
                break;
            }
            case 4:
            {
                Axis temp = new Axis();
                choice = new NamedChoice("gray", temp);
                break;
            }
            case 5:
            {
                ScalarValue temp = new ScalarValue();
                choice = new NamedChoice("alpha", temp);
                break;
            }
            case 6:
            {
                ScalarValue temp = new ScalarValue();
                choice = new NamedChoice("alphaOff", temp);
                break;
            }
            case 7:
            {
                ScalarValue temp = new ScalarValue();
                choice = new NamedChoice("alphaMod", temp);
                break;
            }
            case 8:
            {
                TextBlock temp = new TextBlock();
                choice = new NamedChoice("hue", temp);
                break;
            }
            case 9:
            {
                TextBlock temp = new TextBlock();
                choice = new NamedChoice("hueOff", temp);
                break;
            }
            case 10:
            {
                ScalarValue temp = new ScalarValue();
                choice = new NamedChoice("hueMod", temp);
                break;
            }
            case 11:
            {
                ScalarValue temp = new ScalarValue();
                choice = new NamedChoice("sat", temp);
                break;
            }
            case 12:
            {
                ScalarValue temp = new ScalarValue();
                choice = new NamedChoice("satOff", temp);
                break;
            }
            case 13:
            {
                ScalarValue temp = new ScalarValue();
                choice = new NamedChoice("satMod", temp);
                break;
            }
            case 14:
            {
                ScalarValue temp = new ScalarValue();
                choice = new NamedChoice("lum", temp);
                break;
            }
            case 15:
            {
                ScalarValue temp = new ScalarValue();
                choice = new NamedChoice("lumOff", temp);
                break;
            }
            case 16:
            {
                ScalarValue temp = new ScalarValue();
                choice = new NamedChoice("lumMod", temp);
                break;
            }
            case 17:
            {
                ScalarValue temp = new ScalarValue();
                choice = new NamedChoice("red", temp);
                break;
            }
            case 18:
            {
                ScalarValue temp = new ScalarValue();
                choice = new NamedChoice("redOff", temp);
                break;
            }
            case 19:
            {
                ScalarValue temp = new ScalarValue();
                choice = new NamedChoice("redMod", temp);
                break;
            }
            case 20:
            {
                ScalarValue temp = new ScalarValue();
                choice = new NamedChoice("green", temp);
                break;
            }
            case 21:
            {
                ScalarValue temp = new ScalarValue();
                choice = new NamedChoice("greenOff", temp);
                break;
            }
            case 22:
            {
                ScalarValue temp = new ScalarValue();
                choice = new NamedChoice("greenMod", temp);
                break;
            }
            case 23:
            {
                ScalarValue temp = new ScalarValue();
                choice = new NamedChoice("blue", temp);
                break;
            }
            case 24:
            {
                ScalarValue temp = new ScalarValue();
                choice = new NamedChoice("blueOff", temp);
                break;
            }
            case 25:
            {
                ScalarValue temp = new ScalarValue();
                choice = new NamedChoice("blueMod", temp);
                break;
            }
            case 26:
            {
                OpaqueElement temp = new OpaqueElement();
                choice = new NamedChoice("gamma", temp);
                break;
            }
            case 27:
            {
                BuildContext temp = new BuildContext();
                choice = new NamedChoice("invGamma", temp);
                break;
            }
            // "val", "lastClr" and any unknown name throw here, before anything is added, so the
            // list is left unchanged.
            default:
                throw new BaseException(StringUtils.concat("Wrong element: ", name));
        }

        // The append comes after the switch, so only a successfully built choice is added.
        transforms.addItem(choice);

        return choice;
    }

    /**
     * Returns the SystemColorMap index, not a color value.
     */
    public final int getValue()
    {
        return value;
    }

    public final void setValue(int value)
    {
        this.value = value;
    }

    public final long getLastColor()
    {
        return lastColor;
    }

    /**
     * No range check is done. A value whose low 32 bits are all ones stops "lastClr" from being
     * written, and bits above the low 24 are never written.
     */
    public final void setLastColor(long value)
    {
        lastColor = value;
    }

    /**
     * Returns the transforms in list order as an array. There is no setter, so new entries come
     * from readFrom or createChoice.
     */
    public final NamedChoice[] getTransforms()
    {
        return transforms.toArray(new NamedChoice[0]);
    }
}
