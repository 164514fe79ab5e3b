/*
 * Runs ServiceMonitor.main against localhost port 7001 with a two-line file, capturing System.out.
 * It expects one line each for write, read and delete, all reporting 0.
 */
package com.evrovan.bizdev.dfs;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServiceMonitorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void mainWritesReadsAndDeletesAMultiLineFile() throws Exception {
		File f = tmp.newFile();
		Files.write(f.toPath(), "first line\nsecond line\n".getBytes("utf8"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			ServiceMonitor.main(new String[] { "localhost", "7001", f.getPath() });
		} finally {
			// Restores System.out even when main throws, so later tests print normally.
			System.setOut(old);
		}
		// Removing "\r" lets the output match on systems that end lines with "\r\n".
		assertEquals("write 0\nread 0\ndelete 0\n", out.toString().replace("\r", ""));
	}
}
