/*
 * Parses a lookup-table transform from a ProfileStream in a fixed read order. setBounds then
 * either moves its curves into the output tables or resets its matrix. The protected hooks
 * getEntryCount, readFloats and getType set the table size, how samples are read and the CLUT
 * type.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.lib.core.runtime.impl.types.TypeHelper;

class LutTag extends TransformBase {
	private byte inputChannels;
	private float[] matrix3;

	public void parse(ProfileStream stream) {
		this.signature = TypeHelper.checkedValue(stream.readUInt32(), 10);
		// The check runs right after the signature is read, so a stream with the wrong signature
		// throws ClutTransformException before anything more is consumed.
		checkSignature();
		this.reserved = stream.readUInt32();
		this.inCount = stream.readUInt8();
		this.outCount = stream.readUInt8();
		byte clutPoints = stream.readUInt8();
		this.inputChannels = stream.readUInt8();
		this.matrix3 = stream.readFixed16Array(9);
		// getEntryCount reads nothing here and returns 256, so each table takes 256 unsigned 8-bit
		// values.
		int inTableEntry = getEntryCount(stream);
		int outTableEntry = getEntryCount(stream);
		fillCurves(getCurves(), stream, inTableEntry);
		getClut(clutPoints, getType()).read(stream);
		fillCurves(getInputTables(), stream, outTableEntry);
	}

	protected void checkSignature() {
		if (this.signature != 1835430961) {
			throw new ClutTransformException();
		}
	}

	private void fillCurves(ToneCurve[] destination, ProfileStream stream, int tableEntry) {
		for (byte i = 0; TypeHelper.checkedValue(i, 6) < destination.length; i++) {
			destination[TypeHelper.checkedValue(i, 6)] = (ToneCurve) TagBase
					.ofSignature(1668641398);
			destination[TypeHelper.checkedValue(i, 6)].setTable(readFloats(stream, tableEntry));
		}
	}

	public void setBounds(int channels, int componentSize) {
		if (channels == 1482250784) {
			// curves is moved to outputTables before it is set to null, and matrix3 is installed
			// as the matrix; the block is skipped once output tables or a matrix exist.
			if ((this.outputTables == null) && (peekMatrix() == null)) {
				this.outputTables = this.curves;
				this.curves = null;
				setMatrix(this.matrix3);
			}
		} else {
			// diagonal matrix with 1/65536 on the diagonal
			this.matrix3[8] = this.matrix3[4] = this.matrix3[0] = 1.5258789e-05f;
			this.matrix3[7] = this.matrix3[6] = this.matrix3[5] = 0.0f;
			this.matrix3[3] = this.matrix3[2] = this.matrix3[1] = 0.0f;
		}

		super.setBounds(channels, componentSize);
	}

	protected int getEntryCount(ProfileStream stream) {
		return 256;
	}

	protected float[] readFloats(ProfileStream stream, int count) {
		return stream.readUInt8Array(TypeHelper.checkedValue(count, 8));
	}

	protected byte getType() {
		return 1;
	}
}
