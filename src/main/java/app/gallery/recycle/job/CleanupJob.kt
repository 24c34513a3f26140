package app.gallery.recycle.job

/** A removal job that the gallery's [app.gallery.core.remove.Scheduler] runs off the main thread. */
interface CleanupJob {
    /** Runs the job; true when it ran to its end. */
    fun execute(): Boolean

    /** What a job works on: the item to remove. */
    open class TaskRunner(var item: Any)
}
