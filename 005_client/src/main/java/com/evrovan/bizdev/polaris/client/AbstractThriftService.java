package com.evrovan.bizdev.polaris.client;

/**
 * Base class of the Thrift services: holds the configured name and description
 */
public abstract class AbstractThriftService implements ThriftService {

	private String name;

	private String description;

	/**
	 * @return the configured name, or {@code null} when none is set
	 */
	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
