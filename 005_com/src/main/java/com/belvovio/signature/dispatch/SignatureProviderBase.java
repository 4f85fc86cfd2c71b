/*
 * Runs signing, verification and searching as the same fixed sequence. First it validates the
 * options and asks the subclass for a job. It then relays the job's start, progress and complete
 * events to the provider's own events and starts processing over the resolved page count. Next it
 * runs the handler registered for each requested type, reads the result and disposes the job.
 * Subclasses supply the jobs and fill the compositor, verifier and searcher tables keyed by type
 * number; the lookups report an error id for an unregistered type. The documents, session id, load
 * and save options are set by the constructor and read by every job the provider creates.
 */
package com.belvovio.signature.dispatch;

import com.belvovio.signature.domain.InputDocument;
import com.belvovio.signature.domain.OutputDocument;
import com.belvovio.signature.domain.SearchResult;
import com.belvovio.signature.domain.VerificationResult;
import com.belvovio.signature.domain.enums.SearchTypes;
import com.belvovio.signature.domain.enums.SignTypes;
import com.belvovio.signature.domain.enums.VerifyTypes;
import com.belvovio.signature.exception.ErrorRaiser;
import com.belvovio.signature.handler.events.ProcessCompleteEventArgs;
import com.belvovio.signature.handler.events.ProcessCompleteEventHandler;
import com.belvovio.signature.handler.events.ProcessProgressEventArgs;
import com.belvovio.signature.handler.events.ProcessProgressEventHandler;
import com.belvovio.signature.handler.events.ProcessStartEventArgs;
import com.belvovio.signature.handler.events.ProcessStartEventHandler;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.a.a.b;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.c.a;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.SearchOptionsCollection;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.SignatureOptionsCollection;
import com.belvovio.signature.options.VerifyOptionsCollection;
import com.belvovio.signature.options.loadoptions.LoadOptions;
import com.belvovio.signature.options.saveoptions.SaveOptions;
import com.belvovio.signature.validation.ValidationHelper;
import com.belvovio.signature.validation.ValidatorBase;

import java.util.Iterator;

/// <summary>
/// Provides signer, verifier, searcher functions of BelvoVio.Signature.
/// </summary>
/// <typeparam name="Flag">Type of the signing result.</typeparam>
public abstract class SignatureProviderBase<Flag> {
    /// <summary>
    /// Signature document.
    /// </summary>
    private InputDocument privateDomain;

    /**
     * sign, verify and search each pass this document's guid to startProcessing.
     */
    public InputDocument getDomain() {
        return privateDomain;
    }

    protected void setDomain(InputDocument value) {
        privateDomain = value;
    }

    /// <summary>
    /// Result document.
    /// </summary>
    private OutputDocument privateContext;

    /**
     * sign returns this document's getResult, cast to Flag, after every compositor and onInit have
     * run.
     */
    public OutputDocument getContext() {
        return privateContext;
    }

    protected void setContext(OutputDocument value) {
        privateContext = value;
    }

    /// <summary>
    /// Policy of allowed signature types.
    /// </summary>
    private IdRegistry privatePolicy;

    /**
     * checkPolicy asks this registry whether each signature type is allowed for the session id.
     */
    public IdRegistry getPolicy() {
        return privatePolicy;
    }

    protected void setPolicy(IdRegistry value) {
        privatePolicy = value;
    }

    /// <summary>
    /// Session id.
    /// </summary>
    private Long privateSessionId;

    public Long getSessionId() {
        return privateSessionId;
    }

    protected void setSessionId(Long value) {
        privateSessionId = value;
    }


    /// <summary>
    /// Load options.
    /// </summary>
    private LoadOptions privateLoadOptions;

    public LoadOptions getLoadOptions() {
        return privateLoadOptions;
    }

    protected void setLoadOptions(LoadOptions value) {
        privateLoadOptions = value;
    }

    /// <summary>
    /// Save options.
    /// </summary>
    private SaveOptions privateSaveOptions;

    public SaveOptions getSaveOptions() {
        return privateSaveOptions;
    }

    protected void setSaveOptions(SaveOptions value) {
        privateSaveOptions = value;
    }

    /**
     * Type number to applier; filled by subclass constructors and read through getCompositor.
     */
    private b<Integer, Compositor> privateCompositors;

    public b<Integer, Compositor> getCompositors() {
        return privateCompositors;
    }

