/*
 * Runs the inherited write and returns TRUE only when that write succeeded. It returns FALSE
 * otherwise, including when no session is set.
 */
package com.evrovan.bizdev.polestar.cache.zookeeper.handler;

public class TimeoutPutHandler extends PutDataHandler {

	protected Long timeout;

	public TimeoutPutHandler(String path, Object metadata, Long timeout) {
		super(path, metadata);
		this.timeout = timeout;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T handle() throws Exception {
		if (zookeeper != null) {
			Object metadata = super.handle();
			if (Boolean.TRUE.equals(metadata)) {
				return (T) Boolean.TRUE;
			}
		}
		return (T) Boolean.FALSE;
	}

}
