package unnamed

/** Something that holds the Health Connect client (the health plugin). */
interface ClientHolder {
    val client: RecordsClient
}
