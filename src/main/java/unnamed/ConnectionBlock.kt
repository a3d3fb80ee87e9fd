package unnamed

/** Work run on a database connection (the raw SQLiteDatabase); answers its result. */
interface ConnectionBlock {
    suspend fun invoke(connection: Any?): Any?
}
