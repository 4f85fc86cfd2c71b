/*
 * Creates objects through reflection on a Type2. createInstance looks up a constructor that takes
 * no arguments and calls it. invokeWithArgs picks a constructor whose parameter types match the
 * runtime classes of the given arguments and calls it with those arguments.
 */
package com.belvovio.signature.internal.c.a.ms.convert;

import com.belvovio.signature.internal.compat.dotnet.ms.interop.TypeConverter;
import com.belvovio.signature.internal.reflection2.ConstructorInfo;
import com.belvovio.signature.internal.reflection2.MemberPlaceholder;

public class ActivatorHelper {

    public static Object createInstance(Type2 type, boolean nonPublic)  {
        // binding flags: instance constructors, public only or also non-public
        ConstructorInfo constructorInfo = type.getConstructor(
            4 | (nonPublic ? 48 : 16),
            null, 
            Type2.EMPTY_TYPES, 
            new MemberPlaceholder[0]
        );
        // A null lookup means no constructor matched the chosen flags and the empty parameter
        // list, so construction fails here rather than at invoke.
        if (constructorInfo == null)
            throw new MemberAccessException("Cannot access to constructor or parameterless constructor missing\n");
        return constructorInfo.invoke(new Object[0]);
    }    

    public static Object invokeWithArgs(Type2 type, Object ... args)   {
        Type2[] types = new Type2[args.length];
        // A null argument throws at getClass, since it has no runtime class to match.
        for (int i = 0; i < types.length; ++i)
            types[i] = TypeConverter.ofClass(args[i].getClass());
        return type.getConstructor(types).invoke(args);
    }
}
