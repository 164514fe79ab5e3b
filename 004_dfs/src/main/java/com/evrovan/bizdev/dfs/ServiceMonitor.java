/*
 * Command-line health check for one tracker: it builds its own DfsServiceImpl in the "monitor"
 * domain with one-connection pools, writes a test file, reads it back and compares it as UTF-8
 * text, then deletes it. The three tests share the fid and fdata fields, so testWrite must succeed
 * before testRead and testDel can pass.
 */
package com.evrovan.bizdev.dfs;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

public class ServiceMonitor {

	private DfsService ds;

	private String ip;

	private String port;

	/**
	 * Id from the last successful testWrite; null until then.
	 */
	private String fid;

	/**
	 * Test file content decoded as UTF-8 at write time, the reference that testRead compares
	 * against.
	 */
	private String fdata;

	private String testFilePath;

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public ServiceMonitor(String ip, String port, String testFilePath) {
		this.ip = ip;
		this.port = port;
		this.testFilePath = testFilePath;
		DfsServiceImpl dis = new DfsServiceImpl();
		// The anonymous list's initializer calls getIp and getPort, which works because ip and
		// port are assigned just above.
		dis.setTrackers(new ArrayList<String>() {
			{
				add(getIp() + ":" + getPort());
			}
		});
		dis.setDomain("monitor");
		dis.setMaxIdleConnections(1);
		dis.setMaxIdleTimeMillis(5000l);
		dis.setMaxTrackerConnections(1);
		dis.buildService();
		this.ds = dis;

	}

	public boolean testWrite() {
		String fid = null;
		try {
			File f = new File(testFilePath);
			// The file is read locally before upload, so an unreadable path returns false without
			// contacting the service.
			this.fdata = new String(Files.readAllBytes(f.toPath()), "utf8");
			fid = this.ds.writeFile(f);
		} catch (Throwable t) {
			return false;
		}
		this.fid = fid;
		return null != fid;

	}

	public boolean testRead() {
		byte[] b = null;
		try {
			b = this.ds.readByBytes(this.fid);
			// A null result from readByBytes makes new String throw, which the catch turns into
			// false.
			String s = new String(b, "utf8");
			if (this.fdata.equals(s) == true) {
				return true;
			} else {
				return false;
			}
		} catch (Throwable t) {
			return false;
		}
	}

	public boolean testDel() {
		boolean b = false;
		try {
			b = this.ds.delete(this.fid);
		} catch (Throwable t) {
			return false;
		}
		return b;
	}

	public static void main(String[] args) {

		String usage = "Usage:ServiceMonitor <dfs_service_ip> <dfs_service_port> [test_file_path]";
		// Exactly three arguments are required although the usage marks the path optional; every
		// rejection exits with status 0.
		if (null == args || args.length != 3) {
			System.out.println(usage);
			System.exit(0);
		}
		if (null == args[0] || "".equals(args[0].trim())) {
			System.out.println("invalid ip.");
			System.exit(0);
		}
		String ip = args[0].trim();
		if (null == args[1] || "".equals(args[1].trim())) {
			System.out.println("invalid port.");
			System.exit(0);
		}
		String port = args[1].trim();
		if (null == args[2] || "".equals(args[2].trim())) {
			System.out.println("invalid test file path.");
			System.exit(0);
		}
		String fp = args[2].trim();
		File f = new File(fp);
		if (f.exists() == false) {
			System.out.println("test file is not existed.");
			System.exit(0);
		}
		ServiceMonitor sm = new ServiceMonitor(ip, port, fp);
		// each step prints 0 on success and 1 on failure, stopping at the first failure
		boolean bwrite = sm.testWrite();
		if (bwrite == false) {
			System.out.println("write 1");
			System.exit(0);
		} else {
			System.out.println("write 0");
		}
		boolean bread = sm.testRead();
		if (bread == false) {
			System.out.println("read 1");
			System.exit(0);
		} else {
			System.out.println("read 0");
		}
		boolean bdel = sm.testDel();
		if (bdel == false) {
			System.out.println("delete 1");
			System.exit(0);
		} else {
			System.out.println("delete 0");
		}
	}

}
