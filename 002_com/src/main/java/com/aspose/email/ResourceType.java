/*
 * Integer constants for a resource kind, with NotSpecified and Me sharing the value 0, registered
 * as a simple enum.
 */
package com.aspose.email;

/**
 Specifies the type of resource.
 */
public final class ResourceType extends com.aspose.email.system.Enum
{
	/**
	 Not specified.
	 */
	public static final int NotSpecified = 0;
	/**
	 The user.
	 */
	public static final int Me = 0;
	/**
	 User resource.
	 */
	public static final int Users = 1;
	/**
	 Groups resource.
	 */
	public static final int Groups = 2;

    /**
     * Runs once at class initialisation and maps names to 0, 0, 1 and 2 in the enum registry.
     */
    static
    {
        register(new SimpleEnum(ResourceType.class, Integer.class)
        {
            {
                addConstant(StringDecoder.decode(new byte[]{}), 0L);
                addConstant("", 0L);
                addConstant(StringDecoder.decode(new byte[]{}), 1L);
                addConstant(StringDecoder.decode(new byte[]{}), 2L);
            }
        });
    }
	private ResourceType() {}}
