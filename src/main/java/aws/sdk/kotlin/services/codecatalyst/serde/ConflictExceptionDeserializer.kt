/*
 * Builds a ConflictException from an error response: a fresh builder gets its message from the
 * payload when one exists, then correctErrors runs before build.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.ConflictException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ConflictExceptionDeserializer : HttpDeserializer.NonStreaming<ConflictException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConflictException {
        val builder = ConflictException.Builder()
        // With no payload the message stays null.
        if (payload != null) deserializeConflictExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeConflictExceptionError(builder: ConflictException.Builder, payload: ByteArray) {
    builder.message = deserializeErrorMessage(payload)
}
