/*
 * Holds one scRGB-style color, three float channels plus an ordered list of color transforms, and
 * converts it to and from XML. readXml first takes the r, g and b attributes through
 * readColorValues, then reads each known transform child into an ElementWrapper appended to
 * transforms. writeXml emits the channels as attributes and the transforms as children in list
 * order. transformFactory lets other code add an empty transform by name through createTransform.
 * Every switch relies on the index positions in transformNames, which is shared by reading,
 * writing and creation.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

/**
 * The inherited readFrom or resetState must run before use, since readXml and createTransform
 * append to transforms, which initDefaults creates.
 */
public class ScRgbColor extends ElementBase
{
    /**
     * Channels keep the parsed number, not the attribute text: "50000" and "50%" both end up as
     * 50.0. They stay NaN until read or set.
     */
    private float red;
    private float green;
    private float blue;

    /**
     * Keeps transforms in the order they were read or created, duplicates included, and writeXml
     * emits them in that same order.
     */
    private GenericList<ElementWrapper> transforms;
    /**
     * Passed out through getTransformFactory; its createPosition both builds a transform and
     * appends it to this color.
     */
    private ElementWrapper.ElementFactory transformFactory;

    /**
     * Positions are the case labels everywhere: 0 to 27 are transform child names, and 28 to 30
     * ("r", "g", "b") are attribute names. Inserting or reordering entries shifts every switch in
     * this class.
     */
    private static final NameTable transformNames = new NameTable(
	    "tint", "shade", "comp", "inv", "gray",
	    "alpha", "alphaOff", "alphaMod",
	    "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff", "lumMod",
	    "red", "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod",
	    "gamma", "invGamma", "r", "g", "b");


