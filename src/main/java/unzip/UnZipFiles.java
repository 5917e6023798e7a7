package unzip;

import demo.JSBridge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Zip jobs for the script: extraction, in place or on a background thread, and a zip's file list.
 */
public class UnZipFiles {

	/** One file entry of a zip: its name, size and CRC-32. */
	public static class ZipFileObj {
		public final String name;
		public final long size;
		public final long crc;

		public ZipFileObj(String name, long size, long crc) {
			this.name = name;
			this.size = size;
			this.crc = crc;
		}
	}

	/** Extracts every entry of the zip into folder; the files are there when it returns. */
	public static void unzip(String zipPath, String folder) {
		try (ZipFile zip = new ZipFile(zipPath)) {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			// One buffer is reused for every entry.
			byte[] buffer = new byte[8192];
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File file = new File(folder, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				// Entries can come without their own folder entry, as sub/nested.txt does in the
				// test zip. This call makes the parent folder anyway.
				file.getParentFile().mkdirs();
				try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(file)) {
					for (int n; (n = in.read(buffer)) > 0; ) {
						out.write(buffer, 0, n);
					}
				}
			}
		} catch (IOException e) {
			// Errors are printed, not thrown. Files extracted before the failure stay on disk.
			e.printStackTrace();
		}
	}

	/** The same extraction on a background thread, so that the caller goes on at once. */
	public static void unzipInBackground(final String zipPath, final String folder) {
		// No handle is kept and errors are only printed. The caller cannot learn when the
		// extraction ends or whether it worked.
		new Thread(new Runnable() {
			public void run() {
				unzip(zipPath, folder);
			}
		}).start();
	}

	/**
	 * Reads the zip's file entries without extracting them, keeps each in JSBridge.map under its
	 * name, and writes them to the file result, one line a file: name, size and CRC-32 in hex.
	 */
	public static void readFileInfo(String zipPath, String result) {
		StringBuilder lines = new StringBuilder();
		try (ZipFile zip = new ZipFile(zipPath)) {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				if (entry.isDirectory()) {
					continue;
				}
				// ZipFile reads size and CRC from the zip's central directory, so they are known
				// without extracting anything.
				ZipFileObj obj = new ZipFileObj(entry.getName(), entry.getSize(), entry.getCrc());
				// Keyed by entry name. A later zip with the same name replaces the entry, and
				// entries from earlier zips stay.
				JSBridge.map.put(obj.name, obj);
				// For example: "top.txt 8 " followed by the CRC in lowercase hex, with no leading
				// zeros.
				lines.append(obj.name).append(' ').append(obj.size).append(' ')
						.append(Long.toHexString(obj.crc)).append('\n');
			}
			// Written only once the whole list is built, so a zip that fails to open leaves no
			// result file.
			try (OutputStream out = new FileOutputStream(result)) {
				out.write(lines.toString().getBytes("UTF-8"));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
