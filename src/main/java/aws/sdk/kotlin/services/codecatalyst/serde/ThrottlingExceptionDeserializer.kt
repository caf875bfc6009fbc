/*
 * Builds a ThrottlingException from an error response. A non-null body has its JSON "message"
 * copied onto the builder by the helper, then correctErrors and build finish the exception.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.ThrottlingException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ThrottlingExceptionDeserializer : HttpDeserializer.NonStreaming<ThrottlingException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ThrottlingException {
        val builder = ThrottlingException.Builder()
        // With a null payload the message is left unset and the exception is built anyway.
        if (payload != null) deserializeThrottlingExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeThrottlingExceptionError(builder: ThrottlingException.Builder, payload: ByteArray) {
    builder.message = deserializeErrorMessage(payload)
}
