package ads.fragment.state

/** 状态持有基类，持有外部传入的目标对象 */
sealed class StateHolder(@JvmField val target: Any)
