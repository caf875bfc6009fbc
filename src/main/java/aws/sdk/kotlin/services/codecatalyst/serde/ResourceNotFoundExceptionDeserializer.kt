/*
 * Builds a ResourceNotFoundException from an HTTP error response. The NonStreaming deserializer
 * creates a builder, fills its message from the payload bytes when there are any, and then
 * corrects and builds it.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ResourceNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceNotFoundException {
        val builder = ResourceNotFoundException.Builder()
        // A null payload skips parsing, so this code sets no message on the exception.
        if (payload != null) deserializeResourceNotFoundExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Copies the message that deserializeErrorMessage parses from the payload into the supplied
 * builder.
 */
internal fun deserializeResourceNotFoundExceptionError(builder: ResourceNotFoundException.Builder, payload: ByteArray) {
    builder.message = deserializeErrorMessage(payload)
}
