/*
 * Decides which run attributes pass the filter and merges runs. Node merging goes to the inherited
 * merge, run attributes are copied from left to right, and the includeAll flag widens the
 * inherited acceptance test.
 */
package com.belvovio.signature.internal.fields;

final class EntryFilter extends AttributeFilter implements NodeMerger
{
	private boolean includeAll;

	public EntryFilter(StyleCollection collection, boolean includeAll)
	{
		super(44, collection);
		this.includeAll = includeAll;
	}

	@Override
	public final Node4 mergeNodes(Node4 target, Node4 source, boolean clone, CloneOptions options) throws Exception
	{
		return merge(target, source);
	}

	@Override
	protected final void mergeRunAttributes(Run left, Run right)
	{
		copyRunAttributes(left, right);
	}

	@Override
	protected final boolean accepts(int style, Object value, Run containerHint)
	{
		// Equals includeAll || super.accepts(...), so with includeAll set every style passes and
		// the base check is not run.
		return !(!includeAll && !super.accepts(style, value, containerHint));
	}
}
