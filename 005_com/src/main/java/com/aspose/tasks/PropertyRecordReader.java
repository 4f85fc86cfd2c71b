/*
 * Reads a task's properties from binary records into an aL task through hooks that the sq base
 * class invokes. Fixed-offset fields come from the main record, flag bits from the auxiliary
 * record, and series and link data from integer-keyed byte maps. Every block hook runs only when
 * the main record is at least 206 bytes and the task's fWA flag is false. readMainProperties calls
 * e() at its end, and e() depends on fVw being set earlier in that method.
 */
package com.aspose.tasks;

class PropertyRecordReader extends sq {
	/**
	 * Keys 138..147 (0x8A..0x93) map to codes that rise by 2 each step; d(aL, map) uses them to
	 * tag links.
	 */
	private static com.aspose.tasks.private_.a.a.e<Integer, Integer> idMap = createSmallIdMap();

	public PropertyRecordReader(ao project) {
		super(project);
		// Without an explicit TagOffsetTable, each reader gets its own new one; the
		// package-private constructor below lets callers share or inject one.
		a(new TagOffsetTable());
	}

	PropertyRecordReader(ao project, TagOffsetTable tagOffsetTable) {
		super(project);
		a(tagOffsetTable);
	}

	private static com.aspose.tasks.private_.a.a.e<Integer, Integer> createSmallIdMap() {
		com.aspose.tasks.private_.a.a.e<Integer, Integer> idMap = new com.aspose.tasks.private_.a.a.b<>();
		idMap.b(Integer.valueOf(138), Integer.valueOf(188744096));
		idMap.b(Integer.valueOf(139), Integer.valueOf(188744098));
		idMap.b(Integer.valueOf(140), Integer.valueOf(188744100));
		idMap.b(Integer.valueOf(141), Integer.valueOf(188744102));
		idMap.b(Integer.valueOf(142), Integer.valueOf(188744104));
		idMap.b(Integer.valueOf(143), Integer.valueOf(188744106));
		idMap.b(Integer.valueOf(144), Integer.valueOf(188744108));
		idMap.b(Integer.valueOf(145), Integer.valueOf(188744110));
		idMap.b(Integer.valueOf(146), Integer.valueOf(188744112));
		idMap.b(Integer.valueOf(147), Integer.valueOf(188744114));
		return idMap;
	}

	@Override
	void d(aL task, com.aspose.tasks.private_.a.a.e<Integer, byte[]> smallIdData) {
		// The bounds 0x8A..0x93 cover exactly the idMap keys, so the idMap lookup below always
		// finds a code. Entries shorter than 22 bytes are skipped.
		for (int i = 0x8A; i < 0x94; i++) {
			if (smallIdData.e(i) && smallIdData.d(i).length >= 22) {
				W link = new W();
				link.qa(com.aspose.tasks.private_.d.o.b(idMap.d(Integer.valueOf(i)).intValue()));
				link.pM(st.k(smallIdData.d(i), 0));
				task.cdC().a(link);
			}
		}

		// The size test counts every entry in cdC, not only the ones added above, so rM is used
		// only when the task still has no entries at all.
		if (task.cdC().size() == 0) {
			new rM(cgl()).d(task, smallIdData);
		}
	}

	@Override
	protected void a(aL task, byte[] record, com.aspose.tasks.private_.a.a.e<Integer, byte[]> map) {
		rw loader = new rw(cgl());
		// The result keyed by code 1048576985 in the map is added before the one parsed from the
		// record itself.
		task.cdd().a(loader.a(map, 1048576985));
		task.cdd().a(loader.bJ(record));
	}

	@Override
	protected void b(aL task, rX blocks) {
		if (blocks.c().length >= 206 && !task.a(xK.fWA).getValue()) {
			readMainProperties(task, blocks.c());
		}
	}

	@Override
	protected void c(aL task, rX blocks) {
		// The length guard checks the main record, although only the auxiliary record is passed
		// on.
		if (blocks.c().length >= 206 && !task.a(xK.fWA).getValue()) {
			readFlagProperties(task, blocks.d());
		}
	}

