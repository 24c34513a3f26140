package app.main3

/** The main screen under the name its launch aliases extend: the program's MainActivity. */
typealias MainActivity = app.main.MainActivity
