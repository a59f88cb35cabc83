package com.dd.syxjsjpz

import android.os.Looper
import com.dd.syxjsjpz.net.ServerApi
import com.dd.syxjsjpz.server.StubServer
import org.robolectric.Shadows.shadowOf

/** The stub backend (stubs/server) in-process on a free port, with ServerApi pointed at it. */
object TestServer {
    private lateinit var stub: StubServer
    lateinit var url: String

    /** Starts the stub once (later calls reuse it) and points ServerApi at it; returns the stub, whose users, codes, orders and suggestions tests read and change. */
    fun start(): StubServer {
        // One stub serves every test in the JVM. Later calls only point ServerApi at it again.
        if (!::stub.isInitialized) {
            stub = StubServer()
            // Port 0 lets the system pick a free port. The real one is read back from the bound
            // address.
            url = "http://localhost:" + stub.start(0).address.port
        }
        ServerApi.baseUrl = url
        return stub
    }
}

/** Idles the main looper until [cond] holds (server callbacks arrive there); fails after 10 s. */
fun awaitMain(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        // check throws IllegalStateException with this message once 10 s have passed.
        check(System.currentTimeMillis() < end) { "condition not met within 10 s" }
        // The short sleep gives server threads time to post their callbacks to the main looper.
        Thread.sleep(5)
    }
}
