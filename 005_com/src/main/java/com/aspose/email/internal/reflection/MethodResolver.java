/*
 * Picks an overload from candidate MethodBase objects for a list of argument types. bind delegates
 * to bindCandidates, which tries three passes in order: a unique exact parameter-type match, a
 * match where trailing arguments fill a parameter array, and, unless flag 0x10000 is set, a
 * compatible match through isCompatibleType, with ties settled by chooseMoreSpecific and
 * compareSpecificity. The static selectMethod is a separate path that filters with matchesType and
 * settles ties by declaring-type nesting depth. The tie-breakers throw AmbiguousMatchException
 * when they cannot decide.
 */
package com.aspose.email.internal.reflection;

import com.aspose.email.array.EnumHelper;
import com.aspose.email.exceptions.AmbiguousMatchException;
import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.internal.text2.ArrayHelper;
import com.aspose.email.internal.text2.BorderSource2;
import com.aspose.email.internal.text2.CompositeGlyph;
import com.aspose.email.internal.text2.GenericMarker;
import com.aspose.email.internal.text2.NodeContainer;
import com.aspose.email.internal.text2.Ticks;
import com.aspose.email.internal.typeinfo.TypeRegistry;

public class MethodResolver extends MemberBinder {
  @Override
  public MethodBase bind(int flags, MethodBase[] match, BorderSource2[] types, BindingFlags[] modifiers) {
    // expandArrays is false here, so matchesParameters never retries against array element types
    // on this path.
    return this.bindCandidates(flags, match, types, modifiers, false);
  }

  /**
   * Reports whether an argument of type source may be passed to a parameter of type target. The
   * checks run in order: identity, array-ness must agree, types with base types decide by
   * isAssignableFrom, enums compare through their underlying type, a parameterized GenericMarker
   * accepts its first type argument, then a widening table keyed on type codes, and last the
   * boxable-to-Object, Ticks-to-struct and isAssignableFrom rules.
   */
  private static boolean isCompatibleType(BorderSource2 source, BorderSource2 target) {
    if (source == target)
      return true;
    // A null source is compatible with every target; once source is non-null, target must not be
    // null because it is dereferenced next.
    if (source == null)
      return true;
    // An array argument never matches a non-array parameter, nor the reverse, whatever the later
    // rules would say.
    if (target.isArray() != source.isArray())
      return false;
    // When target has base types, assignability alone decides and the type-code table is skipped.
    if (target.hasBaseTypes())
      return target.isAssignableFrom(source);
    if (target.isEnum()) {
      // target is replaced by its underlying type, so an argument of exactly that type matches
      // here, and all later rules compare against the underlying type rather than the enum.
      target = EnumHelper.getUnderlyingTypeOf(target);
      if (source == target)
        return true;
    }
    // A parameterized GenericMarker<T> target accepts an argument of exactly type T.
    if (target.isParameterized() && target.getGenericDefinition() == TypeRegistry.getType(GenericMarker.class)
        && target.getGenericArguments()[0] == source)
      return true;
    int sourceTC = BorderSource2.getTypeCode(source);
    int targetTC = BorderSource2.getTypeCode(target);
    // Each source code lists the target codes it widens to. For codes 4 through 12, an unlisted
    // target still matches if it is the Object type; for codes 5 through 12 it also matches when
    // the source is an enum and the target is EnumHelper.
    switch (sourceTC) {
    case 3:
      switch (targetTC) {
      // Code 3 matches only code 3; any other target breaks out to the checks after the switch
      // instead of returning false.
      case 3:
        return true;
      }
      break;
    // Example: source code 4 with target code 12 returns true, while a target with an unlisted
    // code returns true only if it is the Object type.
    case 4:
      switch (targetTC) {
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
        return true;
      default:
        return (target == TypeRegistry.getType(Object.class));
      }
    case 5:
      switch (targetTC) {
      case 7:
      case 9:
      case 11:
      case 13:
      case 14:
        return true;
      default:
        return (target == TypeRegistry.getType(Object.class))
            || (source.isEnum() && (target == TypeRegistry.getType(EnumHelper.class)));
      }
    case 6:
      switch (targetTC) {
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
        return (target == TypeRegistry.getType(Object.class))
            || (source.isEnum() && (target == TypeRegistry.getType(EnumHelper.class)));
      }
    case 7:
      switch (targetTC) {
      case 9:
      case 11:
      case 13:
      case 14:
        return true;
      default:
        return (target == TypeRegistry.getType(Object.class))
            || (source.isEnum() && (target == TypeRegistry.getType(EnumHelper.class)));
      }
    case 8:
      switch (targetTC) {
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
        return true;
      default:
        return (target == TypeRegistry.getType(Object.class))
            || (source.isEnum() && (target == TypeRegistry.getType(EnumHelper.class)));
      }
    case 9:
      switch (targetTC) {
      case 9:
      case 11:
      case 13:
      case 14:
        return true;
      default:
        return (target == TypeRegistry.getType(Object.class))
            || (source.isEnum() && (target == TypeRegistry.getType(EnumHelper.class)));
      }
    case 10:
      switch (targetTC) {
      case 11:
      case 12:
      case 13:
      case 14:
        return true;
      default:
        return (target == TypeRegistry.getType(Object.class))
            || (source.isEnum() && (target == TypeRegistry.getType(EnumHelper.class)));
      }
    case 11:
    case 12:
      switch (targetTC) {
      case 13:
      case 14:
        return true;
      default:
        return (target == TypeRegistry.getType(Object.class))
            || (source.isEnum() && (target == TypeRegistry.getType(EnumHelper.class)));
      }
    // Code 13 widens only to code 14 or to the Object type.
    case 13:
      return (targetTC == 14) || (target == TypeRegistry.getType(Object.class));
    }
    // Reached for code 3 with a non-3 target, and for source codes outside 3 through 13.
    if (target == TypeRegistry.getType(Object.class) && source.isBoxable())
      return true;
    // Any struct target accepts a Ticks argument.
    if (target.isStruct() && source == TypeRegistry.getType(Ticks.class))
        return true;
    return target.isAssignableFrom(source);
  }

