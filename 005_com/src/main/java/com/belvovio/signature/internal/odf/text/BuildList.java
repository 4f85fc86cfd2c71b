/*
 * Holds an ordered list of build entries and converts it between XML and objects. readXml walks
 * the children of the current element. For each of the four names in buildTypes, it builds the
 * matching object from the reader and appends it, wrapped with its name. writeXml walks the same
 * list and writes each entry back under prefix "p" with its stored name. createElement is reached
 * through the factory from getElementFactory and adds empty entries by name, while addBuildItem
 * appends ready-made wrappers; all of these share the items list and the name indices.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.vendor.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.vendor.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.impl.util.TypeHelper;
import java.util.Iterator;

public class BuildList extends ElementBase {

    /**
     * Entries in the order they were read or added. Each wrapper's name decides which type its
     * value is cast to when writing.
     */
    private GenericList<ElementWrapper> items;
    private ElementWrapper.ElementFactory elementFactory;
    /**
     * A name's position in this table is the case number used in readXml, writeXml and
     * createElement, so the four names and all three switches must keep the same order.
     */
    private static final NameTable buildTypes;
    private void readAttributes(XmlReader reader) {
    }

    @Override
    protected void readXml(XmlReader reader)
    {
        // The reader must sit on this list's start tag; its local name is the end tag the loop
        // below stops at.
        String currItemName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no matching end tag, so the loop must not
        // start.
        if (reader.isEmptyElement())
            return;

        // Set right after reader.skip(), which already leaves the reader on the next node; the
        // loop then inspects that node instead of calling read() and passing over it.
        boolean shouldRead = false;
        // node type 15 is an end tag; stop at the end tag of this element
        while (((shouldRead != false && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtils.equals(reader.getLocalName(), currItemName)))
        {
            shouldRead = false;

            // node type 1 is a start tag
            if (reader.getNodeType() == 1)
            {
                // After a known child is built from the reader, shouldRead stays false, so the
                // loop advances with read() from wherever that constructor left the reader.
                switch (buildTypes.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        BuildParagraph e = new BuildParagraph(reader);
                        items.addItem(new ElementWrapper("bldP", e));
                        break;
                    }
                    case 1:
                    {
                        CommonTimeGroup e = new CommonTimeGroup(reader);
                        items.addItem(new ElementWrapper("bldDgm", e));
                        break;
                    }
                    case 2:
                    {
                        ShapeBuildNode e = new ShapeBuildNode(reader);
                        items.addItem(new ElementWrapper("bldOleChart", e));
                        break;
                    }
                    case 3:
                    {
                        GraphicalBuildData e = new GraphicalBuildData(reader);
                        items.addItem(new ElementWrapper("bldGraphic", e));
                        break;
                    }
                    // Unknown child elements are skipped together with their content and are not
                    // stored.
                    default:
                        shouldRead = true;
                        reader.skip();
                        break;
                }
            }
        }
    }

    public BuildList(XmlReader reader) {
        this.readFrom(reader);
    }

    public BuildList()
    {
        this.resetState();
    }

    @Override
    protected void initDefaults()
    {
        items = new GenericList<>();
    }

    @Override
    protected void initDelegates()
    {
        elementFactory = new ElementWrapper.ElementFactory() {

            @Override
            public ElementWrapper createPosition(String name) {
                return createElement(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BuildListElementData.AddBuildInternal(System.String)";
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
        writer.writeStartElement(prefix, localName, null);
        Iterator<ElementWrapper> en = items.getEnumerator();
        try
        {
            while (en.hasNext())
            {
                ElementWrapper e = (ElementWrapper)en.next();
                // The value is cast according to the wrapper's name. A wrapper named "bldP" whose
                // value is not a BuildParagraph fails here with a ClassCastException, and a name
                // outside the table is dropped without output.
                switch (buildTypes.indexOf(e.getName()))
                {
                    case 0:
                        BuildParagraph o1 = (BuildParagraph)e.getValue();
                        o1.writeXml("p", writer, e.getName());
                        break;
                    case 1:
                        CommonTimeGroup o2 = (CommonTimeGroup)e.getValue();
                        o2.writeXml("p", writer, e.getName());
                        break;
                    case 2:
                        ShapeBuildNode o3 = (ShapeBuildNode)e.getValue();
                        o3.writeXml("p", writer, e.getName());
                        break;
                    case 3:
                        GraphicalBuildData o4 = (GraphicalBuildData)e.getValue();
                        o4.writeXml("p", writer, e.getName());
                        break;
                    default:
                        break;

                }

            }
        }
        finally
        {
            // Runs even when a write throws, and disposes the iterator only if it implements
            // Disposable.
            if (TypeHelper.isInstanceOf(en, Disposable.class))
            {
                Disposable temp_e = (Disposable)en;
                temp_e.dispose();
            }
        }
        writer.writeEndElement();
    }

    public final ElementWrapper.ElementFactory getElementFactory()
    {
        return elementFactory;
    }

    /**
     * Builds an empty entry for one of the four names, appends it to items and returns it so the
     * caller can fill it. For example, "bldOleChart" yields a wrapper around a new ShapeBuildNode;
     * any other name throws BaseException before anything is added.
     */
    private ElementWrapper createElement(String name) {
        ElementWrapper parent;
        switch (buildTypes.indexOf(name))
        {
            case 0:
                parent = new ElementWrapper("bldP", new BuildParagraph());
                break;
            case 1:
                parent = new ElementWrapper("bldDgm", new CommonTimeGroup());
                break;
            case 2:
                parent = new ElementWrapper("bldOleChart", new ShapeBuildNode());
                break;
            case 3:
                parent = new ElementWrapper("bldGraphic", new GraphicalBuildData());
                break;
            default:
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));

        }
        items.addItem(parent);
        return parent;
    }

    /**
     * Appends without checking the name or the value type, but writeXml relies on the two
     * matching.
     */
    public final void addBuildItem(ElementWrapper item)
    {
        items.addItem(item);
    }

    public final ElementWrapper[] getItems()
    {
        return items.toArray(new ElementWrapper[0]);
        }

    static
    {
        buildTypes = new NameTable("bldP", "bldDgm", "bldOleChart", "bldGraphic");
    }
    /**
     * Callback types that take or produce a BuildList.
     */
    public static abstract class BuildListVisitor extends Delegate {
        public abstract void visit(BuildList visited);
    }    public static abstract class BuildListFactory extends Delegate {
        public abstract BuildList create();
    }
}
