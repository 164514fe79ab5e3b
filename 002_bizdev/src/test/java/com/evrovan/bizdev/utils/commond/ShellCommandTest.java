/*
 * Runs three shell command wrappers in a temporary folder whose name holds a space, each step
 * using the previous one's file: awk filters in.txt into out.txt, wc counts its lines, and rsync
 * copies in.txt to a name with an apostrophe, which wc counts again. These commands only succeed
 * if such paths reach the shell intact.
 */
package com.evrovan.bizdev.utils.commond;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class ShellCommandTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void runsAwkWcAndRsync() throws Exception {
		String dir = tmp.newFolder("my job").getPath();
		Files.write(new File(dir, "in.txt").toPath(), "a 1\nb 2\nc 3\n".getBytes(StandardCharsets.UTF_8));

		// The awk program keeps the first field of rows whose second field exceeds 1, so "a 1" is
		// dropped and b and c remain.
		new AwkCommand(dir, "in.txt", "out.txt", "awk '$2 > 1 {print $1}'").run();
		assertEquals("b\nc\n", new String(Files.readAllBytes(new File(dir, "out.txt").toPath()), StandardCharsets.UTF_8));

		WcCommand wc = new WcCommand(dir, "out.txt");
		wc.run();
		assertEquals(2, wc.getNum());

		new RsyncCommand(dir, new File(dir, "in.txt").getPath(), "copy's.txt").run();
		WcCommand copied = new WcCommand(dir, "copy's.txt");
		copied.run();
		assertEquals(3, copied.getNum());

		try {
			// A missing input makes wc fail, and run reports that as an IOException.
			new WcCommand(dir, "missing.txt").run();
			fail("a failing command is reported");
		} catch (IOException expected) {
		}
	}
}
