/*
 * Lists five note colors as sequential integers 0 to 4, registered with the Enum registry as a
 * simple enum rather than a flagged one. Each value names one color; they are indices, not bit
 * flags.
 */
package com.aspose.email;

/**
 Provides a list of colors for MSG notes.
 */
public final class NoteColor extends com.aspose.email.system.Enum {
    /**
     Blue color.
     */
    public static final int Blue = 0;
    /**
     Green color.
     */
    public static final int Green = 1;
    /**
     Pink color.
     */
    public static final int Pink = 2;
    /**
     Yellow color.
     */
    public static final int Yellow = 3;
    /**
     White color.
     */
    public static final int White = 4;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(NoteColor.class, Integer.class) {
            {
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 1L);
                addConstant(zbnx.a(new byte[]{}), 2L);
                addConstant(zbnx.a(new byte[]{}), 3L);
                addConstant(zbnx.a(new byte[]{}), 4L);
            }
        });
    }

    /**
     * The private constructor blocks instantiation, so the class only carries constants.
     */
    private NoteColor() {
    }
}
