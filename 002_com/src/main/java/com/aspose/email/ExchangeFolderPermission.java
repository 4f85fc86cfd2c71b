package com.aspose.email;

import com.aspose.email.internal.types.ObjectConverter;

/** 
 Represents permission for folder.
*/
public final class ExchangeFolderPermission extends ExchangeBasePermission
{
	/** 
	 Initializes a new instance of the ExchangeFolderPermission class.
	 
	 @param userInfo User info
	*/
	public ExchangeFolderPermission(ExchangeFolderUserInfo userInfo)
	{
		super(userInfo);
	}

	/** 
	 Gets a value indicating whether user can read items in the folder.
	 
	 @return 1 if user can read items in the folder, 0 otherwise.
	*/
	public final int getReadItems()
	{
		return (permissionSet&2)>>1;
	}

	/**
	 Sets a value indicating whether user can read items in the folder.
	 @param value 1 if user can read items in the folder, 0 otherwise.
	*/
	public final void setReadItems(int value)
	{
		if(value == 1){
			permissionSet |= 2;
		} else {
			permissionSet &= ~2;
		}
	}

	/** 
	 Gets the permission level, which controls the rights that a user has in a particular folder.
	 
	 @return Gets the permission level, which controls the rights that a user has in a particular folder.
	*/
	public final int getPermissionLevel()
	{
		return com.aspose.email.system.Enum.isDefined(ObjectConverter.typeOf(ExchangeFolderPermissionLevel.class), ObjectConverter.box(permissionSet)) ? permissionSet : ExchangeFolderPermissionLevel.Custom;
	}

	/** 
	 Sets the permission level, which controls the rights that a user has in a particular folder. 
	 Setting this property to any value except "Custom" changes all other permissions to values appropriate for the selected permission level.
	 
	 @param value The permission level.
	*/
	public final void setPermissionLevel(int value)
	{
		permissionSet = value == ExchangeFolderPermissionLevel.Custom ? permissionSet | value : value;
	}
}
