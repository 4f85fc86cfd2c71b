package com.belvovio.signature.processing.steps;

import com.belvovio.signature.dispatch.SignatureProcess;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.interfaces.SignatureProcessor;
import com.belvovio.signature.internal.biff.records.cj;
import com.belvovio.signature.internal.biff.records.fb;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.internal.c.a.ms.c.c;

/**
 * Loads the input document and records its page count. Instances are obtained through getOrCreate
 * rather than a public constructor.
 */
public class LoadStep extends ResourceHolder<LoadStep> implements SignatureProcessor {

	/**
	 * The page count.
	 */
	private int pageCount;

    /**
     * The order is the page count of the last document loaded by this instance, or 0 before any
     * load.
     */
    @Override
    public int getOrder() {
        return pageCount;
    }

    /**
     * Sets the page count.
     *
     * @param pageCount
     *            the new page count
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public Object execute(SignatureProcess process) throws Exception {
        return loadDocument(process.getDocument().getInputStream(), process);
    }

    /**
     * Load spreadsheet file method.
     *
     * @param inputStream Given spreadsheet file
     * @param process     Signature process instance
     * @return Returns spreadsheet abstract model.
     * @throws Exception
     */
    public Object loadDocument(q inputStream, SignatureProcess process) throws Exception {
        // The flag passed is false; the three-argument overload does not read it.
        return loadDocument(inputStream, process, c.boxing(false));
    }

    /**
     * Load spreadsheet file method.
     *
     * @param inputStream Given spreadsheet file
     * @param process     Signature process instance
     * @param valiadate   Validation flag, not used
     * @return Spreadsheet abstract model
     * @throws Exception
     */
    public Object loadDocument(q inputStream, SignatureProcess process, Object valiadate) throws Exception
    {
        // Process id 15 selects settings built with argument 1. All other processes use the
        // default settings.
        cj settings = process.getProcessId().longValue() == 15L ? new cj(1) :
                new cj();
        // A password is applied only when load options exist and provide one.
        if (process.getLoadOptions() != null && !ay.isNullOrEmpty(process.getLoadOptions().getPassword()))
            settings.setPassword(process.getLoadOptions().getPassword());
        fb result = new fb(inputStream.toInputStream(), settings);
        // The page count is stored here for getOrder and is also handed to the process together
        // with the input stream.
        setPageCount(result.dxw().getCount());
        process.setPlacement(inputStream, result.dxw().getCount());
        return result;
    }

    @Override
    protected Class<LoadStep> getClazz() {
        return LoadStep.class;
    }

    /**
     * New instance.
     *
     * @return the load step
     */
    public static LoadStep newInstance() {
        return getOrCreate(LoadStep.class);
    }

}
