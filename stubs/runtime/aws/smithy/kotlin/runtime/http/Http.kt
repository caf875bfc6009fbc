// Stand-in for the service runtime (aws.smithy.kotlin.runtime), written from this library's calls.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

/** The HTTP methods the operations use. */
public enum class HttpMethod { GET, DELETE }

/** An HTTP status code. */
public data class HttpStatusCode(val value: Int)

/** True for a 2xx status. */
public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** Response headers, looked up by name regardless of case. */
public class Headers(values: Map<String, List<String>>) {
    private val values = TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER).apply { putAll(values) }

    /** The first value of the header [name], or null when it is absent. */
    public operator fun get(name: String): String? = values[name]?.firstOrNull()
}

/** A received response: its status, headers and body (null when empty). */
public data class HttpResponse(val status: HttpStatusCode, val headers: Headers, val body: ByteArray?)

/** One exchange with the service. */
public data class HttpCall(val response: HttpResponse)
