/*
 * Struts action used by StrutsLayerTest. execute answers the posted name as ajax JSON, or throws
 * when the name is "boom" so that the platform's exception handling can be checked, and list
 * answers a fixed page of data. The five fields are filled from request parameters through the
 * setters, which lets validation run on them before execute.
 */
package com.evrovan.bizdev.platform.web;

import java.util.Arrays;
import java.util.Collections;

import com.evrovan.bizdev.platform.dao.PageUtil;
import com.evrovan.bizdev.platform.dao.PagedBean;
import com.evrovan.bizdev.platform.web.struts2.action.AjaxResultAction;
import com.evrovan.bizdev.utils.json.JSONUtils;

/** action of StrutsLayerTest */
public class ItemAction extends AjaxResultAction {

	private static final long serialVersionUID = 1L;
	private String name, code, remark, spare;
	private Integer amount;

	public String execute() throws Exception {
		// "boom" is the one name that throws, so the test can reach the exception handling without
		// changing configuration.
		if ("boom".equals(name)) {
			throw new IllegalStateException("boom");
		}
		sendAjaxNormal(JSONUtils.toJsonString(Collections.singletonMap("name", name)));
		// NONE because the response has already been written and no result page should follow.
		return NONE;
	}

	@SuppressWarnings("unchecked")
	public String list() throws Exception {
		// The page reports 5 records in all, with the size and number taken from the request;
		// pageNo 2 and pageSize 2 give the values the test expects.
		PagedBean<String> pb = PageUtil.makePage(5L, getPageSize(), getPageNo());
		// The data is fixed and does not depend on the requested page.
		pb.setDataList(Arrays.asList("c", "d"));
		sendAjaxNormalPaged(pb);
		return NONE;
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getCode() { return code; }
	public void setCode(String code) { this.code = code; }
	public String getRemark() { return remark; }
	public void setRemark(String remark) { this.remark = remark; }
	public String getSpare() { return spare; }
	public void setSpare(String spare) { this.spare = spare; }
	public Integer getAmount() { return amount; }
	public void setAmount(Integer amount) { this.amount = amount; }
}
