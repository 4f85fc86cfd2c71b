/*
 * Fits a polynomial trendline and samples it at each series' value. The constructor evaluates the
 * current coefficients, highest power first, at each series' value and stores the resulting
 * points. computeRegression builds power columns x, x², …, x^order, solves them with or without a
 * fixed intercept, and stores the coefficients and a fit statistic back on the base class.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.dotnet.System.MathUtils;

class SplineCurve extends TrendlineBase
{
	SplineCurve(TrendlineContext context, ChartSeries4 series)
	{
		super(context, series);
	
		for (int i = 0; i < getChart().seriesList.size(); ++i)
		{
			CoordinatePair dataPoint = new CoordinatePair();
			initPoint(dataPoint);
			points.addItem(dataPoint);
			double sum = 0.0D;

			for (int j = 0; j < getXValues().length; ++j)
			{
				// Coefficient j multiplies x^(length-1-j), so the last coefficient is the constant
				// term. For example, [2, 3, 1] at x = 2 gives 8 + 6 + 1 = 15.
				sum += getXValues()[j] * MathUtils.pow(getChart().seriesList.get_Item(i).getValue(), getXValues().length - 1 - j);
			}

			dataPoint.setY(sum);
			dataPoint.setX(getChart().seriesList.get_Item(i).getValue());

			if (getChart().getChartGroup().options.getOptions().isSmoothed())
			{
				dataPoint.setX(dataPoint.markMeasured() + 0.5D);
			}
		}
	}

	@Override
	protected void computeRegression(double[] reg_xvals, double[] reg_yvals)
	{
		// Masking keeps the order within 0–255. Clamping to n-1 means that two points allow at
		// most a linear fit.
		int order = getContext().getTrendlineModel().getOrder() & 255;
		double[][] xVander = new double[reg_xvals.length][];

		if (order > reg_xvals.length - 1)
		{
			order = reg_xvals.length - 1;
		}

		for (int i = 0; i < reg_xvals.length; ++i)
		{
			// No constant column is built. For order 3 and x = 2, the row is [2, 4, 8].
			xVander[i] = new double[order];
			if (order > 0)
			{
				xVander[i][0] = reg_xvals[i];
			}

			for (int j = 1; j < order; ++j)
			{
				xVander[i][j] = reg_xvals[i] * xVander[i][j - 1];
			}
		}

	
		double[][] excel;

		if (hasIntercept())
		{
			for (int i = 0; i < reg_yvals.length; ++i)
			{
				// This shifts the caller's y array in place, so the fit is made through the origin
				// of the shifted data.
				reg_yvals[i] -= getFixedIntercept();
			}

			excel = RegressionSolver.solveFixedIntercept(reg_yvals, xVander);
		}
		else
		{
			excel = RegressionSolver.solve(reg_yvals, xVander);
		}

		double[] excelCoeff = new double[excel[0].length];

		for (int i = 0; i < excelCoeff.length; ++i)
		{
			excelCoeff[i] = excel[0][i];

			// The last slot is the constant term, and with a fixed intercept it is forced to that
			// value.
			if (i == excelCoeff.length - 1 && hasIntercept())
			{
				excelCoeff[i] = getFixedIntercept();
			}
		}

		setCoefficient(excel[2][0]);
		setXValues(excelCoeff);
	}
}
