// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): SDK activities shown outside the app implement it.
package com.qq.e.base;

public interface IOutApp extends IBase {
}
