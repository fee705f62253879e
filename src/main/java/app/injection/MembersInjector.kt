package app.injection

/**
 * Marks a class whose static setters inject the fields of one screen or service.
 */
interface MembersInjector<T>
