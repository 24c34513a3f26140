package app.wx.strings

import core.text.StringDecoder

object StringPool {

  // Decodes one entry when the class is loaded; the result is not kept.
  init {
    StringDecoder.decode(byteArrayOf(), 80)
  }
}
