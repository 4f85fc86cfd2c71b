/*
 * Loads a license from a file or stream, checks it, and tracks per-process license state. The
 * stream's bytes feed two SignedLicense candidates, which are narrowed by successive filters:
 * verified signature, not blacklisted, valid for the product, not expired, and a subscription that
 * reaches past the build date. The first survivor is stored and the state is set to 1. State lives
 * in the static currentLicense, set by setLicense and applyLicense, and in a cache keyed by
 * process id, filled by registerLicense. getEvaluationMode, getEvaluationState and
 * resetLicenseState prefer the cache entry over currentLicense.
 */
package com.aspose.note.internal;

import com.aspose.note.License;
import com.aspose.note.internal.diagnostics.ProcessInfo;
import com.aspose.note.internal.runtime.ArrayHelper;
import com.aspose.note.internal.runtime.LicenseDate;
import com.aspose.note.internal.runtime.Predicate;
import com.aspose.note.internal.runtime.StringHelper;
import com.aspose.note.internal.globalization.CultureInfo;
import com.aspose.note.internal.io.ByteStream;
import com.aspose.note.internal.io.FileHelper;
import com.aspose.note.internal.io.PathHelper;
import com.aspose.note.internal.foundation.StreamHelper;
import com.aspose.note.system.collections.Generic.Dictionary;
import com.aspose.note.system.collections.Generic.List;
import com.aspose.note.system.exceptions.ArgumentNullException;
import com.aspose.note.system.exceptions.IO.FileNotFoundException;
import com.aspose.note.system.exceptions.InvalidOperationException;

import java.text.SimpleDateFormat;

public class LicenseManager {
	/**
	 * The license that passed every check, or null before a successful load; while null, the
	 * getters below return empty defaults.
	 */
	private SignedLicense license;

	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
	/**
	 * Held for the whole of loadLicenseInto, so the checks of one load never run concurrently with
	 * another load.
	 */
	private static Object lock = new Object();
	/**
	 * 0 means no accepted license and 1 means a license passed all filters; resetLicenseState sets
	 * it back to 0.
	 */
	private int licenseState = 0;
	/**
	 * Keyed by the current process id cast to int; an entry here takes precedence over
	 * currentLicense in every lookup.
	 */
	private static Dictionary<Integer, LicenseManager> licenseCache = new Dictionary<Integer, LicenseManager>();
	/**
	 * Fallback used when the cache has no entry for the current process.
	 */
	private static LicenseManager currentLicense;

	///  Loads license.
	///  licensePath: path to the license file; an empty path makes this instance the current license.
	///  srcType: the license file is also looked up relative to the location of this type.
	public void setLicense(String licensePath, Class srcType) {
		// The edition name is computed but not used.
		switch (0) {
			case 0: {
				String editionName = "Professional";
				break;
			}
			case 1: {
				String editionName = "Enterprise";
				break;
			}
			default:
				throw new InvalidOperationException("Invalid edition type.");
		}
		String editionName;
		switch (0) {
			case 0:
				editionName = "Professional";
				break;
			case 1:
				editionName = "Enterprise";
				break;
			default:
				throw new InvalidOperationException("Invalid edition type.");
		}
		// A non-empty path is opened and applied. An empty path loads nothing and only makes this
		// instance current, with whatever licenseState it already had.
		if (!StringHelper.areEqual(licensePath, "")) {
			ByteStream stream = openLicenseStream(licensePath, srcType);
			try {
				applyLicense(stream);
			} finally {
				// Disposed in finally, so the file is released even when applyLicense throws.
				if (stream != null) {
					stream.dispose();
				}
			}
		} else {
			currentLicense = this;
		}
		String editionNameCopy = editionName;
	}

	static LicenseManager loadLicense(ByteStream stream) {
		// Loads into a fresh instance, so a stream with no verified license yields an instance
		// whose state is 0.
		return loadLicenseInto(stream, new LicenseManager());
	}

