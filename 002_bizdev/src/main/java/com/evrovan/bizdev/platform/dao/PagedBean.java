/*
 * Holds one page of a query result: the rows plus figures for moving between pages, such as
 * current, previous and next page numbers, total pages and records, page size, startSerial and
 * first/last flags. The bean derives none of these figures; every field is filled by whoever
 * builds it. They agree with each other only if that caller sets them together. Each unset field
 * stays null.
 */
package com.evrovan.bizdev.platform.dao;

import java.util.List;

/**
 * 分页查询结果
 */
public class PagedBean<T> {

	/**
	 * Default page size of 20 rows, offered to callers; nothing in this class applies it.
	 */
	public static final long PAGESIZE_DEFAULT = 20L;

	/**
	 * Page numbers start at 1, not 0.
	 */
	public static final long FIRST_PAGE_NUMBER = 1L;

	private Long curPageNum;
	private Long prePage;
	private Long nextPage;
	private Long totalPages;
	private Long pageSize;
	private Long totalRecNum;
	private Long startSerial;
	private Boolean isFirstPage;
	private Boolean isLastPage;
	/**
	 * Rows of the current page, null until setDataList is called.
	 */
	private List<T> dataList;

	public Long getCurPageNum() {
		return curPageNum;
	}

	public void setCurPageNum(Long curPageNum) {
		this.curPageNum = curPageNum;
	}

	public Long getPrePage() {
		return prePage;
	}

	public void setPrePage(Long prePage) {
		this.prePage = prePage;
	}

	public Long getNextPage() {
		return nextPage;
	}

	public void setNextPage(Long nextPage) {
		this.nextPage = nextPage;
	}

	public Long getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(Long totalPages) {
		this.totalPages = totalPages;
	}

	public Long getPageSize() {
		return pageSize;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}

	public Long getTotalRecNum() {
		return totalRecNum;
	}

	public void setTotalRecNum(Long totalRecNum) {
		this.totalRecNum = totalRecNum;
	}

	public Long getStartSerial() {
		return startSerial;
	}

	public void setStartSerial(Long startSerial) {
		this.startSerial = startSerial;
	}

	public Boolean getIsFirstPage() {
		return isFirstPage;
	}

	public void setIsFirstPage(Boolean isFirstPage) {
		this.isFirstPage = isFirstPage;
	}

	public Boolean getIsLastPage() {
		return isLastPage;
	}

	public void setIsLastPage(Boolean isLastPage) {
		this.isLastPage = isLastPage;
	}

	public List<T> getDataList() {
		return dataList;
	}

	public void setDataList(List<T> dataList) {
		this.dataList = dataList;
	}
}
