/*
 * Builds the HTTP DELETE request for removing a source repository. serialize checks that the three
 * labels spaceName, projectName and name are present, then appends seven path segments in a fixed
 * order under v1.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.DeleteSourceRepositoryRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class DeleteSourceRepositoryOperationSerializer : HttpSerializer.NonStreaming<DeleteSourceRepositoryRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteSourceRepositoryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // The checks run in the order spaceName, projectName, name, so when several are
            // missing the exception names the first one.
            if (input.spaceName == null) throw kotlin.IllegalArgumentException("spaceName is bound to the URI and must not be null")
            if (input.projectName == null) throw kotlin.IllegalArgumentException("projectName is bound to the URI and must not be null")
            if (input.name == null) throw kotlin.IllegalArgumentException("name is bound to the URI and must not be null")
            path.encodedSegments {
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("spaces"))
                // For spaceName "s", projectName "p" and name "r", the path becomes
                // v1/spaces/s/projects/p/sourceRepositories/r. The label values go through
                // SmithyLabel encoding and the fixed words through Path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.spaceName))
                add(PercentEncoding.Path.encode("projects"))
                add(PercentEncoding.SmithyLabel.encode(input.projectName))
                add(PercentEncoding.Path.encode("sourceRepositories"))
                add(PercentEncoding.SmithyLabel.encode(input.name))
            }
        }
        return builder
    }
}
