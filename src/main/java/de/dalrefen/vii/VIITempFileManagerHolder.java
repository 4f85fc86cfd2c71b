package de.dalrefen.vii;

public interface VIITempFileManagerHolder {

    VIITempFileManager getTempFileManager();
}
