/*
 * Holds a key and a value, with no setters, and gives value-based equality and hashing, a "[key,
 * value]" text form and shallow copying. A static block registers a factory with ArrayConverter
 * that builds empty instances.
 */
package com.aspose.tasks.private_.collections2;

import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.valuetypes.ArrayConverter;
import com.aspose.tasks.private_.valuetypes.ComponentBase;
import com.aspose.tasks.private_.valuetypes.InstanceFactory;

public class Pair<TKey, TValue> extends ComponentBase {

	private TKey key;
	private TValue value;

	public Pair() {
	}

	public TKey getKey() {
		return key;
	}

	public TValue getValue() {
		return value;
	}

	public Pair(TKey key, TValue value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public String toString() {
		// Null parts print as empty strings, so a pair of null and 5 reads "[, 5]".
		return StringHelper.concatStrings(new String[] {
				"[",
				getKey() != null ? getKey().toString() : "",
				", ",
				getValue() != null ? getValue().toString() : "",
				"]"
		});
	}

	/**
	 * Shallow copy: the target ends up sharing the same key and value objects.
	 */
	public void copyTo(final Pair o) {
		o.key = key;
		o.value = value;
	}

	public Pair copy() {
		final Pair o = new Pair();
		copyTo(o);
		return o;
	}

	@SuppressWarnings("MethodDoesntCallSuperMethod")
	@Override
	public Object clone() {
		return copy();
	}

	private boolean matches(final Pair o) {
		return ObjectHelper.areEqual(o.key, key) && ObjectHelper.areEqual(o.value, value);
	}

	@SuppressWarnings("OverridesJavaxLangNotNullMethod")
	@Override
	public boolean equals(final Object obj) {
		assert obj != null;
		if (ObjectHelper.referenceEquals(null, obj)) return false;
		if (ObjectHelper.referenceEquals(this, obj)) return true;
		if (!(obj instanceof Pair)) return false;
		return matches((Pair) obj);
	}

	@Override
	public int hashCode() {
		// Null parts contribute 0; the key hash is multiplied by 31 before the value hash is
		// added.
		int h = key != null ? key.hashCode() : 0;
		h = 31 * h + (value != null ? value.hashCode() : 0);
		return h;
	}


	static {
		// Runs once when the class loads, registering a factory whose create returns a new empty
		// pair.
		ArrayConverter.register(Pair.class, new InstanceFactory() {
			public Pair createPair() {
				return new Pair();
			}

			@Override
			public Object create() {
				return createPair();
			}
		});
	}

	@SuppressWarnings("MethodDoesntCallMethod")
	@Override
	public Object Clone() {
		return copy();
	}



}