	@Override
	protected void e(aL task, byte[] record) {
		// These three integers must be stored before resolveDisplayedValue reads fYW and fWd.
		task.a(xK.fWi, Integer.valueOf(st.k(record, 24)));
		task.a(xK.fYW, Integer.valueOf(st.k(record, 28)));
		task.a(xK.fWd, Integer.valueOf(st.k(record, 32)));
		resolveDisplayedValue(task);
	}

	@Override
	protected void a(aL task, com.aspose.tasks.private_.a.a.e<Integer, byte[]> map) {
		// The base class fills its properties first; the values below are written after it.
		super.a(task, map);

		// The block under key cgg().d(6) is parsed into a field-id-to-offset table; cgg().c
		// translates each code into a field id.
		if (map.e(cgg().d(6))) {
			byte[] bytes = map.d(cgg().d(6));
			xT reader = new xT(bytes);
			int fieldId = cgg().c(188744802);

			if (reader.ceF().e(fieldId)) {
				int offset = (Integer) reader.ceF().d(fieldId);
				// The two-byte value must fit inside the block: with 10 bytes, offset 8 is read
				// (8+2=10), but offset 9 falls back to the default from tQ.fVQ.
				if (bytes.length >= offset + 2) {
					task.a(xK.fVY.cfu(),
							Integer.valueOf(com.aspose.tasks.private_.cR.c.d(Integer.valueOf(st.aJ(bytes, offset)), 8)));
				} else {
					task.a(xK.fVY, cgl().a(tQ.fVQ));
				}
			}

			// Unlike fVY, fYK gets no default when the value does not fit, so it keeps whatever it
			// held.
			int fieldId2 = cgg().c(188744799);
			if (reader.ceF().e(fieldId2)) {
				int offset = (Integer) reader.ceF().d(fieldId2);
				if (bytes.length >= offset + 2) {
					task.a(xK.fYK,
							Integer.valueOf(com.aspose.tasks.private_.cR.c.d(Integer.valueOf(st.aJ(bytes, offset)), 8)));
				}
			}
		}

		// fVZ is read from key 0x5e (94) only when the fWw flag is already true.
		if (task.a(xK.fWw).booleanValue() && map.e(0x5e)) {
			task.a(xK.fVZ, Integer.valueOf(st.k(map.d(Integer.valueOf(0x5e)), 0)));
		}
	}

	@Override
	protected void d(aL task, rX blocks) {
		if (blocks.c().length >= 206 && !task.a(xK.fWA).getValue()) {
			// Order matters: series first, then links from the same map, then the map-based
			// properties, then l().
			readSeries(task, blocks.ccH(), blocks.c(), blocks.d());
			d(task, blocks.ccH());
			a(task, blocks.ccH());
			l(task);
		}
	}

