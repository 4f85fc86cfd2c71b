/*
 * Fits a curve to a chart series and produces the extended x values and the sampled fitted y
 * values used to draw it. Settings live in an indexed property store. On first access, prepare
 * builds the three cached outputs values, fitValues and fitPoints: it first extends the series' x
 * range backward and forward, then picks a fit by type (exponential, linear or polynomial least
 * squares, logarithmic, power, or a plain copy of the series values). Points travel as longs built
 * by Metrics.pack: x is read back from the low 32 bits as float bits, and y through
 * Metrics.unpackValue. minValue is set while points are collected and gates the log-based fits
 * through isValid.
 */
package com.belvovio.signature.internal.fields;

import static java.lang.Math.exp;
import static java.lang.Math.log;
import static java.lang.Math.pow;

import java.util.Arrays;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.crypto.LongList;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.Options;

final class ChildItem extends BaseElement implements Cloneable {
	/**
	 * Slots by index: 0 backward extension, 1 and 2 display flags, 3 forward extension, 4
	 * intercept, 5 name, 6 order, 7 period, 8 label, 9 line format, 10 type, 11 format.
	 */
	private ScanIterator properties = new ScanIterator();
	private ChartSeries series;
	private ByteConverter[] points;
	private ChartDataSet values;
	private ChartDataSet fitValues;
	private LongList fitPoints;
	/**
	 * Smallest category x seen by collectPoints. It starts at Float.MAX_VALUE so the first point
	 * always lowers it, and isValid compares it with zero.
	 */
	private float minValue = Float.MAX_VALUE;

	@Override
	public final Options getFormat() { return (Options)properties.get(11); }
	@Override
	public final void setFormat(Options value) { properties.set(11, value); }

	final void setBackward(double value) { properties.set(0, value); }
	final void setDisplayEquation(boolean value) { properties.set(1, value); }
	final void setDisplayRSquared(boolean value) { properties.set(2, value); }
	private double getForward() { return (double)properties.get(3); }
	final void setForward(double value) { properties.set(3, value); }
	private double getIntercept() { return (double)properties.get(4); }
	final void setIntercept(double value) { properties.set(4, value); }
	final String getName() { return (String)properties.get(5); }
	final void setName(String value) { properties.set(5, value); }
	private int getOrder() { return (int)properties.get(6); }
	/**
	 * Values outside 2..6 are ignored without error, so the previous order stays.
	 */
	final void setOrder(int value) { if ((value >= 2) && (value <= 6)) properties.set(6, value); }
	final int getPeriod() { return (int)properties.get(7); }
	/**
	 * Values outside 2..255 are ignored without error.
	 */
	final void setPeriod(int value) { if ((value >= 2) && (value <= 255)) properties.set(7, value); }
	final StyleSet2 getLabel() {
		if (properties.get(8) == null)
			properties.set(8, new StyleSet2());
		return (StyleSet2)properties.get(8);
	}
	final void setLineFormat(DiagramModel value) { properties.set(9, value); }
	final int getType() { return (int)properties.get(10); }  // TrendlineType
	final void setType(int value) { properties.set(10, value); }

	final ScanIterator getProperties() { return properties; }

	/**
	 * Fields are shared through Object.clone, but the clone gets its own store from
	 * properties.copy() and has its cached outputs dropped, so it rebuilds them from its own
	 * settings on first access.
	 */
	final ChildItem copy() {
		ChildItem clone = (ChildItem)memberwiseClone();
		clone.properties = properties.copy();
		clone.values = null;
		clone.fitValues = null;
		clone.fitPoints = null;
		return clone;
	}

	final void setSeries(ChartSeries series) { this.series = series; }

