/*
 * Describes how lines are stroked: brush, width, dash style or pattern, caps, line join, miter
 * limit, alignment and transform. It implements java.awt Stroke by turning these settings into a
 * StrokeFactory stroke. Most setters validate their range and check the mutable flag, throwing
 * once it is cleared. copy makes a field clone with its own transform and marks it mutable.
 * createStroke scales dash patterns by width, picks cap and join, and combines transforms.
 */
package com.aspose.tasks.private_.drawing2;

import com.aspose.tasks.private_.common.NodeContainer;
import com.aspose.tasks.private_.decimal.DisposableIterator;
import com.aspose.tasks.private_.decimal.ICloneable;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.errors2.NullReferenceException;
import com.aspose.tasks.private_.errors2.OutOfMemoryException;
import com.aspose.tasks.private_.exceptions.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.y.GeometryUtil;
import com.aspose.tasks.private_.gradient.AffineMatrix;
import com.aspose.tasks.private_.gradient.BorderSource2;
import com.aspose.tasks.private_.gradient.FillStrokePath;

import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

public final class Pen implements ICloneable, DisposableIterator, Stroke, Cloneable {
	
	/**
	 * Set once by the constructor from unwrapBrush; getBrush hands out a copy rather than this
	 * reference.
	 */
	private BaseBrush brush;

	private int dashStyle;

	private int dashCap;

	private int startCap;

	private int endCap;

	FillStrokePath customStartCap;

	FillStrokePath customEndCap;

	private int lineJoin;

	private int alignment;

	private AffineMatrix transform;

	private float width;

	private float dashOffset;

	/**
	 * The constructor never sets this, so it stays null until setDashStyle or setDashPattern runs,
	 * and getDashPattern throws while it is null.
	 */
	private NodeContainer<float[]> dashPatternHolder;

	private float miterLimit;

	private boolean disposed = false;

