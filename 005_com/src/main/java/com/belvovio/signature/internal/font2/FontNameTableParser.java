/*
 * Finds the "name" entry in the font's table directory, gathers full names (name ID 4) and
 * PostScript names (name ID 6) per language ID, and wraps them in a FontDefinition. parseNameTable
 * stores the source, then readNameRecords walks the directory and the name records, calling
 * decodeString for each wanted record. Only records whose platform ID equals CameraSource's
 * platform yield text.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.api.shared.collections.Hashtable;
import com.belvovio.signature.internal.animation.exceptions.EndOfStreamException;
import com.belvovio.signature.internal.core.api.shared.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.IDisposable;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringExtensions;

import java.util.Iterator;

/// <summary>
/// Reads the full names and the PostScript names from the "name" table of a font.
/// </summary>
public class FontNameTableParser {

    /**
     * Set by parseNameTable before readNameRecords reads from it; it is also handed to the
     * resulting FontDefinition.
     */
    private GlyphSource source;

    /**
     * Assigned only after every record has been read, and returned by parseNameTable even after a
     * swallowed end of stream.
     */
    private FontDefinition nameTable;

    /// <summary>
    /// Reads parameters.
    /// </summary>
    /// <param name="source">Font data source.</param>
    public final FontDefinition parseNameTable(GlyphSource source) {
        try {
            this.source = source;

            this.prepare();
            this.readNameRecords();
        } catch (EndOfStreamException ex) {
            // Reaching the end of the stream is tolerated only for version 1.
            if (CameraSource.getInstance().getVersion() != 1) {
                throw new ConnectorPathBuilder("Unexpected font parsing exception", ex);
            }
        } catch (FontException2 ex) {
            // Font exceptions pass through unchanged rather than being wrapped like other runtime
            // exceptions.
            throw ex;
        } catch (RuntimeException ex) {
            throw new ConnectorPathBuilder("Unexpected font parsing exception", ex);
        }
        // After a tolerated end of stream this is null on a first call, or the previous call's
        // result, because readNameRecords had not reached its assignment.
        return nameTable;
    }

    private void prepare() {
        // Do nothing here
    }

    /// <summary>
    /// The name records
    /// </summary>
    private void readNameRecords() {
        GlyphReader reader = new GlyphReader(this.source);
        try {
            FontData tableDirectory = FontData.create();

            // The directory is read from the position the source reports, not from zero.
            reader.seek(this.source.getOffset());

            int numTables;
            // Reads a 32-bit value and four 16-bit values; only the second, the table count, is
            // kept in numTables.
            tableDirectory.addEntry(new TableEntry(
                    reader.readUInt32(), numTables = reader.readUInt16(), reader.readUInt16(),
                    reader.readUInt16(), reader.readUInt16()
            ));

            // Keyed by language ID; the containsKey checks below keep the first non-empty string
            // per language and drop later duplicates.
            Hashtable fullNames = new Hashtable();
            Hashtable postScriptNames = new Hashtable();

            // Each directory entry is 16 bytes: a four-character tag, then three 32-bit values, of
            // which only the middle one, the table offset, is used.
            for (int i = 0; i < TypeHelper.asInt(numTables, 8); i++) {
                String tagName = reader.readString(4);
                reader.readUInt32();
                long offset = reader.readUInt32();
                reader.readUInt32();

                // The match ignores case and surrounding spaces, so "NAME" also matches.
                if (!"name".equals(StringExtensions.trim(StringExtensions.toLower(tagName)))) {
                    continue;
                }

                reader.seek(TypeHelper.convertAddress(offset, 10));

                reader.readUInt16(); // Format selector.
                // The record count and the storage offset, which is relative to the table start.
                int numberOfNameRecords = reader.readUInt16();
                int stringOffset = reader.readUInt16();

                // All six 16-bit fields of each 12-byte record are read even for skipped records,
                // keeping the reader aligned on the next record.
                for (int record = 0; record < TypeHelper.asInt(numberOfNameRecords, 8); record++) {

                    int platformId = reader.readUInt16();
                    int encodingId = reader.readUInt16();
                    int languageId = reader.readUInt16();
                    int nameId = reader.readUInt16();
                    int length = TypeHelper.convertInt(reader.readUInt16(), 8);
                    final int fOffset1 = TypeHelper.convertInt(reader.readUInt16(), 8);

                    if (TypeHelper.asInt(Integer.valueOf(nameId), 8) == TypeHelper.asInt(Integer.valueOf(4), 8)) {
                        String decodedString = FontNameTableParser.decodeString(reader, offset, platformId, languageId,
                                encodingId, stringOffset, fOffset1, length);
                        // Records for other platforms come back empty from decodeString and so
                        // never enter the table.
                        if (!StringExtensions.isNullOrEmpty(decodedString)) {
                            if (!fullNames.containsKey(languageId)) {
                                fullNames.addItem(languageId, decodedString);
                            }
                        }
                    } else if (TypeHelper.asInt(Integer.valueOf(nameId), 8) == TypeHelper.asInt(Integer.valueOf(6), 8)) {
                        String decodedString = FontNameTableParser.decodeString(reader, offset, platformId, languageId,
                                encodingId, stringOffset, fOffset1, length);
                        if (!StringExtensions.isNullOrEmpty(decodedString)) {
                            if (!postScriptNames.containsKey(languageId)) {
                                postScriptNames.addItem(languageId, decodedString);
                            }
                        }
                    }
                }
                // Only the first "name" table is processed; without one, both name lists stay
                // empty.
                break;
            }

            TextSpan fullNameTable = new TextSpan();
            TextSpan postScriptNameTable = new TextSpan();

            Iterator iterator = fullNames.getCollection().iterator();
            try {
                while (iterator.hasNext()) {
                    int lang = TypeHelper.castTo(iterator.next(), int.class).intValue();
                    fullNameTable.addName((String) fullNames.get_Item(lang), TypeHelper.convertInt(lang, 8));
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            Iterator iterator1 = postScriptNames.getCollection().iterator();
            try {
                while (iterator1.hasNext()) {
                    int lang = TypeHelper.castTo(iterator1.next(), int.class).intValue();
                    postScriptNameTable.addName((String) postScriptNames.get_Item(lang), TypeHelper.convertInt(lang, 8));
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator1, IDisposable.class)) {
                    ((IDisposable) iterator1).dispose();
                }
            }

            this.nameTable = new FontDefinition(fullNameTable, postScriptNameTable, 0, new Container2(this.source));
        } finally {
            if (reader != null) {
                reader.dispose();
            }
        }
    }

    // Decodes the string of a name record using the encoding that its platform and encoding IDs select.
    private static String decodeString(GlyphReader reader, long fOffset, int platformId, int languageId, int encodingId, int fStorageOffset, int fStringOffset, int fStringLength) {
        // Stays empty when the record's platform ID differs from CameraSource's platform.
        String result = StringExtensions.Empty;

        // skip the strings that are not for the current platform
        if (TypeHelper.convertInt(Integer.valueOf(platformId), 8) == CameraSource.getInstance().getPlatform()) {
            // Saved so the caller's record loop resumes right after this record once the string
            // has been read.
            long savedLvarPosition = reader.getPosition();

            // Also the result for unknown platform IDs and for platform 2 with an encoding ID
            // above 2.
            String encoding = "ISO-8859-1";

            if (TypeHelper.asInt(Integer.valueOf(platformId), 8) == 0) // Unicode
                encoding = "utf-16be";
            else if (TypeHelper.asInt(Integer.valueOf(platformId), 8) == 1) // Macintosh
                encoding = "ISO-8859-1";
            else if (TypeHelper.asInt(Integer.valueOf(platformId), 8) == 3) // Windows
                encoding = "utf-16be";
            else if (TypeHelper.asInt(Integer.valueOf(platformId), 8) == 2) // ISO 10646
            {
                if (TypeHelper.asInt(Integer.valueOf(encodingId), 8) == 0) // US ASCII
                    encoding = "us-ascii";
                else if (TypeHelper.asInt(Integer.valueOf(encodingId), 8) == 1) // ISO 10646
                    encoding = "ISO-10646-UCS-2";
                else if (TypeHelper.asInt(Integer.valueOf(encodingId), 8) == 2) // ISO 8859-1
                    encoding = "ISO-8859-1";
            }

            // seek to given position in stream
            reader.seek(TypeHelper.convertLong(TypeHelper.convertAddress(TypeHelper.convertLong(fOffset, 10)
                            + TypeHelper.convertLong(fStorageOffset, 8), 10) + fStringOffset,
                    11));

            // The start is table offset plus storage offset plus record offset, e.g. 300 + 66 + 10
            // = 376, and fStringLength bytes are decoded from there.
            result = reader.readFixedStringEncoded(fStringLength, encoding, true);

            // Without this, the next record header would be read from inside string storage.
            reader.seek(savedLvarPosition);
        }

        return result;
    }
}
