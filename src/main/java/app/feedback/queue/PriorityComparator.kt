package app.feedback.queue

/** Orders the queue highest-priority first. */
object PriorityComparator : Comparator<Task> {
    override fun compare(a: Task, b: Task): Int = b.priority - a.priority
}
