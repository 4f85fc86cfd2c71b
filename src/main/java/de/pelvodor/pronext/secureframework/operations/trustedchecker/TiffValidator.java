/*
 * Checks whether byte data is a well-formed TIFF image and lists the rule violations as localized
 * messages. checkMagicNumber tests only the first four bytes. validate parses the data with
 * Sanselan in strict mode and then runs two passes over the parsed header and directories. The
 * structural pass covers header fields, directory offsets, entry order, value alignment, entry
 * counts and field types against the tag table from ExtendedTiffTagConstants. The value pass runs
 * only when the structural pass found nothing; it checks selected tag values, their consistency
 * with PhotometricInterpretation, embedded layer markers and required tags. Each check appends to
 * a shared list instead of throwing, and parse failures surface as IOException.
 */
package de.pelvodor.pronext.secureframework.operations.trustedchecker;

import de.pelvodor.pronext.secureframework.client.model.MimeType;
import de.pelvodor.pronext.secureframework.operations.trustedchecker.tiff.ExtendedTiffTagConstants;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.pdfbox.io.RandomAccessInputStream;
import org.apache.pdfbox.io.RandomAccessRead;
import org.apache.sanselan.ImageReadException;
import org.apache.sanselan.Sanselan;
import org.apache.sanselan.common.IImageMetadata;
import org.apache.sanselan.formats.tiff.TiffContents;
import org.apache.sanselan.formats.tiff.TiffDirectory;
import org.apache.sanselan.formats.tiff.TiffField;
import org.apache.sanselan.formats.tiff.TiffHeader;
import org.apache.sanselan.formats.tiff.TiffImageMetadata;
import org.apache.sanselan.formats.tiff.constants.TagInfo;
import org.apache.sanselan.formats.tiff.constants.TiffConstants;
import org.apache.sanselan.formats.tiff.fieldtypes.FieldType;

public class TiffValidator implements ContentValidator {

	/**
	 * Loaded once when the class is initialized. Every template id passed to format must exist as
	 * a key here, or getString throws MissingResourceException partway through validation.
	 */
	private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("validation.tiff.Messages");

	/**
	 * Captures the text between the first pair of square brackets. It is applied to
	 * List.toString() output, so "[A, B]" becomes "A, B" in the messages.
	 */
	private static final String MUSTER = "\\[(.*?)\\]";
	/**
	 * Matches text made only of base64 groups of four characters, where the last group may be
	 * padded with "=" or "==". Any letters-and-digits string whose length is a multiple of four
	 * also matches, e.g. "Test". The empty string does not match because the final group is
	 * mandatory.
	 */
	private static final String BASE64_PATTERN = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";

	/**
	 * Expected byte position of the image file header. The same constant is compared with
	 * directory.type, so the first-IFD offset check covers only directories whose type is 0.
	 */
	private static final int IFH_OFFSET = 0;

	/**
	 * Version number that every TIFF header must carry; the same value 0x2A appears in both
	 * signatures in checkMagicNumber.
	 */
	private static final int IFH_TIFF_VERSION = 42;

	/**
	 * Reads the four signature bytes from the start of the data. It returns true only for the
	 * little-endian form ("II" followed by 42 low byte first) or the big-endian form ("MM"
	 * followed by 42 high byte first). After the call, the read position has advanced past the
	 * bytes read.
	 */
	@Override
	public boolean checkMagicNumber(RandomAccessRead data) throws IOException {

		// Rewinds first, so the result does not depend on where earlier reads left the position.
		data.seek(0L);
		byte[] content = new byte[4];
		int length = data.read(content);

		// Data shorter than four bytes, including empty data, cannot hold a signature and is
		// rejected without comparing.
		if (length < 4) {
			return false;
		}

		byte[] intelForm = new byte[] { 0x49, 0x49, 0x2A, 0x00};
		byte[] motorolaForm = new byte[] { 0x4D, 0x4D, 0x00, 0x2A };

		// Compares byte by byte. Arrays.equals(intelForm, content) would give the same answer,
		// since both arrays have length four.
		boolean isIntel = intelForm[0] == content[0] && intelForm[1] == content[1] && intelForm[2] == content[2] && intelForm[3] == content[3];
		boolean isMotorola = motorolaForm[0] == content[0] && motorolaForm[1] == content[1] && motorolaForm[2] == content[2] && motorolaForm[3] == content[3];

		return isIntel || isMotorola;
	}

	@Override
	public MimeType getContentType() {
		return MimeType.TIFF;
	}

	/**
	 * Returns an empty list when the data passes every check. The tag table is rebuilt on each
	 * call, keyed by tag number; if two table entries share a number, the later one wins. A parse
	 * failure in load propagates as IOException, so no partial result is returned.
	 */
	@Override
	public List<String> validate(RandomAccessRead tiffData) throws IOException {

		TiffContents tiffContents = load(tiffData);

		Map<Integer, TagInfo> allowedTags = new HashMap<Integer, TagInfo>();

		for (TagInfo item : ExtendedTiffTagConstants.ALL_TIFF_TAGS) {
			allowedTags.put(item.tag, item);
		}

		List<String> violations = new ArrayList<String>();
		if (tiffContents != null) {
			// The total length of the data is the upper bound for the header's first-IFD offset.
			List<String> wellFormedViolations = checkWellformedContent(tiffContents, tiffData.length(), allowedTags);

			violations.addAll(wellFormedViolations);

			// The value checks assume a sound structure, so they are skipped whenever any
			// structural message exists. A broken file therefore reports only its structural
			// problems.
			if (wellFormedViolations.isEmpty()) {
				violations.addAll(checkValidValues(tiffContents));
			}
		}

		return violations;
	}

