/*
 * Holds the bound view; after unBindView it is null, so callers must check it before use.
 */
package com.vellarex.ibd.base.model.base

/**
 * Presenter 基类：bindView 绑定回调对象，unBindView 解绑。
 */
open class BasePresenter<V> {
    protected var instance: V? = null

    open fun bindView(instance: V) {
        this.instance = instance
    }

    open fun unBindView() {
        instance = null
    }
}
