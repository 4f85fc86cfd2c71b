/*
 * Holds a chart's category data: two category collections, two series collections, and a workbook
 * package that is either built on demand or loaded from a stream. loadCategories replaces the
 * package from a saved stream and checks the chart references against it. createStream saves the
 * current package back into a rewound stream. The secondary categories are exposed only while the
 * useSecondaryCategories flag is set.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.chart.layout.core.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.core.ms.System.Disposable;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.chart.layout.core.util.types.TypeCheck;

public class CategoryHolder implements IChartElement, CategoryAxisSettings
{
	boolean enabled = true;
	private Chart owner;

	/**
	 * Null until getDateAxis or loadCategories sets it, and createStream needs it to be set.
	 */
	WorkbookPackage categories;

	private ChartSeriesCollection primary;
	private ChartSeriesCollection4 dataSource;
	private CategoryCollection primaryCategories;
	private CategoryCollection secondaryCategories;
	private boolean useSecondaryCategories;

	@Override
	public final NameLookup getDateAxis ()
	{
		// The package is created on first access, so repeated calls return the same package.
		if ( categories == null )
		{
			categories = new WorkbookPackage(this);
		}
		return categories;
	}

	@Override
	public final ChartSeriesCollection2 getSeriesAxis ()
	{
		return this . primary;
	}

	@Override
	public final ChartGroupCollection getValueAxis ()
	{
		return this . dataSource;
	}

	@Override
	public final CategoryCollection2 getPrimaryCategories ()
	{
		return this . primaryCategories;
	}

	@Override
	public final boolean getUseSecondaryCategories ()
	{
		return this . useSecondaryCategories;
	}

	@Override
	public final void setUseSecondaryCategories (boolean value)
	{
		this . useSecondaryCategories = value;
	}

	@Override
	public final CategoryCollection2 getSecondaryCategories ()
	{
		// The secondary collection stays allocated while the flag is off; callers simply see null.
		if ( !this . useSecondaryCategories )
		{
			return null;
		}

		return this . secondaryCategories;
	}

	MemoryStream createStream ()
	{
		MemoryStream stream = new MemoryStream();
		this .categories.save ( stream );
		// The stream is rewound so that a reader of the returned stream starts at the saved data
		// instead of at its end.
		stream.setPosition ( 0L );
		return stream;
	}

	CategoryHolder ( Chart parent )
	{
		this.owner = parent;
		this.primaryCategories = new CategoryCollection ( this );
		this.secondaryCategories = new CategoryCollection ( this );
		this.primary = new ChartSeriesCollection ( this );
		this.dataSource = new ChartSeriesCollection4 ( this );
	}

	final boolean loadCategories ( MemoryStream stream, GenericList<String> chartReferences )
	{
		try
		{
			boolean isValid = false;
			if ( stream != null )
			{
				categories = new WorkbookPackage ( this , stream );

				isValid = true;

				// An empty reference list leaves isValid true, so any stream that loads counts as
				// valid.
				Iterator ie = chartReferences . getIterator ();
				try
				{
					while ( ie . hasNext () )
					{
						String chartReference = (String) ie . next ();
						// The first reference that the package rejects ends the check.
						if ( !this . categories . isReferenceValid ( chartReference ) )
						{
							isValid = false;
							break;
						}
					}
				}
				finally
				{
					if ( TypeCheck . isInstanceOf ( ie, Disposable.class ) )
					{
						( (Disposable) ie ) . dispose ();
					}
				}
			}

			// On a null stream or a rejected reference, the loaded package is swapped for an empty
			// one, so callers still find a package after a failed load.
			if ( !isValid || stream == null )
			{
				this . categories = new WorkbookPackage ( this );
				return false;
			}
			return true;
		}
		catch ( RuntimeException exception )
		{
			com.belvovio.signature.internal.chart.layout.core.util.diagnostics.Exceptions.ignoreException ( exception );
		}
		// Reached only after a runtime exception, which is swallowed; the outcome matches the
		// invalid-stream path.
		this . categories = new WorkbookPackage ( this );
		return false;
	}

	@Override
	public final IChartElement getParent ()
	{
		return this.owner;
	}

	final boolean isEnabled ()
	{
		return this.enabled;
	}

	final void setEnabled ( boolean value )
	{
		this. enabled = value;
	}
}
