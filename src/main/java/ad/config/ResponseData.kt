/*
 * Parsed response holding a task list and a label; hasTask is false when the list is null or
 * empty.
 */
package ad.config

class ResponseData {
  @JsonKey("q1")
  var items: MutableList<TaskInfo>? = null
    private set

  @JsonKey("r1")
  var label: String = ""
    private set

  fun hasTask(): Boolean = items?.isNotEmpty() == true

}