	/**
	 * Needs a series set through setSeries. values must be built before the fit, because
	 * computeFitPoints sizes its output from values' point count. When isValid fails, both outputs
	 * become empty data sets.
	 */
	private void prepare() {
		values = new ChartDataSet();
		values.setPrimaryData(new DataSeriesInfo(getValueType(), false));
		// Value types 1 and 3 (1 also when category data has no data) copy the category points
		// unchanged and only grow the count by the rounded forward extension.
		if ((getValueType() == 1) || (getValueType() == 3)) {
			if ((getValueType() != 1) && (getValueType() != 3)) {
				throw new IllegalArgumentException("String value type is expected.");
			}
			
			for (int i = 0; i < series.getPointCount(); i++) {
				values.getData().addPoint(series.getCategoryData().getPoint(i).copy());
			}
			values.getData().setPointCount(series.getPointCount() + MathHelper.roundToInt(getForward()));
		}
		else if (series.getCategoryData().isPlaceholder()) {
			buildDateValues();
		}
		else {
			buildNumericValues();
		}
		switch (getType()) {
		case 0:
			buildExponentialFit();
			break;
		case 2:
			buildLogarithmicFit();
			break;
		// The series' own values serve as the fitted values here, with no curve computed.
		case 3:
		{
			fitValues = series.getValueData();
			fitPoints = collectPoints(series);
			break;
		}
		case 4:
		case 1:
		{
			LongList points = collectPoints(series);
			// The requested order is used only when it is below the number of collected points,
			// otherwise 2; type 1 always uses 1. order + 1 coefficients are fitted, e.g. order 3
			// with 5 points gives c0..c3, with the constant pinned to the intercept unless it is
			// NaN.
			int order = 2;
			if (getOrder() < points.getCount()) {
				order = getOrder();
			}
			if (getType() == 1) {
				order = 1;
			}
			computeFitPoints(fitPolynomialWithOffset(points, order + 1, getIntercept()), order);
			break;
		}
		case 5: buildPowerFit(); break;
		default:
			throw new IllegalArgumentException("Unexpected TrendlineType");
		}
		if (!isValid()) {
			values = createEmptyValues();
			fitValues = createEmptyValues();
		}
	}

	/**
	 * Example: x values 1..5 over 4 points give step 1. With backward 2 and forward 1 this adds -1
	 * and 0, then the 4 real points, then 5 and 6, for 8 points in total.
	 */
	private void buildNumericValues() {
		double min = Double.MAX_VALUE;
		double max = -Double.MAX_VALUE;
		for (int i = 0; i < series.getPointCount(); i++) {
			ByteConverter point = series.getCategoryData().getPoint(i);
			if (point != null) {
				min = Math.min(min, point.getFloatValue());
				max = Math.max(max, point.getFloatValue());
			}
		}

		double step = (max - min) / series.getPointCount();
		double from = min - (double)properties.get(0);  // Backward
		double to = max + getForward();
		// Log and power fits need non-negative x, so a negative start moves to 0 and the end is
		// pushed out by the same amount.
		if (((getType() == 5) || (getType() == 2)) && (from < 0)) {
			to += Math.abs(from);
			from = 0;
		}

		int ptIdx = 0;

		// A zero step (all x equal) skips both extension loops, which could otherwise never end.
		for (double x = from; !MathHelper.isZero(step) && (x < min); x += step) {
			values.getData().addPoint(new Range(ptIdx, (float) x));
			ptIdx++;
		}
		for (int i = 0; i < series.getPointCount(); i++) {
			TargetResolver point = (TargetResolver)series.getCategoryData().getPoint(i);
			if (point != null) {
				values.getData().addPoint(new TargetResolver(ptIdx, point.getValue(), point.getFormatCode()));
				ptIdx++;
			}
		}
		// The end is included only when a forward extension is set and x lands on it within
		// MathHelper.equals.
		for (double x = max; !MathHelper.isZero(step) && (x < to || (!MathHelper.isZero(getForward()) && MathHelper.equals(x, to))); x += step) {
			values.getData().addPoint(new Range(ptIdx, (float) x));
			ptIdx++;
		}
		values.getData().setPointCount(ptIdx);
	}

