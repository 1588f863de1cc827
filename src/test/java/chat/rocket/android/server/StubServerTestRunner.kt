package chat.rocket.android.server

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric, with the stub server left to the test JVM's own class loader: the server started
 * by StubServer.shared() is then the one the other tests share, not a second one on the same port.
 */
class StubServerTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            // By class: sandboxes are shared between configurations that differ in packages only.
            .doNotAcquireClass("chat.stub.StubServer")
            .build()
}
