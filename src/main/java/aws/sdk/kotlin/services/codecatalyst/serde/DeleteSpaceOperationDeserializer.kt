package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.DeleteSpaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteSpaceOperationDeserializer : HttpDeserializer.NonStreaming<DeleteSpaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteSpaceResponse {
        val response = call.response
        // An error status always throws, so the code below only sees success responses.
        if (!response.status.isSuccess()) throwDeleteSpaceError(context, call, payload)
        val builder = DeleteSpaceResponse.Builder()
        // With no body, the builder keeps its defaults, and correctErrors still runs before build.
        if (payload != null) {
            deserializeDeleteSpaceOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
