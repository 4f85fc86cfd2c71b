/*
 * Builds usage and key-size constraints for the algorithm catalog, each valid from an open start
 * up to midnight Berlin time of a given day. Every method turns the day into a Date through the
 * shared TypeConverter and wraps it in a RestrictedValidity with a null start. That validity is
 * attached to a freshly created constraint. The key-size methods first copy their size limits onto
 * the new object.
 */
package de.pelvodor.schema.algorithmcatalog.internal;

import de.pelvodor.algorithm_catalog.ConstraintContext;
import de.pelvodor.algorithm_catalog.DsaKeySizeConstraint;
import de.pelvodor.algorithm_catalog.EcdsaKeySizeConstraint;
import de.pelvodor.algorithm_catalog.EcdsaType;
import de.pelvodor.algorithm_catalog.RestrictedValidity;
import de.pelvodor.algorithm_catalog.RsaKeySizeConstraint;
import de.pelvodor.algorithm_catalog.UsageConstraint;
import de.pelvodor.schema.algorithmcatalog.Month;

import java.util.Date;
import java.util.TimeZone;

public class ConstraintFactory {

    /**
     * Day boundaries are fixed to Berlin local time, so the Date for a given day is midnight
     * there, which is 23:00 UTC of the previous day in winter and 22:00 UTC in summer.
     */
    public static final TimeZone TIMEZONE_GERMANY = TimeZone.getTimeZone("Europe/Berlin");

    private final TypeConverter converter;

    public ConstraintFactory(TypeConverter converter) {
        this.converter = converter;
    }

    public UsageConstraint buildUsageConstraint(int year, Month month, int day, ConstraintContext context) {
        Date dateUntil = converter.dateFromDay(year, month, day, TIMEZONE_GERMANY);
        // A null start leaves the validity open at the front; only the end date and the context
        // are filled in.
        return converter.usageConstraint(null, dateUntil, context);
    }

    public RsaKeySizeConstraint createRsaKeySizeConstraint(int minModulusSize, int year, Month month, int day) {
        RsaKeySizeConstraint keySize = new RsaKeySizeConstraint();
        keySize.setMinModulusSize(minModulusSize);
        Date validUntil = converter.dateFromDay(year, month, day, TIMEZONE_GERMANY);
        // Same pattern as in the other key-size builders: the day becomes the end of a validity
        // whose start stays null.
        RestrictedValidity dateValidity = converter.dateValidity(null, validUntil);
        keySize.setValidity(dateValidity);
        return keySize;
    }

    /**
     * minP is boxed and may be passed as null, while minQ is primitive and always set.
     */
    public DsaKeySizeConstraint createDsaKeySizeConstraint(Integer minP, int minQ, int year, Month month, int day) {
        DsaKeySizeConstraint keySizeConstraint = new DsaKeySizeConstraint();
        keySizeConstraint.setMinP(minP);
        keySizeConstraint.setMinQ(minQ);

        Date validUntil = converter.dateFromDay(year, month, day, TIMEZONE_GERMANY);
        RestrictedValidity dateValidity = converter.dateValidity(null, validUntil);
        keySizeConstraint.setValidity(dateValidity);

        return keySizeConstraint;
    }

    public EcdsaKeySizeConstraint createEcdsaKeySizeConstraint(EcdsaType type, Integer minP, Integer minM, int minQ,
            int year, Month month, int day) {
        EcdsaKeySizeConstraint keySizeConstraint = new EcdsaKeySizeConstraint();
        keySizeConstraint.setType(type);
        keySizeConstraint.setMinP(minP);
        keySizeConstraint.setMinM(minM);
        keySizeConstraint.setMinQ(minQ);

        Date validUntil = converter.dateFromDay(year, month, day, TIMEZONE_GERMANY);
        RestrictedValidity dateValidity = converter.dateValidity(null, validUntil);
        keySizeConstraint.setValidity(dateValidity);

        return keySizeConstraint;
    }
}
