package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class BlockCodeSelector extends NumericBarcodeBase {
    @Override
	public ResolverBase copy() {
        return new BlockCodeSelector();
    }

    /**
     * Attempts to match six codes to the block type. Returns null if no valid match is found.
     *
     * @param codes	 An array of codes to match.
     * @param token	 Barcode type; not used here.
     * @param options Decoding options.
     * @return The match result or null if there was no match.
     */
    @Override
	public ResolverBase.MatchResult match(Integer[] codes, BarCodeTypeBase token, DecodeOptions options) {
        // Only a group of exactly six codes can form a block; any other length is rejected before
        // formatting.
        if (codes.length != 6)
            return null;
        ResolverBase.MatchResult result = new ResolverBase.MatchResult(CodeConstants.blockType, codes);
        String code = formatDigits(codes);

        // A group that yields no digit string counts as no match.
        if (StringUtils.isNullOrEmpty(code))
            return null;

        // At depth 1 the suffix must resolve or the whole match fails; on success the level
        // becomes 3 and only the base name is kept as the prefix.
        if (options.depth == 1) {
            // check if we can resolve suffix
            ResolverBase.ResolveResult res = resolveSuffix(code, CodeConstants.blockType, 1);
            if (null == res)
                return null;
            result.level = 3;
            result.suffix = res.format;
            code = res.baseName;
        }

        // At any other depth the prefix is the full formatted string.
        result.prefix = code;
        return result;
    }
}