	static LicenseManager loadLicenseInto(ByteStream stream, LicenseManager target) {
		// The edition name is computed but not used.
		switch (0) {
			case 0: {
				String editionName = "Professional";
				break;
			}
			case 1: {
				String editionName = "Enterprise";
				break;
			}
			default:
				throw new InvalidOperationException("Invalid edition type.");
		}
		String editionName;
		switch (0) {
			case 0:
				editionName = "Professional";
				break;
			case 1:
				editionName = "Enterprise";
				break;
			default:
				throw new InvalidOperationException("Invalid edition type.");
		}
		if (stream == null)
			throw new ArgumentNullException("stream");
		synchronized (lock) {
			ValidationState.reset();
			// The stream is read to the end once, and both candidates are built from the same
			// bytes.
			byte[] rawBytes = StreamHelper.readAllBytes(stream);
			List<SignedLicense> registeredLicenses = CollectionHelper.filter(ArrayHelper.toList(new SignedLicense[] {
					new LicenseV1(rawBytes),
					new EvaluationLicenseCheck (rawBytes)
			}),

					new Predicate<SignedLicense>() {
						@Override
						public boolean test(SignedLicense license) {
							return license.isVerified();
						}
					});

			// When no candidate verifies, target is returned unchanged instead of throwing. Its
			// licenseState keeps its previous value, and applyLicense still makes it current.
			if (CollectionHelper.count(registeredLicenses) == 0) {
				return target;
			}

			// Each later filter throws InvalidOperationException with its own message when it
			// leaves nothing. The checks run in order: blacklist, product, expiry, then
			// subscription against the build date.
			registeredLicenses = CollectionHelper.filter(registeredLicenses,

					new Predicate<SignedLicense>() {
						@Override
						public boolean test(SignedLicense license) {
							return license.isNotBlacklisted();
						}
					});

			if (CollectionHelper.count(registeredLicenses) == 0)
				throw new InvalidOperationException(
						"This license is disabled, please contact Examplesoft to obtain a new license.");

			registeredLicenses = CollectionHelper.filter(registeredLicenses,

					new Predicate<SignedLicense>() {
						@Override
						public boolean test(SignedLicense license) {
							return license.isValidForProduct();
						}
					});

			if (CollectionHelper.count(registeredLicenses) == 0)
				throw new InvalidOperationException("The license is not valid for this product.");

			registeredLicenses = CollectionHelper.filter(registeredLicenses,

					new Predicate<SignedLicense>() {
						@Override
						public boolean test(SignedLicense license) {
							// Keeps a license only when now is strictly earlier than its expiry,
							// so a license expiring today is rejected.
							return LicenseDate.lessThan(LicenseDate.now(), license.getLicenseExpiry());
						}
					});

			if (CollectionHelper.count(registeredLicenses) == 0) {
				throw new InvalidOperationException("The license has expired.");
			}

			// Captured before the build-date filter for use in its error message; it is the first
			// remaining license's subscription expiry, not necessarily the latest one.
			LicenseDate bestSubscriptionExpiry = ((SignedLicense) CollectionHelper.first(registeredLicenses)).getSubscriptionExpiry();
			// Held in a final one-element array so the anonymous predicate below can read it.
			final LicenseDate[] buildDates = new LicenseDate[] { 
					LicenseDate.parseExact(
							BuildDate.getValue(), 
							"yyyy.MM.dd"
							, CultureInfo.getInvariant()
							) 
					};

			registeredLicenses = CollectionHelper.filter(registeredLicenses,

					new Predicate<SignedLicense>() {
						@Override
						public boolean test(SignedLicense license) {
							// Strict comparison: a subscription ending on the build date itself is
							// rejected.
							return LicenseDate.lessThan(buildDates[0], license.getSubscriptionExpiry());
						}
					});

			if (CollectionHelper.count(registeredLicenses) == 0) {
				throw new InvalidOperationException(
						StringHelper.format(
								StringHelper.concat(new String[] {
										"The subscription included in this license allows free upgrades until {0}, ",
										"but this version of the product was released on {1}. ",
										"Please renew the subscription or use a previous version of the product."
								}),
								new Object[] {
										bestSubscriptionExpiry.format("dd MMM yyyy", CultureInfo.getInvariant()),
										buildDates[0].format("dd MMM yyyy", CultureInfo.getInvariant())
								}));
			}

			// The first survivor wins, so when both candidates pass, the one built from LicenseV1
			// is chosen because it is listed first.
			target.license = (SignedLicense) CollectionHelper.first(registeredLicenses);
			target.licenseState = 1;

			String editionNameCopy = editionName;
			return target;
		}
	}