    protected void setCompositors(b<Integer, Compositor> value) {
        privateCompositors = value;
    }

    /**
     * Type number to verifier, read through getVerifier; types without an entry report
     * WRONGVERIFICATION.
     */
    private b<Integer, Verifier> privateVerifiers;

    public b<Integer, Verifier> getVerifiers() {
        return privateVerifiers;
    }

    protected void setVerifiers(b<Integer, Verifier> value) {
        privateVerifiers = value;
    }

    /**
     * Type number to searcher, read through getSearcher; types without an entry report
     * WRONGSEARCHER.
     */
    private b<Integer, Searcher> privateSearchers;

    public b<Integer, Searcher> getSearchers() {
        return privateSearchers;
    }

    protected void setSearchers(b<Integer, Searcher> value) {
        privateSearchers = value;
    }

    /// <summary>
    /// Creates a signing job.
    /// </summary>
    /// <param name="options">Options for signing.</param>
    /// <returns>Signing job.</returns>
    protected abstract SignHandler createSigningJob(SignatureOptionsCollection options);

    /// <summary>
    /// Creates list of validators for signing validation.
    /// </summary>
    /// <param name="options">Options for signing.</param>
    /// <returns>List of validator objects.</returns>
    public n<ValidatorBase> listSignatureTargets(SignatureOptionsCollection options) {
        // The base offers no targets; processSignature treats this null as nothing to validate.
        return null;
    }

    /// <summary>
    /// Signature validation.
    /// </summary>
    /// <param name="options">Options for signing.</param>
    public void processSignature(SignatureOptionsCollection options) {
        // Null options skip collection-level validation but are still passed to
        // listSignatureTargets.
        if (options != null) {
            options.validate();
        }
        n<ValidatorBase> targetList = listSignatureTargets(options);
        if (targetList != null) {
            // The iterator is released in finally, also when validateWith throws part way through
            // the list.
            Iterator<ValidatorBase> targets = targetList.fiM();
            try {
                while (targets.hasNext()) {
                    ValidatorBase target = targets.next();
                    ValidationHelper.validateWith(target);
                }
            } finally {
                if (c.is(targets, U.class)) {
                    ((U) targets).dispose();
                }
            }
        }

    }

    /// <summary>
    /// Gets Compositor corresponding specified signature type (barcode, text etc).
    /// </summary>
    /// <param name="signatureType">Signature type.</param>
    /// <returns>The corresponding compositor.</returns>
    public Compositor getCompositor(int signatureType){
        Compositor result;

        // A missing key and a key mapped to null both lead to reportError with the boxed type
        // number.
        if (getCompositors().containsKey(signatureType)) {
            result = getCompositors().get_Item(signatureType);
        } else {
            result = null;
        }

        if (result == null) {
            reportError("BELVOVIO.SIGNATURE.PROVIDER.WRONGCOMPOSITOR", c.boxing(signatureType));
        }

        return result;

    }

