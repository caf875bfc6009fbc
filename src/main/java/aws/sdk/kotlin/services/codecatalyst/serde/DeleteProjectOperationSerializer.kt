/*
 * Builds the HTTP DELETE request for removing a project. serialize starts a fresh request builder,
 * sets the method, and fills the URL path from the request's spaceName and name, both of which
 * must be set.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.DeleteProjectRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DeleteProjectOperationSerializer : HttpSerializer.NonStreaming<DeleteProjectRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteProjectRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // Both labels are checked before any segment is added, so a missing one throws
            // IllegalArgumentException before any part of the path is built.
            if (input.spaceName == null) throw kotlin.IllegalArgumentException("spaceName is bound to the URI and must not be null")
            if (input.name == null) throw kotlin.IllegalArgumentException("name is bound to the URI and must not be null")
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("spaces"))
                // Labels use SmithyLabel encoding and the fixed words use Path encoding; spaceName
                // "a" with name "b" gives v1/spaces/a/projects/b.
                add(PercentEncoding.SmithyLabel.encode(input.spaceName))
                add(PercentEncoding.Path.encode("projects"))
                add(PercentEncoding.SmithyLabel.encode(input.name))
            }
        }
        return builder
    }
}
