/*
 * Chooses one member from a list of candidates for a list of argument types. select calls
 * selectMethod, which tries up to three passes in order. The first pass requires exact type
 * identity, and the second accepts a variable-argument form whose last parameter carries
 * ParameterAttribute. The third uses a widening check through isCompatible and breaks ties with
 * pickMoreSpecific and compareParameterSpecificity. The static findMatch, findMostSpecific,
 * countDepth and hasSameSignature serve a separate lookup by parameter type prefix and inheritance
 * depth. Ambiguity raises AmbiguousMatchException, and finding nothing yields null.
 */
package com.belvovio.signature.internal.reflect.lookup;

import com.belvovio.signature.internal.animation.exceptions.AmbiguousMatchException;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.shared.platform.core.ms.System.ArrayHelper;
import com.belvovio.signature.internal.shared.platform.core.ms.System.ClrType;
import com.belvovio.signature.internal.shared.platform.core.ms.System.Elements;
import com.belvovio.signature.internal.shared.platform.core.ms.System.Enum;
import com.belvovio.signature.internal.shared.platform.core.ms.System.Nullable;
import com.belvovio.signature.internal.shared.platform.core.ms.System.ParameterAttribute;
import com.belvovio.signature.internal.shared.platform.core.ms.System.UniqueId;
import com.belvovio.signature.internal.shared.platform.core.runtime.metadata.TypeHelper;

public class DefaultBinder extends MethodBinder {
  @Override
  public ExecutableMember select(int bindingAttr, ExecutableMember[] match,
                              ClrType[] parameterInfo, ParameterHint[] parameterInfo2) {
    // Passes false for allowEnumUnderlying, so the widening pass never retries a parameter against
    // its enum underlying type.
    return selectMethod(bindingAttr, match, parameterInfo, parameterInfo2, false);
  }

  private static boolean isCompatible(ClrType from, ClrType to) {
    if (from == to) {
      return true;
    }
    // A null argument type is treated as matching any parameter type.
    if (from == null) {
      return true;
    }
    // Types that differ in isManaged never match, whatever the other rules say.
    if (to.isManaged() != from.isManaged()) {
      return false;
    }
    // A sealed target accepts only what isAssignableFrom allows, and the type-code widening below
    // is not consulted.
    if (to.isSealed()) {
      return to.isAssignableFrom(from);
    }
    // An enum target is replaced by its underlying type, so every later rule compares against that
    // underlying type.
    if (to.isEnumType()) {
      to = Enum.getUnderlyingTypeFor(to);
      if (from == to) {
        return true;
      }
    }
    // A pointer target built from the Nullable generic definition accepts its own first type
    // argument.
    if ((to.isPointer() && (to.getGenericTypeDefinition() == TypeHelper.typeOf(Nullable.class)) && (to.getGenericArguments()[0]
            == from))) {
      return true;
    }


    // Widening rules between type codes
    int code1 = ClrType.getTypeCode(from);
    int code2 = ClrType.getTypeCode(to);
    // Each case lists the target codes that a source code widens to. Other targets pass only if to
    // is Object, or for enum sources, Enum. For example, source 6 with target 12 returns true, but
    // source 13 with target 12 returns false. Code 3 with any other target, and codes without a
    // case, break out to the checks below.
    switch (code1) {
      case 3:
        switch (code2) {
          case 3:
            return true;
          default:
            break;
        }
        break;
      // Unlike cases 5 to 12, code 4 has no Enum fallback, so beyond the listed codes only Object
      // is accepted.
      case 4:
        switch (code2) {
          case 8:
          case 9:
          case 10:
          case 11:
          case 12:
          case 13:
          case 14:
            return true;
          default:
            return (to == TypeHelper.typeOf(Object.class));
        }
      case 5:
        switch (code2) {
          case 7:
          case 9:
          case 11:
          case 13:
          case 14:
            return true;
          default:
            return (to == TypeHelper.typeOf(Object.class)) || (from.isEnumType() && (to == TypeHelper.typeOf(Enum.class)));
        }
      case 6:
        switch (code2) {
          case 4:
          case 7:
          case 8:
          case 9:
          case 10:
          case 11:
          case 12:
          case 13:
          case 14:
            return true;
          default:
            return (to == TypeHelper.typeOf(Object.class)) || (from.isEnumType() && (to == TypeHelper.typeOf(Enum.class)));
        }
      case 7:
        switch (code2) {
          case 9:
          case 11:
          case 13:
          case 14:
            return true;
          default:
            return (to == TypeHelper.typeOf(Object.class)) || (from.isEnumType() && (to == TypeHelper.typeOf(Enum.class)));
        }
      case 8:
        switch (code2) {
          case 9:
          case 10:
          case 11:
          case 12:
          case 13:
          case 14:
            return true;
          default:
            return (to == TypeHelper.typeOf(Object.class)) || (from.isEnumType() && (to == TypeHelper.typeOf(Enum.class)));
        }
      case 9:
        switch (code2) {
          case 9:
          case 11:
          case 13:
          case 14:
            return true;
          default:
            return (to == TypeHelper.typeOf(Object.class)) || (from.isEnumType() && (to == TypeHelper.typeOf(Enum.class)));
        }
      case 10:
        switch (code2) {
          case 11:
          case 12:
          case 13:
          case 14:
            return true;
          default:
            return (to == TypeHelper.typeOf(Object.class)) || (from.isEnumType() && (to == TypeHelper.typeOf(Enum.class)));
        }
      case 11:
      case 12:
        switch (code2) {
          case 13:
          case 14:
            return true;
          default:
            return (to == TypeHelper.typeOf(Object.class)) || (from.isEnumType() && (to == TypeHelper.typeOf(Enum.class)));
        }
      case 13:
        return ((code2 == 14) || (to == TypeHelper.typeOf(Object.class)));
      default:
        break;
    }
    // A native source type can always go to Object.
    if (to == TypeHelper.typeOf(Object.class) && from.isNative()) {
      return true;
    }
    // A UniqueId argument is accepted by any generic parameter target.
    if (to.isGenericParameter() && from == TypeHelper.typeOf(UniqueId.class)) {
      return true;
    }
    return to.isAssignableFrom(from);
  }

