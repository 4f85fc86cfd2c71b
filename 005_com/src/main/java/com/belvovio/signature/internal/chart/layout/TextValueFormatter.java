/*
 * Turns one numbered layout variable into its string form. Indexes 1 to 9 each select one
 * property. Enumerated values go through their format helpers, booleans become "1" or "0", and the
 * two character counts use toString.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.AlignmentKind;
import com.belvovio.signature.internal.odf.text.BranchKind;
import com.belvovio.signature.internal.odf.text.LayoutVariables;
import com.belvovio.signature.internal.odf.text.RelativeMode;
import com.belvovio.signature.internal.odf.text.SortOrderMap;
import com.belvovio.signature.internal.odf.text.TabAlignmentType;

class TextValueFormatter extends LayoutNode {

	public TextValueFormatter(LayoutVariables p) {

	}

	/**
	 * Reads from the node's own source, cast to LayoutVariables.
	 */
	public String getValueAt(int index) {
		return formatValue(getTypedSource(), index);
	}

	/**
	 * Returns null when the variables are null, the index is outside 1 to 9, or the selected
	 * property is absent. For example, index 3 with the bullet flag true gives "1", and index 3
	 * with no bullet flag gives null.
	 */
	public static String formatValue(LayoutVariables lv, int index) {
		if (lv != null) {
			if (lv.getAnimLvl() != null && index == 1)
				return AlignmentKind.format(lv.getAnimLvl().getValue());

			if (lv.getAnimOne() != null && index == 2)
				return BranchKind.format(lv.getAnimOne().getValue());

			if (lv.getBulletEnabled() != null && index == 3)
				return lv.getBulletEnabled().getValue() ? "1" : "0";

			// Indexes 4 and 5 use the object's toString, so their format is whatever that type
			// produces.
			if (lv.getChMax() != null && index == 4)
				return lv.getChMax().toString();

			if (lv.getChPref() != null && index == 5)
				return lv.getChPref().toString();

			if (lv.getDir() != null && index == 6)
				return SortOrderMap.format(lv.getDir().getValue());

			if (lv.getHierBranch() != null && index == 7)
				return TabAlignmentType.formatName(lv.getHierBranch().getValue());

			if (lv.getOrgChart() != null && index == 8)
				return lv.getOrgChart().getValue() ? "1" : "0";

			if (lv.getResizeHandles() != null && index == 9)
				return RelativeMode.format(lv.getResizeHandles().getValue());
		}

		return null;
	}

	private LayoutVariables getTypedSource() {
		return (LayoutVariables) getSource();
	}

}
