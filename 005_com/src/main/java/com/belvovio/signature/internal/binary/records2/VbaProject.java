package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.vendor.office.core.binary.compound.CompoundFile;
import com.belvovio.signature.internal.vendor.office.core.binary.compound.CompoundFileReadException;
import com.belvovio.signature.internal.cfb.CompoundStorage;
import com.belvovio.signature.internal.cfb.CompoundStream;
import com.belvovio.signature.internal.cfb.DirectoryEntry;
import com.belvovio.signature.internal.vendor.office.core.binary.helpers.TypeHelper;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.vendor.office.core.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.vendor.office.core.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.animation.exceptions.BaseException;

import java.util.Iterator;

/**
 * Holds a VBA project compound file: the VBA storage, module storages and the PROJECT, PROJECTlk
 * and PROJECTwm streams.
 */
public final class VbaProject {
    private VbaProject2 project;
    private Dictionary2<String, VbFrameReader> moduleStreams = new Dictionary2<String, VbFrameReader>();
    private CompoundStream projectLk;
    private ModuleRecordList projectWm;
    private ProjectProperties projectStream;

    /**
     * A new project starts with fresh PROJECT and PROJECTwm content and no PROJECTlk, so write
     * leaves that stream out.
     */
    public VbaProject(int codePage, String projectName) {
        project = new VbaProject2(codePage, projectName);
        projectWm = new ModuleRecordList(TypeHelper.truncate(codePage, 8));
        projectStream = new ProjectProperties(TypeHelper.truncate(codePage, 8), projectName);
    }

    public VbaProject(byte[] data) {
        // The stream is disposed once parsing ends, whether or not it succeeds.
        final MemoryStream memoryStream = new MemoryStream(data);
        try {
            CompoundFile file = openProject(memoryStream);
            readStreams(file);
        } finally {
            if (memoryStream != null) memoryStream.dispose();
        }
    }

    public VbaProject(CompoundFile file) {
        readStreams(file);
    }

    /**
     * Write order: VBA storage, module storages, PROJECT, then the optional PROJECTlk and
     * PROJECTwm.
     */
    void write(RandomAccessStream stream) {
        CompoundFile file = new CompoundFile();
        createVbaStorage(file);
        writeModules(file);
        writeProjectStream(file);
        writeProjectLk(file);
        writeProjectWm(file);
        file.write(stream);
    }

    public byte[] toBytes() {
        MemoryStream memory = new MemoryStream();
        try {
            write(memory);
            return memory.toArray();
        } finally {
            if (memory != null) memory.dispose();
        }
    }

    public VbaProject2 getProject() {
        return project;
    }

    /**
     * The VBA storage must be read first, because the later steps take the module list and code
     * page from the project it builds.
     */
    private void readStreams(CompoundFile file) {
        readVbaStorage(file);
        readModules(file);
        readProjectStream(file);
        readProjectLk(file);
        readProjectWm(file);
    }

    /**
     * Both kinds of parse failure become DirException; for other runtime errors only their cause
     * is kept.
     */
    private static CompoundFile openProject(RandomAccessStream s) {
        try {
            return new CompoundFile(s);
        } catch (CompoundFileReadException readEx) {
            throw new DirException("Can't read VBA project", readEx);
        } catch (RuntimeException ex) {
            throw new DirException("Can't read VBA project.", new BaseException(ex.getCause()));
        }
    }

    private void readVbaStorage(CompoundFile file) {
        DirectoryEntry entry = file.getRootStorage().findChild("VBA");
        CompoundStorage storage = entry instanceof CompoundStorage ? (CompoundStorage) entry : null;
        // A missing VBA child, or one that is not a storage, throws DirException.
        if (storage == null) {
            throw new DirException("Can't read VBA project");
        }
        project = new VbaProject2(storage);
    }

    private void createVbaStorage(CompoundFile file) {
        CompoundStorage storage = new CompoundStorage("VBA");
        project.writeTo(storage);
        if (!file.getRootStorage().addChild(storage)) ;
    }

    private void readModules(CompoundFile file) {
        Iterator iterator = project.getDir().getModules().getModuleList().getItemsIterator();
        while (iterator.hasNext()) {
            VbaModule module = (VbaModule) iterator.next();
            // Only modules with type code 0x22 have a storage read; a missing or non-storage entry
            // is skipped.
            if (module.getTypeRecord().getTypeCode() == 0x22) {
                DirectoryEntry entry = file.getRootStorage().findChild(module.getNamedEntry().getName());
                CompoundStorage storage = entry instanceof CompoundStorage ? (CompoundStorage) entry : null;
                if (storage == null) {
                    continue;
                }
                VbFrameReader vbFrames = new VbFrameReader(storage, project.getDir().getHeader().getCodePageRecord().getCodePage());
                moduleStreams.addItem(module.getNamedEntry().getName(), vbFrames);
            }
        }
    }

    private void writeModules(CompoundFile file) {
        Iterator iterator = moduleStreams.iterator();
        while (iterator.hasNext()) {
            ((VbFrameReader) ((DictionaryEntry) iterator.next()).getValue()).checkStream(file.getRootStorage());
        }
    }

    private void readProjectStream(CompoundFile file) {
        // PROJECT is required; its absence throws DirException.
        if (file.getRootStorage().findChild("PROJECT") == null) {
            throw new DirException("Can't read VBA project");
        }
        DirectoryEntry entry = file.getRootStorage().findChild("PROJECT");
        CompoundStream projectStream = entry instanceof CompoundStream ? (CompoundStream) entry : null;
        this.projectStream = new ProjectProperties(projectStream, project.getDir().getHeader().getCodePageRecord().getCodePage());
    }

    private void writeProjectStream(CompoundFile file) {
        CompoundStream stream = new CompoundStream("PROJECT");
        this.projectStream.writeTo(stream);
        if (!file.getRootStorage().addChild(stream)) ;
    }

    private void readProjectLk(CompoundFile file) {
        DirectoryEntry entry = file.getRootStorage().findChild("PROJECTlk");
        // This stream is optional: when present it is written back unchanged, and when absent
        // write skips it.
        projectLk = entry instanceof CompoundStream ? (CompoundStream) entry : null;
    }

    private void writeProjectLk(CompoundFile file) {
        if (projectLk == null) {
            return;
        }

        if (!file.getRootStorage().addChild(projectLk)) ;
    }

    private void readProjectWm(CompoundFile file) {
        DirectoryEntry entry = file.getRootStorage().findChild("PROJECTwm");
        CompoundStream projectWmStorage = entry instanceof CompoundStream ? (CompoundStream) entry : null;
        // When PROJECTwm is absent, projectWm stays null for loaded projects, and write then skips
        // the stream.
        if (projectWmStorage != null) {
            projectWm = new ModuleRecordList(projectWmStorage, project.getDir().getHeader().getCodePageRecord().getCodePage());
        }
    }

    private void writeProjectWm(CompoundFile file) {
        if (projectWm == null) {
            return;
        }

        CompoundStream projectWmStorage = new CompoundStream("PROJECTwm");
        this.projectWm.writeTo(projectWmStorage);
        if (!file.getRootStorage().addChild(projectWmStorage)) ;
    }
}
