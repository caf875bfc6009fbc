// Stand-in for the service runtime (aws.smithy.kotlin.runtime), written from this library's calls.
package aws.smithy.kotlin.runtime.text.encoding

/**
 * Percent-encoding of UTF-8 text: every byte outside [kept] is written as %XX (upper-case hex).
 */
public class PercentEncoding private constructor(private val kept: Set<Char>) {
    public fun encode(decoded: String): String = buildString {
        for (byte in decoded.toByteArray(Charsets.UTF_8)) {
            val char = (byte.toInt() and 0xff).toChar()
            if (char in kept) append(char) else append('%').append("%02X".format(byte.toInt() and 0xff))
        }
    }

    public companion object {
        private val UNRESERVED = (('A'..'Z') + ('a'..'z') + ('0'..'9') + listOf('-', '.', '_', '~')).toSet()

        /** For a path: keeps RFC 3986 path characters, "/" included. */
        public val Path: PercentEncoding = PercentEncoding(UNRESERVED + "!\$&'()*+,;=:@/".toSet())

        /** For a value bound to one path segment: keeps only unreserved characters. */
        public val SmithyLabel: PercentEncoding = PercentEncoding(UNRESERVED)
    }
}
