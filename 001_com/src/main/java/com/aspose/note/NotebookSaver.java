/*
 * Static entry points that save a notebook to a path or a stream through a chain of overloads.
 * Path overloads detect a format from the file extension, format overloads build options with
 * NotebookSaveOptions.fromFormat, and the options overloads do the work. A path save validates the
 * path, opens the file, records the path in the options and then writes through the stream
 * overload. A stream save hands off to NotebookSaveBuilder with a NotebookSaverFactory.
 */
package com.aspose.note;

import com.aspose.note.internal.NotebookSaveBuilder;
import com.aspose.note.internal.PathValidator;
import com.aspose.note.internal.io.PathUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class NotebookSaver
{
	public static void saveToPath(Notebook notebook, String path) throws IOException
	{
		saveToPathFormat(
			notebook,
			path,
			FileFormatMapper.detectFormat(PathUtil.getExtension(path)));
	}

	public static void saveToStream(Notebook notebook, OutputStream outStream) throws IOException
	{
		saveToStreamFormat(notebook, outStream, 7);
	}

	public static void saveToPathFormat(Notebook notebook, String path, int format) throws IOException
	{
		saveToPathWithOptions(
			notebook,
			path,
			NotebookSaveOptions.fromFormat(format));
	}

	public static void saveToStreamFormat(Notebook notebook, OutputStream outStream, int format) throws IOException
	{
		saveToStreamWithOptions(notebook, outStream, NotebookSaveOptions.fromFormat(format));
	}

	public static void saveToPathWithOptions(Notebook notebook, String path, NotebookSaveOptions options) throws IOException
	{
		PathValidator.validate(path);

		// The file is opened to overwrite (append false) and is closed in finally even when saving
		// throws.
		FileOutputStream stream = new FileOutputStream(PathUtil.getFullPath(path), false);
		try
		{
			options.setFilePath(path);
			saveToStreamWithOptions(notebook, stream, options);
		}
		finally
		{
			stream.close();
		}
	}

	public static void saveToStreamWithOptions(Notebook notebook, OutputStream outStream, NotebookSaveOptions options) throws IOException
	{
		new NotebookSaveBuilder()
			.withFactory(new NotebookSaverFactory())
			.save(notebook, outStream, options);
	}
}
