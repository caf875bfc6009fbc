/*
 * Builds the HTTP request for DeleteSourceRepository, a DELETE whose path is made from fixed
 * segments and the request's spaceName, projectName and name labels. No body or headers are set,
 * so the request carries only a method and a path.
 */
package aws.sdk.kotlin.services.codecatalyst.transform

import aws.sdk.kotlin.services.codecatalyst.model.DeleteSourceRepositoryRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class DeleteSourceRepositoryOperationSerializer : HttpSerialize<DeleteSourceRepositoryRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteSourceRepositoryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.DELETE
        builder.url {
            val segments = buildList {
                add("v1")
                add("spaces")
                // Each label passes through encodeLabel before it is joined into the path.
                add(input.spaceName.toString().encodeLabel())
                add("projects")
                add(input.projectName.toString().encodeLabel())
                add("sourceRepositories")
                add(input.name.toString().encodeLabel())
            }
            // With spaceName "s", projectName "p" and name "r", this gives
            // "/v1/spaces/s/projects/p/sourceRepositories/r".
            path = segments.joinToString(separator = "/", prefix = "/")
        }

        return builder
    }
}