  /**
   * parameterInfo must not be null, because every pass reads its length. Each pass runs only if
   * the previous one produced no result.
   */
  private ExecutableMember selectMethod(int flags, ExecutableMember[] match,
                                    ClrType[] parameterInfo, ParameterHint[] parameterInfo2,
                                    boolean allowEnumUnderlying) {
    if (match == null) {
      throw new ArgumentNullException2("match");
    }
    ExecutableMember result = null;
    // A candidate matches only if it has as many parameters as there are arguments and each
    // parameter type is the identical ClrType object. A second such match clears result and stops
    // this pass, handing over to the later passes instead of choosing.
    for (int i = 0; i < match.length; i++) {
      ExecutableMember m = match[i];
      ParameterInfo[] methodParameterTypes = m.getParameters();
      if (methodParameterTypes.length == parameterInfo.length) {
        int j = 0;
        for (; j < parameterInfo.length && parameterInfo[j] == methodParameterTypes[j].getType(); j++) {
        }
        if (j == parameterInfo.length) {
          if (result != null) {
            result = null;
            break;
          }
          else {
            result = m;
          }
        }
      }
    }
    if (result != null) {
      return result;
    }
    int matchingParameterCount = 0;
    result = null;
    // Candidates qualify when their last parameter is marked with ParameterAttribute and they have
    // at most one more parameter than there are arguments. Fixed parameters must be identical to
    // the arguments, and each remaining argument must equal the last parameter type's
    // getEnumUnderlyingType. The first fit wins without any ambiguity check. For example,
    // parameters (A, marked P) with underlying type E accept the argument lists (A), (A, E) and
    // (A, E, E).
    for (int i = 0; i < match.length; i++) {
      ExecutableMember m = match[i];
      ParameterInfo[] methodParameterTypes = m.getParameters();
      if (methodParameterTypes.length > parameterInfo.length + 1) {
        continue;
      }
      if (methodParameterTypes.length == 0) {
        continue;
      }
      if (!Elements.containsElement(methodParameterTypes[methodParameterTypes.length - 1],
              TypeHelper.typeOf(ParameterAttribute.class))) {
        continue;
      }
      ClrType vararg = methodParameterTypes[methodParameterTypes.length - 1].getType()
              .getEnumUnderlyingType();
      int j = 0;
      for (; j < parameterInfo.length; j++) {
        if (j < methodParameterTypes.length - 1 && parameterInfo[j] != methodParameterTypes[j].getType()) {
          break;
        }
        if (j >= methodParameterTypes.length - 1 && parameterInfo[j] != vararg) {
          break;
        }
      }
      if (j == parameterInfo.length) {
        result = m;
        return result;
      }
    }
    // When bit 0x10000 is set in flags, the search ends after the two identity passes and the
    // widening pass is skipped.
    if ((flags & 0x10000) != 0) {
      return null;
    }
    // A candidate needs the same count and every argument compatible. Each further match is
    // weighed against the current pick by pickMoreSpecific, which may throw
    // AmbiguousMatchException.
    for (int i = 0; i < match.length; i++) {
      ExecutableMember m = match[i];
      ParameterInfo[] methodParameterTypes = m.getParameters();
      if (methodParameterTypes.length != parameterInfo.length) {
        continue;
      }
      if (matchParameters(parameterInfo, methodParameterTypes, allowEnumUnderlying)) {
        if (result != null) {
          result = pickMoreSpecific(result, m, parameterInfo);
        }
        else {
          result = m;
        }
      }
    }
    return result;
  }

