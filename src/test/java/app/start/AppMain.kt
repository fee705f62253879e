/*
 * Starts a BackendStub, publishes its base URL through the system property that ApiSettings reads,
 * then runs LaunchApp through JUnitCore, so the app starts under Robolectric against that stub.
 * Failure traces go to stderr, the stub is stopped, and the exit code is 0 only for a successful
 * run.
 */
package app.start

import app.settings.ApiSettings
import java.nio.file.Paths
import kotlin.system.exitProcess
import org.junit.runner.JUnitCore

/**
 * The start command (`mvn -q test-compile exec:exec@start`): the backend stand-in on this machine,
 * then the app under Robolectric as Android starts it ([LaunchApp]).
 */
object AppMain {
    @JvmStatic
    fun main(args: Array<String>) {
        val backend = backend.BackendStub(0, Paths.get("stubs/backend/data.json"))
        System.setProperty(ApiSettings.BASE_URL_PROPERTY, backend.baseUrl())
        val result = JUnitCore().run(LaunchApp::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        backend.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
