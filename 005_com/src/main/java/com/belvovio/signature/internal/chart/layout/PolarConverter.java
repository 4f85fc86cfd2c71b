/*
 * Converts a pair of stored long records into a polar radius and angle, and writes a polar vector
 * back into a shape property table as two records. This lets callers edit an offset as a length
 * and a direction. toPolar and writeToShape are inverses, up to rounding to whole units of
 * 1/12700.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.PathRecordCollection;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.DoubleUtils;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.MathUtils;

class PolarConverter {

	static PolarVector toPolar(FlaggedLongRecord x, FlaggedLongRecord y) {

		PolarVector vector = new PolarVector();
		// A missing record stands for the stored default 25400, i.e. 2.0 after scaling by 12700.
		long vx = x != null ? x.getValue() : 25400L;
		long vy = y != null ? y.getValue() : 25400L;

		// Only the low 32 bits are used, read as a signed int. For example, 0xFFFFCE64 gives
		// -12700, so dx = -1.0.
		double dx = x != null ? (double) (int) (vx & 0xffffffffL) / 12700.0 : 2;
		double dy = y != null ? (double) (int) (vy & 0xffffffffL) / 12700.0 : 2;

		vector.radius = MathUtils.sqrt(dx * dx + dy * dy);
		vector.angle = (float) (MathUtils.acos(dx / vector.radius) * 180.0 / 3.141592653589793);

		// acos only yields 0 to 180 degrees, so a negative dy mirrors the angle into the lower
		// half. For example, dx 0 and dy -2 give 90, which becomes 270.
		if (dy < 0)
			vector.angle = 360.0f - vector.angle;

		// When both components are zero the radius is 0, dx / radius is NaN, and the angle falls
		// back to 0.
		if (DoubleUtils.isNaN(vector.angle))
			vector.angle = 0;

		return vector;
	}

	static void writeToShape(PolarVector vector, OfficeArtPropertyTable table) {

		PathRecordCollection records = table.getEntries();

		double cx = vector.radius * MathUtils.cos((vector.angle * 3.141592653589793) / 180.0);
		double cy = vector.radius * MathUtils.sin((vector.angle * 3.141592653589793) / 180.0);

		// Rounds half away from zero by adding 0.5 toward the sign and then truncating: 2.5
		// becomes 3.0, giving 3, and -2.5 becomes -3.0, giving -3.
		long xx = (long) (cx * 12700.0 + 0.5 * MathUtils.sign(cx));
		long yy = (long) (cy * 12700.0 + 0.5 * MathUtils.sign(cy));

		// Values equal to the default 25400 are not written.
		if ((xx & 0xffffffffL) != 25400)
			records.addOrReplace(new FlaggedLongRecord(517, xx));

		if ((yy & 0xffffffffL) != 25400)
			records.addOrReplace(new FlaggedLongRecord(518, yy));
	}
}
