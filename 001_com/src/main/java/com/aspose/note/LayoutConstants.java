/*
 * Holds shared layout defaults: a width and scale, default metrics fetched once from the metrics
 * provider when the class loads, and integer spacing and padding values.
 */
package com.aspose.note;

import com.aspose.note.internal.imaging.Metrics;
import com.aspose.note.internal.imaging.MetricsProvider;

class LayoutConstants
{
		static final float defaultWidth = 21f;
		static final float defaultScale = 1.0f;
	
		static final Metrics defaultMetrics = MetricsProvider.getInstance().getDefaultMetrics();
	
	
		static final int smallSpacing = 11;
	
		static final int mediumSpacing = 19;
	
		static final int largeSpacing = 25;
	
		static final int xLargeSpacing = 29;
	
		static final int tinySpacing = 10;
	
		static final int smallPadding = 18;
	
		static final int mediumPadding = 24;
}
