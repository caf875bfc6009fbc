/*
 * Builds the HTTP PUT request that creates a source repository. The space, project and repository
 * names go into the URL path, and the remaining field is written as a JSON body by
 * serializeCreateSourceRepositoryOperationBody.
 */
package aws.sdk.kotlin.services.codecatalyst.transform

import aws.sdk.kotlin.services.codecatalyst.model.CreateSourceRepositoryRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateSourceRepositoryOperationSerializer : HttpSerialize<CreateSourceRepositoryRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CreateSourceRepositoryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // Each name is label-encoded on its own so that it stays a single path segment; a null
            // name interpolates as the text null.
            val pathSegments = listOf(
                "v1",
                "spaces",
                "${input.spaceName}".encodeLabel(),
                "projects",
                "${input.projectName}".encodeLabel(),
                "sourceRepositories",
                "${input.name}".encodeLabel(),
            )
            // With spaceName s1, projectName p1 and name r1, the path becomes
            // /v1/spaces/s1/projects/p1/sourceRepositories/r1.
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }
        val serializedBody = serializeCreateSourceRepositoryOperationBody(context, input)
        builder.body = ByteArrayContent(serializedBody)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type that is already set on the builder.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
