/*
 * Defines the abstract base for detectors that turn run segments into match candidates and then
 * lay those out on a bitmap as Candidate2 results. createDefaults builds the default detector list
 * for a barcode type from seven factory sources, and copyAll duplicates a list by calling copy()
 * on each entry.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.vendor.barcode.engine.impl.collections.ObjectList;
import com.belvovio.signature.internal.barcode.symbology.BitRunCodec;
import com.belvovio.signature.internal.vendor.barcode.engine.impl.imaging.Bitmap;

abstract class Candidate
{
    /**
     * The order of the addAll calls fixes the order of detectors in the result, and every factory
     * receives the same type.
     */
    public static ObjectList<Candidate> createDefaults(BarCodeTypeBase type)
    {
        ObjectList<Candidate> result = new ObjectList<Candidate>();
        result.addAll(RecognitionStrategy.collectStrategies(type));
        result.addAll(MultiPassMatcher.createDetectors(type));
        result.addAll(PatternSearch.createIfSupported(type));
        result.addAll(SecondaryMatcher.createSecondaryDetectors(type));
        result.addAll(ShadowRenderer.collectCandidates(type));
        result.addAll(CandidateSearch.createInstances(type));
        result.addAll(PatchRecognizer.createInstances(type));
        return result;
    }

    public static ObjectList<Candidate> copyAll(ObjectList<Candidate> source)
    {
        // The list is pre-sized to the source count and keeps the source order; an empty source
        // gives an empty list.
        ObjectList<Candidate> result = new ObjectList<Candidate>(source.size());
        for (int i = 0; i < source.size(); i++)
        {
            result.add(source.getItem(i).copy());
        }
        return result;
    }

    /**
     * Calls createStyle on every access instead of caching it, so each subclass decides whether a
     * fresh value is built each time.
     */
    public BarCodeType getStyle()
    {
        return createStyle();
    }

    public abstract boolean isApplicable(BarCodeTypeBase type);

    public abstract ObjectList<MatchCandidate> createPrimaryParts(ObjectList<BitRunCodec.RunSegment> source);

    public abstract ObjectList<MatchCandidate> createSecondaryParts(ObjectList<BitRunCodec.RunSegment> source);

    public abstract ObjectList<Candidate2> layoutItems(ObjectList<MatchCandidate> items, Bitmap canvas, BarCodeTypeBase style, DecodeOptions options, Settings settings);

    public abstract Candidate copy();

    protected abstract BarCodeType createStyle();
}