  /**
   * Runs the three binding passes over candidates and returns the first winner, or null when no
   * pass finds one. A null candidate array throws ArgumentNullException2; types must not be null.
   */
  private MethodBase bindCandidates(int flags, MethodBase[] candidates, BorderSource2[] types,
      BindingFlags[] modifiers, boolean expandArrays) {
    if (candidates == null)
      throw new ArgumentNullException2("match");
    MethodBase candidate = null;
    for (int i = 0; i < candidates.length; i++) {
      MethodBase method = candidates[i];
      ParameterInfo[] parameters = method.getParameters();
      // Pass one looks only at candidates of the same arity, and each parameter type must be the
      // very same object as the argument type.
      if (parameters.length != types.length)
        continue;
      int j;
      for (j = 0; j < types.length; j++) {
        if (types[j] != parameters[j].getParameterType())
          break;
      }
      if (j == types.length) {
        // A second exact match clears candidate and stops the loop, so duplicate exact matches
        // fall through to the later passes instead of being reported as ambiguous.
        if (candidate != null) {
          candidate = null;
          break;
        }
        candidate = method;
      }
    }
    if (candidate != null)
      return candidate;
    // If no overload found, try parameter arrays.
    candidate = null;
    for (int i = 0; i < candidates.length; i++) {
      MethodBase method = candidates[i];
      ParameterInfo[] parameters = method.getParameters();
      // Pass two: the last parameter must be a parameter array as CompositeGlyph.isParamArray
      // judges it, and there may be at most one more parameter than arguments. Example: with
      // parameters (A, B[]) and arguments (A, B, B), index 0 must equal A and indices 1 and 2 must
      // equal B; with arguments (A) alone, the loop ends after index 0 and the method matches.
      if (parameters.length <= types.length + 1 && parameters.length != 0
          && CompositeGlyph.isParamArray(parameters[parameters.length - 1], TypeRegistry.getType(NodeContainer.class))) {
        BorderSource2 elementType = parameters[parameters.length - 1].getParameterType().getElementType();
        int j;
        for (j = 0; j < types.length; j++) {
          if (j < parameters.length - 1 && types[j] != parameters[j].getParameterType())
            break;
          if (j >= parameters.length - 1 && types[j] != elementType)
            break;
        }
        if (j == types.length)
          return method;
      }
    }
    // Try to find a compatible overload, allowing widening.
    if ((flags & 0x10000) != 0) {
      // exact binding only
      return null;
    }
    // Filter out non-matching candidates.
    for (int i = 0; i < candidates.length; i++) {
      MethodBase method = candidates[i];
      ParameterInfo[] parameters = method.getParameters();
      if (parameters.length != types.length)
        continue;
      // Pass three needs equal arity and pairwise compatibility; each further compatible candidate
      // is folded into the current one through chooseMoreSpecific, which may throw
      // AmbiguousMatchException.
      if (matchesParameters(types, parameters, expandArrays)) {
        if (candidate != null) {
          // Several matches, select most specific.
          candidate = chooseMoreSpecific(candidate, method, types);
        } else {
          candidate = method;
        }
      }
    }
    // null here means no pass found a candidate.
    return candidate;
  }

