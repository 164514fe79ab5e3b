/*
 * Implements DfsService over a pooled MogileFS client: set the domain, trackers and pool limits
 * through the setters, call buildService, then read, write and delete by file id. Writes generate
 * a new id from the domain and storage class, open a stored file of the known length with newFile
 * and copy the content into it. The failures these methods catch are printed and turned into a
 * null or false result; a missing file or a null or empty byte array raises a RuntimeException
 * instead.
 */
package com.evrovan.bizdev.dfs;

import com.guba.mogilefs.BadHostFormatException;
import com.guba.mogilefs.MogileFS;
import com.guba.mogilefs.NoTrackersException;
import com.guba.mogilefs.PooledMogileFSImpl;
import com.guba.mogilefs.StorageCommunicationException;
import com.guba.mogilefs.TrackerCommunicationException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class DfsServiceImpl implements DfsService {

	/**
	 * Storage class used by the write methods that take none; it also becomes part of the
	 * generated id.
	 */
	public static final String DEFAULT_CLASS = "default_class";

	/**
	 * Null until buildService succeeds; until then reads and delete throw NullPointerException and
	 * writes return null.
	 */
	private MogileFS mfs;

	private List<String> trackers;

	private Integer maxTrackerConnections;

	private Integer maxIdleConnections;

	private Long maxIdleTimeMillis;

	private String domain;

	public MogileFS getMfs() {
		return mfs;
	}

	private void setMfs(MogileFS mfs) {
		this.mfs = mfs;
	}

	public List<String> getTrackers() {
		return trackers;
	}

	public void setTrackers(List<String> trackers) {
		this.trackers = trackers;
	}

	public Integer getMaxTrackerConnections() {
		return maxTrackerConnections;
	}

	public void setMaxTrackerConnections(Integer maxTrackerConnections) {
		this.maxTrackerConnections = maxTrackerConnections;
	}

	public Integer getMaxIdleConnections() {
		return maxIdleConnections;
	}

	public void setMaxIdleConnections(Integer maxIdleConnections) {
		this.maxIdleConnections = maxIdleConnections;
	}

	public Long getMaxIdleTimeMillis() {
		return maxIdleTimeMillis;
	}

	public void setMaxIdleTimeMillis(Long maxIdleTimeMillis) {
		this.maxIdleTimeMillis = maxIdleTimeMillis;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	/**
	 * Must run after the setters: it copies the tracker list into an array and passes it with the
	 * domain and pool limits to the pooled client. A bad tracker address or no trackers is printed
	 * and leaves mfs unset.
	 */
	public void buildService() {
		try {
			setMfs(new PooledMogileFSImpl(getDomain(), getTrackers().toArray(new String[0]),
					getMaxTrackerConnections(), getMaxIdleConnections(),
					getMaxIdleTimeMillis()));

		} catch (NoTrackersException e) {
			e.printStackTrace();
		} catch (BadHostFormatException e) {
			e.printStackTrace();
		}

	}

	@Override
	public File readByFile(String fid, File f) {
		try {
			// Returns whatever the client returns for the destination file; tracker, storage or IO
			// failures yield null.
			return getMfs().getFile(fid, f);
		} catch (NoTrackersException e) {
			e.printStackTrace();
		} catch (TrackerCommunicationException e) {
			e.printStackTrace();
		} catch (StorageCommunicationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public boolean delete(String fid) {
		try {
			// Only NoTrackersException is caught, giving false; any unchecked exception reaches
			// the caller.
			getMfs().delete(fid);
			return true;
		} catch (NoTrackersException e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public byte[] readByBytes(String fid) {
		try {
			return getMfs().getFileBytes(fid);
		} catch (NoTrackersException e) {
			e.printStackTrace();
		} catch (TrackerCommunicationException e) {
			e.printStackTrace();
		} catch (StorageCommunicationException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public InputStream readByStream(String fid) {
		try {
			// The stream is returned open, so the caller owns it and closes it.
			return getMfs().getFileStream(fid);
		} catch (NoTrackersException e) {
			e.printStackTrace();
		} catch (TrackerCommunicationException e) {
			e.printStackTrace();
		} catch (StorageCommunicationException e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public String writeFile(File f) {
		return writeFileSpecifyClass(f, DEFAULT_CLASS);
	}

	@Override
	public String writeFileSpecifyClass(File f, String className) {
		// A nonexistent file throws before an id is generated; once it exists, any failure inside
		// the copy is printed and null returned.
		if (f.exists()) {
			String fid = FileIdGenetator.gen(getDomain(), className);
			OutputStream out = null;
			FileInputStream in = null;
			try {
				MogileFS mfs = getMfs();
				// The stored file is opened with the size from f.length() before any byte is read.
				out = mfs.newFile(fid, className, f.length());
				in = new FileInputStream(f);
				byte[] buffer = new byte[1024];
				int count = 0;
				// Copies in chunks of up to 1024 bytes until read returns -1; a 2500-byte file is
				// typically written as 1024, 1024 and 452.
				while ((count = in.read(buffer)) >= 0) {
					out.write(buffer, 0, count);
				}
				in.close();
				// The id is returned only after out.close() completes without an exception.
				out.close();
				return fid;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		} else {
			throw new RuntimeException("file not found.");
		}
	}

	@Override
	public String writeBytes(byte[] data) {
		return writeBytesSpecifyClass(data, DEFAULT_CLASS);
	}

	@Override
	public String writeBytesSpecifyClass(byte[] data, String className) {
		// Null and zero-length arrays are rejected with a RuntimeException rather than stored.
		if (null != data && 0 != data.length) {
			String fid = FileIdGenetator.gen(getDomain(), className);
			OutputStream out = null;
			try {
				MogileFS mfs = getMfs();
				// The whole array is written in one call, so its length is known up front for
				// newFile.
				out = mfs.newFile(fid, className, data.length);
				out.write(data);
				out.close();
				return fid;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		} else {
			throw new RuntimeException("data is null.");
		}
	}

	@Override
	public String writeStream(InputStream in) {

		return writeStreamSpecifyClass(in, DEFAULT_CLASS);
	}

	@Override
	public String writeStreamSpecifyClass(InputStream in, String className) {

		// an empty or missing stream ends up in the catch below and yields null
		try {
			if (null == in) {
				throw new RuntimeException("file not found.");
			} else {
				// The id is generated inside the try, so a blank domain or class gives null here,
				// whereas the file and byte writers let that exception escape.
				String fid = FileIdGenetator.gen(getDomain(), className);
				OutputStream out = null;
				MogileFS mfs = getMfs();
				// read it whole first: available() may be less than the stream holds
				ByteArrayOutputStream data = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int count = 0;
				// Buffers the whole stream in memory; 3000 bytes take at least three reads of up
				// to 1024, giving data.size() of 3000 for newFile.
				while ((count = in.read(buffer)) >= 0) {
					data.write(buffer, 0, count);
				}
				// The input stream is closed here once fully read, even though the caller supplied
				// it.
				in.close();
				if (0 == data.size()) {
					throw new RuntimeException("file not found.");
				}
				out = mfs.newFile(fid, className, data.size());
				data.writeTo(out);
				out.close();
				return fid;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