	/**
	 * Builds the series list: an optional series 0 from the main record, then up to ten numbered
	 * series from a map block. The task always receives a new aN, even when the list is empty.
	 */
	private void readSeries(aL task, com.aspose.tasks.private_.a.a.e<Integer, byte[]> map, byte[] record, byte[] auxRecord) {
		com.aspose.tasks.private_.a.a.l seriesList = new com.aspose.tasks.private_.a.a.l<>();
		aM totalSeries = new aM(task);

		// Series 0 exists only if the value at offset 89 is positive or the date at offset 119 is
		// later than 1983.
		if (st.aE(record, 89).j() > 0.0 || st.b(record, 119, cgl()).p() > 1983) {
			totalSeries.oS(0);
			totalSeries.h(cgl().a(st.aE(record, 74).ciW()).cbD());
			totalSeries.a(st.b(record, 108, cgl()).cjq());
			totalSeries.b(st.b(record, 104, cgl()).cjq());
			totalSeries.a(cgl()
					.b(st.n(com.aspose.tasks.private_.cR.c.f(Double.valueOf(st.f(record, 176)), 14) / 100L, 5).ciW())
					.cbD());

			seriesList.c(totalSeries);

			// Old entries for id 0 are removed first, so they do not survive when key 156 or 157
			// is absent.
			if (task.cdy().e(0)) {
				task.cdy().g(0);
			}

			if (task.cdx().e(0)) {
				task.cdx().g(0);
			}

			if (map.e(156)) {
				task.cdy().b(Integer.valueOf(0), map.d(Integer.valueOf(156)));
			}

			if (map.e(157)) {
				task.cdx().b(Integer.valueOf(0), map.d(Integer.valueOf(157)));
			}
		}

		// Key 178 is preferred; the cgg().d(6) block is only a fallback.
		byte[] data = map.e(Integer.valueOf(178)) ? map.d(Integer.valueOf(178)) : null;
		if (data == null) {
			data = map.e(Integer.valueOf(cgg().d(6))) ? map.d(Integer.valueOf(cgg().d(6))) : null;
		}

		if (data != null) {
			xS reader = new xS(data);
			int seriesBaseCode = 188744162;
			for (int i = 0; i < 10; i++) {
				// ids of series 6 to 10 start 7 further on
				int seriesCode = 11 * i + (i >= 5 ? 7 : 0);
				int seriesId = i + 1;

				// Entries for each id 1..10 are cleared even when that series turns out absent or
				// rejected.
				if (task.cdy().e(seriesId)) {
					task.cdy().g(seriesId);
				}

				if (task.cdx().e(seriesId)) {
					task.cdx().g(seriesId);
				}

				// Both the start (+0) and duration (+5) codes are required; the others are
				// optional.
				if (reader.ceF().e(seriesBaseCode + seriesCode)
						&& reader.ceF().e(seriesBaseCode + seriesCode + 5)) {
					com.aspose.tasks.private_.d.af seriesStart = st.b(
							(byte[]) reader.ceF().d(Integer.valueOf(seriesBaseCode + seriesCode)), 0, cgl()).cjq();
					com.aspose.tasks.private_.decimal.H seriesDuration = st
							.aE((byte[]) reader.ceF().d(seriesBaseCode + seriesCode + 5), 0).ciW();

					// This is the same acceptance rule as series 0: positive duration and a start
					// year after 1983.
					if (seriesDuration.j() > 0.0 && seriesStart.p() > 1983) {
						aM series = new aM(task);
						series.oS(seriesId);
						series.b(seriesStart.cjq());
						series.h(cgl().a(seriesDuration.ciW()).cbD());

						if (reader.ceF().e(seriesBaseCode + seriesCode + 1)) {
							series.a(st.b((byte[]) reader.ceF().d(Integer.valueOf(seriesBaseCode + seriesCode + 1)),
									0, cgl()).cjq());
						}

						if (reader.ceF().e(seriesBaseCode + seriesCode + 2)) {
							series.a(st.aD((byte[]) reader.ceF().d(Integer.valueOf(seriesBaseCode + seriesCode + 2)),
									0).ccY());
						}

						if (reader.ceF().e(seriesBaseCode + seriesCode + 3)) {
							series.a(cgl()
									.b(st.aM((byte[]) reader.ceF().d(Integer.valueOf(seriesBaseCode + seriesCode + 3)),
											0).ciW())
									.cbD());
						}

						seriesList.c(series);

						// The +9 and +10 data are stored only for accepted series.
						if (reader.ceF().e(seriesBaseCode + seriesCode + 9)) {
							task.cdy().b(Integer.valueOf(seriesId),
									reader.ceF().d(Integer.valueOf(seriesBaseCode + seriesCode + 9)));
						}

						if (reader.ceF().e(seriesBaseCode + seriesCode + 10)) {
							task.cdx().b(Integer.valueOf(seriesId),
									reader.ceF().d(Integer.valueOf(seriesBaseCode + seriesCode + 10)));
						}
					}
				}
			}
		}

		task.a(new aN(task, seriesList));
	}