  /**
   * Checks each argument against the parameter at the same index with isCompatibleType; with
   * expandArrays set, a failed check is retried against the element type of an array parameter.
   * parameters must be at least as long as types, which the callers ensure by comparing lengths
   * first.
   */
  private static boolean matchesParameters(BorderSource2[] types, ParameterInfo[] parameters, boolean expandArrays) {
    for (int i = 0; i < types.length; i++) {
      boolean match = isCompatibleType(types[i], parameters[i].getParameterType());
      if (!match && expandArrays) {
        // Try to match against the parameter array type.
        BorderSource2 type = parameters[i].getParameterType();
        if (type.isArray())
          match = isCompatibleType(types[i], type.getElementType());
      }
      if (!match)
        return false;
    }
    return true;
  }

  /**
   * Picks the better of two compatible candidates of equal arity. All non-zero per-parameter
   * specificity results must agree in sign: a positive result selects b and a negative one selects
   * a. When they don't agree, AmbiguousMatchException is thrown.
   */
  private MethodBase chooseMoreSpecific(MethodBase a, MethodBase b, BorderSource2[] types) {
    ParameterInfo[] pa = a.getParameters();
    ParameterInfo[] pb = b.getParameters();
    int better = 0;
    // Check parameter types
    for (int i = 0; i < pa.length; i++) {
      int d = compareSpecificity(pa[i].getParameterType(), pb[i].getParameterType());
      if (d != 0) {
        // Example: results 1 and 0 select b, while results 1 and -1 throw.
        if (better != 0 && better != d)
          throw new AmbiguousMatchException();
        better = d;
      }
    }
    if (better != 0)
      return better > 0 ? b : a;
    // Check declaring type.
    BorderSource2 classA = a.getDeclaringType();
    BorderSource2 classB = b.getDeclaringType();
    if (classA != classB) {
      // Only a subtype relation between the declaring types settles the tie; unrelated declaring
      // types go on to the flag check.
      if (classA.isSubtypeOf(classB))
        return a;
      if (classB.isSubtypeOf(classA))
        return b;
    }
    // Prefer the candidate whose flags lack bit 0x2.
    boolean staticA = (a.getFlags() & 2) != 0;
    boolean staticB = (b.getFlags() & 2) != 0;
    if (staticA && !staticB)
      return b;
    if (staticB && !staticA)
      return a;
    // Reached when both candidates, or neither, have bit 0x2 set; two candidates that both keep
    // MethodBase's default getFlags value of 1 always end here.
    throw new AmbiguousMatchException();
  }