	/**
	 * Parses the whole stream into Sanselan's TIFF contents. Any format accepted by Sanselan other
	 * than TIFF is rejected with an IOException naming the metadata class. Sanselan's
	 * ImageReadException is wrapped so that callers only handle IOException.
	 */
	private TiffContents load(RandomAccessRead tiffData) throws IOException {
		try {
			try (InputStream tiffStream = new RandomAccessInputStream(tiffData)) {
				Map<String, Object> params = new HashMap<>();
				// "STRICT" is the Sanselan parameter key that requests strict parsing, which
				// rejects some malformed input that lenient parsing would accept.
				params.put("STRICT", true);

				IImageMetadata metadata = Sanselan.getMetadata(tiffStream, null, params);
				if (metadata instanceof TiffImageMetadata) {
					return ((TiffImageMetadata) metadata).contents;
				}

				throw new IOException("Unsupported type of tiff data: " + metadata.getClass().getName());
			}
		} catch (ImageReadException e) {
			throw new IOException(e);
		}
	}

	/**
	 * Converts the untyped collections in the parsed contents into typed lists. The cast runs
	 * element by element, so a foreign element throws ClassCastException at that element. The
	 * input collection is not modified.
	 */
	private <T> List<T> castList(Class<? extends T> clazz, Collection<?> collection) {
		List<T> casted = new ArrayList<>(collection.size());
		for (Object o : collection) {
			casted.add(clazz.cast(o));
		}
		return casted;
	}

	/**
	 * MessageFormat formats numeric arguments with the default locale. In an English locale, an
	 * offset of 12345 appears as "12,345" in the message.
	 */
	private static String format(String templateId, Object... parameters) {
		return MessageFormat.format(MESSAGES.getString(templateId), parameters);
	}

	@SuppressWarnings("unchecked")
	private List<String> checkWellformedContent(TiffContents contents, long contentLength, Map<Integer, TagInfo> allowedTags) throws IOException {
		try {
			List<String> result = new ArrayList<>();
			TiffHeader tiffHeader = contents.header;
			// Keeps the value 0 only when there is no header, and in that case it is never used.
			int firstIFD = 0;
			List<TiffDirectory> tiffDirectories = castList(TiffDirectory.class, contents.directories);
			if (tiffHeader != null) {
				// Header violations do not stop the directory checks. The returned offset is used
				// even when it was itself reported as out of range.
				firstIFD = handleIfh(contentLength, result, tiffHeader);
				if (!tiffDirectories.isEmpty()) {
					handleTiffDirectories(allowedTags, result, firstIFD, tiffDirectories);
				} else {
					result.add(format("noIFD"));
				}
			} else {
				result.add(format("noIFH"));
			}
			return result;
		} catch (ImageReadException e) {
			throw new IOException(e);
		}
	}

	/**
	 * Checks each directory in parse order. A directory without entries is reported and ends the
	 * loop, so directories after it are not examined at all.
	 */
	private void handleTiffDirectories(Map<Integer, TagInfo> allowedTags, List<String> result, int firstIFD, List<TiffDirectory> tiffDirectories) throws ImageReadException {
		for (TiffDirectory directory : tiffDirectories) {
			List<TiffField> tiffFields = castList(TiffField.class, directory.entries);
			if (!tiffFields.isEmpty()) {

				// Only directories of type 0 must sit exactly at the offset named in the header,
				// e.g. header 8 and directory offset 16 gives byteOffsetIFDinIFH(16, 8).
				if (directory.type == IFH_OFFSET) {
					if (directory.offset != firstIFD) {
						result.add(format("byteOffsetIFDinIFH", directory.offset, firstIFD));
					}
				}

				// The ordering check starts just below tag 254 (NewSubfileType), the lowest
				// baseline TIFF tag number. Any first entry numbered 253 or lower is therefore
				// reported as unsorted.
				int maxTag = TiffConstants.TIFF_TAG_NEW_SUBFILE_TYPE.tag - 1;

				handleTiffFields(allowedTags, result, directory, tiffFields, maxTag);

				// A file with only one directory must end the chain with a next-offset of 0.
				if (tiffDirectories.size() == 1) {
					if (directory.nextDirectoryOffset != 0) {
						result.add(format("nextOffsetofSingleIFD", directory.nextDirectoryOffset));
					}
				}

				// A directory whose next-offset points back to itself would make the chain loop
				// forever.
				if (directory.offset == directory.nextDirectoryOffset) {
					result.add(format("nextOffsetEqCurOffset", directory.nextDirectoryOffset, directory.offset));
				}

			} else {
				result.add(format("minRequiredFields", directory.type));
				break;
			}
		}
	}

