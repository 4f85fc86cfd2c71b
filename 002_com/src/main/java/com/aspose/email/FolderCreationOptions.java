package com.aspose.email;

/**
*  Folder creation options.
*/
public class FolderCreationOptions
{
    private boolean createHierarchy = false;
    private boolean allowNameCaseDifference = false;
    private String containerClass = zbnx.a(new byte[]{});
    private boolean enforceContainerClassMatching;

    public FolderCreationOptions()
    {
    }

    /**
    *  FolderCreationOptions constructor.
    *  
    *  @param createHierarchy If set to true then all subfolders in file path will be created.
    *  @param allowNameCaseDifference If set to true then the requested folder will be created even if a similar folder exists that has different casing in the name.
    */
    public FolderCreationOptions(boolean createHierarchy, boolean allowNameCaseDifference)
    {
        setCreateHierarchy(createHierarchy);
        setAllowNameCaseDifference(allowNameCaseDifference);
    }

    /**
    *  FolderCreationOptions constructor.
    *  
    *  @param createHierarchy If set to true then all subfolders in file path will be created.
    *  @param allowNameCaseDifference If set to true then the requested folder will be created even if a similar folder exists that has different casing in the name.
    *  @param containerClass The class of message store folder.
    */
    public FolderCreationOptions(boolean createHierarchy, boolean allowNameCaseDifference, String containerClass)
    {
        this(createHierarchy, allowNameCaseDifference);
        setContainerClass(containerClass);
    }

    /**
    *  Creates all subfolders in file path automatically when true. The default value is false.
    */
    public final boolean getCreateHierarchy()
    {
        return createHierarchy;
    }

    public final void setCreateHierarchy(boolean value)
    {
        createHierarchy = value;
    }

    /**
    *  Defines if the requested folder will be created even if a similar folder exists that has different casing in the name.
    */
    public final boolean getAllowNameCaseDifference()
    {
        return allowNameCaseDifference;
    }

    public final void setAllowNameCaseDifference(boolean value)
    {
        allowNameCaseDifference = value;
    }

    /**
    *  Enforces container class matching.
    */
    public final boolean getEnforceContainerClassMatching()
    {
        return enforceContainerClassMatching;
    }

    public final void setEnforceContainerClassMatching(boolean value)
    {
        enforceContainerClassMatching = value;
    }

    /**
    *  The class of message store folder.
    */
    public final String getContainerClass()
    {
        return containerClass;
    }

    public final void setContainerClass(String value)
    {
        containerClass = value;
    }
}