  /**
   * Returns -1 when a is more specific, 1 when b is, and 0 when no rule decides. A value type
   * counts as less specific than a reference type, so a value-type a gives 1 and b is chosen.
   * After that, a subtype wins, and so does a type whose base-type list contains the other
   * (checked only when the contained type itself has base types).
   */
  private int compareSpecificity(BorderSource2 a, BorderSource2 b) {
    if (a == b)
      return 0;
    if (a.isValueType() && !b.isValueType())
      return 1;
    if (!a.isValueType() && b.isValueType())
      return -1;
    if (a.isWrapperType() && b.isWrapperType())
      return compareSpecificity(a.getElementType(), b.getElementType());
    if (a.isSubtypeOf(b))
      return -1;
    if (b.isSubtypeOf(a))
      return 1;
    if (a.hasBaseTypes() && ArrayHelper.indexOf(b.getBaseTypes(), a, 0, b.getBaseTypes().length) >= 0)
      return 1;
    if (b.hasBaseTypes() && ArrayHelper.indexOf(a.getBaseTypes(), b, 0, a.getBaseTypes().length) >= 0)
      return -1;
    return 0;
  }

  // Selects a more specific method out of the given set of matching method
  // overloadings.
  public static MethodBase selectMethod(MethodBase[] match, BorderSource2[] types, BindingFlags[] modifiers) {
    if (match == null)
      throw new ArgumentNullException2("match");
    // At most every candidate can match, so match.length slots are enough; nm counts the filled
    // slots.
    MethodBase[] matching = new MethodBase[match.length];
    int nm = 0;
    for (int i = 0; i < match.length; i++) {
      ParameterInfo[] pi = match[i].getParameterInfos();
      // Candidates with no parameters are skipped even when types is empty.
      if (pi.length == 0)
        continue;
      int j;
      // Only the first types.length parameters are checked, so a longer parameter list matches as
      // a prefix; each remaining candidate needs at least types.length parameters.
      for (j = 0; j < types.length; j++) {
        if (!pi[j].getParameterType().matchesType(types[j]))
          break;
      }
      if (j >= types.length) {
        matching[nm++] = match[i];
      }
    }
    // With no match the result is null, a single match is returned directly, and two or more go to
    // disambiguate.
    switch (nm) {
    case 0:
      return null;
    case 1:
      return matching[0];
    default:
      return disambiguate(matching, nm);
    }
  }

  // Finds the most specific method match by comparing the depth of the
  // declaring types.
  static MethodBase disambiguate(MethodBase[] methods, int count) {
    // Keeps the candidate whose declaring type is most deeply nested; a depth equal to the current
    // maximum throws. Example: depths 1 then 2 select the second method, but depths 2, 1, 2 throw
    // at the third method, because 2 equals the maximum of 2.
    int maxdepth = 0;
    MethodBase md = null;
    for (int i = 0; i < count; i++) {
      int depth = getDepth(methods[i].getDeclaringType());
      if (depth == maxdepth)
        throw new AmbiguousMatchException("Ambiguous match found.");
      if (depth > maxdepth) {
        maxdepth = depth;
        md = methods[i];
      }
    }
    return md;
  }

  /**
   * Counts the type itself plus each enclosing type, so a top-level type has depth 1 and a type
   * nested once has depth 2; ci must not be null.
   */
  static int getDepth(BorderSource2 ci) {
    int depth = 0;
    do {
      depth++;
      ci = ci.getEnclosingType();
    } while (ci != null);
    return depth;
  }

  /**
   * True when both methods have the same parameter count and each of ma's parameter types
   * matchesType the matching one of mi; two parameterless methods always match.
   */
  static boolean haveSameSignature(MethodBase ma, MethodBase mi) {
    ParameterInfo[] pa = ma.getParameterInfos();
    ParameterInfo[] pi = mi.getParameterInfos();
    if (pa.length != pi.length)
      return false;
    int ln = pa.length;
    for (int i = 0; i < ln; i++) {
      if (!pa[i].getParameterType().matchesType(pi[i].getParameterType()))
        return false;
    }
    return true;
  }
}
