/*
 * Holds a list of connection entries for a diagram, parsed from XML and written back to it.
 * Reading walks the element's children, turns each child named cxn into a DiagramPoint added to
 * the points list, and skips any other child. Writing emits the start tag, then each stored point
 * as a dgm:cxn element in list order, then the end tag. The private addPoint is also reachable
 * through the setter delegate that getCxnSetter returns, so points added that way join the same
 * list that writeXml serializes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.api.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import java.util.Iterator;

public class DiagramCxnList extends ElementBase
{
    /**
     * Ordered store of parsed or added connections, and insertion order is the output order.
     * readXml and addPoint call addItem on it directly, so initDefaults has to have set it first.
     */
    private GenericList<DiagramPoint> points;
    private DiagramPoint.PointFactory cxnListFactory;
    private DiagramPoint.PointSetter cxnSetter;
    /**
     * Child-name lookup where index 0 is cxn; any other index falls to the default branch in
     * readXml.
     */
    private static final NameTable cxnAttributes = new NameTable("cxn");

    @Override
    protected void readXml(XmlReader reader)
    {
        // Captured so the loop stops only at the end tag whose local name matches this element.
        String startName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children and no end tag to wait for, so reading ends once the
        // attributes are read.
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean skipped = false;
        // After a skip, the loop checks the node the reader now sits on instead of calling read(),
        // which would step past it. When nothing was skipped, or at end of file, read() advances
        // as usual.
        readElements:
        while ((skipped && !reader.isEof()) || reader.read())
        {
            // node type 15 ends an element, 1 starts one
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), startName))
            {
                return;
            }
            skipped = false;
            if (reader.getNodeType() == 1)
            {
                switch (cxnAttributes.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // Each cxn child becomes one point, added in document order, so repeated
                        // entries are kept as separate points.
                        DiagramPoint point = new DiagramPoint(reader);
                        points.addItem(point);
                        continue readElements;
                    default:
                        // Unknown children are skipped and flagged, so the next loop test does not
                        // read past the node that follows.
                        reader.skip();
                        skipped = true;
                        continue readElements;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public DiagramCxnList(XmlReader reader)
    {
        super();
        // Builds the list from the reader's current element through the inherited readFrom.
        readFrom(reader);
    }

    public DiagramCxnList()
    {
        super();
        // With no input, relies on the inherited resetState for the starting values.
        resetState();
    }

    @Override
    protected void initDefaults()
    {

        points = new GenericList<DiagramPoint>();
    }

    @Override
    protected void initDelegates()
    {
        cxnListFactory = new DiagramPoint.PointFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CxnListElementData.AddCxnInternal()";
            }
        };
        cxnSetter = new DiagramPoint.PointSetter()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CxnListElementData.AppendCxnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_CxnElementData)";
            }

            @Override
            public void apply(DiagramPoint point)
            {
                // Routes delegate calls into the same list that parsing fills, so points added
                // this way are written out with the parsed ones.
                DiagramCxnList.this.addPoint(point);
            }
        };
    }

    @Override
    protected void initChildren()
    {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // The enumerator is disposed in finally, and only when it implements Disposable, so it is
        // still released if writing a point throws.
        Iterator iterator = points.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                DiagramPoint point = (DiagramPoint) iterator.next();
                // Every point is written under the dgm prefix as cxn, whatever prefix and name the
                // caller passed for the list itself.
                point.writeXml("dgm", writer, "cxn");
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    public final DiagramPoint.PointSetter getCxnSetter()
    {
        return cxnSetter;
    }

    private void addPoint(DiagramPoint point)
    {
        points.addItem(point);
    }

    public final DiagramPoint[] getPoints()
    {
        // Returns the points in their stored order, as an array.
        return points.toArray(new DiagramPoint[0]);
    }

    public static abstract class CxnListFactory extends Delegate
    {

        public abstract DiagramCxnList createCxnList();
    }

    public static abstract class CxnSetter extends Delegate
    {
    }
}
