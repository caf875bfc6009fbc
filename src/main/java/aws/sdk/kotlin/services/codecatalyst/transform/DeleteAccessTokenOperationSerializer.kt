/*
 * Builds the HTTP DELETE request that removes an access token, identified only by its id in the
 * URL path; no body or Content-Type is set.
 */
package aws.sdk.kotlin.services.codecatalyst.transform

import aws.sdk.kotlin.services.codecatalyst.model.DeleteAccessTokenRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteAccessTokenOperationSerializer : HttpSerialize<DeleteAccessTokenRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteAccessTokenRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            val pathSegments = listOf(
                "v1",
                "accessTokens",
                "${input.id}".encodeLabel(),
            )
            // An id of t1 gives the path /v1/accessTokens/t1, and encodeLabel keeps the id a
            // single segment.
            path = pathSegments.joinToString(separator = "/", prefix = "/")
        }
        return builder
    }
}
