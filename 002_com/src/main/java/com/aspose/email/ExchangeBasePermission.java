package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

/** <p>Represents the Base user access permissions.</p> */
public abstract class ExchangeBasePermission {
    private ExchangeFolderUserInfo userInfo;

    /** <p>Gets the mapping between the permission user and the access rights.</p> */
    public final ExchangeFolderUserInfo getUserInfo() {
        return userInfo;
    }
    public final void setUserInfo(ExchangeFolderUserInfo value) {
        if (value == null)
            throw new ArgumentNullException(zbnx.a(new byte[]{}));
        userInfo = value;
    }

    /** <p>int representing user access rights</p> */
    protected int permissionSet;

    protected ExchangeBasePermission(ExchangeFolderUserInfo userInfo) {
        setUserInfo(userInfo);
    }

    /** <p>Gets or sets permission that grants access to create items in the folder.</p> */
    public final boolean canCreateItems() {
        return (this.permissionSet & 4) > 0;
    }
    public final void canCreateItems(boolean value) {
        if (value)
            this.permissionSet |= 4;
        else
            this.permissionSet &= ~4;
    }

    /** <p>Gets or sets permission that grants access to create subfolders in the folder.</p> */
    public final boolean canCreateSubFolders() {
        return (this.permissionSet & 0x80) > 0;
    }
    public final void canCreateSubFolders(boolean value) {
        if (value)
            this.permissionSet |= 0x80;
        else
            this.permissionSet &= ~0x80;
    }

    /** <p>Gets or sets permission that marks the user as the owner of the folder.</p> */
    public final boolean isFolderOwner() {
        return (this.permissionSet & 0x200) > 0;
    }
    public final void setFolderOwner(boolean value) {
        if (value)
            this.permissionSet |= 0x200;
        else
            this.permissionSet &= ~0x200;
    }

    /** <p>Gets or sets permission that grants access to view the folder.</p> */
    public final boolean isFolderVisible() {
        return (this.permissionSet & 1) > 0;
    }
    public final void setFolderVisible(boolean value) {
        if (value)
            this.permissionSet |= 1;
        else
            this.permissionSet &= ~1;
    }

    /** <p>Gets or sets permission that grants access to view the folder with contact entries.</p> */
    public final boolean isFolderContact() {
        return (this.permissionSet & 0x100) > 0;
    }
    public final void setFolderContact(boolean value) {
        if (value)
            this.permissionSet |= 0x100;
        else
            this.permissionSet &= ~0x100;
    }

    /** 
     <p>Gets or sets edit permissions that grants access to edit items in folders. Applicable only for a folder.</p>
    */
    public final int getEditItems() {
        return (this.permissionSet & 0x60) >> 5;
    }
    public final void setEditItems(int value) {
        this.permissionSet &= ~0x60;
        this.permissionSet |= (value << 5);
    }

    /** 
     <p>Gets or sets permissions that grants access to delete items from folders.</p>
    */
    public final int getDeleteItems() {
        return (this.permissionSet & 0x18) >> 3;
    }
    public final void setDeleteItems(int value) {
        this.permissionSet &= ~0x18;
        this.permissionSet |= (value << 3);
    }
}
