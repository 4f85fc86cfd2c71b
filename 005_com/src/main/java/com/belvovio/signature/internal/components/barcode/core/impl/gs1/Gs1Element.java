/*
 * Holds one application-identifier element as a code string and a data string, plus an
 * ApplicationIdentifier link that is only stored here. Static helpers join a list of elements into
 * one string, and put parentheses back around identifiers in a flat element string. Instance
 * checks test whether the code or the data parses as an integer in a range, whether the data
 * matches a PatternParser format under the invariant culture, and whether the data is all digits.
 */
package com.belvovio.signature.internal.components.barcode.core.impl.gs1;

import com.belvovio.signature.internal.components.barcode.core.impl.collections.ObjectList;
import com.belvovio.signature.internal.components.barcode.core.impl.globalization.CultureInfo2;
import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.PatternParser;
import com.belvovio.signature.internal.components.barcode.core.impl.system.StringUtils;
import com.belvovio.signature.internal.components.barcode.core.support.util.StringHelper;

public class Gs1Element {
    private String code;
    private String data;
    private ApplicationIdentifier applicationIdentifier;

    public Gs1Element(String code, String data) {
        this.setCode(code);
        this.setData(data);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getData() {
        return data;
    }

    public void setData(String value) {
        data = value;
    }

    public ApplicationIdentifier getApplicationIdentifier() {
        return applicationIdentifier;
    }

    public void setApplicationIdentifier(ApplicationIdentifier value) {
        applicationIdentifier = value;
    }

    public String getCodeText() {
        return getCode();
    }

    public String getDataText() {
        return getData();
    }

    /**
     * Codes and data are joined without separators or parentheses, e.g. code "10" with data "AB"
     * gives "10AB". An empty list gives "".
     */
    public static String concatenate(ObjectList<Gs1Element> elements) {
        String elementString = "";

        for (Gs1Element element : elements) {
            elementString = elementString + StringUtils.concat(new String[]{element.getCode(), element.getData()});
        }

        return elementString;
    }

    // Wraps each recognised application identifier in parentheses.
    public static String parseElementString(String elementString) {
        int pos = 0;
        String elementStringFormatted;

        elementStringFormatted = elementString;

        // A leading "(01)" skips the first 18 characters: the four-character bracketed identifier
        // plus fourteen more.
        if (elementStringFormatted.startsWith("(01)")) {
            pos = 18;
        }

        // The loop continues only while at least three characters remain from pos.
        while (pos + 2 < elementStringFormatted.length()) {
            char[] elements = elementStringFormatted.toCharArray();

            if (elements.length > pos + 1) {
                String idCodeTest = "";

                // Up to four characters form the candidate identifier, never including the last
                // character of the string.
                for (int k = pos; k < Math.min(pos + 4, elements.length - 1); k++) {
                    idCodeTest = idCodeTest + StringUtils.fromChars(new char[]{elements[k]});
                }

                ApplicationIdentifier aidTest = null;

                if (ApplicationIdentifierTable.lookup(idCodeTest) != null) {
                    aidTest = ApplicationIdentifierTable.lookup(idCodeTest);
                }

                // An unrecognised candidate returns the original input, dropping any parentheses
                // inserted so far.
                if (aidTest == null) {
                    return elementString;
                } else {
                    if (!aidTest.code.equals("")) {
                        int idlen = aidTest.code.length();

                        // Codes 393, 392 and 310 take one extra character and code 32 takes two,
                        // so each closes after four characters.
                        if (aidTest.code.equals("393") || aidTest.code.equals("392") ||
                                aidTest.code.equals("310"))
                        {
                            idlen += 1;
                        }

                        if (aidTest.code.equals("32"))
                        {
                            idlen += 2;
                        }

                        idlen = Math.min(idlen, elements.length);
                        // Inserting "(" shifts the text right by one, hence ")" goes at pos + 1 +
                        // idlen. E.g. "10ABC" with pos 0 and idlen 2 gives "(10)ABC".
                        elementStringFormatted = StringUtils.insert(elementStringFormatted, pos, "(");
                        elementStringFormatted = StringUtils.insert(elementStringFormatted, pos + 1 + idlen, ")");

                        // The data is taken to be minLength long for fixed identifiers and
                        // maxLength for variable ones. pos then skips both parentheses, the
                        // identifier and that length, e.g. 0 + 1 + 2 + 1 + 20 = 24.
                        int explen = aidTest.minLength;

                        if (!aidTest.isFixedLength()) {
                            explen = aidTest.maxLength;
                        }

                        pos = pos + 1 + idlen + 1 + explen;
                    }
                }
            }
        }

        return elementStringFormatted;
    }

    /**
     * The code is parsed as an integer; a non-numeric code yields false instead of throwing.
     */
    public boolean isCodeLengthInRange(int start, int end) {
        return StringHelper.isIntInRange(getCode(), start, end);
    }


    public boolean isDataLengthInRange(int start, int end) {
        return StringHelper.isIntInRange(getData(), start, end);
    }


    /**
     * Success means PatternParser.parse returned without a RuntimeException; the parsed value is
     * discarded.
     */
    public boolean matchesFormat(String format) {
        try {
            PatternParser.parse(getData(), format, CultureInfo2.getInvariant());
        } catch (RuntimeException ex) {
            return false;
        }

        return true;
    }

    /**
     * Empty data counts as numeric because the loop never runs.
     */
    public boolean isNumeric() {
        for (int i = 0; i < getData().length(); i++) {
            if (!CharClass.isDigit(getData().charAt(i))) {
                return false;
            }
        }

        return true;
    }


}
