// Stand-in for the service runtime (aws.smithy.kotlin.runtime), written from this library's calls.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpResponse

/** What an error response says about the error: its code and message, each null when absent. */
public data class ErrorDetails(val code: String?, val message: String?)

/** A copy of this response that carries [payload] as its body. */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = copy(body = payload)

/**
 * Records on [exception] the error code and message of [errorDetails] (null when the error could
 * not be read), the HTTP status of [response] and the request id from its X-Amzn-RequestId header.
 */
public fun setAseErrorMetadata(exception: ServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.errorCode = errorDetails?.code
    exception.errorMessage = errorDetails?.message
    exception.statusCode = response.status.value
    exception.requestId = response.headers["X-Amzn-RequestId"]
}
