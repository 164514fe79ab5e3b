/*
 * Carries a list of items together with an Integer total.
 */
package com.evrovan.bizdev.platform.page;

import java.util.List;

public interface Pageable<T> {

	List<T> getList();

	void setList(List<T> list);

	Integer getTotal();

	void setTotal(Integer total);

}
