/*
 * Builds signed KeyObjects for all keys of one device in the background. The device's key infos
 * are expanded into KeyObjects, and a digest of the first one is reported to telemetry. The
 * objects are then signed in parallel and collected into a concurrent map keyed by device id, key
 * reference and key object type.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.keys;

import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkException;
import de.pelvodor.pronext.secureframework.client.exception.SecureFrameworkRuntimeException;
import de.pelvodor.pronext.secureframework.client.model.KeyObject;
import de.pelvodor.pronext.secureframework.operations.common.transport.rest.Telemetry;
import de.pelvodor.pronext.secureframework.operations.smartcard.control.PcscDevice;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.KeyInfoId;
import de.pelvodor.pronext.secureframework.operations.smartcard.tools.ModelTransformer;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.stream.Collectors;

public class KeyInfoHydrator {
    /**
     * Shared by all instances; a cached pool creates threads as submissions need them and reuses
     * idle ones.
     */
    private static final ExecutorService threadPool = Executors.newCachedThreadPool();

    private final KeyObjectSigner keyObjectSigner;
    private final ModelTransformer modelTransformer;
    private final Telemetry telemetry;

    public KeyInfoHydrator(KeyObjectSigner keyObjectSigner,
            ModelTransformer modelTransformer,
            Telemetry telemetry) {
        this.keyObjectSigner = keyObjectSigner;
        this.modelTransformer = modelTransformer;
        this.telemetry = telemetry;
    }

    /**
     * Returns at once; failures show up only when the Future is read, as an ExecutionException.
     */
    public Future<ConcurrentMap<KeyInfoId, KeyObject>> hydrateKeyInfos(PcscDevice device) {
        return threadPool.submit(() -> hydrateKeyInfosSync(device));
    }

    private ConcurrentMap<KeyInfoId, KeyObject> hydrateKeyInfosSync(PcscDevice device) {
        KeyObject[] keyObjects = device.getKeyInfos()
                .stream()
                .map(info -> modelTransformer.keyObjects(device, info))
                .flatMap(Collection::stream)
                .toArray(KeyObject[]::new);
        // Only the first object's digest is sent, taken before any signature is set, and null is
        // sent when the device has no key objects.
        byte[] clientDigest = keyObjects.length == 0
                ? null
                : keyObjectSigner.keyObjectSha512Digest(keyObjects[0]);
        telemetry.sendClientDigest(clientDigest);
        // Each element is signed during the parallel pass before it is put in the map. Two objects
        // mapping to the same KeyInfoId make toConcurrentMap throw IllegalStateException, which
        // fails the whole task.
        return Arrays.stream(keyObjects)
                .parallel()
                .peek(this::sign)
                .collect(Collectors.toConcurrentMap(toId(device), Function.identity()));
    }

    private Function<KeyObject, KeyInfoId> toId(PcscDevice device) {
        return keyObject -> new KeyInfoId(device.getId(), keyObject.getCryptoMarker()
                .getKeyRef(), keyObject.getKeyObjectType());
    }

    /**
     * Wraps the checked signing exception so it can cross the stream lambda; one failed signature
     * ends the parallel stream.
     */
    private void sign(KeyObject keyObject) {
        try {
            keyObjectSigner.createSignatureAndUpdateKeyObject(keyObject);
        } catch (SecureFrameworkException e) {
            throw new SecureFrameworkRuntimeException(e);
        }
    }

}
