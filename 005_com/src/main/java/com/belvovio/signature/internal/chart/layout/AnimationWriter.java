/*
 * Converts a scale animation behavior between its object form and binary timing records, in both
 * directions. writeAnimation reads a presentation container: its ShapeContainer carries a
 * Transform whose four flags say which of the by, from and to points and the zoom-contents value
 * are present, and its DocumentContainer feeds the shared behavior reader in BehaviorWriter.
 * addAnimation builds the same layout, a ShapeContainer holding a Transform and then a
 * DocumentContainer, so the field mapping in writeTimingFlags must mirror the one read here.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ex.ArgumentNullException;
import com.belvovio.signature.internal.chart.layout.ex.InvalidOperationException;
import com.belvovio.signature.internal.odf.text.AnimateScaleBehavior;
import com.belvovio.signature.internal.odf.text.MotionPoint;
import com.belvovio.signature.internal.binary.records.DocumentContainer;
import com.belvovio.signature.internal.binary.records.PresentationContainer;
import com.belvovio.signature.internal.binary.records.ShapeContainer;
import com.belvovio.signature.internal.binary.records.TimingContainer;
import com.belvovio.signature.internal.binary.records.Transform;

class AnimationWriter
{
	/**
	 * Fills the scale behavior from the presentation
	 * container.
	 */
	public static void writeAnimation(AnimateScaleBehavior behavior, 
		PresentationContainer container, 
		Slide slide)
	{
		// Reads the common behavior data.
		if (container != null && container.getMasterTextStyle() != null)
		{
			// Reads the scale info.
			ShapeContainer shapeContainer = container.getMasterTextStyle();
			// The style record is the DocumentContainer that carries target, attribute names and
			// additive flags; the common data is filled before the point offsets below.
			BehaviorWriter.writeShapeBehavior(behavior.getBehavior(), container,
				shapeContainer.getStyle(), slide);

			// Flag0 marks the by point, whose X and Y travel in the ScaleX and ShearY fields, the
			// same pair writeTimingFlags fills from getBy.
			if (shapeContainer.getTransform().isFlag0())
			{
				MotionPoint point = behavior.getAddByDelegate().getPoint();
				point.setXOffset(shapeContainer.getTransform().getScaleX());
				point.setYOffset(shapeContainer.getTransform().getShearY());
			}

			// Flag1 marks the from point, stored in ShearX and ScaleY.
			if (shapeContainer.getTransform().isFlag1())
			{
				MotionPoint point = behavior.getAddFromDelegate().getPoint();
				point.setXOffset(shapeContainer.getTransform().getShearX());
				point.setYOffset(shapeContainer.getTransform().getScaleY());
			}

			if (shapeContainer.getTransform().isFlag2())
			{
				MotionPoint point = behavior.getAddToDelegate().getPoint();
				point.setXOffset(shapeContainer.getTransform().getTranslateX());
				point.setYOffset(shapeContainer.getTransform().getTranslateY());
			}

			// Kind is masked to its unsigned byte value, so only 1 turns zoom on, while 0, 2 or a
			// byte of -1 (255 after masking) all give 0. Without flag3 the value -1 records that
			// no zoom setting was present.
			if (shapeContainer.getTransform().isFlag3())
			{
				behavior.setZoomContents((byte)((shapeContainer.getTransform().getKind() & 0xff) == 1 ? 1 : 0));
			}
			else
			{
				behavior.setZoomContents((byte)-1);
			}
		}
		else
		{
			throw new InvalidOperationException();
		}
	}

	/**
	 * Adds the specified animation behavior
	 * to the timing container.
	 */
	public static void addAnimation(AnimateScaleBehavior behavior, 
		TimingContainer timingContainer, 
		TimingContext context)
	{
		if (behavior == null) return;
		if (timingContainer == null)
			throw new InvalidOperationException();

		// Writes the shape container.
		ShapeContainer shapeContainer = new ShapeContainer();
		// The shape container is attached before it is filled, so the Transform written next
		// becomes its first child and the DocumentContainer its second.
		timingContainer.getChildRecords().addItem(shapeContainer);
		writeTimingFlags(behavior, shapeContainer);

		// Converts the common behavior data to the timing node.
		DocumentContainer documentContainer = new DocumentContainer();
		shapeContainer.getChildRecords().addItem(documentContainer);
		TimingConverter2.applyTimingTree(behavior.getBehavior(), documentContainer, context);
	}

	/**
	 * Writes the animation scale flags.
	 */
	private static void writeTimingFlags(AnimateScaleBehavior behavior, 
		ShapeContainer container)
	{
		if (behavior == null)
			throw new ArgumentNullException();
		if (container == null)
			throw new ArgumentNullException();

		// Writes the animation transform.
		Transform transform = new Transform();
		container.getChildRecords().addItem(transform);

		// Writes the by delegate.
		if (behavior.getBy() != null)
		{
			// A null by point clears flag0, so a later read leaves the by point untouched; from
			// and to follow the same rule below.
			transform.setFlag0(true);
			transform.setScaleX(behavior.getBy().getXOffset());
			transform.setShearY(behavior.getBy().getYOffset());
		}
		else
		{
			transform.setFlag0(false);
		}

		// Writes the from delegate.
		if (behavior.getFrom() != null)
		{
			transform.setFlag1(true);
			transform.setShearX(behavior.getFrom().getXOffset());
			transform.setScaleY(behavior.getFrom().getYOffset());
		}
		else
		{
			transform.setFlag1(false);
		}

		// Writes the to delegate.
		if (behavior.getTo() != null)
		{
			transform.setFlag2(true);
			transform.setTranslateX(behavior.getTo().getXOffset());
			transform.setTranslateY(behavior.getTo().getYOffset());
		}
		else
		{
			transform.setFlag2(false);
		}

		// Writes the flags.
		if (behavior.getZoomContents() != -1)
		{
			transform.setFlag3(true);
			// Zoom contents is a tri-state byte: -1 leaves flag3 clear, 1 writes kind 1, and any
			// other value writes kind 0, which reads back as 0.
			transform.setKind((byte)(behavior.getZoomContents() == 1 ? 1 : 0));
		}
		else
		{
			transform.setFlag3(false);
		}
	}
}
