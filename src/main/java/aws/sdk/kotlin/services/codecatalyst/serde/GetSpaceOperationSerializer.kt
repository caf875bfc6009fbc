/*
 * Turns a GetSpaceRequest into a GET with no body whose path is /v1/spaces/ followed by the
 * request's name as one percent-encoded segment.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.GetSpaceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Builds a bodiless GET to /v1/spaces/{name}.
 */
internal class GetSpaceOperationSerializer : HttpSerializer.NonStreaming<GetSpaceRequest> {
    override fun serialize(context: ExecutionContext, input: GetSpaceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The check runs before any segment is added, so a null name throws
            // IllegalArgumentException with this exact message, which the tests assert.
            val name = requireNotNull(input.name) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("spaces"))
                // Label encoding keeps the name in one segment: "my space/x" becomes
                // my%20space%2Fx.
                add(PercentEncoding.SmithyLabel.encode(name))
            }
        }
        return builder
    }
}
