/*
 * Resolves a parsed graphic node to a new visitor object by looking up the node's type in a fixed
 * table that pairs shape types with visitor types. The static initializer fills the table once,
 * turning classes into keys with TypeHelper.typeOf. findHandler turns the incoming node's type
 * into a key with ArrayHelper.getType and looks that key up. A match yields a freshly created
 * instance of the mapped visitor type, cast to NodeVisitor, while a miss yields null that callers
 * must check. Nothing in this code changes the table after class initialization, so every lookup
 * sees the same 33 pairs.
 */
package com.belvovio.signature.internal.c.a.i.internal.graphicmap;

import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.PivotShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.FrameShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.OutlineShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.StyledDataShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.PathShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.PathShapeBaseVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.GroupShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.ArcShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.ClockwiseArcShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.GroupedShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.TransformShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.TargetConnectorShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.ShapeGroupWithPointsVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.GroupContainerShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.RoundedRectangleShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.StubShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.PlainPositionedShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.QuadPointShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.EndpointKindShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.TextShapeVisitor;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.TransformShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.EndpointKindShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.SourceConnectorShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.TargetConnectorShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.MarkerShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PolylineShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.LayeredTextShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.AxisAlignedShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.GroupedShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.FlipShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PlainPositionedShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.FrameShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.OutlineShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PageStyledShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.StyledDataShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PivotShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.GroupShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ArcShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.SimpleArcShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ClockwiseArcShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ContainerShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.BasicShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.SpacerShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ImageShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PointPairShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.StubShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.GroupContainerShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.QuadPointShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ShapeGroupWithPoints;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.RoundedRectangleShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PathShapeBase;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PathShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.TextShape;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.environment.ResourceKey;
import com.belvovio.signature.internal.environment.Invoker;
import com.belvovio.signature.internal.common.api.imaging.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.common.api.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.text.layout.FillVisitor;
import com.belvovio.signature.internal.text.layout.NodeVisitor;
import com.belvovio.signature.internal.common.api.imaging.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.SourceConnectorShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.ContainerShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.MarkerShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.PolylineShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.LayeredTextShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.AxisAlignedShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.BasicShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.SpacerShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.ImageShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.PointPairShapeVisitor;
import com.belvovio.signature.internal.common.api.imaging.internal.graphicvisitors.FlipShapeVisitor;

// Maps each graphic object type to the visitor type that handles it.
public class GraphicTypeMap
{
	/**
	 * Keys and values are ResourceKey type handles rather than Class objects, so lookups work only
	 * if ArrayHelper.getType produces a key equal to the one TypeHelper.typeOf stored for the same
	 * type. Values are created on demand; the table never holds visitor instances, so no visitor
	 * is shared between calls.
	 */
	private static final Dictionary2<ResourceKey, ResourceKey> typeMap = new Dictionary2<ResourceKey, ResourceKey>();

