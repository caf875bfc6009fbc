// Stand-in for the service runtime (aws.smithy.kotlin.runtime), written from this library's calls.
package aws.smithy.kotlin.runtime

/**
 * Base of the errors a service answers with. The protocol code records what the response said
 * about the error in the fields below.
 */
public open class ServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    /** The error code the service sent, such as "ResourceNotFoundException". */
    public var errorCode: String? = null
        internal set

    /** The error message the service sent. */
    public var errorMessage: String? = null
        internal set

    /** The HTTP status of the response. */
    public var statusCode: Int? = null
        internal set

    /** The id the service gave the request, from the X-Amzn-RequestId header. */
    public var requestId: String? = null
        internal set
}
