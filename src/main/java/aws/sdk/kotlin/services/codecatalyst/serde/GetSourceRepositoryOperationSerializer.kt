/*
 * Builds the HTTP GET request for a single source repository, setting only the method and the
 * path. The path is built from literal segments and three labels taken from the request, following
 * the same route as GetSourceRepositoryCloneUrlsOperationSerializer but with no trailing cloneUrls
 * segment.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.GetSourceRepositoryRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetSourceRepositoryOperationSerializer : HttpSerializer.NonStreaming<GetSourceRepositoryRequest> {
    override fun serialize(context: ExecutionContext, input: GetSourceRepositoryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // All three labels are checked before the path is built, so a null label throws
        // IllegalArgumentException naming that field.
        requireNotNull(input.spaceName) { "spaceName is bound to the URI and must not be null" }
        requireNotNull(input.projectName) { "projectName is bound to the URI and must not be null" }
        requireNotNull(input.name) { "name is bound to the URI and must not be null" }
        // For space "s", project "p" and name "r", the segments give
        // v1/spaces/s/projects/p/sourceRepositories/r.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("v1"))
            add(PercentEncoding.Path.encode("spaces"))
            add(PercentEncoding.SmithyLabel.encode(input.spaceName))
            add(PercentEncoding.Path.encode("projects"))
            add(PercentEncoding.SmithyLabel.encode(input.projectName))
            add(PercentEncoding.Path.encode("sourceRepositories"))
            add(PercentEncoding.SmithyLabel.encode(input.name))
        }
        return builder
    }
}
