package com.belvovio.signature.internal.c.a.i.internal.jpeg2000;

import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.core.api.imaging.internal.codec.DecodingException;
import com.belvovio.signature.internal.core.api.imaging.internal.codec.IntClamp;
import com.belvovio.signature.internal.core.api.imaging.internal.codec.WaveletUtil;
import com.belvovio.signature.internal.core.api.imaging.internal.numerics.TypeHelper;
import com.belvovio.signature.internal.core.api.imaging.system.collections.Generic.ObjectList;

/**
 * Decodes a single tile: places code-blocks, shifts sample levels and applies the inverse wavelet and component
 * transforms.
 */
public class TileDecoder {

    /**
     * Holds exactly one tile; every method reads tile 0 of this list, so initialize must run
     * before any of them.
     */
    private TileList singleTileList;
    private CodingParams codingParams;
    private DecodeParams decodeParams;
    private DecodingSettings decodingSettings;
    private long componentBufferSize;

    /**
     * List with single tile for decoding
     *
     * @return the singleTileList
     */
    public TileList getSingleTileList() {
        return this.singleTileList;
    }

    /**
     * Coding parameters
     *
     * @return the codingParams
     */
    public CodingParams getCodingParams() {
        return this.codingParams;
    }

    /**
     * Decoding parameters
     *
     * @return the decodeParams
     */
    public DecodeParams getDecodeParams() {
        return this.decodeParams;
    }

    /**
     * Decoding settings
     *
     * @return the decodingSettings
     */
    public DecodingSettings getDecodingSettings() {
        return this.decodingSettings;
    }

    /**
     * Decoding settings
     *
     * @param newDecodingSettings the decodingSettings to set
     */
    public void setDecodingSettings(final DecodingSettings newDecodingSettings) {
        this.decodingSettings = newDecodingSettings;
    }

    /**
     * Component buffer length
     *
     * @return the componentBufferSize
     */
    public long getBufferLength() {
        return this.componentBufferSize;
    }

    /**
     * Component buffer length
     *
     * @param newComponentBufferSize the componentBufferSize to set
     */
    public void setComponentBufferSize(final long newComponentBufferSize) {
        this.componentBufferSize = newComponentBufferSize;
    }

    /**
     * Parses array with code-blocks and places them in the code-block list.
     *
     * @param codeBlocks array holding encoded, sampled, consecutive code-blocks
     * @param codeBlocksParams set of coding parameters used in coding of the code-blocks
     * @return true if code-blocks have been loaded, false otherwise
     */
    public boolean loadCodeBlocks(final byte[][] codeBlocks, final CodingParams codeBlocksParams) {
        // Code-block i belongs to component i: the loop runs over the component count and indexes
        // both code-block lists and the tile components with the same index.
        boolean codeblocksLoaded = true;
        final CodingParams codingParams = this.codingParams; // structure used for placing code-blocks
        int codeBlockOffset = 0;

        // Get tile components of current tile
        final TileComponent[] tileComponents = this.singleTileList.getTiles()[0].getComponents();

        // Code-block list of the own coding parameters
        final ObjectList<CodeBlock> resultCodeBlocks = codingParams.getCodeBlocks();
        // Code-block list of the given coding parameters
        final ObjectList<CodeBlock> tempCodeBlocks = codeBlocksParams.getCodeBlocks();

        // Only the first array is read; the code-blocks of all components lie one after another in
        // it.
        final byte[] codeBlocksData = codeBlocks[0];

        // Iterate through all code-blocks and place them inside tile components
        for (int codeBlockIndex = 0; codeBlockIndex < (codingParams.getComponentCount() & 0xFFFFFFFFL); codeBlockIndex++) {
            // The running offset travels in a one-element array because Java has no by-reference
            // ints; placeCodeBlock moves it past each component's samples.
            final int[] codeBlockOffsetArray = new int[]{codeBlockOffset};
            codeblocksLoaded = placeCodeBlock(tempCodeBlocks, codeBlockIndex, resultCodeBlocks, tileComponents,
                    codeBlocksData, codeBlockOffsetArray);
            codeBlockOffset = codeBlockOffsetArray[0];
            // The first failure ends the loop; later components are not placed, while those
            // already placed keep their data.
            if (!codeblocksLoaded) {
                return false;
            }
        }

        return true;
    }

