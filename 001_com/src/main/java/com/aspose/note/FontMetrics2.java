package com.aspose.note;

class FontMetrics2
{



	public FontMetrics2(TextStyle2 style)
	{
		compute(style);
	}

        private float leftRatio;

	public final float getLeftRatio()
	{
		return leftRatio;
	}
	public final float getMiddleRatio()
	{
		return middleRatio;
	}
	public final float getRightRatio()
	{
		return rightRatio;
	}
	public final ElementMargins getFontPair()
	{
		return fontPair;
	}
	public final float getSmallSize()
	{
		return smallSize;
	}
	public final float getMediumSize()
	{
		return mediumSize;
	}
	public final float getLargeSize()
	{
		return largeSize;
	}
	public final float getLargestSize()
	{
		return largestSize;
	}

        private float middleRatio;

        private float rightRatio;

        private ElementMargins fontPair;

        /** 
         Small sized font size
        */
        private float smallSize;

        /** 
         Medium sized font size
        */
        private float mediumSize;

        /** 
         Large sized font size
        */
        private float largeSize;

        /** 
         Largest sized font size
        */
        private float largestSize;

        /** 
         Computes metrics from given style
         @param style Given style
        */
        private void compute(TextStyle2 style)
        {
            float ascent = (float)(style.getAscent());

// Font metrics relative to the ascent, scaled to the font size

            leftRatio = (style.getSize() * style.getDescent()) / ascent;
            middleRatio = (style.getSize() * style.getLeading()) / ascent;
            rightRatio = (style.getSize() * style.getLineGap()) / ascent;
            fontPair = ElementMargins.resolve(style);


// Size presets: fixed ratios of the ascent

            smallSize = 0.141F * ascent;
            largeSize = 0.35F * ascent;
            mediumSize = 0.66F * ascent;
            largestSize = 0.66F * ascent;


// Scale to current font size

            smallSize = (style.getSize() * smallSize) / ascent;
            mediumSize = (style.getSize() * mediumSize) / ascent;
            largeSize = (style.getSize() * largeSize) / ascent;
            largestSize = (style.getSize() * largestSize) / ascent;

        }


}
