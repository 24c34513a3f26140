// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): the SDK's own activities implement it.
package com.qq.e.base;

public interface IBase {
}
