/*
 * Abstract base for resolvers that match a sequence of integer codes to a barcode type. Subclasses
 * supply match and copy, and copyAll builds a new list by calling copy on each entry.
 * resolveSuffix checks the trailing characters of a value against a checksum computed for the
 * rest, and the nested classes carry the results.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.external.engine.barcode.core.collections.ObjectList;
import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

abstract class ResolverBase {
    public abstract MatchResult match(Integer[] codes, BarCodeTypeBase type, DecodeOptions options);

    public abstract ResolverBase copy();

    public static ObjectList<ResolverBase> copyAll(ObjectList<ResolverBase> source) {
        ObjectList result = new ObjectList();
        for (int i = 0; i < source.size(); ++i) {
            result.add(source.get(i).copy());
        }
        return result;
    }

    /**
     * Splits value into its last length characters and the part before them, and asks
     * ChecksumFactory for a calculator for the code and that base. It returns null when no
     * calculator or checksum is produced or the two suffixes differ. Example: "123457" with length
     * 1 checks "7" against the checksum of "12345".
     */
    protected ResolveResult resolveSuffix(String value, BarCodeType code, int length) {
        ResolveResult result = new ResolveResult();
        String candidateSuffix = StringUtils.substring(value, value.length() - length, length);
        String calculatedSuffix = null;
        String baseValue = StringUtils.substring(value, 0, value.length() - length);
        ChecksumCalculator calculator = new ChecksumFactory().createChecksum(code, baseValue);
        if (calculator != null) {
            calculatedSuffix = calculator.calculateChecksum();
        }
        if (calculatedSuffix != null && StringUtils.areEqual(calculatedSuffix, candidateSuffix)) {
            // On a match, baseName holds the value without its suffix and format holds the
            // computed checksum; offset keeps its default of 0.
            result.baseName = baseValue;
            result.format = calculatedSuffix;
            return result;
        }
        return null;
    }

    static class MatchResult {
        public Integer[] codes = null;
        public BarCodeType kind = CodeConstants.UNDEFINED;
        public String prefix = "";
        public String suffix = "";
        public int level = 1;
        public float weight = 0.0f;
        public float threshold = 0.0f;

        public MatchResult(BarCodeType code, Integer[] ids) {
            this.kind = code;
            this.codes = ids;
        }

        public MatchResult() {
        }
    }

    protected static class ResolveResult {
        public String baseName = "";
        public String format = "";
        public int offset = 0;
    }
}
