/*
 * Converts document-setting attribute strings to integer codes and back again. Each enumeration
 * has its own two-way name table, filled once in the static initializer, which runs when the class
 * is first used and so before any parse or format call. Parse methods fall back to a fixed code
 * for names a table lacks, and format methods fall back to a fixed name for codes it lacks. The
 * clean flag and the document view mode instead use a shared list of names and explicit switches.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NameValueTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;

final class DocumentSettingsMapper {
    private static NameValueTable protectionTypes = new NameValueTable();
    private static NameValueTable compressionModes = new NameValueTable();
    private static NameValueTable zoomTypes = new NameValueTable();
    private static NameValueTable mailMergeTypes = new NameValueTable();
    private static NameValueTable htmlVersions = new NameValueTable();
    private static NameValueTable styleProperties = new NameValueTable();
    private static NameValueTable pageRepeatModes = new NameValueTable();
    private static NameValueTable dropCapSigns = new NameValueTable();
    private static NameValueTable editorRestrictions = new NameValueTable();
    private static NameValueTable navigationDirections = new NameValueTable();
    /**
     * The position in this list is what indexOf returns and what the view switches test: 0 clean,
     * 1 normal, 2 print, 3 outline, 4 masterPages, 5 web.
     */
    private static final ElementNameTable documentViewNames = new ElementNameTable(
            "clean",
            "normal",
            "print",
            "outline",
            "masterPages",
            "web"
    );

    static {
        zoomTypes.add("none", 0);
        zoomTypes.add("fullPage", 1);
        zoomTypes.add("bestFit", 2);
        zoomTypes.add("textFit", 3);
        mailMergeTypes.add("letter", 1);
        mailMergeTypes.add("eMail", 2);
        compressionModes.add("compressPunctuation", 1);
        compressionModes.add("compressPunctuationAndJapaneseKana", 2);
        compressionModes.add("doNotCompress", 0);
        protectionTypes.add("trackedChanges", 0);
        protectionTypes.add("comments", 1);
        protectionTypes.add("forms", 2);
        protectionTypes.add("readOnly", 3);
        // This entry and the unknown-name fallback in parseProtectionType both give -1. So an
        // unrecognised value parses the same as "none", and both format back as "none".
        protectionTypes.add("none", -1);
        htmlVersions.add("W3C XHTML+CSS1", 1);
        htmlVersions.add("W3C HTML4+CSS1", 2);
        htmlVersions.add("W3C XHTML+CSS2", 3);
        htmlVersions.add("W3C HTML4+CSS2", 4);
        styleProperties.add("basedOn", 4);
        styleProperties.add("font", 3);
        styleProperties.add("name", 0);
        styleProperties.add("priority", 1);
        styleProperties.add("type", 5);
        styleProperties.add("default", 2);
        pageRepeatModes.add("after", 1);
        pageRepeatModes.add("before", 0);
        pageRepeatModes.add("repeat", 2);
        dropCapSigns.add("+-", 1);
        dropCapSigns.add("-+", 2);
        dropCapSigns.add("--", 0);
        // The empty string is a real entry, so an empty attribute parses to 0, just as an unknown
        // name does.
        editorRestrictions.add("", 0);
        editorRestrictions.add("administrators", 1);
        editorRestrictions.add("contributors", 2);
        editorRestrictions.add("current", 3);
        editorRestrictions.add("editors", 4);
        editorRestrictions.add("everyone", 5);
        editorRestrictions.add("none", 6);
        editorRestrictions.add("owners", 7);
        navigationDirections.add("next", 0);
        navigationDirections.add("prev", 1);
        // An empty direction maps to 2, the same code that parseNavigationDirection returns for
        // unknown names.
        navigationDirections.add("", 2);
    }

    static int parseProtectionType(String value) {
        return protectionTypes.getValue(value, -1);
    }

    static String formatProtectionType(int value) {
        return protectionTypes.getName(value, "none");
    }

    static int parseCompressionMode(String value) {
        return compressionModes.getValue(value, 0);
    }

    static String formatCompressionMode(int value) {
        return compressionModes.getName(value, "DontCompress");
    }

    /**
     * Only "clean" yields 1, and every other name, unknown ones included, yields 0.
     * formatCleanFlag reverses this, giving an empty string for anything but 1.
     */
    static int parseCleanFlag(String value) {
        switch (documentViewNames.indexOf(value)) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    static String formatCleanFlag(int value) {
        switch (value) {
            case 1:
                return "clean";
            default:
                return "";
        }
    }

    /**
     * Several names share a code, so this mapping does not round-trip. "outline" and "masterPages"
     * both parse to 3, which formats back as "masterPages". "print", "clean" and unknown names
     * parse to 1, which formats as an empty string.
     */
    static int parseDocumentViewMode(String value) {
        switch (documentViewNames.indexOf(value)) {
            case 1:
                return 4;
            case 2:
                return 1;
            case 3:
                return 3;
            case 4:
                return 3;
            case 5:
                return 5;
            default:
                return 1;
        }
    }

    static String formatDocumentViewMode(int value) {
        switch (value) {
            case 3:
                return "masterPages";
            case 4:
                return "normal";
            case 5:
                return "web";
            default:
                return "";
        }
    }

    /**
     * The value must be non-empty, since its first character is read, and an empty string throws
     * StringIndexOutOfBoundsException. A value that starts with a digit is parsed as a number and
     * passed to EnumParser, leaving the options untouched. Any other value first calls
     * ensureLevelAtLeastOne on the options and is then looked up by name, with unknown names
     * giving 2, the code of "default".
     */
    static int parseStyleProperty(String value, CompatibilityOptions options) {
        if (Character.isDigit(value.charAt(0)))
            return EnumParser.fromNumber(NumberFormatter.parseInt(value));

        options.ensureLevelAtLeastOne();
        return styleProperties.getValue(value, 2);
    }

    static String formatStyleProperty(int value) {
        return styleProperties.getName(value, "default");
    }

    static int parseZoomType(String value) {
        return zoomTypes.getValue(value, 0);
    }

    static String formatZoomType(int value) {
        return zoomTypes.getName(value, "none");
    }

    /**
     * Unknown names give 0, which has no entry, so formatMailMergeType turns such a code into an
     * empty string.
     */
    static int parseMailMergeType(String value) {
        return mailMergeTypes.getValue(value, 0);
    }

    static String formatMailMergeType(int value) {
        return mailMergeTypes.getName(value, "");
    }

    static int parseHtmlVersion(String value) {
        return htmlVersions.getValue(value, 0);
    }

    static String formatHtmlVersion(int value) {
        return htmlVersions.getName(value, "");
    }

    /**
     * Unknown names give 0, the code of "before".
     */
    static int parsePageRepeat(String value) {
        return pageRepeatModes.getValue(value, 0);
    }

    static String formatPageRepeat(int value) {
        return pageRepeatModes.getName(value, "");
    }

    /**
     * Unknown signs give 0, the code of "--".
     */
    static int parseDropCapSign(String value) {
        return dropCapSigns.getValue(value, 0);
    }

    static String formatDropCapSign(int value) {
        return dropCapSigns.getName(value, "");
    }

    static int parseEditorRestriction(String value) {
        return editorRestrictions.getValue(value, 0);
    }

    static String formatEditorRestriction(int value) {
        return editorRestrictions.getName(value, "");
    }

    static int parseNavigationDirection(String value) {
        return navigationDirections.getValue(value, 2);
    }

    static String formatNavigationDirection(int value) {
        return navigationDirections.getName(value, "");
    }
}
