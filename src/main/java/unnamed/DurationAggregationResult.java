/*
 * Immutable grouping of an aggregation result with its time window and zone offset. Equality and
 * hashing use all four fields.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Objects;

public final class DurationAggregationResult {
    public final AggregationType result;
    public final Instant startTime;
    public final Instant endTime;
    public final ZoneOffset zoneOffset;

    public DurationAggregationResult(AggregationType result, Instant startTime, Instant endTime, ZoneOffset zoneOffset, boolean skipTimeCheck) {
        super();
        this.result = result;
        this.startTime = startTime;
        this.endTime = endTime;
        this.zoneOffset = zoneOffset;
        // The window is half-open and must be non-empty: 10:00 to 11:00 passes, but equal instants
        // fail unless skipTimeCheck is true.
        if(!skipTimeCheck && !startTime.isBefore(endTime)) {
            Preconditions.fail("start time must be before end time");
            // If fail returns, throw null raises a NullPointerException, so an invalid object is
            // never handed back.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        Class otherClass = other == null ? null : other.getClass();
        // An exact class match is required, so a null other is rejected here before any cast.
        if(!DurationAggregationResult.class.equals(otherClass)) {
            return false;
        }

        DurationAggregationResult that = (DurationAggregationResult)other;
        if(!Objects.equals(this.result, that.result)) {
            return false;
        }

        if(!Objects.equals(this.startTime, that.startTime)) {
            return false;
        }

        if(!Objects.equals(this.endTime, that.endTime)) {
            return false;
        }

        if(!Objects.equals(this.zoneOffset, that.zoneOffset)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A null result or zoneOffset throws NullPointerException here, because those two are
        // dereferenced directly.
        return this.zoneOffset.hashCode() + HashUtils.combine(this.endTime, HashUtils.combine(this.startTime, this.result.hashCode() * 0x1F, 0x1F), 0x1F);
    }

    @Override
    public final String toString() {
        return "AggregationResultGroupedByDuration(result=" + this.result + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", zoneOffset=" + this.zoneOffset + ')';
    }
}
