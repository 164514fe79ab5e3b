package com.evrovan.bizdev.validator.constants;

/**
 * <p>
 * 关于预算操作类型
 * <br>
 * 1 增加账户预算时，传递“account_type” <br>
 * 2 增加计划预算时，传递 “plan_type”
 * </p>
 *
 */
public enum UpdateBudgetTypeEnum 
{
	account_type, // 账户预算类型
	
	plan_type; // 计划预算类型
	
	public static UpdateBudgetTypeEnum parse(final int i) 
	{
		if (i == account_type.ordinal()) 
		{
			return account_type;
		} 
		else if (i == plan_type.ordinal()) 
		{
			return plan_type;
		} 
		else 
		{
			return null;
		}
	}
}
