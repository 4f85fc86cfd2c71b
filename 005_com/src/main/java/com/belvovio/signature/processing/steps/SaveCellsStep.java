package com.belvovio.signature.processing.steps;

import com.belvovio.signature.dispatch.SignatureProcess;
import com.belvovio.signature.domain.drawing.SignOptionsConverter;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.interfaces.SignatureProcessor;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.saveoptions.CellsSaveOptions;

/**
 * Saves the loaded document in the format resolved from the load and save options, applying any
 * resolved password first.
 */
public class SaveCellsStep extends ResourceHolder<SaveCellsStep> implements SignatureProcessor {

	/**
	 * The page count.
	 */
	private int pageCount;

    @Override
    public int getOrder() {
        return pageCount;
    }

    @Override
    public Object execute(SignatureProcess process) throws Exception {

        Object result = null;
        if (c.is(process, SaveOperation.class)) {
            SaveOperation save = c.as(process, SaveOperation.class);        // look up destination format
            // The format is resolved here for the encryption check. saveAsCells resolves it again
            // from the same options, so both results must agree.
            int format = CellsSaveOptions.resolveFormat(save.getLoadOptions(), save.getSaveOptions());
            // try to get password from available options
            String docPwd = SignOptionsConverter.resolvePasswordFor(save);
            // The password is set before the encryption check below reads it back.
            save.getDocument4().dxv().setPassword(docPwd);

            // initialize cryptographic provider if any
            if (format == 5 && save.getDocument4().dxv().isEncrypted() && save.getDocument4().dxv().getPassword() != null) {
                save.getDocument4().setEncryptionOptions(1, 128);
            }
            String resultExt;

            // The output stream is requested with the file extension that matches the resolved
            // format.
            result = saveAsCells(save.getDocument3().sign(resultExt = CellsSaveOptions.getFileExtension(format)), process, c.boxing(false));
        }

        return result;
    }

    /**
     * Saves the spreadsheet representation as cells.
     *
     * @param outputStream destination stream
     * @param process      signature process
     * @param validate     not used
     * @throws Exception
     */
    public Object saveAsCells(q outputStream, SignatureProcess process, Object validate) throws Exception {
        // store to destination stream
        SaveOperation save = c.as(process, SaveOperation.class);
        int format = CellsSaveOptions.resolveFormat(save.getLoadOptions(), save.getSaveOptions());
        save.getDocument4().save(outputStream.toOutputStream(), format);

        // The size is updated after the write, so it reflects the saved output.
        save.getSaveOptions().updateSizeFrom(outputStream);
        return save;
    }

    @Override
    protected Class<SaveCellsStep> getClazz() {
        return SaveCellsStep.class;
    }

    /**
     * New instance.
     *
     * @return the save cells step
     */
    public static SaveCellsStep newInstance() {
        return getOrCreate(SaveCellsStep.class);
    }

}
