/*
 * Copies shape properties between model shapes and XML property objects: the apply methods read
 * XML into a shape, and the save methods write a shape back out. Each apply/save pair keeps the
 * XML element's extension list in its own ShapeState2 slot (effectRef for shape properties,
 * fillRef for group properties, lineRef for picture properties), so saving writes back what
 * loading kept. The group pair also carries the hidden and locked flags, and the picture pair the
 * label.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.chart.layout.model.ms.System.Int64Helper;

/**
 * Maps shape properties and non-visual properties to and from shapes.
 */
class ShapeMapper {
	public static void applyShapeData(final Shape3 shape, com.belvovio.signature.internal.odf.text.ShapeProperties2 pd, ResourceCache c) {
		if (pd == null) {
			return;
		}

		ColorMapper.readFill(shape.getFillFormat(), pd.getFill(), c);

		// The one-element array lets the anonymous source record the line format it creates,
		// because an anonymous class can only capture effectively final locals.
		final LineFormatReadable[] lientFormat = new LineFormatReadable[1];
		LineFormatHelper.applyLineFormatSource(new LineFormatHelper.LineFormatSource() {
			@Override
			public LineFormatReadable getLineFormat() {
				lientFormat[0] = new LineFormat5((Shape2) shape);
				return lientFormat[0];
			}
		}, pd.getLn());
		// The source is called only if applyLineFormatSource needs a line format; when it was, the
		// new format is queued on the owner's save context and then set on the shape.
		if (lientFormat[0] != null) {
			LineFormatReadable[][] lineFormatHolder = {lientFormat};
			c.getOwner().getSaveContext().getPendingLineFormats().add(lineFormatHolder[0]);
			((Shape2) shape).setLineFormat((LineFormat5) lineFormatHolder[0][0]);
		}

		EffectListLoader.applyEffectSource(new EffectListLoader.EffectSource() {
			@Override
			public ShapeEffects getEffect() {
				return shape.getEffectFormat();
			}
		}, pd.getEffect(), c);
		// The 3D copy gets null as its last argument, as does its save counterpart in
		// saveShapeData.
		ThreeDFormatCopier.applyToSource(new ThreeDFormatCopier.ThreeDTarget() {
			@Override
			public ThreeDFormat2 getTarget() {
				return shape.getThreeDFormat();
			}
		}, pd.getScene3d(), pd.getSp3d(), null);

		ShapeState2 shapeState = ((Shape2) shape).getShapeState();
		shape.setBlackWhiteMode(pd.getBwMode());

		ShapeTransforms.applyTransformFromProvider(new ShapeTransforms.ShapeProvider() {
			@Override
			public TransformBounds getShape() {
				return ((Shape2) shape).getTransformBounds();
			}
		}, pd.getXfrm());
		shapeState.setEffectRef(pd.getExtLst());
	}

	public static void applyGroupData(Shape3 shape, com.belvovio.signature.internal.odf.text.NonVisualDrawingProps p, SerializationContext c) {
		if (p == null) {
			return;
		}

		ShapeStateHelper.applyShapeBounds(shape, p.getPh(), c);

		ShapeState2 shapeState = ((Shape2) shape).getShapeState();

		TagsSerializationHelper.applyShapeTags(shape.getCustomData(), p.getCustDataLst(), c.getContext());
		// A stored AS_UNIQUEID tag is turned back into the shape's unique id and then removed, so
		// it does not stay among the shape's custom data.
		if (shape.getCustomData().getConnectorStart().contains("AS_UNIQUEID")) {
			((Shape2) shape).restoreUniqueId(shape.getCustomData().getConnectorStart().get_Item("AS_UNIQUEID"));
			shape.getCustomData().getConnectorStart().remove("AS_UNIQUEID");
		}

		// The photo and user-drawn flags land in hidden and locked; saveGroupData writes them back
		// the same way.
		shapeState.setHidden(p.isPhoto());
		shapeState.setLocked(p.isUserDrawn());
		shapeState.setFillRef(p.getExtLst());
	}

