package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.common.platform.dotnet.ex.ArgumentException;
import com.belvovio.signature.internal.common.platform.dotnet.ex.ArgumentNullException;

/**
 * Represents information about an operating system,
 * such as the version and platform identifier.
 */
public class OperatingSystem implements DeepCloneable {
    private int platform;
    private Version version;
    private String servicePack;
    private String description;

    public OperatingSystem(int platform, Version version) {
        this(platform, version, null);
    }

    public OperatingSystem(int platform, final Version version, final String servicePack) {
        // Only platform ids 0 to 8 are accepted.
        if (platform < 0 || platform > 8) {
            throw new ArgumentException("Illegal platform Id");
        }

        if (version == null) {
            throw new ArgumentNullException("version");
        }

        this.platform = platform;
        // The copy keeps later changes to the caller's Version from affecting this object.
        this.version = (Version) version.deepClone();
        this.servicePack = servicePack;
    }

    @Override
    public Object deepClone() {
        return new OperatingSystem(platform, version, servicePack);
    }

    /**
     * Gets the platform identifier of the operating system.
     *
     * @return The platform identifier.
     */
    public int getPlatform() {
        return platform;
    }

    /**
     * Gets a string representation of the platform identifier, the version,
     * and the service pack that are installed on the operating system.
     *
     * @return A string that contains concatenated representations of the platform
     * identifier, version number, and service pack of the operating system.
     * @see #getDescription()
     */
    @Override
    public String toString() {
        return getDescription();
    }

    /**
     * Gets a string representation of the platform identifier, the version,
     * and the service pack that are installed on the operating system.
     *
     * @return A string that contains concatenated representations of the platform
     * identifier, version number, and service pack of the operating system.
     */
    public String getDescription() {
        // Built on the first call and cached; later calls return the same string.
        if (description == null) {
            String prefix;
            switch (platform) {
                case 0:
                    prefix = "Microsoft Win32S ";
                    break;
                case 1:
                    // Versions above 4.0 get the 98 prefix. Example: 4.10 gives 98, 4.0 gives 95.
                    if (version.getMajor() > 4 || (version.getMajor() == 4 && version.getMinor() > 0)) {
                        prefix = "Microsoft Windows 98 ";
                    } else {
                        prefix = "Microsoft Windows 95 ";
                    }
                    break;
                case 2:
                    prefix = "Microsoft Windows NT ";
                    break;
                case 3:
                    prefix = "Microsoft Windows CE ";
                    break;
                case 4:
                case 128:
                    prefix = "Unix ";
                    break;
                case 5:
                    prefix = "XBox ";
                    break;
                case 6:
                    prefix = "Mac OS X ";
                    break;
                case 7:
                    prefix = "Mac OS ";
                    break;
                case 8:
                    prefix = "OS/2 ";
                    break;
                default:
                    prefix = "<unknown> ";
                    break;
            }

            // With no service pack, the full version.toString() is used. Otherwise
            // version.format(2) is followed by a space and the service pack.
            if (StringUtils.isNullOrEmpty(servicePack)) {
                description = prefix + version.toString();
            } else {
                description = prefix + version.format(2) + " " + servicePack;
            }
        }
        return description;
    }
}