	/**
	 * Decodes fixed byte offsets of the main record; its caller guarantees at least 206 bytes.
	 */
	private void readMainProperties(aL task, byte[] record) {
		task.a(xK.fVq,
				com.aspose.tasks.private_.d.ai.f(st.aC(record, 166),
						new com.aspose.tasks.private_.d.ai(yp.a(new byte[] { -55, -127, 59 }))).ccY());

		// The two-byte value at offset 46 feeds five properties: it combines with the values at
		// 48, 42 and 52, keys the fVT lookup, and supplies bit 0x20 for fWu.
		task.a(xK.fVr,
				cgl().a(st.n(st.k(record, 48),
						com.aspose.tasks.private_.cR.c.d(Integer.valueOf(st.aJ(record, 46)), 8)).ciW())
						.cbD());

		task.a(xK.fVs, st.b(record, 76, cgl()).cjq());
		task.a(xK.fVw, st.b(record, 72, cgl()).cjq());

		// Here the value at 134 is divided by 100.0 before cR.c.f is applied.
		task.a(xK.fVx,
				cgl().b(st.n(com.aspose.tasks.private_.cR.c.f(Double.valueOf(st.f(record, 134) / 100.0), 14), 5).ciW())
						.cbD());

		task.a(xK.fVE, cgl().ccn().oV(st.k(record, 118)));
		task.a(xK.fVJ, st.b(record, 80, cgl()).cjq());
		// Lookups through st.a pass -1 as the fallback value.
		task.a(xK.fVK,
				(Integer) st.a(cdg(),
						Integer.valueOf(com.aspose.tasks.private_.cR.c.d(Integer.valueOf(st.aJ(record, 56)), 8)),
						Integer.valueOf(-1)));
		task.a(xK.fVM, st.aD(record, 150).ccY());
		task.a(xK.fVO, st.b(record, 98, cgl()).cjq());
		task.a(xK.fVP, st.b(record, 122, cgl()).cjq());
		task.a(xK.fVS,
				cgl().a(st.n(st.k(record, 42),
						com.aspose.tasks.private_.cR.c.d(Integer.valueOf(st.aJ(record, 46)), 8)).ciW())
						.cbD());
		task.a(xK.fVT,
				(Integer) st.a(cdy(),
						Integer.valueOf(com.aspose.tasks.private_.cR.c.d(Integer.valueOf(st.aJ(record, 46)), 8)),
						Integer.valueOf(-1)));
		task.a(xK.fVW, st.b(record, 8, cgl()).cjq());
		task.a(xK.fVX, st.b(record, 106, cgl()).cjq());
		task.a(xK.fWu,
				new T((com.aspose.tasks.private_.cR.c.d(Integer.valueOf(st.aJ(record, 46)), 8) & 0x20) != 0));
		task.a(xK.fWc, st.b(record, 68, cgl()).cjq());
		task.a(xK.fWg, Double.valueOf(st.f(record, 158) / 100.0));
		task.a(xK.fWh,
				(Integer) st.a(ccG(),
						Integer.valueOf(com.aspose.tasks.private_.cR.c.d(Integer.valueOf(st.aJ(record, 96)), 8)),
						Integer.valueOf(-1)));
		task.a(xK.fWN, st.b(record, 110, cgl()).cjq());
		task.a(xK.fWO, st.b(record, 12, cgl()).cjq());
		task.a(xK.fYu,
				(Integer) st.a(cdy(),
						Integer.valueOf(com.aspose.tasks.private_.cR.c.d(Integer.valueOf(st.aJ(record, 62)), 8)),
						Integer.valueOf(-1)));
		// This must follow fYu, which it reads. The value at 58 is divided by 3 in integer
		// arithmetic, so 10 gives 3.
		task.a(xK.fYt, q.a(cgl(), st.k(record, 58) / 3, task.a(xK.fYu).intValue()).cbD());

		task.a(xK.fYD, Integer.valueOf(com.aspose.tasks.private_.cR.c.d(Integer.valueOf(st.aJ(record, 55)), 8)));

		task.a(xK.fYI, Integer.valueOf(com.aspose.tasks.private_.cR.c.d(Integer.valueOf(st.aJ(record, 90)), 8)));
		task.a(xK.fYJ, Integer.valueOf(com.aspose.tasks.private_.cR.c.d(Integer.valueOf(st.aJ(record, 92)), 8)));
		task.a(xK.fYN, Integer.valueOf(com.aspose.tasks.private_.cR.c.d(Integer.valueOf(st.aJ(record, 88)), 8)));

		task.a(xK.fYP, st.aD(record, 114).ccY());

		task.a(xK.fZi,
				cgl().b(st.n(com.aspose.tasks.private_.cR.c.f(Double.valueOf(st.f(record, 126) / 100.0), 14), 5).ciW())
						.cbD());

		task.a(xK.fYQ,
				cgl().a(st.n(st.k(record, 52),
						com.aspose.tasks.private_.cR.c.d(Integer.valueOf(st.aJ(record, 46)), 8)).ciW())
						.cbD());

		task.a(xK.fYT,
				cgl().b(st.n(com.aspose.tasks.private_.cR.c.f(Double.valueOf(st.f(record, 142) / 100.0), 14), 5).ciW())
						.cbD());

		task.a(xK.fYU, st.b(record, 20, cgl()).cjq());
		task.a(xK.fYV, st.b(record, 64, cgl()).cjq());
		task.a(xK.fZa, st.b(record, 16, cgl()).cjq());
		task.a(xK.fZe,
				(Integer) st.a(ccH(),
						Integer.valueOf(com.aspose.tasks.private_.cR.c.d(Integer.valueOf(st.aJ(record, 94)), 8)),
						Integer.valueOf(-1)));

		// This must run after fVw (offset 72) is set, because resolveDisplayedValue compares it.
		e(task, record);
		task.c(st.k(record, 36));
	}