	/**
	 * maxTag is a parameter copy, so the ordering state restarts for each directory. Entries must
	 * have strictly ascending tag numbers; for tags 256, 257, 257 the third entry is reported.
	 * Each out-of-order entry adds its own message.
	 */
	private void handleTiffFields(Map<Integer, TagInfo> allowedTags, List<String> result, TiffDirectory directory,
			List<TiffField> tiffFields, int maxTag) throws ImageReadException {
		for (TiffField tiffField : tiffFields) {
			if (tiffField.tag <= maxTag) {
				result.add(format("sortedEntries", directory.offset));
			}
			maxTag = tiffField.tag;
			// Values of up to four bytes are stored inside the entry itself. Only longer values
			// live at a separate offset, and that offset must be even; e.g. a 6-byte value at 1001
			// is reported.
			if (tiffField.getBytesLength() > 4) {
				if (tiffField.valueOffset % 2 != 0) {
					result.add(format("evenValueOffsetIFD", tiffField.directoryType, tiffField.tag, tiffField.valueOffset));
				}
			}

			handleAllowedTags(allowedTags, result, tiffField);
		}
	}

	/**
	 * Tags missing from the table are skipped here; verifyFieldContent reports tags Sanselan does
	 * not recognize. A table length of -1 means any count is allowed as long as it is at least 1.
	 * Any other table length must match exactly, e.g. table length 1 with count 3 gives
	 * countIFDnotN(…, 3, 1).
	 */
	private void handleAllowedTags(Map<Integer, TagInfo> allowedTags, List<String> result, TiffField tiffField)
			throws ImageReadException {
		if (allowedTags.containsKey(tiffField.tag)) {
			TagInfo allowedTag = allowedTags.get(tiffField.tag);

			if (allowedTag.length != tiffField.length) {
				if (allowedTag.length != -1) {
					result.add(format("countIFDnotN", tiffField.directoryType, tiffField.tag, tiffField.length, allowedTag.length));
				} else if (allowedTag.length == -1 && tiffField.length < 1) {
					result.add(format("countIFDisN", tiffField.directoryType, tiffField.tag, tiffField.length));
				}
			}

			List<FieldType> tiffTypes = Arrays.asList(allowedTag.dataTypes);
			// A table entry with no data types listed disables both the type check and the
			// value-class check for that tag.
			if (!tiffTypes.isEmpty()) {
				List<String> fieldTypeNames = new ArrayList<>();
				for (FieldType fieldType : tiffTypes) {
					fieldTypeNames.add(fieldType.name);
				}
				// The field's declared type must be one of the table's types. The value-class
				// check below still runs after a mismatch, so one field can produce two messages.
				if (!tiffTypes.contains(tiffField.fieldType)) {
					result.add(format("correctEntryType", tiffField.directoryType, tiffField.tag, tiffField.fieldType.name, fieldTypeNames.toString().replaceAll(MUSTER, "$1")));
				}
				verifyFieldValueType(result, tiffField, fieldTypeNames);
			}
		}
	}

	/**
	 * Classifies the decoded value by its simple class name and requires a matching declared type.
	 * Integer values and int or byte arrays need one of the six integer types. A String needs
	 * ASCII. Rational values need either rational type, and "Undefined" values need UNDEFINED. Any
	 * other class, such as short[] or Double, always gets otherValueTypeEntry.
	 */
	private void verifyFieldValueType(List<String> result, TiffField tiffField, List<String> fieldTypeNames)
			throws ImageReadException {

		String className = tiffField.getValue().getClass().getSimpleName();
		switch (className) {
		case "int[]":
		case "byte[]":
		case "Integer":
			if (!fieldTypeNames.contains(TiffConstants.FIELD_TYPE_LONG.name) && !fieldTypeNames.contains(TiffConstants.FIELD_TYPE_BYTE.name)
					&& !fieldTypeNames.contains(TiffConstants.FIELD_TYPE_SHORT.name)
					&& !fieldTypeNames.contains(TiffConstants.FIELD_TYPE_SBYTE.name)
					&& !fieldTypeNames.contains(TiffConstants.FIELD_TYPE_SSHORT.name)
					&& !fieldTypeNames.contains(TiffConstants.FIELD_TYPE_SLONG.name)) {
				result.add(format("correctValueTypeEntry", tiffField.directoryType, tiffField.tag, tiffField.getValue().getClass().getSimpleName(),
						fieldTypeNames.toString().replaceAll(MUSTER, "$1")));
			}
			break;

		case "String":
			if (!fieldTypeNames.contains(TiffConstants.FIELD_TYPE_ASCII.name)) {
				result.add(format("correctValueTypeEntry", tiffField.directoryType, tiffField.tag, tiffField.getValue().getClass().getSimpleName(),
						fieldTypeNames.toString().replaceAll(MUSTER, "$1")));
			}
			// Independent of the type check, so an ASCII value that looks like base64, such as
			// "QUJD" or "Test", is reported in addition to any type message.
			if (tiffField.getStringValue().matches(BASE64_PATTERN)) {
				result.add(format("stringValueBase64", tiffField.directoryType, tiffField.tag));
			}
			break;

		case "RationalNumber[]":
		case "RationalNumber":
			if (!fieldTypeNames.contains(TiffConstants.FIELD_TYPE_RATIONAL.name) && !fieldTypeNames.contains(TiffConstants.FIELD_TYPE_SRATIONAL.name)) {
				result.add(format("correctValueTypeEntry", tiffField.directoryType, tiffField.tag, tiffField.getValue().getClass().getSimpleName(),
						fieldTypeNames.toString().replaceAll(MUSTER, "$1")));
			}
			break;
		case "Undefined":
			if (!fieldTypeNames.contains(TiffConstants.FIELD_TYPE_UNDEFINED.name)) {
				result.add(format("correctValueTypeEntry", tiffField.directoryType, tiffField.tag, tiffField.getValue().getClass().getSimpleName(),
						fieldTypeNames.toString().replaceAll(MUSTER, "$1")));
			}
			break;
		default:
			result.add(format("otherValueTypeEntry", tiffField.directoryType, tiffField.tag));
		}
	}

