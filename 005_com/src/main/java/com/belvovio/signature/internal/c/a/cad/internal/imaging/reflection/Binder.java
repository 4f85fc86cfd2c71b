package com.belvovio.signature.internal.c.a.cad.internal.imaging.reflection;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.SystemType;

/**
 * Implementations choose one overload from a set of candidates, given the argument types.
 */
public abstract class Binder {
    protected Binder() {
    }

    /**
     * Selects a method to be called from an array of methods, based on the parameter types.
     *
     * @param bindingAttr    A combination of binding flags that specifies the type of binding.
     * @param match          An array of methods that the Binder can consider for binding. The method base object
     *                       returned by the binder is selected from this array.
     * @param types          An array of parameter types containing the types of the parameters used to invoke the
     *                       method.
     * @param modifierArray  An array of parameter modifiers associated with the types parameter.
     *
     * @return A method base object that represents the method chosen for invocation.
     */
    public abstract MethodBase selectMethod(int bindingAttr, MethodBase[] match, SystemType[] types, ParameterModifier[] modifierArray);
}
