package com.meldelia.testing

import android.os.Looper
import com.meldelia.stubserver.CompanyServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** Starts the company's stand-in server (once per JVM) and puts its seed data back before each test. */
class CompanyServerRule : ExternalResource() {
    lateinit var server: CompanyServer

    override fun before() {
        // Retrofit takes the JVM for Android by this name only; then, as on a device, its answers reach the
        // callbacks on the main looper (which waitUntil runs) instead of OkHttp's threads.
        System.setProperty("java.vm.name", "Dalvik")
        server = CompanyServer.start()
        CompanyServer.reset()
    }
}

/**
 * Runs the main looper and waits until condition holds: network answers come on OkHttp's threads and
 * are posted to the main looper. Fails after timeoutMs.
 */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    repeat((timeoutMs / 20).toInt()) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
    check(condition()) { "Condition not met within $timeoutMs ms" }
}