	/**
	 * Checks five header fields: offset 0, length 8, byte order 0x4D or 0x49, and version 42. The
	 * first-IFD offset must satisfy 8 <= offset < contentLength; with length 1000, offset 1000 is
	 * reported while 8 passes.
	 */
	private int handleIfh(long contentLength, List<String> result, TiffHeader tiffHeader) {
		if (tiffHeader.offset != IFH_OFFSET) {
			result.add(format("offsetIFH", tiffHeader.offset, IFH_OFFSET));
		}
		if (tiffHeader.length != 8) {
			result.add(format("lengthIFH", tiffHeader.length, 8));
		}
		if (tiffHeader.byteOrder != 0x4d && tiffHeader.byteOrder != 0x49) {
			result.add(format("byteOrderIFH", tiffHeader.byteOrder, 0x4d, 0x49));
		}
		if (tiffHeader.tiffVersion != IFH_TIFF_VERSION) {
			result.add(format("formatIFH", tiffHeader.tiffVersion, IFH_TIFF_VERSION));
		}
		int firstIFD = tiffHeader.offsetToFirstIFD;
		if (firstIFD < 8 || firstIFD >= contentLength) {
			result.add(format("byteOffsetFirstIFD", firstIFD, 8, contentLength));
		}
		return firstIFD;
	}

	/**
	 * Checks tag values per directory and wraps ImageReadException from value decoding as
	 * IOException. Directories with a negative type are skipped entirely. Because the structural
	 * pass reports any directory without entries, every directory reaching this pass has at least
	 * one.
	 */
	private List<String> checkValidValues(TiffContents tiffContents) throws IOException {
		try {
			List<String> result = new ArrayList<>();

			List<TiffDirectory> tiffDirectories = castList(TiffDirectory.class, tiffContents.directories);

			if (!tiffDirectories.isEmpty()) {
				for (TiffDirectory directory : tiffDirectories) {
					if (directory.type >= 0) {

						List<TiffField> tiffFields = castList(TiffField.class, directory.entries);

						if (!tiffFields.isEmpty()) {

							for (TiffField tiffField : tiffFields) {
								verifyFieldContent(result, directory, tiffField);
							}
						}
						// Runs after the per-field checks, so messages for one directory appear as
						// field values first, then layer markers, then missing required tags.
						verifyPhotoshopTags(result, directory);

						verifyRequiredTags(result, directory);

					}
				}
			}
			return result;
		} catch (ImageReadException e) {
			throw new IOException(e);
		}
	}

	/**
	 * The TagInfo is built only to carry the tag number 0x935C for the lookup. The bytes are
	 * decoded with the platform default charset, and control characters are removed before
	 * searching. A message is added only when the value holds at least one marker from the first
	 * group and at least one from the second.
	 */
	private void verifyPhotoshopTags(List<String> result, TiffDirectory directory) throws ImageReadException {
		TiffField psField = directory.findField(new TagInfo("", 0x935C, null));
		if (psField != null) {
			String psValue = new String(psField.getByteArrayValue()).replaceAll("\\p{Cntrl}", "");
			// Each marker is listed both forward and reversed, e.g. "8BIM" and "MIB8", so the
			// search matches either byte order of the block.
			boolean layr = psValue.contains("8B64") || psValue.contains("8BIM") || psValue.contains("46B8") || psValue.contains("MIB8");
			// Same forward-and-reversed pairing as above, e.g. "Layr" with "ryaL" and "lfx2" with
			// "2xfl".
			boolean lfx2 = psValue.contains("Layr") || psValue.contains("ryaL") || psValue.contains("lfx2") || psValue.contains("2xfl")
					|| psValue.contains("lmgm")
					|| psValue.contains("mgml") || psValue.contains("LMsk")
					|| psValue.contains("ksML") || psValue.contains("lnk2") || psValue.contains("2knl")
					|| psValue.contains("lnk3") || psValue.contains("3knl")
					|| psValue.contains("lnkD") || psValue.contains("Dknl") || psValue.contains("lnsr")
					|| psValue.contains("rsnl") || psValue.contains("Lr16") || psValue.contains("61rL")
					|| psValue.contains("Lr32") || psValue.contains("23rL")
					|| psValue.contains("lrFX") || psValue.contains("XFrl") || psValue.contains("luni")
					|| psValue.contains("inul") || psValue.contains("lyid") || psValue.contains("diyl")
					|| psValue.contains("lyvr")
					|| psValue.contains("rvyl") || psValue.contains("plcL") || psValue.contains("Lclp")
					|| psValue.contains("plLd") || psValue.contains("dLlp")
					|| psValue.contains("soLD") || psValue.contains("DLos") || psValue.contains("tsly")
					|| psValue.contains("ylst") || psValue.contains("TxLr")
					|| psValue.contains("rLxT");
			if (layr && lfx2) {
				result.add(format("photoshop", directory.type, psField.getDescriptionWithoutValue()));
			}
		}
	}

