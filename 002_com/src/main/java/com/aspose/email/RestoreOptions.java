package com.aspose.email;

/**
 Determines the availability of additional options when running the message recovery operation.
 */
public final class RestoreOptions extends com.aspose.email.system.Enum
{
	/**
	 No additional actions are performed with this option defined.
	 */
	public static final int None = 0;
	/**
	 The recovery operation is applied to the folder and its sub folders recursively.
	 */
	public static final int Recursive = 1;
	/**
	 When used with the RestoreOptions.Recursive flag, the recovery operation checks if each folder
	 exists. If some folder does not exist, the operation removes it and all its sub folders from MAPI message store.
	 */
	public static final int RemoveNonexistentFolders = 2;
	/**
	 When used with the RestoreOptions.Recursive flag, the recovery operation checks if each message
	 being recovered exists. If some message does not exist, the operation removes this message from the MAPI
	 message store.
	 */
	public static final int RemoveNonexistentItems = 4;

    static
    {
        register(new FlaggedEnum(RestoreOptions.class, Integer.class)
        {
            {
                addConstant(StringDecoder.decode(new byte[]{}), 0L);
                addConstant(StringDecoder.decode(new byte[]{}), 1L);
                addConstant(StringDecoder.decode(new byte[]{}), 2L);
                addConstant(StringDecoder.decode(new byte[]{}), 4L);
            }
        });
    }
	private RestoreOptions() {}}
