/*
 * A chart shape node that holds anchoring, formatting, chart group and child data. Several
 * sub-objects are created on first access. copyShape deep-copies every non-null owned part, so the
 * copy shares no formatting objects with the source, and it links the copied chart group back to
 * the copy. Fill and line are not kept in fields of their own but in the style set. Name, title,
 * alternative text and aspect lock apply only when the container is top level: otherwise the
 * getters return an empty string or false and the setters do nothing.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Options;

import java.util.ArrayList;
import java.util.Iterator;

class ShapeNode extends AbstractShape implements ChartElementHolder
{
    private boolean linked;
    private Anchor2 anchor2;
    private String hyperlink;
    private String lang;
    private FillFormat3 fillFormat3;
    private LineFormat3 lineFormat;
    private boolean roundedCorners;
    private StyleSet2 styleSet;
    private int gridSpacing;
    private int drawingId;
    private TextFormat transformation;
    private Connector2 connector;
    private EffectList2 effectList;
    private ColorStyle3 pathGeometry;
    private ChartStyleData textProperties;
    private boolean autoUpdate;
    private boolean inGroup;
    private LabelList effectStyle;
    /**
     * Holds IndexedProps items, as the copy loop in copyShape shows.
     */
    private ArrayList childShapes;
    /**
     * Maps each BlipInfo by its URI.
     */
    private Options namespaces;
    /**
     * Its chart back link points at this node once it is set through setShapeGroup.
     */
    private ShapeGroup2 shapeGroup;
    
    ShapeNode(final String s) {
        // Delegates with inGroup set to false.
        this(s, false);
    }
    
    ShapeNode(final String s, final boolean inGroup) {
        // The defaults are a grid spacing of 2, a drawing id of Integer.MIN_VALUE and auto update
        // on. Linked and rounded corners start false.
        this.gridSpacing = 2;
        this.drawingId = Integer.MIN_VALUE;
        this.autoUpdate = true;
        this.inGroup = inGroup;
    }
    
    @Override
    final AbstractShape copyShape(final boolean b, final CloneOptions cloneOptions) {
        final ShapeNode copyShape = (ShapeNode)super.copyShape(b, cloneOptions);
        final ShapeNode shapeNode = copyShape;
        if (this.shapeGroup != null) {
            // The copied group is linked to the copy through setShapeGroup and setChart, never to
            // the source.
            copyShape.setShapeGroup(this.shapeGroup.deepCopy());
            shapeNode.shapeGroup.setChart(shapeNode);
        }
        if (this.styleSet != null) {
            copyShape.styleSet = this.styleSet.deepCopy();
        }
        if (this.fillFormat3 != null) {
            copyShape.fillFormat3 = this.fillFormat3.copy();
        }
        if (this.lineFormat != null) {
            copyShape.lineFormat = this.lineFormat.copy();
        }
        if (this.transformation != null) {
            copyShape.transformation = this.transformation.copy();
        }
        if (this.connector != null) {
            copyShape.connector = this.connector.copy();
        }
        if (this.effectList != null) {
            copyShape.effectList = this.effectList.copy();
        }
        if (this.pathGeometry != null) {
            copyShape.pathGeometry = this.pathGeometry.deepCopy();
        }
        if (this.textProperties != null) {
            copyShape.textProperties = this.textProperties.copy();
        }
        if (this.effectStyle != null) {
            copyShape.effectStyle = this.effectStyle.copy();
        }
        if (this.childShapes != null) {
            // A fresh list of copied items, so edits to the copy's children never reach the
            // source.
            copyShape.childShapes = new ArrayList();
            final Iterator<IndexedProps> iterator = this.childShapes.iterator();
            while (iterator.hasNext()) {
                Adapters.addItem(copyShape.childShapes, iterator.next().copy());
            }
        }
        if (this.namespaces != null) {
            copyShape.namespaces = new Options();
            for (final BlipInfo blipInfo : (Iterable<BlipInfo>)this.namespaces.values()) {
                // Each entry is deep-copied and stored under the URI of its copy.
                final BlipInfo deepCopy = blipInfo.deepCopy();
                copyShape.namespaces.set(deepCopy.getUri(), deepCopy);
            }
        }
        return (AbstractShape)copyShape;
    }
    
    @Override
    final int getKind() {
        // The kind depends only on the inGroup flag fixed at construction.
        return this.inGroup ? 13 : 6;
    }
    
    @Override
    public final FillBase getFill2() {
        // Reading the fill creates the style set, and a default fill in it, if they are missing.
        return this.getStyleSet().getCharacterFormat();
    }
    
    @Override
    public final void setFill(final FillBase h) {
        this.getStyleSet().setCharacterFormat(h);
    }
    
    @Override
    public final Annotation2 getLine2() {
        return this.getStyleSet().getParagraphFormat();
    }
    
    @Override
    public final void setLine(final Annotation2 line) {
        this.getStyleSet().setParagraphFormat(line);
    }
    
    @Override
    public final ChartStyle3 getShadow() {
        // There is no shadow for this shape, so this is always null.
        return null;
    }
    
    final ShapeGroup2 getShapeGroup() {
        return this.shapeGroup;
    }
    
    final void setShapeGroup(final ShapeGroup2 shapeGroup) {
        // The argument is dereferenced first, so null throws a NullPointerException and the field
        // is left unchanged.
        shapeGroup.setChart(this);
        this.shapeGroup = shapeGroup;
    }
    
    final boolean isLinked() {
        return this.linked;
    }
    
    final void setLinked(final boolean linked) {
        this.linked = linked;
    }
    
    final Anchor2 getAnchor2() {
        return this.anchor2;
    }
    
    final void setAnchor(final Anchor2 anchor2) {
        this.anchor2 = anchor2;
    }
    
    final String getHyperlink() {
        return this.hyperlink;
    }
    
    final void setHyperlink(final String hyperlink) {
        this.hyperlink = hyperlink;
    }
    
    final String getLang() {
        return this.lang;
    }
    
    final void setLang(final String lang) {
        this.lang = lang;
    }
    
    final FillFormat3 getFillFormat() {
        return this.fillFormat3;
    }
    
    final void setFillFormat(final FillFormat3 fillFormat3) {
        this.fillFormat3 = fillFormat3;
    }
    
    final LineFormat3 getLineFormat() {
        return this.lineFormat;
    }
    
    final void setLineFormat(final LineFormat3 lineFormat) {
        this.lineFormat = lineFormat;
    }
    
    final boolean getRoundedCorners() {
        return this.roundedCorners;
    }
    
    final void setRoundedCorners(final boolean roundedCorners) {
        this.roundedCorners = roundedCorners;
    }
    
    final StyleSet2 getStyleSet() {
        if (this.styleSet == null) {
            this.styleSet = new StyleSet2();
        }
        return this.styleSet;
    }
    
    final int getGridSpacing() {
        return this.gridSpacing;
    }
    
    final void setGridSpacing(final int n) {
        // Values outside 1 to 48, such as 0 or 49, are ignored, and the old spacing stays.
        if (n > 0 && n <= 48) {
            this.gridSpacing = n;
        }
    }
    
    final int getDrawingId() {
        return this.drawingId;
    }
    
    final void setDrawingId(final int drawingId) {
        this.drawingId = drawingId;
    }
    
    final TextFormat getTransformation() {
        if (this.transformation == null) {
            this.transformation = new TextFormat();
        }
        return this.transformation;
    }
    
    final Connector2 getConnector() {
        return this.connector;
    }
    
    final void setConnector(final Connector2 connector) {
        this.connector = connector;
    }
    
    final boolean getAutoUpdate() {
        return this.autoUpdate;
    }
    
    final void setAutoUpdate(final boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }
    
    final EffectList2 getEffectList() {
        return this.effectList;
    }
    
    final void setEffectList(final EffectList2 effectList) {
        this.effectList = effectList;
    }
    
    final ColorStyle3 getPathGeometry() {
        return this.pathGeometry;
    }
    
    final void setPathGeometry(final ColorStyle3 pathGeometry) {
        this.pathGeometry = pathGeometry;
    }
    
    final ChartStyleData getTextProperties() {
        return this.textProperties;
    }
    
    final void setTextProperties(final ChartStyleData textProperties) {
        this.textProperties = textProperties;
    }
    
    @Override
    public final String getAlternativeText() {
        // Below top level, the alternative text reads as empty and the setter ignores writes.
        if (this.getContainer().isTopLevel()) {
            return super.getAlternativeText();
        }
        return "";
    }
    
    @Override
    public final void setAlternativeText(final String alternativeText) {
        if (this.getContainer().isTopLevel()) {
            super.setAlternativeText(alternativeText);
        }
    }
    
    @Override
    public final String getTitle() {
        if (this.getContainer().isTopLevel()) {
            return super.getTitle();
        }
        return "";
    }
    
    @Override
    public final String getName() {
        if (this.getContainer().isTopLevel()) {
            return super.getName();
        }
        return "";
    }
    
    @Override
    public final void setName(final String name) {
        if (this.getContainer().isTopLevel()) {
            super.setName(name);
        }
    }
    
    @Override
    final boolean getAspectRatioLocked() {
        // False whenever the container is not top level, whatever the stored flag holds.
        return this.getContainer().isTopLevel() && super.getAspectRatioLocked();
    }
    
    @Override
    final void setAspectRatioLocked(final boolean aspectRatioLocked) {
        if (this.getContainer().isTopLevel()) {
            super.setAspectRatioLocked(aspectRatioLocked);
        }
    }
    
    final boolean isInGroup() {
        return this.inGroup;
    }
    
    final LabelList getEffectStyle() {
        // Created on first access, so this never returns null.
        if (this.effectStyle == null) {
            this.effectStyle = new LabelList();
        }
        return this.effectStyle;
    }
    
    final ArrayList getChildShapes() {
        // Created on first access, so callers can add to it directly.
        if (this.childShapes == null) {
            this.childShapes = new ArrayList();
        }
        return this.childShapes;
    }
}
