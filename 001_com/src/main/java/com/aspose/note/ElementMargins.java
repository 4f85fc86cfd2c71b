/*
 * Computes the four margins placed around text drawn in a TextStyle2, combining per-font lookup
 * tables with a proportional fallback. Four static dictionaries, filled once by the static
 * initializer, map a key decoded by ResourceStrings.decode to base margins. resolve picks one
 * dictionary from bits 1 and 2 of the style value and looks up the style's font family name there.
 * If the name is absent, it uses margins proportional to the style's ascent instead. Whichever
 * base is chosen then goes through scaleBy, which multiplies it by size and divides by ascent. All
 * setters are private, so no caller can alter the shared table entries.
 */
package com.aspose.note;

import com.aspose.note.system.collections.Generic.Dictionary;

/**
 * Holds one set of left, top, right and bottom margins as floats. Both constructors are private,
 * so callers only get instances from resolve. resolve always returns a fresh scaled object, never
 * a table row or the fallback built inside it.
 */
class ElementMargins {

	// Per-font margin tables, chosen by style flags 1 and 2 (both, first only, second only, none)
	private static final Dictionary<String, ElementMargins> entriesBoth = new Dictionary<String, ElementMargins>();
	/**
	 * resolve consults this table when bit 1 of the style value is set and bit 2 is clear, for
	 * example style 1 or style 5.
	 */
	private static final Dictionary<String, ElementMargins> entriesFirst;
	/**
	 * resolve consults this table when bit 2 is set and bit 1 is clear, for example style 2 or
	 * style 6.
	 */
	private static final Dictionary<String, ElementMargins> entriesSecond;
	/**
	 * resolve consults this table when neither bit 1 nor bit 2 is set, for example style 0 or
	 * style 4. Bits above 2 never affect which table is chosen.
	 */
	private static final Dictionary<String, ElementMargins> entriesNone;
	
	/**
	 * What these values mean depends on where the instance came from. In table rows and in the
	 * fallback they are in the same units as the style's ascent. In the object resolve returns,
	 * they have already been multiplied by size over ascent. Each one is written only through its
	 * private setter, from a constructor.
	 */
	private float marginLeft;  
    private float marginTop;  
    private float marginRight;  
    private float marginBottom;  
	
