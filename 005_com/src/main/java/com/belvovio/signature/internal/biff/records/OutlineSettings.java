/*
 * Keeps a shape's outline settings as string-valued properties plus a lazily built font. The
 * constructor seeds defaults by shape kind. getLineWidth turns the weight into a width through the
 * document's style table. buildTextBody turns the tick-mark value into a font choice and records a
 * canvas region in the render context.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.office.biff.records.shared.text.lookup.PatternMatcher;

class OutlineSettings
{
	private Shape2 shape;

	OutlineProperty weight;
	OutlineProperty tickMark;
	FontInfo textBody;
	OutlineProperty startArrow;
	OutlineProperty endArrow;

	private static final PatternMatcher fontSchemeMatcher = new PatternMatcher("major", "minor");

	/**
	 * Builds the font once and caches it, so later tickMark changes do not affect it.
	 */
	FontInfo buildTextBody()
	{
		if (this.textBody != null)
		{
			return this.textBody;
		}
		this.textBody = new FontInfo(this.shape.getDocument(), this.shape, true);
		if (this.tickMark != null)
		{
			RenderContext2 ctx = this.shape.getDocument().getRenderContext();
			// Stays 0 for a null value, or for any value other than "major" or "minor"; for
			// example, "minor" gives 2.
			int num = 0;
			if (this.tickMark.value != null)
			{
				// "major" selects 1, "minor" selects 2
				switch (fontSchemeMatcher.match(this.tickMark.value))
				{
					case 0:
						num = 1;
						break;
					case 1:
						num = 2;
						break;
					default:
						break;
				}
			}
			// Only an exact "major" marks the region as large.
			boolean isLarge =
					"major".equals(this.tickMark.value);
			ctx.getSettings().regionTracker.setRegion(ctx.getCanvas().getRegion(), isLarge);
			this.textBody.setFont("Calibri", this.tickMark.value != null, num);
			if (this.tickMark.options != null)
			{
				this.textBody.applyOptions(this.tickMark.options);
			}
		}
		else
		{
			this.textBody.setFont("Calibri", false, 0);
		}
		return this.textBody;
	}

	int getLineWidth()
	{
		// The parsed weight is a 1-based index into the style items; 0 means no line.
		int lineId = ColumnHelper.parseIndex(this.weight.value);
		if (lineId == 0)
		{
			return 0;
		}
		StyleTable styles = this.shape.getDocument().getRenderContext().getSettings();
		// The bounds check keeps lineId - 1 inside the item list. An invisible or out-of-range
		// style falls through to the fixed widths.
		if (styles != null && styles.entries != null && lineId <= styles.getItems().size())
		{
			LineFormat lnStyle = (LineFormat) styles.getItems().get(lineId - 1);
			if (lnStyle.isVisible(0))
			{
				return lnStyle.getWidth();
			}
		}
		if (lineId == 0)
		{
			return 0;
		}
		// Fallback when no style applies: weight "2" gives 25400 and weight "1" gives 9525.
		if (lineId > 1)
		{
			return 25400;
		}
		return 9525;
	}

	OutlineSettings(Shape2 shape)
	{
		this.shape = shape;
		if (shape instanceof ChartShape)
		{
			this.initChartDefaults();
		}
		else
		{
			this.initShapeDefaults();
		}
	}

	private void initChartDefaults()
	{
		this.weight = new OutlineProperty("0");
		this.startArrow = new OutlineProperty("0");
		this.endArrow = new OutlineProperty("0");
		this.tickMark = new OutlineProperty("minor");
	}

	private void initShapeDefaults()
	{
		if (this.shape == null)
		{
			return;
		}

        // These nine types get weight "1" and start arrow "0". Any other type gets weight "2",
        // start arrow "1" and one gradient stop.
        switch (this.shape.getAutoShapeType()) {
            case 19:
            case 20:
            case 32:
            case 85:
            case 86:
            case 87:
            case 88:
            case 185:
            case 186:
                this.weight = new OutlineProperty("1");
                this.weight.options.setSize(4, 4);
                this.startArrow = new OutlineProperty("0");
                this.startArrow.options.setSize(4, 4);
                this.endArrow = new OutlineProperty("0");
                this.endArrow.options.setSize(4, 4);
                this.tickMark = new OutlineProperty("minor");
                this.tickMark.options.setSize(4, 1);
                break;
            default:
                this.weight = new OutlineProperty("2");
                this.weight.options.setSize(4, 4);
                this.weight.options.getStops().add(new GradientStop(1, 50000));
                this.startArrow = new OutlineProperty("1");
                this.startArrow.options.setSize(4, 4);
                this.endArrow = new OutlineProperty("0");
                this.endArrow.options.setSize(4, 4);
                this.tickMark = new OutlineProperty("minor");
                this.tickMark.options.setSize(4, 1);
                break;
        }
	}

	/**
	 * Copies the four properties but not textBody. All four must be non-null on both objects,
	 * which a null-shape instance does not meet.
	 */
	void copyFrom(OutlineSettings other)
	{
		this.weight.copyFrom(other.weight);
		this.tickMark.copyFrom(other.tickMark);
		this.startArrow.copyFrom(other.startArrow);
		this.endArrow.copyFrom(other.endArrow);
	}
}
