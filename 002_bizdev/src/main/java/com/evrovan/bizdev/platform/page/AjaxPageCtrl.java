/*
 * Carries paging state for an ajax page. Page number and size are fixed at construction; record
 * count, method, parameters and url are set afterwards.
 */
package com.evrovan.bizdev.platform.page;

import java.util.List;

/**
 * ajax分页控制信息, 以json发送给页面
 */
public class AjaxPageCtrl {

	private Long pageNo;
	private Long pageSize;
	/**
	 * Total record count, null until setRecordCount is called because the constructor does not
	 * take it.
	 */
	private Long recordCount;
	private String method;
	/**
	 * Parameter values as strings, null until set.
	 */
	private List<String> param;
	private String url;

	public AjaxPageCtrl(Long pageNo, Long pageSize) {
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	public Long getPageNo() {
		return pageNo;
	}

	public Long getPageSize() {
		return pageSize;
	}

	public Long getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(Long recordCount) {
		this.recordCount = recordCount;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public List<String> getParam() {
		return param;
	}

	public void setParam(List<String> param) {
		this.param = param;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
