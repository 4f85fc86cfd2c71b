/*
 * Reads and writes document metadata held in two OLE property-set headers. summaryInformation
 * holds title, author, dates and similar values in its first section. documentSummary holds
 * manager, company and category in its first section, and named custom values, the hyperlink base
 * and hyperlink flags in its second section. Getters tolerate a missing header or section and
 * return "", zero or a default. Setters first call an ensure method, which throws
 * DocumentException when the header is null or has no sections. A named value is stored by writing
 * the same numeric id into the second section's property map and its name dictionary.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.embedded.office.presentation.collections.Generic.KeyValuePair;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.embedded.office.presentation.impl.lang.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.OleStreamHeader;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.PrefixedString;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.PropertySet;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.RecordList;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.Variant;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.DateTime;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.Int32Helper;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.embedded.office.presentation.ms.System.TimeSpan;

import java.util.Iterator;

class PresentationProperties {

	final OleStreamHeader documentSummary;
	final OleStreamHeader summaryInformation;

	/**
	 * Either header may be null. Getters then return defaults, while summary setters and the typed
	 * setters throw DocumentException.
	 */
	PresentationProperties(OleStreamHeader documentSumary, OleStreamHeader sumaryInformation) {
		this.documentSummary = documentSumary;
		this.summaryInformation = sumaryInformation;
	}

	/**
	 * Builds both headers in memory, each parsed from the bytes that buildBytes makes from a
	 * format id.
	 */
	PresentationProperties() {

		byte[] summaryFormat = OleStreamHeader.buildBytes(OleStreamHeader.summaryFormatId.getBytes());
		byte[] dictionaryFormat = OleStreamHeader.buildBytes(OleStreamHeader.dictionaryFormatId.getBytes());

		this.documentSummary = new OleStreamHeader(new MemoryStream(summaryFormat));
		this.summaryInformation = new OleStreamHeader(new MemoryStream(dictionaryFormat));
	}

	/**
	 * Reads id 2 of the first section through a one-element array. "" comes back only when the
	 * header or section is missing. If getString leaves the slot untouched, the result is null
	 * rather than "".
	 */
	public final String getTitle() {
		if (summaryInformation != null && summaryInformation.getFirstSection() != null) {
			String[] tempRef_result = new String[]{null};

			summaryInformation.getFirstSection().getString(2L, tempRef_result);
			return tempRef_result[0];
		}

		return "";
	}

	/**
	 * Overwrites any earlier value under id 2. Throws DocumentException before touching the
	 * section if the header is null or empty.
	 */
	public final void setTitle(String value) {
		ensureSummaryInformation();

		summaryInformation.getFirstSection().getProperties().set_Item(2L, new Variant(value));
	}

	public final String getSubject() {
		if (summaryInformation != null && summaryInformation.getFirstSection() != null) {
			String[] tempRef_result = new String[]{null};

			summaryInformation.getFirstSection().getString(3L, tempRef_result);
			return tempRef_result[0];
		}

		return "";
	}

	public final void setSubject(String value) {
		ensureSummaryInformation();

		summaryInformation.getFirstSection().getProperties().set_Item(3L,
				new Variant(value));
	}

	/**
	 * Same lookup pattern as getTitle, with id 4.
	 */
	public final String getAuthor() {
		if (summaryInformation != null && summaryInformation.getFirstSection() != null) {
			String[] tempRef_result = new String[]{null};

			summaryInformation.getFirstSection().getString(4L, tempRef_result);
			return tempRef_result[0];
		}

		return "";
	}

	public final void setAuthor(String value) {
		ensureSummaryInformation();

		summaryInformation.getFirstSection().getProperties().set_Item(4L, new Variant(value));
	}

	public final String getKeywords() {
		if (summaryInformation != null && summaryInformation.getFirstSection() != null) {
			String[] tempRef_result = new String[]{null};

			summaryInformation.getFirstSection().getString(5L, tempRef_result);
			return tempRef_result[0];
		}

		return "";
	}

	public final void setKeywords(String value) {
		ensureSummaryInformation();

		summaryInformation.getFirstSection().getProperties().set_Item(5L,
				new Variant(value));
	}

	public final String getComments() {
		if (summaryInformation != null && summaryInformation.getFirstSection() != null) {
			String[] tempRef_result = new String[]{null};

			summaryInformation.getFirstSection().getString(6L, tempRef_result);
			return tempRef_result[0];
		}

		return "";
	}

	public final void setComments(String value) {
		ensureSummaryInformation();

		summaryInformation.getFirstSection().getProperties().set_Item(6L, new Variant(
				value));
	}

	public final String getLastAuthor() {
		if (summaryInformation != null && summaryInformation.getFirstSection() != null) {
			String[] tempRef_result = new String[]{null};

			summaryInformation.getFirstSection().getString(8L, tempRef_result);
			return tempRef_result[0];
		}

		return "";
	}

	public final void setLastAuthor(String value) {
		ensureSummaryInformation();

		summaryInformation.getFirstSection().getProperties().set_Item(8L,
				new Variant(value));
	}

	/**
	 * A long of 0 under id 11 counts as never printed and yields DateTime.minValue. Otherwise
	 * getReference fills a DateTime, which is copied into result. A missing header or section
	 * instead yields DateTime.defaultValue().
	 */
	public final DateTime getLastPrinted() {
		if (summaryInformation != null && summaryInformation.getFirstSection() != null) {
			if (getReferenceAbsent(11L)) {
				return DateTime.minValue;
			}

			DateTime result = new DateTime();
			DateTime[] tempRef_result = new DateTime[]{result};

			summaryInformation.getFirstSection().getReference(11L, tempRef_result);
			tempRef_result[0].copyTo(result);
			return result;
		}

		return DateTime.defaultValue();
	}

	public final void setLastPrinted(DateTime value) {
		ensureSummaryInformation();

		summaryInformation.getFirstSection().getProperties().set_Item(11L,
				new Variant(value.toRaw()));
	}

	/**
	 * Id 10 holds a duration stored as a DateTime, and its tick count becomes the TimeSpan. The
	 * slot is copied before the success flag is checked. A failed read therefore still returns
	 * TimeSpan.zero.
	 */
	public final TimeSpan getEditTime() {
		if (summaryInformation != null && summaryInformation.getFirstSection() != null) {
			DateTime dt = new DateTime();
			DateTime[] tempRef_dt = new DateTime[]{dt};
			boolean tempVar = summaryInformation.getFirstSection().getReference(10L, tempRef_dt);
			tempRef_dt[0].copyTo(dt);
			if (tempVar) {
				return new TimeSpan(dt.getTicks());
			}
		}

		return TimeSpan.zero;
	}

	/**
	 * Only tick counts strictly between 0 and DateTime.maxValue are kept. For example, a span of
	 * -5 ticks or a span of 0 ticks is stored as raw 0 and reads back as 0 ticks.
	 */
	public final void setEditTime(TimeSpan value) {
		ensureSummaryInformation();

		DateTime dt = DateTime.fromRaw(0L);
		if (value.getTicks() > 0 && value.getTicks() < DateTime.maxValue.getTicks()) {
			DateTime tempVar = DateTime.fromRaw(value.getTicks());
			tempVar.copyTo(dt);
		}

		summaryInformation.getFirstSection().getProperties().set_Item(10L,
				new Variant(dt.toRaw()));
	}

	/**
	 * Same absent check and copy as getLastPrinted, with id 12.
	 */
	public final DateTime getCreateTime() {
		if (summaryInformation != null && summaryInformation.getFirstSection() != null) {
			if (getReferenceAbsent(12L)) {
				return DateTime.minValue;
			}

			DateTime result = new DateTime();
			DateTime[] tempRef_result = new DateTime[]{result};

			summaryInformation.getFirstSection().getReference(12L, tempRef_result);
			tempRef_result[0].copyTo(result);
			return result;
		}

		return DateTime.defaultValue();
	}

	public final void setCreateTime(DateTime value) {
		ensureSummaryInformation();

		summaryInformation.getFirstSection().getProperties().set_Item(12L,
				new Variant(value.toRaw()));
	}

	/**
	 * Same pattern as getLastPrinted, with id 13.
	 */
	public final DateTime getLastSaveTime() {
		if (summaryInformation != null && summaryInformation.getFirstSection() != null) {
			if (getReferenceAbsent(13L)) {
				return DateTime.minValue;
			}

			DateTime result = new DateTime();
			DateTime[] tempRef_result = new DateTime[]{result};

			summaryInformation.getFirstSection().getReference(13L, tempRef_result);
			tempRef_result[0].copyTo(result);
			return result;
		}

		return DateTime.defaultValue();
	}

	public final void setLastSaveTime(DateTime value) {
		ensureSummaryInformation();

		summaryInformation.getFirstSection().getProperties()
				.set_Item(13L, new Variant(value.toRaw()));
	}

	/**
	 * Id 3 here belongs to documentSummary's first section, so it does not clash with the
	 * subject's id 3 in summaryInformation.
	 */
	final String getManager() {
		if (documentSummary != null && documentSummary.getFirstSection() != null) {
			String[] tempRef_result = new String[]{null};

			documentSummary.getFirstSection().getString(3L, tempRef_result);
			return tempRef_result[0];
		}

		return "";
	}

	final void setManager(String value) {
		ensureDocumentSummaryInformation();

		documentSummary.getFirstSection().getProperties().set_Item(3L, new Variant(
				value));
	}

	public final String getCompany() {
		if (documentSummary != null && documentSummary.getFirstSection() != null) {
			String[] tempRef_result = new String[]{null};

			documentSummary.getFirstSection().getString(14L, tempRef_result);
			return tempRef_result[0];
		}

		return "";
	}

	public final void setCompany(String value) {
		ensureDocumentSummaryInformation();

		documentSummary.getFirstSection().getProperties().set_Item(14L, new Variant(
				value));
	}

	public final String getNotes() {
		if (documentSummary != null && documentSummary.getFirstSection() != null) {
			String[] tempRef_result = new String[]{null};

			documentSummary.getFirstSection().getString(15L, tempRef_result);
			return tempRef_result[0];
		}

		return "";
	}

	public final void setNotes(String value) {
		ensureDocumentSummaryInformation();

		documentSummary.getFirstSection().getProperties().set_Item(15L, new Variant(
				value));
	}

	/**
	 * Id 2 of documentSummary, separate from the title's id 2 in the other header.
	 */
	public final String getCategory() {
		if (documentSummary != null && documentSummary.getFirstSection() != null) {
			String[] tempRef_result = new String[]{null};

			documentSummary.getFirstSection().getString(2L, tempRef_result);
			return tempRef_result[0];
		}

		return "";
	}

	public final void setCategory(String value) {
		ensureDocumentSummaryInformation();

		documentSummary.getFirstSection().getProperties().set_Item(2L, new Variant(
				value));
	}

	/**
	 * Id 18 of summaryInformation.
	 */
	public final String getApplicationName() {
		if (summaryInformation != null && summaryInformation.getFirstSection() != null) {
			String[] tempRef_result = new String[]{null};

			summaryInformation.getFirstSection().getString(18L, tempRef_result);
			return tempRef_result[0];
		}

		return "";
	}

	public final void setApplicationName(String value) {
		ensureSummaryInformation();

		summaryInformation.getFirstSection().getProperties().set_Item(18L, new Variant(
				value));
	}

	public final String getTemplate() {
		if (summaryInformation != null && summaryInformation.getFirstSection() != null) {
			String[] tempRef_result = new String[]{null};

			summaryInformation.getFirstSection().getString(7L, tempRef_result);
			return tempRef_result[0];
		}

		return "";
	}

	public final void setTemplate(String value) {
		ensureSummaryInformation();

		summaryInformation.getFirstSection().getProperties().set_Item(7L, new Variant(
				value));
	}

	/**
	 * The value under id 9 is kept as decimal text and parsed, so "1252" gives 1252. Null or empty
	 * text gives 0. Any RuntimeException raised while reading or parsing is swallowed and also
	 * gives 0.
	 */
	public final int getCodePage() {
		if (summaryInformation != null &&
				summaryInformation.getFirstSection() != null) {
			try {
				String[] tempRef_result = new String[]{null};

				summaryInformation.getFirstSection().getString(9L, tempRef_result);
				String result = tempRef_result[0];
				return StringUtils.isNullOrEmpty(result) ? 0 : Int32Helper.parseInt(result);
			} catch (RuntimeException ex) {
				ArrayHelper.ignoreException(ex);
			}
		}

		return 0;
	}

	/**
	 * Stored as decimal text, matching the parse in getCodePage.
	 */
	public final void setCodePage(int value) {
		ensureSummaryInformation();

		summaryInformation.getFirstSection().getProperties()
				.set_Item(9L, new Variant(Int32Helper.intToString(value)));
	}

	/**
	 * Counts the second section's dictionary entries, other than the one named _PID_HLINKS, whose
	 * ids have their flag set in that section. The enumerator is disposed in finally when it
	 * implements Disposable. getCustomPropertyName uses this count as its index bound.
	 */
	public final int getHyperlinkCount() {
		int result = 0;
		if (documentSummary != null && documentSummary.getSecondSection() != null &&
				documentSummary.getSecondSection().getDictionary() != null) {
			Iterator<KeyValuePair<Long, String>> tempVar = documentSummary.getSecondSection().getDictionary().getProperties()
					.getEnumerator();
			try {
				while (tempVar.hasNext()) {
					KeyValuePair<Long, String> de = tempVar.next();
					if (!StringUtils.equalsNullSafe(de.getValue(), "_PID_HLINKS")) {
						long flagPid = de.getKey();
						if (documentSummary.getSecondSection().isFlagSet(flagPid)) {
							result++;
						}
					}
				}
			} finally {
				Iterator<KeyValuePair<Long, String>> disposable = tempVar;
				if (TypeHelper.isInstance(tempVar, Disposable.class)) {
					((Disposable) disposable).dispose();
				}
			}
		}

		return result;
	}

	/**
	 * Resolves LINKBASE_NAME to an id, then fetches that id as a PrefixedString. A missing
	 * section, name or object gives StringUtils.Empty.
	 */
	public final String getHyperlinkBase() {
		if (documentSummary != null && documentSummary.getSecondSection() != null) {
			long[] tempRef_rid = new long[]{0};
			boolean tempVar = documentSummary.getSecondSection().tryGetIdByName(PropertySet.LINKBASE_NAME,
					tempRef_rid);
			long rid = tempRef_rid[0];
			if (tempVar) {
				PrefixedString[] tempRef_ps = new PrefixedString[]{null};
				documentSummary.getSecondSection().getObject(rid, tempRef_ps);
				PrefixedString ps = tempRef_ps[0];
				if (ps != null) {
					return ps.toString();
				}
			}
		}

		return StringUtils.Empty;
	}

	/**
	 * A null or empty value does nothing, so an existing base is kept. The section count is
	 * compared as unsigned 32 bits, and the second section is created only when fewer than 2
	 * exist.
	 */
	public final void setHyperlinkBase(String value) {
		if (!StringUtils.isNullOrEmpty(value)) {
			ensureDocumentSummaryInformation();
			if ((documentSummary.getSectionCount() & 0xffffffffL) < 2) {
				documentSummary.getOrCreateSecondSection();
			}

			PrefixedString ps = new PrefixedString();
			ps.setString(value);
			Variant v = new Variant(ps);
			documentSummary.getSecondSection().setProperty(PropertySet.LINKBASE_NAME, v);
		}
	}

	/**
	 * Returns the first property value in the second section's enumeration order that is a
	 * RecordList. Returns null when there is none or the section is missing.
	 */
	public final RecordList findBinaryValue() {
		RecordList result = null;
		if (documentSummary != null && documentSummary.getSecondSection() != null) {
			Iterator tempVar = documentSummary.getSecondSection().getProperties()
					.getEnumerator();
			try {
				while (tempVar.hasNext()) {
					KeyValuePair de = (KeyValuePair) tempVar.next();
					if (TypeHelper.matchesType(de.getValue(), RecordList.class)) {
						result = (RecordList) de.getValue();
						break;
					}
				}
			} finally {
				Iterator disposable = tempVar;
				if (TypeHelper.isInstance(tempVar, Disposable.class)) {
					((Disposable) disposable).dispose();
				}
			}
		}

		return result;
	}

	/**
	 * Unlike the getters above, the try methods read documentSummary without a null check, so it
	 * must be set. When there is no second section, the slot is reset to 0 and false is returned.
	 */
	public final boolean tryGetInt(String name, int[] result) {
		if (documentSummary.getSecondSection() != null) {
			return documentSummary.getSecondSection().getIntByName(name, result);
		} else {
			result[0] = 0;
			return false;
		}
	}

	public final boolean tryGetBool(String name, boolean[] result) {
		if (documentSummary.getSecondSection() != null) {
			return documentSummary.getSecondSection().getBooleanByName(name, result);
		} else {
			result[0] = false;
			return false;
		}
	}

	public final boolean tryGetFloat(String name, float[] result) {
		if (documentSummary.getSecondSection() != null) {
			return documentSummary.getSecondSection().getFloatByName(name, result);
		} else {
			result[0] = 0;
			return false;
		}
	}

	public final boolean tryGetDouble(String name, double[] result) {
		if (documentSummary.getSecondSection() != null) {
			return documentSummary.getSecondSection().getDoubleByName(name, result);
		} else {
			result[0] = 0;
			return false;
		}
	}

	/**
	 * With no second section, a raw-0 DateTime is copied into the caller's existing result[0].
	 * result[0] must therefore already hold a DateTime object.
	 */
	public final boolean tryGetTime(String name, DateTime[] result) {
		if (documentSummary.getSecondSection() != null) {
			return documentSummary.getSecondSection().getReferenceByName(name, result);
		} else {
			DateTime tempVar2 = DateTime.fromRaw(0L);
			tempVar2.copyTo(result[0]);
			return false;
		}
	}

	public final boolean tryGetString(String name, String[] result) {
		if (documentSummary.getSecondSection() != null) {
			return documentSummary.getSecondSection().getStringByName(name, result);
		} else {
			result[0] = StringUtils.Empty;
			return false;
		}
	}

	/**
	 * Requires documentSummary to have at least one section. The return value of
	 * getOrCreateSecondSection is ignored, and the section is fetched again afterwards. The
	 * unsigned compare lifts an id such as 0 to 3, while an id of 7 is kept.
	 */
	private long findOrCreatePropertyId(String name) {
		ensureDocumentSummaryInformation();
		if (documentSummary.getSecondSection() == null) {
			documentSummary.getOrCreateSecondSection();
		}

		// An existing property with the same name is replaced.
		if (documentSummary.getSecondSection().getDictionary().getProperties().containsValue(name)) {
			documentSummary.getSecondSection().removeProperty(name);
		}

		// Custom property ids start at 3.
		long id = documentSummary.getSecondSection().nextFreeId();
		if ((id & 0xffffffffL) < 3) {
			id = 3;
		}

		return id;
	}

	/**
	 * The value and the name are written under the same id. This pairs the name with its value,
	 * and later lookups by name rely on that pairing.
	 */
	public final void setInt(String name, int value) {
		long id = findOrCreatePropertyId(name);
		Variant v = new Variant(value);
		documentSummary.getSecondSection().getProperties().set_Item(id, v);
		documentSummary.getSecondSection().getDictionary().getProperties().set_Item(id, name);
	}

	public final void setBool(String name, boolean value) {
		long id = findOrCreatePropertyId(name);
		Variant v = new Variant(value);
		documentSummary.getSecondSection().getProperties().set_Item(id, v);
		documentSummary.getSecondSection().getDictionary().getProperties().set_Item(id, name);
	}

	public final void setFloat(String name, float value) {
		long id = findOrCreatePropertyId(name);
		Variant v = new Variant(value);
		documentSummary.getSecondSection().getProperties().set_Item(id, v);
		documentSummary.getSecondSection().getDictionary().getProperties().set_Item(id, name);
	}

	public final void setDouble(String name, double value) {
		long id = findOrCreatePropertyId(name);
		Variant v = new Variant(value);
		documentSummary.getSecondSection().getProperties().set_Item(id, v);
		documentSummary.getSecondSection().getDictionary().getProperties().set_Item(id, name);
	}

	/**
	 * Stored as the DateTime's raw form, like the summary date setters.
	 */
	public final void setTime(String name, DateTime value) {
		long id = findOrCreatePropertyId(name);
		Variant v = new Variant(value.toRaw());
		documentSummary.getSecondSection().getProperties().set_Item(id, v);
		documentSummary.getSecondSection().getDictionary().getProperties().set_Item(id, name);
	}

	public final void setString(String name, String value) {
		long id = findOrCreatePropertyId(name);
		Variant v = new Variant(value);
		documentSummary.getSecondSection().getProperties().set_Item(id, v);
		documentSummary.getSecondSection().getDictionary().getProperties().set_Item(id, name);
	}

	/**
	 * Walks the dictionary with the same filter and order as getHyperlinkCount, after one full
	 * pass to get the bound. For example, with flagged names A then B, index 1 returns B. Indexes
	 * outside 0 to count-1, or a missing section or dictionary, reach the throw.
	 */
	public final String getCustomPropertyName(int index) {
		if (index >= 0 && index < getHyperlinkCount()) {
			int i = 0;
			if (documentSummary.getSecondSection() != null && documentSummary.getSecondSection().getDictionary() != null) {
				Iterator<KeyValuePair<Long, String>> tempVar = documentSummary.getSecondSection().getDictionary()
						.getProperties().getEnumerator();
				try {
					while (tempVar.hasNext()) {
						KeyValuePair<Long, String> de = tempVar.next();
						String propName = de.getValue();
						if (!StringUtils.equalsNullSafe(propName,
								"_PID_HLINKS")) {
							long flagPid = de.getKey();
							if (documentSummary.getSecondSection().isFlagSet(flagPid)) {
								if (i == index) {
									return propName;
								} else {
									i++;
								}
							}
						}
					}
				} finally {
					Iterator<KeyValuePair<Long, String>> disposable = tempVar;
					if (TypeHelper.isInstance(tempVar, Disposable.class)) {
						((Disposable) disposable).dispose();
					}
				}
			}
		}

		throw new ArgumentOutOfRangeException2("index", index, "Property index is out of range.");
	}

	/**
	 * Every summary setter calls this before touching the first section. The section count is
	 * compared as unsigned.
	 */
	private void ensureSummaryInformation() {
		if (summaryInformation == null || (summaryInformation.getSectionCount() & 0xffffffffL) == 0) {
			throw new DocumentException("Presentation doesn't have SummaryInformation stream.");
		}
	}

	/**
	 * Reads pid as a long. A value of 0 counts as absent, which includes the case where getLong
	 * leaves the slot at its initial 0. Callers have already checked the header and first section
	 * for null.
	 */
	private boolean getReferenceAbsent(long pid) {
		long[] temp = new long[]{0};
		getSummaryStream().getFirstSection().getLong(pid, temp);
		long tempVar = temp[0];
		return tempVar == 0;
	}

	/**
	 * Guards the documentSummary setters and findOrCreatePropertyId in the same way as the summary
	 * check.
	 */
	final void ensureDocumentSummaryInformation() {
		if (documentSummary == null || (documentSummary.getSectionCount() & 0xffffffffL) == 0) {
			throw new DocumentException("Presentation doesn't have DocumentSummaryInformation stream.");
		}
	}

	final OleStreamHeader getDocumentSummaryStream() {
		return documentSummary;
	}

	final OleStreamHeader getSummaryStream() {
		return summaryInformation;
	}
}
