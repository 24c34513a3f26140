package com.tz.gg.appproxy.config

/** A server response whose code is not a success: the message, the response code and its status. */
class ApiResponseException(message: String, val respCode: Int, val status: String) : RuntimeException(message)
