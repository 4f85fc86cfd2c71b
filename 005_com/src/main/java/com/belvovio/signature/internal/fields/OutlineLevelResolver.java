/*
 * Works out the 1-to-9 outline level a paragraph gets for a table of contents, or -1 when it gets
 * none, using the options held from construction. resolveLevel starts from the paragraph's style,
 * and resolveFromNode starts from a style looked up through a row's numbering level. Both end in
 * resolveLevelFor, which tests the style's own outline level against a level range and otherwise
 * falls back to custom-style matching in the options.
 */
package com.belvovio.signature.internal.fields;

final class OutlineLevelResolver
{
    OutlineLevelResolver(TocOptions options)
    {
        this.options = options;
    }

    final int resolveLevel(Paragraph2 paragraph) throws Exception
    {
    	Style followingStyle = paragraph.getParaStyle(1);

        boolean optionUseHyperlinks = options.isEntryLevelRangeSpecified() 
        		|| options.getIncludeTocEntryFields();
        // When no heading-level range is set but an entry-level range or TOC entry fields are
        // requested, outline levels are not used and the result is -1.
        if (!options.isHeadingLevelRangeSpecified() && optionUseHyperlinks)
            return -1;

        return resolveLevelFor( paragraph, followingStyle, options.getOutlineStyles());
    }
    
    private int resolveLevelFor(Paragraph2 paragraph, Style followingStyle,
                                DigitRange levelRange) throws Exception
    {
    	// A style without a tabs object has no outline level, so it yields -1 before any range or
    	// custom-style check.
    	if(followingStyle.getTabs() == null)
    		return -1;
    	
        int outlineLevel = toOutlineLevel(followingStyle.getTabs().getOutlineLevel());

        // For example, a stored level of 2 maps to 3 and is returned if the range covers 3.
        // Otherwise only custom styles can still give a level.
        if (levelRange.isInRange(outlineLevel))
            return outlineLevel;

        if (!options.getAreCustomStylesSpecified()){
            return -1;
        }

        int nResolvedLevel = options.resolveLevel(paragraph, followingStyle);
        return nResolvedLevel;
    }

    static int getOutlineLevel2(Paragraph2 paragraph)
    {
    	int outlineLevel = (Integer) paragraph.getParaAttr(1280, 1);
        return toOutlineLevel(outlineLevel);
    }

    // Maps the zero-based outline level to a 1..9 level, or -1 when out of range.
    private static int toOutlineLevel(int nOutlineLevel)
    {
        switch (nOutlineLevel)
        {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            default:
                return -1;
        }
    }

    final int resolveFromNode(RowContainer tocEntryNode, Paragraph2 paragraph)
    throws Exception
    {
        return resolveFromNodeWith(tocEntryNode, options.getOutlineStyles(),paragraph);
    }

    final int resolveFromNodeWith(
    		RowContainer tocEntryNode, DigitRange levelRange, Paragraph2 hyperlinkNode)
    throws Exception
    {
        RunProperties2 paragraphAttrs = tocEntryNode.getCurrentRow();

        StyleCollection styleCollection = tocEntryNode.getParagraphs().getLists();
        // The current row's numbering level selects a style whose identifier then picks the style
        // to resolve. If that style is missing, the result is -1.
        int styleIdentifier = styleCollection
             .getStyleByIstds(paragraphAttrs.getNumberingLevel(), 10).getIdentifier();
        Style resolvedStyle = styleCollection.getStyleByIstd(styleIdentifier, false);
        if (resolvedStyle != null)
            return resolveLevelFor( hyperlinkNode, resolvedStyle, levelRange);

        return -1;
    }

    private TocOptions options;
}
