/*
 * Builds a data list from a JDBC ResultSet: headers are taken from the result metadata first, then
 * every remaining row is copied cell by cell, each value read according to its column's type. The
 * no-argument form yields an empty list, as used for empty pages.
 */
package com.evrovan.bizdev.utils.datastore.query;

import com.evrovan.bizdev.utils.datastore.AbstractDBDataList;
import com.evrovan.bizdev.utils.datastore.ColType;
import com.evrovan.bizdev.utils.datastore.DBHeader;
import com.evrovan.bizdev.utils.datastore.DSRow;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

class JdbcPageDBDataList extends AbstractDBDataList {

    public JdbcPageDBDataList() {
        super();
    }

    public JdbcPageDBDataList(ResultSet rs) throws SQLException {
        // Headers must exist before the body is read, since each cell is fetched by the column
        // type stored in them.
        int colCount = dealHead(rs);
        dealBody(rs, colCount);

    }

    private void dealBody(ResultSet rs, int colCount)
            throws SQLException {
        int rowNum = 0;
        while (rs.next() && rs.getRow() != 0) {
            DSRow row = new DSRow(colCount);
            rowList.add(row);
            for (int col = 1; col <= colCount; col++) {
                // JDBC columns count from 1 while headers and cells count from 0, hence col minus
                // 1.
                Object obj = ColType.getResultSetValue(rs, col, this.getColType(col - 1));
                this.addCell(rowNum, col - 1, (Comparable) obj);
            }
            rowNum++;
        }

    }

    private int dealHead(ResultSet rs) throws SQLException {
        //处理表头
        ResultSetMetaData resultSetMetaData = rs.getMetaData();
        int colCount = resultSetMetaData.getColumnCount();
        this.headerList = new ArrayList<>(colCount);
        for (int col = 1; col <= colCount; col++) {
            int colType = resultSetMetaData.getColumnType(col);
            DBHeader header = new DBHeader();
            ColType type = ColType.parseSqlType(colType);
            header.setColType(type);
            // The label reflects any SQL alias, so JSON keys follow the alias rather than the
            // underlying column name.
            header.setColDBName(resultSetMetaData.getColumnLabel(col));
            this.headerList.add(header);
        }
        return colCount;
    }
  

}