	static {
		// Each row pairs a key produced by ResourceStrings.decode with margins given in the order
		// left, top, right, bottom. resolve compares that key against the style's font family
		// name. On a match, scaleBy converts the row into size units. For example, with ascent
		// 1000 and size 10, (-205, 102, 700, 204) becomes -2.05, 1.02, 7.0 and 2.04.
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 700, 204));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 700, 204));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-268, 119, 530, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-394, 122, 560, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 215, 530, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 215, 530, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 495, 102));
		// In this row left and top are zero. Scaling multiplies zero by the ratio, so both stay
		// zero whatever the size, as long as ascent is not zero. Right and bottom still grow: with
		// ascent 1000 and size 10 they become 5.44 and 1.02.
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(0, 0, 544, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-256, 123, 530, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 450, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 450, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-232, 134, 512, 186));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-180, 102, 530, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-105, 156, 510, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 530, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 194, 512, 194));
		// Here bottom (100) is slightly smaller than top (102), so scaling keeps that small
		// difference. With ascent 1000 and size 20 the row gives -3.08, 2.04, 9.0 and 2.0.
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 450, 100));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-190, 120, 512, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 798, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 798, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-477, 205, 530, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-181, 120, 618, 120));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-188, 184, 530, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-394, 122, 297, 122));
		// Rows of (-200, 100, 800, 100) recur in all four tables. With ascent 1000 and size 12
		// they scale to -2.4, 1.2, 9.6 and 1.2. The fallback at the same numbers gives about
		// -1.44, 0.6, 3.12 and 0.6, so a table hit can change the result a lot compared with a
		// miss.
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 800, 100));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 800, 100));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 800, 100));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 800, 100));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-256, 103, 530, 120));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 530, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 530, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-152, 120, 530, 120));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-223, 195, 530, 102));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-261, 200, 530, 200));
		// The values (-133, 20, 1060, 204) fill seven consecutive rows here, and seven consecutive
		// rows near the end of each of the other three tables. Whichever of those keys matches,
		// the result is the same. With ascent 2000 and size 20 these rows scale to -1.33, 0.2,
		// 10.6 and 2.04.
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-168, 146, 307, 146));
		entriesBoth.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-139, 211, 773, 211));
		
		// The assignment must come before the first addItem call on this field. Reading a blank
		// static final field by its simple name before it is definitely assigned is a compile
		// error, so moving any row above this line would not compile.
		entriesFirst = new Dictionary<>();
		// This table is used only for styles with bit 1 set and bit 2 clear. If a name is missing
		// here, resolve falls back to the ascent-based margins; it does not try entriesBoth or
		// entriesNone. So a font needs its own row in each table where it should get fixed
		// margins.
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-260, 120, 530, 120));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 150, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 719, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 719, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-268, 119, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-394, 122, 560, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 215, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 150, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 570, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 495, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(0, 0, 544, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-256, 123, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-212, 175, 600, 175));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-260, 120, 530, 120));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-260, 120, 530, 120));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 530, 102));
		// Here bottom (186) is larger than top (134), so scaled margins above and below the text
		// differ. With ascent 1000 and size 10 the row gives -2.32, 1.34, 5.12 and 1.86.
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-232, 134, 512, 186));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-266, 120, 530, 120));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-180, 102, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-105, 156, 510, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-272, 175, 630, 175));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 194, 512, 194));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 450, 100));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-206, 174, 525, 174));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-190, 120, 512, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 798, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 798, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-477, 205, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 150, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 512, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 175, 530, 175));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		// The left magnitude here exceeds the right value. With ascent 1000 and size 10 the row
		// scales to -6.0, 0.96, 6.52 and 1.02, so nearly as much margin goes on the left as on the
		// right.
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-600, 96, 652, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-180, 122, 618, 122));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 708, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 707, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 452, 119));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-277, 130, 530, 130));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-188, 184, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-180, 117, 550, 117));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-190, 90, 512, 102));
		// In this row the right margin (250) is smaller than the left's magnitude (300). Scaling
		// keeps every ratio between the four values. With ascent 500 and size 10 the row becomes
		// -6, 0.4, 5 and 1.
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-300, 20, 250, 50));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-356, 72, 600, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-394, 122, 301, 122));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-320, 120, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 800, 100));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 452, 119));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 800, 100));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 800, 100));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 800, 100));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 150, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-260, 120, 530, 120));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-288, 119, 512, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-400, 119, 627, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 120, 530, 120));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 512, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 512, 84));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 655, 102));
		// The same (-144, 201, 689, 201) values appear again further down in this table. The two
		// rows give equal results whenever their keys match.
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-144, 201, 689, 201));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 72, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 452, 119));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-208, 120, 530, 122));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 800, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-100, 200, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-320, 64, 440, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-160, 140, 530, 140));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-160, 160, 530, 160));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-237, 119, 614, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 620, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 143, 634, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-257, 109, 489, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-320, 64, 545, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-150, 100, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-144, 201, 689, 201));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 452, 119));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-152, 120, 530, 120));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 120, 530, 120));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 130, 561, 130));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-223, 195, 530, 102));
		// This row has the largest left magnitude in the table. With ascent 1000 and size 8 it
		// scales to -6.0, 0.8, 4.24 and 0.816, and the left value alone is larger than the right.
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-750, 100, 530, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-261, 200, 530, 200));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-320, 64, 400, 102));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-168, 146, 307, 146));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-180, 122, 435, 122));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-139, 211, 773, 211));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-220, 122, 312, 122));
		entriesFirst.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-100, 50, 512, 102));

		// The rows of this table are independent of entriesFirst, so a font can have different
		// margins here than in the first-only table. A style with both bits set never reaches this
		// table, even if its font is listed only here and not in entriesBoth.
		entriesSecond = new Dictionary<>();
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 700, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 700, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-268, 119, 530, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-394, 122, 560, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 150, 530, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 150, 530, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 580, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 531, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(0, 0, 544, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 495, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-256, 123, 530, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 450, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 450, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 480, 102));
		// This row and the next share right and bottom (512, 134) but differ in left and top. With
		// ascent 1000 and size 10 this one gives -2.32, 1.34, 5.12 and 1.34, while the next gives
		// -2.61, 1.04, 5.12 and 1.34.
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-232, 134, 512, 134));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-261, 104, 512, 134));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-266, 102, 530, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-180, 102, 530, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-125, 116, 510, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 530, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-266, 144, 512, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 450, 100));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-190, 120, 512, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 798, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 798, 102));
		// Worked through scaleBy with ascent 1000 and size 14: 14 times -477 is -6678, and
		// dividing by 1000 gives -6.678. The other three sides give 1.176, 7.42 and 1.428 in the
		// same way.
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-477, 84, 530, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 90, 300, 90));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		// Here top and bottom are equal (96). For any size and nonzero ascent the scaled top and
		// bottom stay equal too, because scaleBy applies the same factor to every side.
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-183, 96, 589, 96));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-197, 119, 530, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-180, 71, 550, 71));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-212, 227, 650, 227));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-272, 102, 530, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-394, 122, 289, 122));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 800, 100));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 800, 100));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 800, 100));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 800, 100));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 800, 100));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 800, 100));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-208, 120, 530, 120));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 119, 530, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-160, 102, 530, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 530, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 530, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-152, 120, 530, 120));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-223, 100, 530, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-261, 127, 530, 127));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		// This row appears with identical values near the end of entriesNone as well. A key that
		// matches in both tables gets the same margins whether or not bit 2 is set.
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-168, 102, 329, 102));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-180, 120, 679, 120));
		entriesSecond.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 77, 550, 77));
		
		// This is the largest table. resolve uses it for every style value with both bits clear,
		// including 0. A font absent from it gets the ascent-based fallback for all such styles.
		entriesNone = new Dictionary<>();
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-260, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-242, 117, 550, 117));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-750, 100, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 706, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 706, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-394, 122, 560, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-400, 20, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 150, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 150, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 632, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-256, 123, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-225, 90, 450, 85));
		// Here top and bottom (214) are large relative to left and right. With ascent 1000 and
		// size 10 the row gives -2.11, 2.14, 5.5 and 2.14, so the vertical margins exceed the left
		// one.
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-211, 214, 550, 214));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-160, 130, 780, 130));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-268, 119, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 511, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(0, 0, 544, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 495, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-256, 123, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-260, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-292, 100, 530, 100));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 530, 102));
		// This row's numbers are much smaller than its neighbours'. scaleBy divides by the style's
		// ascent, not by a unit chosen per row, so the smaller numbers give proportionally smaller
		// margins. With ascent 1000 and size 10 the row yields only -0.24, 0.12, 0.66 and 0.13.
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-24, 12, 66, 13));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-196, 120, 512, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-232, 134, 512, 134));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-261, 104, 512, 134));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-266, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-180, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 720, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 430, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-316, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 450, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-272, 175, 630, 175));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-266, 144, 512, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 450, 100));
		// Here top and bottom (257) are equal and fairly large. With ascent 2000 and size 16 the
		// row gives -1.904, 2.056, 4.24 and 2.056.
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-238, 257, 530, 257));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-199, 103, 508, 103));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-190, 120, 512, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 798, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 798, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-477, 84, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-45, 10, 400, 100));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 150, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 150, 674, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 90, 300, 90));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 750, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 120, 530, 120));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 120, 530, 120));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-73, 10, 512, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-75, 50, 512, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-152, 104, 530, 104));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-223, 100, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-198, 102, 430, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 471, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-280, 140, 750, 140));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-600, 96, 652, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-181, 101, 594, 101));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 121, 470, 121));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 402, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 452, 119));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-197, 119, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-180, 82, 550, 82));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-272, 160, 700, 160));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-266, 40, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 543, 164));
		// With ascent 1000 and size 10 this row gives -0.51, 1.02, 3.3 and 1.1. Here the bottom
		// value is larger than the top.
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-51, 102, 330, 110));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-272, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 690, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-170, 102, 560, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-305, 102, 470, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-190, 90, 460, 90));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-280, 132, 430, 132));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-289, 80, 380, 80));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-266, 175, 560, 175));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 175, 530, 175));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 121, 614, 121));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-110, 50, 260, 51));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-300, 20, 250, 50));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-356, 72, 600, 102));
		// Unlike most rows, this one has a positive left value. When size and ascent are both
		// positive, scaleBy keeps every sign, so with ascent 1000 and size 10 the left result is
		// +1.0 rather than negative.
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(100, 119, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-394, 122, 293, 122));
		// The bottom value (25) is far smaller than the top (119). With ascent 1000 and size 10
		// the row gives -2.17, 1.19, 2.0 and 0.25.
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 119, 200, 25));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-320, 120, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-216, 256, 525, 240));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 800, 100));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 452, 119));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 800, 100));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 800, 100));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 800, 100));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 579, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 150, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 579, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-221, 109, 614, 109));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-288, 119, 512, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-400, 119, 627, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 120, 530, 120));
		// An all-zero row scales to zero on all four sides for any nonzero ascent. With ascent 0,
		// each side becomes 0 divided by 0 in float arithmetic, which gives NaN rather than an
		// exception.
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(0, 0, 0, 0));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 425, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-220, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 150, 480, 89));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-90, 50, 265, 51));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-304, 96, 512, 88));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-45, 10, 512, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 150, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 150, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 512, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 512, 84));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 655, 102));
		// This is another row with a positive left value. With ascent 1000 and size 10 it scales
		// to 0.06, 1.02, 5.12 and 1.02.
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(6, 102, 512, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-246, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-340, 100, 430, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-272, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-272, 120, 530, 120));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-170, 130, 689, 130));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 72, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 150, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-179, 119, 452, 119));
		// Right (1049) and bottom (209) here are close to the (-133, 20, 1060, 204) rows, but left
		// and top differ. With ascent 1000 and size 10 this row gives -1.75, 0.5, 10.49 and 2.09.
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-175, 50, 1049, 209));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-86, 170, 530, 125));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 540, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 559, 96));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-271, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-208, 120, 530, 120));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-150, 50, 300, 50));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-412, 120, 470, 120));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 102, 520, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-170, 102, 840, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-100, 200, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-277, 123, 1048, 208));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-203, 96, 620, 96));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 475, 100));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-321, 120, 630, 120));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-320, 64, 440, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-272, 120, 530, 120));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-180, 120, 679, 120));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 150, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-205, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-160, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 150, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-237, 119, 614, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 614, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 143, 612, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 143, 627, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 512, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-260, 130, 530, 130));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-320, 64, 545, 102));
		// These three identical rows, and the (-18, 12, 65, 12) row below, use small numbers.
		// Against an ascent of 100 and size 10 the first set scales to -2.2, 1.2, 6.5 and 1.2.
		// Against an ascent of 1000 and the same size, it is a tenth of that.
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-22, 12, 65, 12));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-22, 12, 65, 12));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-22, 12, 65, 12));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-150, 100, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-478, 100, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-18, 12, 65, 12));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 512, 102));
		// The top and bottom values (383) here are the largest in this table. With ascent 1000 and
		// size 10 the row gives -2.89, 3.83, 6.14 and 3.83.
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-289, 383, 614, 383));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-275, 126, 724, 126));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-184, 95, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-223, 100, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-170, 130, 689, 130));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-178, 119, 452, 119));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 120, 530, 120));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-152, 120, 530, 120));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-223, 100, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-750, 100, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-261, 127, 530, 127));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-320, 64, 400, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-133, 20, 1060, 204));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-168, 102, 329, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-181, 101, 442, 101));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-180, 120, 679, 120));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-220, 102, 313, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-154, 102, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-217, 119, 530, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-100, 50, 512, 102));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-273, 100, 530, 100));
		// These are the last rows added. After the static block finishes, no method in this class
		// calls addItem, so the four tables stay as built here for the life of the class.
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 800, 100));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 800, 100));
		entriesNone.addItem(ResourceStrings.decode(new byte[] {}), new ElementMargins(-200, 100, 800, 100));
	}

	/**
	 * Stores the four values exactly as given, with no checks. Negative, zero or non-finite inputs
	 * pass through unchanged. The table rows and scaleBy both use this constructor.
	 */
	private ElementMargins(float left, float top, float right, float bottom) {
		setMarginLeft(left);
		setMarginTop(top);
		setMarginRight(right);
		setMarginBottom(bottom);
	}
	
	/**
	 * Builds the fallback from one number, which resolve passes as the style's ascent. Left, top,
	 * right and bottom are -0.12, 0.05, 0.26 and 0.05 times that number. For ascent 1000 this is
	 * (-120, 50, 260, 50), and after scaleBy with size 12 it becomes about (-1.44, 0.6, 3.12,
	 * 0.6). So the scaled fallback is a fixed fraction of size and, apart from float rounding,
	 * does not depend on ascent.
	 */
	private ElementMargins(float size) {
		setMarginLeft(-0.12f * size);
		setMarginTop(0.05f * size);
		setMarginRight(0.26f * size);
		setMarginBottom(0.05f * size);
	}

	/**
	 * Returns the stored left value. For an object returned by resolve, it is already in size
	 * units.
	 */
	public float getMarginLeft() {
		return marginLeft;
	}

	/**
	 * Private, so once a constructor finishes, nothing outside this class can change the margins.
	 * This is why resolve can pass shared table entries to scaleBy without a caller having altered
	 * them.
	 */
	private void setMarginLeft(float value) {
		this.marginLeft = value;
	}

	/**
	 * Returns the top value. It equals the bottom value in many rows, and always equals it in the
	 * fallback, where both are 0.05 times ascent.
	 */
	public float getMarginTop() {
		return marginTop;
	}

	private void setMarginTop(float value) {

		this.marginTop = value;
	}

	/**
	 * Returns the right value. In the fallback it is 0.26 times ascent, more than twice the
	 * magnitude of the left value's 0.12.
	 */
	public float getMarginRight() {
		return marginRight;
	}

	private void setMarginRight(float value) {

		this.marginRight = value;
	}

	/**
	 * Returns the bottom value. scaleBy reads it last, but each side is computed independently, so
	 * the order of the four reads has no effect.
	 */
	public float getMarginBottom() {
		return marginBottom;
	}

	private void setMarginBottom(float value) {

		this.marginBottom = value;
	}

	/**
	 * Builds the fallback, picks one table from bits 1 and 2, and replaces the fallback only if
	 * the font name is found. It then scales the result by size over ascent. Nothing is cached, so
	 * each call allocates new objects. For example, style 3 whose name matches the (-205, 102,
	 * 700, 204) row, with ascent 1000 and size 10, returns -2.05, 1.02, 7.0 and 2.04.
	 */
	public static ElementMargins resolve(TextStyle2 style) {
		// The fallback is created unconditionally before any lookup. It is used for every style
		// whose font name is missing from the chosen table, and simply discarded on a hit.
		ElementMargins margins = new ElementMargins(style.getAscent());
		// The both-bits test must come first. A value such as 3 also passes each single-bit test
		// below, so putting either of those first would send styles with both bits set to a
		// single-bit table. Masking with & means only bits 1 and 2 decide the branch, so style 7
		// takes this branch just like style 3.
		if ((style.getStyle() & 1) == 1
				&& (style.getStyle() & 2) == 2) {
			// containsKey is checked before get_Item so that a missing name keeps the fallback.
			// The name is read from the style once for the check and again for the fetch, so
			// getFontFamily and getName each run twice on a hit.
			if (entriesBoth.containsKey(style.getFontFamily().getName()))
				margins = entriesBoth.get_Item(style.getFontFamily().getName());
		} else if ((style.getStyle() & 1) == 1) {
			// Reached for values with bit 1 set and bit 2 clear, such as 1 or 5. On a miss the
			// fallback stays, and entriesBoth and entriesNone are not consulted.
			if (entriesFirst.containsKey(style.getFontFamily().getName()))
				margins = entriesFirst.get_Item(style.getFontFamily().getName());
		} else if ((style.getStyle() & 2) == 2) {
			// Reached for values with bit 2 set and bit 1 clear, such as 2 or 6. As in the other
			// branches, a miss leaves the ascent-based fallback in place.
			if (entriesSecond.containsKey(style.getFontFamily().getName()))
				margins = entriesSecond.get_Item(style.getFontFamily().getName());
		} else {
			// Reached for 0, 4, 8 and any other value with both bits clear. This is the only
			// branch that consults entriesNone.
			if (entriesNone.containsKey(style.getFontFamily().getName()))
				margins = entriesNone.get_Item(style.getFontFamily().getName());
		}
		// Both a table entry and the fallback go through scaleBy, so table values and the fallback
		// share one unit, that of ascent. Returning margins directly would give callers numbers in
		// ascent units instead of size units.
		return scaleBy(style, margins);
	}

	/**
	 * Converts margins from ascent units to size units by applying the ratio size over ascent to
	 * each side separately. marginsBase is only read, so table entries stay unchanged.
	 */
	private static ElementMargins scaleBy(TextStyle2 style, ElementMargins marginsBase) {
		// Ascent is read from the style again rather than passed in. Because resolve uses the same
		// style, the fallback's ascent and this divisor match. If ascent is 0, the divisions below
		// give infinities or NaN instead of throwing, because each numerator is already a float.
		int ascentBase = style.getAscent();
		// The multiplication happens before the division. For example, with size 10, margin -205
		// and ascent 1000, 10 times -205 gives -2050, and dividing by 1000 gives -2.05.
		float marginLeft = style.getSize() * marginsBase.getMarginLeft() / ascentBase;
		float marginTop = style.getSize() * marginsBase.getMarginTop() / ascentBase;
		float marginRight = style.getSize() * marginsBase.getMarginRight() / ascentBase;
		float marginBottom = style.getSize() * marginsBase.getMarginBottom() / ascentBase;
		// The result is always a new instance, so objects stored in the static tables are never
		// returned themselves. Two calls to resolve never return the same object.
		return new ElementMargins(marginLeft, marginTop, marginRight, marginBottom);
	}
}
