/*
 * Decodes the VerifySession response. A success status leads to parsing the JSON body into a
 * VerifySessionResponse. Any other status goes to throwVerifySessionError, which reads the
 * restJson1 error code and throws the matching modeled exception. Each call uses a fresh builder
 * or exception, and the descriptors are rebuilt locally on every parse.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.CodeCatalystException
import aws.sdk.kotlin.services.codecatalyst.model.VerifySessionResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class VerifySessionOperationDeserializer : HttpDeserializer.NonStreaming<VerifySessionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): VerifySessionResponse {
        val response = call.response
        // throwVerifySessionError returns Nothing, so a non-success status never reaches the body
        // parsing below.
        if (!response.status.isSuccess()) {
            throwVerifySessionError(context, call, payload)
        }

        val builder = VerifySessionResponse.Builder()

        if (payload != null) {
            deserializeVerifySessionOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwVerifySessionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The error deserializers and the metadata receive this copy of the call, whose response
    // carries the payload bytes that were already read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the code and message cannot be extracted, the failure is rethrown as a generic
    // CodeCatalystException with the parse error as its cause and no error details in its
    // metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw CodeCatalystException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Picks the exception type by error code, e.g. code "ConflictException" is decoded by
    // ConflictExceptionDeserializer; an unlisted code yields a generic CodeCatalystException that
    // carries only the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CodeCatalystException(errorDetails.message)
    }
    // Response metadata and the parsed details are attached to whichever exception was chosen,
    // before it is thrown.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeVerifySessionOperationBody(builder: VerifySessionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val IDENTITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("identity"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IDENTITY_DESCRIPTOR)

    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                // Only "identity" is read from the body; unknown keys are skipped, and a null
                // index marks the end of the object.
                IDENTITY_DESCRIPTOR.index -> builder.identity = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
}
