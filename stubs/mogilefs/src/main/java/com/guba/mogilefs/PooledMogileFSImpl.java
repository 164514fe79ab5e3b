/*
 * Stand-in for the MogileFS client, which no registry serves and for which Debian has no
 * server (see stubs/mogilefs). It checks the tracker list as the real client would take it
 * (at least one tracker, each given as host:port) but keeps the files for real in a local
 * folder per domain: <mogilefs.dir>/<domain>/, where the system property mogilefs.dir
 * defaults to <java.io.tmpdir>/mogilefs. No connection is opened, so the pool sizes are
 * not used.
 */
package com.guba.mogilefs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class PooledMogileFSImpl implements MogileFS {

	private final String domain;

	private final File dir;

	public PooledMogileFSImpl(String domain, String[] trackers,
			int maxTrackerConnections, int maxIdleConnections,
			long maxIdleTimeMillis) throws NoTrackersException,
			BadHostFormatException {
		if (trackers == null || trackers.length == 0) {
			throw new NoTrackersException("no trackers given");
		}
		for (String tracker : trackers) {
			checkHost(tracker);
		}
		this.domain = domain;
		String root = System.getProperty("mogilefs.dir",
				new File(System.getProperty("java.io.tmpdir"), "mogilefs").getPath());
		this.dir = new File(root, domain);
	}

	private static void checkHost(String tracker) throws BadHostFormatException {
		String[] parts = tracker == null ? new String[0] : tracker.trim().split(":");
		if (parts.length != 2 || parts[0].isEmpty()) {
			throw new BadHostFormatException("tracker is not host:port: " + tracker);
		}
		try {
			int port = Integer.parseInt(parts[1]);
			if (port < 1 || port > 65535) {
				throw new BadHostFormatException("bad tracker port: " + tracker);
			}
		} catch (NumberFormatException e) {
			throw new BadHostFormatException("bad tracker port: " + tracker, e);
		}
	}

	private File fileOf(String key) {
		try {
			return new File(dir, URLEncoder.encode(key, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public File getFile(String key, File dest) throws NoTrackersException,
			TrackerCommunicationException, StorageCommunicationException, IOException {
		File f = fileOf(key);
		if (!f.isFile()) {
			return null;
		}
		Files.copy(f.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return dest;
	}

	@Override
	public byte[] getFileBytes(String key) throws NoTrackersException,
			TrackerCommunicationException, StorageCommunicationException, IOException {
		File f = fileOf(key);
		if (!f.isFile()) {
			return null;
		}
		return Files.readAllBytes(f.toPath());
	}

	@Override
	public InputStream getFileStream(String key) throws NoTrackersException,
			TrackerCommunicationException, StorageCommunicationException {
		File f = fileOf(key);
		if (!f.isFile()) {
			return null;
		}
		try {
			return new FileInputStream(f);
		} catch (FileNotFoundException e) {
			throw new StorageCommunicationException("cannot read " + key, e);
		}
	}

	@Override
	public void delete(String key) throws NoTrackersException {
		fileOf(key).delete();
	}

	@Override
	public OutputStream newFile(String key, String storageClass, long bytes)
			throws NoTrackersException, TrackerCommunicationException,
			StorageCommunicationException {
		if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
			throw new TrackerCommunicationException("cannot open domain " + domain);
		}
		final File target = fileOf(key);
		final File tmp;
		try {
			tmp = File.createTempFile("new", ".tmp", dir);
			// the file shows under its key only once it is complete, with the declared length
			return new FilterOutputStream(new FileOutputStream(tmp)) {
				private long written;

				@Override
				public void write(byte[] b, int off, int len) throws IOException {
					out.write(b, off, len);
					written += len;
				}

				private boolean closed;

				@Override
				public void close() throws IOException {
					if (closed) {
						return;
					}
					closed = true;
					super.close();
					if (written != bytes) {
						tmp.delete();
						throw new IOException("declared " + bytes + " bytes, got " + written);
					}
					Files.move(tmp.toPath(), target.toPath(),
							StandardCopyOption.REPLACE_EXISTING);
				}
			};
		} catch (IOException e) {
			throw new StorageCommunicationException("cannot store " + key, e);
		}
	}
}
