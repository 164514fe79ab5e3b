/*
 * Plain entity with id, name and price for the DAO test. Hibernate needs the public no-argument
 * constructor, while the test builds items through the package-private one with id left null.
 */
package com.evrovan.bizdev.platform.dao;

/** entity of BasicDaoImplTest */
public class DaoItem {
	private Long id;
	private String name;
	private Integer price;

	public DaoItem() {
	}

	DaoItem(String name, Integer price) {
		this.name = name;
		this.price = price;
	}

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public Integer getPrice() { return price; }
	public void setPrice(Integer price) { this.price = price; }
}
