package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.internal.lookup.LookupTable;
import com.aspose.email.system.EnumExtensions;

public class OutlookCategory
{
    static final String defaultValue = zbnx.a(new byte[]{});
    
    private String itemId;

    /**
     The ID of the category.
    
     <value>Identifier string is used by data storages such as Outlook
     database.</value>
     */
    public final String getId()
    {
        return itemId;
    }

    public final void setId(String value)
    {
        itemId = value;
    }

    private String displayName;
    
    /**
     The text to show for category in clients.
    
     <value>The name to be shown in a user interface.</value>
     */
    public final String getDisplayName()
    {
        return displayName;
    }

    public final void setDisplayName(String value)
    {
        displayName = value;
    }

    private String color;
    
    /**
     A color name categorized item relates to.
    
     <value>The color the item falls, in upper case.</value>
     */
    public final String getColor()
    {
        return color;
    }

    public final void setColor(String value)
    {
        color = value.toUpperCase();
    }

    private static final LookupTable colorNames = new LookupTable(
        zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), 
        zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), 
        zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), 
        zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), 
        zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), 
        zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), 
        zbnx.a(new byte[]{}));
    
    /**
     The numeric value relates to item color.
    
     <value>The value could be one of {@link com.aspose.email.CategoryPreset} values.
     If none of the values is set, the return value is -1.</value>
    
     {@link com.aspose.email.CategoryPreset}
     */
    public final int getPreset()
    {
        String code = getColor() != null ? getColor() : "";
        
        switch (colorNames.indexOf(StringHelper.toUpperInvariant(code)))
        {
            case 0:
                return 0;
            
            case 1:
                return 1;
            
            case 2:
                return 2;
            
            case 3:
                return 3;
            
            case 4:
                return 4;
            
            case 5:
                return 5;
            
            case 6:
                return 6;
            
            case 7:
                return 7;
            
            case 8:
                return 8;
            
            case 9:
                return 9;
            
            case 10:
                return 10;
            
            case 11:
                return 11;
            
            case 12:
                return 12;
            
            case 13:
                return 13;
            
            case 14:
                return 14;
            
            case 15:
                return 15;
            
            case 16:
                return 16;
            
            case 17:
                return 17;
            
            case 18:
                return 18;
            
            case 19:
                return 19;
            
            case 20:
                return 20;
            
            case 21:
                return 21;
            
            case 22:
                return 22;
            
            case 23:
                return 23;
            
            case 24:
                return 24;
            
        }
        
        return -1;
    }

    public final void setPreset(int value)
    {
        setColor(StringHelper.toUpperInvariant(EnumExtensions.toString(CategoryPreset.class, value)));
    }

    /**
     Initializes a new instance of the class.
     */
    public OutlookCategory()
    {
    }

    /**
     Initializes a new instance of the class.
    
     @param displayName The category name to display in Microsoft Outlook
    
     @param preset The category preset value.
     */
    public OutlookCategory(String displayName, int preset)
    {
        setDisplayName(displayName);
        setPreset(preset);
    }

    /**
     Initializes a new instance of the class.
    
     @param itemId The ID value.
     @param displayName The category name to display in Microsoft Outlook
    
     @param preset The category preset value.
     */
    public OutlookCategory(String itemId, String displayName, int preset)
    {
        setId(itemId);
        setDisplayName(displayName);
        setPreset(preset);
    }

    /**
     Returns string that represents the category
    
     @return The string that represents the category
     */
    @Override
    public String toString()
    {
        return getDisplayName();
    }
}
