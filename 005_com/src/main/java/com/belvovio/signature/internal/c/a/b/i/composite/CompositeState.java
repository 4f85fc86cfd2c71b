/*
 * Keeps a blending rule and a gamma mode and, once at construction and again whenever either is
 * set, builds the matching AWT Composite and installs it on the graphics obtained from the holder.
 * The rule picks Src or SrcOver, and the gamma modes GammaFill and GammaBoth wrap that choice in
 * GammaComposite.
 */
package com.belvovio.signature.internal.c.a.b.i.composite;

import com.belvovio.signature.internal.core.render.base.imaging.graphics.ObjectEquality;

import java.awt.AlphaComposite;
import java.awt.Composite;

public class CompositeState
{
	private static final int AlphaBlending = 0;
	private static final int AlphaCopy = 1;

	private static final int GammaNone = 0; 
	private static final int GammaFill = 2;
	private static final int GammaBoth = 3;
	
	private ObjectEquality graphicsHolder;
	private int compositeRule = AlphaBlending;
	private int gammaMode = GammaNone;
	
	public CompositeState(ObjectEquality graphicsHolder)
	{
		this.graphicsHolder = graphicsHolder;
		// Installs the defaults at once, so the graphics starts with plain SrcOver.
		applyComposite(compositeRule, gammaMode);
	}

	public int getCompositeRule()
	{
		return compositeRule;
	}

	public void setCompositeRule(int value)
	{
		compositeRule = value;
		applyComposite(compositeRule, gammaMode); 
	}

	public int getGammaMode()
	{
		return gammaMode;
	}

	public void setGammaMode(int value)
	{
		gammaMode = value;
		applyComposite(compositeRule, gammaMode); 
	}

	private void applyComposite(int compositeRule2, int gammaMode2)
	{
		Composite newComposite;
		
		if (needsGammaCorrection(gammaMode2))
		{
			newComposite = new GammaComposite(selectComposite(compositeRule2)); 
		}
		else
		{
			newComposite = selectComposite(compositeRule2);
		}
		
		graphicsHolder.getGraphics().setComposite(newComposite); 

	}

	private Composite selectComposite(int compositeRule2)
	{
		// Only AlphaCopy gives Src; every other value, including unknown ones, gives SrcOver.
		return (compositeRule2 == AlphaCopy) ? AlphaComposite.Src : AlphaComposite.SrcOver;
	}

	private boolean needsGammaCorrection(int gammaMode2)
	{
		return (gammaMode2 == GammaBoth || gammaMode2 == GammaFill);
	}
}
