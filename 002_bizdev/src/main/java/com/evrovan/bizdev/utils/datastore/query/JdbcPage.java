/*
 * One page of a JDBC query result: the row data as a DBDataList, the zero-based offset of the
 * page's first row, the page size and the row count of the whole query. Page numbers and
 * next/previous checks are derived from offset and size. toJson renders the page as a JSON-like
 * object with the total and one object per row, keyed by the columns' database names. The
 * List-based accessors of Pageable are refused, so data must be read through getDataList.
 */
package com.evrovan.bizdev.utils.datastore.query;

import com.evrovan.bizdev.platform.page.Pageable;
import com.evrovan.bizdev.utils.datastore.DBDataList;
import com.evrovan.bizdev.utils.datastore.DBHeader;

import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

public class JdbcPage implements Pageable {

	private static final long serialVersionUID = -6019109861526352479L;

	public static final int DEFAULT_PAGE_SIZE = 50;

	int pageSize = DEFAULT_PAGE_SIZE;

	/**
	 * Zero-based index of this page's first row within the whole result.
	 */
	int start;



    DBDataList data = null;

	int totalCount;

	public JdbcPage() {
		this(0, 0, DEFAULT_PAGE_SIZE, new JdbcPageDBDataList());
	}

        public JdbcPage(int start, int totalSize, int pageSize, DBDataList data) {
		this.pageSize = pageSize;
		this.start = start;
		this.totalCount = totalSize;
		this.data =  data;
    }

	public int getCurrentPageNo() {
		// E.g. start 100 with page size 50 gives page 3.
		return start / pageSize + 1;
	}

	public DBDataList getDataList() {
        if(data==null){
            data = new JdbcPageDBDataList();
        }
        return data;
    }

    public int getPageSize() {
		return pageSize;
	}


	public int getTotalCount() {
		return totalCount;
	}

	public int getTotalPageCount() {
		// Rounds up: 101 rows at 50 per page make 3 pages.
		if (totalCount % pageSize == 0)
			return totalCount / pageSize;
		else
			return totalCount / pageSize + 1;
	}

	public boolean hasNextPage() {
		return this.getCurrentPageNo() < this.getTotalPageCount();
	}

	public boolean hasPreviousPage() {
		return this.getCurrentPageNo() > 1;
	}

    public String toJson() {

        DBDataList dataList = this.getDataList();
        if (dataList.rowCount() == 0) {
            // Output uses unquoted keys and single-quoted values, as in this empty case.
            return ("{totalProperty:0,root:[]}");
        }

        int colCount = dataList.colCount();
        int rowCount = dataList.rowCount();
        StringBuffer sb = new StringBuffer("{totalProperty:").append(getTotalCount()).append(",root:[");
        for (int i = 0; i < rowCount; i++) {
            sb.append("{");
            for (int j = 0; j < colCount; j++) {
                DBHeader dbFieldHeader = dataList.getHeaders().get(j);
                String headName = dbFieldHeader.getColDBName();
                // Every value is emitted as an escaped, single-quoted string; a null cell becomes
                // 'null'.
                sb.append(headName).append(":").append("'")
						.append(StringEscapeUtils.escapeJavaScript(String.valueOf(dataList.getObject(i, j)))).append("',");
            }
            // Drops the comma after the row's last field; the same is done after the last row
            // below.
            sb.deleteCharAt(sb.length() - 1);
            sb.append("},");

        }
        sb.deleteCharAt(sb.length() - 1);
        sb.append("]}");

		return sb.toString();
	}

    public List getList() {
		throw new UnsupportedOperationException("不支持 getList()方法 请使用 getDataList()");
    }

    public Integer getTotal() {
		return getTotalCount();
    }

    public void setList(List list) {
		throw new UnsupportedOperationException("不支持 getList()方法 请使用 getDataList()");
    }

    public void setTotal(Integer total) {
		this.totalCount = total;
    }

}
