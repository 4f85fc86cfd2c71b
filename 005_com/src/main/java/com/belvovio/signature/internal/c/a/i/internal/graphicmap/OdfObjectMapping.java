/*
 * Chooses the import handler for a parsed OpenDocument node: resolve looks up the node's runtime
 * class in a class-to-handler table and creates a new object of the handler class registered for
 * it. The static initializer fills the table once, and resolve only reads it afterwards. The table
 * holds the 22 node classes that OdfElementFactory can create, plus DocumentProperties,
 * GroupContainerShape and TextShape, which that factory's table does not list. The usual chain
 * runs from element name to node through OdfElementFactory.create, then from node to handler
 * through resolve.
 */
package com.belvovio.signature.internal.c.a.i.internal.graphicmap;

import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ArcShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PathShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PathShapeBase;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.RoundedRectangleShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.TextShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.TransformShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.EndpointKindShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.SourceConnectorShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.TargetConnectorShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ShapeGroupWithPoints;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.SimpleArcShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.MarkerShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.LayeredTextShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.GroupedShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.NamedFormulaShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.SpacerShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ImageShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PointPairShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.StubShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PlainPositionedShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.GroupContainerShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.QuadPointShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PageStyledShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.StyledDataShape;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.DocumentProperties;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.components.graphics.imaging.internal.odf.DocumentMetaImporter;
import com.belvovio.signature.internal.environment.ResourceKey;
import com.belvovio.signature.internal.environment.Invoker;
import com.belvovio.signature.internal.c.a.i.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.c.a.i.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.c.a.i.internal.drawing.PathImporter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.LayerImporter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.EnhancedGeometryImporter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.EmptyImporter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.ImageImporter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.PolylineImporter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.PlaceholderImporter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.ShapeImportTemplate;
import com.belvovio.signature.internal.c.a.i.internal.drawing.MasterPageConverter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.PolylineConverter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.RoundedRectConverter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.FrameSizeConverter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.FrameContentConverter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.SpaceElementImporter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.FormulaImporter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.ArcImporter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.ArcVariantImporter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.PathShapeConverter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.NoOpImporter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.NullImporter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.MeasureLineConverter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.GapConverter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.ImageSizeConverter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.ImageConverter;
import com.belvovio.signature.internal.c.a.i.internal.drawing.FrameTextImporter;

public class OdfObjectMapping {
    /**
     * Keys are node classes and values are the handler classes that resolve instantiates. Every
     * created handler is cast to ShapeImportTemplate, so a handler class added here that is not a
     * ShapeImportTemplate makes resolve throw a ClassCastException.
     */
    private static final Dictionary2<ResourceKey, ResourceKey> TYPE_MAP = new Dictionary2<ResourceKey, ResourceKey>();

