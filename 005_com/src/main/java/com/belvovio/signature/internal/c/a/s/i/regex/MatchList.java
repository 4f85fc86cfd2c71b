/*
 * An ordered list of RegexMatch objects, filled only through the package-private add, with a
 * count, indexed access and iteration for outside callers.
 */
package com.belvovio.signature.internal.c.a.s.i.regex;

import java.util.ArrayList;
import java.util.Iterator;

public class MatchList implements Iterable<RegexMatch>
{
    private ArrayList<RegexMatch> matches = new ArrayList<RegexMatch>();

    void add(RegexMatch match)
    {
        matches.add(match);
    }

    public int getCount()
    {
        return matches.size();
    }

    public RegexMatch get(int index)
    {
        return matches.get(index);
    }

    @Override
    public Iterator<RegexMatch> iterator()
    {
        return matches.iterator();
    }
}