	/**
	 * The language runs this block once, before any static method of the class can execute, so
	 * findHandler never sees a partly filled table.
	 */
	static
	{
		// This is the one pair whose visitor comes from the text layout package instead of the
		// graphic visitors package: a PageStyledShape node receives a new FillVisitor. It still
		// has to pass the NodeVisitor cast in findHandler.
		typeMap.addItem(TypeHelper.typeOf(PageStyledShape.class), TypeHelper.typeOf(FillVisitor.class));
		// Each shape type appears as a key exactly once across these lines, so lookups never
		// depend on entry order. Adding a shape means adding one line here, keyed by its own type,
		// with a visitor type that can be created by Invoker and cast to NodeVisitor.
		typeMap.addItem(TypeHelper.typeOf(LayeredTextShape.class), TypeHelper.typeOf(LayeredTextShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(StyledDataShape.class), TypeHelper.typeOf(StyledDataShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(FlipShape.class), TypeHelper.typeOf(FlipShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(PivotShape.class), TypeHelper.typeOf(PivotShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(PolylineShape.class), TypeHelper.typeOf(PolylineShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(GroupShape.class), TypeHelper.typeOf(GroupShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(ArcShape.class), TypeHelper.typeOf(ArcShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(AxisAlignedShape.class), TypeHelper.typeOf(AxisAlignedShapeVisitor.class));
		// SimpleArcShape reuses ArcShapeVisitor, the same value as ArcShape above, so both node
		// types are handled by the same visitor class. Each lookup still builds its own separate
		// instance.
		typeMap.addItem(TypeHelper.typeOf(SimpleArcShape.class), TypeHelper.typeOf(ArcShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(OutlineShape.class), TypeHelper.typeOf(OutlineShapeVisitor.class));
		// ClockwiseArcShape is not folded into the shared arc visitor; it has a visitor type of
		// its own.
		typeMap.addItem(TypeHelper.typeOf(ClockwiseArcShape.class), TypeHelper.typeOf(ClockwiseArcShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(ContainerShape.class), TypeHelper.typeOf(ContainerShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(BasicShape.class), TypeHelper.typeOf(BasicShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(GroupedShape.class), TypeHelper.typeOf(GroupedShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(FrameShape.class), TypeHelper.typeOf(FrameShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(PointPairShape.class), TypeHelper.typeOf(PointPairShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(SpacerShape.class), TypeHelper.typeOf(SpacerShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(ImageShape.class), TypeHelper.typeOf(ImageShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(TransformShape.class), TypeHelper.typeOf(TransformShapeVisitor.class));
		// The two connector types map to different visitor types, so a source connector and a
		// target connector node are handled by different classes.
		typeMap.addItem(TypeHelper.typeOf(SourceConnectorShape.class), TypeHelper.typeOf(SourceConnectorShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(TargetConnectorShape.class), TypeHelper.typeOf(TargetConnectorShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(ShapeGroupWithPoints.class), TypeHelper.typeOf(ShapeGroupWithPointsVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(GroupContainerShape.class), TypeHelper.typeOf(GroupContainerShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(RoundedRectangleShape.class), TypeHelper.typeOf(RoundedRectangleShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(MarkerShape.class), TypeHelper.typeOf(MarkerShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(StubShape.class), TypeHelper.typeOf(StubShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(PlainPositionedShape.class), TypeHelper.typeOf(PlainPositionedShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(QuadPointShape.class), TypeHelper.typeOf(QuadPointShapeVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(EndpointKindShape.class), TypeHelper.typeOf(EndpointKindShapeVisitor.class));
		// Registering PathShapeBase does not cover PathShape or any other type. The lookup tries
		// only the key for the node's own type and never walks to a supertype, so each concrete
		// type that should get a visitor needs an entry of its own.
		typeMap.addItem(TypeHelper.typeOf(PathShapeBase.class), TypeHelper.typeOf(PathShapeBaseVisitor.class));
		typeMap.addItem(TypeHelper.typeOf(PathShape.class), TypeHelper.typeOf(PathShapeVisitor.class));
		// After this last pair the table holds 33 keys and 32 distinct visitor types, since the
		// arc visitor is used twice.
		typeMap.addItem(TypeHelper.typeOf(TextShape.class), TypeHelper.typeOf(TextShapeVisitor.class));
	}

	// Creates a new visitor for the node's runtime type, or returns null if none is registered.
	public static NodeVisitor findHandler(ObjectNode node)
	{
		// Example: for a node whose type key is TextShape the test passes and the next step builds
		// a TextShapeVisitor. For a node whose runtime type is ObjectNode itself, or any other
		// type absent from the table, the test fails and the method stops here. Only this
		// membership test produces the null result; the value is read only after the key is known
		// to be present.
		if (!typeMap.containsKey(ArrayHelper.getType(node)))
		{
			// Null means no visitor handles this node, and it is returned for every unlisted type,
			// including subtypes of listed ones. Callers have to treat it as skip or fall back,
			// since calling a method on it would fail.
			return null;
		}
		// The node's type key is computed a second time here instead of being kept from the test
		// above, so both calls must give the same key for the same node. Invoker builds a new
		// instance of the mapped type on every call. The cast throws ClassCastException at this
		// point, not at startup, if a registered value is not a NodeVisitor.
		return (NodeVisitor)Invoker.createInstance(typeMap.get_Item(ArrayHelper.getType(node)));
	}
}
