/*
 * Builds the pixels of one macroblock in a target frame. predictInterMacroblock picks a reference
 * frame and, by partition type, runs motion-compensated luma and chroma prediction for 16x16,
 * 16x8, 8x16, 8x8 or 4x4 blocks. When the interpolation footprint leaves the frame, it uses a
 * clipped copy in the workspace scratch buffer. reconstructMacroblock performs intra prediction: a
 * whole-block luma mode, or per-4x4 subblock modes with synthesized edges at frame borders and
 * residuals taken from the Vp8FrameDecoder workspace, then chroma. Both public methods set
 * currentFrame and the strides, which every private helper reads, so the helpers only work when
 * called from them.
 */
package com.belvovio.signature.internal.c.a.i.internal.inflate;

import com.belvovio.signature.internal.shaded.media.imaging.internal.bits.BitMath;
import com.belvovio.signature.internal.shaded.media.imaging.internal.codec.AnimFrame;
import com.belvovio.signature.internal.shaded.media.imaging.internal.codec.EncoderTables;
import com.belvovio.signature.internal.environment.BooleanUtil;
import com.belvovio.signature.internal.shaded.media.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.webp.ByteUtil;

public class MacroblockDecoder {
	/**
	 * Frame size in macroblocks. Pixel bounds for motion clipping are 16 times these values.
	 */
	private final int mbWidth;
	private final int mbHeight;

	private final boolean filterEnabled;

	/**
	 * Indexed by the reference index stored in each MacroblockInfo.
	 */
	private final AnimFrame[] refFrames;

	private final SegmentHeader segmentHeader;

	/**
	 * Supplies the luma, chroma and subblock intra predictor arrays, indexed by the remapped mode
	 * numbers.
	 */
	private final PredictorTables tokenPredictors = new PredictorTables();

	/**
	 * Per-call state, assigned at the start of each public method. yStride is plane 0's stride,
	 * and uvStride is plane 2's, also used for plane 1.
	 */
	private AnimFrame currentFrame;

	private int yStride;
	private int uvStride;

	/**
	 * Value 0 selects the primary predictor set. Value 3 also truncates chroma vectors to whole
	 * pixels.
	 */
	private final int filterType;

	/**
	 * The first index is the block width as used by the callers: 0 for 16, 1 for 8, 2 for 4. The
	 * next two are the vertical and horizontal edge extents.
	 */
	private final InterPredictors.InterPredictor[][][] subblockPredictors;

	/**
	 * Each entry is indexed by macroblock column plus 1. Bytes 0–15 are luma, 16–23 U and 24–31 V,
	 * as loadEdges reads them.
	 */
	private final byte[][] intraBorders;

	public MacroblockDecoder(int mbWidth, int mbHeight, boolean filterEnabled,
	                         AnimFrame[] refFrames, SegmentHeader segmentHeader,
	                         int filterType, byte[][] intraBorders) {
		this.mbWidth = mbWidth;
		this.mbHeight = mbHeight;
		this.filterEnabled = filterEnabled;
		this.refFrames = refFrames;
		this.segmentHeader = segmentHeader;
		this.filterType = filterType;
		this.intraBorders = intraBorders;
		subblockPredictors = (this.filterType == 0) ? Vp8FrameDecoder.residualWriter.getPrimaryPredictors() : Vp8FrameDecoder.residualWriter.getSecondaryPredictors();
	}