	/**
	 * Reports any tag Sanselan does not recognize, then hands the field to at most one value
	 * checker chosen by tag number. Tags outside this chain get no value check.
	 */
	private void verifyFieldContent(List<String> result, TiffDirectory directory, TiffField tiffField) throws ImageReadException {

		if (tiffField.tagInfo.isUnknown()) {
			result.add(format("unknownTags", tiffField.directoryType, tiffField.getDescriptionWithoutValue(), tiffField.fieldType.name,
					tiffField.getValueDescription()));
		}

		if (tiffField.tag == TiffConstants.TIFF_TAG_BITS_PER_SAMPLE.tag) {
			verifyBitsPerSample(result, directory, tiffField);
		} else if (tiffField.tag == TiffConstants.TIFF_TAG_COMPRESSION.tag) {
			verifyCompression(result, directory, tiffField);
		} else if (tiffField.tag == TiffConstants.TIFF_TAG_DATE_TIME.tag) {
			verifyDateTime(result, tiffField);
		} else if (tiffField.tag == TiffConstants.TIFF_TAG_EXTRA_SAMPLES.tag) {
			verifyExtraSamples(result, directory, tiffField);
		} else if (tiffField.tag == TiffConstants.TIFF_TAG_PHOTOMETRIC_INTERPRETATION.tag) {
			verifyPhotometricInterpretation(result, directory, tiffField);
		} else if (tiffField.tag == TiffConstants.TIFF_TAG_THRESHHOLDING.tag) {
			verifyThresholding(result, directory, tiffField);
		} else if (tiffField.tag == TiffConstants.TIFF_TAG_ORIENTATION.tag) {
			verifyOrientation(result, directory, tiffField);
		} else if (tiffField.tag == TiffConstants.TIFF_TAG_SUBFILE_TYPE.tag) {
			verifySubfileType(result, directory, tiffField);
		} else if (tiffField.tag == TiffConstants.TIFF_TAG_RESOLUTION_UNIT.tag) {
			verifyResolutionUnit(result, directory, tiffField);
		} else if (tiffField.tag == TiffConstants.TIFF_TAG_PLANAR_CONFIGURATION.tag) {
			verifyPlanarConfiguration(result, directory, tiffField);
		}
	}

	/**
	 * Compares the value's text description, so only the exact strings "1", "2" or "3" pass.
	 */
	private void verifySubfileType(List<String> result, TiffDirectory directory, TiffField tiffField) {
		String subfileType = tiffField.getValueDescription();
		switch (subfileType) {
		case "1":
		case "2":
		case "3":
			break;
		default:
			result.add(format("subfileType", tiffField.directoryType, subfileType));
		}
	}

	/**
	 * Accepts only the descriptions "1", "2" and "3"; anything else, including an empty
	 * description, is reported.
	 */
	private void verifyResolutionUnit(List<String> result, TiffDirectory directory, TiffField tiffField) {
		String resolutionUnit = tiffField.getValueDescription();
		switch (resolutionUnit) {
		case "1":
		case "2":
		case "3":
			break;
		default:
			result.add(format("resolutionUnit", tiffField.directoryType, resolutionUnit));
		}
	}

	/**
	 * Only "1" and "2" pass; any other description is reported together with the directory type.
	 */
	private void verifyPlanarConfiguration(List<String> result, TiffDirectory directory, TiffField tiffField) throws ImageReadException {
		String planarConfiguration = tiffField.getValueDescription();
		switch (planarConfiguration) {
		case "1":
		case "2":
			break;
		default:
			result.add(format("planarConfiguration", tiffField.directoryType, planarConfiguration));
		}
	}

	/**
	 * Accepts the eight descriptions "1" through "8"; "0" or "9" is reported.
	 */
	private void verifyOrientation(List<String> result, TiffDirectory directory, TiffField tiffField) {
		String orientation = tiffField.getValueDescription();
		switch (orientation) {
		case "1":
		case "2":
		case "3":
		case "4":
		case "5":
		case "6":
		case "7":
		case "8":
			break;
		default:
			result.add(format("orientation", tiffField.directoryType, orientation));
		}
	}

	/**
	 * Values outside 1 to 3 are reported. The value 2 additionally requires a CellLength field in
	 * the same directory.
	 */
	private void verifyThresholding(List<String> result, TiffDirectory directory, TiffField tiffField) throws ImageReadException {
		String thresholding = tiffField.getValueDescription();
		if (!thresholding.equals("1") && !thresholding.equals("2") && !thresholding.equals("3")) {
			result.add(format("thresholding", tiffField.directoryType, thresholding));
		}
		if (thresholding.equals("2")) {
			if (directory.findField(TiffConstants.TIFF_TAG_CELL_LENGTH) == null) {
				result.add(format("missingField", tiffField.directoryType, TiffConstants.TIFF_TAG_CELL_LENGTH.name));
			}
		}
	}

	/**
	 * Dispatches on the description text. Values 0 and 1 share one check, and 7 falls through to
	 * photometricInvalid together with any unlisted value.
	 */
	private void verifyPhotometricInterpretation(List<String> result, TiffDirectory directory, TiffField tiffField) throws ImageReadException {

		switch (tiffField.getValueDescription()) {

		case "0":
		case "1":
			verifyCase1Photometric(result, directory, tiffField);
			break;

		case "2":
			verifyCase2Photometric(result, directory, tiffField);
			break;

		case "3":
			verifyCase3Photometric(result, directory, tiffField);
			break;

		case "4":
			verifyCase4Photometric(result, directory, tiffField);
			break;

		case "5":
			verifyCase5Photometric(result, directory, tiffField);
			break;

		case "6":
			verifyCase6Photometric(result, directory, tiffField);
			break;

		case "8":
			verifyCase8Photometric(result, directory, tiffField);
			break;

		default:
			result.add(format("photometricInvalid", tiffField.directoryType, TiffConstants.TIFF_TAG_PHOTOMETRIC_INTERPRETATION.name,
					tiffField.getValueDescription()));
			break;
		}
	}

