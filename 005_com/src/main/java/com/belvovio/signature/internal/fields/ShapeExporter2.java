/*
 * Exports the shapes and paragraph-hosted shapes of a drawing document, choosing between two paths
 * for each node. Nodes with markup language 0 go through adjustSizeAndExport, which pushes a
 * context on the bookmark manager and records the shape in the link resolver. Other nodes go
 * through exportShapeCore, which registers the shape, normalizes wrapping and image bytes, and
 * queues OLE storage for binary formats. applyPlaceholderStyle must run first, because it sets the
 * bookmark manager and creates the link resolver that later calls use. validatePending then
 * converts the document's fields and validates that resolver, and finish links nested shapes and
 * flags duplicate names.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.CompoundStorage;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.Guid;
import com.belvovio.signature.internal.pdf.IdSet;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.HashMap;
import java.util.Iterator;

final class ShapeExporter2
{
	private ShapeFormatConverter writer;
	private int options;

	private ShapeLayoutContext docContext;
	private ExpressionHandler oleExporter;
	private ShapeIdentityProcessor documentWriter;
	private ImageDataDeduper anchorTracker;
	private ShapeLinkResolver pendingShapes;
	private BookmarkManager contentHandler;

	/**
	 * Signature line ids already seen by exportShape on this instance. A repeated id is replaced
	 * by a new Guid, and that replacement is not added here.
	 */
	private IdSet usedIds = new IdSet();

	ShapeExporter2(ShapeLayoutContext docContext, int options, ShapeFormatConverter writer, ExpressionHandler oleExporter)
	{
		this.docContext = docContext;
		this.options = options;
		this.writer = writer;
		this.oleExporter = oleExporter;

		// This object creates and owns documentWriter and anchorTracker; the caller supplies the
		// other collaborators.
		this.documentWriter = new ShapeIdentityProcessor(docContext);
		this.anchorTracker = new ImageDataDeduper();
	}

	final void applyPlaceholderStyle(DrawingDocument document, BookmarkManager contentHandler) throws Exception
	{
		// Both fields are set only here, so this method must run before exportShape,
		// exportChildShape, skipShape, removeUnlinkedShape or validatePending use them.
		this.contentHandler = contentHandler;
		this.pendingShapes = new ShapeLinkResolver();

		DrawingShape backgroundShape = document.getBackgroundShape();
		if (backgroundShape != null)
		{
			// Convert the background shape and make it filled without an outline.
			DrawingShape backgroundWordShape = writer.convertNode(document, backgroundShape);
			// The converted background always takes the fixed id 1025.
			backgroundWordShape.setId(1025);

			// For markup language 0, an existing fill on the parent link is re-parented to the
			// converted shape.
			if (backgroundWordShape.getMarkupLanguage() == 0 &&
				((ShapeElementAlias) backgroundWordShape.getParentLink()).getFill2() != null)
			{
				((ShapeElementAlias) backgroundWordShape.getParentLink()).getFill2().setParentInternal(backgroundWordShape);
			}

			backgroundWordShape.setFilled(true);
			// A zero stroke weight together with stroked set to false removes the outline, and
			// flip orientation 0 clears any flip.
			backgroundWordShape.setStrokeWeight(0.0d);
			backgroundWordShape.setStroked(false);
			backgroundWordShape.setFlipOrientation(0);
		}
	}

	final void validatePending(DrawingDocument document) throws Exception
	{
		// Fields are converted before pendingShapes, which adjustSizeAndExport filled, is
		// validated.
		writer.convertNodes(document.getFields());
		pendingShapes.validate();
	}

	/**
	 * Returns 1 only when the writer converted a top-level shape that has no parent node
	 * afterwards; every other path returns 0.
	 */
	final int exportShape(DrawingShape drawingShape, int frameKind, boolean isChild) throws Exception
	{
		// A type 202 shape whose bytes sit in its image data while its fill has none has those
		// bytes moved into the fill, and its image data is cleared.
		if (drawingShape.getShapeType() == 202 && drawingShape.getImageData().hasImageBytes() &&
			drawingShape.getFillFormat().getImageBytes() == null)
		{
			storeImageBytes(drawingShape, drawingShape.getImageData().getImageBytes());
		}

		SignatureLine shadowFormat;
		if ((shadowFormat = drawingShape.getShadowFormat()) != null)
		{
			// The first use of an id is recorded; a later duplicate gets a fresh Guid and a
			// warning showing both ids in upper-case braces format.
			if (usedIds.contains(shadowFormat.getLineId()))
			{
				Guid previousId = shadowFormat.getLineId();
				shadowFormat.setId(Guid.newGuid());
				ShapeUtils.reportWarning(warningSink(), 268435456,
										 4, "The value {0} of SignatureLine.Id is not unique and was replaced with {1}.",
										 new Object[]{previousId.toString("B").toUpperCase(),
										 shadowFormat.getLineId().toString("B").toUpperCase()});
			}
			else
			{
				usedIds.add(shadowFormat.getLineId());
			}

			// Only unsigned lines have their image regenerated; signed lines keep their image.
			if (!shadowFormat.isSigned())
			{
				shadowFormat.updateImage();
			}
		}

		ShapeBase baseShape = drawingShape;

		// When a shape's id equals its own layout id, attribute 138 is removed.
		if (drawingShape.getId() == baseShape.getLayoutId())
		{
			baseShape.removeShapeAttr(138);
		}

		if (drawingShape.getMarkupLanguage() == 0)
		{
			return adjustSizeAndExport(drawingShape, isChild);
		}

		if (writer.convertTopLevelShape(drawingShape, isChild) && drawingShape.getParentNode() == null)
		{
			return 1;
		}

		// Append an empty paragraph when the last child is neither of node type 8 nor 28.
		CompositeNode composite = drawingShape;
		if (drawingShape.getLastChild() != null && composite.getLastChild().getNodeType() != 8 &&
			composite.getLastChild().getNodeType() != 28)
		{
			composite.appendChild(new Paragraph2(composite.getOwnerContainer()));
		}

		exportShapeCore((ShapeBase) drawingShape, frameKind, isChild);
		return 0;
	}

	/**
	 * The markup-0 case pops the context that adjustSizeAndExport pushed; both branches return 0.
	 */
	final int skipShape(DrawingShape shape)
	{
		if (shape.getMarkupLanguage() == 0)
		{
			return reportUnsupported();
		}

		return 0;
	}

	/**
	 * Follows the same routing as exportShape, except that a paragraph with no element child is
	 * removed and 1 is returned instead of exporting it.
	 */
	final int exportChildShape(Paragraph paragraph, int paraType, boolean isChild) throws Exception
	{
		if (paragraph.getMarkupLanguage() == 0)
		{
			return adjustSizeAndExport(paragraph, isChild);
		}

		if (writer.convertTopLevelShape(paragraph, isChild) && paragraph.getParentNode() == null)
		{
			return 1;
		}

		if (paragraph.hasFirstElementChild())
		{
			exportShapeCore((ShapeBase) paragraph, paraType, isChild);
			return 0;
		}

		paragraph.remove();
		return 1;
	}

	/**
	 * Pops the context for markup 0 and returns 0; otherwise removes an empty paragraph and
	 * returns 1, or returns 0 if it has element children.
	 */
	final int removeUnlinkedShape(Paragraph paragraph)
	{
		if (paragraph.getMarkupLanguage() == 0)
		{
			return reportUnsupported();
		}

		if (paragraph.hasFirstElementChild())
		{
			return 0;
		}

		paragraph.remove();
		return 1;
	}

	private void exportShapeCore(ShapeBase shape, int frameKind, boolean isChild) throws Exception
	{
		// Frame kinds 3, 4 and 5 force wrap type 0; any other kind keeps the existing wrap.
		switch (frameKind)
		{
			case 3:
			case 4:
			case 5:
				if (shape.getWrapType() != 0)
				{
					shape.setWrapType(0);
				}

				break;
		}

		shape.resolvePosition();
		// Shapes of type 100 and nodes of type 17 are positioned but not fitted to their content.
		if (shape.getShapeType() != 100 && shape.getNodeType() != 17)
		{
			shape.fitToContent();
		}

		documentWriter.registerShape(shape, isChild);
		docContext.addShape(shape, isChild);
		anchorTracker.dedupeShapeData(shape);

		if (shape.isOleShape())
		{
			DrawingShape drawingShape = (DrawingShape) shape;
			// OpenDocument charts without an image go to the OLE exporter, except for save formats 60 and 61.
			if ("opendocument.ChartDocument.1".equals(drawingShape.getOleData().getProgId()) &&
				!drawingShape.getImageData().hasImage() && docContext.saveOptions.getSaveFormat() != 60 &&
				docContext.saveOptions.getSaveFormat() != 61)
			{
				oleExporter.visit(drawingShape);
			}

			// True for binary doc output and for save formats 30 and 31.
			boolean isDOCorDOT =
				docContext.isBinaryDocFormat() || docContext.saveOptions.getSaveFormat() == 31
				|| docContext.saveOptions.getSaveFormat() == 30;
			if (isDOCorDOT)
			{
				Guid classId = new Guid(OleFormatRegistry.getClassIdForProgId(drawingShape.getOleData().getProgId()));

				// An empty class id means the registry has no class for the ProgId; this only
				// warns, and export continues with that empty id.
				if (Guid.isEqual(classId, Guid.EMPTY))
				{
					warn(16777216, 4,
						 StringHelper.format("Unknown ProgId value '{0}'. This might cause inaccessible OLE embedding.", drawingShape.getOleData().getProgId()));
				}

				CompoundStorage storage = null;

				PackagePartInfo packagePart;
				// A package-part source gets a new storage unless the shape has an OLE link;
				// linked shapes only warn, so storage stays null and nothing is queued.
				if ((packagePart = Adapters.tryCast(drawingShape.getOleData().getOleSource(), PackagePartInfo.class)) != null)
				{
					if (!drawingShape.hasOleLink())
					{
						storage = OlePackageHelper.createPackageEntry(drawingShape.getOleData().getProgId(), packagePart, drawingShape.getOleData().getOleIcon());
					}
					else
					{
						warn(1, 10,
							 "OOXML control is not supported in DOC and will be converted to image.");
					}
				}
				else
				{
					OleStorageEntry oleStorageEntry;
					// The assignment runs before the comparison, so storage holds the entry's
					// storage even when its format is already set; only an empty format is
					// replaced by classId.
					if ((oleStorageEntry = Adapters.tryCast(drawingShape.getOleData().getOleSource(), OleStorageEntry.class)) != null &&
						Guid.isEqual((storage = oleStorageEntry.getStorage()).getFormat(), Guid.EMPTY))
					{
						storage.setFormat(classId);
					}
				}

				if (storage != null)
				{
					// Every queued storage goes into pendingInline under the source's prefixed id;
					// kind 1 also adds it to pendingFloating, kind 3 sets ignoreBreaks, kind 2
					// adds nothing, and any other kind throws.
					docContext.pendingInline.set(drawingShape.getOleData().getOleSource().getPrefixedId(), storage);

					switch (drawingShape.getLinkKind())
					{
						case 1:
							docContext.pendingFloating.set(drawingShape.getOleData().getOleSource().getPrefixedId(), storage);
							break;
						case 2:
							break;
						case 3:
							docContext.ignoreBreaks = true;
							break;
						default:
							throw new IllegalStateException("Unexpected OLE object type.");
					}
				}
			}
		}

		// A type 100 shape lacking a local attribute 326 gets an empty PathCommand array, so the
		// attribute is present.
		if (shape.getShapeType() == 100 && shape.getShapeAttributes().getLocalValue(326) ==
			null)
		{
			shape.getShapeAttributes().setValue(326, new PathCommand[]{});
		}

		// With option 2048, attributes 385 and 448 are reset when they equal the fixed brush in
		// resetDefaultAttribute.
		if (hasOptionFlag(2048))
		{
			resetDefaultAttribute(shape.getShapeAttributes(), 385);
			resetDefaultAttribute(shape.getShapeAttributes(), 448);
		}

		convertImageAttributes(shape);

		ShapeBase shape2 = shape;
		ShapeExporter2 exporter = this;

		if (shape2.getShapeType() == 100)
		{
			// A type 100 shape with no attribute 343, loaded from a compound format and saved to a
			// non-doc format other than 31, takes attribute 343 from its shape guides.
			Bounds2[] bounds = (Bounds2[]) shape2.fetchShapeAttr(343);
			Document2 document = Adapters.tryCast(shape2.getOwnerContainer(), Document2.class);
			if (bounds == null && document != null && DocumentLoader2.isCompoundCode(document.getOriginalLoadFormat()) &&
				!exporter.docContext.isDocFormat() && exporter.docContext.saveOptions.getSaveFormat() != 31)
			{
				shape2.setShapeAttr(343, ((DrawingShape) shape2).getShapeGuides());
			}
		}
		ShapeBase shape3 = shape;

		if (shape.getShapeType() == 20)
		{
			// Adjust points are computed from the origin and the shape's position; an empty result
			// ends the export early, otherwise the first four values become the start and end
			// points of attribute 325.
			double[] points = ShapeAttributeFormatter.computeAdjustPoints(shape3, 0.0D, 0.0D, shape3.getLeftPos(), shape3
				.getTopPos());
			if (points.length == 0)
			{
				return;
			}

			Point2 start = new Point2(MathHelper.roundToInt(points[0]), MathHelper.roundToInt(points[1]));
			Point2 end = new Point2(MathHelper.roundToInt(points[2]), MathHelper.roundToInt(points[3]));

			shape3.setShapeAttr(325, new Point2[]{start, end});
		}
	}

	/**
	 * Replaces the attribute with Brush2.DEFAULT only when it is present and matches the brush
	 * built from 239, 17, 0, 0; absent or different values are left alone.
	 */
	private static void resetDefaultAttribute(ShapeDefaults attributes, int attrId)
	{
		Brush2 defaultColor = Brush2.create(239, 17, 0, 0);
		if (attributes.contains(attrId))
		{
			if (Brush2.matches((Brush2) attributes.get(attrId), defaultColor))
			{
				attributes.setValue(attrId, Brush2.DEFAULT);
			}
		}
	}

	private void convertImageAttributes(ShapeBase shape) throws Exception
	{
		// Only node type 18 is treated as a DrawingShape here.
		if (shape.getNodeType() == 18)
		{
			DrawingShape drawingShape = (DrawingShape) shape;

			// Each of the direct binary attributes 4111 and 4110 is normalized when it is set.
			int[] binaryImageAttributes = {4111, 4110};
			for (int attrId : binaryImageAttributes)
			{
				byte[] image;
				if ((image = (byte[]) shape.getDirectShapeAttr(attrId)) != null)
				{
					shape.setShapeAttr(attrId, ImageHolder.normalizeImageBytes(image));
				}
			}

			if (drawingShape.hasImageData())
			{
				byte[] imageBytes = ImageHolder.normalizeImageBytes(drawingShape.getImageData().getImageBytes());
				drawingShape.getImageData().setImageBytes(imageBytes);

				// With option 2048, a shape that needs a fallback image and is not of type 1 has
				// its normalized bytes moved into the fill.
				if (hasOptionFlag(2048) && drawingShape.needsFallbackImage() &&
					drawingShape.getShapeType() != 1)
				{
					storeImageBytes(drawingShape, imageBytes);
				}
			}
		}
	}

	/**
	 * Moves the bytes into the fill, sets fill type 3 and clears the image data, so afterwards
	 * only the fill holds the image.
	 */
	private static void storeImageBytes(DrawingShape drawingShape, byte[] imageBytes) throws Exception
	{
		drawingShape.getFillFormat().setImageBytes(imageBytes);
		drawingShape.getFillFormat().setFillType(3);
		drawingShape.getImageData().setImageBytes(null);
	}

	private int adjustSizeAndExport(ShapeBase shape, boolean isChild) throws Exception
	{
		// This context stays pushed; skipShape and removeUnlinkedShape pop it for markup-0 nodes.
		contentHandler.pushContext(shape);

		shape.resolvePosition();

		ShapeBase shape2 = shape;
		if (shape.hasExplicitSize())
		{
			// Top-level shapes have their size converted with Adapters.toPixels, while nested
			// shapes use theirs as is; a zero dimension leaves the transform's value unchanged.
			double width = shape2.isTopLevel() ? Adapters.toPixels(shape2.getWidth()) : shape2.getWidth();
			double height = shape2.isTopLevel() ? Adapters.toPixels(shape2.getHeight()) : shape2.getHeight();

			ShapeTransform3 transform = shape2.getParentLink().getGeometry();

			if (!MathHelper.isZero(width))
			{
				transform.setWidth(width);
			}

			if (!MathHelper.isZero(height))
			{
				transform.setHeight(height);
			}
		}

		ShapeBase shape3 = shape;
		AbstractShape abstractShape;
		ShapeElement groupElement;
		ShapeBody bodyItem;

		// Looks up the first text item of the group's text body; the values are not used further.
		if (((abstractShape = shape.getParentLink()).getKind() == 6 || abstractShape.getKind() == 13) &&
			(groupElement = ((ShapeNode)abstractShape).getShapeGroup().getGroupElement()) != null &&
			groupElement.getTextBody() != null &&
			groupElement.getTextBody().getBodyContainer() != null &&
			groupElement.getTextBody().getBodyContainer().getBodies().size() > 0 &&
			(bodyItem = (ShapeBody)groupElement.getTextBody().getBodyContainer().getBodies().get(0)).getItems().size() > 0)
		{
			TextContent2 textContent;
			RunProperties3 runProps = (textContent = (TextContent2)bodyItem.getItems().get(0)).getStyles();
			shape3.getOwnerContainer().getSectionsRoot();
		}

		// Every shape is recorded for link validation, including nested ones, which return before
		// DrawingML conversion.
		pendingShapes.addShape(shape);

		if (!shape.isTopLevel())
		{
			return 0;
		}

		writer.convertDrawingML(shape);

		// Only a shape that is still attached after conversion is added to docContext.
		if (shape.getParentNode() != null)
		{
			docContext.addShape(shape, isChild);
		}

		return 0;
	}

	private int reportUnsupported()
	{
		contentHandler.popContext();
		return 0;
	}

	/**
	 * Looks shapes up by id in docContext.tabStops; getParentShape follows a child's layout id
	 * through the same map, and finish walks it upward.
	 */
	private ShapeBase getShapeById(int id)
	{
		return (ShapeBase) docContext.tabStops.get(id);
	}

	private ShapeBase getParentShape(ShapeBase child)
	{
		return getShapeById(child.getLayoutId());
	}

	/**
	 * Moves each child that target can contain into target; a composite child it cannot contain is
	 * flattened recursively and then removed. The loop runs over an array snapshot, so moving
	 * nodes does not disturb the iteration.
	 */
	private static void reparentComposites(CompositeNode source, CompositeNode target)
	{
		for (Node4 node : source.getChildren().toArray())
		{
			if (node.isComposite() && !target.canContain(node))
			{
				reparentComposites((CompositeNode) node, target);
				node.remove();
			}
			else if (target.canContain(node))
			{
				target.appendChild(node);
			}
		}
	}

	/**
	 * Later matches overwrite earlier ones, so this returns the last composite child, or null when
	 * there is none.
	 */
	private static CompositeNode findCompositeChild(CompositeNode parent)
	{
		Node4 found = null;
		Iterator iterator = parent.getChildren().iterator();
		while (iterator.hasNext())
		{
			Node4 child = (Node4) iterator.next();
			if (child.isComposite())
			{
				found = child;
			}
		}

		return (CompositeNode) found;
	}

	/**
	 * True when no shape in tabStopsBackup uses this shape's id as its layout id.
	 */
	private boolean isUniqueId(ShapeBase shape)
	{
		GlyphList.Cursor cursor = docContext.tabStopsBackup.cursor();
		while (cursor.moveNext())
		{
			if (getShapeById(cursor.currentKey()).getLayoutId() == shape.getId())
			{
				return false;
			}
		}

		return true;
	}

	private boolean hasOptionFlag(int flag)
	{
		// Every bit of flag must be set; for example, options 2049 with flag 2048 gives 2048 ==
		// 2048, so the result is true.
		return (this.options & flag) == flag;
	}

	/**
	 * After ending the document writer, each key in tabStopsBackup is visited. A repeated
	 * non-empty name sets isBreakLine. A shape that no other shape references gets an empty
	 * paragraph if it has no children, and the children of each ancestor along its layout-id chain
	 * are moved into its last composite child.
	 */
	final void finish()
	{
		documentWriter.endDocument();

		ShapeExporter2 exporter = this;
		HashMap<String, ShapeBase> shapeByName = new HashMap<String, ShapeBase>();

		GlyphList.Cursor cursor = exporter.docContext.tabStopsBackup.cursor();
		while (cursor.moveNext())
		{
			ShapeBase shape;
			if (StringHelper2.hasText((shape = exporter.getShapeById(cursor.currentKey())).getName()))
			{
				if (shapeByName.get(shape.getName()) != null)
				{
					exporter.docContext.isBreakLine = true;
				}
				else
				{
					shapeByName.put(shape.getName(), shape);
				}
			}

			if (exporter.isUniqueId(shape))
			{
				if (shape.getChildren().getCount() == 0)
				{
					shape.appendNode(new Paragraph2(exporter.docContext.owner));
				}

				for (ShapeBase ancestor = exporter.getParentShape(shape); ancestor != null; ancestor = exporter.getParentShape(ancestor))
				{
					if (ancestor.getChildren().getCount() > 0)
					{
						reparentComposites(ancestor, findCompositeChild(shape));
					}

				}
			}
		}
	}

	private void warn(int type, int source, String description)
	{
		// Warnings are dropped when the owner has no sink.
		if (warningSink() != null)
		{
			warningSink().add(new WarningSources(type, source, description));
		}
	}

	private ErrorHandler warningSink()
	{
		return docContext.owner.getWarningSink();
	}
}