	public void predictInterMacroblock(AnimFrame targetFrame, int[] offsets,
	                                   final MacroblockInfo[] blockInfos, int mbIndex, int mbx, int mby) {
		currentFrame = targetFrame;
		yStride = targetFrame.getStrides()[0];
		uvStride = targetFrame.getStrides()[2];
		// Macroblock coordinates times 16 give the top-left pixel.
		final int pixelX = mbx << 4;
		final int pixelY = mby << 4;
		final int macroblockPixelsWidth = mbWidth * 16;
		final int macroblockPixelsHeight = mbHeight * 16;
		AnimFrame refFrame = refFrames[TypeHelper.castToInt(blockInfos[mbIndex].getRefFrameIndex()
				, 6)];
		MotionVector[] vectors = blockInfos[mbIndex].getMotionVectors();
		// Partition 4 is one 16x16 block, 1 is two 8x16 halves side by side, 0 is two 16x8 halves
		// stacked, 2 is four 8x8 quarters and 3 is sixteen 4x4 blocks.
		switch (blockInfos[mbIndex].getPartition()) {
			case 4:
				predictSubblock(offsets, refFrame, pixelX, pixelY, 0, 0,
						16, 16, macroblockPixelsWidth,
						macroblockPixelsHeight, blockInfos[mbIndex].getMotionVector().copy());
				break;
			case 1:
				predictSubblock(offsets, refFrame, pixelX, pixelY, 0, 0, 8, 16,
						macroblockPixelsWidth, macroblockPixelsHeight,
						vectors[0].copy());
				predictSubblock(offsets, refFrame, pixelX, pixelY, 8, 0, 8, 16,
						macroblockPixelsWidth, macroblockPixelsHeight,
						vectors[1].copy());
				break;
			case 0:
				predictSubblock(offsets, refFrame, pixelX, pixelY, 0, 0, 16, 8,
						macroblockPixelsWidth, macroblockPixelsHeight,
						vectors[0].copy());
				predictSubblock(offsets, refFrame, pixelX, pixelY, 0, 8, 16, 8,
						macroblockPixelsWidth, macroblockPixelsHeight,
						vectors[1].copy());
				break;
			case 2:
				predictSubblock(offsets, refFrame, pixelX, pixelY, 0, 0, 8, 8,
						macroblockPixelsWidth, macroblockPixelsHeight,
						vectors[0].copy());
				predictSubblock(offsets, refFrame, pixelX, pixelY, 8, 0, 8, 8,
						macroblockPixelsWidth, macroblockPixelsHeight,
						vectors[1].copy());
				predictSubblock(offsets, refFrame, pixelX, pixelY, 0, 8, 8, 8,
						macroblockPixelsWidth, macroblockPixelsHeight,
						vectors[2].copy());
				predictSubblock(offsets, refFrame, pixelX, pixelY, 8, 8, 8, 8,
						macroblockPixelsWidth, macroblockPixelsHeight,
						vectors[3].copy());
				break;
			case 3:
				/*Split mode: every 4x4 luma block has its own vector, each
				 4x4 chroma block uses the rounded average of the four luma
				 vectors it covers.*/
				MotionVector reusableVec = MotionVector.zero().copy();
				// Luma 4x4 blocks use vectors in raster order, index 4 * y + x, with their offset
				// advanced 4 rows and 4 columns per step.
				for (int y = 0; y < 4; y++) {
					for (int x = 0; x < 4; x++) {
						predictBlockLuma(offsets[0] + 4 * y * yStride + x * 4, refFrame,
								vectors[4 * y + x].copy(), 4 * x + pixelX, 4 * y
										+ pixelY, 4, 4, macroblockPixelsWidth,
								macroblockPixelsHeight, yStride, subblockPredictors[2]);
					}
				}
				int pixelPosX = pixelX >> 1;
				int pixelPosY = pixelY >> 1;
				int uvMacroblockPixelsWidth = macroblockPixelsWidth >> 1;
				int uvMacroblockPixelsHeight = macroblockPixelsHeight >> 1;
				for (int y = 0; y < 2; y++) {
					for (int x = 0; x < 2; x++) {
						/*Sum of the four luma vectors covering this chroma
						 block; the components can be negative.*/
						int totalX = blockInfos[mbIndex].getMotionVectors()[y * 2 * 4
								+ 2 * x].getX()
								+ blockInfos[mbIndex].getMotionVectors()[y * 2 * 4 + 2
								* x + 1].getX()
								+ blockInfos[mbIndex].getMotionVectors()[(y * 2 + 1)
								* 4 + 2 * x].getX()
								+ blockInfos[mbIndex].getMotionVectors()[(y * 2 + 1)
								* 4 + 2 * x + 1].getX();
						reusableVec.setX(totalX);
						int totalY = blockInfos[mbIndex].getMotionVectors()[y * 2 * 4
								+ 2 * x].getY()
								+ blockInfos[mbIndex].getMotionVectors()[y * 2 * 4 + 2
								* x + 1].getY()
								+ blockInfos[mbIndex].getMotionVectors()[(y * 2 + 1)
								* 4 + 2 * x].getY()
								+ blockInfos[mbIndex].getMotionVectors()[(y * 2 + 1)
								* 4 + 2 * x + 1].getY();
						reusableVec.setY(totalY);

						// Since + binds tighter than >>, this is (sum + 2 + sign) >> 2, where sign
						// is -1 for negative sums. A sum of 6 gives 2, -6 gives -2, 5 gives 1 and
						// -5 gives -1, so rounding is symmetric about zero.
						reusableVec.setX(reusableVec.getX() + 2 + (reusableVec.getX() >> 31) >> 2);
						reusableVec.setY(reusableVec.getY() + 2 + (reusableVec.getY() >> 31) >> 2);
						// Clearing the low three bits drops the eighth-pixel part. 13 becomes 8,
						// and -3 becomes -8 in two's complement.
						if (filterType == 3) {
							reusableVec.setX(reusableVec.getX() & ~7);
							reusableVec.setY(reusableVec.getY() & ~7);
						}
						// Chroma positions and frame bounds are halved luma values, and every
						// chroma block here is 4x4.
						predictBlockWithMotion(offsets[1] + 4
								* y * uvStride + x * 4, offsets[2] + 4 * y
								* uvStride + x * 4, refFrame,
								reusableVec.copy(), 4 * x + pixelPosX,
								4 * y + pixelPosY, 4, 4, uvMacroblockPixelsWidth,
								uvMacroblockPixelsHeight, uvStride, subblockPredictors[2]);
					}
				}
				break;
		}
	}

