package com.aspose.email;

/**
 * An enumeration, which provides constants of permission types for
 * file attached from OneDrive and SharePoint.
 */
public final class AttachmentPermissionType extends com.aspose.email.system.Enum
{
    /**
     * No permission specified.
     */
    public final static int None = 0;
    /**
     * Recipients can view.
     */
    public final static int RecipientsCanView = 1;
    /**
     * Recipients can edit.
     */
    public final static int RecipientsCanEdit = 2;
    /**
     * Anyone can view.
     */
    public final static int AnyoneCanView = 3;
    /**
     * Anyone can edit.
     */
    public final static int AnyoneCanEdit = 4;
    /**
     * Organization can view.
     */
    public final static int OrganizationCanView = 5;
    /**
     * Organization can edit.
     */
    public final static int OrganizationCanEdit = 6;
private AttachmentPermissionType() {}

    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(AttachmentPermissionType.class, Integer.class) 
        {
            {
                addConstant(TextDecoder.decode(new byte[]{}), 0L);
                addConstant(TextDecoder.decode(new byte[]{}), 1L);
                addConstant(TextDecoder.decode(new byte[]{}), 2L);
                addConstant(TextDecoder.decode(new byte[]{}), 3L);
                addConstant(TextDecoder.decode(new byte[]{}), 4L);
                addConstant(TextDecoder.decode(new byte[]{}), 5L);
                addConstant(TextDecoder.decode(new byte[]{}), 6L);
            }
        });
    }

}
