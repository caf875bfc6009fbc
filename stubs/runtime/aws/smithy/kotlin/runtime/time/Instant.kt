// Stand-in for the service runtime (aws.smithy.kotlin.runtime), written from this library's calls.
package aws.smithy.kotlin.runtime.time

/** A point in time. */
public typealias Instant = java.time.Instant

/** How a timestamp is written on the wire. */
public enum class TimestampFormat {
    /** An ISO 8601 date-time string such as 2024-01-02T03:04:05Z. */
    ISO_8601,
}
