/*
 * Holds one border art definition: its id, its scaling values and its border images. Top and
 * bottom keep three images each, indexed by position, while left and right keep one. setBorder and
 * getBorder share the type codes 3 top, 1 left, 2 right and 0 bottom.
 */
package com.belvovio.signature.internal.fields;

final class BorderArt {
	private int artId;
	private int scale;
	private int horizontalExpansion;
	private int verticalExpansion;
	private byte[][] topBorders;
	private byte[] rightBorder;
	private byte[][] bottomBorders;
	private byte[] leftBorder;

	BorderArt(int artId, int scale, int horizontalExpansion, int verticalExpansion) {
		this.artId = artId;
		this.scale = scale;
		this.horizontalExpansion = horizontalExpansion;
		this.verticalExpansion = verticalExpansion;
		topBorders = new byte[3][];
		bottomBorders = new byte[3][];
    }

	final int getId() {
		return artId;
	}

	final float getHorizontalRatio() {
		// The division is in float, so expansion 3 over scale 2 gives 1.5, and a scale of 0 gives
		// infinity or NaN instead of throwing.
		return (float) horizontalExpansion / (float) scale;
	}

	final float getVerticalRatio() {
		return (float) verticalExpansion / (float) scale;
	}

	final void setBorder(int borderType, int borderPos, byte[] border) {
		switch (borderType) {
			case 3:
				// For types 3 and 0, borderPos must be 0 to 2 or the array access throws. Types 1
				// and 2 ignore it.
				topBorders[borderPos] = border;
				break;
			case 1:
				leftBorder = border;
				break;
			case 2:
				rightBorder = border;
				break;
			case 0:
				bottomBorders[borderPos] = border;
				break;
			default:
				throw new IllegalArgumentException("Parameter name: borderType");
		}
	}

	final byte[] getBorder(int borderType, int borderPos) {
		byte[] image;
		switch (borderType) {
			case 3:
				image = topBorders[borderPos];
				break;
			case 1:
				image = leftBorder;
				break;
			case 2:
				image = rightBorder;
				break;
			case 0:
				image = bottomBorders[borderPos];
				break;
			default:
				// Unlike setBorder, which throws, an unknown type yields an empty array here.
				image = new byte[0];
				break;
		}
		return image;
	}
}
