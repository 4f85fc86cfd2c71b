/*
 * Converts shapes between two markup languages (codes 0 and 1 from getMarkupLanguage) according to
 * the save format, the compliance-derived render mode and the options bitmask. Each public method
 * handles one source of shapes: top-level shapes, the document background, list picture bullets
 * and DrawingML shapes. A converted shape either replaces the original in the tree or is wrapped
 * in a new paragraph stored as the original's content holder, so the original keeps it as
 * alternate content. Results are visited by the stylesheet visitor, warnings go to the owner's
 * template handler, and fallbackShapes maps replaced originals to their replacements.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.StringHelper;

import java.util.HashMap;

class ShapeFormatConverter {
	/// <summary>
	/// Converts a top level VML shape to DrawingML when the target format requires it.
	/// </summary>
	/// <param name="shape">The shape to convert.</param>
	/// <param name="checkWatermark">If true, a WordArt watermark keeps its VML form with the converted shape as alternate content.</param>
	/// <returns>True if the shape needed conversion.</returns>
	public boolean convertTopLevelShape(ShapeBase shape, boolean checkWatermark) throws Exception {
		// The method returns true for any shape that needs conversion, even one that is not top
		// level and so is left unchanged.
		if (needsVmlConversion(shape)) {
			if (shape.isTopLevel()) {
				// Position is resolved on the original before ShapeExporter builds the converted
				// copy from it.
				shape.resolvePosition();
				ShapeBase converted = ShapeExporter.convert(shape, false, context);
				// An empty group whose layout kind is 9 is dropped: the original is removed and
				// nothing takes its place.
				if (converted.isGroup() && !converted.hasChildNodes() && converted.getLayoutInfo().getKind() == 9) {
					shape.remove();
				} else {
					// A shape counts as a watermark only when checkWatermark is set, it is WordArt
					// and its name starts with the given prefix.
					boolean isWatermark = checkWatermark && shape.isWordArt() && com.belvovio.signature.internal.pdf.StringHelper2.startsWith(shape.getName(), "PowerPlusWaterMarkObject");
					// Signature lines, shapes with VML-only content and watermarks stay in the
					// tree and carry the converted shape as wrapped alternate content; all other
					// shapes are replaced.
					if (needsVmlConversion(shape) && (shape.isSignatureLine() || shape.hasVmlOnlyContent() || isWatermark)) {
						wrapShape(converted, shape);
					} else {
						// The converted shape is inserted before the original and the original
						// removed, so it takes the original's place in the parent.
						if (converted != null) {
							ContentUtils.insertBefore(converted, shape);
							shape.remove();
						}

						logWarning(65536, 4, "VML shape is not supported in Strict Open XML Document format and will be converted to DrawingML.");
					}
					// The stylesheet visitor runs over the converted shape on both the wrap and
					// the replace path.
					converted.accept(stylesheet);
					// Size is updated unless the original's node type is 17.
					if (shape.getNodeType() != 17) {
						converted.updateSize();
					}
				}
			}

			return true;
		} else {
			return false;
		}
	}

	/// <summary>
	/// Converts the background shape of the document for the target format.
	/// </summary>
	/// <param name="node">The shape to convert.</param>
	/// <returns>The passed shape.</returns>
	public DrawingShape convertNode(DrawingDocument doc, DrawingShape node) throws Exception {
		// Shapes rejected by DrawingShape.canConvert are returned untouched.
		if (DrawingShape.canConvert(node)) {
			if (needsVmlConversion(node)) {
				ShapeBase converted = ShapeExporter.convert(node, true, context);
				wrapShape(converted, node);
			} else {
				// Add new markup node or update it to prefer specified format.

				if (isDrawingMlFormat() || (context.isLegacyFormat() && getRenderMode() == 0)) {
					DrawingShape srcShape = doc.getBackgroundShape();
					ShapeBase otherNode = srcShape.getFallbackShape();

					// The background is read from doc, not from node. When it uses markup language
					// 0, an existing fallback in language 1 is detached and made the background;
					// otherwise a new fallback is created, with flag 128 passed as its last
					// argument.
					if (srcShape.getMarkupLanguage() == 0) {
						if (otherNode != null && otherNode.getMarkupLanguage() == 1) {
							otherNode.remove();
							doc.setBackgroundShape((DrawingShape) otherNode);
						} else {
							doc.setBackgroundShape((DrawingShape) ContentUtils.createFallback(srcShape, context, hasFlag(128)));
						}
					} else {
						// When the background already uses language 1 and its fallback uses
						// language 0, attribute 0x316 is removed from the background.
						if (otherNode != null && otherNode.getMarkupLanguage() == 0) {
							srcShape.getShapeAttributes().remove(0x316);
						}
					}

					doc.getBackgroundShape();
				}
			}
		}

		// The passed node is returned in every case, even when the document background was
		// replaced.
		return node;
	}

	/// <summary>
	/// Converts picture bullets for the target format.
	/// </summary>
	/// <param name="items">The collection with picture bullets.</param>
	public void convertNodes(ListCollection items) throws Exception {
		// Each bullet follows the same rules as the background in convertNode, with
		// setPictureBullet taking the place of setBackgroundShape.
		for (int i = 0; i < items.getPictureBulletCount(); i++) {
			DrawingShape shape = items.getPictureBullet(i);

			if (needsVmlConversion(shape)) {
				DrawingShape bullet = shape;
				ShapeBase converted = ShapeExporter.convert(bullet, false, context);
				// Converted bullets get wrap type 0 before being wrapped into the original bullet.
				converted.setWrapType(0);
				wrapShape(converted, bullet);
			} else {
				// Add new markup node or update it to prefer specified format.

				if (isDrawingMlFormat() || (context.isLegacyFormat() && getRenderMode() == 0)) {
					DrawingShape srcShape = items.getPictureBullet(i);
					ShapeBase otherNode = srcShape.getFallbackShape();

					if (srcShape.getMarkupLanguage() == 0) {
						if (otherNode != null && otherNode.getMarkupLanguage() == 1) {
							otherNode.remove();
							items.setPictureBullet(i, (DrawingShape) otherNode);
						} else {
							items.setPictureBullet(i, (DrawingShape) ContentUtils.createFallback(srcShape, context, hasFlag(128)));
						}
					} else {
						if (otherNode != null && otherNode.getMarkupLanguage() == 0) {
							srcShape.getShapeAttributes().remove(0x316);
						}
					}
				}
			}
		}
	}

	/// <summary>
	/// Converts a DrawingML shape to a form supported by the target format.
	/// </summary>
	/// <param name="shape">Shape to convert.</param>
	public void convertDrawingML(ShapeBase shape) throws Exception {
		// Deleted shapes are skipped for save formats 52, 50, 51, 71 and 72; for other formats
		// they go through the same steps as live shapes.
		if (shape.isDeleted()) {
			int saveFormat = context.saveOptions.getSaveFormat();

			if (saveFormat == 52 || saveFormat == 50 || saveFormat == 51 || saveFormat == 71 || saveFormat == 72) {
				return;
			}
		}

		// When a fallback already exists, the value of the shape's content holder is set to null
		// before any conversion.
		if (shape.hasAlternateContent() && shape.getFallbackShape() != null) {
			shape.getShapeAttributes().getContentHolder().setValue(null);
		}

		shape.removeUnusedAttributes();

		ImageData imageData;
		// This branch runs for every DrawingML format, or with flag 128 for a language 0 shape of
		// node type 18 whose image data holds a metafile; imageData is assigned inside the
		// condition, so the cast to DrawingShape happens only after the node type check passes.
		if (isDrawingMlFormat() || (hasFlag(128) &&
				shape.getMarkupLanguage() == 0 && shape.getNodeType() == 18 &&
				(imageData = ((DrawingShape) shape).getImageData()).hasImage() &&
				ImageHeaders.isMetafile(imageData.getImageBytes()))) {

			ShapeBase converted = ContentUtils.convertToShape(shape, context, hasFlag(128));

			if (converted != null) {
				converted.accept(stylesheet);
			}

			// The map entry is recorded even when convertToShape returned null.
			fallbackShapes.put(shape, converted);
			logWarning(0x10000, 0x2, StringHelper.format("DrawingML is not supported in {0} format and will be converted to shape.",
					DocumentLoader2.getEncodingName(context.saveOptions.getSaveFormat())));
		} else if (context.isLegacyFormat()) {
			// Attribute keys 1988 or 1989 make the owner apply strict alignment before fallback
			// handling.
			if (shape.getAttributeKeys().contains(1988) || shape.getAttributeKeys().contains(1989)) {
				CompatibilityOptions.applyStrictAlignment(context.owner);
			}

			if (shape.getFallbackShape() != null) {
				// A fallback that would itself need conversion is discarded by clearing the
				// content holder; otherwise it is applied according to the render mode.
				if (needsVmlConversion(shape.getFallbackShape())) {
					shape.getShapeAttributes().getContentHolder().setValue(null);
				} else {
					applyFallbackShape(shape);
				}
			} else if (ContentUtils.requiresFallback(shape, getRenderMode())) {
				// Without a fallback, one is created when ContentUtils.requiresFallback asks for
				// it under the current render mode, then wrapped in a new paragraph and set as the
				// shape's content holder, as wrapShape does.
				ShapeBase converted = ContentUtils.createFallback(shape, context, true);

				if (converted != null) {
					Paragraph2 paragraph = new Paragraph2(shape.getDocument());

					paragraph.appendChild(converted);
					CloneableValueHolder holder = new CloneableValueHolder();
					holder.setValue(paragraph);

					shape.getShapeAttributes().setContentHolder(holder);
				}

				// The fallback is applied only if the shape now reports one through
				// getFallbackShape.
				if (shape.getFallbackShape() != null) {
					applyFallbackShape(shape);
				}
			}
		} else if (!context.saveOptions.isFixedPageFormat()) {
			// Outside fixed-page formats, rendering mode 0 replaces the DrawingML shape with its
			// fallback, mode 1 does so only for shapes FallbackChecker flags, and other modes
			// leave the shape as is; replacement is skipped while mail merge is active.
			switch (context.saveOptions.getDmlRenderingMode()) {
			case 0:
				replaceDrawingMLIfEnabled(shape);
				break;
			case 1:
				if (FallbackChecker.needsFallback(shape)) {
					replaceDrawingMLIfEnabled(shape);
				}

				break;
			default:
				// We leave as is.
			}
		}
	}

	/**
	 * options is a bitmask read through hasFlag; stylesheet is the visitor run over converted and
	 * fallback shapes.
	 */
	ShapeFormatConverter(ShapeLayoutContext context, int options, NodeVisitor3 stylesheet) {
		this.context = context;
		this.options = options;
		this.stylesheet = stylesheet;
		this.fallbackShapes = new HashMap();
	}

	/**
	 * Keys are shapes handled by convertDrawingML and replaceWithFallback; values are their
	 * replacements, which may be null from the first branch of convertDrawingML.
	 */
	public HashMap getFallbackShapes() {
		return fallbackShapes;
	}

	private void replaceDrawingMLIfEnabled(ShapeBase shape) throws Exception {
		if (!context.owner.getMailMerge().isActive()) {
			replaceWithFallback(shape);
		}
	}

	private void applyFallbackShape(ShapeBase shape) throws Exception {
		// Render mode 0 swaps the fallback into the tree; any other mode only runs the stylesheet
		// visitor over the fallback and keeps the DrawingML shape.
		if (getRenderMode() == 0) {
			replaceWithFallback(shape);
		} else {
			shape.getFallbackShape().accept(stylesheet);
		}
	}

	private void replaceWithFallback(ShapeBase shape) throws Exception {
		ShapeBase original = shape.getFallbackShape();
		ShapeBase fallback = shape.getFallbackShape();
		boolean isReplaced;

		// Without a fallback nothing is changed, logged or recorded.
		if (fallback == null) {
			isReplaced = false;
		} else {
			// The fallback takes over the attributes, z-order and link of the DrawingML shape.
			fallback.copyAttributes(shape.getShapeAttributes());
			fallback.setZOrder(shape.getZOrder());

			// The hyperlink is copied only when the shape has one and the fallback has none, so a
			// link already on the fallback is kept.
			if (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(shape.getHRef())) {
				if (!com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(fallback.getHRef())) {
					fallback.setHRef(shape.getHRef());
				}
			}

			// The fallback is inserted before the shape and visited before the shape is removed,
			// so it takes the shape's position in its parent.
			ContentUtils.insertBefore(fallback, shape);
			fallback.accept(stylesheet);
			shape.remove();
			isReplaced = true;
		}

		if (isReplaced) {
			logWarning(65536, 2, "DrawingML shape is replaced with fallback Shape, some formatting might be lost.");
			fallbackShapes.put(shape, original);
		}
	}

	private static void wrapShape(ShapeBase shape, ShapeBase anchor) {
		// A null converted shape leaves the anchor unchanged.
		if (shape == null) {
			return;
		}

		// The shape goes into a new paragraph of the anchor's document, and that paragraph becomes
		// the anchor's content holder value; the anchor itself stays in the tree.
		Paragraph2 paragraph = new Paragraph2(anchor.getDocument());

		paragraph.appendChild(shape);
		CloneableValueHolder holder = new CloneableValueHolder();
		holder.setValue(paragraph);

		anchor.getShapeAttributes().setContentHolder(holder);
	}

	private void logWarning(int source, int type, String description) {
		ErrorHandler template = context.owner.getTemplate();

		// Warnings are dropped when the owner has no template handler.
		if (template != null) {
			template.warning(new WarningSources(source, type, description));
		}
	}

	private boolean needsVmlConversion(ShapeBase shape) {
		// True only for a language 1 shape without a language 0 fallback, saved with
		// WordSaveOptions while the render mode is 2; a language 1 shape that has a language 0
		// fallback never needs conversion.
		if (shape.getMarkupLanguage() == 1) {
			if (shape.getFallbackShape() == null ||
				shape.getFallbackShape().getMarkupLanguage() != 0) {
				if (context.saveOptions instanceof WordSaveOptions) {
					if (getRenderMode() == 2) {
						return true;
					}
				}
			}
		}

		return false;
	}

	private int getRenderMode() {
		// The mode comes from the owner's compliance combined with the save options cast to
		// WordSaveOptions.
		return CompatibilityOptions.resolveCompliance(context.owner.getCompliance(), com.belvovio.signature.internal.pdf.Adapters.safeCast(context.saveOptions, WordSaveOptions.class));
	}

	private boolean isDrawingMlFormat() {
		// The eight listed format codes always count as DrawingML formats; any other code counts
		// only when context.isOldFormat() is true.
		switch (context.saveOptions.getSaveFormat()) {
		case 30:
		case 60:
		case 52:
		case 50:
		case 51:
			return true;
		case 31:
		case 71:
		case 72:
			return true;
		default:
		{
			if (context.isOldFormat()) {
				return true;
			}
		}
			return false;
		}

	}

	private boolean hasFlag(int flag) {
		// Every bit of flag must be set: options 0x81 gives true for flag 128 and false for flag
		// 0x82.
		if ((options & flag) == flag) {
			return true;
		} else {
			return false;
		}
	}

	private ShapeLayoutContext context;
	private int options;
	private HashMap fallbackShapes;
	private NodeVisitor3 stylesheet;
}