	public static void applyPictureData(Shape3 shape, com.belvovio.signature.internal.odf.text.NonVisualDrawingProps2 p, SerializationContext c) {
		if (p == null) {
			return;
		}
		GeometryMapper.readHyperlinks(shape, p.getHlinkClick(), p.getHlinkHover(), c.getContext());
		shape.setHidden(p.isHidden());
		shape.setAlternativeText(p.getDescription());
		shape.setName(p.getName());
		ShapeState2 shapeState = ((Shape2) shape).getShapeState();
		// Only states 0, 1 and 3 assign an id: its string form must be accepted by tryAddString,
		// and if that call returns false the shape id becomes 0. State 2 leaves the id as it was,
		// and any other state throws before the shape is added to the item list.
		switch (c.getContext().getState()) {
		case 0:
		case 1:
		case 3:
			if (c.tryAddString((Int64Helper.longToString(p.getId())), shape)) {
				((Shape2) shape).setShapeId((p.getId()));
			} else {
				((Shape2) shape).setShapeId((0L));
			}
			break;
		case 2:
			break;
		default:
			throw new ArgumentOutOfRangeException2();
		}

		c.getContext().getItemList().addItem(shape);
		shapeState.setLabel(p.getTitle());
		shapeState.setLineRef(p.getExtLst());
	}

	public static void resetShape(Shape2 shape) {
	}

	/**
	 * shapeProps must be non-null, because it is used directly.
	 */
	public static void saveShapeData(Shape3 shape, com.belvovio.signature.internal.odf.text.ShapeProperties2 shapeProps, ExportContext c) {
		ColorMapper.writeFill(shape.getFillFormat(), shapeProps.getFillFactory(), c);
		LineFormatHelper.applyLineFormat(shape.getLineFormat(), shapeProps.getLnFactory());

		EffectListLoader.applyEffectData(shape.getEffectFormat(), shapeProps.getEffectFactory(), c);
		ThreeDFormatCopier.applyToTarget(shape.getThreeDFormat(), shapeProps.getScene3dFactory(),
				shapeProps.getSp3dFactory(), null);
		shapeProps.setBwMode(shape.getBlackWhiteMode());

		ShapeState2 shapeState = ((Shape2) shape).getShapeState();
		ShapeTransforms.applyPlacementToNode((Shape2) shape, shapeProps.getXfrmFactory());
		shapeProps.getExtLstSetter().set(shapeState.getEffectRef());
	}

	public static void saveGroupData(Shape3 shape, com.belvovio.signature.internal.odf.text.NonVisualDrawingProps p, ExportContext c) {
		if (p == null) {
			return;
		}

		ShapeStateHelper.captureTextHolderState(shape, p.getPhAdder());
		ShapeState2 shapeState = ((Shape2) shape).getShapeState();
		// The AS_UNIQUEID tag is added only when the presentation has a sync id, written out with
		// the other tags, then removed, so the shape's custom data is the same after saving as
		// before; adding it after applyTagsAndNames would leave it out of the output.
		if (((Presentation2) shape.getPresentation()).hasSyncId()) {
			shape.getCustomData().getConnectorStart().add("AS_UNIQUEID",
					Int64Helper.toStringWithProvider(shape.getUniqueId(), Culture.getInvariantCulture()));
		}

		TagsSerializationHelper.applyTagsAndNames(shape.getCustomData(), p.getCustDataLstAdder(), c);
		if (((Presentation2) shape.getPresentation()).hasSyncId()) {
			shape.getCustomData().getConnectorStart().remove("AS_UNIQUEID");
		}

		p.setPhoto(shapeState.isHidden());
		p.setUserDrawn(shapeState.isLocked());
		p.getExtLstSetter().set(shapeState.getFillRef());

	}

	/**
	 * p must be non-null; the id written is the one held in ShapeState2.
	 */
	public static void savePictureData(Shape3 shape, com.belvovio.signature.internal.odf.text.NonVisualDrawingProps2 p,
			ExportContext c) {
		GeometryMapper.writeHyperlinks(shape, p.getHlinkClickAdder(), p.getHlinkHoverAdder(), c);
		p.setHidden(shape.getHidden());
		p.setDescription(shape.getAlternativeText());
		p.setName(shape.getName());
		ShapeState2 shapeState = ((Shape2) shape).getShapeState();
		p.setId(shapeState.getId());
		p.setTitle(shapeState.getLabel());
		p.getExtLstSetter().set(shapeState.getLineRef());
	}
}
