/*
 * Models a draw:image-map element whose content is a sequence of area children: rectangles,
 * circles and polygons. readXml parses each recognised child with the class for its kind and adds
 * it to areas, tagged with its local name. createChild appends an empty area by name, and writeXml
 * writes the areas back in list order under the draw prefix. No attributes are read or written,
 * and unrecognised children are skipped and not kept.
 */
package com.belvovio.signature.internal.odf.text;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class DrawImageMap extends ElementBase { // image-map
    // Elements
    private GenericList<ElementWrapper> areas;
    // Types
    private ElementWrapper.ElementFactory childFactory;
    // Names
    private static final NameTable areaNames = new NameTable(
            "area-rectangle", // draw:area-rectangle
            "area-circle", // draw:area-circle
            "area-polygon"); // draw:area-polygon

    /**
     * An empty draw:image-map returns at once, leaving areas as initDefaults made it; otherwise
     * the loop runs until a type-15 node bearing this element's name.
     */
    @Override
    protected void readXml(XmlReader reader) {
        String nodeName = reader.getLocalName(); // draw:image-map
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skipContent = false;
        // After reader.skip() the reader already sits on the next node, so skipContent makes this
        // pass test isEOF instead of calling read(), and that node is not passed over.
        while (skipContent && !reader.isEOF() || reader.read()) {
            if (reader.getNodeType() == 15 && (StringUtils.equalsNullSafe(reader.getLocalName(), nodeName)))
                return;
            skipContent = false;
            if (reader.getNodeType() == 1) // element
            {
                switch (areaNames.indexOf(reader.getLocalName())) {
                    // DrawHyperlinkElement parses index 0, and writeXml and createChild use the
                    // same class for that index, so the cast on write matches the object stored
                    // here.
                    case 0: // draw:area-rectangle
                    {
                        DrawHyperlinkElement element = new DrawHyperlinkElement(reader);
                        areas.addItem(new ElementWrapper("area-rectangle", element));
                        break;
                    }
                    case 1: // draw:area-circle
                    {
                        AreaCircle element = new AreaCircle(reader);
                        areas.addItem(new ElementWrapper("area-circle", element));
                        break;
                    }
                    case 2: // draw:area-polygon
                    {
                        AreaPolygon element = new AreaPolygon(reader);
                        areas.addItem(new ElementWrapper("area-polygon", element));
                        break;
                    }
                    default:
                        // Skipped children are not stored, so writeXml never emits them.
                        reader.skip();
                        skipContent = true;
                        break;
                }

            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public DrawImageMap(XmlReader reader) {
        readFrom(reader);
    }

    public DrawImageMap() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // readXml and createChild both add to areas, so it has to exist before either one runs.
        areas = new GenericList<ElementWrapper>();
    }

    @Override
    protected void initDelegates() {
        // Exposes createChild as an ElementFactory; getDelegateId returns a fixed identifier
        // string.
        childFactory = new ElementWrapper.ElementFactory() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_ImageMapElementData.AddAreasInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String element) {
                return createChild(element);
            }

        };
    }

    @Override
    protected void finishInit() {
    }

    // Methods
    @Override
    public void writeXml(String namespaceAlias, XmlWriter writer, String nodeName) {
        // The map takes the namespaceAlias and nodeName passed in, while every area is written
        // with the draw prefix. Each wrapper's name serves both as the switch key and as the
        // element name written.
        writer.writeStartElement(namespaceAlias, nodeName, null);

        // Elements
        // draw:area-rectangle, draw:area-circle, draw:area-polygon
        Iterator iterator = areas.getIterator();
        try {
            while (iterator.hasNext()) {
                ElementWrapper x = (ElementWrapper) iterator.next();
                switch (areaNames.indexOf(x.getName())) {
                    case 0: // draw:area-rectangle
                        ((DrawHyperlinkElement) x.getValue()).writeXml("draw", writer, x.getName());
                        break;
                    case 1: // draw:area-circle
                        ((AreaCircle) x.getValue()).writeXml("draw", writer, x.getName());
                        break;
                    case 2: // draw:area-polygon
                        ((AreaPolygon) x.getValue()).writeXml("draw", writer, x.getName());
                        break;
                }
            }
        } finally {
            // The iterator is disposed in finally when it implements Disposable, so this still
            // happens if an area write throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }

        writer.writeEndElement();
    }

    /**
     * Example: "area-polygon" is index 2, so a new AreaPolygon wrapped as "area-polygon" is
     * appended after the existing areas and returned. A name outside the table throws
     * BaseException with "Wrong element: " and that name.
     */
    private ElementWrapper createChild(String nodeName) {
        ElementWrapper child;
        switch (areaNames.indexOf(nodeName)) {
            case 0: // draw:area-rectangle
                child = new ElementWrapper("area-rectangle", new DrawHyperlinkElement());
                break;
            case 1: // draw:area-circle
                child = new ElementWrapper("area-circle", new AreaCircle());
                break;
            case 2: // draw:area-polygon
                child = new ElementWrapper("area-polygon", new AreaPolygon());
                break;
            default:
                throw new BaseException((StringUtils.concatAll("Wrong element: ", nodeName)));
        }
        areas.addItem(child);
        return child;
    }

    // Types
    public static abstract class ImageMapDelegate extends Delegate {
    }

    public static abstract class ImageMapAreaDelegate extends Delegate {
    }

}
