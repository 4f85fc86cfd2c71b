/*
 * Describes a gradient fill by its stops, angle, rotate-with-shape flag, fill style and transform,
 * and turns it into a paint for one series. resolveFill takes the parent's fill style unless a
 * local one was set, maps the series rectangle through the transform, creates the paint, then
 * builds its stop array: copies of the first and last colors are added at 0 and 1 when the stored
 * stops stop short of those ends, the array is reversed when the local fill style is empty, and a
 * two-stop result is expanded into six. getStops, getFill3 and getTransform create empty defaults
 * on first read, so they never return null. equals, hashCode and duplicate all use the same set of
 * fields.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.HashUtil;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.PaintResult;
import com.belvovio.signature.internal.pdf.PaintStop;
import java.util.ArrayList;

class GradientFill extends FillBase
{
	@Override
	final Candidate resolveFill(SeriesContext w) throws Exception
	{
		FillStyle fillStyle = null;
		
		// Only a parent fill that is itself a GradientFill contributes a fill style.
		GradientFill parentFill = Adapters.asType(w.getLayout().getPropertySource().resolve(w), GradientFill.class);
		if (parentFill != null)
		{
			fillStyle = parentFill.getFill3();
		}
		
		// The local style wins when setFill was called or when no parent style was found.
		if (this.fillOverridden || fillStyle == null)
		{
			fillStyle = this.getFill3();
		}
		
		if (fillStyle != null)
		{
			fillStyle.prepare(w);
		}
		
		EmfPlusPoint rect;
		// The field is tested rather than the getter, so no default transform is created just for
		// this check.
		if (this.transform != null)
		{
			rect = this.getTransform().applyTo(w.getNextSeries());
		}
		else
		{
			rect = w.getNextSeries();
		}
		
		// A rectangle with zero width or height gives an empty candidate before any paint is made.
		if (MathHelper.isZeroFloat(rect.getWidth()) || MathHelper.isZeroFloat(rect.getHeight()))
		{
			return Candidate.empty();
		}
		
		PaintResult b = fillStyle.createPaint(rect, w, this.rotateWithShape);
		
		PaintStop[] paintStops = null;
		if (getStops().size() != 0)
		{
			// For example, stored stops at 0.3 and 0.7 give 4 entries: the first color at 0, the
			// stored stops at 0.3 and 0.7, and the last color at 1.
			int paintStopsCount = this.getStops().size();
			if (this.hasLeadingStop())
			{
				paintStopsCount++;
			}
			
			if (this.hasTrailingStop())
			{
				paintStopsCount++;
			}
			
			paintStops = new PaintStop[paintStopsCount];
			int startIndex = 0;
			if (this.hasLeadingStop())
			{
				paintStops[0] = this.firstStop().toPaintStop(0f, w.getFontResolver(), w.getRenderContext());
			}
			
			if (this.hasTrailingStop())
			{
				paintStops[paintStops.length - 1] = this.lastStop().toPaintStop(1f, w.getFontResolver(),
						w.getRenderContext());
			}
			
			// startIndex is always 0, so stored stops start at index 1 when a leading stop was
			// added, and at index 0 otherwise.
			int resultIndex = startIndex + (this.hasLeadingStop() ? 1 : 0);
			
			for (int i = 0; i < this.getStops().size(); i++)
			{
				DrawingGradientStop stop = (DrawingGradientStop)this.getStops().get(i);
				paintStops[resultIndex + i] = new PaintStop(stop.getFill().toBrush(w.getFontResolver(), w.getRenderContext()),
						(float)stop.getPosition());
			}
			
			// Reversal uses the local fill style, not the resolved one, and runs after the padding
			// stops are in place.
			if (this.getFill3().isEmpty())
			{
				paintStops = ContentUtils.reverse(paintStops);
			}
			
			// A two-stop gradient is expanded into evenly spaced intermediate stops.
			if (paintStops.length == 2)
			{
				// The original positions are dropped; the six stops sit at fixed fractions 0, 0.2,
				// 0.4, 0.6, 0.8 and 1, blended from the two end colors.
				Brush2 color1 = paintStops[0].getBrush();
				Brush2 color2 = paintStops[1].getBrush();
				paintStops = new PaintStop[] { new PaintStop(color1, 0f), new PaintStop(
						Adapters.blend(color1, color2, 0.2f), 0.2f), new PaintStop(
						Adapters.blend(color1, color2, 0.4f), 0.4f), new PaintStop(
						Adapters.blend(color1, color2, 0.6f), 0.6f), new PaintStop(
						Adapters.blend(color1, color2, 0.8f), 0.8f), new PaintStop(color2, 1f) };
			}
		}
		
		// With no stored stops, the paint gets a null stop array.
		b.setPaintStops(paintStops);
		b.setRenderHint(3);
		
		return b;
	}
	
	@Override
	public final void onChanged(ColorSpec colorSpec)
	{
		// Each stop's fill receives the new color spec.
		for (DrawingGradientStop s : (ArrayList<DrawingGradientStop>)this.getStops())
		{
			s.getFill().onChanged(colorSpec);
		}
	}
	
	@Override
	final FillBase duplicate()
	{
		// Because the copy's fill is assigned through setFill, the duplicate is always marked as
		// overridden. Reading getFill3 and getTransform on the original also creates their
		// defaults there if they were unset.
		GradientFill newFill = new GradientFill();
		newFill.rotateWithShape = this.rotateWithShape;
		newFill.angle = this.angle;
		for (DrawingGradientStop stop : (ArrayList<DrawingGradientStop>)this.getStops())
		{
			DrawingGradientStop newStop = new DrawingGradientStop();
			newStop.setFill(stop.getFill().copy());
			newStop.setPosition(stop.getPosition());
			Adapters.addItem(newFill.getStops(), newStop);
		}
		
		newFill.setFill(this.getFill3().copy());
		newFill.setTransform(this.getTransform().copy());
		return newFill;
	}
	
	private boolean fillOverridden = false;
	
	
	@Override
	public boolean equals(Object obj)
	{
		if (!super.equals(obj))
		{
			return false;
		}
		
		GradientFill that = (GradientFill)obj;
		if (that.rotateWithShape != this.rotateWithShape || that.angle != this.angle)
		{
			return false;
		}
		
		if (!Adapters.equals(that.getTransform(), this.getTransform()))
		{
			return false;
		}
		
		if (!Adapters.equals(that.getFill3(), this.getFill3()))
		{
			return false;
		}
		
		// Stops are compared pairwise through Adapters.addItemsEqual after all the scalar and
		// object fields match.
		if (Adapters.addItemsEqual(that.getStops(), this.getStops()))
		{
			return true;
		}
		return false;
	}
	
	
	@Override
	public int hashCode()
	{
		int n = super.hashCode();
		// Fields are combined with XOR, so reordering the stops gives the same hash.
		int hash = n ^ this.getTransform().hashCode() ^ this.angle ^ HashUtil.hashBoolean(this.rotateWithShape) ^ this.getFill3().hashCode();
		
		for (DrawingGradientStop item : (ArrayList<DrawingGradientStop>)this.getStops())
		{
			hash = hash ^ item.hashCode();
		}
		
		return hash;
	}
	
	@Override
	final Brush2 resolveColor(SeriesContext w) throws Exception
	{
		// The first stop's color stands in for the whole gradient; with no stops the result is
		// Brush2.EMPTY.
		if (this.getStops().size() > 0)
		{
			return ((DrawingGradientStop)this.getStops().get(0)).getFill().toBrush(w.getFontResolver(),
					w.getRenderContext());
		}
		else
		{
			return Brush2.EMPTY;
		}
	}
	
	@Override
	final int getType2()
	{
		return 1;
	}
	
	
	private int angle;
	
	final int getAngle()
	{
		return this.angle;
	}
	
	final void setAngle(int value)
	{
		this.angle = value;
	}
	
	
	private boolean rotateWithShape;
	
	final boolean isRotateWithShape()
	{
		return this.rotateWithShape;
	}
	
	final void setRotateWithShape(boolean value)
	{
		this.rotateWithShape = value;
	}
	
	
	private ArrayList stops;
	
	final ArrayList getStops()
	{
		if (this.stops == null)
		{
			this.stops = new ArrayList();
		}
		return this.stops;
	}
	
	final void setStops(ArrayList value)
	{
		this.stops = value;
	}
	
	
	private FillStyle fill;
	
	final FillStyle getFill3()
	{
		if (this.fill == null)
		{
			this.fill = new PropertyWriter();
		}
		return this.fill;
	}
	
	final void setFill(FillStyle value)
	{
		this.fill = value;
		// This flag is what lets resolveFill prefer the local style over the parent's.
		this.fillOverridden = true;
	}
	
	
	private Insets2 transform;
	
	final Insets2 getTransform()
	{
		if (this.transform == null)
		{
			this.transform = new Insets2();
		}
		return this.transform;
	}
	
	final void setTransform(Insets2 value)
	{
		this.transform = value;
	}
	
	/**
	 * A leading stop is needed when the first stored position is not zero, and a trailing one when
	 * the last is not 1.0; both report false when there are no stops.
	 */
	private boolean hasLeadingStop()
	{
		return this.firstStop() != null && !MathHelper.isZero(this.firstStop().getPosition());
	}
	
	private boolean hasTrailingStop()
	{
		return this.lastStop() != null && !MathHelper.equals(this.lastStop().getPosition(), 1.0);
	}
	
	private DrawingGradientStop firstStop()
	{
		if (this.getStops().size() == 0)
		{
			return null;
		}
		else
		{
			return (DrawingGradientStop)this.getStops().get(0);
		}
	}
	
	private DrawingGradientStop lastStop()
	{
		if (this.getStops().size() == 0)
		{
			return null;
		}
		else
		{
			return (DrawingGradientStop)this.getStops().get(this.getStops().size() - 1);
		}
	}
}
