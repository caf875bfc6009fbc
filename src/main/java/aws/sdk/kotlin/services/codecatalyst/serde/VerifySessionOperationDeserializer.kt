package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.VerifySessionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class VerifySessionOperationDeserializer : HttpDeserializer.NonStreaming<VerifySessionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): VerifySessionResponse {
        val response = call.response
        // Non-success statuses are handled first. throwVerifySessionError returns Nothing, so an
        // error body is never parsed as a VerifySessionResponse.
        if (!response.status.isSuccess()) {
            throwVerifySessionError(context, call, payload)
        }

        val builder = VerifySessionResponse.Builder()

        // A null payload leaves identity unset rather than failing.
        if (payload != null) {
            deserializeVerifySessionOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
