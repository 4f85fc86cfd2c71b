/*
 * Builds a recolored glow copy of a drawing tree. applyEffect hands the source group to a visitor
 * that mirrors its layer nesting into a fresh ClipGroup and adds a recolored copy of each shape
 * and path into whichever group sits on top of the layers stack. beginLayer and endLayer push and
 * pop that stack, so they must come in matched pairs. In mode 0 each copy is wrapped by
 * ContentUtils.makeGlow and the mirrored group is returned as is; in other modes the whole group
 * gets its alpha applied when needed and is then passed to a GlowEffectRenderer.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.FillFormat;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NodeVisitor;
import com.belvovio.signature.internal.pdf.ObjectStack;
import com.belvovio.signature.internal.fields.MediaQueryList;

final class GlowEffect3 extends NodeVisitor
{
	/**
	 * The buffer is pushed first, so currentLayer has a target before any beginLayer call, and it
	 * is the group returned once the walk's layers are all popped.
	 */
	private GlowEffect3(double radius, Brush2 color, int targetMode)
	{
		this.radius = radius;
		this.color = color;
		this.mode = targetMode;
		this.buffer = new ClipGroup();
		this.layers = new ObjectStack<>();
		this.layers.push(this.buffer);
	}
	
	private double radius;
	
	private Brush2 color;
	
	private ClipGroup buffer;
	private ObjectStack layers;
	
	private int mode;
	
	
	static ClipGroup applyEffect(ClipGroup src, EffectParameters effect, 
			RenderSettings2 renderSettings) throws Exception
	{
		// A zero radius returns the caller's own group, not a copy.
		if (MathHelper.isZero(effect.getEffect().getRadius()))
		{
			return src;
		}
		
		int renderingMode = renderSettings.getRenderOptions().getDmlEffectsRenderingMode();
		Brush2 color = effect.getEffect().getFill().toBrush(renderSettings.getFontResolver(), null);
		// Alpha is read before the mode-2 rebuild of the brush, so the original opacity is what
		// later decides whether applyAlpha runs.
		int alpha = color.getAlpha();
		if (renderingMode == 2)
		{
			color = new Brush2(255, color);
		}
		
		GlowEffect3 glowBuilder = new GlowEffect3(effect.getEffect().getRadius(), color,
				renderingMode);
		src.accept(glowBuilder);
		if (renderingMode == 0)
		{
			return glowBuilder.currentLayer();
		}
		
		// With alpha 255 the mirrored group is used directly; any other alpha is applied to the
		// group as a whole.
		ClipGroup group = alpha == 255 ? glowBuilder.currentLayer() : ContentUtils.applyAlpha(
				glowBuilder.currentLayer(), alpha, 12700, 
				renderSettings.getOwnerContainer());
		GlowEffect2 glow = new GlowEffect2();
		// The renderer's radius is half the effect radius, converted through effect.toScaled.
		glow.setRadius(effect.toScaled(effect.getEffect().getRadius() / 2));
		GlowEffectRenderer renderer = new GlowEffectRenderer(glow, effect
				.getColorSpec());
		return renderer.renderGlow(group);
	}
	
	@Override
	public final void beginLayer(ClipGroup clip)
	{
		// The clone keeps the group's own settings, but its shape and children are cleared so only
		// glow copies end up inside; it is added to the parent before being pushed so the nesting
		// matches the source.
		ClipGroup layer = (ClipGroup)clip.cloneGroup();
		layer.setShape(null);
		layer.clear();
		this.currentLayer().add(layer);
		this.layers.push(layer);
	}
	
	@Override
	public final void endLayer(ClipGroup clip)
	{
		this.layers.pop();
	}
	
	@Override
	public final void applyToPath(FillFormat effect)
	{
		// Paths arrive as raw data and are rebuilt into a MediaQueryList before the glow brush and
		// radius are set on it.
		MediaQueryList s = MediaQueryList.fromBytes(effect.getData());
		s.setImageInfo(new EmfPlusImageInfo(this.color, (float)this.radius));
		s.getStyle().setDirection(2);
		
		if (this.mode == 0)
		{
			this.currentLayer().add(ContentUtils.makeGlow(s, this.radius, this.color));
		}
		else
		{
			this.currentLayer().add(s);
		}
	}
	
	
	@Override
	public final void applyToShape(MediaQueryList shape)
	{
		// A shape with no path data on itself and none on its style adds nothing.
		if ((shape.getPathData() == null || shape.getPathData().isEmpty())
				&& (shape.getStyle() == null || shape.getStyle().getPathData() == null || shape.getStyle().getPathData().isEmpty()))
		{
			return;
		}
		
		MediaQueryList newShape = shape.copyShape(true);
		// The copy's outline is cleared, so only the recolored shape with the glow image info
		// remains.
		newShape.setOutline(null);
		newShape.setImageInfo(new EmfPlusImageInfo(this.color, (float)this.radius));
		newShape.getStyle().setDirection(2);
		if (this.mode == 0)
		{
			this.currentLayer().add(ContentUtils.makeGlow(newShape, this.radius, this.color));
		}
		else
		{
			this.currentLayer().add(newShape);
		}
	}
	
	private ClipGroup currentLayer()
	{
		return (ClipGroup)this.layers.peek();
	}
	
}