	public void reconstructMacroblock(AnimFrame targetFrame,
	                                  int[] yuvOffsets, MacroblockInfo[] blockInfos, int mbIndex,
	                                  int mbx, int mby) {
		currentFrame = targetFrame;
		yStride = targetFrame.getStrides()[0];
		uvStride = targetFrame.getStrides()[2];
		byte[] edges;
		// Since mby must be nonzero, this runs only when filterEnabled and below the first
		// macroblock row. A matching call with inv false follows chroma prediction.
		if (mby != 0 && (filterEnabled || mby == 0)) {
			loadEdges(intraBorders, mbx + 1, yuvOffsets[0], yuvOffsets[1],
					yuvOffsets[2], mbx, mby, true);
		}
		// Luma modes below 4 predict the whole 16x16 block. Larger values mean each 4x4 subblock
		// has its own mode.
		if (blockInfos[mbIndex].getLumaMode() < 4) {
			int mode = blockInfos[mbIndex].getLumaMode();
			mode = remapIntraMode(mode, mbx, mby);
			tokenPredictors.getLumaPredictors()[mode].predict(currentFrame.getPlanes()[0],
					yuvOffsets[0], yStride);
		} else {
			int mangledOffset;
			int originalOffset = yuvOffsets[0];
			byte[] subBlockTypes = blockInfos[mbIndex].getSubblockModes();
			int counter = 0;
			// Missing above pixels are filled with 127 and missing left pixels with -127 as a
			// byte.
			byte magicTopValue = 127;
			byte magicLeftValue = -127;
			byte[] topRightMagicEdges = {magicTopValue, magicTopValue,
					magicTopValue, magicTopValue};
			// The rightmost subblock column takes its above-right pixels from the row above the
			// macroblock, starting 16 pixels right of its left edge. In the last macroblock column
			// they repeat the last pixel of that row.
			int cornerAboveMangledOffset = originalOffset - yStride + 16;
			byte[] cornerAboveMangledArray = currentFrame.getPlanes()[0];
			if (mby != 0 && mbx == mbWidth - 1) {
				byte lastAbove = currentFrame.getPlanes()[0][cornerAboveMangledOffset - 1];
				cornerAboveMangledArray = new byte[]{lastAbove, lastAbove, lastAbove, lastAbove};
				cornerAboveMangledOffset = 0;
			}
			if (blockInfos[mbIndex].isSkipped()) {
				// No coefficients: clear the residual types of all subblocks.
				BitMath.fill(Vp8FrameDecoder.getWorkspace().getResidualTypes()[0], (byte) 0, false, 0, 4);
				BitMath.fill(Vp8FrameDecoder.getWorkspace().getResidualTypes()[1], (byte) 0, false, 0, 4);
				BitMath.fill(Vp8FrameDecoder.getWorkspace().getResidualTypes()[2], (byte) 0, false, 0, 4);
				BitMath.fill(Vp8FrameDecoder.getWorkspace().getResidualTypes()[3], (byte) 0, false, 0, 4);
			}
			for (int y = 0; y < 4; y++) {
				// For subblock (x, y), the above-right pixels start at column 4x + 4 of the row
				// just above it inside the macroblock. The offset starts at 4 and grows by 4 per
				// column.
				int cornerAboveMangledOffsetInternal = originalOffset + 4
						- yStride;
				byte[] cornerAboveMangledArrayInternal = currentFrame.getPlanes()[0];
				for (int x = 0; x < 4; x++) {
					mangledOffset = originalOffset + 4 * x;
					byte[] mangledData = currentFrame.getPlanes()[0];
					// Bordered buffer with stride 8. Index 3 is the top-left pixel, 4–7 the row
					// above, 11/19/27/35 the left column, and the block rows start at 12, 20, 28
					// and 36.
					edges = new byte[40];
					byte[] mangledEdges = edges;
					// Above-right pixels: without a row above they are the constant edge value.
					if (y != 0 && x != 3 || mby != 0) {
						if (x == 3) {
							cornerAboveMangledOffsetInternal = cornerAboveMangledOffset;
							cornerAboveMangledArrayInternal = cornerAboveMangledArray;
						}
					} else {
						cornerAboveMangledOffsetInternal = 0;
						cornerAboveMangledArrayInternal = topRightMagicEdges;
					}
					int mode = TypeHelper.castToInt(subBlockTypes[counter + x]
							, 6);
					boolean[] needsEdgesResult = {false};
					// The sums are zero only for the first subblock column or row of the frame,
					// which is all the remap functions test for.
					int finalMode = remapIntraModeWithEdges(mode, mbx + x, mby
							+ y, needsEdgesResult);
					boolean needsEdges = needsEdgesResult[0];
					int internalStride = yStride;
					if (needsEdges) {
						// Predict in a bordered 8-wide buffer whose missing edges hold constants.
						mangledData = mangledEdges;
						mangledOffset = 12;
						internalStride = 8;
						// At the frame's top row, the top-left and above pixels come from
						// magicTopValue. Otherwise the four above pixels are copied from the
						// frame, with the top-left taken from the frame or set to magicLeftValue
						// in the first column.
						if (mby + y == 0) {
							int val = TypeHelper.castToInt(
									(byte) magicTopValue, 6) * 0x01010101;
							mangledEdges[4 - 1] = magicTopValue;
							mangledEdges[5 - 1] = (byte) (val >> 24);
							mangledEdges[6 - 1] = (byte) (val >> 16);
							mangledEdges[7 - 1] = (byte) (val >> 8);
							mangledEdges[8 - 1] = (byte) val;
						} else {
							ByteUtil.copyFourBytes(mangledEdges,
									currentFrame.getPlanes()[0], 4, originalOffset + 4
											* x - yStride);
							if (mbx + x != 0) {
								mangledEdges[4 - 1] = currentFrame.getPlanes()[0][originalOffset + (4
										* x - yStride - 1)];
							} else {
								mangledEdges[4 - 1] = magicLeftValue;
							}
						}
						if (mbx + x == 0) {
							mangledEdges[12 - 1] = magicLeftValue;
							mangledEdges[20 - 1] = magicLeftValue;
							mangledEdges[28 - 1] = magicLeftValue;
							mangledEdges[36 - 1] = magicLeftValue;
						} else {
							mangledEdges[12 - 1] = currentFrame.getPlanes()[0][originalOffset
									+ (4 * x - 1)];
							mangledEdges[20 - 1] = currentFrame.getPlanes()[0][originalOffset
									+ (4 * x + yStride - 1)];
							mangledEdges[28 - 1] = currentFrame.getPlanes()[0][originalOffset
									+ (4 * x + yStride * 2 - 1)];
							mangledEdges[36 - 1] = currentFrame.getPlanes()[0][originalOffset
									+ (4 * x + yStride * 3 - 1)];

						}

					}
					// Predicts either straight into the luma plane or into the bordered buffer
					// with stride 8, taking above-right pixels from whichever array was chosen
					// above.
					tokenPredictors.getSubblockIntraPredictors()[finalMode].predictWithEdges(
							mangledData, mangledOffset, cornerAboveMangledArrayInternal,
							cornerAboveMangledOffsetInternal, internalStride);
					// Copies the four predicted rows at buffer offsets 12, 20, 28 and 36 back into
					// the frame.
					if (needsEdges) {
						ByteUtil.copyFourBytes(currentFrame.getPlanes()[0],
								mangledEdges, originalOffset + 4 * x, 4
										+ 8);
						ByteUtil.copyFourBytes(currentFrame.getPlanes()[0],
								mangledEdges, originalOffset + 4 * x
										+ yStride, 4 + 16);
						ByteUtil.copyFourBytes(currentFrame.getPlanes()[0],
								mangledEdges, originalOffset + 4 * x
										+ yStride * 2, 4 + 24);
						ByteUtil.copyFourBytes(currentFrame.getPlanes()[0],
								mangledEdges, originalOffset + 4 * x
										+ yStride * 3, 4 + 32);
					}
					// Type 0 adds nothing, 1 calls addDcResidual, and any other value calls
					// addResidual with this subblock's coefficients.
					int residualType = TypeHelper.castToInt(Vp8FrameDecoder.getWorkspace()
							.getResidualTypes()[y][x], 6);
					if (residualType != 0) {
						if (residualType == 1) {
							Vp8FrameDecoder.residualWriter.addDcResidual(currentFrame
									.getPlanes()[0], originalOffset + 4 * x, Vp8FrameDecoder
									.getWorkspace().getCoefficients()[y][x], yStride);
						} else {
							Vp8FrameDecoder.residualWriter.addResidual(currentFrame
									.getPlanes()[0], originalOffset + 4 * x, Vp8FrameDecoder
									.getWorkspace().getCoefficients()[y][x], yStride);
						}
					}
					cornerAboveMangledOffsetInternal += 4;
				}
				// Moves down one subblock row. counter steps by 4 so subBlockTypes is read in
				// raster order.
				originalOffset += 4 * yStride;
				counter += 4;
			}
		}
		// The remapped chroma mode drives the same predictor for both U and V.
		int mode = TypeHelper.castToInt(blockInfos[mbIndex].getChromaMode(), 6);
		mode = remapIntraMode(mode, mbx, mby);
		tokenPredictors.getChromaPredictors()[mode].predict(currentFrame.getPlanes()[1],
				yuvOffsets[1], uvStride);
		tokenPredictors.getChromaPredictors()[mode].predict(currentFrame.getPlanes()[2],
				yuvOffsets[2], uvStride);
		if (mby != 0 && (filterEnabled || mby == 0)) {
			loadEdges(intraBorders, mbx + 1, yuvOffsets[0], yuvOffsets[1],
					yuvOffsets[2], mbx, mby, false);
		}
	}


