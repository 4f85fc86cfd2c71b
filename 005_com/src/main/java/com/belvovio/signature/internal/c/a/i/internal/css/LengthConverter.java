/*
 * Converts CSS length strings such as '12pt', '2em' or '50%' to pixels. It splits a unit suffix
 * from the number, parses the number with en-US rules and scales it by screen metrics read at
 * construction. It caches results that do not depend on an element. Percentages are resolved last
 * against a render context, either the caller's or one built from the stored font size and base
 * length. The context's width, height or normalized diagonal is chosen by attribute name, and any
 * runtime failure yields 0.
 */
package com.belvovio.signature.internal.c.a.i.internal.css;

import com.belvovio.signature.internal.c.a.i.internal.drawing.ImageRect;
import com.belvovio.signature.internal.c.a.i.internal.drawing.RenderContext;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.FloatFormatter;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.c.a.i.internal.environment.NumberParser;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.globalization.CultureInfo;
import com.belvovio.signature.internal.c.a.i.internal.svgdom.SvgElement;
import com.belvovio.signature.internal.c.a.i.internal.types.KeywordIndex;
import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.ObjectList;

class LengthConverter {
	/**
	 * The cache is keyed by the raw source string. em and % results are never stored, so they are
	 * recomputed on each call.
	 */
	private final Dictionary2<String, Float> cache = new Dictionary2<String, Float>();
	/**
	 * Percentages for these attribute names resolve against the context width, and for the next
	 * list against its height.
	 */
	private final ObjectList<String> xAxisNames = new ObjectList<String>(ArrayFactory.toEnumerable(new String[]{
            "x",
            "width"
    }));

    private final ObjectList<String> yAxisNames = new ObjectList<String>(ArrayFactory.toEnumerable(new String[]{
            "y",
            "height"
    }));

    /**
     * 'xy' percentages resolve against the diagonal divided by the square root of two.
     */
    private final ObjectList<String> diagonalNames = new ObjectList<String>(ArrayFactory.toEnumerable(new String[]{
            "xy"
    }));

    private float fontSize = 0.0F;
    /**
     * Metrics are read once per instance, so later ScreenMetrics changes do not affect an existing
     * converter.
     */
    private float baseScale = ScreenMetrics.getBaseScale();
    private float dpi = ScreenMetrics.getDpi();
    private float dotsPerCm = ScreenMetrics.getDotsPerCm();
    private float dotsPerMm = ScreenMetrics.getDotsPerMm();
    private float dotsPerPica = ScreenMetrics.getDotsPerPica();
    private float dotsPerPoint = ScreenMetrics.getDotsPerPoint();

    private float baseLength = 0.0F;

    public float getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(float value) {
        this.fontSize = value;
    }

    public float getBaseLength() {
        return this.baseLength;
    }

    public void setBaseLength(float value) {
        this.baseLength = value;
    }


    float toPixels(String source, String elementIdentifier, SvgElement element ) {
        // Passes an empty context, so percentages use this converter's font size and base length.
        return toPixelsWithContext(source, elementIdentifier, element, RenderContext.EMPTY.copy());
    }

