package de.dalrefen.vii;

import java.io.File;

public interface VIITemporaryDirectoryHolder {

    File getTempDirectory();
}