    /// <summary>
    /// Starts run the signing job.
    /// </summary>
    /// <param name="job">Signing job.</param>
    protected void runSigningJob(SignHandler job){
        try {

            // Called by sign after every compositor has been applied; a checked exception from
            // onInit is rethrown unchecked.
            job.onInit();

        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    /// <summary>
    /// Creates sign job from options and runs this sign job.
    /// </summary>
    /// <param name="options">Options for signing.</param>
    /// <returns>Returns result of signing.</returns>
    public Flag sign(SignatureOptionsCollection options) throws Exception {
        // Validation runs before the job is created and the document loaded.
        processSignature(options);

        SignHandler job = null;

        try {
            // Creation is inside the try, so the finally disposes any job once it exists; if
            // createSigningJob throws, job is still null and nothing is disposed.
            job = createSigningJob(options);

            //Initialize to job EventSourceHandlers.
            job.onProcessStart.b(new ProcessStartEventHandler() {
                @Override
                public void invoke(Object sender, ProcessStartEventArgs args) {
                    raiseStart(sender, args);
                }
            });
            // Progress, like start and complete, is relayed to raiseProgress, which raises it
            // again with this provider as sender.
            job.onProcessProgress.b(new ProcessProgressEventHandler() {
                @Override
                public void invoke(Object sender, ProcessProgressEventArgs args) {
                    raiseProgress(sender, args);
                }
            });
            job.onProcessComplete.b(new ProcessCompleteEventHandler() {
                @Override
                public void invoke(Object sender, ProcessCompleteEventArgs args) {
                    raiseComplete(sender, args);
                }
            });

            // The options derive the page count from the job's own total, and startProcessing
            // receives that value together with the document guid.
            int pageTotal = options.resolvePageCount(job.getPageTotal());

            job.startProcessing(getDomain().getGuid(), pageTotal);
            try {
                //Cycle of sign applying prepared (to enumerator) options.
                for (int flag : SignTypes.getValues()) {
                    // Because type 6 is skipped here and applied after the loop, it runs after
                    // every other requested type. For example, with types 1, 3 and 6 the
                    // compositors run in the order 1, 3, then 6.
                    if(flag == 6)
                        continue;//FOR 6- it is invoked after at the end of this cycle.
                    // Types are read from the job's sign options, which can be a copy made by the
                    // subclass, not from options directly.
                    if (job.getSignOptions().containsSignatureType(flag)) {
                        getCompositor(flag).apply(job);
                    }
                }
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }

            //FOR 6, if it set in options.
            if (job.getSignOptions().containsSignatureType(6))
                getCompositor(6).apply(job);

            //Run the signing job.
            runSigningJob(job);
            //Getting results.
            Flag result = (Flag) getContext().getResult();

            job.notifyComplete();
            //Clearing job EventSourceHandlers.
            job.onProcessStart.c(new ProcessStartEventHandler() {
                @Override
                public void invoke(Object sender, ProcessStartEventArgs args) {
                    raiseStart(sender, args);
                }
            });
            job.onProcessProgress.c(new ProcessProgressEventHandler() {
                @Override
                public void invoke(Object sender, ProcessProgressEventArgs args) {
                    raiseProgress(sender, args);
                }
            });
            job.onProcessComplete.c(new ProcessCompleteEventHandler() {
                @Override
                public void invoke(Object sender, ProcessCompleteEventArgs args) {
                    raiseComplete(sender, args);
                }
            });

            return result;
        } finally{
            // Disposal happens whether signing returns normally or throws.
            if(job != null) {
                job.dispose();
            }
        }

    }

    /// <summary>
    /// Gets signature type corresponding options (barcode, text etc).
    /// </summary>
    /// <param name="signOptions">Options for signing.</param>
    /// <returns>The corresponding signature type.</returns>
    public static int getSignOptionType(SignOptions signOptions) {

        // checkPolicy uses this method, so policy checks rely on the same type numbers that
        // SignatureOptionsCollection assigns.
        return SignatureOptionsCollection.getSignatureType(signOptions);

    }

    /// <summary>
    /// Creates a verify job.
    /// </summary>
    /// <param name="options">Options for verifying.</param>
    /// <returns>Verifying job.</returns>
    protected abstract VerifyHandler createVerifyJob(VerifyOptionsCollection options);

    /// <summary>
    /// Creates list of validators for verifying validation.
    /// </summary>
    /// <param name="options">Options for verifying.</param>
    /// <returns>List of validator objects.</returns>
    public n<ValidatorBase> listVerifyTargets(VerifyOptionsCollection options){
        // Returns an empty list rather than null, because processVerification iterates the result
        // without a null check; overrides must keep returning a list.
        return new n<ValidatorBase>();

    }

    /// <summary>
    /// Verifying validation.
    /// </summary>
    /// <param name="options">Options for verifying.</param>
    public void processVerification(VerifyOptionsCollection options){
        // Unlike processSignature, no null check is made here, so an override of listVerifyTargets
        // must not return null.
        Iterator<ValidatorBase> targets = listVerifyTargets(options).fiM();
        try {
            while (targets.hasNext()) {
                ValidatorBase target = targets.next();
                ValidationHelper.validateWith(target);
            }
        } finally {
            if (c.is(targets, U.class)) {
                ((U) targets).dispose();
            }
        }

    }

    /// <summary>
    /// Gets Verifier corresponding specified signature type.
    /// </summary>
    /// <param name="signatureType">Signature type.</param>
    /// <returns>The corresponding verifier.</returns>
    public Verifier getVerifier(int signatureType) {
        Verifier result = null;
        // Lookup mirrors getCompositor; a type with no verifier reports WRONGVERIFICATION with the
        // boxed type.
        if (getVerifiers().containsKey(signatureType)) {
            result = getVerifiers().get_Item(signatureType);
        }

        if (result == null) {
            reportError("BELVOVIO.SIGNATURE.PROVIDER.WRONGVERIFICATION", c.boxing(signatureType));
        }

        return result;

    }

    /// <summary>
    /// Creates verify job from options and runs this verify job.
    /// </summary>
    /// <param name="options">Options for verifying.</param>
    /// <returns>Returns result of verifying.</returns>
    public VerificationResult verify(VerifyOptionsCollection options) throws Exception {
        // Options are validated before the job is created and the document loaded.
        processVerification(options);

        //Creating VerificationResult from options.
        VerificationResult result = new VerificationResult();

        // Creation sits outside the try, so a failure here leaves nothing to dispose.
        VerifyHandler job = createVerifyJob(options);
        try {

            //Initialize to job EventSourceHandlers.
            job.onProcessStart.b(new ProcessStartEventHandler() {
                @Override
                public void invoke(Object sender, ProcessStartEventArgs args) {
                    raiseStart(sender, args);
                }
            });
            job.onProcessProgress.b(new ProcessProgressEventHandler() {
                @Override
                public void invoke(Object sender, ProcessProgressEventArgs args) {
                    raiseProgress(sender, args);
                }
            });
            job.onProcessComplete.b(new ProcessCompleteEventHandler() {
                @Override
                public void invoke(Object sender, ProcessCompleteEventArgs args) {
                    raiseComplete(sender, args);
                }
            });

            int pageTotal = options.resolvePageCount(job.getPageTotal());

            job.startProcessing(getDomain().getGuid(), pageTotal);
            //Cycle of setting verification steps (verifier objects) to the job.
            n<Verifier> verifiers = new n<Verifier>();
            try {
                // Each requested verify type contributes its verifier once, in VerifyTypes order;
                // lookups that yield null are left out.
                for (int st : VerifyTypes.getValues()) {
                    if (options.containsSignatureType(st)) {
                        Verifier verifier = getVerifier(st);
                        if (verifier != null)
                            verifiers.addItem(verifier);
                    }

                }
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
            // The verifiers run after startProcessing, each against the same job, and the boolean
            // each one returns is not used.
            Iterator<Verifier> verifier = verifiers.fiM();
            try {
                while (verifier.hasNext()) {
                    //Every verifier runs; validity is read from the job afterwards.
                    verifier.next().verify(job);
                }
            } finally {
                if (c.is(verifier, U.class)) {
                    ((U) verifier).dispose();
                }
            }

            //Getting results.
            result.setValid(job.getValid());

            // notifyComplete runs only after validity has been copied into the result.
            job.notifyComplete();
            //Clearing job EventSourceHandlers.
            job.onProcessStart.c(new ProcessStartEventHandler() {
                @Override
                public void invoke(Object sender, ProcessStartEventArgs args) {
                    raiseStart(sender, args);
                }
            });
            job.onProcessProgress.c(new ProcessProgressEventHandler() {
                @Override
                public void invoke(Object sender, ProcessProgressEventArgs args) {
                    raiseProgress(sender, args);
                }
            });
            job.onProcessComplete.c(new ProcessCompleteEventHandler() {
                @Override
                public void invoke(Object sender, ProcessCompleteEventArgs args) {
                    raiseComplete(sender, args);
                }
            });
        } finally {
            if (job != null) {
                job.dispose();
            }
        }
        return result;

    }

    /// <summary>
    /// Creates a search job.
    /// </summary>
    /// <param name="options">Options for searching.</param>
    /// <returns>Searching job.</returns>
    protected abstract SearchHandler createSearchJob(SearchOptionsCollection options);

    /// <summary>
    /// Creates list of validators for searching validation.
    /// </summary>
    /// <param name="options">Options for searching.</param>
    /// <returns>List of validator objects.</returns>
    public n<ValidatorBase> listSearchTargets(SearchOptionsCollection options){
        // An empty list, not null, because processSearch iterates it without a null check.
        return new n<ValidatorBase>();

    }

    /// <summary>
    /// Searching validation.
    /// </summary>
    /// <param name="options">Options for searching.</param>
    public void processSearch(SearchOptionsCollection options) {
        // listSearchTargets must return a list; a null would fail on the iterator call.
        Iterator<ValidatorBase> targets = listSearchTargets(options).fiM();
        try {
            while (targets.hasNext()) {
                ValidatorBase target = targets.next();
                ValidationHelper.validateWith(target);
            }
        } finally {
            if (c.is(targets, U.class)) {
                ((U) targets).dispose();
            }
        }

    }

    /// <summary>
    /// Gets Searcher corresponding specified search type (image, text etc).
    /// </summary>
    /// <param name="searchType">Search type.</param>
    /// <returns>The corresponding searcher.</returns>
    public Searcher getSearcher(int searchType) {
        Searcher result = null;
        // An unknown search type reports WRONGSEARCHER with the boxed type number.
        if (getSearchers().containsKey(searchType)) {
            result = getSearchers().get_Item(searchType);
        }
        if (result == null) {
            reportError("BELVOVIO.SIGNATURE.PROVIDER.WRONGSEARCHER", c.boxing(searchType));
        }

        return result;

    }

    /// <summary>
    /// Creates search job from options and runs this search job.
    /// </summary>
    /// <param name="options">Options for searching.</param>
    /// <returns>Returns result of searching.</returns>
    public SearchResult search(SearchOptionsCollection options) {
        processSearch(options);

        //Creating SearchResult from options.
        SearchResult result = new SearchResult();

        // As in verify, a failure while creating the job happens before the try and leaves nothing
        // to dispose.
        SearchHandler job = createSearchJob(options);
        try {

            //Initialize to job EventSourceHandlers.
            job.onProcessStart.b(new ProcessStartEventHandler() {
                @Override
                public void invoke(Object sender, ProcessStartEventArgs args) {
                    raiseStart(sender, args);
                }
            });
            job.onProcessProgress.b(new ProcessProgressEventHandler() {
                @Override
                public void invoke(Object sender, ProcessProgressEventArgs args) {
                    raiseProgress(sender, args);
                }
            });
            job.onProcessComplete.b(new ProcessCompleteEventHandler() {
                @Override
                public void invoke(Object sender, ProcessCompleteEventArgs args) {
                    raiseComplete(sender, args);
                }
            });

            int pageTotal = options.resolvePageCount(job.getPageTotal());

            job.startProcessing(getDomain().getGuid(), pageTotal);

            //Cycle of searching by prepared (to enumerator) options.
            n<Searcher> searchers = new n<Searcher>();
            try {
                // Searchers are gathered in SearchTypes order for each type the options request,
                // and null lookups are skipped.
                for (int signatureType : SearchTypes.getValues()) {
                    if (options.containsSignatureType(signatureType)) {
                        Searcher searcher = getSearcher(signatureType);
                        if (searcher != null)
                            searchers.addItem(searcher);
                    }
                }
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
            Iterator<Searcher> enumerator = searchers.fiM();
            try {
                while (enumerator.hasNext()) {
                    // Each searcher receives the result returned by the previous one, and search
                    // returns whatever the last one returned. With barcode and QR code requested,
                    // the QR searcher receives the barcode searcher's return value. If no searcher
                    // runs, the new empty SearchResult is returned.
                    result = enumerator.next().search(result, job);
                }
            } finally {
                if (c.is(enumerator, U.class)) {
                    ((U) enumerator).dispose();
                }
            }

            // Completion is signalled after every searcher has run on the job.
            job.notifyComplete();

            //Clearing job EventSourceHandlers.
            job.onProcessStart.c(new ProcessStartEventHandler() {
                @Override
                public void invoke(Object sender, ProcessStartEventArgs args) {
                    raiseStart(sender, args);
                }
            });
            job.onProcessProgress.c(new ProcessProgressEventHandler() {
                @Override
                public void invoke(Object sender, ProcessProgressEventArgs args) {
                    raiseProgress(sender, args);
                }
            });
            job.onProcessComplete.c(new ProcessCompleteEventHandler() {
                @Override
                public void invoke(Object sender, ProcessCompleteEventArgs args) {
                    raiseComplete(sender, args);
                }
            });

        } finally {
            if (job != null) {
                job.dispose();
            }
        }
        return result;

    }

    /**
     * Sets the shared fields only; the compositor, verifier, searcher and policy tables are left
     * for the subclass constructor to fill.
     */
    public SignatureProviderBase(long sessionId, InputDocument domain, OutputDocument result, LoadOptions loadOptions, SaveOptions saveOptions) {
        setSessionId(sessionId);
        setDomain(domain);
        setContext(result);
        setLoadOptions(loadOptions);
        setSaveOptions(saveOptions);

    }

    void reportError(String messageId, Object... args) {
        // Every lookup failure in this class comes through here with its message id and the
        // requested type number.
        ErrorRaiser.raise(messageId, args);
    }

    /// <summary>
    /// Returns whether all signature options are allowed by the policy.
    /// </summary>
    /// <param name="signatureOptions">The signature options.</param>
    /// <returns>Returns whether all signature options are allowed by the policy.</returns>
    public boolean checkPolicy(SignatureOptionsCollection signatureOptions) {
        // Starts true, so an empty options collection passes the check.
        boolean result = true;

        Iterator<SignOptions> enumerator = signatureOptions.getEnumerator();
        try {
            int signatureType;
            SignOptions signOptions;
            while (enumerator.hasNext()) {
                signOptions = enumerator.next();
                signatureType = SignatureProviderBase.getSignOptionType(signOptions);

                // Stops at the first type the policy rejects for this session; if the second
                // option's type is rejected, the third option is never checked.
                if (!getPolicy().isAllowed(signatureType, getSessionId())) {
                    result = false;
                    break;
                }
            }
        } finally {
            if (c.is(enumerator, U.class)) {
                ((U) enumerator).dispose();
            }
        }
        return result;
    }

    /// <summary>
    /// Event raised when processing starts.
    /// </summary>
    public final a<ProcessStartEventHandler> startEvent = new a<ProcessStartEventHandler>() {
        {
            // This instance initializer assigns the provider's startHandler field. That field is
            // declared later without an initializer, so field initialization does not reset it to
            // null; adding an initializer there would overwrite the dispatcher.
            startHandler = new ProcessStartEventHandler() {
                public void invoke(Object sender, ProcessStartEventArgs args) {
                    // invocationList is read on every call, so the dispatcher uses whatever
                    // handlers the event holds at that moment.
                    for (Iterator iterator = invocationList.iterator(); iterator.hasNext(); ) {
                        ProcessStartEventHandler eventHandler = (ProcessStartEventHandler) iterator.next();
                        eventHandler.invoke(sender, args);
                    }
                }
            };
        }};

    /**
     * Written only by the startEvent initializer above; raiseStart does nothing while it is null.
     */
    private ProcessStartEventHandler startHandler;

    /// <summary>
    /// Event raised on processing progress.
    /// </summary>
    public final a<ProcessProgressEventHandler> progressEvent = new a<ProcessProgressEventHandler>() {
        {
            // Same pattern as startEvent: progressHandler is set here and survives because its
            // later declaration has no initializer.
            progressHandler = new ProcessProgressEventHandler() {
                public void invoke(Object sender, ProcessProgressEventArgs args) {
                    for (Iterator iterator = invocationList.iterator(); iterator.hasNext(); ) {
                        ProcessProgressEventHandler eventHandler = (ProcessProgressEventHandler) iterator.next();
                        eventHandler.invoke(sender, args);
                    }
                }
            };
        }};

    private ProcessProgressEventHandler progressHandler;

    /// <summary>
    /// Event raised when processing completes.
    /// </summary>
    public final a<ProcessCompleteEventHandler> completeEvent = new a<ProcessCompleteEventHandler>() {
        {
            // Same pattern again for completion; the completeHandler field declared below keeps
            // the dispatcher assigned here.
            completeHandler = new ProcessCompleteEventHandler() {
                public void invoke(Object sender, ProcessCompleteEventArgs args) {
                    for (Iterator iterator = invocationList.iterator(); iterator.hasNext(); ) {
                        ProcessCompleteEventHandler eventHandler = (ProcessCompleteEventHandler) iterator.next();
                        eventHandler.invoke(sender, args);
                    }
                }
            };
        }};

    private ProcessCompleteEventHandler completeHandler;

    void raiseStart(Object sender, ProcessStartEventArgs e) {
        if (startHandler != null) {
            // The job's sender is replaced with this provider, so listeners of startEvent always
            // see the provider as sender.
            startHandler.invoke(this, e);
        }
    }

    void raiseProgress(Object sender, ProcessProgressEventArgs e) {
        if (progressHandler != null) {
            // As with start, progress listeners receive this provider as sender, not the job that
            // raised the event.
            progressHandler.invoke(this, e);
        }
    }

    void raiseComplete(Object sender, ProcessCompleteEventArgs e) {
        if (completeHandler != null) {
            // Completion listeners likewise receive this provider as sender; the original sender
            // argument is not passed on.
            completeHandler.invoke(this, e);
        }
    }

}
