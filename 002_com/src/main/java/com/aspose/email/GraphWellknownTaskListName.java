/*
 * Defines integer codes for well-known task list kinds: none (0), the default list (1) and flagged
 * emails (2). The static block registers each code under a name with the shared Enum registry, so
 * the base Enum class can map between codes and names.
 */
package com.aspose.email;

public final class GraphWellknownTaskListName extends com.aspose.email.system.Enum
{
	public final static int none = 0;

	public final static int defaultList = 1;

	public final static int flaggedEmails = 2;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(GraphWellknownTaskListName.class, Integer.class)
                                                      {
                                                          {
                                                              addConstant(StringDecoder.decode(new byte[]{}), none);

                                                              addConstant(StringDecoder.decode(new byte[]{}), defaultList);
                                                              addConstant(StringDecoder.decode(new byte[]{}), flaggedEmails);
                                                          }
                                                      });
	}

	/**
	 * The private constructor stops the class from being instantiated, so only its static
	 * constants are used.
	 */
	private GraphWellknownTaskListName()
	{

	}
}
