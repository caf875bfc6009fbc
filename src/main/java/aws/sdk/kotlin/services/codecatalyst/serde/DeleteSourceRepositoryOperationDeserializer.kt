/*
 * Turns the HTTP response of a source-repository delete into a DeleteSourceRepositoryResponse or a
 * thrown CodeCatalystException. deserialize checks the status first and sends failures to
 * throwDeleteSourceRepositoryError, which parses restJson1 error details and chooses an exception
 * type by error code. On success, deserializeDeleteSourceRepositoryOperationBody reads the
 * optional JSON body into the builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.CodeCatalystException
import aws.sdk.kotlin.services.codecatalyst.model.DeleteSourceRepositoryResponse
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

internal class DeleteSourceRepositoryOperationDeserializer : HttpDeserializer.NonStreaming<DeleteSourceRepositoryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteSourceRepositoryResponse {
        val response = call.response
        // throwDeleteSourceRepositoryError returns Nothing, so for a non-success status no builder
        // is made and the body is never read as a success payload.
        if (!response.status.isSuccess()) throwDeleteSourceRepositoryError(context, call, payload)
        val builder = DeleteSourceRepositoryResponse.Builder()
        // A null payload skips body parsing, but correctErrors and build still run, and the fields
        // stay unset.
        if (payload != null) {
            deserializeDeleteSourceRepositoryOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDeleteSourceRepositoryError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is reattached to a copy of the call, so the per-error deserializers and
    // setAseErrorMetadata get a response that carries the body already read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error headers or body can't be parsed, a generic CodeCatalystException wrapping the
    // cause is thrown, with metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = CodeCatalystException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Six known codes map to their own exception deserializers, and any other code falls back to a
    // plain CodeCatalystException carrying the parsed message.
    val e: CodeCatalystException = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CodeCatalystException(errorDetails.message)
    }

    // Metadata is attached to whichever exception was chosen, using the wrapped response and the
    // parsed details, before it is thrown.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)

    throw e
}

/**
 * Descriptors are built again on each call. The loop assigns name, projectName and spaceName as
 * strings, skips unknown keys, and stops when findNextFieldIndex returns null at the end of the
 * object.
 */
internal fun deserializeDeleteSourceRepositoryOperationBody(builder: DeleteSourceRepositoryResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PROJECTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("projectName"))
    val SPACENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("spaceName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(PROJECTNAME_DESCRIPTOR)
        field(SPACENAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PROJECTNAME_DESCRIPTOR.index -> builder.projectName = deserializeString()
                SPACENAME_DESCRIPTOR.index -> builder.spaceName = deserializeString()

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