	/**
	 * Mode 0 at a frame border: 6 at the top-left corner, 5 in the left column and 4 in the top
	 * row. Elsewhere it stays 0.
	 */
	private static int chooseIntraMode(int mode, int x, int y) {
		if (x == 0) {
			if (y == 0) {
				mode = 6;
			} else {
				mode = 5;
			}
		} else if (y == 0) {
			mode = 4;
		}
		return mode;
	}

	/*Remaps a subblock mode at the frame border; borders[0] is set when the
	 prediction needs the bordered edge buffer.*/
	private static int remapIntraModeWithEdges(int mode, int x, int y, boolean[] borders) {
		switch (mode) {
			case 0:
				if (x == 0 && y != 0) {
					borders[0] = true;
				} else if (y == 0) {
					mode = 12;
					break;
				}
				break;
			case 1:
				if (y == 0) {
					borders[0] = true;
				} else if (x == 0) {
					mode = 13;
					break;
				}
				break;
			case 2:
			case 6:
			case 5:
			case 4:
				if (y == 0 || x == 0) {
					borders[0] = true;
				}
				break;
			case 3:
			case 7:
				if (y == 0) {
					mode = 12;
				}
				break;
			case 8:
				if (x == 0) {
					mode = 13;
				}
				break;
			case 9:
				mode = remapModeNine(mode, x, y);
				break;
		}
		return mode;
	}