	/**
	 * Pen implements Cloneable, so Object.clone makes a shallow field copy here; copy then
	 * replaces the mutable parts.
	 */
	protected Object cloneObject() {
		try {
			return clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e); // Can not happen
		}
	}

	public Pen(BaseBrush brush) {
		this(brush, 1f);
	}

	public Pen(Argb argb) {
		// Goes through Pen(Argb, float), which wraps the color in a BigDecimal2 brush, so the
		// default width is 1.
		this(argb.cloneValue(), 1f);
	}

	public Pen(Argb argb, float width) {
		this(new BigDecimal2(argb.cloneValue()), width);
	}

	public Pen(BaseBrush brush, float width) {

		if (brush == null) {
			throw new ArgumentNullException2("Value of 'brush' cannot be null");
		}
		this.brush = unwrapBrush(brush);

		this.width = width;
		
		dashStyle = 0;
		startCap = 0;
		dashCap = 0;
		endCap = 0;
		alignment = 0;

		lineJoin = 0;
		miterLimit = 10.0f;
		transform = new AffineMatrix();
	}

	/**
	 * Points the holder at the preset array for styles 1 to 4 and at an empty array for style 0.
	 * Style 5 keeps whatever custom pattern the holder already has. A preset holder wraps the
	 * shared static array itself, and getDashPattern returns a clone rather than that array.
	 */
	private void applyDashStyle(final int style) {
		switch (style) {
		case 0:
			dashPatternHolder = new NodeContainer<>(new float[0]);
			break;
		case 1:
			dashPatternHolder = new NodeContainer<>(dashPattern);
			break;
		case 2:
			dashPatternHolder = new NodeContainer<>(dashDotPattern);
			break;
		case 3:
			dashPatternHolder = new NodeContainer<>(dashDotDotPattern);
			break;
		case 4:
			dashPatternHolder = new NodeContainer<>(dashDotDotLongPattern);
			break;
		case 5:
			break;
		default:
			throw new RuntimeException();
		}
		this.dashStyle = style;
	}

	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignment) {
		ensureMutable();
		if ((alignment < 0) || (alignment > 4)) {
			throw new ArgumentOutOfRangeException2("alignment value");
		}

		if (disposed) {
			throw new ArgumentException2("Pen is already disposed");
		}

		this.alignment = alignment;
	}

	public BaseBrush getBrush() {
		return (BaseBrush) brush.copy();
	}

	private static BaseBrush unwrapBrush(BaseBrush brush) {
		if (brush instanceof BigDecimal2) {
			return ((BigDecimal2)brush).copyBrush();
		}
		if (brush instanceof BorderSource2) {
			return (BaseBrush)((BorderSource2)brush).copy();
		}
		return (BaseBrush)brush.copy();
	}

	/**
	 * Only the BigDecimal2 and BorderSource2 brush types carry a color here; any other brush
	 * reports a clone of Argb.DEFAULT.
	 */
	private static Argb getBrushColor(BaseBrush brush) {
		if (brush instanceof BigDecimal2) {
			return ((BigDecimal2)brush).getColor();
		}
		if (brush instanceof BorderSource2) {
			return ((BorderSource2)brush).getColor();
		}

		// Handle other brushes
		return Argb.DEFAULT.cloneValue();
	}

	public Argb getColor() {

		return getBrushColor(brush);
	}

	boolean hasValidCustomDashPattern() {
		// Returns false for null, a single entry, an odd length, or exactly {0, 1}. The field
		// starts as an empty array, so this is false by default.
		float[] pattern = getCustomDashPattern();

		if ((pattern == null) || (pattern.length <= 1)) {
			return false;
		}

		if (pattern.length % 2 == 1) {
			return false;
		}

		if ((pattern.length == 2) && (pattern[0] == 0) && (pattern[1] == 1.0f)) {
			return false;
		}

		return true;
	}

	public float[] getCustomDashPattern() {
		return customDashPattern;
	}

	public void setCustomDashPattern(float[] pattern) {
		if (pattern == null) {
			throw new NullReferenceException();
		}
		if ((pattern.length == 0) || (pattern.length % 2 == 1)) {
			throw new ArgumentException2();
		} 
		if (getAlignment() == 1)
			throw new NotImplementedException();
		float previous = 0f;
		// Values must be non-decreasing and within 0 to 1, since the first is compared with 0. For
		// example, {0, 0.5, 0.5, 1} passes, while {0.5, 0.2} or {0, 1.5} throws.
		for (float value : pattern) {
			if (value < previous || value > 1f) {
				throw new ArgumentException2();
				
			}
			previous = value;
		}
		// Stored in a newly allocated array rather than as the caller's reference.
		customDashPattern = new float[pattern.length];
		SystemArray.copyRange(SystemArray.wrap(pattern), 0, SystemArray.wrap(customDashPattern), 0, pattern.length);
	}

	private FillStrokePath getStartCapOrNull() {
		return customStartCap != null ? (FillStrokePath)customStartCap.copy() : null;
	}

	private FillStrokePath getEndCapOrNull() {
		return customEndCap != null ? (FillStrokePath)customEndCap.copy() : null;
	}


	public FillStrokePath getCustomEndCap() {

	if (customEndCap == null) {
		throw new ArgumentException2("customEndCap member is null");
	}
	return getEndCapOrNull();
	}
	
	public void setCustomEndCap(FillStrokePath value) {
		if (value == null) {
			throw new ArgumentException2("Parameter 'value' cannot be null");
		}

		if (!mutable) {
			throw new ArgumentException2("Pen object is immutable");
		}
		// This must run before the assignment below: setEndCap(255) clears customEndCap, so the
		// reverse order would drop the new cap.
		setEndCap(255);
		customEndCap = (FillStrokePath)value.copy();
	}


	public FillStrokePath getCustomStartCap() {

	
	if (customStartCap == null) {
		throw new ArgumentException2("customStartCap member is null");
	}

	return getStartCapOrNull();
	}

	public void setCustomStartCap(FillStrokePath value) {
		if (value == null) {
			throw new ArgumentException2("Parameter 'value' cannot be null");
		}

		if (!mutable) {
			throw new ArgumentException2("Pen object is immutable");
		}

		
		// Same order as setCustomEndCap: setStartCap(255) nulls customStartCap, so the copy is
		// stored afterwards.
		setStartCap(255);

		customStartCap = (FillStrokePath)value.copy();
	}


	public int getDashCap() {
		return dashCap;
	}

	public void setDashCap(int cap) {
		// Only 0, 2 and 3 are accepted; 1 and every other value throw.
		if ((cap == 0) || (cap == 2) || (cap == 3)) {
			ensureMutable();

			dashCap = cap;
		} else {
			throw new ArgumentOutOfRangeException2("DashCap value");
		}
	}

	public float getDashOffset() {
		return dashOffset;
	}

	public void setDashOffset(float offset) {
		ensureMutable();
		dashOffset = offset;
	}

	public float[] getDashPattern() {
		if (dashPatternHolder == null) {
			throw new OutOfMemoryException("dashPattern");
		}
		return (float[])dashPatternHolder.value.clone();
	}

	public void setDashPattern(float[] pattern) {
		ensureMutable();
		// Unlike setCustomDashPattern, entries here are lengths. Any count is allowed, but each
		// entry must be above zero, and the array becomes the style 5 pattern.
		if (pattern == null || (pattern.length == 0)) {
			throw new ArgumentException2("Argument 'value' is invalid");
		}
		for (float f : pattern) {
			if (f <= 0) {
				throw new ArgumentException2("Parameter is invalid");
			}
		}

		dashStyle = 5;
		dashPatternHolder = new NodeContainer<>(pattern);
	}

	public int getDashStyle() {
		return dashStyle;
	}

	public void setDashStyle(final int style) {
		if ((style >= 0) && (style <= 5)) {
			ensureMutable();
			applyDashStyle(style);

			// Switching to style 5 without a stored custom pattern installs {1}, which
			// createStroke treats as a solid line.
			if ((style == 5) &&
					((dashPatternHolder == null) || (dashPatternHolder.value == null) || (dashPatternHolder.value.length == 0))) {
				dashPatternHolder = new NodeContainer<>(new float[] {1.0f});
			}
		} else {
			throw new ArgumentOutOfRangeException2("DashStyle value");
		}
	}

	public int getStartCap() {
		return startCap;
	}

	public void setStartCap(int cap) {
		switch (cap) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 240:
		case 255:
			ensureMutable();
			customStartCap = null;
			this.startCap = cap;
			break;
		default:
			throw new ArgumentOutOfRangeException2("StartCap value");
		}
	}

	public int getEndCap() {
		return endCap;
	}

	public void setEndCap(int cap) {
		switch (cap) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 240:
		case 255:
			ensureMutable();
			customEndCap = null;
			this.endCap = cap;
			break;
		default:
			throw new ArgumentOutOfRangeException2("EndCap value");
		}
	}

	public int getLineJoin() {
		return lineJoin;
	}

	public void setLineJoin(int join) {
		if ((join >= 0) && (join <= 3)) {
			ensureMutable();
			lineJoin = join;
		} else {
			throw new ArgumentOutOfRangeException2("LineJoin");
		}
	}

	public float getMiterLimit() {
		return miterLimit;
	}

	public void setMiterLimit(float limit) {
		ensureMutable();
		// Values below 1 are clamped, so 0.5 becomes 1 while 4 stays 4.
		miterLimit = limit < 1.0f ? 1.0f : limit;
	}

	public AffineMatrix getTransform() {
		return (AffineMatrix)transform.cloneMatrix();
	}

	public void setTransform(AffineMatrix value) {
		ensureMutable();

		if (value == null) {
			throw new ArgumentNullException2("Value of 'value' cannot be null");
		}

		if (!value.isInvertible()) {
			throw new ArgumentException2("Matrix 'value' must be invertible");
		}

		// The pen keeps its own transform object; the argument's reference is not stored.
		value.copyTo(transform);
	}

	public float getWidth() {
		return width;
	}

	public float getEffectiveWidth() {
		// Negative widths count as 0, so -2 gives 0; createStroke scales the preset dash patterns
		// by this value.
		return (width < 0f) ? 0f : width;
	}

	public void setWidth(float width) {
		ensureMutable();
		this.width = width;
	}

	@Override
	public Object copy() {
		// The shallow clone shares references, so the transform gets its own cloneMatrix copy and
		// the holder's array is replaced with a clone. The copy is always mutable, even when this
		// pen is not.
		Pen pen = (Pen)cloneObject();
		if (pen.transform != null) {
			pen.transform = pen.transform.cloneMatrix();
		}

		if ((pen.dashPatternHolder != null) && (pen.dashPatternHolder.value != null)) {
			pen.dashPatternHolder.value = (float[])pen.dashPatternHolder.value.clone();
		}

		pen.mutable = true;
		return pen;
	}

	@Override
	public void dispose() {
		disposeInternal(true);
	}

	private void disposeInternal(boolean disposing) {
		// Dispose is refused on a pen that is not mutable. dispose always passes true, so the
		// branch below that sets mutable is not reached from here.
		if (!mutable && disposing) {
			throw new ArgumentException2("You may not change this Pen because it does not belong to you.");
		}
		disposed = true;
		if( !disposing ) {
			mutable = true;
		}
	}

	private void ensureMutable() {
		if (!mutable) {
			throw new ArgumentException2("You may not change this Pen because it does not belong to you.");
		}
	}

	Stroke createStrokedShapeInternal(AffineTransform pathTransform, int flatness) {
		// Passes the argument as the output transform with no path transform, and asks for the
		// full stroke rather than the simple one.
		return createStroke(null, pathTransform, flatness, false, false, false, null);
	}

	Stroke createStroke(AffineTransform pathTransform, AffineTransform outputTransform, int flatness, boolean useDashTransform,
							boolean simpleStroke, boolean clampAlpha, Cell2 cell) {
		float[] dashes = null;
		int cap = getDashCap();

		switch (getDashStyle()) {
		case 0:
			cap = 0;
			break;
		case 1:
			// Preset units scale with the effective width: style 1 at width 2 turns {3, 1} into
			// {6, 2}.
			dashes = new float[dashPattern.length];

			for (int k = 0; k < dashes.length; ++k) {
				dashes[k] = dashPattern[k] * getEffectiveWidth();
			}

			break;
		case 2:
			dashes = new float[dashDotPattern.length];

			for (int k = 0; k < dashes.length; ++k) {
				dashes[k] = dashDotPattern[k] * getEffectiveWidth();
			}

			break;
		case 3:
			dashes = new float[dashDotDotPattern.length];

			for (int k = 0; k < dashes.length; ++k) {
				dashes[k] = dashDotDotPattern[k] * getEffectiveWidth();
			}

			break;
		case 4:
			dashes = new float[dashDotDotLongPattern.length];

			for (int k = 0; k < dashes.length; ++k) {
				dashes[k] = dashDotDotLongPattern[k] * getEffectiveWidth();
			}

			break;
		case 5:
			if (dashPatternHolder != null) {
				if (dashPatternHolder.value.length == 1) {

					dashes = null;
				} else {
					// An odd-length pattern is padded with a zero-length gap.
					if (dashPatternHolder.value.length % 2 != 0) {
						dashes = new float[dashPatternHolder.value.length + 1];
						dashes[dashes.length - 1] = 0;
					} else {
						dashes = new float[dashPatternHolder.value.length];
					}
					// Custom entries scale by the width, but never by less than 1. At width 3, {2,
					// 1, 1} becomes {6, 3, 3, 0} after padding; at width 0.5 it stays {2, 1, 1,
					// 0}.
					float f = (getWidth() < 1.0) ? 1 : getWidth();
					if (dashes != null) {

						for (int i = 0, j = 0; i < dashPatternHolder.value.length; i++, j++) {
							dashes[j] = dashPatternHolder.value[i] * f;
						}
					}
				}
			}

			break;
		default:
		}

		// The line join is forced to 0 whenever the dash transform is used.
		int join = useDashTransform ? 0 : getLineJoin();

		AffineTransform dashTransform = transform.toAffineTransform();

		if (useDashTransform) {
			dashTransform = (AffineTransform)getDashTransform(transform).toAffineTransform();
		}

		// For pens thinner than 1 under a non-identity path transform, the path transform is
		// appended to a clone, so the matrix from toAffineTransform is not altered.
		if ((pathTransform != null) && !pathTransform.isIdentity() && (getWidth() < 1.0f)) {
			dashTransform = (AffineTransform)dashTransform.clone();
			dashTransform.concatenate(pathTransform);
		}

		// The simple stroke uses a width of at least 1. The full stroke uses the width when it is
		// at least 1, or at least 0 with clampAlpha, and otherwise 1. So 0.5 stays 0.5 only with
		// clampAlpha, and -1 always becomes 1.
		return simpleStroke
				? StrokeFactory.createSimpleStroke(getWidth() >= 1.0f ? getWidth() : 1.0f,
				getStartCap(), getEndCap(), join, getMiterLimit(), dashes, getDashOffset(), dashTransform,
				outputTransform, flatness)
				: StrokeFactory.createStroke(((getWidth() >= 1.0f) || (clampAlpha && (getWidth() >= 0.0f)))
				? getWidth() : 1.0f,
				getStartCap(), getEndCap(), join, getMiterLimit(), dashes, getDashOffset(), cap, dashTransform,
				outputTransform, flatness, cell);
	}

	public AffineMatrix getDashTransform(AffineMatrix matrix) {
		// Each of the two factors from getScaleFactors whose magnitude lies strictly between 0 and
		// 1 becomes 1 / (width * factor); with width 2 and factor 0.5, that gives 1. Other
		// factors, and the remaining four elements of matrix, pass through unchanged.
		float[] e = GeometryUtil.getScaleFactors(matrix);

		double x = e[0];
		double y = e[1];
		double xn = Math.abs(x);
		double yn = Math.abs(y);

		if ((xn < 1.0d) && (xn > 0.0d))
			x = (1.0d / (getWidth() * x));
		if ((yn < 1.0d) && (yn > 0.0d))
			y = (1.0d / (getWidth() * y));
		float[] e_old = matrix.getElements();
		AffineMatrix ret = new AffineMatrix((float)x, e_old[1], e_old[2], (float)y, e_old[4], e_old[5]);
		return ret;
	}

	@Override
	public Shape createStrokedShape(Shape shape) {
		// The Stroke interface entry point builds the stroke with no output transform and flatness
		// 0, then lets it outline the shape.
		return createStrokedShapeInternal(null, 0).createStrokedShape(shape);
	}

	
	
	boolean mutable = true;

	private float[] customDashPattern = new float[0];

	
	
	/**
	 * Preset dash and gap lengths in units of pen width, shared by every pen and read by both
	 * applyDashStyle and createStroke.
	 */
	static float[] dashPattern = new float[] { 3f, 1f };

	static float[] dashDotPattern = new float[] { 1f, 1f };

	static float[] dashDotDotPattern = new float[] { 3f, 1f, 1f, 1f };

	static float[] dashDotDotLongPattern = new float[] { 3f, 1f, 1f, 1f, 1f, 1f };


}
