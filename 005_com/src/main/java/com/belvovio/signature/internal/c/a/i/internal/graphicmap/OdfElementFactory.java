/*
 * Turns an OpenDocument element name such as draw:line or text:p into a new node object of the
 * class registered for that name, and hands the caller's owner node to its constructor. The static
 * initializer fills the name-to-class table once, and create only reads it afterwards. Each of the
 * 22 distinct classes in the table is also a key of OdfObjectMapping, so a node built here can be
 * passed to OdfObjectMapping.resolve to get its import handler.
 */
package com.belvovio.signature.internal.c.a.i.internal.graphicmap;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ArcShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PathShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PathShapeBase;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.RoundedRectangleShape;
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
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.QuadPointShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PageStyledShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.StyledDataShape;
import com.belvovio.signature.internal.environment.ResourceKey;
import com.belvovio.signature.internal.environment.Invoker;
import com.belvovio.signature.internal.c.a.i.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.Dictionary2;

public class OdfElementFactory {
    /**
     * Keys are whole element names including their namespace prefix, so a lookup must use the
     * exact prefixed form, like draw:rect. Values are the node classes that create instantiates;
     * 24 names share 22 classes because some text names map to the same class.
     */
    private static final Dictionary2<String, ResourceKey> ELEMENT_TYPES = new Dictionary2<String, ResourceKey>();

    static {

        // Each drawing element here picks its own node class; for example, draw:circle gives a
        // SimpleArcShape node while draw:ellipse gives an ArcShape node.
        ELEMENT_TYPES.addItem("draw:page", TypeHelper.typeOf(PageStyledShape.class));
        ELEMENT_TYPES.addItem("draw:custom-shape", TypeHelper.typeOf(LayeredTextShape.class));
        ELEMENT_TYPES.addItem("draw:enhanced-geometry", TypeHelper.typeOf(GroupedShape.class));
        ELEMENT_TYPES.addItem("draw:line", TypeHelper.typeOf(PointPairShape.class));
        ELEMENT_TYPES.addItem("draw:ellipse", TypeHelper.typeOf(ArcShape.class));
        ELEMENT_TYPES.addItem("draw:circle", TypeHelper.typeOf(SimpleArcShape.class));
        ELEMENT_TYPES.addItem("draw:path", TypeHelper.typeOf(StyledDataShape.class));
        ELEMENT_TYPES.addItem("draw:image", TypeHelper.typeOf(ImageShape.class));
        ELEMENT_TYPES.addItem("draw:frame", TypeHelper.typeOf(SpacerShape.class));
        ELEMENT_TYPES.addItem("draw:text-box", TypeHelper.typeOf(TransformShape.class));

        ELEMENT_TYPES.addItem("text:p", TypeHelper.typeOf(SourceConnectorShape.class));
        // This name and the next two, text:s and text:a, all map to TargetConnectorShape, so they
        // yield nodes of one class and, through OdfObjectMapping, the same SpaceElementImporter
        // handler.
        ELEMENT_TYPES.addItem("text:span", TypeHelper.typeOf(TargetConnectorShape.class));
        ELEMENT_TYPES.addItem("text:s", TypeHelper.typeOf(TargetConnectorShape.class));
        ELEMENT_TYPES.addItem("text:a", TypeHelper.typeOf(TargetConnectorShape.class));

        ELEMENT_TYPES.addItem("draw:equation", TypeHelper.typeOf(NamedFormulaShape.class));
        ELEMENT_TYPES.addItem("draw:connector", TypeHelper.typeOf(ShapeGroupWithPoints.class));
        ELEMENT_TYPES.addItem("draw:rect", TypeHelper.typeOf(RoundedRectangleShape.class));
        ELEMENT_TYPES.addItem("draw:g", TypeHelper.typeOf(MarkerShape.class));

        ELEMENT_TYPES.addItem("text:list", TypeHelper.typeOf(StubShape.class));
        ELEMENT_TYPES.addItem("text:list-item", TypeHelper.typeOf(PlainPositionedShape.class));

        // draw:measure and text:measure map to different classes, QuadPointShape and
        // EndpointKindShape, because the prefix is part of the key.
        ELEMENT_TYPES.addItem("draw:measure", TypeHelper.typeOf(QuadPointShape.class));
        ELEMENT_TYPES.addItem("text:measure", TypeHelper.typeOf(EndpointKindShape.class));

        ELEMENT_TYPES.addItem("draw:polygon", TypeHelper.typeOf(PathShapeBase.class));
        ELEMENT_TYPES.addItem("draw:polyline", TypeHelper.typeOf(PathShape.class));

    }

    /**
     * Returns null when the name has no entry, so callers must check the result; otherwise every
     * call builds a fresh node and nothing is cached. The registered class needs a constructor
     * taking exactly one ObjectNode, because that is the parameter list given to
     * Invoker.createInstance, and owner is passed on as received.
     */
    public static ObjectNode create(String elementName, ObjectNode owner) {
        // Testing containsKey first is what turns an unknown name into a null result instead of a
        // get_Item call with a missing key.
        if (!ELEMENT_TYPES.containsKey(elementName))
            return null;

        // instantiates the registered type through its constructor taking the owner node
        return (ObjectNode) Invoker.createInstance(ELEMENT_TYPES.get_Item(elementName), new Object[]{owner}, new ResourceKey[]{TypeHelper.typeOf(ObjectNode.class)});
    }
}
