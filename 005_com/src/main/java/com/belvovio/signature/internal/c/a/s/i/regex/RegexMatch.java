package com.belvovio.signature.internal.c.a.s.i.regex;

import com.belvovio.signature.internal.embedded.lib.runtime.collections.Generic.GenericList;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexMatch extends Group
{
    private Matcher matcher;

    private String inputText;

    private boolean found;

    private GroupCollection groupCollection;

    RegexMatch(Pattern re, String input)
    {
        // The pattern source goes into label.
        super(input, re.pattern(), false);
        this.matcher = re.matcher(input);
        this.inputText = input;
        // The search runs once, here. Its result is what isParticipating reports.
        this.found = this.matcher.find();
    }

    RegexMatch(Pattern re, String input, int startat)
    {
        super(input, re.pattern(), false);
        this.matcher = re.matcher(input);
        this.inputText = input;
        // Matcher.find(int) resets the matcher before searching. An index outside the input throws
        // IndexOutOfBoundsException.
        this.found = this.matcher.find(startat);
    }

    private RegexMatch(Matcher matcher)
    {
        // This match's group names come from the matcher's pattern. The matcher must hold the
        // previous match.
        super(matcher.group(), false);

        this.matcher = matcher;
        // This advances the matcher, which belongs to this match alone.
        this.found = matcher.find();
    }

    public GroupCollection getGroups()
    {
        if (groupCollection == null)
        {
            // The names are parsed once and cached together with the collection.
            GenericList<String> groupNames = parseGroupNames();
            groupCollection = new GroupCollection(this, groupNames);
        }
        return groupCollection;
    }

    // Collects the pattern followed by the text of each top-level capturing group.
    private GenericList<String> parseGroupNames()
    {
        String pattern = matcher.pattern().pattern();

        GenericList<String> names = new GenericList<String>();

        int charClassDepth = 0;
        int groupDepth = 0;
        GenericList<RegexMatch.Span> spans = new GenericList<Span>();
        RegexMatch.Span span = new RegexMatch.Span();

        for (int i = 0; i < pattern.length(); i++)
        {
            // Brackets count only when not escaped. Parentheses inside a character class are
            // ignored.
            if (pattern.charAt(i) == '[' && !isEscaped(pattern, i))
                charClassDepth++;
            else if (pattern.charAt(i) == ']' && !isEscaped(pattern, i))
                charClassDepth--;
            else if (charClassDepth <= 0)
            {
                if (pattern.charAt(i) == '(' && !isEscaped(pattern, i))
                {
                    groupDepth++;
                    if (groupDepth <= 1)
                    {
                        // An escaped "(" never gets here, so a top-level "(" starts a name unless
                        // it is followed by "?", as in "(?:" and lookarounds.
                        if (pattern.charAt(i + 1) != '?')
                        {
                            span.start = i + 1;
                        }
                    }
                }
                else if (pattern.charAt(i) == ')' && !isEscaped(pattern, i))
                {
                    groupDepth--;
                    if (groupDepth <= 0)
                    {
                        // An escaped ")" never gets here either. A ")" that closes a group with no
                        // recorded start adds nothing.
                        if (span.start >= 0)
                        {
                            span.end = i;
                            spans.add(span);
                            span = new RegexMatch.Span();
                        }
                    }
                }
            }
        }

        // Index 0 is the whole pattern, matching group 0. For example, "(a+)(?:b)(c)" yields the
        // pattern itself, then "a+", then "c".
        names.addItem(pattern);

        Iterator iterator = spans.getListEnumerator();
        while (iterator.hasNext())
        {
            RegexMatch.Span s = (RegexMatch.Span) iterator.next();
            names.add(pattern.substring(s.start, s.end));
        }

        return names;

    }

    /**
     * A character is escaped when an odd number of backslashes directly precede it. For example,
     * two backslashes before "[" leave it unescaped.
     */
    private boolean isEscaped(String pattern, int offset)
    {
        boolean escaped = false;
        while (--offset >= 0)
            if (pattern.charAt(offset) == '\\')
                escaped = !escaped;
            else
                break;
        return escaped;
    }

    @Override
    public boolean isParticipating()
    {
        return found;
    }

    @Override
    public int getStartIndex()
    {
        // This reflects the matcher's current match. It throws IllegalStateException when
        // there is none.
        return matcher.start();
    }

    @Override
    public int getLength()
    {
        return matcher.end() - matcher.start();
    }

    @Override
    public String getText()
    {
        return matcher.group();
    }

    @Override
    public String toString()
    {
        return getText();
    }

    private class Span
    {
        private int start = -1;
        private int end = -1;
    }

    public RegexMatch nextMatch()
    {
        // The new match gets its own matcher, placed at this match, so this object keeps its own
        // match. It throws IllegalStateException if this search found nothing.
        Matcher next = this.matcher.pattern().matcher(inputText);
        next.find(this.matcher.start());
        RegexMatch match = new RegexMatch(next);
        match.inputText = inputText;
        return match;
    }

    public static Matcher getMatcher(RegexMatch match)
    {
        if (match == null)
            return null;

        return match.matcher;
    }
}
