package aws.sdk.kotlin.services.codecatalyst.transform

import aws.sdk.kotlin.services.codecatalyst.model.GetUserDetailsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetUserDetailsOperationDeserializer : HttpDeserialize<GetUserDetailsResponse> {

    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetUserDetailsResponse {
        val response = call.response
        // Error statuses go to the error path before the body is parsed.
        if (!response.status.isSuccess()) throwGetUserDetailsError(context, call)
        val builder = GetUserDetailsResponse.Builder()
        val payload = response.body.readAll()
        // With no payload, the builder keeps its defaults.
        if (payload != null) deserializeGetUserDetailsOperationBody(builder, payload)
        // Runs after parsing, so it sees exactly what the body did or did not set.
        builder.correctErrors()
        return builder.build()
    }
}
