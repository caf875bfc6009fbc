/*
 * Builds the HTTP request for VerifySession as a GET to the fixed encoded path /session.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.VerifySessionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class VerifySessionOperationSerializer : HttpSerializer.NonStreaming<VerifySessionRequest> {
    /**
     * No fields of input are written, so no body, query or headers are set and every input yields
     * the same request.
     */
    override fun serialize(context: ExecutionContext, input: VerifySessionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            path.encoded = "/session"
        }
        return builder
    }
}
