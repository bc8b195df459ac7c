package com.vellarex.test

import com.obrinor.tct_nfc_sdk.Util.DoubleClickUtils
import com.sun.net.httpserver.HttpServer
import com.vellarex.ibd.base.model.util.BtnClickUtils
import com.vellarex.stub.backend.BackendStandIn
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

/** Test helpers: the backend stand-in at the manifest's address, and waiting for main-thread results. */
object Backend {
    const val URL = "http://127.0.0.1:18080/"

    /**
     * Starts the stand-in; pages that earlier tests left open stop hearing events (the event bus outlives a test).
     * A test under another Robolectric configuration (native graphics) runs in a sandbox of its own, with its own
     * copy of the stand-in: the copy that holds the port, kept in the JVM's system properties, is stopped first.
     */
    fun start() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        val server = BackendStandIn::class.java.getDeclaredField("server").apply { isAccessible = true }
        val running = System.getProperties()[URL] as HttpServer?
        if (running != null && running !== server.get(null)) {
            running.stop(0)
            server.set(null, null)
        }
        BackendStandIn.start(URL)
        System.getProperties()[URL] = server.get(null)
    }

    /** Runs the main looper (10 ms of its clock a step) until [done] holds, or fails after 5 s. */
    fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}

/** Forgets the app pages' last click, so the next one is never taken for a double click. */
fun resetClicks() = ReflectionHelpers.setStaticField(BtnClickUtils::class.java, "lastClickTime", Long.MIN_VALUE / 2)

/** The same for the NFC card SDK's screens. */
fun resetSdkClicks() = ReflectionHelpers.setStaticField(DoubleClickUtils::class.java, "lastClickTime", 0L)