	/**
	 * Requires both SamplesPerPixel and ExtraSamples, and their difference must be 3 or 1; 4 minus
	 * 1 passes while 5 minus 1 is reported. A description that is not a plain integer causes a
	 * parse exception, which is reported with the same message. A missing SamplesPerPixel hides
	 * the ExtraSamples check, so at most one missing-field message results.
	 */
	private void verifyCase8Photometric(List<String> result, TiffDirectory directory, TiffField tiffField) throws ImageReadException {
		TiffField samplesPerPixel = directory.findField(TiffConstants.TIFF_TAG_SAMPLES_PER_PIXEL);
		TiffField extraSamples = directory.findField(TiffConstants.TIFF_TAG_EXTRA_SAMPLES);
		if (samplesPerPixel != null) {
			if (extraSamples != null) {
				try {
					int diff = Integer.parseInt(samplesPerPixel.getValueDescription()) - Integer.parseInt(extraSamples.getValueDescription());
					if (diff != 3 && diff != 1) {
						result.add(format("photoInterSamplesPerPixelE", tiffField.directoryType, TiffConstants.TIFF_TAG_SAMPLES_PER_PIXEL.name,
								TiffConstants.TIFF_TAG_EXTRA_SAMPLES.name));
					}
				} catch (Exception e) {
					result.add(format("photoInterSamplesPerPixelE", tiffField.directoryType, TiffConstants.TIFF_TAG_SAMPLES_PER_PIXEL.name,
							TiffConstants.TIFF_TAG_EXTRA_SAMPLES.name));
				}

			} else {
				result.add(format("missingField", tiffField.directoryType, TiffConstants.TIFF_TAG_EXTRA_SAMPLES.name));
			}
		} else {
			result.add(format("missingField", tiffField.directoryType, TiffConstants.TIFF_TAG_SAMPLES_PER_PIXEL.name));
		}
	}

	/**
	 * Requires a SamplesPerPixel field whose description is exactly "3"; a missing field gets the
	 * same message.
	 */
	private void verifyCase6Photometric(List<String> result, TiffDirectory directory, TiffField tiffField) throws ImageReadException {
		TiffField field = directory.findField(TiffConstants.TIFF_TAG_SAMPLES_PER_PIXEL);
		if (field == null || !field.getValueDescription().equals("3")) {
			result.add(format("photoInterSamplesPerPixelD", tiffField.directoryType, TiffConstants.TIFF_TAG_SAMPLES_PER_PIXEL.name));
		}
	}

	/**
	 * Requires a SamplesPerPixel description of exactly "4"; a missing field is reported the same
	 * way.
	 */
	private void verifyCase5Photometric(List<String> result, TiffDirectory directory, TiffField tiffField) throws ImageReadException {
		TiffField field = directory.findField(TiffConstants.TIFF_TAG_SAMPLES_PER_PIXEL);
		if (field == null || !field.getValueDescription().equals("4")) {
			result.add(format("photoInterSamplesPerPixelC", tiffField.directoryType, TiffConstants.TIFF_TAG_SAMPLES_PER_PIXEL.name));
		}
	}

	/**
	 * Combines the single-sample rule with BitsPerSample "1" and a present NewSubfileType field.
	 * This can add up to three messages. The BitsPerSample message reuses the
	 * photoInterSamplesPerPixelA template with a different tag name.
	 */
	private void verifyCase4Photometric(List<String> result, TiffDirectory directory, TiffField tiffField) throws ImageReadException {
		verifyCase1Photometric(result, directory, tiffField);
		TiffField field = directory.findField(TiffConstants.TIFF_TAG_BITS_PER_SAMPLE);
		if (field == null || !field.getValueDescription().equals("1")) {
			result.add(format("photoInterSamplesPerPixelA", tiffField.directoryType, TiffConstants.TIFF_TAG_BITS_PER_SAMPLE.name));
		}
		if (directory.findField(TiffConstants.TIFF_TAG_NEW_SUBFILE_TYPE) == null) {
			result.add(format("missingField", tiffField.directoryType, TiffConstants.TIFF_TAG_NEW_SUBFILE_TYPE.name));
		}
	}

	/**
	 * Adds the single-sample rule and requires a ColorMap whose count is divisible by 3; 768
	 * passes while 767 is reported.
	 */
	private void verifyCase3Photometric(List<String> result, TiffDirectory directory, TiffField tiffField) throws ImageReadException {
		verifyCase1Photometric(result, directory, tiffField);
		TiffField colorMap = directory.findField(TiffConstants.TIFF_TAG_COLOR_MAP);
		if (colorMap == null || colorMap.length % 3 != 0) {
			result.add(format("photoInterColorMap", tiffField.directoryType, TiffConstants.TIFF_TAG_COLOR_MAP.name));
		}
	}

