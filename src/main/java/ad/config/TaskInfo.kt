/*
 * Gson-mapped task entry whose fields are set by deserialization, not by callers; model keeps its
 * decoded default when the JSON omits it.
 */
package ad.config

import app.text.cipher.StringDecoder
import app.text.codec.TextCodec
import com.google.gson.annotations.SerializedName

class TaskInfo {
  @SerializedName("dpId")
  var dpId: String = ""
    private set

  @SerializedName("url")
  var url: String = ""
    private set

  @SerializedName("taskid")
  var taskId: String = ""
    private set

  @SerializedName("model")
  var model: String = TextCodec.decode(byteArrayOf(), 20)
    private set

  companion object {
    // decoded at class load; the results are not used
    init {
      TextCodec.decode(byteArrayOf(), 43)
      StringDecoder.decode(byteArrayOf(-80), 129)
      TextCodec.decode(byteArrayOf(), 77)
    }
  }

}
