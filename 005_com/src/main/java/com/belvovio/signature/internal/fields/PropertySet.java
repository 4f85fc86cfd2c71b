/*
 * Keeps int-keyed attribute values in a sorted map, with merge, copy and compare helpers. When the
 * owner handle's owner is another set, reads such as get, getCount, keyAt and containsKey are
 * forwarded to it. set, add, remove, removeAt, clear and setValue change this map's own storage
 * after telling the owner's parent through onAttrsModified. Defaults come from the subclass's
 * getDefaultAttrs.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.util.IntHolder;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ArrayUtil;
import com.belvovio.signature.internal.pdf.SortedIntMap;

abstract class PropertySet extends SortedIntMap
{
	/**
	 * Null when detached; getStorageMode compares its owner field with this set to choose local
	 * storage or forwarding.
	 */
	private NodeHandle owner;

	@Override
	public final Object get(int key)
	{
		if (getStorageMode() == 2)
		{
			return owner.owner.get(key);
		}
		else
		{
			return super.get(key);
		}
	}

	@Override
	public final void set(int key, Object value)
	{
		// The parent is notified before the change, while the old value is still stored.
		notifyModified();
		super.set(key, value);
	}

	@Override
	public final int getCount()
	{
		if (getStorageMode() == 2)
		{
			return owner.owner.getCount();
		}
		else
		{
			return super.getCount();
		}
	}

	@Override
	public final int keyAt(int index)
	{
		if (getStorageMode() == 2)
		{
			return owner.owner.keyAt(index);
		}
		else
		{
			return super.keyAt(index);
		}
	}

	@Override
	public final Object valueAt(int index)
	{
		if (getStorageMode() == 2)
		{
			return owner.owner.valueAt(index);
		}
		else
		{
			return super.valueAt(index);
		}
	}

	@Override
	public final void remove(int key)
	{
		notifyModified();
		super.remove(key);
	}

	@Override
	public final void removeAt(int index)
	{
		notifyModified();
		super.removeAt(index);
	}

	public final Object getLocalValue(int key)
	{
		if (getStorageMode() == 2)
		{
			// Unlike getEffectiveValue, never falls back to defaults.
			return owner.owner.getLocalValue(key);
		}
		else
		{
			return super.get(key);
		}
	}

	@Override
	public final boolean containsKey(int key)
	{
		if (getStorageMode() == 2)
		{
			return owner.owner.containsKey(key);
		}
		else
		{
			return super.containsKey(key);
		}
	}

	@Override
	public final boolean contains(int key)
	{
		if (getStorageMode() == 2)
		{
			return owner.owner.contains(key);
		}
		else
		{
			return super.contains(key);
		}
	}

	@Override
	public final int indexOfKey(int key)
	{
		if (getStorageMode() == 2)
		{
			return owner.owner.indexOfKey(key);
		}
		else
		{
			return super.indexOfKey(key);
		}
	}

	@Override
	public final void clear()
	{
		notifyModified();
		super.clear();
	}

	@Override
	public final void add(int key, Object value)
	{
		notifyModified();
		super.add(key, value);
	}

	@Override
	public final boolean containsKeys(int...keys)
	{
		if (getStorageMode() == 2)
		{
			return owner.owner.containsKeys(keys);
		}
		else
		{
			return super.containsKeys((keys == null) ? null : keys);
		}
	}

	/**
	 * 0 means no owner, 1 means the owner handle points back at this set, and 2 means it points at
	 * another set. The test is by reference, so an equal but distinct set still gives 2.
	 */
	final int getStorageMode()
	{
		if (owner == null)
		{
			return 0;
		}
		else if (Adapters.referenceEquals(owner.owner, this))
		{
			return 1;
		}
		else
		{
			return 2;
		}
	}

	final void notifyModified()
	{
		if (owner != null)
		{
			// A detached set changes without notifying anyone.
			owner.getParent().onAttrsModified(this);
		}
	}

	final Object getEffectiveValue(int key)
	{
		Object value = getLocalValue(key);
		if (value != null)
		{
			return value;
		}
		// The default is used only when no non-null local value exists; getDefaultValue throws if
		// the key has no default either.
		return getDefaultValue(key);
	}

	public final Object getDefaultValue(int key)
	{
		PropertySet defs = getDefaultAttrs();
		int itemIndex = defs.indexOfKey(key);
		if (itemIndex < 0)
		{
			throw new IllegalStateException
			(
				"Requested default value for an unknown attribute."
			);
		}
		else
		{
			return defs.valueAt(itemIndex);
		}
	}

	public final void setValue(int key, Object value)
	{
		notifyModified();
		super.set(key, value);
	}

	public final void setIfNotNull(int key, Object value)
	{
		if (value != null)
		{
			setValue(key, value);
		}
	}

	public final void setIfNotDefault(int key, Object value)
	{
		Object defValue = getDefaultValue(key);
		// Example: default 0 and value 0 leaves the set untouched, while value 5, or any value
		// when the default is null, is stored.
		if (defValue == null || !value.equals(defValue))
		{
			setValue(key, value);
		}
	}

	protected final void setOrRemove(int key, Object value, boolean isSet)
	{
		if (isSet)
		{
			setValue(key, value);
		}
		else
		{
			remove(key);
		}
	}

	final void moveTo(PropertySet dst, int key)
	{
		// Only a non-null local value moves; otherwise neither set changes.
		Object value = getLocalValue(key);
		if (value != null)
		{
			remove(key);
			dst.setValue(key, value);
		}
	}

	final void copyTo(PropertySet dst, int key)
	{
		Object value = getLocalValue(key);
		if (value != null)
		{
			dst.setValue(key, value);
		}
		else
		{
			// Absent locally means the key is removed from dst, so dst ends up matching this set
			// for that key.
			dst.remove(key);
		}
	}

	final void moveKeys(PropertySet dst, int[] keys)
	{
		// Each key goes through copyTo, so this set keeps its values.
		for (int key : keys)
		{
			copyTo(dst, key);
		}
	}

	final void copyAllTo(PropertySet dst)
	{
		for (int i = 0; i < getCount(); i++)
		{
			int key = keyAt(i);
			dst.setValue(key, get(key));
		}
	}

	final void setIfAbsent(int key, Object value)
	{
		if (!containsKey(key))
		{
			setValue(key, value);
		}
	}

	/**
	 * Supplies the defaults read by getDefaultValue, mergeInto and removeDefaults.
	 */
	protected abstract PropertySet getDefaultAttrs();

	PropertySet deepCopy()
	{
		PropertySet attrs;
		if (getStorageMode() == 2)
		{
			// In mode 2 the clone comes from the forwarded set, so the copy holds that set's
			// entries.
			attrs = (PropertySet)owner.owner.cloneMap();
		}
		else
		{
			attrs = (PropertySet)super.cloneMap();
		}

		// Clearing the owner detaches the copy, so the set calls below notify no one.
		attrs.owner = null;

		for (int i = 0; i < getCount(); i++)
		{
			int key = keyAt(i);
			Object value = valueAt(i);

			Object setValue;

			if (value instanceof InheritableAttribute)
			{
				InheritableAttribute ia = (InheritableAttribute)value;
				if (ia.isInheritedComplexAttr())
				{
					// Inherited complex values are not rewritten here.
					continue;
				}
				else if (value instanceof NamedObject)
				{
					setValue = value;
				}
				else
				{
					setValue = ia.getParent();
				}
			}
			else
			{
				setValue = value;
			}

			attrs.set(key, setValue);
		}

		return attrs;
	}

	final void mergeAllInto(PropertySet dst)
	{
		applyTo(dst, null);
	}

	final void mergeInto(PropertySet dst, boolean doIncludeDefaults)
	{
		if (doIncludeDefaults)
		{
			// Defaults are applied first so this set's own values overwrite them in dst.
			getDefaultAttrs().applyTo(dst, null);
		}

		applyTo(dst, null);
	}

	final void applyTo(PropertySet dst, ValueSetter setter)
	{
		if (dst == null)
		{
			throw new NullPointerException("dstAttrs");
		}

		for (int i = 0; i < getCount(); ++i)
		{
			applyValue(dst, keyAt(i), valueAt(i), setter);
		}
	}

	/**
	 * Updates value in the dstAttrs with the Chainable or InheritableAttribute value or the
	 * actual BoolExpr.
	 */
	private static void applyValue(PropertySet dstAttrs, int key, Object value,
		ValueSetter setter)
	{
		Object setValue;

		if (value instanceof InheritableAttribute)
		{
			InheritableAttribute ia = (InheritableAttribute)value;
			if (ia.isInheritedComplexAttr())
			{
				return;
			}

			if (ia instanceof Chainable)
			{
				Chainable srcValue = (Chainable)dstAttrs.get(key);
				// The destination's current value, possibly null, is joined with this one by
				// combine.
				setValue = ((Chainable)ia).combine(srcValue);
			}
			else if (ia instanceof NamedObject)
			{
				setValue = ia;
			}
			else
			{
				setValue = ia.getParent();
			}
		}
		else if (value instanceof BoolExpr)
		{
			BoolExpr expr = (BoolExpr)value;
			// The result depends on what dst already holds for the key.
			setValue = expr.resolve(dstAttrs, key);
		}
		else
		{
			setValue = value;
		}

		if (setter != null)
		{
			// When given, the setter stores the value instead of dst.set.
			setter.setSlot(dstAttrs, key, setValue);
		}
		else
		{
			dstAttrs.set(key, setValue);
		}
	}

	final void applyKeys(PropertySet dstAttrs, int...keys)
	{
		if (keys == null)
		{
			throw new NullPointerException("keys");
		}

		for (int key : keys)
		{
			// Keys with no value here are skipped, not cleared in dst.
			Object value = get(key);
			if (value != null)
			{
				applyValue(dstAttrs, key, value, null);
			}
		}
	}

	final void mergeMissing(PropertySet baseAttrs)
	{
		mergeExcept(baseAttrs, -1);
	}

	final void mergeExcept(PropertySet baseAttrs, int attrToSkip)
	{
		if (baseAttrs == null)
		{
			throw new NullPointerException("baseAttrs");
		}

		boolean skipAttr;
		for (int i = 0; i < baseAttrs.getCount(); ++i)
		{
			int key = baseAttrs.keyAt(i);
			if (key == attrToSkip)
			{
				continue;
			}

			skipAttr = false;
			// These keys are never merged from the base attributes.
			switch (key)
			{
				case 12:
				case 13:
				case 14:
				case 15:
				case 30:
				case 40:
				case 890:
				case 1125:
				case 1580:
				case 1610:
				case 1620:
				case 1630:
				case 1640:
				case 3999:
				case 5103:
				case 5106:
				case 5107:
				case 5110:
				case 10010:
				{
					skipAttr = true;
					break;
				}
			}

			int itemIdx;
			if (skipAttr)
			{
			}
			else if ((itemIdx = indexOfKey(key)) >= 0)
			{
				Object baseAttr = baseAttrs.valueAt(i);
				Object reqAttr = valueAt(itemIdx);

				// A value equal to the base is redundant and is removed from this set.
				if (baseAttr.equals(reqAttr))
				{
					removeAt(itemIdx);
				}
				else
				{
					// A Chainable local value merges the base into itself; other values stay
					// unchanged.
					mergeComplexValue(reqAttr, baseAttr);
				}
			}
			else
			{
				// When absent locally, the default is stored. An inheritable, non-named default is
				// first replaced by its parent, and a Chainable default merges the base value.
				Object defValue = getDefaultValue(key);
				if (defValue instanceof InheritableAttribute)
				{
					if (!(defValue instanceof NamedObject))
					{
						defValue = ((InheritableAttribute)defValue).getParent();
					}

					mergeComplexValue(defValue, baseAttrs.valueAt(i));
				}

				set(key, defValue);
			}
		}
	}

	/**
	 * Returns true when the sets match. It walks both sorted key lists in step, skipping keys in
	 * propsToSkip, which must be sorted for the binary search. Paired keys need equal values, and
	 * an entry whose key the other set lacks passes only if it is an inherited complex attribute.
	 */
	final boolean differsExcept(PropertySet tgtAttrs, int[] propsToSkip)
	{
		int srcIdx = 0;
		int tgtIdx = 0;
		int srcKey = 0;
		int tgtKey = 0;
		boolean haveSrc, haveTgt;

		boolean attrsEqual = true;

		for ( ; ; )
		{
			IntHolder idxHolder = new IntHolder(srcIdx);
			IntHolder keyHolder = new IntHolder(srcKey);
			// IntHolder carries the advanced index and key back out of findNextKey.
			haveSrc = findNextKey(this, idxHolder, keyHolder, propsToSkip);
			srcIdx = idxHolder.get();
			srcKey = keyHolder.get();

			idxHolder = new IntHolder(tgtIdx);
			keyHolder = new IntHolder(tgtKey);
			haveTgt = findNextKey(tgtAttrs, idxHolder, keyHolder, propsToSkip);
			tgtIdx = idxHolder.get();
			tgtKey = keyHolder.get();

			if (!haveSrc && !haveTgt)
			{
				break;
			}

			// Example: with keys {1,3} here and {1,2,3} in tgtAttrs, 1 pairs with 1. Then 3 meets
			// 2, and since tgtAttrs contains 3, its key 2 is checked alone before 3 pairs with 3.
			if (haveSrc && haveTgt && srcKey != tgtKey)
			{
				if (tgtAttrs.containsKey(srcKey))
				{
					haveSrc = false;
				}
				else
				{
					haveTgt = false;
				}
			}

			if (haveSrc && haveTgt)
			{
				attrsEqual = valueAt(srcIdx++).equals(tgtAttrs.valueAt(tgtIdx++));
			}
			else if (haveSrc)
			{
				attrsEqual = isInheritedComplex(valueAt(srcIdx++));
			}
			else
			{
				attrsEqual = isInheritedComplex(tgtAttrs.valueAt(tgtIdx++));
			}

			if (!attrsEqual)
			{
				break;
			}
		}

		return attrsEqual;
	}

	/**
	 * keys must be sorted ascending for the binary search. Returns true at the first key outside
	 * them whose value is not an inherited complex attribute.
	 */
	final boolean hasOtherKeys(int[] keys)
	{
		for (int i = 0; i < getCount(); ++i)
		{
			int key = keyAt(i);
			if (ArrayUtil.binarySearch(keys, 0, keys.length, key) < 0)
			{
				Object value = valueAt(i);
				if (!isInheritedComplex(value))
				{
					return true;
				}
			}
		}

		return false;
	}

	private static boolean isInheritedComplex(Object value)
	{
		if (value instanceof InheritableAttribute)
		{
			InheritableAttribute ia = (InheritableAttribute)value;
			if (ia.isInheritedComplexAttr())
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes the values that are equal to the default attribute values.
	 */
	final void removeDefaults()
	{
		PropertySet defValues = getDefaultAttrs();
		removeIfEqual(defValues);
	}

	final void removeIfEqual(PropertySet defValues)
	{
		for (int j = 0; j < defValues.getCount(); j++)
		{
			// Removing from this set does not disturb j, which indexes defValues.
			int idxInThis, key = defValues.keyAt(j);
			if ((idxInThis = indexOfKey(key)) < 0)
			{
				continue;
			}

			Object defValue = defValues.valueAt(j);
			Object thisValue = valueAt(idxInThis);
			if (defValue == null ? thisValue == null : defValue.equals(thisValue))
			{
				removeAt(idxInThis);
			}
		}
	}

	private static boolean findNextKey(PropertySet attrs, IntHolder itemIdx,
		IntHolder foundKey, int[] propsToSkip)
	{
		int propCount = attrs.getCount();
		int skipCount = propsToSkip != null ? propsToSkip.length : 0;
		// Resumes from the index already in itemIdx; when no key is found, itemIdx ends equal to
		// the count.
		for ( ; itemIdx.get() < propCount; itemIdx.set(itemIdx.get() + 1))
		{
			foundKey.set(attrs.keyAt(itemIdx.get()));
			if (propsToSkip == null || ArrayUtil.binarySearch(propsToSkip, 0, skipCount, foundKey.get()) < 0)
			{
				return true;
			}
		}

		return false;
	}

	private static void mergeComplexValue(Object reqAttr, Object baseAttr)
	{
		if (reqAttr instanceof Chainable)
		{
			Chainable chain = (Chainable)reqAttr;
			// baseAttr is cast, so a Chainable local value must meet a Chainable base value.
			chain.mergeBase((Chainable)baseAttr);
		}
	}

	/**
	 * Computes hash code of this property set, which consists of
	 * property keys. The values are ignored.
	 */
	@Override
	public int hashCode()
	{
		// Example: a single key 1 gives 1, then 1 + (1 << 10) = 1025, and 1025 ^ (1025 >> 6) =
		// 1025 ^ 16 = 1041.
		int hashCode = 0;

		for (int j = 0; j < getCount(); j++)
		{
			hashCode += keyAt(j);
			int h3 = hashCode + (hashCode << 10);
			hashCode = h3 ^ (h3 >> 6);
		}

		return hashCode;
	}

	final boolean attrsEqual(PropertySet tgtAttrs)
	{
		if (Adapters.referenceEquals(null, tgtAttrs))
		{
			return false;
		}

		if (Adapters.referenceEquals(this, tgtAttrs))
		{
			return true;
		}

		// differsExcept returns true for matching sets, so its result is passed back unchanged.
		return differsExcept(tgtAttrs, null);
	}

	@Override
	public boolean equals(Object tgtAttrs)
	{
		if (Adapters.referenceEquals(null, tgtAttrs))
		{
			return false;
		}

		if (Adapters.referenceEquals(this, tgtAttrs))
		{
			return true;
		}

		// Any other non-null object is cast to PropertySet.
		return attrsEqual((PropertySet)tgtAttrs);
	}

	/**
	 * Returns true, if this propertyKey has the default value either explicitly set
	 * (with the same value) or implicitly by not being set
	 */
	final boolean isDefaultValue(int propKey)
	{
		Object localValue;
		if ((localValue = getLocalValue(propKey)) == null)
		{
			return true;
		}

		Object defValue;
		// A local value against a null default counts as not default.
		if ((defValue = getDefaultValue(propKey)) == null)
		{
			return false;
		}

		return localValue.equals(defValue);
	}

	final NodeHandle getOwner()
	{
		return owner;
	}

	final void setOwner(NodeHandle value)
	{
		owner = value;
	}
}
