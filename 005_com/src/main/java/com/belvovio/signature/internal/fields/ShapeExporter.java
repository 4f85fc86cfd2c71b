/*
 * Converts a shape tree node into its exported form, recursing through groups. A node whose shape
 * type is -1 is handled as a group: a new Paragraph receives deep copies of its shape and run
 * attributes, then one converted child per source child, placed either inside a drawing canvas or
 * inside a GroupShape. Every other node is handed to ShapeConverter.createShape. A ShapeExporter
 * instance lives only while one group is converted. It carries the group and layout context so
 * applyGeometry can place each child, and it is also passed to OutlineHelper as the ShapeInfo2 for
 * the canvas outline.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Options;
import java.util.Iterator;

final class ShapeExporter implements ShapeInfo2 {
	private Paragraph groupShape;
	/**
	 * Reported by isShapeVisible; set from convertShape's imageBased argument.
	 */
	private boolean imageBased;
	private ShapeLayoutContext shapeLayoutContext;

	/**
	 * Extension XML snippets keyed by extension URI. They are filled once in the static block and
	 * read when a top-level group gets its extension list.
	 */
	private static Options extensionTemplates;

	private ShapeExporter(Paragraph paragraph, boolean lockCrop, boolean imageBased, ShapeLayoutContext context) {
		this.groupShape = paragraph;
		this.imageBased = imageBased;
		this.shapeLayoutContext = context;
	}

	/**
	 * Entry point for conversion. The second argument arrives as convertShape's lockCrop, and
	 * imageBased always starts as false here.
	 */
	static CmapEntry convert(CmapEntry shape, boolean bWMF, ShapeLayoutContext shapeLayoutContext)
			throws Exception {
		return convertShape(shape, bWMF, false, shapeLayoutContext);
	}

	private static CmapEntry convertShape(CmapEntry shape, boolean lockCrop, boolean imageBased,
			ShapeLayoutContext shapeLayoutContext) throws Exception {
		if (null != shape) {
			shape.getMarkupLanguage();
		}
		if (shape.getShapeType() == -1) {
			ShapeExporter instance = null;
			boolean isInline = false;
			boolean hasComplexChild = false;
			boolean useCanvas = false;
			CmapEntry firstChild = null;
			boolean hasFirstShape = false;
			instance = new ShapeExporter((Paragraph) shape, lockCrop, imageBased, shapeLayoutContext);
			// A shape attribute of 0 on the group marks it as inline. This decides both the canvas
			// path and how image children are treated below.
			isInline = instance.groupShape.getShapeAttr() == 0;
			// The result paragraph is given deepCopy results rather than the source group's own
			// attribute stores.
			Paragraph run = new Paragraph(instance.groupShape.getDocument(), (byte) 0);
			run.setShapeAttributes((ShapeDefaults) instance.groupShape.getShapeAttributes().deepCopy());
			run.setRunAttributes((RunProperties2) instance.groupShape.getRunAttributesStore().deepCopy());
			hasComplexChild = instance.groupShape.hasChildNodes()
					&& ((CmapEntry) instance.groupShape.getFirstChild()).isComplexContent();
			// Besides inline and top-level, the canvas also needs a first child without complex
			// content and a flip orientation of 0; otherwise the GroupShape path below is used.
			useCanvas = (!isInline || !instance.groupShape.isTopLevel()) ? false : true;
			// An inline top-level group is exported as a drawing canvas
			if (useCanvas && !hasComplexChild && instance.groupShape.getFlipOrientation() == 0) {
				Canvas canvas = new Canvas(10);
				run.setElement(canvas);
				canvas.setRotation(0.0d);
				canvas.setName(ShapeConverter.getDisplayName(instance.groupShape));
				canvas.setFlipOrientation(0);
				run.getShapeData().setWidth(instance.groupShape.getWidth(), false);
				run.getShapeData().setHeight(instance.groupShape.getHeight(), false);
				firstChild = (CmapEntry) instance.groupShape.getFirstChild();
				// A missing first child, or one that is itself a group (type -1), cannot supply
				// the canvas background, so the default fill and outline are used.
				hasFirstShape = (null == firstChild || firstChild.getShapeType() == -1)
						? false
						: true;
				// The first child's outline and fill become the canvas's own. Fill type 0 receives
				// the child's image fill, and an outline whose line fill type is 3 is removed by
				// clearing the canvas owner.
				if (hasFirstShape) {
					ShapeDefinition firstShape = (ShapeDefinition) firstChild;
					ShapeInfo2 firstShapeInfo = ShapeConverter.forShape(firstShape, instance.shapeLayoutContext);
					Annotation2 outline = OutlineHelper.createOutline(firstShapeInfo, run);
					OutlineHelper.applyOutline(outline, run, instance);
					ShapeProperties3 shapeProperties = (ShapeProperties3) run.getParentLink();
					shapeProperties.setFill(OutlineHelper.createFill(firstShapeInfo, run));
					if (shapeProperties.getFill2().getType2() == 0) {
						OutlineHelper.applyImageFill((ImageFill) shapeProperties.getFill2(), firstChild);
					}
					if (canvas.getCanvasOwner().getLineFill().getType2() == 3) {
						canvas.setCanvasOwner((Annotation2) null);
					}
				} else {
					// Default canvas look: white fill and black outline.
					canvas.setFill(new FunctionHandler(ColorSpec.fromColor(new Brush2(255, 255, 255))));
					canvas.getFill2().attachTo(run);
					Annotation2 defaultOutline = new Annotation2();
					defaultOutline.setLineFill(new FunctionHandler(ColorSpec.fromColor(new Brush2(0, 0, 0))));
					OutlineHelper.setOutline(defaultOutline, run);
				}
				Iterator it = instance.groupShape.getChildNodes().iterator();
				while (it.hasNext()) {
					CmapEntry child = (CmapEntry) it.next();
					// When the first child supplied the background, image children are left out
					// unless OutlineHelper.isCanvasShape accepts them. Every other child is
					// converted recursively and placed with scaled coordinates (isGroup false).
					if (!child.isImageShape() || !hasFirstShape || OutlineHelper.isCanvasShape(child)) {
						CmapEntry converted = convertShape(child, false, false, instance.shapeLayoutContext);
						instance.applyGeometry(converted, child, canvas, false);
						run.appendChild(converted);
					}
				}
				CustomGeometryBuilder.applyTextInset(run);
				return run;
			}
			// Group type is 9 for a top-level group or a group whose parent paragraph is inline,
			// otherwise 3.
			int groupType = instance.groupShape.isTopLevel() ? 9 : 3;
			Paragraph parent = Adapters.safeCast(instance.groupShape.getParentNode(), Paragraph.class);
			if (null != parent) {
				groupType = parent.getShapeAttr() == 0 ? 9 : groupType;
			}
			GroupShape group = new GroupShape(groupType);
			String displayName = ShapeConverter.getDisplayName(instance.groupShape);
			run.setElement(group);
			group.setName(displayName);
			run.getShapeData().setWidth(instance.groupShape.getWidth(), false);
			run.getShapeData().setHeight(instance.groupShape.getHeight(), false);
			group.setFlipOrientation(instance.groupShape.getFlipOrientation());
			group.setRotation(ShapeConverter.getAdjustedRotation(instance.groupShape));
			// Attribute 772 is passed through as the group's shape locks; the cast expects an
			// Integer or null.
			group.setShapeLocks((Integer) instance.groupShape.fetchShapeAttr(772));
			group.setNonVisualProperties(new EffectVariant2());
			group.getTextBody2().setDrawingProperties(new ImageNode());
			group.getTextBody2().setGroupProperties(new ShapeInfo3());
			ShapeConverter.applyShapeFlags(instance.groupShape, group.getTextBody2().getExtra().getAttributes());
			// Only top-level groups get the extension entry. It is built from the static template
			// and added to any extensions already present.
			if (instance.groupShape.isTopLevel()) {
				ImageNode blipInfo = (ImageNode) group.getTextBody2().getExtra();
				blipInfo.setExtensions(blipInfo.hasExtensions() ? blipInfo.getExtensions() : new Options());
				String key = "{F59B8463-F414-42e2-B3A4-FFEF48DC7170}";
				blipInfo.getExtensions().add(key, new BlipInfo(key, (String) extensionTemplates.get(key)));
			}
			if (!instance.groupShape.isTopLevel()) {
				group.getTextBody2().getInfo().setName(displayName);
			}
			// The saved box records the source group's coordinate origin and size, which lets
			// children keep raw coordinates in this path.
			ShapeBounds2 crop = (ShapeBounds2) group.getGeometry();
			crop.setSavedX(instance.groupShape.getCoordOriginX());
			crop.setSavedY(instance.groupShape.getCoordOriginY());
			crop.setSavedWidth(instance.groupShape.getCoordWidth());
			crop.setSavedHeight(instance.groupShape.getCoordHeight());
			Iterator it2 = instance.groupShape.getChildNodes().iterator();
			while (it2.hasNext()) {
				CmapEntry child = (CmapEntry) it2.next();
				// A child gets imageBased true only when it is an image shape inside an inline
				// group that is not top-level.
				CmapEntry converted = convertShape(child, false,
						isInline && child.isImageShape() && !instance.groupShape.isTopLevel(),
						instance.shapeLayoutContext);
				ShapeStyle style = Adapters.safeCast(converted.getParentLink(), ShapeStyle.class);
				// Same cleanup as on the canvas: an outline with line fill type 3 is dropped, and
				// inline image children with fill type 0 receive their image fill.
				if (null != style && style.getCanvasOwner().getLineFill().getType2() == 3) {
					style.setCanvasOwner((Annotation2) null);
				}
				if (null != style && isInline && child.isImageShape() && style.getFill2().getType2() == 0) {
					OutlineHelper.applyImageFill((ImageFill) style.getFill2(), child);
				}
				instance.applyGeometry(converted, child, group, true);
				run.appendChild(converted);
			}
			CustomGeometryBuilder.applyTextInset(run);
			return run;
		}
		return ShapeConverter.createShape((ShapeDefinition) shape, lockCrop, imageBased, shapeLayoutContext);
	}

	@Override
	public final boolean isWordArt() {
		return false;
	}

	@Override
	public final CmapEntry getShapeStyle() {
		return this.groupShape;
	}

	@Override
	public final boolean isShapeVisible() {
		return this.imageBased;
	}

	/**
	 * Sets the converted child's transform from the source child's box. In a canvas, the position
	 * is first made relative to the group's coordinate origin, and every value is rescaled from
	 * the group coordinate span to the container's size. In a group, the values are copied
	 * unchanged. Attributes 4131 and 4132 then receive the final width and height.
	 */
	private void applyGeometry(CmapEntry converted, CmapEntry source, ShapeElementBase container,
			boolean isGroup) {
		ShapeTransform3 transform = converted.getParentLink().getGeometry();
		transform.setX(scale(source.getLeft() - (isGroup ? 0 : this.groupShape.getCoordOriginX()),
				this.groupShape.getCoordWidth(), container.getGeometry().getWidth(), isGroup));
		transform.setY(scale(source.getTop() - (isGroup ? 0 : this.groupShape.getCoordOriginY()),
				this.groupShape.getCoordHeight(), container.getGeometry().getHeight(), isGroup));
		transform.setWidth(scale(source.getWidth(), this.groupShape.getCoordWidth(),
				container.getGeometry().getWidth(), isGroup));
		transform.setHeight(scale(source.getHeight(), this.groupShape.getCoordHeight(),
				container.getGeometry().getHeight(), isGroup));
		converted.setShapeAttr(4131, transform.getWidth());
		converted.setShapeAttr(4132, transform.getHeight());
	}

	/**
	 * Maps a length from the group coordinate span ourSide to the container span otherSide.
	 * Example: ourSide 1000, otherSide 200 and source 250 give 200 * 250 / 1000 = 50. With
	 * logicSide set, source is returned unchanged; a zero span or zero source gives 0, which also
	 * avoids dividing by zero.
	 */
	private static double scale(double source, double ourSide, double otherSide, boolean logicSide) {
		if (logicSide) {
			return source;
		}
		if (MathHelper.equals(ourSide, 0.0d) || MathHelper.equals(source, 0.0d)) {
			return 0.0d;
		}
		return (otherSide * source) / ourSide;
	}

	static {
		extensionTemplates = new Options();
		extensionTemplates.set("{F59B8463-F414-42e2-B3A4-FFEF48DC7170}",
				"<a:ext uri=\"{F59B8463-F414-42e2-B3A4-FFEF48DC7170}\" xmlns:a=\"http://purl.oclc.org/ooxml/drawingml/main\"> <a15:nonVisualGroupProps isLegacyGroup=\"0\" xmlns:a15=\"http://schemas.microsoft.com/office/drawing/2012/main\" /> </a:ext>");
	}
}
