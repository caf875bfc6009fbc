package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.GetSourceRepositoryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetSourceRepositoryOperationDeserializer : HttpDeserializer.NonStreaming<GetSourceRepositoryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSourceRepositoryResponse {
        val response = call.response
        // A non-success status never reaches the builder, because throwGetSourceRepositoryError
        // returns Nothing.
        if (!response.status.isSuccess()) throwGetSourceRepositoryError(context, call, payload)
        val builder = GetSourceRepositoryResponse.Builder()
        // A null payload yields a response with every field unset rather than an error.
        if (payload != null) deserializeGetSourceRepositoryOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
