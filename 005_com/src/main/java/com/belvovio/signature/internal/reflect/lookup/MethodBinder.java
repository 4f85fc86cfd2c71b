package com.belvovio.signature.internal.reflect.lookup;

import com.belvovio.signature.internal.shared.platform.core.ms.System.ClrType;

/**
 * Method binder allows customizing of the method selection algorithm
 * used to pick an appropriate method for invocation. In most cases,
 * {@link DefaultBinder} will do the job.
 */
public abstract class MethodBinder {
  /**
   * Creates a {@code MethodBinder}. This constructor does nothing.
   */
  protected MethodBinder() {
  }

  /**
   * Selects a method to be invoked.
   *
   * @param bindingAttr   One or more binding bit flags that specify the kind of binding desired.
   * @param match         An array consisting of the subset of methods or constructors
   *                      that conform to the specified binding attributes and calling convention. The binder may choose from
   *                      among these methods in selecting a method for invocation. This array cannot be a null reference.
   * @param parameterInfo An array consisting of the parameters that must match the number,
   *                      type, and order of the parameters of the desired method or constructor. This parameter cannot be a null reference.
   * @param parameterHint An array with parameter meta information.
   * @return The method or constructor to be invoked. Null in case there
   * are no methods to be bound.
   */
  public abstract ExecutableMember select(int bindingAttr, ExecutableMember[] match,
                                       ClrType[] parameterInfo,
                                       ParameterHint[] parameterHint);
}
