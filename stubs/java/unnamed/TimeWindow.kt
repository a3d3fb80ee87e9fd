/* Stand-in name: the health plugin's time range is Health Connect's TimeRangeFilter. */
package unnamed

typealias TimeWindow = androidx.health.connect.client.time.TimeRangeFilter
