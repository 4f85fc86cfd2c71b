/*
 * Models a group shape: two required property children, then any mix of shapes and nested groups
 * kept in one ordered list, then an optional extension list. Each list entry is a NamedChoice
 * pairing the element name "sp" or "grpSp" with a DiagramShape or GroupShape. That name later
 * selects both the cast and the element name on write, so nesting recurses through GroupShape's
 * own readXml and writeXml. The inherited ShapeStyleBase accessors are overridden to expose these
 * parts and delegates, and code-built entries go through createShape, which accepts only the two
 * shape names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.dotnet.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.dotnet.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.dotnet.System.Xml.XmlWriter;

import java.util.Iterator;

public class GroupShape extends ShapeStyleBase {
    /**
     * Both required parts are created empty by initRequiredChildren and replaced when the input
     * has the element. writeXml writes both unconditionally, so they must be non-null by then.
     */
    private GroupShapeNonVisual nonVisualProps;
    private GroupShapeProperties groupShapeProps;
    /**
     * Mixed list of shapes and groups in document order. The NamedChoice name, "sp" or "grpSp",
     * records which type the value is.
     */
    private GenericList<NamedChoice> shapes;
    private OfficeArtExtensionList extList;
    private NamedChoice.CreatorDelegate shapeFactory;
    private ExtensionListBase.Creator extListFactory;
    private ExtensionListBase.Setter extListAppender;
    private static final NameTable nameTable;

    @Override
    protected void readXml(XmlReader r) {
        String endNodeName = r.getName();
        this.readAttributes(r);
        if (r.isEmptyElement())
            return;

        boolean isEndNode = false;
        // after a skip the reader already stands on the next node, so no read is needed then
        while ((isEndNode && !r.isEOF()) || r.read()) {
            isEndNode = false;
            if (r.getNodeType() == 15 && StringUtils.equalsNullSafe(r.getName(), endNodeName)) {
                break;
            }

            if (r.getNodeType() == 1) {
                // Indexes follow the name table: 0–1 are the property children, 2–3 list entries,
                // and 4 the extension list.
                switch (GroupShape.nameTable.getIndex(r.getName())) {
                    case 0: {
                        this.nonVisualProps = new GroupShapeNonVisual(r);
                        continue;
                    }
                    case 1: {
                        this.groupShapeProps = new GroupShapeProperties(r);
                        continue;
                    }
                    case 2: {
                        DiagramShape shape = new DiagramShape(r);
                        // Shapes and groups share one list, so writing reproduces their
                        // interleaving as read.
                        this.shapes.addItem(new NamedChoice("sp", shape));
                        continue;
                    }
                    case 3: {
                        // A nested group parses itself recursively and stops at its own closing
                        // node.
                        GroupShape shape2 = new GroupShape(r);
                        this.shapes.addItem(new NamedChoice("grpSp", shape2));
                        continue;
                    }
                    case 4: {
                        this.extList = new OfficeArtExtensionList(r);
                        continue;
                    }
                    default: {
                        // Unknown child names are skipped with their subtrees.
                        r.skip();
                        isEndNode = true;
                        continue;
                    }
                }
            }
        }
    }

    /**
     * No attributes are read for this element.
     */
    private void readAttributes(XmlReader r) {
    }

    public GroupShape(final XmlReader r) {
        this.readFrom(r);
    }

    public GroupShape() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        this.shapes = new GenericList<NamedChoice>();
    }

    @Override
    protected void initDelegates() {
        this.shapeFactory = new NamedChoice.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_GroupShapeElementData.AddShapeInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name) {
                return GroupShape.this.createShape(name);
            }
        };
        this.extListFactory = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_GroupShapeElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return GroupShape.this.createExtList();
            }
        };
        this.extListAppender = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dsp_CT_GroupShapeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase value) {
                GroupShape.this.setExtList(value);
            }
        };
    }

    @Override
    protected void initRequiredChildren() {
        // These defaults let a group built in code still write both required property children.
        this.nonVisualProps = new GroupShapeNonVisual();
        this.groupShapeProps = new GroupShapeProperties();
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter w, final String name) {
        w.writeStartElement(prefix, name, null);
        // Required parts are written first, then list entries, then extLst, regardless of the
        // order in the input.
        this.nonVisualProps.writeXml("dsp", w, "nvGrpSpPr");
        this.groupShapeProps.writeXml("dsp", w, "grpSpPr");
        NamedChoice ch = null;
        Iterator<NamedChoice> iterator = this.shapes.iterator();
        try {
            while (iterator.hasNext()) {
                ch = iterator.next();
                // The stored name selects the cast and is passed on as the element name, so "sp"
                // or "grpSp" is written back unchanged. An entry with any other name is not
                // written.
                switch (GroupShape.nameTable.getIndex(ch.getName())) {
                    case 2: {
                        ((DiagramShape) ch.getValue()).writeXml("dsp", w, ch.getName());
                        continue;
                    }
                    case 3: {
                        ((GroupShape) ch.getValue()).writeXml("dsp", w, ch.getName());
                        continue;
                    }
                }
            }
        } finally {
            // A Disposable iterator is disposed even if writing an entry throws.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        if (this.extList != null) {
            this.extList.writeXml("dsp", w, "extLst");
        }
        w.writeEndElement();
    }

    @Override
    public ExtensionListBase.Setter getOwnerStyleType() {
        return this.extListAppender;
    }

    private ExtensionListBase createExtList() {
        // Only one extension list is allowed; a second create call throws BaseException.
        if (this.extList != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        this.extList = new OfficeArtExtensionList();
        return this.extList;
    }

    private void setExtList(ExtensionListBase v) {
        // The cast requires an OfficeArtExtensionList, or a ClassCastException is thrown; null
        // passes and clears the list.
        this.extList = (OfficeArtExtensionList) v;
    }

    @Override
    public NamedChoice.CreatorDelegate getSubStyleType() {
        // Exposes the shape factory, whose createPosition forwards the name to createShape.
        return this.shapeFactory;
    }

    private NamedChoice createShape(String name) {
        NamedChoice result;
        // Example: "sp" gives index 2 and a new DiagramShape. "extLst" gives index 4 and, like any
        // name other than "sp" or "grpSp", throws BaseException.
        switch (GroupShape.nameTable.getIndex(name)) {
            case 2: {
                result = new NamedChoice("sp", new DiagramShape());
                break;
            }
            case 3: {
                result = new NamedChoice("grpSp", new GroupShape());
                break;
            }
            default: {
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }
        // Appended after any entries already present, so a new shape is written last among the
        // list entries.
        this.shapes.addItem(result);
        return result;
    }

    @Override
    public ShapeContainer2 getGraphicProperties() {
        // Returns the non-visual properties through an inherited accessor.
        return this.nonVisualProps;
    }

    @Override
    public GroupShapeProperties getParagraphProperties() {
        // Returns the group shape properties through an inherited accessor.
        return this.groupShapeProps;
    }

    @Override
    public NamedChoice[] getSubStyles() {
        NamedChoice[] namedChoiceArray = new NamedChoice[0];
        return this.shapes.toArray(namedChoiceArray);
    }

    @Override
    public ExtensionListBase getOwnerStyle() {
        return this.extList;
    }

    static {
        // Order matters: writeXml and createShape rely on "sp" at index 2 and "grpSp" at index 3.
        nameTable = new NameTable(new String[]{"nvGrpSpPr", "grpSpPr", "sp", "grpSp", "extLst"});
    }
}