	/**
	 * Copies the sorted points re-indexed from 0, then appends roundToInt(forward) points spaced
	 * by (max - min) / count past the largest value, all formatted like the first category point.
	 */
	private void buildDateValues() {
		if (!series.getCategoryData().isPlaceholder()) {
			throw new IllegalArgumentException("Date values are expected.");
		}
		String dateFormat = ((TargetResolver)series.getCategoryData().getFirstPoint()).getFormatCode();
		double min = Double.MAX_VALUE;
		double max = -Double.MAX_VALUE;
		for (int i = 0; i < getSortedPoints().length; i++) {
			TargetResolver point = Adapters.cast(getSortedPoints()[i], TargetResolver.class);
			if (point != null) {
				ByteConverter point2 = new TargetResolver(i, point.getValue(), point.getFormatCode());
				values.getData().addPoint(point2);
				min = Math.min(min, point2.getFloatValue());
				max = Math.max(max, point2.getFloatValue());
			}
		}
		values.getData().setPointCount(series.getPointCount() + MathHelper.roundToInt(getForward()));

		double step = (max - min) / series.getPointCount();
		for (int i = series.getPointCount(); i < values.getData().getPointCount(); i++) {
			max += step;
			values.getData().addPoint(new TargetResolver(i, max, dateFormat));
		}
	}

	/**
	 * Fits ln y = c0 + c1 ln x as a straight line; computeFitValue then evaluates a * x^b with a =
	 * e^c0 and b = c1. It returns early when isValid fails, since ln of a non-positive x is
	 * undefined.
	 */
	private void buildPowerFit() {
		LongList values = collectPoints(series);
		if (!isValid()) {
			return;
		}
		for (int i = 0; i < values.getCount(); i++) {
			long value = values.get(i);
			values.set(i, Metrics.pack((float)Math.log(Float.intBitsToFloat((int)value)), (float)Math.log(Metrics.unpackValue(value))));
		}
		computeFitPoints(fitPolynomial(values, 2), 0);
	}

	/**
	 * Fits y = a ln x + b as a straight line in ln x; coefficient 0 is b and coefficient 1 is a.
	 */
	private void buildLogarithmicFit() {
		LongList values = collectPoints(series);
		if (!isValid()) {
			return;
		}
		for (int i = 0; i < values.getCount(); i++) {
			long value = values.get(i);
			values.set(i, Metrics.pack((float)Math.log(Float.intBitsToFloat((int)value)), Metrics.unpackValue(value)));
		}
		computeFitPoints(fitPolynomial(values, 2), 0);
	}

	/**
	 * Fits ln y linearly with its constant pinned to ln(intercept). A NaN intercept passes NaN
	 * through, so fitPolynomialWithOffset fits unconstrained.
	 */
	private void buildExponentialFit() {
		double[][] coefs = newMatrix(2, 1);
		if (!MathHelper.isZero(getIntercept())) {
			LongList points = collectPoints(series);
			for (int i = 0; i < points.getCount(); i++) {
				long value = points.get(i);
				points.set(i, Metrics.pack(Float.intBitsToFloat((int)value), (float)Math.log(Metrics.unpackValue(value))));
			}
			double res = Double.isNaN(getIntercept()) ? Double.NaN : Math.log(getIntercept());
			coefs = fitPolynomialWithOffset(points, 2, res);
		}
		computeFitPoints(coefs, 0);
	}

	/**
	 * Samples each point and each midpoint, so n points give 2n - 1 samples; e.g. x 1, 2, 4 gives
	 * 1, 1.5, 2, 3, 4. Placeholder values use positions i + 1 and i + 1.5 instead.
	 */
	private void computeFitPoints(double[][] coefs, int order) {
		int maxIdx = ((values.getData().getPointCount() << 1) - 1);
		fitValues = new ChartDataSet();
		fitValues.setPrimaryData(new DataSeriesInfo(2, false));
		fitValues.getData().setPointCount(maxIdx);

		boolean isPlaceholder = values.isPlaceholder();
		fitPoints = new LongList(maxIdx);
		for (int i = 0; i < values.getData().getPointCount(); i++) {
			ByteConverter point = values.getPoint(i);
			if (point != null) {
				computeFitValue(isPlaceholder ? (float)(i + 1) : point.getFloatValue(), coefs, order);
				if (i < values.getData().getPointCount() - 1) {
					ByteConverter nextPoint = values.getPoint(i + 1);
					computeFitValue(isPlaceholder ? i + 1.5f : (point.getFloatValue() + nextPoint.getFloatValue()) / 2, coefs, order);
				}
			}
		}
	}

