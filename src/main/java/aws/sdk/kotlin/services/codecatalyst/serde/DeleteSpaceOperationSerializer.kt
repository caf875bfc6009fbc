/*
 * Turns a DeleteSpaceRequest into an HttpRequestBuilder and sets only the method and the URL path.
 * The space name is the request's sole input.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.DeleteSpaceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Builds a bodiless DELETE to /v1/spaces/{name}.
 */
internal class DeleteSpaceOperationSerializer : HttpSerializer.NonStreaming<DeleteSpaceRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteSpaceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // Throws IllegalArgumentException when name is unset, before any path segment is
            // added.
            val name = requireNotNull(input.name) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("spaces"))
                // The literal segments are encoded as path text, and the name is label-encoded as
                // one segment, giving /v1/spaces/{encoded name}.
                add(PercentEncoding.SmithyLabel.encode(name))
            }
        }
        return builder
    }
}