	/**
	 * Needs more than two samples; "3" passes and "2" is reported. The description is parsed with
	 * Integer.parseInt, so it must be a plain integer.
	 */
	private void verifyCase2Photometric(List<String> result, TiffDirectory directory, TiffField tiffField) throws ImageReadException {
		TiffField field = directory.findField(TiffConstants.TIFF_TAG_SAMPLES_PER_PIXEL);
		if (field == null || Integer.parseInt(field.getValueDescription()) <= 2) {
			result.add(format("photoInterSamplesPerPixelB", tiffField.directoryType, TiffConstants.TIFF_TAG_SAMPLES_PER_PIXEL.name));
		}
	}

	/**
	 * Shared by the photometric values 0, 1, 3 and 4: SamplesPerPixel must be present and exactly
	 * "1".
	 */
	private void verifyCase1Photometric(List<String> result, TiffDirectory directory, TiffField tiffField) throws ImageReadException {
		TiffField field = directory.findField(TiffConstants.TIFF_TAG_SAMPLES_PER_PIXEL);
		if (field == null || !field.getValueDescription().equals("1")) {
			result.add(format("photoInterSamplesPerPixelA", tiffField.directoryType, TiffConstants.TIFF_TAG_SAMPLES_PER_PIXEL.name));
		}
	}

	/**
	 * Compares the numeric SamplesPerPixel value with the numeric PhotometricInterpretation value.
	 * With photometric 2, four samples pass and two are reported. A missing field on either side
	 * is also reported.
	 */
	private void verifyExtraSamples(List<String> result, TiffDirectory directory, TiffField tiffField) throws ImageReadException {
		TiffField field = directory.findField(TiffConstants.TIFF_TAG_SAMPLES_PER_PIXEL);
		TiffField photometric = directory.findField(TiffConstants.TIFF_TAG_PHOTOMETRIC_INTERPRETATION);
		if (field == null || photometric == null
				|| field.getIntValue() <= photometric.getIntValue()) {
			result.add(format("extraSamples", tiffField.directoryType, TiffConstants.TIFF_TAG_EXTRA_SAMPLES.name, TiffConstants.TIFF_TAG_SAMPLES_PER_PIXEL.name,
					TiffConstants.TIFF_TAG_PHOTOMETRIC_INTERPRETATION.name));
		}
	}

	/**
	 * Single quotes are stripped, then only the shape "dddd:dd:dd dd:dd:dd" is checked.
	 * Out-of-range month or hour digits still pass.
	 */
	private void verifyDateTime(List<String> result, TiffField tiffField) {
		if (!tiffField.getValueDescription().replaceAll("'", "").matches("\\d{4}:\\d{2}:\\d{2}\\s\\d{2}:\\d{2}:\\d{2}")) {
			result.add(format("dateTime", tiffField.directoryType, tiffField.tag));
		}
	}

	/**
	 * Compression must first be in the general set, which includes 32773. A second rule then
	 * limits compression by photometric value. A missing photometric field becomes "" and matches
	 * no rule. Both rules can fire; e.g. compression 8 with photometric 2 adds compressionInvalid
	 * and compressionPhoto2.
	 */
	private void verifyCompression(List<String> result, TiffDirectory directory, TiffField tiffField) throws ImageReadException {
		TiffField photometricField = directory.findField(TiffConstants.TIFF_TAG_PHOTOMETRIC_INTERPRETATION);
		String photometricValue = photometricField == null ? "" : photometricField.getValueDescription();
		String compression = tiffField.getValueDescription();
		if (!compression.equals("1") && !compression.equals("2") && !compression.equals("3") && !compression.equals("4") && !compression.equals("5")
				&& !compression.equals("6") && !compression.equals("7") && !compression.equals("32773")) {
			result.add(format("compressionInvalid", tiffField.directoryType, compression));
		}

		if (photometricValue.equals("0")) {
			if (!compression.equals("1") && !compression.equals("2") && !compression.equals("3") && !compression.equals("4")
					&& !compression.equals("32773")) {
				result.add(format("compressionPhoto0", tiffField.directoryType, compression));
			}
		}

		if (photometricValue.equals("1")) {
			if (!compression.equals("1") && !compression.equals("5") && !compression.equals("3") && !compression.equals("4")
					&& !compression.equals("6") && !compression.equals("7") && !compression.equals("32773")) {
				result.add(format("compressionPhoto1", tiffField.directoryType, compression));
			}
		}

		if (photometricValue.equals("2")) {
			if (!compression.equals("1") && !compression.equals("5") && !compression.equals("6") && !compression.equals("7")
					&& !compression.equals("32773")) {
				result.add(format("compressionPhoto2", tiffField.directoryType, compression));
			}
		}

		// Palette images accept only 1, 5 and 32773, so compression 2 with photometric 3 is
		// reported here although it passed the general check.
		if (photometricValue.equals("3")) {
			if (!compression.equals("1") && !compression.equals("5") && !compression.equals("32773")) {
				result.add(format("compressionPhoto3", tiffField.directoryType, compression));
			}
		}

		verifyPhotometricValueFourAndHigher(result, tiffField, photometricValue, compression);
	}

	/**
	 * Photometric 4 accepts only 32773. Photometric 5, 6 and 8 accept 1, 5, 6 and 7 but not 32773.
	 */
	private void verifyPhotometricValueFourAndHigher(List<String> result, TiffField tiffField, String photometricValue, String compression) {
		if (photometricValue.equals("4")) {
			if (!compression.equals("32773")) {
				result.add(format("compressionPhoto4", tiffField.directoryType, compression));
			}
		}
		if (photometricValue.equals("5") || photometricValue.equals("6") || photometricValue.equals("8")) {
			if (!compression.equals("1") && !compression.equals("5") && !compression.equals("6") && !compression.equals("7")) {
				result.add(format("compressionPhoto568", tiffField.directoryType, compression));
			}
		}
	}

