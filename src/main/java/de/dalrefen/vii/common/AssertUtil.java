package de.dalrefen.vii.common;

public final class AssertUtil {

    private AssertUtil() {
    }

    /**
     * @throws IllegalArgumentException with the message if the object is null
     */
    public static void notNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
