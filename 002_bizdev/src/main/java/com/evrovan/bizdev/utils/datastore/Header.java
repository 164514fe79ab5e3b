/*
 * Serializable, cloneable column description holding a label and a column type; DBHeader extends
 * it with the database column name.
 */
package com.evrovan.bizdev.utils.datastore;

import java.io.Serializable;

public class Header implements Serializable, Cloneable {

	private static final long serialVersionUID = 3692418330110761360L;

	/**
	 * 字段名称
	 */
	private String lable;

	private ColType colType;

	public Header() {

	}

	public Header(String lable, ColType colType) {
		this.lable = lable;
		this.colType = colType;
	}

	/**
	 * Object.clone makes a shallow copy: the clone shares the label string and the ColType object
	 * with the original.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public ColType getColType() {
		return colType;
	}

	/**
	 * 获得头名称
	 * 
	 * @return
	 */
	public String getLable() {
		return lable;
	}

	/**
	 * 设置列的类型
	 * 
	 * @param colType
	 */
	public void setColType(ColType colType) {
		this.colType = colType;
	}

	/**
	 * 设置头名称
	 * 
	 * @param lable
	 */
	public void setLable(String lable) {
		this.lable = lable;
	}

}
