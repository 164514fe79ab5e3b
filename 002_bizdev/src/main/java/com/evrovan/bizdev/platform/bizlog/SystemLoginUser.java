/*
 * Declares a serializable set of getters and setters for operator identifiers, the operator IP,
 * target, agent, operator type and user origin. SystemLoginUserHelper keeps one instance per
 * thread.
 */
package com.evrovan.bizdev.platform.bizlog;

import java.io.Serializable;

/**
 * Extends Serializable, so implementations can be serialized along with whatever holds them.
 */
public interface SystemLoginUser extends Serializable {

	Long getOperatorId();

	void setOperatorId(Long operatorId);

	Long getOperatorS1Id();

	void setOperatorS1Id(Long operatorS1Id);

	Long getOperatorS2Id();

	void setOperatorS2Id(Long operatorS2Id);

	Long getOperatorS3Id();

	void setOperatorS3Id(Long operatorS3Id);

	Long getOperatorS4Id();

	void setOperatorS4Id(Long operatorS4Id);

	Long getOperatorS5Id();

	void setOperatorS5Id(Long operatorS5Id);

	void setOperatorIp(String operatorIp);

	String getOperatorIp();

	Long getTargetId();

	void setTargetId(Long targetId);

	Long getAgentId();

	void setAgentId(Long agentId);

	Long getOperatorType();

	void setOperatorType(Long operatorType);

	Integer getUserFrom();

	void setUserFrom(Integer userFrom);
}