    /**
     * Writes the decoded samples of all components into the buffer in little-endian order.
     *
     * @param buffer target buffer
     * @param bufferSize size of the target buffer
     * @return true if the samples were written, false if the buffer is too small
     */
    public boolean writeSamples(final byte[] buffer, final long bufferSize) {
        // Check if input buffer is long enough
        if ((this.computeByteLength() & 0xFFFFFFFFL) > (bufferSize & 0xFFFFFFFFL)) {
            // The buffer is left untouched when the total from computeByteLength exceeds
            // bufferSize; both are compared as unsigned 32-bit values.
            return false;
        }

        // Get tile components of current tile
        final TileComponent[] components = this.singleTileList.getTiles()[0].getComponents();
        // Get resulting code-block list
        final ObjectList<CodeBlock> resultCodeBlocks = this.codingParams.getCodeBlocks();

        // Components are written one after another without padding; codeResultIndex runs across
        // all of them.
        int codeResultIndex = 0;

        for (int componentIndex = 0; componentIndex < (this.codingParams.getComponentCount() & 0xFFFFFFFFL); componentIndex++) {
            // Bytes per sample, with the same rule as placeCodeBlock: 12 bits give 2 bytes, 24
            // bits give 4.
            long tempLong = ((resultCodeBlocks.get_Item(componentIndex).getBitDepth() & 0xFFFFFFFFL) >> 3) & 0xFFFFFFFFL;
            final long sampleModulo = ((resultCodeBlocks.get_Item(componentIndex).getBitDepth() & 0xFFFFFFFFL) & 7)
                    & 0xFFFFFFFFL; // If sample is not aligned to Bytes (8bit)

            // Output covers the resolution level recorded on this component's code-block.
            final Resolution temporaryResolution = (Resolution) components[componentIndex].getResolutions()
                    .get_Item((int) resultCodeBlocks.get_Item(componentIndex).getResolutionLevel());

            final int endWidth = temporaryResolution.getX1() - temporaryResolution.getX0();
            final int endHeight = temporaryResolution.getY1() - temporaryResolution.getY0();
            // Rows in the data array span the full component width; offsetWidth is the unused tail
            // of each row. A component 64 wide with a resolution 16 wide skips 48 samples per row.
            final int offsetWidth = (components[componentIndex].getX1() - components[componentIndex].getX0()) - endWidth;

            // Align sample to BYTES
            if ((sampleModulo & 0xFFFFFFFFL) > 0) {
                ++tempLong;
            }

            // Align 3 bytes to 4
            if ((tempLong & 0xFFFFFFFFL) == 3) {
                tempLong = 4;
            }

            // Sample type 1 selects the int array; any other value uses the float array.
            if ((this.decodingSettings.getComponentSettings()[componentIndex].getSampleType() & 0xFFFFFFFFL) == 1) { // Integer
                final int[] valueList = components[componentIndex].getIntData();
                int valueIndex = 0;
                switch ((int) tempLong) {
                    case 1: // 8bits
                        for (int lines = 0; lines < endHeight; ++lines) {
                            for (int cols = 0; cols < endWidth; ++cols) {
                                // The cast keeps the low 8 bits only: 300 is written as 44.
                                buffer[codeResultIndex++] = (byte) valueList[valueIndex++];
                            }
                            valueIndex += offsetWidth;
                        }
                        break;
                    case 2: // 16bits
                        for (int lines = 0; lines < endHeight; ++lines) {
                            for (int cols = 0; cols < endWidth; ++cols) {
                                final short value = (short) valueList[valueIndex++];

                                // Little-endian: 0x1234 is written as 34 then 12.
                                buffer[codeResultIndex] = (byte) (value & 0xff);
                                buffer[codeResultIndex + 1] = (byte) ((value >> 8) & 0xff);
                                codeResultIndex += 2;
                            }

                            valueIndex += offsetWidth;
                        }
                        break;
                    case 4: // 32bits
                        for (int lines = 0; lines < endHeight; ++lines) {
                            for (int cols = 0; cols < endWidth; ++cols) {
                                final int value = valueList[valueIndex++];

                                buffer[codeResultIndex] = (byte) (value & 0xff);
                                buffer[codeResultIndex + 1] = (byte) ((value >> 8) & 0xff);
                                buffer[codeResultIndex + 2] = (byte) ((value >> 16) & 0xff);
                                buffer[codeResultIndex + 3] = (byte) ((value >> 24) & 0xff);
                                codeResultIndex += 4;
                            }
                            valueIndex += offsetWidth;
                        }
                        break;
                    // Byte sizes other than 1, 2 or 4 write nothing for this component and do not
                    // advance the output index.
                    default:
                        break;
                }
            } else // Float
            {
                final float[] valueList = components[componentIndex].getFloatData();
                int valueIndex = 0;
                switch ((int) tempLong) {
                    case 1: // 8bits
                        for (int lines = 0; lines < endHeight; ++lines, valueIndex += offsetWidth) {
                            for (int cols = 0; cols < endWidth; ++cols) {
                                buffer[codeResultIndex++] = TypeHelper.toByte(valueList[valueIndex++]);
                            }
                        }
                        break;
                    case 2: // 16bits
                        for (int lines = 0; lines < endHeight; ++lines, valueIndex += offsetWidth) {
                            for (int cols = 0; cols < endWidth; ++cols) {
                                final short value = TypeHelper.toShort(valueList[valueIndex++]);

                                buffer[codeResultIndex] = (byte) (value & 0xff);
                                buffer[codeResultIndex + 1] = (byte) ((value >> 8) & 0xff);
                                codeResultIndex += 2;
                            }
                        }
                        break;
                    case 4: // 32bits
                        for (int lines = 0; lines < endHeight; ++lines, valueIndex += offsetWidth) {
                            for (int cols = 0; cols < endWidth; ++cols) {
                                final int value = TypeHelper.toInt(valueList[valueIndex++]);

                                buffer[codeResultIndex] = (byte) (value & 0xff);
                                buffer[codeResultIndex + 1] = (byte) ((value >> 8) & 0xff);
                                buffer[codeResultIndex + 2] = (byte) ((value >> 16) & 0xff);
                                buffer[codeResultIndex + 3] = (byte) ((value >> 24) & 0xff);
                                codeResultIndex += 4;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        return true;
    }

    /**
     * Applies the level shift to the samples and clamps them to the range of their bit depth.
     *
     * @return true when finished
     */
    public boolean dequantize() {
        // Get tile components of current tile
        final Tile tempTile = this.singleTileList.getTiles()[0];
        final TileComponent[] tileComponents = tempTile.getComponents();

        final ComponentSettings[] componentsSettings = this.decodingSettings.getComponentSettings();

        final ObjectList<CodeBlock> codeBlocks = this.codingParams.getCodeBlocks();

        // The & 0xFFFFFFFFL masks treat these 32-bit counts as unsigned. Component i uses
        // code-block i for its resolution level, bit depth and signedness.
        for (long currentComponent = 0; (currentComponent & 0xFFFFFFFFL) < (tempTile.getComponentCount() & 0xFFFFFFFFL); ++currentComponent) {
            final Resolution tMpRes = (Resolution) tileComponents[(int) currentComponent].getResolutions()
                    .get_Item((int) codeBlocks.get_Item((int) currentComponent).getResolutionLevel());
            final long codeBlockWidth = (tMpRes.getX1() - tMpRes.getX0()) & 0xFFFFFFFFL;
            final long codeBlockHeight = (tMpRes.getY1() - tMpRes.getY0()) & 0xFFFFFFFFL;
            // Data rows span the full component width, but only the first codeBlockWidth samples
            // belong to this resolution, so codeBlockSkip samples are jumped per row. A component
            // 128 wide with a resolution 32 wide skips 96.
            final long codeBlockSkip = (((tileComponents[(int) currentComponent].getX1()
                    - tileComponents[(int) currentComponent].getX0()) & 0xFFFFFFFFL) & 0xFFFFFFFFL)
                    - (codeBlockWidth & 0xFFFFFFFFL) & 0xFFFFFFFFL;

            // There is no height
            if ((codeBlockHeight & 0xFFFFFFFFL) == 0) {
                // Size check is skipped for an empty component
            } else if (((codeBlockWidth & 0xFFFFFFFFL)
                    + (codeBlockSkip & 0xFFFFFFFFL)
                    & 0xFFFFFFFFL) > ((((tileComponents[(int) currentComponent].getDataLength() & 0xFFFFFFFFL)
                            * 4) & 0xFFFFFFFFL) / (codeBlockHeight & 0xFFFFFFFFL))) {
                // Reached when the row stride exceeds dataLength * 4 divided by the row count. A
                // zero height skips this check, which also avoids dividing by zero; the loops
                // below then run zero times and the component stays unchanged.
                throw new DecodingException(
                        "Error level shifting operation -> height == 0 or component size incompatibility");
            }

            int min;
            int max;
            if ((codeBlocks.get_Item((int) currentComponent).getSigned() & 0xFFFFFFFFL) > 0) {
                // Range of a signed sample of this bit depth: 8 bits give -128..127.
                min = -(1 << ((codeBlocks.get_Item((int) currentComponent).getBitDepth() & 0xFFFFFFFFL) - 1));
                max = (1 << ((codeBlocks.get_Item((int) currentComponent).getBitDepth()
                        & 0xFFFFFFFFL)
                        - 1)) - 1;
            } else {
                // Unsigned range: 8 bits give 0..255.
                min = 0;
                max = (1 << (codeBlocks.get_Item((int) currentComponent).getBitDepth())) - 1;
            }

            int data0Index = 0;

            if ((componentsSettings[(int) currentComponent].getSampleType() & 0xFFFFFFFFL) == 1) // Int
            {
                final int[] data0 = tileComponents[(int) currentComponent].getIntData();

                for (long cHeight = 0; (cHeight & 0xFFFFFFFFL) < (codeBlockHeight & 0xFFFFFFFFL); ++cHeight) {
                    for (long cWidth = 0; (cWidth & 0xFFFFFFFFL) < (codeBlockWidth & 0xFFFFFFFFL); ++cWidth) {
                        // The level shift is masked and cast back to int, so its 32-bit value is
                        // added as is; the sum is then limited to min..max.
                        final int tempValue = data0[data0Index]
                                + (int) (componentsSettings[(int) currentComponent].getLevelShift() & 0xFFFFFFFFL);
                        data0[data0Index] = IntClamp.clamp(tempValue, min, max);
                        ++data0Index;
                    }
                    data0Index += (int) (codeBlockSkip & 0xFFFFFFFFL);
                }
            } else { // Float
                final float[] data0 = tileComponents[(int) currentComponent].getFloatData();

                for (long cHeight = 0; (cHeight & 0xFFFFFFFFL) < (codeBlockHeight & 0xFFFFFFFFL); ++cHeight) {
                    for (long cWidth = 0; (cWidth & 0xFFFFFFFFL) < (codeBlockWidth & 0xFFFFFFFFL); ++cWidth) {
                        // Only the float path compares the index with the array length; positions
                        // past the end are skipped but still counted.
                        if (data0Index < data0.length) {
                            float tempValue = data0[data0Index];
                            // Moves the value half a unit away from zero, so a conversion that
                            // drops the fraction rounds to nearest: 2.6 becomes 3.1 and then 3,
                            // -2.6 becomes -3.1 and then -3.
                            tempValue += tempValue > 0 ? 0.5f : -0.5f;
                            final int tempIntValue = TypeHelper.toInt(tempValue)
                                    + (int) (componentsSettings[(int) currentComponent].getLevelShift() & 0xFFFFFFFFL);
                            // The clamped integer is stored back as a float.
                            data0[data0Index] = IntClamp.clamp(tempIntValue, min, max);
                        }

                        ++data0Index;
                    }
                    data0Index += (int) (codeBlockSkip & 0xFFFFFFFFL);
                }
            }
        }
        return true;
    }

    /**
     * NOTE: Inversing colors (not inversing Discrete Wavelet Transform).
     * Inverses multiple component transform (colors)
     *
     * @return true if successful, false otherwise
     */
    public boolean applyInverseTransform() {
        // Get tile components of current tile
        final Tile tempTile = this.singleTileList.getTiles()[0];
        final DecodingSettings tcSettings = this.decodingSettings;
        final TileComponent[] tileComponents = tempTile.getComponents();

        // Transform type 0 leaves the samples as they are.
        if ((tcSettings.getTransformType() & 0xFFFFFFFFL) == 0) {
            return true;
        }

        // Number of component data
        final long size = (tileComponents[0].getX1() - tileComponents[0].getX0())
                * (tileComponents[0].getY1() - tileComponents[0].getY0()) & 0xFFFFFFFFL;

        // Every non-zero transform type needs at least three components; with fewer the method
        // returns false.
        if ((tempTile.getComponentCount() & 0xFFFFFFFFL) >= 3) {
            // size is the sample count of component 0; each of the first three components must
            // cover at least that many samples, otherwise nothing changes and false is returned.
            if ((tempTile.getComponents()[0].getX1() - tempTile.getComponents()[0].getX0())
                    * (tempTile.getComponents()[0].getY1() - tempTile.getComponents()[0].getY0()) < (int) size
                    || (tempTile.getComponents()[1].getX1() - tempTile.getComponents()[1].getX0())
                    * (tempTile.getComponents()[1].getY1() - tempTile.getComponents()[1].getY0()) < (int) size
                    || (tempTile.getComponents()[2].getX1() - tempTile.getComponents()[2].getX0())
                    * (tempTile.getComponents()[2].getY1() - tempTile.getComponents()[2].getY0()) < (int) size) {
                return false;
            }

            // Type 2 applies the settings' matrix over all components; every other non-zero type
            // uses the fixed three-component transforms.
            if ((tcSettings.getTransformType() & 0xFFFFFFFFL) == 2) // MultiComponent Transform with custom matrix data
            {
                // Custom matrix is not set
                if (tcSettings.getTransformMatrix() == null) {
                    // Without a matrix the samples stay unchanged and true is still returned.
                    return true;
                } // Ignore MCT

                // MCT on Components
                if (!multiplyMatrix(tcSettings.getTransformMatrix(), size, tileComponents, tempTile.getComponentCount(),
                        ((CodeBlock) this.getCodingParams().getCodeBlocks().get_Item(0)).getSigned())) {
                    return false;
                }
            } else {
                // Only component 0's sample type decides; components 1 and 2 must hold the same
                // kind of data, since their arrays of that kind are read.
                if ((tcSettings.getComponentSettings()[0].getSampleType() & 0xFFFFFFFFL) == 1) // RGB/YCbCr Integer
                {
                    int[] c0 = tileComponents[0].getIntData();
                    int[] c1 = tileComponents[1].getIntData();
                    int[] c2 = tileComponents[2].getIntData();

                    // One-element wrappers fit inverseRct's signature; the arrays themselves are
                    // changed in place.
                    final int[][] tC0Ref = new int[][]{c0};
                    final int[][] tC1Ref = new int[][]{c1};
                    final int[][] tC2Ref = new int[][]{c2};

                    inverseRct(tC0Ref, tC1Ref, tC2Ref, size);

                    c0 = tC0Ref[0];
                    c1 = tC1Ref[0];
                    c2 = tC2Ref[0];
                } else // RGB Float
                {
                    inverseIct(tileComponents, size);
                }
            }
            return true;
        }

        return false;
    }

    /**
     * Inverse wavelets
     *
     * @return true if successful, false otherwise
     */
    public boolean decodeBlocks() {
        // Get tile components of current tile
        final Tile tempTile = this.singleTileList.getTiles()[0];
        // Active tile component
        final TileComponent[] components = tempTile.getComponents();
        // Component settings
        final ComponentSettings[] settings = this.decodingSettings.getComponentSettings();

        final ObjectList<CodeBlock> codingBlocks = this.codingParams.getCodeBlocks();

        // Iterate through components
        for (long componentIndex = 0; (componentIndex & 0xFFFFFFFFL) < (tempTile.getComponentCount() & 0xFFFFFFFFL); ++componentIndex) {
            // Sample type 1 selects the integer transform; any other value the float one.
            if ((settings[(int) componentIndex].getSampleType() & 0xFFFFFFFFL) == 1) // DWTINT
            {
                // The inverse transforms receive resolution level + 1 and decrement before each
                // pass, so level L runs L passes and level 0 leaves the data untouched. Level 2
                // becomes 3, with passes at 2 and 1.
                if (!inverseDwtInt(components[(int) componentIndex],
                        ((codingBlocks.get_Item((int) componentIndex).getResolutionLevel() & 0xFFFFFFFFL) + 1) & 0xFFFFFFFFL)) {
                    return false;
                }
            } else if (!inverseDwtFloat(components[(int) componentIndex],
                    ((codingBlocks.get_Item((int) componentIndex).getResolutionLevel() & 0xFFFFFFFFL) + 1) & 0xFFFFFFFFL)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Finish initialization of tile decoder.
     *
     * @param newCodingParams coding parameters
     * @param newDecodeParams decoding parameter
     * @return true if everything ends correctly, false otherwise
     */
    public boolean initialize(final CodingParams newCodingParams, final DecodeParams newDecodeParams) {
        this.codingParams = newCodingParams;
        this.decodeParams = newDecodeParams;

        this.singleTileList = new TileList();
        this.singleTileList.setTiles(new Tile[1]);

        this.singleTileList.getTiles()[0] = new Tile();
        final long componentsCount = newCodingParams.getComponentCount();
        // Only the array is allocated; its entries stay null and must be set before the decoding
        // methods run, as those dereference every component.
        this.singleTileList.getTiles()[0]
                .setComponents(new TileComponent[(int) (componentsCount & 0xFFFFFFFFL)]);
        this.singleTileList.getTiles()[0].setComponentCount(newCodingParams.getComponentCount());

        return true;
    }

    /**
     * Place code-block from array to target components tree structure
     *
     * @param targetCodeBlocks array list of component structures awaiting code-blocks
     * @param codeBlockIndex index of code block which is parsed
     * @param sourceCodeBlocks array list of component structures read from the headers
     * @param targetTileComponents target tile component with resolutions
     * @param sourceCodeBlockByteArray code-block is stored as a byte array (size depends on resolution size and bit-depth)
     * @param offsetRef offset at which code-block array starts
     * @return true or false
     */
    private static boolean placeCodeBlock(final ObjectList<CodeBlock> targetCodeBlocks, final int codeBlockIndex,
            final ObjectList<CodeBlock> sourceCodeBlocks, final TileComponent[] targetTileComponents,
            final byte[] sourceCodeBlockByteArray, final int[] offsetRef) {

        // First time we create tile data.
        if (targetCodeBlocks.get_Item(codeBlockIndex).getData() == null) {
            // Block data is allocated once, on first use, as width * height ints; later calls
            // reuse it. The product is taken in 64 bits, so 65536 x 65536 reaches the check below
            // instead of wrapping.
            final long targetSize = (targetCodeBlocks.get_Item(codeBlockIndex).getWidth() & 0xFFFFFFFFL)
                    * (targetCodeBlocks.get_Item(codeBlockIndex).getHeight() & 0xFFFFFFFFL);
            // Java arrays are int-indexed; larger areas fail the placement.
            if (targetSize > Integer.MAX_VALUE) {
                return false;
            }
            final int[] target = ArrayAllocator.allocateIntsSafely((int) targetSize);
            targetCodeBlocks.get_Item(codeBlockIndex).setData(target);
        }

        // Copy resolution level from the source
        targetCodeBlocks.get_Item(codeBlockIndex).setResolutionLevel(sourceCodeBlocks.get_Item(codeBlockIndex).getResolutionLevel());

        // Get buffer size and depth
        final long sampleAlignedSize = (sourceCodeBlocks.get_Item(codeBlockIndex).getBitDepth() & 0xFFFFFFFFL) >> 3;
        final long remainingBitsSize = (sourceCodeBlocks.get_Item(codeBlockIndex).getBitDepth() & 0xFFFFFFFFL) & 7
                & 0xFFFFFFFFL;

        // Get target resolution structure
        final Resolution targetResolution = (Resolution) targetTileComponents[codeBlockIndex].getResolutions()
                .get_Item((int) sourceCodeBlocks.get_Item(codeBlockIndex).getResolutionLevel());

        // Bytes per sample: whole bytes of the bit depth, one more for leftover bits, and 3 raised
        // to 4. 12 bits give 1 + 1 = 2, 24 bits give 3 and then 4, 1 bit gives 1. writeSamples and
        // computeByteLength use the same rule.
        long finalSize = sampleAlignedSize & 0xFFFFFFFFL;

        // Increment if there are missing bits or padding
        if ((remainingBitsSize & 0xFFFFFFFFL) > 0) {
            ++finalSize;
        }

        if ((finalSize & 0xFFFFFFFFL) == 3) {
            finalSize = 4;
        }

        // Dimensions of the target resolution
        final long bufferWidth = (targetResolution.getX1() - targetResolution.getX0()) & 0xFFFFFFFFL;
        final long bufferHeight = (targetResolution.getY1() - targetResolution.getY0()) & 0xFFFFFFFFL;

        // Scaled code-block coordinates
        final long newX0 = (IntClamp.scale((int) targetCodeBlocks.get_Item(codeBlockIndex).getX0(),
                (int) targetCodeBlocks.get_Item(codeBlockIndex).getScale())
                & 0xFFFFFFFFL);
        final long newY0 = (IntClamp.scale((int) targetCodeBlocks.get_Item(codeBlockIndex).getY0(),
                (int) targetCodeBlocks.get_Item(codeBlockIndex).getScale())
                & 0xFFFFFFFFL);
        // newX1 and newY1 are exclusive ends: the origin plus the block width or height, kept
        // within 32 unsigned bits.
        final long newX1 = (newX0 & 0xFFFFFFFFL) + (targetCodeBlocks.get_Item(codeBlockIndex).getWidth() & 0xFFFFFFFFL)
                & 0xFFFFFFFFL;
        final long newY1 = (newY0 & 0xFFFFFFFFL) + (targetCodeBlocks.get_Item(codeBlockIndex).getHeight() & 0xFFFFFFFFL)
                & 0xFFFFFFFFL;

        // Coordinates x0 and y0 of the resolution must be non negative
        if (targetResolution.getX0() < 0 || targetResolution.getY0() < 0) {
            // Thrown instead of returning false; the comparisons below treat coordinates as
            // unsigned 32-bit values, where a negative origin would compare as a huge one.
            throw new DecodingException("Resolution X0 and Y0 must be non negative");
        }

        // Parameters for placing DECODED code-block in particular resolution
        int skipLeftPixels;
        int skipTopPixels;
        int skipRightPixels;
        int skipBottomPixels;

        // Number of pixels to copy
        long codeBlockWidth;
        long codeBlockHeight;

        // Offset for subband layout
        // (This value in width levels of subband)
        long spaceOffsetRow;
        // (This value in lines levels of subband)
        long spaceOffsetColumn;

        // Horizontal placement
        if ((newX0 & 0xFFFFFFFFL) < (targetResolution.getX0() & 0xFFFFFFFFL)) {
            // The block starts left of the resolution: copying begins at source column 0 and at
            // block column spaceOffsetRow. A block at x 4 and a resolution at x 10 write from
            // block column 6.
            spaceOffsetRow = (targetResolution.getX0() & 0xFFFFFFFFL) - (newX0 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
            skipLeftPixels = 0;
            // The block also reaches the resolution end, so the full resolution width is copied.
            if ((newX1 & 0xFFFFFFFFL) >= (targetResolution.getX1() & 0xFFFFFFFFL)) {
                codeBlockWidth = bufferWidth;
                skipRightPixels = 0;
            } else {
                // The block ends inside the resolution: copy up to the block end and skip the rest
                // on the right.
                codeBlockWidth = (newX1 & 0xFFFFFFFFL) - (targetResolution.getX0() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                skipRightPixels = (int) ((bufferWidth & 0xFFFFFFFFL) - (codeBlockWidth & 0xFFFFFFFFL));
            }
        } else {
            spaceOffsetRow = 0;
            // The block starts inside the resolution, so skipLeftPixels source columns lie before
            // it.
            skipLeftPixels = ((int) newX0) - targetResolution.getX0();
            if ((newX1 & 0xFFFFFFFFL) >= (targetResolution.getX1() & 0xFFFFFFFFL)) {
                codeBlockWidth = (bufferWidth & 0xFFFFFFFFL) - (skipLeftPixels & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                skipRightPixels = 0;
            } else {
                codeBlockWidth = targetCodeBlocks.get_Item(codeBlockIndex).getWidth();
                // Measured from the block end to the resolution end.
                skipRightPixels = targetResolution.getX1() - ((int) newX1);
            }
        }

        // Vertical placement
        if ((newY0 & 0xFFFFFFFFL) < (targetResolution.getY0() & 0xFFFFFFFFL)) {
            spaceOffsetColumn = (targetResolution.getY0() & 0xFFFFFFFFL) - (newY0 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
            skipTopPixels = 0;
            if ((newY1 & 0xFFFFFFFFL) >= (targetResolution.getY1() & 0xFFFFFFFFL)) {
                codeBlockHeight = bufferHeight;
                skipBottomPixels = 0;
            } else {
                codeBlockHeight = (newY1 & 0xFFFFFFFFL) - (targetResolution.getY0() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                skipBottomPixels = (int) ((bufferHeight & 0xFFFFFFFFL) - (codeBlockHeight & 0xFFFFFFFFL));
            }
        } else {
            spaceOffsetColumn = 0;
            skipTopPixels = ((int) newY0) - targetResolution.getY0();
            if ((newY1 & 0xFFFFFFFFL) >= (targetResolution.getY1() & 0xFFFFFFFFL)) {
                codeBlockHeight = (bufferHeight & 0xFFFFFFFFL) - (skipTopPixels & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                skipBottomPixels = 0;
            } else {
                codeBlockHeight = targetCodeBlocks.get_Item(codeBlockIndex).getHeight();
                skipBottomPixels = targetResolution.getY1() - ((int) newY1);
            }
        }

        // Check negative values
        if (skipLeftPixels < 0 || skipTopPixels < 0 || skipRightPixels < 0 || skipBottomPixels < 0) {
            // Any negative skip means the block does not lie as expected against the resolution;
            // the block is rejected and offsetRef is left unchanged.
            return false;
        }
        // Check negative values
        if ((int) codeBlockWidth < 0 || (int) codeBlockHeight < 0) {
            // Widths and heights come from unsigned differences; a value with bit 31 set stems
            // from a subtraction that went below zero.
            return false;
        }

        // Calculate offsets and padding for copying code-block array
        final int sourceOffset = skipLeftPixels + skipTopPixels * (int) bufferWidth;
        // The source holds the whole resolution, bufferWidth samples per row. For a resolution
        // spanning x 10..50 (width 40) and a block at x 20 with width 16: skipLeft 10, 16 copied,
        // skipRight 14, so sourceStep 24 brings a 1-byte source back to column 10 of the next row.
        final int sourceStep = skipRightPixels + skipLeftPixels;
        // After the last row the source index sits skipLeftPixels into a row that is not copied;
        // subtracting that and adding skipBottomPixels whole rows moves it to the end of this
        // resolution's buffer. With 1-byte samples, a 40x40 buffer, skipTop 5, 20 copied rows and
        // skipBottom 15, the index ends at start + 1600, so the next component's samples follow
        // directly.
        final int sourceRowOffset = skipBottomPixels * (int) bufferWidth - skipLeftPixels;

        // Start offset in the target array
        final int targetOffset = (int) ((spaceOffsetRow & 0xFFFFFFFFL)
                + ((spaceOffsetColumn & 0xFFFFFFFFL) * (targetCodeBlocks.get_Item(codeBlockIndex).getWidth()
                        & 0xFFFFFFFFL) & 0xFFFFFFFFL));
        // Step to the next target row
        final int targetStep = (int) ((targetCodeBlocks.get_Item(codeBlockIndex).getWidth() & 0xFFFFFFFFL)
                - (codeBlockWidth & 0xFFFFFFFFL));

        // targetOffset skips spaceOffsetColumn whole block rows plus spaceOffsetRow columns;
        // targetStep then jumps over the uncopied part of each block row. A block 16 wide with 10
        // copied columns has a step of 6.
        int target = targetOffset;
        final int[] targetArray = targetCodeBlocks.get_Item(codeBlockIndex).getData();

        // Copied samples must lie inside the source and target arrays
        if (codeBlockWidth > 0 && codeBlockHeight > 0
                && (finalSize == 1 || finalSize == 2 || finalSize == 4)) {
            // The bounds check only runs for 1, 2 or 4 byte samples over a non-empty area; in
            // every other case copySamples reads and writes no array element.
            if (codeBlockWidth * codeBlockHeight > targetArray.length) {
                return false;
            }
            // One past the last written index: all rows but the last cover width + step, the last
            // only width. Offset 6, width 10, step 6 and height 3 give 6 + 2 * 16 + 10 = 48.
            final long targetEnd = (long) targetOffset
                    + (codeBlockHeight - 1) * (codeBlockWidth + targetStep) + codeBlockWidth;
            final long sourceStart = (long) offsetRef[0] + sourceOffset;
            // Mirrors the index arithmetic in copySamples: each row reads width * finalSize
            // entries and then adds sourceStep.
            final long sourceEnd = sourceStart
                    + (codeBlockHeight - 1) * (codeBlockWidth * finalSize + sourceStep)
                    + codeBlockWidth * finalSize;
            if (targetOffset < 0 || targetStep < 0 || targetEnd > targetArray.length
                    || sourceStart < 0 || sourceStep < 0 || sourceEnd > sourceCodeBlockByteArray.length) {
                return false;
            }
        }

        // The offset is moved to the first copied sample before copying; copySamples returns the
        // position after this block's buffer, which the caller carries into the next component.
        offsetRef[0] += sourceOffset;
        offsetRef[0] = copySamples(finalSize, sourceCodeBlocks, codeBlockIndex, codeBlockHeight, codeBlockWidth,
                sourceCodeBlockByteArray, offsetRef[0], targetArray, target, targetStep, sourceStep, sourceRowOffset);
        return true;
    }

    /**
     * Copies little-endian samples of the given byte size from the source array to the target array.
     *
     * @return source offset after the copied samples
     */
    private static int copySamples(final long sampleSize, final ObjectList<CodeBlock> codeBlocks,
            final int codeBlockIndex, final long height, final long width, final byte[] source, int sourceIndex,
            final int[] targetArray, int target, final int targetStep, final int sourceStep,
            final int sourceRowOffset) {
        // Samples are little-endian. Byte sizes other than 1, 2 or 4 (0 bits, or more than 32)
        // fall to the default case: nothing is copied and the index comes back unchanged.
        switch ((int) sampleSize) {
            case 1:
                if ((codeBlocks.get_Item(codeBlockIndex).getSigned() & 0xFFFFFFFFL) > 0) {
                    for (int line = 0; line < (height & 0xFFFFFFFFL); ++line) {
                        for (int col = 0; col < (width & 0xFFFFFFFFL); ++col) {
                            // The byte value is sign-extended here: 0xFF becomes -1, while the
                            // unsigned branch below stores 255.
                            final byte value = source[sourceIndex++];
                            targetArray[target++] = value;
                        }
                        target += targetStep;
                        sourceIndex += sourceStep;
                    }
                } else {
                    for (int line = 0; line < (height & 0xFFFFFFFFL); ++line) {
                        for (int col = 0; col < (width & 0xFFFFFFFFL); ++col) {
                            final byte value = source[sourceIndex++];
                            targetArray[target++] = value & 0xff;
                        }
                        target += targetStep;
                        sourceIndex += sourceStep;
                    }
                }
                // The row offset is applied once, after the last row.
                sourceIndex += sourceRowOffset;
                break;
            case 2:
                if ((codeBlocks.get_Item(codeBlockIndex).getSigned() & 0xFFFFFFFFL) > 0) {
                    for (int line = 0; line < (height & 0xFFFFFFFFL); ++line) {
                        for (int col = 0; col < (width & 0xFFFFFFFFL); ++col) {
                            // Low byte first: bytes FE FF give -2 for signed components and 65534
                            // for unsigned ones.
                            final short value = (short) (((source[sourceIndex + 1] & 0xFF) << 8)
                                    | (source[sourceIndex] & 0xFF));

                            targetArray[target++] = value;
                            sourceIndex += 2;
                        }

                        target += targetStep;
                        sourceIndex += sourceStep;
                    }
                } else {
                    for (int line = 0; line < (height & 0xFFFFFFFFL); ++line) {
                        for (int col = 0; col < (width & 0xFFFFFFFFL); ++col) {
                            final short value = (short) (((source[sourceIndex + 1] & 0xFF) << 8)
                                    | (source[sourceIndex] & 0xFF));
                            targetArray[target++] = value & 0xFFFF;
                            sourceIndex += 2;
                        }
                        target += targetStep;
                        sourceIndex += sourceStep;
                    }
                }

                sourceIndex += sourceRowOffset;
                break;
            case 4:
                // 32-bit samples fill the whole int, so signedness makes no difference.
                for (int line = 0; line < (height & 0xFFFFFFFFL); ++line) {
                    for (int col = 0; col < (width & 0xFFFFFFFFL); ++col) {
                        final int value = (((source[sourceIndex + 3] & 0xFF) << 24)
                                | ((source[sourceIndex + 2] & 0xFF) << 16)
                                | ((source[sourceIndex + 1] & 0xFF) << 8)
                                | (source[sourceIndex] & 0xFF));
                        targetArray[target++] = value;
                        sourceIndex += 4;
                    }

                    target += targetStep;
                    sourceIndex += sourceStep;
                }

                sourceIndex += sourceRowOffset;
                break;
            default:
                break;
        }

        return sourceIndex;
    }

    /**
     * Determine total byte length of image.
     *
     * @return calculated byte length
     */
    private long computeByteLength() {
        // Sum over components of bytes per sample times the area of the component's last
        // resolution. Three 8-bit components of 100x100 give 30000; at 12 bits they give 60000.
        long length = 0;

        final TileComponent[] tileComponents = this.singleTileList.getTiles()[0].getComponents();
        final ObjectList<CodeBlock> codingBlocks = this.codingParams.getCodeBlocks();

        for (int componentIndex = 0; componentIndex < (this.codingParams.getComponentCount() & 0xFFFFFFFFL); ++componentIndex) {
            final long tempLong = ((codingBlocks.get_Item(componentIndex).getBitDepth() & 0xFFFFFFFFL) >> 3) & 0xFFFFFFFFL;
            long tempByteInc = tempLong;

            if ((((codingBlocks.get_Item(componentIndex).getBitDepth() & 0xFFFFFFFFL) & 7) & 0xFFFFFFFFL
                    & 0xFFFFFFFFL) > 0) {
                ++tempByteInc;
            }

            if ((tempByteInc & 0xFFFFFFFFL) == 3) {
                tempByteInc = 4;
            }

            final Resolution temporaryResolution = (Resolution) tileComponents[componentIndex].getResolutions()
                    .get_Item((int) tileComponents[componentIndex].getResolutionCount() - 1);

            // Each partial sum wraps at 32 bits.
            length = (length & 0xFFFFFFFFL)
                    + ((tempByteInc & 0xFFFFFFFFL) * (((temporaryResolution.getX1() - temporaryResolution.getX0())
                            * (temporaryResolution.getY1() - temporaryResolution.getY0())) & 0xFFFFFFFFL) & 0xFFFFFFFFL)
                    & 0xFFFFFFFFL;
        }
        return length;
    }

    /**
     * Inverse reversible component transformation. Directly modified arrays.
     *
     * @param c0 first channel (Y, becomes red)
     * @param c1 second channel (Cb, becomes green)
     * @param c2 third channel (Cr, becomes blue)
     * @param size size of the arrays
     */
    private void inverseRct(final int[][] c0, final int[][] c1, final int[][] c2, final long size) {
        // For all pixels
        for (int i = 0; i < (size & 0xFFFFFFFFL); ++i) {
            // Read channel values to variables
            final int ty0 = c0[0][i];
            // c1 holds Cb and c2 holds Cr; all three values are read before any is written, so the
            // in-place update does not feed back.
            final int tv1 = c1[0][i];
            final int tu2 = c2[0][i];

            // Green = Y - ((Cb + Cr) >> 2)
            final int tu1 = ty0 - ((tv1 + tu2) >> 2);

            // Assign value to channels
            c0[0][i] = tu2 + tu1; // Red = Cr + Green
            // Y 100, Cb 10, Cr -6 give Green 100 - (4 >> 2) = 99, Red 93 and Blue 109. The shift
            // is arithmetic, so a negative sum rounds down: -5 >> 2 = -2.
            c1[0][i] = tu1; // Green
            c2[0][i] = tv1 + tu1; // Blue = Cb + Green
        }
    }

    /**
     * Inverse irreversible component transformation.
     * Directly modified arrays.
     *
     * @param tileComponents list of colour channels with float values
     * @param bufferSize size of the arrays
     */
    private void inverseIct(final TileComponent[] tileComponents, final long bufferSize) {
        // R = Y + 1.402 (Cr)
        // G = Y - 0.34413 (Cb) - 0.71414 (Cr)
        // B = Y + 1.772 (Cb)

        final float[] dataY = tileComponents[0].getFloatData();
        // bufferSize must not exceed the length of any of the three float arrays.
        final float[] dataCb = tileComponents[1].getFloatData();
        final float[] dataCr = tileComponents[2].getFloatData();

        // All three inputs of a pixel are read before its outputs are written. Y 100, Cb 0, Cr 10
        // give R 114.02, G 92.8586 and B 100.
        for (int i = 0; i < (bufferSize & 0xFFFFFFFFL); ++i) {
            // Read values
            final float tempDataY = dataY[i];
            final float tempDataCb = dataCb[i];
            final float tempDataCr = dataCr[i];

            // Calculate
            final float c0 = (tempDataY + 1.402f * tempDataCr); // Red
            float c1 = (tempDataY - 0.34413f * tempDataCb); // Green
            c1 -= 0.71414f * tempDataCr;
            final float c2 = (tempDataY + 1.772f * tempDataCb); // Blue

            // Set values
            dataY[i] = c0;
            dataCb[i] = c1;
            dataCr[i] = c2;
        }
    }

    /**
     * Multiply the component samples by a matrix.
     *
     * @param matrix transform matrix, row by row
     * @param bufferSize number of samples per component
     * @param tileComponents components to transform
     * @param componentsCount number of components
     * @param bits signedness of the first component
     * @return true when finished
     */
    private boolean multiplyMatrix(final float[] matrix, final long bufferSize,
            final TileComponent[] tileComponents, final long componentsCount, final long bits) {
        final int componentsCountInt = (int) componentsCount;

        // Position of the computed value in the sample array
        int readPosition = 0;
        // One set of samples for read and one for write
        final ComponentSettings[] componentsSettings = this.decodingSettings.getComponentSettings();
        // 2n floats: slots 0..n-1 hold the current pixel's inputs and n..2n-1 its outputs.
        // writedSample is the same array, so outputs never overwrite inputs while a pixel is
        // computed; for n = 3 inputs are at 0..2 and outputs at 3..5.
        final float[] readedSample = new float[2 * ((int) (componentsCount & 0xFFFFFFFFL))];
        // Computed values are stored after the read samples
        final float[] writedSample = readedSample;
        // Each component's position advances once per pixel when its output is stored; the next
        // pixel reads from the advanced position.
        final int[] writePosition = new int[((int) (componentsCount & 0xFFFFFFFFL))];

        // Loop components
        for (int ciS = 0; ciS < (componentsCount & 0xFFFFFFFFL); ++ciS) {
            writePosition[ciS] = 0;
        }

        // Iterate through areas size
        for (long area = 0; (area & 0xFFFFFFFFL) < (bufferSize & 0xFFFFFFFFL); ++area) {
            // Read data
            float[] data = matrix;
            // The matrix is read row by row from index 0 for every pixel: output c is the sum of
            // matrix[c * n + k] times input k, so the matrix needs at least n * n values.
            int dataIndex = 0;

            // Copy current samples to temporary variables
            for (long icS = 0; (icS & 0xFFFFFFFFL) < (componentsCount & 0xFFFFFFFFL); ++icS) {
                // Inputs are read at writePosition before any output of this pixel is stored, so
                // every output uses the original samples.
                if ((componentsSettings[(int) icS].getSampleType() & 0xFFFFFFFFL) == 1) // INT
                {
                    // Read val
                    readedSample[(int) icS] = tileComponents[(int) icS].getIntData()[writePosition[(int) icS]];
                } else {
                    // Read val
                    readedSample[(int) icS] = tileComponents[(int) icS].getFloatData()[writePosition[(int) icS]];
                }
            }

            // Set element
            for (long ccS = 0; (ccS & 0xFFFFFFFFL) < (componentsCount & 0xFFFFFFFFL); ++ccS) {
                readPosition = (int) ((ccS + componentsCountInt) & 0xFFFFFFFFL);
                // Clear the accumulator
                writedSample[readPosition] = 0;

                for (long dataOffset = 0; (dataOffset & 0xFFFFFFFFL) < (componentsCount & 0xFFFFFFFFL);
                        ++dataOffset) {
                    writedSample[(int) ((ccS + componentsCountInt) & 0xFFFFFFFFL)] += (data[dataIndex++]
                            * (readedSample[(int) dataOffset]));
                }

                // If int
                if ((componentsSettings[(int) ccS].getSampleType() & 0xFFFFFFFFL) == 1) {
                    // Add rounded val
                    tileComponents[(int) ccS].getIntData()[writePosition[(int) ccS]++] = TypeHelper.toInt(
                            writedSample[(int) ((ccS & 0xFFFFFFFFL) + componentsCountInt & 0xFFFFFFFFL)]);
                } else {
                    // Add val
                    tileComponents[(int) ccS].getFloatData()[writePosition[(int) ccS]++] = writedSample[(int) ((ccS
                            & 0xFFFFFFFFL)
                            + componentsCountInt & 0xFFFFFFFFL)];
                }
            }
        }

        return true;
    }

    /**
     * Decodes wavelet transform on tile component of explicit depth
     *
     * @param tileComponent tile component to unpack
     * @param resolution wavelet depth
     * @return true if unpack finished successfully, false otherwise
     */
    private boolean inverseDwtFloat(final TileComponent tileComponent, long resolution) {
        // Workspaces for the horizontal and vertical passes
        final FloatWorkspace floatWorkspace1 = new FloatWorkspace();
        final FloatWorkspace floatWorkspace2 = new FloatWorkspace();

        // Get component resolution levels
        final ObjectList<Resolution> resolutions = tileComponent.getResolutions();
        // Index of the current resolution level
        int levelResolution = 0;

        // Calculate first level resolution dimensions
        int maxHorizontalSize = resolutions.get_Item(levelResolution).getX1() - resolutions.get_Item(levelResolution).getX0();
        int maxVerticalSize = resolutions.get_Item(levelResolution).getY1() - resolutions.get_Item(levelResolution).getY0();
        // Row stride of the component data
        final int codeBlockPixels = tileComponent.getX1() - tileComponent.getX0();

        // rows is shared by both workspaces and reused at every level; it is sized from
        // WaveletUtil.maxResolutionSize for this depth, plus five.
        floatWorkspace1
                .setRows(ArrayAllocator.newObjectArray(float[].class,
                        WaveletUtil.maxResolutionSize(resolutions, resolution) + 5));
        // Rows array's constant
        final float[][] rows = floatWorkspace1.getRows();
        // Each row holds four samples
        for (int barrelIterator = 0; barrelIterator < rows.length; ++barrelIterator) {
            // rows[x][k] is sample x of the k-th row in a horizontal group of four, or row x of
            // the k-th column in a vertical group.
            rows[barrelIterator] = new float[4];
        }
        floatWorkspace2.setRows(rows);

        // Component data
        final float[] data = tileComponent.getFloatData();

        // Decrements first: a depth of d runs d - 1 passes, one for each level above level 0.
        while (((resolution -= 1L) & 0xFFFFFFFFL) > 0) {
            int dataIndex = 0;

            // Number of samples from the current position to the end of the component
            int verticalSpaceLenPos = (tileComponent.getX1() - tileComponent.getX0())
                    * (tileComponent.getY1() - tileComponent.getY0());

            // Keep dimensions of the previous level
            floatWorkspace1.setOffsetY(maxHorizontalSize);
            // offsetY keeps the previous level's size; the current size minus it becomes offsetX.
            // A size of 33 followed by 65 gives offsetX 32.
            floatWorkspace2.setOffsetY(maxVerticalSize);

            // Get axis resolution - work on one resolution level
            final Resolution axisResolution = resolutions.get_Item(++levelResolution);
            // Resolution - X axis
            maxHorizontalSize = axisResolution.getX1() - axisResolution.getX0();
            // Resolution - Y axis
            maxVerticalSize = axisResolution.getY1() - axisResolution.getY0();

            /* DWT 1D horizontal */
            floatWorkspace1.setOffsetX(maxHorizontalSize - floatWorkspace1.getOffsetY());
            // Parity of the first sample
            floatWorkspace1.setShift(axisResolution.getX0() % 2);

            // Process groups of four rows
            for (int remainingRows = maxVerticalSize; remainingRows > 3; remainingRows -= 4) {
                // Rows are transformed four at a time; a height of 10 runs two groups and leaves 2
                // rows for the block below.
                WaveletUtil.loadFloatRows(floatWorkspace1, data, dataIndex, codeBlockPixels, verticalSpaceLenPos);
                WaveletUtil.inverseTransformFloat(floatWorkspace1);

                // Stores are skipped once they would fall past the end of the data array.
                int rowIndex = maxHorizontalSize;
                while (--rowIndex >= 0) {
                    final float[] rowsTable = rows[rowIndex];
                    final int rowPosition = rowIndex + dataIndex;

                    if (rowPosition < data.length) {
                        data[rowPosition] = rowsTable[0];
                        final int rowPosition2 = rowPosition + codeBlockPixels;

                        if (rowPosition2 < data.length) {
                            data[rowPosition2] = rowsTable[1];

                            final int rowPosition3 = rowPosition2 + codeBlockPixels;

                            if (rowPosition3 < data.length) {
                                data[rowPosition3] = rowsTable[2];

                                final int rowPosition4 = rowPosition3 + codeBlockPixels;

                                if (rowPosition4 < data.length) {
                                    data[rowPosition4] = rowsTable[3];
                                }
                            }
                        }
                    }
                }

                // Move four rows down
                dataIndex += codeBlockPixels << 2;
                verticalSpaceLenPos -= codeBlockPixels << 2;
            }

            // Process remaining less than 4 rows
            if ((maxVerticalSize & 3) > 0) {
                WaveletUtil.loadFloatRows(floatWorkspace1, data, dataIndex, codeBlockPixels, verticalSpaceLenPos);
                WaveletUtil.inverseTransformFloat(floatWorkspace1);

                final int maxVerticalSizeNOT4Times = (maxVerticalSize & 3);
                int rowIndex = maxHorizontalSize;

                while (--rowIndex >= 0) {
                    final float[] rowsI = rows[rowIndex];

                    if (dataIndex + rowIndex < data.length) {
                        data[dataIndex + rowIndex] = rowsI[0];
                    }

                    // Only as many rows as remain, 1 to 3, are stored.
                    if (maxVerticalSizeNOT4Times > 1
                            && dataIndex + rowIndex + codeBlockPixels < data.length) {
                        data[dataIndex + rowIndex + codeBlockPixels] = rowsI[1];
                    }

                    if (maxVerticalSizeNOT4Times == 3
                            && dataIndex + rowIndex + codeBlockPixels * 2 < data.length) {
                        data[dataIndex + rowIndex + codeBlockPixels * 2] = rowsI[2];
                    }
                }
            }

            /* DWT 1D vertical */
            floatWorkspace2
                    .setOffsetX((int) (maxVerticalSize - (floatWorkspace2.getOffsetY() & 0xFFFFFFFFL)));
            // Parity of the first sample
            floatWorkspace2.setShift(axisResolution.getY0() % 2);

            // The vertical pass works on the data already changed by this level's horizontal pass,
            // grouping columns by four.
            int position = 0;

            // Process groups of four columns
            for (int windowSize = maxHorizontalSize; windowSize > 3; windowSize -= 4) {
                WaveletUtil.loadFloatColumns(floatWorkspace2, data, position, codeBlockPixels, 4);
                WaveletUtil.inverseTransformFloat(floatWorkspace2);

                final float[][] workspaceRows = floatWorkspace2.getRows();

                for (int rowIndex = 0; rowIndex < maxVerticalSize; rowIndex++) {
                    final float[] integerRows = workspaceRows[rowIndex];
                    int copiedCoefficients = 0;

                    // At most four coefficients per row, one per column of the group, stopping at
                    // the array end.
                    for (int k = position + (rowIndex * codeBlockPixels); copiedCoefficients < 4 && k < data.length;
                            k++, copiedCoefficients++) {
                        data[k] = integerRows[copiedCoefficients];
                    }
                }

                // Move four columns right
                position += 4;
            }

            // Process remaining less than 4 columns
            if ((maxHorizontalSize & 3) > 0) {
                final int movedDataLine = (maxHorizontalSize & 3);
                WaveletUtil.loadFloatColumns(floatWorkspace2, data, position, codeBlockPixels, movedDataLine);
                WaveletUtil.inverseTransformFloat(floatWorkspace2);

                final float[][] workspaceRows = floatWorkspace2.getRows();

                // Copy rows
                int rowPosition = position;

                for (int rowIndex = 0; rowIndex < maxVerticalSize; rowIndex++) {
                    int copiedCoefficients = rowPosition;

                    for (int k = 0; k < movedDataLine && copiedCoefficients < data.length;
                            k++, copiedCoefficients++) {
                        data[copiedCoefficients] = workspaceRows[rowIndex][k];
                    }

                    rowPosition += codeBlockPixels;
                }
            }
        }
        return true;
    }

    /**
     * Decodes wavelet transform on tile component of explicit depth
     *
     * @param tileComponent tile component to unpack
     * @param resolution wavelet depth
     * @return true if unpack finished successfully, false otherwise
     */
    private boolean inverseDwtInt(final TileComponent tileComponent, long resolution) {
        // posY0 drives the row pass and posY1 the column pass; both share tab, which holds each
        // line while it is transformed.
        final IntWorkspace posY0 = new IntWorkspace();
        final IntWorkspace posY1 = new IntWorkspace();

        // Component data
        int[] data;

        // Get component resolution levels
        final ObjectList<Resolution> resolutions = tileComponent.getResolutions();
        // Index of the current resolution level
        int levelResolution = 0;

        // Calculate first level resolution dimensions
        int maxHorizontalSize = resolutions.get_Item(levelResolution).getX1() - resolutions.get_Item(levelResolution).getX0();
        int maxVerticalSize = resolutions.get_Item(levelResolution).getY1() - resolutions.get_Item(levelResolution).getY0();

        // Row stride of the component data
        final int subbandWidth = tileComponent.getX1() - tileComponent.getX0();

        // Create table for processing 1D IDWT
        final int tab[] = ArrayAllocator
                .allocateIntsSafely(WaveletUtil.maxResolutionSize(resolutions, resolution));
        // tab is sized from WaveletUtil.maxResolutionSize for this depth, so it must fit the
        // longest row or column at any level.
        data = tileComponent.getIntData();

        posY0.setValues(tab);
        posY1.setValues(posY0.getValues());

        // Same counting as the float version: a depth of d runs d - 1 passes.
        while (((resolution -= 1) & 0xFFFFFFFFL) > 0) {
            // Determine resolution level
            levelResolution += 1;

            // Keep dimensions of the previous level
            posY0.setCount(maxHorizontalSize & 0xFFFFFFFFL);
            // The count keeps the previous level's size; the offset set below is the growth to the
            // current level.
            posY1.setCount(maxVerticalSize & 0xFFFFFFFFL);

            maxHorizontalSize = resolutions.get_Item(levelResolution).getX1()
                    - resolutions.get_Item(levelResolution).getX0();
            maxVerticalSize = resolutions.get_Item(levelResolution).getY1()
                    - resolutions.get_Item(levelResolution).getY0();

            /* DWT horizontal */

            posY0.setOffset((int) (maxHorizontalSize - (posY0.getCount() & 0xFFFFFFFFL)));
            // Parity of the first sample
            posY0.setShift(resolutions.get_Item(levelResolution).getX0() % 2);

            // Process by rows
            for (int offset = 0; offset < maxVerticalSize; offset++) {
                // Get line
                WaveletUtil.loadIntRow(posY0, data, offset * subbandWidth);

                // Each row starts at offset * subbandWidth because data rows span the full
                // component width; the result is copied back from tab.
                WaveletUtil.inverseTransformInt(posY0);

                // Copy data from temp array to proper part of image
                int copyIndex = offset * subbandWidth;

                for (int rowNo = 0; rowNo < maxHorizontalSize; rowNo++) {
                    data[copyIndex] = tab[rowNo];
                    copyIndex++;
                }
            }

            /* DWT vertical */
            posY1.setOffset((int) (maxVerticalSize - (posY1.getCount() & 0xFFFFFFFFL)));
            // Parity of the first sample
            posY1.setShift(resolutions.get_Item(levelResolution).getY0() % 2);

            // Process by columns
            for (int offset = 0; offset < maxHorizontalSize; offset++) {
                // Get column
                WaveletUtil.loadIntColumn(posY1, data, offset, subbandWidth);

                WaveletUtil.inverseTransformInt(posY1);

                // Copy data from temp array to proper part of image
                int copyIndex = offset;

                // Samples of one column lie subbandWidth apart.
                for (int rowNo = 0; rowNo < maxVerticalSize; rowNo++) {
                    data[copyIndex] = tab[rowNo];
                    copyIndex += subbandWidth;
                }
            }
        }

        return true;
    }

    /**
     * State passed to WaveletUtil for one direction of the float inverse transform; the rows array
     * may be shared between instances.
     */
    public static class FloatWorkspace {

        /**
         * rows of four samples used by the 1D transform
         */
        private float[][] rows;
        /**
         * difference between the current size and the previous level size
         */
        private int offsetX;
        /**
         * size at the previous level
         */
        private int offsetY;
        /**
         * parity of the position of the first sample
         */
        private int shift;

        /**
         * difference between the current size and the previous level size
         *
         * @return the offsetX
         */
        public int getOffsetX() {
            return offsetX;
        }

        /**
         * difference between the current size and the previous level size
         *
         * @param newOffsetX the offset to set
         */
        public void setOffsetX(final int newOffsetX) {
            this.offsetX = newOffsetX;
        }

        /**
         * size at the previous level
         *
         * @return the offsetY
         */
        public int getOffsetY() {
            return offsetY;
        }

        /**
         * size at the previous level
         *
         * @param newOffsetY the offset to set
         */
        public void setOffsetY(final int newOffsetY) {
            this.offsetY = newOffsetY;
        }

        /**
         * parity of the position of the first sample
         *
         * @return the shift
         */
        public int getShift() {
            return shift;
        }

        /**
         * parity of the position of the first sample
         *
         * @param newShift the shift to set
         */
        public void setShift(final int newShift) {
            this.shift = newShift;
        }

        /**
         * rows of four samples used by the 1D transform
         *
         * @return the rows
         */
        public float[][] getRows() {
            return rows;
        }

        /**
         * rows of four samples used by the 1D transform
         *
         * @param newRows the rows to set
         */
        public void setRows(final float[][] newRows) {
            this.rows = newRows;
        }
    }

    /**
     * State passed to WaveletUtil for one direction of the integer inverse transform; the values
     * array may be shared between instances.
     */
    public static class IntWorkspace {

        /**
         * samples used by the 1D transform
         */
        private int values[];
        /**
         * difference between the current size and the previous level size
         */
        private int offset;
        /**
         * size at the previous level
         */
        private long count;
        /**
         * parity of the position of the first sample
         */
        private int shift;

        /**
         * samples used by the 1D transform
         *
         * @return the values
         */
        public int[] getValues() {
            return values;
        }

        /**
         * samples used by the 1D transform
         *
         * @param newValues the values to set
         */
        public void setValues(final int[] newValues) {
            this.values = newValues;
        }

        /**
         * difference between the current size and the previous level size
         *
         * @return the offset
         */
        public int getOffset() {
            return offset;
        }

        /**
         * difference between the current size and the previous level size
         *
         * @param newOffsetY the offset to set
         */
        public void setOffset(final int newOffsetY) {
            this.offset = newOffsetY;
        }

        /**
         * size at the previous level
         *
         * @return the count
         */
        public long getCount() {
            return count;
        }

        /**
         * size at the previous level
         *
         * @param newCount the count to set
         */
        public void setCount(final long newCount) {
            this.count = newCount;
        }

        /**
         * parity of the position of the first sample
         *
         * @return the shift
         */
        public int getShift() {
            return shift;
        }

        /**
         * parity of the position of the first sample
         *
         * @param newShift the shift to set
         */
        public void setShift(final int newShift) {
            this.shift = newShift;
        }
    }
}
