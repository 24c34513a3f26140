package com.vellafen.apiimpl.news.entity

/** A news category of the news API: its name, its code [c], and whether it is offered. */
class NewsCate {
    var name: String = ""
    var c: String = ""
    var available: Boolean = false
}
