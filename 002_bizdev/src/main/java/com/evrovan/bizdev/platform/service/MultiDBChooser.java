package com.evrovan.bizdev.platform.service;

/**
 * 多库切换接口
 */
public interface MultiDBChooser {
}