	/**
	 * Mode 0 goes through chooseIntraMode, 1 becomes 8 in the left column, 2 becomes 7 in the top
	 * row, and 3 goes through remapModeFour. For example, mode 3 at (0, 2) becomes 2.
	 */
	private static int remapIntraMode(int mode, int x, int y) {
		switch (mode) {
			case 0:
				mode = chooseIntraMode(mode, x, y);
				break;
			case 1:
				if (x == 0) {
					mode = 8;
				}
				break;
			case 2:
				if (y == 0) {
					mode = 7;
				}
				break;
			case 3:
				mode = remapModeFour(mode, x, y);
				break;
		}
		return mode;
	}

	/**
	 * (0, 0) maps to 13, the rest of the left column to 10 and the rest of the top row to 14.
	 */
	private static int remapModeNine(int mode, int x, int y) {
		if (x == 0) {
			if (y == 0) {
				mode = 13;
			} else {
				mode = 10;
			}
		} else if (y == 0) {
			mode = 14;
		}
		return mode;
	}

	/**
	 * (0, 0) maps to 8, the rest of the left column to 2 and the rest of the top row to 1.
	 */
	private static int remapModeFour(int mode, int x, int y) {
		if (x == 0) {
			if (y == 0) {
				mode = 8;
			} else {
				mode = 2;
			}
		} else if (y == 0) {
			mode = 1;
		}
		return mode;
	}

