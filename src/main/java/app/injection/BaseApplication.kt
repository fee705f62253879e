/*
 * The graph is built lazily on first access, so none of it exists until something first asks;
 * graph and generatedComponent return the same object.
 */
package app.injection

import android.app.Application
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application base that creates and holds the app's object graph, as Hilt's generated
 * application base would: the screens and services reach the graph through [generatedComponent].
 */
abstract class BaseApplication : Application(), GeneratedComponentManager<Any> {
    val graph: AppGraph by lazy { AppGraph(this) }

    override fun generatedComponent(): Any = graph
}
