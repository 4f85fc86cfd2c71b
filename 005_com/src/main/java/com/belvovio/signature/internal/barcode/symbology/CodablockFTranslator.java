/*
 * Turns single-row Codablock F reads into multi-row results through four passes chained by
 * translate. clusterByCode merges identical, similarly scaled and nearby reads into CodeRow
 * objects. groupRows starts from rows whose parsed column count is at least 2 and chains numbered
 * rows below them into CodeGroup objects. validateGroup decodes each group and checks its two
 * check characters, and buildResults flattens each kept group into one Candidate2. validateGroup
 * writes value, checkText and status into each group, and buildResults reads them back.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.core.barcode.reader.impl.conversion.IntBits;
import com.belvovio.signature.internal.core.barcode.reader.impl.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.core.barcode.reader.impl.imaging.PlanarGeometry;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class CodablockFTranslator extends TextNormalizer {

	/**
	 * A read qualifies only with at least 8 ids, id 103 first and a second id of 98, 99 or 100.
	 * CodeRow's constructor throws unless this holds.
	 */
	public static boolean isValidStart(Candidate2 cod) {
		if (7 >= cod.ids.length)
			return false;
		if (103 != cod.ids[0])
			return false;
		if (98 > cod.ids[1] || cod.ids[1] > 100)
			return false;
		return true;
	}

	public static com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<Candidate2> translate(
			com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<Candidate2> results, DecodeOptions options) {
		// Each pass consumes the previous pass's output, so the order of the calls cannot change.
		return buildResults(filterResults(groupRows(clusterByCode(results)), options));
	}

	protected static com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<Candidate2> buildResults(
			com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeGroup> groups) {
		com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<Candidate2> list = new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList();
		for (int i = 0; i < groups.size(); i++) {
			CodeGroup cg = groups.getItem(i);
			// count carries the validation status, text the decoded value and label the two check
			// characters.
			Candidate2 res = new Candidate2();
			res.style = CodeConstants.CODABLOCK_F_RESULT;
			com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<Integer> ids = new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList();
			// The merged ids are every row's ids appended in chain order, seed row first.
			for (int j = 0; j < cg.rows.size(); j++) {
				ids.addRange(SystemArray.add(SystemArray.wrap(cg.rows.getItem(j).code)));
			}
			res.ids = ((Integer[]) ids.toArray(new Integer[ids.size()]));
			res.count = cg.status;
			res.text = cg.value;
			res.label = cg.checkText;
			float width = 0.0F;
			float scale = 0.0F;
			// The sums and the minimum run over every block of every row; minWidth starts at the
			// int maximum as a float, so the first block's value replaces it.
			float minWidth = 2147483647.0F;
			int rc = 0;
			com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<com.belvovio.signature.internal.core.barcode.reader.impl.drawing.Point2> tls =
					new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList();
			com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<com.belvovio.signature.internal.core.barcode.reader.impl.drawing.Point2> trs =
					new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList();
			for (int j = 0; j < cg.rows.size(); j++) {
				CodeRow cr = cg.rows.getItem(j);
				for (int k = 0; k < cr.blocks.size(); k++) {
					Candidate2 sym = cr.blocks.getItem(k);
					rc++;
					width += sym.avgWidth;
					scale += sym.scale;
					minWidth = MathHelper.minFloat(minWidth, sym.minWidth);
					// Left-edge corners go to tls and right-edge corners go to trs, so the result
					// bounds span all rows of the group.
					tls.addItem(sym.bounds.topLeft.cloneValue());
					tls.addItem(sym.bounds.bottomLeft.cloneValue());
					trs.addItem(sym.bounds.topRight.cloneValue());
					trs.addItem(sym.bounds.bottomRight.cloneValue());
				}
			}
			// A result is emitted only if at least one block was seen, which also keeps the
			// divisions by rc from dividing by zero.
			if (0 != rc) {
				float w = width / rc;
				float s = scale / rc;
				com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad bounds = PathGeometry.orientQuadPair(
						PathGeometry.diameterEndpoints(tls), PathGeometry.diameterEndpoints(trs));
				double length = Geometry.computeLength(bounds);

				res.bounds = bounds;
				res.length = length;
				res.avgWidth = w;
				res.minWidth = minWidth;
				res.scale = s;
				list.addItem(res);
			}
		}
		return list;
	}

	protected static com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeGroup> filterResults(
			com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeGroup> groups, DecodeOptions options) {
		com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeGroup> list = new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList();
		for (int i = 0; i < groups.size(); i++) {
			CodeGroup cg = groups.getItem(i);
			// validateGroup writes value, checkText and status on every group it checks, including
			// the groups dropped here.
			if (validateGroup(cg, options))
				list.addItem(cg);
		}
		return list;
	}

	protected static boolean validateGroup(CodeGroup group, DecodeOptions options) {
		com.belvovio.signature.internal.core.barcode.reader.impl.text.TextBuilder tb1 = new com.belvovio.signature.internal.core.barcode.reader.impl.text.TextBuilder();
		com.belvovio.signature.internal.core.barcode.reader.impl.text.TextBuilder tb2 = new com.belvovio.signature.internal.core.barcode.reader.impl.text.TextBuilder();
		// Every row except the last contributes its data ids. The last row is decoded separately
		// because extractData then also drops the two positions that hold its check characters.
		for (int i = 0; i < group.rows.size() - 1; i++) {
			CodeRow cr = group.rows.getItem(i);
			tb1.appendString(extractData(cr.code, false));
		}
		CodeRow row = group.rows.getItem(group.rows.size() - 1);
		tb1.appendString(extractData(row.code, true));
		// The check characters are the last row's ids at length-4 and length-3, taken as raw char
		// codes; for a 10-id row these are ids 6 and 7.
		tb2.appendChar((char) row.code[row.code.length - 4].intValue());
		tb2.appendChar((char) row.code[row.code.length - 3].intValue());
		int mode = detectVariant(row.code);
		String value = tb1.toString();
		String check = tb2.toString();

		com.belvovio.signature.internal.util.tuple.Pair verify =
				com.belvovio.signature.internal.core.barcode.reader.impl.ArrayHelper.ApplicationIdentifierTable.tryParse(value);
		String plainValue = formatDiacritics(true, value);
		if (((Boolean) verify.getSecond()).booleanValue()) {
			group.value = ((String) verify.getFirst());
		} else {
			group.value = plainValue;
		}
		group.checkText = check;

		// On a successful parse, the checked string is the raw text minus its first character;
		// otherwise it is the formatted text. The check pair is appended so that decodeChecked can
		// split it off again.
		String verifyStr = ((Boolean) verify.getSecond()).booleanValue() ?
				StringUtils.substringFrom(value, 1) : formatDiacritics(true, value);

		if (!StringUtils.isNullOrEmpty(decodeChecked(StringUtils.concat(new String[] {verifyStr, check}),
				mode))) {
			// Status 3 marks a passed check. A failed group is kept only at decode depth 2, with
			// status 0.
			group.status = 3;
			return true;
		}
		group.status = 0;
		return options.depth == 2;
	}

	// Scans backwards from before the check characters for the last code-set marker.
	protected static int detectVariant(Integer[] code) {
		// Index 0 is never examined. When no marker is found between length-5 and index 1, mode 1
		// is returned, the same result id 101 gives.
		for (int off = code.length - 5; 0 < off; off--) {
			switch (code[off].intValue()) {
				case 99:
					return 3;
				case 100:
					return 2;
				case 101:
					return 1;
			}
		}
		return 1;
	}

	protected static String extractData(Integer[] code, boolean last) {
		// Data starts after the first three ids. A non-last row ends three ids before its end and
		// the last row five before. For example, a 10-id last row keeps ids 3 to 5.
		int begin = 3;
		int end = code.length - 3;
		if (last)
			end -= 2;
		// Guards against rows too short to hold any data id.
		if (end < begin)
			return "";
		// sub has one extra front slot for a leading id chosen from code[1]; slots from 1 onward
		// copy code[begin] through code[end] inclusive.
		Integer[] sub = new Integer[end - begin + 1 + 1];
		for (int i = 1; i < sub.length; i++) {
			sub[i] = code[begin + i - 1];
		}
		// A second id outside 98 to 100 yields empty text, though isValidStart already limits it
		// to that range.
		switch (code[1].intValue()) {
			case 98:
				sub[0] = 103;
				break;
			case 99:
				sub[0] = 105;
				break;
			case 100:
				sub[0] = 104;
				break;
			default:
				return "";
		}
		String prefix = IntegerArrayUtil.toCharStringPrefix(sub, sub.length);
		return decodeName(prefix);
	}

	protected static String decodeChecked(String value, int mode) {
		// Input shorter than 3 characters cannot hold data plus two check characters, so it yields
		// null, which validateGroup treats as a mismatch.
		if (value.length() < 3)
			return null;
		// The last two characters are the expected check pair. The rest goes to computeCheckChars,
		// and the computed pair is returned only on an exact match.
		String checkOut = StringUtils.concatObjects(new Object[] {
				"", IntBits.asString(Character.valueOf(value.charAt(value.length() - 2))), IntBits.asString(Character.valueOf(value.charAt(value.length() - 1)))
		});

		String data = StringUtils.substring(value, 0, value.length() - 2);
		String check = computeCheckChars(data, mode);
		if (check != null && StringUtils.areEqual(check, checkOut))
			return check;
		return null;
	}

	// Computes the two modulo-86 check characters; modes 1 and 2 remap them through a lookup table.
	protected static String computeCheckChars(String data, int mode) {
		// Worked example for data "AB" (codes 65 and 66). At i=0 the weight is 0, checka is 65 and
		// checkb is 0. At i=1 the weight is 66, checka is (65 + 132 % 86) % 86 = 25 and checkb is
		// 66.
		int modulo = 86;
		int checka = 0;
		int checkb = 0;
		for (int i = 0; i < data.length(); i++) {
			// U+00CF is rewritten to U+001D before weighting; the replace covers the whole string,
			// so the first pass already handles every position.
			data = StringUtils.replace(data, '\u00cf', '\u001d');
			// Java evaluates i * c % 86 as (i * c) % 86.
			int weight = i * data.charAt(i) % modulo;
			checka = (checka + (weight + data.charAt(i)) % modulo) % modulo;
			checkb = (checkb + weight) % modulo;
		}
		if (mode == 1 || mode == 2) {
			// The table has 32 + 16 + 38 = 86 entries, one per remainder. Indexes 0-31 map to
			// 64-95, 32-47 map to 0-15 and 48-85 map to 26-63. Continuing the example, 25 becomes
			// 89 and 66 becomes 44.
			com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<Integer> inverted =
					new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList();
			for (int j = 64; j <= 95; j++) {
				inverted.addItem(Integer.valueOf(j));
			}
			for (int j = 0; j <= 15; j++) {
				inverted.addItem(Integer.valueOf(j));
			}
			for (int j = 26; j <= 63; j++) {
				inverted.addItem(Integer.valueOf(j));
			}
			checka = ((Integer) inverted.getItem(checka)).intValue();
			checkb = ((Integer) inverted.getItem(checkb)).intValue();
		}
		return StringUtils.concatObjects(new Object[] {
				"", IntBits.asString(Character.valueOf((char) checka)), IntBits.asString(Character.valueOf((char) checkb))
		});
	}

	protected static com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeGroup> groupRows(
			com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeRow> codes) {
		// Rows with a column value of at least 2 become seeds. Every row with a positive row
		// number is separately indexed under that number, so one row can be both a seed and a
		// candidate.
		com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeRow> seeds = new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList();

		com.belvovio.signature.internal.core.barcode.reader.impl.collections.CharCodeMap<Integer, com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeRow>> current =
				new com.belvovio.signature.internal.core.barcode.reader.impl.collections.CharCodeMap();
		for (int i = 0; i < codes.size(); i++) {
			CodeRow cr = codes.getItem(i);
			if (2 <= cr.columns)
				seeds.addItem(cr);
			// Rows whose number parsed as -1 are never indexed and can take part only as seeds.
			if (0 < cr.rows) {
				com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList[] tempRows = new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList[1];
				boolean found = current.tryGetValue(Integer.valueOf(cr.rows), tempRows);
				com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeRow> rows = tempRows[0];
				if (found) {
					rows.addItem(cr);
				} else {
					com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeRow> rs =
							new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList();
					current.addEntry(Integer.valueOf(cr.rows), rs);
					rs.addItem(cr);
				}
			}
		}
		com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeGroup> list = new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList();
		for (int i = 0; i < seeds.size(); i++) {
			CodeRow seed = (CodeRow) seeds.getItem(i);
			// The seed's column value sets how many rows the group needs; a value of 3 asks for
			// rows numbered 1 and 2.
			int rows = seed.columns;
			CodeGroup next = new CodeGroup(seed);
			CodeRow last = seed;
			boolean valid = true;
			// Each step searches only relative to the previously chosen row, so the group grows as
			// a chain. A missing row number or no close row discards the whole seed.
			for (int line = 1; line < rows; line++) {
				com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList[] tempCands = new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList[1];
				boolean notFound = !current.tryGetValue(Integer.valueOf(line), tempCands);
				com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeRow> cands = tempCands[0];
				if (notFound) {
					valid = false;
					break;
				}
				// 30 is the distance factor that findCandidates multiplies by the smaller row
				// width.
				com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeRow> rs = findCandidates(last, cands, 30.0F);
				if (rs.size() <= 0) {
					valid = false;
					break;
				}
				// Chosen rows stay in the index, so two seeds may end up sharing a row.
				CodeRow expected = findNearest(last, rs);
				next.addRow(expected);
				last = expected;
			}
			if (valid) {
				list.addItem(next);
			}
		}
		return list;
	}

	protected static CodeRow findNearest(CodeRow reference,
			com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeRow> cands) {
		// Callers pass a non-empty list. On ties the earliest candidate is kept, because only a
		// strictly smaller distance replaces the current choice.
		CodeRow result = (CodeRow) cands.getItem(0);
		double sqcd = PlanarGeometry.distance(reference.center.cloneValue(), result.center.cloneValue());
		for (int i = 0; i < cands.size(); i++) {
			CodeRow cr = (CodeRow) cands.getItem(i);
			double d = PlanarGeometry.distance(reference.center.cloneValue(), cr.center.cloneValue());
			if (d < sqcd) {
				result = cr;
				sqcd = d;
			}
		}
		return result;
	}

	protected static com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeRow> findCandidates(
			CodeRow reference, com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeRow> codes, float factor) {
		com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeRow> list = new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList();
		for (int i = 0; i < codes.size(); i++) {
			CodeRow cr = (CodeRow) codes.getItem(i);

			// A row is considered only if its center lies on the counterclockwise side of the line
			// through the reference's first block, from its top-left to its top-right corner.
			boolean side = PlanarGeometry.isCounterClockwise(
					reference.blocks.getItem(0).bounds.topLeft.cloneValue(), reference.blocks.getItem(0).bounds.topRight.cloneValue(),
					cr.center.cloneValue());
			if (side) {
				// The limit is the factor times the smaller avgWidth; with factor 30 and widths 2
				// and 3 it is 60.
				float limit = MathHelper.minFloat(reference.avgWidth * factor, cr.avgWidth * factor);

				// A center within the limit is accepted at once; farther rows are tested again
				// below by edge distances.
				if (limit < (float) PlanarGeometry.distance(reference.center.cloneValue(), cr.center.cloneValue())) {
					com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<com.belvovio.signature.internal.core.barcode.reader.impl.drawing.Point2> ctops =
							new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList();
					ctops.addItem(cr.shape.topLeft.cloneValue());
					ctops.addItem(cr.shape.topRight.cloneValue());

					com.belvovio.signature.internal.core.barcode.reader.impl.drawing.Point2 ctop = PathGeometry.averageCentroid(ctops).cloneValue();

					// d is the distance from the midpoint of the candidate's top edge to the
					// reference's bottom edge.
					double d = PlanarGeometry.minDistanceToSegments(ctop.cloneValue(), reference.shape.bottomLeft.cloneValue(),
							reference.shape.bottomRight.cloneValue());
					// The row is skipped only when both corner-to-corner gaps and d all exceed the
					// limit.
					if (limit < MathHelper.minDouble(
							MathHelper.minDouble(PlanarGeometry.distance(reference.shape.bottomLeft.cloneValue(), cr.shape.topLeft.cloneValue()),
									PlanarGeometry.distance(reference.shape.bottomRight.cloneValue(), cr.shape.topRight.cloneValue())),
							d))
						continue;
				}
				list.addItem(cr);
			}
		}
		return list;
	}

	protected static com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeRow> clusterByCode(
			com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<Candidate2> codes) {
		com.belvovio.signature.internal.core.barcode.reader.impl.collections.CharCodeMap<Integer, com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeRow>> cods =
				new com.belvovio.signature.internal.core.barcode.reader.impl.collections.CharCodeMap();
		for (int i = 0; i < codes.size(); i++) {
			Candidate2 code = codes.getItem(i);
			// Reads failing isValidStart are dropped here, so CodeRow's constructor does not throw
			// on this path.
			if (isValidStart(code)) {
				// Reads are bucketed by rounded size, and merging is tried only within a bucket.
				int sizeKey = Geometry.computeRoundedSize(code);
				com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList[] tempList = new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList[1];
				boolean found = cods.tryGetValue(Integer.valueOf(sizeKey), tempList);
				com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeRow> list = tempList[0];
				if (found) {
					boolean added = false;
					// The first row in the bucket that matches absorbs the read; if none matches,
					// the read starts a new row.
					for (int j = 0; j < list.size(); j++) {
						if (((CodeRow) list.getItem(j)).matches(code)) {
							((CodeRow) list.getItem(j)).addIfMatches(code);
							added = true;
							break;
						}
					}
					if (!added)
						list.addItem(new CodeRow(code));
				} else {
					com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeRow> rs =
							new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList();
					rs.addItem(new CodeRow(code));
					cods.addEntry(Integer.valueOf(sizeKey), rs);
				}
			}
		}
		com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeRow> split =
				new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList();
		// All buckets are flattened into one list, in the map's value order.
		for (com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeRow> list : (com.belvovio.signature.internal.core.barcode.reader.impl.collections.CharCodeMap.ValueCollection<Integer, com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeRow>>) cods
				.getValues()) {
			split.addRange(list);
		}
		return split;
	}

	@Override
	public ResolverBase createResolver() {
		return new RecordValidator();
	}

	/**
	 * One row built from one or more identical reads. blocks holds the reads and code holds the
	 * ids of the first read. center and shape are recomputed from all blocks, and columns and rows
	 * are parsed from the ids, with -1 meaning out of range.
	 */
	protected static class CodeRow {
		public com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<Candidate2> blocks;
		public Integer[] code;
		public com.belvovio.signature.internal.core.barcode.reader.impl.drawing.Point2 center;
		public com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad shape;
		public float avgWidth;
		public int columns;
		public int rows;

		public CodeRow(Candidate2 seed) {
			this.blocks = new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList();

			this.center = com.belvovio.signature.internal.core.barcode.reader.impl.drawing.Point2.EMPTY.cloneValue();
			this.shape = null;
			this.avgWidth = -1.0F;
			this.columns = -1;
			this.rows = -1;
			// Ids are parsed before geometry is computed, and both steps need blocks and code
			// filled first.
			if (!isValidStart(seed))
				throw new InvalidOperationException(

						"Incorrect Code1DResult in CodablockFTranslator");
			this.blocks.addItem(seed);
			this.code = seed.ids;
			parseCodeParams();
			computeGeometry();
		}

		protected void parseCodeParams() {
			// Example for the 99 branch: an id of 10 at index 2 gives columns 12 and rows -32,
			// reset to -1. An id of 50 gives columns 52, reset to -1, and rows 8. The valid ranges
			// never overlap here, so such a row is either a seed or a numbered row.
			if (99 == this.code[1].intValue()) {

				this.columns = this.code[2].intValue() + 2;
				if (44 < this.columns || this.columns < 2)
					this.columns = -1;

				this.rows = this.code[2].intValue() - 42;
				if (43 < this.rows || this.rows < 1)
					this.rows = -1;
			} else {

				// Example: an id of 70 at index 2 gives columns 8 and rows 50, reset to -1. An id
				// of 25 gives columns -37 + 95 = 58, reset to -1, and rows 5.
				this.columns = this.code[2].intValue() - 62;
				if (this.columns <= 0)
					this.columns += 95;
				if (44 < this.columns || this.columns < 2)
					this.columns = -1;

				this.rows = this.code[2].intValue();
				if (this.rows < 20)
					this.rows -= 10;
				else {
					this.rows -= 20;
				}
				if (43 < this.rows || this.rows < 1)
					this.rows = -1;
			}
		}

		/**
		 * avgWidth is the mean of the blocks' scale values. center is the centroid of every
		 * block's left-edge corners, and shape is built from all left and right corners.
		 */
		protected void computeGeometry() {
			float wideness = 0.0F;
			com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<com.belvovio.signature.internal.core.barcode.reader.impl.drawing.Point2> centers =
					new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList();
			com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<com.belvovio.signature.internal.core.barcode.reader.impl.drawing.Point2> tls =
					new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList();
			com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<com.belvovio.signature.internal.core.barcode.reader.impl.drawing.Point2> trs =
					new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList();
			for (int i = 0; i < this.blocks.size(); i++) {
				Candidate2 block = this.blocks.getItem(i);
				wideness += block.scale;
				centers.addItem(block.bounds.topLeft.cloneValue());
				centers.addItem(block.bounds.bottomLeft.cloneValue());
				tls.addItem(block.bounds.topLeft.cloneValue());
				tls.addItem(block.bounds.bottomLeft.cloneValue());
				trs.addItem(block.bounds.topRight.cloneValue());
				trs.addItem(block.bounds.bottomRight.cloneValue());
			}
			// blocks is never empty here, because the constructor adds the seed before this runs.
			this.avgWidth = wideness / this.blocks.size();
			PathGeometry.averageCentroid(centers).copyTo(this.center);
			this.shape = PathGeometry.orientQuadPair(
					PathGeometry.diameterEndpoints(tls), PathGeometry.diameterEndpoints(trs));
		}

		public boolean matches(Candidate2 test) {
			if (this.code.length != test.ids.length)
				return false;
			for (int i = 0; i < this.code.length; i++) {
				if (this.code[i] != test.ids[i])
					return false;
			}
			// When the smaller scale is below 3, the two scales may differ by at most 1, so 2 and
			// 2.8 pass. Otherwise they may differ by at most 30% of the larger: 10 and 13 pass at
			// 0.23, while 10 and 15 fail at 0.33.
			float lower = MathHelper.minFloat(test.scale, this.avgWidth);
			float upper = Math.max(test.scale, this.avgWidth);
			float distributeage = (upper - lower) / upper;
			if (lower < 3.0F) {
				if (1.0F < upper - lower)
					return false;
			} else if (0.3F < distributeage) {
				return false;
			}
			// The read's left-edge midpoint must lie within 12 times the smaller scale of the row
			// center, for example within 24 for a smaller scale of 2.
			float limit = 12.0F * lower;

			com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<com.belvovio.signature.internal.core.barcode.reader.impl.drawing.Point2> defs =
					new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList();
			defs.addItem(test.bounds.topLeft.cloneValue());
			defs.addItem(test.bounds.bottomLeft.cloneValue());
			com.belvovio.signature.internal.core.barcode.reader.impl.drawing.Point2 mean = PathGeometry.averageCentroid(defs).cloneValue();
			if (limit < (float) PlanarGeometry.distance(mean.cloneValue(), this.center.cloneValue()))
				return false;
			return true;
		}

		/**
		 * On a match the read is added and the geometry recomputed, so later reads are compared
		 * against the updated center and avgWidth.
		 */
		public boolean addIfMatches(Candidate2 test) {
			if (!matches(test))
				return false;
			this.blocks.addItem(test);
			computeGeometry();
			return true;
		}
	}

	/**
	 * Rows in chain order with the seed first. value, checkText and status stay empty or 0 until
	 * validateGroup fills them.
	 */
	protected static class CodeGroup {
		public com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<CodeRow> rows;
		public int columns;
		public String value;
		public String checkText;
		public int status;

		public CodeGroup(CodeRow seed) {
			this.rows = new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList();
			this.columns = -1;

			this.value = "";
			this.checkText = "";
			this.status = 0;
			this.rows.addItem(seed);
			this.columns = seed.columns;
		}

		public void addRow(CodeRow next) {
			this.rows.addItem(next);
		}
	}
}
