package com.tz.gg.pipe

/** A page of an ad flow could not be made; [code] tells where it stopped. */
class AdsException(val code: Int, message: String) : Exception(message)
