package app.flow

/** A flow of values handed to a collector. */
interface DataFlow {
    suspend fun collect(collector: DataCollector)
}
