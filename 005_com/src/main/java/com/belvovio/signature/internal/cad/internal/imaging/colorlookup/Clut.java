/*
 * Holds a color lookup grid read from a profile stream and maps a three-channel color to
 * outputChannels values by trilinear interpolation. ClutFactory picks this class or the four-input
 * subclass from the input channel count. readHeader (or readTable directly) then fills the flat
 * table, and computeOffsets must run before interpolate, which reads both table and offsets. In
 * the table the first input axis varies slowest and the output channels sit innermost, and offsets
 * holds the distances from a cell's base entry to each of its corners.
 */
package com.belvovio.signature.internal.cad.internal.imaging.colorlookup;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.icc.ProfileStreamReader;
import com.belvovio.signature.internal.vendor.lib.cad.internal.imaging.core.conversion.MathUtil;
import com.belvovio.signature.internal.vendor.lib.cad.internal.imaging.core.util.ClampUtil;
import com.belvovio.signature.internal.vendor.lib.cad.internal.imaging.core.exceptions.ArgumentException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;

/**
 * Color look up table.
 */
public class Clut {
    /**
     * Table data. Length is outCount * pow(gridPoints, inCount).
     */
    protected float[] table;
    /**
     * Table offsets.
     */
    protected int[] offsets;

	/**
	 * Type of data.
	 */
	protected byte dataType;

	/**
	 * Reserved bytes.
	 */
	protected byte[] data = null;

	/**
	 * Number of grid points.
	 */
	protected byte gridPoints;

	/**
	 * Number of input channels.
	 */
	protected byte inputChannels;

	/**
	 * Number of output channels.
	 */
	protected byte outputChannels;

    /**
     * Initializes a new instance of the {@link Clut} class.
     *
     * @param inputChannels
     *            The number of input channels.
     * @param outputChannels
     *            The number of output channels.
     * @param gridPoints
     *            The number of grid points.
     * @param dataType
     *            Type of the data.
     */
    public Clut(byte inputChannels, byte outputChannels, byte gridPoints, byte dataType) {
        this.inputChannels = inputChannels;
        this.outputChannels = outputChannels;
        this.gridPoints = gridPoints;
        this.dataType = dataType;
        // Only the dimensions are kept here; table and offsets stay null until readTable and
        // computeOffsets fill them, and interpolate needs both.
        this.table = null;
        this.offsets = null;
    }

    /**
     * Creates the {@link Clut}.
     *
     * @param inputChannels
     *            The number of input channels.
     * @param outputChannels
     *            The number of output channels.
     * @param gridPoints
     *            The number of grid points.
     * @param dataType
     *            Type of the data.
     * @return The {@link Clut}.
     */
    public static Clut create(byte inputChannels, byte outputChannels, byte gridPoints, byte dataType) {
        // Delegates so that an input count of 4 yields a Clut4D; any count other than 3 or 4
        // throws NotSupportedException.
        return ClutFactory.create(inputChannels, outputChannels, gridPoints, dataType);
    }

	/**
	 * Reads header.
	 *
	 * @param reader Reader.
	 */
	public void readHeader(ProfileStreamReader reader) {
		// All 16 header bytes are consumed to advance the stream, but only the first is kept, as
		// the grid point count shared by every axis.
		byte[] header = reader.readBytes(16);
		this.dataType = reader.readByte();
		// The three bytes after the data type are kept as reserved data, so the table is read
		// starting right after them.
		this.data = reader.readBytes(3);
		this.gridPoints = header[0];
		this.readTable(reader);
	}

	/**
	 * Reads table.
	 *
	 * @param reader Reader.
	 */
	public void readTable(ProfileStreamReader reader) {
		// Each dimension passes through MathUtil.toInt before the check below, and none may be
		// below 1.
		int points = MathUtil.toInt(Byte.valueOf(this.gridPoints), 6);
		int inCount = MathUtil.toInt(Byte.valueOf(inputChannels), 6);
		int outCount = MathUtil.toInt(Byte.valueOf(outputChannels), 6);
		if (points < 1 || inCount < 1 || outCount < 1) {
			throw new ArgumentException("Invalid CLUT dimensions");
		}

		// The size is built in a long and checked after every multiply, so an oversized grid
		// throws instead of wrapping. For example, 3 outputs, 17 points and 3 inputs give
		// 3*17*17*17 = 14739 entries.
		long size = outCount;
		for (int i = 0; i < inCount; i++) {
			size *= points;
			if (size > Integer.MAX_VALUE) {
				throw new ArgumentException("CLUT table is too large");
			}
		}

		int tableSize = (int) size;

		// Data type 1 reads one normalized byte per entry and type 2 one normalized short; any
		// other value leaves table as it was, which is null after construction.
		switch (this.dataType) {
		case 1:
			this.table = reader.readNormalizedBytes(tableSize);
			break;
		case 2:
			this.table = reader.readNormalizedShorts(tableSize);
			break;
		default:
			break;
		}
	}

