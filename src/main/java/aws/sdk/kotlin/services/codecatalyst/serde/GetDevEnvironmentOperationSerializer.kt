/*
 * Builds the GET request for one dev environment by putting spaceName, projectName and id into the
 * path /v1/spaces/{spaceName}/projects/{projectName}/devEnvironments/{id}. No body and no query
 * parameters are set here.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.GetDevEnvironmentRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class GetDevEnvironmentOperationSerializer : HttpSerializer.NonStreaming<GetDevEnvironmentRequest> {
    override fun serialize(context: ExecutionContext, input: GetDevEnvironmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // All three checks run before any segment is added. A null label therefore throws
            // IllegalArgumentException and no partial path is built.
            requireNotNull(input.spaceName) { "spaceName is bound to the URI and must not be null" }
            requireNotNull(input.projectName) { "projectName is bound to the URI and must not be null" }
            requireNotNull(input.id) { "id is bound to the URI and must not be null" }
            path.encodedSegments {
                // Fixed segments use Path encoding, while user values use SmithyLabel encoding, as
                // the comment below notes.
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("spaces"))
                // Labels use SmithyLabel encoding, so a '/' inside a value is escaped and stays
                // within one segment.
                add(PercentEncoding.SmithyLabel.encode(input.spaceName))
                add(PercentEncoding.Path.encode("projects"))
                add(PercentEncoding.SmithyLabel.encode(input.projectName))
                add(PercentEncoding.Path.encode("devEnvironments"))
                add(PercentEncoding.SmithyLabel.encode(input.id))
            }
        }
        // The method and URL are the only parts of the request set here.
        return builder
    }
}
