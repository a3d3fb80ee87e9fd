/* Stand-in name: the health plugin's Health Connect client is HealthConnectClient. */
package unnamed

typealias RecordsClient = androidx.health.connect.client.HealthConnectClient
