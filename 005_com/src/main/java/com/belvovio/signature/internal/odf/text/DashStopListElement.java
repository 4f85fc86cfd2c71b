/*
 * Holds an ordered list of SpacingEffect children read from ds elements and writes them back, in
 * list order, as ds elements under prefix a. The element has no attributes of its own. Stops can
 * also be created through the factory delegate returned by getDashStopFactory. That delegate
 * appends a new SpacingEffect to the same list that readXml fills and getDashStops returns.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.pptx.util.NameTable;
import com.belvovio.signature.internal.c.a.s.pptx.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class DashStopListElement extends ShapeElementBase

{

    /**
     * Created only in setDefaults, so readXml, addDashStop and writeXml all depend on that hook
     * having run first.
     */
    private GenericList<SpacingEffect> childStops;
    private SpacingEffect.Factory dashStopFactory;
    private SpacingEffect.Base dashStopAppender;
    private static final NameTable attributeNames = new NameTable("ds");

    @Override protected void readXml(XmlReader reader)

    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Node type 1 starts an element, 15 ends one; unknown children are skipped
        boolean skipped = false;
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {
            skipped = false;
            if (reader.getNodeType() == 1)

            {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    // Each ds child is parsed by the SpacingEffect reader constructor and appended
                    // at once, so document order becomes list order.
                    case 0:

                        SpacingEffect stop = new SpacingEffect(reader);
                        childStops.addItem(stop);
                        break;

                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public DashStopListElement(XmlReader reader)
    {
        readFrom(reader);
    }

    public DashStopListElement()
    {
        resetState();
    }

    @Override protected void setDefaults()

    {
        childStops = new GenericList<>();
    }

    @Override protected void createDelegates()

    {
        // The factory's invoke creates and appends a stop via addDashStop; getDelegateId only
        // returns a fixed identifier string.
        dashStopFactory = new SpacingEffect.Factory() {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_DashStopListElementData.AddDsInternal()";
            }

            public SpacingEffect invoke()
            {
                return addDashStop();
            }
        };
        dashStopAppender = new SpacingEffect.Base() {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_DashStopListElementData.AppendDsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_DashStopElementData)";
            }
        };
    }

    @Override protected void completeInitialization()

    {
    }

    @Override public void writeXml(String prefix, XmlWriter writer, String localName)

    {
        writer.writeStartElement(prefix, localName, null);
        // The iterator is disposed in finally when it implements Disposable, so it is released
        // even if a child's writeXml throws.
        Iterator iterator = childStops.getIterator();
        try
        {
            while (iterator.hasNext())
            {
                SpacingEffect child = (SpacingEffect) iterator.next();
                // Children are written with prefix a and name ds whatever prefix this element
                // itself was given.
                child.writeXml("a", writer, "ds");
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    public final SpacingEffect.Factory getDashStopFactory()

    {
        return dashStopFactory;
    }

    /**
     * Backs the factory delegate. The new stop starts empty from the no-argument constructor and
     * is already in the list when returned, so the caller fills it in place.
     */
    private SpacingEffect addDashStop()

    {
        SpacingEffect stop = new SpacingEffect();
        childStops.addItem(stop);
        return stop;
    }

    public final SpacingEffect[] getDashStops()

    {
        return childStops.toArray(new SpacingEffect[0]);
    }

}
