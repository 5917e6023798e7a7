/*
 * Tests the three zip jobs through JSBridge on a fresh zip per test: one top-level file and one
 * under sub/. Extraction is checked byte for byte. The file list is checked against CRC-32 values
 * computed here. A non-zip input must leave nothing behind.
 */
package unzip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import demo.JSBridge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The zip jobs, through JSBridge, on a zip with two files, one in a subfolder. */
@RunWith(RobolectricTestRunner.class)
public class UnZipFilesTest {
	private static final byte[] TOP = "top file".getBytes(StandardCharsets.UTF_8);
	private static final byte[] NESTED = "a nested file".getBytes(StandardCharsets.UTF_8);

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private File zip;

	@Before
	public void makeZip() throws IOException {
		zip = temp.newFile("game.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			// No entry is written for the folder sub/, so extraction has to create the parent
			// folder from the file entry itself.
			out.putNextEntry(new ZipEntry("top.txt"));
			out.write(TOP);
			out.putNextEntry(new ZipEntry("sub/nested.txt"));
			out.write(NESTED);
		}
	}

	private static void assertExtracted(File folder) throws IOException {
		assertArrayEquals(TOP, Files.readAllBytes(new File(folder, "top.txt").toPath()));
		assertArrayEquals(NESTED, Files.readAllBytes(new File(folder, "sub/nested.txt").toPath()));
	}

	@Test
	public void unzipExtractsEveryFile() throws IOException {
		File folder = new File(temp.getRoot(), "out");
		JSBridge.unzip(zip.getPath(), folder.getPath());
		assertExtracted(folder);
	}

	@Test
	public void unzip2ExtractsOnAnotherThread() throws Exception {
		File folder = new File(temp.getRoot(), "out");
		JSBridge.unzip2(zip.getPath(), folder.getPath());
		File last = new File(folder, "sub/nested.txt");
		// The job runs on its own thread, so the test polls up to 100 times at 50 ms, at most 5 s.
		// It checks length, not existence, because the file exists while it is still being
		// written. If time runs out, assertExtracted below fails.
		for (int i = 0; i < 100 && last.length() < NESTED.length; i++) {
			Thread.sleep(50);
		}
		assertExtracted(folder);
	}

	private static String crc(byte[] data) {
		CRC32 crc = new CRC32();
		crc.update(data);
		// Unpadded hex, as UnZipFiles writes it, so a CRC with leading zero digits still matches.
		return Long.toHexString(crc.getValue());
	}

	@Test
	public void onGetLayaStrHashListsTheFiles() throws IOException {
		File result = new File(temp.getRoot(), "hash.txt");
		JSBridge.onGetLayaStrHash(zip.getPath(), result.getPath());
		// ZipFile reads sizes and CRCs from the central directory, so deflated entries report
		// their real sizes. The lines come in the order the entries were written.
		assertEquals("top.txt " + TOP.length + " " + crc(TOP) + "\n"
				+ "sub/nested.txt " + NESTED.length + " " + crc(NESTED) + "\n",
				new String(Files.readAllBytes(result.toPath()), StandardCharsets.UTF_8));
		// JSBridge.map is keyed by entry name and holds the same size and CRC as the lines.
		assertEquals(NESTED.length, JSBridge.map.get("sub/nested.txt").size);
		assertEquals(crc(TOP), Long.toHexString(JSBridge.map.get("top.txt").crc));
	}

	@Test
	public void notAZipThrowsNothingAndLeavesNoResult() throws IOException {
		File bad = temp.newFile("bad.zip");
		// Plain text is not a zip, so opening it throws ZipException, an IOException that both
		// jobs catch. No result file is opened and no folder is made.
		Files.write(bad.toPath(), TOP);
		File result = new File(temp.getRoot(), "hash.txt");
		File folder = new File(temp.getRoot(), "out");
		JSBridge.onGetLayaStrHash(bad.getPath(), result.getPath());
		JSBridge.unzip(bad.getPath(), folder.getPath());
		assertFalse(result.exists());
		assertFalse(folder.exists());
	}
}