	private void predictBlockWithMotion(int oU, int oV, AnimFrame refFrame,
	                                    MotionVector mv, int predX, int predY, int blockWidth,
	                                    int blockHeight, int predictionMacroblockPixelsWidth,
	                                    int predictionMacroblockPixelsHeight, int uvStride,
	                                    InterPredictors.InterPredictor[][] predictors) {
		byte[] refU = refFrame.getPlanes()[1];
		byte[] refV = refFrame.getPlanes()[2];

		int oURef = 0;
		int oVRef = 0;
		final int updatedMVComponent = Vp8FrameDecoder.packMv(mv.copy());
		// When packMv gives 0, both planes are copied from the same position with phase 0 through
		// predictors[0][0].
		if (updatedMVComponent == 0) {
			predictors[0][0].interpolate(currentFrame.getPlanes()[1], oU, uvStride, refU,
					oURef + predY * uvStride + predX, uvStride, blockHeight,
					0, 0);
			predictors[0][0].interpolate(currentFrame.getPlanes()[2], oV, uvStride, refV,
					oVRef + predY * uvStride + predX, uvStride, blockHeight,
					0, 0);
		} else {
			// Chroma vectors step in eighth pixels, split into a phase and an integer part. For x
			// = -11 the phase is 5 and the integer part is -2, and -2 + 5/8 equals -11/8.
			int subpixelX = mv.getX() & 7;
			// Row 0 of FILTER_EXTENTS is used as the pixels needed before the block, row 2 as
			// those needed after it, and row 1 as the extra width or height to copy.
			int edgeX = TypeHelper.castToInt(
					EncoderTables.FILTER_EXTENTS[0][subpixelX], 6);
			int subpixelY = mv.getY() & 7;
			int edgeY = TypeHelper.castToInt(
					EncoderTables.FILTER_EXTENTS[0][subpixelY], 6);
			int predictX = predX + (mv.getX() >> 3);
			int predictY = predY + (mv.getY() >> 3);
			int offsetU = predictY * uvStride + predictX;
			int offsetV = predictY * uvStride + predictX;
			// Triggers when the filter footprint would start before the frame or reach past its
			// right or bottom edge.
			if (predictX < edgeX
					|| predictX >= predictionMacroblockPixelsWidth - blockWidth
					- TypeHelper.castToInt(
					EncoderTables.FILTER_EXTENTS[2][subpixelX], 6)
					|| predictY < edgeY
					|| predictY >= predictionMacroblockPixelsHeight
					- blockHeight
					- TypeHelper.castToInt(
					EncoderTables.FILTER_EXTENTS[2][subpixelY], 6)) {
				// The filter reaches outside the frame: predict from a clipped copy in the scratch buffer.
				ArrayBlitter.blitClipped(
						Vp8FrameDecoder.getWorkspace().getScratch(),
						offsetU - edgeY * uvStride - edgeX, refU, 32,
						uvStride,
						blockWidth
								+ TypeHelper.castToInt(
								EncoderTables.FILTER_EXTENTS[1][subpixelX],
								6),
						blockHeight
								+ TypeHelper.castToInt(
								EncoderTables.FILTER_EXTENTS[1][subpixelY],
								6),
						predictX - edgeX, predictY - edgeY,
						predictionMacroblockPixelsWidth,
						predictionMacroblockPixelsHeight);
				refU = Vp8FrameDecoder.getWorkspace().getScratch();
				// The copy in the 32-wide scratch buffer starts edgeX columns and edgeY rows
				// before the block. That puts the block origin at edgeX + 32 * edgeY.
				offsetU = edgeX + 32 * edgeY;
				oURef = 0;
				predictors[edgeY][edgeX].interpolate(
						currentFrame.getPlanes()[1], oU, uvStride, refU,
						oURef + offsetU, 32, blockHeight, subpixelX, subpixelY);
				// U has already been interpolated before the V plane is copied into the buffer
				// returned by getScratch.
				ArrayBlitter.blitClipped(
						Vp8FrameDecoder.getWorkspace().getScratch(),
						offsetV - edgeY * uvStride - edgeX, refV, 32,
						uvStride,
						blockWidth
								+ TypeHelper.castToInt(
								EncoderTables.FILTER_EXTENTS[1][subpixelX],
								6),
						blockHeight
								+ TypeHelper.castToInt(
								EncoderTables.FILTER_EXTENTS[1][subpixelY],
								6),
						predictX - edgeX, predictY - edgeY,
						predictionMacroblockPixelsWidth,
						predictionMacroblockPixelsHeight);
				refV = Vp8FrameDecoder.getWorkspace().getScratch();
				offsetV = edgeX + 32 * edgeY;
				oVRef = 0;
				predictors[edgeY][edgeX].interpolate(
						currentFrame.getPlanes()[2], oV, uvStride, refV,
						oVRef + offsetV, 32, blockHeight, subpixelX, subpixelY);
			} else {
				predictors[edgeY][edgeX].interpolate(
						currentFrame.getPlanes()[1], oU, uvStride, refU,
						offsetU, uvStride, blockHeight, subpixelX,
						subpixelY);
				predictors[edgeY][edgeX].interpolate(
						currentFrame.getPlanes()[2], oV, uvStride, refV,
						offsetV, uvStride, blockHeight, subpixelX,
						subpixelY);
			}
		}
	}

