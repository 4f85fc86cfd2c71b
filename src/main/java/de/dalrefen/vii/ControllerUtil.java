package de.dalrefen.vii;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the kinds of controller a plug-in or parser takes from the type arguments it implements.
 */
public final class ControllerUtil {

    private ControllerUtil() {
    }

    public static boolean isContextDependentControllerAware(Object o) {
        return o instanceof ContextDependentControllerAware;
    }

    /**
     * @return the controller type C of {@link ContextDependentControllerAware}, or null
     */
    public static Class<?> getContextControllerClass(Object o) {
        return typeArgument(o.getClass(), ContextDependentControllerAware.class);
    }

    /**
     * @return the controller type C of {@link ControllerAware}, or null
     */
    public static Class<?> getControllerClass(Object o) {
        return typeArgument(o.getClass(), ControllerAware.class);
    }

    private static Class<?> typeArgument(Class<?> c, Class<?> iface) {
        for (; c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == iface) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (arg instanceof Class) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return null;
    }
}
