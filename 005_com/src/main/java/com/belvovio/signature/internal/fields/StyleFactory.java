/*
 * Creates one helper of each kind on first request and caches it. Every helper is built with the
 * factory's owner, and later calls return the cached instance. The two brush helpers are the same
 * class, built with a false and a true flag and cached separately. The point width is computed
 * once per factory when it is constructed.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class StyleFactory
{
	/**
	 * The owner is passed unchanged to every helper this factory creates.
	 */
	private RenderContext5 owner;
	private AxisLabelStyles lineHelper;
	private TextStyles textHelper;
	private StylesB pathHelper;
	private TitleStyle imageHelper;
	private ColorStyleHolder groupHelper;
	private PresetStyle styleHelper;
	private CategoryLabelLayout bevelHelper;
	private StyleFormat reflectionHelper;
	private LayoutFormat glowHelper;
	private TrendlineLabel shadowHelper;
	private TrendlineFormat outlineHelper;
	private StyleLayout fillHelper;
	private ChartLayoutPresets patternHelper;
	private BrushHelper gradientBrushHelper;
	private BrushHelper solidBrushHelper;
	private ChartStyle sceneHelper;
	private ValueLabelLayout effectHelper;
	private TickLabelLayout blurHelper;
	private DefaultStyleSelector softEdgeHelper;

	StyleFactory(RenderContext5 owner){
		this.owner = owner;
	}

	/**
	 * The only getter that declares a checked exception.
	 */
	final TextStyles getTextHelper() throws Exception {
		if (this.textHelper == null)
	    {
	        this.textHelper = new TextStyles(owner);
	    }
	    return this.textHelper;
	}
	
	final AxisLabelStyles getLineHelper() {
		if (this.lineHelper == null)
	    {
	        this.lineHelper = new AxisLabelStyles(owner);
	    }
	    return this.lineHelper;
	}

	final StylesB getPathHelper()
	{
	    if (this.pathHelper == null)
	    {
	        this.pathHelper = new StylesB(owner);
	    }
	    return this.pathHelper;
	}
	
	final TitleStyle getImageHelper()
	{
	    if (this.imageHelper == null)
	    {
	        this.imageHelper = new TitleStyle(owner);
	    }
	    return this.imageHelper;
	}

	final ColorStyleHolder getGroupHelper()
	{
	    if (this.groupHelper == null)
	    {
	        this.groupHelper = new ColorStyleHolder(owner);
	    }
	    return this.groupHelper;
	}

	/**
	 * The PresetStyle constructor looks up the owner's style, so the first call throws
	 * IllegalArgumentException when that style is outside 1 to 48; later calls return the cached
	 * instance without checking again.
	 */
	final PresetStyle getStyleHelper()
	{
	    if (this.styleHelper == null)
	    {
	        this.styleHelper = new PresetStyle(owner);
	    }
	    return this.styleHelper;
	}
	
	/**
	 * Built with the flag set to false and cached apart from the gradient helper.
	 */
	final BrushHelper getSolidBrushHelper()
	{
	    if (this.solidBrushHelper == null)
	    {
	        this.solidBrushHelper = new BrushHelper(owner, false);
	    }
	    return this.solidBrushHelper;
	}

	/**
	 * Same class as the solid helper but built with the flag set to true.
	 */
	final BrushHelper getGradientBrushHelper()
	{
	    if (this.gradientBrushHelper == null)
	    {
	        this.gradientBrushHelper = new BrushHelper(owner, true);
	    }
	    return this.gradientBrushHelper;
	}

	final ChartLayoutPresets getPatternHelper()
	{
	    if (this.patternHelper == null)
	    {
	        this.patternHelper = new ChartLayoutPresets(owner);
	    }
	    return this.patternHelper;
	}

	final StyleLayout getFillHelper()
	{
	    if (this.fillHelper == null)
	    {
	        this.fillHelper = new StyleLayout(owner);
	    }
	    return this.fillHelper;
	}
	
	final TrendlineFormat getOutlineHelper()
	{
	    if (this.outlineHelper == null)
	    {
	        this.outlineHelper = new TrendlineFormat(owner);
	    }
	    return this.outlineHelper;
	}

	final TrendlineLabel getShadowHelper()
	{
	    if (this.shadowHelper == null)
	    {
	        this.shadowHelper = new TrendlineLabel(owner);
	    }
	    return this.shadowHelper;
	}

	final LayoutFormat getGlowHelper()
	{
	    if (this.glowHelper == null)
	    {
	        this.glowHelper = new LayoutFormat(owner);
	    }
	    return this.glowHelper;
	}
	
	final StyleFormat getReflectionHelper()
	{
	    if (this.reflectionHelper == null)
	    {
	        this.reflectionHelper = new StyleFormat(owner);
	    }
	    return this.reflectionHelper;
	}
	
	final DefaultStyleSelector getSoftEdgeHelper()
	{
	    if (this.softEdgeHelper == null)
	    {
	        this.softEdgeHelper = new DefaultStyleSelector(owner);
	    }
	    return this.softEdgeHelper;
	}

	final TickLabelLayout getBlurHelper()
	{
	    if (this.blurHelper == null)
	    {
	        this.blurHelper = new TickLabelLayout(owner);
	    }
	    return this.blurHelper;
	}

	final CategoryLabelLayout getBevelHelper()
	{
	    if (this.bevelHelper == null)
	    {
	        this.bevelHelper = new CategoryLabelLayout(owner);
	    }
	    return this.bevelHelper;
	}

	final ValueLabelLayout getEffectHelper()
	{
	    if (this.effectHelper == null)
	    {
	        this.effectHelper = new ValueLabelLayout(owner);
	    }
	    return this.effectHelper;
	}

	final ChartStyle getSceneHelper()
	{
	    if (this.sceneHelper == null)
	    {
	        this.sceneHelper = new ChartStyle(owner);
	    }
	    return this.sceneHelper;
	}
		
	/**
	 * The field initializer runs before the constructor body, once for each factory.
	 */
	float baseWidth = Adapters.getPointValue(5);
}
