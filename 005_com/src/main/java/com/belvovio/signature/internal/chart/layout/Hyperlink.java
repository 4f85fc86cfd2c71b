package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.Operators;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringHelper;

public class Hyperlink implements IChartElement, HyperlinkAction
{
    /**
     * Each built-in action is built as a non-external link with no address and the action string
     * as its target. The static getters return these same objects on every call, so state set on
     * one of them, such as its shape or visited flag, is seen by every caller.
     */
    private static final Hyperlink MediaAction =
        new Hyperlink(false, null, "ppaction://media");
    private static final Hyperlink NoAction =
        new Hyperlink(false, null, "ppaction://noaction");
    private static final Hyperlink PreviousSlideAction =
        new Hyperlink(false, null, "ppaction://hlinkshowjump?jump=previousslide");
    private static final Hyperlink NextSlideAction =
        new Hyperlink(false, null, "ppaction://hlinkshowjump?jump=nextslide");
    private static final Hyperlink FirstSlideAction =
        new Hyperlink(false, null, "ppaction://hlinkshowjump?jump=firstslide");
    private static final Hyperlink LastSlideAction =
        new Hyperlink(false, null, "ppaction://hlinkshowjump?jump=lastslide");
    private static final Hyperlink EndShowAction =
        new Hyperlink(false, null, "ppaction://hlinkshowjump?jump=endshow");
    private static final Hyperlink LastSlideViewedAction =
        new Hyperlink(false, null, "ppaction://hlinkshowjump?jump=lastslideviewed");

    /**
     * Element this link is attached to. getAction reads it to find the current slide, and getOwner
     * returns it cast to IChartElement.
     */
    private ShapeHyperlinks owner;

    /**
     * All link data lives here; the getters and setters of this class delegate to it.
     */
    private final HyperlinkData state = new HyperlinkData();

    /**
     * False until markVisited is called; nothing shown here resets it.
     */
    private boolean visited = false;

    /**
     * The positions in this table drive parseAction: 0 noaction, 1 customshow, 2 hlinkshowjump, 3
     * hlinksldjump, 4 macro, 5 media, 6 program, 7 hlinkfile, 8 hlinkpres, and 9 to 14 the jump
     * values nextslide through endshow. Reordering the entries changes every action code it
     * returns.
     */
    private static final NameTable actionKeywords = new NameTable("noaction", "customshow", "hlinkshowjump", "hlinksldjump", "macro",
        "media", "program", "hlinkfile", "hlinkpres", "nextslide", "firstslide", "lastslide", "previousslide", "lastslideviewed", "endshow");

    /**
     * Creating hyperlink using external URL
     *
     * @param externalUrl The external URL.
     */
    public Hyperlink(String externalUrl)
    {
        (this.getState()).setExternalUrl(externalUrl);
    }

    /**
     * Creating hyperlink and implicitly specifying type of address
     *
     * @param external True if <paramref name="address"/> parameter contains external URL.
     * @param address The address.
     * @param target The target.
     */
    Hyperlink(boolean external, String address, String target)
    {
        // init clears whichever of the address and the external URL is not used, so a link built
        // this way never holds both.
        init(external, address, target);

    }


    private void init(boolean external, String address, String target)
    {
        if (external)
        {
            this.getState().setExternalUrl(address);
            this.setAddress(null);
        }
        else
        {
            this.setAddress(address);
            this.getState().setExternalUrl(null);
        }
        this.setTarget(target);
    }

