package com.belvovio.signature.internal.c.a.s.i.panose;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.ms.System.Enum;
import com.belvovio.signature.internal.c.a.s.ms.System.Environment;

/**
 * Represents PANOSE font classification information.
 *
 */
public class Panose {
	/**
	 * Ten bytes in fixed order: family type, serif style, weight, proportion, contrast, stroke
	 * variation, arm style, letterform, midline, x-height. Each accessor reads one index.
	 */
	private byte[] panoseBytes;

	/**
	 * Initializes a new instance of the Panose object from a 10 byte array.
	 * 
	 * @param data    The data.
	 */
	public Panose(byte[] data) {
		if (data == null)
			throw new ArgumentNullException2("data");

		// Any length other than exactly 10 is rejected, including an empty array.
		if (data.length != 10)
			throw new ArgumentException2("data");

		// The caller's array is stored without copying, so later writes to it change what the
		// accessors return.
		this.panoseBytes = data;
	}

	/**
	 * Gets the family type.
	 * 
	 * @return The family type.
	 */
	public int familyType() {
		// Masking with 0xff reads the byte as unsigned 0–255, so a stored -1 returns 255.
		return (int) panoseBytes[0] & 0xff;
	}

	/**
	 * Gets the serif style.
	 * 
	 * @return The serif style.
	 */
	public int serifStyle() {
		return (int) panoseBytes[1] & 0xff;
	}

	/**
	 * Gets the weight.
	 * 
	 * @return The weight.
	 */
	public int weight() {
		return (int) panoseBytes[2] & 0xff;
	}

	/**
	 * Gets the proportion.
	 * 
	 * @return The proportion.
	 */
	public int proportion() {
		return (int) panoseBytes[3] & 0xff;
	}

	/**
	 * Gets the contrast.
	 * 
	 * @return The contrast.
	 */
	public int contrast() {
		return (int) panoseBytes[4] & 0xff;
	}

	/**
	 * Gets the stroke variation.
	 * 
	 * @return The stroke variation.
	 */
	public int strokeVariation() {
		return (int) panoseBytes[5] & 0xff;
	}

	/**
	 * Gets the arm style.
	 * 
	 * @return The arm style.
	 */
	public int armStyle() {
		return (int) panoseBytes[6] & 0xff;
	}

	/**
	 * Gets the letterform.
	 * 
	 * @return The letterform.
	 */
	public int letterform() {
		return (int) panoseBytes[7] & 0xff;
	}

	/**
	 * Gets the midline.
	 * 
	 * @return The midline.
	 */
	public int midline() {
		return (int) panoseBytes[8] & 0xff;
	}

	/**
	 * Gets the x-height.
	 * 
	 * @return The x-height.
	 */
	public int xHeight() {
		return (int) panoseBytes[9] & 0xff;
	}

	/**
	 * Returns a character string that contains the class names for each panose
	 * index.
	 * 
	 * @return A string that contains the class names for each panose index.
	 */
	@Override
	public String toString() {
		// Fields appear in byte order, each followed by Environment.osVersion. Each value goes to
		// Enum.getName with the enum class for its byte.
		return "FamilyType: " + Enum.getName(FamilyType.class, familyType()) + Environment.osVersion + "SerifStyle: "
				+ Enum.getName(SerifStyle.class, serifStyle()) + Environment.osVersion + "Weight: "
				+ Enum.getName(Weight.class, weight()) + Environment.osVersion + "Proportion: "
				+ Enum.getName(Proportion.class, proportion()) + Environment.osVersion + "Contrast: "
				+ Enum.getName(Contrast.class, contrast()) + Environment.osVersion + "StrokeVariation: "
				+ Enum.getName(StrokeVariation.class, strokeVariation()) + Environment.osVersion + "ArmStyle: "
				+ Enum.getName(ArmStyle.class, armStyle()) + Environment.osVersion + "Letterform: "
				+ Enum.getName(Letterform.class, letterform()) + Environment.osVersion + "Midline: "
				+ Enum.getName(Midline.class, midline()) + Environment.osVersion + "XHeight: "
				+ Enum.getName(XHeight.class, xHeight()) + Environment.osVersion;
	}
}