	///  Loads license.
	///  stream: stream containing license XML.
	public void applyLicense(ByteStream stream) {
		if (stream == null)
			throw new ArgumentNullException("stream");

		// Assigns currentLicense even when nothing verified, because loadLicenseInto then returns
		// this instance unchanged.
		currentLicense = loadLicenseInto(stream, this);
	}

	///  Registers the license from the stream in the license cache for the current process.
	public static void registerLicense(ByteStream licenseStream) {
		// The edition name is computed but not used.
		switch (0) {
			case 0: {
				String editionName = "Professional";
				break;
			}
			case 1: {
				String editionName = "Enterprise";
				break;
			}
			default:
				throw new InvalidOperationException("Invalid edition type.");
		}
		String editionName;
		switch (0) {
			case 0:
				editionName = "Professional";
				break;
			case 1:
				editionName = "Enterprise";
				break;
			default:
				throw new InvalidOperationException("Invalid edition type.");
		}
		if ( licenseStream == null )
			throw new ArgumentNullException( "stream" );

		// Clears this process's entry first, so if loading throws, the process falls back to
		// currentLicense.
		LicenseManager.unregisterLicense();

		int processId = (int)ProcessInfo.getCurrent().getId();
		LicenseManager result = LicenseManager.loadLicense( licenseStream );
		if ( result == null )
			return;

		synchronized ( LicenseManager.licenseCache ) {
			// The entry is added even when no candidate verified. Such an entry has state 0 and
			// hides currentLicense for this process.
			LicenseManager.licenseCache.addItem( Integer.valueOf( processId ), result );
		}
		String editionNameCopy = editionName;
	}

	///  Removes the license of the current process from the license cache.
	public static void unregisterLicense(){
		// The edition name is computed but not used.
		switch (0) {
			case 0: {
				String editionName = "Professional";
				break;
			}
			case 1: {
				String editionName = "Enterprise";
				break;
			}
			default:
				throw new InvalidOperationException("Invalid edition type.");
		}
		String editionName;
		switch (0) {
			case 0:
				editionName = "Professional";
				break;
			case 1:
				editionName = "Enterprise";
				break;
			default:
				throw new InvalidOperationException("Invalid edition type.");
		}
		int processId = (int)ProcessInfo.getCurrent().getId();
		// Removes only the current process's entry; currentLicense is left as is.
		synchronized (LicenseManager.licenseCache) {
			if (LicenseManager.licenseCache.containsKey(processId))
				LicenseManager.licenseCache.removeItemByKey(processId);
		}
		String editionNameCopy = editionName;
	}

	///  Returns 1 when a license is applied for the current process, otherwise 0.
	public static int getEvaluationMode() {
		// The edition name is computed but not used.
		switch (0) {
			case 0: {
				String editionName = "Professional";
				break;
			}
			case 1: {
				String editionName = "Enterprise";
				break;
			}
			default:
				throw new InvalidOperationException("Invalid edition type.");
		}
		String editionName;
		switch (0) {
			case 0:
				editionName = "Professional";
				break;
			case 1:
				editionName = "Enterprise";
				break;
			default:
				throw new InvalidOperationException("Invalid edition type.");
		}
		// A cache entry for this process overrides currentLicense.
		LicenseManager result = currentLicense;
		int processId =(int) ProcessInfo.getCurrent().getId();
		synchronized (LicenseManager.licenseCache) {
			if (LicenseManager.licenseCache.containsKey(processId)) {
				result = licenseCache.get_Item(processId);
			}
		}

		String editionNameCopy = editionName;
		// Returns 0 when there is no license at all or its state is 0.
		return (result == null || result.licenseState == 0) ? 0 : 1;
	}

