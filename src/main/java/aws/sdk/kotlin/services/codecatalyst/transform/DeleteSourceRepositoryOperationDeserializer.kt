/*
 * Turns the HTTP reply to a DeleteSourceRepository call into either a
 * DeleteSourceRepositoryResponse or a thrown exception. On a success status,
 * DeleteSourceRepositoryOperationDeserializer reads the whole body and passes it to
 * deserializeDeleteSourceRepositoryOperationBody, which copies the JSON fields name, projectName
 * and spaceName into the builder. On any other status, throwDeleteSourceRepositoryError reads the
 * body once and parses the restJson1 error envelope. It then picks an error deserializer by error
 * code and throws the result with error metadata attached.
 */
package aws.sdk.kotlin.services.codecatalyst.transform

import aws.sdk.kotlin.services.codecatalyst.model.CodeCatalystException
import aws.sdk.kotlin.services.codecatalyst.model.DeleteSourceRepositoryResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class DeleteSourceRepositoryOperationDeserializer : HttpDeserialize<DeleteSourceRepositoryResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): DeleteSourceRepositoryResponse {
        val response = call.response
        // throwDeleteSourceRepositoryError returns Nothing, so the lines below run only for
        // success statuses.
        if (!response.status.isSuccess()) throwDeleteSourceRepositoryError(context, call)

        val builder = DeleteSourceRepositoryResponse.Builder()

        val payload = response.body.readAll()
        // When readAll yields null, no fields are set, but the builder still goes through
        // correctErrors and build.
        if (payload != null) {
            deserializeDeleteSourceRepositoryOperationBody(builder, payload)
        }

        builder.correctErrors()

        return builder.build()
    }
}

internal suspend fun throwDeleteSourceRepositoryError(context: ExecutionContext, call: HttpCall): Nothing {
    // The body is read into payload once, and the per-error deserializers receive wrappedCall,
    // whose response carries that same payload.
    val payload = call.response.body.readAll()
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error envelope itself cannot be parsed, a generic CodeCatalystException wrapping the
    // cause is thrown, with null error details in its metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = CodeCatalystException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedResponse, null)
        throw e
    }

    // An error code not listed here, including a missing one, falls through to a plain
    // CodeCatalystException that carries the parsed message.
    val exception = when (errorDetails.code) {
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> CodeCatalystException(errorDetails.message)
    }

    // Metadata from the wrapped response and the parsed details is attached for every branch
    // before throwing.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * The field descriptors are rebuilt on each call, and their index values drive the field dispatch
 * below.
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
        // The loop ends only when findNextFieldIndex returns null at the end of the object, and
        // unknown keys go to skipValue. For example, {"name":"r","extra":1} sets name and skips
        // extra.
        loop@ while (true) {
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
