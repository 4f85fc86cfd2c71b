/*
 * Holds a group of shapes: two property children and an ordered list of child shapes of five
 * kinds, each wrapped in a NamedChoice that records its element name. readXml fills the fields
 * from an XmlReader, and writeXml emits them with the cdr prefix in a fixed order: non-visual
 * properties, shape properties, then the shapes in list order. createShape is reached through the
 * delegate that getSubStyleType returns, and appends a new empty shape chosen by name. The static
 * elementNames table is shared by all three, so a name's index picks the branch. A group may hold
 * further GroupShapeElement instances, so reading and writing recurse.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class GroupShapeElement extends ShapeStyleBase
{
    private GroupShapeNonVisualProps nonVisualProps;
    private GroupShapeProperties shapeProps;
    /**
     * Child shapes in input or creation order. The list is created in initCollections, and both
     * readXml and createShape append to it without a null check, so that hook must have run first.
     */
    private GenericList<NamedChoice> shapes;

    @Override
    protected void readXml(final XmlReader reader)
    {
        // The start element's local name is kept so the loop stops at a node of type 15 that
        // carries this same name.
        final String startName = reader.getLocalName();
        this.readAttributes(reader);
        // An empty element has no children to read, so every field keeps the value it had before
        // this call.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean flag = false;
        // skip() already moves the reader on, so read() is only called when nothing was skipped
        while ((flag && !reader.isEof() || reader.read()) && (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getLocalName(), startName))) {
            flag = false;
            if (reader.getNodeType() == 1) {
                // The index in elementNames picks the branch. Indexes 0 and 1 replace a single
                // field, so if either child appears twice the later one wins. Indexes 2 to 6
                // append a new list entry; for example a child named pic gives index 6 and a
                // PictureElementData stored under the name pic.
                switch (GroupShapeElement.elementNames.indexOf(reader.getLocalName())) {
                    // Any name outside the table's seven entries lands here and its subtree is
                    // dropped, so writeXml will not emit it again.
                    default: {
                        reader.skip();
                        flag = true;
                        continue;
                    }
                    // Cases that build a child leave flag false, so the next pass of the loop
                    // calls read().
                    case 0: {
                        this.nonVisualProps = new GroupShapeNonVisualProps(reader);
                        continue;
                    }
                    case 1: {
                        this.shapeProps = new GroupShapeProperties(reader);
                        continue;
                    }
                    case 2: {
                        final ShapeElement3 shape = new ShapeElement3(reader);
                        final NamedChoice item = new NamedChoice("sp", shape);
                        this.shapes.addItem(item);
                        continue;
                    }
                    case 3: {
                        // A nested group is parsed by this same class, so groups nest as deeply as
                        // the input does.
                        final GroupShapeElement groupShape = new GroupShapeElement(reader);
                        final NamedChoice item = new NamedChoice("grpSp", groupShape);
                        this.shapes.addItem(item);
                        continue;
                    }
                    case 4: {
                        final GraphicFrameShape groupShape2 = new GraphicFrameShape(reader);
                        final NamedChoice item2 = new NamedChoice("graphicFrame", groupShape2);
                        this.shapes.addItem(item2);
                        continue;
                    }
                    case 5: {
                        final ConnectorShape3 shape = new ConnectorShape3(reader);
                        final NamedChoice item3 = new NamedChoice("cxnSp", shape);
                        this.shapes.addItem(item3);
                        continue;
                    }
                    case 6: {
                        final PictureElementData pictureElementData = new PictureElementData(reader);
                        final NamedChoice item4 = new NamedChoice("pic", pictureElementData);
                        this.shapes.addItem(item4);
                        continue;
                    }
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader xmlReader) {
    }
    
    public GroupShapeElement(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }
    
    public GroupShapeElement() {
        this.resetState();
    }

    @Override
    protected void initCollections() {
        this.shapes = new GenericList<NamedChoice>();
    }
    
    @Override
    protected void initDelegates() {
        // The delegate forwards to createShape, which both builds and appends the shape;
        // getDelegateId only returns a fixed identifier string.
        this.shapeAdder = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_GroupShapeElementData.AddShapeInternal(System.String)";
            }
            
            @Override
            public NamedChoice createPosition(final String s) {
                return GroupShapeElement.this.createShape(s);
            }
        };
    }
    
    @Override
    protected void initRequiredElements() {
        // Both property children exist after this hook, and writeXml writes them without a null
        // check.
        this.nonVisualProps = new GroupShapeNonVisualProps();
        this.shapeProps = new GroupShapeProperties();
    }

    @Override
    public void writeXml(final String s, final XmlWriter xmlWriter, final String s2) {
        // The caller supplies the prefix and name of the group element itself; every child is
        // written with the cdr prefix.
        xmlWriter.writeStartElement(s, s2, null);
        this.nonVisualProps.writeXml("cdr", xmlWriter, "nvGrpSpPr");
        this.shapeProps.writeXml("cdr", xmlWriter, "grpSpPr");
        final Iterator<NamedChoice> iterator = this.shapes.getIterator();
        try {
            while (iterator.hasNext()) {
                final NamedChoice namedChoice = iterator.next();
                // The stored name is looked up again to choose the cast. A NamedChoice whose name
                // does not map to indexes 2 to 6 is passed over and writes nothing.
                switch (GroupShapeElement.elementNames.indexOf(namedChoice.getName())) {
                    default: {
                        continue;
                    }
                    case 2: {
                        ((ShapeElement3)namedChoice.getElement()).writeXml("cdr", xmlWriter, namedChoice.getName());
                        continue;
                    }
                    case 3: {
                        ((GroupShapeElement)namedChoice.getElement()).writeXml("cdr", xmlWriter, namedChoice.getName());
                        continue;
                    }
                    case 4: {
                        ((GraphicFrameShape)namedChoice.getElement()).writeXml("cdr", xmlWriter, namedChoice.getName());
                        continue;
                    }
                    case 5: {
                        ((ConnectorShape3)namedChoice.getElement()).writeXml("cdr", xmlWriter, namedChoice.getName());
                        continue;
                    }
                    case 6: {
                        ((PictureElementData)namedChoice.getElement()).writeXml("cdr", xmlWriter, namedChoice.getName());
                        continue;
                    }
                }
            }
        }
        finally {
            // Disposal sits in finally and runs only when the iterator implements Disposable, so
            // it also happens if a child's writeXml throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        xmlWriter.writeEndElement();
    }
    
    @Override
    public NamedChoice.CreatorDelegate getSubStyleType() {
        return this.shapeAdder;
    }
    
    /**
     * Maps a child element name to a new empty shape, appends it to the shapes list and returns
     * it. For example, sp gives index 2 and a new ShapeElement3, while nvGrpSpPr gives index 0 and
     * reaches the exception, because the property children are not list entries.
     */
    private NamedChoice createShape(final String name) {
        NamedChoice namedChoice = null;
        switch (GroupShapeElement.elementNames.indexOf(name)) {
            case 2: {
                namedChoice = new NamedChoice("sp", new ShapeElement3());
                break;
            }
            case 3: {
                namedChoice = new NamedChoice("grpSp", new GroupShapeElement());
                break;
            }
            case 4: {
                namedChoice = new NamedChoice("graphicFrame", new GraphicFrameShape());
                break;
            }
            case 5: {
                namedChoice = new NamedChoice("cxnSp", new ConnectorShape3());
                break;
            }
            case 6: {
                namedChoice = new NamedChoice("pic", new PictureElementData());
                break;
            }
            default: {
                // A name with no shape branch fails here before the list is changed.
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }
        this.shapes.addItem(namedChoice);
        return namedChoice;
    }
    
    @Override
    public ShapeContainer2 getGraphicProperties() {
        // Returns the stored non-visual properties object itself, so changes made to it show up in
        // the next writeXml.
        return this.nonVisualProps;
    }
    
    @Override
    public GroupShapeProperties getParagraphProperties() {
        return this.shapeProps;
    }
    
    @Override
    public NamedChoice[] getSubStyles() {
        // Returns the shapes as an array in list order, the same order writeXml uses.
        return this.shapes.toArray(new NamedChoice[0]);
    }
    
    private NamedChoice.CreatorDelegate shapeAdder = null;
    
    /**
     * Positions in this table are the case numbers in readXml, writeXml and createShape, so
     * reordering or inserting a name shifts every one of those branches.
     */
    private static final NameTable elementNames = new NameTable("nvGrpSpPr", "grpSpPr", "sp", "grpSp", "graphicFrame", "cxnSp", "pic");
}
