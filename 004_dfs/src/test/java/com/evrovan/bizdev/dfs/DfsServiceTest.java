/*
 * Stores the same 3000 bytes through each write method of the DfsService from DfsServiceFactory.
 * Every returned id is read back as bytes, as a file and as a stream, then deleted, after which
 * reads must return null. A second test covers empty and missing input.
 */
package com.evrovan.bizdev.dfs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DfsServiceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final DfsService ds = new DfsServiceFactory().getDfsService();

	/**
	 * Checks that all three read paths return exactly the stored bytes for one id.
	 */
	private void assertStored(String fid, byte[] data) throws Exception {
		assertNotNull(fid);
		assertArrayEquals(data, ds.readByBytes(fid));
		File dest = ds.readByFile(fid, tmp.newFile());
		assertArrayEquals(data, Files.readAllBytes(dest.toPath()));
		InputStream in = ds.readByStream(fid);
		byte[] read = new byte[data.length];
		// readFully loops until the array is full, since a single read may return fewer bytes.
		new DataInputStream(in).readFully(read);
		in.close();
		assertArrayEquals(data, read);
	}

	@Test
	public void writeReadDeleteAsFileBytesAndStream() throws Exception {
		byte[] data = new byte[3000];
		for (int i = 0; i < data.length; i++) {
			// i * 7 wraps modulo 256 when cast to byte, so the content varies across the whole
			// range.
			data[i] = (byte) (i * 7);
		}
		File f = tmp.newFile();
		Files.write(f.toPath(), data);

		String[] fids = { ds.writeFile(f), ds.writeBytes(data),
				ds.writeStream(new ByteArrayInputStream(data)),
				// available() tells only the first part of this stream
				ds.writeStream(new SequenceInputStream(new ByteArrayInputStream(data, 0, 1000),
						new ByteArrayInputStream(data, 1000, 2000))) };
		for (String fid : fids) {
			assertStored(fid, data);
		}
		for (String fid : fids) {
			ds.delete(fid);
			// After delete, both reads return null rather than throwing.
			assertNull(ds.readByBytes(fid));
			assertNull(ds.readByStream(fid));
		}
	}

	@Test
	public void emptyOrMissingInputIsRefused() throws Exception {
		// Input is refused in different ways: an empty stream yields a null id, while an empty
		// array or a missing file throws a RuntimeException.
		assertNull(ds.writeStream(new ByteArrayInputStream(new byte[0])));
		try {
			ds.writeBytes(new byte[0]);
			fail();
		} catch (RuntimeException expected) {
		}
		try {
			ds.writeFile(new File(tmp.getRoot(), "missing"));
			fail();
		} catch (RuntimeException expected) {
		}
	}
}