  /**
   * Assumes arguments and parameters have equal length, which selectMethod checks before calling.
   * When allowEnumUnderlying is set, a failed parameter whose type isManaged is retried against
   * its enum underlying type.
   */
  private static boolean matchParameters(ClrType[] arguments, ParameterInfo[] parameters,
                                          boolean allowEnumUnderlying) {
    for (int i = 0; i < arguments.length; i++) {
      boolean result = isCompatible(arguments[i], parameters[i].getType());
      if (!result && allowEnumUnderlying) {
        ClrType pType = parameters[i].getType();
        if (pType.isManaged()) {
          result = isCompatible(arguments[i], pType.getEnumUnderlyingType());
        }
      }
      if (!result) {
        return false;
      }
    }
    return true;
  }

  /**
   * A positive verdict from compareParameterSpecificity favours m and a negative one favours
   * result. If parameter 0 gives 1 and parameter 1 gives -1, neither member is better everywhere
   * and AmbiguousMatchException is thrown.
   */
  private ExecutableMember pickMoreSpecific(ExecutableMember result, ExecutableMember m,
                                         ClrType[] parameters) {
    ParameterInfo[] pre = result.getParameters();
    ParameterInfo[] curr = m.getParameters();
    int aboseMax = 0;
    for (int i = 0; i < pre.length; i++) {
      int better = compareParameterSpecificity(pre[i].getType(), curr[i].getType());
      // aboseMax keeps the first nonzero verdict; verdicts are only -1, 0 or 1, so any different
      // later nonzero verdict has the opposite sign.
      if ((better != 0) && (aboseMax != 0) && (aboseMax != better)) {
        throw new AmbiguousMatchException();
      }
      if (better != 0) {
        aboseMax = better;
      }
    }
    if (aboseMax != 0) {
      return aboseMax > 0 ? m : result;
    }
    // When parameter specificity is equal, the member declared in the more derived type wins.
    ClrType resultClass = result.getDeclaringType();
    ClrType mClass = m.getDeclaringType();
    if (resultClass != mClass) {
      if (resultClass.isSubclassOf(mClass)) {
        return result;
      }
      if (mClass.isSubclassOf(resultClass)) {
        return m;
      }
    }
    // Next, the member without calling flag bit 2 is preferred; if no rule separates the two
    // members, the match is ambiguous.
    boolean resultVarArgs = (result.getCallingFlags() & 2) != 0;
    boolean mVarArgs = (m.getCallingFlags() & 2) != 0;
    if (resultVarArgs && !mVarArgs) {
      return m;
    }
    if (mVarArgs && !resultVarArgs) {
      return result;
    }
    throw new AmbiguousMatchException();
  }

