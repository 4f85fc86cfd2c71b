/*
 * Exposes the capturing groups of a RegexMatch as a collection, reading their values from the
 * match's Matcher only when they are first needed. getGroupCount comes straight from the matcher,
 * while getGroups builds the Group list on first use and caches it. Every collection method goes
 * through getGroups, so the first such call fixes the group values.
 */
package com.belvovio.signature.internal.c.a.s.i.regex;

import com.belvovio.signature.internal.ported.base.runtime.collections.ICollection;
import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerable;
import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator;
import com.belvovio.signature.internal.embedded.lib.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.embedded.lib.runtime.ms.System.SystemArray;

import java.util.Iterator;
import java.util.regex.Matcher;

/**
 * The collection of groups of a {@link RegexMatch}; the groups are loaded lazily from the match's matcher.
 */
public class GroupCollection implements ICollection, IEnumerable
{
    private Matcher matcher;

    private GenericList<String> groupNames;

    private GenericList<Group> groups;

    private RegexMatch match;

    GroupCollection(RegexMatch match, GenericList<String> groupNames)
    {
        this.match = match;

        this.groupNames = groupNames;

        // Groups are read lazily from the match's matcher. nextMatch leaves that matcher as it is.
        this.matcher = RegexMatch.getMatcher(this.match);
    }

    public Group getGroup(int index)
    {
        // Out-of-range indices, negatives included, return the shared Group.EMPTY instead of
        // throwing; with pattern "(a)(b)" the count is 3, so index 3 gives EMPTY.
        if (index < getGroupCount() && index >= 0)
            return getGroups().get(index);

        return Group.EMPTY;
    }

    private void loadGroups()
    {
        int count = getGroupCount();

        groups = new GenericList<Group>(count);

        for (int i = 0; i < count; i++)
        {
            String groupValue = null;
            // When the match found nothing, Matcher.group would throw IllegalStateException, so
            // groupValue stays null and every slot becomes Group.EMPTY.
            if (match.isParticipating())
            {
                groupValue = matcher.group(i);
            }

            // A null value means the group took no part in the match. Groups past the end of
            // groupNames, such as nested groups when only top-level ones are named, get an unnamed
            // Group with index 0.
            if (groupValue == null)
                groups.add(Group.EMPTY);
            else if (i >= groupNames.size())
                groups.add(new Group(groupValue, "", true));
            else
            {
                String matchValue = matcher.group(0);
                String groupName = groupNames.get(i);
                groups.add(new Group(groupValue, matchValue, groupName, true, i));
            }
        }

    }

    private GenericList<Group> getGroups()
    {
        if (groups == null)
            loadGroups();
        return groups;
    }

    public int getGroupCount()
    {
        // Adds one for group 0, the whole match: "(a)(b)" gives 2 + 1 = 3.
        return matcher.groupCount() + 1;
    }

    @Override
    public int size()
    {
        return getGroupCount();
    }

    @Override
    public Object getSyncRoot()
    {
        // Returning the cached list means this call also triggers loadGroups.
        return getGroups();
    }

    @Override
    public void copyTo(SystemArray array, int index)
    {
        getGroups().copyTo(array, index);
    }

    @Override
    public IEnumerator getEnumerator()
    {
        return getGroups().getListEnumerator();
    }

    @Override
    public Iterator iterator()
    {
        return getEnumerator();
    }

}
