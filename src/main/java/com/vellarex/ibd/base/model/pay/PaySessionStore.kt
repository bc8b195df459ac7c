package com.vellarex.ibd.base.model.pay

/**
 * 支付会话存储：发起支付前 [start] 记录上下文，回调到达后通过 [current]
 * 关联订单，回调处理完后 [clear]。
 *
 * 设计要点：
 *  - 单例（object），进程内唯一一份会话
 *  - [current] 非 null 即"该去处理回调"
 *  - 单值存储，新的 [start] 会覆盖旧会话
 */
object PaySessionStore {

    /**
     * Volatile makes a session written on one thread visible to readers on any other thread.
     */
    @Volatile
    private var current: PaySession? = null

    /** 发起支付前调用，登记上下文 */
    fun start(session: PaySession) {
        current = session
    }

    /** 当前会话；null 表示无待处理回调 */
    fun current(): PaySession? = current

    /** 回调处理完后调用，清空会话（下次 [current] 返回 null） */
    fun clear() {
        current = null
    }
}
