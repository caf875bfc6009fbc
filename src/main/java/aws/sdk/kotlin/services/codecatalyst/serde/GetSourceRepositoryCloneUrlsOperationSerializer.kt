/*
 * Builds the HTTP GET request that fetches the clone URLs of one source repository, setting only
 * the method and the path. The path is made of fixed literal segments plus three label values
 * taken from the request, in a fixed order. The literals go through Path encoding and the labels
 * through SmithyLabel encoding, and both are added as segments that are already encoded.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.GetSourceRepositoryCloneUrlsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetSourceRepositoryCloneUrlsOperationSerializer : HttpSerializer.NonStreaming<GetSourceRepositoryCloneUrlsRequest> {
    override fun serialize(context: ExecutionContext, input: GetSourceRepositoryCloneUrlsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // These checks run before any segment is added, so a missing label throws
        // IllegalArgumentException naming the field instead of leaving a gap in the path.
        requireNotNull(input.spaceName) { "spaceName is bound to the URI and must not be null" }
        requireNotNull(input.projectName) { "projectName is bound to the URI and must not be null" }
        requireNotNull(input.sourceRepositoryName) { "sourceRepositoryName is bound to the URI and must not be null" }
        // Segment order is the route; for space "s", project "p" and repository "r" the path is
        // v1/spaces/s/projects/p/sourceRepositories/r/cloneUrls.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("v1"))
            add(PercentEncoding.Path.encode("spaces"))
            add(PercentEncoding.SmithyLabel.encode(input.spaceName))
            add(PercentEncoding.Path.encode("projects"))
            add(PercentEncoding.SmithyLabel.encode(input.projectName))
            add(PercentEncoding.Path.encode("sourceRepositories"))
            add(PercentEncoding.SmithyLabel.encode(input.sourceRepositoryName))
            add(PercentEncoding.Path.encode("cloneUrls"))
        }
        return builder
    }
}
