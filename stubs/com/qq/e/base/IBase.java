package com.qq.e.base;

/** Stand-in for Tencent GDT's marker interface com.qq.e.base.IBase: marks the app's own pages to the ad SDK. */
public interface IBase {
}
