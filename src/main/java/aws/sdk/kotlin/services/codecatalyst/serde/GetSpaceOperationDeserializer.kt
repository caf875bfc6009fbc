package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.GetSpaceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetSpaceOperationDeserializer : HttpDeserializer.NonStreaming<GetSpaceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSpaceResponse {
        val response = call.response
        // A non-success status is thrown before any body parsing, since throwGetSpaceError returns
        // Nothing.
        if (!response.status.isSuccess()) throwGetSpaceError(context, call, payload)
        val builder = GetSpaceResponse.Builder()
        // With a null payload, all fields stay unset.
        if (payload != null) deserializeGetSpaceOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
