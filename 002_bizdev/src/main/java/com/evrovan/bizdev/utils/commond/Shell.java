/*
 * Runs an external command given by a subclass and reads all of its standard output into memory
 * before handing it to the subclass parser. Standard error goes to this process's own error
 * stream.
 */
package com.evrovan.bizdev.utils.commond;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.StringReader;

/**
 * @Description: 执行外部命令并解析其标准输出; 子类给出命令行和解析方法
 */
public abstract class Shell {

	protected abstract String[] getExecString();

	protected abstract void parseExecResult(BufferedReader lines) throws IOException;

	/**
	 * 执行命令, 等待结束后把标准输出交给parseExecResult; 退出码不为0时抛出IOException
	 */
	public void run() throws IOException {
		ProcessBuilder builder = new ProcessBuilder(getExecString());
		builder.redirectError(ProcessBuilder.Redirect.INHERIT);
		Process process = builder.start();
		StringBuilder output = new StringBuilder();
		BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
		try {
			char[] buf = new char[4096];
			int n;
			// Output is read to the end before waitFor, so a command that fills the pipe is not
			// left blocked.
			while ((n = in.read(buf)) != -1) {
				output.append(buf, 0, n);
			}
			int exitCode = process.waitFor();
			if (exitCode != 0) {
				throw new IOException("command exited with code " + exitCode);
			}
		} catch (InterruptedException e) {
			process.destroy();
			throw new InterruptedIOException(e.getMessage());
		} finally {
			in.close();
		}
		// Parsing starts only after the command has exited with code 0 and its stream is closed.
		parseExecResult(new BufferedReader(new StringReader(output.toString())));
	}
}
