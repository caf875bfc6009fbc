package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.DeleteSourceRepositoryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteSourceRepositoryOperationDeserializer : HttpDeserializer.NonStreaming<DeleteSourceRepositoryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteSourceRepositoryResponse {
        val response = call.response
        // A non-success status never returns from here because the error helper's return type is
        // Nothing.
        if (!response.status.isSuccess()) throwDeleteSourceRepositoryError(context, call, payload)
        val builder = DeleteSourceRepositoryResponse.Builder()
        // A missing body leaves every field unset, but correctErrors still runs before build.
        if (payload != null) {
            deserializeDeleteSourceRepositoryOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