	/**
	 * Each flag is one bit of bytes 8..13 of the auxiliary record.
	 */
	private void readFlagProperties(aL task, byte[] record) {
		task.a(xK.fWs, new T(cgg().a(188743699, record)));
		task.a(xK.fWy, Boolean.valueOf(cgg().a(188743751, record)));
		task.a(xK.fWz, new T(
				(com.aspose.tasks.private_.cR.c.d(Byte.valueOf(record[8 + 0]), 6) & 0x20) == 0x20));
		task.a(xK.fWk, new T(
				(com.aspose.tasks.private_.cR.c.d(Byte.valueOf(record[8 + 2]), 6) & 0x80) == 0x80));
		task.a(xK.fWp, new T(
				(com.aspose.tasks.private_.cR.c.d(Byte.valueOf(record[8 + 2]), 6) & 0x02) == 0x02));
		task.a(xK.fWt, new T(
				(com.aspose.tasks.private_.cR.c.d(Byte.valueOf(record[8 + 3]), 6) & 0x10) == 0x10));
		// This flag is inverted: it is true when bit 0x02 is clear, so a byte of 0x03 gives false.
		// It is the only one built with the two-argument T constructor.
		task.a(xK.fWv, new T(
				(com.aspose.tasks.private_.cR.c.d(Byte.valueOf(record[8 + 4]), 6) & 0x02) != 0x02, true));
		task.a(xK.fYr, new T(
				(com.aspose.tasks.private_.cR.c.d(Byte.valueOf(record[8 + 5]), 6) & 0x04) == 0x04));
		task.a(xK.fYs, new T(
				(com.aspose.tasks.private_.cR.c.d(Byte.valueOf(record[8 + 5]), 6) & 0x02) == 0x02));
		task.a(xK.fWF, new T(
				(com.aspose.tasks.private_.cR.c.d(Byte.valueOf(record[8 + 2]), 6) & 0x08) == 0x08));
		task.a(xK.fWJ, new T(cgg().a(188743926, record)));
	}

	/**
	 * fZd takes fWd when fVw equals af.fJl. Otherwise it takes the smaller of fYW and fWd: with
	 * fYW=5 and fWd=8 it takes 5, and a tie goes to fWd.
	 */
	private void resolveDisplayedValue(aL task) {
		if (com.aspose.tasks.private_.d.af.e(task.a(xK.fVw), com.aspose.tasks.private_.d.af.fJl)) {
			task.a(xK.fZd, task.a(xK.fWd));
		} else if (task.a(xK.fYW).intValue() < task.a(xK.fWd).intValue()) {
			task.a(xK.fZd, task.a(xK.fYW));
		} else {
			task.a(xK.fZd, task.a(xK.fWd));
		}
	}
}
