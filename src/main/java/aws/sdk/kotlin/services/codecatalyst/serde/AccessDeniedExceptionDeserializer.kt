/*
 * Builds an AccessDeniedException from an error response: the deserializer class makes a builder,
 * has the top-level function fill its message from the payload, and then runs correctErrors before
 * build.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.AccessDeniedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AccessDeniedExceptionDeserializer : HttpDeserializer.NonStreaming<AccessDeniedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AccessDeniedException {
        val builder = AccessDeniedException.Builder()
        // A null payload skips parsing, so message stays null.
        if (payload != null) deserializeAccessDeniedExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeAccessDeniedExceptionError(builder: AccessDeniedException.Builder, payload: ByteArray) {
    builder.message = deserializeErrorMessage(payload)
}