    float toPixelsWithContext(String source, String elementIdentifier, SvgElement element, RenderContext absContext) {
        int unitLenth = 2;

        CultureInfo culture = new CultureInfo("en-US");

        try {
            if (this.cache.containsKey(source)) {
                return this.cache.get_Item(source);
            } else {
                String unit = StringHelper.EMPTY;
                String number = source;

                // There must be at least one character before a two-letter suffix; shorter text is
                // parsed whole.
                if (source.length() >= unitLenth + 1) {
                    String last2Content = StringHelper.substring(source, source.length() - unitLenth, unitLenth);

                    float[] temp = new float[] { 0.0F };
                    // Dots are trimmed so that an ending like '.5' in '1.5' still parses and no
                    // unit is split off. In '12pt' the ending 'pt' fails to parse, giving number
                    // 12 and unit 'pt'.
                    boolean notNumLast2 = !FloatFormatter.tryParse(
                            StringHelper.trimChars(last2Content, new char[]{'.'}) , temp);
                    float num = temp[0];

                    if(notNumLast2) {
                        unit = StringHelper.substring(source, source.length() - unitLenth, unitLenth);
                        number = StringHelper.substring(source, 0, source.length() - unitLenth);
                    }
                }

                // A trailing '%' overrides any two-character split, so '50%' gives number 50 and
                // unit '%'.
                if (StringHelper.endsWith(source, "%")) {
                    unit = StringHelper.substring(source, source.length() - 1, 1);
                    number = StringHelper.substring(source, 0, source.length() - 1);
                }

                float value = TypeHelper.toFloat(NumberParser.parse(number, 167, culture), 15);
                boolean cacheResult = true;
                // The index comes from the units table. Empty and px stay as parsed, absolute
                // units multiply by their dots-per-unit metric, and an index with no case leaves
                // the value unchanged.
                switch(units.indexOf(unit)){
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        value *= this.dotsPerPoint;
                        break;
                    case 3:
                        // em
                        float fontSize = 1.0F;
                        // em uses the element's own font-size, resolved recursively. The
                        // identifier check stops a font-size given in em from recursing again and
                        // falls back to 1. For example, font-size '10pt' with '2em' gives 20 times
                        // dotsPerPoint.
                        if (!"font-size".equals(elementIdentifier) && element != null
                                && element.attributes.containsKey("font-size")) {
                            fontSize = this.toPixels(element.attributes.getItem("font-size").toString(), "font-size", element);
                        }

                        value *= fontSize;
                        cacheResult = false;
                        break;
                    case 4:
                        value /= 4.30554F;
                        break;
                    case 5:
                        cacheResult = false;
                        break;
                    case 6:
                        value *= this.dpi;
                        break;
                    case 7:
                        value *= this.dotsPerCm;
                        break;
                    case 8:
                        value *= this.dotsPerMm;
                        break;
                    case 9:
                        value *= this.dotsPerPica;
                }


                if(cacheResult) {
                    this.cache.addItem(source, (Float)value);
                }

                // Scaling happens after the cache step, and % values were not cached. For example,
                // '50%' for 'width' with a context width of 200 gives 100.
                RenderContext ctx = absContext.isEmpty() ? new RenderContext(this.fontSize, this.baseLength) : absContext.copy();
                if (StringHelper.endsWith(source, "%")) {
                    if (xAxisNames.containsItem(elementIdentifier)) {
                        value *= ctx.getWidth() / 100.0F;
                    }

                    if (yAxisNames.containsItem(elementIdentifier)) {
                        value *= ctx.getHeight() / 100.0F;
                    }

                    if (diagonalNames.containsItem(elementIdentifier)) {
                        // With width 300 and height 400 the diagonal of 500 over about 1.414 is
                        // roughly 353.6, so '10%' becomes about 35.4.
                        value *= TypeHelper.toFloat(MathUtils.sqrt(ctx.getWidth() * ctx.getWidth() + ctx.getHeight() * ctx.getHeight()) / MathUtils.sqrt(2.0), 14) / 100.0F;
                    }
                }

                return value;
            }
        } catch (RuntimeException ex) {
            // Any RuntimeException while parsing or scaling gives 0 instead of propagating.
            return 0.0F;
        }
    }


    /**
     * Width 200 with percent 25 gives 50.
     */
    float percentOf(ImageRect absBounds, float percent, boolean isWidth) {
        return (isWidth ? absBounds.getWidth() / 100.0F : absBounds.getHeight() / 100.0F) * percent;
    }

    /**
     * Each position is the case number used in the switch, with the empty string at 0 for unitless
     * values.
     */
    private static final KeywordIndex units = new KeywordIndex(
            "",
            "px", "pt", "em", "ex", "%",
            "in", "cm", "mm", "pc");
}