	/**
	 * Which BitsPerSample values are allowed depends on the photometric value, and for 0 and 1
	 * also on compression. A missing photometric field disables every rule. For 0 or 1 with a
	 * compression other than 1, 2 or 32773, nothing is checked.
	 */
	private void verifyBitsPerSample(List<String> result, TiffDirectory directory, TiffField tiffField) throws ImageReadException {
		String valueDescription = tiffField.getValueDescription();
		TiffField photometricField = directory.findField(TiffConstants.TIFF_TAG_PHOTOMETRIC_INTERPRETATION);
		String photometricValue = photometricField == null ? "" : photometricField.getValueDescription();

		if (photometricValue.equals("0") || photometricValue.equals("1")) {
			TiffField compressionField = directory.findField(TiffConstants.TIFF_TAG_COMPRESSION);
			String compression = compressionField == null ? "" : compressionField.getValueDescription();
			if (compression.equals("2")) {
				if (tiffField == null || !valueDescription.equals("1")) {
					result.add(format("bitsPerSampleCompression", tiffField.directoryType, TiffConstants.TIFF_TAG_BITS_PER_SAMPLE.name));
				}
			} else {
				if (compression.equals("1") || compression.equals("32773")) {
					if (!valueDescription.equals("4") && !valueDescription.equals("8")) {
						result.add(format("bitsPerSampleValues", tiffField.directoryType, TiffConstants.TIFF_TAG_BITS_PER_SAMPLE.name, valueDescription));
					}
				}
			}
		}

		if (photometricValue.equals("2") || photometricValue.equals("6")) {
			// Whitespace is removed before comparing, so "8, 8, 8" passes and "8,8" is reported.
			if (!valueDescription.replaceAll("\\s", "").equals("8,8,8")) {
				result.add(format("bitsPerSampleValuesRGB", tiffField.directoryType, TiffConstants.TIFF_TAG_BITS_PER_SAMPLE.name));
			}
		}

		if (photometricValue.equals("3")) {
			if (!valueDescription.equals("4") && !valueDescription.equals("8")) {
				result.add(format("bitsPerSampleValues", tiffField.directoryType, TiffConstants.TIFF_TAG_BITS_PER_SAMPLE.name, valueDescription));
			}
		}

		if (photometricValue.equals("4")) {
			if (!valueDescription.equals("1")) {
				result.add(format("bitsPerSampleValuesTransparency", tiffField.directoryType, TiffConstants.TIFF_TAG_BITS_PER_SAMPLE.name, valueDescription));
			}
		}

		if (photometricValue.equals("5")) {
			// Four samples of eight bits are required; e.g. "8,8,8" with three entries is
			// reported.
			if (!valueDescription.replaceAll("\\s", "").equals("8,8,8,8")) {
				result.add(format("bitsPerSampleValuesCMYK", tiffField.directoryType, TiffConstants.TIFF_TAG_BITS_PER_SAMPLE.name));
			}
		}

		if (photometricValue.equals("8")) {
			if (!valueDescription.equals("8")) {
				result.add(format("bitsPerSampleValuesCIELab", tiffField.directoryType, TiffConstants.TIFF_TAG_BITS_PER_SAMPLE.name, valueDescription));
			}
		}
	}

	/**
	 * Checks seven tags independently, so a directory can receive up to seven missing-field
	 * messages. These use directory.type, while the field checks use each field's directoryType.
	 */
	private void verifyRequiredTags(List<String> result, TiffDirectory directory) throws ImageReadException {

		if (directory.findField(TiffConstants.TIFF_TAG_IMAGE_LENGTH) == null) {
			result.add(format("missingField", directory.type, TiffConstants.TIFF_TAG_IMAGE_LENGTH.name));
		}
		if (directory.findField(TiffConstants.TIFF_TAG_IMAGE_WIDTH) == null) {
			result.add(format("missingField", directory.type, TiffConstants.TIFF_TAG_IMAGE_WIDTH.name));
		}
		if (directory.findField(TiffConstants.TIFF_TAG_PHOTOMETRIC_INTERPRETATION) == null) {
			result.add(format("missingField", directory.type, TiffConstants.TIFF_TAG_PHOTOMETRIC_INTERPRETATION.name));
		}
		if (directory.findField(TiffConstants.TIFF_TAG_COMPRESSION) == null) {
			result.add(format("missingField", directory.type, TiffConstants.TIFF_TAG_COMPRESSION.name));
		}
		if (directory.findField(TiffConstants.TIFF_TAG_ROWS_PER_STRIP) == null) {
			result.add(format("missingField", directory.type, TiffConstants.TIFF_TAG_ROWS_PER_STRIP.name));
		}
		if (directory.findField(TiffConstants.TIFF_TAG_STRIP_BYTE_COUNTS) == null) {
			result.add(format("missingField", directory.type, TiffConstants.TIFF_TAG_STRIP_BYTE_COUNTS.name));
		}
		if (directory.findField(TiffConstants.TIFF_TAG_STRIP_OFFSETS) == null) {
			result.add(format("missingField", directory.type, TiffConstants.TIFF_TAG_STRIP_OFFSETS.name));
		}
	}
}