	private void computeFitValue(float x, double[][] coefs, int order) {
		float y; {
			switch (getType()) {
			case 0:
				// y = e^c0 * e^(c1 x).
				y = (float)(((MathHelper.isZero(getIntercept())) ? 0 : exp(coefs[0][0])) * exp((MathHelper.isZero(getIntercept()) ? 0 : coefs[1][0]) * x));
				break;
			case 1:
			case 4:
			{
				y = 0;
				// Sums c_i * x^i for i from 0 up to order.
				for (int i = 0; i < order + 1; i++) {
					y += (float)(coefs[i][0] * pow(x, i));
				}
				break;
			}
			case 2: {
				double a = coefs[1][0];
				double b = coefs[0][0];
				// ln 0 is undefined, so at x = 0 y is 0.9 times the constant term.
				y = MathHelper.isZeroFloat(x) ? ((float)b) * 0.9f : ((float)(a * log(x) + b));
				break;
			}
			case 5: {
				double a = exp(coefs[0][0]);
				double b = coefs[1][0];
				// At x = 0 y is 1.2 times a instead of a * 0^b.
				y = MathHelper.isZeroFloat(x) ? ((float)a) * 1.2f : ((float)(a * pow(x, b)));
				break;
			}
			default:
				throw new IllegalArgumentException("Not expected trendline type.");
			}
		}
		// fitPoints' count before the add gives each sample its index, so both lists stay aligned.
		fitValues.getData().addPoint(new TargetResolver(fitPoints.getCount(), y, null));
		fitPoints.add(Metrics.pack(x, y));
	}

	/**
	 * Walks category points in sorted order and pairs each with the value point at the category's
	 * index. x is the position i + 1 when hasValue() is true, otherwise the category's number.
	 * minValue is lowered from the category number either way.
	 */
	private LongList collectPoints(ChartSeries chart) {
		LongList values = new LongList();
		for (int i = 0; i < getSortedPoints().length; i++) {
			ByteConverter x = getSortedPoints()[i];
			ByteConverter y = chart.getValueData().getPoint(x.getIndex());
			if (x != null && y != null) {
				minValue = Math.min(minValue, x.getFloatValue());
				values.add(Metrics.pack(x.hasValue() ? (float)(i + 1) : x.getFloatValue(), y.getFloatValue()));
			}
		}
		return values;
	}

	private static ChartDataSet createEmptyValues() {
		ChartDataSet emptyValues = new ChartDataSet();
		emptyValues.setPrimaryData(new DataSeriesInfo(0, true));
		emptyValues.getData().setPointCount(0);
		return emptyValues; 
	}

	/**
	 * order is the coefficient count. Unless offset is NaN, appends (0, offset), then repeatedly
	 * replaces each original y with the current fit and refits until the constant is within
	 * yAccuracy of offset, finally overwriting it with offset. The caller's list is changed and
	 * keeps the added point.
	 */
	private static double[][] fitPolynomialWithOffset(LongList values, int order, double offset) {
		double[][] res = fitPolynomial(values, order);
		if (Double.isNaN(offset)) {
			return res;
		}
		double a = res[0][0];
		double maxY = 0, minY = 0;
		for (int i = 0; i < values.getCount(); i++) {
			long value = values.get(i);
			maxY = Math.max(Metrics.unpackValue(value), maxY);
			minY = Math.min(Metrics.unpackValue(value), minY);
		}
		// The range always includes 0: y from 2 to 12 gives (12 - 0) / 1000 = 0.012.
		double yAccuracy = (maxY - minY) / 1000;
		values.add(Metrics.pack(0, (float)offset));

		while (!MathHelper.equalsWithin(a, offset, yAccuracy)) {
			for (int i = 0; i < values.getCount() - 1; i++) {
				long value = values.get(i);
				float x = Float.intBitsToFloat((int)value);
				float y = 0;
				for (int k = 0; k < order; k++) {
					float p = (float)(res[k][0] * pow(x, k));
					y += p;
				}
				values.set(i, Metrics.pack(x, y));
			}
			res = fitPolynomial(values, order);
			a = res[0][0];
		}
		res[0][0] = offset;
		return res;
	}

