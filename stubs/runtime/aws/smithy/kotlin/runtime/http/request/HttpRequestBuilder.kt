// Stand-in for the service runtime (aws.smithy.kotlin.runtime), written from this library's calls.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.HttpMethod

/** A request being built: its method and URL. */
public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
}

/** Applies [block] to the request's URL. */
public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.block()
}

/** The parts of a URL the operations set. */
public class UrlBuilder {
    public val path: PathBuilder = PathBuilder()
}

/** A URL path held as already percent-encoded segments. */
public class PathBuilder {
    private val segments = mutableListOf<String>()

    /** Lets [block] add encoded segments to the end of the path. */
    public fun encodedSegments(block: MutableList<String>.() -> Unit) {
        segments.block()
    }

    /** The whole encoded path, with a leading "/". Setting it replaces every segment. */
    public var encoded: String
        get() = segments.joinToString("/", prefix = "/")
        set(value) {
            segments.clear()
            segments.addAll(value.removePrefix("/").split("/"))
        }
}
