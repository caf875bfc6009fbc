package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.ValidationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds a ValidationException from an error body. A null payload skips parsing, so no fields come
 * from the body.
 */
internal class ValidationExceptionDeserializer : HttpDeserializer.NonStreaming<ValidationException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ValidationException {
        val builder = ValidationException.Builder()

        if (payload != null) {
            deserializeValidationExceptionError(builder, payload)
        }

        // This runs whether or not a payload was parsed, so build() always sees a corrected
        // builder.
        builder.correctErrors()
        return builder.build()
    }
}
