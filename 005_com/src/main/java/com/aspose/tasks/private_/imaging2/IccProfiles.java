package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.color.FillFormat;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.ms.core.resources.ResourcesLoader;

import java.awt.color.ColorSpace;
import java.io.ByteArrayInputStream;

/**
 * Helper class that provides default ICC profiles.
 */
public class IccProfiles
{

    /**
     * Creates SWOP ICC profile instance.
     *
     * @return ICC profile
     */
    public static FillFormat createSwopProfile()
    {
        // Loads rswop.icm from the System.Drawing resource group.
        return new FillFormat(loadIccResource("rswop.icm"));
    }

    /**
     * Creates default ICC profile instance.
     *
     * @return ICC profile
     */
    public static FillFormat createDefaultProfile()
    {
        // Uses the sRGB profile built into the Java platform, so no resource file is needed. Its
        // raw bytes are wrapped in a stream for FillFormat.
        java.awt.color.ICC_Profile p = java.awt.color.ICC_Profile.getInstance(ColorSpace.CS_sRGB);
        byte[] profile1 = p.getData();
        ByteArrayInputStream profile = new ByteArrayInputStream(profile1);
        Stream data = Stream.fromInputStream(profile);
        FillFormat profile3 = new FillFormat(data);
        return profile3;
    }

    private static Stream loadIccResource(String name)
    {
        return ResourcesLoader.loadResource("System.Drawing", name);
    }

}