	/**
	 * Least squares by normal equations: each row of X holds x^0..x^(order-1), and the result is
	 * (XᵀX)⁻¹ Xᵀy as an order×1 column whose row i is the coefficient of x^i. E.g. (0,1), (1,3),
	 * (2,5) with order 2 gives c0 = 1, c1 = 2.
	 */
	private static double[][] fitPolynomial(LongList values, int order) {
		double[][] coefs = newMatrix(values.getCount(), order);
		for (int i = 0; i < values.getCount(); i++) {
			for (int j = 0; j < order; j++) {
				long pt = values.get(i);
				coefs[i][j] = pow(Float.intBitsToFloat((int)pt), j);
			}
		}
		double[][] x = coefs;

		double[][] y = newMatrix(values.getCount(), 1);
		for (int i = 0; i < values.getCount(); i++) {
			y[i][0] = Metrics.unpackValue(values.get(i));
		}

		double[][] xT = newMatrix(x[0].length, x.length);
		for (int i = 0; i < x.length; i++) {
			for (int j = 0; j < x[0].length; j++) {
				xT[j][i] = x[i][j];
			}
		}
		double[][] xTx = multiply(xT, x);
		
		// Invert matrix
		double[][] b = xTx;
		int m = b.length;
		int n = b.length;
		double[][] a = newMatrix(m, n);
		for (int i = 0; i < m; i++)
			a[i][i] = 1;

		// Gauss-Jordan inversion: a starts as the identity and receives the same row operations as
		// b, ending as b's inverse. A zero pivot is made non-zero by adding other rows to row j.
		for (int j = 0; j < b.length; j++) {
			double diagonal = 0;
			while (diagonal == 0) {
				diagonal = b[j][j];
				if (diagonal == 0) {
					for (int k = 0; k < b.length; k++) {
						if (b[j][j] == 0) {
							for (int i = 0; i < b.length; i++) {
								b[j][i] = b[j][i] + b[k][i];
							}
						}
					}
				}
			}
			for (int i = 0; i < b.length; i++) {
				b[j][i] = b[j][i] / diagonal;
				a[j][i] = a[j][i] / diagonal;
			}
			for (int k = 0; k < b.length; k++) {
				if (k == j) {
					continue;
				}
				// Row j was already scaled, so b[j][j] is 1 and this clears column j from every
				// other row.
				double diagonal2 = b[k][j] / b[j][j];
				for (int i = 0; i < b[0].length; i++) {
					b[k][i] = b[k][i] - diagonal2 * b[j][i];
					a[k][i] = a[k][i] - diagonal2 * a[j][i];
				}
			}
		}
		b = a;

		double[][] xTY = multiply(xT, y);
		return multiply(b, xTY);
	}

	private static double[][] newMatrix(int x, int y) {
		double[][] r = new double[x][];
		for (int i = 0; i < x; i++) {
			r[i] = new double[y];
		}
		return r;
	}

	/**
	 * Columns of a must equal rows of b; c starts at zero from newMatrix.
	 */
	private static double[][] multiply(double[][] a, double[][] b) {
		double[][] c = newMatrix(a.length, b[0].length);
		for (int i = 0; i < c.length; i++) {
			for (int j = 0; j < c[0].length; j++) {
				for (int k = 0; k < b.length; k++) {
					c[i][j] += a[i][k] * b[k][j];
				}
			}
		}
		return c;
	}

	/**
	 * Each getter runs prepare only when its own cache is null; one run refills all three.
	 */
	final ChartDataSet getValues() {
		if (values == null) {
			prepare();
		}
		return values;
	}

	final ChartDataSet getFitValues() {
		if (fitValues == null) {
			prepare();
		}
		return fitValues;
	}

	final LongList getFitPoints() {
		if (fitPoints == null) {
			prepare();
		}
		return fitPoints;
	}

	/**
	 * Types 2 and 5 take ln x and so need every collected x positive; other types are always
	 * valid. This is meaningful only after collectPoints has run.
	 */
	final boolean isValid() {
		return ((getType() != 5) && (getType() != 2)) || (minValue > 0);
	}

	private int getValueType() {
		if (series.getCategoryData().getData() == null) {
			return 1;
		}
		return series.getCategoryData().getData().getPhase();
	}

	/**
	 * Sorted once and cached. Arrays.sort requires the points to be mutually comparable.
	 */
	private ByteConverter[] getSortedPoints() {
		if (points == null) {
			points = series.getCategoryPoints();
			Arrays.sort(points);
		}
		return points;
	}

	private Object memberwiseClone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
