package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

/**
 * Plain holder for named theme colour slots, with no validation. Setters store the given reference
 * as is, null included, and every slot is null until it is set.
 */
class ThemeColors2 extends ObjectBase2
{
	/**
	 Colors of the element
	 */
	private ExtensionListBase textColor;
	/**
	 * Each slot is independent; setting one never changes another.
	 */
	private ExtensionListBase backgroundColor;
	private ExtensionListBase accentColor1;
	private ExtensionListBase accentColor2;
	private ExtensionListBase accentColor3;
	private ExtensionListBase hyperlinkColor;
	private ExtensionListBase followedHyperlinkColor;
	private ExtensionListBase darkColor;

	/**
	 Returns Color object of the element
	 <returns>Color object of the element</returns>
	 */
	public ExtensionListBase getTextColor() {
		return textColor;
	}
	/**
	 Sets Color object of the element
	 <param name="value">Color object of the element</param>
	 */
	public void setTextColor(ExtensionListBase value) {
		// The object is kept, not copied, so later changes made by the caller show through the
		// getter.
		textColor = value;
	}

	/**
	 Returns Color object of the element
	 <returns>Color object of the element</returns>
	 */
	public ExtensionListBase getBackgroundColor() {
		return backgroundColor;
	}
	/**
	 Sets Color object of the element
	 <param name="value">Color object of the element</param>
	 */
	public void setBackgroundColor(ExtensionListBase value) {
		backgroundColor = value;
	}

	/**
	 Returns Color object of the element
	 <returns>Color object of the element</returns>
	 */
	public ExtensionListBase getAccentColor1() {
		return accentColor1;
	}
	/**
	 Sets Color object of the element
	 <param name="value">Color object of the element</param>
	 */
	public void setAccentColor1(ExtensionListBase value) {
		accentColor1 = value;
	}

	/**
	 Returns Color object of the element
	 <returns>Color object of the element</returns>
	 */
	public ExtensionListBase getAccentColor2() {
		return accentColor2;
	}
	/**
	 Sets Color object of the element
	 <param name="value">Color object of the element</param>
	 */
	public void setAccentColor2(ExtensionListBase value) {
		accentColor2 = value;
	}

	/**
	 Returns Color object of the element
	 <returns>Color object of the element</returns>
	 */
	public ExtensionListBase getAccentColor3() {
		return accentColor3;
	}
	/**
	 Sets Color object of the element
	 <param name="value">Color object of the element</param>
	 */
	public void setAccentColor3(ExtensionListBase value) {
		accentColor3 = value;
	}

	/**
	 Returns Color object of the element
	 <returns>Color object of the element</returns>
	 */
	public ExtensionListBase getHyperlinkColor() {
		return hyperlinkColor;
	}
	/**
	 Sets Color object of the element
	 <param name="value">Color object of the element</param>
	 */
	public void setHyperlinkColor(ExtensionListBase value) {
		hyperlinkColor = value;
	}

	/**
	 Returns Color object of the element
	 <returns>Color object of the element</returns>
	 */
	public ExtensionListBase getFollowedHyperlinkColor() {
		return followedHyperlinkColor;
	}
	/**
	 Sets Color object of the element
	 <param name="value">Color object of the element</param>
	 */
	public void setFollowedHyperlinkColor(ExtensionListBase value) {
		followedHyperlinkColor = value;
	}

	/**
	 Returns Color object of the element
	 <returns>Color object of the element</returns>
	 */
	public ExtensionListBase getDarkColor() {
		return darkColor;
	}
	public void setDarkColor(ExtensionListBase value) {
		darkColor = value;
	}
}
