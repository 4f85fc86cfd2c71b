package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.cfb.CompoundStorage;
import com.belvovio.signature.internal.cfb.CompoundStream;
import com.belvovio.signature.internal.cfb.DirectoryEntry;
import com.belvovio.signature.internal.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.collections.Generic.DictionaryEntry;
import java.util.Iterator;

public class VbaProject2 {

    private DirHeader projectHeader;
    private Container2 container;
    private Dictionary2<String, KeyedContext> moduleStreams;

    VbaProject2(int codePage, String version) {
        super();
        this.moduleStreams = new Dictionary2<String, KeyedContext>();
        this.projectHeader = new DirHeader();
        this.container = new Container2(codePage, version);
    }

    VbaProject2(CompoundStorage storage) {
        super();
        this.moduleStreams = new Dictionary2<String, KeyedContext>();
        if (storage == null) {
            throw new ArgumentNullException2();
        }

        if (!"VBA".equals(storage.getName())) {
            throw new InvalidOperationException2();
        }

        this.readProjectHeader(storage);
        this.readDirStream(storage);
        this.readModules(storage);
    }

    void write(CompoundStorage storage) {
        this.writeProjectHeader(storage);
        this.writeDirStream(storage);
        this.writeModules(storage);
    }

    private void readProjectHeader(CompoundStorage storage) {
        DirectoryEntry entry = storage.findChild("_VBA_PROJECT");
        CompoundStream stream = ((entry instanceof CompoundStream) ? (CompoundStream) entry : (CompoundStream) null);
        if (stream == null) {
            throw new DirException("Can't read VBA project");
        }

        this.projectHeader = new DirHeader(stream);
    }

    private void writeProjectHeader(CompoundStorage storage) {
        CompoundStream _stream = new CompoundStream("_VBA_PROJECT");
        this.projectHeader.write(_stream);
        if (!storage.addChild(_stream)) {
        }
    }

    private void readDirStream(CompoundStorage storage) {
        DirectoryEntry entry = storage.findChild("dir");
        CompoundStream stream = ((entry instanceof CompoundStream) ? (CompoundStream) entry : (CompoundStream) null);
        if (stream == null) {
            throw new DirException("Can't read VBA project");
        }

        this.container = new Container2(stream);
    }

    private void writeDirStream(CompoundStorage storage) {
        CompoundStream _stream = new CompoundStream("dir");
        this.container.writeTo(_stream);
        if (!storage.addChild(_stream)) {
        }
    }

    private void readModules(CompoundStorage storage) {
        for (Iterator<VbaModule> iterator = this.container.getFooter().getModules().getEnumerator();
             iterator.hasNext(); ) {
            VbaModule module = iterator.next();
            DirectoryEntry entry = storage.findChild(module.getModuleDoc().getName());
            CompoundStream stream = ((entry instanceof CompoundStream) ? (CompoundStream) entry : null);
            if (stream == null) {
                throw new InvalidOperationException2();
            }

            KeyedContext keyedContext = new KeyedContext(stream, module, this.container);
            this.moduleStreams.addItem(module.getModuleDoc().getName(), keyedContext);
        }
    }

    private void writeModules(CompoundStorage storage) {
        for (Iterator<DictionaryEntry<String, KeyedContext>> iterator = moduleStreams.iterator();
             iterator.hasNext(); ) {
            DictionaryEntry<String, KeyedContext> entry = iterator.next();
            CompoundStream _stream = new CompoundStream(entry.getKey());
            entry.getValue().writeKey(_stream);
            storage.addChild(_stream);
        }
    }

    public Container2 getContainer() {
        return container;
    }

    public Dictionary2<String, KeyedContext> getModuleStreams() {
        return moduleStreams;
    }
}