	private void predictBlockLuma(int oU, AnimFrame refFrame,
	                              MotionVector mv, int predX, int predY, int blockWidth, int blockHeight,
	                              int predictionMacroblockPixelsWidth,
	                              int predictionMacroblockPixelsHeight, int uvStride,
	                              InterPredictors.InterPredictor[][] predictors) {
		byte[] refU = refFrame.getPlanes()[0];
		int predictionIndex = 0;
		final int updatedMVComponent = Vp8FrameDecoder.packMv(mv.copy());
		if (updatedMVComponent == 0) {
			predictors[0][0].interpolate(currentFrame.getPlanes()[0], oU, uvStride,
					refU, predictionIndex + predY * uvStride + predX,
					uvStride, blockHeight, 0, 0);
		} else {
			int refStride = uvStride;
			// Luma vectors step in quarter pixels; the phase is doubled to index the filter tables.
			int subpixelX = (mv.getX() << 1) & 7;
			int subpixelY = (mv.getY() << 1) & 7;
			int edgeX = TypeHelper.castToInt(
					EncoderTables.FILTER_EXTENTS[0][subpixelX], 6);
			int edgeY = TypeHelper.castToInt(
					EncoderTables.FILTER_EXTENTS[0][subpixelY], 6);
			// The luma integer part is the vector shifted right by 2. For x = -5 the doubled phase
			// is 6 and the integer part is -2, and -2 + 6/8 equals -5/4.
			int deblockPredX = predX + (mv.getX() >> 2);
			int deblockPredY = predY + (mv.getY() >> 2);
			int deblockHead = deblockPredY * uvStride + deblockPredX;
			int offset = deblockHead;
			if (deblockPredX < edgeX
					|| deblockPredX >= predictionMacroblockPixelsWidth
					- blockWidth
					- TypeHelper.castToInt(
					EncoderTables.FILTER_EXTENTS[2][subpixelX], 6)
					|| deblockPredY < edgeY
					|| deblockPredY >= predictionMacroblockPixelsHeight
					- blockHeight
					- TypeHelper.castToInt(
					EncoderTables.FILTER_EXTENTS[2][subpixelY], 6)) {
				ArrayBlitter.blitClipped(
						Vp8FrameDecoder.getWorkspace().getScratch(),
						deblockHead - edgeY * uvStride - edgeX, refU, 32,
						uvStride,
						blockWidth
								+ TypeHelper.castToInt(
								EncoderTables.FILTER_EXTENTS[1][subpixelX],
								6),
						blockHeight
								+ TypeHelper.castToInt(
								EncoderTables.FILTER_EXTENTS[1][subpixelY],
								6),
						deblockPredX - edgeX, deblockPredY - edgeY,
						predictionMacroblockPixelsWidth,
						predictionMacroblockPixelsHeight);
				refU = Vp8FrameDecoder.getWorkspace().getScratch();
				offset = edgeX + 32 * edgeY;
				// Later interpolation must read the copy with its 32-byte stride instead of the
				// frame stride.
				refStride = 32;
			}
			predictors[edgeY][edgeX].interpolate(
					currentFrame.getPlanes()[0], oU, uvStride, refU, offset,
					refStride, blockHeight, subpixelX, subpixelY);
		}
	}

