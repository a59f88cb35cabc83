package com.dd.syxjsjpz

import android.os.Looper
import com.dd.syxjsjpz.net.ServerApi
import com.dd.syxjsjpz.server.StubServer
import org.robolectric.Shadows.shadowOf

/** The stub backend (stubs/server) in-process on a free port, with ServerApi pointed at it. */
object TestServer {
    /** The running stub: its users, codes, orders and suggestions can be read and changed. */
    lateinit var stub: StubServer
    lateinit var url: String

    /** Starts the stub once (later calls reuse it) and points ServerApi at it; returns the stub. */
    @JvmStatic
    fun start(port: Int = 0): StubServer {
        if (!::stub.isInitialized) {
            stub = StubServer()
            url = "http://localhost:" + stub.start(port).address.port
        }
        ServerApi.baseUrl = url
        return stub
    }
}

/** Idles the main looper until [cond] holds (server callbacks arrive there); fails after [timeoutMs]. */
fun awaitMain(timeoutMs: Long = 10_000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        Thread.sleep(5)
    }
}