    @Override
    protected void readXml(XmlReader reader)
    {
        // Captured before the attributes are walked, so the loop below stops only at the closing
        // node carrying this element's own name, not at a nested child's.
        String name = reader.getLocalName();

        readColorValues(reader);

        // A self-closing element has no children, so reading ends with only the channel values
        // taken.
        if (reader.isEmptyElement()) return;

        boolean expectEndElement = false;
        // After skip() the reader already sits on the node that follows the skipped subtree.
        // expectEndElement makes the next pass test that node without calling read(), which would
        // step past it, and isEof stops the loop at end of input.
        while ((expectEndElement && !reader.isEof()) || reader.read())
        {
            expectEndElement = false;
            if (reader.getNodeType() == 1)
            {
		// A recognized child is built from the reader, which consumes its subtree, and appended
		// under its fixed name. Indices 28 to 30 and unknown names fall to the default branch.
		switch (transformNames.indexOf(reader.getLocalName()))
		{
		case 0:
		{
		    ScalarValue scalar = new ScalarValue(reader); 
		    transforms.addItem(new ElementWrapper("tint", scalar)); 
		    break;
		}
		case 1:
		{
		    ScalarValue scalar = new ScalarValue(reader); 
		    transforms.addItem(new ElementWrapper("shade", scalar)); 
		    break;
		}
		case 2:
		{
		    EmptyElement3 empty = new EmptyElement3(reader); 
		    transforms.addItem(new ElementWrapper("comp", empty)); 
		    break;
		}
		case 3:
		{
		    EmptyEffectB emptyEffect = new EmptyEffectB(reader); 
		    transforms.addItem(new ElementWrapper("inv", emptyEffect)); 
		    break;
		}
		case 4:
		{
		    Axis axis = new Axis(reader); 
		    transforms.addItem(new ElementWrapper("gray", axis)); 
		    break;
		}
		case 5:
		{
		    ScalarValue scalar = new ScalarValue(reader); 
		    transforms.addItem(new ElementWrapper("alpha", scalar)); 
		    break;
		}
		case 6:
		{
		    ScalarValue scalar = new ScalarValue(reader); 
		    transforms.addItem(new ElementWrapper("alphaOff", scalar)); 
		    break;
		}
		case 7:
		{
		    ScalarValue scalar = new ScalarValue(reader); 
		    transforms.addItem(new ElementWrapper("alphaMod", scalar)); 
		    break;
		}
		case 8:
		{
		    // hue and hueOff carry a TextBlock value, unlike the ScalarValue used by most other
		    // transforms; writeXml and createTransform use the same pairing.
		    TextBlock text = new TextBlock(reader); 
		    transforms.addItem(new ElementWrapper("hue", text)); 
		    break;
		}
		case 9:
		{
		    TextBlock text = new TextBlock(reader); 
		    transforms.addItem(new ElementWrapper("hueOff", text)); 
		    break;
		}
		case 10:
		{
		    ScalarValue scalar = new ScalarValue(reader); 
		    transforms.addItem(new ElementWrapper("hueMod", scalar)); 
		    break;
		}
		case 11:
		{
		    ScalarValue scalar = new ScalarValue(reader); 
		    transforms.addItem(new ElementWrapper("sat", scalar)); 
		    break;
		}
		case 12:
		{
		    ScalarValue scalar = new ScalarValue(reader); 
		    transforms.addItem(new ElementWrapper("satOff", scalar)); 
		    break;
		}
		case 13:
		{
		    ScalarValue scalar = new ScalarValue(reader); 
		    transforms.addItem(new ElementWrapper("satMod", scalar)); 
		    break;
		}
		case 14:
		{
		    ScalarValue scalar = new ScalarValue(reader); 
		    transforms.addItem(new ElementWrapper("lum", scalar)); 
		    break;
		}
		case 15:
		{
		    ScalarValue scalar = new ScalarValue(reader); 
		    transforms.addItem(new ElementWrapper("lumOff", scalar)); 
		    break;
		}
		case 16:
		{
		    ScalarValue scalar = new ScalarValue(reader); 
		    transforms.addItem(new ElementWrapper("lumMod", scalar)); 
		    break;
		}
		case 17:
		{
		    ScalarValue scalar = new ScalarValue(reader); 
		    transforms.addItem(new ElementWrapper("red", scalar)); 
		    break;
		}
		case 18:
		{
		    ScalarValue scalar = new ScalarValue(reader); 
		    transforms.addItem(new ElementWrapper("redOff", scalar)); 
		    break;
		}
		case 19:
		{
		    ScalarValue scalar = new ScalarValue(reader); 
		    transforms.addItem(new ElementWrapper("redMod", scalar)); 
		    break;
		}
		case 20:
		{
		    ScalarValue scalar = new ScalarValue(reader); 
		    transforms.addItem(new ElementWrapper("green", scalar)); 
		    break;
		}
		case 21:
		{
		    ScalarValue scalar = new ScalarValue(reader); 
		    transforms.addItem(new ElementWrapper("greenOff", scalar)); 
		    break;
		}
		case 22:
		{
		    ScalarValue scalar = new ScalarValue(reader); 
		    transforms.addItem(new ElementWrapper("greenMod", scalar)); 
		    break;
		}
		case 23:
		{
		    ScalarValue scalar = new ScalarValue(reader); 
		    transforms.addItem(new ElementWrapper("blue", scalar)); 
		    break;
		}
		case 24:
		{
		    ScalarValue scalar = new ScalarValue(reader); 
		    transforms.addItem(new ElementWrapper("blueOff", scalar)); 
		    break;
		}
		case 25:
		{
		    ScalarValue scalar = new ScalarValue(reader); 
		    transforms.addItem(new ElementWrapper("blueMod", scalar)); 
		    break;
		}
		case 26:
		{
		    OpaqueElement opaque = new OpaqueElement(reader); 
		    transforms.addItem(new ElementWrapper("gamma", opaque)); 
		    break;
		}
		case 27:
		{
		    BuildContext context = new BuildContext(reader); 
		    transforms.addItem(new ElementWrapper("invGamma", context)); 
		    break;
		}
		// Unknown children, and children named r, g or b, are dropped entirely rather than stored.
		default: reader.skip(); expectEndElement = true; break;
		}
            }
            else if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), name)) break;
        }
    }

    // A trailing '%' marks a percentage; otherwise the value is given in thousandths.
    private void readColorValues(XmlReader reader)
    {
        // Each attribute is tried first by its plain name and then, if that gives no channel,
        // through the fallback below.
        while (reader.moveToNextAttribute())
        {
            // Namespace declaration attributes are never taken as channel values.
            if ("xmlns".equals(reader.getPrefix())) continue;

	    boolean done = true;
            switch (transformNames.indexOf(reader.getName()))
            {
            // Example: "12345" gives toInteger 12345, then float division by 1000 gives 12.345.
            // "50%" has its last character removed and "50" is parsed as a double, giving 50.0.
            case 28: red = (reader.getValue().charAt(reader.getValue().length() - 1) == '%') ? (float)XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (float)XmlConvert.toInteger(reader.getValue()) / 1000; break;
            case 29: green = (reader.getValue().charAt(reader.getValue().length() - 1) == '%') ? (float)XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (float)XmlConvert.toInteger(reader.getValue()) / 1000; break;
            case 30: blue = (reader.getValue().charAt(reader.getValue().length() - 1) == '%') ? (float)XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (float)XmlConvert.toInteger(reader.getValue()) / 1000; break;

	    // Leaving done false sends the attribute to the fallback lookup; any other name is ignored
	    // there as well.
	    default: done = false; break;
            }

	    // Fall back to the namespace-qualified attribute name.
	    if (!done)
	    {
		// Only indices 28 to 30 change a channel; any other resolved name falls through the switch
		// without effect.
		int index = transformNames.indexOf(resolveQualifiedName(reader));
		switch (index)
		{
		case 28: red = (reader.getValue().charAt(reader.getValue().length() - 1) == '%') ? (float)XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (float)XmlConvert.toInteger(reader.getValue()) / 1000; break;
		case 29: green = (reader.getValue().charAt(reader.getValue().length() - 1) == '%') ? (float)XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (float)XmlConvert.toInteger(reader.getValue()) / 1000; break;
		case 30: blue = (reader.getValue().charAt(reader.getValue().length() - 1) == '%') ? (float)XmlConvert.toDouble(StringUtils.substring(reader.getValue(), 0, reader.getValue().length() - 1)) : (float)XmlConvert.toInteger(reader.getValue()) / 1000; break;
		}
	    }
        }

	// Returns the reader from the last attribute to the element node itself, so the isEmptyElement
	// test and the read() calls in readXml act on the element.
	reader.moveToElement();
    }

    public ScRgbColor(XmlReader reader)
    {
        this.readFrom(reader);
    }

    public ScRgbColor()
    {
	resetState();
    }

    @Override
    protected void initDefaults()
    {
	// NaN marks a channel that no attribute or setter has supplied yet.
	red = Float.NaN;
	green = Float.NaN;
	blue = Float.NaN;

	// Starts empty, so a color read with no transform children writes only its three attributes.
	transforms = new GenericList<>();
    }

    @Override
    protected void initDelegates()
    {
	// The factory forwards to createTransform, so the transform it returns is already part of this
	// color's output. getDelegateId only returns a fixed identifier string.
	transformFactory = new ElementWrapper.ElementFactory()
	{
	    @Override
	    public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ScRgbColorElementData.AddColorTransformInternal(System.String)"; }

	    @Override
	    public ElementWrapper createPosition(String name)
	    {
		return createTransform(name);
	    }
	};
    }

    @Override
    protected void initRequiredElements()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
	// Output order is fixed: start tag, then r, g and b attributes, then each transform as an
	// "a"-prefixed child, then the end tag.
	writer.writeStartElement(prefix, localName, null);

	// Each channel is multiplied by 1000 and rounded. Example: 12.345 becomes 12345, so a read and
	// write round trip keeps it. A value read as "50%" is stored as 50 and written as 50000, so
	// the percent form is not kept.
	writer.writeAttributeString("r", XmlConvert.toString(TypeHelper.convert(MathUtils.round(red * 1000), 14)));
	writer.writeAttributeString("g", XmlConvert.toString(TypeHelper.convert(MathUtils.round(green * 1000), 14)));
	writer.writeAttributeString("b", XmlConvert.toString(TypeHelper.convert(MathUtils.round(blue * 1000), 14)));

	Iterator enumerator = transforms.getEnumerator();
	try
	{
	    while (enumerator.hasNext())
	    {
		ElementWrapper transform = (ElementWrapper)enumerator.next();
		// The value is cast to the type its name was created with, so a wrapper whose value type
		// does not match its name fails here with a ClassCastException.
		switch (transformNames.indexOf(transform.getName()))
		{
		case 0:		    ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 1:		    ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 2:		    ((EmptyElement3)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 3:		    ((EmptyEffectB)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 4:		    ((Axis)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 5:		    ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 6:		    ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 7:		    ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 8:		    ((TextBlock)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 9:		    ((TextBlock)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 10:		    ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 11:		    ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 12:		    ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 13:		    ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 14:		    ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 15:		    ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 16:		    ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 17:		    ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 18:		    ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 19:		    ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 20:		    ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 21:		    ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 22:		    ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 23:		    ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 24:		    ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 25:		    ((ScalarValue)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 26:		    ((OpaqueElement)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		case 27:		    ((BuildContext)transform.getValue()).writeXml("a", writer, transform.getName()); break;
		}
	    }
	}
	finally
	{
	    // Runs in finally, so the enumerator is disposed even when writing a transform throws.
	    if (TypeHelper.isInstanceOf(enumerator, Disposable.class)) ((Disposable)enumerator).dispose();
	}

	writer.writeEndElement();
    }

    public final ElementWrapper.ElementFactory getTransformFactory() { return transformFactory; }

    /**
     * Builds an empty value of the type matched to the name, so a caller can add a transform first
     * and fill in its value afterwards.
     */
    private ElementWrapper createTransform(String name)
    {
	ElementWrapper transform;
	switch (transformNames.indexOf(name))
	{
	    case 0: transform = new ElementWrapper("tint", new ScalarValue()); break;
	    case 1: transform = new ElementWrapper("shade", new ScalarValue()); break;
	    case 2: transform = new ElementWrapper("comp", new EmptyElement3()); break;
	    case 3: transform = new ElementWrapper("inv", new EmptyEffectB()); break;
	    case 4: transform = new ElementWrapper("gray", new Axis()); break;
	    case 5: transform = new ElementWrapper("alpha", new ScalarValue()); break;
	    case 6: transform = new ElementWrapper("alphaOff", new ScalarValue()); break;
	    case 7: transform = new ElementWrapper("alphaMod", new ScalarValue()); break;
	    case 8: transform = new ElementWrapper("hue", new TextBlock()); break;
	    case 9: transform = new ElementWrapper("hueOff", new TextBlock()); break;
	    case 10: transform = new ElementWrapper("hueMod", new ScalarValue()); break;
	    case 11: transform = new ElementWrapper("sat", new ScalarValue()); break;
	    case 12: transform = new ElementWrapper("satOff", new ScalarValue()); break;
	    case 13: transform = new ElementWrapper("satMod", new ScalarValue()); break;
	    case 14: transform = new ElementWrapper("lum", new ScalarValue()); break;
	    case 15: transform = new ElementWrapper("lumOff", new ScalarValue()); break;
	    case 16: transform = new ElementWrapper("lumMod", new ScalarValue()); break;
	    case 17: transform = new ElementWrapper("red", new ScalarValue()); break;
	    case 18: transform = new ElementWrapper("redOff", new ScalarValue()); break;
	    case 19: transform = new ElementWrapper("redMod", new ScalarValue()); break;
	    case 20: transform = new ElementWrapper("green", new ScalarValue()); break;
	    case 21: transform = new ElementWrapper("greenOff", new ScalarValue()); break;
	    case 22: transform = new ElementWrapper("greenMod", new ScalarValue()); break;
	    case 23: transform = new ElementWrapper("blue", new ScalarValue()); break;
	    case 24: transform = new ElementWrapper("blueOff", new ScalarValue()); break;
	    case 25: transform = new ElementWrapper("blueMod", new ScalarValue()); break;
	    case 26: transform = new ElementWrapper("gamma", new OpaqueElement()); break;
	    case 27: transform = new ElementWrapper("invGamma", new BuildContext()); break;
        
	    default:
	    // Any name outside indices 0 to 27 is refused, including "r", "g" and "b", which are
	    // attribute names in the same table.
	    throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
	}

	// Appended at the end, so a created transform is written after every transform already
	// present.
	transforms.addItem(transform);

	return transform;
    }

    public final float getRed() { return red; }
    /**
     * Setters accept any float, NaN included, and writeXml scales whatever is stored by 1000.
     */
    public final void setRed(float value) { red = value; }

    public final float getGreen() { return green; }
    public final void setGreen(float value) { green = value; }

    public final float getBlue() { return blue; }
    public final void setBlue(float value) { blue = value; }
    /**
     * The array follows list order, which is the order writeXml uses.
     */
    public final ElementWrapper[] getTransforms() {  return transforms.toArray(new ElementWrapper[0]); }
}
