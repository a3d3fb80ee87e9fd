package unnamed

import androidx.health.connect.client.HealthConnectClient

/** The health plugin's side of Health Connect: the client it reads and deletes records with. */
class HealthConnectBridge(val healthConnectClient: HealthConnectClient) : ClientHolder {
    override val client: HealthConnectClient
        get() = healthConnectClient
}
