/*
 * Finds the range whose style matches a field's pattern. The pattern is split into
 * separator-delimited segments, and each node is tested by comparing the style id on its paragraph
 * or run properties against the pattern. search tries a forward pass over the document root first
 * and, if it finds nothing, a reverse pass; fields with a hyperlink go through parseElement
 * instead, with the direction taken from the search-from-bottom setting. The reverse flag is state
 * shared by matchNode, requiresMatch and acceptsNode, and the onFinish and onFallback hooks reset
 * it. Each match writes into result, which search returns.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.crypto.BooleanBoxer;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.crypto.SplitOptions;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class ElementFinder extends ElementMatcher
{
	private String pattern;
	private IndexBody nodes;
	private String normalizedPattern;
	private String[] segments;
	private String[] normalizedSegments;
	private int cachedKey;
	/**
	 * Per-pattern memo of checkConflict outcomes, so each pattern scans the style list only once.
	 */
	private Options matchCache = new Options();
	private boolean reverse;
	private MatchResult result;
	
	private ElementFinder(String pattern, IndexBody nodes)
	{
		StringHelper2.isNullOrEmpty(pattern);
		this.nodes = nodes;

		this.pattern = pattern;
		this.normalizedPattern = ShapeAdjustValue.normalize(pattern);

		String separator = Character.toString(NumberFormatter.getSeparator());
		this.segments = StringHelper.split(pattern, new String[] { separator }, SplitOptions.removeEmpty);
		this.normalizedSegments = new String[segments.length];
		for (int i = 0; i < segments.length; i++)
		{
			normalizedSegments[i] = ShapeAdjustValue.normalize(segments[i]);
		}

		// When computeKey yields anything but Integer.MIN_VALUE, matches compares style ids
		// against this key and never consults names.
		this.cachedKey = NumberFormatter.computeKey(pattern);
	}

	static MatchResult search(Field2 field, String pattern) throws Exception
	{
		ElementFinder finder = new ElementFinder(pattern, field.getDocument12().getOwnerContainer().getLists());

		if (field.hasHyperlink())
		{
			// reverse is the inverse of the search-from-bottom setting.
			finder.reverse = !field.getSearchFromBottom();
			finder.parseElement(field);
		}
		else if (!finder.tryMatch(field, false))
		{
			// The reverse pass runs only when the forward pass found no node; result keeps
			// whatever the last pass stored.
			finder.tryMatch(field, true);
		}

		return finder.result;
	}

	@Override
	protected final void onFinish()
	{
		this.reverse = false;
	}
	
	@Override
	protected final void onFallback()
	{
		this.reverse = true;
	}
	
	private boolean tryMatch(FieldBase field, boolean reverse) throws Exception
	{
		this.reverse = reverse;
		if (searchNode(field.getDocument12().getRoot(), reverse, false) != null)
		{
			return true;
		}
		return false;
	}
	
	@Override
	protected final GlyphRange matchNode(GlyphRange range)
	{
		// A range with no ancestor of node type 3 clears result and yields null.
		if (range.getAncestorByType(3) == null)
		{
			this.result = null;
		}
		else
		{
			int count = range.getShading().getCount();
			// In a reverse pass, an empty range before a section end that has no items skips the
			// paragraph-level check; otherwise a paragraph whose style matches produces a fallback
			// result for the whole range.
			if ((reverse && (range.isEmptyBeforeSectionEnd() && range.getShading().getCount() == 0) ? false : true) && matches(range.getParaAttrs(), true))
			{
				this.result = MatchResult.createFallback(range, reverse);
			}
			else
			{
				boolean flag = false;
				boolean selectable = false;
				if (!reverse && matchesParent(range))
				{
					flag = true;
					selectable = isSelectable(range);
				}

				int firstIndex = -1;
				int lastIndex = -1;
				for (int i = 0; i < count; i++)
				{
					// Forward passes walk the items from last to first and reverse passes from
					// first to last. For example, with count 3 and not reverse the indices go 2,
					// 1, 0, so hits on 2 and 1 followed by a miss on 0 give firstIndex 2 and
					// lastIndex 1, then stop.
					int index = reverse ? i : ((count - 1) - i);
					TextNode item = range.getShading().getItem(index);
					if (matches(item.getRange(), false))
					{
						lastIndex = index;
						if (firstIndex < 0)
						{
							firstIndex = index;
						}
					}
					else if ((firstIndex >= 0) || selectable)
					{
						// Stops at the first miss after a hit, or at any miss when the range is
						// selectable.
						break;
					}
				}

				if (reverse)
				{
					int maxIndex = Math.max(firstIndex, lastIndex);
					// In reverse, the parent counts only if no item matched or the matched items
					// reach the last item.
					flag = ((maxIndex < 0) || (maxIndex == (count - 1))) && matchesParent(range);
					selectable = flag && isSelectable(range);
				}

				this.result = MatchResult.create(range, firstIndex, lastIndex, reverse, selectable, flag);
			}
		}

		if (result == null)
		{
			return null;
		}
		
		return result.getNode();
	}

	private boolean matchesParent(GlyphRange range)
	{
		return matches(range.getRunAttrs(), false);
	}

	/**
	 * A range is selectable unless its parent has node type 7 and the range is that parent's last
	 * child.
	 */
	private static boolean isSelectable(GlyphRange range)
	{
		if (range.getParentNode().getNodeType() != 7)
		{
			return true;
		}
		
		if (!range.isLastChild())
		{
			return true;
		}
		return false;
	}
	
	private boolean matches(PropertyMap props, boolean isParagraph)
	{
		ElementAttributes attributes;

		int styleId = (Integer)
			props.getEffectiveValue(isParagraph ? 1000 : 50);

		if (this.cachedKey != Integer.MIN_VALUE)
		{
			if (this.cachedKey == styleId)
			{
				return true;
			}
			return false;
		}

		// Paragraph styles are looked up with level 0 and run styles with level 10.
		int level = isParagraph ? 0 : 10;
		attributes = this.nodes.getStyleByIstds(styleId, level);
		if (!matchesName(attributes.getName()))
		{
			String suffix = attributes.getLists().getUniqueNameSuffix(attributes, false);
			if (!matchesName(StringHelper2.isNullOrEmpty(suffix) ? attributes.getName() : 
				StringHelper.format("{0},{1}", attributes.getName(), suffix)))
			{
				for (String pattern : attributes.getAliases())
				{
					if (matchesName(pattern))
					{
						return true;
					}
				}
				// As a last resort, every segment must equal the style name or one of its aliases;
				// a two-segment pattern needs both segments found.
				String[] aliases = attributes.getAliases();
				String name = attributes.getName();
				for (int i = 0; i < this.segments.length; i++)
				{
					String pattern = this.segments[i];
					String normalizedPattern = this.normalizedSegments[i];
					if (!matchesAny(name, pattern, normalizedPattern))
					{
						boolean flag = false;
						for (String alias : aliases)
						{
							if (matchesAny(alias, pattern, normalizedPattern))
							{
								flag = true;
								break;
							}
						}
						if (!flag)
						{
							return false;
						}
					}
				}
			}
		}
		return true;
	}

	private boolean matchesName(String name)
	{
		return matchesAny(name, pattern, this.normalizedPattern);
	}
	
	private boolean matchesAny(String name, String pattern, String normalizedPattern)
	{
		if (!matchesNameOf(name, pattern))
		{
			return matchesNameOf(name, normalizedPattern);
		}
		return true;
	}
	
	private boolean matchesNameOf(String name, String pattern)
	{
		if (pattern == null)
		{
			return false;
		}
		String key = pattern;
		Object cached = this.matchCache.get(key);
		// checkConflict stores its result in matchCache, so later calls read the cached value.
		boolean flag = cached == null ? checkConflict(key) : BooleanBoxer.unbox(cached);
		// Ambiguous names (shared by several styles) must match case-sensitively.
		if (flag)
		{
			return name.equals(pattern);
		}
		return StringHelper2.equalsIgnoreCase(name, pattern);
	}
	
	private boolean checkConflict(String pattern)
	{
		boolean result = false;
		int count = 0;
		// Counts the styles whose name or any alias is the same as the pattern, stopping once a
		// second one is found.
		for (ElementAttributes attributes : this.nodes)
		{
			boolean flag = false;
			if (StringHelper2.isSame(pattern, attributes.getName()))
			{
				flag = true;
			}
			else
			{
				for (String alias : attributes.getAliases())
				{
					if (StringHelper2.isSame(pattern, alias))
					{
						flag = true;
						break;
					}
				}
			}
			if (flag)
			{
				count++;
			}
			if (count > 1)
			{
				result = true;
				break;
			}
		}
		this.matchCache.set(pattern, BooleanBoxer.box(result));
		return result;
	}
	
	@Override
	final boolean requiresMatch()
	{
		return reverse;
	}
	
	@Override
	final boolean acceptsNode(GlyphRange range)
	{
		// During a reverse pass, no non-null range is accepted.
		if (reverse && range != null)
		{
			return false;
		}
		return true;
	}
}