	///  Returns 1 when a license is applied for the current process, otherwise 0.
	static int getEvaluationState() {
		// The edition name is computed but not used.
		switch (0) {
			case 0: {
				String editionName = "Professional";
				break;
			}
			case 1: {
				String editionName = "Enterprise";
				break;
			}
			default:
				throw new InvalidOperationException("Invalid edition type.");
		}
		String editionName;
		switch (0) {
			case 0:
				editionName = "Professional";
				break;
			case 1:
				editionName = "Enterprise";
				break;
			default:
				throw new InvalidOperationException("Invalid edition type.");
		}
		// Same lookup as getEvaluationMode: the cache entry first, then currentLicense.
		LicenseManager result = currentLicense;
		int processId = (int)ProcessInfo.getCurrent().getId();
		synchronized (LicenseManager.licenseCache) {
			if (LicenseManager.licenseCache.containsKey(processId)) {
				result = licenseCache.get_Item(processId);
			}
		}

		String editionNameCopy = editionName;
		return (result == null || result.licenseState == 0) ? 0 : 1;
	}

	///  Resets current license state.
	public static void resetLicenseState(){
		// The edition name is computed but not used.
		switch (0) {
			case 0: {
				String editionName = "Professional";
				break;
			}
			case 1: {
				String editionName = "Enterprise";
				break;
			}
			default:
				throw new InvalidOperationException("Invalid edition type.");
		}
		String editionName;
		switch (0) {
			case 0:
				editionName = "Professional";
				break;
			case 1:
				editionName = "Enterprise";
				break;
			default:
				throw new InvalidOperationException("Invalid edition type.");
		}
		LicenseManager result = currentLicense;
		int processId = (int)ProcessInfo.getCurrent().getId();
		synchronized (LicenseManager.licenseCache) {
			if (LicenseManager.licenseCache.containsKey(processId)) {
				result = licenseCache.get_Item(processId);
			}
		}
		// With neither a cache entry nor a current license, there is nothing to reset.
		if (result == null)
			return;

		// Only the state is cleared; the stored license and any cache entry stay in place, so the
		// getters still report its data while the evaluation methods return 0.
		result.licenseState = 0;
		String editionNameCopy = editionName;
	}

	///  Returns names of the products that the license is valid for.
	public final String[] getProductNames() {
		if (license != null)
			return license.getProductNames();
		else
			return new String[] { };
	}

	///  Gets the edition that the license is valid for.
	public final int getEdition() {
		if (this.license != null) {
			return license.getEdition();
		} else {
			return 0;
		}
	}

	// Gets unique number that identifies the license.
	public final String getLicenseNumber() {
		if (this.license != null) {
			return license.getLicenseNumber();
		} else {
			return StringHelper.EMPTY;
		}
	}

	// Gets authorized users are able to receive product updates that are published prior to this date.
	public final LicenseDate getSubscriptionExpiry() {
		if (this.license != null) {
			return license.getSubscriptionExpiry();
		} else {
			return LicenseDate.NONE;
		}
	}

	// Gets product cannot be used unless the actual date is earlier than this date.
	public final LicenseDate getLicenseExpiry() {
		if (this.license != null) {
			return license.getLicenseExpiry();
		} else {
			return LicenseDate.NONE;
		}
	}

	///  Opens the license stream.
	///  licensePath: the license path.
	///  srcType: the source type.
	///  Returns the stream that contains the license.
	private static ByteStream openLicenseStream(String licensePath, Class srcType) {
		final String filePathName = licensePath;

		// Lookup order is the path as given, then the path relative to the License class's
		// location, then relative to srcType; the first existing file is opened.
		if (FileHelper.exists(filePathName)) {
			return FileHelper.openRead(filePathName);
		} else {

			String licenseNameResolvedFromLicenseType = resolveLicensePath(licensePath, License.class);

			if (FileHelper.exists(licenseNameResolvedFromLicenseType)) {
				return FileHelper.openRead(licenseNameResolvedFromLicenseType);
			}

			String licenseNameResolvedFromSrcType = resolveLicensePath(licensePath, srcType);

			if (FileHelper.exists(licenseNameResolvedFromSrcType)) {
				return FileHelper.openRead(licenseNameResolvedFromSrcType);
			}

			// Throw exception
			throw new FileNotFoundException(StringHelper.format("Cannot find license '{0}'.", new Object[] { licensePath }));
		}
	}

	///  Resolves the license path relative to the location of the given type.
	static String resolveLicensePath(String licensePath, Class type) {
		// Joins the base directory that KeyProvider reports for the type with the given path.
		return (PathHelper.combine(KeyProvider.getBaseDirectory(type), licensePath));
	}
}
