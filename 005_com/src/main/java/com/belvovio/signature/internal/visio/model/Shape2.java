/*
 * Models one shape as a node in the path tree. Construction first makes a ShapeNode under the
 * given parent, then builds each child section (sub-shape lists, transforms, text, fill, geometry
 * and more) under that node. ShapeList.attachShapeRefs fills in the parent-shape, document and
 * page links when the shape is added to a list; the next-shape and geometry links come through
 * setters. The node's path ends with the shape's id in brackets, so the path reflects whatever id
 * is current when it is built.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.common.util.StringHelper;
import com.belvovio.signature.internal.visio.model.common.util.ValueStruct;

public class Shape2 {
    /**
     * Stays Long.MIN_VALUE until setID is called. ShapeNode.buildPath prints whatever value is
     * current.
     */
    private long id = Long.MIN_VALUE;
    private int delFlag = 0;
    private ValueStruct shapeKind = ValueStruct.EMPTY;
    /**
     * ShapeList.findShapeById treats a shape of type 0 as a container: it searches that shape's
     * own list instead of matching the shape itself.
     */
    private int type = Integer.MIN_VALUE;
    private boolean hidden = false;
    private PathNode node;
    /**
     * Child shapes, returned by getShapes and searched recursively by findShapeById. shapeList
     * below is a separate list under the same node.
     */
    private ShapeList shapes;
    private ShapeList shapeList;
    private XForms xforms;
    private CharList lineProps;
    private FillProps fillProps;
    private ProjectOptions textProps;
    private TextBlockProps textBlockProps;
    private GeometrySection geometry;
    /**
     * ShapeList lookups compare this shape's id against a requested id; they do not compare by
     * identity.
     */
    private Shape2 nextShape;
    /**
     * Set by attachShapeRefs from the VisioDocument.RootContext found above the shape's node.
     */
    private VisioDocument fillRef;
    /**
     * Set by attachShapeRefs from the Page.PageNode found above the shape's node.
     */
    private Page lineRef;
    /**
     * Set by attachShapeRefs to the owner of the nearest enclosing ShapeNode, and only while the
     * field is still null.
     */
    private Shape2 parentShape;
    private GeomRef geomRef;
    private DocProps doc;
    private HyperlinkRef pageRefs;
    private Container2 layers;
    private ShapeStyles styles;
    private GroupProps groups;
    private Bounds bounds;
    private ShapeOptions options;
    private PropertyList properties;
    private SmartTagList smartTags;
    private EventList events;
    private UserProps userProps;
    private AnnotationList annotations;
    private ReaderOptions userData;
    private ForeignHolder foreignHolder;
    private TextBody textBody;
    private ProtectionProps protection = null;
    private String name = "";
    private String title = "";
    private String subject = "";
    private String keywords = "";
    private String comments = "";
    private GlyphId glyphId;
    private DataParts dataParts;
    private ShapeGeometryDefinition geometryDef;
    private UserDefinedCells userDefined;
    private LayoutProps layout;
    private MiscSettings miscSettings;
    TextSpans textSpans;
    private ForeignData actions;
    private ExtraData extraData;
    private RulerProps ruler;
    private ShapeLayerSet layerSet;
    private Log log;
    private CompatibilitySettings compatibility;
    private ObjectEquality equality;
    ShapeAttachment attachment = null;

    /**
     * A shape made this way has no parent node until ShapeList.addShape reparents it.
     */
    public Shape2() {
        this(null);
    }

    /**
     * The node must exist before initChildren runs, since every child section is created under
     * getNode().
     */
    Shape2(PathNode parent) {
        this.node = new ShapeNode(this, parent);
        initChildren();
    }

    PathNode getNode() {
        return this.node;
    }

    String getShapeName() {
        return "Shape";
    }

    public long getID() {
        return this.id;
    }

    public void setID(long value) {
        this.id = value;
    }

    public void setDel(int value) {
        this.delFlag = value;
    }

    public int getType() {
        return this.type;
    }

    public ShapeList getShapes() {
        return this.shapes;
    }

    public XForms getXForms() {
        return this.xforms;
    }

    public CharList getLineProps() {
        return this.lineProps;
    }

    public FillProps getFillProps() {
        return this.fillProps;
    }

    public ProjectOptions getTextProps() {
        return this.textProps;
    }

    public TextBlockProps getTextBlockProps() {
        return this.textBlockProps;
    }

    public GeometrySection getGeometry() {
        return this.geometry;
    }

    public Shape2 getNextShape() {
        return this.nextShape;
    }

    public void setNextShape(Shape2 value) {
        this.nextShape = value;
    }

    public GeomRef getGeomRef() {
        return this.geomRef;
    }

    public void setGeomRef(GeomRef value) {
        this.geomRef = value;
    }

    public Shape2 getParentShape() {
        return this.parentShape;
    }

    public void setParentShape(Shape2 value) {
        this.parentShape = value;
    }

    public void setFillRef(VisioDocument value) {
        this.fillRef = value;
    }

    public void setLineRef(Page value) {
        this.lineRef = value;
    }

    void setHidden(boolean value) {
        this.hidden = value;
    }

    /**
     * Each section gets this shape's node as its parent, so the section paths extend the shape's
     * path, and reparenting the shape moves all of them with it.
     */
    private void initChildren() {
        this.shapes = new ShapeList(getNode());
        this.shapeList = new ShapeList(getNode());
        this.xforms = new XForms(getNode());
        this.doc = new DocProps(getNode());
        this.pageRefs = new HyperlinkRef(getNode());
        this.layers = new Container2(getNode());
        this.styles = new ShapeStyles(getNode());
        this.textSpans = new TextSpans(getNode());
        this.dataParts = new DataParts(getNode());
        this.annotations = new AnnotationList(getNode());
        this.groups = new GroupProps(getNode());
        this.foreignHolder = new ForeignHolder(getNode());
        this.properties = new PropertyList(getNode());
        this.smartTags = new SmartTagList(getNode());
        this.events = new EventList(getNode());
        this.geometryDef = new ShapeGeometryDefinition(getNode());
        this.layout = new LayoutProps(getNode());
        this.miscSettings = new MiscSettings(getNode());
        this.glyphId = new GlyphId(getNode());
        this.ruler = new RulerProps(getNode());
        this.userDefined = new UserDefinedCells(getNode());
        this.lineProps = new CharList(getNode());
        this.fillProps = new FillProps(getNode());
        this.geometry = new GeometrySection(getNode());
        this.layerSet = new ShapeLayerSet(getNode());
        this.compatibility = new CompatibilitySettings(getNode());
        this.equality = new ObjectEquality(getNode());
        this.textProps = new ProjectOptions(getNode());
        this.log = new Log(getNode());
        this.textBlockProps = new TextBlockProps(getNode());
        this.extraData = new ExtraData(getNode());
        this.textBody = new TextBody(getNode());
        this.bounds = new Bounds(getNode());
        this.options = new ShapeOptions(getNode());
        this.userProps = new UserProps(getNode());
        this.actions = new ForeignData(getNode());
        this.userData = new ReaderOptions(getNode());
    }

    class ShapeNode
            extends PathNode {
        private Shape2 owner;

        /**
         * The first argument is the owning shape, whose getShapeName supplies the node name. The
         * second is the parent node in the tree.
         */
        ShapeNode(Shape2 parent, PathNode owner) {
            super(parent.getShapeName(), owner);
            this.owner = parent;
        }

        Shape2 getOwner() {
            return this.owner;
        }

        /**
         * Appends the current shape id to the base path through the "[{0}]" pattern. For example,
         * id 5 adds a trailing [5], which keeps the paths of sibling shapes apart.
         */
        @Override
        protected String buildPath() {
            StringBuilder sb = new StringBuilder(super.buildPath());
            sb.append(StringHelper.format("[{0}]", new Object[]{Long.valueOf(getOwner().getID())}));
            return sb.toString();
        }
    }
}
