package app.injection

/**
 * Marks a class whose static method provides one object of the graph.
 */
interface Factory<T>
