package com.aspose.email;

/** <p>Represents user access permissions which specify the Calendar folder rights.</p> */
public final class ExchangeCalendarPermission extends ExchangeBasePermission {
    /** <p>Creates new instance of the ExchangeCalendarPermission associated to the ExchangeFolderUserInfo </p> */
    public ExchangeCalendarPermission(ExchangeFolderUserInfo userInfo) {
        super(userInfo);
    }

    /** <p>Gets or sets permissions that grants access to read items in folders. Applicable only for a folder.</p> */
    public final int getReadItems() {
        return ((this.permissionSet & 2) >> 1) | (this.permissionSet & 0x400) >> 9 | ((this.permissionSet & 0x800) >> 9);
    }
    public final void setReadItems(int value) {
        switch (value) {
            case 0:
                this.permissionSet &= ~2;
                this.permissionSet &= ~0x400;
                this.permissionSet &= ~0x800;
                break;
            case 1:
                this.permissionSet |= 2;
                this.permissionSet &= ~0x400;
                this.permissionSet &= ~0x800;
                break;
            case 2:
                this.permissionSet &= ~2;
                this.permissionSet |= 0x400;
                this.permissionSet &= ~0x800;
                break;
            case 4:
                this.permissionSet &= ~2;
                this.permissionSet &= ~0x400;
                this.permissionSet |= 0x800;
                break;
        }
    }

    /** <p>Gets or sets a pre-defined set of permissions that specify the type of access rights (ExchangeCalendarPermissionLevel Custom is returned for undefined combinations).</p> */
    public final int getPermissionLevel() {
        if (com.aspose.email.system.Enum.isDefined(com.aspose.email.internal.kz.ObjectConverter.typeOf(ExchangeCalendarPermissionLevel.class), com.aspose.email.internal.kz.ObjectConverter.box(this.permissionSet)))
            return this.permissionSet;
        else
            return ExchangeCalendarPermissionLevel.Custom;
    }
    public final void setPermissionLevel(int value) {
        this.permissionSet = value;
    }
}
