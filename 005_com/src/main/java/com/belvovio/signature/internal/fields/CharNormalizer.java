/*
 * Normalizes a run of characters. Each source character is decomposed, sent to the sink, and
 * inserted into the writer in canonical combining-class order, tagged with its source index. If
 * any combining mark appeared, starter and mark pairs are then recomposed in place.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.UnicodeData;

final class CharNormalizer extends FieldEmitter {
	private CharSink sink;
	private StringBuilder buffer = new StringBuilder();
	private boolean canonicalOnly;
	private boolean hasCombiningMarks;

	CharNormalizer(FieldContext parameters) {
		super(parameters);
		this.sink = parameters.getSink();
		this.canonicalOnly = true;
	}

	@Override
	final void emit() {
		// Decompose each source character and insert the parts in canonical order
		for (int i = 0; i < this.sourceRun.getLength(); ++i) {
			this.buffer.setLength(0);
			decompose(this.canonicalOnly, this.sourceRun.get(i), this.buffer);

			for (int j = 0; j < this.buffer.length(); ++j) {
				char c = this.buffer.charAt(j);
				this.sink.writeChar(c);
				int d = UnicodeData.getCombiningClass(c);
				if (d != 0) {
					this.hasCombiningMarks = true;
				}

				int p = this.writer.getLength();
				if (d != 0) {
					// Marks are inserted by combining class. If the writer ends with a, then a
					// class-230 mark, and a class-220 mark arrives, p steps back over the 230 mark
					// so the 220 mark lands before it. Marks of equal class keep their arrival
					// order.
					while (p > 0 && UnicodeData.getCombiningClass(this.writer.get(p - 1)) > d) {
						--p;
					}
				}

				this.writer.insert(p, c, i);
			}
		}

		// Recompose combining sequences where a composite exists
		if (this.hasCombiningMarks && this.writer.getLength() != 0) {
			int p = 0;
			int p2 = 1;
			char cs = this.writer.get(0);
			int ds = UnicodeData.getCombiningClass(cs);
			if (ds != 0) {
				// A leading mark gets 256, above every combining class, so the blocking test holds
				// and nothing composes until a starter resets ds.
				ds = 256;
			}

			for (int j = 1; j < this.writer.getLength(); ++j) {
				char ct = this.writer.get(j);
				int dt = UnicodeData.getCombiningClass(ct);
				char composed = UnicodeData.compose(cs, ct);
				int d = UnicodeData.getDecompositionType(composed);
				if (d != 0 || composed == 65535 || ds >= dt && ds != 0) {
					if (dt == 0) {
						p = p2;
						cs = ct;
					}

					ds = dt;
					this.writer.set(p2++, ct);
				} else {
					// ct is consumed here because p2 does not advance. appendChar gets the
					// composite together with the starter position p, and cs becomes the composite
					// so later marks can join it.
					this.appendChar(composed, p);
					cs = composed;
				}

				ShapeUtils.checkCancellation();
			}

			this.writer.finish();
		}

	}

	private static void decompose(boolean firstPass, char ch, StringBuilder chars) {
		String substitution = UnicodeData.getDecomposition(ch);
		if (substitution != null && (!firstPass || UnicodeData.getDecompositionType(ch) == 0)) {
			for (int i = 0; i < substitution.length(); ++i) {
				decompose(firstPass, substitution.charAt(i), chars);
			}
		} else {
			chars.append(ch);
		}
	}
}
