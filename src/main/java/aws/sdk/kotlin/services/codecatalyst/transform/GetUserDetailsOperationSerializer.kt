/*
 * Builds the HTTP GET request that fetches user details. The request has the path "/userDetails"
 * and optional "id" and "userName" query parameters.
 */
package aws.sdk.kotlin.services.codecatalyst.transform

import aws.sdk.kotlin.services.codecatalyst.model.GetUserDetailsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetUserDetailsOperationSerializer : HttpSerialize<GetUserDetailsRequest> {
    /**
     * No body is set, so all of the input travels in the URL.
     */
    override suspend fun serialize(context: ExecutionContext, input: GetUserDetailsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            path = "/userDetails"
            parameters {
                // Each parameter is added only when its field is non-null. With neither field set,
                // no parameters are added.
                input.id?.let { append("id", it) }
                input.userName?.let { append("userName", it) }
            }
        }

        return builder
    }
}
