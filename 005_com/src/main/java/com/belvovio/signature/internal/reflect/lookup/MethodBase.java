package com.belvovio.signature.internal.reflect.lookup;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.compat.runtime.shared.ms.System.ClrType;
import com.belvovio.signature.internal.text.collation.Culture;

import java.lang.reflect.Constructor;

/**
 * Represents a method or constructor of a type.
 */
public  abstract class MethodBase extends ExecutableMember {
	/**
	 * Name used for constructors.
	 */
	public static String constructorName = ".ctor";

	/**
	 * Name used for static initializers.
	 */
	public static String staticConstructorName = ".cctor";

	/**
	 * Constructor is used in derived classes only.
	 */
	protected MethodBase() {
	}

	/**
	 * Gets a value indicating the member type of the current member.
	 */
	@Override
	public int getModifiers() {
		// The same constant is returned for every method and constructor, whatever its access
		// modifiers.
		return 1;
	}

	/**
	 * Not available for this member; always throws.
	 */
	@Override
	public ClrType getReflectedType() {
		throw new NotImplementedException();
	}

	/**
	 * Invokes the underlying member with the given binding flags, binder, arguments and culture.
	 */
	public abstract Object invokeCore(int bindingAttr, MethodBinder binder, Object[] parameters, Culture culture);

	/**
	 * Invokes the underlying method or constructor represented by this object.
	 */
	public Object invoke(Object[] parameters) {
		// Invokes with binding flags 0, no binder and no culture.
		return invokeCore(0, null, parameters, null);
	}

	public abstract Constructor getConstructor();

}
