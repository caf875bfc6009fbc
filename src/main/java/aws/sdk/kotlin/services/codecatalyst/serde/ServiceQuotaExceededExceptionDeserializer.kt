/*
 * Builds a ServiceQuotaExceededException from an error response. The deserializer class passes a
 * non-null body to the helper, which copies the JSON "message" key onto the builder. correctErrors
 * and build then finish the exception.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.ServiceQuotaExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ServiceQuotaExceededExceptionDeserializer : HttpDeserializer.NonStreaming<ServiceQuotaExceededException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ServiceQuotaExceededException {
        val builder = ServiceQuotaExceededException.Builder()
        // A null payload skips parsing, so the message stays unset but an exception is still
        // built.
        if (payload != null) deserializeServiceQuotaExceededExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeServiceQuotaExceededExceptionError(builder: ServiceQuotaExceededException.Builder, payload: ByteArray) {
    builder.message = deserializeErrorMessage(payload)
}
