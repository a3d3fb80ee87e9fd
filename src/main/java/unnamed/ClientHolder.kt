package unnamed

import androidx.health.connect.client.HealthConnectClient

/** Something that holds the Health Connect client (the health plugin). */
interface ClientHolder {
    val client: HealthConnectClient
}
