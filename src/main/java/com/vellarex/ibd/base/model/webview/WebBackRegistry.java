/*
 * Keeps a process-wide, lock-guarded list of weak references to WebHostView instances so a back
 * press goes to the most recently registered view that has history. register appends, unregister
 * drops the given view and any cleared references, and dispatch walks from newest to oldest,
 * pruning cleared entries as it goes. A view registered twice gets two entries, and unregister
 * removes both.
 */
package com.vellarex.ibd.base.model.webview;

import com.vellarex.ibd.webview.WebHostView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 返回键派发器。<p/>
 *
 * 活跃 {@link WebHostView} 的页面回退统一在这里处理。
 * 这个类只持有 {@link WeakReference}，通过 {@link #register(WebHostView)} / {@link #unregister(WebHostView)} 维护，
 * 避免泄漏。
 */
public final class WebBackRegistry {

    /**
     * Static-only utility; never instantiated.
     */
    private WebBackRegistry() {}

    /** 弱引用集合；最后注册的视图优先接收返回键（LIFO）。 */
    private static final List<WeakReference<WebHostView>> HOSTS = new ArrayList<>();

    /** 注册一个 WebHostView；传 null 时忽略。 */
    public static void register(WebHostView host) {
        if (host == null) {
            return;
        }
        synchronized (HOSTS) {
            HOSTS.add(new WeakReference<>(host));
        }
    }

    /** 解注册；同时清理已被 GC 回收的弱引用。 */
    public static void unregister(WebHostView host) {
        synchronized (HOSTS) {
            for (Iterator<WeakReference<WebHostView>> it = HOSTS.iterator(); it.hasNext(); ) {
                WebHostView h = it.next().get();
                // Views are matched by identity, and cleared references are removed in the same
                // pass.
                if (h == null || h == host) {
                    it.remove();
                }
            }
        }
    }

    /**
     * 派发返回键。从最新注册的视图向旧的遍历，命中第一个可以回页的就消费掉。
     *
     * @return true 已被 WebView 消费；false 表示没有可后退的页面，调用方按默认逻辑退出。
     */
    public static boolean dispatch() {
        synchronized (HOSTS) {
            // Walking backwards means removing index i never shifts an entry not yet visited.
            for (int i = HOSTS.size() - 1; i >= 0; i--) {
                WebHostView host = HOSTS.get(i).get();
                if (host == null) {
                    HOSTS.remove(i);
                    continue;
                }
                // Only the first view with history goes back; older views are left unchanged.
                if (host.canGoBack()) {
                    host.goBack();
                    return true;
                }
            }
        }
        return false;
    }
}
