package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;

class SystemPropertyReader
{
    // Returns the system property, or a default value when it is not set.
    public static String getSystemProperty()
    {
        String systemName = System.getProperty(zbnx.a(new byte[]{}));
        if (StringHelper.isNullOrEmpty(systemName))
        {
            return zbnx.a(new byte[]{});
        }
        return systemName;
    }
}
