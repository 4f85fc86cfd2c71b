/*
 * Converts between camera preset names and int codes through one static StringIndexTable built
 * from the names in alphabetical order. parse and format simply pass their argument to the table's
 * lookups.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class CameraPresetMapper
{
	/**
	 * This table is built from the name array alone, without the leading 1 that the neighbouring
	 * mappers pass. Take codes from this table rather than assuming they follow the other mappers'
	 * numbering.
	 */
	private static final StringIndexTable mapper = new StringIndexTable(new String[] {"isometricBottomDown",
			"isometricBottomUp", "isometricLeftDown", "isometricLeftUp", "isometricOffAxis1Left",
			"isometricOffAxis1Right", "isometricOffAxis1Top", "isometricOffAxis2Left", "isometricOffAxis2Right",
			"isometricOffAxis2Top", "isometricOffAxis3Bottom", "isometricOffAxis3Left", "isometricOffAxis3Right",
			"isometricOffAxis4Bottom", "isometricOffAxis4Left", "isometricOffAxis4Right", "isometricRightDown",
			"isometricRightUp", "isometricTopDown", "isometricTopUp", "legacyObliqueBottom", "legacyObliqueBottomLeft",
			"legacyObliqueBottomRight", "legacyObliqueFront", "legacyObliqueLeft", "legacyObliqueRight",
			"legacyObliqueTop", "legacyObliqueTopLeft", "legacyObliqueTopRight", "legacyPerspectiveBottom",
			"legacyPerspectiveBottomLeft", "legacyPerspectiveBottomRight", "legacyPerspectiveFront",
			"legacyPerspectiveLeft", "legacyPerspectiveRight", "legacyPerspectiveTop", "legacyPerspectiveTopLeft",
			"legacyPerspectiveTopRight", "obliqueBottom", "obliqueBottomLeft", "obliqueBottomRight", "obliqueLeft",
			"obliqueRight", "obliqueTop", "obliqueTopLeft", "obliqueTopRight", "orthographicFront", "perspectiveAbove",
			"perspectiveAboveLeftFacing", "perspectiveAboveRightFacing", "perspectiveBelow",
			"perspectiveContrastingLeftFacing", "perspectiveContrastingRightFacing", "perspectiveFront",
			"perspectiveHeroicExtremeLeftFacing", "perspectiveHeroicExtremeRightFacing", "perspectiveHeroicLeftFacing",
			"perspectiveHeroicRightFacing", "perspectiveLeft", "perspectiveRelaxed", "perspectiveRelaxedModerately",
			"perspectiveRight"});

	public static int parse(String name)
	{
		// No containsName check guards this lookup, so whatever indexOf returns for an unknown
		// name is passed straight back. The other mappers in this package fall back to 0 instead.
		return mapper.indexOf(name);
	}

	public static String format(int value)
	{
		// The value is handed to nameAt unchanged, so it should be a code that parse produced from
		// this same table.
		return mapper.nameAt(value);
	}
}