	private void predictSubblock(int[] yuvOffsets, AnimFrame refFrame,
	                             int pixelX, int pixelY, int offsetX, int offsetY, int macroBlockWidth,
	                             int macroBlockHeight, int macroblockPixelsWidth,
	                             int macroblockPixelsHeight,
	                             MotionVector mv) {
		// The copy is taken before the luma call so the chroma vector can be truncated separately
		// when filterType is 3.
		MotionVector copiedVec = mv.copy();
		// The same vector moves luma in quarter pixels and chroma in eighth pixels at half
		// resolution. So x = 12 shifts luma by 3 pixels and chroma by 1.5.
		predictBlockLuma(yuvOffsets[0] + offsetY * yStride
						+ offsetX, refFrame, mv.copy(),
				pixelX + offsetX, pixelY + offsetY, macroBlockWidth,
				macroBlockHeight, macroblockPixelsWidth,
				macroblockPixelsHeight, yStride,
				subblockPredictors[TypeHelper.castToInt(BooleanUtil.toByte(
						(Boolean) (macroBlockWidth == 8)), 6)]);
		if (filterType == 3) {
			copiedVec.setX(copiedVec.getX() & ~7);
			copiedVec.setY(copiedVec.getY() & ~7);
		}
		// Chroma offsets halve the luma offsets. An 8x8 block at (8, 8) starts 4 columns and 4
		// rows in.
		int offset0U = yuvOffsets[1] + offsetX / 2 + offsetY / 2
				* uvStride;
		int offset0V = yuvOffsets[2] + offsetX / 2 + offsetY / 2
				* uvStride;

		predictBlockWithMotion(offset0U, offset0V,
				refFrame, copiedVec.copy(), pixelX / 2
						+ offsetX / 2, pixelY / 2 + offsetY / 2,
				macroBlockWidth / 2, macroBlockHeight / 2,
				macroblockPixelsWidth / 2,
				macroblockPixelsHeight / 2, uvStride,
				subblockPredictors[1 + TypeHelper.castToInt(
						BooleanUtil.toByte(
								(Boolean) (macroBlockWidth / 2 == 4)),
						6)]);
	}

	/**
	 * Copies 8 bytes. It does nothing when either range would start below 0 or run past its array,
	 * as at the frame's top-left corner.
	 */
	private static void copyEdgeRow(byte[] from, byte[] to, int fromOffset, int toOffset, boolean inv) {
		if (fromOffset < 0 || toOffset < 0 || toOffset + 8 > to.length || fromOffset + 8 > from.length) {
			return;
		}
		if (inv) {
			BitMath.blockCopy(from, to, fromOffset, toOffset, 8);
		} else {
			System.arraycopy(from, fromOffset, to, toOffset, 8);
		}
	}

	/**
	 * The left neighbour's bytes 8–15 go to the 8 pixels left of the row above, this column's
	 * bytes 0–15 to the 16 pixels above, and the right neighbour's bytes 0–7 above-right, except
	 * in the last column. Only the rows passed inv follow it; the others always use
	 * BitMath.blockCopy.
	 */
	private void loadEdges(byte[][] intraBorders, int yBufferOffset,
	                       int yOffset, int uOffset, int vOffset, int mbx, int mby, boolean inv) {
		int newYOffset = yOffset - yStride;
		int newUOffset = uOffset - uvStride;
		int newVOffset = vOffset - uvStride;

		copyEdgeRow(intraBorders[yBufferOffset - 1], currentFrame
				.getPlanes()[0], 8, newYOffset - 8, inv);
		copyEdgeRow(intraBorders[yBufferOffset], currentFrame.getPlanes()[0],
				0, newYOffset, inv);
		copyEdgeRow(intraBorders[yBufferOffset], currentFrame.getPlanes()[0],
				8, newYOffset + 8, true);
		if (mbx < mbWidth - 1) {
			copyEdgeRow(intraBorders[yBufferOffset + 1], currentFrame
					.getPlanes()[0], 0, newYOffset + 16, true);
		}

		// Called from reconstructMacroblock, where mby is nonzero, the chroma rows are copied only
		// when segmentHeader is not enabled.
		if (!segmentHeader.isEnabled() || mby == 0) {
			copyEdgeRow(intraBorders[yBufferOffset - 1], currentFrame
					.getPlanes()[1], 16, newUOffset - 8, inv);
			copyEdgeRow(intraBorders[yBufferOffset - 1], currentFrame
					.getPlanes()[2], 24, newVOffset - 8, inv);
			copyEdgeRow(intraBorders[yBufferOffset], currentFrame
					.getPlanes()[1], 16, newUOffset, true);
			copyEdgeRow(intraBorders[yBufferOffset], currentFrame
					.getPlanes()[2], 24, newVOffset, true);
		}
	}


}
