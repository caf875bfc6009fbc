/*
 * Builds a body-less GET request for GetProject, placing the request's space name and project name
 * as labels in the URL path.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.GetProjectRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serializer for GetProject that builds [HttpRequests](HttpRequest)
 */
internal class GetProjectOperationSerializer : HttpSerializer.NonStreaming<GetProjectRequest> {
    override fun serialize(context: ExecutionContext, input: GetProjectRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        
        // Both labels are required, so a null in either throws IllegalArgumentException before any
        // URL is built.
        val spaceName = requireNotNull(input.spaceName) { "spaceName is bound to the URI and must not be null" }
        val name = requireNotNull(input.name) { "name is bound to the URI and must not be null" }
        builder.url {
            // Fixed segments use Path encoding and the two labels use SmithyLabel encoding; for
            // spaceName "s1" and name "p1" the path becomes /v1/spaces/s1/projects/p1.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("spaces"))
                add(PercentEncoding.SmithyLabel.encode(spaceName))
                add(PercentEncoding.Path.encode("projects"))
                add(PercentEncoding.SmithyLabel.encode(name))
            }
        }
        return builder
    }
}