  /**
   * Returns 1 when p2 is more specific, -1 when p1 is and 0 when neither is. The checks in order
   * are: identity, then COM-object status (the non-COM side wins), then both types nested (compare
   * the underlying types recursively), then subclassing, then a sealed type listed among the other
   * type's interfaces (the implementing side wins).
   */
  private int compareParameterSpecificity(ClrType p1, ClrType p2) {
    if (p1 == p2) {
      return 0;
    }
    if (p1.isCOMObject() && !p2.isCOMObject()) {
      return 1;
    }
    if (!p1.isCOMObject() && p2.isCOMObject()) {
      return -1;
    }
    if (p1.isNested() && p2.isNested()) {
      return compareParameterSpecificity(p1.getEnumUnderlyingType(), p2.getEnumUnderlyingType());
    }
    if (p1.isSubclassOf(p2)) {
      return -1;
    }
    if (p2.isSubclassOf(p1)) {
      return 1;
    }
    if (p1.isSealed() && ArrayHelper.indexOf(p2.getInterfaces(), p1, 0, p2.getInterfaces().length) >= 0) {
      return 1;
    }
    if (p2.isSealed() && ArrayHelper.indexOf(p1.getInterfaces(), p2, 0, p1.getInterfaces().length) >= 0) {
      return -1;
    }
    return 0;
  }

  /**
   * Collects members whose parameter types begin with the given types according to isSameType. A
   * member must have at least one parameter and may have more than the given types. For example,
   * (A) matches (A) and (A, B) but not (B, A). getParameterList returns the cached array, not a
   * copy.
   */
  public static ExecutableMember findMatch(ExecutableMember[] match, ClrType[] compatibleParameters, ParameterHint[] parameterHint) {
    if (match == null) {
      throw new ArgumentNullException2("match");
    }
    // The array is sized to match.length, so it cannot overflow, and candidateCount counts the
    // slots used.
    ExecutableMember[] candidates = new ExecutableMember[match.length];
    int candidateCount = 0;
    for (int i = 0; i < match.length; ++i) {
      ParameterInfo[] candidateParameters = match[i].getParameterList();
      if (candidateParameters.length == 0 || candidateParameters.length < compatibleParameters.length) {
        continue;
      }
      int t = 0;
      for (; t < compatibleParameters.length; t++) {
        if (!candidateParameters[t].getType().isSameType(compatibleParameters[t])) {
          break;
        }
      }
      if (t >= compatibleParameters.length) {
        candidates[candidateCount] = match[i];
        candidateCount++;
      }
    }
    switch (candidateCount) {
      case 0: {
        return null;
      }
      case 1: {
        return candidates[0];
      }
      default: {
        return findMostSpecific(candidates, candidateCount);
      }
    }
  }

  /**
   * Keeps the candidate whose declaring type has the greatest countDepth, and a candidate at the
   * current best depth throws. For example, depths 2 then 3 return the second candidate, depths 3
   * then 2 return the first, and depths 3, 2, 3 throw on the third. Because depth is at least 1,
   * the first candidate always becomes the current pick.
   */
  static ExecutableMember findMostSpecific(ExecutableMember[] match, int matchCount) {
    int currentDepth = 0;
    ExecutableMember foundMethod = null;
    for (int i = 0; i < matchCount; i++) {
      int depth = countDepth(match[i].getDeclaringType());
      if (depth == currentDepth) {
        throw new AmbiguousMatchException("Ambiguous match found.");
      }
      if (depth > currentDepth) {
        currentDepth = depth;
        foundMethod = match[i];
      }
    }
    return foundMethod;
  }

  /**
   * Counts t itself plus each base class until getBaseClass returns null, so a type without a base
   * class has depth 1; t must not be null.
   */
  static int countDepth(ClrType t) {
    int depth = 0;
    ClrType current = t;
    do {
      depth++;
      current = current.getBaseClass();
    }
    while (current != null);
    return depth;
  }

  /**
   * Only the parameter count and pairwise isSameType are compared; names, return types and
   * declaring types are ignored.
   */
  static boolean hasSameSignature(ExecutableMember mA, ExecutableMember mB) {
    ParameterInfo[] pA = mA.getParameterList();
    ParameterInfo[] pB = mB.getParameterList();
    if (pA.length != pB.length) {
      return false;
    }
    for (int i = 0, n = pA.length; i < n; ++i) {
      if (!pA[i].getType().isSameType(pB[i].getType())) {
        return false;
      }
    }
    return true;
  }
}
