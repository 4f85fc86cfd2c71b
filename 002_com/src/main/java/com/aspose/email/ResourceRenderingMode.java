package com.aspose.email;

/**
 Specifies way to render linked resources.
 */
public final class ResourceRenderingMode extends com.aspose.email.system.Enum
{
	/**
	 Specifies that resources will not be rendered at all.
	 */
	public static final int None = 0;
	/**
	 Specifies that resources will be embedded into HTML using data URI.
	 */
	public static final int EmbedIntoHtml = 1;
	/**
	 Specifies that resources will be saved to a file locations and not embedded into HTML.
	 */
	public static final int SaveToFile = 2;
	/**
	 Specifies that an image url will not be embedded but substituted by the file location of the resource.
	 */
	public static final int SubstituteFromFile = 3;

    static
    {
        register(new SimpleEnum(ResourceRenderingMode.class, Integer.class)
        {
            {
                addConstant(StringDecoder.decode(new byte[]{}), 0L);
                addConstant(StringDecoder.decode(new byte[]{}), 1L);
                addConstant(StringDecoder.decode(new byte[]{}), 2L);
                addConstant(StringDecoder.decode(new byte[]{}), 3L);
            }
        });
    }
	private ResourceRenderingMode() {}}
