/*
 * Copies the stored outline settings into a fresh OutlineOptions: heading, expanded and default
 * bookmark levels and the create-missing flag, then each name-to-level pair from extraOptions.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.OutlineOptions;

/**
 * Builds OutlineOptions of a document
 */
public class OutlineOptionsBuilder
{
    private int headingsLevels;
    private int expandedLevels;
    private int defaultBookmarkLevel;
    private ExpressionIterable extraOptions = new ExpressionIterable();
    private boolean createMissing;

    /**
     * Builds outline options of a document
     */
    final OutlineOptions buildOutlineOptions()
    {
        OutlineOptions options = new OutlineOptions();
        options.setHeadingsOutlineLevels(headingsLevels);

        options.setExpandedOutlineLevels(expandedLevels);

        options.setDefaultBookmarksOutlineLevel(defaultBookmarkLevel);
        options.setCreateMissingOutlineLevels(createMissing);

        // Pairs are applied in iteration order through set on the options' bookmark levels, after
        // the fixed settings.
        for (java.util.Map.Entry<String, Integer> pair : this.extraOptions)
        {
            options.getBookmarkLevels().set(pair.getKey(), pair.getValue());
        }
        return options;
    }
}
