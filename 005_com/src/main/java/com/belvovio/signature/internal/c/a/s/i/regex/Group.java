package com.belvovio.signature.internal.c.a.s.i.regex;

/**
 *
 * A regex group: a text span holding the value of a capture.
 *
 */
public class Group extends TextSpan
{
    private String value;

    private boolean participating;
    /**
     * An empty Group object. Since multiple unsuccesful groups can reference the EMPTY object
     * this can save allocations in many cases.
     */
    static Group EMPTY = new Group("", false);

    /**
     * Creates a new group.
     *
     * @param value         The value of the capture.
     * @param participating Set to true if the group captured anything.
     */
    public Group(String value, boolean participating)
    {
        this(value, "", participating);
    }

    Group(String value, String label, boolean participating)
    {
        // TextSpan keeps start index 0. Text and length come from value, through the overrides
        // below.
        super(value);
        this.value = value;
        this.participating = participating;
        // RegexMatch passes the pattern source here.
        this.label = label;
    }

    /**
     * Creates a new group.
     *
     * @param value         The value of the capture.
     * @param matchValue    The value of the whole match.
     * @param groupName     The group's text in the pattern.
     * @param participating Set to true if the group captured anything.
     * @param index         The number of the group in the match.
     */
    public Group(String value, String matchValue, String groupName, boolean participating, int index)
    {
        super(value);
        this.value = value;
        this.participating = participating;
        this.index = index;

        this.label = groupName;
        this.fullMatch = matchValue;
    }

    public boolean isParticipating()
    {
        return participating;
    }

    @Override
    public String getText()
    {
        return value;
    }

    protected String label;

    protected int index = 0;

    private String fullMatch;

    @Override
    public int getLength()
    {
        // The length is that of the captured value, so a null value throws here.
        return value.length();
    }
}
