/*
 * Describes list marker styles, each with a CSS list-style-type name, an ordered flag, a short
 * name, a position, a number style code and a prefix and suffix. The static block builds a fixed
 * set of shared instances and records each in the styles registry. findByName searches that
 * registry. fromType picks a style from a list element name, and fromItem picks one from a
 * ListItemFormat's number format and number style. isSameAs compares instances by their fields.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.ArrayList;
import java.util.Iterator;

final class ListStyle2 {
	private ListStyle2(String css, boolean ordered, String name, int position, int numStyle, String prefix,
			String suffix) {
		this.listStyleType = css;
		this.ordered = ordered;
		this.cssName = name;
		this.position = position;
		this.numberStyle = numStyle;
		this.prefix = prefix;
		this.suffix = suffix;
	}

	/**
	 * Linear, case-insensitive search of the registry by list-style-type; the first match in
	 * registration order wins, and null means no style has that name.
	 */
	static ListStyle2 findByName(String name) {
		Iterator iterator = styles.iterator();
		Object next;
		while (iterator.hasNext()) {
			next = iterator.next();
			ListStyle2 current = (ListStyle2) next;
			if (StringHelper2.equalsIgnoreCase(current.listStyleType, name))
				return current;
		}

		return null;
	}

	/**
	 * The type's position in keywords decides: position 0 ("ol") gives decimal, position 1 ("ul")
	 * gives a bullet chosen by index, and any other value gives null.
	 */
	static ListStyle2 fromType(String type, int index) {
		switch (keywords.indexOf(type)) {
			case 0:
				return decimal;
			case 1:
				return byIndex(index);
			default:
				return null;
		}
	}

	static ListStyle2 fromItem(ListItemFormat listItem) {
		ListStyle2 ls;

		// Positions 2 to 4 of keywords are the three bullet marker strings, and each picks a fixed
		// bullet style.
		switch (keywords.indexOf(listItem.getNumberFormat())) {
			case 2:
				ls = disc;
				break;
			case 3:
				ls = circle;
				break;
			case 4:
				ls = square;
				break;
			default:
				// Number style 23 or 255 picks a bullet by index, so index 4 gives 4 % 3 = 1,
				// which is circle.
				ls = (listItem.getNumberStyle() == 23 || listItem.getNumberStyle() == 255)
						? byIndex(listItem.getIndex())
						: null;
				break;
		}
		if (ls != null)
			return ls;

		// Reached only when no bullet was chosen; unlisted codes fall back to decimal, as codes 0
		// and 5 to 7 do.
		switch (listItem.getNumberStyle()) {
			case 0:
			case 5:
			case 6:
			case 7:
				return decimal;
			case 1:
				return upperRoman;
			case 2:
				return lowerRoman;
			case 3:
				return upperLatin;
			case 4:
				return lowerLatin;
			case 22:
				return decimalLeadingZero;
			default:
				return decimal;
		}
	}

	/**
	 * Null is never the same, the same reference always is, and otherwise every field must match,
	 * with prefix and suffix compared ignoring case.
	 */
	final boolean isSameAs(ListStyle2 other) {
		if (Adapters.referenceEquals(null, other))
			return false;

		if (Adapters.referenceEquals(this, other))
			return true;

		if (this.ordered == other.ordered && StringHelper.equals(this.listStyleType, other.listStyleType)
				&& this.position == other.position && this.numberStyle == other.numberStyle
				&& StringHelper.equals(this.cssName, other.cssName)
				&& StringHelper2.equalsIgnoreCase(this.prefix, other.prefix)
				&& StringHelper2.equalsIgnoreCase(this.suffix, other.suffix)) {
			return true;
		}

		return false;
	}

	// Bullet styles cycle with the nesting level.
	private static ListStyle2 byIndex(int index) {
		// Index 0, 3, 6 gives disc, 1, 4, 7 gives circle, and so on; a negative index can give a
		// negative remainder in Java and then returns null.
		switch (index % 3) {
			case 0:
				return disc;
			case 1:
				return circle;
			case 2:
				return square;
			default:
				return null;
		}
	}

	/**
	 * Creates a style with the ordered flag set and number style fixed at 23, the code fromItem
	 * treats as a bullet, then records it in the registry.
	 */
	private static ListStyle2 createOrdered(String css, String name, int position, String prefix, String suffix) {
		ListStyle2 ls = new ListStyle2(css, true, name, position, 23, prefix, suffix);
		Adapters.addItem(styles, ls);
		return ls;
	}

	/**
	 * Creates a style with the ordered flag clear and an empty prefix and suffix, then records it
	 * in the registry.
	 */
	private static ListStyle2 createUnordered(String css, String name, int position, int numStyle) {
		ListStyle2 ls = new ListStyle2(css, false, name, position, numStyle, "", "");
		Adapters.addItem(styles, ls);
		return ls;
	}

	final boolean isOrdered() {
		return this.ordered;
	}

	final String getListStyleType() {
		return this.listStyleType;
	}

	final String getCssName() {
		return this.cssName;
	}

	final int getPosition() {
		return this.position;
	}

	final int getNumberStyle() {
		return this.numberStyle;
	}

	final String getPrefix() {
		return this.prefix;
	}

	final String getSuffix() {
		return this.suffix;
	}

	private boolean ordered;
	private String cssName;
	private String listStyleType;
	private int position;
	private int numberStyle;
	private String prefix;
	private String suffix;

	private static ListStyle2 circle;
	private static ListStyle2 disc;
	private static ListStyle2 square;
	private static ListStyle2 decimal;
	private static ListStyle2 decimalLeadingZero;
	private static ListStyle2 lowerLatin;
	private static ListStyle2 lowerRoman;
	private static ListStyle2 upperRoman;
	private static ListStyle2 upperLatin;
	/**
	 * Shared registry filled once by the static block; findByName reads it.
	 */
	private static ArrayList styles = new ArrayList();

	/**
	 * Positions matter: fromType reads 0 and 1, and fromItem reads 2 to 4.
	 */
	private static final ElementNameTable keywords = new ElementNameTable("ol", "ul", "\uf0b7", "o", "\uf0a7");

	static {
		// Static initializers run in the order they appear, so styles and keywords already exist
		// here; moving this block above their declarations would leave styles null and make
		// createOrdered fail.
		ListStyle2.circle = createOrdered("circle", "circle", 1, "\u006f", "Courier New");
		ListStyle2.disc = createOrdered("disc", "disc", 0, "\uf0b7", "Symbol");
		ListStyle2.square = createOrdered("square", "square", 2, "\uf0a7", "Wingdings");
		ListStyle2.decimal = createUnordered("decimal", "1", 6, 0);
		ListStyle2.decimalLeadingZero = createUnordered("decimal-leading-zero", "1", 6, 22);
		ListStyle2.lowerLatin = createUnordered("lower-latin", "a", 11, 4);
		ListStyle2.upperLatin = createUnordered("upper-latin", "A", 9, 3);
		ListStyle2.lowerRoman = createUnordered("lower-roman", "i", 12, 2);
		ListStyle2.upperRoman = createUnordered("upper-roman", "I", 8, 1);

		// These extra names go only into the registry, so only findByName can return them.
		createUnordered("lower-alpha", "a", 11, 4);
		createUnordered("upper-alpha", "A", 9, 3);
		createUnordered("lower-greek", "", 11, 4);
		createUnordered("upper-greek", "", 9, 3);
	}
}