    /**
     * The internal hyperlink state.
     *
     * @return The state.
     */
    final HyperlinkData getState()
    {
        return state;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getExternalUrl()
    {
        return getState().getExternalUrl();
    }

    /**
     * Represents hyperlink action type
     *
     * @return The action type
     */
    @Override
    public final int getActionType()
    {
		// Calls parseAction with one-element arrays that serve as out parameters. The slide name
		// and index it fills in are dropped, and only the action code is returned.
		String slideIndex = null, slideName = null;
        String[] _slideIndex = new String[]{slideIndex};
        String[] _slideName = new String[]{slideName};
        int tempVar = parseAction(_slideName, _slideIndex);
        slideIndex = _slideIndex[0];
        slideName = _slideName[0];
        return tempVar;
    }

    /**
     * Retrieves target slide if action jumps to a slide
     *
     * @return The target slide.
     */
    @Override
    public final Slide2 getAction()
    {
        // Relative jumps are computed only when the link is attached to something and the action
        // code is 2 to 5 (first, previous, next, last). Every other case returns the stored slide
        // target.
        if (getShape() != null)
        {
            int actionType = getActionType();
            if (actionType > 1 && actionType < 6)
            {
                // The owning slide comes from a text portion when the owner is a BookmarkField,
                // and from a shape otherwise. The casts pick whichever kind applies.
                BookmarkField currentportion = Operators.tryCast(getShape(), BookmarkField.class);
                Shape3 shape = Operators.tryCast(getShape(), Shape3.class);
                Slide2 slide = null;

                if (currentportion != null)
                {
                    if ((Operators.isInstance(currentportion, TextRunProperties.class)))
                    {
                        // For a TextRunProperties owner, the slide is taken from the portion its
                        // style sheet resolves to.
                        TextPortion styledPortion = Operators.tryCast(((TextRunProperties)currentportion).resolveStyleSheet(), TextPortion.class);
                        if (styledPortion.getSlideInfoInternal() != null)
                        {
                            slide = Operators.tryCast(styledPortion.getSlideInfoInternal().getFillFormat(), Slide2.class);
                        }
                    }
                    else if ((Operators.isInstance(currentportion, StyledPortion.class)))
                    {
                        slide = Operators.tryCast(((StyledPortion)currentportion).getFillFormat(), Slide2.class);
                    }
                }
                else if (shape != null)
                {
                    slide = Operators.tryCast(((ShapeImpl)shape).getFillFormat(), Slide2.class);
                }

                if (slide != null)
                {

                    // Slide numbers start at 1 while getLayoutSlides is indexed from 0. For slide
                    // 3 of 5, previous (3) takes index 1, the second slide; next (4) takes index
                    // 3, the fourth; first (2) takes index 0; last (5) takes index 4. Previous
                    // from slide 1, next from slide 5, or first or last with no slides all give
                    // null.
                    switch (actionType)
                    {
                        case 2:
                            slide = ((slide.getPresentation().getLayoutSlides().size() > 0)) ? slide.getPresentation().getLayoutSlides().get(0) : null;
                            break;
                        case 3:
                            slide = (slide.getSlideNumber() > 1) ? slide.getPresentation().getLayoutSlides().get(slide.getSlideNumber() - 2) : null;
                            break;
                        case 4:
                            slide = ((slide.getPresentation().getLayoutSlides().size() > slide.getSlideNumber())) ? slide.getPresentation().getLayoutSlides().get(slide.getSlideNumber()) : null;
                            break;
                        case 5:
                            slide = ((slide.getPresentation().getLayoutSlides().size() > 0)) ? slide.getPresentation().getLayoutSlides().get(slide.getPresentation().getLayoutSlides().size() - 1) : null;
                            break;
                        default:
                            break;
                    }

                    // Once an owning slide was found, the computed slide is returned even when it
                    // is null; the stored slide target is not consulted.
                    return slide;
                }
            }

        }

        // Reached when there is no owner, when the action is not a relative jump, or when no
        // owning slide could be found.
        return getState().getSlideTarget();
    }

    private int parseAction(String[] slideName, String[] slideIndex)
    {
        // Both outputs start as null, so actions that carry no name or index leave them null.
        slideIndex[0] = null;
        slideName[0] = null;

        if (StringHelper.isNullOrEmpty(getRawAddress()))
        {
            return 1;
        }

        // Lowercasing makes keyword and parameter matching case-insensitive. It also lowercases
        // parameter values, such as a macro name or a custom show id.
        String action = StringHelper.toLower(getRawAddress());
        String prefix = "ppaction://";
        if (!StringHelper.startsWith(action, prefix))
        {
            return -1;
        }

		// Stays null when the address has no query part, which is why each keyword case checks it
		// before reading parameters.
		com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2<String, String> parameters = null;
        // A '?' cannot be at index 0 because the prefix is there, so pos > 0 means a query part
        // exists.
        int pos = StringHelper.indexOfChar(action, '?');

        String actionKeyword = StringHelper.substring(action, prefix.length(),(pos > 0 ? pos : action.length()) - prefix.length());
        if (pos > 0)
        {
            parameters = new com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2<String, String>();
            // Each pass reads one key=value pair that ends at the next '&' or at the end of the
            // string. pos always moves forward, so the loop terminates. For "?jump=nextslide",
            // from is 25, pos becomes the length, '=' is at 29, and the pair added is jump ->
            // nextslide.
            while (pos < action.length())
            {
                int from = pos + 1;
                pos = StringHelper.indexOfCharFrom(action, '&', from);
                if (pos < 0)
                {
                    pos = action.length();
                }
                int sep = StringHelper.indexOfCharRange(action, '=', from, pos - from);
				if (sep < 0)
                {
                    // A piece without '=' is skipped; pos has already moved past it.
                    continue;
                }
                parameters.addItem(StringHelper.substring(action, from, sep - from), StringHelper.substring(action, sep +
                        1, pos - sep - 1));
            }
        }

        String jump = null;
        int type;
        // Action codes by keyword: macro 13, media 12, program 14, hlinkfile 10, hlinkpres 11,
        // hlinksldjump 8, hlinkshowjump 2 to 7, customshow 9, noaction 0.
        switch (actionKeywords.indexOf(actionKeyword))
        {
            case 4:
                type = 13;
                // The macro name comes from the name parameter when a query part exists.
                if (parameters != null)
                    parameters.tryGetValue("name", slideName);
                break;
            case 5:
                type = 12;
                break;
            case 6:
                type = 14;
                // Program, file and presentation links report the external URL as the name.
                slideName[0] = getExternalUrl();
                break;
            case 7:
                type = 10;
                slideName[0] = getExternalUrl();
                break;
            case 8:
                slideName[0] = getExternalUrl();
                type = 11;
                // A presentation link also reports its slideindex parameter, still as a string.
                if (parameters != null)
                    parameters.tryGetValue("slideindex", slideIndex);
                break;
            case 3:
                type = 8;
                // Slide jumps take their name from the action value, not from the address.
                slideName[0] = getActionValue();
                break;
            case 2:
                if (parameters != null)
                {
                    String[] jumpBuf = new String[]{jump};
                    parameters.tryGetValue("jump", jumpBuf);
					jump = jumpBuf[0];
                }

                // Jump targets map as follows: firstslide 2, previousslide 3, lastslide 5, endshow
                // 6, lastslideviewed 7. nextslide and any value not listed give 4.
                switch (actionKeywords.indexOf(jump))
                {
                    case 10:
                        type = 2;
                        break;
                    case 13:
                        type = 7;
                        break;
                    case 14:
                        type = 6;
                        break;
                    case 11:
                        type = 5;
                        break;
                    case 12:
                        type = 3;
                        break;
                    default:
                        type = 4;
                        break;
                }
                break;
            case 1:
                type = 9;
                // A custom show reports its id parameter as the name.
                if (parameters != null)
                    parameters.tryGetValue("id", slideName);
                break;
            case 0:
                type = 0;
                break;
            default:
                // Keywords that are not in the table fall here.
                return -1;
        }

        return type;
    }

    /**
     * Represents hyperlink address
     *
     * @return The address
     */
    final String getRawAddress()
    {
        return getState().getRawAddress();
    }

    /**
     * Sets the hyperlink target.
     *
     * @param value The target to set.
     */
    final void setTarget(String value)
    {
        getState().setTarget(value);
    }

    /**
     * Summary view of hyperlink content
     *
     * @return The action value.
     */
    final String getActionValue()
    {
        return getState().getActionValue();
    }

    /**
     * Setting the raw address
     *
     * @param value The raw address to set.
     */
    final void setAddress(String value)
    {
        getState().setAddress(value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getTargetFrame()
    {
        return getState().getTargetFrame();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String getTooltip()
    {
        return getState().getTooltip();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean getHistory()
    {
        return getState().getHistory();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean getHighlightClick()
    {
        return getState().getHighlightClick();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean getStopSoundOnClick()
    {
        return getState().getStopSoundOnClick();
    }

    /**
     * No action representation.
     *
     * @return The no action representation.
     */
    public static Hyperlink getNoAction()
    {
        return NoAction;
    }

    /**
     * Media player action representation.
     *
     * @return The media player action representation.
     */
    public static Hyperlink getMediaAction()
    {
        return MediaAction;
    }

    /**
     * Next slide action representation.
     *
     * @return The next slide action representation.
     */
    public static Hyperlink getNextSlideAction()
    {
        return NextSlideAction;
    }

    /**
     * Previous slide action representation.
     *
     * @return The previous slide action representation.
     */
    public static Hyperlink getPreviousSlideAction()
    {
        return PreviousSlideAction;
    }

    /**
     * First slide action representation.
     *
     * @return The first slide action representation.
     */
    public static Hyperlink getFirstSlideAction()
    {
        return FirstSlideAction;
    }

    /**
     * Last slide action representation.
     *
     * @return The last slide action representation.
     */
    public static Hyperlink getLastSlideAction()
    {
        return LastSlideAction;
    }

    /**
     * Last slide viewed action representation.
     *
     * @return The last slide viewed action representation.
     */
    public static Hyperlink getLastSlideViewedAction()
    {
        return LastSlideViewedAction;
    }

    /**
     * End show action representation.
     *
     * @return The end show action representation.
     */
    public static Hyperlink getEndShowAction()
    {
        return EndShowAction;
    }

    /**
     * Compares hyperlink with the current hyperlink instance.
     *
     * @param obj The hyperlink object to compare with current hyperlink.
     * @return True if given hyperlink represent the same object.
     */
    @Override
    public boolean equals(Object obj)
    {
        // Any object that is not a Hyperlink is unequal.
        Hyperlink hlink = Operators.tryCast(obj, Hyperlink.class);
        return hlink != null && matchesHyperlink(hlink);
    }

    /**
     * Compares hyperlink with the current hyperlink instance.
     *
     * @param hyperlink The hyperlink object to compare with current hyperlink.
     * @return True if given hyperlink represent the same object.
     */
    public final boolean matchesLink(HyperlinkAction hyperlink)
    {
        return hyperlink != null && matchesHyperlink((Hyperlink) hyperlink);
    }

    private boolean matchesHyperlink(Hyperlink hyperlink)
    {
        // Compares URL, action value, target frame, tooltip, frame name, raw address and the three
        // flags. The resolved slide from getAction is compared by reference, so the result can
        // depend on the elements the two links are attached to.
        return StringHelper.equalsNullSafe(getExternalUrl(), hyperlink.getExternalUrl()) &&
                StringHelper.equalsNullSafe(getActionValue(), hyperlink.getActionValue()) &&
                getAction() == hyperlink.getAction() &&
                StringHelper.equalsNullSafe(getTargetFrame(), hyperlink.getTargetFrame()) &&
                StringHelper.equalsNullSafe(getTooltip(), hyperlink.getTooltip()) &&
                getHistory() == hyperlink.getHistory() &&
                getHighlightClick() == hyperlink.getHighlightClick() &&
                getStopSoundOnClick() == hyperlink.getStopSoundOnClick() &&
                StringHelper.equalsNullSafe(readFrame(), hyperlink.readFrame()) &&
                StringHelper.equalsNullSafe(getRawAddress(), hyperlink.getRawAddress());
    }

    /**
     * Compares given hyperlinks for equality.
     *
     * @param a The first hyperlink.
     * @param b the second hyperlink.
     * @return True if hyperlinks are equal.
     */
    public static boolean areEqual(Hyperlink a, Hyperlink b)
    {
        // The same reference, including both null, is equal. A null first argument is unequal to a
        // non-null second one. Otherwise matchesLink decides, and it returns false for a null
        // second argument.
        if (ObjectHelper.referenceEquals(a, b))
            return true;
        if (ObjectHelper.referenceEquals(a, null))
            return false;
        return a.matchesLink(b);
    }

    /**
     * Compares given hyperlinks for non-equality.
     *
     * @param a The first hyperlink.
     * @param b the second hyperlink.
     * @return True if hyperlinks are not equal.
     */
    public static boolean areNotEqual(Hyperlink a, Hyperlink b)
    {
        // Mirrors areEqual with every result inverted.
        if (ObjectHelper.referenceEquals(a, b))
            return false;
        if (ObjectHelper.referenceEquals(a, null))
            return true;
        return !a.matchesLink(b);
    }

    /**
     * Gets hash function value
     *
     * @return The hash code.
     */
    @Override
    public int hashCode()
    {
        // Uses only the frame name and raw address. Both are compared in matchesHyperlink, so
        // links that are equal always produce the same hash.
        return ((readFrame() != null)?readFrame().hashCode():0) + ((getRawAddress() != null)?getRawAddress().hashCode():0);
    }

    private String readFrame()
    {
        return getState().getFrameName();
    }

    final boolean isVisited()
    {
        return visited;
    }

    final void markVisited(boolean value) {
        visited = true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final IChartElement getOwner()
    {
        // owner is cast, so whatever was attached must also be an IChartElement when this is
        // called.
        return (IChartElement) owner;
    }

    final ShapeHyperlinks getShape()
    {
        return owner;
    }

    final void setShape(ShapeHyperlinks value)
    {
        // Attaching an element lets getAction resolve relative slide jumps from the slide that
        // owns it.
        owner = value;
    }
}
