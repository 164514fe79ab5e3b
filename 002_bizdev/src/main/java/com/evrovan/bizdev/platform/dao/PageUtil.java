/*
 * Builds the paging descriptor from a total row count, page size and requested page, falling back
 * to the default size, clamping the page to the last one, and deriving neighbours, first-row
 * serial and first/last flags.
 */
package com.evrovan.bizdev.platform.dao;

public class PageUtil {

	public static PagedBean makePage(Long totalCount, Long pageSize, Long curPage) {
		long ps = (pageSize != null && pageSize > 0) ? pageSize : PagedBean.PAGESIZE_DEFAULT;

		// Ceiling division: 25 rows at 10 per page give 3 pages, 20 rows give 2, and 0 rows give
		// 0.
		Long totalPages = ((totalCount % ps != 0) ? (totalCount / ps + 1) : (totalCount / ps));

		long cp = (curPage != null && curPage > PagedBean.FIRST_PAGE_NUMBER) ? ((curPage <= totalPages) ? curPage : totalPages)
				: PagedBean.FIRST_PAGE_NUMBER;

		int firstRowNumber = new Long((cp - 1) * ps).intValue();

		long prePage = (cp > PagedBean.FIRST_PAGE_NUMBER) ? (cp - 1) : PagedBean.FIRST_PAGE_NUMBER;

		long nextPage = (cp < totalPages) ? (cp + 1) : totalPages;

		PagedBean pb = new PagedBean();
		pb.setCurPageNum(cp);
		pb.setPrePage(prePage);
		pb.setNextPage(nextPage);
		pb.setTotalPages(totalPages);
		pb.setPageSize(ps);
		pb.setTotalRecNum(totalCount);
		pb.setStartSerial(new Long(firstRowNumber + 1));
		pb.setIsFirstPage(cp == PagedBean.FIRST_PAGE_NUMBER);
		pb.setIsLastPage((cp == totalPages) || (totalPages == 0));
		return pb;

	}
}
