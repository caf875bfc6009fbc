package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.DeleteProjectResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteProjectOperationDeserializer : HttpDeserializer.NonStreaming<DeleteProjectResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteProjectResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwDeleteProjectError(context, call, payload)
        val builder = DeleteProjectResponse.Builder()
        if (payload != null) deserializeDeleteProjectOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