    static {
        // DocumentProperties is the only key outside the graphic shape package, and its handler
        // DocumentMetaImporter comes from the odf imaging package.
        TYPE_MAP.addItem(TypeHelper.typeOf(DocumentProperties.class), TypeHelper.typeOf(DocumentMetaImporter.class));
        // For example, a draw:page element becomes a PageStyledShape node in OdfElementFactory,
        // and that class maps here to MasterPageConverter.
        TYPE_MAP.addItem(TypeHelper.typeOf(PageStyledShape.class), TypeHelper.typeOf(MasterPageConverter.class));
        TYPE_MAP.addItem(TypeHelper.typeOf(LayeredTextShape.class), TypeHelper.typeOf(LayerImporter.class));
        TYPE_MAP.addItem(TypeHelper.typeOf(StyledDataShape.class), TypeHelper.typeOf(PolylineConverter.class));
        TYPE_MAP.addItem(TypeHelper.typeOf(GroupedShape.class), TypeHelper.typeOf(com.belvovio.signature.internal.c.a.i.internal.drawing.EnhancedGeometryImporter.class));
        TYPE_MAP.addItem(TypeHelper.typeOf(PointPairShape.class), TypeHelper.typeOf(PolylineImporter.class));
        TYPE_MAP.addItem(TypeHelper.typeOf(SpacerShape.class), TypeHelper.typeOf(EmptyImporter.class));
        TYPE_MAP.addItem(TypeHelper.typeOf(ImageShape.class), TypeHelper.typeOf(ImageImporter.class));
        TYPE_MAP.addItem(TypeHelper.typeOf(TransformShape.class), TypeHelper.typeOf(com.belvovio.signature.internal.c.a.i.internal.drawing.FrameSizeConverter.class));
        TYPE_MAP.addItem(TypeHelper.typeOf(SourceConnectorShape.class), TypeHelper.typeOf(FrameContentConverter.class));
        // TargetConnectorShape nodes, which OdfElementFactory builds for text:span, text:s and
        // text:a, all share the SpaceElementImporter handler.
        TYPE_MAP.addItem(TypeHelper.typeOf(TargetConnectorShape.class), TypeHelper.typeOf(SpaceElementImporter.class));

        TYPE_MAP.addItem(TypeHelper.typeOf(NamedFormulaShape.class), TypeHelper.typeOf(FormulaImporter.class));
        // ArcShape nodes from draw:ellipse and SimpleArcShape nodes from draw:circle get different
        // handlers, ArcImporter and ArcVariantImporter, because each class is looked up on its
        // own.
        TYPE_MAP.addItem(TypeHelper.typeOf(ArcShape.class), TypeHelper.typeOf(ArcImporter.class));
        TYPE_MAP.addItem(TypeHelper.typeOf(SimpleArcShape.class), TypeHelper.typeOf(ArcVariantImporter.class));
        TYPE_MAP.addItem(TypeHelper.typeOf(ShapeGroupWithPoints.class), TypeHelper.typeOf(PathImporter.class));

        // OdfElementFactory's table does not list GroupContainerShape, so this entry only matters
        // for GroupContainerShape nodes that reach resolve by some other route.
        TYPE_MAP.addItem(TypeHelper.typeOf(GroupContainerShape.class), TypeHelper.typeOf(PathShapeConverter.class));
        TYPE_MAP.addItem(TypeHelper.typeOf(RoundedRectangleShape.class), TypeHelper.typeOf(RoundedRectConverter.class));
        TYPE_MAP.addItem(TypeHelper.typeOf(MarkerShape.class), TypeHelper.typeOf(NoOpImporter.class));
        TYPE_MAP.addItem(TypeHelper.typeOf(StubShape.class), TypeHelper.typeOf(PlaceholderImporter.class));
        TYPE_MAP.addItem(TypeHelper.typeOf(PlainPositionedShape.class), TypeHelper.typeOf(NullImporter.class));

        TYPE_MAP.addItem(TypeHelper.typeOf(QuadPointShape.class), TypeHelper.typeOf(MeasureLineConverter.class));
        TYPE_MAP.addItem(TypeHelper.typeOf(EndpointKindShape.class), TypeHelper.typeOf(GapConverter.class));

        TYPE_MAP.addItem(TypeHelper.typeOf(PathShapeBase.class), TypeHelper.typeOf(ImageSizeConverter.class));
        TYPE_MAP.addItem(TypeHelper.typeOf(PathShape.class), TypeHelper.typeOf(ImageConverter.class));
        // Like GroupContainerShape, TextShape has a handler here but no element name in
        // OdfElementFactory.
        TYPE_MAP.addItem(TypeHelper.typeOf(TextShape.class), TypeHelper.typeOf(FrameTextImporter.class));
    }

    /**
     * Returns null when the node's exact runtime class has no entry; no parent class is tried, so
     * a subclass of a registered node class gets null unless it has its own entry. Otherwise each
     * call creates a new handler through Invoker.createInstance with no constructor arguments, so
     * calls never share a handler.
     */
    public static ShapeImportTemplate resolve(ObjectNode shapeNode) {
        // For example, a node built from draw:circle is a SimpleArcShape, so it passes this check
        // and resolve returns a new ArcVariantImporter.
        if (!TYPE_MAP.containsKey(ArrayHelper.getType(shapeNode)))
            return null;

        // creates the handler registered for the node's runtime type
        return (ShapeImportTemplate)Invoker.createInstance(TYPE_MAP.get_Item(ArrayHelper.getType(shapeNode)));
    }
}
