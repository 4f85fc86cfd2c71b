package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Contains parameters of a parsed index entry field.
 */
final class IndexEntryOptions {
    private String bookmark;

    private int level;

    private String sequenceSeparator;

    private String pageNumberSeparator;

    private int entryType;

    private String pageRangeSeparator;

    private String crossReferenceSeparator;

    private String pageNumberListSeparator;

    private String letterRange;

    private boolean runSubentriesOnSameLine;

    private String sequenceName;

    private String headingFormat = null;

    private String heading;

    // / <summary> Initializes a new instance of the <see cref="IndexEntryOptions"/> class. </summary>
    // / <param name="entryField"> The parsed entry field. </param>
    IndexEntryOptions(IndexField entryField) {
        this.bookmark = entryField.getBookmarkName();
        // Clamped to 0..4, so 7 gives 4 and -1 gives 0; hasLevel treats 0 as unset.
        this.level = Math.min(4, Math.max(0, entryField.getIndexColumns()));
        // Missing separators take these defaults, and values longer than 15 characters are cut by
        // valueOrDefault.
        this.sequenceSeparator = valueOrDefault(entryField.getSequenceSeparator(), "-");
        this.pageNumberSeparator = valueOrDefault(entryField.getPageNumberSeparator(), ", ");
        this.entryType = TabLayout2.getFirstCharCode(entryField.getEntryType());
        this.pageRangeSeparator = valueOrDefault(entryField.getPageRangeSeparator(), "\u2013");
        this.crossReferenceSeparator = valueOrDefault(entryField.getCrossReferenceSeparator(), ". ");
        this.pageNumberListSeparator = valueOrDefault(entryField.getPageNumberListSeparator(), ", ");

        String handle;
        // null means no range. Trimmed input shorter than 2 characters, or a first letter after
        // the last, gives "", a range that is present but invalid. Otherwise only the two end
        // letters are kept, in upper case: " a-m " gives "AM", "z-a" gives "".
        this.letterRange = (handle = entryField.getLetterRange()) == null
                ? null
                : (((handle = StringHelper.trim(handle)).length() < 2)
                        ? ""
                        : (StringHelper2.toUpper(handle.charAt(0)) > StringHelper2.toUpper(handle.charAt(handle.length() - 1))
                                ? ""
                                : new String(new char[] { StringHelper2.toUpper(handle.charAt(0)),
                                        StringHelper2.toUpper(handle.charAt(handle.length() - 1)) })));

        this.runSubentriesOnSameLine = entryField.getRunSubentriesOnSameLine();

        this.sequenceName = entryField.getSequenceName();

        boolean useYomi = entryField.getUseYomi();

        int languageId = entryField.getLanguageId();

        this.setHeading(entryField.getHeading());
    }

    // Values longer than 15 characters are cut.
    private static String valueOrDefault(String value, String defaultValue) {
        if (value == null) {
            return defaultValue;
        }

        if (value.length() > 15) {
            return value.substring(0, 15);
        }

        return value;
    }

    private void setHeading(String heading) {
        // A null or empty heading leaves both heading fields null, so hasHeading is false.
        if (!StringHelper2.isNotEmpty(heading)) {
            return;
        }

        // Set once the first 'A' or 'a' has become the {0} placeholder; later ones are copied as
        // they are.
        boolean flag = false;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < heading.length(); i++) {
            char ch;
            switch (ch = heading.charAt(i)) {
                case 'A':
                case 'a':
                    if (flag) {
                        builder.append(ch);
                    } else {
                        Adapters.append(builder, "{0}");
                        flag = true;
                    }
                    break;

                case '}':
                    // Braces are doubled so the format call treats them as text: "{A}" becomes
                    // "{{{0}}}".
                    Adapters.append(builder, "}}");
                    break;

                case '{':
                    Adapters.append(builder, "{{");
                    break;

                default:
                    // Any other letter before the placeholder turns the heading into a single
                    // space.
                    if (flag == false && Character.isLetter(ch)) {
                        this.heading = TextConstants.SPACE;
                        return;
                    }
                    builder.append(ch);
                    break;
            }
        }

        // "-- A --" becomes the format "-- {0} --", and formatHeading('B') gives "-- B --". A
        // heading with no letters is used as it is.
        if (flag) {
            this.headingFormat = builder.toString();
        } else {
            this.heading = heading;
        }
    }

    // / <summary> Gets the heading to be added before the entry. </summary>
    // / <param name="letter"> The letter. </param>
    final String formatHeading(char letter) {
        // A fixed heading takes precedence over the letter format.
        if (this.heading != null) {
            return this.heading;
        } else if (this.headingFormat != null) {
            return StringHelper.format(this.headingFormat, letter);
        } else {
            return null;
        }
    }

    // / <summary> Gets a value indicating whether this instance has a heading to be added before the entry. </summary>
    final boolean hasHeading() {
        return this.heading != null || this.headingFormat != null;
    }

    // / <summary> Gets the name of a bookmark assigned to the current entry's page number. </summary>
    final String getBookmarkName() {
        return this.bookmark;
    }

    // / <summary> Gets a value indicating whether this instance has a bookmark to assign. </summary>
    final boolean hasBookmark() {
        return this.bookmark != null;
    }

    // / <summary> Gets the entry level. </summary>
    final int getLevel() {
        return this.level;
    }

    // / <summary> Gets a value indicating whether this instance has a level set. </summary>
    final boolean hasLevel() {
        return this.level > 0;
    }

    // / <summary> Gets a series of separator characters between sequence field results. </summary>
    final String getSequenceSeparator() {
        return this.sequenceSeparator;
    }

    // / <summary> Gets the text that separates an entry from the page number or range of page numbers that follows in the
    // index. </summary>
    final String getPageNumberSeparator() {
        return this.pageNumberSeparator;
    }

    // / <summary> Gets the entry type. </summary>
    final int getEntryTypeCore() {
        return this.entryType;
    }

    // / <summary> Gets the page range separator. </summary>
    final String getPageRangeSeparator() {
        return this.pageRangeSeparator;
    }

    // / <summary> Gets the cross-reference separator. </summary>
    final String getCrossReferenceSeparator() {
        return this.crossReferenceSeparator;
    }

    // / <summary> Gets the page number list separator. </summary>
    final String getPageNumberListSeparator() {
        return this.pageNumberListSeparator;
    }

    // / <summary> Gets the range of letters to be included in the index. </summary>
    final String getLetterRange() {
        return this.letterRange;
    }

    // / <summary> Gets a value indicating whether this instance has a letter range. </summary>
    final boolean hasLetterRange() {
        return this.letterRange != null;
    }

    // / <summary> Gets a value indicating whether this instance's letter range is valid. </summary>
    final boolean isLetterRangeValid() {
        // An invalid range is stored as "", so hasLetterRange can be true while this is false.
        return StringHelper2.isNotEmpty(this.letterRange);
    }

    // / <summary> Gets a value indicating whether the subentries are run in the same line. </summary>
    final boolean getRunSubentriesOnSameLine() {
        return this.runSubentriesOnSameLine;
    }

    // / <summary> Gets a value indicating whether this instance has sequence field name. </summary>
    final boolean hasSequenceName() {
        return this.sequenceName != null;
    }
}
