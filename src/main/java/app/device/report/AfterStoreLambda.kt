package app.device.report

import app.data.remote.PageResponse as PageRequest

/**
 * 存储请求成功后的回调，不做任何处理。
 */
internal val AfterStoreLambda: (PageRequest) -> Unit = { }
