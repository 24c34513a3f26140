/*
 * Each of the 23 classes here only passes its fixed action name to ActionExecutor and adds no
 * behaviour of its own; the names are unique in this file, lower case with underscores.
 */
package com.app.main.action.executor.impl

// The main screen's action executors, one per kind of action of the tab configuration.

class OSActionExecutor : ActionExecutor("os")

class TaskExecutor : ActionExecutor("task")

class CouponExecutor : ActionExecutor("coupon")

class GrabExecutor : ActionExecutor("grab")

class SkippedActionExecutor : ActionExecutor("skipped")

class ProgressActionExecutor : ActionExecutor("progress")

/**
 * "tasks" is a separate action from "task" above; the two names differ only by the final letter.
 */
class TasksExecutor : ActionExecutor("tasks")

class DataReportExecutor : ActionExecutor("data_report")

class AuthorizationActionExecutor : ActionExecutor("authorization")

/**
 * The class name's Action prefix is not part of the action name, which is just "preference".
 */
class ActionPreferenceExecutor : ActionExecutor("preference")

class CategoryBadgeExecutor : ActionExecutor("category_badge")

class PersonalInfoExecutor : ActionExecutor("personal_info")

class AccumulativeDataExecutor : ActionExecutor("accumulative_data")

class ShareExecutor : ActionExecutor("share")

class SettingsExecutor : ActionExecutor("settings")

class UpdateExecutor : ActionExecutor("update")

class ExternalLinkExecutor : ActionExecutor("external_link")

class PostTaskExecutor : ActionExecutor("post_task")

class ToastActionExecutor : ActionExecutor("toast")

class DialogActionExecutor : ActionExecutor("dialog")

class RouteActionExecutor : ActionExecutor("route")

class RewardActionExecutor : ActionExecutor("reward")

class SignInExecutor : ActionExecutor("sign_in")

