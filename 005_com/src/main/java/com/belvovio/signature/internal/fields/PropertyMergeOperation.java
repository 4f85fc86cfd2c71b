/*
 * Merges a default node tree into a content tree through TreeMerger. When a document is present,
 * it also copies inherited run attributes into the content run's store. mergeNodes ignores the
 * insidePara flag and the clone options.
 */
package com.belvovio.signature.internal.fields;

final class PropertyMergeOperation extends TreeMerger implements NodeMerger
{
    PropertyMergeOperation(int flags, StyleCollection styles)
    {
        super(flags, styles);
    }

    @Override
    public final Node4 mergeNodes(
    		Node4 defaultNode, Node4 contentNode, boolean insidePara, CloneOptions cloneOptions)
    throws Exception
    {
        return mergeTree( defaultNode, contentNode);
    }

    @Override
    protected final void mergeProperties(Run defaultProps, Run contentProps)
    {
        mergeBase(defaultProps, contentProps);

        if (this.getDocument() != null)
        {
        	Run defaultRun = ShapeUtils.getOwner(defaultProps);
            RunProperties2 defaultValues =
            		defaultRun.getAttrs(0);
            RunProperties2 contentValues = 
            		defaultProps.getRunAttributesStore();
            RunProperties2 mergedValues =
            		contentProps.getRunAttributesStore();
            
            // Each attribute of the owner run's first attribute set is considered. It is skipped
            // if filtered, or if defaultProps's own store already holds it. A BoolExpr is stored
            // as INHERITED_NEGATED only when it is TRUE and not overridden; other BoolExpr values
            // add nothing. Any other value that is not overridden is copied as is.
            for (int index = 0; index < defaultValues.getCount(); index++)
            {
                int propId = defaultValues.getKeyAt(index);
                Object somObj = defaultValues.get(propId);

                int hasContentValue = contentValues.get(propId) != null?1:0; 
                if( isFiltered(propId) || ( hasContentValue != 0) )
                    continue;

                if (somObj instanceof BoolExpr)
                {
                	int isTrue = ( (BoolExpr)somObj == BoolExpr.TRUE) ?1:0;
                    if ((isTrue != 0) && !isOverridden( propId, defaultProps))
                        mergedValues.add( propId, BoolExpr.INHERITED_NEGATED);
                }
                else if (!isOverridden( propId, defaultProps))
                    mergedValues.add( propId, somObj);
            }
        }
    }
}
