/*
 * Plugs Code 39 into the recognition strategy: it supplies the shared settings, a filter that
 * allows group 42 only at both ends, a validator that runs the codec's checksum check, and the
 * list of decoders to try.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.shaded.engine.barcode.core.collections.ObjectList;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class Code39Symbology2 extends RecognitionStrategy
{
    @Override
    protected RecognitionParams getParams() {
        return Code39Settings.INSTANCE;
    }

    @Override
    protected CandidateCombiner.CandidateFilter getHint() {
        return new StartStopRule();
    }

    @Override
    protected CandidateCombiner.CombinationValidator getFallbackHint() {
        return new Code39Validator();
    }

    @Override
    protected ObjectList<ResolverBase> createCandidates(BarCodeTypeBase sourceType) {
        // candidates
        ObjectList<ResolverBase> candidates = new ObjectList<ResolverBase>();
        candidates.add(new Code39Codec());
        // The plain codec is always the first candidate; the full ASCII reader is added after it
        // only when the source type matches that variant.
        if (sourceType.matchesAny(new BarCodeTypeBase[] { CodeConstants.CODE39_FULL_ASCII })) {
            candidates.add(new Code39FullAsciiReader());
        }
        return candidates;
    }

    @Override
    public boolean isApplicable(BarCodeTypeBase sourceType) {
        return sourceType.matchesAny(CodeConstants.CODE39, CodeConstants.CODE39_FULL_ASCII);
    }


    @Override
    public Candidate copy() {
        Code39Symbology2 result = new Code39Symbology2();
        // Only currentSource carries over into the copy.
        result.currentSource = this.currentSource;
        return result;
    }

    protected static class StartStopRule implements CandidateCombiner.CandidateFilter
    {
        /**
         * fragmentIndex acts as the symbol count and fragmentKind as a position: with a count of
         * 6, positions 0 and 5 need group 42 and positions 1 to 4 must hold any other group.
         */
        @Override
        public boolean accepts(int group, int fragmentKind, int fragmentIndex) {
            // at least five symbols
            if (fragmentIndex < 5) {
                return false;
            }
            // first and last symbol must be '*'
            if (0 == fragmentKind || (fragmentIndex - 1) == fragmentKind) {
                return 42 == group;
            }
            return 42 != group;
        }
    }

    protected static class Code39Validator implements CandidateCombiner.CombinationValidator
    {
        public Code39Codec codec = new Code39Codec();

        @Override
        public boolean isValid(Integer[] values) {
            return this.codec.isValidData(values);
        }
    }

}
