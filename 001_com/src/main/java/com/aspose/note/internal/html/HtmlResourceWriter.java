/*
 * Gives each export resource an output file and a URI by visiting its options object. Sections,
 * pages and images are written into a "<name>_files" folder beside the output file, and document
 * levels go straight into the output directory. Each visit resolves a target from the file-name
 * part of the source URI, opens a FileOutputStream there and sets the resource's URI. Both
 * directories are created lazily on first need, and flags ensure each ensureDirectory call is made
 * at most once per writer.
 */
package com.aspose.note.internal.html;

import com.aspose.note.internal.htmlwriter.HtmlHelper;
import com.aspose.note.internal.core.ObjectHelper;
import com.aspose.note.internal.core.StringHelper;
import com.aspose.note.internal.io.PathUtils;
import com.aspose.note.internal.runtime.Struct;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class HtmlResourceWriter implements DocumentVisitor, ImageResourceOptionsVisitor, PageOptionsVisitor, DocumentLevelVisitor
{
	public HtmlResourceWriter(String outputPath, boolean keepSourceNames)
	{
		String rawPath = PathUtils.getFullPath(outputPath);

		keepNames = keepSourceNames;
		outputDirectory = PathUtils.getDirectoryName(rawPath);
		// Example: an output path of /out/report.html gives the folder name report_files and the
		// resource path /out/report_files.
		resourceFolderName = StringHelper.format("{0}_files", PathUtils.getFileNameWithoutExtension(rawPath));
		resourcePath = PathUtils.combine(outputDirectory, resourceFolderName);
	}

	@Override
	public final void visit(SectionOptions section) throws FileNotFoundException
	{
		// Only the file-name part of the source URI is kept, so any directories in it are dropped,
		// and copy gives an independent ResourcePath value.
		ResourcePath path = this.resolveResource(PathUtils.getFileName(section.getSourceUri())).copy();
		section.setOutputStream(openOutput(path.getPath()));
		// The URI is relative to the output directory, such as report_files/page.html.
		section.setUri(path.getFileName());
	}

	@Override
	public final void visit(PageOptions pageOptions) throws FileNotFoundException
	{
		ResourcePath path = this.resolveResource(PathUtils.getFileName(pageOptions.getSourceUri())).copy();
		pageOptions.setOutputStream(openOutput(path.getPath()));
		pageOptions.setUri(path.getFileName());
	}

	@Override
	public final void visit(ImageResourceOptions imageOptions) throws FileNotFoundException
	{
		ResourcePath path = this.resolveResource(PathUtils.getFileName(imageOptions.getSourceUri())).copy();
		imageOptions.setOutputStream(openOutput(path.getPath()));
		// The relative path under the resource folder becomes the URI, matching the written file.
		imageOptions.setUri(path.getFileName());
	}

	@Override
	public final void visit(DocumentLevel documentLevel) throws FileNotFoundException
	{
		ResourcePath path = this.resolveDocument(PathUtils.getFileName(documentLevel.getSourceUri())).copy();
		// A stream already set on the document level is kept, and a file is opened only when none
		// is present.
		if (documentLevel.getOutputStream() == null)
			documentLevel.setOutputStream(openOutput(path.getPath()));
		// For documents, the URI is the combined output-directory path, not a bare relative name
		// as for other resources.
		documentLevel.setUri(path.getFileName());
	}

	private void ensureResourceFolder()
	{
		if (resourceFolderCreated)
			return;
		// Both flags are set because the resource folder sits inside the output directory, so
		// ensureOutputDirectory later skips its own call.
		resourceFolderCreated = outputDirectoryCreated = true;
		// A placeholder child name "x" is appended, so ensureDirectory receives a path inside the
		// folder rather than the folder itself.
		HtmlHelper.ensureDirectory(PathUtils.combine(resourcePath, "x"));
	}

	private void ensureOutputDirectory()
	{
		if (outputDirectoryCreated)
			return;
		outputDirectoryCreated = true;
		HtmlHelper.ensureDirectory(PathUtils.combine(outputDirectory, "x"));
	}

	private ResourcePath resolveResource(String originalName)
	{
		ensureResourceFolder();
		// path is the absolute location to write, while filename is relative to the output
		// directory and becomes the resource URI.
		String path = PathUtils.combine(resourcePath, originalName);
		String filename = PathUtils.combine(resourceFolderName, originalName);
		ResourcePath result = new ResourcePath();
		result.setPath(PathUtils.getFullPath(path));
		result.setFileName(filename);
		return result;
	}

	private ResourcePath resolveDocument(String originalName)
	{
		ensureOutputDirectory();
		String path = PathUtils.combine(outputDirectory, originalName);
		ResourcePath result = new ResourcePath();
		result.setPath(PathUtils.getFullPath(path));
		result.setFileName(path);
		return result;
	}

	// *** Fields and properties ***

	private String outputDirectory;

	private String resourceFolderName;

	private String resourcePath;

	private boolean outputDirectoryCreated;

	private boolean resourceFolderCreated;

	private boolean keepNames;

	private FileOutputStream openOutput(String path) throws FileNotFoundException
	{
		// Creates or truncates the file. A missing directory or unwritable path throws
		// FileNotFoundException out to the visit caller.
		return new FileOutputStream(path);
	}

	/**
	 * Value pairing the absolute file path to open with the name used as the URI; copy and copyTo
	 * duplicate both fields.
	 */
	private static class ResourcePath extends Struct
	{
		public ResourcePath()
		{
		}

		public final String getPath()
		{
			return path;
		}

		public final void setPath(String value)
		{
			path = value;
		}

		private String path;

		public final String getFileName()
		{
			return fileName;
		}

		public final void setFileName(String value)
		{
			fileName = value;
		}

		private String fileName;

		public void copyTo(ResourcePath target)
		{
			target.path = this.path;
			target.fileName = this.fileName;
		}

		public ResourcePath copy()
		{
			ResourcePath result = new ResourcePath();
			copyTo(result);
			return result;
		}

		@Override
		public Object clone()
		{
			return copy();
		}

		private boolean matches(ResourcePath obj)
		{
			return true;
		}

		@Override
		public boolean equals(Object oth)
		{
			if (ObjectHelper.referenceEquals(null, oth))
			{
				return false;
			}

			if (ObjectHelper.referenceEquals(this, oth))
			{
				return true;
			}

			if (!(oth instanceof ResourcePath))
			{
				return false;
			}

			return this.matches((ResourcePath) oth);
		}

		public static boolean areEqual(ResourcePath fst, ResourcePath snd)
		{
			return fst.equals(snd);
		}

		/**
		 * Clone and CloneTo satisfy Struct by delegating to copy and copyTo.
		 */
		@Override
		public Object Clone()
		{
			return copy();
		}

		@Override
		public void CloneTo(Object target)
		{
			copyTo((ResourcePath) target);
		}
	}
}