    /**
     * Computes table offsets.
     */
    public void computeOffsets() {
        // Bit 0 of a slot number adds the first-axis stride, bit 1 the second-axis stride and bit
        // 2 the third-axis stride, so slot j is the corner that gets weight c[j] in interpolate.
        // With 3 outputs and 2 grid points the strides are 12, 6 and 3, giving 0, 12, 6, 18, 3,
        // 15, 9, 21.
        this.offsets = new int[8];
        this.offsets[0] = 0;
        this.offsets[1] = MathUtil.toInt(Byte.valueOf(this.outputChannels), 6) * MathUtil.toInt(Byte.valueOf(this.gridPoints), 6) * MathUtil.toInt(Byte.valueOf(this.gridPoints), 6);
        this.offsets[2] = MathUtil.toInt(Byte.valueOf(this.outputChannels), 6) * MathUtil.toInt(Byte.valueOf(this.gridPoints), 6);
        this.offsets[3] = this.offsets[1] + this.offsets[2];
        this.offsets[4] = MathUtil.toInt(Byte.valueOf(this.outputChannels), 6);
        this.offsets[5] = this.offsets[4] + this.offsets[1];
        this.offsets[6] = this.offsets[4] + this.offsets[2];
        this.offsets[7] = this.offsets[6] + this.offsets[1];
    }

    /**
     * Interpolates the specified source in place.
     *
     * @param d
     *            The source.
     */
    public void interpolate(float[] d) {
        // Inputs are clamped in place, and results are later written back into d, so d must hold
        // at least three values and at least outputChannels values.
        for (int i = 0; i < MathUtil.toInt(Byte.valueOf(this.inputChannels), 6); i++) {
            d[i] = ClampUtil.clamp(d[i]);
        }

        // Each coordinate is scaled by a factor derived from the last grid index, gridPoints - 1;
        // ix, iy and iz then name the cell and dx, dy and dz the position left over inside it.
        byte gp1 = (byte)(MathUtil.toInt(Byte.valueOf(this.gridPoints), 6) - 1);
        byte gp2 = (byte)(MathUtil.toInt(Byte.valueOf(this.gridPoints), 6) - 1);
        byte gp3 = (byte)(MathUtil.toInt(Byte.valueOf(this.gridPoints), 6) - 1);
        float x = d[0] * MathUtil.fromFixed(gp1, 6);
        float y = d[1] * MathUtil.fromFixed(gp2, 6);
        float z = d[2] * MathUtil.fromFixed(gp3, 6);
        int ix = MathUtil.toInt(Float.valueOf(x), 13);
        int iy = MathUtil.toInt(Float.valueOf(y), 13);
        int iz = MathUtil.toInt(Float.valueOf(z), 13);
        float dx = x - ix;
        float dy = y - iy;
        float dz = z - iz;

        {
            // offset is called through one-element arrays so it can update both the index and the
            // fraction. A coordinate on the last grid point moves to the cell below with fraction
            // 1, so the +1 corner reads stay inside the table; for 17 points, ix 16 becomes 15
            // with dx 1.
            int[] dix = new int[] { ix };
            float[] ddx = new float[] { dx };
            offset(gp1, dix, ddx);
            ix = dix[0];
            dx = ddx[0];
        }

        {
            int[] dix = new int[] { iy };
            float[] ddx = new float[] { dy };
            offset(gp2, dix, ddx);
            iy = dix[0];
            dy = ddx[0];
        }

        {
            int[] dix = new int[] { iz };
            float[] ddx = new float[] { dz };
            offset(gp3, dix, ddx);
            iz = dix[0];
            dz = ddx[0];
        }

        float htx = 1.0f - dx;
        float hty = 1.0f - dy;
        float htz = 1.0f - dz;
        // index is the entry of the cell's lowest corner. Each corner weight multiplies, per axis,
        // either the fraction or its complement, so the eight weights add up to 1. For example, dx
        // 0.25 with dy and dz 0 gives c[0] 0.75, c[1] 0.25 and zero elsewhere.
        int index = ix * this.offsets[1] + iy * this.offsets[2] + iz * this.offsets[4];
        float[] c = new float[8];
        c[0] = htz * hty * htx;
        c[1] = htz * hty * dx;
        c[2] = htz * dy * htx;
        c[3] = htz * dy * dx;
        c[4] = dz * hty * htx;
        c[5] = dz * hty * dx;
        c[6] = dz * dy * htx;
        c[7] = dz * dy * dx;
        // All three coordinates are computed before this loop, so writing outputs into d does not
        // disturb them. The sum is kept in a double and clamped per channel.
        for (int i = 0; i < MathUtil.toInt(Byte.valueOf(this.outputChannels), 6); i++) {
            double val = 0.0;
            for (int j = 0; j < 8; j++) {
                val += this.table[index + this.offsets[j] + i] * c[j];
            }

            d[i] = ClampUtil.clamp((float)val);
        }
    }

    /**
     * Moves an index that sits on the last grid point back by one cell and sets its fraction to {@code 1}.
     *
     * @param maxIndex
     *            The last grid index.
     * @param index
     *            The index, updated in place.
     * @param fraction
     *            The fraction, updated in place.
     */
    protected static void offset(byte maxIndex, int[] index, float[] fraction) {
        // Only an index equal to maxIndex moves; lower indices and their fractions are left as
        // they are.
        if (index[0] == MathUtil.toInt(Byte.valueOf(maxIndex), 6)) {
            index[0]--;
            fraction[0] = 1.0f;
        }
    }
}
