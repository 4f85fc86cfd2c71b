package de.pelvodor.commons.pdf.component.form;

import lombok.Value;
import lombok.With;

/**
 * Layout of a {@link Form}: the gap between key and value, the key's share of the width, which
 * column is emphasised and the vertical margins.
 */
@Value
@With
public class FormStyle {

	public static final FormStyle DEFAULT = new FormStyle(20f, 0.3f, Emphasize.KEY, 10f, 2f);

	float keyValuePadding;

	float keyToValueWidthRatio;

	Emphasize emphasize;

	float headingMargin;

	float entryMarginTop;

	/**
	 * The column written in the bold text style.
	 */
	public enum Emphasize {
		NONE, KEY, VALUE, ALL
	}
}
