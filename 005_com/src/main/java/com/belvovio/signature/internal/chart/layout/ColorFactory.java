/*
 * Builds a fill or an effect object from one AWT color.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

public interface ColorFactory {
	ColorFill createFill(Color color);

	FillCollection2 createEffect(Color color);
}
