package app.sdk.ad.task.model.result

/** The ad states under the task results' names: the same states that an [ad.slot.AdResult] carries. */
typealias AdStatus = com.vellafen.api.biz.ad.entity.ad.AdStatus
