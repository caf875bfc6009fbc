/*
 * Builds the HTTP GET request for reading a space's subscription, with the space name as a path
 * label and no body or query.
 */
package aws.sdk.kotlin.services.codecatalyst.transform

import aws.sdk.kotlin.services.codecatalyst.model.GetSubscriptionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetSubscriptionOperationSerializer : HttpSerialize<GetSubscriptionRequest> {

    override suspend fun serialize(context: ExecutionContext, input: GetSubscriptionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // encodeLabel percent-encodes the name before it is joined into the path, so spaceName
            // "my space" gives /v1/spaces/my%20space/subscription.
            val segments = listOf("v1", "spaces", input.spaceName.toString().encodeLabel(), "subscription")
            path = segments.joinToString(separator = "/", prefix = "/")
        }
        return builder
    }
}
