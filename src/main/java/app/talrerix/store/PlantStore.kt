package app.talrerix.store

/**
 * The identify screen's result state holder; MainViewModel keeps the one instance.
 */
object PlantStore
