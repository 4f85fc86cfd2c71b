/*
 * Bundles the working objects of one parse: a result list, a rule set, six segment buffers, a
 * settings table and a lookup context. All are created in the constructor and exposed only through
 * getters, so no getter ever returns null and every caller holding the same ParseState sees and
 * changes the same instances.
 */
package com.belvovio.signature.internal.font2;

class ParseState
{
    /**
     * There are no setters, so each reference stays fixed for the object's life; only the contents
     * of these objects change.
     */
    private IntPair2 resultList;
    private RuleSet ruleSet;
    private SegmentBuffer stream1;
    private SegmentBuffer stream2;
    private SegmentBuffer stream3;
    private SegmentBuffer stream4;
    private SegmentBuffer stream5;
    private SegmentBuffer stream6;
    private CodeTable2 settingsState;
    private LookupTables contextState;

    public ParseState ()
    {
        resultList = new IntPair2 ();
        ruleSet = new RuleSet ();
        stream1 = new SegmentBuffer ();
        stream2 = new SegmentBuffer ();
        stream3 = new SegmentBuffer ();
        stream4 = new SegmentBuffer ();
        stream5 = new SegmentBuffer ();
        stream6 = new SegmentBuffer ();
        settingsState = new CodeTable2 ();
        contextState = new LookupTables ();
    }

    public final IntPair2 getResults ()
    {
        return resultList;
    }

    public final RuleSet getRuleSet ()
    {
        return ruleSet;
    }

    public final SegmentBuffer getStream1 ()
    {
        return stream1;
    }

    public final SegmentBuffer getStream2 ()
    {
        return stream2;
    }

    public final SegmentBuffer getStream3 ()
    {
        return stream3;
    }

    public final SegmentBuffer getStream4 ()
    {
        return stream4;
    }

    public final SegmentBuffer getStream5 ()
    {
        return stream5;
    }

    public final SegmentBuffer getStream6 ()
    {
        return stream6;
    }

    public final CodeTable2 getSettings ()
    {
        return settingsState;
    }

    public final LookupTables getContext ()
    {
        return contextState;
    }
}
