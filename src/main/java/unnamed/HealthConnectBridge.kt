package unnamed

/** The health plugin's side of Health Connect: the client it reads and deletes records with. */
class HealthConnectBridge(val healthConnectClient: RecordsClient) : ClientHolder {
    override val client: RecordsClient
        get() = healthConnectClient
}
